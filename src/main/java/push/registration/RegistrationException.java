/*
 * Subclass of p5.f_2 offering a no-argument constructor and one that passes a message to the
 * superclass.
 */
package push.registration;

public final class RegistrationException extends p5.f_2 {
    public RegistrationException() {
    }

    public RegistrationException(String str) {
        super(str);
    }
}
