/*
 * Load callback with a start notification and a success call carrying an ArrayList.
 */
package app.callback;

import java.util.ArrayList;

public interface LoadCallback<T> {

    void onLoadStart();

    void onLoadSuccess(ArrayList<T> list);
}
