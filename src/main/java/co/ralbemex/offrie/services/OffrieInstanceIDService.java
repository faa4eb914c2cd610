/*
 * Handles a Firebase instance ID token refresh. Dependencies are injected first, then the global
 * token is updated, the device is registered, and the terms-and-conditions acceptance is stored
 * unless the app is still on its first start.
 */
package co.ralbemex.offrie.services;

import android.content.Context;
import android.content.SharedPreferences;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.data.network.rest.device.DeviceInformationRegistering;
import co.ralbemex.offrie.ui.help.legal.TermsAndConditionsAcceptanceFieldsStorage;
import co.ralbemex.offrie.utils.TokenUtils;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class OffrieInstanceIDService extends FirebaseInstanceIdService {

    /**
     * Package-visible so the members injector can assign it. It stays null until setUpInjection
     * runs.
     */
    DeviceInformationRegistering deviceInformationRegistering;

    /**
     * Must run before registerDevice below, because the injection is the only thing that fills
     * deviceInformationRegistering.
     */
    private void setUpInjection() {
        ((OffrieApplication)getApplication()).getApplicationComponent().inject(this);
    }

    private void storeTermsAndConditionsAcceptance() {

        SharedPreferences sharedPreferences =
                this.getSharedPreferences("OFFRIE_PREFERENCES_FILE", Context.MODE_PRIVATE);
        // A missing key reads as true, so nothing is stored until other code writes false under
        // FIRST_APPLICATION_START.
        boolean isFirstApplicationStart =
                sharedPreferences.getBoolean("FIRST_APPLICATION_START", true);

        if(!isFirstApplicationStart) TermsAndConditionsAcceptanceFieldsStorage.store();
    }

    @Override
    public void onTokenRefresh() {

        setUpInjection();

        TokenUtils.updateGlobalToken();

        deviceInformationRegistering.registerDevice();

        storeTermsAndConditionsAcceptance();
    }
}
