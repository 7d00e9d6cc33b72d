/*
 * Stores an account record, made of a string key, a balance and a type, as one row of the
 * ejbAccounts table, on top of the AccountBean logic it extends. Each container callback saves the
 * method-state number, sets its own, calls the superclass and restores the old number in a finally
 * block. Fields load lazily: a getter calls __WL_loadGroup0 when its loaded flag is clear, setters
 * raise modified flags and register the bean once, and __WL_store writes back only the flagged
 * columns. Creation runs in two steps: ejbCreate resets the flags and checks the key, then
 * ejbPostCreate inserts the row. Finders fill instances taken from getBeanFromPool directly from
 * query rows.
 */
package examples.ejb20.basic.containerManaged;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBContext;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.NoSuchEntityException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.transaction.Transaction;

import weblogic.ejb20.cmp.rdbms.RDBMSPersistenceManager;
import weblogic.ejb20.cmp.rdbms.RDBMSUtils;
import weblogic.ejb20.interfaces.BeanManager;
import weblogic.ejb20.manager.CacheKey;
import weblogic.ejb20.persistence.spi.CMPBean;
import weblogic.ejb20.persistence.spi.PersistenceManager;
import weblogic.ejb20.persistence.spi.PersistenceRuntimeException;
import weblogic.utils.Debug;

/**
 * Field slots use the same index in __WL_isLoaded and __WL_isModified: 0 accountId, 1 balance, 2
 * accountType. Every persistence step reads or writes these flags.
 */
final public class containerManaged_WebLogic_CMP_RDBMS extends AccountBean implements CMPBean {

	/**
	 * Both switches are on when the system property is present, whatever its value, since only
	 * non-null is tested.
	 */
	private static final boolean __WL_debug = (
			System.getProperty("weblogic.ejb20.cmp.rdbms.codegen.debug") != null);
	private static final boolean __WL_verbose = (
			System.getProperty("weblogic.ejb20.cmp.rdbms.codegen.verbose") != null );
	/**
	 * Used to split the parts of FinderException messages onto separate lines.
	 */
	private static String EOL = System.getProperty("line.separator");

	private EJBContext __WL_EJBContext;

	/**
	 * Holds the number of the callback that is running. setAccountId reads it and accepts only 4,
	 * the value ejbCreate sets.
	 */
	private int __WL_method_state;

	/**
	 * Only changed and read through __WL_setBusy and __WL_isBusy, so callers outside this class
	 * own its meaning.
	 */
	private boolean __WL_busy = false;
	/**
	 * The row key used by load, store and remove comes from this context, not from the accountId
	 * field. This matters because ejbRemove clears the fields before it deletes.
	 */
	private EntityContext __WL_ctx;

	/**
	 * Set only by __WL_setup, so every method that touches the database needs __WL_setup to have
	 * run first.
	 */
	private RDBMSPersistenceManager __WL_pm;
	private ClassLoader __WL_classLoader;

	/* pk fields */
	public String accountId;

	/* user defined cmp fields */
	public double balance;
	/**
	 * Holds null when the type column is SQL NULL. The findNullAccounts finder selects exactly
	 * those rows.
	 */
	public String accountType;

	
	/**
	 * One flag per field, indexed 0 accountId, 1 balance, 2 accountType.
	 */
	private boolean[] __WL_isModified = new boolean[3]; /* user defined cmp fields */
	/**
	 * True once registerModifiedBean has been called for the current key. The setters check it so
	 * they register at most once per dirty period. __WL_create, __WL_initialize and __WL_store
	 * with remove set reset it.
	 */
	private boolean __WL_modifiedBeanIsRegistered = false;

	/**
	 * A slot marked true here is left alone by __WL_loadGroup0 and by the finder fills, so values
	 * already read are not overwritten.
	 */
	private boolean[] __WL_isLoaded = new boolean[3];	/* user defined cmp fields */




	/**
	 * Constructor initializes fields to default values.
	 */
	public containerManaged_WebLogic_CMP_RDBMS() {
		// Makes a new instance start with every field unloaded and clean, and with null or zero
		// values.
		__WL_initialize();
	}

	/**
	 * Copies fields loaded in the given bean into the fields of this bean
	 * that are neither loaded nor modified yet.
	 */
	public void __WL_copyFrom(CMPBean fromBean) {

		containerManaged_WebLogic_CMP_RDBMS from = null; 
		try {
			// A bean of another class makes the cast throw ClassCastException, which the
			// RuntimeException branch rethrows unchanged.
			from = (containerManaged_WebLogic_CMP_RDBMS) fromBean;
		} 
		catch (RuntimeException re) {
			if (__WL_verbose) {
				Debug.say("rethrowing RuntimeException.");
				re.printStackTrace();
			} 
			throw re;
		} 
		catch (Exception e) { 
			if (__WL_verbose) {
				Debug.say("wrapping Exception in PersistenceRuntimeException.");
				e.printStackTrace();
			} 
			throw new PersistenceRuntimeException(e);
		}

		// A slot is copied only when this bean holds neither a loaded nor a modified value for it
		// and the source has loaded it. Local edits therefore always beat the source.
		if (!__WL_isLoaded[0] && !__WL_isModified[0] && from.__WL_isLoaded[0]) {
			if (__WL_verbose) {
				Debug.say("copying field 'accountId'" + " to bean '" +
					from.__WL_getPrimaryKey() + "'.");
			}
			this.accountId = from.accountId; 
			__WL_isLoaded[0] = true;
		}
		if (!__WL_isLoaded[1] && !__WL_isModified[1] && from.__WL_isLoaded[1]) {
			if (__WL_verbose) {
				Debug.say("copying field 'balance'" + " to bean '" +
					from.__WL_getPrimaryKey() + "'.");
			}
			this.balance = from.balance; 
			__WL_isLoaded[1] = true;
		}
		if (!__WL_isLoaded[2] && !__WL_isModified[2] && from.__WL_isLoaded[2]) {
			if (__WL_verbose) {
				Debug.say("copying field 'accountType'" + " to bean '" +
					from.__WL_getPrimaryKey() + "'.");
			}
			this.accountType = from.accountType; 
			__WL_isLoaded[2] = true;
		}
	}



