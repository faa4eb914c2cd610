package com.android.installreferrer.api;

import android.content.Context;

/**
 * Stand-in for the Play Install Referrer client (com.android.installreferrer, not on Maven
 * Central), which Branch's session start calls. The referrer comes from the Play Store app, which
 * these hosts lack, so the connection answers at once that the feature is not supported and no
 * referrer is ever given.
 */
public class InstallReferrerClient {

    private InstallReferrerClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Reports at once, on the calling thread, that no Play Store serves referrers here. */
    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(InstallReferrerResponse.FEATURE_NOT_SUPPORTED);
    }

    /** Only valid after an OK setup, which this stand-in never reports. */
    public ReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("Install referrer service is not connected");
    }

    public void endConnection() {
    }

    /** Builds the client; the context is not needed without a Play Store to bind to. */
    public static final class Builder {

        Builder() {
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    /** Setup results, as the callers compare them. */
    public static final class InstallReferrerResponse {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
        public static final int DEVELOPER_ERROR = 3;

        private InstallReferrerResponse() {
        }
    }
}
