/*
 * Shows a modal message dialog built from a custom layout whose single button only dismisses it.
 * The text comes from the fragment arguments as a string resource id, optionally formatted with
 * one string argument. newInstance stores those arguments, and onCreateDialog reads them when the
 * dialog view is built.
 */
package co.ralbemex.offrie.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import co.ralbemex.offrie.R;

public class MessageDialogFragment extends DialogFragment {

	public static MessageDialogFragment newInstance(Bundle args) {

		MessageDialogFragment fragment = new MessageDialogFragment();
		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * Leaves the layout's own text when there are no arguments, and a missing message id reads as
	 * 0. With a resource "Closed in %s" and the argument "Quito", the shown text is "Closed in
	 * Quito". With a null argument, the resource is shown unformatted.
	 */
	private void setUpMessage(TextView messageTextView) {

		if (getArguments() == null) {
			return;
		}

		int textId = getArguments().getInt("CUSTOM_DIALOG_MESSAGE");

		String arguments = getArguments().getString("CUSTOM_DIALOG_MESSAGE_ARGUMENTS");

		if (arguments != null) {
			messageTextView.setText(String.format(getString(textId), arguments));
		} else {
			messageTextView.setText(textId);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		LayoutInflater inflater = getActivity().getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.dialog_simple_message, null);

		TextView messageTextView = dialogView.findViewById(R.id.content);
		Button okButton = dialogView.findViewById(R.id.positive_button);

		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});

		setUpMessage(messageTextView);

		builder.setView(dialogView);

		return builder.create();
	}
}
