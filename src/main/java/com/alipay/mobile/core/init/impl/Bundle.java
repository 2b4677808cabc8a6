/*
 * Plain holder for one bundle's name, package and entry flag, filled through setters; only package
 * and entry flag have getters, so the name appears only in toString.
 */
package com.alipay.mobile.core.init.impl;

public class Bundle {

    private String name;
    private String packageName;
    private boolean entry;

    public String getPackageName() {
        return packageName;
    }

    public boolean isEntry() {
        return entry;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setEntry(boolean entry) {
        this.entry = entry;
    }

    @Override
    public String toString() {
        return "Bundle [name=" + name + ", packageName=" + packageName + ", entry=" + entry + "]";
    }

}
