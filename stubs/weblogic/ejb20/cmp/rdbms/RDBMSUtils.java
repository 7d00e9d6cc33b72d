package weblogic.ejb20.cmp.rdbms;

import weblogic.utils.StackTraceUtils;

/**
 * Stand-in for the EJB container: the stack trace text that the persistence class puts in its
 * finder exceptions.
 */
public final class RDBMSUtils {

    private RDBMSUtils() {
    }

    public static String throwable2StackTrace(Throwable t) {
        return StackTraceUtils.throwable2StackTrace(t);
    }
}