	/**
	 * Inserts the current field values as a new row and returns the key. An update count other
	 * than 1 becomes a plain Exception, and an SQL failure becomes DuplicateKeyException when a
	 * row with the key already exists.
	 */
	private Object __WL_create() throws Exception {

		Connection __WL_conn = null;
		PreparedStatement __WL_stmt = null;
		ResultSet __WL_rs = null;


		if (__WL_verbose) Debug.say("called __WL_create.");
		// The key is taken from the field before the insert so that the error messages and the
		// duplicate check can use it.
		Object __WL_primaryKey = accountId;

		try {
			  __WL_conn = __WL_pm.getConnection();
			  if (__WL_verbose) Debug.say("__WL_create() got connection.");
			  String __WL_sqlString ="insert into ejbAccounts (id, bal, type) values (?, ?, ?)";
			  if (__WL_verbose) Debug.say("__WL_create() produced sqlString " + __WL_sqlString);

			  __WL_stmt = __WL_conn.prepareStatement(__WL_sqlString);
// When setParamNull reports false, the value is bound with setString. balance is a primitive, so
// it is always bound directly with setDouble.
if (!__WL_pm.setParamNull(__WL_stmt, 1, accountId,
	"accountId")) {
		__WL_stmt.setString(1, accountId); 
}
					__WL_stmt.setDouble(2, balance); 
if (!__WL_pm.setParamNull(__WL_stmt, 3, accountType,
	"accountType")) {
		__WL_stmt.setString(3, accountType); 
}


			  if (__WL_verbose) Debug.say("__WL_create() about to execute sql.");

			  if (__WL_stmt.executeUpdate() != 1){
				  throw new Exception("Failed to CREATE Bean.  Primary Key Value: '"+__WL_primaryKey+"'");
			  }

			  // After a successful insert the row matches memory. All flags are cleared so the
			  // next store has nothing to write.
			  for (int i=0; i<__WL_isModified.length; i++) {
				__WL_isModified[i] = false;
			  }
			  __WL_modifiedBeanIsRegistered = false;

		  }
		  catch (SQLException se) {
			if (__WL_verbose) Debug.say("__WL_create() checking for duplicate key " + __WL_primaryKey);
			boolean __WL_found;
			try {
				// A second failure while probing for the key is discarded so that the caller sees
				// the insert's own SQLException.
				__WL_found = __WL_exists(__WL_primaryKey);
			} catch (Exception e) {
				// the lookup failed as well, report the original failure
				throw se;
			}
			if (__WL_found) {
				throw new DuplicateKeyException("Bean with primary key: '"+__WL_primaryKey+"' already exists.");
			} else {
				throw se;
			}
		 }
		  finally {
			__WL_pm.releaseResources(__WL_conn, __WL_stmt, __WL_rs);
		 }

		return __WL_primaryKey;
	}

	/**
	 * Reports whether at least one row carries the key. Checked exceptions come back wrapped in
	 * PersistenceRuntimeException, and runtime ones pass through.
	 */
	private boolean __WL_exists(Object __WL_primaryKey) throws Exception {

		Connection __WL_conn = null;
		PreparedStatement __WL_stmt = null;
		ResultSet __WL_rs = null;


		boolean __WL_isthere = false;

		if (__WL_verbose) Debug.say("exists: " + __WL_primaryKey);
		try {

// The key must be a String, or the cast throws ClassCastException, which the RuntimeException
// branch rethrows.
String __WL_keyparam = (String) __WL_primaryKey;

			__WL_conn = __WL_pm.getConnection();

			String __WL_sqlString = "select * from ejbAccounts where id = ?";
			// Whatever selectForUpdate returns is appended to the query, so the probe takes the
			// same locking form as the loads and finders.
			__WL_sqlString += __WL_pm.selectForUpdate();

			__WL_stmt = __WL_conn.prepareStatement(__WL_sqlString);

if (!__WL_pm.setParamNull(__WL_stmt, 1, __WL_keyparam, "accountId")) {
	__WL_stmt.setString(1, __WL_keyparam); 
}




			__WL_rs = __WL_stmt.executeQuery();
			if (__WL_rs.next()) {
				__WL_isthere = true;
			}

		} 
		catch (RuntimeException re) {
			if (__WL_verbose) {
				Debug.say("rethrowing RuntimeException.");
				re.printStackTrace();
			} 
			throw re;
		} 
		catch (Exception e) { 
			if (__WL_verbose) {
				Debug.say("wrapping Exception in PersistenceRuntimeException.");
				e.printStackTrace();
			} 
			throw new PersistenceRuntimeException(e);
		}
		finally {
			__WL_pm.releaseResources(__WL_conn, __WL_stmt, __WL_rs);
		}
		return __WL_isthere;
	}


	/**
	 * Both accessors for a bean-managed transaction always throw, because an entity bean cannot
	 * demarcate its own transactions.
	 */
	public Transaction __WL_getBeanManagedTransaction() {
		throw new weblogic.utils.AssertionError(
			"Entity beans can't have bean-managed transactions");
	}
	public EJBContext __WL_getEJBContext() { return __WL_EJBContext; }
	public EntityContext __WL_getEntityContext() {
		return __WL_ctx;
	}
	public int __WL_getMethodState() { 
		return __WL_method_state; 
	}
	public PersistenceManager __WL_getPersistenceManager() {
		return __WL_pm;
	}

	/**
	 * Returns the field, which may differ from the context key. For example, during ejbCreate it
	 * is whatever setAccountId stored.
	 */
	public Object __WL_getPrimaryKey() {
		return accountId;
	}

	/**
	 * Marks every slot unloaded and clean, clears the registration, and resets the values to null
	 * and 0. Callers use it to force the next getter to reload from the table.
	 */
	private void __WL_initialize() {
		for (int i=0; i<__WL_isLoaded.length; i++) {
			__WL_isLoaded[i] = false;
			__WL_isModified[i] = false;
		}
		__WL_modifiedBeanIsRegistered = false;

		accountType = null; 
		balance = 0; 
		accountId = null; 
	}

	public boolean __WL_isBusy() {
		return this.__WL_busy;
	}

