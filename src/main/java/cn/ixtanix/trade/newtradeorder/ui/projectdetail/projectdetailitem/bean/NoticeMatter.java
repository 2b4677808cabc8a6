package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import cn.ixtanix.commonbusiness.servicenotice.TicketNoteList;
import java.io.Serializable;
import java.util.List;

/**
 * Purchase notes of a project, in titled groups.
 */
public class NoticeMatter implements Serializable {

    public List<TicketNoteList> noticeList;

    public List<TicketNoteList> getNoticeList() {
        return noticeList;
    }
}
