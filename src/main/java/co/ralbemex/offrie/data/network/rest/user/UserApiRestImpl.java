/*
 * Sends user queries and mutations as GraphQL POST requests to a base URL read from the app
 * properties, wrapping each call in an Observable that does its work only when subscribed. Each
 * method fills a GraphqlRequestBuilder with arguments and query text. The four calls that return a
 * UserRest then hand the body to processObjectObservableCall, which checks connectivity, posts it,
 * extracts the named response field and maps it. The agreement and category updates instead post
 * the body directly and emit a Boolean. getApiResponse uses an anonymous POST only for user
 * creation and a logged-user POST otherwise.
 */
package co.ralbemex.offrie.data.network.rest.user;

import android.content.Context;

import timber.log.Timber;

import co.ralbemex.offrie.data.entity.mapper.UserJsonDataMapper;
import co.ralbemex.offrie.data.entity.rest.UserRest;
import co.ralbemex.offrie.data.exception.OffrieNetworkException;
import co.ralbemex.offrie.data.network.rest.ApiConnectionExecutor;
import co.ralbemex.offrie.data.network.rest.ApiConnectionBuilder;
import co.ralbemex.offrie.data.network.rest.graphql.GraphqlRequestBuilder;
import co.ralbemex.offrie.data.properties.PropertiesManager;
import co.ralbemex.offrie.utils.JsonHelper;
import co.ralbemex.offrie.utils.NetworkUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import rx.Observable;
import rx.Subscriber;

public class UserApiRestImpl implements UserApiRest {

  /**
   * Top-level key of the GraphQL response; extractObject reads the operation's object beneath it.
   */
  private static final String RESPONSE_DATA_FIELD = "data";
  /**
   * Each operation name serves two purposes: it is the key that extractObject reads under data,
   * and it is the selector getApiResponse uses, where only this one leads to an anonymous
   * connection.
   */
  private static final String RESPONSE_CREATE_MOBILE_USER_FIELD = "createMobileUser";
  private static final String RESPONSE_GET_MOBILE_USER_FIELD = "getMobileUser";
  private static final String RESPONSE_UPDATE_MOBILE_USER = "updateMobileUser";
  private static final String RESPONSE_UPDATE_MOBILE_USER_PROFILE = "updateMobileUserProfile";

  /**
   * Read once in the constructor; if the properties asset lacks the key, readProperty gives null
   * and every request is posted to that value.
   */
  private final String baseUrl;
  private final Context context;
  private final ApiConnectionBuilder apiConnectionBuilder;

  public UserApiRestImpl(Context context, ApiConnectionBuilder apiConnectionBuilder,
      PropertiesManager propertiesManager) {
    this.context = context;
    this.apiConnectionBuilder = apiConnectionBuilder;
    this.baseUrl = propertiesManager.readProperty("API_GRAPHQL_BASE_URL");
  }

  /**
   * Registers the user with uid, display name, email and photo URL, and emits the user object
   * returned under createMobileUser.
   */
  @Override public Observable<UserRest> createUser(UserRest userRest) {

    // Nothing is sent until subscription, and each subscriber triggers its own request.
    return Observable.create(subscriber -> {
      GraphqlRequestBuilder builder = new GraphqlRequestBuilder();
      // The add calls hand argument values to the builder, and the parenthesised placeholder marks
      // where the mutation's argument list sits; build() yields the final body.
      String requestBody = builder.addUserId(userRest.getUid())
          .addDisplayName(userRest.getDisplayName())
          .addEmail(userRest.getEmail())
          .addPhotoUrl(userRest.getPhotoUrl())
          .addRequestBody("mutation {"
              + "  createMobileUser "
              + "(#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) "
              + "{"
              + "    uid"
              + "    displayName"
              + "    email"
              + "    photoUrl"
              + "    birthdate"
              + "    gender"
              + "    phone"
              + "    email"
              + "    acceptsEmailNotifications"
              + "    acceptsPushNotifications"
              + "    agreements {"
              + "      id"
              + "      code"
              + "      description"
              + "      icon"
              + "      nameEs"
              + "      descriptionEs"
              + "    } "
              + " categories {"
              + "      id"
              + "      code"
              + "      icon1"
              + "      icon2"
              + "      name"
              + "    } "
              + " }"
              + "}")
          .build();

      // This field name decides both the key that is extracted and, in getApiResponse, that the
      // call goes through createPostForAnonymousUser.
      processObjectObservableCall(subscriber, requestBody, RESPONSE_CREATE_MOBILE_USER_FIELD);
    });
  }

