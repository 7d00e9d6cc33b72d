/*
 * Acts as the remote AccountHome: it creates, finds and removes Account entities by forwarding to
 * EntityEJBHome with the matching MethodDescriptor. The Account object class and the String class
 * are loaded once into static fields and passed to the superclass constructor. A static
 * initializer resolves the bean's ejbCreate and ejbPostCreate methods that create() needs. Each
 * home method lets RemoteException and its own declared exception through and turns any other
 * exception into that declared type. The public descriptor fields are also read by
 * AccountBean_rp7qqq_EOImpl for its business calls.
 */
package examples.ejb20.basic.containerManaged;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.EntityEJBHome;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.utils.PlatformConstants;

/**
 * Implements the examples.ejb20.basic.containerManaged.AccountHome interface for the
 * examples.ejb20.basic.containerManaged.AccountBean.
 */
public final class AccountBean_rp7qqq_HomeImpl extends EntityEJBHome implements AccountHome, PlatformConstants {

  /* MethodDescriptors for public methods */
  public MethodDescriptor md_eo_deposit_d;
  /**
   * Like the others in this block, this field is read by AccountBean_rp7qqq_EOImpl through
   * getEJBHome() on each business call, so the names must stay in step with that class.
   */
  public MethodDescriptor md_eo_balance;
  public MethodDescriptor md_eo_accountType;
  public MethodDescriptor md_eo_withdraw_d;
  public MethodDescriptor md_ejbCreate_SdS;
  public MethodDescriptor md_ejbFindByPrimaryKey_S;
  public MethodDescriptor md_ejbFindAccount_d;
  public MethodDescriptor md_ejbFindBigAccounts_d;
  public MethodDescriptor md_ejbFindNullAccounts;
  /* Bean methods for create */
  private static Method ejbCreateMethod;
  /**
   * Set once in the static initializer; both methods use the (String, double, String) parameter
   * list of create().
   */
  private static Method ejbPostCreateMethod;
  /* MethodDescriptors for remove methods */
  public MethodDescriptor md_eo_remove;
  public MethodDescriptor md_ejbRemove_Handle;
  public MethodDescriptor md_ejbRemove_O;
  /* Lazily loaded Class objects */
  static Class accountBeanClass;
  static Class stringClass;
  static Class accountBeanEOImplClass;

