package weblogic.utils;

/**
 * Stand-in for the EJB container: prints the persistence class's trace lines to standard output
 * and checks its debug assertions.
 */
public final class Debug {

    private Debug() {
    }

    public static void say(String line) {
        System.out.println("<Debug> " + line);
    }

    public static void assert_(boolean condition) {
        if (!condition) {
            throw new AssertionError("Assertion failed");
        }
    }
}
