/*
 * Maps a reported brand hex color to one of a few card background drawables and passes the
 * resource id to the subclass through setBackgroundResource. A null or empty color gets the red
 * card default, and a color that matches no case gets the purple default.
 */
package cn.ixtanix.commonbusiness.util;

import android.text.TextUtils;

import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public abstract class BrandHexColor2BgRid implements Bitmap12ColorHex.OnHexColorListener {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void onHexColor(String hex) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, hex});
        } else {
            // Null or empty input uses a different default from an unrecognized color.
            if (TextUtils.isEmpty(hex)) {
                setBackgroundResource(R.drawable.bg_b_card_red_3);//默认背景
            } else {
                int resId = R.drawable.abg_b_purple_default_4;
                // Matching is exact string equality, so case matters and the leading '#' is
                // required; for example, "#3f96d8" falls to the purple default.
                switch (hex) {
                    case "#3F96D8"://蓝
                    case "#40AAC8":
                        resId = R.drawable.abg_b_blue_4;
                        break;
                    case "#89B959"://绿
                    case "#4EAC98":
                        resId = R.drawable.abg_b_greed_4;
                        break;
                    case "#DE3F64"://红
                    case "#E65549":
                        resId = R.drawable.abg_b_red_4;
                        break;
                    case "#965BBD"://紫
                    case "#6E82AB":
                    case "#536388":
                    case "#7176D4":
                        resId = R.drawable.abg_b_purple_default_4;
                        break;
                    case "#EEA446"://黄
                    case "#E87934":
                        resId = R.drawable.abg_b_yellow_4;
                        break;
                    default://默认紫
                        break;
                }
                setBackgroundResource(resId);
            }
        }
    }

    /**
     * On the local path this is called once per onHexColor call, with a drawable resource id.
     */
    public abstract void setBackgroundResource(int resId);
}
