/*
 * Adds nothing to SharePresenterContract, whose loadCouponInfo is its only method.
 */
package share;

public interface ISharePresenter extends SharePresenterContract {
}
