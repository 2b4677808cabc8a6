/*
 * Holds the update query's parameters as plain fields filled through setters. The class has no
 * getters and no logic, and no setter checks its input, so a field never set stays null, or 0 for
 * netStatus. The API name, version and both flags are fixed per instance.
 */
package com.taobao.movie.android.common.checkversion.model;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * The app update query: the update group, the app's name and version, the device, the network and
 * the installed apk's md5. Answered by UpdateResponse.
 */
public class UpdateListRequest implements IMTOPDataObject {

    /**
     * Endpoint name and version with both flags off; none of these has a setter, so every request
     * carries the same values.
     */
    private String API_NAME = "mtop.client.mudp.update";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = false;

    private String androidVersion;
    private int netStatus;
    private String group;
    private String name;
    private String version;
    private String brand;
    private String model;
    private String md5;
    private String userId;
    private String city;

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setNetStatus(int netStatus) {
        this.netStatus = netStatus;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
