/*
 * Fetches agreements from the GraphQL endpoint and emits them as one list. On subscription it
 * checks connectivity, builds a query that carries the stored user country code, and posts it as
 * an anonymous user. It then blocks for the response on the subscribing thread. The JSON is
 * unwrapped from data.agreementsWithoutDeal, mapped into AgreementRest entities and emitted.
 * Network and parse failures surface as OffrieNetworkException.
 */
package co.ralbemex.offrie.data.network.rest.agreements;

import android.content.Context;

import timber.log.Timber;

import co.ralbemex.offrie.data.entity.mapper.AgreementJsonDataMapper;
import co.ralbemex.offrie.data.entity.rest.AgreementRest;
import co.ralbemex.offrie.data.exception.OffrieNetworkException;
import co.ralbemex.offrie.data.network.rest.ApiConnectionBuilder;
import co.ralbemex.offrie.data.network.rest.ApiRestConstants;
import co.ralbemex.offrie.data.network.rest.graphql.GraphqlRequestBuilder;
import co.ralbemex.offrie.data.properties.PropertiesManager;
import co.ralbemex.offrie.data.sharedpreferences.ObjectSharedPreferencesStore;
import co.ralbemex.offrie.utils.JsonHelper;
import co.ralbemex.offrie.utils.NetworkUtils;

import com.google.gson.JsonSyntaxException;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class AgreementApiRestImpl implements AgreementApiRest {

    private static final String RESPONSE_DATA_FIELD = "data";
    private static final String RESPONSE_AGREEMENT_FIELD = "agreementsWithoutDeal";

    private final Context context;
    /**
     * Read once from properties in the constructor. It holds the GraphQL base URL
     * (API_GRAPHQL_BASE_URL), not the REST one.
     */
    private String baseUrl;
    private final ApiConnectionBuilder apiConnectionBuilder;
    private final ObjectSharedPreferencesStore objectSharedPreferencesStore;

    AgreementApiRestImpl(Context context,
                         ApiConnectionBuilder apiConnectionBuilder,
                         PropertiesManager propertiesManager,
                         ObjectSharedPreferencesStore objectSharedPreferencesStore) {
        this.context = context;
        this.apiConnectionBuilder = apiConnectionBuilder;
        this.objectSharedPreferencesStore = objectSharedPreferencesStore;

        baseUrl = propertiesManager.readProperty(ApiRestConstants.BASE_URL_PROPERTY);
    }

    /**
     * Completes right after emitting the list, or errors instead if extraction throws
     * OffrieNetworkException.
     */
    private void emitListFromApiResponse(final Subscriber<? super List<AgreementRest>> subscriber,
                                         final String response) {
        try {
            final List<AgreementRest> agreements =
                    AgreementJsonDataMapper.transformListToEntity(extractAgreementsList(response));
            subscriber.onNext(agreements);
            subscriber.onCompleted();
        } catch (final OffrieNetworkException exception) {
            subscriber.onError(exception);
        }
    }

    /**
     * Returns the agreementsWithoutDeal value re-serialized as JSON text; for example,
     * {"data":{"agreementsWithoutDeal":[...]}} yields "[...]". A missing data object or field
     * appears as a NullPointerException and, like malformed JSON, is turned into
     * OffrieNetworkException.
     */
    private String extractAgreementsList(final String response) throws OffrieNetworkException {
        try {
            JsonElement root = JsonHelper.fromJson(response, JsonElement.class);
            JsonObject data = root.getAsJsonObject().getAsJsonObject(RESPONSE_DATA_FIELD);
            return data.get(RESPONSE_AGREEMENT_FIELD).toString();
        } catch (NullPointerException | JsonSyntaxException exception) {
            Timber.w(exception.toString());
            throw new OffrieNetworkException();
        }
    }

    @Override
    public Observable<List<AgreementRest>> getAgreementsAsObservable() {
        // All work runs inside create, so nothing happens until something subscribes. The blocking
        // HTTP call then runs on whatever scheduler the caller subscribes on.
        return Observable.create((Observable.OnSubscribe<List<AgreementRest>>) subscriber -> {
            if (!NetworkUtils.isConnectedToANetwork(context)) {
                subscriber.onError(new OffrieNetworkException());
            } else {
                // Read again on every subscription, so a changed country code applies to the next
                // fetch.
                final String userCountryCode =
                        objectSharedPreferencesStore.fetch("USER_COUNTRY_CODE", String.class);
                final String response =
                        apiConnectionBuilder
                                .createPostForAnonymousUser(
                                        baseUrl,
                                        new GraphqlRequestBuilder()
                                                .addRequestBody("{agreementsWithoutDeal(#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER){id code icon description nameEs descriptionEs}}")
                                                .addCountryCode(userCountryCode)
                                                .build()
                                )
                                .executeSyncRequest();
                // A null response means executeSyncRequest hit an IOException.
                if (response == null) {
                    subscriber.onError(new OffrieNetworkException());
                } else if (response.contains("errors")) {
                    subscriber.onNext(Collections.emptyList());
                    subscriber.onCompleted();
                } else {
                    emitListFromApiResponse(subscriber, response);
                }
            }
        });
    }
}
