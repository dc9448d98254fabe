/*
 * Declares opening a preview from a fragment, given one media item, a list of items and an int.
 */
package app.media;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.entity.MediaItem;

public interface FragmentMediaOpener {
    void openPreview(Fragment fragment, MediaItem media, ArrayList<MediaItem> arrayList, int i);
}
