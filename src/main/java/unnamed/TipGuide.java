/*
 * Decides which tip type takes priority and caches that choice in the static tipState, shared
 * through the INSTANCE singleton. getFirstTipType computes 3 for the member tip, 1 for the
 * festival tip or 0 from persisted MovieCacheSet flags; each dismiss method clears its flag and
 * sets tipState to -1, and resetTipState returns it to 0 so the next call recomputes. Every method
 * first offers the call to the $surgeonFlag hook, which replaces the body when
 * InstrumentAPI.support accepts it.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.MovieCacheSet;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class TipGuide {

    private static transient ISurgeon $surgeonFlag;

    @NotNull
    public static final TipGuide INSTANCE = new TipGuide();

    private static int tipState;

    private TipGuide() { }

    /**
     * 获取优先的tipType
     * @param isHasClassicFestivalSkin 会跟长图IP搭配的皮肤
     */
    public final int getFirstTipType(boolean isHasClassicFestivalSkin) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this, isHasClassicFestivalSkin});
        }
        // Any nonzero state, including -1 after a dismiss, is returned as is and the argument is
        // ignored; only 0 triggers a recompute, so a 0 result is worked out again on each call.
        if (tipState != 0) {
            return tipState;
        }
        if (MovieCacheSet.getDefault().getBoolean("FIRST_MEMBER_TIP", true)) {
            // 优先会员tip
            tipState = 3;
        } else {
            // Example: member tip dismissed, then resetTipState, then a call with true while the
            // festival flag is still true yields 1.
            if (isHasClassicFestivalSkin && MovieCacheSet.getDefault()
                .getBoolean("FIRST_FESTIVAL_TIP", true)) {
                tipState = 1;
            } else {
                tipState = 0;
            }
        }
        return tipState;
    }

    /**
     * 判断当前tip状态
     */
    public final int getTipState() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return tipState;
    }

    /**
     * 关闭过节日tip，一次位点关闭只消除一种tip
     */
    public final void dismissFestivalTip() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        MovieCacheSet.getDefault().putBoolean("FIRST_FESTIVAL_TIP", false);
        tipState = -1;
    }

    /**
     * 关闭过会员tip
     */
    public final void dismissMemberTip() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        MovieCacheSet.getDefault().putBoolean("FIRST_MEMBER_TIP", false);
        tipState = -1;
    }

    /**
     * 重置tip状态
     */
    public final void resetTipState() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        tipState = 0;
    }
}
