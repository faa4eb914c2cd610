/*
 * Serializes event payloads into JSON strings for REST requests; each createEvent wraps its
 * arguments in an Event and passes it to JsonHelper.
 */
package co.ralbemex.offrie.data.network;

import co.ralbemex.offrie.data.network.rest.events.Event;
import co.ralbemex.offrie.utils.JsonHelper;

public class RestRequestBuilder {
	
	public static RestRequestBuilder newInstance() {
		return new RestRequestBuilder();
	}

	public String createEvent(Event.EventType eventType, int offrieId) {
		return JsonHelper.toJson(new Event(eventType, offrieId));
	}

	/**
	 * Same as the two-argument form, but passes parentId on to the three-argument Event
	 * constructor.
	 */
	public String createEvent(Event.EventType eventType, int offrieId, int parentId) {
		return JsonHelper.toJson(new Event(eventType, offrieId, parentId));
	}
}
