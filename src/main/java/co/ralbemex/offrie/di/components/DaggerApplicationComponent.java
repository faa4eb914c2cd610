/*
 * Assembles the app-wide Dagger object graph from one ApplicationModule and uses it to fill the
 * members of activities, fragments, presenters, services and receivers. Builder takes the module,
 * and the constructor runs initialize and then initialize2, which create the provider fields in
 * dependency order and wrap most of them in DoubleCheck, so the component builds one instance per
 * such binding and hands that same instance to later requests. The public inject methods delegate
 * to private injectX methods, which pass values to the target type's MembersInjector helpers. Each
 * value comes either from a provider field or from a private get helper that builds a new object
 * on every call. So whether two injected objects share an instance depends on which of these two
 * routes supplies it.
 */
package co.ralbemex.offrie.di.components;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.OffrieApplication_MembersInjector;
import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.analytics.googleanalytics.GaLogger;
import co.ralbemex.offrie.analytics.googleanalytics.GaLogger_Factory;
import co.ralbemex.offrie.authentication.AuthenticationManager;
import co.ralbemex.offrie.authentication.FirebaseAuthenticationManager;
import co.ralbemex.offrie.authentication.FirebaseAuthenticationManager_Factory;
import co.ralbemex.offrie.awareness.fence.receivers.FenceReceiver;
import co.ralbemex.offrie.awareness.fence.receivers.FenceReceiver_MembersInjector;
import co.ralbemex.offrie.awareness.fence.repository.OffrieFenceDataStoreHolder;
import co.ralbemex.offrie.awareness.fence.repository.OffrieFenceDataStoreHolder_Factory;
import co.ralbemex.offrie.awareness.fence.repository.OffrieFenceRepository;
import co.ralbemex.offrie.awareness.fence.repository.OffrieFenceRepositoryImpl;
import co.ralbemex.offrie.awareness.fence.repository.OffrieFenceRepositoryImpl_Factory;
import co.ralbemex.offrie.awareness.fence.services.FenceJobService;
import co.ralbemex.offrie.awareness.fence.services.FenceJobService_MembersInjector;
import co.ralbemex.offrie.awareness.fence.utils.FenceCacheValidator;
import co.ralbemex.offrie.awareness.fence.utils.FenceCacheValidator_Factory;
import co.ralbemex.offrie.awareness.snapshot.services.SnapshotJobService;
import co.ralbemex.offrie.awareness.snapshot.services.SnapshotJobService_MembersInjector;
import co.ralbemex.offrie.data.batch.datasync.DataSynchronizationService;
import co.ralbemex.offrie.data.batch.jobqueue.GcmNetworkJobQueueService;
import co.ralbemex.offrie.data.batch.jobqueue.GcmNetworkJobQueueService_MembersInjector;
import co.ralbemex.offrie.data.batch.jobqueue.JobSchedulerJobQueueService;
import co.ralbemex.offrie.data.batch.jobqueue.JobSchedulerJobQueueService_MembersInjector;
import co.ralbemex.offrie.data.batch.jobqueue.RemoteDataWriteJobCommand;
import co.ralbemex.offrie.data.batch.jobqueue.RemoteDataWriteJobCommand_MembersInjector;
import co.ralbemex.offrie.data.cache.AgreementsCache;
import co.ralbemex.offrie.data.cache.AgreementsCache_Factory;
import co.ralbemex.offrie.data.cache.BranchOfficesCache;
import co.ralbemex.offrie.data.cache.BranchOfficesCache_Factory;
import co.ralbemex.offrie.data.cache.CategoriesCache;
import co.ralbemex.offrie.data.cache.CategoriesCache_Factory;
import co.ralbemex.offrie.data.cache.UserCacheService;
import co.ralbemex.offrie.data.cache.UserCacheService_Factory;
import co.ralbemex.offrie.data.cache.branchoffice.BranchOfficeCacheValidator;
import co.ralbemex.offrie.data.cache.branchoffice.BranchOfficeCacheValidator_Factory;
import co.ralbemex.offrie.data.cache.branchoffice.BranchOfficeVisitIntentionCacheValidator;
import co.ralbemex.offrie.data.cache.branchoffice.BranchOfficeVisitIntentionCacheValidator_Factory;
import co.ralbemex.offrie.data.cache.deals.MerchantsCache;
import co.ralbemex.offrie.data.cache.deals.MerchantsCache_Factory;
import co.ralbemex.offrie.data.images.ImageLoader;
import co.ralbemex.offrie.data.images.MapPinLoader;
import co.ralbemex.offrie.data.images.PicassoImageLoader_Factory;
import co.ralbemex.offrie.data.images.PicassoMapPinLoader;
import co.ralbemex.offrie.data.network.rest.ApiConnectionBuilder;
import co.ralbemex.offrie.data.network.rest.ApiConnectionBuilder_Factory;
import co.ralbemex.offrie.data.network.rest.ApiRestHelper;
import co.ralbemex.offrie.data.network.rest.ApiRestHelper_Factory;
import co.ralbemex.offrie.data.network.rest.agreements.AgreementApiRest;
import co.ralbemex.offrie.data.network.rest.agreements.AgreementApiRestImpl;
import co.ralbemex.offrie.data.network.rest.agreements.AgreementApiRestImpl_Factory;
import co.ralbemex.offrie.data.network.rest.awareness.FenceApiRestImpl;
import co.ralbemex.offrie.data.network.rest.awareness.FenceApiRestImpl_Factory;
import co.ralbemex.offrie.data.network.rest.branchoffices.BranchOfficeApiRest;
import co.ralbemex.offrie.data.network.rest.branchoffices.BranchOfficeApiRestImpl;
import co.ralbemex.offrie.data.network.rest.branchoffices.BranchOfficeApiRestImpl_Factory;
import co.ralbemex.offrie.data.network.rest.categories.CategoryApiRest;
import co.ralbemex.offrie.data.network.rest.categories.CategoryApiRestImpl;
import co.ralbemex.offrie.data.network.rest.categories.CategoryApiRestImpl_Factory;
import co.ralbemex.offrie.data.network.rest.deals.DealApiRest;
import co.ralbemex.offrie.data.network.rest.deals.DealApiRestImpl;
import co.ralbemex.offrie.data.network.rest.deals.DealApiRestImpl_Factory;
import co.ralbemex.offrie.data.network.rest.device.DeviceApiRest;
import co.ralbemex.offrie.data.network.rest.device.DeviceApiRestImpl;
import co.ralbemex.offrie.data.network.rest.device.DeviceApiRestImpl_Factory;
import co.ralbemex.offrie.data.network.rest.device.DeviceInformationBuilder;
import co.ralbemex.offrie.data.network.rest.device.DeviceInformationBuilder_Factory;
import co.ralbemex.offrie.data.network.rest.device.DeviceInformationRegistering;
import co.ralbemex.offrie.data.network.rest.device.DeviceInformationRegistering_Factory;
import co.ralbemex.offrie.data.network.rest.events.EventsApiRestImpl;
import co.ralbemex.offrie.data.network.rest.events.EventsApiRestImpl_Factory;
import co.ralbemex.offrie.data.network.rest.merchants.MerchantApiRest;
import co.ralbemex.offrie.data.network.rest.merchants.MerchantApiRestImpl;
import co.ralbemex.offrie.data.network.rest.merchants.MerchantApiRestImpl_Factory;
import co.ralbemex.offrie.data.network.rest.user.UserApiRest;
import co.ralbemex.offrie.data.network.rest.user.UserApiRestImpl;
import co.ralbemex.offrie.data.network.rest.user.UserApiRestImpl_Factory;
import co.ralbemex.offrie.data.properties.PropertiesManager;
import co.ralbemex.offrie.data.properties.PropertiesManager_Factory;
import co.ralbemex.offrie.data.repository.OffrieAgreementRepository;
import co.ralbemex.offrie.data.repository.OffrieAgreementRepository_Factory;
import co.ralbemex.offrie.data.repository.OffrieBranchRepository;
import co.ralbemex.offrie.data.repository.OffrieBranchRepository_Factory;
import co.ralbemex.offrie.data.repository.OffrieCategoryRepository;
import co.ralbemex.offrie.data.repository.OffrieCategoryRepository_Factory;
import co.ralbemex.offrie.data.repository.OffrieCityRepository;
import co.ralbemex.offrie.data.repository.OffrieCityRepository_Factory;
import co.ralbemex.offrie.data.repository.OffrieDealRepository;
import co.ralbemex.offrie.data.repository.OffrieDealRepository_Factory;
import co.ralbemex.offrie.data.repository.OffrieEventRepository;
import co.ralbemex.offrie.data.repository.OffrieEventRepository_Factory;
import co.ralbemex.offrie.data.repository.OffrieLocationRepository;
import co.ralbemex.offrie.data.repository.OffrieLocationRepository_Factory;
import co.ralbemex.offrie.data.repository.OffrieLocationToNotifyRepository_Factory;
import co.ralbemex.offrie.data.repository.OffrieMerchantRepository;
import co.ralbemex.offrie.data.repository.OffrieMerchantRepository_Factory;
import co.ralbemex.offrie.data.repository.OffrieUserRepository_Factory;
import co.ralbemex.offrie.data.repository.datasource.agreements.AgreementDataStoreHolder;
import co.ralbemex.offrie.data.repository.datasource.agreements.AgreementDataStoreHolder_Factory;
import co.ralbemex.offrie.data.repository.datasource.agreements.AgreementRestDataStore;
import co.ralbemex.offrie.data.repository.datasource.agreements.AgreementRestDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.agreements.RealmAgreementDataStore;
import co.ralbemex.offrie.data.repository.datasource.agreements.RealmAgreementDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.app_configuration.AppConfigurationDataStore;
import co.ralbemex.offrie.data.repository.datasource.app_configuration.AppConfigurationDataStoreImpl_Factory;
import co.ralbemex.offrie.data.repository.datasource.awareness.FenceRestDataStore;
import co.ralbemex.offrie.data.repository.datasource.awareness.FenceRestDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.awareness.RealmFenceDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.branches.BranchOfficeDataStoreHelper_Factory;
import co.ralbemex.offrie.data.repository.datasource.branches.BranchOfficeDataStoreHolder;
import co.ralbemex.offrie.data.repository.datasource.branches.BranchOfficeDataStoreHolder_Factory;
import co.ralbemex.offrie.data.repository.datasource.branches.BranchOfficeRestDataStore;
import co.ralbemex.offrie.data.repository.datasource.branches.BranchOfficeRestDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.branches.RealmBranchOfficeDataStore;
import co.ralbemex.offrie.data.repository.datasource.branches.RealmBranchOfficeDataStoreHelper_Factory;
import co.ralbemex.offrie.data.repository.datasource.branches.RealmBranchOfficeDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.categories.CategoryDataStoreHolder;
import co.ralbemex.offrie.data.repository.datasource.categories.CategoryDataStoreHolder_Factory;
import co.ralbemex.offrie.data.repository.datasource.categories.CategoryRestDataStore;
import co.ralbemex.offrie.data.repository.datasource.categories.CategoryRestDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.categories.RealmCategoryDataStore;
import co.ralbemex.offrie.data.repository.datasource.categories.RealmCategoryDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.city.CityCloudDataStore;
import co.ralbemex.offrie.data.repository.datasource.city.CityCloudDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.city.CityDataStore;
import co.ralbemex.offrie.data.repository.datasource.deals.DealDataStoreHolder_Factory;
import co.ralbemex.offrie.data.repository.datasource.deals.DealRestDataStore;
import co.ralbemex.offrie.data.repository.datasource.deals.DealRestDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.deals.RealmDealDataStore;
import co.ralbemex.offrie.data.repository.datasource.deals.RealmDealDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.events.EventDataStoreHolder_Factory;
import co.ralbemex.offrie.data.repository.datasource.events.EventRestDataStore;
import co.ralbemex.offrie.data.repository.datasource.events.EventRestDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.location.LastLocationDataStore;
import co.ralbemex.offrie.data.repository.datasource.locationtonotify.FirebaseLocationToNotifyDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.merchants.MerchantDataStoreHolder_Factory;
import co.ralbemex.offrie.data.repository.datasource.merchants.MerchantRestDataStore;
import co.ralbemex.offrie.data.repository.datasource.merchants.MerchantRestDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.merchants.RealmMerchantDataStore;
import co.ralbemex.offrie.data.repository.datasource.merchants.RealmMerchantDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.user.UserCloudDataStore;
import co.ralbemex.offrie.data.repository.datasource.user.UserCloudDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.user.UserDataStoreHolder;
import co.ralbemex.offrie.data.repository.datasource.user.UserDataStoreHolder_Factory;
import co.ralbemex.offrie.data.repository.datasource.user.UserRealmDataStore;
import co.ralbemex.offrie.data.repository.datasource.user.UserRealmDataStore_Factory;
import co.ralbemex.offrie.data.sharedpreferences.ObjectSharedPreferencesStore;
import co.ralbemex.offrie.data.sharedpreferences.OffrieObjectSharedPreferencesStore;
import co.ralbemex.offrie.data.sharedpreferences.OffrieObjectSharedPreferencesStore_Factory;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;
import co.ralbemex.offrie.di.modules.ApplicationModule;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideAgreementApiRestFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideAgreementRepositoryFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideAgreementsPresenterFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideAnalyticsLoggerFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideAppConfigurationDataStoreFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideAuthenticationManagerFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideBranchOfficeApiRestFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideBranchRepositoryFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideCategoriesPresenterFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideCategoryApiRestFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideCategoryRepositoryFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideCityDataStoreFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideCityRepositoryFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideDealApiRestFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideDealDetailPresenterFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideDealRepositoryFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideDealsInMapPresenterFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideDeviceApiRestFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideEventRepositoryFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideHomePresenterFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideImageLoaderFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideInternetStatusListenerFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideJobManagerFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideLastLocationDataStoreFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideLocationApiManagerFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideLocationRepositoryFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideLocationToNotifyRepositoryFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideLoginPresenterFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideMapPinLoaderFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideMerchantApiRestFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideMerchantPresenterFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideMerchantRepositoryFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideObjectSharedPreferencesStoreFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideOfficeListPresenterFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideOffrieFenceRepositoryFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideSharedPreferencesFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideSharedPreferencesStoreFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideUserApiRestFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvideUserRepositoryFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvidesListModePresenterFactory;
import co.ralbemex.offrie.di.modules.ApplicationModule_ProvidesMultipleDealsListPresenterFactory;
import co.ralbemex.offrie.domain.interactor.AvailableLocationChecker;
import co.ralbemex.offrie.domain.interactor.AvailableLocationChecker_Factory;
import co.ralbemex.offrie.domain.interactor.RelevantUserTranslationsUseCase;
import co.ralbemex.offrie.domain.interactor.RelevantUserTranslationsUseCase_Factory;
import co.ralbemex.offrie.domain.mapper.LocationMapper;
import co.ralbemex.offrie.domain.mapper.LocationMapper_Factory;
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
import co.ralbemex.offrie.managers.impl.GoogleLocationApiManager_Factory;
import co.ralbemex.offrie.services.OffrieInstanceIDService;
import co.ralbemex.offrie.services.OffrieInstanceIDService_MembersInjector;
import co.ralbemex.offrie.services.internetstatus.InternetStatusListener;
import co.ralbemex.offrie.services.locationlogger.LocationFenceBroadcastReceiver;
import co.ralbemex.offrie.services.locationlogger.LocationFenceBroadcastReceiver_MembersInjector;
import co.ralbemex.offrie.services.messaging.NotificationReceiver;
import co.ralbemex.offrie.services.messaging.NotificationReceiver_MembersInjector;
import co.ralbemex.offrie.services.messaging.RemoteNotificationBuilder_Factory;
import co.ralbemex.offrie.services.messaging.RemoteNotificationLauncher;
import co.ralbemex.offrie.services.messaging.RemoteNotificationLauncher_Factory;
import co.ralbemex.offrie.services.notificationsbylocation.DealsInFenceValidator;
import co.ralbemex.offrie.services.notificationsbylocation.DealsInFenceValidator_Factory;
import co.ralbemex.offrie.services.notificationsbylocation.LocationFencesRegisteringService;
import co.ralbemex.offrie.services.notificationsbylocation.LocationFencesRegisteringService_MembersInjector;
import co.ralbemex.offrie.services.notificationsbylocation.NotificationsByLocationFenceGenerator;
import co.ralbemex.offrie.services.notificationsbylocation.NotificationsByLocationFenceGenerator_MembersInjector;
import co.ralbemex.offrie.services.notificationsbylocation.NotificationsByLocationReceiver;
import co.ralbemex.offrie.services.notificationsbylocation.NotificationsByLocationReceiver_MembersInjector;
import co.ralbemex.offrie.ui.dealdetail.DealDetailContract;
import co.ralbemex.offrie.ui.dealdetail.presenter.DealDetailPresenter;
import co.ralbemex.offrie.ui.dealdetail.presenter.DealDetailPresenter_Factory;
import co.ralbemex.offrie.ui.dealdetail.view.DealDetailsCardsFragment;
import co.ralbemex.offrie.ui.dealdetail.view.DealDetailsCardsFragment_MembersInjector;
import co.ralbemex.offrie.ui.dealdetail.view.DealReviewActivity;
import co.ralbemex.offrie.ui.dealdetail.view.DealReviewActivity_MembersInjector;
import co.ralbemex.offrie.ui.help.legal.TermsAndConditionsActivity;
import co.ralbemex.offrie.ui.help.legal.TermsAndConditionsActivity_MembersInjector;
import co.ralbemex.offrie.ui.home.HomeContract;
import co.ralbemex.offrie.ui.home.presenter.HomePresenter_Factory;
import co.ralbemex.offrie.ui.home.view.activity.MainActivity;
import co.ralbemex.offrie.ui.home.view.activity.MainActivity_MembersInjector;
import co.ralbemex.offrie.ui.home.view.fragment.DealsListFragment;
import co.ralbemex.offrie.ui.home.view.fragment.DealsListFragment_MembersInjector;
import co.ralbemex.offrie.ui.home.view.fragment.FiltersFragment;
import co.ralbemex.offrie.ui.home.view.fragment.FiltersFragment_MembersInjector;
import co.ralbemex.offrie.ui.home.view.fragment.HomeFragment;
import co.ralbemex.offrie.ui.home.view.fragment.HomeFragment_MembersInjector;
import co.ralbemex.offrie.ui.internetstate.InternetStatusMessages;
import co.ralbemex.offrie.ui.internetstate.InternetStatusMessages_MembersInjector;
import co.ralbemex.offrie.ui.listmode.ListModeContract;
import co.ralbemex.offrie.ui.listmode.presenter.AbstractDealPresenter_MembersInjector;
import co.ralbemex.offrie.ui.listmode.presenter.ListModePresenter;
import co.ralbemex.offrie.ui.listmode.presenter.ListModePresenter_Factory;
import co.ralbemex.offrie.ui.maps.MapContract;
import co.ralbemex.offrie.ui.maps.MultipleDealsListContract;
import co.ralbemex.offrie.ui.maps.presenter.BranchOfficeFenceLocationGenerator;
import co.ralbemex.offrie.ui.maps.presenter.BranchOfficeFenceLocationGenerator_MembersInjector;
import co.ralbemex.offrie.ui.maps.presenter.MainPresenter;
import co.ralbemex.offrie.ui.maps.presenter.MainPresenter_MembersInjector;
import co.ralbemex.offrie.ui.maps.presenter.MapPinsFetcher;
import co.ralbemex.offrie.ui.maps.presenter.MapPinsFetcher_Factory;
import co.ralbemex.offrie.ui.maps.presenter.MapPresenter;
import co.ralbemex.offrie.ui.maps.presenter.MapPresenter_Factory;
import co.ralbemex.offrie.ui.maps.presenter.MultipleDealsListPresenter;
import co.ralbemex.offrie.ui.maps.presenter.MultipleDealsListPresenter_Factory;
import co.ralbemex.offrie.ui.maps.presenter.PromoMarkersBuilder;
import co.ralbemex.offrie.ui.maps.presenter.PromoMarkersBuilder_Factory;
import co.ralbemex.offrie.ui.maps.search.MapSearchBarBehavior;
import co.ralbemex.offrie.ui.maps.search.MapSearchBarBehavior_MembersInjector;
import co.ralbemex.offrie.ui.maps.view.MultipleDealsListFragment;
import co.ralbemex.offrie.ui.maps.view.MultipleDealsListFragment_MembersInjector;
import co.ralbemex.offrie.ui.maps.view.OffrieMapFragment;
import co.ralbemex.offrie.ui.maps.view.OffrieMapFragment_MembersInjector;
import co.ralbemex.offrie.ui.officelist.OfficeListContract;
import co.ralbemex.offrie.ui.officelist.presenter.OfficeListPresenter;
import co.ralbemex.offrie.ui.officelist.presenter.OfficeListPresenter_Factory;
import co.ralbemex.offrie.ui.officelist.view.OfficesListActivity;
import co.ralbemex.offrie.ui.officelist.view.OfficesListActivity_MembersInjector;
import co.ralbemex.offrie.ui.preferences.contract.PreferencesContract;
import co.ralbemex.offrie.ui.preferences.presenter.AgreementsPreferencesPresenter;
import co.ralbemex.offrie.ui.preferences.presenter.AgreementsPreferencesPresenter_Factory;
import co.ralbemex.offrie.ui.preferences.presenter.CategoriesPreferencesPresenter;
import co.ralbemex.offrie.ui.preferences.presenter.CategoriesPreferencesPresenter_Factory;
import co.ralbemex.offrie.ui.preferences.presenter.MerchantPreferencesPresenter_Factory;
import co.ralbemex.offrie.ui.preferences.views.activities.PreferencesActivity;
import co.ralbemex.offrie.ui.preferences.views.activities.PreferencesActivity_MembersInjector;
import co.ralbemex.offrie.ui.preferences.views.fragments.FavoriteAgreementsFragment;
import co.ralbemex.offrie.ui.preferences.views.fragments.FavoriteAgreementsFragment_MembersInjector;
import co.ralbemex.offrie.ui.preferences.views.fragments.FavoriteCategoriesFragment;
import co.ralbemex.offrie.ui.preferences.views.fragments.FavoriteCategoriesFragment_MembersInjector;
import co.ralbemex.offrie.ui.preferences.views.fragments.FavoriteMerchantsFragment;
import co.ralbemex.offrie.ui.preferences.views.fragments.FavoriteMerchantsFragment_MembersInjector;
import co.ralbemex.offrie.ui.profile.LoginActivity;
import co.ralbemex.offrie.ui.profile.LoginActivity_MembersInjector;
import co.ralbemex.offrie.ui.profile.ProfileContract;
import co.ralbemex.offrie.ui.profile.fragments.LateralNavigationFragment;
import co.ralbemex.offrie.ui.profile.fragments.LateralNavigationFragment_MembersInjector;
import co.ralbemex.offrie.ui.profile.presenter.ProfilePresenter;
import co.ralbemex.offrie.ui.profile.presenter.ProfilePresenter_Factory;
import co.ralbemex.offrie.ui.profile.view.ProfileActivity;
import co.ralbemex.offrie.ui.profile.view.ProfileActivity_MembersInjector;
import co.ralbemex.offrie.ui.settings.SettingsActivity;
import co.ralbemex.offrie.ui.settings.SettingsActivity_MembersInjector;
import co.ralbemex.offrie.ui.splash.SplashActivity;
import co.ralbemex.offrie.ui.splash.SplashActivity_MembersInjector;
import co.ralbemex.offrie.user.FirebaseUserActions;
import co.ralbemex.offrie.user.FirebaseUserActions_MembersInjector;

