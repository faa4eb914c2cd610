// Stand-in for com.google.android.gms.gcm.Task (play-services-gcm, not served): a task for
// GcmNetworkManager, run by its GcmTaskService under its tag.
package com.google.android.gms.gcm;

import android.os.Bundle;

public abstract class Task {

    private final String serviceName;
    private final String tag;
    private final Bundle extras;

    Task(String serviceName, String tag, Bundle extras) {
        this.serviceName = serviceName;
        this.tag = tag;
        this.extras = extras;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getTag() {
        return tag;
    }

    public Bundle getExtras() {
        return extras;
    }
}
