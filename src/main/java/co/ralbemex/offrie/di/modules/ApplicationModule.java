/*
 * Maps each abstract type the app asks for to a concrete source. Most methods return their
 * parameter unchanged, so the concrete class named in the parameter decides which implementation
 * backs the interface. Swapping an implementation means changing only that parameter type. A few
 * methods build values instead: the application as Context, the default Realm, a listener on a new
 * Handler, the application's JobManager, the preferences file, and the typed store wrapping it.
 * Some feed each other: SharedPreferences feeds SharedPreferencesStore, which in turn feeds
 * LastLocationDataStore.
 */
package co.ralbemex.offrie.di.modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.analytics.googleanalytics.GaLogger;
import co.ralbemex.offrie.authentication.AuthenticationManager;
import co.ralbemex.offrie.authentication.FirebaseAuthenticationManager;
import co.ralbemex.offrie.awareness.fence.repository.OffrieFenceRepository;
import co.ralbemex.offrie.awareness.fence.repository.OffrieFenceRepositoryImpl;
import co.ralbemex.offrie.data.images.ImageLoader;
import co.ralbemex.offrie.data.images.MapPinLoader;
import co.ralbemex.offrie.data.images.PicassoImageLoader;
import co.ralbemex.offrie.data.images.PicassoMapPinLoader;
import co.ralbemex.offrie.data.network.rest.agreements.AgreementApiRest;
import co.ralbemex.offrie.data.network.rest.agreements.AgreementApiRestImpl;
import co.ralbemex.offrie.data.network.rest.awareness.FenceApiRest;
import co.ralbemex.offrie.data.network.rest.awareness.FenceApiRestImpl;
import co.ralbemex.offrie.data.network.rest.branchoffices.BranchOfficeApiRest;
import co.ralbemex.offrie.data.network.rest.branchoffices.BranchOfficeApiRestImpl;
import co.ralbemex.offrie.data.network.rest.categories.CategoryApiRest;
import co.ralbemex.offrie.data.network.rest.categories.CategoryApiRestImpl;
import co.ralbemex.offrie.data.network.rest.deals.DealApiRest;
import co.ralbemex.offrie.data.network.rest.deals.DealApiRestImpl;
import co.ralbemex.offrie.data.network.rest.device.DeviceApiRest;
import co.ralbemex.offrie.data.network.rest.device.DeviceApiRestImpl;
import co.ralbemex.offrie.data.network.rest.merchants.MerchantApiRest;
import co.ralbemex.offrie.data.network.rest.merchants.MerchantApiRestImpl;
import co.ralbemex.offrie.data.network.rest.user.UserApiRest;
import co.ralbemex.offrie.data.network.rest.user.UserApiRestImpl;
import co.ralbemex.offrie.data.repository.OffrieAgreementRepository;
import co.ralbemex.offrie.data.repository.OffrieBranchRepository;
import co.ralbemex.offrie.data.repository.OffrieCategoryRepository;
import co.ralbemex.offrie.data.repository.OffrieCityRepository;
import co.ralbemex.offrie.data.repository.OffrieDealRepository;
import co.ralbemex.offrie.data.repository.OffrieEventRepository;
import co.ralbemex.offrie.data.repository.OffrieLocationRepository;
import co.ralbemex.offrie.data.repository.OffrieLocationToNotifyRepository;
import co.ralbemex.offrie.data.repository.OffrieMerchantRepository;
import co.ralbemex.offrie.data.repository.OffrieUserRepository;
import co.ralbemex.offrie.data.repository.datasource.app_configuration.AppConfigurationDataStore;
import co.ralbemex.offrie.data.repository.datasource.app_configuration.AppConfigurationDataStoreImpl;
import co.ralbemex.offrie.data.repository.datasource.awareness.FenceDataStore;
import co.ralbemex.offrie.data.repository.datasource.awareness.FenceRestDataStore;
import co.ralbemex.offrie.data.repository.datasource.city.CityCloudDataStore;
import co.ralbemex.offrie.data.repository.datasource.city.CityDataStore;
import co.ralbemex.offrie.data.repository.datasource.location.LastLocationDataStore;
import co.ralbemex.offrie.data.sharedpreferences.ObjectSharedPreferencesStore;
import co.ralbemex.offrie.data.sharedpreferences.OffrieObjectSharedPreferencesStore;
import co.ralbemex.offrie.data.sharedpreferences.OffrieSharedPreferencesStore;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;
import co.ralbemex.offrie.domain.model.Agreement;
import co.ralbemex.offrie.domain.model.Category;
import co.ralbemex.offrie.domain.model.Merchant;
import co.ralbemex.offrie.domain.repository.AgreementRepository;
import co.ralbemex.offrie.domain.repository.BranchOfficeRepository;
import co.ralbemex.offrie.domain.repository.CategoryRepository;
import co.ralbemex.offrie.domain.repository.CityRepository;
import co.ralbemex.offrie.domain.repository.DealRepository;
import co.ralbemex.offrie.domain.repository.EventRepository;
import co.ralbemex.offrie.domain.repository.LocationRepository;
import co.ralbemex.offrie.domain.repository.LocationToNotifyRepository;
import co.ralbemex.offrie.domain.repository.MerchantRepository;
import co.ralbemex.offrie.domain.repository.UserRepository;
import co.ralbemex.offrie.managers.LocationApiManager;
import co.ralbemex.offrie.managers.impl.GoogleLocationApiManager;
import co.ralbemex.offrie.services.internetstatus.InternetStatusListener;
import co.ralbemex.offrie.ui.dealdetail.DealDetailContract;
import co.ralbemex.offrie.ui.dealdetail.presenter.DealDetailPresenter;
import co.ralbemex.offrie.ui.home.HomeContract;
import co.ralbemex.offrie.ui.home.presenter.HomePresenter;
import co.ralbemex.offrie.ui.listmode.ListModeContract;
import co.ralbemex.offrie.ui.listmode.presenter.ListModePresenter;
import co.ralbemex.offrie.ui.maps.MapContract;
import co.ralbemex.offrie.ui.maps.MultipleDealsListContract;
import co.ralbemex.offrie.ui.maps.presenter.MapPresenter;
import co.ralbemex.offrie.ui.maps.presenter.MultipleDealsListPresenter;
import co.ralbemex.offrie.ui.officelist.OfficeListContract;
import co.ralbemex.offrie.ui.officelist.presenter.OfficeListPresenter;
import co.ralbemex.offrie.ui.preferences.contract.PreferencesContract;
import co.ralbemex.offrie.ui.preferences.presenter.AgreementsPreferencesPresenter;
import co.ralbemex.offrie.ui.preferences.presenter.CategoriesPreferencesPresenter;
import co.ralbemex.offrie.ui.preferences.presenter.MerchantPreferencesPresenter;
import co.ralbemex.offrie.ui.profile.ProfileContract;
import co.ralbemex.offrie.ui.profile.presenter.ProfilePresenter;

