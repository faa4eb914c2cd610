/*
 * Wraps one Gson instance, created once in a static initializer and shared by all callers, to
 * write objects as JSON and read JSON from a String or Reader into a given Type.
 */
package co.ralbemex.offrie.utils;

import com.google.gson.Gson;

import java.io.Reader;
import java.lang.reflect.Type;

public final class JsonHelper {

    private static final Gson gson;

    static {
        gson = new Gson();
    }

    private JsonHelper() {
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public static <T> T fromJson(Reader reader, Type typeOfT) {
        return gson.fromJson(reader, typeOfT);
    }
}
