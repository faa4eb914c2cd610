package co.ralbemex.offrie.data.entity.mapper;

import timber.log.Timber;

import co.ralbemex.offrie.data.entity.rest.MerchantRest;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.List;

/**
 * Rest JSON to Data model mapper for {@link co.ralbemex.offrie.data.entity.rest.MerchantRest}
 */

public class MerchantJsonDataMapper {

    private MerchantJsonDataMapper(){

    }

    /**
     * Transform a json into a list of {@link MerchantRest}.
     *
     * @param json Object to be transformed.
     * @return list of {@link MerchantRest} if valid json otherwise null.
     */
    public static List<MerchantRest> transformListToEntity(String json){

        // Only IOException is caught; it is passed to Timber.v and null is returned. Other exceptions
        // reach the caller.
        try {
         return  LoganSquare.parseList(json, MerchantRest.class);
        } catch (IOException e) {
            Timber.v(e);
        }

        return null;
    }

    /**
     * Transform a json into an {@link MerchantRest}.
     *
     * @param json Object to be transformed.
     * @return {@link MerchantRest} if valid json otherwise null.
     */
    public static MerchantRest transformToEntity(String json){

        // Same failure rule as the list parse: null after an IOException.
        try {
          return LoganSquare.parse(json, MerchantRest.class);

        } catch (IOException e){
            Timber.v(e);
        }

        return null;
    }
}
