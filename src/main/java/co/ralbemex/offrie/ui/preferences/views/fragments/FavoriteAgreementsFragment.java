/*
 * Shows agreements as a checkbox grid so the user can pick favorites, tracks whether the current
 * pick differs from the loaded one, and reports to the host activity. The host, cast to
 * ChangePreferencesListener in onAttach, gets progress, search-bar and changed-state signals,
 * while the injected presenter loads the list and saves the selection. Calls rely on lifecycle
 * order: onAttach sets the listener, onCreate injects fields and logs the screen, and onCreateView
 * binds views, builds the adapter, registers with the presenter and starts the load. The load's
 * callback, updatePreferencesList, records the baseline selection.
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
import co.ralbemex.offrie.domain.model.Agreement;
import co.ralbemex.offrie.ui.preferences.contract.PreferencesContract;
import co.ralbemex.offrie.ui.preferences.views.adapters.FavoriteAgreementsAdapter;
import co.ralbemex.offrie.utils.NetworkUtils;
import co.ralbemex.offrie.utils.Utils;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class FavoriteAgreementsFragment extends Fragment
    implements PreferencesContract.OnChange, PreferencesContract.View {

  @BindView(R.id.recycler_view_favorite_Agreements)
  RecyclerView recyclerAgreements;

  @BindView(R.id.regular_deals_message_no_connection)
  TextView errorText;

  @BindView(R.id.checkbox_all)
  CheckBox checkAll;

  @BindView(R.id.error_message_container)
  LinearLayout noSearchResult;

  @BindView(R.id.all_agreements_check)
  LinearLayout allAgreementsCheck;

  @BindView(R.id.fragmentAgreement)
  View view;

  @BindView(R.id.country_not_available)
  LinearLayout invalidCountryMessage;

  @Inject AnalyticsLogger analyticsLogger;
  @Inject PreferencesContract.Presenter<Agreement> presenter;

  /**
   * Starts as an empty list rather than null, so preferencesChanged does nothing before the first
   * load arrives; updatePreferencesList replaces it.
   */
  List<Agreement> agreements = Collections.emptyList();

  private PreferencesContract.ChangePreferencesListener changePreferencesListener;
  private FavoriteAgreementsAdapter adapter;

  /**
   * Selection recorded right after each load; preferencesChanged compares the current selection
   * against it.
   */
  private List<Integer> itemsSelected;

  public static FavoriteAgreementsFragment newInstance() {
    return new FavoriteAgreementsFragment();
  }

  @Override
  public void searchResult(boolean isEmpty) {
    // A search with no matches hides the select-all row and shows the no-results container; a
    // search with matches reverses both.
    allAgreementsCheck.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    noSearchResult.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
  }

  @Override
  public void errorCountryNotAvailable() {
    invalidCountryMessage.setVisibility(View.VISIBLE);
    recyclerAgreements.setVisibility(View.GONE);
    changePreferencesListener.hideProgressBar();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host activity must implement ChangePreferencesListener or this cast throws
    // ClassCastException; every progress and state signal below goes through this reference.
    changePreferencesListener = (PreferencesContract.ChangePreferencesListener) context;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come first because registerAnalyticsActiveScreen uses the injected logger.
    setUpInjection();
    registerAnalyticsActiveScreen();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_favorite_agreement, container, false);
    ButterKnife.bind(this, view);
    // Views are bound first because setupAdapter needs the RecyclerView, and setView precedes
    // loadPreferences so the presenter's callbacks reach this fragment.
    setUpFragment();
    presenter.setView(this);
    presenter.loadPreferences();
    return view;
  }

  @Override
  public void preferencesChanged() {
    List<Integer> actualCountAgreements;

    // Example: loaded [1, 4] and current [1, 4] gives false; current [1] gives true because the
    // sizes differ; current [] gives false, so an empty pick never counts as a change.
    if (!agreements.isEmpty()) {
      actualCountAgreements = adapter.getSelectedCountAgreements(agreements);
      // Changed only when the selection differs from the loaded one and is not empty
      changePreferencesListener.preferencesChanged(
          ((itemsSelected.size() != actualCountAgreements.size()
              || !itemsSelected.containsAll(actualCountAgreements))) && !actualCountAgreements
              .isEmpty());
    }
  }

  private void setUpFragment() {
    changePreferencesListener.showProgressBar();
    setupAdapter();
  }

  @Override public void showErrorMessage() {
    errorText.setVisibility(View.VISIBLE);
    changePreferencesListener.hideProgressBar();
    allAgreementsCheck.setVisibility(View.GONE);
    changePreferencesListener.hideProgressBar();
  }

  @Override public void updatePreferencesList(List agreements) {
    adapter.setItems(agreements);
    this.agreements = agreements;
    // Taken after setItems so the baseline reflects the freshly loaded state.
    itemsSelected = adapter.getSelectedCountAgreements(this.agreements);
    changePreferencesListener.hideProgressBar();
    // When offline the list is still filled, but the search bar is removed and the error text
    // replaces the select-all row.
    if (!isNetworkConnected()) {
      changePreferencesListener.goneSearchBar();
      showErrorMessage();
    }
  }

  private void setupAdapter() {
    // Two grid columns on a small display, three otherwise.
    int desireValue = 2;
    if (!Utils.displaySizeSmall(getActivity())) {
      desireValue = 3;
    }
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), desireValue);
    recyclerAgreements.setLayoutManager(gridLayoutManager);
    // The adapter gets this fragment as its callback target, so item toggles can come back through
    // preferencesChanged and checkBoxSelectedState.
    adapter = new FavoriteAgreementsAdapter(this);
    recyclerAgreements.setAdapter(adapter);
  }

  @OnClick(R.id.checkbox_all) public void checkAllAgreements() {
    // Skips clicks that arrive before the adapter exists; after selectAll, preferencesChanged
    // re-evaluates the change against the baseline.
    if (adapter != null) {
      adapter.selectAll(checkAll.isChecked());
      preferencesChanged();
    }
  }

  public void addCardsClicked() {
    // Sends only the selected subset of the loaded agreements to the presenter, which answers
    // through serverResponse.
    presenter.updateUserPreferences(adapter.takeSelectedAgreements(agreements));
  }

  @Override public void checkBoxSelectedState(boolean stat) {
    // setChecked does not fire the click listener, so syncing the box here does not re-run
    // checkAllAgreements.
    checkAll.setChecked(stat);
  }

  @Override public void serverResponse(boolean isSuccess) {
    // The progress bar is hidden on both outcomes; success asks the host to refresh its paged
    // fragments, failure only shows a short toast.
    if (isSuccess) {
      changePreferencesListener.hideProgressBar();
      changePreferencesListener.updatePaginateFragments();
    } else {
      changePreferencesListener.hideProgressBar();
      Toast.makeText(getContext(), getString(R.string.response_server_error), Toast.LENGTH_SHORT)
          .show();
    }
  }

  private void registerAnalyticsActiveScreen() {
    analyticsLogger.logActiveScreen("Screen User Agreements");
  }

  public void filterInAdapter(String query) {
    // The full loaded list is passed every time, so each query filters all agreements rather than
    // the previous result.
    adapter.agreementListFilter(query, agreements);
  }

  private void setUpInjection() {
    ((OffrieApplication) getActivity().getApplication()).getApplicationComponent().inject(this);
  }

  private boolean isNetworkConnected() {
    return NetworkUtils.isConnectedToANetwork(getContext());
  }

  public boolean isListAgreementsEmpty() {
    // True when no agreement is selected, including when nothing has loaded yet.
    return adapter.takeSelectedAgreements(agreements).isEmpty();
  }
}
