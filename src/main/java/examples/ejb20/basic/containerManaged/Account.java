package examples.ejb20.basic.containerManaged;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Defines the client view of the AccountBean, a simple enterprise bean.
 */
public interface Account extends EJBObject {
    /**The deposit method implements a deposit operation.
     * @param amount the amount of the deposit
     * @returns the total balance of the account after the deposit
     */
    public double deposit(double amount) throws RemoteException;

    /**The withdraw method implements a withdraw operation.
     * @param amount the amount of the withdraw
     * @returns the total balance of the account after the withdraw
     */
    public double withdraw(double amount) throws ProcessingErrorException, RemoteException;

    /**The balance method returns the account's balance.
     * @returns the total balance of the account
     */
    public double balance() throws RemoteException;

    /**
     * Get the account type.
     */
    public String accountType() throws RemoteException;

}
