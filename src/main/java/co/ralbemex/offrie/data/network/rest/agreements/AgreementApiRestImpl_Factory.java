package co.ralbemex.offrie.data.network.rest.agreements;

import android.content.Context;

import b.a.b_2;

import co.ralbemex.offrie.data.network.rest.ApiConnectionBuilder;
import co.ralbemex.offrie.data.properties.PropertiesManager;
import co.ralbemex.offrie.data.sharedpreferences.ObjectSharedPreferencesStore;

import javax.a.a_2;

/**
 * Each get() creates a new AgreementApiRestImpl from fresh provider values, so the base URL
 * property is read again each time. No instance is kept here.
 */
public final class AgreementApiRestImpl_Factory implements b_2<AgreementApiRestImpl> {
  private final a_2<Context> contextProvider;

  private final a_2<ApiConnectionBuilder> apiConnectionBuilderProvider;

  private final a_2<PropertiesManager> propertiesManagerProvider;

  private final a_2<ObjectSharedPreferencesStore> objectSharedPreferencesStoreProvider;

  public AgreementApiRestImpl_Factory(
      a_2<Context> contextProvider,
      a_2<ApiConnectionBuilder> apiConnectionBuilderProvider,
      a_2<PropertiesManager> propertiesManagerProvider,
      a_2<ObjectSharedPreferencesStore> objectSharedPreferencesStoreProvider) {  
    this.contextProvider = contextProvider;
    this.apiConnectionBuilderProvider = apiConnectionBuilderProvider;
    this.propertiesManagerProvider = propertiesManagerProvider;
    this.objectSharedPreferencesStoreProvider = objectSharedPreferencesStoreProvider;
  }

  @Override
  public AgreementApiRestImpl get() {  
    return new AgreementApiRestImpl(contextProvider.get(), apiConnectionBuilderProvider.get(), propertiesManagerProvider.get(), objectSharedPreferencesStoreProvider.get());
  }

  public static AgreementApiRestImpl_Factory create(
      a_2<Context> contextProvider,
      a_2<ApiConnectionBuilder> apiConnectionBuilderProvider,
      a_2<PropertiesManager> propertiesManagerProvider,
      a_2<ObjectSharedPreferencesStore> objectSharedPreferencesStoreProvider) {  
    return new AgreementApiRestImpl_Factory(contextProvider, apiConnectionBuilderProvider, propertiesManagerProvider, objectSharedPreferencesStoreProvider);
  }

  /**
   * Builds the implementation from ready dependencies without going through the providers. This
   * public method is a way to call the package-private constructor from outside the package.
   */
  public static AgreementApiRestImpl newAgreementApiRestImpl(Context context, ApiConnectionBuilder apiConnectionBuilder, PropertiesManager propertiesManager, ObjectSharedPreferencesStore objectSharedPreferencesStore) {  
    return new AgreementApiRestImpl(context, apiConnectionBuilder, propertiesManager, objectSharedPreferencesStore);
  }
}
