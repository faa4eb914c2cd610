/*
 * Lets Dagger create AgreementApiRestImpl, whose constructor is package-private. It holds one
 * Provider per constructor argument and resolves them only when an instance is requested.
 */
package co.ralbemex.offrie.data.network.rest.agreements;

import android.content.Context;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.network.rest.ApiConnectionBuilder;
import co.ralbemex.offrie.data.properties.PropertiesManager;
import co.ralbemex.offrie.data.sharedpreferences.ObjectSharedPreferencesStore;

import javax.inject.Provider;

public final class AgreementApiRestImpl_Factory implements Factory<AgreementApiRestImpl> {
  /**
   * The Context is passed through to the implementation, which uses it only for its network
   * connectivity check.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ApiConnectionBuilder> apiConnectionBuilderProvider;

  private final Provider<PropertiesManager> propertiesManagerProvider;

  private final Provider<ObjectSharedPreferencesStore> objectSharedPreferencesStoreProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public AgreementApiRestImpl_Factory(
      Provider<Context> contextProvider,
      Provider<ApiConnectionBuilder> apiConnectionBuilderProvider,
      Provider<PropertiesManager> propertiesManagerProvider,
      Provider<ObjectSharedPreferencesStore> objectSharedPreferencesStoreProvider) {  
    this.contextProvider = contextProvider;
    this.apiConnectionBuilderProvider = apiConnectionBuilderProvider;
    this.propertiesManagerProvider = propertiesManagerProvider;
    this.objectSharedPreferencesStoreProvider = objectSharedPreferencesStoreProvider;
  }

  /**
   * Calls all four providers in constructor order and builds a new implementation on each call.
   * Each new implementation reads its base URL from the PropertiesManager it receives.
   */
  @Override
  public AgreementApiRestImpl get() {  
    return new AgreementApiRestImpl(contextProvider.get(), apiConnectionBuilderProvider.get(), propertiesManagerProvider.get(), objectSharedPreferencesStoreProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order.
   */
  public static AgreementApiRestImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<ApiConnectionBuilder> apiConnectionBuilderProvider,
      Provider<PropertiesManager> propertiesManagerProvider,
      Provider<ObjectSharedPreferencesStore> objectSharedPreferencesStoreProvider) {  
    return new AgreementApiRestImpl_Factory(contextProvider, apiConnectionBuilderProvider, propertiesManagerProvider, objectSharedPreferencesStoreProvider);
  }

  /**
   * Builds an implementation directly from ready instances, for callers that already hold the
   * dependencies rather than providers.
   */
  public static AgreementApiRestImpl newAgreementApiRestImpl(Context context, ApiConnectionBuilder apiConnectionBuilder, PropertiesManager propertiesManager, ObjectSharedPreferencesStore objectSharedPreferencesStore) {  
    return new AgreementApiRestImpl(context, apiConnectionBuilder, propertiesManager, objectSharedPreferencesStore);
  }
}
