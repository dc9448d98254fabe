/*
 * Declares opening a picker from a fragment with two URIs, a string list and an int.
 */
package app.media;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public interface FragmentUriPicker {
    void openPicker(Fragment fragment, Uri uri, Uri uri2, ArrayList<String> arrayList, int i);
}
