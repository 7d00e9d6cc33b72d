package weblogic.ejb20.internal;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.ejb.EntityContext;

/**
 * Stand-in for the EJB container: the EntityContext of a pooled bean instance. It answers
 * getPrimaryKey with the identity that the container gives the instance; any other call throws
 * IllegalStateException.
 */
public final class EntityEJBContext implements InvocationHandler {

    private Object primaryKey;

    private EntityEJBContext() {
    }

    public static EntityContext create() {
        return (EntityContext) Proxy.newProxyInstance(EntityContext.class.getClassLoader(),
            new Class<?>[] { EntityContext.class }, new EntityEJBContext());
    }

    static void setPrimaryKey(EntityContext ctx, Object primaryKey) {
        ((EntityEJBContext) Proxy.getInvocationHandler(ctx)).primaryKey = primaryKey;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getName().equals("getPrimaryKey")) {
            return primaryKey;
        }
        throw new IllegalStateException(method.getName() + " is not offered by this container");
    }
}
