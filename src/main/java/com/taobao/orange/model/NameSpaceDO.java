package com.taobao.orange.model;

import java.io.Serializable;

/** One namespace of the index: its name, version and where its config is fetched from. */
public class NameSpaceDO implements Serializable {
    public String name;
    public String version;
    public String md5;
    /** The file name of the config on the CDN. */
    public String resourceId;
    /** "HIGH" for namespaces loaded with the first index. */
    public String loadLevel;
    /** "CUSTOM" for a namespace of custom (non key/value) config. */
    public String type;

    @Override
    public String toString() {
        return "NameSpaceDO{name='" + name + "', version='" + version + "', md5='" + md5 + "', resourceId='"
                + resourceId + "', loadLevel='" + loadLevel + "', type='" + type + "'}";
    }
}
