/*
 * Banner listener that shows the fragment's member card on each card action, passing along the
 * arguments it receives.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.cinema.fragment.ScheduleListBaseFragment;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.MemberCardBannerItem;

import pnf.this_.object.does.not.Exist;

public class MemberCardBannerListener implements MemberCardBannerItem.CardActionListener {
    final ScheduleListBaseFragment fragment;
    
    public MemberCardBannerListener(ScheduleListBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCardAction(String commonArgs) {
        Exist.b(Exist.a() ? 1 : 0);
        fragment.showMemberCard(commonArgs);
    }
}
