/*
 * Part of the stand-in backend (see StandInServer): one server with every module the app's jobs call. Modules
 * reach each other through this object (e.g. backend.coins from the payments).
 */
package standin;

import java.io.IOException;

public class Backend {
    public final StandInServer server = new StandInServer();
    public final Users users = new Users();
    public final WeChat wechat = new WeChat();
    public final UserModule user = new UserModule(this);
    public final NotesModule notes = new NotesModule(this);
    public final StatsModule stats = new StatsModule(this);
    public final ExtrasModule extras = new ExtrasModule(this);
    public final StoreModule store = new StoreModule(this);
    public final StoreWebModule storeWeb = new StoreWebModule(this);
    public final CoinsModule coins = new CoinsModule(this);

    public Backend start() throws IOException {
        user.register(server);
        notes.register(server);
        stats.register(server);
        extras.register(server);
        store.register(server);
        storeWeb.register(server);
        coins.register(server);
        server.start();
        return this;
    }

    public String url() {
        return server.url();
    }
}
