/*
 * Base for presenters that work with deals. It sends deal-review and favorite requests through a
 * DealRepository passed in by the caller, runs them on the RxJava io scheduler and handles the
 * results on the Android main thread. Analytics events go through eventRepository. The
 * realmDealDataStore and eventRepository fields are package-private and are set from outside after
 * construction, so they stay null until injected, and the favorite callbacks and log methods
 * dereference them. Review results go out on StationBus as DealReviewEvent, while a successful
 * favorite change updates the local Realm store and then refreshes the calling fragment or view.
 */
package co.ralbemex.offrie.ui.listmode.presenter;

import android.support.v4.app.Fragment;

import timber.log.Timber;

import co.ralbemex.offrie.data.network.rest.events.Event;
import co.ralbemex.offrie.data.repository.datasource.deals.RealmDealDataStore;
import co.ralbemex.offrie.domain.model.DealReview;
import co.ralbemex.offrie.domain.repository.DealRepository;
import co.ralbemex.offrie.domain.repository.EventRepository;
import co.ralbemex.offrie.event_bus.DealReviewEvent;
import co.ralbemex.offrie.event_bus.StationBus;
import co.ralbemex.offrie.ui.dealdetail.view.DealDetailsCardsFragment;
import co.ralbemex.offrie.ui.home.view.fragment.DealsListFragment;
import co.ralbemex.offrie.ui.home.view.fragment.SavedDealsListFragment;

import java.lang.ref.WeakReference;

import rx.Subscriber;

/**
 * Class that represents the base model of a presenter of a
 * Deal, that means that in all this classes
 * must be methods and variables that a presenter that
 * works with Deals must have.
 */
public abstract class AbstractDealPresenter {

    /**
     * Local store that is updated after the repository confirms a favorite change; it must be set
     * before any favorite request reaches onNext.
     */
    RealmDealDataStore realmDealDataStore;
    /**
     * Sink for analytics events; it must be set before any log method or a favorite addition runs.
     */
    EventRepository eventRepository;

    /**
     * This method is to make a call to the repository for obtaining
     * the new created deal review.
     *
     * @param dealId         Id of the deal.
     * @param rating         New deal review rating.
     * @param userCommentary New deal review user commentary.
     */
    protected void createDealReview(String dealId, int rating, String userCommentary,
                                    DealRepository dealRepository) {
        // Repository work runs on the io scheduler and the callbacks run on the main thread, so
        // the StationBus posts below always come from the main thread.
        dealRepository.createDealReview(dealId, rating, userCommentary)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        Timber.w("A deal review was added");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.i(e, "Error creating deal review");
                        // On failure a DealReviewEvent is still posted, with success false and a
                        // DealReview built from the submitted rating and commentary, so listeners
                        // get the same payload as on success.
                        StationBus.getBus()
                                .post(new DealReviewEvent(DealReviewEvent.Option.DEAL_REVIEW_RESPONSE,
                                        false,
                                        new DealReview(rating, userCommentary)));

                    }

