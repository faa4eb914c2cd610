package co.ralbemex.offrie.data.entity.mapper;

import timber.log.Timber;

import co.ralbemex.offrie.data.entity.rest.DealRest;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.List;

/**
 * Rest JSON to Data model mapper for {@link co.ralbemex.offrie.data.entity.rest.DealRest}
 */
public final class DealJsonDataMapper {

    private DealJsonDataMapper() {

    }

    /**
     * Transform a json into a list of {@link DealRest}.
     *
     * @param json Object to be transformed.
     * @return list of {@link DealRest} if valid json otherwise null.
     */
    public static List<DealRest> transformListToEntity(String json) {
        // Only IOException is caught; it is handed to Timber.v and null is returned. Any other
        // exception reaches the caller.
        try {
            return LoganSquare.parseList(json, DealRest.class);
        } catch (IOException e) {
            Timber.v(e);
        }

        return null;
    }

    /**
     * Transform a json into an {@link DealRest}.
     *
     * @param json Object to be transformed.
     * @return {@link DealRest} if valid json otherwise null.
     */
    public static DealRest transformToEntity(String json) {
        // Same failure rule: null after an IOException.
        try {
            return LoganSquare.parse(json, DealRest.class);
        } catch (IOException e) {
            Timber.v(e);
        }

        return null;
    }
}
