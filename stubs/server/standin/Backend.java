/*
 * Part of the stand-in backend (see StandInServer): one server with every module the app's jobs call.
 */
package standin;

import java.io.IOException;

public class Backend {
    public final StandInServer server = new StandInServer();
    public final Users users = new Users();

    public Backend start() throws IOException {
        server.start();
        return this;
    }

    public String url() {
        return server.url();
    }
}
