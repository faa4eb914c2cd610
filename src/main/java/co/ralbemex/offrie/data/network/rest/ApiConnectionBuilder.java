package co.ralbemex.offrie.data.network.rest;

import c.a.a_2;

import co.ralbemex.offrie.authentication.AuthenticationManager;
import co.ralbemex.offrie.data.batch.jobqueue.RemoteDataWriteJob;
import co.ralbemex.offrie.data.properties.PropertiesManager;
import co.ralbemex.offrie.utils.FirebaseUtils;

import com.birbit.android.jobqueue.TagConstraint;
import com.birbit.android.jobqueue.j;

import java.util.concurrent.TimeUnit;

import okhttp3.t;
import okhttp3.u;
import okhttp3.w;
import okhttp3.x;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All requests share one client with 15-second connect, read and write timeouts, and every request
 * carries the app-wide mobileToken header.
 */
public class ApiConnectionBuilder {

    private static final t JSON = t.a("application/json; charset=utf-8");

    private static final String CONTENT_TYPE_LABEL = "Content-Type";
    private static final String MOBILE_TOKEN_HEADER = "mobileToken";
    private static final String TOKEN_HEADER = "token";

    private static final int CONNECTION_TIMEOUT_IN_SECONDS = 15;
    private static final int WRITE_TIMEOUT_IN_SECONDS = 15;
    private static final int READ_TIMEOUT_IN_SECONDS = 15;

    private final AuthenticationManager authenticationManager;

    private final String apiToken;
    private u client;

    private final j jobManager;

    public ApiConnectionBuilder(final AuthenticationManager authenticationManager,
                                final PropertiesManager propertiesManager,
                                final j jobManager) {
        client = new u.a_2()
                .a(CONNECTION_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .b(READ_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .c(WRITE_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .a();
        this.authenticationManager = authenticationManager;
        this.jobManager = jobManager;
        // The token is read once here, so a changed property only takes effect in a new instance.
        apiToken = propertiesManager.readProperty(ApiRestConstants.TOKEN);
    }

    /**
     * The token header is added only when a user token is returned; with a null token the request
     * still goes out, just without it.
     */
    private void addUserToken(final w.a_2 builder) {
        final String userToken = authenticationManager.getUserTokenSync();
        a_2.b("User id: %s", FirebaseUtils.getUid());
        if (userToken != null) {
            builder.b(TOKEN_HEADER, userToken);
        }
    }

    /**
     * Sends only the mobileToken header, with no user token.
     */
    public ApiConnectionExecutor createPostForAnonymousUser(String url, String request) {
        x body = x.a(JSON, request);
        w.a_2 builder = new w.a_2()
                .a(url)
                .b(CONTENT_TYPE_LABEL, JSON.toString())
                .b(MOBILE_TOKEN_HEADER, apiToken)
                .a(body);
        return new ApiConnectionExecutor(client, builder.a());
    }

    public ApiConnectionExecutor createPostForLoggedUser(String url, String request) {
        x body = x.a(JSON, request);

        a_2.b(request);

        w.a_2 builder = new w.a_2()
                .a(url)
                .b(CONTENT_TYPE_LABEL, JSON.toString())
                .b(MOBILE_TOKEN_HEADER, apiToken)
                .a(body);

        // Called on the same builder after the base headers, so the request gets both tokens.
        addUserToken(builder);

        return new ApiConnectionExecutor(client, builder.a());
    }

    /**
     * Queues the write as a job instead of sending it now. The user id is captured when queued,
     * not when the job runs. A JSONException is logged and no job is queued.
     */
    public void createStickyPostForLoggedUser(String url, String request, String tag) {
        a_2.a("Adding queued job in background");
        try {
            JSONObject requestData = new JSONObject();
            requestData.put("USER_ID_BUNDLE_KEY", FirebaseUtils.getUid());
            requestData.put("URL_BUNDLE_KEY", url);
            requestData.put("REQUEST_BUNDLE_KEY", request);

            // Keep this call before the new job is added; both use the same tag.
            jobManager.a(null, TagConstraint.ANY, tag);

            jobManager.a(new RemoteDataWriteJob(requestData, tag));
        } catch (JSONException e) {
            a_2.a(e);
        }
    }
}
