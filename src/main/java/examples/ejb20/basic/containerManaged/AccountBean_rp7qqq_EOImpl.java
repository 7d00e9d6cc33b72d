/*
 * Serves as the remote Account object for one entity and passes each business call to the bean
 * instance that the container hands back. Every business method keeps the same order: preInvoke
 * with that method's descriptor, read from the home object through getEJBHome(); then the bean
 * call under method state 128; then the old state restored; then postInvoke given whatever the
 * bean threw. Bean failures are caught rather than thrown at once, so postInvoke always runs and
 * decides the outcome. Exceptions it raises reach the caller as RemoteException, as
 * ProcessingErrorException for withdraw, or else wrapped in UnexpectedException.
 */
package examples.ejb20.basic.containerManaged;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.InvocationWrapper;
import weblogic.ejb20.interfaces.WLEnterpriseBean;
import weblogic.ejb20.internal.EntityEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Implements the examples.ejb20.basic.containerManaged.Account EJBObject for the
 * examples.ejb20.basic.containerManaged.AccountBean.
 */
public final class AccountBean_rp7qqq_EOImpl extends EntityEJBObject implements Account, PlatformConstants {

  /* Constructor */
  public AccountBean_rp7qqq_EOImpl() {
    super();
  }

  /* EJBObject methods */

  public String accountType()
    throws RemoteException
  {
    // Holds any failure from the bean call so that it is handed to postInvoke instead of bypassing
    // it.
    Throwable beanThrowable = null;
    // Get InvocationWrapper for this invocation
    InvocationWrapper iw = super.preInvoke(
      ((AccountBean_rp7qqq_HomeImpl)getEJBHome()).md_eo_accountType);
    WLEnterpriseBean bean = (WLEnterpriseBean)iw.getBean();
    String __WL_result = null;
    // Saved so the finally block can put it back whether or not the bean call throws; state 128
    // holds only for the business call itself.
    int __WL_oldMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
            __WL_result = ((AccountBean)bean).accountType();
    }
    catch (Throwable t) {
      // Catching Throwable, errors included, keeps postInvoke on every path out of the bean call.
      beanThrowable = t;
    }
    finally {
      bean.__WL_setMethodState(__WL_oldMethodState);
    }
    try {
      // postInvoke receives the captured throwable; if it returns normally, the bean's result is
      // returned.
      super.postInvoke(iw, beanThrowable);
      return __WL_result;
    }
    catch (Exception ex) {
      if (ex instanceof RemoteException) {
        throw (RemoteException)ex;
      }
      else {
        // Anything not declared by accountType() is wrapped, with its full stack trace in the
        // message and the exception itself as the cause.
        throw new UnexpectedException(
        new StringBuffer("Unexpected exception in ")
        .append("examples.ejb20.basic.containerManaged.AccountBean")
        .append(".accountType():")
        .append(EOL)
        .append(StackTraceUtils.throwable2StackTrace(ex))
        .toString(), ex);
      }
    }
  }

  public double balance()
    throws RemoteException
  {
    Throwable beanThrowable = null;
    // Get InvocationWrapper for this invocation
    InvocationWrapper iw = super.preInvoke(
      ((AccountBean_rp7qqq_HomeImpl)getEJBHome()).md_eo_balance);
    WLEnterpriseBean bean = (WLEnterpriseBean)iw.getBean();
    // Starts at 0 so the variable is definitely assigned even when balance() throws.
    double __WL_result = 0;
    int __WL_oldMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
            __WL_result = ((AccountBean)bean).balance();
    }
    catch (Throwable t) {
      beanThrowable = t;
    }
    finally {
      bean.__WL_setMethodState(__WL_oldMethodState);
    }
    try {
      super.postInvoke(iw, beanThrowable);
      return __WL_result;
    }
    catch (Exception ex) {
      if (ex instanceof RemoteException) {
        throw (RemoteException)ex;
      }
      else {
        throw new UnexpectedException(
        new StringBuffer("Unexpected exception in ")
        .append("examples.ejb20.basic.containerManaged.AccountBean")
        .append(".balance():")
        .append(EOL)
        .append(StackTraceUtils.throwable2StackTrace(ex))
        .toString(), ex);
      }
    }
  }

  public double deposit(double amount)
    throws RemoteException
  {
    Throwable beanThrowable = null;
    // Get InvocationWrapper for this invocation
    InvocationWrapper iw = super.preInvoke(
      ((AccountBean_rp7qqq_HomeImpl)getEJBHome()).md_eo_deposit_d);
    WLEnterpriseBean bean = (WLEnterpriseBean)iw.getBean();
    double __WL_result = 0;
    int __WL_oldMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
            __WL_result = ((AccountBean)bean).deposit(amount);
    }
    catch (Throwable t) {
      beanThrowable = t;
    }
    finally {
      bean.__WL_setMethodState(__WL_oldMethodState);
    }
    try {
      super.postInvoke(iw, beanThrowable);
      return __WL_result;
    }
    catch (Exception ex) {
      if (ex instanceof RemoteException) {
        throw (RemoteException)ex;
      }
      else {
        throw new UnexpectedException(
        new StringBuffer("Unexpected exception in ")
        .append("examples.ejb20.basic.containerManaged.AccountBean")
        .append(".deposit():")
        .append(EOL)
        .append(StackTraceUtils.throwable2StackTrace(ex))
        .toString(), ex);
      }
    }
  }

  public void remove()
    throws RemoveException, RemoteException
  {
    // Removal skips the wrapper used above and lets the superclass handle the whole call with the
    // remove descriptor.
    super.remove(((AccountBean_rp7qqq_HomeImpl)getEJBHome()).md_eo_remove);
  }

  public double withdraw(double amount)
    throws ProcessingErrorException, RemoteException
  {
    Throwable beanThrowable = null;
    // Get InvocationWrapper for this invocation
    InvocationWrapper iw = super.preInvoke(
      ((AccountBean_rp7qqq_HomeImpl)getEJBHome()).md_eo_withdraw_d);
    WLEnterpriseBean bean = (WLEnterpriseBean)iw.getBean();
    double __WL_result = 0;
    int __WL_oldMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
            __WL_result = ((AccountBean)bean).withdraw(amount);
    }
    catch (Throwable t) {
      beanThrowable = t;
    }
    finally {
      bean.__WL_setMethodState(__WL_oldMethodState);
    }
    try {
      super.postInvoke(iw, beanThrowable);
      return __WL_result;
    }
    catch (Exception ex) {
      if (ex instanceof RemoteException) {
        throw (RemoteException)ex;
      }
      else if (ex instanceof ProcessingErrorException) {
        throw (ProcessingErrorException)ex;
      }
      else {
        throw new UnexpectedException(
        new StringBuffer("Unexpected exception in ")
        .append("examples.ejb20.basic.containerManaged.AccountBean")
        .append(".withdraw():")
        .append(EOL)
        .append(StackTraceUtils.throwable2StackTrace(ex))
        .toString(), ex);
      }
    }
  }
}
