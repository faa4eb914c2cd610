// Stand-in for io.realm.internal.RealmObjectProxy of Realm Java 4.x (not on Maven Central): the
// interface of Realm's generated proxy subclasses. The in-memory store makes no proxies, so no
// object implements it and the models' check for it never passes.
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
