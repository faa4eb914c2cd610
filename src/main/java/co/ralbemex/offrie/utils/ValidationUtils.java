package co.ralbemex.offrie.utils;

import android.util.Patterns;

/**
 * Checks on user input and on texts received from outside (notifications, deals, tokens) before
 * they are shown or sent.
 */
public final class ValidationUtils {

    private ValidationUtils() {

    }

    /**
     * True only for a well-formed address, such as the one password recovery mails go to. Null is
     * not valid.
     */
    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * True for null and for "", so callers can skip missing texts with one check.
     */
    public static boolean isStringEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
