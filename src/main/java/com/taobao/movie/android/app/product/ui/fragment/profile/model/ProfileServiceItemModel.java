/*
 * Holds the data for a profile-page services area: a title and two lists of OwnService entries,
 * split between fixed and foldable. Each OwnService carries its label texts, badge settings, icon,
 * tracking and action strings, login and exposure flags, and several optional image URLs.
 * getPicUrl reduces those URLs to one image to show. equals and hashCode compare the same set of
 * fields, so two entries with equal content match in sets and maps.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile.model;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class ProfileServiceItemModel implements Serializable {
    public static final int MY_MORE_BTN = 3;
    public static final int MY_VOUCHER = 1;
    public static final int MY_CARD = 2;
    public static final int MY_SHIPPING_ADDRESS = 5;
    public static final int MY_AUDIENCE = 4;

    public List<OwnService> fixedServiceList;
    public List<OwnService> canFoldServiceList;
    public String title;
    public static class OwnService implements Serializable{
        /**
         * Shared by every method below: each checks it with its own key and, if supported, hands
         * the call and its arguments to it and returns that result instead of running the body.
         */
        private static transient ISurgeon $surgeonFlag;

        /**
         * Defaults to -1 until assigned. It takes part in equality like every other field.
         */
        public int serviceType = -1;
        public String desc;
        public String subDesc;//子描述
        public boolean needHoldSubDesc;
        public String tagDes;
        public String id;
        public boolean needBadge;
        public String isShowBadge;
        public String iconfont;
        public int iconColor;
        public String badgeWidgetId;
        public int badgeTextType = 0;
        public String badgeText;
        public Integer badgeImageResId;
        public boolean needLogin;
        public String spm;
        public String actionUrl;
        public boolean needExposure = false;
        public boolean isShow = true;
        public String smallPicUrl;
        public String smallPicUrl2;
        public String bigPicUrl;
        public String gifUrl;
        public Integer drawableUrl;
        public int index;

        /**
         * Picks the first non-empty URL in the order smallPicUrl2, bigPicUrl, smallPicUrl,
         * treating null and "" alike; for example smallPicUrl2 "" and bigPicUrl "b" gives "b". It
         * returns null when all three are empty, and never uses gifUrl or drawableUrl.
         */
        public String getPicUrl() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
            }
            if (!TextUtils.isEmpty(smallPicUrl2)) {
                return smallPicUrl2;
            } else if (!TextUtils.isEmpty(bigPicUrl)) {
                return bigPicUrl;
            } else if (!TextUtils.isEmpty(smallPicUrl)) {
                return smallPicUrl;
            }
            return null;
        }

        /**
         * Requires the exact same runtime class, so a subclass instance never equals an
         * OwnService. It compares every instance field except drawableUrl; strings and boxed
         * values go through Objects.equals, so two nulls count as equal.
         */
        public boolean equals(Object o) {
            ISurgeon surgeon = $surgeonFlag;
            return InstrumentAPI.support(surgeon, "2") ? ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, o})).booleanValue() : this == o || o != null && getClass() == o.getClass() && serviceType == ((OwnService) o).serviceType && needHoldSubDesc == ((OwnService) o).needHoldSubDesc && needBadge == ((OwnService) o).needBadge && iconColor == ((OwnService) o).iconColor && badgeTextType == ((OwnService) o).badgeTextType && needLogin == ((OwnService) o).needLogin && needExposure == ((OwnService) o).needExposure && isShow == ((OwnService) o).isShow && index == ((OwnService) o).index && Objects.equals(desc, ((OwnService) o).desc) && Objects.equals(subDesc, ((OwnService) o).subDesc) && Objects.equals(tagDes, ((OwnService) o).tagDes) && Objects.equals(id, ((OwnService) o).id) && Objects.equals(iconfont, ((OwnService) o).iconfont) && Objects.equals(badgeWidgetId, ((OwnService) o).badgeWidgetId) && Objects.equals(badgeText, ((OwnService) o).badgeText) && Objects.equals(badgeImageResId, ((OwnService) o).badgeImageResId) && Objects.equals(spm, ((OwnService) o).spm) && Objects.equals(actionUrl, ((OwnService) o).actionUrl) && Objects.equals(gifUrl, ((OwnService) o).gifUrl) && Objects.equals(smallPicUrl2, ((OwnService) o).smallPicUrl2) && Objects.equals(smallPicUrl, ((OwnService) o).smallPicUrl) && Objects.equals(bigPicUrl, ((OwnService) o).bigPicUrl) && Objects.equals(isShowBadge, ((OwnService) o).isShowBadge);
        }

        /**
         * Hashes the same fields equals compares, keeping the two consistent. Because all fields
         * are public and mutable, changing one while the entry sits in a HashSet or HashMap key
         * strands it under its old hash.
         */
        public int hashCode() {
            ISurgeon surgeon = $surgeonFlag;
            return InstrumentAPI.support(surgeon, "3") ? ((Integer) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue() : Objects.hash(new Object[]{Integer.valueOf(serviceType), desc, subDesc, Boolean.valueOf(needHoldSubDesc), tagDes, id, Boolean.valueOf(needBadge), iconfont, Integer.valueOf(iconColor), badgeWidgetId, Integer.valueOf(badgeTextType), badgeText, badgeImageResId, Boolean.valueOf(needLogin), spm, Boolean.valueOf(needExposure), Boolean.valueOf(isShow), actionUrl, gifUrl, smallPicUrl2, smallPicUrl, bigPicUrl, Integer.valueOf(index), isShowBadge});
        }
    }
}
