package weblogic.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Stand-in for the EJB container: a throwable's stack trace as text, for exception messages.
 */
public final class StackTraceUtils {

    private StackTraceUtils() {
    }

    public static String throwable2StackTrace(Throwable t) {
        StringWriter text = new StringWriter();
        t.printStackTrace(new PrintWriter(text, true));
        return text.toString();
    }
}
