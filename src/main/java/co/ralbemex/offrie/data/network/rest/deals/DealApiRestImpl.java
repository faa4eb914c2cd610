/*
 * Implements DealApiRest by sending GraphQL queries and mutations about deals to one endpoint, and
 * returns the results as RxJava 1 observables. Each public method builds a request body with
 * GraphqlRequestBuilder by filling a query template with filters such as bounds, category ids, the
 * hot-deal flag, agreement codes, search text and paging. List and detail reads then share one
 * path: a connectivity check, a synchronous POST for the logged-in user, extraction of the deal
 * JSON from the response's data object, and mapping through DealJsonDataMapper into DealRest.
 * Several queries, and the title searches when given null category ids, first fetch every category
 * id from ApiRestHelper and flatMap into the request. Work sits inside Observable.create or
 * fromCallable, so the blocking request runs on the subscribing thread unless a scheduler is
 * applied.
 */
package co.ralbemex.offrie.data.network.rest.deals;

import android.content.Context;

import co.ralbemex.offrie.data.entity.mapper.DealJsonDataMapper;
import co.ralbemex.offrie.data.entity.rest.DealRest;
import co.ralbemex.offrie.data.exception.OffrieNetworkException;
import co.ralbemex.offrie.data.network.rest.ApiConnectionBuilder;
import co.ralbemex.offrie.data.network.rest.ApiRestHelper;
import co.ralbemex.offrie.data.network.rest.graphql.GraphqlRequestBuilder;
import co.ralbemex.offrie.data.properties.PropertiesManager;
import co.ralbemex.offrie.utils.JsonHelper;
import co.ralbemex.offrie.utils.NetworkUtils;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import timber.log.Timber;

/**
 * Shares no mutable state between calls: every field is final and set in the constructor, so one
 * instance can serve overlapping subscriptions, each doing its own synchronous request.
 */
public class DealApiRestImpl implements DealApiRest {

  /**
   * Member names read from the response's "data" object. RESPONSE_DEAL_FIELD names both the
   * top-level deal array of list queries and the nested deal array inside each merchant of the
   * detail query.
   */
  private static final String RESPONSE_CREATE_DEAL_REVIEW_FIELD = "createDealReview";
  private static final String RESPONSE_DATA_FIELD = "data";
  private static final String RESPONSE_DEAL_DETAIL_FIELD = "merchantWithDeals";
  private static final String RESPONSE_DEAL_FIELD = "deals";
  private static final String RESPONSE_SAVED_DEALS_FIELD = "getFavoriteDeals";

  private final ApiConnectionBuilder apiConnectionBuilder;
  private final ApiRestHelper apiRestHelper;
  /**
   * Used only by the connectivity check in the two observable request paths.
   */
  private final Context context;
  private final String baseUrl;

  /**
   * Create an instance of a DealApiRestImpl
   *
   * @param context A
   *                {@link android.content.Context}.
   */
  DealApiRestImpl(Context context, ApiConnectionBuilder apiConnectionBuilder,
                  PropertiesManager propertiesManager, ApiRestHelper apiRestHelper) {
    this.context = context;
    this.apiConnectionBuilder = apiConnectionBuilder;
    this.apiRestHelper = apiRestHelper;
    // Read once per instance, so every request from this object posts to the same URL, and a
    // changed property only affects instances built afterwards.
    this.baseUrl = propertiesManager.readProperty("API_GRAPHQL_BASE_URL");
    Timber.d("Base url: %s", baseUrl);
  }

  /**
   * Hot-deal title search without paging: search text, hot filter, the user-setting override, map
   * bounds and category ids all go into the deals template, and the response is handled as a list.
   */
  private Observable<List<DealRest>> buildHotDealsSearchObservable(String searchCriterion,
                                                                   LatLngBounds bounds,
                                                                   String[] allCategoryIds) {
    // Observable.create defers the request until subscription, and each new subscriber triggers a
    // new POST.
    return Observable.create(subscriber -> {
      String requestBody = new GraphqlRequestBuilder()
          .addSearchCriterion(searchCriterion)
          .addHotDealFilter()
          .addNotFilterUserSetting()
          .addBounds(bounds)
          .addRequestBody("{  deals (#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {      id      headline      description      discount      isFavoriteDeal      averageRating      discountType      image      startsOn      endsOn      daysOfAvailability      additionalInformation      agreements {        id        code        icon      }      reviews {        id        commentary        rating      }      categories {        id        icon1        icon2        code        name      }      branchOffices {        id        name        latitude        longitude        address1        phone1        phone2        schedule      }    }}")
          .addDealCategoriesIds(allCategoryIds)
          .build();
      processListObservableCall(subscriber, requestBody);
    });
  }

