/*
 * Picasso target that gives a map marker its regular deal icon, working like PicassoHotMarker
 * apart from the placeholder, with equality and hash likewise following the wrapped MarkerOptions.
 * onPrepareLoad draws the deal pin drawable through the IconGenerator and scales it to
 * REGULAR_PIN_WIDTH_IN_DP by REGULAR_PIN_HEIGHT_IN_DP, 26 by 40 dp, converted to pixels with
 * Utils.dpToPx. onBitmapLoaded then swaps in the downloaded bitmap without scaling, so its size
 * comes only from the request's resize.
 */
package co.ralbemex.offrie.data.images.picassotargets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import co.ralbemex.offrie.R;
import co.ralbemex.offrie.utils.Utils;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.IconGenerator;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import android.support.v4.content.ContextCompat;

public class PicassoRegularMarker implements Target {

    private final MarkerOptions markerOptions;
    private final IconGenerator iconGenerator;
    private final Context context;


    public PicassoRegularMarker(MarkerOptions markerOptions, IconGenerator iconGenerator, Context context) {
        this.markerOptions = markerOptions;
        this.iconGenerator = iconGenerator;
        this.context = context;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PicassoRegularMarker)
            return ((PicassoRegularMarker) obj).markerOptions.equals(this.markerOptions);
        return false;
    }

    @Override
    public int hashCode() {
        return this.markerOptions.hashCode();
    }

    /**
     * Does nothing, so a failed load leaves the icon as it was.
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
        this.iconGenerator.setBackground(ContextCompat.getDrawable(this.context, R.drawable.ic_pin_deal));
        int width = Utils.dpToPx(this.context, REGULAR_PIN_WIDTH_IN_DP);
        int height = Utils.dpToPx(this.context, REGULAR_PIN_HEIGHT_IN_DP);
        Bitmap bmp = iconGenerator.makeIcon();
        // With filter false the bitmap is scaled without bilinear filtering, and the generator's
        // icon is stretched to the fixed size whatever its own aspect ratio.
        bmp = Bitmap.createScaledBitmap(bmp, width, height, false);
        this.markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bmp));
    }

    public static final int REGULAR_PIN_WIDTH_IN_DP = 26;
    public static final int REGULAR_PIN_HEIGHT_IN_DP = 40;

}
