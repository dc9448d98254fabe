/*
 * Part of the stand-in backend (see StandInServer): web store pages and JS bridge links, Taobao authorisation, favourites, orders (storeweb area of the app).
 */
package standin;

public class StoreWebModule {
    private final Backend backend;

    StoreWebModule(Backend backend) {
        this.backend = backend;
    }

    void register(StandInServer s) {
    }
}
