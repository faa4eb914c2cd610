/*
 * Connects the activity's four view fields to the layout by id and wires the next and back buttons
 * to clickNextButton and clickBackButton. The constructor does all the lookups at once, and unbind
 * undoes them. Both button views are kept so their listeners can be removed later.
 */
package co.ralbemex.offrie.ui.preferences.views.activities;

import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralbemex.offrie.R;

public class PreferencesActivity_ViewBinding implements Unbinder {
    private PreferencesActivity target;

    private View nextButtonView;

    private View backButtonView;

    public PreferencesActivity_ViewBinding(PreferencesActivity target) {
        // With no explicit root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PreferencesActivity_ViewBinding(final PreferencesActivity target, View source) {
        this.target = target;

        View view;
        // A missing id fails at once with an error naming the field and the method that need it.
        view = Utils.findRequiredView(source, R.id.but_next, "field 'buttonNext' and method 'clickNextButton'");
        target.buttonNext = Utils.castView(view, R.id.but_next, "field 'buttonNext'", Button.class);
        nextButtonView = view;
        // The debouncing listener drops a click that arrives right after another, so a double tap
        // does not save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickNextButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.but_back, "field 'buttonHome' and method 'clickBackButton'");
        target.buttonHome = Utils.castView(view, R.id.but_back, "field 'buttonHome'", AppCompatImageButton.class);
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickBackButton();
            }
        });
        // The search layout and the message text have no click handler, so they are only looked up
        // and cast.
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
        target.messageLayoutSearch = Utils.findRequiredViewAsType(source, R.id.message_layout_search, "field 'messageLayoutSearch'", TextView.class);
    }

    @Override
    public void unbind() {
        PreferencesActivity target = this.target;
        // A second unbind throws because target was already cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonNext = null;
        target.buttonHome = null;
        target.searchLayout = null;
        target.messageLayoutSearch = null;

        // Listeners are removed so the button views no longer hold a reference back to the
        // activity.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
