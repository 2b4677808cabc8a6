/*
 * Decides which first-entry tip to show and remembers the choice in the static tipState shared
 * through the single INSTANCE. obtainTipState works it out from two persistent MovieCacheSet
 * flags, and the dismiss methods clear those flags. resetTipState sets tipState back to zero so
 * that the next obtainTipState reads the flags again. Each public method first asks
 * InstrumentAPI.support whether $surgeonFlag handles its key. If so, it returns surgeon$dispatch's
 * result and skips its own body.
 */
package com.taobao.movie.android.app.ui.schedule.widget;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.MovieCacheSet;

import org.jetbrains.annotations.NotNull;

/**
 * 缓存首次进入时Tip弹窗展示状态
 */
@StabilityInferred(parameters = 0)
public final class FirstTipManager {
    private static transient ISurgeon $surgeonFlag;
    // 节日Tip首次展示
    private static final String FIRST_FESTIVAL_TIP = "FIRST_FESTIVAL_TIP";
    // 会员Tip首次展示
    private static final String FIRST_MEMBER_TIP = "FIRST_MEMBER_TIP";

    private static final int STATE_UNCHANGE = 0;
    private static final int STATE_FESTIVAL = 1;
    private static final int STATE_DISMISS = -1;
    private static final int STATE_MEMBER = 3;
    @NotNull
    public static final FirstTipManager INSTANCE;
    /**
     * Zero (STATE_UNCHANGE) means "not computed yet". Any other value is returned as is by
     * obtainTipState until resetTipState runs.
     */
    private static int tipState;

    private FirstTipManager() {
    }

      /**
       * 返回缓存的状态，未计算时根据本地记录计算一次
       */
      public final int obtainTipState(boolean festivalEnabled) {
            ISurgeon surgeon = $surgeonFlag;
            boolean support = InstrumentAPI.support(surgeon, "3");
            int state = STATE_UNCHANGE;
            if (support) {
                  return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this, festivalEnabled});
            }
            int current = tipState;
            // A cached nonzero value wins, so a dismissed state (-1) sticks even if
            // festivalEnabled changes.
            if (current != STATE_UNCHANGE) {
                  return current;
            }
            // Both flags default to true, so a first run yields STATE_MEMBER (3). The member tip
            // always takes precedence over the festival tip.
            if (MovieCacheSet.getInstance().getBoolean(FIRST_MEMBER_TIP, true)) {
                  state = STATE_MEMBER;
            } else if (festivalEnabled && MovieCacheSet.getInstance().getBoolean(FIRST_FESTIVAL_TIP, true)) {
                  state = STATE_FESTIVAL;
            }
            // When neither tip applies, state stays 0. It is still stored, but the next call will
            // recompute it.
            tipState = state;
            return state;
      }

      public final int getTipState() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                  return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
            }
            return tipState;
      }

      public final void dismissFestivalTip() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                  surgeon.surgeon$dispatch("5", new Object[]{this});
                  return;
            }
            // The flag is persisted first so later sessions skip this tip. Setting -1 keeps
            // obtainTipState from offering the other tip until resetTipState. For example, after
            // dismissMemberTip and a reset, obtainTipState(true) returns 1 if the festival flag is
            // still true.
            MovieCacheSet.getInstance().putBoolean(FIRST_FESTIVAL_TIP, false);
            tipState = STATE_DISMISS;
      }

      public final void dismissMemberTip() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "7")) {
                  surgeon.surgeon$dispatch("7", new Object[]{this});
                  return;
            }
            MovieCacheSet.getInstance().putBoolean(FIRST_MEMBER_TIP, false);
            tipState = STATE_DISMISS;
      }

      /**
       * 重置状态
       */
      public final void resetTipState() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                  surgeon.surgeon$dispatch("4", new Object[]{this});
                  return;
            }
            tipState = 0;
      }

      static {
            FirstTipManager instance = new FirstTipManager();
            INSTANCE = instance;
      }
}
