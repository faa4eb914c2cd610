/*
 * Fetches merchant data from the GraphQL endpoint and delivers it as RxJava 1 Observables. Each
 * public method returns an Observable.create whose body runs on subscription. That body builds a
 * request with GraphqlRequestBuilder, checks connectivity, posts the request with
 * createPostForLoggedUser to the URL read at construction, and waits for the response string. For
 * the read methods, the response is narrowed to data.merchantWithDeals, or
 * data.getFavoriteMerchants when that is absent, and mapped to MerchantRest by
 * MerchantJsonDataMapper. In those read paths, lost connectivity, a null response and unparseable
 * data reach the subscriber as OffrieNetworkException through onError.
 */
package co.ralbemex.offrie.data.network.rest.merchants;

import android.content.Context;
import android.content.res.Resources;

import timber.log.Timber;

import co.ralbemex.offrie.R;
import co.ralbemex.offrie.data.entity.mapper.MerchantJsonDataMapper;
import co.ralbemex.offrie.data.entity.rest.MerchantRest;
import co.ralbemex.offrie.data.exception.OffrieNetworkException;
import co.ralbemex.offrie.data.network.rest.ApiConnectionBuilder;
import co.ralbemex.offrie.data.network.rest.graphql.GraphqlRequestBuilder;
import co.ralbemex.offrie.data.properties.PropertiesManager;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;
import co.ralbemex.offrie.utils.JsonHelper;
import co.ralbemex.offrie.utils.NetworkUtils;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Retrieve data from the GraphQl Offrie API
 */
public class MerchantApiRestImpl implements MerchantApiRest {

    /**
     * Path into the response JSON: data first, then merchantWithDeals for the merchant queries or
     * getFavoriteMerchants for the favorites query. extractMerchantList tries the two fields in
     * that order.
     */
    private static final String RESPONSE_DATA_FIELD = "data";
    private static final String RESPONSE_MERCHANT_FIELD = "merchantWithDeals";
    private static final String RESPONSE_FAVORITE_MERCHANT_FIELD = "getFavoriteMerchants";

    /**
     * Used for the connectivity checks and, in getMerchantsWithDeals, for the localized filter
     * strings.
     */
    private final Context context;
    private final ApiConnectionBuilder apiConnectionBuilder;
    /**
     * Holds the stored country code and filter selections that getMerchantsWithDeals reads.
     */
    private final SharedPreferencesStore sharedPreferencesStore;

    /**
     * GraphQL endpoint URL, read once in the constructor. Every request posts to it.
     */
    private final String baseUrl;

    /**
     * Package-private, so only code in this package, such as MerchantApiRestImpl_Factory, can
     * construct it. Because the URL property is read here, a changed property only applies to new
     * instances.
     */
    MerchantApiRestImpl(Context context,
                        ApiConnectionBuilder apiConnectionBuilder,
                        PropertiesManager propertiesManager,
                        SharedPreferencesStore sharedPreferencesStore) {
        this.context = context;
        this.apiConnectionBuilder = apiConnectionBuilder;
        this.sharedPreferencesStore = sharedPreferencesStore;
        this.baseUrl = propertiesManager.readProperty("API_GRAPHQL_BASE_URL");
    }

    /**
     * Emits the whole mapped list in one onNext without checking its size. Parse failures go to
     * onError and are logged at verbose level.
     */
    private void emitListFromApiResponse(Subscriber<? super List<MerchantRest>> subscriber, String apiResponse) {
        try {
            String merchantList = extractMerchantList(apiResponse);

            List<MerchantRest> merchants = MerchantJsonDataMapper.transformListToEntity(merchantList);
            subscriber.onNext(merchants);
        } catch (OffrieNetworkException offrieNetworkException) {
            subscriber.onError(offrieNetworkException);
            Timber.v(offrieNetworkException);
        }
    }

