/*
 * Fluent builder contract for map marker icons: the add methods collect the image URL, size, icon
 * generator and marker options, then loadHotPin or loadRegularPin sets the marker's icon.
 */
package co.ralbemex.offrie.data.images;

import android.content.Context;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.IconGenerator;

public interface MapPinLoader {

    MapPinLoader addContext(Context context);
    MapPinLoader addUrl(String url);
    MapPinLoader addWidthInPx(int widthInPx);
    MapPinLoader addHeightInPx(int heightInPx);
    MapPinLoader addIconGenerator(IconGenerator iconGenerator);
    MapPinLoader addMarkerOptions(MarkerOptions options);

    void loadHotPin();
    void loadRegularPin();
}
