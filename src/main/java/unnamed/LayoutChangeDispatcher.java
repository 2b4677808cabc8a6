/*
 * One View.OnLayoutChangeListener class serves seven owners. Each constructor stores a type code
 * from 0 to 6 along with its owner as target. onLayoutChange switches on that code, casts target
 * back to the owner's class, and passes the view and all eight coordinates to that class's static
 * handler. Because type and target are set together and both are final, the cast in each case
 * matches the object stored.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.ScenicItemViewHolder;

import com.alibaba.pictures.bricks.component.artist.BigProjectCardViewHolder;
import com.alibaba.pictures.bricks.component.home.NewHeadAtmosphereView;
import com.alibaba.pictures.bricks.component.home.atmov2.HeadAtmosphereV2View;
import com.alibaba.pictures.bricks.search.v2.fragment.SearchHistoryFragment;
import com.taobao.movie.android.app.artist.FilmCardBgViewHolder;
import com.taobao.movie.android.app.home.popup.util.MemberUpgradeDialogV2;

public final class LayoutChangeDispatcher implements View.OnLayoutChangeListener {
    /**
     * Fixed by the constructor: 0 ScenicItemViewHolder, 1 BigProjectCardViewHolder, 2
     * NewHeadAtmosphereView, 3 HeadAtmosphereV2View, 4 SearchHistoryFragment, 5
     * FilmCardBgViewHolder, 6 MemberUpgradeDialogV2.
     */
    public final int type;
    /**
     * Held as Object so one field serves every owner; the listener keeps a reference to it for as
     * long as it is registered on a view.
     */
    public final Object target;

    /**
     * Each constructor pairs one owner class with its code, so a new owner needs a new code, a
     * constructor and a case together.
     */
    public LayoutChangeDispatcher(ScenicItemViewHolder scenicItemViewHolder) {
        this.type = 0;
        this.target = scenicItemViewHolder;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.type) {
            case 0:
                ScenicItemViewHolder.onDescLayoutChange((ScenicItemViewHolder) this.target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            case 1:
                BigProjectCardViewHolder.onVideoPicLayoutChange((BigProjectCardViewHolder) this.target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            case 2:
                NewHeadAtmosphereView.onAtmosphereLayoutChange((NewHeadAtmosphereView) this.target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            case 3:
                HeadAtmosphereV2View.onLayoutChanged((HeadAtmosphereV2View) this.target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            case 4:
                SearchHistoryFragment.onHistoryLayoutChange((SearchHistoryFragment) this.target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            case 5:
                FilmCardBgViewHolder.onVideoExtLayoutChange((FilmCardBgViewHolder) this.target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            // Code 6 is served by default; since only the constructors set type, no other value
            // reaches it.
            default:
                MemberUpgradeDialogV2.onRootLayoutChanged((MemberUpgradeDialogV2) this.target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
        }
    }

    public LayoutChangeDispatcher(BigProjectCardViewHolder bigProjectCardViewHolder) {
        this.type = 1;
        this.target = bigProjectCardViewHolder;
    }

    public LayoutChangeDispatcher(NewHeadAtmosphereView newHeadAtmosphereView) {
        this.type = 2;
        this.target = newHeadAtmosphereView;
    }

    public LayoutChangeDispatcher(HeadAtmosphereV2View headAtmosphereV2View) {
        this.type = 3;
        this.target = headAtmosphereV2View;
    }

    public LayoutChangeDispatcher(SearchHistoryFragment searchHistoryFragment) {
        this.type = 4;
        this.target = searchHistoryFragment;
    }

    public LayoutChangeDispatcher(FilmCardBgViewHolder filmCardBgViewHolder) {
        this.type = 5;
        this.target = filmCardBgViewHolder;
    }

    public LayoutChangeDispatcher(MemberUpgradeDialogV2 memberUpgradeDialogV2) {
        this.type = 6;
        this.target = memberUpgradeDialogV2;
    }
}
