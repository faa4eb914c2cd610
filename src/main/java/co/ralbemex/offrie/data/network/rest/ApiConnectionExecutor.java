/*
 * Runs one prepared OkHttp request synchronously on the calling thread, and returns either the raw
 * Response or its body read as a string.
 */
package co.ralbemex.offrie.data.network.rest;

import timber.log.Timber;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ApiConnectionExecutor {

	private OkHttpClient client;
	private Request request;
	
	ApiConnectionExecutor(OkHttpClient client, Request request) {
		this.client = client;
		this.request = request;
	}

	/**
	 * Returns null on any IOException, including a failed body read, so callers treat null as a
	 * network failure; a response with an HTTP error status still returns its body.
	 */
	public String executeSyncRequest() {
		try {
			final Response response = getResponseFromSyncRequestExecution();
			final String body = response.body().string();
			response.close();
			return body;
		} catch (final IOException e) {
			Timber.i(e, "exception getting response from request");
		}
		return null;
	}

	public Response getResponseFromSyncRequestExecution() throws IOException {
		return client
				.newCall(request)
				.execute();
	}
}
