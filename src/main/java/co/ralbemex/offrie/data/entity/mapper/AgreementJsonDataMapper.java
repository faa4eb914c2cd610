/*
 * Parses agreement JSON with LoganSquare into AgreementRest objects, one method for an array and
 * one for a single object; both catch IOException, log it through Timber and return null.
 */
package co.ralbemex.offrie.data.entity.mapper;

import timber.log.Timber;

import co.ralbemex.offrie.data.entity.rest.AgreementRest;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.List;

public class AgreementJsonDataMapper {

    private AgreementJsonDataMapper() {
    }

    /**
     * Returns null, not an empty list, when parsing throws IOException. The exception text is
     * passed to Timber.e.
     */
    public static List<AgreementRest> transformListToEntity(String json) {
        List<AgreementRest> restEntities = null;

        try {
            restEntities = LoganSquare.parseList(json, AgreementRest.class);
        } catch (IOException exception) {
            Timber.e(exception.toString());
        }

        return restEntities;
    }

    /**
     * A null result can mean a parse failure; the exception goes to Timber.i as a throwable rather
     * than as text.
     */
    public static AgreementRest transformToEntity(String json) {
        AgreementRest restEntity = null;
        try {
            restEntity = LoganSquare.parse(json, AgreementRest.class);
        } catch (IOException exception) {
            Timber.i(exception);
        }

        return restEntity;
    }
}
