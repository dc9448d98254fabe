package ad;

/**
 * Events of a native ad loaded through taskcore.PunchAdManager.
 */
public interface NativeAdListener {
    void onClick();

    void onClose();

    void onShow();

    void onError(Exception e);
}
