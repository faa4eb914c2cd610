/*
 * Loads merchants and their deals for the home screens and pushes the results to whichever view is
 * attached. Each load method subscribes to a repository observable on a background scheduler and
 * delivers on the Android main thread to one of two inner subscribers. When a remote query fails
 * and the repository reports stored merchant data, the subscriber reissues the query against the
 * local store with a new subscriber marked local, so a failure falls back at most once. The view
 * is held weakly and checked before every callback, and results are dropped if setView never ran
 * or the view was collected.
 */
package co.ralbemex.offrie.ui.home.presenter;

import co.ralbemex.offrie.domain.interactor.DefaultSubscriber;
import co.ralbemex.offrie.domain.model.Merchant;
import co.ralbemex.offrie.domain.repository.MerchantRepository;
import co.ralbemex.offrie.ui.home.HomeContract;
import co.ralbemex.offrie.ui.home.view.fragment.DealsListFragment;
import co.ralbemex.offrie.ui.home.view.fragment.HomeFragment;
import co.ralbemex.offrie.ui.listmode.presenter.AbstractMerchantPresenter;
import co.ralbemex.offrie.utils.NetworkUtils;

import com.google.android.gms.maps.model.LatLngBounds;

import java.lang.ref.WeakReference;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter extends AbstractMerchantPresenter implements HomeContract.Presenter {

  /**
   * Weak so the presenter does not keep a destroyed fragment alive; it is null until setView runs,
   * and both cases skip delivery without notice.
   */
  private WeakReference<HomeContract.View> view;

  private final MerchantRepository repository;


  public HomePresenter(MerchantRepository repository) {
    this.repository = repository;
  }

  @Override
  public void loadMerchantsList(LatLngBounds bounds,boolean showZeroAllocationDeals) {
    // The false marks this as a remote query, which enables the single local fallback in
    // MerchantsListSubscriber.onError.
    repository.getMerchantsWithDeals(bounds,showZeroAllocationDeals)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new MerchantsListSubscriber(false,showZeroAllocationDeals));
  }

  @Override
  public void loadLocalMerchantsList(LatLngBounds bounds,boolean showZeroAllocationDeals) {
    // Marked local (true), so an error here goes straight to the failure branch instead of
    // retrying.
    repository.getLocalMerchantsWithDeals(showZeroAllocationDeals)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new MerchantsListSubscriber(true,showZeroAllocationDeals));
  }

  @Override
  public void loadMerchant(int merchantId,boolean showZeroAllocationDeals) {
    // Runs on the computation scheduler, unlike the list loads that use io; delivery still happens
    // on the main thread.
    repository.getMerchant(merchantId,showZeroAllocationDeals)
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new MerchantSubscriber(false, merchantId,showZeroAllocationDeals));
  }

  @Override
  public boolean merchantsDataIsEmpty() {
    return repository.merchantsDataIsEmpty();
  }

  @Override
  public void clearMerchantsCache() {
    repository.clearCache();
  }

  @Override
  public void createOrDeleteFavoriteMerchant(String[] merchantIds, boolean createOrDelete) {
    super.createOrDeleteFavoriteMerchant(merchantIds,createOrDelete,repository);
  }

  @Override
  public void setView(HomeContract.View view) {
    this.view = new WeakReference<>(view);
  }

  /**
   * Handles a single merchant result; localQuery decides whether an error may trigger a local
   * retry.
   */
  private class MerchantSubscriber extends DefaultSubscriber<Merchant> {

    private boolean localQuery;

    private Integer specificMerchantId;
    private boolean filterByUser;

    MerchantSubscriber(boolean localQuery, Integer specificMerchantId,boolean filterByUser) {
      this.localQuery = localQuery;
      this.specificMerchantId = specificMerchantId;
      this.filterByUser=filterByUser;
    }

    /**
     * Retries the same merchant id and flag against the local store; the new subscriber is local,
     * so it cannot retry again.
     */
    private void loadMerchantWithRealm() {
      repository.getLocalMerchantWithDeals(specificMerchantId,filterByUser)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new MerchantSubscriber(true, specificMerchantId, filterByUser));
    }

    /**
     * The error is logged and the subscription completed before deciding. A remote failure with
     * stored data retries locally; otherwise only a DealsListFragment view is told reading failed,
     * and other views get no notice.
     */
    @Override
    public void onError(Throwable e) {
      super.onError(e);
      timber.log.Timber.v(e);
      onCompleted();
      if (view != null && view.get() != null) {
        if (!localQuery && !repository.merchantsDataIsEmpty()) {
          loadMerchantWithRealm();
        } else {
          if (view.get() instanceof DealsListFragment) {
            view.get().failedToReadData();
          }
        }
      }
    }

    /**
     * Completion is only signalled when a live view actually received the merchant.
     */
    @Override
    public void onNext(Merchant merchant) {
      super.onNext(merchant);
      if (view != null && view.get() != null) {
        view.get().merchantWithDealsLoaded(merchant);
        onCompleted();
      }
    }
  }

  /**
   * Same fallback scheme as MerchantSubscriber but for lists, with failure reported only to a
   * HomeFragment view.
   */
  private class MerchantsListSubscriber extends DefaultSubscriber<List<Merchant>> {

    private boolean localQuery;

    private boolean filterByUser;

    MerchantsListSubscriber(boolean localQuery, boolean filterByUser) {
      this.localQuery = localQuery;
      this.filterByUser=filterByUser;
    }

    private void loadMerchantsListWithRealm() {
      repository.getLocalMerchantsWithDeals(filterByUser)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new MerchantsListSubscriber(true, filterByUser));
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      timber.log.Timber.v(e);
      onCompleted();
      if (view != null && view.get() != null) {
        if (!localQuery && !repository.merchantsDataIsEmpty()) {
          loadMerchantsListWithRealm();
        } else {
          if (view.get() instanceof HomeFragment) {
            view.get().failedToReadData();
          }
        }
      }
    }

    @Override
    public void onNext(List<Merchant> merchants) {
      super.onNext(merchants);

      if (view != null && view.get() != null) {
        // An empty list is reported as the country not being available rather than passed on as
        // data.
        if(merchants.isEmpty()){
          view.get().errorCountryNotAvailable();
        }
        else {
          view.get().merchantsWithDealsLoaded(merchants);
          // The list is shown first; when the device has no network the view is also told reading
          // failed, so the list stays visible alongside the failure message.
          if (!NetworkUtils.isConnectedToANetwork(view.get().getContext())) {
            view.get().failedToReadData();
          }
        }
        onCompleted();
      }
    }
  }
}
