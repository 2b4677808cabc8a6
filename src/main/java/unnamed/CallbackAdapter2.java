/*
 * Lets one of thirty screen, presenter, item and view objects serve as many kinds of listener:
 * request start actions, Lottie draw failures, tab clicks, rating changes, flow layout folding,
 * negative feedback popups, feed feedback buttons, switches, vote buttons, image results, login
 * results, city picks and RxJava consumers. Each constructor stores its argument in target and
 * sets a type number from 0 to 29. Callbacks shared by several targets switch on type to choose
 * the cast and the handler. The others cast target straight to the one class they serve. Beyond
 * these two final fields the adapter holds no state.
 */
package unnamed;

import android.util.TypedValue;
import android.view.View;

import com.alibaba.pictures.bricks.view.SafeLottieAnimationView;
import com.alibaba.pictures.dolores.business.StartAction;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.taobao.movie.android.app.oscar.ui.community.item.CommunityFilmHallTabItem;
import com.taobao.movie.android.app.oscar.ui.community.view.CommunityTabView;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmReviewActivity;
import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmListModeFragment;
import com.taobao.movie.android.app.oscar.ui.homepage.behavior.MyHeaderBehavior;
import com.taobao.movie.android.app.oscar.ui.homepage.fragment.HomePageListFragment.LoginHandler.LoginTouchListener;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.FeedBackManager;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.FeedBackManager$negativeFeedBackPop$2;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.ball.HomeBallItemViewHolder;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityBattleItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.FeedBigImageBusinessMediaItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.FeedImmerseVideoBusinessMediaItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.FeedThreeImageBusinessMediaItem;
import com.taobao.movie.android.app.oscar.ui.widget.MovieRatingBar;
import com.taobao.movie.android.app.presenter.cinema.CinemaListPresenter;
import com.taobao.movie.android.app.presenter.community.CommunityLongVideoFeedTabVO;
import com.taobao.movie.android.app.presenter.video.FilmRankListPresenter;
import com.taobao.movie.android.app.product.ui.fragment.ProfileFragment;
import com.taobao.movie.android.app.search.v2.component.cinema.CinemaView;
import com.taobao.movie.android.app.seat.ui.weight.ExFlowLayout;
import com.taobao.movie.android.app.settings.privacy.PermissionSettingsFragment;
import com.taobao.movie.android.app.settings.privacy.PrivacySettingsFragment;
import com.taobao.movie.android.app.settings.privacy.PrivacySettingsPresenter;
import com.taobao.movie.android.app.settings.ui.settings.SettingNotifyChannelItem;
import com.taobao.movie.android.app.ui.cinema.fragment.CinemaListWithFilmFragment;
import com.taobao.movie.android.app.ui.fadeback.NegativeFeedBackPop;
import com.taobao.movie.android.common.item.feed.widget.FeedItemBottomMediaInfoView;
import com.taobao.movie.android.commonui.SwitchButton;
import com.taobao.movie.android.commonui.battle.BattleVoteView;
import com.taobao.movie.android.commonui.skin.core.SkinImageloader;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.feedback.model.FeedbackOverallModel;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.utils.cityfilter.CityItemClickListener;

import io.reactivex.functions.Consumer;

import java.util.Map;

