package unnamed;

import android.view.View;

import com.taobao.movie.android.app.home.activity.walkthrough.classicline.ClassicLineActivity;

/**
 * The classic-line share icon: hides the icon and the indicator and shows the share variant of the
 * bottom image, so the screen capture the share page gets holds neither; then opens the share page.
 */
public class ClassicLineShareClickListener implements View.OnClickListener {

    private final ClassicLineActivity activity;

    public ClassicLineShareClickListener(ClassicLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClassicLineActivity.getShareIcon(activity).setVisibility(View.INVISIBLE);
        ClassicLineActivity.getIndicator(activity).setVisibility(View.INVISIBLE);
        if (ClassicLineActivity.getBottomButton(activity) != null) {
            ClassicLineActivity.getBottomButton(activity).setBackgroundResource(ClassicLineActivity.getShareImages(activity)[0][1]);
        }
        ClassicLineActivity.openShareActivityFrom(activity);
    }
}
