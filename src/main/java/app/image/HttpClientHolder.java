/*
 * Lazily creates one OkHttpClient on the first getClient call and returns that same client from
 * the shared instance afterwards.
 */
package app.image;

import okhttp3.OkHttpClient;

public class HttpClientHolder {

    public static final HttpClientHolder instance = new HttpClientHolder();
    private OkHttpClient client;

    private HttpClientHolder() {

    }

    public OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

}
