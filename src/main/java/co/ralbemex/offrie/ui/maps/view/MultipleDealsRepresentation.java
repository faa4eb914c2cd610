/*
 * Places the multiple-deals list fragment in a bottom sheet container and controls that sheet. The
 * constructor adds the fragment under a fixed tag unless one with that tag already exists, then
 * attaches a hideable BottomSheetBehavior with a 350-pixel peek height and a slide callback. While
 * the sheet is dragged and the list container is not visible, the callback shows the status-bar
 * spacer and posts a PreviewDetailAnimation for the current slide offset. show collapses the
 * sheet, hide hides it, and isVisible reports whether it is collapsed or expanded.
 */
package co.ralbemex.offrie.ui.maps.view;

import android.os.Handler;
import android.os.SystemClock;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import co.ralbemex.offrie.R;
import co.ralbemex.offrie.ui.maps.model.PromoMarker;
import co.ralbemex.offrie.utils.Utils;

import java.util.List;

public class MultipleDealsRepresentation {

    private static final int DEFAULT_PEEK_HEIGHT = 350; //In pixels

    private BottomSheetBehavior bottomSheetBehavior;
    private FragmentActivity activity;
    private List<PromoMarker> promoMarkers;

    public MultipleDealsRepresentation(int bottomSheetContainer,
            List<PromoMarker> promoMarkers, FragmentActivity activity) {
        View bottomSheetContainerView = activity
                .findViewById(bottomSheetContainer);

        this.activity = activity;
        this.promoMarkers = promoMarkers;

        // Must run after activity and promoMarkers are assigned, since it reads both.
        setUpFragment(bottomSheetContainer);

        // The container must carry a BottomSheetBehavior inside a CoordinatorLayout, otherwise
        // from throws.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetContainerView);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setPeekHeight(DEFAULT_PEEK_HEIGHT);
        setUpBottomSheetCallback();
    }

    private void setUpBottomSheetCallback() {
        BottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
                new BottomSheetBehavior.BottomSheetCallback() {
                    // Created on the thread that builds the callback and shared by every posted
                    // animation step.
                    final Handler handler = new Handler();

                    @Override
                    public void onSlide(View bottomSheet, float slideOffset) {
                        // Captured at each slide event and handed to the animation together with
                        // the offset and status bar height.
                        long uptimeMillis = SystemClock.uptimeMillis();

                        // Both views are searched inside deals_list, which must be present for
                        // these chained lookups.
                        View pager = activity.findViewById(R.id.deals_list)
                                .findViewById(R.id.list_container);
                        View statusBarSpace = activity.findViewById(R.id.deals_list)
                                .findViewById(R.id.multiple_deals_status_toolbar_space);
                        if (pager != null && pager.getVisibility() == View.VISIBLE) {
                            return;
                        }

                        if (statusBarSpace == null) {
                            return;
                        }

                        statusBarSpace.setVisibility(View.VISIBLE);
                        // The exact offsets 0 and 1 post nothing; e.g. 0.5 posts an animation,
                        // while 1.0 only leaves the spacer visible.
                        if (slideOffset < 1 && slideOffset > 0) {
                            handler.post(new PreviewDetailAnimation(statusBarSpace, handler,
                                    uptimeMillis, Utils.getStatusBarHeight(activity), slideOffset));
                        }
                    }

                    @Override
                    public void onStateChanged(View bottomSheet, int newState) {

                    }
                };
        bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
    }

    private void setUpFragment(int fragmentContainer) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // When a fragment with this tag is already present, for example restored after recreation,
        // it is kept with the markers it was created with, and the current promoMarkers are not
        // passed to it.
        if (fragmentManager.findFragmentByTag("MULTIPLE_DEALS_BOTTOMSHEET_FRAGMENT_TAG") == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.
                replace(fragmentContainer, MultipleDealsListFragment.newInstance(getClusteredPromoMarkers()),
                        "MULTIPLE_DEALS_BOTTOMSHEET_FRAGMENT_TAG");
            // commit is asynchronous, so the fragment's views do not exist yet when the
            // constructor continues.
            fragmentTransaction.commit();
        }
    }

    public List<PromoMarker> getClusteredPromoMarkers() {
        return promoMarkers;
    }

    public void hide() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public boolean isVisible() {
        // Dragging, settling and hidden states all count as not visible.
        int state = bottomSheetBehavior.getState();
        switch (state) {
            case BottomSheetBehavior.STATE_COLLAPSED:
            case BottomSheetBehavior.STATE_EXPANDED:
                return true;
        }

        return false;

    }

    public void show() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
