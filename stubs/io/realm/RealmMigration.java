// Stand-in for io.realm.RealmMigration of Realm Java 4.x (not on Maven Central).
package io.realm;

/**
 * Brings a stored schema of an older version up to the configured one.
 */
public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
