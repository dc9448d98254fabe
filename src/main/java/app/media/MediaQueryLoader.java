/*
 * Deprecated query contract for media: all folders through a Consumer2, the folder list through a
 * ListConsumer, and pages of items, optionally with an extra int argument, through an ItemList.
 */
package app.media;

import android.content.Context;

import app.callback.Consumer2;
import app.callback.ItemList;
import app.callback.ListConsumer;
import app.entity.MediaFolder;
import app.entity.MediaItem;

@Deprecated
public interface MediaQueryLoader {
    void queryAll(Context context, Consumer2<MediaFolder> consumer);

    void queryFolders(Context context, ListConsumer<MediaFolder> listConsumer);

    void queryPage(Context context, long j, int i, int i2, ItemList<MediaItem> itemList);

    void queryPageFiltered(Context context, long j, int i, int i2, int i3, ItemList<MediaItem> itemList);
}
