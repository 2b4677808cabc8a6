/*
 * Forwards a view click to one of four static handlers, each given a stored target, a boolean flag
 * and the clicked view. The constructor that is called sets kind and target together, so onClick
 * can safely cast target to the type that handler expects. Both fields are final, so a listener
 * always routes to the same handler for its whole life.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorWantSeeAndScore;

import com.taobao.movie.android.app.settings.privacy.PermissionSettingsFragment;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.filmheadinfo.FilmDetailBaseInfoViewHolder;
import com.taobao.movie.android.app.ui.schedule.widget.ScheduleSaleItemView;
import com.taobao.movie.android.commonui.widget.SelectAmountView;

public final class DelegatingClickListener implements View.OnClickListener {

    /**
     * Held as Object; its real type is the parameter type of the constructor that set kind.
     */
    public final Object target;
    /**
     * Passed through unchanged as the handler's boolean argument.
     */
    public final boolean twoArgs;
    public final int kind; // selects which target the click is forwarded to

    public DelegatingClickListener(VhCreatorWantSeeAndScore.WantSeeAndScoreViewHolder target, boolean twoArgs) {
        this.kind = 0;
        this.target = target;
        this.twoArgs = twoArgs;
    }

    public DelegatingClickListener(PermissionSettingsFragment target, boolean twoArgs) {
        this.kind = 1;
        this.target = target;
        this.twoArgs = twoArgs;
    }

    public DelegatingClickListener(FilmDetailBaseInfoViewHolder target, boolean twoArgs) {
        this.kind = 2;
        this.target = target;
        this.twoArgs = twoArgs;
    }

    /**
     * Takes the flag first, unlike the other three constructors, and sets kind 3.
     */
    public DelegatingClickListener(boolean twoArgs, SelectAmountView.SelectAmountInterface target) {
        this.kind = 3;
        this.twoArgs = twoArgs;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each cast holds only because one constructor set kind and target together; any kind
        // other than 0, 1 or 2 reaches the default branch.
        switch (kind) {
            case 0:
                VhCreatorWantSeeAndScore.WantSeeAndScoreViewHolder.forwardWantSeeActionClick((VhCreatorWantSeeAndScore.WantSeeAndScoreViewHolder) target, twoArgs, view);
                return;
            case 1:
                PermissionSettingsFragment.onAppSettingsItemClicked((PermissionSettingsFragment) target, twoArgs, view);
                return;
            case 2:
                FilmDetailBaseInfoViewHolder.onWantButtonClick((FilmDetailBaseInfoViewHolder) target, twoArgs, view);
                return;
            default:
                // This handler takes the flag before the target, matching the order of its
                // parameters.
                ScheduleSaleItemView.handleSceneAmountClick(twoArgs, (SelectAmountView.SelectAmountInterface) target, view);
                return;
        }
    }
}
