/*
 * Click listener that forwards each click to one of two static handlers on its CircleGroupView,
 * chosen by the action code fixed at construction.
 */
package unnamed;

import android.view.View;

import com.alibaba.pictures.bricks.component.home.feed.CircleGroupView;

public final class CircleGroupClickListener implements View.OnClickListener {
    public final int action;

    public final CircleGroupView groupView;

    public CircleGroupClickListener(CircleGroupView circleGroupView, int i) {
        action = i;
        groupView = circleGroupView;
    }

    @Override
    public final void onClick(View clickView) {
        // Action 0 runs the primary handler; every other value, not just 1, runs the secondary
        // one.
        switch (action) {
            case 0:
                CircleGroupView.onPrimaryClick(groupView, clickView);
                break;
            default:
                CircleGroupView.onSecondaryClick(groupView, clickView);
                break;
        }
    }
}
