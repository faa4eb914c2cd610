package co.ralbemex.offrie.data.entity.mapper;

import timber.log.Timber;

import co.ralbemex.offrie.data.entity.rest.UserRest;

import com.bluelinelabs.logansquare.LoganSquare;

/**
 * Parses user JSON responses into {@link UserRest}.
 */
public final class UserJsonDataMapper {

    private UserJsonDataMapper() {
    }

    /**
     * Transform a {@link String} into an {@link UserRest}.
     *
     * @param userJsonResponse Response to be converted.
     * @return {@link UserRest}, or null if parsing fails.
     */
    public static UserRest transformToEntity(final String userJsonResponse) {
        UserRest userEntity;
        try {
            userEntity = LoganSquare.parse(userJsonResponse, UserRest.class);
        } catch (final Exception e) {
            // Any exception from the parse is handed to Timber.v and swallowed, so nothing is thrown
            // to the caller.
            Timber.v(e);
            userEntity = null;
        }

        return userEntity;
    }
}
