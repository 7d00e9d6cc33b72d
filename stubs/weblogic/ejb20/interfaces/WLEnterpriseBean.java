package weblogic.ejb20.interfaces;

/**
 * Stand-in for the EJB container: the method state that the generated EJB object saves and
 * restores around a business call.
 */
public interface WLEnterpriseBean {

    int __WL_getMethodState();

    void __WL_setMethodState(int state);
}