	/**
	 * Reads the whole row for the context key in a single query and fills only the slots that are
	 * still unloaded and clean. A missing row throws NoSuchEntityException.
	 */
	public void __WL_loadGroup0() throws Exception {

		int __WL_columnIndex;
		Connection __WL_conn = null;
		PreparedStatement __WL_stmt = null;
		ResultSet __WL_rs = null;

		// The state is set to the load number and is not restored here, so callers see 16384
		// afterwards.
		__WL_method_state = 16384;
		try {
			if (__WL_verbose) Debug.say("__WL_loadGroup0" + __WL_ctx.getPrimaryKey());
			String __WL_tempKey=(String) __WL_ctx.getPrimaryKey();
			__WL_conn = __WL_pm.getConnection();
			// The columns come back as id, type, bal. That order differs from the slot order, so
			// the reads below go through slots 0, 2, 1.
			String __WL_sqlString = "select id, type, bal   from  ejbAccounts where id = ?";

			__WL_sqlString += __WL_pm.selectForUpdate();
			__WL_stmt = __WL_conn.prepareStatement(__WL_sqlString);
if (!__WL_pm.setParamNull(__WL_stmt, 1, __WL_tempKey,
	"accountId")) {
		__WL_stmt.setString(1, __WL_tempKey); 
}
			if (__WL_verbose) Debug.say("__WL_loadGroup0" + __WL_ctx.getPrimaryKey() + ", executeQuery: " + __WL_sqlString);
			__WL_rs = __WL_stmt.executeQuery();


			// NoSuchEntityException is unchecked, so a getter that triggers this load passes it on
			// through its RuntimeException branch.
			if (!__WL_rs.next()) {
				if (__WL_verbose) Debug.say("__WL_loadGroup0 could not find primary key " + __WL_tempKey);
				throw new NoSuchEntityException("Bean with primary key: '"+__WL_tempKey+"' not found.");
			}

			if (__WL_verbose) Debug.say("__WL_loadGroup0" + __WL_ctx.getPrimaryKey() + " now read columns from Results.");

			// The column index advances after every field, even a skipped one, so later columns
			// stay aligned with the select list.
			__WL_columnIndex = 1;

			/* field: accountId */
			if (__WL_isLoaded[0] || __WL_isModified[0]) {
				/* keep loaded or dirty data, just read the column */
				__WL_rs.getString(__WL_columnIndex); 
			}
			else	// nothing has been loaded/stored yet, load it
			{
			accountId =  __WL_rs.getString(__WL_columnIndex); 
			if (__WL_rs.wasNull()) {
				accountId = null;
			}
			}
			__WL_columnIndex++;

			/* field: accountType */
			if (__WL_isLoaded[2] || __WL_isModified[2]) {
				/* keep loaded or dirty data, just read the column */
				__WL_rs.getString(__WL_columnIndex); 
			}
			else	// nothing has been loaded/stored yet, load it
			{
			accountType =  __WL_rs.getString(__WL_columnIndex); 
			if (__WL_rs.wasNull()) {
				accountType = null;
			}
			}
			__WL_columnIndex++;

			/* field: balance */
			if (__WL_isLoaded[1] || __WL_isModified[1]) {
				/* keep loaded or dirty data, just read the column */
				__WL_rs.getDouble(__WL_columnIndex); 
			}
			else	// nothing has been loaded/stored yet, load it
			{
			// This read has no wasNull check. A NULL balance therefore loads as 0.0, which is what
			// getDouble returns for SQL NULL.
			balance =  __WL_rs.getDouble(__WL_columnIndex); 
			}
			__WL_columnIndex++;



			// All three slots are marked loaded, so later getters stop querying until
			// __WL_initialize clears the flags again.
			__WL_isLoaded[0] = true;
			__WL_isLoaded[2] = true;
			__WL_isLoaded[1] = true;
		}
		finally {
			__WL_pm.releaseResources(__WL_conn, __WL_stmt, __WL_rs);
		}
	}



	public void __WL_setBeanManagedTransaction(Transaction tx) {
		throw new weblogic.utils.AssertionError(
			"Entity beans can't have bean-managed transactions");
	}
	public void __WL_setBusy(boolean b) { this.__WL_busy = b; }
	public void __WL_setEJBContext(EJBContext ctx) {
		__WL_EJBContext = ctx;
	}
	public void __WL_setMethodState(int mstate) { 
		__WL_method_state = mstate; 
	}

	/**
	 * Must run before any database access. The cast makes it fail with ClassCastException when the
	 * manager is not the RDBMS kind. The null checks run only when the debug property is set.
	 */
	public void __WL_setup(Map fieldGroupMap, PersistenceManager pm) {
		if (__WL_verbose) Debug.say("containerManaged_WebLogic_CMP_RDBMS.setup called.");
		if (__WL_debug) {
			Debug.assert_(fieldGroupMap != null);
			Debug.assert_(pm != null);
		}
		__WL_pm = (RDBMSPersistenceManager) pm;
		__WL_classLoader = __WL_pm.getClassLoader();
		if (__WL_debug) Debug.assert_(__WL_classLoader != null);
	}

	/**
	 * Writes the modified slots back as one update keyed by the context key. With remove true it
	 * also unregisters the bean from the manager. The superclass ejbStore runs first, so any
	 * setter it calls is included in the write.
	 */
	public void __WL_store(boolean remove) {
		Connection __WL_conn = null;
		PreparedStatement __WL_stmt = null;

		// The caller's method state is restored in the outer finally on every path, including the
		// early return when nothing changed.
		int old = __WL_method_state;
		try {
		__WL_method_state = 32768;
		if (__WL_verbose) Debug.say("ejbStore " + __WL_ctx.getPrimaryKey());
		super.ejbStore();
		try {
			String __WL_sqlString;
			String __WL_tempKey=(String) __WL_ctx.getPrimaryKey();
			int __WL_writeCount = 0;
			StringBuffer buffer = new StringBuffer();

			// Builds the SET list from the modified slots in index order. For example, with
			// balance and accountType modified, writeCount becomes 2 and the buffer holds
			// getStoreColumnString(1) followed by getStoreColumnString(2).
			for (int i=0; i<__WL_isModified.length; i++) {
				if (__WL_isModified[i]) {
					if (__WL_writeCount > 0) {
						buffer.append(", ");
					}
					buffer.append(__WL_pm.getStoreColumnString(i));
					__WL_writeCount++;
				}
			}
			// No update is issued and no connection is taken when nothing is dirty. The modified
			// flags and the registration are then left as they were.
			if (__WL_writeCount == 0) {
				if (__WL_verbose) Debug.say("ejbStore: avoided a store");
				return;	// nothing changed
			}

			__WL_conn = __WL_pm.getConnection();

			if (__WL_writeCount > 0) {
				__WL_sqlString="update ejbAccounts set " + buffer.toString() +
					" where id = ?"; 
				if (__WL_verbose) Debug.say("WL_store sql: " + __WL_sqlString);
				
				__WL_stmt = __WL_conn.prepareStatement(__WL_sqlString);
// Parameters are bound in the same slot order as the SET list. In the balance and accountType
// example, balance goes to 1, the type to 2 and the key to 3.
int param = 1; 
if (__WL_isModified[0]) {
	if (__WL_verbose) Debug.say("setting 'accountId' using column "+param);
if (!__WL_pm.setParamNull(__WL_stmt, param, this.accountId,
	"accountId")) {
		__WL_stmt.setString(param, this.accountId); 
}
	param++;
}
if (__WL_isModified[1]) {
	if (__WL_verbose) Debug.say("setting 'balance' using column "+param);
__WL_stmt.setDouble(param, this.balance); 
	param++;
}
if (__WL_isModified[2]) {
	if (__WL_verbose) Debug.say("setting 'accountType' using column "+param);
if (!__WL_pm.setParamNull(__WL_stmt, param, this.accountType,
	"accountType")) {
		__WL_stmt.setString(param, this.accountType); 
}
	param++;
}
// The key parameter always comes last, matching the trailing "where id = ?".
if (!__WL_pm.setParamNull(__WL_stmt, param, __WL_tempKey,
	"accountId")) {
		__WL_stmt.setString(param, __WL_tempKey); 
}
param++;
// Zero updated rows means the row was deleted underneath the bean. NoSuchEntityException is
// unchecked, so the RuntimeException branch passes it on.
if (__WL_stmt.executeUpdate() == 0) {
	throw new NoSuchEntityException("Bean with primary key: '"+__WL_tempKey+"' not found.");
}
			}

			// The flags are cleared only after the update succeeds. A failure leaves them set so
			// that a later store can retry the same columns.
			for (int i=0; i< __WL_isModified.length; i++) {
				__WL_isModified[i] = false;
			}
			// Store with remove false keeps the bean registered with the manager while still
			// clearing its modified flags.
			if (remove && __WL_modifiedBeanIsRegistered) {
				__WL_pm.unregisterModifiedBean(__WL_ctx.getPrimaryKey());
				__WL_modifiedBeanIsRegistered = false;
			}


		} 
		catch (RuntimeException re) {
			if (__WL_verbose) {
				Debug.say("rethrowing RuntimeException.");
				re.printStackTrace();
			} 
			throw re;
		} 
		catch (Exception e) { 
			if (__WL_verbose) {
				Debug.say("wrapping Exception in PersistenceRuntimeException.");
				e.printStackTrace();
			} 
			throw new PersistenceRuntimeException(e);
		}
		}
		finally { 
			__WL_method_state = old;
			__WL_pm.releaseResources(__WL_conn, __WL_stmt, null);
		}
	}






