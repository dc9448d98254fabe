package mvp;

/**
 * Base of the presenters: the view it drives, and the model the subclass creates.
 */
public class BasePresenter2<M, V> {
    protected M model;
    protected V view;

    public BasePresenter2(V view) {
        this.view = view;
    }
}
