/*
 * Groups venue, tour, seat image and service note data for one view. It also converts the string
 * flag hasNoneSeatImg into a boolean. The object is not serializable, unlike most beans beside it.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import android.text.TextUtils;

import cn.ixtanix.commonbusiness.servicenotice.ServiceNote;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.common.bean.VenueBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.PerformSeatImageBean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.List;

public class TourVenueServiceBean {
    private static transient ISurgeon $surgeonFlag;
    public List<String> tips;
    public ProjectTourBean tourProject;
    public VenueBean venue;
    public boolean isConcertType;
    public List<String> seatImages;

    public String showTime;
    public String showDuration;
    public ArrayList<PerformSeatImageBean> performSeatImages;
    public String hasNoneSeatImg;
    public List<ServiceNote> serviceNotes;

    /**
     * Returns false for null or empty text. It returns true only when the text is exactly "true".
     */
    public boolean isHasNoneSeatImg() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this})).booleanValue();
        }
        if (TextUtils.isEmpty(this.hasNoneSeatImg)) {
            return false;
        }
        // The comparison is case-sensitive: "TRUE" or "1" give false.
        if (this.hasNoneSeatImg.equals("true")) {
            return true;
        }
        return false;
    }
}
