package weblogic.ejb20.interfaces;

/**
 * Stand-in for the EJB container: the manager of a deployed bean's instances (here, its home),
 * which the persistence class uses to tell beans of one deployment apart.
 */
public interface BeanManager {
}