import com.birbit.android.jobqueue.JobManager;

import javax.inject.Provider;

/**
 * Its state is only the provider fields and the module. Those are assigned during construction and
 * not reassigned afterwards, so once build() returns, the graph is fixed and the inject methods
 * only read it.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Memoized AgreementApiRest implementation. Data stores never see it directly; they receive
   * provideAgreementApiRestProvider, which passes this instance through the module's binding
   * method.
   */
  private Provider<AgreementApiRestImpl> agreementApiRestImplProvider;

  private Provider<AgreementDataStoreHolder> agreementDataStoreHolderProvider;

  private Provider<AgreementRestDataStore> agreementRestDataStoreProvider;

  /**
   * One memoized cache shared by the agreement REST store, the agreement data store holder and
   * BranchOfficesCache, so data written by one is visible to the others through the same object.
   */
  private Provider<AgreementsCache> agreementsCacheProvider;

  private Provider<AgreementsPreferencesPresenter> agreementsPreferencesPresenterProvider;

  /**
   * Unscoped factory: every get() constructs a new ApiConnectionBuilder from the three memoized
   * dependencies. Nine memoized API implementations receive this factory, and it caches nothing
   * itself, so those consumers do not share a builder through it.
   */
  private ApiConnectionBuilder_Factory apiConnectionBuilderProvider;

  /**
   * Memoized helper built on the category API binding. The branch-office and deal API
   * implementations both receive this same instance, which is why it is assigned before either of
   * them.
   */
  private Provider<ApiRestHelper> apiRestHelperProvider;

  /**
   * Unscoped, and read only by the memoized provideAppConfigurationDataStoreProvider. That wrapper
   * asks for a value once, so in practice one instance is built through this path.
   */
  private AppConfigurationDataStoreImpl_Factory appConfigurationDataStoreImplProvider;

  /**
   * Kept for the private get helpers, which call the module's binding methods directly at
   * injection time. The initialize methods read builder.applicationModule instead.
   */
  private ApplicationModule applicationModule;

  private Provider<AvailableLocationChecker> availableLocationCheckerProvider;

  private Provider<BranchOfficeApiRestImpl> branchOfficeApiRestImplProvider;

  private Provider<BranchOfficeCacheValidator> branchOfficeCacheValidatorProvider;

  private Provider branchOfficeDataStoreHelperProvider;

  private Provider<BranchOfficeDataStoreHolder> branchOfficeDataStoreHolderProvider;

  private Provider<BranchOfficeRestDataStore> branchOfficeRestDataStoreProvider;

  private Provider<BranchOfficeVisitIntentionCacheValidator> branchOfficeVisitIntentionCacheValidatorProvider;

  /**
   * Built on the shared agreements cache. It is itself shared by the branch-office cache
   * validator, the REST store and the Realm store.
   */
  private Provider<BranchOfficesCache> branchOfficesCacheProvider;

  private Provider<CategoriesCache> categoriesCacheProvider;

  private Provider<CategoriesPreferencesPresenter> categoriesPreferencesPresenterProvider;

  private Provider<CategoryApiRestImpl> categoryApiRestImplProvider;

  private Provider<CategoryDataStoreHolder> categoryDataStoreHolderProvider;

  private Provider<CategoryRestDataStore> categoryRestDataStoreProvider;

  private Provider<CityCloudDataStore> cityCloudDataStoreProvider;

  private Provider<DealApiRestImpl> dealApiRestImplProvider;

  /**
   * Unscoped. Its only reader is the memoized offrieDealRepositoryProvider, so one holder ends up
   * inside the deal repository.
   */
  private DealDataStoreHolder_Factory dealDataStoreHolderProvider;

  private Provider<DealDetailPresenter> dealDetailPresenterProvider;

  private Provider<DealRestDataStore> dealRestDataStoreProvider;

  private Provider<DealsInFenceValidator> dealsInFenceValidatorProvider;

  private Provider<DeviceApiRestImpl> deviceApiRestImplProvider;

  private Provider<DeviceInformationBuilder> deviceInformationBuilderProvider;

  private Provider<DeviceInformationRegistering> deviceInformationRegisteringProvider;

  /**
   * Unscoped. Its only reader is the memoized offrieEventRepositoryProvider, so one holder ends up
   * inside the event repository.
   */
  private EventDataStoreHolder_Factory eventDataStoreHolderProvider;

  private Provider<EventRestDataStore> eventRestDataStoreProvider;

  private Provider<EventsApiRestImpl> eventsApiRestImplProvider;

  private Provider<FenceApiRestImpl> fenceApiRestImplProvider;

  private Provider<FenceCacheValidator> fenceCacheValidatorProvider;

  private Provider<FenceRestDataStore> fenceRestDataStoreProvider;

  private Provider<FirebaseAuthenticationManager> firebaseAuthenticationManagerProvider;

  /**
   * Unscoped GaLogger factory, read only by the deal detail presenter factory. It is separate from
   * getGaLogger, which the analytics injections use to build their own loggers.
   */
  private GaLogger_Factory gaLoggerProvider;

  /**
   * Unscoped, and feeds only provideLocationApiManagerProvider, which is also unscoped. The
   * memoized multiple-deals-list presenter is the end of that chain, so that presenter holds one
   * location manager, while other injections get fresh ones from getLocationApiManager.
   */
  private GoogleLocationApiManager_Factory googleLocationApiManagerProvider;

  /**
   * Unscoped. It is read only by the memoized provideHomePresenterProvider, so the home presenter
   * handed to fragments is one shared object.
   */
  private HomePresenter_Factory homePresenterProvider;

  private Provider<LocationMapper> locationMapperProvider;

  private Provider<MapPinsFetcher> mapPinsFetcherProvider;

  private Provider<MapPresenter> mapPresenterProvider;

  private Provider<MerchantApiRestImpl> merchantApiRestImplProvider;

  /**
   * Unscoped. Its only reader is the memoized merchant repository, so one holder is created
   * through it.
   */
  private MerchantDataStoreHolder_Factory merchantDataStoreHolderProvider;

  /**
   * Unscoped. It is wrapped only by the memoized provideMerchantPresenterProvider, so
   * FavoriteMerchantsFragment injections share one presenter.
   */
  private MerchantPreferencesPresenter_Factory merchantPreferencesPresenterProvider;

  private Provider<MerchantRestDataStore> merchantRestDataStoreProvider;

  private Provider<MerchantsCache> merchantsCacheProvider;

  private Provider<MultipleDealsListPresenter> multipleDealsListPresenterProvider;

  private Provider<OfficeListPresenter> officeListPresenterProvider;

  private Provider<OffrieAgreementRepository> offrieAgreementRepositoryProvider;

  private Provider<OffrieBranchRepository> offrieBranchRepositoryProvider;

  private Provider<OffrieCategoryRepository> offrieCategoryRepositoryProvider;

  private Provider<OffrieCityRepository> offrieCityRepositoryProvider;

  private Provider<OffrieDealRepository> offrieDealRepositoryProvider;

  private Provider<OffrieEventRepository> offrieEventRepositoryProvider;

  private Provider<OffrieFenceDataStoreHolder> offrieFenceDataStoreHolderProvider;

  private Provider<OffrieFenceRepositoryImpl> offrieFenceRepositoryImplProvider;

  /**
   * Unscoped location repository factory, read only by provideLocationRepositoryProvider, which in
   * turn is read only by the memoized AvailableLocationChecker.
   */
  private OffrieLocationRepository_Factory offrieLocationRepositoryProvider;

  /**
   * Unscoped, but wrapped by the memoized provideLocationToNotifyRepositoryProvider. So the two
   * receivers and the registering service that use it share one repository.
   */
  private OffrieLocationToNotifyRepository_Factory offrieLocationToNotifyRepositoryProvider;

  private Provider<OffrieMerchantRepository> offrieMerchantRepositoryProvider;

  private Provider<OffrieObjectSharedPreferencesStore> offrieObjectSharedPreferencesStoreProvider;

  /**
   * Unscoped, but wrapped by the memoized provideUserRepositoryProvider. So a single
   * OffrieUserRepository sits behind every user-repository injection.
   */
  private OffrieUserRepository_Factory offrieUserRepositoryProvider;

  private Provider<ProfilePresenter> profilePresenterProvider;

  private Provider<PromoMarkersBuilder> promoMarkersBuilderProvider;

  private Provider<PropertiesManager> propertiesManagerProvider;

  private Provider<AgreementApiRest> provideAgreementApiRestProvider;

  private Provider<AgreementRepository> provideAgreementRepositoryProvider;

  private Provider<PreferencesContract.Presenter<Agreement>> provideAgreementsPresenterProvider;

  private Provider<AppConfigurationDataStore> provideAppConfigurationDataStoreProvider;

  /**
   * Root of the graph. Many factories take the context, so it is the first provider assigned, and
   * context() returns its memoized value.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<AuthenticationManager> provideAuthenticationManagerProvider;

  private Provider<BranchOfficeApiRest> provideBranchOfficeApiRestProvider;

  private Provider<BranchOfficeRepository> provideBranchRepositoryProvider;

  private Provider<PreferencesContract.Presenter<Category>> provideCategoriesPresenterProvider;

  private Provider<CategoryApiRest> provideCategoryApiRestProvider;

  private Provider<CategoryRepository> provideCategoryRepositoryProvider;

  private Provider<CityDataStore> provideCityDataStoreProvider;

  private Provider<CityRepository> provideCityRepositoryProvider;

  private Provider<DealApiRest> provideDealApiRestProvider;

  private Provider<DealDetailContract.Presenter> provideDealDetailPresenterProvider;

  private Provider<DealRepository> provideDealRepositoryProvider;

  private Provider<DeviceApiRest> provideDeviceApiRestProvider;

  private Provider<EventRepository> provideEventRepositoryProvider;

  private Provider<HomeContract.Presenter> provideHomePresenterProvider;

  private ApplicationModule_ProvideImageLoaderFactory provideImageLoaderProvider;

  /**
   * One memoized JobManager. It is shared by both job queue services and by every
   * ApiConnectionBuilder, whether that builder comes from the factory or from
   * getApiConnectionBuilder.
   */
  private Provider<JobManager> provideJobManagerProvider;

  private Provider<LastLocationDataStore> provideLastLocationDataStoreProvider;

  /**
   * Unscoped module binding over googleLocationApiManagerProvider. It is not the source of the
   * LocationApiManager injected into receivers and services; getLocationApiManager supplies those.
   */
  private ApplicationModule_ProvideLocationApiManagerFactory provideLocationApiManagerProvider;

  /**
   * Unscoped binding whose only consumer is AvailableLocationChecker.
   * LocationFenceBroadcastReceiver gets its repository from getLocationRepository instead.
   */
  private ApplicationModule_ProvideLocationRepositoryFactory provideLocationRepositoryProvider;

  private Provider<LocationToNotifyRepository> provideLocationToNotifyRepositoryProvider;

  private Provider<ProfileContract.Presenter> provideLoginPresenterProvider;

  private Provider<MerchantApiRest> provideMerchantApiRestProvider;

  private Provider<PreferencesContract.Presenter<Merchant>> provideMerchantPresenterProvider;

  private Provider<MerchantRepository> provideMerchantRepositoryProvider;

  private Provider<ObjectSharedPreferencesStore> provideObjectSharedPreferencesStoreProvider;

  private Provider<OfficeListContract.Presenter> provideOfficeListPresenterProvider;

  private Provider<OffrieFenceRepository> provideOffrieFenceRepositoryProvider;

  /**
   * Memoized SharedPreferences from the module, using the context. Every preference-backed store
   * derives from this instance, and sharedPreferences() exposes it.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Store built on the memoized SharedPreferences. It is shared by the caches, the cache
   * validators, the user Realm store, the app configuration store and several injected screens.
   */
  private Provider<SharedPreferencesStore> provideSharedPreferencesStoreProvider;

  private Provider<UserApiRest> provideUserApiRestProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<MultipleDealsListContract.Presenter> providesMultipleDealsListPresenterProvider;

  private Provider<RealmAgreementDataStore> realmAgreementDataStoreProvider;

  /**
   * Raw Provider, like branchOfficeDataStoreHelperProvider, so passing it to the typed Realm
   * branch-office store factory is unchecked.
   */
  private Provider realmBranchOfficeDataStoreHelperProvider;

  private Provider<RealmBranchOfficeDataStore> realmBranchOfficeDataStoreProvider;

  private Provider<RealmCategoryDataStore> realmCategoryDataStoreProvider;

  /**
   * Shared Realm deal store. The deal data store holder, the deal detail presenter and each
   * ListModePresenter (through member injection) all receive this one instance.
   */
  private Provider<RealmDealDataStore> realmDealDataStoreProvider;

  /**
   * Unscoped. Both the fence REST store and the fence data store holder receive this factory, so
   * they do not share a RealmFenceDataStore through it.
   */
  private RealmFenceDataStore_Factory realmFenceDataStoreProvider;

  /**
   * Shared Realm merchant store. The merchant data store holder, the merchant preferences
   * presenter and the home presenter all receive it.
   */
  private Provider<RealmMerchantDataStore> realmMerchantDataStoreProvider;

  private Provider<RelevantUserTranslationsUseCase> relevantUserTranslationsUseCaseProvider;

  /**
   * Raw Provider, which is why injectNotificationReceiver carries its own unchecked suppression
   * when it passes the result on.
   */
  private Provider remoteNotificationBuilderProvider;

  private Provider<RemoteNotificationLauncher> remoteNotificationLauncherProvider;

  private Provider<UserApiRestImpl> userApiRestImplProvider;

  private Provider<UserCacheService> userCacheServiceProvider;

  private Provider<UserCloudDataStore> userCloudDataStoreProvider;

  /**
   * Shared user data store holder. The agreement, category and user repositories all receive this
   * same instance, so user state read by one is the same object the others see.
   */
  private Provider<UserDataStoreHolder> userDataStoreHolderProvider;

  private Provider<UserRealmDataStore> userRealmDataStoreProvider;

  /**
   * initialize must run before initialize2. The second half reads fields set in the first, such as
   * provideDealRepositoryProvider, gaLoggerProvider and provideApplicationContextProvider, so
   * swapping the calls would pass null providers into the factories.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Sole way to create a component, since the constructor is private and Builder enforces the
   * module requirement.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new GaLogger on every call and passes it through the module's analytics binding.
   * Nothing caches the result, so each injector call repeats this work.
   */
  private AnalyticsLogger getAnalyticsLogger() {
    return ApplicationModule_ProvideAnalyticsLoggerFactory.proxyProvideAnalyticsLogger(
        applicationModule, getGaLogger());
  }

  /**
   * Direct, unscoped equivalent of apiConnectionBuilderProvider. A new builder is made per call,
   * but its authentication manager, properties manager and job manager are the memoized
   * singletons.
   */
  private ApiConnectionBuilder getApiConnectionBuilder() {
    return new ApiConnectionBuilder(
        provideAuthenticationManagerProvider.get(),
        propertiesManagerProvider.get(),
        provideJobManagerProvider.get());
  }

  /**
   * Not memoized: each call constructs a new GaLogger from the shared application context.
   */
  private GaLogger getGaLogger() {
    return new GaLogger(provideApplicationContextProvider.get());
  }

  /**
   * Reads provideLastLocationDataStoreProvider, which is assigned late in initialize. This is fine
   * because the helper runs only from inject calls made after construction has finished.
   */
  private GoogleLocationApiManager getGoogleLocationApiManager() {
    return new GoogleLocationApiManager(
        provideApplicationContextProvider.get(), provideLastLocationDataStoreProvider.get());
  }

  /**
   * Builds a new PicassoImageLoader per call, so DealDetailsCardsFragment and
   * MultipleDealsListFragment each receive their own loader.
   */
  private ImageLoader getImageLoader() {
    return ApplicationModule_ProvideImageLoaderFactory.proxyProvideImageLoader(
        applicationModule, PicassoImageLoader_Factory.newPicassoImageLoader());
  }

  /**
   * Creates a listener per call, so MainPresenter and InternetStatusMessages each receive their
   * own listener from the module.
   */
  private InternetStatusListener getInternetStatusListener() {
    return ApplicationModule_ProvideInternetStatusListenerFactory.proxyProvideInternetStatusListener(
        applicationModule, provideApplicationContextProvider.get());
  }

  /**
   * Constructs the presenter with the shared deal repository, then injects the members declared on
   * AbstractDealPresenter before returning it. A caller therefore gets a fully populated but fresh
   * presenter.
   */
  private ListModePresenter getListModePresenter() {
    return injectListModePresenter(
        ListModePresenter_Factory.newListModePresenter(provideDealRepositoryProvider.get()));
  }

  /**
   * Wraps a freshly built GoogleLocationApiManager in the module's binding. The five injectors
   * that call it each get a manager that no other injected object receives.
   */
  private LocationApiManager getLocationApiManager() {
    return ApplicationModule_ProvideLocationApiManagerFactory.proxyProvideLocationApiManager(
        applicationModule, getGoogleLocationApiManager());
  }

  /**
   * Fresh OffrieLocationRepository per call, passed through the module binding. Only
   * LocationFenceBroadcastReceiver uses this helper.
   */
  private LocationRepository getLocationRepository() {
    return ApplicationModule_ProvideLocationRepositoryFactory.proxyProvideLocationRepository(
        applicationModule, getOffrieLocationRepository());
  }

  /**
   * Each call builds a new PicassoMapPinLoader, which in turn wraps a new PicassoImageLoader.
   */
  private MapPinLoader getMapPinLoader() {
    return ApplicationModule_ProvideMapPinLoaderFactory.proxyProvideMapPinLoader(
        applicationModule, getPicassoMapPinLoader());
  }

  /**
   * Same dependencies as offrieLocationRepositoryProvider, but constructed on demand rather than
   * through the stored factory.
   */
  private OffrieLocationRepository getOffrieLocationRepository() {
    return OffrieLocationRepository_Factory.newOffrieLocationRepository(
        provideApplicationContextProvider.get(), provideLastLocationDataStoreProvider.get());
  }

  private PicassoMapPinLoader getPicassoMapPinLoader() {
    return new PicassoMapPinLoader(PicassoImageLoader_Factory.newPicassoImageLoader());
  }

  /**
   * Each DealsListFragment injection gets its own list-mode presenter, unlike the deal detail and
   * home presenters, which are shared.
   */
  private ListModeContract.Presenter getPresenter() {
    return ApplicationModule_ProvidesListModePresenterFactory.proxyProvidesListModePresenter(
        applicationModule, getListModePresenter());
  }

  /**
   * The MapPresenter underneath is memoized, but the module's binding method is called again on
   * every OffrieMapFragment injection.
   */
  private MapContract.Presenter getMapPresenter() {
    return ApplicationModule_ProvideDealsInMapPresenterFactory.proxyProvideDealsInMapPresenter(
        applicationModule, mapPresenterProvider.get());
  }

  /**
   * Builds the first half of the graph. Each field is assigned before any later create call that
   * receives it, because create captures the field's value at that moment; moving an assignment
   * below its first use would hand a null provider to the consumer. The raw Provider fields make
   * some of these calls unchecked.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Stored for the get helpers. The assignments below read builder.applicationModule directly.
    this.applicationModule = builder.applicationModule;
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));
    // A recurring pattern: the concrete implementation is memoized, then passed to a module
    // binding whose result is memoized again. Consumers then depend on the interface binding, here
    // AuthenticationManager, rather than on FirebaseAuthenticationManager.
    this.firebaseAuthenticationManagerProvider =
        DoubleCheck.provider(FirebaseAuthenticationManager_Factory.create());
    this.provideAuthenticationManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAuthenticationManagerFactory.create(
                builder.applicationModule, firebaseAuthenticationManagerProvider));
    // Needs the context provider, so it comes after it. Many API implementations read the
    // properties manager afterwards.
    this.propertiesManagerProvider =
        DoubleCheck.provider(PropertiesManager_Factory.create(provideApplicationContextProvider));
    this.provideJobManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideJobManagerFactory.create(builder.applicationModule));
    // Left unwrapped, so every consumer's get() yields a new builder. It must follow the three
    // providers it captures.
    this.apiConnectionBuilderProvider =
        ApiConnectionBuilder_Factory.create(
            provideAuthenticationManagerProvider, propertiesManagerProvider, provideJobManagerProvider);
    this.deviceApiRestImplProvider =
        DoubleCheck.provider(
            DeviceApiRestImpl_Factory.create(apiConnectionBuilderProvider, propertiesManagerProvider));
    this.provideDeviceApiRestProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDeviceApiRestFactory.create(
                builder.applicationModule, deviceApiRestImplProvider));
    // Memoized, and combined with the device API binding below into the registering object that
    // the application, splash, login, main activity and instance ID service share.
    this.deviceInformationBuilderProvider =
        DoubleCheck.provider(DeviceInformationBuilder_Factory.create());
    this.deviceInformationRegisteringProvider =
        DoubleCheck.provider(
            DeviceInformationRegistering_Factory.create(
                provideDeviceApiRestProvider, deviceInformationBuilderProvider));
    // Shared mapper, used by the translations use case, MainActivity and OffrieMapFragment.
    this.locationMapperProvider = DoubleCheck.provider(LocationMapper_Factory.create());
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSharedPreferencesFactory.create(
                builder.applicationModule, provideApplicationContextProvider));
    // Depends on the memoized SharedPreferences, so both stores sit on the same preferences
    // instance.
    this.provideSharedPreferencesStoreProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSharedPreferencesStoreFactory.create(
                builder.applicationModule, provideSharedPreferencesProvider));
    this.realmAgreementDataStoreProvider =
        DoubleCheck.provider(RealmAgreementDataStore_Factory.create());
    // Another wrapper over the same SharedPreferences. It is exposed to consumers through
    // provideObjectSharedPreferencesStoreProvider.
    this.offrieObjectSharedPreferencesStoreProvider =
        DoubleCheck.provider(
            OffrieObjectSharedPreferencesStore_Factory.create(provideSharedPreferencesProvider));
    this.provideObjectSharedPreferencesStoreProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideObjectSharedPreferencesStoreFactory.create(
                builder.applicationModule, offrieObjectSharedPreferencesStoreProvider));
    // Unlike the user and category APIs, this implementation also takes the object preferences
    // store, so it must come after that binding.
    this.agreementApiRestImplProvider =
        DoubleCheck.provider(
            AgreementApiRestImpl_Factory.create(
                provideApplicationContextProvider,
                apiConnectionBuilderProvider,
                propertiesManagerProvider,
                provideObjectSharedPreferencesStoreProvider));
    this.provideAgreementApiRestProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAgreementApiRestFactory.create(
                builder.applicationModule, agreementApiRestImplProvider));
    // Takes the preferences store, and later also feeds BranchOfficesCache, which forces it ahead
    // of the branch-office chain.
    this.agreementsCacheProvider =
        DoubleCheck.provider(AgreementsCache_Factory.create(provideSharedPreferencesStoreProvider));
    this.agreementRestDataStoreProvider =
        DoubleCheck.provider(
            AgreementRestDataStore_Factory.create(
                provideAgreementApiRestProvider, agreementsCacheProvider));
    // The holder receives the same cache instance that the REST store received just above, so both
    // operate on one cache.
    this.agreementDataStoreHolderProvider =
        DoubleCheck.provider(
            AgreementDataStoreHolder_Factory.create(
                realmAgreementDataStoreProvider,
                agreementRestDataStoreProvider,
                agreementsCacheProvider));
    // The Realm user store is built from the preferences store. The cloud store and the holder
    // below both receive this single instance.
    this.userRealmDataStoreProvider =
        DoubleCheck.provider(UserRealmDataStore_Factory.create(provideSharedPreferencesStoreProvider));
    this.userApiRestImplProvider =
        DoubleCheck.provider(
            UserApiRestImpl_Factory.create(
                provideApplicationContextProvider,
                apiConnectionBuilderProvider,
                propertiesManagerProvider));
    this.provideUserApiRestProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideUserApiRestFactory.create(
                builder.applicationModule, userApiRestImplProvider));
    this.userCacheServiceProvider =
        DoubleCheck.provider(UserCacheService_Factory.create(provideSharedPreferencesStoreProvider));
    // Shares userCacheService and userRealmDataStore with the holder created next.
    this.userCloudDataStoreProvider =
        DoubleCheck.provider(
            UserCloudDataStore_Factory.create(
                provideUserApiRestProvider, userCacheServiceProvider, userRealmDataStoreProvider));
    this.userDataStoreHolderProvider =
        DoubleCheck.provider(
            UserDataStoreHolder_Factory.create(
                userRealmDataStoreProvider, userCloudDataStoreProvider, userCacheServiceProvider));
    // Agreement data plus the shared user holder; the category repository receives the same user
    // holder.
    this.offrieAgreementRepositoryProvider =
        DoubleCheck.provider(
            OffrieAgreementRepository_Factory.create(
                agreementDataStoreHolderProvider, userDataStoreHolderProvider));
    this.provideAgreementRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAgreementRepositoryFactory.create(
                builder.applicationModule, offrieAgreementRepositoryProvider));
    // Memoized presenter, so every FavoriteAgreementsFragment injection, including one made after
    // the fragment is recreated, gets the same presenter.
    this.agreementsPreferencesPresenterProvider =
        DoubleCheck.provider(
            AgreementsPreferencesPresenter_Factory.create(provideAgreementRepositoryProvider));
    this.provideAgreementsPresenterProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAgreementsPresenterFactory.create(
                builder.applicationModule, agreementsPreferencesPresenterProvider));
    this.realmCategoryDataStoreProvider =
        DoubleCheck.provider(RealmCategoryDataStore_Factory.create());
    this.categoriesCacheProvider =
        DoubleCheck.provider(CategoriesCache_Factory.create(provideSharedPreferencesStoreProvider));
    this.categoryApiRestImplProvider =
        DoubleCheck.provider(
            CategoryApiRestImpl_Factory.create(
                provideApplicationContextProvider,
                apiConnectionBuilderProvider,
                propertiesManagerProvider));
    this.provideCategoryApiRestProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideCategoryApiRestFactory.create(
                builder.applicationModule, categoryApiRestImplProvider));
    this.categoryRestDataStoreProvider =
        DoubleCheck.provider(
            CategoryRestDataStore_Factory.create(
                provideCategoryApiRestProvider, categoriesCacheProvider));
    // Receives the same categories cache as the REST store.
    this.categoryDataStoreHolderProvider =
        DoubleCheck.provider(
            CategoryDataStoreHolder_Factory.create(
                realmCategoryDataStoreProvider, categoriesCacheProvider, categoryRestDataStoreProvider));
    this.offrieCategoryRepositoryProvider =
        DoubleCheck.provider(
            OffrieCategoryRepository_Factory.create(
                categoryDataStoreHolderProvider, userDataStoreHolderProvider));
    // Takes offrieCategoryRepositoryProvider directly, whereas MainPresenter gets
    // provideCategoryRepositoryProvider, assigned later. Both trace back to the one memoized
    // OffrieCategoryRepository.
    this.categoriesPreferencesPresenterProvider =
        DoubleCheck.provider(
            CategoriesPreferencesPresenter_Factory.create(offrieCategoryRepositoryProvider));
    this.provideCategoriesPresenterProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideCategoriesPresenterFactory.create(
                builder.applicationModule, categoriesPreferencesPresenterProvider));
    // Besides the usual context, connection and properties, this API implementation takes the
    // preferences store.
    this.merchantApiRestImplProvider =
        DoubleCheck.provider(
            MerchantApiRestImpl_Factory.create(
                provideApplicationContextProvider,
                apiConnectionBuilderProvider,
                propertiesManagerProvider,
                provideSharedPreferencesStoreProvider));
    this.provideMerchantApiRestProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideMerchantApiRestFactory.create(
                builder.applicationModule, merchantApiRestImplProvider));
    // Cache with no dependencies. The REST store, the holder and the repository all receive this
    // one instance.
    this.merchantsCacheProvider = DoubleCheck.provider(MerchantsCache_Factory.create());
    this.merchantRestDataStoreProvider =
        DoubleCheck.provider(
            MerchantRestDataStore_Factory.create(provideMerchantApiRestProvider, merchantsCacheProvider));
    this.realmMerchantDataStoreProvider =
        DoubleCheck.provider(RealmMerchantDataStore_Factory.create());
    // Unwrapped holder; see its field for why only one instance results.
    this.merchantDataStoreHolderProvider =
        MerchantDataStoreHolder_Factory.create(
            merchantRestDataStoreProvider, realmMerchantDataStoreProvider, merchantsCacheProvider);
    this.offrieMerchantRepositoryProvider =
        DoubleCheck.provider(
            OffrieMerchantRepository_Factory.create(
                merchantDataStoreHolderProvider, merchantsCacheProvider));
    this.provideMerchantRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideMerchantRepositoryFactory.create(
                builder.applicationModule, offrieMerchantRepositoryProvider));
    // Receives the same Realm merchant store as the merchant holder, and the home presenter
    // receives it too.
    this.merchantPreferencesPresenterProvider =
        MerchantPreferencesPresenter_Factory.create(
            provideMerchantRepositoryProvider, realmMerchantDataStoreProvider);
    this.provideMerchantPresenterProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideMerchantPresenterFactory.create(
                builder.applicationModule, merchantPreferencesPresenterProvider));
    // Unwrapped, but read only through the memoized binding on the next statement.
    this.offrieUserRepositoryProvider = OffrieUserRepository_Factory.create(userDataStoreHolderProvider);
    this.provideUserRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideUserRepositoryFactory.create(
                builder.applicationModule, offrieUserRepositoryProvider));
    // The profile presenter is memoized and exposed as the login presenter binding that
    // ProfileActivity receives.
    this.profilePresenterProvider =
        DoubleCheck.provider(ProfilePresenter_Factory.create(provideUserRepositoryProvider));
    this.provideLoginPresenterProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideLoginPresenterFactory.create(
                builder.applicationModule, profilePresenterProvider));
    // Reads both the preferences store and the context, so it must follow both.
    this.appConfigurationDataStoreImplProvider =
        AppConfigurationDataStoreImpl_Factory.create(
            provideSharedPreferencesStoreProvider, provideApplicationContextProvider);
    this.provideAppConfigurationDataStoreProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAppConfigurationDataStoreFactory.create(
                builder.applicationModule, appConfigurationDataStoreImplProvider));
    // The Firebase data store factory is created inline and is not stored, so nothing else in the
    // component reaches it.
    this.offrieLocationToNotifyRepositoryProvider =
        OffrieLocationToNotifyRepository_Factory.create(
            FirebaseLocationToNotifyDataStore_Factory.create());
    this.provideLocationToNotifyRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideLocationToNotifyRepositoryFactory.create(
                builder.applicationModule, offrieLocationToNotifyRepositoryProvider));
    // Must precede the branch-office and deal API implementations, which both capture it.
    this.apiRestHelperProvider =
        DoubleCheck.provider(ApiRestHelper_Factory.create(provideCategoryApiRestProvider));
    this.branchOfficeApiRestImplProvider =
        DoubleCheck.provider(
            BranchOfficeApiRestImpl_Factory.create(
                provideApplicationContextProvider,
                apiConnectionBuilderProvider,
                propertiesManagerProvider,
                apiRestHelperProvider));
    this.provideBranchOfficeApiRestProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideBranchOfficeApiRestFactory.create(
                builder.applicationModule, branchOfficeApiRestImplProvider));
    // Depends on the agreements cache, so it must come after that field.
    this.branchOfficesCacheProvider =
        DoubleCheck.provider(BranchOfficesCache_Factory.create(agreementsCacheProvider));
    this.branchOfficeDataStoreHelperProvider =
        DoubleCheck.provider(BranchOfficeDataStoreHelper_Factory.create());
    this.branchOfficeVisitIntentionCacheValidatorProvider =
        DoubleCheck.provider(
            BranchOfficeVisitIntentionCacheValidator_Factory.create(
                provideSharedPreferencesStoreProvider));
    // Combines both preferences stores with the branch offices cache; the REST store and the
    // holder below receive this same validator.
    this.branchOfficeCacheValidatorProvider =
        DoubleCheck.provider(
            BranchOfficeCacheValidator_Factory.create(
                provideSharedPreferencesStoreProvider,
                provideObjectSharedPreferencesStoreProvider,
                branchOfficesCacheProvider));
    // Five collaborators. The cache and both validators are the same instances the Realm store and
    // the holder receive.
    this.branchOfficeRestDataStoreProvider =
        DoubleCheck.provider(
            BranchOfficeRestDataStore_Factory.create(
                provideBranchOfficeApiRestProvider,
                branchOfficesCacheProvider,
                branchOfficeDataStoreHelperProvider,
                branchOfficeVisitIntentionCacheValidatorProvider,
                branchOfficeCacheValidatorProvider));
    this.realmBranchOfficeDataStoreHelperProvider =
        DoubleCheck.provider(RealmBranchOfficeDataStoreHelper_Factory.create());
    this.realmBranchOfficeDataStoreProvider =
        DoubleCheck.provider(
            RealmBranchOfficeDataStore_Factory.create(
                realmBranchOfficeDataStoreHelperProvider,
                branchOfficesCacheProvider,
                branchOfficeVisitIntentionCacheValidatorProvider));
    // The holder sees the same REST store, Realm store and cache validator as everything else in
    // the branch-office chain.
    this.branchOfficeDataStoreHolderProvider =
        DoubleCheck.provider(
            BranchOfficeDataStoreHolder_Factory.create(
                branchOfficeRestDataStoreProvider,
                realmBranchOfficeDataStoreProvider,
                branchOfficeCacheValidatorProvider));
    // Also takes the visit-intention validator directly, in addition to the holder that already
    // depends on it.
    this.offrieBranchRepositoryProvider =
        DoubleCheck.provider(
            OffrieBranchRepository_Factory.create(
                branchOfficeDataStoreHolderProvider, branchOfficeVisitIntentionCacheValidatorProvider));
    this.provideBranchRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideBranchRepositoryFactory.create(
                builder.applicationModule, offrieBranchRepositoryProvider));
    // Needed by the location repository and location manager factories below and by the get
    // helpers. It sits here because it in turn needs the preferences store.
    this.provideLastLocationDataStoreProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideLastLocationDataStoreFactory.create(
                builder.applicationModule, provideSharedPreferencesStoreProvider));
    this.dealApiRestImplProvider =
        DoubleCheck.provider(
            DealApiRestImpl_Factory.create(
                provideApplicationContextProvider,
                apiConnectionBuilderProvider,
                propertiesManagerProvider,
                apiRestHelperProvider));
    this.provideDealApiRestProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDealApiRestFactory.create(
                builder.applicationModule, dealApiRestImplProvider));
    this.dealRestDataStoreProvider =
        DoubleCheck.provider(DealRestDataStore_Factory.create(provideDealApiRestProvider));
    // Shared Realm deal store; see its field for its other readers.
    this.realmDealDataStoreProvider = DoubleCheck.provider(RealmDealDataStore_Factory.create());
    this.dealDataStoreHolderProvider =
        DealDataStoreHolder_Factory.create(dealRestDataStoreProvider, realmDealDataStoreProvider);
    this.offrieDealRepositoryProvider =
        DoubleCheck.provider(OffrieDealRepository_Factory.create(dealDataStoreHolderProvider));
    this.provideDealRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDealRepositoryFactory.create(
                builder.applicationModule, offrieDealRepositoryProvider));
    // Memoized validator shared by FenceReceiver and NotificationsByLocationReceiver.
    this.dealsInFenceValidatorProvider =
        DoubleCheck.provider(DealsInFenceValidator_Factory.create(provideDealRepositoryProvider));
    // Wraps the already memoized OffrieCategoryRepository created earlier, so this binding exposes
    // that same repository to MainPresenter.
    this.provideCategoryRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideCategoryRepositoryFactory.create(
                builder.applicationModule, offrieCategoryRepositoryProvider));
    // Unscoped image loader binding. Its only reader is the memoized MapPinsFetcher below.
    this.provideImageLoaderProvider =
        ApplicationModule_ProvideImageLoaderFactory.create(
            builder.applicationModule, PicassoImageLoader_Factory.create());
    // Memoized, so every MainPresenter injection receives the same fetcher.
    this.mapPinsFetcherProvider =
        DoubleCheck.provider(MapPinsFetcher_Factory.create(provideImageLoaderProvider));
    this.cityCloudDataStoreProvider = DoubleCheck.provider(CityCloudDataStore_Factory.create());
    this.provideCityDataStoreProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideCityDataStoreFactory.create(
                builder.applicationModule, cityCloudDataStoreProvider));
    this.offrieCityRepositoryProvider =
        DoubleCheck.provider(OffrieCityRepository_Factory.create(provideCityDataStoreProvider));
    this.provideCityRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideCityRepositoryFactory.create(
                builder.applicationModule, offrieCityRepositoryProvider));
    // Unscoped chain: this factory, then provideLocationRepositoryProvider. Both end in the
    // memoized AvailableLocationChecker.
    this.offrieLocationRepositoryProvider =
        OffrieLocationRepository_Factory.create(
            provideApplicationContextProvider, provideLastLocationDataStoreProvider);
    this.provideLocationRepositoryProvider =
        ApplicationModule_ProvideLocationRepositoryFactory.create(
            builder.applicationModule, offrieLocationRepositoryProvider);
    this.availableLocationCheckerProvider =
        DoubleCheck.provider(
            AvailableLocationChecker_Factory.create(
                provideCityRepositoryProvider, provideLocationRepositoryProvider));
    // Memoized use case shared by FenceJobService, MainPresenter and SnapshotJobService. It reads
    // the shared mapper and the preferences store.
    this.relevantUserTranslationsUseCaseProvider =
        DoubleCheck.provider(
            RelevantUserTranslationsUseCase_Factory.create(
                locationMapperProvider, provideSharedPreferencesStoreProvider));
    // Uses the same merchant repository and Realm merchant store as the merchant preferences
    // presenter.
    this.homePresenterProvider =
        HomePresenter_Factory.create(provideMerchantRepositoryProvider, realmMerchantDataStoreProvider);
    this.provideHomePresenterProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideHomePresenterFactory.create(
                builder.applicationModule, homePresenterProvider));
    this.eventsApiRestImplProvider =
        DoubleCheck.provider(
            EventsApiRestImpl_Factory.create(apiConnectionBuilderProvider, propertiesManagerProvider));
    this.eventRestDataStoreProvider =
        DoubleCheck.provider(EventRestDataStore_Factory.create(eventsApiRestImplProvider));
    this.eventDataStoreHolderProvider = EventDataStoreHolder_Factory.create(eventRestDataStoreProvider);
    this.offrieEventRepositoryProvider =
        DoubleCheck.provider(OffrieEventRepository_Factory.create(eventDataStoreHolderProvider));
    this.provideEventRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideEventRepositoryFactory.create(
                builder.applicationModule, offrieEventRepositoryProvider));
    // Last assignment in the first half. initialize2 reads it for the deal detail presenter, so it
    // must be set before initialize2 runs.
    this.gaLoggerProvider = GaLogger_Factory.create(provideApplicationContextProvider);
  }

  /**
   * Second half of the graph. It relies on providers assigned in initialize, so it runs after it,
   * as the constructor does.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {
    // Memoized presenter with six dependencies. Through provideDealDetailPresenterProvider it is
    // shared by DealDetailsCardsFragment, DealReviewActivity, DealsListFragment and
    // OfficesListActivity.
    this.dealDetailPresenterProvider =
        DoubleCheck.provider(
            DealDetailPresenter_Factory.create(
                provideDealRepositoryProvider,
                provideMerchantRepositoryProvider,
                provideApplicationContextProvider,
                provideEventRepositoryProvider,
                gaLoggerProvider,
                realmDealDataStoreProvider));
    this.provideDealDetailPresenterProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDealDetailPresenterFactory.create(
                builder.applicationModule, dealDetailPresenterProvider));
    // One marker builder shared by the multiple-deals-list presenter and the map presenter.
    this.promoMarkersBuilderProvider = DoubleCheck.provider(PromoMarkersBuilder_Factory.create());
    this.googleLocationApiManagerProvider =
        GoogleLocationApiManager_Factory.create(
            provideApplicationContextProvider, provideLastLocationDataStoreProvider);
    this.provideLocationApiManagerProvider =
        ApplicationModule_ProvideLocationApiManagerFactory.create(
            builder.applicationModule, googleLocationApiManagerProvider);
    // This memoized presenter reads the unscoped location manager chain once, so it keeps one
    // manager for the component's lifetime.
    this.multipleDealsListPresenterProvider =
        DoubleCheck.provider(
            MultipleDealsListPresenter_Factory.create(
                promoMarkersBuilderProvider, provideLocationApiManagerProvider));
    this.providesMultipleDealsListPresenterProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesMultipleDealsListPresenterFactory.create(
                builder.applicationModule, multipleDealsListPresenterProvider));
    // Map presenter over the shared branch repository. getMapPresenter passes it through the
    // module per injection.
    this.mapPresenterProvider =
        DoubleCheck.provider(
            MapPresenter_Factory.create(promoMarkersBuilderProvider, provideBranchRepositoryProvider));
    this.officeListPresenterProvider = DoubleCheck.provider(OfficeListPresenter_Factory.create());
    this.provideOfficeListPresenterProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideOfficeListPresenterFactory.create(
                builder.applicationModule, officeListPresenterProvider));
    // Memoized launcher built on the user repository binding. inject(RemoteNotificationLauncher)
    // does not touch instances, so this constructor path is how its repository is set.
    this.remoteNotificationLauncherProvider =
        DoubleCheck.provider(RemoteNotificationLauncher_Factory.create(provideUserRepositoryProvider));
    this.remoteNotificationBuilderProvider =
        DoubleCheck.provider(RemoteNotificationBuilder_Factory.create());
    // Shared fence cache validator. The unscoped Realm fence store factory and the holder both
    // capture it.
    this.fenceCacheValidatorProvider =
        DoubleCheck.provider(FenceCacheValidator_Factory.create(provideSharedPreferencesStoreProvider));
    this.fenceApiRestImplProvider =
        DoubleCheck.provider(
            FenceApiRestImpl_Factory.create(
                provideApplicationContextProvider,
                apiConnectionBuilderProvider,
                propertiesManagerProvider));
    // Unwrapped. The REST store and the holder below each receive this factory rather than a
    // shared instance.
    this.realmFenceDataStoreProvider = RealmFenceDataStore_Factory.create(fenceCacheValidatorProvider);
    this.fenceRestDataStoreProvider =
        DoubleCheck.provider(
            FenceRestDataStore_Factory.create(fenceApiRestImplProvider, realmFenceDataStoreProvider));
    // The holder gets the same validator and REST store as the Realm factory received, plus its
    // own view of the Realm store.
    this.offrieFenceDataStoreHolderProvider =
        DoubleCheck.provider(
            OffrieFenceDataStoreHolder_Factory.create(
                fenceCacheValidatorProvider, fenceRestDataStoreProvider, realmFenceDataStoreProvider));
    this.offrieFenceRepositoryImplProvider =
        DoubleCheck.provider(
            OffrieFenceRepositoryImpl_Factory.create(offrieFenceDataStoreHolderProvider));
    // Final binding, exposing the memoized fence repository implementation through the module as
    // OffrieFenceRepository.
    this.provideOffrieFenceRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideOffrieFenceRepositoryFactory.create(
                builder.applicationModule, offrieFenceRepositoryImplProvider));
  }

  /**
   * Only the shared SharedPreferences is injected here.
   */
  private BranchOfficeFenceLocationGenerator injectBranchOfficeFenceLocationGenerator(
      BranchOfficeFenceLocationGenerator instance) {
    BranchOfficeFenceLocationGenerator_MembersInjector.injectPreferences(
        instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * The deal and merchant presenters are component-wide singletons shared with other screens. The
   * analytics logger and image loader are built fresh for this fragment.
   */
  private DealDetailsCardsFragment injectDealDetailsCardsFragment(DealDetailsCardsFragment instance) {
    DealDetailsCardsFragment_MembersInjector.injectDealsPresenter(
        instance, provideDealDetailPresenterProvider.get());
    DealDetailsCardsFragment_MembersInjector.injectMerchantsPresenter(
        instance, provideHomePresenterProvider.get());
    DealDetailsCardsFragment_MembersInjector.injectAnalyticsLogger(instance, getAnalyticsLogger());
    DealDetailsCardsFragment_MembersInjector.injectImageLoader(instance, getImageLoader());
    DealDetailsCardsFragment_MembersInjector.injectPreferences(
        instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Shares the deal detail presenter with the deal-list screens, so state set on it in one screen
   * is visible in the other.
   */
  private DealReviewActivity injectDealReviewActivity(DealReviewActivity instance) {
    DealReviewActivity_MembersInjector.injectAnalyticsLogger(instance, getAnalyticsLogger());
    DealReviewActivity_MembersInjector.injectPresenter(
        instance, provideDealDetailPresenterProvider.get());
    return instance;
  }

  /**
   * The list-mode presenter is new per injection. The deal detail and home presenters are the
   * shared singletons.
   */
  private DealsListFragment injectDealsListFragment(DealsListFragment instance) {
    DealsListFragment_MembersInjector.injectAnalyticsLogger(instance, getAnalyticsLogger());
    DealsListFragment_MembersInjector.injectDealListPresenter(instance, getPresenter());
    DealsListFragment_MembersInjector.injectDealsPresenter(
        instance, provideDealDetailPresenterProvider.get());
    DealsListFragment_MembersInjector.injectMerchantsPresenter(
        instance, provideHomePresenterProvider.get());
    return instance;
  }

  /**
   * Shared presenter and fresh analytics logger. The other two favorite fragments follow the same
   * pattern with their own presenters.
   */
  private FavoriteAgreementsFragment injectFavoriteAgreementsFragment(
      FavoriteAgreementsFragment instance) {
    FavoriteAgreementsFragment_MembersInjector.injectAnalyticsLogger(instance, getAnalyticsLogger());
    FavoriteAgreementsFragment_MembersInjector.injectPresenter(
        instance, provideAgreementsPresenterProvider.get());
    return instance;
  }

  private FavoriteCategoriesFragment injectFavoriteCategoriesFragment(
      FavoriteCategoriesFragment instance) {
    FavoriteCategoriesFragment_MembersInjector.injectAnalyticsLogger(instance, getAnalyticsLogger());
    FavoriteCategoriesFragment_MembersInjector.injectPresenter(
        instance, provideCategoriesPresenterProvider.get());
    return instance;
  }

  private FavoriteMerchantsFragment injectFavoriteMerchantsFragment(
      FavoriteMerchantsFragment instance) {
    FavoriteMerchantsFragment_MembersInjector.injectAnalyticsLogger(instance, getAnalyticsLogger());
    FavoriteMerchantsFragment_MembersInjector.injectPresenter(
        instance, provideMerchantPresenterProvider.get());
    return instance;
  }

  /**
   * The member that the injector names location repository receives a fresh LocationApiManager
   * from getLocationApiManager, not a LocationRepository.
   */
  private FenceJobService injectFenceJobService(FenceJobService instance) {
    FenceJobService_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
    FenceJobService_MembersInjector.injectLocationRepository(instance, getLocationApiManager());
    FenceJobService_MembersInjector.injectRelevantUserTranslationsUseCase(
        instance, relevantUserTranslationsUseCaseProvider.get());
    FenceJobService_MembersInjector.injectOffrieFenceRepository(
        instance, provideOffrieFenceRepositoryProvider.get());
    return instance;
  }

  /**
   * Six members. The location manager and the analytics logger are built fresh; the rest are
   * memoized and shared with other receivers and services.
   */
  private FenceReceiver injectFenceReceiver(FenceReceiver instance) {
    FenceReceiver_MembersInjector.injectLocationRepository(instance, getLocationApiManager());
    FenceReceiver_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
    FenceReceiver_MembersInjector.injectOffrieFenceRepository(
        instance, provideOffrieFenceRepositoryProvider.get());
    FenceReceiver_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
    FenceReceiver_MembersInjector.injectDealsInFenceValidator(
        instance, dealsInFenceValidatorProvider.get());
    FenceReceiver_MembersInjector.injectAnalyticsLogger(instance, getAnalyticsLogger());
    return instance;
  }

  /**
   * Receives only the shared preferences store.
   */
  private FiltersFragment injectFiltersFragment(FiltersFragment instance) {
    FiltersFragment_MembersInjector.injectSharedPreferencesStore(
        instance, provideSharedPreferencesStoreProvider.get());
    return instance;
  }

  /**
   * Fresh analytics logger, shared user repository.
   */
  private FirebaseUserActions injectFirebaseUserActions(FirebaseUserActions instance) {
    FirebaseUserActions_MembersInjector.injectAnalyticsLogger(instance, getAnalyticsLogger());
    FirebaseUserActions_MembersInjector.injectUserRepository(
        instance, provideUserRepositoryProvider.get());
    return instance;
  }

  /**
   * Receives the same memoized JobManager as JobSchedulerJobQueueService and the API connection
   * builders.
   */
  private GcmNetworkJobQueueService injectGcmNetworkJobQueueService(
      GcmNetworkJobQueueService instance) {
    GcmNetworkJobQueueService_MembersInjector.injectJobManager(
        instance, provideJobManagerProvider.get());
    return instance;
  }

  /**
   * Gets the same home presenter instance as DealsListFragment and DealDetailsCardsFragment.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectAnalyticsLogger(instance, getAnalyticsLogger());
    HomeFragment_MembersInjector.injectPresenter(instance, provideHomePresenterProvider.get());
    HomeFragment_MembersInjector.injectSharedPreferencesStore(
        instance, provideSharedPreferencesStoreProvider.get());
    return instance;
  }

  /**
   * Gets a listener built just for this call.
   */
  private InternetStatusMessages injectInternetStatusMessages(InternetStatusMessages instance) {
    InternetStatusMessages_MembersInjector.injectInternetStatusListener(
        instance, getInternetStatusListener());
    return instance;
  }

  /**
   * Same JobManager as the GCM network job service.
   */
  private JobSchedulerJobQueueService injectJobSchedulerJobQueueService(
      JobSchedulerJobQueueService instance) {
    JobSchedulerJobQueueService_MembersInjector.injectJobManager(
        instance, provideJobManagerProvider.get());
    return instance;
  }

  /**
   * Fresh analytics logger and shared user repository.
   */
  private LateralNavigationFragment injectLateralNavigationFragment(
      LateralNavigationFragment instance) {
    LateralNavigationFragment_MembersInjector.injectAnalyticsLogger(instance, getAnalyticsLogger());
    LateralNavigationFragment_MembersInjector.injectUserRepository(
        instance, provideUserRepositoryProvider.get());
    return instance;
  }

  /**
   * Sets the two members declared on AbstractDealPresenter. It is called only from
   * getListModePresenter, after the presenter has been constructed.
   */
  private ListModePresenter injectListModePresenter(ListModePresenter instance) {
    AbstractDealPresenter_MembersInjector.injectRealmDealDataStore(
        instance, realmDealDataStoreProvider.get());
    AbstractDealPresenter_MembersInjector.injectEventRepository(
        instance, provideEventRepositoryProvider.get());
    return instance;
  }

  /**
   * The sole user of getLocationRepository, so it gets a new repository per injection.
   */
  private LocationFenceBroadcastReceiver injectLocationFenceBroadcastReceiver(
      LocationFenceBroadcastReceiver instance) {
    LocationFenceBroadcastReceiver_MembersInjector.injectLocationRepository(
        instance, getLocationRepository());
    return instance;
  }

  /**
   * All three members are memoized, so repeated service injections reuse the same objects.
   */
  private LocationFencesRegisteringService injectLocationFencesRegisteringService(
      LocationFencesRegisteringService instance) {
    LocationFencesRegisteringService_MembersInjector.injectPreferences(
        instance, provideSharedPreferencesProvider.get());
    LocationFencesRegisteringService_MembersInjector.injectLocationToNotifyRepository(
        instance, provideLocationToNotifyRepositoryProvider.get());
    LocationFencesRegisteringService_MembersInjector.injectBranchOfficeRepository(
        instance, provideBranchRepositoryProvider.get());
    return instance;
  }

  /**
   * The device registering object is the same one the application, splash and main activity
   * receive.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectAnalyticsLogger(instance, getAnalyticsLogger());
    LoginActivity_MembersInjector.injectDeviceInformationRegistering(
        instance, deviceInformationRegisteringProvider.get());
    LoginActivity_MembersInjector.injectSharedPreferencesStore(
        instance, provideSharedPreferencesStoreProvider.get());
    return instance;
  }

  /**
   * Four members, all shared except the analytics logger.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectAnalyticsLogger(instance, getAnalyticsLogger());
    MainActivity_MembersInjector.injectDeviceInformationRegistering(
        instance, deviceInformationRegisteringProvider.get());
    MainActivity_MembersInjector.injectLocationMapper(instance, locationMapperProvider.get());
    MainActivity_MembersInjector.injectSharedPreferencesStore(
        instance, provideSharedPreferencesStoreProvider.get());
    return instance;
  }

  /**
   * Twelve members. The location manager, analytics logger and internet status listener are built
   * fresh; the other nine come from memoized providers shared with other injected types.
   */
  private MainPresenter injectMainPresenter(MainPresenter instance) {
    MainPresenter_MembersInjector.injectLocationRepository(instance, getLocationApiManager());
    MainPresenter_MembersInjector.injectAnalyticsLogger(instance, getAnalyticsLogger());
    MainPresenter_MembersInjector.injectObjectSharedPreferencesStore(
        instance, provideObjectSharedPreferencesStoreProvider.get());
    MainPresenter_MembersInjector.injectInternetStatusListener(instance, getInternetStatusListener());
    MainPresenter_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
    MainPresenter_MembersInjector.injectCategoryRepository(
        instance, provideCategoryRepositoryProvider.get());
    MainPresenter_MembersInjector.injectAgreementRepository(
        instance, provideAgreementRepositoryProvider.get());
    MainPresenter_MembersInjector.injectMapPinsFetcher(instance, mapPinsFetcherProvider.get());
    MainPresenter_MembersInjector.injectAvailableLocationChecker(
        instance, availableLocationCheckerProvider.get());
    MainPresenter_MembersInjector.injectAppConfigurationDataStore(
        instance, provideAppConfigurationDataStoreProvider.get());
    MainPresenter_MembersInjector.injectCityRepository(instance, provideCityRepositoryProvider.get());
    MainPresenter_MembersInjector.injectRelevantUserTranslationsUseCase(
        instance, relevantUserTranslationsUseCaseProvider.get());
    return instance;
  }

  /**
   * Receives only a fresh analytics logger.
   */
  private MapSearchBarBehavior injectMapSearchBarBehavior(MapSearchBarBehavior instance) {
    MapSearchBarBehavior_MembersInjector.injectAnalyticsLogger(instance, getAnalyticsLogger());
    return instance;
  }

  /**
   * Shared multiple-deals-list presenter and a fresh image loader.
   */
  private MultipleDealsListFragment injectMultipleDealsListFragment(
      MultipleDealsListFragment instance) {
    MultipleDealsListFragment_MembersInjector.injectPresenter(
        instance, providesMultipleDealsListPresenterProvider.get());
    MultipleDealsListFragment_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  /**
   * The suppression is needed because remoteNotificationBuilderProvider is raw, so its get()
   * result is passed on without a checked type.
   */
  @SuppressWarnings("unchecked")
  private NotificationReceiver injectNotificationReceiver(NotificationReceiver instance) {
    NotificationReceiver_MembersInjector.injectRemoteNotificationLauncher(
        instance, remoteNotificationLauncherProvider.get());
    NotificationReceiver_MembersInjector.injectRemoteNotificationBuilder(
        instance, remoteNotificationBuilderProvider.get());
    return instance;
  }

  /**
   * Receives only the shared SharedPreferences.
   */
  private NotificationsByLocationFenceGenerator injectNotificationsByLocationFenceGenerator(
      NotificationsByLocationFenceGenerator instance) {
    NotificationsByLocationFenceGenerator_MembersInjector.injectPreferences(
        instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Same mix as FenceReceiver: fresh location manager and analytics logger, shared repositories,
   * preferences and validator.
   */
  private NotificationsByLocationReceiver injectNotificationsByLocationReceiver(
      NotificationsByLocationReceiver instance) {
    NotificationsByLocationReceiver_MembersInjector.injectLocationToNotifyRepository(
        instance, provideLocationToNotifyRepositoryProvider.get());
    NotificationsByLocationReceiver_MembersInjector.injectUserRepository(
        instance, provideUserRepositoryProvider.get());
    NotificationsByLocationReceiver_MembersInjector.injectLocationRepository(
        instance, getLocationApiManager());
    NotificationsByLocationReceiver_MembersInjector.injectPreferences(
        instance, provideSharedPreferencesProvider.get());
    NotificationsByLocationReceiver_MembersInjector.injectDealsInFenceValidator(
        instance, dealsInFenceValidatorProvider.get());
    NotificationsByLocationReceiver_MembersInjector.injectAnalyticsLogger(
        instance, getAnalyticsLogger());
    return instance;
  }

  /**
   * The office-list presenter and the deal detail presenter are both memoized singletons.
   */
  private OfficesListActivity injectOfficesListActivity(OfficesListActivity instance) {
    OfficesListActivity_MembersInjector.injectPresenter(
        instance, provideOfficeListPresenterProvider.get());
    OfficesListActivity_MembersInjector.injectDealsPresenter(
        instance, provideDealDetailPresenterProvider.get());
    return instance;
  }

  /**
   * Only two members, both memoized, so injecting the application does not construct the wider UI
   * graph.
   */
  private OffrieApplication injectOffrieApplication(OffrieApplication instance) {
    OffrieApplication_MembersInjector.injectPropertiesManager(instance, propertiesManagerProvider.get());
    OffrieApplication_MembersInjector.injectDeviceInformationRegistering(
        instance, deviceInformationRegisteringProvider.get());
    return instance;
  }

  /**
   * Receives the shared device registering object.
   */
  private OffrieInstanceIDService injectOffrieInstanceIDService(OffrieInstanceIDService instance) {
    OffrieInstanceIDService_MembersInjector.injectDeviceInformationRegistering(
        instance, deviceInformationRegisteringProvider.get());
    return instance;
  }

  /**
   * Map presenter through the module, a fresh pin loader and the shared location mapper.
   */
  private OffrieMapFragment injectOffrieMapFragment(OffrieMapFragment instance) {
    OffrieMapFragment_MembersInjector.injectPresenter(instance, getMapPresenter());
    OffrieMapFragment_MembersInjector.injectMapPinLoader(instance, getMapPinLoader());
    OffrieMapFragment_MembersInjector.injectLocationMapper(instance, locationMapperProvider.get());
    return instance;
  }

  /**
   * Receives the application context rather than an activity context.
   */
  private PreferencesActivity injectPreferencesActivity(PreferencesActivity instance) {
    PreferencesActivity_MembersInjector.injectAnalyticsLogger(instance, getAnalyticsLogger());
    PreferencesActivity_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    return instance;
  }

  /**
   * Receives the memoized profile presenter under its login presenter binding.
   */
  private ProfileActivity injectProfileActivity(ProfileActivity instance) {
    ProfileActivity_MembersInjector.injectAnalyticsLogger(instance, getAnalyticsLogger());
    ProfileActivity_MembersInjector.injectPresenter(instance, provideLoginPresenterProvider.get());
    return instance;
  }

  /**
   * Each command injection gets its own ApiConnectionBuilder, built from shared singletons.
   */
  private RemoteDataWriteJobCommand injectRemoteDataWriteJobCommand(
      RemoteDataWriteJobCommand instance) {
    RemoteDataWriteJobCommand_MembersInjector.injectApiConnectionBuilder(
        instance, getApiConnectionBuilder());
    return instance;
  }

  /**
   * Fresh analytics logger and shared user repository.
   */
  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    SettingsActivity_MembersInjector.injectAnalyticsLogger(instance, getAnalyticsLogger());
    SettingsActivity_MembersInjector.injectUserRepository(
        instance, provideUserRepositoryProvider.get());
    return instance;
  }

  /**
   * Six members. The location manager and analytics logger are fresh; the branch and event
   * repositories, preferences and use case are shared.
   */
  private SnapshotJobService injectSnapshotJobService(SnapshotJobService instance) {
    SnapshotJobService_MembersInjector.injectRelevantUserTranslationsUseCase(
        instance, relevantUserTranslationsUseCaseProvider.get());
    SnapshotJobService_MembersInjector.injectLocationRepository(instance, getLocationApiManager());
    SnapshotJobService_MembersInjector.injectBranchOfficeRepository(
        instance, provideBranchRepositoryProvider.get());
    SnapshotJobService_MembersInjector.injectPreferences(
        instance, provideSharedPreferencesProvider.get());
    SnapshotJobService_MembersInjector.injectAnalyticsLogger(instance, getAnalyticsLogger());
    SnapshotJobService_MembersInjector.injectEventRepository(
        instance, provideEventRepositoryProvider.get());
    return instance;
  }

  /**
   * Both members are memoized and shared with other injected types.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectDeviceInformationRegistering(
        instance, deviceInformationRegisteringProvider.get());
    SplashActivity_MembersInjector.injectAppConfigurationDataStore(
        instance, provideAppConfigurationDataStoreProvider.get());
    return instance;
  }

  /**
   * Fresh analytics logger and shared preferences store.
   */
  private TermsAndConditionsActivity injectTermsAndConditionsActivity(
      TermsAndConditionsActivity instance) {
    TermsAndConditionsActivity_MembersInjector.injectAnalyticsLogger(instance, getAnalyticsLogger());
    TermsAndConditionsActivity_MembersInjector.injectSharedPreferencesStore(
        instance, provideSharedPreferencesStoreProvider.get());
    return instance;
  }

  /**
   * The first call triggers the module's context method through DoubleCheck; later calls return
   * the cached value.
   */
  @Override
  public Context context() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public void inject(OffrieApplication offrieApplication) {
    injectOffrieApplication(offrieApplication);
  }

  @Override
  public void inject(FenceReceiver fenceReceiver) {
    injectFenceReceiver(fenceReceiver);
  }

  @Override
  public void inject(FenceJobService fenceJobService) {
    injectFenceJobService(fenceJobService);
  }

  @Override
  public void inject(SnapshotJobService snapshotJobService) {
    injectSnapshotJobService(snapshotJobService);
  }

  /**
   * Sets no members; the instance is returned untouched.
   */
  @Override
  public void inject(DataSynchronizationService dataSynchronizationService) {}

  @Override
  public void inject(GcmNetworkJobQueueService networkJobQueueService) {
    injectGcmNetworkJobQueueService(networkJobQueueService);
  }

  @Override
  public void inject(JobSchedulerJobQueueService jobSchedulerJobQueueService) {
    injectJobSchedulerJobQueueService(jobSchedulerJobQueueService);
  }

  @Override
  public void inject(RemoteDataWriteJobCommand remoteDataWriteJobCommand) {
    injectRemoteDataWriteJobCommand(remoteDataWriteJobCommand);
  }

  @Override
  public void inject(OffrieInstanceIDService offrieInstanceIDService) {
    injectOffrieInstanceIDService(offrieInstanceIDService);
  }

  @Override
  public void inject(LocationFenceBroadcastReceiver fenceBroadcastReceiver) {
    injectLocationFenceBroadcastReceiver(fenceBroadcastReceiver);
  }

  @Override
  public void inject(NotificationReceiver notificationReceiver) {
    injectNotificationReceiver(notificationReceiver);
  }

  /**
   * Sets no members. Launchers built by this component get their repository through
   * remoteNotificationLauncherProvider's constructor path instead.
   */
  @Override
  public void inject(RemoteNotificationLauncher remoteNotificationLauncher) {}

  @Override
  public void inject(LocationFencesRegisteringService registeringService) {
    injectLocationFencesRegisteringService(registeringService);
  }

  @Override
  public void inject(NotificationsByLocationFenceGenerator notificationsByLocationFenceGenerator) {
    injectNotificationsByLocationFenceGenerator(notificationsByLocationFenceGenerator);
  }

  @Override
  public void inject(NotificationsByLocationReceiver notificationsByLocationReceiver) {
    injectNotificationsByLocationReceiver(notificationsByLocationReceiver);
  }

  @Override
  public void inject(DealDetailsCardsFragment detailsCardsFragment) {
    injectDealDetailsCardsFragment(detailsCardsFragment);
  }

  @Override
  public void inject(DealReviewActivity dealReviewActivity) {
    injectDealReviewActivity(dealReviewActivity);
  }

  @Override
  public void inject(TermsAndConditionsActivity termsAndConditionsActivity) {
    injectTermsAndConditionsActivity(termsAndConditionsActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(DealsListFragment dealsListFragment) {
    injectDealsListFragment(dealsListFragment);
  }

  @Override
  public void inject(FiltersFragment filtersFragment) {
    injectFiltersFragment(filtersFragment);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(InternetStatusMessages internetStatusMessages) {
    injectInternetStatusMessages(internetStatusMessages);
  }

  @Override
  public void inject(BranchOfficeFenceLocationGenerator branchOfficeFenceLocationGenerator) {
    injectBranchOfficeFenceLocationGenerator(branchOfficeFenceLocationGenerator);
  }

  @Override
  public void inject(MainPresenter mainPresenter) {
    injectMainPresenter(mainPresenter);
  }

  @Override
  public void inject(MapSearchBarBehavior mapSearchBarBehavior) {
    injectMapSearchBarBehavior(mapSearchBarBehavior);
  }

  @Override
  public void inject(MultipleDealsListFragment multipleDealsListFragment) {
    injectMultipleDealsListFragment(multipleDealsListFragment);
  }

  @Override
  public void inject(OffrieMapFragment offrieMapFragment) {
    injectOffrieMapFragment(offrieMapFragment);
  }

  @Override
  public void inject(OfficesListActivity officesListActivity) {
    injectOfficesListActivity(officesListActivity);
  }

  @Override
  public void inject(PreferencesActivity preferencesActivity) {
    injectPreferencesActivity(preferencesActivity);
  }

  @Override
  public void inject(FavoriteAgreementsFragment fragment) {
    injectFavoriteAgreementsFragment(fragment);
  }

  @Override
  public void inject(FavoriteCategoriesFragment fragment) {
    injectFavoriteCategoriesFragment(fragment);
  }

  @Override
  public void inject(FavoriteMerchantsFragment fragment) {
    injectFavoriteMerchantsFragment(fragment);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(LateralNavigationFragment lateralNavigationFragment) {
    injectLateralNavigationFragment(lateralNavigationFragment);
  }

  @Override
  public void inject(ProfileActivity profileActivity) {
    injectProfileActivity(profileActivity);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    injectSettingsActivity(settingsActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(FirebaseUserActions firebaseUserActions) {
    injectFirebaseUserActions(firebaseUserActions);
  }

  /**
   * Returns the memoized SharedPreferences that underlies both preference stores.
   */
  @Override
  public SharedPreferences sharedPreferences() {
    return provideSharedPreferencesProvider.get();
  }

  /**
   * Collects the one required module before constructing the component.
   */
  public static final class Builder {
    /**
     * Stays null until applicationModule(...) is called, which build() checks.
     */
    private ApplicationModule applicationModule;

    /**
     * Private, so instances come only from DaggerApplicationComponent.builder().
     */
    private Builder() {}

    public ApplicationComponent build() {
      // The module has no default here. Without it the build fails with the message
      // "co.ralbemex.offrie.di.modules.ApplicationModule must be set".
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Each build() call creates a new component with its own DoubleCheck providers, so two
      // components built from one Builder do not share singletons.
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Dagger's checkNotNull throws NullPointerException on null, so a missing module fails here
      // rather than later in build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
