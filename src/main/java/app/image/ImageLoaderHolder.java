/*
 * Static slot for the shared ImageLoader; clear sets it back to null.
 */
package app.image;

public final class ImageLoaderHolder {
	public static ImageLoader loader;

	public static void clear() {
		loader = null;
	}
}
