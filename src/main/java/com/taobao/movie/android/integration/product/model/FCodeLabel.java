/*
 * Holds label and pricing texts for a code or coupon and turns merchantType into a coupon-kind
 * label. Each public method first checks $surgeonFlag through InstrumentAPI.support, using its own
 * key "1", "2" or "3". On a match it returns the result of surgeon$dispatch instead of running its
 * own body. The one-argument getMerchantTypeDes passes its work to the two-argument one.
 */
package com.taobao.movie.android.integration.product.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FCodeLabel implements Serializable {
    /**
     * Static and transient, so it is shared by all instances and is not written out with any
     * instance.
     */
    private static transient /* synthetic */ ISurgeon $surgeonFlag = null;
    /**标签说明*/
    public List<String> supportLabels = new ArrayList<>();/**可用标签*/
    public String discountSeatDesc;/**特价票只买一张，首张XX元*/
    public int merchantType;/**商家类型*/
    public String startFee;/**起步价*/
    public Integer luckyMultipleStatus;/**是否参与临门呀一脚（取值看结构体中注释）*/
    public String luckyMultipleDesc;/**临门呀一脚不中奖展示文案（只用luckyMultipleStatus为2时有效）*/
    public String startTicket;
    public String typeDesc;/**此处也区分影城券和影创购，这个显示别的文案*/
    public String complexLabel;/**模板定义标签*/
    public Integer validDuration;/**有效时间值*/
    public Integer validDurationType;/**有效时间类型*/

    /**临门呀一脚状态*/
    public final static int LUCKY_MULTIPLE_STATUS_LOTTERY = 1;/**中奖*/
    public final static int LUCKY_MULTIPLE_STATUS_NOT_LOTTERY = 2;/**不中奖*/
    public final static int LUCKY_MULTIPLE_STATUS_LOTTERY_WITH_COIN_ENOUGH = 3;/**中将（金币够）*/
    public final static int LUCKY_MULTIPLE_STATUS_LOTTERY_WITH_COIN_NOT_ENOUGH = 4;/**中将（金币不够）*/

    /**兑换券：00：影城券    01：电子票  02：实物票*/
    public final static int COUPON_TICKET = 0;
    public final static int COUPON_MCARD = 1;
    public final static int COUPON_SALEGOODS = 2;


    public String getDiscountSeatDesc() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (String) iSurgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return discountSeatDesc;
    }

    /**
     * Treats the coupon as COUPON_TICKET and maps a null couponType to 0, so null gives the same
     * result as 0.
     */
    public String getMerchantTypeDes(Integer couponType) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (String) iSurgeon.surgeon$dispatch("1", new Object[]{this, couponType});
        }
        return getMerchantTypeDes(FCodeLabel.COUPON_TICKET, Integer.valueOf(couponType == null ? 0 : couponType.intValue()));
    }

    public String getMerchantTypeDes(int type, Integer couponType) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (String) iSurgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(type), couponType});
        }
        String coupTypeDes = "";
        // Types 1 and 2 always get an empty string, whatever merchantType holds.
        if (type == FCodeLabel.COUPON_MCARD || type == FCodeLabel.COUPON_SALEGOODS) {
            return coupTypeDes;
        }
        if (couponType == null) {
            couponType = 0;
        }
        // Example: merchantType 5 with couponType 1 gives "影城券". With couponType 0 or null it
        // falls to the second switch, whose default leaves the empty string. merchantType 3 with
        // couponType 0 gives "文惠券".
        if (couponType == 1) {
            switch (merchantType) {
                case 4:
                    coupTypeDes = "影片券";
                    break;
                case 2:
                case 5:
                    coupTypeDes = "影城券";
                    break;
                default:
                    coupTypeDes = "通用券";
                    break;
            }
        } else {
            switch (merchantType) {
                case 3:
                    coupTypeDes = "文惠券";
                    break;
                case 7:
                    coupTypeDes = "银行券";
                    break;
                default:
                    break;
            }
        }
        return coupTypeDes;
    }
}
