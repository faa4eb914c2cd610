// Stand-in for io.realm.annotations.PrimaryKey of Realm Java 4.x (not on Maven Central). Kept at
// run time, since the in-memory store reads it to upsert by key.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The field whose value identifies a row: copying an object whose key is already stored updates
 * that row instead of adding another.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
