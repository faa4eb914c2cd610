package co.ralbemex.offrie.data.exception;

/**
 * Thrown when fetching the location times out.
 */
public class LocationFetchTimeOutException extends Exception { }
