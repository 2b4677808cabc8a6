/*
 * View side of the project detail page, extending the state-view feature: it exposes the host
 * activity, fragment, list and root view, the key parameters and the countdown status, and it
 * accepts commands through execute. Both default overloads reduce to the three-argument execute,
 * passing null for the missing arguments. The nested helper reaches the same method from a flag
 * mask.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ExecuteType;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.KeyParam;

import com.velnotor.onearch.adapter.state.StateViewManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IOutView extends StateViewManager.IStateFeature {

    @Nullable
    Activity getOutActivity();

    @NotNull
    KeyParam getKeyParam();

    int getCountDownStatus();

    boolean isActivityFinished();

    @NotNull Fragment getFragment();

    @Nullable
    RecyclerView getRecyclerView();

    void setServiceView(@Nullable View serviceView);

    @Nullable
    View getRootView();

    void execute(@NotNull ExecuteType type, @Nullable Event event, @Nullable CallBack callBack);

    /** execute with no event and no callback, as callers that pass only the type expect. */
    default void execute(@NotNull ExecuteType type) {
        execute(type, null, null);
    }

    /** execute with no callback. */
    default void execute(@NotNull ExecuteType type, @Nullable Event event) {
        execute(type, event, null);
    }

    final class OutViewExecuteHelper {

        // The callback is never passed on; only the event honours the default-argument mask
        public static void execute(IOutView view, ExecuteType type, Event event, CallBack callBack, int flag, Object obj) {
            // Bit value 2 of the flag marks the event as omitted, so it is replaced by null; for
            // example, a flag of 2 or 6 clears it, while 1 or 4 keeps the given event.
            if ((flag & 2) != 0) {
                event = null;
            }
            view.execute(type, event, null);
        }
    }
}
