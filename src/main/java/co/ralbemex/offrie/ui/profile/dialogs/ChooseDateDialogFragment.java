/*
 * Shows a date picker capped at the current moment and reports the chosen day to the host activity
 * as a Calendar. onAttach stores the host as ChooseDateInteracionListener. onCreateDialog inflates
 * the layout and binds it with ButterKnife before building the AlertDialog. The bound click
 * handlers either dismiss, or dismiss and report the date. alertDialog is shared by both handlers,
 * so they rely on onCreateDialog having run first.
 */
package co.ralbemex.offrie.ui.profile.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ralbemex.offrie.R;
import co.ralbemex.offrie.utils.Utils;

import java.util.Calendar;

import timber.log.Timber;

public class ChooseDateDialogFragment extends DialogFragment {
    @BindView(R.id.choose_date_calendar)
    DatePicker calendarView;
    /**
     * Stays null when the host does not implement the interface, because the cast failure in
     * onAttach is only logged.
     */
    private ChooseDateInteracionListener listener;
    private AlertDialog alertDialog;

    public ChooseDateDialogFragment() {
    }

    public static ChooseDateDialogFragment newInstance() {

        ChooseDateDialogFragment fragment = new ChooseDateDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void setUpCalendar() {
        // The maximum is read once when the dialog is built, so days after that moment cannot be
        // picked.
        calendarView.setMaxDate(Calendar.getInstance().getTimeInMillis());
    }

    @OnClick(R.id.cancel_establish_date)
    protected void cancelEstablishDate() {
        alertDialog.dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (ChooseDateInteracionListener) context;
        } catch (ClassCastException e) {
            Timber.i(e);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_fragment_choose_date, null);
        // Binding must come before setUpCalendar, which reads the calendarView field that
        // ButterKnife assigns.
        ButterKnife.bind(this, dialogView);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView);

        alertDialog = builder.create();
        setUpCalendar();
        return alertDialog;
    }

    @OnClick(R.id.establish_date)
    protected void stablishDate() {
        alertDialog.dismiss();
        // DatePicker months are zero-based, so one is added. For month index 3 and day 7 the
        // pattern is year-4-7, with no zero padding.
        Integer day = calendarView.getDayOfMonth();
        Integer month = calendarView.getMonth() + 1;
        Integer year = calendarView.getYear();
        String datePattern = year + "-" + month + "-" + day;
        // Turning the pattern into a Calendar is left to Utils.getDateInCalendar.
        listener.stablishNewDate(Utils.getDateInCalendar(datePattern));
    }

    public interface ChooseDateInteracionListener {
        void stablishNewDate(Calendar date);
    }
}