                    @Override
                    public void onNext(Boolean response) {
                        // The success flag posted is the repository's Boolean unchanged, so an
                        // emitted false reaches listeners just like an error, but nothing is
                        // logged.
                        DealReview newReview = new DealReview(rating, userCommentary);
                        StationBus.getBus()
                                .post(new DealReviewEvent(DealReviewEvent.Option.DEAL_REVIEW_RESPONSE,
                                        response,
                                        newReview));
                    }
                });
    }

    /**
     * This method is to make a call to the repository for obtaining
     * the new created favorite deal.
     */
    protected void createOrDeleteFavoriteDeal(final String dealId, final boolean isFavorite,
                                              DealRepository dealRepository,
                                              Fragment fragment, final int position) {
        // The fragment is held weakly so the pending request does not keep it alive. If it has
        // been collected by the time onNext runs, only the UI refresh is skipped; the local store
        // update and the event still happen.
        final WeakReference<Fragment> fragmentRef = new WeakReference<>(fragment);

        dealRepository
                .createOrDeleteFavoriteDeal(dealId, isFavorite)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged: the local store, the analytics event and the
                        // fragment are left untouched, so the list keeps its previous state.
                        Timber.i(e, "Error creating favorite deal");

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        Timber.w("A favorite deal was added/deleted");
                        // The local Realm copy changes only after the repository emits, so it
                        // follows the remote result rather than the request.
                        realmDealDataStore.createOrDeleteFavoriteDealAsObservable(dealId, isFavorite);
                        if (isFavorite) {
                            // Only additions are logged, and dealId must parse as an int; for
                            // example "42" logs a favorite event for deal 42, while a non-numeric
                            // id makes Integer.parseInt throw NumberFormatException.
                            logFavoriteDealEvent(Integer.parseInt(dealId));
                        }

                        if (fragmentRef != null && fragmentRef.get() != null) {
                            // Dispatch is by simple class name. The saved-deals tab removes the
                            // row at position, and the deals list reloads that position. Any other
                            // fragment class, including a subclass with a different simple name,
                            // gets no refresh.
                            switch (fragmentRef.get().getClass().getSimpleName()) {
                                case "SavedDealsListFragment":
                                    SavedDealsListFragment savedDealsListFragment = (SavedDealsListFragment) fragmentRef.get();
                                    savedDealsListFragment.removeCurrentDealFromRecyclerView(position);
                                    break;
                                case "DealsListFragment":
                                    DealsListFragment dealsListFragment = (DealsListFragment) fragmentRef.get();
                                    dealsListFragment.reloadAdapter(position);

                                    break;
                            }
                        }

                    }
                });
    }

    /**
     * This method is to make a call to the repository for obtaining
     * the new created favorite deal.
     */
    protected void createOrDeleteFavoriteDeal(final String dealId, final boolean isFavorite,
                                              DealRepository dealRepository,
                                              final WeakReference<?> view) {
        // Variant for the deal detail screen. It makes the same repository call, local store
        // update and addition logging, but on success it casts the weak referent to
        // DealDetailsCardsFragment, so a referent of any other type would throw
        // ClassCastException.
        dealRepository
                .createOrDeleteFavoriteDeal(dealId, isFavorite)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the favorite button is not activated.
                        Timber.i(e, "Error creating favorite deal");
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        Timber.w("A favorite deal was added/deleted");
                        realmDealDataStore.createOrDeleteFavoriteDealAsObservable(dealId, isFavorite);
                        if (isFavorite) {
                            logFavoriteDealEvent(Integer.parseInt(dealId));
                        }
                        if (view != null && view.get() != null) {
                            DealDetailsCardsFragment dealDetailsCardsFragment = (DealDetailsCardsFragment) view.get();
                            // activeFavoriteButton is called whether the deal was added or
                            // removed.
                            dealDetailsCardsFragment.activeFavoriteButton();
                        }
                    }
                });
    }

    /**
     * All four log methods follow one pattern: they ask eventRepository for the event observable,
     * subscribe on io, and hand the results to an Event.EventSubscriber tagged with the matching
     * EventType. There is no observeOn, so those callbacks stay off the main thread.
     */
    protected void logDealViewEvent(int dealId) {
        eventRepository.logDealViewEvent(dealId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Event.EventSubscriber(Event.EventType.DEAL_VIEW));
    }

    /**
     * The ids are passed in the order dealId, branchOfficeId, and the subscriber is tagged
     * VISIT_INTENT.
     */
    protected void logIntentVisitEvent(int dealId, int branchOfficeId) {
        eventRepository.logVisitIntentEvent(dealId, branchOfficeId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Event.EventSubscriber(Event.EventType.VISIT_INTENT));
    }

    protected void logShareDealEvent(int dealId) {
        eventRepository.logShareDealEvent(dealId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Event.EventSubscriber(Event.EventType.DEAL_SHARE));
    }

    /**
     * Called from both favorite success paths, and only when a deal is being added.
     */
    protected void logFavoriteDealEvent(int dealId) {
        eventRepository.logFavoriteDealEvent(dealId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Event.EventSubscriber(Event.EventType.DEAL_FAVORITE));
    }

}
