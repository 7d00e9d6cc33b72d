package weblogic.ejb20.internal;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import weblogic.ejb20.cmp.rdbms.RDBMSPersistenceManager;
import weblogic.ejb20.interfaces.BeanManager;
import weblogic.ejb20.persistence.spi.CMPBean;
import weblogic.ejb20.persistence.spi.PersistenceRuntimeException;

/**
 * Stand-in for the EJB container: the base of a generated entity home. It deploys a CMP bean
 * over JDBC and drives its life cycle: instances from the pool, create, finders, and remove.
 * Each call is its own transaction; there is no transaction manager, security or remote access.
 */
public abstract class EntityEJBHome implements EJBHome, BeanManager {

    private final Class<?> eoClass;
    private final Class<?> pkClass;
    RDBMSPersistenceManager pm;

    public EntityEJBHome(Class<?> eoClass, Class<?> pkClass) {
        this.eoClass = eoClass;
        this.pkClass = pkClass;
    }

    /**
     * Deploys a CMP bean and hands back its home. Each public MethodDescriptor field of the home,
     * named md_[eo_]method_argumentTypes, leads to the bean method of that name; an EJB object's
     * remove leads to ejbRemove.
     *
     * @param columns the bean's column names, in the persistence class's field order
     */
    public static EJBHome deploy(Class<? extends EntityEJBHome> homeClass, Class<?> beanClass,
                                 String url, String... columns) throws Exception {
        EntityEJBHome home = homeClass.getDeclaredConstructor().newInstance();
        home.pm = new RDBMSPersistenceManager(beanClass, url, columns, home);
        for (Field field : homeClass.getFields()) {
            if (field.getType() == MethodDescriptor.class) {
                String name = field.getName().replaceFirst("^md_(eo_)?", "").split("_")[0];
                home.setDescriptor(field, beanClass, name.equals("remove") ? "ejbRemove" : name);
            }
        }
        return home;
    }

    private void setDescriptor(Field field, Class<?> beanClass, String methodName)
        throws IllegalAccessException {
        for (Method method : beanClass.getMethods()) {
            if (method.getName().equals(methodName)) {
                field.set(this, new MethodDescriptor(method));
                return;
            }
        }
        throw new IllegalArgumentException(beanClass.getName() + " has no method " + methodName);
    }

    /**
     * Runs ejbCreate on a pooled instance, gives it the key that ejbCreate returns, runs
     * ejbPostCreate, which inserts the row, and returns the EJB object for the key.
     */
    public Object create(MethodDescriptor md, Method ejbCreate, Method ejbPostCreate, Object[] args)
        throws Exception {
        CMPBean bean = (CMPBean) pm.getBeanFromPool();
        Object key = invoke(ejbCreate, bean, args);
        EntityEJBContext.setPrimaryKey(bean.__WL_getEntityContext(), key);
        invoke(ejbPostCreate, bean, args);
        bean.ejbPassivate();
        pm.releaseBean(bean);
        return newEJBObject(key);
    }

    /**
     * Runs the finder that the descriptor leads to on a pooled instance.
     *
     * @param kind 1 for a finder that returns one bean, 4 for one that returns a Collection
     * @return the EJB object of the bean found, or a Collection of them
     */
    public Object finder(MethodDescriptor md, Object[] args, int kind) throws Exception {
        CMPBean finderBean = (CMPBean) pm.getBeanFromPool();
        Object found = invoke(md.getMethod(), finderBean, args);
        pm.releaseBean(finderBean);
        if (kind == 1) {
            return ejbObjectOf((CMPBean) found);
        }
        List<Object> objects = new ArrayList<>();
        for (Object bean : (Collection<?>) found) {
            objects.add(ejbObjectOf((CMPBean) bean));
        }
        return objects;
    }

    public Object findByPrimaryKey(MethodDescriptor md, Object key) throws Exception {
        return finder(md, new Object[] { key }, 1);
    }

    /**
     * Runs ejbRemove, which deletes the row, on each bean in the delete list of the bean for the
     * key. A failure other than a RemoveException reaches the caller as a RemoteException.
     */
    public void remove(MethodDescriptor md, Object key) throws RemoteException, RemoveException {
        CMPBean bean = readyBean(key);
        List<Object> delList = new ArrayList<>();
        try {
            bean.makeCascadeDelList(new HashMap<>(), delList, delList, false);
            for (Object toRemove : delList) {
                ((CMPBean) toRemove).ejbRemove();
            }
        } catch (RemoveException e) {
            throw e;
        } catch (Exception e) {
            throw new RemoteException("Could not remove the bean with primary key " + key, e);
        }
        pm.releaseBean(bean);
    }

    public void remove(MethodDescriptor md, Handle handle) throws RemoteException, RemoveException {
        remove(md, handle.getEJBObject().getPrimaryKey());
    }

    public EJBMetaData getEJBMetaData() {
        EJBHome home = this;
        return new EJBMetaData() {
            public EJBHome getEJBHome() { return home; }
            public Class getHomeInterfaceClass() { return home.getClass().getInterfaces()[0]; }
            public Class getRemoteInterfaceClass() { return eoClass.getInterfaces()[0]; }
            public Class getPrimaryKeyClass() { return pkClass; }
            public boolean isSession() { return false; }
            public boolean isStatelessSession() { return false; }
        };
    }

    public HomeHandle getHomeHandle() {
        return () -> this;
    }

    /**
     * A pooled instance that holds the key's identity, after ejbActivate and ejbLoad.
     */
    CMPBean readyBean(Object key) {
        CMPBean bean = (CMPBean) pm.getBeanFromPool();
        EntityEJBContext.setPrimaryKey(bean.__WL_getEntityContext(), key);
        bean.ejbActivate();
        bean.ejbLoad();
        return bean;
    }

    private Object ejbObjectOf(CMPBean found) throws ReflectiveOperationException {
        Object key = found.__WL_getPrimaryKey();
        pm.releaseBean(found);
        return newEJBObject(key);
    }

    private Object newEJBObject(Object key) throws ReflectiveOperationException {
        EntityEJBObject object = (EntityEJBObject) eoClass.getDeclaredConstructor().newInstance();
        object.home = this;
        object.primaryKey = key;
        return object;
    }

    /**
     * Invokes a bean method. What it throws reaches the caller as itself, and a checked
     * exception that the persistence class carries in a PersistenceRuntimeException as that
     * exception.
     */
    private static Object invoke(Method method, Object bean, Object[] args) throws Exception {
        try {
            return method.invoke(bean, args);
        } catch (InvocationTargetException e) {
            Throwable thrown = e.getCause();
            if (thrown instanceof PersistenceRuntimeException) {
                thrown = thrown.getCause();
            }
            if (thrown instanceof Error) {
                throw (Error) thrown;
            }
            throw (Exception) thrown;
        }
    }
}
