/*
 * Packs many different deferred UI actions into one Runnable class. Each constructor overload
 * stores its argument in target and a fixed number in kind, and run switches on that number to
 * pass the target to the matching type's static runPostedTask or to a special path. Both fields
 * are final and set only by the constructors, so each cast in run matches the type that
 * constructor accepted. The overload is chosen at compile time from the argument's static type, so
 * the caller's declared type decides which action runs.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.homepage.v2.fragment.HomeRecommendFragment;
import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.NaughtyVideoListFragment;
import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.VideoListVerticalFragment;
import com.taobao.movie.android.app.oscar.ui.smartvideo.widget.ProgressLoadingView;
import com.taobao.movie.android.app.oscar.ui.widget.CommonAnimationProgressBar;
import com.taobao.movie.android.app.presenter.order.OrderingResultBasePresenter;
import com.taobao.movie.android.app.presenter.order.OrderingResultBasePresenter$CashBackAssetCallback;
import com.taobao.movie.android.app.product.ui.fragment.ProfileFragment;
import com.taobao.movie.android.app.seat.ui.effect.SelectSeatEffectLayer;
import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment;
import com.taobao.movie.android.app.ui.cinema.fragment.CinemaTabFragment;
import com.taobao.movie.android.app.ui.common.SpringBannerItem;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.hotcomment.FilmDetailCommentTagInfoViewHolderV2;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.topvideo.FilmDetailTopVideoModule;
import com.taobao.movie.android.app.ui.filmdetail.v2.widget.IconScoreDistributionKoubei;
import com.taobao.movie.android.app.ui.filmdetail.view.ScoreDistributeKouBei;
import com.taobao.movie.android.app.ui.product.TicketDetailBaseFragment;
import com.taobao.movie.android.app.ui.schedule.widget.LotteryDialogFragment;
import com.taobao.movie.android.app.ui.schedule.widget.LuckDialogFragment;
import com.taobao.movie.android.app.video.VideoFragment;
import com.taobao.movie.android.app.video.combo.VideoComboFragment;
import com.taobao.movie.android.app.video.combo.VideoComboFragment$refresh$1;
import com.taobao.movie.android.app.video.combo.VideoComboViewHolder;
import com.taobao.movie.android.common.scan.ScanCodeActivity;
import com.taobao.movie.android.commonui.BaseDialogFragment;
import com.taobao.movie.android.commonui.battle.BattleVoteView;
import com.taobao.movie.android.commonui.widget.CommonToastDialog;
import com.taobao.movie.android.commonui.widget.MaterialTabLayout;
import com.taobao.movie.android.commonui.widget.SpecialScheduleMaterialTabLayout;

/**
 * Runnable that dispatches to one of several posted tasks, selected by {@code kind}.
 */
