/*
 * Generic callback that receives a loaded List of T in one call.
 */
package app.callback;

import java.util.List;

public interface ListConsumer<T> {
    void onListLoaded(List<T> mGifEntries);
}
