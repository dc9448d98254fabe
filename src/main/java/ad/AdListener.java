package ad;

/**
 * Events of a splash ad shown through taskres.AdHelper.
 */
public interface AdListener {
    void onLoaded();

    void onClose();

    void onShow();

    void onError(Exception e);
}