  /**
   * Paged twin of the method above, with the same filters plus limit and offset. For example,
   * limit 20 with offset 40 asks the builder for the third page of twenty.
   */
  private Observable<List<DealRest>> buildHotDealsSearchObservable(String searchCriterion,
                                                                   LatLngBounds bounds,
                                                                   String[] allCategoryIds,
                                                                   int limit,
                                                                   int offset) {
    return Observable.create(subscriber -> {
      String requestBody = new GraphqlRequestBuilder()
          .addSearchCriterion(searchCriterion)
          .addHotDealFilter()
          .addNotFilterUserSetting()
          .addBounds(bounds)
          .addLimit(limit)
          .addOffset(offset)
          .addRequestBody("{  deals (#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {      id      headline      description      discount      isFavoriteDeal      averageRating      discountType      image      startsOn      endsOn      daysOfAvailability      additionalInformation      agreements {        id        code        icon      }      reviews {        id        commentary        rating      }      categories {        id        icon1        icon2        code        name      }      branchOffices {        id        name        latitude        longitude        address1        phone1        phone2        schedule      }    }}")
          .addDealCategoriesIds(allCategoryIds)
          .build();
      processListObservableCall(subscriber, requestBody);
    });
  }

  /**
   * Same as the hot search but without addHotDealFilter, so results are not limited to hot deals.
   */
  private Observable<List<DealRest>> buildUserDealsSearchObservable(String searchCriterion,
                                                                    LatLngBounds bounds,
                                                                    String[] allCategoryIds) {
    return Observable.create(subscriber -> {
      String requestBody = new GraphqlRequestBuilder()
          .addSearchCriterion(searchCriterion)
          .addBounds(bounds)
          .addRequestBody("{  deals (#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {      id      headline      description      discount      isFavoriteDeal      averageRating      discountType      image      startsOn      endsOn      daysOfAvailability      additionalInformation      agreements {        id        code        icon      }      reviews {        id        commentary        rating      }      categories {        id        icon1        icon2        code        name      }      branchOffices {        id        name        latitude        longitude        address1        phone1        phone2        schedule      }    }}")
          .addNotFilterUserSetting()
          .addDealCategoriesIds(allCategoryIds)
          .build();
      processListObservableCall(subscriber, requestBody);
    });
  }

  /**
   * Paged form of the non-hot title search. Limit and offset pass through to the builder
   * unchanged, with no range check here.
   */
  private Observable<List<DealRest>> buildUserDealsSearchObservable(String searchCriterion,
                                                                    LatLngBounds bounds,
                                                                    String[] allCategoryIds,
                                                                    int limit,
                                                                    int offset) {
    return Observable.create(subscriber -> {
      String requestBody = new GraphqlRequestBuilder()
          .addSearchCriterion(searchCriterion)
          .addBounds(bounds)
          .addRequestBody("{  deals (#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {      id      headline      description      discount      isFavoriteDeal      averageRating      discountType      image      startsOn      endsOn      daysOfAvailability      additionalInformation      agreements {        id        code        icon      }      reviews {        id        commentary        rating      }      categories {        id        icon1        icon2        code        name      }      branchOffices {        id        name        latitude        longitude        address1        phone1        phone2        schedule      }    }}")
          .addNotFilterUserSetting()
          .addLimit(limit)
          .addOffset(offset)
          .addDealCategoriesIds(allCategoryIds)
          .build();
      processListObservableCall(subscriber, requestBody);
    });
  }

  /**
   * Emits at most one list. A response whose JSON lacks the deal array is turned into onError by
   * extractDealList, and the failure is logged after the subscriber is told.
   */
  private void emitListFromApiResponse(Subscriber<? super List<DealRest>> subscriber,
                                       String body) {
    try {
      String dealsListResponse = extractDealList(body);
      subscriber.onNext(DealJsonDataMapper.transformListToEntity(dealsListResponse));
    } catch (OffrieNetworkException e) {
      subscriber.onError(e);
      Timber.e(e);
    }
  }

