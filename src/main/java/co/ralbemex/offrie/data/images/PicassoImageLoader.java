/*
 * Builds and runs Picasso requests from options collected by chained add calls, acting as a
 * reusable one-shot builder. Each terminal call (fetch, loadImage or the package-level
 * loadImageOnTarget) turns the stored fields into a request and then clears every field, so
 * options must be set again before the next load. getRequestCreator holds the shared request
 * logic, including a fallback to a local resource when Picasso rejects the URL, while
 * loadImageOnTarget uses only the URL and size.
 */
package co.ralbemex.offrie.data.images;

import android.content.Context;
import android.widget.ImageView;

import co.ralbemex.offrie.ui.profile.CircleTransform;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;

import static com.google.common.base.Preconditions.checkNotNull;

public class PicassoImageLoader implements ImageLoader {

    // Mandatory fields
    private Context context;
    private String url;

    // Optional fields
    private Integer widthInPx;
    private Integer heightInPx;
    private Integer errorImageResourceId;
    private Transformation transformation;
    private Integer placeHolderResourceId;

    // Mandatory only for one method
    private ImageView imageView;


    /**
     * Package-private, so instances come from PicassoImageLoader_Factory.
     */
    PicassoImageLoader() { }

    @Override
    public ImageLoader addCircleTransformation() {
        this.transformation = new CircleTransform();
        return this;
    }

    @Override
    public ImageLoader addContext(Context context) {
        this.context = context;
        return this;
    }

    @Override
    public ImageLoader addErrorImageResourceId(Integer errorImageResourceId) {
        this.errorImageResourceId = errorImageResourceId;
        return this;
    }

    @Override
    public ImageLoader addHeightInPx(int heightInPx) {
        this.heightInPx = heightInPx;
        return this;
    }

    @Override
    public ImageLoader addImageView(ImageView imageView) {
        this.imageView = imageView;
        return this;
    }

    @Override
    public ImageLoader addPlaceHolderResourceId(Integer placeHolderResourceId) {
        this.placeHolderResourceId = placeHolderResourceId;
        return this;
    }

    @Override
    public ImageLoader addUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public ImageLoader addWidthInPx(int widthInPx) {
        this.widthInPx = widthInPx;
        return this;
    }

    /**
     * Returns null when no context is set, which makes fetch and loadImage skip the load; the
     * context itself is only checked here and is not passed to Picasso.
     */
    private RequestCreator getRequestCreator() {

        if (this.context == null)
            return null;

        RequestCreator requestCreator;
        try {
            requestCreator = Picasso.get().load(this.url);
        } catch (IllegalArgumentException e) {
            if (errorImageResourceId != null)
                requestCreator = Picasso.get().load(this.errorImageResourceId);
            else if (placeHolderResourceId != null)
                requestCreator = Picasso.get().load(placeHolderResourceId);
            else
                requestCreator = Picasso.get().load((String) null);
        }

        // Resizes only when both width and height are set, and onlyScaleDown leaves images already
        // smaller than that at their own size; for example, width 100 with no height gives no
        // resize at all.
        if (widthInPx != null && heightInPx != null)
            requestCreator.resize(widthInPx, heightInPx).onlyScaleDown();
        if (errorImageResourceId != null)
            requestCreator = requestCreator.error(errorImageResourceId);
        if (transformation != null)
            requestCreator = requestCreator.transform(transformation);
        if (placeHolderResourceId != null)
            requestCreator = requestCreator.placeholder(placeHolderResourceId);

        return requestCreator;
    }

    /**
     * Sets the request parameter to null, allowing for reuse with a new context, ImageView and ImageUrl.
     */
    private void setParametersToNull() {
        this.context = null;
        this.url = null;
        this.widthInPx = null;
        this.heightInPx = null;
        this.errorImageResourceId = null;
        this.transformation = null;
        this.placeHolderResourceId = null;
        this.imageView = null;
    }

    @Override
    public void fetch() {
        RequestCreator requestCreator = getRequestCreator();
        if (requestCreator != null)
            requestCreator.fetch();
        // The reset runs even when no request was made, so a missing context still discards every
        // option.
        setParametersToNull();
    }

    @Override
    public void loadImage() {
        // An ImageView is required here; without one this throws NullPointerException before any
        // request is made and before the fields are cleared.
        checkNotNull(this.imageView);
        RequestCreator requestCreator = getRequestCreator();
        if (requestCreator != null)
            requestCreator.into(this.imageView);
        setParametersToNull();
    }

    /**
     * Loads this resource into a picasso target.
     * @throws NullPointerException if the context or the target is null.
     */
    void loadImageOnTarget(Target target) {
        // Unlike getRequestCreator, this has no URL fallback and applies no error image,
        // placeholder or transformation; results reach the caller only through the target's
        // callbacks.
        checkNotNull(this.context);
        checkNotNull(target);
        RequestCreator requestCreator = Picasso.get().load(this.url);
        if (widthInPx != null && heightInPx != null)
            requestCreator.resize(this.widthInPx, this.heightInPx).onlyScaleDown();
        requestCreator.into(target);
        setParametersToNull();
    }
}
