package com.taobao.movie.android.integration.order.model;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class SaleMo implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public long id;
    public String saleName;
    public long endDate;
    public String image;//商品图
    public int stdPrice;//商品的票面价格
    public int price;//商品的实际售卖价格
    /**
     * Starts at -1 rather than 0, so a real member price of 0 can be told apart from the default.
     */
    public int memberPrice = -1;//单个VIP会员特价
    public String tag;
    /**
     * 用于小浮窗
     */
    public String remark;

    public String tagInstruction;
    public String hotTag;
    public String buyTag;

    public boolean hasShortcut() {
        ISurgeon surgeon = $surgeonFlag;
        // When the $surgeonFlag hook supports key "1", its result is returned and the body below
        // is skipped. The same guard opens every method in these models.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // True only for a tag of exactly "R". A null, empty or any other tag gives false.
        return !TextUtils.isEmpty(this.tag) && "R".equals(this.tag);
    }

    /** Fills in fixed test data (PaymentSolutionInfo.mock2 uses it): a sale of 10 yuan, prices in fen. */
    public void mock() {
        id = 1;
        stdPrice = 2000;
        price = 1000;
    }

    /** The same test sale, marked as the shortcut one (tag "R", see hasShortcut). */
    public void mock2() {
        mock();
        id = 2;
        tag = "R";
    }
}
