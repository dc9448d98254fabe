/*
 * Callbacks for a finished save, each carrying a message to show.
 */
package alipaycontract;

public interface IEditAliPayView {
    void onSuccess(String msg);

    void onError(String msg);
}
