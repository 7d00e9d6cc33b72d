package weblogic.ejb20.internal;

import java.lang.reflect.Method;

/**
 * Stand-in for the EJB container: names the bean method that a home or EJB object method leads
 * to.
 */
public final class MethodDescriptor {

    private final Method method;

    public MethodDescriptor(Method method) {
        this.method = method;
    }

    public Method getMethod() {
        return method;
    }
}
