/*
 * Contract for loading a URL into an ImageView and for decoding a Uri into a size-bounded Bitmap
 * handed back through a callback.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageLoader {

	void loadImage(Context ctx, String imgUrl, ImageView imageView);

	void loadBitmap(
			Context ctx, Uri imgUri, int maxWidth, int maxHeight, BitmapCallback<Bitmap> callback
	);

	public interface BitmapCallback<T> {

		void onResult(T result);
	}
}
