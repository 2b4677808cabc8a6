// Stand-in for the mini-app container (resource layer): the container engine is not in this build;
// a plain holder of an app's base info.
package com.alibaba.ariver.resource.api.models;

import com.alibaba.fastjson.JSONObject;

public class AppInfoModel {
    private String name;
    private String desc;
    private String logo;
    private String fallbackBaseUrl;
    private String vhost;
    private String mainUrl;
    private String packageSize;
    private String packageUrl;
    private String appId;
    private String version;
    private String status;
    private String developerVersion;
    private String slogan;
    private String newPackageUrl;
    private int subType;
    private JSONObject subPackages;
    private TemplateConfigModel templateConfig;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setFallbackBaseUrl(String fallbackBaseUrl) {
        this.fallbackBaseUrl = fallbackBaseUrl;
    }

    public void setVhost(String vhost) {
        this.vhost = vhost;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public void setPackageSize(String packageSize) {
        this.packageSize = packageSize;
    }

    public String getPackageUrl() {
        return packageUrl;
    }

    public void setPackageUrl(String packageUrl) {
        this.packageUrl = packageUrl;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDeveloperVersion(String developerVersion) {
        this.developerVersion = developerVersion;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getNewPackageUrl() {
        return newPackageUrl;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setSubPackages(JSONObject subPackages) {
        this.subPackages = subPackages;
    }

    public TemplateConfigModel getTemplateConfig() {
        return templateConfig;
    }

    public void setTemplateConfig(TemplateConfigModel templateConfig) {
        this.templateConfig = templateConfig;
    }
}
