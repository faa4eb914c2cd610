/*
 * Records that the device accepted the terms. When a device token is available, it writes an
 * acceptance flag and a timestamp under that token in the Realtime Database. Otherwise it only
 * logs a debug message.
 */
package co.ralbemex.offrie.ui.help.legal;

import co.ralbemex.offrie.utils.FirebaseUtils;
import co.ralbemex.offrie.utils.TokenUtils;
import co.ralbemex.offrie.utils.Utils;
import co.ralbemex.offrie.utils.ValidationUtils;

import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class TermsAndConditionsAcceptanceFieldsStorage {

	private static final String HAS_ACCEPTED_TERMS_AND_CONDITIONS = "hasAcceptedTermsAndConditions";
	private static final String TIME_STAMP_ACCEPTED_TERMS_AND_CONDITIONS = "timeStampAcceptedTermsAndConditions";

	public static void store() {

		final String token = TokenUtils.globalToken;

		if (!ValidationUtils.isStringEmpty(token)) {

			final DatabaseReference databaseReference = FirebaseUtils.getDatabaseReference("terms-and-conditions-accepted-by-device-token");

			final Map<String,Object> pushRef = new HashMap<>();
			pushRef.put(HAS_ACCEPTED_TERMS_AND_CONDITIONS, true);
			pushRef.put(TIME_STAMP_ACCEPTED_TERMS_AND_CONDITIONS, Utils.getCurrentDateAsTimeStamp());

			final Map<String,Object> valueMap = new HashMap<>();
			// Keying the map by the token makes updateChildren replace that token's whole child
			// with these two fields. The write is not awaited and its result is not checked.
			valueMap.put(token, pushRef);

			databaseReference.updateChildren(valueMap);

		} else {

			Timber.d("Device token could not be read. Unable to set terms and conditions acceptance flag.");
		}
	}
}
