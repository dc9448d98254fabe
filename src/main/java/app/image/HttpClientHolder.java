package app.image;

import okhttp3.x_2;

public class HttpClientHolder {

    /**
     * Built eagerly; the private constructor keeps this the only instance.
     */
    public static final HttpClientHolder instance = new HttpClientHolder();
    private x_2 client;

    private HttpClientHolder() {

    }

    /**
     * Creates the client on first call and returns the same one afterwards.
     */
    public x_2 getClient() {
        if (client == null) {
            client = new x_2();
        }
        return client;
    }

}
