package mvp;

/**
 * Base of the request/model classes: holds the presenter they report to.
 */
public class BasePresenter<P> {
    protected P presenter;

    public BasePresenter(P presenter) {
        this.presenter = presenter;
    }
}
