package co.ralbemex.offrie.domain.interactor;

import rx.c_2;
import rx.f.d;
import rx.f_2;
import rx.i;
import rx.j;

public abstract class UseCase {

    private j subscription = d.a();

    UseCase() {
    }

    protected abstract c_2 buildUseCaseObservable();

    /**
     * Each call overwrites the stored subscription, so unsubscribe() reaches only the most recent
     * one.
     */
    public void execute(i subscriber, f_2 subscribeOnScheduler, f_2 observeOnScheduler) {
        this.subscription = this
                .buildUseCaseObservable()
                .b(subscribeOnScheduler)
                .a(observeOnScheduler)
                .b(subscriber);
    }

    /**
     * Checking first makes repeated calls do nothing.
     */
    public void unsubscribe() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