	/**
	 * Runs the superclass load logic under the load state without clearing the flags, unlike
	 * ejbLoad, so cached field values survive.
	 */
	public void __WL_superEjbLoad(){ 
		int old = __WL_method_state;
		try {
			__WL_method_state = 16384;
			super.ejbLoad();
		} finally { __WL_method_state = old;} 
	}

	/**
	 * Only the superclass runs here. Field flags are kept until passivation or load clears them.
	 */
	public void ejbActivate() { 
		int old = __WL_method_state;
		try {
			__WL_method_state = 32;
			super.ejbActivate();
		} finally { __WL_method_state = old;}
	}//ejbActivate

	/**
	 * Starts creation with every slot marked loaded and clean and the bean already counted as
	 * registered. The key setter is allowed only in this state. pkCheck then requires that
	 * setAccountId ran inside super.ejbCreate. The row itself is inserted later, in ejbPostCreate.
	 */
	public String ejbCreate(String accountId, double balance, String accountType ) throws CreateException { 
		int old = __WL_method_state;
		try {
			__WL_method_state = 4;
			for (int i=0; i<__WL_isLoaded.length; i++) {
				__WL_isLoaded[i] = true;
				__WL_isModified[i] = false;
			}
			// Set to true in advance so that setters called during creation do not call
			// registerModifiedBean before the row exists.
			__WL_modifiedBeanIsRegistered = true;

			  // The fields are reset before the superclass runs, so any field it does not set
			  // stays null or 0 and goes into the insert with that value.
			  this.accountType = null; 
			  this.balance = 0; 
			  this.accountId = null; 
			super.ejbCreate(accountId, balance, accountType );
			// Throws CreateException when slot 0 was never modified. The first catch rethrows it
			// unchanged.
			this.pkCheck();
			return (String) __WL_getPrimaryKey();
		} catch (CreateException ce) {
			throw ce;
		} catch (RuntimeException re) {
			if (__WL_verbose) {
				Debug.say("rethrowing RuntimeException.");
				re.printStackTrace();
			} 
			throw re;
		} catch (Exception e) { 
			if (__WL_verbose) {
				Debug.say("wrapping Exception in PersistenceRuntimeException.");
				e.printStackTrace();
			} 
			throw new PersistenceRuntimeException(e);
		} finally { __WL_method_state = old;}
	}

	/**
	 * Returns the first row whose balance equals the argument, as a freshly initialized pooled
	 * instance. When no row matches it throws ObjectNotFoundException, and with several matches
	 * the extra rows are ignored.
	 */
	public EntityBean ejbFindAccount(double balanceParam)
		throws FinderException  {

		int __WL_columnIndex;
		Connection __WL_conn = null;
		PreparedStatement __WL_stmt = null;
		ResultSet __WL_rs = null;
		containerManaged_WebLogic_CMP_RDBMS __WL_bean = null;

		if (__WL_verbose) Debug.say("called findAccount.");
		try { 
			// If the connection cannot be obtained, resources are released and a FinderException
			// carrying the cause's stack trace is thrown before any query work starts.
			__WL_conn = __WL_pm.getConnection();
		} catch (Exception e) {
		  __WL_pm.releaseResources(__WL_conn, __WL_stmt, __WL_rs);
		  throw new FinderException("Couldn't get connection: " + EOL + e.toString() + EOL +
			RDBMSUtils.throwable2StackTrace(e));
		}

		try {
			// The SELECT list has the same id, type, bal order as __WL_loadGroup0, so the fill
			// below uses the same 0, 2, 1 slot order.
			String __WL_sqlString  = "SELECT WL0.id, WL0.type, WL0.bal  FROM ejbAccounts WL0 " +
"WHERE (WL0.bal = ?)";

			__WL_sqlString += __WL_pm.selectForUpdate();

			if (__WL_verbose) Debug.say("Finder produced statement string " + __WL_sqlString );
			__WL_stmt = __WL_conn.prepareStatement(__WL_sqlString);
__WL_stmt.setDouble(1, balanceParam); 
			__WL_rs = __WL_stmt.executeQuery();
			if (__WL_rs.next()) {
				__WL_bean = (containerManaged_WebLogic_CMP_RDBMS) __WL_pm.getBeanFromPool();

				// After this reset every loaded and modified flag is false, so each
				// keep-existing-data test below fails and all three columns are copied in.
				__WL_bean.__WL_initialize();

				__WL_columnIndex = 1;

				/* field: accountId */
				if (__WL_bean.__WL_isLoaded[0] || __WL_bean.__WL_isModified[0]) {
					/* keep loaded or dirty data, just read the column */
					__WL_rs.getString(__WL_columnIndex); 
				}
				else	// nothing has been loaded/stored yet, load it
				{
				__WL_bean.accountId =  __WL_rs.getString(__WL_columnIndex); 
				if (__WL_rs.wasNull()) {
					__WL_bean.accountId = null;
				}
				}
				__WL_columnIndex++;

				/* field: accountType */
				if (__WL_bean.__WL_isLoaded[2] || __WL_bean.__WL_isModified[2]) {
					/* keep loaded or dirty data, just read the column */
					__WL_rs.getString(__WL_columnIndex); 
				}
				else	// nothing has been loaded/stored yet, load it
				{
				__WL_bean.accountType =  __WL_rs.getString(__WL_columnIndex); 
				if (__WL_rs.wasNull()) {
					__WL_bean.accountType = null;
				}
				}
				__WL_columnIndex++;

				/* field: balance */
				if (__WL_bean.__WL_isLoaded[1] || __WL_bean.__WL_isModified[1]) {
					/* keep loaded or dirty data, just read the column */
					__WL_rs.getDouble(__WL_columnIndex); 
				}
				else	// nothing has been loaded/stored yet, load it
				{
				__WL_bean.balance =  __WL_rs.getDouble(__WL_columnIndex); 
				}
				__WL_columnIndex++;



				__WL_bean.__WL_isLoaded[0] = true;
				__WL_bean.__WL_isLoaded[2] = true;
				__WL_bean.__WL_isLoaded[1] = true;

				if (__WL_verbose) Debug.say("bean after finder load: " + __WL_bean);

			} else {
				if (__WL_verbose) Debug.say("Throwing FinderException because bean wasn't found.");
				// ObjectNotFoundException is a FinderException, so the first catch below rethrows
				// it instead of wrapping it.
				throw new ObjectNotFoundException("Bean not found in 'findAccount'.");
			}

		}
		catch (FinderException fe) {
		  throw fe;
		}
		catch (SQLException se) {
		  throw new FinderException("Problem in findAccount while preparing or executing statement: '" + 
			__WL_stmt + "': " +
			EOL + se.toString() + EOL +
			RDBMSUtils.throwable2StackTrace(se) );
		}
		  catch (Exception e) {
		  throw new FinderException("Exception raised in findAccount " +
			EOL + e.toString()
			+ EOL +
			RDBMSUtils.throwable2StackTrace(e));
		}
		finally {
		  __WL_pm.releaseResources(__WL_conn, __WL_stmt, __WL_rs);
		}
		return __WL_bean;
	}

