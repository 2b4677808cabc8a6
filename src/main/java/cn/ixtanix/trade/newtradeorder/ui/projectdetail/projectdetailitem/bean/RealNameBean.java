package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Real-name rule of a project: whether buyers must give identities, and the accepted
 * document kinds.
 */
public class RealNameBean implements Serializable {

    public boolean realName;
    public List<CredentialNames> credentialNames;

    public boolean isRealName() {
        return realName;
    }

    public List<CredentialNames> getCredentialNames() {
        return credentialNames;
    }

    /** A document kind: its id (a number as text) and name. */
    public static class CredentialNames implements Serializable {

        public String id;
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

}
