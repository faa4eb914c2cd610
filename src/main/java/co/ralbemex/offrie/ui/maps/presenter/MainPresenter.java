/*
 * Presenter for the main map view: it connects injected repositories, use cases and listeners to a
 * weakly held view, mostly by turning RxJava streams into view calls on the main thread.
 * setUpLocation runs the GPS settings check in the background. Each location update first goes to
 * any one-shot subscriber from getNextLocationAsObservable, then to LocationDefaultSubscriber.
 * That subscriber runs the availability check once, updates the view and passes the location to
 * the translation use case. The bounds methods choose between radius-based bounds and the map
 * camera bounds. The view may disappear at any time, so callbacks check view.get() before using
 * it.
 */
package co.ralbemex.offrie.ui.maps.presenter;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.data.repository.datasource.app_configuration.AppConfigurationDataStore;
import co.ralbemex.offrie.data.sharedpreferences.ObjectSharedPreferencesStore;
import co.ralbemex.offrie.domain.interactor.AvailableLocationChecker;
import co.ralbemex.offrie.domain.interactor.DefaultSubscriber;
import co.ralbemex.offrie.domain.interactor.RelevantUserTranslationsUseCase;
import co.ralbemex.offrie.domain.model.Category;
import co.ralbemex.offrie.domain.repository.AgreementRepository;
import co.ralbemex.offrie.domain.repository.CategoryRepository;
import co.ralbemex.offrie.domain.repository.CityRepository;
import co.ralbemex.offrie.domain.repository.UserRepository;
import co.ralbemex.offrie.managers.LocationApiManager;
import co.ralbemex.offrie.services.internetstatus.InternetStatusListener;
import co.ralbemex.offrie.services.notificationsbylocation.LocationFencesRegisteringService;
import co.ralbemex.offrie.ui.MainViewContract;
import co.ralbemex.offrie.ui.maps.view.OffrieMapFragment;
import co.ralbemex.offrie.utils.Constants;
import co.ralbemex.offrie.utils.GeoUtils;
import co.ralbemex.offrie.utils.MapUtils;
import co.ralbemex.offrie.utils.NetworkUtils;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.Subscriber;

public class MainPresenter implements MainViewContract.Presenter {

    /**
     * These fields are left package-private and unassigned because injection in setUpInjection
     * fills them.
     */
    ObjectSharedPreferencesStore objectSharedPreferencesStore;
    InternetStatusListener internetStatusListener;
    LocationApiManager locationRepository;
    UserRepository userRepository;
    AgreementRepository agreementRepository;
    RelevantUserTranslationsUseCase relevantUserTranslationsUseCase;
    AnalyticsLogger analyticsLogger;
    CategoryRepository categoryRepository;
    MapPinsFetcher mapPinsFetcher;
    CityRepository cityRepository;

    AppConfigurationDataStore appConfigurationDataStore;

    AvailableLocationChecker availableLocationChecker;

    private final GPSTurnOnPrompter gpsTurnOnPrompter;

    /**
     * A weak reference, so the presenter does not keep the view alive; setView replaces it.
     */
    private WeakReference<MainViewContract.View> view;

    /**
     * Holds at most one waiting subscriber; each new subscription overwrites the earlier one.
     */
    private Subscriber<? super Location> nextLocationSubscriber;

    private InternetStatusSubscriber internetStatusSubscriber;

    private RelevantTranslationSubscriber relevantTranslationSubscriber;

    /**
     * Makes the availability check run at most once until onDestroy clears it.
     */
    private boolean availableLocationsAlreadyChecked;

    public MainPresenter(MainViewContract.View view,
                         GoogleApiClient googleApiClient,
                         LocationRequest locationRequest) {
        // Must be assigned before setUpInjection, which reaches the application context through
        // this view.
        this.view = new WeakReference<>(view);
        setUpInjection();
        gpsTurnOnPrompter = new GPSTurnOnPrompter(
                view,
                googleApiClient,
                locationRequest);
        availableLocationsAlreadyChecked = false;
    }

    private void setUpInjection() {
        ((OffrieApplication) view.get().getActivityContext().getApplicationContext())
                .getApplicationComponent().inject(this);
    }

