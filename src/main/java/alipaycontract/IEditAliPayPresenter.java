/*
 * Takes the name and account entered by the user and starts saving them.
 */
package alipaycontract;

public interface IEditAliPayPresenter {
    void saveAliPay(String name, String account);
}
