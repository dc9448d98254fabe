/*
 * Part of the stand-in backend (see StandInServer): the goods catalogue and the store's lists, search and details (storegoods area of the app).
 */
package standin;

public class StoreModule {
    private final Backend backend;

    StoreModule(Backend backend) {
        this.backend = backend;
    }

    void register(StandInServer s) {
    }
}
