/*
 * Fluent builder contract for image loading: the add methods set options and return the loader for
 * chaining, then loadImage puts the image into an ImageView while fetch only downloads it.
 */
package co.ralbemex.offrie.data.images;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

    ImageLoader addContext(Context context);
    ImageLoader addUrl(String url);
    ImageLoader addImageView(ImageView imageView);
    ImageLoader addWidthInPx(int widthInPx);
    ImageLoader addHeightInPx(int heightInPx);
    ImageLoader addCircleTransformation();
    ImageLoader addErrorImageResourceId(Integer errorImageResourceId);
    ImageLoader addPlaceHolderResourceId(Integer placeHolderResourceId);

    void loadImage();
    void fetch();
}
