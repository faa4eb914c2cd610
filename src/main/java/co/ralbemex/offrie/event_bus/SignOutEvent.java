/*
 * Empty marker type whose class alone carries the sign-out signal.
 */
package co.ralbemex.offrie.event_bus;

public class SignOutEvent {
    public SignOutEvent() {
    }
}