  /**
   * Fetches one user object with its agreements and categories over a logged-user POST, reading it
   * from data.getMobileUser.
   */
  @Override public Observable<UserRest> getUserAsObservable(String uid) {

    // The uid is not sent; the query takes no parameters
    return Observable.create(subscriber -> {
      GraphqlRequestBuilder builder = new GraphqlRequestBuilder();
      String requestBody = builder.addRequestBody("{ getMobileUser "
          + "{"
          + "    uid"
          + "    displayName"
          + "    email"
          + "    photoUrl"
          + "    birthdate"
          + "    gender"
          + "    phone"
          + "    email"
          + "    acceptsEmailNotifications"
          + "    acceptsPushNotifications"
          + "    agreements {"
          + "      id"
          + "      code"
          + "      description"
          + "      icon"
          + "      nameEs"
          + "      descriptionEs"
          + "    } "
          + " categories {"
          + "      id"
          + "      code"
          + "      icon1"
          + "      icon2"
          + "      name"
          + "    }"
          + "}"
          + "}")
          .build();

      processObjectObservableCall(subscriber, requestBody, RESPONSE_GET_MOBILE_USER_FIELD);
    });
  }

  /**
   * Only the two notification preferences from userRest are placed in the request; the full user
   * returned under updateMobileUser is emitted.
   */
  @Override public Observable<UserRest> updateUser(UserRest userRest) {
    return Observable.create(subscriber -> {
      GraphqlRequestBuilder builder = new GraphqlRequestBuilder();
      String requestBody = builder.addUserAcceptsPushNotifications(userRest.getAcceptsPushNotifications())
          .addUserAcceptsEmailNotifications(userRest.getAcceptsEmailNotifications())
          .addRequestBody("mutation {"
              + "  updateMobileUser"
              + "(#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) "
              + "{"
              + "    uid"
              + "    displayName"
              + "    email"
              + "    photoUrl"
              + "    birthdate"
              + "    gender"
              + "    phone"
              + "    email"
              + "    acceptsEmailNotifications"
              + "    acceptsPushNotifications"
              + "    agreements {"
              + "      id"
              + "      code"
              + "      description"
              + "      icon"
              + "      nameEs"
              + "      descriptionEs"
              + "    } "
              + " categories {"
              + "      id"
              + "      code"
              + "      icon1"
              + "      icon2"
              + "      name"
              + "    } "
              + " }"
              + "}")
          .build();

      processObjectObservableCall(subscriber, requestBody, RESPONSE_UPDATE_MOBILE_USER);
    });
  }

  /**
   * Sends display name, birthdate, gender, phone and an image given as a Base64 string, and emits
   * the user returned under updateMobileUserProfile.
   */
  @Override public Observable<UserRest> updateUser(UserRest userRest, String base64Image) {
    return Observable.create(subscriber -> {
      GraphqlRequestBuilder builder = new GraphqlRequestBuilder();
      // Checks connectivity before any body is built; when offline, the subscriber gets
      // OffrieNetworkException followed by onCompleted, and processObjectObservableCall is never
      // reached.
      if (!NetworkUtils.isConnectedToANetwork(context)) {
        subscriber.onError(new OffrieNetworkException());
        subscriber.onCompleted();
        return;
      }
      String requestBody = builder.addDisplayName(userRest.getDisplayName())
          .addUserBirthdate(userRest.getBirthdate())
          .addUserGender(userRest.getGender())
          .addUserPhone(userRest.getPhone())
          .addUserImage(base64Image)
          .addRequestBody("mutation {"
              + " updateMobileUserProfile"
              + "(#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) "
              + "{"
              + "    uid"
              + "    displayName"
              + "    email"
              + "    photoUrl"
              + "    birthdate"
              + "    gender"
              + "    phone"
              + "    email"
              + "    acceptsEmailNotifications"
              + "    acceptsPushNotifications"
              + "    agreements {"
              + "      id"
              + "      code"
              + "      description"
              + "      icon"
              + "      nameEs"
              + "      descriptionEs"
              + "    } "
              + " categories {"
              + "      id"
              + "      code"
              + "      icon1"
              + "      icon2"
              + "      name"
              + "    } "
              + "}"
              + "}")
          .build();

      processObjectObservableCall(subscriber, requestBody, RESPONSE_UPDATE_MOBILE_USER_PROFILE);
    });
  }

  /**
   * Sends the agreement ids and emits a Boolean instead of a user; the displayName requested in
   * the query is not read.
   */
  @Override public Observable<Boolean> updateUserAgreements(String[] agreementsIds) {
    return Observable.create(subscriber -> {
      if (!NetworkUtils.isConnectedToANetwork(context)) {
        subscriber.onError(new OffrieNetworkException());
        subscriber.onCompleted();
        return;
      }
      GraphqlRequestBuilder builder = new GraphqlRequestBuilder();
      String requestBody = builder.addAgreementsIds(agreementsIds)
          .addRequestBody("mutation{"
              + "updateUserAgreements "
              + "(#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) "
              + "{displayName}"
              + "}")
          .build();
      // Posted as the logged-in user without going through processObjectObservableCall, so no
      // field extraction or mapping happens on this path.
      ApiConnectionExecutor connection = apiConnectionBuilder.createPostForLoggedUser(baseUrl, requestBody);
      String responseBody = connection.executeSyncRequest();

      // If response is unauthorized we can not send it as success
      boolean success = !responseBody.contains("Unauthorized");
      // Only the substring check decides the value: a body without the word Unauthorized yields
      // true whatever else it contains, and this path never raises onError.
      subscriber.onNext(success);
      subscriber.onCompleted();
    });
  }

