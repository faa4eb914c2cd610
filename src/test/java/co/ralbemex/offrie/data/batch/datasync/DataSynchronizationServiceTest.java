/*
 * Starts DataSynchronizationService through the application after AppHost.start, has AppHost run
 * the started service, and then checks the newest broadcast the application sent. Its action must
 * be the data_sync_finished_broadcast_id string and its BROADCAST_SYNC_ID extra must equal
 * DataSynchronizationService.OK. The service must also have stopped itself.
 */
package co.ralbemex.offrie.data.batch.datasync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;

import co.ralbemex.offrie.AppHost;
import co.ralbemex.offrie.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The data synchronization service, started in the running app, reports its status by broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class DataSynchronizationServiceTest {

    private final Application application = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before the service is started in each test.
        AppHost.start();
    }

    @Test
    public void startedServiceBroadcastsOkAndStops() throws Exception {
        application.startService(new Intent(application, DataSynchronizationService.class));

        // Returns the Service instance so its shadow can report whether stopSelf was called.
        Service service = AppHost.runStartedService();

        List<Intent> broadcasts = shadowOf(application).getBroadcastIntents();
        // Robolectric records broadcasts in the order they were sent, so the last entry is the one
        // sent most recently.
        Intent sent = broadcasts.get(broadcasts.size() - 1);
        assertEquals(application.getString(R.string.data_sync_finished_broadcast_id), sent.getAction());
        assertEquals(DataSynchronizationService.OK, sent.getStringExtra("BROADCAST_SYNC_ID"));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
