/*
 * Carries the base facts of a project for detail v1 as public fields, most with getters. Seat maps
 * come in two forms, a list of picture urls and a list of per-performance beans, next to flags for
 * no seat map and a SKU popup. The nested agent bean holds one int that is read as it is.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import cn.ixtanix.commonbusiness.servicenotice.ServiceNote;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.common.bean.ItemPics;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Static base data of a project (detail v1): name, time, pictures, seat maps, service notes,
 * service-fee points and agent type.
 */
public class ProjectStaticItemBaseBean implements Serializable {

    /**
     * Kept as a long, while ProjectTour.itemId is text; pass String.valueOf(itemId) to
     * isCurrentCityProject when matching tour stops.
     */
    public long itemId;
    public String itemName;
    public ItemPics itemPics;
    public List<String> listSeatImg;
    public List<ServiceNote> serviceNotes;
    public String showDuration;
    public String showTime;
    public List<String> showTag;
    public GeneralAgentBean generalAgent;
    public boolean hasNoneSeatImg;
    public boolean hasSkuPopup;
    public boolean hasServiceFee;
    public boolean isShowGrabTicketGuide;
    /**
     * Declared as ArrayList, not List, and read directly since no getter is given.
     */
    public ArrayList<PerformSeatImageBean> performSeatImages;
    public long sfpt;
    public String sfptPrefix;
    public String sfptSuffix;
    public String sfptTip;

    public long getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public ItemPics getItemPics() {
        return itemPics;
    }

    public List<String> getListSeatImg() {
        return listSeatImg;
    }

    public List<ServiceNote> getServiceNotes() {
        return serviceNotes;
    }

    public String getShowDuration() {
        return showDuration;
    }

    public String getShowTime() {
        return showTime;
    }

    public List<String> getShowTag() {
        return showTag;
    }

    public GeneralAgentBean getGeneralAgent() {
        return generalAgent;
    }

    public boolean isHasNoneSeatImg() {
        return hasNoneSeatImg;
    }

    public boolean isHasSkuPopup() {
        return hasSkuPopup;
    }

    /** The general-agent kind of the project (2: agent, 3: general agent). */
    public static class GeneralAgentBean implements Serializable {

        /**
         * Stored and returned unchanged; a value other than 2 or 3, including the default 0,
         * passes through with no check.
         */
        public int generalType;

        public int getGeneralType() {
            return generalType;
        }
    }

}
