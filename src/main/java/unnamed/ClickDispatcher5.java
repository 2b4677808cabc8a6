/*
 * Routes a view click to one of thirty handlers, chosen by an int code fixed at construction. Each
 * constructor takes one target type and stores it with its own code, and onClick switches on that
 * code and casts the stored target back to that type before acting on it. Adding a target means a
 * new constructor with an unused code plus a matching case; code 29 has no case label and is
 * handled by the default branch.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.widget.CommonLoginView;
import com.taobao.movie.android.app.oscar.ui.community.FilmFestivalIndexActivity;
import com.taobao.movie.android.app.oscar.ui.community.item.CommunityFilmHallRecommendItem;
import com.taobao.movie.android.app.oscar.ui.community.item.DiscussAreaTextItem;
import com.taobao.movie.android.app.oscar.ui.community.item.HomepageShowContainerBaseItem;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmDetailPictureActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmReviewActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.WantedListActivity;
import com.taobao.movie.android.app.oscar.ui.film.adapter.item.SoonShowBillboardItem;
import com.taobao.movie.android.app.oscar.ui.film.adapter.item.WatchedListItem;
import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmCommentTabFragment;
import com.taobao.movie.android.app.oscar.ui.homepage.activity.MyFavorActivity;
import com.taobao.movie.android.app.oscar.ui.homepage.fragment.HomePageListFragment;
import com.taobao.movie.android.app.oscar.ui.homepage.item.HomeFeedRecommendDividerItem;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.newcomer.HomeNewcomerViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.video.HomeBannerVideoView;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.benefit.HomeBenefitDrawViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.benefit.MemberBenefitViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.filmlist.FilmListViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.review.ReviewViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.video.FeedVideoViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.movie.MovieActionCardViewHolder;
import com.taobao.movie.android.app.oscar.ui.smartvideo.Top100RankListActivity;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityDiscussItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityFilmHallVideoItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityMarketingAndActivityItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityQuestionItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.sortlist.VideoListBottomDialog;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.utils.SpecialDuringUtil;

import de.greenrobot.event.EventBus;

/**
 * Dispatches a click to the target chosen by kind.
 */
