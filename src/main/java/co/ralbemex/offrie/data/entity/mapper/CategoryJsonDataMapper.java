package co.ralbemex.offrie.data.entity.mapper;

import c.a.a_2;

import co.ralbemex.offrie.data.entity.rest.CategoryRest;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.List;

public final class CategoryJsonDataMapper {

    private CategoryJsonDataMapper() {
    }

    /**
     * Returns null, not an empty list, when parsing throws IOException. The exception is passed to
     * a_2.c.
     */
    public static List<CategoryRest> transformListToEntity(String json) {
        List<CategoryRest> restEntities = null;

        try {
            restEntities = LoganSquare.parseList(json, CategoryRest.class);
        } catch (IOException exception) {
            a_2.c(exception);
        }

        return restEntities;
    }
}