	/**
	 * Collects one pooled instance per row whose balance is strictly greater than the argument.
	 * With no matching rows it returns an empty ArrayList.
	 */
	public Collection ejbFindBigAccounts(double balanceParam)
		throws FinderException  {

		int __WL_columnIndex;
		Collection __WL_beans = new ArrayList();
		Connection __WL_conn = null;
		PreparedStatement __WL_stmt = null;
		ResultSet __WL_rs = null;
		containerManaged_WebLogic_CMP_RDBMS __WL_bean = null;

		if (__WL_verbose) Debug.say("called findBigAccounts");
		try { 
			__WL_conn = __WL_pm.getConnection();
		} catch (Exception e) {
		  __WL_pm.releaseResources(__WL_conn, __WL_stmt, __WL_rs);
		  throw new FinderException("Couldn't get connection: " + EOL + e.toString() + EOL +
			RDBMSUtils.throwable2StackTrace(e));
		}

		try {

			// Preparing and executing happen in a separate try. A failure here releases resources
			// and reports the statement, while failures during row reading are reported with the
			// result set instead.
			String __WL_sqlString  = "SELECT WL0.id, WL0.type, WL0.bal  FROM ejbAccounts WL0 " +
"WHERE (WL0.bal > ?)";

			__WL_sqlString += __WL_pm.selectForUpdate();

			if (__WL_verbose) Debug.say("Finder produced statement string " + __WL_sqlString);
			__WL_stmt = __WL_conn.prepareStatement(__WL_sqlString);
__WL_stmt.setDouble(1, balanceParam); 
			__WL_rs = __WL_stmt.executeQuery();
		} catch (Exception e) {
		  __WL_pm.releaseResources(__WL_conn, __WL_stmt, __WL_rs);
		  throw new FinderException("Exception in findBigAccounts while preparing or executing statement: '" +
			__WL_stmt + "'" + EOL + e.toString() + EOL +
			RDBMSUtils.throwable2StackTrace(e) );
		}

		try {

			// Each row gets its own pooled instance, reset and then filled in the same way as the
			// single-row finders.
			while (__WL_rs.next()) {
				__WL_bean = (containerManaged_WebLogic_CMP_RDBMS) __WL_pm.getBeanFromPool();

				__WL_bean.__WL_initialize();

				__WL_columnIndex = 1;

				/* field: accountId */
				if (__WL_bean.__WL_isLoaded[0] || __WL_bean.__WL_isModified[0]) {
					/* keep loaded or dirty data, just read the column */
					__WL_rs.getString(__WL_columnIndex); 
				}
				else	// nothing has been loaded/stored yet, load it
				{
				__WL_bean.accountId =  __WL_rs.getString(__WL_columnIndex); 
				if (__WL_rs.wasNull()) {
					__WL_bean.accountId = null;
				}
				}
				__WL_columnIndex++;

				/* field: accountType */
				if (__WL_bean.__WL_isLoaded[2] || __WL_bean.__WL_isModified[2]) {
					/* keep loaded or dirty data, just read the column */
					__WL_rs.getString(__WL_columnIndex); 
				}
				else	// nothing has been loaded/stored yet, load it
				{
				__WL_bean.accountType =  __WL_rs.getString(__WL_columnIndex); 
				if (__WL_rs.wasNull()) {
					__WL_bean.accountType = null;
				}
				}
				__WL_columnIndex++;

				/* field: balance */
				if (__WL_bean.__WL_isLoaded[1] || __WL_bean.__WL_isModified[1]) {
					/* keep loaded or dirty data, just read the column */
					__WL_rs.getDouble(__WL_columnIndex); 
				}
				else	// nothing has been loaded/stored yet, load it
				{
				__WL_bean.balance =  __WL_rs.getDouble(__WL_columnIndex); 
				}
				__WL_columnIndex++;



				__WL_bean.__WL_isLoaded[0] = true;
				__WL_bean.__WL_isLoaded[2] = true;
				__WL_bean.__WL_isLoaded[1] = true;

				if (__WL_verbose) Debug.say("bean after finder load: " + __WL_bean);

				__WL_beans.add(__WL_bean);
			}

		}
		catch (SQLException se) {
		  throw new FinderException("Exception in 'findBigAccounts' while using result set: '" +
			__WL_rs + "'" + EOL +
			se.toString() + EOL + RDBMSUtils.throwable2StackTrace(se));
		}
		  catch (Exception e) {
		  throw new FinderException("Exception executing finder 'findBigAccounts': " +
			EOL + e.toString() + EOL +
			RDBMSUtils.throwable2StackTrace(e));
		}
		finally {
		  __WL_pm.releaseResources(__WL_conn, __WL_stmt, __WL_rs);
		}
		return __WL_beans;
	}

