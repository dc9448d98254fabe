/*
 * Part of the stand-in backend (see StandInServer): ledgers, cloud sync, budgets, object storage (STS and PUT), online config, payments (extras area of the app).
 */
package standin;

public class ExtrasModule {
    private final Backend backend;

    ExtrasModule(Backend backend) {
        this.backend = backend;
    }

    void register(StandInServer s) {
    }
}