import com.birbit.android.jobqueue.JobManager;

import io.realm.Realm;

/**
 * Module to provide application-wide dependencies.
 */
public class ApplicationModule {

  /**
   * The running application; it serves as the Context and is the source of the JobManager.
   */
  private final OffrieApplication application;

  public ApplicationModule(OffrieApplication application) {
    this.application = application;
  }

  /**
   * Returns the Application object itself, so this Context lives as long as the process, not as
   * long as any activity.
   */
  Context provideApplicationContext() {
    return application;
  }

  /**
   * Each call increments Realm's reference count for the calling thread, and the receiver must
   * close the instance on that thread. A default configuration must already be set, or this call
   * throws.
   */
  Realm provideRealm() {
    return Realm.getDefaultInstance();
  }

  /**
   * Pass-through: analytics calls resolve to GaLogger.
   */
  AnalyticsLogger provideAnalyticsLogger(GaLogger gaLogger){
    return gaLogger;
  }

  AppConfigurationDataStore provideAppConfigurationDataStore(AppConfigurationDataStoreImpl appConfigurationDataStore){
    return appConfigurationDataStore;
  }

  /**
   * REST clients and repositories follow this pattern, each interface mapped to its Impl or
   * Offrie-prefixed class.
   */
  BranchOfficeApiRest provideBranchOfficeApiRest(BranchOfficeApiRestImpl branchOfficeApiRest) {
    return branchOfficeApiRest;
  }

