/*
 * Collects a message resource id and an optional argument string, then packs them into the bundle
 * under the keys the dialog reads.
 */
package co.ralbemex.offrie.ui.dialogs;

import android.os.Bundle;

public class MessageDialogFragmentBuilder {

	private int message;
	private String formattedCities;

	public MessageDialogFragment build() {

		Bundle arguments = new Bundle();
		arguments.putInt("CUSTOM_DIALOG_MESSAGE", message);
		// A null argument string is stored as null, so the dialog shows the message unformatted.
		arguments.putString("CUSTOM_DIALOG_MESSAGE_ARGUMENTS", formattedCities);

		return MessageDialogFragment.newInstance(arguments);
	}

	public int getMessage() {
		return message;
	}

	public void setMessage(int message) {
		this.message = message;
	}

	public void setMessageStringArguments(String formattedCities) {
		this.formattedCities = formattedCities;
	}
}
