/*
 * Builds a map marker icon by pairing a custom Picasso target with the wrapped PicassoImageLoader.
 * URL, size and context go straight to that loader, while marker options, icon generator and
 * context are kept here for the target. Each load call creates a hot or regular marker target from
 * these fields, keeps it in pinTargets, starts the load and then clears the local fields, while
 * the loader clears its own.
 */
package co.ralbemex.offrie.data.images;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import co.ralbemex.offrie.data.images.picassotargets.PicassoHotMarker;
import co.ralbemex.offrie.data.images.picassotargets.PicassoRegularMarker;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.IconGenerator;
import com.squareup.picasso.Target;

public class PicassoMapPinLoader implements MapPinLoader {

    /**
     * Shared by every pin this instance loads; since it is reset after each load, URL, size and
     * context must be set again for every pin.
     */
    private final PicassoImageLoader picassoImageLoader;
    // The image library keeps only weak references to targets, so they are held here.
    private final List<Target> pinTargets = new ArrayList<>();

    private MarkerOptions markerOptions;
    private IconGenerator iconGenerator;
    private Context context;


    public PicassoMapPinLoader(PicassoImageLoader picassoImageLoader) {
        this.picassoImageLoader = picassoImageLoader;
    }

    /**
     * Sets the request parameter to null, allowing for reuse with a new context, marker options and icon generator.
     */
    private void setParametersToNull() {
        this.markerOptions = null;
        this.iconGenerator = null;
        this.context = null;
    }

    @Override
    public MapPinLoader addContext(Context context) {
        // The context goes to both places: the loader requires it in loadImageOnTarget, and the
        // target needs it to read drawables.
        this.picassoImageLoader.addContext(context);
        this.context = context;
        return this;
    }

    @Override
    public MapPinLoader addHeightInPx(int heightInPx) {
        this.picassoImageLoader.addHeightInPx(heightInPx);
        return this;
    }

    @Override
    public MapPinLoader addIconGenerator(IconGenerator iconGenerator) {
        this.iconGenerator = iconGenerator;
        return this;
    }

    @Override
    public MapPinLoader addMarkerOptions(MarkerOptions options) {
        this.markerOptions = options;
        return this;
    }

    @Override
    public MapPinLoader addUrl(String url) {
        this.picassoImageLoader.addUrl(url);
        return this;
    }

    @Override
    public MapPinLoader addWidthInPx(int widthInPx) {
        this.picassoImageLoader.addWidthInPx(widthInPx);
        return this;
    }

    @Override
    public void loadHotPin() {
        PicassoHotMarker hotPin = new PicassoHotMarker(this.markerOptions, this.iconGenerator, this.context);
        // Stored before the load starts, so the target is held for the whole request.
        this.pinTargets.add(hotPin);
        this.picassoImageLoader.loadImageOnTarget(hotPin);
        // Local fields are cleared only after the target has captured them.
        setParametersToNull();
    }

    @Override
    public void loadRegularPin() {
        PicassoRegularMarker regularPin = new PicassoRegularMarker(this.markerOptions, this.iconGenerator, this.context);
        this.pinTargets.add(regularPin);
        this.picassoImageLoader.loadImageOnTarget(regularPin);
        setParametersToNull();
    }
}