  BranchOfficeRepository provideBranchRepository(OffrieBranchRepository branchRepository) {
    return branchRepository;
  }

  CategoryApiRest provideCategoryApiRest(CategoryApiRestImpl categoryApiRest) {
    return categoryApiRest;
  }

  CategoryRepository provideCategoryRepository(OffrieCategoryRepository categoryRepository) {
    return categoryRepository;
  }

  /**
   * CityCloudDataStore backs CityDataStore; no other city store is offered here.
   */
  CityDataStore provideCityDataStore(CityCloudDataStore cityCloudDataStore) {
    return cityCloudDataStore;
  }

  CityRepository provideCityRepository(OffrieCityRepository cityRepository) {
    return cityRepository;
  }

  DealApiRest provideDealApiRest(DealApiRestImpl dealApiRest) {
    return dealApiRest;
  }

  DealRepository provideDealRepository(OffrieDealRepository dealRepository) {
    return dealRepository;
  }

  AgreementApiRest provideAgreementApiRest(AgreementApiRestImpl agreementApiRest) {
    return agreementApiRest;
  }

  /**
   * Contract presenters are bound the same way as repositories: callers of the contract type get
   * the parameter's concrete presenter.
   */
  DealDetailContract.Presenter provideDealDetailPresenter(DealDetailPresenter dealDetailPresenter){
    return dealDetailPresenter;
  }

  MapContract.Presenter provideDealsInMapPresenter(MapPresenter dealsInMapPresenter){
    return dealsInMapPresenter;
  }

  DeviceApiRest provideDeviceApiRest(DeviceApiRestImpl deviceApiRest) {
    return deviceApiRest;
  }

  EventRepository provideEventRepository(OffrieEventRepository eventRepository){
    return eventRepository;
  }

  /**
   * Fence bindings: the REST client goes to FenceApiRestImpl and the data store to
   * FenceRestDataStore.
   */
  FenceApiRest provideFenceApiRest(FenceApiRestImpl fenceApiRest) {
    return fenceApiRest;
  }

  FenceDataStore provideFenceRestDataStore(FenceRestDataStore fenceRestDataStore) {
    return fenceRestDataStore;
  }

  HomeContract.Presenter provideHomePresenter(HomePresenter homePresenter){
    return homePresenter;
  }

  /**
   * new Handler() binds to the Looper of the calling thread and throws if that thread has none, so
   * this must run on a thread with a Looper, such as the main thread. Each call builds a separate
   * listener.
   */
  InternetStatusListener provideInternetStatusListener(Context context){
    return new InternetStatusListener(new Handler(), context);
  }

  /**
   * Delegates to the application, so how the JobManager is created and how long it lives are
   * decided there, not here.
   */
  JobManager provideJobManager(){
    return application.getJobManager();
  }

  /**
   * Built here rather than passed through; it wraps the typed preferences store, so last-location
   * values live in the same preferences file.
   */
  LastLocationDataStore provideLastLocationDataStore(SharedPreferencesStore sharedPreferencesStore) {
    return new LastLocationDataStore(sharedPreferencesStore);
  }

  LocationApiManager provideLocationApiManager(GoogleLocationApiManager googleLocationApiManager) {
    return googleLocationApiManager;
  }

  /**
   * Location has two repositories, one for locations and one for locations to notify, each with
   * its own implementation.
   */
  LocationToNotifyRepository provideLocationToNotifyRepository(OffrieLocationToNotifyRepository offrieLocationToNotifyRepository) {
    return offrieLocationToNotifyRepository;
  }

  LocationRepository provideLocationRepository(OffrieLocationRepository locationRepository) {
    return locationRepository;
  }

