package co.ralbemex.offrie.data.batch.jobqueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import co.ralbemex.offrie.utils.FirebaseUtils;

import com.google.firebase.auth.FirebaseAuth;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * A queued write sent by the job queue's command to the backend stand-in for the signed-in user,
 * and the writes it drops or fails (a failure makes the job queue run it again).
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteDataWriteJobCommandTest {

    private static final String GRAPHQL_URL = "http://127.0.0.1:8089/graphql";

    private final Application application = RuntimeEnvironment.getApplication();
    private RemoteDataWriteJobCommand command;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        FirebaseUtils.initializeApp(application);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // The account stays for the whole run, so later tests sign in to it.
        if (!auth.createUserWithEmailAndPassword("queue@example.com", "secret1").isSuccessful()) {
            auth.signInWithEmailAndPassword("queue@example.com", "secret1");
        }
        command = new RemoteDataWriteJobCommand(application);
        command.execute(bundle(FirebaseUtils.getUid(), mutation("createMobileUser(uid: \""
                + FirebaseUtils.getUid() + "\", displayName: \"Queue\", email: \"queue@example.com\")"
                + " { displayName }")));
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void postsTheQueuedWriteForTheSignedInUser() throws Exception {
        command.execute(bundle(FirebaseUtils.getUid(),
                mutation("updateMobileUserProfile(displayName: \"Queued name\") { displayName }")));

        assertEquals("Queued name", displayName());
    }

    @Test
    public void dropsWritesOfAnotherUserAndFailsOnIncompleteOrUnansweredOnes() throws Exception {
        command.execute(bundle(FirebaseUtils.getUid(),
                mutation("updateMobileUserProfile(displayName: \"Before\") { displayName }")));

        // A write queued by someone who has signed out since is dropped, even unsent.
        command.execute(bundle("another-user",
                mutation("updateMobileUserProfile(displayName: \"Not mine\") { displayName }")));
        assertEquals("Before", displayName());

        JSONObject incomplete = bundle(FirebaseUtils.getUid(), mutation("x"));
        incomplete.remove(RemoteDataWriteJobCommand.URL_BUNDLE_KEY);
        assertFails(incomplete);

        JSONObject unanswered = bundle(FirebaseUtils.getUid(), mutation("x"));
        unanswered.put(RemoteDataWriteJobCommand.URL_BUNDLE_KEY, "http://127.0.0.1:1/graphql");
        assertFails(unanswered);
    }

    private void assertFails(JSONObject bundle) {
        try {
            command.execute(bundle);
        } catch (Exception expected) {
            // Thrown undeclared (SneakyThrows), so the job's retry handling gets it.
            assertTrue(expected instanceof RemoteDataWriteException);
            return;
        }
        throw new AssertionError("The write did not fail: " + bundle);
    }

    /**
     * The signed-in user's name as the backend keeps it, read through the app's own connection.
     */
    private String displayName() throws Exception {
        String reply = command.apiConnectionBuilder.createPostForLoggedUser(GRAPHQL_URL,
                new JSONObject().put("query", "{ getMobileUser { displayName } }").toString())
                .executeSyncRequest();
        return new JSONObject(reply).getJSONObject("data").getJSONObject("getMobileUser")
                .getString("displayName");
    }

    private static String mutation(String field) throws Exception {
        return new JSONObject().put("query", "mutation{ " + field + " }").toString();
    }

    private static JSONObject bundle(String userId, String request) throws Exception {
        return new JSONObject()
                .put(RemoteDataWriteJobCommand.USER_ID_BUNDLE_KEY, userId)
                .put(RemoteDataWriteJobCommand.URL_BUNDLE_KEY, GRAPHQL_URL)
                .put(RemoteDataWriteJobCommand.REQUEST_BUNDLE_KEY, request);
    }
}
