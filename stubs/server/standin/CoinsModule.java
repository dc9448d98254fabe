/*
 * Part of the stand-in backend (see StandInServer): coin ledger, tasks, friends and invitations, Alipay account and withdrawals (coins area of the app).
 */
package standin;

public class CoinsModule {
    private final Backend backend;

    CoinsModule(Backend backend) {
        this.backend = backend;
    }

    void register(StandInServer s) {
    }
}
