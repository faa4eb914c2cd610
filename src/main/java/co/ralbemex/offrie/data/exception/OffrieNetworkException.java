/*
 * Checked exception for generic network failures, whose four constructors pass any message and
 * cause straight to Exception unchanged.
 */
package co.ralbemex.offrie.data.exception;

/**
 * Generic network exception.
 */
public class OffrieNetworkException extends Exception {

    public OffrieNetworkException() {
        super();
    }

    public OffrieNetworkException(String message) {
        super(message);
    }

    public OffrieNetworkException(String message, Throwable cause) {
        super(message, cause);
    }

    public OffrieNetworkException(Throwable cause) {
        super(cause);
    }
}