  /**
   * Single-deal counterpart of emitListFromApiResponse. Only OffrieNetworkException is routed to
   * onError here. Other runtime exceptions from extraction, such as an empty merchant or deal
   * array, leave this method unchanged.
   */
  private void emitObjectFromApiResponse(Subscriber<? super DealRest> subscriber,
                                         String body) {
    try {
      String dealObject = extractDealObject(body);
      subscriber.onNext(DealJsonDataMapper.transformToEntity(dealObject));
    } catch (OffrieNetworkException e) {
      subscriber.onError(e);
    }
  }

  /**
   * Returns the JSON text of the deal array so the mapper can parse it. The broad catch turns
   * every failure into OffrieNetworkException, whether the root is not an object, "data" is
   * missing, or the member has the wrong type.
   */
  private String extractDealList(String jsonResponse) throws OffrieNetworkException {
    try {
      JsonElement jsonElement = JsonHelper.fromJson(jsonResponse, JsonElement.class);
      JsonObject rootObject = jsonElement.getAsJsonObject();

      JsonObject dataObject = rootObject.getAsJsonObject(RESPONSE_DATA_FIELD);
      // Gson's getAsJsonArray returns null when the member is absent, which is what makes the
      // fallback below reachable.
      JsonArray dealListElement = dataObject.getAsJsonArray(RESPONSE_DEAL_FIELD);

      // Saved deals come back under a different field than regular deal searches
      if (dealListElement == null) {
        dealListElement = dataObject.getAsJsonArray(RESPONSE_SAVED_DEALS_FIELD);
      }

      // If neither member exists, this dereferences null and the catch below converts it. Example:
      // {"data":{"getFavoriteDeals":[{"id":"3"}]}} gives [{"id":"3"}].
      return dealListElement.toString();
    } catch (Exception e) {
      Timber.e(e);
      // Carries no message or cause. Only the log line above keeps the original exception.
      throw new OffrieNetworkException();
    }
  }

  /**
   * Returns the first deal of the first merchant in data.merchantWithDeals as JSON text. Only
   * NullPointerException and JsonSyntaxException are converted. An empty array throws
   * IndexOutOfBoundsException, which propagates unchanged.
   */
  private String extractDealObject(String jsonResponse) throws OffrieNetworkException {
    try {
      JsonElement jsonElement = JsonHelper.fromJson(jsonResponse, JsonElement.class);
      JsonObject rootObject = jsonElement.getAsJsonObject();

      JsonObject dataObject = rootObject.getAsJsonObject(RESPONSE_DATA_FIELD);
      // Example: {"data":{"merchantWithDeals":[{"id":"m1","deals":[{"id":"d9"},{"id":"d4"}]}]}}
      // yields {"id":"d9"}. The merchant's own fields and any later deals are dropped.
      JsonElement dealDetailElement = dataObject.getAsJsonArray(RESPONSE_DEAL_DETAIL_FIELD).get(0)
          .getAsJsonObject().getAsJsonArray(RESPONSE_DEAL_FIELD).get(0);

      return dealDetailElement.toString();
    } catch (NullPointerException | JsonSyntaxException e) {
      Timber.e(e);
      throw new OffrieNetworkException();
    }
  }

  /**
   * Tells whether the review mutation returned a result.
   * {"data":{"createDealReview":{"dealId":"7"}}} gives true, and
   * {"data":{"createDealReview":null}} gives false. A missing member makes get return null, and
   * the NullPointerException path also gives false. Failures outside the two caught types, such as
   * a non-object root, propagate to the caller.
   */
  final boolean isApiResponseSuccess(String jsonResponse) {
    try {
      JsonElement jsonElement = JsonHelper.fromJson(jsonResponse, JsonElement.class);
      JsonObject rootObject = jsonElement.getAsJsonObject();

      JsonObject dataObject = rootObject.getAsJsonObject(RESPONSE_DATA_FIELD);
      JsonElement createdReview = dataObject.get(RESPONSE_CREATE_DEAL_REVIEW_FIELD);

      return !createdReview.isJsonNull();
    } catch (NullPointerException | JsonSyntaxException e) {
      Timber.e(e);
    }

    // Reached only after a caught parse or null failure, so malformed responses read as "not
    // created" and do not surface as errors.
    return false;
  }

