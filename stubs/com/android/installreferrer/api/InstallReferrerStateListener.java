package com.android.installreferrer.api;

/**
 * Stand-in for the Play Install Referrer connection listener (com.android.installreferrer, not on
 * Maven Central); Branch implements it.
 */
public interface InstallReferrerStateListener {

    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
