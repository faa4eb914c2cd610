/*
 * Loads branch offices and their deals inside a map area from the GraphQL endpoint as an RxJava 1
 * Observable. getBranchOfficesWithUserDealsInArea first waits for the category ids from
 * ApiRestHelper, then flatMaps each emitted id array into a request Observable built by
 * buildBranchOfficesWithUserDealsObservable. That Observable does nothing until subscribed; on
 * subscription processListObservableCall checks connectivity, posts the query synchronously on the
 * subscribing thread and passes the response to emitListFromApiResponse. A successful parse emits
 * one mapped list followed by completion, while offline state, a null response or a bad response
 * shape end in onError with an OffrieNetworkException.
 */
package co.ralbemex.offrie.data.network.rest.branchoffices;

import android.content.Context;

import timber.log.Timber;

import co.ralbemex.offrie.data.entity.mapper.BranchOfficeJsonDataMapper;
import co.ralbemex.offrie.data.entity.rest.BranchOfficeRest;
import co.ralbemex.offrie.data.exception.OffrieNetworkException;
import co.ralbemex.offrie.data.network.rest.ApiConnectionBuilder;
import co.ralbemex.offrie.data.network.rest.ApiRestHelper;
import co.ralbemex.offrie.data.network.rest.graphql.GraphqlRequestBuilder;
import co.ralbemex.offrie.data.properties.PropertiesManager;
import co.ralbemex.offrie.utils.JsonHelper;
import co.ralbemex.offrie.utils.NetworkUtils;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.JsonSyntaxException;
import com.google.gson.JsonElement;

import java.util.List;

import rx.functions.Func1;
import rx.Observable;
import rx.Subscriber;

/**
 * {@link BranchOfficeApiRest} implementation
 */
public class BranchOfficeApiRestImpl implements BranchOfficeApiRest {

    /**
     * Top-level response key; the branch office array is read from inside it using
     * RESPONSE_BRANCH_OFFICE_FIELD.
     */
    private static final String RESPONSE_DATA_FIELD = "data";
    private static final String RESPONSE_BRANCH_OFFICE_FIELD = "branchOffices";

    private final Context context;
    private final ApiConnectionBuilder apiConnectionBuilder;
    private final ApiRestHelper apiRestHelper;
    /**
     * Read once from the properties at construction and reused for every request.
     */
    private String baseUrl;

    BranchOfficeApiRestImpl(Context context,
                            ApiConnectionBuilder apiConnectionBuilder,
                            PropertiesManager propertiesManager,
                            ApiRestHelper apiRestHelper){
        this.context = context;
        this.apiConnectionBuilder = apiConnectionBuilder;
        this.apiRestHelper = apiRestHelper;
        this.baseUrl = propertiesManager.readProperty("API_GRAPHQL_BASE_URL");
    }

    /**
     * Build an API observable
     */
    private Observable<List<BranchOfficeRest>> buildBranchOfficesWithUserDealsObservable(final LatLngBounds bounds,
                                                                                  final String[] categoryIds,
                                                                                  final int limit,
                                                                                  final int offset){
        // Observable.create makes the request lazy, so each new subscription sends its own HTTP
        // request rather than sharing one result.
        return Observable.create(new Observable.OnSubscribe<List<BranchOfficeRest>>() {

            @Override
            public void call(Subscriber<? super List<BranchOfficeRest>> subscriber) {
                // The builder gets bounds, category ids, paging and a flag telling the query not
                // to filter by user settings; the body asks for each office's location and address
                // with nested deals, agreements, reviews and categories.
                processListObservableCall(subscriber, new GraphqlRequestBuilder()
                        .addBounds(bounds)
                        .addDealCategoriesIds(categoryIds)
                        .addLimit(limit)
                        .addOffset(offset)
                        .addNotFilterUserSetting()
                        .addRequestBody("{" +
                                "  branchOffices(#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {" +
                                "    id" +
                                "    latitude" +
                                "    longitude" +
                                "    address1" +
                                "    googlePlaceId" +
                                "    deals {" +
                                "      id" +
                                "      headline" +
                                "      description" +
                                "      discount" +
                                "      isFavoriteDeal" +
                                "      isHot" +
                                "      averageRating" +
                                "      discountType" +
                                "      image" +
                                "      startsOn" +
                                "      endsOn" +
                                "      daysOfAvailability" +
                                "      additionalInformation" +
                                "      merchant" +
                                "      agreements {" +
                                "        id" +
                                "        code" +
                                "        icon" +
                                "      }" +
                                "      reviews {" +
                                "        id" +
                                "        commentary" +
                                "        rating" +
                                "      }" +
                                "      categories {" +
                                "        id" +
                                "        icon1" +
                                "        icon2" +
                                "        code" +
                                "        name" +
                                "      }"+
                                "    }"+
                                "  }"+
                                "}").build());
        }
        });
    }

