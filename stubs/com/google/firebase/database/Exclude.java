// Stand-in for com.google.firebase.database.Exclude (firebase-database): leaves a field or
// accessor out when the database stand-in maps objects to and from its JSON tree.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a property that is neither written to nor read from the database. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Exclude {
}