  /* Constructor */
  public AccountBean_rp7qqq_HomeImpl() {
    // The Account object class and String, the type that findByPrimaryKey takes, are handed to
    // EntityEJBHome.
    super(accountBeanEOImplClass != null ? accountBeanEOImplClass : (accountBeanEOImplClass = loadClass(
      "examples.ejb20.basic.containerManaged.AccountBean_rp7qqq_EOImpl")),
      stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
  }

  static {
    // Looking up the methods at class load means that a bean class without ejbCreate(String,
    // double, String) or a matching ejbPostCreate fails here, before any create call, with the
    // AssertionError below.
    try {
    /* Find create methods */
      ejbCreateMethod = (accountBeanClass != null ? accountBeanClass : (accountBeanClass = loadClass(
        "examples.ejb20.basic.containerManaged.AccountBean")))
        .getMethod("ejbCreate",  new Class[] { stringClass != null ? stringClass : (stringClass = loadClass(
            "java.lang.String")), Double.TYPE, stringClass != null ? stringClass : (stringClass = loadClass(
            "java.lang.String")) });
      ejbPostCreateMethod = (accountBeanClass != null ? accountBeanClass : (accountBeanClass = loadClass(
        "examples.ejb20.basic.containerManaged.AccountBean")))
        .getMethod("ejbPostCreate",  new Class[] { stringClass != null ? stringClass : (stringClass = loadClass(
            "java.lang.String")), Double.TYPE, stringClass != null ? stringClass : (stringClass = loadClass(
            "java.lang.String")) });
    } catch (Exception ex) {
    throw new weblogic.utils.AssertionError("Unable to find expected methods." +
                "  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
    }
  }


  /* Home interface methods */

  public Account create(String ownerName, double initialBalance, String type)
    throws CreateException, RemoteException
  {
    try {
      // The arguments go in the order of the create() signature, with the double boxed, so they
      // match the parameter list resolved in the static initializer.
      return (Account)super.create(md_ejbCreate_SdS, ejbCreateMethod, ejbPostCreateMethod,
      new Object[] { ownerName, new Double(initialBalance),type });
    }
    catch (Exception ex) {
      if (ex instanceof RemoteException) {
        throw (RemoteException) ex;
      }
      else if (ex instanceof CreateException) {
        throw (CreateException) ex;
      }
      // Other exceptions become a CreateException that carries only ex.toString(), so the original
      // stack trace is not kept.
      throw new CreateException(new StringBuffer("Error while creating bean: ")
                        .append(ex.toString()).toString());
    }
  }
  public Account findAccount(double balance)
    throws FinderException, RemoteException
  {
    try {
      // This single-Account finder passes 1 where the two Collection finders pass 4; the result is
      // cast to the type each method declares.
      return (Account)super.finder(md_ejbFindAccount_d,
                                 new Object[] { new Double(balance) }, 1);
    }
    catch (Exception ex) {
      if (ex instanceof RemoteException) {
        throw (RemoteException) ex;
      }
      else if (ex instanceof FinderException) {
        throw (FinderException) ex;
      }
      throw new FinderException(new StringBuffer("Error while finding bean: ")
                        .append(ex.toString()).toString());
    }
  }
  public Collection findBigAccounts(double minimumBalance)
    throws FinderException, RemoteException
  {
    try {
      return (Collection) super.finder(md_ejbFindBigAccounts_d,
                                 new Object[] { new Double(minimumBalance) }, 4);
    }
    catch (Exception ex) {
      if (ex instanceof RemoteException) {
        throw (RemoteException) ex;
      }
      else if (ex instanceof FinderException) {
        throw (FinderException) ex;
      }
      throw new FinderException(new StringBuffer("Error while finding bean: ")
                        .append(ex.toString()).toString());
    }
  }
  public Account findByPrimaryKey(String ownerName)
          throws FinderException, RemoteException
  {
    try {
      // Unlike the other finders, this one passes the key straight to findByPrimaryKey without an
      // argument array.
      return (Account)super.findByPrimaryKey(md_ejbFindByPrimaryKey_S,
                                 ownerName);
    }
    catch (Exception ex) {
      if (ex instanceof RemoteException) {
        throw (RemoteException) ex;
      }
      else if (ex instanceof FinderException) {
        throw (FinderException) ex;
      }
      throw new FinderException(new StringBuffer("Error while finding bean: ")
                        .append(ex.toString()).toString());
    }
  }
  public Collection findNullAccounts()
    throws FinderException, RemoteException
  {
    try {
      // There are no criteria, so the argument array is empty.
      return (Collection) super.finder(md_ejbFindNullAccounts,
                                 new Object[] {  }, 4);
    }
    catch (Exception ex) {
      if (ex instanceof RemoteException) {
        throw (RemoteException) ex;
      }
      else if (ex instanceof FinderException) {
        throw (FinderException) ex;
      }
      throw new FinderException(new StringBuffer("Error while finding bean: ")
                        .append(ex.toString()).toString());
    }
  }

  /* Remove methods */

  public void remove(Object pKey)
    throws RemoteException, RemoveException
  {
    // Removes by primary key; the Handle overload below uses its own descriptor.
    super.remove(md_ejbRemove_O, pKey);
  }

  public void remove(Handle handle)
    throws RemoteException, RemoveException
  {
    super.remove(md_ejbRemove_Handle, handle);
  }

  /**
   * ClassNotFoundException becomes the unchecked NoClassDefFoundError, keeping only the message,
   * so this method can sit inside super() arguments and static field expressions that cannot catch
   * checked exceptions.
   */
  static Class loadClass(String className){
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }
}
