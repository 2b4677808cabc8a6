package unnamed;

import android.view.View;

import com.taobao.movie.android.app.video.view.MemberMissionPop;

/**
 * One listener class serves two click targets. Kind 0 goes to onCloseClick, and every other
 * value, not just 1, goes to onButtonClick.
 */
public final class MemberMissionClickListener implements View.OnClickListener {
    public final int kind;
    public final MemberMissionPop pop;

    public MemberMissionClickListener(MemberMissionPop memberMissionPop, int i) {
        this.kind = i;
        this.pop = memberMissionPop;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MemberMissionPop.onCloseClick(this.pop, view);
                return;
            default:
                MemberMissionPop.onButtonClick(this.pop, view);
                return;
        }
    }
}
