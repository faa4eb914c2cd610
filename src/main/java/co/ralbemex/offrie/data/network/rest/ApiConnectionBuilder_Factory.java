package co.ralbemex.offrie.data.network.rest;

import b.a.b_2;

import co.ralbemex.offrie.authentication.AuthenticationManager;
import co.ralbemex.offrie.data.properties.PropertiesManager;

import com.birbit.android.jobqueue.j;

import javax.a.a_2;

/**
 * Each get() builds a new ApiConnectionBuilder, so every instance gets its own client and reads
 * the token property again. Dependencies are taken from the providers at each call.
 */
public final class ApiConnectionBuilder_Factory implements b_2<ApiConnectionBuilder> {
  private final a_2<AuthenticationManager> authenticationManagerProvider;

  private final a_2<PropertiesManager> propertiesManagerProvider;

  private final a_2<j> jobManagerProvider;

  public ApiConnectionBuilder_Factory(
      a_2<AuthenticationManager> authenticationManagerProvider,
      a_2<PropertiesManager> propertiesManagerProvider,
      a_2<j> jobManagerProvider) {  
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.propertiesManagerProvider = propertiesManagerProvider;
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public ApiConnectionBuilder get() {  
    return new ApiConnectionBuilder(authenticationManagerProvider.get(), propertiesManagerProvider.get(), jobManagerProvider.get());
  }

  public static ApiConnectionBuilder_Factory create(
      a_2<AuthenticationManager> authenticationManagerProvider,
      a_2<PropertiesManager> propertiesManagerProvider,
      a_2<j> jobManagerProvider) {  
    return new ApiConnectionBuilder_Factory(authenticationManagerProvider, propertiesManagerProvider, jobManagerProvider);
  }
}
