package weblogic.ejb20.persistence.spi;

import java.util.List;
import java.util.Map;

import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Stand-in for the EJB container: what the container calls on a generated persistence class,
 * the entity life cycle included.
 */
public interface CMPBean extends WLEnterpriseBean {

    void __WL_setup(Map fieldGroupMap, PersistenceManager pm);

    EntityContext __WL_getEntityContext();

    Object __WL_getPrimaryKey();

    void makeCascadeDelList(Map tableMap, List delList, List xDelList, boolean cascade)
        throws Exception;

    void setEntityContext(EntityContext ctx);

    void ejbActivate();

    void ejbLoad();

    void ejbStore();

    void ejbPassivate();

    void ejbRemove() throws RemoveException;
}
