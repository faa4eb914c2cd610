// Stand-in for com.google.android.gms.awareness.fence.FenceUpdateRequest (play-services-awareness;
// the served library needs the Google Play services app): fences to add and remove by key, in the
// order given.
package com.google.android.gms.awareness.fence;

import android.app.PendingIntent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FenceUpdateRequest {

    /**
     * One step: add (fence and intent set) or remove (both null) the fence under the key.
     */
    static final class Update {
        final String key;
        final AwarenessFence fence;
        final PendingIntent pendingIntent;

        Update(String key, AwarenessFence fence, PendingIntent pendingIntent) {
            this.key = key;
            this.fence = fence;
            this.pendingIntent = pendingIntent;
        }
    }

    final List<Update> updates;

    private FenceUpdateRequest(List<Update> updates) {
        this.updates = Collections.unmodifiableList(updates);
    }

    public static class Builder {
        private final List<Update> updates = new ArrayList<>();

        public Builder() {
        }

        public Builder addFence(String fenceKey, AwarenessFence fence,
                                PendingIntent pendingIntent) {
            if (fenceKey == null || fence == null || pendingIntent == null) {
                throw new IllegalArgumentException("A fence needs a key, a fence and an intent");
            }
            updates.add(new Update(fenceKey, fence, pendingIntent));
            return this;
        }

        public Builder removeFence(String fenceKey) {
            updates.add(new Update(fenceKey, null, null));
            return this;
        }

        public FenceUpdateRequest build() {
            return new FenceUpdateRequest(new ArrayList<>(updates));
        }
    }
}
