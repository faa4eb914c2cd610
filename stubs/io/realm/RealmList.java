// Stand-in for io.realm.RealmList of Realm Java 4.x (Android-only native library, not on Maven
// Central): the list type of to-many fields. Here it is a plain list; the in-memory store keeps
// the copied objects themselves, so a stored object's list holds the stored children.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A list of model objects (or of strings) held by a model field.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }
}
