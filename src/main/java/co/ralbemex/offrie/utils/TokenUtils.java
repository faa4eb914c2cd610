/*
 * Keeps the Firebase Instance ID token in a shared static field, which stays empty until
 * updateGlobalToken is called.
 */
package co.ralbemex.offrie.utils;

import com.google.firebase.iid.FirebaseInstanceId;

public final class TokenUtils {

    public static String globalToken = "";

    private TokenUtils(){

    }

    private static String getToken(){
        return FirebaseInstanceId.getInstance().getToken();
    }

    public static void updateGlobalToken(){
        globalToken = getToken();
    }

}
