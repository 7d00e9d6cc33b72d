package weblogic.ejb20.persistence.spi;

/**
 * Stand-in for the EJB container: carries a checked exception of the persistence class out of a
 * method that cannot declare it. The container hands the carried exception to the caller.
 */
public class PersistenceRuntimeException extends RuntimeException {

    public PersistenceRuntimeException(Exception cause) {
        super(cause);
    }
}
