package com.alibaba.pictures.picpermission.manage;

import java.io.Serializable;

/** A group of runtime permissions asked for together, with the title, icon and reason shown to the user. */
public class PermissionModel implements Serializable {

    public final String[] permissions;
    public final String title;
    public final int icon;
    public final String desc;

    public PermissionModel(String[] permissions, String title, int icon, String desc) {
        this.permissions = permissions;
        this.title = title;
        this.icon = icon;
        this.desc = desc;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public String getDesc() {
        return desc;
    }
}
