package examples.ejb20.basic.containerManaged;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

/**
 * The AccountHome interface serves as the Home for the AccountBean.
 * The bean provides a client API for all operations on the AccountBean that
 * are independent of a specific account.
 */
public interface AccountHome extends EJBHome {
    /**
     * Create creates a account entity with the ownerName as primaryKey.
     *
     * @param ownerName  The account identifier.
     * @param initialBalance The initial balance for the new account.
     * @param type The type of account.
     */
    public Account create(String ownerName, double initialBalance, String type) throws CreateException, RemoteException;


    /**
     * Finds an account using the passed in balance.
     *
     * @param balance The balance of the account.
     */
    public Account findAccount(double balance) throws FinderException, RemoteException; 


    /**
     *  Find accounts meeting the given criterion,  use the given argument as
     *  the minimum balance that qualifies as a big account.
     */
    public Collection findBigAccounts(double minimumBalance)
        throws FinderException, RemoteException; 


    /**
     * Finds an account using the ownerName as key.
     *
     * @param ownerName  The account identifier.
     */
    public Account findByPrimaryKey(String ownerName)  
           throws FinderException, RemoteException;


    /**
     * Find the null accounts.
     */
    public Collection findNullAccounts() throws FinderException, RemoteException;


}
