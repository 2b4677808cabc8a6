/*
 * Serializable state of a buy button, made of a status code and a label. The other methods derive
 * the button's look from these two fields. getBgRidByStatus picks a background drawable and text
 * colour from the status and an app-config flag. getTextSize shrinks the font as the label gets
 * longer. isStatusGoSku reports which statuses count as going to SKU. btnStatus2SaleAble forces
 * the on-sale state.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean;

import android.graphics.Color;
import android.text.TextUtils;

import com.alibaba.pictures.cornerstone.common.IAppConfigProvider;
import com.alibaba.pictures.tradecore.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import unnamed.AppEnvironment;

public class BuyButtonStatus implements Serializable {
    private static transient ISurgeon $surgeonFlag;

    public static final String STATUS_SALE = "2";
    public static final String STATUS_SALE_TEXT = "购票";

    public String status;
    public String name;

    /**
     * Overwrites both fields with the on-sale constants, so any status and label held before are
     * lost.
     */
    public void btnStatus2SaleAble() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon,"4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }

        status = STATUS_SALE;
        name = STATUS_SALE_TEXT;
    }

    public static class BtnStyle {

        public final int bgRid;
        public final int textColor;

        public BtnStyle(int resId, int color) {
            bgRid = resId;
            textColor = color;
        }
    }

    public BtnStyle getBgRidByStatus() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon,"3")) {
            return (BtnStyle) surgeon.surgeon$dispatch("3", new Object[]{this});
        }

        // Any missing provider or exception while reading the config falls back to the non-pioneer
        // styles.
        boolean isOpen;
        try {
            IAppConfigProvider appConfigProvider = AppEnvironment.INSTANCE.getAppConfigProvider();
            isOpen = appConfigProvider != null ? appConfigProvider.getIsPioneerOpen() : false;
        } catch (Exception ex) {
            isOpen = false;
        }
        // Empty, null or unlisted statuses keep the invalid background with white text.
        int bgRId = R.drawable.bg_component_scenic_buy_invalid;
        int textColor = Color.WHITE;
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "1":
                case "2":
                    bgRId = isOpen ? R.drawable.bg_component_scenic_buy_valid_pioneer : R.drawable.bg_component_scenic_buy_valid;
                    break;
                case "3":
                case "8":
                    // Sold-out statuses "3" and "8" change both the text colour and the
                    // background; "1" and "2" change only the background.
                    textColor = isOpen ? Color.parseColor("#171717") : Color.parseColor("#FF4886");
                    bgRId = isOpen ? R.drawable.bg_component_scenic_sell_out_pioneer : R.drawable.bg_component_scenic_sell_out;
                    break;
                default:
            }
        }
        return new BtnStyle(bgRId, textColor);
    }

    public float getTextSize() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon,"1")) {
            return ((Float) surgeon.surgeon$dispatch("1", new Object[]{this})).floatValue();
        }

        if (TextUtils.isEmpty(name)) {
            return 12F;
        }
        // Sizes by label length: 0–2 characters give 12, 3–4 give 11, 5 gives 10, and longer
        // labels give 9; for example, a 4-character label returns 11F.
        int length = name.length();
        if (length <= 2) {
            return 12F;
        } else if (length <= 4) {
            return 11F;
        } else if (length == 5) {
            return 10F;
        } else {
            return 9F;
        }
    }

    public boolean isStatusGoSku() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon,"2")) {
            return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this})).booleanValue();
        }

        // Only "1", "2" and "3" return true; "8" gets the sold-out style but returns false here.
        return TextUtils.equals("1", status) || TextUtils.equals("2", status) || TextUtils.equals("3", status);
    }
}