    @Override
    public void checkIfLocationIsAvailableOnApp() {
        if (availableLocationsAlreadyChecked) return;
        // The flag is set before execute, so location updates arriving while the first check runs
        // do not start a second one.
        availableLocationsAlreadyChecked = true;
        availableLocationChecker.execute(new AvailableLocationCheckerSubscriber(), Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public void clearLocalUserData() {
        userRepository.clearLocalUser();
        agreementRepository.resetAgreements();
    }


    @Override
    public LatLng fetchLastUserLocation() {
        return locationRepository.getLastUserLocation();
    }

    @Override
    public void generateLocationsToNotifyFences() {
        if (view.get() == null) {
            return;
        }
        // The service registers the notifications-by-location fences when they are outdated.
        Context context = view.get().getActivityContext();
        // Starts the service on every call; the service itself decides whether the fences need
        // refreshing.
        context.startService(new Intent(context, LocationFencesRegisteringService.class));
    }

    @Override
    public LatLngBounds getBoundsForSearch(OffrieMapFragment currentFragment) {
        // A null fragment falls back to the last stored user location; otherwise the visible map
        // center is used.
        LatLng userLocation = (currentFragment == null) ?
                fetchLastUserLocation() :
                currentFragment.getMapCenter();
        return getBoundsForSearch(currentFragment, userLocation);
    }

    @Override
    public LatLngBounds getBoundsForSearch(OffrieMapFragment currentFragment, LatLng userLocation) {

        LatLngBounds radiusBounds = MapUtils.buildBoundsFromRadius(userLocation, 10000.0);
        // With a null fragment these are radius bounds around the last stored location, not around
        // userLocation.
        LatLngBounds currentCameraBounds = getDealsLoadBounds(currentFragment);

        if (currentCameraBounds == null) {
            return radiusBounds;
        }

        // Returns the wider of the two, and a tie goes to the camera bounds; zooming out past the
        // radius therefore makes the camera bounds win.
        if (GeoUtils.calculateBoundsWidth(radiusBounds) >
                GeoUtils.calculateBoundsWidth(currentCameraBounds)) {
            return radiusBounds;
        }
        return currentCameraBounds;
    }

    @Override
    public LatLngBounds getDealsLoadBounds(OffrieMapFragment currentFragment) {
        LatLng userLocation = fetchLastUserLocation();
        return getDealsLoadBounds(currentFragment, userLocation);
    }

    @Override
    public LatLngBounds getDealsLoadBounds(OffrieMapFragment fragment, LatLng userLocation) {
        if (fragment != null) {
            return fragment.getCurrentCameraBounds();
        }
        return MapUtils.buildBoundsFromRadius(userLocation, 10000.0);
    }

    @Override
    public NetworkUtils.Status getLastInternetConnectionStatus() {
        return internetStatusListener.getLastStatus();
    }

    @Override
    public Observable<Location> getNextLocationAsObservable() {
        return Observable.create(new Observable.OnSubscribe<Location>() {
            @Override
            public void call(Subscriber<? super Location> subscriber) {
                // Only stores the subscriber; the value arrives with the next location update,
                // through RxNextLocation.
                nextLocationSubscriber = subscriber;
            }
        });
    }

    @Override
    public String getUserCountryCode() {

        try {
            Context context = view.get().getActivityContext();
            LatLng latlng = locationRepository.getLastUserLocation();
            // getFromLocation is a blocking lookup. No address, or an IOException, ends in the
            // empty string below.
            Geocoder gcd = new Geocoder(context, Locale.getDefault());
            List<Address> addresses = gcd.getFromLocation(latlng.latitude, latlng.longitude, 1);

            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0).getCountryCode();
            }
        } catch (IOException ex) {
            timber.log.Timber.i(ex, "Error getting user country");
        }
        return "";
    }

    @Override
    public boolean isDefaultLocation(LatLng latLng) {
        // Null counts as default; otherwise both coordinates must equal this one fixed pair
        // exactly, so a point that is even slightly off is not default.
        return latLng == null ||
                (latLng.latitude == 4.674261569976807 &&
                        latLng.longitude == -74.05652618408203);
    }

    @Override
    public void logAnalyticsEvent(String category, String action, String label, String value) {
        analyticsLogger.logAnalyticsEvent(category, action, label, value);
    }

    @Override
    public void logCurrentScreenOnAnalytics(String screenName) {
        analyticsLogger.logActiveScreen(screenName);
    }

    @Override
    public void onDestroy() {
        // Cleared so that the next lifecycle of this presenter checks availability again.
        availableLocationsAlreadyChecked = false;
    }

