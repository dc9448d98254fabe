/*
 * Calls a withdrawal presenter takes: a withdrawal at rate k, and teardown.
 */
package withdraw;

public interface WithDrawPresenterContract {
    void withdraw(double k, String amount);

    void onDestroy();
}
