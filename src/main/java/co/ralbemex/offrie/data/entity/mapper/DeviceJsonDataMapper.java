package co.ralbemex.offrie.data.entity.mapper;

import timber.log.Timber;

import co.ralbemex.offrie.data.entity.rest.DeviceRest;

import com.bluelinelabs.logansquare.LoganSquare;

/**
 * Rest JSON to Data model mapper for {@link DeviceRest}
 */
public final class DeviceJsonDataMapper {

    private DeviceJsonDataMapper() {

    }

    /**
     * Transform a json into an {@link DeviceRest}.
     *
     * @param json Object to be transformed.
     * @return {@link DeviceRest} if valid json otherwise null.
     */
    public static DeviceRest transformToEntity(String json) {

        // Catches every Exception, not only IOException, and then returns null.
        try {
            return LoganSquare.parse(json, DeviceRest.class);
        } catch (Exception e) {
            Timber.v(e);
        }

        return null;
    }
}
