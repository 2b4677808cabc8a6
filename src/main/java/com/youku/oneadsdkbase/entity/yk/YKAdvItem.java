/*
 * Holds one ad record bound from JSON, with each field mapped from a short upper-case key by the
 * fastjson JSONField annotation. Nested classes carry the sub-objects: monitor entries that pair
 * an SDK tag with a URL, a close-event wrapper around one such list, typed actions, and shake
 * settings kept as strings. Members are plain getters and setters with no checks, so a key missing
 * from the input leaves its field null, or 0 for int fields.
 */
package com.youku.oneadsdkbase.entity.yk;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class YKAdvItem {
    @JSONField(name = "CA")
    private String castId;
    @JSONField(name = "IMPID")
    private String impId;
    /**
     * Read with navUrl and navUrlEx when click targets are built, where the value 12 selects the
     * extra URL; stays 0 when the CUF key is absent.
     */
    @JSONField(name = "CUF")
    private int navType;
    @JSONField(name = "CU")
    private String navUrl;
    /**
     * Used only when navType is 12 and this is non-empty, in which case it becomes the first click
     * target.
     */
    @JSONField(name = "CUU")
    private String navUrlEx;
    @JSONField(name = "CUM")
    private List<Monitor> clickMonitors;
    @JSONField(name = "EM")
    private EventMonitor eventMonitor;
    @JSONField(name = "SUS")
    private List<Monitor> exposeMonitors;
    @JSONField(name = "ACTION")
    private List<Action> actionList;
    @JSONField(name = "ENDTYPE_BEH")
    private EndTypeBehavior endTypeBehavior;

    public static class Action {
        @JSONField(name = "TYPE")
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class EndTypeBehavior {
        @JSONField(name = "SHAKE_SENSITIVITY")
        private String shakeSensitivity;
        @JSONField(name = "SHAKE_ANGLE")
        private String shakeAngle;
        @JSONField(name = "SHAKE_DIRECTION")
        private String shakeDirection;

        /**
         * Maps null, empty and non-numeric input to 0 so the int getters never throw; whitespace
         * is trimmed first, so " 30 " gives 30 while "3.5" or "abc" gives 0, and values beyond int
         * range also give 0.
         */
        private static int parseInt(String s) {
            if (s == null || s.isEmpty()) {
                return 0;
            }
            try {
                return Integer.parseInt(s.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public int getShakeSensitivity() {
            return parseInt(shakeSensitivity);
        }

        /**
         * Returns the stored string untouched, letting callers tell a missing or malformed value
         * from a genuine 0, which the parsed getter cannot.
         */
        public String getShakeSensitivityRaw() {
            return shakeSensitivity;
        }

        public int getShakeAngle() {
            return parseInt(shakeAngle);
        }

        public String getShakeAngleRaw() {
            return shakeAngle;
        }

        public int getShakeDirection() {
            return parseInt(shakeDirection);
        }

        public String getShakeDirectionRaw() {
            return shakeDirection;
        }

        public void setShakeSensitivity(String shakeSensitivity) {
            this.shakeSensitivity = shakeSensitivity;
        }

        public void setShakeAngle(String shakeAngle) {
            this.shakeAngle = shakeAngle;
        }

        public void setShakeDirection(String shakeDirection) {
            this.shakeDirection = shakeDirection;
        }
    }

    /**
     * An SDK tag string and a URL; entries with a null or empty URL are dropped when the ad builds
     * its monitor map.
     */
    public static class Monitor {
        @JSONField(name = "SDK")
        private String sdk;
        @JSONField(name = "U")
        private String url;

        public String getSdk() {
            return sdk;
        }

        public String getUrl() {
            return url;
        }

        public void setSdk(String sdk) {
            this.sdk = sdk;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Only the CLOSE event is mapped, and its monitors sit one level deeper in EventMonitorInfo.
     */
    public static class EventMonitor {
        @JSONField(name = "CLOSE")
        private EventMonitorInfo closeMonitorInfo;

        public EventMonitorInfo getCloseMonitorInfo() {
            return closeMonitorInfo;
        }

        public void setCloseMonitorInfo(EventMonitorInfo closeMonitorInfo) {
            this.closeMonitorInfo = closeMonitorInfo;
        }
    }

    public static class EventMonitorInfo {
        @JSONField(name = "IMP")
        private List<Monitor> monitorList;

        public List<Monitor> getMonitorList() {
            return monitorList;
        }

        public void setMonitorList(List<Monitor> monitorList) {
            this.monitorList = monitorList;
        }
    }

    public List<Action> getActionList() {
        return actionList;
    }

    public String getCastId() {
        return castId;
    }

    public List<Monitor> getClickMonitors() {
        return clickMonitors;
    }

    public EndTypeBehavior getEndTypeBehavior() {
        return endTypeBehavior;
    }

    public EventMonitor getEventMonitor() {
        return eventMonitor;
    }

    public List<Monitor> getExposeMonitors() {
        return exposeMonitors;
    }

    public String getImpId() {
        return impId;
    }

    public int getNavType() {
        return navType;
    }

    public String getNavUrl() {
        return navUrl;
    }

    public String getNavUrlEx() {
        return navUrlEx;
    }

    public void setActionList(List<Action> actionList) {
        this.actionList = actionList;
    }

    public void setCastId(String castId) {
        this.castId = castId;
    }

    public void setClickMonitors(List<Monitor> clickMonitors) {
        this.clickMonitors = clickMonitors;
    }

    public void setEndTypeBehavior(EndTypeBehavior endTypeBehavior) {
        this.endTypeBehavior = endTypeBehavior;
    }

    public void setEventMonitor(EventMonitor eventMonitor) {
        this.eventMonitor = eventMonitor;
    }

    public void setExposeMonitors(List<Monitor> exposeMonitors) {
        this.exposeMonitors = exposeMonitors;
    }

    public void setImpId(String impId) {
        this.impId = impId;
    }

    public void setNavType(int navType) {
        this.navType = navType;
    }

    public void setNavUrl(String navUrl) {
        this.navUrl = navUrl;
    }

    public void setNavUrlEx(String navUrlEx) {
        this.navUrlEx = navUrlEx;
    }
}
