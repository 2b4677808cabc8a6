/*
 * Describes the request that deletes a profit subscription through
 * mtop.film.pfusercenter.profit.subscription.delete, sending cityCode, profitId and sourcePage and
 * expecting a CreditsReminderBean back. Each getter first passes the static $surgeonFlag and its
 * own key to InstrumentAPI.support. When that accepts, the value comes from surgeon$dispatch;
 * otherwise the fixed value written in the getter is returned. The constructor calls all four
 * getters once and stores the results in the inherited API_NAME, VERSION, NEED_ECODE and
 * NEED_SESSION fields.
 */
package cn.ixtanix.commonbusiness.seatbiz.promotion.request;

import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.CreditsReminderBean;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class CreditsCancelReminderRequest extends DamaiBaseRequest<CreditsReminderBean> {
    /**
     * Shared by every instance of this class; the getters use the keys "1" to "4" to tell their
     * calls apart.
     */
    private static transient ISurgeon $surgeonFlag;
    public String cityCode;
    public String profitId;
    public String sourcePage;

    public String getApiName() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (String) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return "mtop.film.pfusercenter.profit.subscription.delete";
    }

    public boolean getNeedEcode() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("3", new Object[]{this})).booleanValue();
        }
        return true;
    }

    public boolean getNeedSession() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("4", new Object[]{this})).booleanValue();
        }
        return true;
    }

    public String getVersion() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (String) iSurgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return "1.0";
    }

    /**
     * The inherited fields hold whatever the getters return at construction time, including any
     * dispatched values.
     */
    public CreditsCancelReminderRequest() {
        this.API_NAME = getApiName();
        this.VERSION = getVersion();
        this.NEED_ECODE = getNeedEcode();
        this.NEED_SESSION = getNeedSession();
    }
}
