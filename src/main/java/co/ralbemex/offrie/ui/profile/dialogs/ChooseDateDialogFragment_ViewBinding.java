/*
 * Connects ChooseDateDialogFragment to its inflated layout. The constructor looks up the date
 * picker and the two buttons in source, assigns the picker to the fragment field, and routes each
 * button's clicks to cancelEstablishDate or stablishDate. unbind reverses this by clearing the
 * field and both click listeners, and it may run only once.
 */
package co.ralbemex.offrie.ui.profile.dialogs;

import android.view.View;
import android.widget.DatePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralbemex.offrie.R;

public class ChooseDateDialogFragment_ViewBinding implements Unbinder {
    private ChooseDateDialogFragment target;

    private View cancelEstablishDateView;

    private View establishDateView;

    public ChooseDateDialogFragment_ViewBinding(final ChooseDateDialogFragment target, View source) {
        this.target = target;

        // Fails when the id is missing or the view is not a DatePicker; the quoted text names the
        // field in that failure.
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.choose_date_calendar, "field 'calendarView'", DatePicker.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cancel_establish_date, "method 'cancelEstablishDate'");
        cancelEstablishDateView = view;
        // The debouncing listener ignores further clicks until its posted re-enable runs on the
        // main thread, so a rapid double tap fires the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                target.cancelEstablishDate();
            }
        });
        view = Utils.findRequiredView(source, R.id.establish_date, "method 'stablishDate'");
        establishDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                target.stablishDate();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseDateDialogFragment target = this.target;
        // A second call throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.calendarView = null;

        // Listeners are removed as well as references dropped, so the views no longer call into
        // the fragment.
        cancelEstablishDateView.setOnClickListener(null);
        cancelEstablishDateView = null;
        establishDateView.setOnClickListener(null);
        establishDateView = null;
    }
}
