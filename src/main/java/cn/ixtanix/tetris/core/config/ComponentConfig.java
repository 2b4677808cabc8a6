/*
 * Serializable settings for one component, filled by fastjson from the component object of a raw
 * JSON resource: its id, a layout resource name, the view and presenter class names, and an mClass
 * string handed to the presenter.
 */
package cn.ixtanix.tetris.core.config;

import java.io.Serializable;

public class ComponentConfig implements Serializable {

    public String componentId;

    public String   layoutXml;
    public String   vClass;
    public String   pClass;
    public String   mClass;

    @Override
    public String toString() {
        return new StringBuilder().append("[ ")
            .append(componentId)
            .append(" , ")
            .append(vClass)
            .append(" , ")
            .append(pClass)
            .append(" , ")
            .append(mClass)
            .append(" , ")
            .append(layoutXml)
            .append(" ] ").toString();
    }
}
