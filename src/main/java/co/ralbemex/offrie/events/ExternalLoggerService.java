/*
 * Common base that each event logger extends to record a UserEventRemote.
 */
package co.ralbemex.offrie.events;

import co.ralbemex.offrie.data.entity.remote.UserEventRemote;

public abstract class ExternalLoggerService {
    public abstract void logEvent(UserEventRemote userEventRemote);
}
