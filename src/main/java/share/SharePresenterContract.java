package share;

/**
 * What the goods detail page asks of its share presenter.
 */
public interface SharePresenterContract {
    void loadCouponInfo(String itemId);
}
