/*
 * Each test deploys the Account bean through Start.deploy onto an H2 in-memory database of its
 * own, then drives the home and the EJB objects it returns. Results are checked twice: once
 * through the values the bean returns, and once by reading the ejbAccounts table directly with
 * JDBC. The helpers row and execute read and change that table without going through the bean, and
 * owners turns a finder's collection into a list of owner names.
 */
package examples.ejb20.basic.containerManaged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.ejb.DuplicateKeyException;
import javax.ejb.ObjectNotFoundException;

import org.junit.Before;
import org.junit.Test;

/**
 * One test a job, through the home that Start deploys, each on a fresh in-memory database.
 */
public class AccountJobsTest {

    /**
     * Counts the deployments so that each test gets its own URL, for example jobs1 and then jobs2;
     * rows of one test never reach another.
     */
    private static int databases;

    private String url;
    private AccountHome home;

    @Before
    public void deploy() throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes;
        // without it the table created by deploy would vanish before the next connection.
        url = "jdbc:h2:mem:jobs" + ++databases + ";DB_CLOSE_DELAY=-1";
        home = Start.deploy(url);
    }

    /** The row of the owner as (bal, type), or null when there is none. */
    private Object[] row(String owner) throws Exception {
        // Opens a separate connection so the check sees only what was written to the table, not
        // what a bean instance holds.
        try (Connection conn = DriverManager.getConnection(url);
             PreparedStatement stmt = conn.prepareStatement(
                 "select bal, type from ejbAccounts where id = ?")) {
            stmt.setString(1, owner);
            ResultSet rs = stmt.executeQuery();
            // The balance is boxed as a Double, so the array compares equal to a list such as
            // (100.0, "checking").
            return rs.next() ? new Object[] { rs.getDouble(1), rs.getString(2) } : null;
        }
    }

    /**
     * Changes rows without going through the container, so a test can show whether the bean sees
     * the change.
     */
    private void execute(String sql) throws Exception {
        try (Connection conn = DriverManager.getConnection(url)) {
            conn.createStatement().executeUpdate(sql);
        }
    }

    /**
     * Finders return a raw Collection of EJB objects; each one is cast to Account and reduced to
     * its primary key.
     */
    private static List<Object> owners(Collection accounts) throws RemoteException {
        List<Object> owners = new ArrayList<>();
        for (Object account : accounts) {
            owners.add(((Account) account).getPrimaryKey());
        }
        return owners;
    }

    @Test
    public void openAccount() throws Exception {
        Account account = home.create("ann", 100, "checking");
        assertEquals("ann", account.getPrimaryKey());
        assertEquals(Arrays.asList(100.0, "checking"), Arrays.asList(row("ann")));
        home.create("bob", 5, null);
        // A null type is stored as SQL NULL and read back as null.
        assertNull(row("bob")[1]);
        // the same owner twice
        assertThrows(DuplicateKeyException.class, () -> home.create("ann", 7, "savings"));
        // The failed second create leaves the first row unchanged: 100, not 7.
        assertEquals(Arrays.asList(100.0, "checking"), Arrays.asList(row("ann")));
    }

    @Test
    public void findByOwner() throws Exception {
        home.create("ann", 100, "checking");
        Account found = home.findByPrimaryKey("ann");
        // 100 + 1 = 101, returned by the bean and then confirmed in the table.
        assertEquals(101.0, found.deposit(1), 0);
        assertEquals(101.0, row("ann")[0]);
        // an unknown owner
        assertThrows(ObjectNotFoundException.class, () -> home.findByPrimaryKey("nobody"));
    }

    @Test
    public void findByBalance() throws Exception {
        home.create("ann", 100, "checking");
        home.create("bob", 250, "savings");
        assertEquals("bob", home.findAccount(250).getPrimaryKey());
        // no account has that balance
        assertThrows(ObjectNotFoundException.class, () -> home.findAccount(99));
    }

    @Test
    public void listBigAccounts() throws Exception {
        home.create("ann", 100, "checking");
        home.create("bob", 250, "savings");
        home.create("cid", 500, null);
        // Ann's balance is exactly 100 and is left out, so the bound is strict; with 500 no
        // account is above it.
        assertEquals(Arrays.asList("bob", "cid"), owners(home.findBigAccounts(100)));
        assertTrue(home.findBigAccounts(500).isEmpty());
    }

    @Test
    public void listAccountsWithoutType() throws Exception {
        home.create("ann", 100, "checking");
        // Ann has a type, so nothing is found until an account with a null type exists.
        assertTrue(home.findNullAccounts().isEmpty());
        home.create("bob", 250, null);
        Collection accounts = home.findNullAccounts();
        assertEquals(Arrays.asList("bob"), owners(accounts));
        assertNull(((Account) accounts.iterator().next()).accountType());
    }

    @Test
    public void deposit() throws Exception {
        Account account = home.create("ann", 100, "checking");
        assertEquals(125.0, account.deposit(25), 0);
        assertEquals(Arrays.asList(125.0, "checking"), Arrays.asList(row("ann")));
    }

    @Test
    public void withdraw() throws Exception {
        Account account = home.create("ann", 100, "checking");
        // 100 - 40 = 60.
        assertEquals(60.0, account.withdraw(40), 0);
        assertEquals(60.0, row("ann")[0]);
        // more than the balance
        assertThrows(ProcessingErrorException.class, () -> account.withdraw(60.01));
        // Asking for 60.01 against 60 fails, and neither the row nor the bean's balance changes.
        assertEquals(60.0, row("ann")[0]);
        assertEquals(60.0, account.balance(), 0);
    }

    @Test
    public void readAccount() throws Exception {
        Account account = home.create("ann", 100, "checking");
        assertEquals(100.0, account.balance(), 0);
        assertEquals("checking", account.accountType());
        // each call loads the row anew
        execute("update ejbAccounts set bal = 42, type = 'savings' where id = 'ann'");
        assertEquals(42.0, account.balance(), 0);
        assertEquals("savings", account.accountType());
        execute("delete from ejbAccounts where id = 'ann'");
        // a removed account
        assertThrows(RemoteException.class, () -> account.balance());
    }

    @Test
    public void closeAccount() throws Exception {
        Account ann = home.create("ann", 1, "checking");
        Account bob = home.create("bob", 2, "checking");
        home.create("cid", 3, "checking");
        // Removes through the EJB object, then through the home by handle, then through the home
        // by key.
        ann.remove();
        assertNull(row("ann"));
        home.remove(bob.getHandle());
        assertNull(row("bob"));
        home.remove("cid");
        assertNull(row("cid"));
        home.create("dan", 4, "checking");
        // an unknown owner
        assertThrows(RemoteException.class, () -> home.remove("nobody"));
        // The failed remove of an unknown owner leaves the other rows as they were.
        assertEquals(4.0, row("dan")[0]);
    }
}
