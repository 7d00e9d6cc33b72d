package weblogic.ejb20.persistence.spi;

/**
 * Stand-in for the EJB container: the type under which a bean is handed its persistence manager.
 */
public interface PersistenceManager {
}
