/*
 * Builds an indefinite snackbar that cannot be swiped away, with optional colours, centred bold
 * text, padding, a dismiss action and a tap callback. The add methods only record options, and
 * build creates the snackbar and applies them, so options added after build do not change that
 * snackbar. Integer.MAX_VALUE in the colour fields marks a colour as not set.
 */
package co.ralbemex.offrie.ui.dialogs;

import android.graphics.Typeface;
import android.os.Build;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import co.ralbemex.offrie.R;

public class SnackbarBuilder {

	private static final int TEXT_SIZE = 15;
	private static final int BOTTOM_MARGIN = 140;
	private static final int TOP_PADDING = 5;

	private final View view;
	private String message;
	private ClickCallback clickCallback = null;
	// dismiss action
	private boolean hasDismissAction = false;
	private String dismissText;
	private int backgroundColor = Integer.MAX_VALUE;
	private int textColor = Integer.MAX_VALUE;
	private boolean hasBoldTypeFace = false;
	private boolean hasCenteredText = false;
	private boolean hasTopPadding = false;
	private Snackbar snackbar;

	public SnackbarBuilder(View view) {
		this.view = view;
	}

	private void disableSwipeToDismiss(){

		// Once the snackbar is laid out, its layout behavior is removed so it
		// can no longer be swiped away.
		final View snackBarView = snackbar.getView();
		ViewTreeObserver viewTreeObserver = snackBarView.getViewTreeObserver();
		viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				// The listener removes itself first so this runs on one frame only. The cast
				// requires the snackbar's parent to give it CoordinatorLayout layout params.
				snackbar.getView().getViewTreeObserver().removeOnPreDrawListener(this);
				CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams)
						snackbar.getView().getLayoutParams();
					lp.setBehavior(null);
				return true;
			}
		});
	}

	private void setDismissAction() {

		// The listener does nothing because the Snackbar closes itself when its action is tapped.
		snackbar.setAction(dismissText, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			/* no-op */
			}
		});
	}

	@SuppressWarnings("deprecation")
	private void setUpStyles() {

		TextView snackBarMessage = snackbar.getView().findViewById(R.id.snackbar_text);


		// The background is applied even when the message view is missing, but all later styling
		// needs that view and is skipped without it.
		if (backgroundColor != Integer.MAX_VALUE) {
			snackbar.getView().setBackgroundColor(backgroundColor);
		}

		if (snackBarMessage == null ) {
			return;
		}

		if (textColor != Integer.MAX_VALUE) {
			snackBarMessage.setTextColor(textColor);
			snackbar.setActionTextColor(textColor);

		}

		if (hasCenteredText) {

			if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ) {
				snackBarMessage.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
			}

			snackBarMessage.setGravity(Gravity.CENTER_HORIZONTAL);
		}

		if (hasBoldTypeFace) {
			snackBarMessage.setTypeface(Typeface.DEFAULT_BOLD);
		}

		if (hasTopPadding) {
			// These padding values are raw pixels, not density-independent units.
			snackbar.getView().setPadding(0, TOP_PADDING, 0, TOP_PADDING);

		}

		// The text size is in scaled pixels, while the bottom margin below is in raw pixels.
		snackBarMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE);
		final ViewGroup.LayoutParams params = snackbar.getView().getLayoutParams();

		// Lift the snackbar above the bottom of its parent.
		CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) params;
		layoutParams.setMargins(0, 0, 0, BOTTOM_MARGIN);
		snackbar.getView().setLayoutParams(layoutParams);
	}

	public SnackbarBuilder addBackgroundColor(int backgroundColorId) {

		backgroundColor = backgroundColorId;
		return this;
	}

	public SnackbarBuilder addBoldTypeface() {

		hasBoldTypeFace = true;
		return this;
	}

	public SnackbarBuilder addCenteredText() {

		hasCenteredText = true;
		return this;
	}

	public SnackbarBuilder addClickCallback(ClickCallback callback) {

		clickCallback = callback;
		return this;
	}

	public SnackbarBuilder addDismissAction(String dismiss) {

		hasDismissAction = true;
		dismissText = dismiss;
		return this;
	}

	public SnackbarBuilder addMediumTopPadding() {

		hasTopPadding = true;
		return this;
	}

	public SnackbarBuilder addMessage(String newMessage) {

		message = newMessage;
		return this;
	}

	public SnackbarBuilder addTextColor(int textColorId) {

		textColor = textColorId;
		return this;
	}

	public Snackbar build() {

		// The snackbar must exist first because every helper below reads this field, and each
		// build replaces the snackbar kept here.
		snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);

		disableSwipeToDismiss();

		if (hasDismissAction) {
			setDismissAction();
		}

		// The callback is read at tap time, so a callback added later still fires, and a null
		// callback makes taps do nothing.
		snackbar.getView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (clickCallback != null) {
					clickCallback.snackBarClicked();
				}
			}
		});

		setUpStyles();

		return snackbar;
	}

	/**
	 * Receives taps on the snackbar body, not on its action button.
	 */
	public interface ClickCallback {

		void snackBarClicked();
	}
}