	/**
	 * Looks a row up by key. A null key is bound as SQL NULL, which a plain "=" comparison never
	 * matches, so it ends in ObjectNotFoundException.
	 */
	public EntityBean ejbFindByPrimaryKey(String primaryKey)
		throws FinderException  {

		int __WL_columnIndex;
		Connection __WL_conn = null;
		PreparedStatement __WL_stmt = null;
		ResultSet __WL_rs = null;
		containerManaged_WebLogic_CMP_RDBMS __WL_bean = null;

		if (__WL_verbose) Debug.say("called findByPrimaryKey.");
		try { 
			__WL_conn = __WL_pm.getConnection();
		} catch (Exception e) {
		  __WL_pm.releaseResources(__WL_conn, __WL_stmt, __WL_rs);
		  throw new FinderException("Couldn't get connection: " + EOL + e.toString() + EOL +
			RDBMSUtils.throwable2StackTrace(e));
		}

		try {

			String __WL_sqlString  = "SELECT WL0.id, WL0.type, WL0.bal  FROM ejbAccounts WL0 " +
"WHERE (WL0.id = ?)";

			__WL_sqlString += __WL_pm.selectForUpdate();

			if (__WL_verbose) Debug.say("Finder produced statement string " + __WL_sqlString);
			__WL_stmt = __WL_conn.prepareStatement(__WL_sqlString);
if (primaryKey == null) {
   	__WL_stmt.setNull(1, java.sql.Types.VARCHAR); 
} else {
__WL_stmt.setString(1, primaryKey); 
}
			__WL_rs = __WL_stmt.executeQuery();
			if (__WL_rs.next()) {
				__WL_bean = (containerManaged_WebLogic_CMP_RDBMS) __WL_pm.getBeanFromPool();

				__WL_bean.__WL_initialize();

				__WL_columnIndex = 1;

				/* field: accountId */
				if (__WL_bean.__WL_isLoaded[0] || __WL_bean.__WL_isModified[0]) {
					/* keep loaded or dirty data, just read the column */
					__WL_rs.getString(__WL_columnIndex); 
				}
				else	// nothing has been loaded/stored yet, load it
				{
				__WL_bean.accountId =  __WL_rs.getString(__WL_columnIndex); 
				if (__WL_rs.wasNull()) {
					__WL_bean.accountId = null;
				}
				}
				__WL_columnIndex++;

				/* field: accountType */
				if (__WL_bean.__WL_isLoaded[2] || __WL_bean.__WL_isModified[2]) {
					/* keep loaded or dirty data, just read the column */
					__WL_rs.getString(__WL_columnIndex); 
				}
				else	// nothing has been loaded/stored yet, load it
				{
				__WL_bean.accountType =  __WL_rs.getString(__WL_columnIndex); 
				if (__WL_rs.wasNull()) {
					__WL_bean.accountType = null;
				}
				}
				__WL_columnIndex++;

				/* field: balance */
				if (__WL_bean.__WL_isLoaded[1] || __WL_bean.__WL_isModified[1]) {
					/* keep loaded or dirty data, just read the column */
					__WL_rs.getDouble(__WL_columnIndex); 
				}
				else	// nothing has been loaded/stored yet, load it
				{
				__WL_bean.balance =  __WL_rs.getDouble(__WL_columnIndex); 
				}
				__WL_columnIndex++;



				__WL_bean.__WL_isLoaded[0] = true;
				__WL_bean.__WL_isLoaded[2] = true;
				__WL_bean.__WL_isLoaded[1] = true;

				if (__WL_verbose) Debug.say("bean after finder load: " + __WL_bean);

			} else {
				if (__WL_verbose) Debug.say("Throwing FinderException because bean wasn't found.");
				throw new ObjectNotFoundException("Bean with primary key '"+primaryKey+"' was not found by 'findByPrimaryKey'.");
			}

		}
		catch (FinderException fe) {
		  throw fe;
		}
		catch (SQLException se) {
		  throw new FinderException("Problem in findByPrimaryKey while preparing or executing statement: '" + 
			__WL_stmt + "': " +
			EOL + se.toString() + EOL +
			RDBMSUtils.throwable2StackTrace(se) );
		}
		  catch (Exception e) {
		  throw new FinderException("Exception raised in findByPrimaryKey " +
			EOL + e.toString()
			+ EOL +
			RDBMSUtils.throwable2StackTrace(e));
		}
		finally {
		  __WL_pm.releaseResources(__WL_conn, __WL_stmt, __WL_rs);
		}
		return __WL_bean;
	}

	/**
	 * Returns a pooled instance for each row whose type column is NULL. The query binds no
	 * parameters.
	 */
	public Collection ejbFindNullAccounts()
		throws FinderException  {

		int __WL_columnIndex;
		Collection __WL_beans = new ArrayList();
		Connection __WL_conn = null;
		PreparedStatement __WL_stmt = null;
		ResultSet __WL_rs = null;
		containerManaged_WebLogic_CMP_RDBMS __WL_bean = null;

		if (__WL_verbose) Debug.say("called findNullAccounts");
		try { 
			__WL_conn = __WL_pm.getConnection();
		} catch (Exception e) {
		  __WL_pm.releaseResources(__WL_conn, __WL_stmt, __WL_rs);
		  throw new FinderException("Couldn't get connection: " + EOL + e.toString() + EOL +
			RDBMSUtils.throwable2StackTrace(e));
		}

		try {

			// Each returned bean gets accountType null, by way of the wasNull check in the fill
			// loop.
			String __WL_sqlString  = "SELECT WL0.id, WL0.type, WL0.bal  FROM ejbAccounts WL0 " +
"WHERE WL0.type IS NULL";

			__WL_sqlString += __WL_pm.selectForUpdate();

			if (__WL_verbose) Debug.say("Finder produced statement string " + __WL_sqlString);
			__WL_stmt = __WL_conn.prepareStatement(__WL_sqlString);
			__WL_rs = __WL_stmt.executeQuery();
		} catch (Exception e) {
		  __WL_pm.releaseResources(__WL_conn, __WL_stmt, __WL_rs);
		  throw new FinderException("Exception in findNullAccounts while preparing or executing statement: '" +
			__WL_stmt + "'" + EOL + e.toString() + EOL +
			RDBMSUtils.throwable2StackTrace(e) );
		}

		try {

			while (__WL_rs.next()) {
				__WL_bean = (containerManaged_WebLogic_CMP_RDBMS) __WL_pm.getBeanFromPool();

				__WL_bean.__WL_initialize();

				__WL_columnIndex = 1;

				/* field: accountId */
				if (__WL_bean.__WL_isLoaded[0] || __WL_bean.__WL_isModified[0]) {
					/* keep loaded or dirty data, just read the column */
					__WL_rs.getString(__WL_columnIndex); 
				}
				else	// nothing has been loaded/stored yet, load it
				{
				__WL_bean.accountId =  __WL_rs.getString(__WL_columnIndex); 
				if (__WL_rs.wasNull()) {
					__WL_bean.accountId = null;
				}
				}
				__WL_columnIndex++;

				/* field: accountType */
				if (__WL_bean.__WL_isLoaded[2] || __WL_bean.__WL_isModified[2]) {
					/* keep loaded or dirty data, just read the column */
					__WL_rs.getString(__WL_columnIndex); 
				}
				else	// nothing has been loaded/stored yet, load it
				{
				__WL_bean.accountType =  __WL_rs.getString(__WL_columnIndex); 
				if (__WL_rs.wasNull()) {
					__WL_bean.accountType = null;
				}
				}
				__WL_columnIndex++;

				/* field: balance */
				if (__WL_bean.__WL_isLoaded[1] || __WL_bean.__WL_isModified[1]) {
					/* keep loaded or dirty data, just read the column */
					__WL_rs.getDouble(__WL_columnIndex); 
				}
				else	// nothing has been loaded/stored yet, load it
				{
				__WL_bean.balance =  __WL_rs.getDouble(__WL_columnIndex); 
				}
				__WL_columnIndex++;



				__WL_bean.__WL_isLoaded[0] = true;
				__WL_bean.__WL_isLoaded[2] = true;
				__WL_bean.__WL_isLoaded[1] = true;

				if (__WL_verbose) Debug.say("bean after finder load: " + __WL_bean);

				__WL_beans.add(__WL_bean);
			}

		}
		catch (SQLException se) {
		  throw new FinderException("Exception in 'findNullAccounts' while using result set: '" +
			__WL_rs + "'" + EOL +
			se.toString() + EOL + RDBMSUtils.throwable2StackTrace(se));
		}
		  catch (Exception e) {
		  throw new FinderException("Exception executing finder 'findNullAccounts': " +
			EOL + e.toString() + EOL +
			RDBMSUtils.throwable2StackTrace(e));
		}
		finally {
		  __WL_pm.releaseResources(__WL_conn, __WL_stmt, __WL_rs);
		}
		return __WL_beans;
	}

