package co.ralbemex.offrie.utils;

import com.google.gson.e;

import java.io.Reader;
import java.lang.reflect.Type;

public final class JsonHelper {

    /**
     * One instance, built once when the class loads, serves every call.
     */
    private static final e gson;

    static {
        gson = new e();
    }

    private JsonHelper() {
    }

    public static String toJson(Object object) {
        return gson.a(object);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return gson.a(json, typeOfT);
    }

    public static <T> T fromJson(Reader reader, Type typeOfT) {
        return gson.a(reader, typeOfT);
    }
}
