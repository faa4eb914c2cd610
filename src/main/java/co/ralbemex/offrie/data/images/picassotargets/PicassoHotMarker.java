/*
 * Picasso target that gives a map marker its hot-sale icon. When a load starts, onPrepareLoad sets
 * a placeholder icon drawn by the IconGenerator over the hot-sale pin drawable; when the image
 * arrives, onBitmapLoaded replaces it with the downloaded bitmap, and on failure the icon is left
 * as it was. Equality and hash follow the wrapped MarkerOptions, so targets wrapping equal options
 * compare equal.
 */
package co.ralbemex.offrie.data.images.picassotargets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import co.ralbemex.offrie.R;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.IconGenerator;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import android.support.v4.content.ContextCompat;

public class PicassoHotMarker implements Target {

    private final MarkerOptions markerOptions;
    private final IconGenerator iconGenerator;
    private final Context context;

    public PicassoHotMarker(MarkerOptions markerOptions, IconGenerator iconGenerator, Context context) {
        this.markerOptions = markerOptions;
        this.iconGenerator = iconGenerator;
        this.context = context;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PicassoHotMarker)
            return ((PicassoHotMarker) obj).markerOptions.equals(this.markerOptions);
        return false;
    }

    @Override
    public int hashCode() {
        return this.markerOptions.hashCode();
    }

    /**
     * Does nothing, so a failed load keeps the placeholder icon or whatever icon the options
     * already had.
     */
    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        this.markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        this.iconGenerator.setBackground(ContextCompat.getDrawable(this.context, R.drawable.ic_pin_hotsale_icon));
        Bitmap bmp = iconGenerator.makeIcon();
        this.markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bmp));
    }

}
