/*
 * Maps a hex color string delivered through the Bitmap12ColorHex.OnHexColorListener callback to
 * one of a few card background drawables, then passes the chosen resource id to the subclass
 * through applyBackgroundRes. The lookup has two stages: an exact string match turns the color
 * into an index from 0 to 11, then a second switch groups those indices into blue, green, purple,
 * red or yellow backgrounds.
 */
package cn.ixtanix.commonbusiness.util;

import android.text.TextUtils;

import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Objects;

public abstract class HexColorBackgroundListener implements Bitmap12ColorHex.OnHexColorListener {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Subclasses receive the final drawable resource id here, once for each onHexColor call that
     * the hook does not take over.
     */
    public abstract void applyBackgroundRes(int backgroundRes);

    @Override
    public void onHexColor(String str) {
        ISurgeon surgeon = $surgeonFlag;
        // Hot-patch hook: a patched implementation takes over when present
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, str});
            return;
        }
        // An empty or null color falls back to the red card drawable, which differs from the
        // purple default used for colors that match no case.
        if (TextUtils.isEmpty(str)) {
            applyBackgroundRes(R.drawable.bg_b_card_red_3);
        } else {
            Objects.requireNonNull(str);
            int c;
            // Matching is exact and case-sensitive, so "#3f96d8" or a value without the leading #
            // gets -1.
            switch (str) {
                case "#3F96D8":
                    c = 0;
                    break;
                case "#40AAC8":
                    c = 1;
                    break;
                case "#4EAC98":
                    c = 2;
                    break;
                case "#536388":
                    c = 3;
                    break;
                case "#6E82AB":
                    c = 4;
                    break;
                case "#7176D4":
                    c = 5;
                    break;
                case "#89B959":
                    c = 6;
                    break;
                case "#965BBD":
                    c = 7;
                    break;
                case "#DE3F64":
                    c = 8;
                    break;
                case "#E65549":
                    c = 9;
                    break;
                case "#E87934":
                    c = 10;
                    break;
                case "#EEA446":
                    c = 11;
                    break;
                default:
                    c = -1;
                    break;
            }
            int backgroundRes;
            // Example: "#89B959" gives index 6, which shares the green drawable with index 2; any
            // unmatched string (-1) gets the purple default.
            switch (c) {
                case 0:
                case 1:
                    backgroundRes = R.drawable.abg_b_blue_4;
                    break;
                case 2:
                case 6:
                    backgroundRes = R.drawable.abg_b_greed_4;
                    break;
                case 3:
                case 4:
                case 5:
                case 7:
                    backgroundRes = R.drawable.abg_b_purple_default_4;
                    break;
                case 8:
                case 9:
                    backgroundRes = R.drawable.abg_b_red_4;
                    break;
                case 10:
                case 11:
                    backgroundRes = R.drawable.abg_b_yellow_4;
                    break;
                default:
                    backgroundRes = R.drawable.abg_b_purple_default_4;
                    break;
            }
            applyBackgroundRes(backgroundRes);
        }
    }
}
