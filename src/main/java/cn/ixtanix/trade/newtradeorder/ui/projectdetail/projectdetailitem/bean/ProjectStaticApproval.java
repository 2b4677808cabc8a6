package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import java.io.Serializable;

/**
 * The organizer's business approval of a project. The title bar shows its "certified" tag when the
 * organizer company name is present, and tapping it opens the license pictures.
 */
public class ProjectStaticApproval implements Serializable {

    public EnterpriseInfo enterpriseInfo;

    public EnterpriseInfo getEnterpriseInfo() {
        return enterpriseInfo;
    }

    public void setEnterpriseInfo(EnterpriseInfo enterpriseInfo) {
        this.enterpriseInfo = enterpriseInfo;
    }

    /** The organizer company. */
    public static class EnterpriseInfo implements Serializable {

        /** The company's name; empty or null when the project has no certified organizer. */
        public String cpName;

        public String getCpName() {
            return cpName;
        }

        public void setCpName(String cpName) {
            this.cpName = cpName;
        }
    }
}