  /**
   * Same flow as updateUserAgreements with category ids; the category list in the response is only
   * scanned for Unauthorized, never parsed.
   */
  @Override public Observable<Boolean> updateUserCategories(String[] categoriesIds) {
    return Observable.create(subscriber -> {
      if (!NetworkUtils.isConnectedToANetwork(context)) {
        subscriber.onError(new OffrieNetworkException());
        subscriber.onCompleted();
        return;
      }
      GraphqlRequestBuilder builder = new GraphqlRequestBuilder();
      String requestBody = builder.addCategoriesIds(categoriesIds)
          .addRequestBody("mutation {  updateUserCategories(#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {"
              + "    id"
              + "    code"
              + "    icon1"
              + "    icon2"
              + "    name"
              + "  }}")
          .build();
      ApiConnectionExecutor connection = apiConnectionBuilder.createPostForLoggedUser(baseUrl, requestBody);
      String responseBody = connection.executeSyncRequest();

      // If response is unauthorized we can not send it as success
      boolean success = !responseBody.contains("Unauthorized");
      subscriber.onNext(success);
      subscriber.onCompleted();
    });
  }

  /**
   * Shared tail for the four UserRest calls: connectivity check, POST, extraction of the field
   * named by responseClass, then mapping through UserJsonDataMapper. On success it ends with
   * onNext and onCompleted; otherwise it ends with a single onError.
   */
  private void processObjectObservableCall(Subscriber<? super UserRest> subscriber,
      String requestBody, String responseClass) {
    if (!NetworkUtils.isConnectedToANetwork(context)) {
      subscriber.onError(new OffrieNetworkException());
      return;
    }
    String jsonResponse = getApiResponse(requestBody, responseClass);
    // A null body, or one containing Unauthorized anywhere, goes to the else branch and is
    // reported as a plain Exception with no message.
    if (jsonResponse != null && !jsonResponse.contains("Unauthorized")) {
      try {
        // For example, {"data":{"getMobileUser":{"uid":"u1"}}} with label getMobileUser yields the
        // string {"uid":"u1"}, which the mapper turns into a UserRest.
        String jsonResponseExtracted = extractObject(jsonResponse, responseClass);
        UserRest userRest = UserJsonDataMapper.transformToEntity(jsonResponseExtracted);
        subscriber.onNext(userRest);
        subscriber.onCompleted();
      } catch (Exception exception) {
        Timber.e(exception.toString());
        subscriber.onError(exception);
      }
    } else {
      subscriber.onError(new Exception());
    }
  }

  /**
   * Extract the JsonObject which corresponds to the field that is passed as parameter from the
   * jsonResponse param.
   */
  private String extractObject(String jsonResponse, String label) throws OffrieNetworkException {
    String object;
    try {
      // A malformed body surfaces as JsonSyntaxException and is rethrown below as
      // OffrieNetworkException.
      JsonObject responseJsonObject = JsonHelper.fromJson(jsonResponse, JsonObject.class);
      // Gson's getAsJsonObject(name) returns null for a missing key, so a missing data or label
      // member ends in a NullPointerException on the next call. A member that is present as JSON
      // null fails the cast instead.
      object = responseJsonObject.getAsJsonObject()
          .getAsJsonObject(RESPONSE_DATA_FIELD)
          .getAsJsonObject(label)
          .toString();
    } catch (NullPointerException | JsonSyntaxException e) {
      Timber.e(e.toString());
      throw new OffrieNetworkException();
    } catch (ClassCastException e) {
      // For input such as {"data":{"getMobileUser":null}} the method returns null, and that null
      // is passed on to UserJsonDataMapper.
      object = null;
    }

    return object;
  }

  private String getApiResponse(String requestBody, String responseClass) {
    ApiConnectionExecutor connection;
    // Only createMobileUser uses the anonymous POST; any other name falls back to the logged-user
    // POST.
    if (responseClass.equals(RESPONSE_CREATE_MOBILE_USER_FIELD)) {
      connection = apiConnectionBuilder.createPostForAnonymousUser(baseUrl, requestBody);
    } else {
      connection = apiConnectionBuilder.createPostForLoggedUser(baseUrl, requestBody);
    }

    return connection.executeSyncRequest();
  }
}
