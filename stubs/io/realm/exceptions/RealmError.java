// Stand-in for io.realm.exceptions.RealmError of Realm Java 4.x (not on Maven Central).
package io.realm.exceptions;

/**
 * An unrecoverable store error.
 */
public class RealmError extends Error {

    public RealmError(String detailMessage) {
        super(detailMessage);
    }
}
