package cn.ixtanix.commonbusiness.seatbiz.promotion.bean;

import java.io.Serializable;

/**
 * Response of exchanging credits for a member profit. success tells whether the exchange went
 * through; when it did not and usedServerMsg is set, returnCode and returnMessage are the
 * server's own words for the user.
 */
public class CouponCreditsBean implements Serializable {

    public boolean success;

    public boolean usedServerMsg;

    public String returnCode;

    public String returnMessage;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isUsedServerMsg() {
        return usedServerMsg;
    }

    public void setUsedServerMsg(boolean usedServerMsg) {
        this.usedServerMsg = usedServerMsg;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }
}
