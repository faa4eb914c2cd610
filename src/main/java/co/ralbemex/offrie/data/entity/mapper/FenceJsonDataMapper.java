/*
 * Parses fence JSON text into FenceRest objects with LoganSquare. An IOException is logged through
 * Timber at info level and not rethrown.
 */
package co.ralbemex.offrie.data.entity.mapper;

import timber.log.Timber;

import co.ralbemex.offrie.awareness.fence.model.FenceRest;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class FenceJsonDataMapper {

    private FenceJsonDataMapper(){

    }

    /**
     * After an IOException, passed to Timber.i, this returns an immutable empty list instead of null,
     * unlike transformToEntity below.
     */
    public static List<FenceRest> transformListToEntity(String json){
        try {
            return LoganSquare.parseList(json, FenceRest.class);
        } catch (IOException e) {
            Timber.i(e);
        }

        return Collections.emptyList();
    }

    /**
     * Returns null after an IOException. Other exceptions reach the caller.
     */
    public static FenceRest transformToEntity(String json){
        try {
            return LoganSquare.parse(json, FenceRest.class);
        } catch (IOException e) {
            Timber.i(e);
        }

        return null;
    }
}