    /**
     * Uses the same parsing as emitListFromApiResponse but emits only the first merchant. A null
     * or empty list is turned into OffrieNetworkException, so the subscriber gets onError instead
     * of no value.
     */
    private void emitMerchantFromApiResponse(Subscriber<? super MerchantRest> subscriber, String apiResponse) {
        try {
            String merchantList = extractMerchantList(apiResponse);

            List<MerchantRest> merchants = MerchantJsonDataMapper.transformListToEntity(merchantList);
            if (merchants == null || merchants.isEmpty()) {
                throw new OffrieNetworkException();
            }
            subscriber.onNext(merchants.get(0));
        } catch (OffrieNetworkException offrieNetworkException) {
            subscriber.onError(offrieNetworkException);
            Timber.v(offrieNetworkException);
        }
    }

    /**
     * Reduces the raw response to the JSON text of the merchant array. For example,
     * {"data":{"getFavoriteMerchants":[...]}} lacks merchantWithDeals, so the method falls back
     * and returns [...]. Any failure is logged and rethrown as OffrieNetworkException: malformed
     * JSON, a missing data object, or neither field present (merchantsList stays null and toString
     * throws).
     */
    private String extractMerchantList(String apiResponse) throws OffrieNetworkException {
        try {
            JsonElement jsonElement = JsonHelper.fromJson(apiResponse, JsonElement.class);
            JsonObject responseObject = jsonElement.getAsJsonObject();
            JsonObject responseData = responseObject.getAsJsonObject(RESPONSE_DATA_FIELD);
            JsonElement merchantsList = responseData.get(RESPONSE_MERCHANT_FIELD);
            if (merchantsList == null) {
                merchantsList = responseData.get(RESPONSE_FAVORITE_MERCHANT_FIELD);
            }

            return merchantsList.toString();
        } catch (Exception e) {
            Timber.v(e);
            throw new OffrieNetworkException();
        }
    }

    /**
     * Shared path for list queries. It checks connectivity first, then posts as the logged-in user
     * and waits. A null response, or one containing the text Unauthorized, becomes a network error
     * before any parsing.
     */
    private void processListObservableCall(Subscriber<? super List<MerchantRest>> subscriber, String requestBody) {
        if (!NetworkUtils.isConnectedToANetwork(context)) {
            subscriber.onError(new OffrieNetworkException());
            return;
        }

        String apiResponse = apiConnectionBuilder.createPostForLoggedUser(baseUrl, requestBody).executeSyncRequest();
        if (apiResponse == null || apiResponse.contains("Unauthorized")) {
            subscriber.onError(new OffrieNetworkException());
        } else {
            emitListFromApiResponse(subscriber, apiResponse);
        }
    }

    /**
     * Single-merchant counterpart of processListObservableCall. Only a null response is rejected
     * up front; any other body is passed on to the parsing in emitMerchantFromApiResponse.
     */
    private void processObservableCall(Subscriber<? super MerchantRest> subscriber, String requestBody) {
        if (!NetworkUtils.isConnectedToANetwork(context)) {
            subscriber.onError(new OffrieNetworkException());
            return;
        }

        String apiResponse = apiConnectionBuilder.createPostForLoggedUser(baseUrl, requestBody).executeSyncRequest();
        if (apiResponse == null) {
            subscriber.onError(new OffrieNetworkException());
        } else {
            emitMerchantFromApiResponse(subscriber, apiResponse);
        }
    }

    /**
     * Emits one Boolean and then completes, without parsing the body. true only means that a
     * response arrived and does not contain the text Unauthorized; a null response gives false.
     * The caller checks connectivity before this runs.
     */
    private void processSimpleMerchantSyncRequest(Subscriber<? super Boolean> subscriber, String requestBody) {
        String apiResponse = apiConnectionBuilder.createPostForLoggedUser(baseUrl, requestBody).executeSyncRequest();
        subscriber.onNext(apiResponse != null && !apiResponse.contains("Unauthorized"));
        subscriber.onCompleted();
    }

