/*
 * Shows the user's saved deals in a list, reusing the deals-list screen with its header bars,
 * toolbar icon, merchant name and swipe-to-refresh turned off. Creation sets up injection, and
 * view creation binds the layout and registers the fragment as the presenter's view. Every resume
 * clears the empty message and asks the presenter for saved deals. Results come back through
 * dealsLoaded, which builds the adapter and shows an empty-list message when nothing is saved. The
 * adapter callback and bus events keep the list in step when a deal is opened or unsaved.
 */
package co.ralbemex.offrie.ui.home.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import co.ralbemex.offrie.R;
import co.ralbemex.offrie.domain.model.Deal;
import co.ralbemex.offrie.event_bus.DealsListEvent;
import co.ralbemex.offrie.ui.listmode.ListModeContract;
import co.ralbemex.offrie.utils.Utils;

import com.squareup.otto.Subscribe;

import java.util.List;

public class SavedDealsListFragment extends DealsListFragment implements DealsList, ListModeContract.View {

    /**
     * The deal the user last opened from the list. It is the one removed when a favorite-state
     * change event arrives.
     */
    private Deal currentSavedDeal;

    public SavedDealsListFragment() {
    }

    public static SavedDealsListFragment newInstance() {
        return new SavedDealsListFragment();
    }

    private void disableSwipeRefresh() {
        dealSwipeRefreshLayout.setEnabled(false);
    }

    private void setUpRecyclerViewPosition() {
        // Offsets the list downward by 40 dp expressed in pixels.
        int dps = Utils.dpToPx(context, 40.0F);
        dealRecyclerView.setY(dps);
    }

    @Override
    public void dealsLoaded(List<Deal> deals) {
        // Deals are stored first, before the final empty check, which reads deals.
        super.setDeals(deals);
        setUpAdapter();
        super.verifyNetworkConnection();
        super.setUpCardViewPeriodicUpdate();
        setUpRecyclerViewPosition();
        showNoSavedDealsMessageIfNecessary();
    }

    @Override
    public void failedToReadDeals() {
        super.failedToReadData();
    }

    public void loadSavedDeals() {
        dealListPresenter.loadUserSavedDeals();
    }

    @Override
    public void initProperties() {
        context = this.getContext();
        dealListPresenter.setView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpInjection();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deals_by_merchant_list, container, false);
        // Views are bound before setUpFragment because that call changes their visibility.
        ButterKnife.bind(this, view);
        setUpFragment();
        return view;
    }

    @Override
    public void onResume(){
        super.onResume();
        // The empty message is hidden before reloading so a stale message does not stay up;
        // dealsLoaded shows it again if the list is still empty.
        hideNoDataLoadedMessage();
        loadSavedDeals();
    }

    @Subscribe
    @Override
    public void receiveMessage(DealsListEvent event) {
        // Only a favorite-state change acts here; other options are ignored.
        if(event.getOption() == DealsListEvent.Option.CHANGE_FAVORITE_DEAL_STATE){
            removeCurrentSavedDealFromList();
        }
    }

    private void removeCurrentSavedDealFromList(){
        deals.remove(currentSavedDeal);
        dealListAdapter.notifyDataSetChanged();
    }

    @Override
    public void removeCurrentDealFromRecyclerView(int position) {
        super.removeCurrentDealFromRecyclerView(position);
        showNoSavedDealsMessageIfNecessary();
    }

    @Override
    public void setUpAdapter() {
        super.setUpAdapter();
        dealListAdapter.setCallback((dealListAdapterOption, deal, position) -> {
            switch (dealListAdapterOption) {
                case DEAL_CLICKED:
                    currentSavedDeal = deal;
                    callback.dealsListItemClicked(deal.getKey());
                    break;
                case FAVORITE_DEAL_CLICKED:
                    // Marks the deal unsaved before the call so the presenter receives false as
                    // the new state. dealIndex is -1 if the deal is no longer in deals.
                    deal.setIsFavoriteDeal(false);
                    int dealIndex = deals.indexOf(deal);
                    dealListPresenter.createOrDeleteFavoriteDeal(deal.getKey(), deal.isFavoriteDeal(), dealIndex, SavedDealsListFragment.this);
                    break;
                case SHARE_DEAL_CLICKED:
                    dealsPresenter.showShareDealDialog(getActivity(), deal, deal.getMerchant());
                    break;
            }
        });
    }

    @Override
    public void setUpFragment() {
        initProperties();
        setUpView();
    }

    @Override
    public void setUpView() {
        updateComponentsVisibility();
        disableSwipeRefresh();
    }

    @Override
    public void updateComponentsVisibility() {
        appBarLayout.setVisibility(View.GONE);
        listBarLayout.setVisibility(View.GONE);
        offrieIconToolbar.setVisibility(View.GONE);
        merchantNameTextView.setVisibility(View.GONE);
        favoriteMerchantIcon.setVisibility(View.GONE);
    }

    @Override
    protected void showNoDataLoadedMessage(){
        noSearchResultLayout.setVisibility(View.VISIBLE);
        noResultMessage.setText(R.string.no_result_for_saved_deals);
    }

    public void showNoSavedDealsMessageIfNecessary(){
        if(deals.isEmpty()){
            showNoDataLoadedMessage();
        }
    }
}
