/*
 * Fetches the category list from a GraphQL endpoint and emits it as a single list through an
 * RxJava 1 Observable. On subscription, the code checks connectivity, posts an anonymous query for
 * category fields, and extracts the data.categories JSON array as text. It then hands that text to
 * CategoryJsonDataMapper. Every failure reaches the subscriber as OffrieNetworkException through
 * onError.
 */
package co.ralbemex.offrie.data.network.rest.categories;

import android.content.Context;

import timber.log.Timber;

import co.ralbemex.offrie.data.entity.mapper.CategoryJsonDataMapper;
import co.ralbemex.offrie.data.entity.rest.CategoryRest;
import co.ralbemex.offrie.data.exception.OffrieNetworkException;
import co.ralbemex.offrie.data.network.rest.ApiConnectionBuilder;
import co.ralbemex.offrie.data.network.rest.graphql.GraphqlRequestBuilder;
import co.ralbemex.offrie.data.properties.PropertiesManager;
import co.ralbemex.offrie.utils.JsonHelper;
import co.ralbemex.offrie.utils.NetworkUtils;

import com.google.gson.JsonSyntaxException;
import com.google.gson.JsonElement;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class CategoryApiRestImpl implements CategoryApiRest {

  /**
   * Keys of the GraphQL response envelope, read in this order, so a body shaped like
   * {"data":{"categories":[...]}} yields the inner array.
   */
  private static final String RESPONSE_DATA_FIELD = "data";
  private static final String RESPONSE_CATEGORY_FIELD = "categories";

  private final Context context;
  private final ApiConnectionBuilder apiConnectionBuilder;
  private String baseUrl;

  public CategoryApiRestImpl(Context context, ApiConnectionBuilder apiConnectionBuilder,
      PropertiesManager propertiesManager) {
    this.context = context;
    this.apiConnectionBuilder = apiConnectionBuilder;
    // The endpoint is resolved once at construction, so a change to the property later does not
    // affect an existing instance.
    baseUrl = propertiesManager.readProperty("API_GRAPHQL_BASE_URL");
  }

  @Override
  public Observable<List<CategoryRest>> getCategoriesAsObservable() {
    // Observable.create defers the work until subscription and repeats it for every subscriber, so
    // each subscription sends its own request on the subscribing thread.
    return Observable.create(new Observable.OnSubscribe<List<CategoryRest>>() {

      @Override
      public void call(Subscriber<? super List<CategoryRest>> subscriber) {
        // Failing fast here avoids a blocking request when no network is available; the early
        // return keeps onError the only terminal event.
        if (!NetworkUtils.isConnectedToANetwork(context)) {
          subscriber.onError(new OffrieNetworkException());
          return;
        }

        // Sent without user credentials and executed synchronously, so this call blocks the
        // subscribing thread until the server answers; the query selects id, code, both icons and
        // name.
        String response =
            apiConnectionBuilder.createPostForAnonymousUser(baseUrl, new GraphqlRequestBuilder()
                .addRequestBody("{categories{id code icon1 icon2 name}}").build()).executeSyncRequest();
        // A null body is treated like a network failure, so a subscriber sees either a list
        // followed by completion or exactly one error.
        if (response == null) {
          subscriber.onError(new OffrieNetworkException());
        } else {
          emitObjectFromApiResponse(subscriber, response);
        }
      }
    });
  }

  private void emitObjectFromApiResponse(Subscriber<? super List<CategoryRest>> subscriber,
      String response) {
    try {
      // onCompleted is reached only if extraction and mapping both succeed without throwing.
      subscriber.onNext(
          CategoryJsonDataMapper.transformListToEntity(extractAgreementObject(response)));
      subscriber.onCompleted();
    } catch (OffrieNetworkException e) {
      subscriber.onError(e);
    }
  }

  /**
   * Returns the raw JSON text of the categories array. Example: {"data":{"categories":[{"id":1}]}}
   * yields [{"id":1}].
   */
  private String extractAgreementObject(String response) throws OffrieNetworkException {
    String agreementObject;
    try {
      JsonElement elementRoot = JsonHelper.fromJson(response, JsonElement.class);
      agreementObject = elementRoot.getAsJsonObject().getAsJsonObject(RESPONSE_DATA_FIELD).get(RESPONSE_CATEGORY_FIELD).toString();
    } catch (NullPointerException | JsonSyntaxException | IllegalStateException e) {
      Timber.d(e.toString());
      throw new OffrieNetworkException();
    }
    return agreementObject;
  }
}
