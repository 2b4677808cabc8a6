/*
 * Static helpers for SKU data, each replaceable by a hook key: one joins the ids of permitted
 * SKUs, the other tests for a blank or zero string.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.PerformBean;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.PriceBean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class PerformSkuHelper {
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    public static String getSelectedSkuIds(PerformBean performBean) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{performBean});
        } else if (performBean == null || CollectionUtils3.isEmpty(performBean.skuList)) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();
            // Entries without buyPermission are skipped. SKUs A (allowed), B (not) and C (allowed)
            // give "A,C" once the trailing comma is removed. If no entry is allowed, the result is
            // null, not "".
            for (PriceBean priceBean : performBean.skuList) {
                if (priceBean.buyPermission) {
                    sb.append(priceBean.skuId);
                    sb.append(",");
                }
            }
            if (sb.length() <= 0) {
                return null;
            }
            sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        }
    }

    public static boolean isEmptyOrZero(String str) {
        ISurgeon surgeon = $surgeonFlag;
        // Returns true for null, "" or anything that trims to "0", such as " 0 ". "00" and "0.0"
        // return false.
        return InstrumentAPI.support(surgeon, "1") ? ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{str})).booleanValue() : TextUtils.isEmpty(str) || "0".equals(str.trim());
    }
}
