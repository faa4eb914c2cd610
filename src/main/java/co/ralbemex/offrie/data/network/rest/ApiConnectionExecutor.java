package co.ralbemex.offrie.data.network.rest;

import c.a.a_2;

import java.io.IOException;

import okhttp3.u;
import okhttp3.w;
import okhttp3.y;

/**
 * Holds one prepared request and runs it on the calling thread.
 */
public class ApiConnectionExecutor {

	private u client;
	private w request;
	
	ApiConnectionExecutor(u client, w request) {
		this.client = client;
		this.request = request;
	}

	/**
	 * The body is read before the response is closed. Returns null when execution throws
	 * IOException, and callers treat null as a network failure.
	 */
	public String executeSyncRequest() {
		try {
			final y response = getResponseFromSyncRequestExecution();
			final String body = response.h().d();
			response.close();
			return body;
		} catch (final IOException e) {
			a_2.c(e, "exception getting response from request");
		}
		return null;
	}

	public y getResponseFromSyncRequestExecution() throws IOException {
		return client
				.a(request)
				.b();
	}
}
