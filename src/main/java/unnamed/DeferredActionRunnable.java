/*
 * Runs one deferred action on a target captured at construction, together with a boolean flag.
 * Each constructor fixes a kind from 0 to 4 according to the target's type, and run switches on
 * that kind. Kinds 0 to 2 and 4 forward the target and flag to static methods, while kind 3
 * rebuilds a View's background in place.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.TaskListAdapter;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.TaskListAdapter$requestFollowRelation$1;

import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment;

import io.flutter.embedding.android.FlutterView;

public final class DeferredActionRunnable implements Runnable {
    /**
     * Matches the target's type; run casts the target by it, so the two must stay in step.
     */
    public final int kind;
    public final Object target;
    public final boolean flag;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TaskListAdapter$requestFollowRelation$1.applyFollowRelation((TaskListAdapter) this.target, this.flag);
                return;
            case 1:
                MainActivity.dispatchInitPopup((MainActivity) this.target, this.flag);
                return;
            case 2:
                SelectSeatFragment.PageBlockTask.runBlockLambda((SelectSeatFragment.PageBlockTask) this.target, this.flag);
                return;
            case 3:
                View view = (View) this.target;
                boolean z = this.flag;
                // Read before setBackground, because that call replaces the drawable.
                Drawable background = view.getBackground();
                // A true flag drops the old background, leaving a ripple with no content or mask;
                // false keeps the old background as both content and mask.
                view.setBackground(new RippleDrawable(ColorStateList.valueOf(-3355444), z ? null : background, z ? null : background));
                return;
            default:
                FlutterView.a((FlutterView) this.target, this.flag);
                return;
        }
    }

    public DeferredActionRunnable(TaskListAdapter adapter, boolean flag) {
        this.kind = 0;
        this.target = adapter;
        this.flag = flag;
    }

    public DeferredActionRunnable(MainActivity activity, boolean flag) {
        this.kind = 1;
        this.target = activity;
        this.flag = flag;
    }

    public DeferredActionRunnable(SelectSeatFragment.PageBlockTask task, boolean flag) {
        this.kind = 2;
        this.target = task;
        this.flag = flag;
    }

    public DeferredActionRunnable(View view, boolean flag) {
        this.kind = 3;
        this.target = view;
        this.flag = flag;
    }

    /**
     * Kind 4 reaches the default branch of run.
     */
    public DeferredActionRunnable(FlutterView flutterView, boolean flag) {
        this.kind = 4;
        this.target = flutterView;
        this.flag = flag;
    }
}
