package weblogic.ejb20.cmp.rdbms;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;

import weblogic.ejb20.interfaces.BeanManager;
import weblogic.ejb20.internal.EntityEJBContext;
import weblogic.ejb20.persistence.spi.CMPBean;
import weblogic.ejb20.persistence.spi.PersistenceManager;
import weblogic.ejb20.persistence.spi.PersistenceRuntimeException;

/**
 * Stand-in for the EJB container: the persistence manager of one deployed CMP bean over JDBC.
 * It opens a connection to the deployment's URL for each statement (auto-commit, so each
 * statement is its own transaction; no row locks), names the bean's columns, and keeps the pool
 * of bean instances.
 */
public class RDBMSPersistenceManager implements PersistenceManager {

    private final Class<?> beanClass;
    private final String url;
    private final String[] columns;
    private final BeanManager beanManager;
    private final Deque<CMPBean> pool = new ArrayDeque<>();

    /**
     * @param columns the bean's column names, in the persistence class's field order
     */
    public RDBMSPersistenceManager(Class<?> beanClass, String url, String[] columns,
                                   BeanManager beanManager) {
        this.beanClass = beanClass;
        this.url = url;
        this.columns = columns;
        this.beanManager = beanManager;
    }

    public Connection getConnection() throws SQLException {
        return DriverManager.getConnection(url);
    }

    /**
     * Closes each one that is not null. A failure to close is not reported: the statement's
     * work is done by then.
     */
    public void releaseResources(Connection conn, Statement stmt, ResultSet rs) {
        for (AutoCloseable resource : new AutoCloseable[] { rs, stmt, conn }) {
            if (resource != null) {
                try {
                    resource.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Binds SQL NULL at the index when the value is null.
     *
     * @return whether NULL was bound
     */
    public boolean setParamNull(PreparedStatement stmt, int index, Object value, String fieldName)
        throws SQLException {
        if (value != null) {
            return false;
        }
        stmt.setNull(index, Types.VARCHAR);
        return true;
    }

    public String selectForUpdate() {
        return "";
    }

    public String getStoreColumnString(int field) {
        return columns[field] + " = ?";
    }

    /**
     * Gives a pooled instance, or a new one that has had __WL_setup and setEntityContext.
     */
    public synchronized Object getBeanFromPool() {
        CMPBean bean = pool.poll();
        if (bean == null) {
            try {
                bean = (CMPBean) beanClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new PersistenceRuntimeException(e);
            }
            bean.__WL_setup(new HashMap(), this);
            bean.setEntityContext(EntityEJBContext.create());
        }
        return bean;
    }

    /**
     * Puts an instance that holds no identity back into the pool.
     */
    public synchronized void releaseBean(CMPBean bean) {
        pool.push(bean);
    }

    public BeanManager getBeanManager() {
        return beanManager;
    }

    public ClassLoader getClassLoader() {
        return beanClass.getClassLoader();
    }

    /**
     * Each business call stores its bean before it returns, so no bean stays modified past a
     * call and there is no list of modified beans to keep.
     */
    public void registerModifiedBean(Object key) {
    }

    public void unregisterModifiedBean(Object key) {
    }
}
