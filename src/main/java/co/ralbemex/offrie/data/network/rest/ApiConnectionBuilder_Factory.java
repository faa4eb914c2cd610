/*
 * Lets Dagger build ApiConnectionBuilder through the Factory interface by pulling each constructor
 * argument from its own Provider.
 */
package co.ralbemex.offrie.data.network.rest;

import dagger.internal.Factory;

import co.ralbemex.offrie.authentication.AuthenticationManager;
import co.ralbemex.offrie.data.properties.PropertiesManager;

import com.birbit.android.jobqueue.JobManager;

import javax.inject.Provider;

public final class ApiConnectionBuilder_Factory implements Factory<ApiConnectionBuilder> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<PropertiesManager> propertiesManagerProvider;

  private final Provider<JobManager> jobManagerProvider;

  public ApiConnectionBuilder_Factory(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<PropertiesManager> propertiesManagerProvider,
      Provider<JobManager> jobManagerProvider) {  
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.propertiesManagerProvider = propertiesManagerProvider;
    this.jobManagerProvider = jobManagerProvider;
  }

  /**
   * Each call builds a new ApiConnectionBuilder and asks all three providers again, so any reuse
   * of instances depends on the providers and the component, not on this factory.
   */
  @Override
  public ApiConnectionBuilder get() {  
    return new ApiConnectionBuilder(authenticationManagerProvider.get(), propertiesManagerProvider.get(), jobManagerProvider.get());
  }

  /**
   * Static alternative to the constructor; it stores the same three providers without calling any
   * of them.
   */
  public static ApiConnectionBuilder_Factory create(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<PropertiesManager> propertiesManagerProvider,
      Provider<JobManager> jobManagerProvider) {  
    return new ApiConnectionBuilder_Factory(authenticationManagerProvider, propertiesManagerProvider, jobManagerProvider);
  }
}
