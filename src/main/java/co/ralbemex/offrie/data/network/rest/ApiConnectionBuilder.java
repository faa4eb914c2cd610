/*
 * Builds OkHttp POST requests with JSON bodies. It either returns them wrapped in an
 * ApiConnectionExecutor for synchronous execution, or queues them as background jobs. The
 * constructor creates one OkHttpClient with 15-second connect, read and write timeouts, and every
 * executor this instance creates shares it. Every direct request carries the mobile token read
 * from properties. Logged-user requests also carry the user token when one is available. Sticky
 * posts go through the JobManager instead, replacing any queued job that has the same tag.
 */
package co.ralbemex.offrie.data.network.rest;

import timber.log.Timber;

import co.ralbemex.offrie.authentication.AuthenticationManager;
import co.ralbemex.offrie.data.batch.jobqueue.RemoteDataWriteJob;
import co.ralbemex.offrie.data.properties.PropertiesManager;
import co.ralbemex.offrie.utils.FirebaseUtils;

import com.birbit.android.jobqueue.TagConstraint;
import com.birbit.android.jobqueue.JobManager;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiConnectionBuilder {

    /**
     * Used both as the body media type and, through toString(), as the Content-Type header value.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static final String CONTENT_TYPE_LABEL = "Content-Type";
    private static final String MOBILE_TOKEN_HEADER = "mobileToken";
    private static final String TOKEN_HEADER = "token";

    private static final int CONNECTION_TIMEOUT_IN_SECONDS = 15;
    private static final int WRITE_TIMEOUT_IN_SECONDS = 15;
    private static final int READ_TIMEOUT_IN_SECONDS = 15;

    private final AuthenticationManager authenticationManager;

    private final String apiToken;
    private OkHttpClient client;

    private final JobManager jobManager;

    public ApiConnectionBuilder(final AuthenticationManager authenticationManager,
                                final PropertiesManager propertiesManager,
                                final JobManager jobManager) {
        client = new OkHttpClient.Builder()
                .connectTimeout(CONNECTION_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .build();
        this.authenticationManager = authenticationManager;
        this.jobManager = jobManager;
        // Read once at construction, then sent as the mobileToken header on every request built by
        // the two createPost methods.
        apiToken = propertiesManager.readProperty(ApiRestConstants.TOKEN);
    }

    private void addUserToken(final Request.Builder builder) {
        final String userToken = authenticationManager.getUserTokenSync();
        Timber.d("User id: %s", FirebaseUtils.getUid());
        // When no user token is available, the request goes out without the token header instead
        // of failing.
        if (userToken != null) {
            builder.addHeader(TOKEN_HEADER, userToken);
        }
    }

    public ApiConnectionExecutor createPostForAnonymousUser(String url, String request) {
        RequestBody body = RequestBody.create(JSON, request);
        Request.Builder builder = new Request.Builder()
                .url(url)
                .addHeader(CONTENT_TYPE_LABEL, JSON.toString())
                .addHeader(MOBILE_TOKEN_HEADER, apiToken)
                .post(body);
        return new ApiConnectionExecutor(client, builder.build());
    }

    public ApiConnectionExecutor createPostForLoggedUser(String url, String request) {
        RequestBody body = RequestBody.create(JSON, request);

        Timber.d(request);

        Request.Builder builder = new Request.Builder()
                .url(url)
                .addHeader(CONTENT_TYPE_LABEL, JSON.toString())
                .addHeader(MOBILE_TOKEN_HEADER, apiToken)
                .post(body);

        addUserToken(builder);

        return new ApiConnectionExecutor(client, builder.build());
    }

    /**
     * Nothing is sent here; the current user id, the URL and the body are packed into a JSONObject
     * for RemoteDataWriteJob to send later.
     */
    public void createStickyPostForLoggedUser(String url, String request, String tag) {
        Timber.v("Adding queued job in background");
        try {
            JSONObject requestData = new JSONObject();
            requestData.put("USER_ID_BUNDLE_KEY", FirebaseUtils.getUid());
            requestData.put("URL_BUNDLE_KEY", url);
            requestData.put("REQUEST_BUNDLE_KEY", request);

            // Queued jobs with the same tag are cancelled before the new one is added, so a newer
            // request for a tag supersedes an older one that is still waiting.
            jobManager.cancelJobsInBackground(null, TagConstraint.ANY, tag);

            jobManager.addJobInBackground(new RemoteDataWriteJob(requestData, tag));
        } catch (JSONException e) {
            Timber.v(e);
        }
    }
}