public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 23 and 25 to 28 each have their own case, and 29, set
     * only for the schedule tab indicator, falls to default; no constructor sets 24.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on. It is stored as Object, so its real type is known only
     * through kind, and it may be null if a constructor was given null.
     */
    public final Object target;

    @Override
    public final void run() {
        // Each case returns at once, so exactly one action runs per call. Nothing is caught here,
        // so an exception from the called method reaches whatever runs this Runnable.
        switch (kind) {
            // Cases 0 to 9, 11 to 23, 26 and 27 only forward the typed target to that type's
            // static runPostedTask.
            case 0:
                HomeRecommendFragment.runPostedTask((HomeRecommendFragment) this.target);
                return;
            case 1:
                NaughtyVideoListFragment.runPostedTask((NaughtyVideoListFragment) this.target);
                return;
            case 2:
                VideoListVerticalFragment.runPostedTask((VideoListVerticalFragment) this.target);
                return;
            case 3:
                ProgressLoadingView.runPostedTask((ProgressLoadingView) this.target);
                return;
            case 4:
                CommonAnimationProgressBar.runPostedTask((CommonAnimationProgressBar) this.target);
                return;
            case 5:
                OrderingResultBasePresenter.runPostedTask((OrderingResultBasePresenter) this.target);
                return;
            case 6:
                OrderingResultBasePresenter$CashBackAssetCallback.runPostedTask((OrderingResultBasePresenter$CashBackAssetCallback) this.target);
                return;
            case 7:
                ProfileFragment.runPostedTask((ProfileFragment) this.target);
                return;
            case 8:
                SelectSeatEffectLayer.runPostedTask((SelectSeatEffectLayer) this.target);
                return;
            case 9:
                SelectSeatFragment.runPostedTask((SelectSeatFragment) this.target);
                return;
            case 10:
                {
                    // Unlike the forwarding cases, this one checks the target itself: a null
                    // callback, or one whose page PageStateChecker rejects, is dropped without a
                    // refresh.
                    SpringBannerItem.PageRefreshCallback callback = (SpringBannerItem.PageRefreshCallback) this.target;
                    if (callback != null && PageStateChecker.isPageValid(callback.getPage())) {
                        callback.pageRefresh();
                    }
                    return;
                }
            case 11:
                CinemaTabFragment.runPostedTask((CinemaTabFragment) this.target);
                return;
            case 12:
                FilmDetailCommentTagInfoViewHolderV2.runPostedTask((FilmDetailCommentTagInfoViewHolderV2) this.target);
                return;
            case 13:
                FilmDetailTopVideoModule.runPostedTask((FilmDetailTopVideoModule) this.target);
                return;
            case 14:
                IconScoreDistributionKoubei.runPostedTask((IconScoreDistributionKoubei) this.target);
                return;
            case 15:
                ScoreDistributeKouBei.runPostedTask((ScoreDistributeKouBei) this.target);
                return;
            case 16:
                TicketDetailBaseFragment.runPostedTask((TicketDetailBaseFragment) this.target);
                return;
            case 17:
                LotteryDialogFragment.runPostedTask((LotteryDialogFragment) this.target);
                return;
            case 18:
                LuckDialogFragment.runPostedTask((LuckDialogFragment) this.target);
                return;
            case 19:
                VideoFragment.runPostedTask((VideoFragment) this.target);
                return;
            case 20:
                // The fragment goes to the static method of its refresh$1 nested type rather than
                // to VideoComboFragment itself.
                VideoComboFragment$refresh$1.runPostedTask((VideoComboFragment) this.target);
                return;
            case 21:
                VideoComboViewHolder.runPostedTask((VideoComboViewHolder) this.target);
                return;
            case 22:
                DeferredTask.runPostedTask((DeferredTask) this.target);
                return;
            case 23:
                ScanCodeActivity.runPostedTask((ScanCodeActivity) this.target);
                return;
            case 25:
                // Here target is an exception rather than a UI object; it goes to
                // BaseDialogFragment's handler on whichever thread runs this Runnable.
                BaseDialogFragment.handlePostedException((Exception) this.target);
                return;
            case 26:
                BattleVoteView.runPostedTask((BattleVoteView) this.target);
                return;
            case 27:
                CommonToastDialog.runPostedTask((CommonToastDialog) this.target);
                return;
            // No helper is involved: the indicator is asked directly to lay itself out again, so a
            // null target throws NullPointerException.
            case 28:
                ((MaterialTabLayout.SlidingTabIndicator) this.target).requestLayout();
                return;
            // Reached only with kind 29 from the SpecialScheduleMaterialTabLayout constructor,
            // which relayouts that indicator the same way case 28 does.
            default:
                ((SpecialScheduleMaterialTabLayout.SlidingTabIndicator) this.target).requestLayout();
                return;
        }
    }

    /**
     * Each overload fixes kind to the case in run that handles its parameter type. Changing a
     * number here without changing run sends the target into the wrong cast, which fails with
     * ClassCastException.
     */
    public DispatchRunnable2(HomeRecommendFragment target) {
        kind = 0;
        this.target = target;
    }

    public DispatchRunnable2(NaughtyVideoListFragment target) {
        kind = 1;
        this.target = target;
    }

    public DispatchRunnable2(VideoListVerticalFragment target) {
        kind = 2;
        this.target = target;
    }

    public DispatchRunnable2(ProgressLoadingView target) {
        kind = 3;
        this.target = target;
    }

    public DispatchRunnable2(CommonAnimationProgressBar target) {
        kind = 4;
        this.target = target;
    }

    /**
     * Declared before the OrderingResultBasePresenter overload but uses 6, matching case 6; the
     * numbers follow run's cases, not the order of the constructors.
     */
    public DispatchRunnable2(OrderingResultBasePresenter$CashBackAssetCallback target) {
        kind = 6;
        this.target = target;
    }

    public DispatchRunnable2(OrderingResultBasePresenter target) {
        kind = 5;
        this.target = target;
    }

    public DispatchRunnable2(ProfileFragment target) {
        kind = 7;
        this.target = target;
    }

    public DispatchRunnable2(SelectSeatEffectLayer target) {
        kind = 8;
        this.target = target;
    }

    public DispatchRunnable2(SelectSeatFragment target) {
        kind = 9;
        this.target = target;
    }

    public DispatchRunnable2(CinemaTabFragment target) {
        kind = 11;
        this.target = target;
    }

    /**
     * kind 10 is the only case whose branch checks for a null target before using it.
     */
    public DispatchRunnable2(SpringBannerItem.PageRefreshCallback target) {
        kind = 10;
        this.target = target;
    }

    public DispatchRunnable2(FilmDetailCommentTagInfoViewHolderV2 target) {
        kind = 12;
        this.target = target;
    }

    public DispatchRunnable2(FilmDetailTopVideoModule target) {
        kind = 13;
        this.target = target;
    }

    public DispatchRunnable2(IconScoreDistributionKoubei target) {
        kind = 14;
        this.target = target;
    }

    public DispatchRunnable2(ScoreDistributeKouBei target) {
        kind = 15;
        this.target = target;
    }

    public DispatchRunnable2(TicketDetailBaseFragment target) {
        kind = 16;
        this.target = target;
    }

    public DispatchRunnable2(LotteryDialogFragment target) {
        kind = 17;
        this.target = target;
    }

    public DispatchRunnable2(LuckDialogFragment target) {
        kind = 18;
        this.target = target;
    }

    public DispatchRunnable2(VideoFragment target) {
        kind = 19;
        this.target = target;
    }

    public DispatchRunnable2(VideoComboFragment target) {
        kind = 20;
        this.target = target;
    }

    public DispatchRunnable2(VideoComboViewHolder target) {
        kind = 21;
        this.target = target;
    }

    public DispatchRunnable2(ScanCodeActivity target) {
        kind = 23;
        this.target = target;
    }

    public DispatchRunnable2(BattleVoteView target) {
        kind = 26;
        this.target = target;
    }

    public DispatchRunnable2(CommonToastDialog target) {
        kind = 27;
        this.target = target;
    }

    /**
     * Case 28 calls requestLayout on this target directly, so it must not be null.
     */
    public DispatchRunnable2(MaterialTabLayout.SlidingTabIndicator target) {
        kind = 28;
        this.target = target;
    }

    /**
     * 29 has no case of its own and relies on default. Any new kind therefore needs an explicit
     * case, or run will cast its target to this indicator type.
     */
    public DispatchRunnable2(SpecialScheduleMaterialTabLayout.SlidingTabIndicator target) {
        kind = 29;
        this.target = target;
    }

    /**
     * Unlike the other overloads, this one takes a value to report rather than a component; kind
     * 25 routes it to BaseDialogFragment.handlePostedException.
     */
    public DispatchRunnable2(Exception target) {
        kind = 25;
        this.target = target;
    }

    /**
     * Declared last but numbered 22, so it lines up with case 22 in run, between the video and
     * scan cases.
     */
    public DispatchRunnable2(DeferredTask target) {
        kind = 22;
        this.target = target;
    }
}
