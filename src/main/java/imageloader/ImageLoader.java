package imageloader;

import android.widget.ImageView;

/**
 * load takes a full ImageRequest; the other two methods take only a view, URL and optional
 * placeholder.
 */
public interface ImageLoader {

    void load(ImageRequest request);

    /**
     * Display the image on the {@link ImageView} with the placeholder.
     *
     * @param imageView        The {@link ImageView} to display the image on.
     * @param url              The URL to request the image from.
     * @param placeHolderImage The resource referencing the placeholder.
     */
    void displayWithPlaceholder(ImageView imageView,
            String url,
            int placeHolderImage);

    /**
     * Display the image on the {@link ImageView}.
     *
     * @param imageView The {@link ImageView} to display the image on.
     * @param url       The URL to request the image from.
     */
    void display(ImageView imageView, String url);

}
