package weblogic.utils;

/**
 * Stand-in for the EJB container: the error that a broken container invariant raises.
 */
public class AssertionError extends Error {

    public AssertionError(String message) {
        super(message);
    }
}
