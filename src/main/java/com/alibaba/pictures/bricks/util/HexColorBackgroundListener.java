/*
 * Maps a hex color string from the OnHexColorListener callback to one of several tinted background
 * drawables and passes the chosen id to the subclass's setBackgroundRes. A hot-fix hook can take
 * over the call before any mapping runs.
 */
package com.alibaba.pictures.bricks.util;

import android.text.TextUtils;

import com.alibaba.pictures.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public abstract class HexColorBackgroundListener implements DMBitmap12ColorHex.OnHexColorListener {

    /**
     * When set and supporting key "1", onHexColor forwards to it and skips the local mapping.
     */
    private static transient ISurgeon $surgeonFlag;

    public abstract void setBackgroundRes(int resId);

    @Override
    public void onHexColor(String hexColor) {
        ISurgeon surgeon = $surgeonFlag;
        // 热修复分发
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, hexColor});
            return;
        }
        int resId;
        // Null or empty input gets a separate red card drawable, not the red one used for the red
        // hex values.
        if (TextUtils.isEmpty(hexColor)) {
            resId = R.drawable.bg_b_card_red_3;
        } else {
            // Matching is exact and case-sensitive, so "#6e82ab" is not a listed case and lands in
            // default, giving purple like any unlisted color.
            switch (hexColor) {
                case "#6E82AB":
                case "#536388":
                case "#965BBD":
                case "#7176D4":
                default:
                    //紫色
                    resId = R.drawable.abg_b_purple_default_4;
                    break;
                case "#89B959":
                case "#4EAC98":
                    //绿色
                    resId = R.drawable.abg_b_greed_4;
                    break;
                case "#DE3F64":
                case "#E65549":
                    //红色
                    resId = R.drawable.abg_b_red_4;
                    break;
                case "#3F96D8":
                case "#40AAC8":
                    //蓝色
                    resId = R.drawable.abg_b_blue_4;
                    break;
                case "#EEA446":
                case "#E87934":
                    //黄色
                    resId = R.drawable.abg_b_yellow_4;
                    break;

            }
        }
        // Runs once per unpatched callback.
        setBackgroundRes(resId);
    }

}
