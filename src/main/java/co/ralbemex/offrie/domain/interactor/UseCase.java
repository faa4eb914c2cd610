/*
 * Base for interactors: subclasses supply an Observable, and execute subscribes the given
 * subscriber on the chosen schedulers, keeping the Subscription so that unsubscribe can cancel it.
 */
package co.ralbemex.offrie.domain.interactor;

import rx.Observable;
import rx.subscriptions.Subscriptions;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;

public abstract class UseCase {

    /**
     * Starts as an empty subscription so unsubscribe can be called before execute.
     */
    private Subscription subscription = Subscriptions.empty();

    UseCase() {
    }

    protected abstract Observable buildUseCaseObservable();

    public void execute(Subscriber subscriber, Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        // Replaces the stored subscription without cancelling the previous one, so calling execute
        // twice leaves the first subscription running unless unsubscribe was called in between.
        this.subscription = this
                .buildUseCaseObservable()
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribe(subscriber);
    }

    public void unsubscribe() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
