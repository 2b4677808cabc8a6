/*
 * Serializable container for tip strings, service terms and important ticket notes; each list
 * stays null until assigned.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import cn.ixtanix.commonbusiness.servicenotice.ServiceNote;
import cn.ixtanix.commonbusiness.servicenotice.TicketNote;

import java.io.Serializable;
import java.util.List;

public class ServiceTips implements Serializable {

    public List<String> tips;
    public List<ServiceNote> serviceTerm;

    public List<TicketNote> importantNotes;
}
