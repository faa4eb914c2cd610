package co.ralbemex.offrie.data.entity.mapper;

import timber.log.Timber;

import co.ralbemex.offrie.data.entity.rest.CategoryRest;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.List;

public final class CategoryJsonDataMapper {

    private CategoryJsonDataMapper() {
    }

    /**
     * Returns null, not an empty list, when parsing throws IOException. The exception is passed to
     * Timber.i.
     */
    public static List<CategoryRest> transformListToEntity(String json) {
        List<CategoryRest> restEntities = null;

        try {
            restEntities = LoganSquare.parseList(json, CategoryRest.class);
        } catch (IOException exception) {
            Timber.i(exception);
        }

        return restEntities;
    }
}
