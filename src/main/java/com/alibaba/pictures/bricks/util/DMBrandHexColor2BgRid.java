/*
 * Turns a hex color string, received through the OnHexColorListener callback, into one of a fixed
 * set of drawable resource ids and passes it to the subclass's setBackgroundResource. Subclasses
 * supply only that method. onHexColor first offers the call to a surgeon dispatch, then uses a red
 * card background for empty input and a purple default for any unlisted color.
 */
package com.alibaba.pictures.bricks.util;

import android.text.TextUtils;

import com.alibaba.pictures.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public abstract class DMBrandHexColor2BgRid implements DMBitmap12ColorHex.OnHexColorListener {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Receives the chosen drawable id; it runs once per onHexColor call that the dispatch does not
     * take over.
     */
    public abstract void setBackgroundResource(int resId);

    @Override
    public void onHexColor(String hexColor) {
        // 热修复分发
        ISurgeon surgeon = $surgeonFlag;
        // When dispatch supports id "1", it handles the whole call and no background is set here.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, hexColor});
            return;
        }
        if (TextUtils.isEmpty(hexColor)) {
            setBackgroundResource(R.drawable.bg_b_card_red_3); // 默认 红色卡片背景
            return;
        }
        int backgroundId;
        // Matching is exact and case-sensitive, so "#40aac8" falls to the purple default rather
        // than blue.
        switch (hexColor) {
            case "#40AAC8": // 纯色底 蓝
            case "#3F96D8":
                backgroundId = R.drawable.abg_b_blue_4; //背景颜色 蓝
                break;
            case "#4EAC98": // 纯色底 绿
            case "#89B959":
                backgroundId = R.drawable.abg_b_greed_4; //背景颜色 绿
                break;
            case "#DE3F64": // 纯色底 红
            case "#E65549":
                backgroundId = R.drawable.abg_b_red_4; // 背景颜色 红
                break;
            case "#965BBD": // 纯色底 紫
            case "#6E82AB":
            case "#536388":
            case "#7176D4":
                backgroundId = R.drawable.abg_b_purple_default_4;  //背景颜色 紫
                break;
            case "#E87934": // 纯色底 黄
            case "#EEA446":
                backgroundId = R.drawable.abg_b_yellow_4; //背景颜色 黄
                break;
            default:
                // 默认色
                backgroundId = R.drawable.abg_b_purple_default_4; //背景颜色 紫
        }
        setBackgroundResource(backgroundId);
    }
}
