/*
 * Carries the banner and SurroundingBean lists for the ticket detail page, and filterListModeData
 * cleans a banner list so that only entries with a picture remain. The nested
 * TicketDetailBannerInfo holds one banner's picture, title, action link, ids and flags.
 */
package com.taobao.movie.android.integration.product.model;

import android.text.TextUtils;

import com.taobao.movie.android.app.ui.filmdetail.v2.component.surrounding.model.SurroundingBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;

/**
 * 票详情页下发的动态数据
 */
public class TicketDetailDispatchBean implements Serializable{

    public List<TicketDetailBannerInfo> tpp_ticket_info_banner;
    public List<SurroundingBean> show_detail_derivative;

    /**
     * Returns null when CollectionUtils.isEmpty reports the input as empty. Otherwise it returns a
     * new list in the same order, which may be empty. For example, [null, a banner with an empty
     * bigPicUrl, a banner with a url] gives a list of one item.
     */
    public static List<TicketDetailBannerInfo> filterListModeData(List<TicketDetailBannerInfo> srcModules) {
        if (CollectionUtils.isEmpty(srcModules)) {
            return null;
        }
        List<TicketDetailBannerInfo> list = new ArrayList<>();
        for (int i = 0; i < srcModules.size(); i++) {
            TicketDetailBannerInfo bannerInfo = srcModules.get(i);
            if (bannerInfo != null && !TextUtils.isEmpty(bannerInfo.bigPicUrl)) {
                list.add(bannerInfo);
            }
        }
        return list;
    }

    /**
     * Banner数据类
     */
    public static class TicketDetailBannerInfo implements Serializable {
        public String bigPicUrl;
        public String title;
        public String actionUrl;
        public String comboDispatchId;
        public String idx;
        public boolean hasBannerTag;
        public String id;
        public boolean fundFlag;
    }
}
