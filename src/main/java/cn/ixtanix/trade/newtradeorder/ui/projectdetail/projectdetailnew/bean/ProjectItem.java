/*
 * A serializable record of an item's public detail fields: ids, names, category, city, seat
 * images, show times, flash-sale data and real-name settings. Three boolean helpers each derive a
 * flag from a single field. Each helper first checks whether the static ISurgeon hook supports its
 * key and, if so, returns the unboxed Boolean from surgeon$dispatch.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import android.text.TextUtils;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.common.bean.ItemPics;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.PerformSeatImageBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectStaticItemBaseBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.RealNameBean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProjectItem implements Serializable {
    /**
     * Shared by every instance and left out of serialization; when it supports a helper's key,
     * that helper's own check is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    public String catBgUrl;
    public long categoryId;
    public String cityName;
    public FlashSaleInfo flashSaleInfo;
    public ProjectStaticItemBaseBean.GeneralAgentBean generalAgent;
    public String hasNoneSeatImg;
    public String ipId;
    public boolean isFlashSale;
    public long itemId;
    public String itemName;
    public ItemPics itemPics;
    public String itemType;
    public String nationalStandardCityId;
    public ArrayList<PerformSeatImageBean> performSeatImages;
    public int projectBizType;
    public String projectStatus;
    public int purchaseLimitation;
    public RealNameBean realName;
    public List<String> seatImages;
    public String seatImg;
    public String showDuration;
    public List<String> showTag;
    public String showTime;
    public String subTitle;
    public String tcCategoryId;

    /**
     * When no hook applies, the result is true only if projectStatus is exactly "3"; for example,
     * "03" or "3 " gives false.
     */
    public boolean isProjectCancel() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this})).booleanValue();
        }
        // The emptiness check comes first, so a null status returns false before equals is called,
        // which would throw NullPointerException on null.
        if (TextUtils.isEmpty(this.projectStatus)) {
            return false;
        }
        if (this.projectStatus.equals("3")) {
            return true;
        }
        return false;
    }

    public boolean isProjectNATType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this})).booleanValue();
        }
        // The constant is the receiver of equals, so a null itemType returns false without
        // throwing.
        return "4".equals(this.itemType);
    }

    public boolean isTripTicket() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Boolean) surgeon.surgeon$dispatch("3", new Object[]{this})).booleanValue();
        }
        // Only projectBizType 1 gives true; the int default 0 and any other value give false.
        if (this.projectBizType == 1) {
            return true;
        }
        return false;
    }
}
