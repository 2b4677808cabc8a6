/*
 * Root of a tree of plain holders: a bid holds its AdItem, which holds the creative, which holds a
 * CreativeItem; GroupInfo holds an EndTypeBehavior. Every field is set and read only through a
 * getter and setter pair, with no checks. Getters return the stored maps and objects themselves,
 * so a change made through a returned map shows in the bid. Until set, object fields are null and
 * templateId is 0.
 */
package com.youku.oneadsdkbase.entity.mm;

import com.youku.oneadsdkbase.entity.BaseInfo;

import java.util.List;
import java.util.Map;

/**
 * One bid of an ad answer: the ad item, its dsp and template, interaction and group settings.
 */
public class BidInfo implements BaseInfo {
    private AdItem adItem;
    private String dspName;
    /**
     * A primitive, so an unset id reads as 0, not null.
     */
    private int templateId;
    /**
     * Free extra entries, string to string; null until set, not empty.
     */
    private Map<String, String> infoExtend;
    private InteractionInfo interactionInfo;
    private ExtjInfo extjInfo;
    /**
     * Gives the end behaviour through GroupInfo.getEndTypeBehavior.
     */
    private GroupInfo groupInfo;

    public AdItem getAdItem() {
        return adItem;
    }

    public void setAdItem(AdItem adItem) {
        this.adItem = adItem;
    }

    public String getDspName() {
        return dspName;
    }

    public void setDspName(String dspName) {
        this.dspName = dspName;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public Map<String, String> getInfoExtend() {
        return infoExtend;
    }

    public void setInfoExtend(Map<String, String> infoExtend) {
        this.infoExtend = infoExtend;
    }

    public InteractionInfo getInteractionInfo() {
        return interactionInfo;
    }

    public void setInteractionInfo(InteractionInfo interactionInfo) {
        this.interactionInfo = interactionInfo;
    }

    public ExtjInfo getExtjInfo() {
        return extjInfo;
    }

    public void setExtjInfo(ExtjInfo extjInfo) {
        this.extjInfo = extjInfo;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    /** The ad item of a bid: its creative, landing and monitoring addresses by key. */
    public static class AdItem implements BaseInfo {
        /**
         * The creative with its texts and main media item; null until set.
         */
        private AdCreativeInfo creativeInfo;
        /**
         * Each key maps to a list, so one key can carry several landing entries, and a missing key
         * gives null from get.
         */
        private Map<String, List<LandingInfo>> landingInfo;
        /**
         * Same shape as landingInfo: a list of monitor entries per key.
         */
        private Map<String, List<MonitorInfo>> monitorInfo;

        public AdCreativeInfo getCreativeInfo() {
            return creativeInfo;
        }

        public void setCreativeInfo(AdCreativeInfo creativeInfo) {
            this.creativeInfo = creativeInfo;
        }

        public Map<String, List<LandingInfo>> getLandingInfo() {
            return landingInfo;
        }

        public void setLandingInfo(Map<String, List<LandingInfo>> landingInfo) {
            this.landingInfo = landingInfo;
        }

        public Map<String, List<MonitorInfo>> getMonitorInfo() {
            return monitorInfo;
        }

        public void setMonitorInfo(Map<String, List<MonitorInfo>> monitorInfo) {
            this.monitorInfo = monitorInfo;
        }
    }

    /** The group settings of a bid. */
    public static class GroupInfo implements BaseInfo {
        /**
         * The only setting the group holds; null until set.
         */
        private EndTypeBehavior endTypeBehavior;

        public EndTypeBehavior getEndTypeBehavior() {
            return endTypeBehavior;
        }

        public void setEndTypeBehavior(EndTypeBehavior endTypeBehavior) {
            this.endTypeBehavior = endTypeBehavior;
        }
    }
}
