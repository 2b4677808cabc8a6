/*
 * Serializable buy-button state holding a status code, text, tips, countdown strings and origin,
 * with one method that turns the msrdc string into a long.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import unnamed.NumberUtil;

public class ItemBuyBtnBean implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public int btnStatus; //按钮状态码(0:未开售,1:预售,2:马上抢购,3:已抢光,4:候补有票,5:候补已满,6:演出结束,7:已下架 8:10位手机号)
    public String btnText; //按钮文字
    public String msrdc; //兼容端差值
    public String scd; // 右定时倒计时
    public String btnTips; //提示语

    public int btnOrigin; //1:倒计时在右,其他：在左

    public long getCompatCountdownMillis(){
        ISurgeon surgeon = $surgeonFlag;
        // A supporting dispatcher under id "1" supplies the value instead of parsing msrdc.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Long) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Passes 0L as the default to NumberUtil.parseLongSafe, so a null or unparsable msrdc
        // should fall back to 0.
        return NumberUtil.parseLongSafe(msrdc,0L);
    }
}
