package com.youku.arch.v3.view.render;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * How one view type is drawn: the model, view and presenter classes, the layout (by id or by
 * name; each with an alternative "Opt" one), and extra parameters for the presenter.
 */
public class GenericRenderConfig implements Serializable {

    public String type;
    public String mClassName;
    public String mClassNameOpt;
    public String vClassName;
    public String vClassNameOpt;
    public String pClassName;
    public String pClassNameOpt;
    public Integer layoutId;
    public Integer layoutIdOpt;
    public String layoutStr;
    public String layoutStrOpt;
    public Map<String, Object> extra = new HashMap<>();
}
