package co.ralbemex.offrie.domain.interactor;

import rx.Subscriber;

/**
 * Subscriber that does nothing by default, so callers override only the events they care about.
 */
public class DefaultSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
        // No-op by default.
    }

    @Override
    public void onError(Throwable e) {
        // No-op by default.
    }

    @Override
    public void onNext(T t) {
        // No-op by default.
    }
}
