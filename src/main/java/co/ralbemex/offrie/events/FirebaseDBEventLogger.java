package co.ralbemex.offrie.events;

import c.a.a_2;

import co.ralbemex.offrie.data.entity.remote.UserEventRemote;
import co.ralbemex.offrie.utils.FirebaseUtils;

public class FirebaseDBEventLogger extends ExternalLoggerService {

    @Override
    public void logEvent(UserEventRemote userEventRemote) {
        // Written under the "user-events" path; the debug line runs once the write call returns.
        FirebaseUtils.getDatabaseReference("user-events")
                .a()
                .a(userEventRemote);
        a_2.a("User event logged on database");
    }
}
