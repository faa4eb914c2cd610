/*
 * Shows the user's merchants in a grid where they can mark favorites, loading the list through an
 * injected presenter and reporting changes to the host activity. onAttach takes the host as its
 * listener, onCreate injects dependencies and logs the screen, and onCreateView binds views,
 * builds the adapter, shows progress and asks the presenter to load. The presenter answers through
 * updatePreferencesList, which fills the adapter and records how many merchants were selected at
 * load time. preferencesChanged compares the current selected count against that baseline, and the
 * host drives filtering and saving through the public methods.
 */
package co.ralbemex.offrie.ui.preferences.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.domain.model.Merchant;
import co.ralbemex.offrie.ui.preferences.contract.PreferencesContract;
import co.ralbemex.offrie.ui.preferences.views.adapters.FavoriteMerchantsAdapter;
import co.ralbemex.offrie.utils.Utils;

import java.util.List;

import javax.inject.Inject;

public class FavoriteMerchantsFragment extends Fragment
    implements PreferencesContract.OnChange, PreferencesContract.View {

  @Inject AnalyticsLogger analyticsLogger;
  @Inject PreferencesContract.Presenter<Merchant> presenter;
  @BindView(R.id.recycler_view_favorite_merchants) RecyclerView recyclerMerchants;
  @BindView(R.id.regular_deals_message_no_connection) TextView errorText;
  @BindView(R.id.all_merchants_check) LinearLayout allMerchantsCheck;
  @BindView(R.id.error_message_container) LinearLayout noSearchResult;
  @BindView(R.id.checkbox_all) CheckBox checkAll;
  @BindView(R.id.error_message) TextView noResultSearchMessage;
  private PreferencesContract.ChangePreferencesListener changePreferencesListener;
  private List<Merchant> merchants;
  private FavoriteMerchantsAdapter adapter;
  private int itemsSelected;

  public static FavoriteMerchantsFragment newInstance() {
    return new FavoriteMerchantsFragment();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // The cast throws ClassCastException if the host activity does not implement
    // ChangePreferencesListener; every later host callback goes through this reference.
    changePreferencesListener = (PreferencesContract.ChangePreferencesListener) context;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must run before registerAnalyticsActiveScreen, because analyticsLogger stays null
    // until inject fills it.
    setUpInjection();
    registerAnalyticsActiveScreen();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_favorite_merchants, container, false);
    // Views must be bound before setupAdapter, which uses recyclerMerchants.
    ButterKnife.bind(this, view);
    setupAdapter();
    // The progress bar shown here is hidden again by updatePreferencesList, showErrorMessage or
    // serverResponse.
    changePreferencesListener.showProgressBar();
    // The view is set before loading so the presenter has somewhere to deliver its result.
    presenter.setView(this);
    presenter.loadPreferences();

    return view;
  }

  public void filterInAdapter(String query) {
    // Each query is passed with the full list last received from the presenter; merchants is still
    // null if no list has arrived yet.
    adapter.merchantListFilter(query, merchants);
  }

  public boolean isListMerchantsEmpty() {
    return adapter.getUnselectedMerchants().isEmpty();
  }

  public List<Merchant> getUnselectedMerchants() {
    return adapter.getUnselectedMerchants();
  }

  public void addUnselectedMerchants() {
    // The adapter's unselected merchants go to the presenter, and the outcome comes back later
    // through serverResponse.
    presenter.updateUserPreferences(adapter.getUnselectedMerchants());
  }

  @OnClick(R.id.checkbox_all) public void checkAllMerchants() {
    // The null check skips a click that arrives before setupAdapter has created the adapter.
    if (adapter != null) {
      adapter.selectAll(checkAll.isChecked());
      preferencesChanged();
    }
  }

  @Override public void checkBoxSelectedState(boolean isChecked) {
    // setChecked does not fire the click listener, so this does not call checkAllMerchants again.
    checkAll.setChecked(isChecked);
  }

  @Override public void showErrorMessage() {
    changePreferencesListener.goneSearchBar();
    errorText.setVisibility(View.VISIBLE);
    allMerchantsCheck.setVisibility(View.GONE);
    changePreferencesListener.hideProgressBar();
  }

  @Override public void searchResult(boolean isSuccess) {
    setUpNoResultSearchMessage();
    // When isSuccess is true the message container shows and the select-all row hides; false does
    // the opposite.
    allMerchantsCheck.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
    noSearchResult.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
  }

  @Override public void updatePreferencesList(List merchantList) {
    // The text is set first so the container shows the right message if the list is empty.
    setUpNoResultPreferencesMessage();
    // A non-empty list does not reset visibility here, so both views keep whatever state they had
    // before.
    if (merchantList.isEmpty()) {
      noSearchResult.setVisibility(View.VISIBLE);
      allMerchantsCheck.setVisibility(View.GONE);
    }
    merchants = merchantList;
    adapter.setItems(merchants);

    // This is the baseline for preferencesChanged: with 4 selected at load, checking one more
    // gives 5 != 4, so true, and unchecking back to 4 gives false.
    itemsSelected = adapter.getSelectedCountMerchants();
    changePreferencesListener.hideProgressBar();
  }

  @Override public void preferencesChanged() {
    changePreferencesListener.preferencesChanged(itemsSelected != adapter.getSelectedCountMerchants());
  }

  @Override public void serverResponse(boolean isSuccessful) {
    // Both branches hide the progress bar; only success asks the host to refresh its paged
    // fragments.
    if (isSuccessful) {
      changePreferencesListener.hideProgressBar();
      changePreferencesListener.updatePaginateFragments();
    } else {
      changePreferencesListener.hideProgressBar();
      Toast.makeText(getContext(), getString(R.string.response_server_error), Toast.LENGTH_SHORT)
          .show();
    }
  }

  @Override public void errorCountryNotAvailable() {
    throw new UnsupportedOperationException();
  }

  private void setUpInjection() {
    ((OffrieApplication) getActivity().getApplication()).getApplicationComponent().inject(this);
  }

  private void registerAnalyticsActiveScreen() {
    String screenLabel = "Screen User merchants";
    analyticsLogger.logActiveScreen(screenLabel);
  }

  private void setUpNoResultSearchMessage() {
    noResultSearchMessage.setText(R.string.no_result_search_for_merchants);
  }

  private void setUpNoResultPreferencesMessage() {
    noResultSearchMessage.setText(R.string.no_merchant_result);
  }

  private void setupAdapter() {
    // Small displays get two columns, others three
    int spanCount = Utils.displaySizeSmall(getActivity()) ? 2 : 3;

    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
    recyclerMerchants.setLayoutManager(gridLayoutManager);

    // The adapter receives this fragment, an OnChange implementation, together with the activity.
    adapter = new FavoriteMerchantsAdapter(this, getActivity());
    recyclerMerchants.setAdapter(adapter);
  }
}