public final class ClickDispatcher5 implements View.OnClickListener {
    /**
     * Set only by the constructors, each to a different code from 0 to 29, so the value always
     * names the type that target was stored as.
     */
    public final int kind;
    /**
     * Kept as Object and cast back in onClick to the type that kind selects; both fields are final
     * and set together, so the cast matches the constructor that was used.
     */
    public final Object target;
    @Override
    public final void onClick(View view) {
        // Most cases hand the cast target and the clicked view to a static handler; cases 3, 4, 24
        // and 27 instead act on the target themselves and never use the view.
        switch(kind) {
            case 0:
                // The target is passed as a Context to a handler on CommonLoginView, not on the
                // target's own class.
                CommonLoginView.handleLoginClick((Context) target, view);
                break;
            case 1:
                FilmFestivalIndexActivity.onBackClick((FilmFestivalIndexActivity) target, view);
                break;
            case 2:
                CommunityFilmHallRecommendItem.onBannerClick((CommunityFilmHallRecommendItem) target, view);
                break;
            case 3:
                ((DiscussAreaTextItem) target).onEvent(100001);
                EventBus.getDefault().post(new HotCommentEvent());
                PreferenceHelper.putBoolean("discussHotCommentClick", true);
                return;
            case 4 :
                ((PublishTipsPopupWindow) target).dismiss();
                break;
            case 5:
                FilmDetailPictureActivity.onEmptyStateRetry((FilmDetailPictureActivity) target, view);
                break;
            case 6:
                FilmReviewActivity.handleCloseClick((FilmReviewActivity) target, view);
                break;
            case 7:
                WantedListActivity.onBackClick((WantedListActivity) target, view);
                break;
            case 8:
                SoonShowBillboardItem.onSeeAllClick((SoonShowBillboardItem) target, view);
                break;
            case 9:
                WatchedListItem.playFilm((WatchedListItem) target, view);
                break;
            case 10:
                FilmCommentTabFragment.onToTopClick((FilmCommentTabFragment) target, view);
                break;
            case 11:
                MyFavorActivity.onBackClick((MyFavorActivity) target, view);
                break;
            case 12:
                // The target is the nested DownloadCallback of HomePageListFragment, not the
                // fragment itself.
                HomePageListFragment.DownloadCallback.openActionUrl((HomePageListFragment.DownloadCallback) target, view);
                break;
            case 13:
                HomeFeedRecommendDividerItem.onEntranceClicked((HomeFeedRecommendDividerItem) target, view);
                break;
            case 14:
                HomeNewcomerViewHolder.onButtonClick((HomeNewcomerViewHolder) target, view);
                break;
            case 15:
                HomeBannerVideoView.onCloseLayoutClick((HomeBannerVideoView) target, view);
                break;
            case 16:
                HomeBenefitDrawViewHolder.onCardClick((HomeBenefitDrawViewHolder) target, view);
                break;
            case 17:
                MemberBenefitViewHolder.onGreetingClick((MemberBenefitViewHolder) target, view);
                break;
            case 18:
                FilmListViewHolder.posterOverlayClick((FilmListViewHolder) target, view);
                break;
            case 19:
                ReviewViewHolder.onFavorClick((ReviewViewHolder) target, view);
                break;
            case 20:
                FeedVideoViewHolder.onPlayClick((FeedVideoViewHolder) target, view);
                break;
            case 21:
                MovieActionCardViewHolder.onItemClick2((MovieActionCardViewHolder) target, view);
                break;
            case 22:
                // MuteButtonLayer gets code 22 from a constructor declared near the end of the
                // list.
                MuteButtonLayer.onMuteClick((MuteButtonLayer) target, view);
                break;
            case 23:
                Top100RankListActivity.onTitleBarBackClick((Top100RankListActivity) target, view);
                break;
            case 24:
                // Checks run in order: during a special event a toast with the during_special text
                // is shown; otherwise, if the item has data whose isDiscussNormal is false, a
                // status-error toast; only when both pass does event code 6 go to the item. Null
                // data skips the second check, so the event is still fired.
                CommunityDiscussItem commDiscussItem = (CommunityDiscussItem) target;
                if (SpecialDuringUtil.isDuringInSpecialEvent()) {
                    ToastHelper2.showToast(0,
                            ResourceUtils.getString4(R.string.during_special), false);
                } else if (commDiscussItem.getData() != null && !commDiscussItem.getData().isDiscussNormal()) {
                    ToastHelper2.showToast(0,
                            ResourceUtils.getString4(R.string.common_share_status_error), false);
                } else {
                    // Event code 6 is the same one case 27 sends to its item.
                    commDiscussItem.onEvent(6);
                }
                break;
            case 25:
                CommunityFilmHallVideoItem.onVideoItemClick((CommunityFilmHallVideoItem) target, view);
                break;
            case 26:
                CommunityMarketingAndActivityItem.ViewHolder.onFilmFestivalTabClick((CommunityMarketingAndActivityItem.ViewHolder) target, view);
                break;
            case 27:
                // Repeats the checks of case 24 for a CommunityQuestionItem; the two cases hold
                // separate copies, so a change to one rule does not reach the other.
                CommunityQuestionItem commQueItem = (CommunityQuestionItem) target;
                if (SpecialDuringUtil.isDuringInSpecialEvent()) {
                    ToastHelper2.showToast(0,
                            ResourceUtils.getString4(R.string.during_special), false);
                } else if (commQueItem.getData() != null && !commQueItem.getData().isDiscussNormal()) {
                    ToastHelper2.showToast(0,
                            ResourceUtils.getString4(R.string.common_share_status_error), false);
                } else {
                    commQueItem.onEvent(6);
                }
                break;
            case 28:
                // The stored HomepageShowContainerBaseItem.ViewHolder goes to a handler on
                // HomepageArtShowTabItem rather than on its own class.
                HomepageArtShowTabItem.openFilmHallDetail((HomepageShowContainerBaseItem.ViewHolder) target, view);
                break;
            default:
                // Only code 29, set by the VideoListBottomDialog constructor, lands here, since
                // every other code the constructors set has its own case.
                VideoListBottomDialog.onCloseClick((VideoListBottomDialog) target, view);
                break;
        }
    }

