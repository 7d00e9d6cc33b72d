package weblogic.ejb20.internal;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.InvocationWrapper;
import weblogic.ejb20.persistence.spi.CMPBean;

/**
 * Stand-in for the EJB container: the base of a generated EJB object, one entity's identity
 * (its home and primary key). Around each business call it takes an instance from the pool,
 * loads it and afterwards stores it.
 */
public abstract class EntityEJBObject implements EJBObject {

    EntityEJBHome home;
    Object primaryKey;

    /**
     * A pooled instance with this object's key, after ejbActivate and ejbLoad.
     */
    public InvocationWrapper preInvoke(MethodDescriptor md) {
        return new InvocationWrapper(home.readyBean(primaryKey));
    }

    /**
     * Ends a business call. With no throwable, or a checked (application) exception, it stores
     * and passivates the instance and throws the checked exception as it is. A runtime exception
     * or an error discards the instance and reaches the caller as a RemoteException.
     */
    public void postInvoke(InvocationWrapper iw, Throwable t) throws Exception {
        if (t != null && (t instanceof RuntimeException || !(t instanceof Exception))) {
            throw new RemoteException("The bean with primary key " + primaryKey + " failed", t);
        }
        CMPBean bean = (CMPBean) iw.getBean();
        try {
            bean.ejbStore();
            bean.ejbPassivate();
        } catch (RuntimeException e) {
            throw new RemoteException("Could not store the bean with primary key " + primaryKey, e);
        }
        home.pm.releaseBean(bean);
        if (t != null) {
            throw (Exception) t;
        }
    }

    public void remove(MethodDescriptor md) throws RemoteException, RemoveException {
        home.remove(md, primaryKey);
    }

    public EJBHome getEJBHome() {
        return home;
    }

    public Object getPrimaryKey() {
        return primaryKey;
    }

    public Handle getHandle() {
        return () -> this;
    }

    public boolean isIdentical(EJBObject other) {
        return other instanceof EntityEJBObject && ((EntityEJBObject) other).home == home
            && ((EntityEJBObject) other).primaryKey.equals(primaryKey);
    }
}
