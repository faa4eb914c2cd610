/*
 * Sends usage events about deals and branch offices to the REST events endpoint as POST requests
 * for the logged-in user. The endpoint URL is built once in the constructor from the
 * API_REST_BASE_URL property. Each log method wraps one synchronous request in a deferred
 * Observable that emits a single null and completes on success, or fails with
 * OffrieNetworkException when the response is not successful. Branch office visit and visit intent
 * events carry a branch office id, and the other three carry only a deal id.
 */
package co.ralbemex.offrie.data.network.rest.events;

import co.ralbemex.offrie.data.exception.OffrieNetworkException;
import co.ralbemex.offrie.data.network.RestRequestBuilder;
import co.ralbemex.offrie.data.network.rest.ApiConnectionBuilder;
import co.ralbemex.offrie.data.properties.PropertiesManager;

import okhttp3.HttpUrl;

import rx.Observable;

public class EventsApiRestImpl {

    private static final String EVENT_PATH = "events";
    private final RestRequestBuilder restRequestBuilder = RestRequestBuilder.newInstance();

    private final ApiConnectionBuilder apiConnectionBuilder;

    private String restBaseUrl;
    private String eventUrl;

    /**
     * Reads the property and builds the URL here, so a base URL that cannot be parsed fails at
     * construction rather than on the first event.
     */
    EventsApiRestImpl(final ApiConnectionBuilder apiConnectionBuilder, final PropertiesManager propertiesManager) {

        this.apiConnectionBuilder = apiConnectionBuilder;
        this.buildRestUrls(propertiesManager);
    }

    private void buildRestUrls(final PropertiesManager propertiesManager) {
        this.restBaseUrl = propertiesManager.readProperty("API_REST_BASE_URL");
        this.eventUrl = buildUrl(EVENT_PATH);
    }

    /**
     * Appends each argument as one encoded path segment to the base URL, so a base whose path is
     * /api plus "events" gives a path of /api/events. HttpUrl.parse returns null for a string that
     * is not an http or https URL, and newBuilder then throws a NullPointerException.
     */
    private String buildUrl(String... paths) {
        final HttpUrl.Builder builder = HttpUrl.parse(this.restBaseUrl).newBuilder();
        for (final String path : paths) {
            builder.addPathSegment(path);
        }
        final HttpUrl httpUrl = builder.build();
        return httpUrl.toString();
    }

    public Observable<Void> logBranchOfficeVisitEvent(int branchOfficeId, int dealId) {
        // fromCallable sends nothing until subscription and repeats the POST for every subscriber;
        // the null return is the single item a Void Observable emits before it completes.
        return Observable.fromCallable(() -> {
            if (!this.apiConnectionBuilder.createPostForLoggedUser(this.eventUrl, this.restRequestBuilder.createEvent(Event.EventType.BRANCH_OFFICE_VISIT, branchOfficeId, dealId)).getResponseFromSyncRequestExecution().isSuccessful()) {
                throw new OffrieNetworkException();
            }
            return null;
        });
    }

    public Observable<Void> logDealViewEvent(int dealId) {
        return Observable.fromCallable(() -> {
            if (!this.apiConnectionBuilder.createPostForLoggedUser(this.eventUrl, this.restRequestBuilder.createEvent(Event.EventType.DEAL_VIEW, dealId)).getResponseFromSyncRequestExecution().isSuccessful()) {
                throw new OffrieNetworkException();
            }
            return null;
        });
    }

    public Observable<Void> logFavoriteDealEvent(int dealId) {
        return Observable.fromCallable(() -> {
            if (!this.apiConnectionBuilder.createPostForLoggedUser(this.eventUrl, this.restRequestBuilder.createEvent(Event.EventType.DEAL_FAVORITE, dealId)).getResponseFromSyncRequestExecution().isSuccessful()) {
                throw new OffrieNetworkException();
            }
            return null;
        });
    }

    public Observable<Void> logShareDealEvent(int dealId) {
        return Observable.fromCallable(() -> {
            if (!this.apiConnectionBuilder.createPostForLoggedUser(this.eventUrl, this.restRequestBuilder.createEvent(Event.EventType.DEAL_SHARE, dealId)).getResponseFromSyncRequestExecution().isSuccessful()) {
                throw new OffrieNetworkException();
            }
            return null;
        });
    }

    public Observable<Void> logVisitIntentEvent(int branchOfficeId, int dealId) {
        return Observable.fromCallable(() -> {
            if (!this.apiConnectionBuilder.createPostForLoggedUser(this.eventUrl, this.restRequestBuilder.createEvent(Event.EventType.VISIT_INTENT, branchOfficeId, dealId)).getResponseFromSyncRequestExecution().isSuccessful()) {
                throw new OffrieNetworkException();
            }
            return null;
        });
    }

}
