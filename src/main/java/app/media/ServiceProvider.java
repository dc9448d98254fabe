/*
 * Single access point that hands out the media module's pluggable parts: image, query, URI,
 * folder, list and page loaders, picker, player, logger and fragment host.
 */
package app.media;

import app.callback.Logger;
import app.callback.PickerCallback;
import fragment.FragmentHost;
import app.entity.MediaItem;

public interface ServiceProvider {
    ImageLoader getImageLoader();

    Logger getLogger();

    MediaQueryLoader getMediaQuery();

    UriListLoader getUriLoader();

    FolderLoader getFileProvider();

    PickerCallback<MediaItem> getPicker();

    PlayerController getPlayer();

    FragmentHost getConfig();

    MediaListLoader getMediaLoader();

    MediaPageLoader getRecorder();
}
