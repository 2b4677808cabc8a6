package cn.ixtanix.ultron.view.bean;

import java.io.Serializable;

/**
 * A ticket holder (viewer) that the order page offers: name, masked and full identity number,
 * document kind, whether it is chosen ("true"/"false") and why it cannot be chosen.
 */
public class DmViewerBean implements Serializable {

    public String viewerId;
    public String viewerName;
    public int idType;
    public String idTypeDesc;
    public String identityNo;
    public String hashIdentityNo;
    public int sceneType;
    public boolean disabled;
    public String disableReason;
    public String isUsed;

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isUsed() {
        return "true".equals(isUsed);
    }
}
