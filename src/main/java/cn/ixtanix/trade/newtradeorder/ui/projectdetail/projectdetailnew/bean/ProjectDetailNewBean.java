/*
 * Aggregates the sections of the project detail data, from item, price and buy button to venue,
 * banner and purchase guide, as public fields filled by the caller. Two derived reads sit on top:
 * getItemTourId finds the tour id matching the current item in the guide's tour list, and
 * isNewVersionObject tells the data version apart. Both first offer the call to the $surgeonFlag
 * hook.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.ixtanix.commonbusiness.notice.bean.NoticeListBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.common.bean.VenueBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectDetailDataBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectMemberPrompt;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectStaticApproval;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectTour;

import com.alibaba.pictures.bricks.merch.model.MerchCardBean;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

import unnamed.CollectionUtils;

/**
 * 页面渲染数据结构
 */
public class ProjectDetailNewBean implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    /**
     * 数据的版本
     * V1 旧数据
     * V2 新数据
     */
    public String version;
    @Nullable
    public String abInfo;
    public boolean enableDetailLog;
    public Boolean isCidValid;
    public Countdown countdown;
    // 详情页兼容
    public ProjectDetailDataBean detailOld;
    public ProjectItem item;
    public NoticeListBean notice;
    // 演出详情
    public ProjectDesc desc;
    // 服务说明
    public ServiceTips serviceTips;
    public ProjectMarketing marketing;
    // 购票大按钮
    public ProjectBuyButton buyButton;
    public ActionControl actionControl;
    public PrivilegeBean privilege;

    public ProjectPrice price;
    public SeatPreload seatPreload;
    public ProjectGuide guide;
    public ProjectAtmosphere atmosphere;
    public ProjectMemberPrompt member;
    public ProjectDetailExt ext;

    // ===================== extra数据
    public ProjectDetailNewBeanExtra extra;
    public List<String> faqs;
    public VenueBean venue;
    public MerchCardBean merchItem;
    public ProjectBannerBean banner;
    public List<PerformLimit> performLimits;
    public ProjectStaticApproval approval;
    public String legacy;
    public RenderControl renderControl;
    // 购票指南
    public PurchaseGuide purchaseGuide;

    /**
     * Scans every entry of guide.tour.projectList without stopping early, so the last entry whose
     * itemId equals the item's id as a string wins. Null comes back when guide, tour or the list
     * is missing, or when no entry matches. Example: item.itemId 7 is compared with "7", and
     * entries {"7","a"} then {"7","b"} yield "b". item must be non-null once an entry with a
     * non-null itemId is reached.
     */
    public String getItemTourId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        String tourId = null;
        if (guide != null) {
            ProjectTourBean tour = guide.tour;
            if (tour != null && CollectionUtils.isCollectionNotEmpty(tour.projectList)) {
                for (int i = 0; i < guide.tour.projectList.size(); i++) {
                    ProjectTour projectTourBean = guide.tour.projectList.get(i);
                    if (projectTourBean != null && projectTourBean.itemId != null && projectTourBean.itemId.equals("" + item.itemId)) {
                        tourId = projectTourBean.tourId;
                    }
                }
            }
        }
        return tourId;
    }

    /**
     * True only when version is exactly "2"; null, "1" or "V2" give false, and TextUtils.equals
     * takes null without throwing.
     */
    public boolean isNewVersionObject() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return TextUtils.equals("2", version);
    }
}
