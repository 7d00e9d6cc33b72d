package weblogic.ejb20.manager;

import java.util.Objects;

import weblogic.ejb20.interfaces.BeanManager;

/**
 * Stand-in for the EJB container: names one bean, by its bean manager and primary key.
 */
public final class CacheKey {

    private final BeanManager manager;
    private final Object key;

    public CacheKey(BeanManager manager, Object key) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CacheKey && ((CacheKey) other).manager == manager
            && Objects.equals(((CacheKey) other).key, key);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(manager) * 31 + Objects.hashCode(key);
    }

    @Override
    public String toString() {
        return "CacheKey(" + key + ")";
    }
}