  /**
   * Both image bindings resolve to Picasso-based loaders: this one for map pins, the one below for
   * general images.
   */
  MapPinLoader provideMapPinLoader(PicassoMapPinLoader picassoMapPinLoader){
    return picassoMapPinLoader;
  }

  MerchantRepository provideMerchantRepository(OffrieMerchantRepository postRepository) {
    return postRepository;
  }

  MerchantApiRest provideMerchantApiRest(MerchantApiRestImpl merchantApiRest) {
    return merchantApiRest;
  }

  /**
   * Unlike SharedPreferencesStore, this binding receives an already-built
   * OffrieObjectSharedPreferencesStore rather than constructing one here.
   */
  ObjectSharedPreferencesStore provideObjectSharedPreferencesStore(OffrieObjectSharedPreferencesStore sharedPreferencesStore) {
    return sharedPreferencesStore;
  }

  ImageLoader provideImageLoader(PicassoImageLoader picassoImageLoader) {
    return picassoImageLoader;
  }

  MultipleDealsListContract.Presenter providesMultipleDealsListPresenter(MultipleDealsListPresenter multipleDealsListPresenter){
    return multipleDealsListPresenter;
  }

  ListModeContract.Presenter providesListModePresenter(ListModePresenter listModePresenter){
    return listModePresenter;
  }

  OfficeListContract.Presenter provideOfficeListPresenter(OfficeListPresenter officeListPresenter){
    return officeListPresenter;
  }

  /**
   * Three bindings share PreferencesContract.Presenter and differ only in type argument, so
   * Category, Merchant and Agreement each resolve to their own presenter.
   */
  PreferencesContract.Presenter<Category> provideCategoriesPresenter(CategoriesPreferencesPresenter categoriesPresenter){
    return categoriesPresenter;
  }

  PreferencesContract.Presenter<Merchant> provideMerchantPresenter(MerchantPreferencesPresenter merchantPresenter){
    return merchantPresenter;
  }

  PreferencesContract.Presenter<Agreement> provideAgreementsPresenter(AgreementsPreferencesPresenter agreementsPresenter){
    return agreementsPresenter;
  }

  /**
   * Android returns the same SharedPreferences object for the same name within a process, so every
   * store built on it reads and writes one shared map. MODE_PRIVATE limits the file to this app's
   * user ID.
   */
  SharedPreferences provideSharedPreferences(Context context) {
    return context.getSharedPreferences("OFFRIE_PREFERENCES_FILE", Context.MODE_PRIVATE);
  }

  /**
   * Constructs a new wrapper per call. The wrapper holds only the preferences reference, so
   * separate instances see the same data.
   */
  SharedPreferencesStore provideSharedPreferencesStore(SharedPreferences sharedPreferences) {
    return new OffrieSharedPreferencesStore(sharedPreferences);
  }

  UserApiRest provideUserApiRest(UserApiRestImpl userApiRest) {
    return userApiRest;
  }

  /**
   * The parameter name matches the merchant binding above; the type OffrieUserRepository is what
   * selects the implementation.
   */
  UserRepository provideUserRepository(OffrieUserRepository postRepository) {
    return postRepository;
  }

  AgreementRepository provideAgreementRepository(OffrieAgreementRepository offrieAgreementRepository){
    return offrieAgreementRepository;
  }

  /**
   * OffrieFenceRepository is itself the interface here, implemented by OffrieFenceRepositoryImpl.
   */
  OffrieFenceRepository provideOffrieFenceRepository(OffrieFenceRepositoryImpl offrieFenceRepository) {
    return offrieFenceRepository;
  }

  /**
   * Authentication resolves to FirebaseAuthenticationManager.
   */
  AuthenticationManager provideAuthenticationManager(FirebaseAuthenticationManager offrieAuthenticationManager){
    return offrieAuthenticationManager;
  }

  /**
   * ProfileContract.Presenter resolves to ProfilePresenter, the only profile-related binding in
   * the module.
   */
  ProfileContract.Presenter provideLoginPresenter(ProfilePresenter profilePresenter){
    return profilePresenter;
  }
}
