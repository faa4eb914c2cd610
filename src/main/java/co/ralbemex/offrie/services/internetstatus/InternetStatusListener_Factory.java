package co.ralbemex.offrie.services.internetstatus;

import android.content.Context;
import android.os.Handler;

import b.a.b_2;

import javax.a.a_2;

/**
 * Each get() builds a new InternetStatusListener from fresh provider values. Nothing is cached
 * here, so two callers get independent listeners.
 */
public final class InternetStatusListener_Factory implements b_2<InternetStatusListener> {
    private final a_2<Handler> handlerProvider;

    private final a_2<Context> contextProvider;

    public InternetStatusListener_Factory(
            a_2<Handler> handlerProvider, a_2<Context> contextProvider) {
        this.handlerProvider = handlerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public InternetStatusListener get() {
        return new InternetStatusListener(handlerProvider.get(), contextProvider.get());
    }

    public static InternetStatusListener_Factory create(
            a_2<Handler> handlerProvider, a_2<Context> contextProvider) {
        return new InternetStatusListener_Factory(handlerProvider, contextProvider);
    }
}