    /**
     * Codes do not follow declaration order: this list sets 28 before 5 and ends with 29, 22 and
     * 4, so only the value has to match its case in onClick.
     */
    public ClickDispatcher5(Context target) {this.kind = 0;  this.target = target;}
    public ClickDispatcher5(FilmFestivalIndexActivity target) {this.kind = 1;  this.target = target;}
    public ClickDispatcher5(CommunityFilmHallRecommendItem target) {this.kind = 2;  this.target = target;}
    public ClickDispatcher5(DiscussAreaTextItem target) {this.kind = 3;  this.target = target;}
    /**
     * Code 28, placed among the low codes; its case passes this holder to HomepageArtShowTabItem.
     */
    public ClickDispatcher5(HomepageShowContainerBaseItem.ViewHolder target) { this.kind = 28; this.target = target; }
    public ClickDispatcher5(FilmDetailPictureActivity target) { this.kind = 5; this.target = target; }
    public ClickDispatcher5(FilmReviewActivity target) { this.kind = 6; this.target = target; }
    public ClickDispatcher5(WantedListActivity target) { this.kind = 7; this.target = target; }
    public ClickDispatcher5(SoonShowBillboardItem target) { this.kind = 8; this.target = target; }
    public ClickDispatcher5(WatchedListItem target) { this.kind = 9; this.target = target; }
    public ClickDispatcher5(FilmCommentTabFragment target) { this.kind = 10; this.target = target; }
    public ClickDispatcher5(MyFavorActivity target) { this.kind = 11; this.target = target; }
    public ClickDispatcher5(HomePageListFragment.DownloadCallback target) { this.kind = 12; this.target = target; }
    public ClickDispatcher5(HomeFeedRecommendDividerItem target) { this.kind = 13; this.target = target; }
    public ClickDispatcher5(HomeNewcomerViewHolder target) { this.kind = 14; this.target = target; }
    public ClickDispatcher5(HomeBannerVideoView target) { this.kind = 15; this.target = target; }
    public ClickDispatcher5(HomeBenefitDrawViewHolder target) { this.kind = 16; this.target = target; }
    public ClickDispatcher5(MemberBenefitViewHolder target) { this.kind = 17; this.target = target; }
    public ClickDispatcher5(FilmListViewHolder target) { this.kind = 18; this.target = target; }
    public ClickDispatcher5(ReviewViewHolder target) { this.kind = 19; this.target = target; }
    public ClickDispatcher5(FeedVideoViewHolder target) { this.kind = 20; this.target = target; }
    public ClickDispatcher5(MovieActionCardViewHolder target) { this.kind = 21; this.target = target; }
    /**
     * Code 22 is skipped here; MuteButtonLayer takes it from the constructor near the end.
     */
    public ClickDispatcher5(Top100RankListActivity target) { this.kind = 23; this.target = target; }
    public ClickDispatcher5(CommunityDiscussItem target) { this.kind = 24; this.target = target; }
    public ClickDispatcher5(CommunityFilmHallVideoItem target) { this.kind = 25; this.target = target; }
    public ClickDispatcher5(CommunityMarketingAndActivityItem.ViewHolder target) { this.kind = 26; this.target = target; }
    public ClickDispatcher5(CommunityQuestionItem target) { this.kind = 27; this.target = target; }
    /**
     * Code 29 has no case label, so this target is reached through the default branch of onClick.
     */
    public ClickDispatcher5(VideoListBottomDialog target) { this.kind = 29; this.target = target; }
    public ClickDispatcher5(MuteButtonLayer target) { this.kind = 22; this.target = target; }
    /**
     * Code 4 is set last in the list but handled in its numeric place, where the popup is only
     * dismissed.
     */
    public ClickDispatcher5(PublishTipsPopupWindow target) { this.kind = 4; this.target = target; }
}
