/*
 * Asks the ImageLoader to fetch every category's map pin image at one fixed pin size, converted
 * from dp to pixels for the given context.
 */
package co.ralbemex.offrie.ui.maps.presenter;

import android.content.Context;

import co.ralbemex.offrie.data.images.ImageLoader;
import co.ralbemex.offrie.domain.model.Category;
import co.ralbemex.offrie.utils.Utils;

import java.util.List;

public class MapPinsFetcher {

    private final ImageLoader imageLoader;

    MapPinsFetcher(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    void fetch(List<Category> categories, Context context) {

        // The size is computed once, before the loop, so every pin in a call shares it. An empty
        // list fetches nothing, and a null list throws NullPointerException at the loop.
        int mapPinWidth = Utils.dpToPx(context, 26F);
        int mapPinHeight = Utils.dpToPx(context, 40F);

        for (Category category : categories) {
            imageLoader.addContext(context).addUrl(category.getMapPinUrl())
                    .addWidthInPx(mapPinWidth).addHeightInPx(mapPinHeight)
                    .fetch();
        }
    }
}
