// Stand-in for io.realm.DynamicRealmObject of Realm Java 4.x (not on Maven Central): the row type
// of DynamicRealm queries. The in-memory store keeps rows as model objects, so query results of a
// DynamicRealm hold those; the app only deletes them.
package io.realm;

public class DynamicRealmObject extends RealmObject {
}