  /**
   * Shared path for every list query. It runs the blocking request on the subscribing thread and
   * always ends in exactly one onNext or onError.
   */
  private void processListObservableCall(Subscriber<? super List<DealRest>> subscriber,
                                         String requestBody) {
    // When offline, the error is emitted without building a connection or sending the body.
    if (!NetworkUtils.isConnectedToANetwork(context)) {
      subscriber.onError(new OffrieNetworkException());
      return;
    }

    String jsonDealResponse =
        apiConnectionBuilder.createPostForLoggedUser(baseUrl, requestBody)
            .executeSyncRequest();

    // A null body is the only transport failure this method sees. It is reported as the same
    // OffrieNetworkException as the offline case, so callers cannot tell the two apart.
    if (jsonDealResponse != null) {
      emitListFromApiResponse(subscriber, jsonDealResponse);
    } else {
      subscriber.onError(new OffrieNetworkException());
    }
  }

  /**
   * Same sequence as processListObservableCall, but it ends in emitObjectFromApiResponse, which
   * unwraps a single deal from the merchantWithDeals structure.
   */
  private void processObjectObservableCall(Subscriber<? super DealRest> subscriber,
                                           String requestBody) {
    if (!NetworkUtils.isConnectedToANetwork(context)) {
      subscriber.onError(new OffrieNetworkException());
      return;
    }

    String jsonDealResponse = apiConnectionBuilder.createPostForLoggedUser(baseUrl, requestBody)
        .executeSyncRequest();

    if (jsonDealResponse != null) {
      emitObjectFromApiResponse(subscriber, jsonDealResponse);
    } else {
      subscriber.onError(new OffrieNetworkException());
    }
  }

  /**
   * Used by the two mutations. It returns the raw body for the caller to interpret, and unlike the
   * observable paths it does not check connectivity before sending. The null case becomes a
   * checked exception.
   */
  final String processSimpleDealSyncRequest(String requestBody) throws OffrieNetworkException {
    String jsonResponse = apiConnectionBuilder.createPostForLoggedUser(baseUrl, requestBody)
        .executeSyncRequest();

    if (jsonResponse != null) {
      return jsonResponse;
    } else {
      throw new OffrieNetworkException();
    }
  }

  @Override
  public Observable<Boolean> createDealReview(final String dealId, final int ratingValue,
                                              final String userCommentary) {
    // fromCallable delivers the thrown OffrieNetworkException to onError. A successful round trip
    // emits a single Boolean, even when the server created nothing.
    return Observable.fromCallable(new Callable<Boolean>() {
      @Override
      public Boolean call() throws OffrieNetworkException {
        String requestBody = new GraphqlRequestBuilder()
            .addRatingValue(ratingValue)
            .addUserCommentary(userCommentary)
            .addSingleDealId(dealId)
            .addRequestBody("mutation {createDealReview(#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {   dealId   }}")
            .build();
        String jsonResponse = processSimpleDealSyncRequest(requestBody);

        // Success is judged only by data.createDealReview being present and non-null. GraphQL
        // errors elsewhere in the body do not change the answer.
        return isApiResponseSuccess(jsonResponse);
      }
    });
  }

  @Override
  public Observable<Void> createOrDeleteFavoriteDeal(final String dealId) {
    // The mutation toggles the favorite state server-side, and the same request is sent whether
    // the deal is being added or removed.
    return Observable.create(subscriber -> {
      // Always overwritten or abandoned: processSimpleDealSyncRequest either returns a non-null
      // body or throws, and the throw leads to the early return below.
      String jsonDealResponse = "";

      String requestBody = new GraphqlRequestBuilder()
          .addSingleDealId(dealId)
          .addRequestBody("mutation {createOrDeleteFavoriteDeal(#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {   dealId   }}")
          .build();

      try {
        jsonDealResponse = processSimpleDealSyncRequest(requestBody);
      } catch (OffrieNetworkException e) {
        subscriber.onError(e);
        return;
      }

      // Success is a substring test on the raw body.
      // {"data":{"createOrDeleteFavoriteDeal":{"dealId":"5"}}} passes, but any body containing the
      // text "errors", for example {"errors":[...]}, goes to onError.
      if (!jsonDealResponse.isEmpty() && !jsonDealResponse.contains("errors")) {
        // Void allows only null, so this onNext carries no value. Subscribers should treat its
        // arrival as the success signal.
        subscriber.onNext(null);
      } else {
        // A plain Exception without a message, unlike the network failures, which use
        // OffrieNetworkException.
        subscriber.onError(new Exception());
      }
    });
  }

