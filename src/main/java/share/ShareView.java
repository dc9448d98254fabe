package share;

/**
 * The goods detail page as the share presenter's view.
 */
public interface ShareView extends IShareView {
}
