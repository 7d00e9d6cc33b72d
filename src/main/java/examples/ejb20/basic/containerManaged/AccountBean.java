package examples.ejb20.basic.containerManaged;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * AccountBean is an entity bean with container-managed persistence. The container holds its
 * fields accountId (the owner's name, the primary key), balance and accountType, and loads and
 * stores them through the abstract accessors below, which the generated persistence class
 * implements.
 */
public abstract class AccountBean implements EntityBean {

    private EntityContext ctx;

    public AccountBean() {
    }

    /**
     * Get the account's primary key, the owner's name.
     */
    public abstract String getAccountId();

    /**
     * Set the account's primary key; allowed during ejbCreate only.
     */
    public abstract void setAccountId(String accountId);

    /**
     * Get the account's balance.
     */
    public abstract double getBalance();

    /**
     * Set the account's balance.
     */
    public abstract void setBalance(double balance);

    /**
     * Get the account's type, which may be null.
     */
    public abstract String getAccountType();

    /**
     * Set the account's type.
     */
    public abstract void setAccountType(String accountType);

    /**
     * Sets the fields of a new account. The container inserts the row after ejbPostCreate.
     *
     * @param accountId the account identifier, the owner's name
     * @param initialBalance the initial balance
     * @param type the type of account
     * @return null, as the container returns the primary key itself
     */
    public String ejbCreate(String accountId, double initialBalance, String type)
        throws CreateException
    {
        setAccountId(accountId);
        setBalance(initialBalance);
        setAccountType(type);
        return null;
    }

    /**
     * Called after ejbCreate, with the same arguments.
     */
    public void ejbPostCreate(String accountId, double initialBalance, String type) {
    }

    /**
     * Adds the amount to the balance.
     *
     * @param amount the amount of the deposit
     * @return the balance after the deposit
     */
    public double deposit(double amount) {
        setBalance(getBalance() + amount);
        return getBalance();
    }

    /**
     * Takes the amount off the balance.
     *
     * @param amount the amount of the withdrawal
     * @return the balance after the withdrawal
     * @throws ProcessingErrorException if the amount is more than the balance, which stays as it is
     */
    public double withdraw(double amount) throws ProcessingErrorException {
        double balance = getBalance();
        if (amount > balance) {
            throw new ProcessingErrorException("Cannot withdraw " + amount
                + ": the balance of account " + getAccountId() + " is " + balance);
        }
        setBalance(balance - amount);
        return getBalance();
    }

    /**
     * Returns the account's balance.
     */
    public double balance() {
        return getBalance();
    }

    /**
     * Returns the account's type.
     */
    public String accountType() {
        return getAccountType();
    }

    /**
     * Keeps the context that the container gives this instance.
     */
    public void setEntityContext(EntityContext ctx) {
        this.ctx = ctx;
    }

    /**
     * Drops the context before the container discards this instance.
     */
    public void unsetEntityContext() {
        this.ctx = null;
    }

    /**
     * Called when the instance takes on an account's identity.
     */
    public void ejbActivate() {
    }

    /**
     * Called when the instance gives up an account's identity.
     */
    public void ejbPassivate() {
    }

    /**
     * Called after the container has set up the fields to be loaded.
     */
    public void ejbLoad() {
    }

    /**
     * Called before the container stores the fields.
     */
    public void ejbStore() {
    }

    /**
     * Called before the container deletes the account's row.
     */
    public void ejbRemove() throws RemoveException {
    }
}
