/*
 * Shows and hides a progress container that is looked up once from the given content view, and
 * separately builds a one-button review dialog. alertDialog inflates the dialog layout, picks an
 * information or warning icon, and sets the message. Pressing the button dismisses the dialog and
 * posts a RESPONSE_DIALOG DealReviewEvent to StationBus.
 */
package co.ralbemex.offrie.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import co.ralbemex.offrie.R;
import co.ralbemex.offrie.event_bus.DealReviewEvent;
import co.ralbemex.offrie.event_bus.StationBus;

public class CustomProgressBar {

  private View progressBarContainer;

  public CustomProgressBar(View contentView) {
    // The content view must contain progress_bar_container; otherwise this is null and show, hide
    // and isVisible throw NullPointerException.
    progressBarContainer = contentView.findViewById(R.id.progress_bar_container);
  }

  public void show() {
    progressBarContainer.setVisibility(View.VISIBLE);
  }

  public void hide() {
    // GONE rather than INVISIBLE, so the container takes no layout space while hidden.
    progressBarContainer.setVisibility(View.GONE);
  }

  public boolean isVisible() {
    // isShown also checks the ancestors, so it can return false after show() while a parent view
    // is hidden.
    return progressBarContainer.isShown();
  }

  public void alertDialog(Context context, boolean isInformation, String value) {
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View dialogView = inflater.inflate(R.layout.dialog_deal_review, null);
    dialogBuilder.setView(dialogView);

    // Created before the button is wired so the click lambda can capture it and dismiss it.
    AlertDialog alertDialog = dialogBuilder.create();

    ImageView iconView = dialogView.findViewById(R.id.icon);
    iconView.setImageResource(isInformation ? R.drawable.ic_information : R.drawable.ic_warning);

    TextView notificationContent = dialogView.findViewById(R.id.notification_content);
    notificationContent.setText(value);

    Button button = dialogView.findViewById(R.id.positive_button);
    button.setOnClickListener(view -> {
      alertDialog.dismiss();
      // Posted after dismissing, so each button press sends exactly one event.
      StationBus.getBus().post(new DealReviewEvent(DealReviewEvent.Option.RESPONSE_DIALOG));
    });
    alertDialog.show();
  }
}
