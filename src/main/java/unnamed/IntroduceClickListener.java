/*
 * Click handler on the intro pager. A tap first calls the city selection check, and the intro is
 * skipped only when that call returns false.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.home.activity.IntroduceActivity;

public class IntroduceClickListener implements View.OnClickListener {

    final IntroduceActivity.IntroducePagerAdapter holder;

    public IntroduceClickListener(IntroduceActivity.IntroducePagerAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (!AppCacheHelper.openCitySelectIfNeeded(holder.activity, 0)) {
            IntroduceActivity.skipIntro(holder.activity);
        }
    }
}
