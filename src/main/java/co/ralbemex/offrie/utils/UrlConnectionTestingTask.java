/*
 * Checks whether the internet is actually reachable by requesting an endpoint that answers 204
 * with an empty body. doInBackground makes the request off the main thread and maps the outcome to
 * a NetworkUtils.Status. onPostExecute then hands that status to the callback on the main thread.
 */
package co.ralbemex.offrie.utils;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class UrlConnectionTestingTask extends AsyncTask<Void, Void, NetworkUtils.Status> {

    private static final String TESTING_URL = "https://clients3.google.com/generate_204";

    private static final int HTTP_NO_CONTENT_RESPONSE_CODE = 204;

    private static final int RESPONSE_TIMEOUT_IN_MILLISECONDS = 10000;

    private NetworkUtils.Callback callback;

    UrlConnectionTestingTask(NetworkUtils.Callback callback) {
        this.callback = callback;
    }

    private HttpURLConnection makeHttpTestRequest() throws IOException {
        final URL url = new URL(TESTING_URL);
        final HttpURLConnection urlc =
                (HttpURLConnection) url.openConnection();

        urlc.setRequestProperty("User-Agent", "Android");
        urlc.setRequestProperty("Connection", "close");
        // Limits connection setup and each read to 10 s.
        urlc.setConnectTimeout(RESPONSE_TIMEOUT_IN_MILLISECONDS);
        urlc.setReadTimeout(RESPONSE_TIMEOUT_IN_MILLISECONDS);

        urlc.connect();

        return urlc;
    }

    private boolean responseIsSuccessful(HttpURLConnection urlc) throws IOException {
        // getContentLength returns -1 when no length header is sent, so a 204 without
        // Content-Length still counts as non-working. Any other response, such as a redirect or an
        // HTML page, fails too.
        return urlc.getResponseCode() == HTTP_NO_CONTENT_RESPONSE_CODE && urlc.getContentLength() == 0;
    }

    @Override
    protected NetworkUtils.Status doInBackground(Void... voids) {
        try {
            final HttpURLConnection urlc =
                    makeHttpTestRequest();

            final InputStream in = urlc.getInputStream();

            boolean result = responseIsSuccessful(urlc);

            in.close();

            if (result)
                return NetworkUtils.Status.WORKING_NETWORK;
            else
                return NetworkUtils.Status.NON_WORKING_NETWORK;

        } catch (IOException e) {
            // Any IOException, including a timeout or an unknown host, is reported as
            // NON_WORKING_NETWORK rather than DISCONNECTED.
            return NetworkUtils.Status.NON_WORKING_NETWORK;
        }
    }

    @Override
    protected void onPostExecute(NetworkUtils.Status status) {
        super.onPostExecute(status);
        callback.networkStatusFetched(status);
    }
}
