package co.ralbemex.offrie.ui.maps.search;

import android.app.Activity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.utils.Utils;
import co.ralbemex.offrie.utils.validation.TextValidator;

public class MapSearchBarBehavior {

    /**
     * Package-private so the members injector can assign it. It stays null until setUpInjection
     * runs.
     */
    AnalyticsLogger analyticsLogger;

    /**
     * Callback interface to notify listeners of certain actions
     */
    public interface Callback {

        /**
         * Called when the map's search bar field is clicked
         */
        void searchBarClicked();

        /**
         * Called when a key in the keyboard is clicked.
         *
         * @param query the text query in the search view
         */
        void keyboardKeyClicked(String query);

        /**
         * Called when the search is cleared
         */
        void searchCleared();
    }

    private Activity hostActivity;
    private Callback callback;
    private AppCompatEditText searchInput;
    private AppCompatImageView removeTextIcon;
    private String queryText;
    private boolean isSearchActive;
    private boolean isTextViewFilled;

    public MapSearchBarBehavior(Activity hostActivity, Callback callback) {
        this.hostActivity = hostActivity;
        this.callback = callback;
        // Injection and view binding must run before the listeners are attached, because the
        // listeners use the logger and the bound views.
        setUpInjection();
        bindViews();
        isTextViewFilled = false;
        isSearchActive = false;
        queryText = "";
        setUpSearchActionListener();
        setUpSearchIconClickListener();
    }

    private void bindViews() {
        searchInput = ButterKnife.findById(hostActivity, R.id.map_search_view);
        removeTextIcon = ButterKnife.findById(hostActivity, R.id.remove_text_bar_icon);
    }

    private void logSearchBarClickedEvent() {
        analyticsLogger.logAnalyticsEvent("Category Deals",
                "Press Button", "Map Show SearchBar Button");
    }

    private void logSearchCanceledEvent() {
        analyticsLogger.logAnalyticsEvent("Category Deals",
                "Press Button", "Map Cancel Search Button");
    }

    /**
     * Does not notify the callback; clearSearch adds that step. The search is marked inactive
     * after the text is emptied, since the text watcher marks it active again.
     */
    private void resetView() {
        queryText = "";
        searchInput.setText("");
        isSearchActive = false;
        searchInput.clearFocus();
        Utils.hideKeyboard(hostActivity, searchInput);
    }

    private void setSearchIconDrawable() {
        if (isTextViewFilled) {
            removeTextIcon.setVisibility(View.VISIBLE);
            removeTextIcon.setImageResource(R.drawable.ic_close);
        } else {
            removeTextIcon.setVisibility(View.INVISIBLE);
        }
    }

    private void setUpInjection() {
        ((OffrieApplication) hostActivity.getApplication()).getApplicationComponent().inject(this);
    }

    private void setUpSearchActionListener() {
        // The watcher also fires on programmatic setText, so the empty text set here and by the
        // clear icon reaches keyboardKeyClicked as an empty query.
        searchInput.addTextChangedListener(new TextValidator() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // The query is trimmed, so "  pizza " is stored and reported as "pizza".
                final String text = editable.toString().trim();
                queryText = text;
                isSearchActive = true;
                callback.keyboardKeyClicked(text);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the field has text. INVISIBLE keeps its layout
                // space, so the field does not shift.
                isTextViewFilled = s.length() != 0;
                setSearchIconDrawable();
            }
        });
    }

    private void setUpSearchIconClickListener() {
        removeTextIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryText = "";
                searchInput.setText("");

                // searchCleared is sent only when the field is unfocused and a search is active.
                // Otherwise only the text is emptied.
                if (!searchInput.hasFocus() && isSearchActive) {
                    clearSearch();
                }
            }
        });
    }

    /**
     * Clears all data related to the map's search event and resets the view to its original state
     */
    public void clearSearch() {
        resetView();
        callback.searchCleared();
    }

    /**
     * Clears the search bar's text field and resets the view
     */
    public void clearSearchBar() {
        resetView();
    }

    /**
     * Must be the last call on this object, since the activity, views and callback are released.
     */
    public void destroy() {
        hostActivity = null;
        callback = null;
        queryText = null;
        searchInput = null;
        removeTextIcon = null;
    }

    /**
     * Returns the text query in the map's search bar
     */
    public String getQueryText() {
        return queryText;
    }

    /**
     * Returns true if the map view's search is active
     */
    public boolean isSearchActive() {
        return isSearchActive;
    }

    /**
     * Called when a user touches any of the map's view
     *
     * @param ev the touch event
     */
    public void onTouchEvent(MotionEvent ev) {
        float x = ev.getRawX();
        float y = ev.getRawY();

        // A touch outside both the field and the clear icon drops focus and hides the keyboard.
        // The cancel event is logged only if the field had focus. A touch on the icon alone is
        // left to its click listener.
        if (!Utils.isPointInsideView(searchInput, x, y) && !Utils.isPointInsideView(removeTextIcon, x, y)) {
            if (searchInput.hasFocus())
                logSearchCanceledEvent();
            searchInput.clearFocus();
            Utils.hideKeyboard(hostActivity, searchInput);
        } else if (Utils.isPointInsideView(searchInput, x, y)) {
            logSearchBarClickedEvent();
            callback.searchBarClicked();
        }
    }
}
