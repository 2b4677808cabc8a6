/*
 * Serializable node describing one permission entry: its title, name, description, status text,
 * and the key under which its on/off value is stored. The child list makes it a tree, which
 * PermissionChildDialog walks one level deep to build its switch rows.
 */
package com.taobao.movie.android.app.settings.privacy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PermissionBean implements Serializable {
    public String pTitle;
    public String pName;
    public String pDesc;
    public String pStatus;
    public String pStatusKey;
    /**
     * Starts as an empty list, so beans from the no-argument and five-argument constructors can be
     * iterated without a null check.
     */
    public List<PermissionBean> child = new ArrayList<>();

    public PermissionBean(String pTitle, String pName, String pDesc, String pStatus, String pStatusKey) {
        this.pTitle = pTitle;
        this.pName = pName;
        this.pDesc = pDesc;
        this.pStatus = pStatus;
        this.pStatusKey = pStatusKey;
    }

    public PermissionBean() {

    }

    public PermissionBean(String pTitle, String pName, String pDesc, String pStatus, String pStatusKey, List<PermissionBean> child) {
        this.pTitle = pTitle;
        this.pName = pName;
        this.pDesc = pDesc;
        this.pStatus = pStatus;
        this.pStatusKey = pStatusKey;
        // Replaces the default list with the caller's list, so passing null leaves child null.
        this.child = child;
    }
}
