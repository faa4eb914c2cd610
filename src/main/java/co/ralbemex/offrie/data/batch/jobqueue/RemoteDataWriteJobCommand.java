/*
 * Performs one queued write. It reads the user id, the target URL and the request body from the
 * job's JSON bundle, then posts the body for the logged-in user. A null response or a non-empty
 * error list counts as failure and is raised as RemoteDataWriteException, which RemoteDataWriteJob
 * turns into a retry. A write queued for a different user is dropped without error and counts as
 * done.
 */
package co.ralbemex.offrie.data.batch.jobqueue;

import android.content.Context;

import timber.log.Timber;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.data.network.rest.ApiConnectionBuilder;
import co.ralbemex.offrie.utils.FirebaseUtils;
import co.ralbemex.offrie.utils.JsonHelper;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteDataWriteJobCommand {

    public static final String REQUEST_BUNDLE_KEY = "REQUEST_BUNDLE_KEY";
    public static final String USER_ID_BUNDLE_KEY = "USER_ID_BUNDLE_KEY";
    public static final String URL_BUNDLE_KEY = "URL_BUNDLE_KEY";

    public static final String USER_AGREEMENTS_UPDATE_JOB_TAG = "USER_AGREEMENTS_UPDATE_JOB_TAG";
    public static final String USER_CATEGORIES_UPDATE_JOB_TAG = "USER_CATEGORIES_UPDATE_JOB_TAG";
    public static final String USER_SETTINGS_UPDATE_JOB_TAG = "USER_SETTINGS_UPDATE_JOB_TAG";

    ApiConnectionBuilder apiConnectionBuilder;

    /**
     * The context must be the OffrieApplication instance, because it is cast to reach the Dagger
     * component that sets apiConnectionBuilder.
     */
    RemoteDataWriteJobCommand(Context context) {
        ((OffrieApplication) context).getApplicationComponent().inject(this);
    }

    private String getValueFromJson(JSONObject jsonObject, String key) throws RemoteDataWriteException {
        String value;

        try {
            // getString throws when the key is missing or holds null, and it converts non-string
            // values to strings.
            value = jsonObject.getString(key);
        } catch (JSONException e) {
            Timber.v(e);

            // Missing data is turned into the checked failure type, so the job's retry rule
            // handles it like a failed request.
            throw new RemoteDataWriteException();
        }

        return value;
    }

    private boolean hasErrors(String jsonErrorList) {
        boolean hasAnyErrors = false;

        JSONArray errorList = JsonHelper.fromJson(jsonErrorList, JSONArray.class);

        // A null parse result or an empty array such as "[]" means there are no errors; an array
        // with at least one element counts as failure.
        if (errorList != null && errorList.length() > 0) {
            hasAnyErrors = true;
        }

        return hasAnyErrors;
    }

    /**
     * SneakyThrows lets the checked RemoteDataWriteException leave this method without a throws
     * clause.
     */
    @SneakyThrows
    public void execute(JSONObject messageBundle) {
        String userId;
        String jsonRequestData;
        String jsonResponseData;
        String requestUrl;

        userId = getValueFromJson(messageBundle, USER_ID_BUNDLE_KEY);
        requestUrl = getValueFromJson(messageBundle, URL_BUNDLE_KEY);
        jsonRequestData = getValueFromJson(messageBundle, REQUEST_BUNDLE_KEY);

        Timber.v("Executing job");
        Timber.v("%s", jsonRequestData);

        //Discard operations queued for a user other than the one currently logged in
        if (userId != null && !userId.equals(FirebaseUtils.getUid())) {
            // Returning normally marks the job as successful, so it is removed rather than
            // retried.
            return;
        }

        jsonResponseData = apiConnectionBuilder.createPostForLoggedUser(
                requestUrl,
                jsonRequestData
        ).executeSyncRequest();

        if (jsonResponseData == null || hasErrors(jsonResponseData)) {
            // Thrown so that the job runs again after a back-off.
            throw new RemoteDataWriteException();
        }

        Timber.v("Job succeeded");
    }
}
