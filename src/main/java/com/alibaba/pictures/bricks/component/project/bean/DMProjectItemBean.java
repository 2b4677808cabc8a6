package com.alibaba.pictures.bricks.component.project.bean;

import cn.ixtanix.commonbusiness.search.bean.MarketTagBean;

import java.io.Serializable;
import java.util.List;

/**
 * A project card of the project lists. Only the tag part is here so far: the scenic list item
 * (ScenicItem) carries a {@link ProjectTagModel} and its view holder draws the marketing tags on
 * the left and the service tags after them.
 */
public class DMProjectItemBean implements Serializable {

    public ProjectTagModel tagModel;

    /** The tags of one project: marketing tags and service tags. */
    public static class ProjectTagModel implements Serializable {
        public List<MarketTagBean> marketPromotionTags;
        public List<CommonTag> commonTags;
    }

    /** A service tag: its id (10 is the blue service style) and the text shown. */
    public static class CommonTag implements Serializable {
        public int id;
        public String name;
    }
}