	/**
	 * Clears every flag before the superclass load, so a field is re-read from the table the first
	 * time its getter is called afterwards.
	 */
	public void ejbLoad() { 
		int old = __WL_method_state;
		try {
			__WL_method_state = 16384;
			__WL_initialize();
			super.ejbLoad();
		} finally { __WL_method_state = old;} 
	}

	/**
	 * The superclass runs first while the fields still hold their values, and only then are they
	 * cleared.
	 */
	public void ejbPassivate() { 
		int old = __WL_method_state;
		try {
			__WL_method_state = 64;
			super.ejbPassivate();
			__WL_initialize();
		} finally { __WL_method_state = old;} 
	}//ejbPassivate

	/**
	 * Runs the superclass post-create logic and then inserts the row from the fields set during
	 * ejbCreate. DuplicateKeyException and other checked failures arrive wrapped in
	 * PersistenceRuntimeException.
	 */
	public void ejbPostCreate(String accountId, double balance, String accountType ) { 
		int old = __WL_method_state;
		try {
			__WL_method_state = 8;
			super.ejbPostCreate(accountId, balance, accountType );
			__WL_create();
		} 
		catch (RuntimeException re) {
			if (__WL_verbose) {
				Debug.say("rethrowing RuntimeException.");
				re.printStackTrace();
			} 
			throw re;
		} 
		catch (Exception e) { 
			if (__WL_verbose) {
				Debug.say("wrapping Exception in PersistenceRuntimeException.");
				e.printStackTrace();
			} 
			throw new PersistenceRuntimeException(e);
		}
		finally { __WL_method_state = old; }
	}



	/**
	 * Delete this instance from the database.
	 */
	public void ejbRemove() throws RemoveException {
		// The delete uses the context key after the superclass removal logic has run. When no row
		// is deleted it throws NoSuchEntityException.
		Connection __WL_conn = null;
		PreparedStatement __WL_stmt = null;
		int old = __WL_method_state;
		try {
		__WL_method_state = 16;

		if (__WL_verbose) Debug.say("ejbRemove " + __WL_ctx.getPrimaryKey());
		super.ejbRemove();
		try {



		// Clearing happens before the delete, so a failed delete still leaves this instance
		// unloaded and clean.
		__WL_initialize();

		String __WL_sqlString;

		/* the bean's fields are cleared now, so take the key from the context */
		String __WL_tempKey=(String) __WL_ctx.getPrimaryKey();
		__WL_conn = __WL_pm.getConnection();

		__WL_sqlString = "delete from ejbAccounts where id = ?";
		__WL_stmt = __WL_conn.prepareStatement(__WL_sqlString);
if (!__WL_pm.setParamNull(__WL_stmt, 1, __WL_tempKey,
	"accountId")) {
		__WL_stmt.setString(1, __WL_tempKey); 
}
		// Zero affected rows means the row was already gone. The unchecked exception passes
		// through the RuntimeException branch.
		int __WL_rowsAffected = __WL_stmt.executeUpdate();
		if (__WL_rowsAffected == 0) {
		  throw new NoSuchEntityException("Bean with primary key: '"+__WL_tempKey+"' not found.");
		}

		} 
		catch (RuntimeException re) {
			if (__WL_verbose) {
				Debug.say("rethrowing RuntimeException.");
				re.printStackTrace();
			} 
			throw re;
		} 
		catch (Exception e) { 
			if (__WL_verbose) {
				Debug.say("wrapping Exception in PersistenceRuntimeException.");
				e.printStackTrace();
			} 
			throw new PersistenceRuntimeException(e);
		}
		}
		finally { 
			__WL_method_state = old;
			__WL_pm.releaseResources(__WL_conn, __WL_stmt, null);
		}
	}

	/**
	 * Runs the bean's removal logic and clears its fields without
	 * deleting anything from the database.
	 */
	public void ejbRemoveWithoutDBUpdate() throws RemoveException {
		// Same superclass call and field reset as ejbRemove, but no statement is run and the
		// finally block releases nothing.
		int old = __WL_method_state;
		try {
		__WL_method_state = 16;

		if (__WL_verbose) Debug.say("ejbRemoveWithoutDBUpdate " + __WL_ctx.getPrimaryKey());

		super.ejbRemove();

		__WL_initialize();

		} 
		finally { 
			__WL_method_state = old;
		}
	}




	/**
	 * Delegates with remove true, so each container store also ends the bean's registration with
	 * the manager once dirty slots are written.
	 */
	public void ejbStore() { __WL_store(true); }

	/**
	 * Each getter loads the whole row when its own slot is unloaded. Checked load failures arrive
	 * wrapped in PersistenceRuntimeException, and NoSuchEntityException passes through as it is.
	 */
	public String getAccountId() { 
		try {
		if (!__WL_isLoaded[0]) {
			__WL_loadGroup0();
		}
		return accountId; 
		} 
		catch (RuntimeException re) {
			if (__WL_verbose) {
				Debug.say("rethrowing RuntimeException.");
				re.printStackTrace();
			} 
			throw re;
		} 
		catch (Exception e) { 
			if (__WL_verbose) {
				Debug.say("wrapping Exception in PersistenceRuntimeException.");
				e.printStackTrace();
			} 
			throw new PersistenceRuntimeException(e);
		}
	}

	/**
	 * Tests slot 2. The single load also fills any other unloaded slots.
	 */
	public String getAccountType() { 
		try {
		if (!__WL_isLoaded[2]) {
			__WL_loadGroup0();
		}
		return accountType; 
		} 
		catch (RuntimeException re) {
			if (__WL_verbose) {
				Debug.say("rethrowing RuntimeException.");
				re.printStackTrace();
			} 
			throw re;
		} 
		catch (Exception e) { 
			if (__WL_verbose) {
				Debug.say("wrapping Exception in PersistenceRuntimeException.");
				e.printStackTrace();
			} 
			throw new PersistenceRuntimeException(e);
		}
	}

