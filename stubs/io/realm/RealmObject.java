// Stand-in for io.realm.RealmObject of Realm Java 4.x (Android-only native library, not on Maven
// Central): the base class of the app's models.
package io.realm;

/**
 * Base class of stored models. Objects the store hands back are the stored objects themselves, so
 * setting a field on one inside a transaction changes the stored row.
 */
public abstract class RealmObject implements RealmModel {
}
