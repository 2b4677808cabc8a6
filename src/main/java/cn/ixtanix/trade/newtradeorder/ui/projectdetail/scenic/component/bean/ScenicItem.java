/*
 * Serializable item in the scenic list. It holds ids, price, tag, buy-button state and descriptive
 * fields. Two helpers read the card type and switch the button to on sale.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean;

import android.text.TextUtils;

import com.alibaba.pictures.bricks.component.project.bean.DMProjectItemBean;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class ScenicItem implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public String id;
    public String cardType;
    public String venueId;
    public String priceLow;
    public DMProjectItemBean.ProjectTagModel tagModel;
    public BuyButtonStatus buttonStatus;
    public String name;
    // 限时抢购标识
    public SnapUpInfo snapUpInfo;
    //主题
    public String atomSplit;
    //适行人群
    public String targetAudience;
    //列表自定义下标
    public int index;
    public String viewId;


    /**
     * True only when cardType is exactly "1"; null or any other value gives false.
     */
    public boolean isScenicType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon,"1")) {
            return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this})).booleanValue();
        }

        return TextUtils.equals("1", cardType);
    }

    public void btnStatus2SaleAble() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon,"2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }

        // With no button status nothing changes; otherwise both its status and label are
        // overwritten.
        if (buttonStatus != null) {
            buttonStatus.btnStatus2SaleAble();
        }
    }
}