  /**
   * Goes through the single-object path, which reads the deal from its merchant in
   * data.merchantWithDeals.
   */
  @Override
  public Observable<DealRest> getDealDetailsAsObservable(final String dealId) {
    return Observable.create(subscriber -> {
      // The deal id is the only parameter handed to the builder, and the template asks for the
      // merchant together with its deals.
      String requestBody = new GraphqlRequestBuilder()
          .addSingleDealId(dealId)
          .addRequestBody("{merchantWithDeals(#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {  id  name  isFavoriteMerchant  deals {    id    headline    isFavoriteDeal    isHot    image    startsOn    endsOn    discount    additionalInformation    description    daysOfAvailability    discountType    merchant    categories {      id      code      icon1      icon2      name    }    agreements {      id      code      description      icon      nameEs      descriptionEs    }    branchOffices {      name      id      latitude      longitude      address1      phone1      googlePlaceId    }    reviews {      id      commentary      rating    }  } }}").build();
      processObjectObservableCall(subscriber, requestBody);
    });
  }

  /**
   * Fetches specific deals by id, with no bounds, category or user-setting filters, through the
   * shared list path.
   */
  @Override
  public Observable<List<DealRest>> getDealsAsObservable(List<String> dealIds) {
    return Observable.create(subscriber -> {
      String requestBody = new GraphqlRequestBuilder()
          .addIds(dealIds)
          .addRequestBody("{  deals (#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {      id      headline      description      discount      isFavoriteDeal      averageRating      discountType      image      startsOn      endsOn      daysOfAvailability      additionalInformation      agreements {        id        code        icon      }      reviews {        id        commentary        rating      }      categories {        id        icon1        icon2        code        name      }      branchOffices {        id        name        latitude        longitude        address1        phone1        phone2        schedule      }    }}")
          .build();
      processListObservableCall(subscriber, requestBody);
    });
  }

  @Override
  public Observable<List<DealRest>> getDealsAssociatedToAgreement(final LatLngBounds bounds,
                                                                  String code) {
    // The deal request is built only after the category-id observable emits. flatMap starts one
    // request for each emission, and a failure fetching category ids ends the stream before any
    // deal query is sent.
    return apiRestHelper.getAllCategoryIdsAsObservable().flatMap(allCategoryIds ->
        Observable.create(subscriber -> {
              String requestBody = new GraphqlRequestBuilder()
                  .addBounds(bounds)
                  .addNotFilterUserSetting()
                  .addDealCategoriesIds(allCategoryIds)
                  .addAgreementIdsForDealsFiltering(new String[]{code})
                  .addRequestBody("{  deals (#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {      id      headline      description      discount      isFavoriteDeal      averageRating      discountType      image      startsOn      endsOn      daysOfAvailability      additionalInformation      agreements {        id        code        icon      }      reviews {        id        commentary        rating      }      categories {        id        icon1        icon2        code        name      }      branchOffices {        id        name        latitude        longitude        address1        phone1        phone2        schedule      }    }}")
                  .build();
              processListObservableCall(subscriber, requestBody);
            }
        ));
  }

