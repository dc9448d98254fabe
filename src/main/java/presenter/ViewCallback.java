package presenter;

/**
 * View of a one-field form: showToast reports success, showResult a refusal or an error.
 */
public interface ViewCallback {
    void showToast(String msg);

    void showResult(String msg);
}