    /**
     * Checks connectivity itself, before building the body, and fails with the message Connection
     * lost. The ids go out as a bare list, so {"3","7"} gives
     * createOrDeleteFavoriteMerchant(merchantIds:[3, 7]).
     */
    @Override
    public Observable<Boolean> createOrDeleteFavoriteMerchant(String[] merchantsId) {
        return Observable.create(subscriber -> {
            if (!NetworkUtils.isConnectedToANetwork(context)) {
                subscriber.onError(new OffrieNetworkException("Connection lost."));
                return;
            }

            String requestBody = new GraphqlRequestBuilder()
                    .addMerchantsIds(merchantsId)
                    .addRequestBody("mutation {" +
                            "createOrDeleteFavoriteMerchant(#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {" +
                            "   merchantIds{" +
                            "merchantId}" +
                            "   }" +
                            "}")
                    .build();
            processSimpleMerchantSyncRequest(subscriber, requestBody);
        });
    }

    /**
     * The result array is under data.getFavoriteMerchants, which extractMerchantList reaches
     * through its fallback once merchantWithDeals is found absent.
     */
    @Override
    public Observable<List<MerchantRest>> getFavoriteMerchants() {
        return Observable.create(subscriber -> {
            String requestBody = new GraphqlRequestBuilder()
                    .addNotFilterUserSetting()
                    .addRequestBody("{" +
                            "getFavoriteMerchants{ " +
                            "id " +
                            "name " +
                            "logo " +
                            "isFavoriteMerchant" +
                            "}" +
                            "}")
                    .build();
            processListObservableCall(subscriber, requestBody);
        });
    }

    /**
     * filterDealsByActive is sent as filterByUser, followed by the merchant id. For example, id 42
     * with true gives merchantWithDeals(filterByUser:true, merchantId: 42). The response is a
     * merchant list, of which only the first entry is emitted.
     */
    @Override
    public Observable<MerchantRest> getMerchant(int merchantId, boolean filterDealsByActive) {
        return Observable.create(subscriber -> {
            String requestBody = new GraphqlRequestBuilder()
                    .addFilterByUser(filterDealsByActive)
                    .addSingleMerchantId(merchantId)
                    .addRequestBody("{" +
                            "  merchantWithDeals(#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {" +
                            "   id" +
                            "   name" +
                            "   logo" +
                            "   isFavoriteMerchant" +
                            "   country " +
                            "   deals {" +
                            "       id" +
                            "       headline" +
                            "       isFavoriteDeal" +
                            "       averageRating" +
                            "       image" +
                            "       startsOn" +
                            "       endsOn" +
                            "       discount" +
                            "       additionalInformation" +
                            "       description" +
                            "       daysOfAvailability" +
                            "       discountType" +
                            "       merchant" +
                            "       categories {" +
                            "           id" +
                            "           code" +
                            "           icon1" +
                            "           icon2" +
                            "           name" +
                            "       }" +
                            "       agreements {" +
                            "           id" +
                            "           code" +
                            "           description" +
                            "           icon" +
                            "           nameEs" +
                            "           descriptionEs" +
                            "       }" +
                            "       branchOffices {" +
                            "           name" +
                            "           id" +
                            "           latitude" +
                            "           longitude" +
                            "           address1" +
                            "           googlePlaceId" +
                            "       }" +
                            "    }" +
                            "  }" +
                            "}")
                    .build();
            processObservableCall(subscriber, requestBody);
        });
    }

