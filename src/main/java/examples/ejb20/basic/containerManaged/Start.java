package examples.ejb20.basic.containerManaged;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import weblogic.ejb20.internal.EntityEJBHome;

/**
 * Starts the Account bean: does the container's part, then, as a client would, opens an account
 * and makes a deposit.
 */
public class Start {

    /**
     * Creates the table ejbAccounts in the database at the URL, deploys the bean into the
     * container and hands back its home.
     *
     * @param jdbcUrl the JDBC URL of the database
     */
    public static AccountHome deploy(String jdbcUrl) throws Exception {
        String schema;
        try (InputStream in = Start.class.getResourceAsStream("/ejbAccounts.sql")) {
            schema = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        try (Connection conn = DriverManager.getConnection(jdbcUrl);
             Statement stmt = conn.createStatement()) {
            stmt.execute(schema);
        }
        return (AccountHome) EntityEJBHome.deploy(AccountBean_rp7qqq_HomeImpl.class,
            containerManaged_WebLogic_CMP_RDBMS.class, jdbcUrl, "id", "bal", "type");
    }

    public static void main(String[] args) throws Exception {
        AccountHome home = deploy("jdbc:h2:mem:accounts;DB_CLOSE_DELAY=-1");
        Account account = home.create("Alice", 100, "checking");
        System.out.println("Opened account " + account.getPrimaryKey() + " with a balance of "
            + account.balance());
        System.out.println("Balance after a deposit of 25: " + account.deposit(25));
    }
}
