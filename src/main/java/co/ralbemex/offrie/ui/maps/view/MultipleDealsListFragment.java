/*
 * Shows the deals behind a group of map markers as a list. The markers arrive in the arguments
 * bundle wrapped with Parceler; onCreate unwraps them and injects the presenter and image loader.
 * onCreateView then builds an adapter over an empty list, registers the fragment as the
 * presenter's view and asks for the deals of those markers. The reply comes through
 * dealsSuccessfullyRead, which swaps in the deals and the deal-to-branch map and refreshes the
 * list. The host context must implement Callback, which receives row clicks and a notice once the
 * activity is created.
 */
package co.ralbemex.offrie.ui.maps.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.data.images.ImageLoader;
import co.ralbemex.offrie.domain.model.Deal;
import co.ralbemex.offrie.ui.maps.MultipleDealsListContract;
import co.ralbemex.offrie.ui.maps.model.PromoMarker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class MultipleDealsListFragment extends Fragment implements MultipleDealsListContract.View {

    private static final String MARKERS_EXTRA = "MARKERS_EXTRA";

    /**
     * Taken from the host context in onAttach and onCreateView, and cleared in onDetach.
     */
    private Callback listener;
    private List<PromoMarker> markers;
    /**
     * Empty list the adapter starts with until dealsSuccessfullyRead supplies the real one.
     */
    private List<Deal> deals;
    private MultipleDealsListAdapter adapter;

    @Inject
    MultipleDealsListContract.Presenter presenter;
    @Inject
    ImageLoader imageLoader;

    public interface Callback {
        void onDealsListCreated();
        void multipleDealsItemClicked(Deal deal, String branchName);
    }

    public static MultipleDealsListFragment newInstance(List<PromoMarker> markers) {
        MultipleDealsListFragment fragment = new MultipleDealsListFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(MARKERS_EXTRA, Parcels.wrap(markers));
        fragment.setArguments(arguments);

        return fragment;
    }

    private void setUpAdapter(View view, Context context) {
        // Set the adapter
        RecyclerView recyclerView = view.findViewById(R.id.list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new MultipleDealsListAdapter(deals, imageLoader);
        // The adapter keeps this reference, so listener must already be set when the adapter is
        // built.
        adapter.setListener(listener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The host application must be OffrieApplication; this fills presenter and imageLoader, which
     * onCreateView relies on.
     */
    private void setUpInjection() {
        ((OffrieApplication) getActivity().getApplication()).getApplicationComponent().inject(this);
    }

    private void setUpListener() {
        Context context = getContext();
        if (context instanceof Callback) {
            listener = (Callback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement Callback");
        }
    }

    @Override
    public void dealsSuccessfullyRead(List<Deal> dealList) {
        adapter.setValues(dealList);
        // Values and the branch map are both replaced before notifyDataSetChanged, so rows rebound
        // by the refresh see the new data.
        adapter.setDealsToBranchesRelationship(presenter.buildDealToBranchesRelationship(markers));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failedToReadDeals(String errorMessage) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listener.onDealsListCreated();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setUpListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, markers stays null and is passed on as null to the presenter.
        if (getArguments() != null) {
            markers = Parcels.unwrap(getArguments().getParcelable(MARKERS_EXTRA));
        }
        setUpInjection();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deals_list, container, false);
        deals = new ArrayList<>();
        Context context = getContext();
        // Makes sure listener is set before setUpAdapter hands it to the adapter.
        setUpListener();
        setUpAdapter(view, context);
        // The view is registered before requestDeals so that the reply can reach this fragment.
        presenter.setView(this);
        presenter.requestDeals(markers);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