  @Override
  public Observable<List<DealRest>> getDealsByUserAgreementsAndCategoriesAsObservable(
      final LatLngBounds bounds, final String[] categoryIds) {
    return Observable.create(subscriber -> {
      // An empty selection short-circuits to an empty list without a connectivity check or a
      // request. Example: new String[0] emits [] at once.
      if (categoryIds.length == 0) {
        subscriber.onNext(Collections.emptyList());
        return;
      }

      String requestBody = new GraphqlRequestBuilder()
          .addBounds(bounds)
          .addDealCategoriesIds(categoryIds)
          .addRequestBody("{  deals (#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {      id      headline      description      discount      isFavoriteDeal      averageRating      discountType      image      startsOn      endsOn      daysOfAvailability      additionalInformation      agreements {        id        code        icon      }      reviews {        id        commentary        rating      }      categories {        id        icon1        icon2        code        name      }      branchOffices {        id        name        latitude        longitude        address1        phone1        phone2        schedule      }    }}")
          .addNotFilterUserSetting()
          .build();

      processListObservableCall(subscriber, requestBody);
    });
  }

  @Override
  public Observable<List<DealRest>> getDealsByUserAgreementsAndCategoriesAsObservable(
      final LatLngBounds bounds, final String[] categoryIds, int limit,
      final int offset) {
    return Observable.create(subscriber -> {
      // In this paged overload a null array is treated the same as an empty one, so both emit an
      // empty list with no request.
      if (categoryIds == null || categoryIds.length == 0) {
        subscriber.onNext(Collections.emptyList());
        return;
      }

      String requestBody = new GraphqlRequestBuilder()
          .addBounds(bounds)
          .addDealCategoriesIds(categoryIds)
          .addRequestBody("{  deals (#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {      id      headline      description      discount      isFavoriteDeal      averageRating      discountType      image      startsOn      endsOn      daysOfAvailability      additionalInformation      agreements {        id        code        icon      }      reviews {        id        commentary        rating      }      categories {        id        icon1        icon2        code        name      }      branchOffices {        id        name        latitude        longitude        address1        phone1        phone2        schedule      }    }}")
          .addLimit(limit)
          .addOffset(offset)
          .addNotFilterUserSetting()
          .build();

      processListObservableCall(subscriber, requestBody);
    });
  }

  @Override
  public Observable<List<DealRest>> getDealsByUserAgreementsAsObservable(
      final LatLngBounds bounds) {
    // Uses every category id from ApiRestHelper rather than a caller's choice, so the result
    // covers all categories within the bounds.
    return apiRestHelper.getAllCategoryIdsAsObservable().flatMap(allCategoryIds ->
        Observable.create(subscriber -> {
              String requestBody = new GraphqlRequestBuilder()
                  .addBounds(bounds)
                  .addRequestBody("{  deals (#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {      id      headline      description      discount      isFavoriteDeal      averageRating      discountType      image      startsOn      endsOn      daysOfAvailability      additionalInformation      agreements {        id        code        icon      }      reviews {        id        commentary        rating      }      categories {        id        icon1        icon2        code        name      }      branchOffices {        id        name        latitude        longitude        address1        phone1        phone2        schedule      }    }}")
                  .addDealCategoriesIds(allCategoryIds)
                  .addNotFilterUserSetting()
                  .build();
              processListObservableCall(subscriber, requestBody);
            }
        )
    );
  }

  /**
   * Paged variant. The category-id fetch runs first on every subscription, then the limit and
   * offset are added to the deals query.
   */
  @Override
  public Observable<List<DealRest>> getDealsByUserAgreementsAsObservable(final LatLngBounds bounds,
                                                                         int limit, int offset) {
    return apiRestHelper.getAllCategoryIdsAsObservable().flatMap(allCategoryIds ->
        Observable.create(subscriber -> {
              String requestBody = new GraphqlRequestBuilder()
                  .addBounds(bounds)
                  .addLimit(limit)
                  .addOffset(offset)
                  .addRequestBody("{  deals (#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {      id      headline      description      discount      isFavoriteDeal      averageRating      discountType      image      startsOn      endsOn      daysOfAvailability      additionalInformation      agreements {        id        code        icon      }      reviews {        id        commentary        rating      }      categories {        id        icon1        icon2        code        name      }      branchOffices {        id        name        latitude        longitude        address1        phone1        phone2        schedule      }    }}")
                  .addDealCategoriesIds(allCategoryIds)
                  .addNotFilterUserSetting()
                  .build();

              processListObservableCall(subscriber, requestBody);
            }
        )
    );
  }

