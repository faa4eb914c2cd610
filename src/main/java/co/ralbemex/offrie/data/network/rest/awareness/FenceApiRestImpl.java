/*
 * Fetches active fences from the GraphQL endpoint and maps them to FenceRest objects, returning an
 * empty list instead of throwing on any handled failure. getActiveFences builds the query body and
 * passes it to processListObservableCall, which checks connectivity, posts the body synchronously
 * and hands the raw text to emitListFromApiResponse. extractList then pulls the fence array out of
 * the response's data object as JSON text for FenceJsonDataMapper. Offline state, a null response
 * and malformed JSON each become an OffrieNetworkException, which getActiveFences logs and turns
 * into an empty list.
 */
package co.ralbemex.offrie.data.network.rest.awareness;

import android.content.Context;

import timber.log.Timber;

import co.ralbemex.offrie.awareness.fence.model.FenceRest;
import co.ralbemex.offrie.data.entity.mapper.FenceJsonDataMapper;
import co.ralbemex.offrie.data.exception.OffrieNetworkException;
import co.ralbemex.offrie.data.network.rest.ApiConnectionBuilder;
import co.ralbemex.offrie.data.network.rest.graphql.GraphqlRequestBuilder;
import co.ralbemex.offrie.data.properties.PropertiesManager;
import co.ralbemex.offrie.utils.JsonHelper;
import co.ralbemex.offrie.utils.NetworkUtils;

import com.google.gson.JsonSyntaxException;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

/**
 * {@link FenceApiRest} implementation
 */
public class FenceApiRestImpl implements FenceApiRest {

    /**
     * Top-level response key that wraps the query result; the fence array sits under
     * RESPONSE_FENCE_FIELD inside it.
     */
    private static final String RESPONSE_DATA_FIELD = "data";
    private static final String RESPONSE_FENCE_FIELD = "fence";

    private final Context context;
    private final ApiConnectionBuilder apiConnectionBuilder;
    /**
     * Read once at construction from the properties, so later property changes do not reach an
     * existing instance.
     */
    private String baseUrl;

    FenceApiRestImpl(Context context, ApiConnectionBuilder apiConnectionBuilder,
                     PropertiesManager propertiesManager){
        this.context = context;
        this.apiConnectionBuilder = apiConnectionBuilder;
        this.baseUrl = propertiesManager.readProperty("API_GRAPHQL_BASE_URL");
    }

    /**
     * Build a Fence {@link List} sent from the API
     */
    private List<FenceRest> emitListFromApiResponse(String response) throws OffrieNetworkException {
        // The full raw response is logged at debug level before mapping.
        Timber.d("fence api response = %s", response);
        return FenceJsonDataMapper.transformListToEntity(extractList(response));
    }

    /**
     * Extract a {@link List} json string from the server response
     * @param response api response
     * @return a {@link List} json string from the server response
     */
    private String extractList(String response) throws OffrieNetworkException {
        try{
            // Any JSON text parses to a generic element here, so the shape is only checked by the
            // lookups that follow.
            JsonElement root = JsonHelper.fromJson(response, JsonElement.class);
            // getAsJsonObject on the root assumes an object response; a missing "data" key gives
            // null rather than throwing.
            JsonObject data = root.getAsJsonObject().getAsJsonObject(RESPONSE_DATA_FIELD);
            if(data != null) {
                // If "data" exists but has no "fence" key, get returns null and toString throws a
                // NullPointerException, which the catch below turns into a network exception.
                return data.get(RESPONSE_FENCE_FIELD).toString();
            } else {
                // With no "data" object the method returns the text of an empty collection, so the
                // mapper receives an empty array and the caller gets an empty list rather than an
                // error.
                return org.apache.commons.collections4.CollectionUtils.emptyCollection().toString();
            }
        }catch (NullPointerException | JsonSyntaxException exception) {
            Timber.i(exception, "Error extracting active fences.");
            throw new OffrieNetworkException("Error extracting fences.", exception);
        }
    }

    /**
     * API call wrapper.
     * @param body to include in the request
     * @return list of {@link FenceRest}
     */
    private List<FenceRest> processListObservableCall(String body)
        throws OffrieNetworkException {

        // Connectivity is checked before any request is built, so no request is attempted while
        // offline.
        if(!NetworkUtils.isConnectedToANetwork(context)){
            throw new OffrieNetworkException("Connection lost.");
        }

        // The request runs synchronously on the calling thread and is sent as the logged-in user,
        // so callers must not invoke this on the main thread.
        String response = apiConnectionBuilder
                .createPostForLoggedUser(baseUrl, body)
                .executeSyncRequest();

        // A null body is treated as a failure before parsing, which would otherwise fail inside
        // JsonHelper.
        if(response == null){
            throw new OffrieNetworkException("API response is null.");
        }

        return emitListFromApiResponse(response);
    }

    @Override
    public List<FenceRest> getActiveFences(int limit, int offset) {

            // The limit, offset and active-only filter go to the builder alongside the query text,
            // whose fence(...) arguments hold the placeholder token; the selection lists the fence
            // fields FenceJsonDataMapper reads.
            String body = new GraphqlRequestBuilder()
                    .addLimit(limit)
                    .addOffset(offset)
                    .addActiveFilter(true)
                    .addRequestBody("{" +
                        "fence(#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {" +
                        "   longitude" +
                        "   latitude" +
                        "   fenceId" +
                        "   radius" +
                        "   dwellTimeInMills" +
                        "   showsNotification" +
                        "   defaultNotificationMessage" +
                        "   notificationsPerDay" +
                        "   active" +
                        "}}")
                    .build();

            // Every OffrieNetworkException ends here as an empty list, so callers cannot tell a
            // failed call from an API with no active fences.
            try {
                return processListObservableCall(body);
            } catch (OffrieNetworkException e) {
                Timber.i(e, "Error getting active fences.");
                return Collections.emptyList();
            }
    }

}
