/*
 * Builds by hand, from Dagger-generated factories, the object graph the repository tests use. Each
 * factory takes Provider arguments, given here as lambdas that return objects already built or as
 * method references to another factory's get. Construction follows dependencies: the backend
 * server first, then the preferences stores, properties and connection builder, then caches and
 * validators, then the API clients and data stores, and finally the repositories. Shared objects
 * such as agreementsCache, branchOfficesCache, userRealm and users are created once and passed to
 * every consumer, so all repositories work against the same caches and preferences.
 */
package co.ralbemex.offrie.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import co.ralbemex.offrie.authentication.FirebaseAuthenticationManager_Factory;
import co.ralbemex.offrie.awareness.fence.utils.FenceCacheValidator_Factory;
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
import co.ralbemex.offrie.data.network.rest.ApiConnectionBuilder;
import co.ralbemex.offrie.data.network.rest.ApiConnectionBuilder_Factory;
import co.ralbemex.offrie.data.network.rest.ApiRestHelper;
import co.ralbemex.offrie.data.network.rest.ApiRestHelper_Factory;
import co.ralbemex.offrie.data.network.rest.agreements.AgreementApiRestImpl_Factory;
import co.ralbemex.offrie.data.network.rest.awareness.FenceApiRestImpl;
import co.ralbemex.offrie.data.network.rest.awareness.FenceApiRestImpl_Factory;
import co.ralbemex.offrie.data.network.rest.branchoffices.BranchOfficeApiRestImpl_Factory;
import co.ralbemex.offrie.data.network.rest.categories.CategoryApiRest;
import co.ralbemex.offrie.data.network.rest.categories.CategoryApiRestImpl_Factory;
import co.ralbemex.offrie.data.network.rest.deals.DealApiRestImpl;
import co.ralbemex.offrie.data.network.rest.deals.DealApiRestImpl_Factory;
import co.ralbemex.offrie.data.network.rest.events.EventsApiRestImpl_Factory;
import co.ralbemex.offrie.data.network.rest.merchants.MerchantApiRestImpl_Factory;
import co.ralbemex.offrie.data.network.rest.user.UserApiRestImpl_Factory;
import co.ralbemex.offrie.data.properties.PropertiesManager;
import co.ralbemex.offrie.data.repository.datasource.agreements.AgreementDataStoreHolder_Factory;
import co.ralbemex.offrie.data.repository.datasource.agreements.AgreementRestDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.agreements.RealmAgreementDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.awareness.FenceRestDataStore;
import co.ralbemex.offrie.data.repository.datasource.awareness.FenceRestDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.awareness.RealmFenceDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.branches.BranchOfficeDataStoreHelper_Factory;
import co.ralbemex.offrie.data.repository.datasource.branches.BranchOfficeDataStoreHolder_Factory;
import co.ralbemex.offrie.data.repository.datasource.branches.BranchOfficeRestDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.branches.RealmBranchOfficeDataStoreHelper_Factory;
import co.ralbemex.offrie.data.repository.datasource.branches.RealmBranchOfficeDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.categories.CategoryDataStoreHolder_Factory;
import co.ralbemex.offrie.data.repository.datasource.categories.CategoryRestDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.categories.RealmCategoryDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.deals.DealDataStoreHolder_Factory;
import co.ralbemex.offrie.data.repository.datasource.deals.DealRestDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.deals.RealmDealDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.events.EventDataStoreHolder_Factory;
import co.ralbemex.offrie.data.repository.datasource.events.EventRestDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.merchants.MerchantDataStoreHolder_Factory;
import co.ralbemex.offrie.data.repository.datasource.merchants.MerchantRestDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.merchants.RealmMerchantDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.user.UserCloudDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.user.UserDataStoreHolder;
import co.ralbemex.offrie.data.repository.datasource.user.UserDataStoreHolder_Factory;
import co.ralbemex.offrie.data.repository.datasource.user.UserRealmDataStore;
import co.ralbemex.offrie.data.repository.datasource.user.UserRealmDataStore_Factory;
import co.ralbemex.offrie.data.sharedpreferences.ObjectSharedPreferencesStore;
import co.ralbemex.offrie.data.sharedpreferences.OffrieObjectSharedPreferencesStore_Factory;
import co.ralbemex.offrie.data.sharedpreferences.OffrieSharedPreferencesStore;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