public final class CallbackAdapter2 implements SafeLottieAnimationView.OnLottieDrawFailListener,
        StartAction, CommunityTabView.OnTabClick,
        MovieRatingBar.RatingChangeListener,
        ExFlowLayout.FoldLineCallback,
        NegativeFeedBackPop.IOnBtnClickListener,
        FeedItemBottomMediaInfoView.OnViewBlockClickListener,
        SwitchButton.OnCheckedChangeListener,
        BattleVoteView.OnVoteClickListener,
        SkinImageloader.LoadImageCallback,
        LoginExtService.OnLoginResultInterface,
        CityItemClickListener,
        Consumer {

    /**
     * Chooses the branch in onRequestStart, onFeedBackClick, onCheckedChanged and OnResultStatus.
     * Each constructor sets a different value, so type also tells which class target really is.
     */
    public final int type;
    /**
     * The wrapped object. Every cast below trusts that its class matches the one implied by type,
     * so building the adapter for one target and then firing a callback meant for another fails at
     * the cast.
     */
    public final Object target;

    /**
     * Type 20: on request start the request goes to FilmRankDetailCategoryPresenter.showLoading.
     */
    public CallbackAdapter2(FilmRankDetailCategoryPresenter target) {
        type = 20;
        this.target = target;
    }

    public CallbackAdapter2(BillboardPresenter target) {
        type = 19;
        this.target = target;
    }

    /**
     * Type 18: on request start this callback's onStart runs, and the request is not passed.
     */
    public CallbackAdapter2(TicketDetailPresenter.OrderDeleteCallback target) {
        type = 18;
        this.target = target;
    }

    public CallbackAdapter2(CommunityFilmHallTabItem target) {
        type = 0;
        this.target = target;
    }

    public CallbackAdapter2(FilmReviewActivity target) {
        type = 2;
        this.target = target;
    }

    public CallbackAdapter2(FilmListModeFragment target) {
        type = 3;
        this.target = target;
    }

    public CallbackAdapter2(MyHeaderBehavior target) {
        type = 4;
        this.target = target;
    }

    /**
     * Type 5 is the only value that OnResultStatus routes to LoginTouchListener.onLoginDismissed.
     */
    public CallbackAdapter2(LoginTouchListener target) {
        type = 5;
        this.target = target;
    }

    public CallbackAdapter2(FeedBackManager target) {
        type = 6;
        this.target = target;
    }

    public CallbackAdapter2(HomeBallItemViewHolder target) {
        type = 7;
        this.target = target;
    }

    public CallbackAdapter2(CommunityBattleItem.ViewHolder target) {
        type = 8;
        this.target = target;
    }

    public CallbackAdapter2(FeedBigImageBusinessMediaItem target) {
        type = 9;
        this.target = target;
    }

    public CallbackAdapter2(FeedImmerseVideoBusinessMediaItem target) {
        type = 10;
        this.target = target;
    }

    public CallbackAdapter2(FeedThreeImageBusinessMediaItem target) {
        type = 11;
        this.target = target;
    }

    /**
     * Type 12: on request start only the loader's onPreExecute is called.
     */
    public CallbackAdapter2(CinemaListPresenter.CinemaListPageLoader target) {
        type = 12;
        this.target = target;
    }

    public CallbackAdapter2(FilmRankListPresenter target) {
        type = 21;
        this.target = target;
    }

    public CallbackAdapter2(ProfileFragment target) {
        type = 23;
        this.target = target;
    }

    public CallbackAdapter2(CinemaView target) {
        type = 24;
        this.target = target;
    }

    public CallbackAdapter2(PrivacySettingsFragment target) {
        type = 27;
        this.target = target;
    }

    /**
     * Type 26 has no case of its own in onRequestStart and is served by that switch's default
     * branch.
     */
    public CallbackAdapter2(PrivacySettingsPresenter target) {
        type = 26;
        this.target = target;
    }

    public CallbackAdapter2(SettingNotifyChannelItem target) {
        type = 28;
        this.target = target;
    }

    public CallbackAdapter2(CinemaListWithFilmFragment target) {
        type = 29;
        this.target = target;
    }

    /**
     * Type 25: the wrapped SwitchButton, rather than the switch passed to onCheckedChanged, is the
     * first argument to PermissionSettingsFragment.onSystemSwitchChanged.
     */
    public CallbackAdapter2(SwitchButton target) {
        type = 25;
        this.target = target;
    }

    public CallbackAdapter2(RequestLoadingPresenter target) {
        type = 17;
        this.target = target;
    }

    public CallbackAdapter2(FilmCalendarPresenter target) {
        type = 13;
        this.target = target;
    }

    public CallbackAdapter2(CommunityFilmHallPresenter target) {
        type = 1;
        this.target = target;
    }

    public CallbackAdapter2(PageLoadingPresenter target) {
        type = 22;
        this.target = target;
    }

    public CallbackAdapter2(DiscussAreaPresenter target) {
        type = 14;
        this.target = target;
    }

    public CallbackAdapter2(MineDiscussionListPresenter target) {
        type = 16;
        this.target = target;
    }

    public CallbackAdapter2(DiscussTopicPresenter target) {
        type = 15;
        this.target = target;
    }

    /**
     * Hands the start of a request to the target's handler. Types 1 and 12 to 22 have their own
     * cases, and most of them pass the request along as well.
     */
    @Override
    public void onRequestStart(DoloresRequest doloresRequest) {
        switch (type) {
            case 1: {
                CommunityFilmHallPresenter.onRequestStart((CommunityFilmHallPresenter)target, doloresRequest);
                break;
            }
            case 12: {
                AsyncLoader loader = (CinemaListPresenter.CinemaListPageLoader)target;
                int firstPage = CinemaListPresenter.CinemaListPageLoader.FIRST_PAGE;
                loader.onPreExecute();
                break;
            }
            case 13: {
                FilmCalendarPresenter.onRequestStart((FilmCalendarPresenter)target, doloresRequest);
                break;
            }
            case 14: {
                DiscussAreaPresenter.handleLoadingStart((DiscussAreaPresenter)target, doloresRequest);
                break;
            }
            case 15: {
                DiscussTopicPresenter.hideLoading((DiscussTopicPresenter)target, doloresRequest);
                break;
            }
            case 16: {
                MineDiscussionListPresenter.onRequestStart((MineDiscussionListPresenter)target, doloresRequest);
                break;
            }
            case 17: {
                RequestLoadingPresenter.onRequestStart((RequestLoadingPresenter)target, doloresRequest);
                break;
            }
            case 18: {
                ((TicketDetailPresenter.OrderDeleteCallback)target).onStart();
                break;
            }
            case 19: {
                BillboardPresenter.handleStart((BillboardPresenter)target, doloresRequest);
                break;
            }
            case 20: {
                FilmRankDetailCategoryPresenter.showLoading((FilmRankDetailCategoryPresenter)target, doloresRequest);
                break;
            }
            case 21: {
                FilmRankListPresenter.showLoadingOnStart((FilmRankListPresenter)target, doloresRequest);
                break;
            }
            case 22: {
                PageLoadingPresenter.onRequestStart((PageLoadingPresenter)target, doloresRequest);
                break;
            }
            // Type 26 arrives here, so restoreLocalStatus receives the PrivacySettingsPresenter
            // together with the request.
            default: {
                PrivacySettingsPresenter.restoreLocalStatus((PrivacySettingsPresenter)target, doloresRequest);
            }
        }
    }

    /**
     * Passes the failure and the int n to HomeBallItemViewHolder.showSmallPic. The cast assumes
     * the type 7 constructor was used.
     */
    @Override
    public void onDrawLottieFail(Throwable throwable, int n) {
        HomeBallItemViewHolder.showSmallPic((HomeBallItemViewHolder)target, throwable, n);
    }

    /**
     * The clicked tab model goes to updateTab on the type 0 CommunityFilmHallTabItem.
     */
    @Override
    public void onTabClick(CommunityLongVideoFeedTabVO communityLongVideoFeedTabVO) {
        CommunityFilmHallTabItem.updateTab((CommunityFilmHallTabItem)target, communityLongVideoFeedTabVO);
    }

    /**
     * The float rating and boolean flag go unchanged to the type 2 FilmReviewActivity.
     */
    @Override
    public void onRatingChange(float f, boolean bl) {
        FilmReviewActivity.handleRatingChange((FilmReviewActivity)target, f, bl);
    }

    /**
     * The fold flag goes to CinemaView.setCollapsedIconVisible on the type 24 view.
     */
    @Override
    public void onLayoutFold(boolean bl) {
        CinemaView.setCollapsedIconVisible((CinemaView)target, bl);
    }

    /**
     * The boolean and the feedback model go with the type 6 FeedBackManager to
     * handleNegativeFeedBack.
     */
    @Override
    public void onClick(boolean bl, FeedbackOverallModel feedbackOverallModel) {
        FeedBackManager$negativeFeedBackPop$2.handleNegativeFeedBack((FeedBackManager)target, bl, feedbackOverallModel);
    }

    /**
     * Type 9 picks the big image item and type 10 the immersive video item. Type 11 falls to the
     * default and reaches the three image item.
     */
    @Override
    public void onFeedBackClick(View view) {
        switch (type) {
            case 9: {
                ((FeedBigImageBusinessMediaItem)target).onFeedBackClick(view);
                break;
            }
            case 10: {
                ((FeedImmerseVideoBusinessMediaItem)target).onFeedBackClick(view);
                break;
            }
            default: {
                ((FeedThreeImageBusinessMediaItem)target).onFeedBackClick(view);
            }
        }
    }

    /**
     * Each emitted item is cast to OnNestedScrollStateListener and passed with the type 4
     * MyHeaderBehavior to notifyScrollState. An item of any other class throws ClassCastException.
     */
    @Override
    public void accept(Object object) {
        MyHeaderBehavior.notifyScrollState((MyHeaderBehavior)target, (MyHeaderBehavior.OnNestedScrollStateListener)object);
    }

    /**
     * After a vote, shows the reason button and hides the avatar row and the vote count. Hidden
     * views are set to 8, View.GONE, so they give up their space.
     */
    @Override
    public void onVoteClick() {
        CommunityBattleItem.ViewHolder viewHolder = (CommunityBattleItem.ViewHolder)target;
        viewHolder.talkYouReasonBtn.setVisibility(0);
        viewHolder.headIconLayout.setVisibility(8);
        viewHolder.voteCountTxt.setVisibility(8);
        // Unit 1 of applyDimension is dip, so 10 dp becomes pixels by screen density. At density
        // 3.0 the top padding is 30 px, and the int cast drops any fraction.
        viewHolder.discussCountTxt.setPadding(0, (int)TypedValue.applyDimension(1, 10.0f, DisplayUtil.getDisplayMetrics()), 0, 0);
        viewHolder.arrowTxt.setPadding(0, (int)TypedValue.applyDimension(1, 10.0f, DisplayUtil.getDisplayMetrics()), 0, 0);
    }

    /**
     * The default branch is written first but still only takes types other than 25 and 27, such as
     * 28 from the SettingNotifyChannelItem constructor.
     */
    @Override
    public void onCheckedChanged(SwitchButton switchButton, boolean bl) {
        switch (type) {
            default: {
                SettingNotifyChannelItem.onSwitchChanged((SettingNotifyChannelItem)target, switchButton, bl);
                break;
            }
            case 25: {
                PermissionSettingsFragment.onSystemSwitchChanged((SwitchButton)target, switchButton, bl);
                break;
            }
            case 27: {
                PrivacySettingsFragment.onSmsSwitchChanged((PrivacySettingsFragment)target, switchButton, bl);
            }
        }
    }

    /**
     * The map result goes to handleSnowFlowerImages on the type 3 FilmListModeFragment.
     */
    @Override
    public void onResult(Map map) {
        FilmListModeFragment.handleSnowFlowerImages((FilmListModeFragment)target, map);
    }

    /**
     * Type 5 goes to LoginTouchListener. Every other type, including 23 from the ProfileFragment
     * constructor, calls openMessageCenter with the status code.
     */
    @Override
    public void OnResultStatus(int n) {
        switch (type) {
            default: {
                ProfileFragment.NotificationClickListener.openMessageCenter((ProfileFragment)target, n);
                break;
            }
            case 5: {
                LoginTouchListener.onLoginDismissed((LoginTouchListener)target, n);
            }
        }
    }

    /**
     * The picked region goes to onRegionSelected on the type 29 CinemaListWithFilmFragment.
     */
    @Override
    public void onCityItemClick(RegionMo regionMo) {
        CinemaListWithFilmFragment.onRegionSelected((CinemaListWithFilmFragment)target, regionMo);
    }
}
