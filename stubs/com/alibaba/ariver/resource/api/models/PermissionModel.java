// Stand-in for the mini-app container (resource layer): the container engine is not in this build;
// an app's permission settings (none are read here).
package com.alibaba.ariver.resource.api.models;

public class PermissionModel {
    public static PermissionModel generateFromJSON(byte[] bytes) {
        return new PermissionModel();
    }
}
