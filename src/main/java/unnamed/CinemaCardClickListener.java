/*
 * Click listener for the member card on the cinema card. Each tap records a tracking event and
 * then shows the member card, passing the same arguments to both calls.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.cinema.fragment.ScheduleListBaseFragment;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.EllipsizingActivityContainer;

import pnf.this_.object.does.not.Exist;

public class CinemaCardClickListener implements EllipsizingActivityContainer.MemberCardListener {
    final ScheduleListBaseFragment fragment;
    
    public CinemaCardClickListener(ScheduleListBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMemberCardAction(String commonArgs) {
        Exist.b(Exist.a() ? 1 : 0);
        fragment.onUTButtonClick("Page_ScheduleListView_CinemaCard_Top-ITEM_CLICK", commonArgs);
        fragment.showMemberCard(commonArgs);
    }
}
