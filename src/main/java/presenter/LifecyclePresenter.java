package presenter;

/**
 * Presenter of a one-field form: loadData sends the input, onDestroy cancels what is pending.
 */
public interface LifecyclePresenter {
    void loadData(String input);

    void onDestroy();
}