  @Override
  public Observable<List<DealRest>> getDealsInsideBoundsAsObservable(final LatLngBounds bounds) {
    return Observable.create(subscriber -> {
      String requestBody;
      // Degenerate bounds (a single point) are queried by coordinate
      if (bounds.northeast.equals(bounds.southwest)) {
        requestBody = new GraphqlRequestBuilder()
            .addCoordinate(bounds.northeast)
            .addRequestBody("{  deals (#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {      id      headline      description      discount      isFavoriteDeal      averageRating      discountType      image      startsOn      endsOn      daysOfAvailability      additionalInformation      agreements {        id        code        icon      }      reviews {        id        commentary        rating      }      categories {        id        icon1        icon2        code        name      }      branchOffices {        id        name        latitude        longitude        address1        phone1        phone2        schedule      }    }}")
            .build();
      } else {
        // Neither branch adds category, hot or user-setting filters, so results depend only on
        // location.
        requestBody = new GraphqlRequestBuilder()
            .addBounds(bounds)
            .addRequestBody("{  deals (#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {      id      headline      description      discount      isFavoriteDeal      averageRating      discountType      image      startsOn      endsOn      daysOfAvailability      additionalInformation      agreements {        id        code        icon      }      reviews {        id        commentary        rating      }      categories {        id        icon1        icon2        code        name      }      branchOffices {        id        name        latitude        longitude        address1        phone1        phone2        schedule      }    }}")
            .build();
      }

      processListObservableCall(subscriber, requestBody);
    });
  }

  @Override
  public Observable<List<DealRest>> getHotDealsAssociatedToAgreement(final LatLngBounds bounds,
                                                                     String code) {
    // Same as getDealsAssociatedToAgreement, with addHotDealFilter added to restrict results to
    // hot deals.
    return apiRestHelper.getAllCategoryIdsAsObservable().flatMap(allCategoryIds ->
        Observable.create(subscriber -> {
              String requestBody = new GraphqlRequestBuilder()
                  .addBounds(bounds)
                  .addHotDealFilter()
                  .addNotFilterUserSetting()
                  .addDealCategoriesIds(allCategoryIds)
                  .addAgreementIdsForDealsFiltering(new String[]{code})
                  .addRequestBody("{  deals (#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {      id      headline      description      discount      isFavoriteDeal      averageRating      discountType      image      startsOn      endsOn      daysOfAvailability      additionalInformation      agreements {        id        code        icon      }      reviews {        id        commentary        rating      }      categories {        id        icon1        icon2        code        name      }      branchOffices {        id        name        latitude        longitude        address1        phone1        phone2        schedule      }    }}")
                  .build();
              processListObservableCall(subscriber, requestBody);
            }
        ));
  }

  @Override
  public Observable<List<DealRest>> getHotDealsByCategoriesAsObservable(final LatLngBounds bounds,
                                                                        final String[] categoryIds) {
    return Observable.create(subscriber -> {
      // An empty category array emits an empty list with no network call. Only the paged overload
      // below also accepts null.
      if (categoryIds.length == 0) {
        subscriber.onNext(Collections.emptyList());
        return;
      }

      String requestBody = new GraphqlRequestBuilder()
          .addBounds(bounds)
          .addHotDealFilter()
          .addDealCategoriesIds(categoryIds)
          .addNotFilterUserSetting()
          .addRequestBody("{  deals (#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {      id      headline      description      discount      isFavoriteDeal      averageRating      discountType      image      startsOn      endsOn      daysOfAvailability      additionalInformation      agreements {        id        code        icon      }      reviews {        id        commentary        rating      }      categories {        id        icon1        icon2        code        name      }      branchOffices {        id        name        latitude        longitude        address1        phone1        phone2        schedule      }    }}")
          .build();
      processListObservableCall(subscriber, requestBody);
    });
  }

