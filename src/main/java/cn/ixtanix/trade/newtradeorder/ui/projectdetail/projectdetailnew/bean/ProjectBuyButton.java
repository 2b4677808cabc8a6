/*
 * Describes a buy button: its text, tip, toast, status code and position, plus afterCountdown,
 * another button of the same type to use once a countdown ends. The two methods classify status
 * against the private constants, and each first routes through the $surgeonFlag dispatch hook when
 * it handles the method's key.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

public class ProjectBuyButton implements Serializable {

    private final static int STATUS_NO_STOCK = 90;
    private final static int STATUS_NO_STOCK_WANT = 91;
    private final static int STATUS_FEW_STOCK = 106;

    private final static int STATUS_COMING = 216;
    private final static int STATUS_COMING_WANT = 217;
    private final static int STATUS_EXCHANGE = 204;

    private final static int STATUS_EXPRESS = 206;
    private final static int STATUS_STATION_HORIZONTAL = 230;
    private final static int STATUS_STATION_VERTICAL = 231;
    private static transient ISurgeon $surgeonFlag;

    /**
     * 文案
     */
    public String text;
    /**
     * 小贴士文案
     */
    public String tip;
    public String toast;
    /**
     * 按钮状态
     */
    public int status;
    /**
     * 按钮位置
     */
    public int origin;
    // 倒计时结束后的按钮
    public ProjectBuyButton afterCountdown;
    public List<String> avatars;

    /**
     * Returns true when status matches none of the nine constants; for example, status 90 gives
     * false, while any unlisted code, including the default 0, gives true.
     */
    public boolean isNotAvailableStatus() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return status != STATUS_NO_STOCK
                && status != STATUS_NO_STOCK_WANT
                && status != STATUS_FEW_STOCK
                && status != STATUS_EXCHANGE
                && status != STATUS_EXPRESS
                && status != STATUS_COMING
                && status != STATUS_COMING_WANT
                && status != STATUS_STATION_HORIZONTAL
                && status != STATUS_STATION_VERTICAL;
    }

    /**
     * True only for the no-stock, no-stock-want and few-stock codes (90, 91, 106), all of which
     * also make isNotAvailableStatus return false.
     */
    public boolean showWantSeeGuideTips() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return status == STATUS_NO_STOCK_WANT || status == STATUS_FEW_STOCK || status == STATUS_NO_STOCK;
    }
}
