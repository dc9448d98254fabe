/*
 * Results a withdrawal screen receives: a success or failure message.
 */
package withdraw;

public interface WithDrawView {
    void onWithdrawSuccess(String msg);

    void onWithdrawFailed(String msg);
}
