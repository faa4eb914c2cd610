/*
 * Drives two logging paths and reads back what reached the analytics log and the realtime
 * database. The first hands a view-detail event to the logger and looks for it both under the "FA"
 * log tag and among the "user-events" children. The second refreshes the global token, stores the
 * terms acceptance and looks for the child keyed by that token. Both reads use single-value
 * listeners that fill local lists which are checked right after the call. Records are matched by a
 * unique deal id or by the current token, so older entries in the same node are ignored.
 */
package co.ralbemex.offrie.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import co.ralbemex.offrie.data.entity.remote.UserEventRemote;
import co.ralbemex.offrie.ui.help.legal.TermsAndConditionsAcceptanceFieldsStorage;
import co.ralbemex.offrie.utils.FirebaseUtils;
import co.ralbemex.offrie.utils.TokenUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A user event, as the deal detail logs it, reaches analytics and the "user-events" node; the
 * terms acceptance, as sign-up and the token refresh record it, lands under the device token.
 */
@RunWith(RobolectricTestRunner.class)
public class UserEventLoggerTest {

    @Test
    public void userEventReachesAnalyticsAndUserEventsNode() {
        Context context = RuntimeEnvironment.getApplication();
        // The deal id carries System.nanoTime, so each run writes a distinct id. The lookup below
        // then finds only this run's record, even when the node already holds earlier ones.
        UserEventRemote event = new UserEventRemote(UserEventLogger.Events.VIEW_DETAIL_CONTENT,
                "user-7", "deal-" + System.nanoTime(), "branch-3", "Centro", 1700000000000L,
                "2023-11-14 22:13");

        new UserEventLogger(FirebaseAnalytics.getInstance(context)).createLog(event);

        boolean analyticsGotIt = false;
        // One log line that names both the event and this deal id is enough; the |= accumulation
        // keeps a match once found.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) {
            analyticsGotIt |= item.msg.contains("name=view_detail_content")
                    && item.msg.contains("DEAL_ID=" + event.getDealId());
        }
        assertTrue(analyticsGotIt);

        List<Map<?, ?>> stored = new ArrayList<>();
        // The assertions below read stored right after this call. If onDataChange were delivered
        // later, stored would still be empty and the size check would fail.
        FirebaseUtils.getDatabaseReference("user-events")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        for (DataSnapshot child : snapshot.getChildren()) {
                            // Each child is read as a map of the event's fields, keyed by names
                            // such as dealId, eventName, userId and timeStamp.
                            Map<?, ?> value = (Map<?, ?>) child.getValue();
                            if (event.getDealId().equals(value.get("dealId"))) {
                                stored.add(value);
                            }
                        }
                    }

                    // A cancelled read adds nothing, so the test then fails on the size check
                    // rather than here.
                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        assertEquals(1, stored.size());
        assertEquals("view_detail_content", stored.get(0).get("eventName"));
        assertEquals("user-7", stored.get(0).get("userId"));
        // The timestamp comes back as a Long equal to the milliseconds given to the event, which
        // is why the comparison uses a long literal.
        assertEquals(1700000000000L, stored.get(0).get("timeStamp"));
    }

    @Test
    public void termsAcceptanceLandsUnderDeviceToken() {
        // This sets TokenUtils.globalToken before the acceptance is stored, and the lookup below
        // matches children by that same field.
        TokenUtils.updateGlobalToken();

        TermsAndConditionsAcceptanceFieldsStorage.store();

        List<Object> records = new ArrayList<>();
        FirebaseUtils.getDatabaseReference("terms-and-conditions-accepted-by-device-token")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        for (DataSnapshot child : snapshot.getChildren()) {
                            if (child.getKey().equals(TokenUtils.globalToken)) {
                                records.add(child.getValue());
                            }
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        assertEquals(1, records.size());
        assertEquals(Boolean.TRUE, ((Map<?, ?>) records.get(0)).get("hasAcceptedTermsAndConditions"));
        // Only the type is checked, not the value, so any timestamp written passes as long as it
        // is a Long.
        assertTrue(((Map<?, ?>) records.get(0)).get("timeStampAcceptedTermsAndConditions") instanceof Long);
    }
}
