/*
 * A Dagger factory that builds a new InternetStatusListener on every get call. It takes the
 * handler and context from their providers at that moment. create builds the factory from the two
 * providers.
 */
package co.ralbemex.offrie.services.internetstatus;

import android.content.Context;
import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternetStatusListener_Factory implements Factory<InternetStatusListener> {
    private final Provider<Handler> handlerProvider;

    private final Provider<Context> contextProvider;

    public InternetStatusListener_Factory(
            Provider<Handler> handlerProvider, Provider<Context> contextProvider) {
        this.handlerProvider = handlerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public InternetStatusListener get() {
        return new InternetStatusListener(handlerProvider.get(), contextProvider.get());
    }

    public static InternetStatusListener_Factory create(
            Provider<Handler> handlerProvider, Provider<Context> contextProvider) {
        return new InternetStatusListener_Factory(handlerProvider, contextProvider);
    }
}
