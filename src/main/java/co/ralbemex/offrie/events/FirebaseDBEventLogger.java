/*
 * Writes each user event as a new child under the user-events database node.
 */
package co.ralbemex.offrie.events;

import timber.log.Timber;

import co.ralbemex.offrie.data.entity.remote.UserEventRemote;
import co.ralbemex.offrie.utils.FirebaseUtils;

public class FirebaseDBEventLogger extends ExternalLoggerService {

    @Override
    public void logEvent(UserEventRemote userEventRemote) {
        // push creates a new unique child key, so repeated events are stored side by side instead
        // of overwriting one another.
        FirebaseUtils.getDatabaseReference("user-events")
                .push()
                .setValue(userEventRemote);
        Timber.v("User event logged on database");
    }
}