	/**
	 * Tests slot 1. A NULL balance column reads back as 0.0.
	 */
	public double getBalance() { 
		try {
		if (!__WL_isLoaded[1]) {
			__WL_loadGroup0();
		}
		return balance; 
		} 
		catch (RuntimeException re) {
			if (__WL_verbose) {
				Debug.say("rethrowing RuntimeException.");
				re.printStackTrace();
			} 
			throw re;
		} 
		catch (Exception e) { 
			if (__WL_verbose) {
				Debug.say("wrapping Exception in PersistenceRuntimeException.");
				e.printStackTrace();
			} 
			throw new PersistenceRuntimeException(e);
		}
	}

	/**
	 * Generate a list of instances to cascade delete from this instance,
	 * taking care to avoid cycles.
	 */
	public void makeCascadeDelList(Map tableMap, List delList, List
		xDelList, boolean cascade) throws Exception { 
		// Walks the related beans recursively and adds this one to delList, or to xDelList when
		// cascade is true. The before lists are handled first, then this bean, then the after and
		// last lists.
		int old = __WL_method_state;
		__WL_method_state = 16;

		// Entries are keyed by bean manager plus context key, so two instances with the same key
		// under the same manager count as one bean.
		Object pk = __WL_ctx.getPrimaryKey();
		BeanManager bm = __WL_pm.getBeanManager();
		CacheKey cacheKey = new CacheKey(bm, pk);
		// The state is restored only in this branch. A repeat visit leaves it at 16.
		if (tableMap.get(cacheKey) == null) {

			// put in the map first to avoid cyclic recursive cascade deletes
			tableMap.put(cacheKey, this);
			Iterator listIt = null;
			List beforeBeans = new ArrayList();
			List beforeCascadeBeans = new ArrayList();
			List afterBeans = new ArrayList();
			List afterCascadeBeans = new ArrayList();
			List lastBeans = new ArrayList();
			List lastCascadeBeans = new ArrayList();


			 // now collect the member ejb type instances recursively, with cascade checks
			if (beforeBeans != null) {
				listIt = beforeBeans.iterator();
				while (listIt.hasNext()) {
					CMPBean tmpBean = (CMPBean) listIt.next();
					tmpBean.makeCascadeDelList(tableMap, delList, xDelList, false);
				}
			}
			if (beforeCascadeBeans != null) {
				listIt = beforeCascadeBeans.iterator();
				while (listIt.hasNext()) {
					CMPBean tmpBean = (CMPBean) listIt.next();
					tmpBean.makeCascadeDelList(tableMap, delList, xDelList, true);
				}
			}
			if (cascade) {
				// use the passed in 'xDelList' to hold list to be cascade deleted
				xDelList.add(this);
			} else {
				delList.add(this);
			}
			if (afterBeans != null) {
				listIt = afterBeans.iterator();
				while (listIt.hasNext()) {
					CMPBean tmpBean = (CMPBean) listIt.next();
					tmpBean.makeCascadeDelList(tableMap, delList, xDelList, false);
				}
			}
			if (afterCascadeBeans != null) {
				listIt = afterCascadeBeans.iterator();
				while (listIt.hasNext()) {
					CMPBean tmpBean = (CMPBean) listIt.next();
					tmpBean.makeCascadeDelList(tableMap, delList, xDelList, true);
				}
			}
			if (lastBeans != null) {
				listIt = lastBeans.iterator();
				while (listIt.hasNext()) {
					CMPBean tmpBean = (CMPBean) listIt.next();
					tmpBean.makeCascadeDelList(tableMap, delList, xDelList, false);
				}
			}
			if (lastCascadeBeans != null) {
				listIt = lastCascadeBeans.iterator();
				while (listIt.hasNext()) {
					CMPBean tmpBean = (CMPBean) listIt.next();
					tmpBean.makeCascadeDelList(tableMap, delList, xDelList, true);
				}
			}
			__WL_method_state = old;
		} else {
			if (__WL_verbose) Debug.say("Trying to add " + cacheKey + " to list during cascade delete, "+
				"but it already exists in the list, a possible circular detect, ignored.");
		}

	}

	/**
	 * Enforces that the key was set during ejbCreate, since ejbCreate clears the modified flags
	 * before the superclass runs.
	 */
	void pkCheck() throws CreateException { 
		if (!__WL_isModified[0])		// accountId
			throw new CreateException( "In EJB containerManaged, primary key field 'accountId'"+
				" was not set during ejbCreate.  All primary key fields must be initialized"+
				" during ejbCreate.");
	}

	/**
	 * Any call outside ejbCreate throws IllegalStateException, so the key cannot change after
	 * creation. During ejbCreate the registration flag is already true, so the manager is not
	 * called.
	 */
	public void setAccountId(String accountId) {
		if (__WL_method_state != 4) {
			throw new IllegalStateException(
			"The setXXX method for a primary key field may only be called during" +
					" ejbCreate.");
		}
		this.accountId = accountId;
		__WL_isModified[0] = true;
		if (!__WL_modifiedBeanIsRegistered) {
			__WL_pm.registerModifiedBean(__WL_ctx.getPrimaryKey());
			__WL_modifiedBeanIsRegistered = true;
		}
	}

	/**
	 * Marks slot 2 dirty so the next store writes it. The first dirtying call after a reset also
	 * registers the context key with the manager.
	 */
	public void setAccountType(String accountType) {
		this.accountType = accountType;
		__WL_isModified[2] = true;
		if (!__WL_modifiedBeanIsRegistered) {
			__WL_pm.registerModifiedBean(__WL_ctx.getPrimaryKey());
			__WL_modifiedBeanIsRegistered = true;
		}
	}

	/**
	 * Marks slot 1 dirty. It registers with the manager only if no earlier setter has done so.
	 */
	public void setBalance(double balance) {
		this.balance = balance;
		__WL_isModified[1] = true;
		if (!__WL_modifiedBeanIsRegistered) {
			__WL_pm.registerModifiedBean(__WL_ctx.getPrimaryKey());
			__WL_modifiedBeanIsRegistered = true;
		}
	}

	/**
	 * The context is stored only after the superclass accepts it. If the superclass throws,
	 * __WL_ctx keeps its previous value.
	 */
	public void setEntityContext(EntityContext ctx) {
		int old = __WL_method_state;
		try {
			__WL_method_state = 1;
			super.setEntityContext(ctx);
			__WL_ctx = ctx;
		} finally { __WL_method_state = old;}
	}

	/**
	* Called when the Entity instance is detached from a particular
	* Entity identity.
	*/
	public void unsetEntityContext() {
		// Only the superclass and the state number are involved. __WL_ctx keeps its previous
		// context.
		int old = __WL_method_state;
		try {
			__WL_method_state = 2;
			super.unsetEntityContext();
		} finally { __WL_method_state = old;}
	}
}
