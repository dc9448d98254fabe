package ad;

/**
 * Events of a reward video loaded through taskcore.PunchAdManager; onReward comes only for a valid
 * reward.
 */
public interface RewardVideoListener {
    void onClick();

    void onClose();

    void onShow();

    void onError(Exception e);

    void onReward();
}
