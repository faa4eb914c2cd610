/*
 * Keeps the REST-backed event store passed in at construction and returns that same instance from
 * every getCloudDataStore call.
 */
package co.ralbemex.offrie.data.repository.datasource.events;

public class EventDataStoreHolder {

    private final EventRestDataStore eventRestDataStore;

    EventDataStoreHolder(EventRestDataStore eventRestDataStore) {
        this.eventRestDataStore = eventRestDataStore;
    }

    public EventRestDataStore getCloudDataStore() {
        return eventRestDataStore;
    }
}
