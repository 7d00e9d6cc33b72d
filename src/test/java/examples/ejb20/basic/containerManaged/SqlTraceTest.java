package examples.ejb20.basic.containerManaged;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * The persistence class's SQL trace. It reads its property when it loads, so this class runs in
 * a JVM of its own.
 */
public class SqlTraceTest {

    @Test
    public void traceSql() throws Exception {
        System.setProperty("weblogic.ejb20.cmp.rdbms.codegen.verbose", "");
        PrintStream out = System.out;
        ByteArrayOutputStream trace = new ByteArrayOutputStream();
        System.setOut(new PrintStream(trace, true));
        try {
            Start.deploy("jdbc:h2:mem:trace;DB_CLOSE_DELAY=-1").create("ann", 100, null).deposit(5);
        } finally {
            System.setOut(out);
        }
        String printed = trace.toString();
        assertTrue(printed, printed.contains("insert into ejbAccounts (id, bal, type) values (?, ?, ?)"));
        assertTrue(printed, printed.contains("select id, type, bal   from  ejbAccounts where id = ?"));
        assertTrue(printed, printed.contains("update ejbAccounts set bal = ? where id = ?"));
    }
}
