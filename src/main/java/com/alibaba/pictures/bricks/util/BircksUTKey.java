/*
 * Carries the parameters of one tracking event: name, exposure flag, category, custom action,
 * args, page name, click and UT codes, a double-click flag and item values. The constructor is
 * private, so instances come only from the nested Builder, which creates its key up front. Each
 * setter writes one field and returns the builder for chaining, and callers read the result from
 * the public key field. The getters and the first five setters check $surgeonFlag and delegate to
 * surgeon$dispatch when supported; the last five setters write directly.
 */
package com.alibaba.pictures.bricks.util;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Map;

/**
 * 事件打点参数
 */
public class BircksUTKey {
    private static transient ISurgeon $surgeonFlag;

    private String eventName;
    private boolean exposure;
    private String category;
    private String action; //自定义打点对应事件key
    private Map<String, String> args; //自定义打点携带参数
    private String pageName;
    private String clickCode;
    private String utCode;
    /**
     * A Boolean wrapper, so it stays null when never set, unlike exposure, which defaults to
     * false.
     */
    private Boolean checkDoubleClick;
    /**
     * Like args, this stores the caller's map reference as given, so later changes to that map
     * show through.
     */
    private Map<String, String> itemValue;

    private BircksUTKey() {
    }

    public String getEventName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return eventName;
    }

    public String getCategory() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return category;
    }

    public Map<String, String> getArgs() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Map<String, String>) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        return args;
    }

    public String getAction() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (String) surgeon.surgeon$dispatch("10", new Object[]{this});
        }
        return action;
    }

    public boolean isExposure() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            // The dispatch result is unboxed, so a null result would throw NullPointerException.
            return (Boolean) surgeon.surgeon$dispatch("13", new Object[]{this});
        }
        return exposure;
    }

    public static class Builder {
        private static transient ISurgeon $surgeonFlag;

        /**
         * The same object is returned for every use of this builder; setting a field after handing
         * out key changes that already shared instance.
         */
        public BircksUTKey key;

        public Builder() {
            key = new BircksUTKey();
        }

        public Builder setEventName(String eventName) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "10")) {
                return (Builder) surgeon.surgeon$dispatch("10", new Object[]{this, eventName});
            }
            key.eventName = eventName;
            return this;
        }

        public Builder setExposure(boolean exposure) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "12")) {
                return (Builder) surgeon.surgeon$dispatch("12", new Object[]{this, exposure});
            }
            key.exposure = exposure;
            return this;
        }

        public Builder setCategory(String category) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "7")) {
                return (Builder) surgeon.surgeon$dispatch("7", new Object[]{this, category});
            }
            key.category = category;
            return this;
        }

        public Builder setArgs(Map<String, String> args) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "11")) {
                return (Builder) surgeon.surgeon$dispatch("11", new Object[]{this, args});
            }
            key.args = args;
            return this;
        }

        public Builder setAction(String action) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "8")) {
                return (Builder) surgeon.surgeon$dispatch("8", new Object[]{this, action});
            }
            key.action = action;
            return this;
        }

        public Builder setPageName(String pageName) {
            key.pageName = pageName;
            return this;
        }

        public Builder setClickCode(String clickCode) {
            key.clickCode = clickCode;
            return this;
        }

        public Builder setUtCode(String utCode) {
            key.utCode = utCode;
            return this;
        }

        public Builder setCheckDoubleClick(Boolean checkDoubleClick) {
            key.checkDoubleClick = checkDoubleClick;
            return this;
        }

        public Builder setItemValue(Map<String, String> itemValue) {
            key.itemValue = itemValue;
            return this;
        }

    }
}