    @Override
    public void onStart() {
        // A fresh subscriber on each start, which onStop later completes.
        relevantTranslationSubscriber = new RelevantTranslationSubscriber();
        relevantUserTranslationsUseCase.execute(relevantTranslationSubscriber, Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public void onStop() {
        if (relevantTranslationSubscriber != null) {
            relevantTranslationSubscriber.onCompleted();
        }
    }

    @Override
    public void prefetchMapPinIcons() {
        // There is no observeOn, so MapPinsFetcherSubscriber runs on an io thread.
        categoryRepository.getCategoriesAsObservable()
                .subscribeOn(Schedulers.io())
                .subscribe(new MapPinsFetcherSubscriber());
    }

    @Override
    public void setUpLocation() {
        // Runs the settings check off the main thread; its outcome reaches the view later, through
        // the prompter's callback.
        new PromptForGpsTurnOnAsyncTask(gpsTurnOnPrompter).execute();
    }

    @Override
    public void setView(MainViewContract.View view) {
        this.view = new WeakReference<>(view);
        if (gpsTurnOnPrompter != null) {
            // Keeps the prompter's view in step with this presenter's view.
            gpsTurnOnPrompter.setView(view);
        }
    }

    @Override
    public void showTourIfNecessary() {
        // Errors are swallowed, and the tour is shown only when the user has no categories and the
        // view is still alive.
        categoryRepository.userHasCategories()
                .subscribeOn(Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<Boolean>() {

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean hasCategories) {
                        if (view != null && view.get() != null &&
                                !hasCategories) {
                            view.get().showTourPreferences();
                        }
                    }
                });
    }

    @Override
    public void startListeningForInternetState() {
        internetStatusSubscriber = new InternetStatusSubscriber();
        internetStatusListener.startListeningForUpdates()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(internetStatusSubscriber);
    }

    @Override
    public void startLocationUpdates() {
        // The intervals are set before re-initializing and subscribing. Each call adds a new
        // subscription to the location stream.
        locationRepository.setLocationRequestIntervalMillis(Constants.LOCATION_UPDATES_INTERVAL_IN_MS);
        locationRepository.setLocationRequestFastestIntervalMillis(Constants.LOCATION_UPDATES_FAST_INTERVAL_IN_MS);
        locationRepository.retryLocationUpdatesInitialization();
        locationRepository.getLocationUpdates()
                .subscribeOn(Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new RxNextLocation())
                .subscribe(new LocationDefaultSubscriber());
    }

    @Override
    public void stopListeningForInternetState() {
        internetStatusListener.stopListeningForUpdates();
        // Must come after startListeningForInternetState, which is where this subscriber is
        // created.
        internetStatusSubscriber.onCompleted();
    }

    @Override
    public void stopLocationUpdates() {
        locationRepository.stopLocationUpdates();
        // Runs after updates have stopped, so the location stored is the last one received.
        locationRepository.storeLastUserLocation();
    }

    /**
     * Task used to prompt for GPS setting ON without blocking the UI.
     */
    private static class PromptForGpsTurnOnAsyncTask extends AsyncTask<Void, Void, Void> {

        private GPSTurnOnPrompter mGpsTurnOnPrompter;

        public PromptForGpsTurnOnAsyncTask(GPSTurnOnPrompter gpsTurnOnPrompter) {
            mGpsTurnOnPrompter = gpsTurnOnPrompter;
        }

        @Override
        protected Void doInBackground(Void... params) {
            mGpsTurnOnPrompter.promptForGPSTurnOn();
            return null;
        }
    }

    private class RxNextLocation implements Action1<Location> {
        @Override
        public void call(Location location) {
            // Delivers one location, completes and clears the subscriber, so each subscription to
            // getNextLocationAsObservable yields exactly one value.
            if (nextLocationSubscriber != null) {
                nextLocationSubscriber.onNext(location);
                nextLocationSubscriber.onCompleted();
                nextLocationSubscriber = null;
            }
        }
    }

    private class InternetStatusSubscriber extends DefaultSubscriber<NetworkUtils.Status> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(NetworkUtils.Status status) {
            super.onNext(status);
            if (view != null && view.get() == null) {
            }
        }
    }

    private class LocationDefaultSubscriber extends DefaultSubscriber<Location> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(Location location) {
            super.onNext(location);
            if (location != null && view != null && view.get() != null) {
                // The first update that reaches a live view triggers the one-time availability
                // check.
                checkIfLocationIsAvailableOnApp();
                timber.log.Timber.v("New location: %s", location.toString());
                LatLng locLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                view.get().locationUpdated(locLatLng);
                // Passes the location to the translation use case, whose results reach
                // RelevantTranslationSubscriber.
                relevantUserTranslationsUseCase.setLocation(location);
            }
        }
    }

    private class RelevantTranslationSubscriber extends DefaultSubscriber<Location> {
        @Override
        public void onNext(Location location) {
            super.onNext(location);
            if (view != null && view.get() != null && location != null) {
                view.get().relevantUserTranslationDetected(location);
            }
        }
    }
    private class MapPinsFetcherSubscriber extends DefaultSubscriber<List<Category>> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            timber.log.Timber.e("Error pre-fetching map pins");
            timber.log.Timber.i(e);
        }

        @Override
        public void onNext(List<Category> categories) {
            super.onNext(categories);
            // The first list is treated as final, and pins are fetched once for each prefetch call
            // while the view is alive.
            onCompleted();
            if (view != null && view.get() != null) {
                mapPinsFetcher.fetch(categories, view.get().getActivityContext());
            }
        }
    }

    private class AvailableLocationCheckerSubscriber extends DefaultSubscriber<Boolean> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            timber.log.Timber.v(e);
        }

        @Override
        public void onNext(Boolean isAvailable) {
            super.onNext(isAvailable);
            // The first answer is treated as final; the alert is shown only when the location is
            // unavailable and the view is still alive.
            onCompleted();
            if (!isAvailable &&
                    view != null && view.get() != null) {
                view.get().showAlertForNonAvailableLocationOnApp();
            }
        }
    }
}