    /**
     * Build a BranchOffice {@link List} sent from the API
     */
    private void emitListFromApiResponse(Subscriber<? super List<BranchOfficeRest>> subscriber, String response) {
        try {
            // Mapping runs before onNext, so a failed extraction skips onNext and onCompleted and
            // reaches the subscriber only as onError.
            subscriber.onNext(BranchOfficeJsonDataMapper.transformListToEntity(extractList(response)));
            subscriber.onCompleted();
        } catch(OffrieNetworkException exception) {
            subscriber.onError(exception);
        }
    }

    /**
     * Extract a {@link List} json string from the server response
     * @param response api response
     * @return a {@link List} json string from the server response
     */
    private String extractList(String response) throws OffrieNetworkException {
        try{
            JsonElement root = JsonHelper.fromJson(response, JsonElement.class);
            // Unlike the fence lookup there is no fallback for a missing "data" object; a missing
            // "data" or "branchOffices" key causes a NullPointerException that is caught below.
            return root.getAsJsonObject().getAsJsonObject(RESPONSE_DATA_FIELD).get(RESPONSE_BRANCH_OFFICE_FIELD).toString();
        } catch (NullPointerException | JsonSyntaxException exception) {
            // The cause is logged only at verbose level.
            Timber.v(exception);
            // This exception has no message or cause. The original exception is only passed to
            // Timber.v above.
            throw new OffrieNetworkException();
        }
    }

    /**
     * API call wrapper.
     * @param subscriber {@link i} list of {@link BranchOfficeRest}
     * @param body to include in the request
     */
    private void processListObservableCall(Subscriber<? super List<BranchOfficeRest>> subscriber, String body) {
        // Reports the missing connection as onError before any request is made.
        if(!NetworkUtils.isConnectedToANetwork(context)){
            subscriber.onError(new OffrieNetworkException());
            // The early return stops the request from being sent and keeps the subscriber from
            // receiving a second terminal event.
            return;
        }

        // The call blocks the subscribing thread, so the caller chooses the thread through its
        // subscribeOn scheduler.
        String response = apiConnectionBuilder.createPostForLoggedUser(baseUrl, body).executeSyncRequest();
        // A null response ends the stream with onError and no list is emitted.
        if(response == null){
            subscriber.onError(new OffrieNetworkException());
        }else{
            emitListFromApiResponse(subscriber, response);
        }
    }

    @Override
    public Observable<List<BranchOfficeRest>> getBranchOfficesWithUserDealsInArea(final LatLngBounds bounds,
                                                                           final int limit,
                                                                           final int offset) {
        // flatMap runs one request per emitted category id array, so if the helper emits several
        // arrays their results are merged into this single stream.
        return apiRestHelper.getAllCategoryIdsAsObservable()
                .flatMap(new Func1<String[], Observable<? extends List<BranchOfficeRest>>>() {
                    @Override
                    public Observable<? extends List<BranchOfficeRest>> call(String[] categoryIds) {
                        return buildBranchOfficesWithUserDealsObservable(bounds, categoryIds, limit, offset);
                    }
                });
    }

}
