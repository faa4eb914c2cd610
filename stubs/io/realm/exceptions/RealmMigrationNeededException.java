// Stand-in for io.realm.exceptions.RealmMigrationNeededException of Realm Java 4.x (not on Maven
// Central).
package io.realm.exceptions;

/**
 * Thrown on opening a store whose schema does not match the models and no migration mends it.
 */
public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(canonicalRealmPath + ": " + detailMessage);
    }
}
