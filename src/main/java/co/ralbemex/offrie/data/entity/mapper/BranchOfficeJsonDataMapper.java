/*
 * Parses branch-office JSON with LoganSquare into BranchOfficeRest objects; parse errors are
 * logged through Timber.i and do not propagate.
 */
package co.ralbemex.offrie.data.entity.mapper;

import timber.log.Timber;

import co.ralbemex.offrie.data.entity.rest.BranchOfficeRest;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class BranchOfficeJsonDataMapper {

    private BranchOfficeJsonDataMapper() {
    }

    /**
     * On IOException this returns an immutable empty list, not null, and passes the exception to
     * Timber.i.
     */
    public static List<BranchOfficeRest> transformListToEntity(String json) {
        List<BranchOfficeRest> restEntities;

        try {
            // A successful parse of an empty JSON array also gives an empty list, so an empty
            // result does not by itself mean failure.
            restEntities = LoganSquare.parseList(json, BranchOfficeRest.class);
        } catch (IOException exception) {
            restEntities = Collections.emptyList();
            Timber.i(exception);
        }

        return restEntities;
    }

    /**
     * Unlike the list method, a failed parse returns null rather than an empty value, so callers
     * must check for null before use.
     */
    public static BranchOfficeRest transformToEntity(String json) {
        BranchOfficeRest restEntity = null;
        try {
            restEntity = LoganSquare.parse(json, BranchOfficeRest.class);
        } catch (IOException exception) {
            Timber.i(exception);
        }

        return restEntity;
    }
}