  @Override
  public Observable<List<DealRest>> getHotDealsByCategoriesAsObservable(final LatLngBounds bounds,
                                                                        final String[] categoryIds,
                                                                        int limit, final int offset) {
    return Observable.create(subscriber -> {
      // Null or empty category ids give an empty list before any connectivity check. Otherwise the
      // hot filter, categories, user-setting override and paging are sent.
      if (categoryIds == null || categoryIds.length == 0) {
        subscriber.onNext(Collections.emptyList());
        return;
      }

      String requestBody = new GraphqlRequestBuilder()
          .addBounds(bounds)
          .addHotDealFilter()
          .addDealCategoriesIds(categoryIds)
          .addNotFilterUserSetting()
          .addLimit(limit)
          .addOffset(offset)
          .addRequestBody("{  deals (#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {      id      headline      description      discount      isFavoriteDeal      averageRating      discountType      image      startsOn      endsOn      daysOfAvailability      additionalInformation      agreements {        id        code        icon      }      reviews {        id        commentary        rating      }      categories {        id        icon1        icon2        code        name      }      branchOffices {        id        name        latitude        longitude        address1        phone1        phone2        schedule      }    }}")
          .build();
      processListObservableCall(subscriber, requestBody);
    });
  }

  @Override
  public Observable<List<DealRest>> getUserSavedDealsAsObservable() {
    return Observable.create(subscriber -> {
      // Takes no parameters. The response arrives under data.getFavoriteDeals rather than
      // data.deals, and extractDealList's fallback handles that.
      String requestBody = new GraphqlRequestBuilder()
          .addRequestBody("{  getFavoriteDeals {    id    headline    isFavoriteDeal    averageRating    isHot    image    startsOn    endsOn    discount    additionalInformation    description    daysOfAvailability    discountType    merchant    categories {      id      code      icon1      icon2      name    }    agreements {      id      code      description      icon      nameEs      descriptionEs    }    branchOffices {      name      id      latitude      longitude      address1      googlePlaceId    }    reviews {      id      commentary      rating      }    }}").build();

      processListObservableCall(subscriber, requestBody);
    });
  }

  @Override
  public Observable<List<DealRest>> searchHotDealsByTitle(final String searchTerm,
                                                          final LatLngBounds bounds,
                                                          final String[] categoryIds) {
    // Null means "all categories" and triggers a category-id fetch first. A non-null array, even
    // an empty one, is sent as given with no short-circuit.
    if (categoryIds == null) {
      return apiRestHelper.getAllCategoryIdsAsObservable().flatMap(allCategoryIds ->
          buildHotDealsSearchObservable(searchTerm, bounds, allCategoryIds));
    } else {
      return buildHotDealsSearchObservable(searchTerm, bounds, categoryIds);
    }
  }

  @Override
  public Observable<List<DealRest>> searchHotDealsByTitle(final String searchTerm,
                                                          final LatLngBounds bounds,
                                                          final String[] categoryIds,
                                                          final int limit, final int offset) {
    // Same null rule as the unpaged search, with limit and offset passed through to the builder.
    if (categoryIds == null) {
      return apiRestHelper.getAllCategoryIdsAsObservable().flatMap(allCategoryIds ->
          buildHotDealsSearchObservable(searchTerm, bounds, allCategoryIds, limit, offset));
    } else {
      return buildHotDealsSearchObservable(searchTerm, bounds, categoryIds, limit, offset);
    }
  }

  @Override
  public Observable<List<DealRest>> searchUserDealsByTitle(final String searchTerm,
                                                           final LatLngBounds bounds,
                                                           final String[] categoryIds) {
    // Non-hot search. A null categoryIds is replaced by the full list from ApiRestHelper before
    // the request is built.
    if (categoryIds == null) {
      return apiRestHelper.getAllCategoryIdsAsObservable().flatMap(allCategoryIds ->
          buildUserDealsSearchObservable(searchTerm, bounds, allCategoryIds));
    } else {
      return buildUserDealsSearchObservable(searchTerm, bounds, categoryIds);
    }
  }

  @Override
  public Observable<List<DealRest>> searchUserDealsByTitle(final String searchTerm,
                                                           final LatLngBounds bounds,
                                                           final String[] categoryIds,
                                                           final int limit, final int offset) {
    // Paged non-hot search. When categoryIds is null the request waits on the category-id fetch.
    // Otherwise it is built as soon as someone subscribes.
    if (categoryIds == null) {
      return apiRestHelper.getAllCategoryIdsAsObservable().flatMap(allCategoryIds ->
          buildUserDealsSearchObservable(searchTerm, bounds, allCategoryIds, limit, offset));
    } else {
      return buildUserDealsSearchObservable(searchTerm, bounds, categoryIds, limit, offset);
    }
  }
}
