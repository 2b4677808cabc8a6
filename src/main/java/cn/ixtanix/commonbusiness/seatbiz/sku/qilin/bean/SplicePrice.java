/*
 * Serializable fastjson model of one splice-order price option and its teams. select and index are
 * excluded from fastjson in both directions, so they hold local state only.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class SplicePrice implements Serializable {
    public String ruleId;
    public String subTitle;
    public String tag;
    public String skuId;
    public double spliceOrderPrice;
    public double originalPrice;
    public boolean canCreate;
    public String status;
    public int joinRateLimit;
    public List<SpliceTeam> flowList;
    @JSONField(serialize = false, deserialize = false)
    public boolean select = false;
    @JSONField(serialize = false, deserialize = false)
    public int index = 0;
    /**
     * Unlike select, this flag has no JSONField annotation, so fastjson includes it.
     */
    public boolean _isSelected = false;

    @JSONField(serialize = false, deserialize = false)
    public boolean isSaleable() {
        return TextUtils.equals("1", status);
    }
}