import backend.BackendServer;

/**
 * The network area's objects joined as DaggerApplicationComponent joins them, from their
 * generated factories, down to the repositories the presenters use; the URLs come from the app's
 * app.properties, which point at the backend stand-in, started here. No job is queued by the calls
 * under test, so no JobManager is given.
 */
final class BackendTestGraph {

    /**
     * Exposed so tests can set or inspect the preference values that the caches and validators
     * read.
     */
    final SharedPreferencesStore sharedPreferencesStore;
    final OffrieCategoryRepository categoryRepository;
    final OffrieAgreementRepository agreementRepository;
    final OffrieBranchRepository branchRepository;
    final OffrieMerchantRepository merchantRepository;
    final OffrieDealRepository dealRepository;
    final OffrieUserRepository userRepository;
    final OffrieEventRepository eventRepository;
    /**
     * Exposed next to the repositories so tests can call the fence data store and the deal and
     * fence API clients directly.
     */
    final FenceRestDataStore fenceDataStore;
    final DealApiRestImpl dealApi;
    final FenceApiRestImpl fenceApi;

    BackendTestGraph(Context context) {
        // Started before anything that takes its URLs from the properties can make a request.
        BackendServer.start();
        // The same file name that LocalData opens, so both see the same stored values.
        SharedPreferences preferences = context.getSharedPreferences("OFFRIE_PREFERENCES_FILE", Context.MODE_PRIVATE);
        sharedPreferencesStore = new OffrieSharedPreferencesStore(preferences);
        // The object store wraps the same SharedPreferences instance as sharedPreferencesStore.
        ObjectSharedPreferencesStore objectStore =
                OffrieObjectSharedPreferencesStore_Factory.create(() -> preferences).get();
        // Reads the app's properties, which give the URLs every API client below connects to.
        PropertiesManager properties = new PropertiesManager(context);
        // One connection builder is shared by every API client below; the authentication manager
        // is built fresh each time its provider is called.
        ApiConnectionBuilder connections = ApiConnectionBuilder_Factory.create(
                FirebaseAuthenticationManager_Factory.create()::get, () -> properties, () -> null).get();

        // All these caches read the one sharedPreferencesStore, and BranchOfficesCache receives
        // this same agreementsCache instance.
        AgreementsCache agreementsCache = AgreementsCache_Factory.create(() -> sharedPreferencesStore).get();
        CategoriesCache categoriesCache = CategoriesCache_Factory.create(() -> sharedPreferencesStore).get();
        UserCacheService userCache = UserCacheService_Factory.create(() -> sharedPreferencesStore).get();
        MerchantsCache merchantsCache = MerchantsCache_Factory.create().get();
        BranchOfficesCache branchOfficesCache = BranchOfficesCache_Factory.create(() -> agreementsCache).get();
        BranchOfficeVisitIntentionCacheValidator visitValidator =
                BranchOfficeVisitIntentionCacheValidator_Factory.create(() -> sharedPreferencesStore).get();
        // The branch validator gets the plain store, the object store and the shared
        // branchOfficesCache.
        BranchOfficeCacheValidator branchValidator = BranchOfficeCacheValidator_Factory.create(
                () -> sharedPreferencesStore, () -> objectStore, () -> branchOfficesCache).get();

        // Built before apiRestHelper because the helper wraps it. The helper is then shared by the
        // branch office and deal API clients.
        CategoryApiRest categoryApi = CategoryApiRestImpl_Factory.create(
                () -> context, () -> connections, () -> properties).get();
        ApiRestHelper apiRestHelper = ApiRestHelper_Factory.create(() -> categoryApi).get();

        // The same userRealm instance goes to both the holder and the cloud data store, and the
        // same userCache to both as well.
        UserRealmDataStore userRealm = UserRealmDataStore_Factory.create(() -> sharedPreferencesStore).get();
        // users is the one holder passed to the category, agreement and user repositories.
        UserDataStoreHolder users = UserDataStoreHolder_Factory.create(() -> userRealm,
                UserCloudDataStore_Factory.create(UserApiRestImpl_Factory.create(
                        () -> context, () -> connections, () -> properties)::get,
                        () -> userCache, () -> userRealm)::get,
                () -> userCache).get();

        // Categories are read from Realm, or fetched through the REST store, which fills
        // categoriesCache.
        categoryRepository = OffrieCategoryRepository_Factory.create(CategoryDataStoreHolder_Factory.create(
                RealmCategoryDataStore_Factory.create(), () -> categoriesCache,
                CategoryRestDataStore_Factory.create(() -> categoryApi, () -> categoriesCache))::get,
                () -> users).get();
        // The agreement API client also receives the object store, unlike the category client.
        agreementRepository = OffrieAgreementRepository_Factory.create(AgreementDataStoreHolder_Factory.create(
                RealmAgreementDataStore_Factory.create(),
                AgreementRestDataStore_Factory.create(AgreementApiRestImpl_Factory.create(() -> context,
                        () -> connections, () -> properties, () -> objectStore)::get, () -> agreementsCache)::get,
                () -> agreementsCache)::get, () -> users).get();
        // The REST branch store gets the API client, cache, helper and both validators. The Realm
        // store gets its helper, the cache and the visit validator. The holder gets the branch
        // validator, and the repository the visit validator.
        branchRepository = OffrieBranchRepository_Factory.create(BranchOfficeDataStoreHolder_Factory.create(
                BranchOfficeRestDataStore_Factory.create(BranchOfficeApiRestImpl_Factory.create(() -> context,
                        () -> connections, () -> properties, () -> apiRestHelper)::get,
                        () -> branchOfficesCache, BranchOfficeDataStoreHelper_Factory.create(),
                        () -> visitValidator, () -> branchValidator)::get,
                RealmBranchOfficeDataStore_Factory.create(RealmBranchOfficeDataStoreHelper_Factory.create(),
                        () -> branchOfficesCache, () -> visitValidator)::get,
                () -> branchValidator)::get, () -> visitValidator).get();
        // merchantsCache is passed to the REST store, the holder and the repository alike.
        merchantRepository = OffrieMerchantRepository_Factory.create(MerchantDataStoreHolder_Factory.create(
                MerchantRestDataStore_Factory.create(MerchantApiRestImpl_Factory.create(() -> context,
                        () -> connections, () -> properties, () -> sharedPreferencesStore)::get,
                        () -> merchantsCache)::get,
                RealmMerchantDataStore_Factory.create(), () -> merchantsCache)::get, () -> merchantsCache).get();
        // Kept in a field and given to DealRestDataStore, so tests and the deal repository use one
        // client.
        dealApi = DealApiRestImpl_Factory.create(() -> context,
                () -> connections, () -> properties, () -> apiRestHelper).get();
        // The deal repository has only the data store holder as a dependency.
        dealRepository = OffrieDealRepository_Factory.create(DealDataStoreHolder_Factory.create(
                DealRestDataStore_Factory.create(() -> dealApi)::get,
                RealmDealDataStore_Factory.create())::get).get();
        // The user repository wraps the shared users holder.
        userRepository = OffrieUserRepository_Factory.create(() -> users).get();
        // The events client needs only the connection builder and the properties, with no context.
        eventRepository = OffrieEventRepository_Factory.create(EventDataStoreHolder_Factory.create(
                EventRestDataStore_Factory.create(
                        EventsApiRestImpl_Factory.create(() -> connections, () -> properties)::get)::get)::get).get();
        // The same fenceApi instance is kept in a field and given to fenceDataStore.
        fenceApi = FenceApiRestImpl_Factory.create(() -> context, () -> connections, () -> properties).get();
        // The Realm fence store gets its own FenceCacheValidator over the shared preferences
        // store.
        fenceDataStore = FenceRestDataStore_Factory.create(() -> fenceApi,
                RealmFenceDataStore_Factory.create(
                        FenceCacheValidator_Factory.create(() -> sharedPreferencesStore))::get).get();
    }
}
