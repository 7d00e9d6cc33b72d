package weblogic.ejb20.interfaces;

/**
 * Stand-in for the EJB container: carries the bean instance of one business call from preInvoke
 * to postInvoke.
 */
public final class InvocationWrapper {

    private final Object bean;

    public InvocationWrapper(Object bean) {
        this.bean = bean;
    }

    public Object getBean() {
        return bean;
    }
}