    /**
     * Looks the merchant up by deal id with filterByUser:false, so deal 15 gives
     * merchantWithDeals( dealId: 15,filterByUser:false). Compared with getMerchant, the selection
     * adds isHot, branch phone1 and reviews, and leaves out logo, country and averageRating.
     */
    @Override
    public Observable<MerchantRest> getMerchantWithDealDetail(String dealId) {
        return Observable.create(subscriber -> {
            String requestBody = new GraphqlRequestBuilder()
                    .addSingleDealId(dealId)
                    .addFilterByUser(false)
                    .addRequestBody("{" +
                            "merchantWithDeals(#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {" +
                            "  id" +
                            "  name" +
                            "  isFavoriteMerchant" +
                            "  deals {" +
                            "    id" +
                            "    headline" +
                            "    isFavoriteDeal" +
                            "    isHot" +
                            "    image" +
                            "    startsOn" +
                            "    endsOn" +
                            "    discount" +
                            "    additionalInformation" +
                            "    description" +
                            "    daysOfAvailability" +
                            "    discountType" +
                            "    merchant" +
                            "    categories {" +
                            "      id" +
                            "      code" +
                            "      icon1" +
                            "      icon2" +
                            "      name" +
                            "    }" +
                            "    agreements {" +
                            "      id" +
                            "      code" +
                            "      description" +
                            "      icon" +
                            "      nameEs" +
                            "      descriptionEs" +
                            "    }" +
                            "    branchOffices {" +
                            "      name" +
                            "      id" +
                            "      latitude" +
                            "      longitude" +
                            "      address1" +
                            "      phone1" +
                            "      googlePlaceId" +
                            "    }" +
                            "    reviews {" +
                            "      id" +
                            "      commentary" +
                            "      rating" +
                            "    }" +
                            "  }" +
                            " }" +
                            "}")
                    .build();

            processObservableCall(subscriber, requestBody);
        });
    }

    /**
     * The preferences are read inside the subscription body, so each subscription uses the
     * settings current at that moment. Arguments are sent in this order: zone, filterByUser,
     * country (quoted, from USER_COUNTRY_CODE), then the three favorite filters.
     */
    @Override
    public Observable<List<MerchantRest>> getMerchantsWithDeals(LatLngBounds bounds, boolean filterDealsByActive) {
        return Observable.create(subscriber -> {
            Resources resources = context.getResources();
            String requestBody = new GraphqlRequestBuilder()
                    .addBounds(bounds)
                    .addFilterByUser(filterDealsByActive)
                    .addStringCountryCode(sharedPreferencesStore.fetchString("USER_COUNTRY_CODE", ""))
                    .addFavoriteCategoriesFilter(sharedPreferencesStore
                            .fetchString("CATEGORY_FILTER", "")
                            .equals(resources.getString(R.string.my_categories_selected)))
                    .addFavoriteMerchantsFilter(sharedPreferencesStore
                            .fetchString("MERCHANT_FILTER", "")
                            .equals(resources.getString(R.string.my_merchants_selected)))
                    .addFavoriteAgreementsFilter(sharedPreferencesStore
                            .fetchString("AGREEMENT_FILTER", "")
                            .equals(resources.getString(R.string.my_agreements_selected)))
                    .addRequestBody("{" +
                            "  merchantWithDeals(#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {" +
                            "   id" +
                            "   name" +
                            "   logo" +
                            "   isFavoriteMerchant" +
                            "   country " +
                            "   deals {" +
                            "       id" +
                            "       headline" +
                            "       isFavoriteDeal" +
                            "       averageRating" +
                            "       image" +
                            "       startsOn" +
                            "       endsOn" +
                            "       discount" +
                            "       additionalInformation" +
                            "       description" +
                            "       daysOfAvailability" +
                            "       discountType" +
                            "       merchant" +
                            "       categories {" +
                            "           id" +
                            "           code" +
                            "           icon1" +
                            "           icon2" +
                            "           name" +
                            "       }" +
                            "       agreements {" +
                            "           id" +
                            "           code" +
                            "           description" +
                            "           icon" +
                            "           nameEs" +
                            "           descriptionEs" +
                            "       }" +
                            "       branchOffices {" +
                            "           name" +
                            "           id" +
                            "           latitude" +
                            "           longitude" +
                            "           address1" +
                            "           googlePlaceId" +
                            "       }" +
                            "    }" +
                            "  }" +
                            "}")
                    .build();
            processListObservableCall(subscriber, requestBody);
        });
    }
}
