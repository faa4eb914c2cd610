// Stand-in for io.realm.RealmModel of Realm Java 4.x (Android-only native library, not on Maven
// Central): the marker of classes the store keeps.
package io.realm;

/**
 * Marks a class whose objects the in-memory store keeps in a table of its own.
 */
public interface RealmModel {
}
