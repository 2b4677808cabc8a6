/*
 * Contract for the film detail page view. The page is built from blocks, and each add or update
 * call renders one section from ShowMo or a related model. Clicks are handled by jumpTo methods
 * that open other pages. Actions on discussions, comments and articles, such as delete, report,
 * share and like, are run here as well. The like methods return a boolean to their caller.
 */
package com.taobao.movie.android.app.vinterface.filmdetail;

import com.taobao.movie.android.app.model.comment.CommentReportMo;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.ChatRoomMo;
import com.taobao.movie.android.integration.oscar.model.DiscussReportMo;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;
import com.taobao.movie.android.integration.oscar.model.DiscussionResult;
import com.taobao.movie.android.integration.oscar.model.FilmDetailArticle;
import com.taobao.movie.android.integration.oscar.model.FilmDetailBoxOfficeMo;
import com.taobao.movie.android.integration.oscar.model.FilmDetailMovieDateMo;
import com.taobao.movie.android.integration.oscar.model.MovieDateMo;
import com.taobao.movie.android.integration.oscar.model.OpenTimeMo;
import com.taobao.movie.android.integration.oscar.model.OutsideVideo;
import com.taobao.movie.android.integration.oscar.model.ShowCreatorDetailMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowProfileMo;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.integration.oscar.model.ShowTip;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.model.TabShowComment;
import com.taobao.movie.android.model.comment.ShowComment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 电影详情页面 view
 *
 */
public interface IFilmDetailView extends ILceeView {


    /**
     * 跳转到影院
     *
     * @param aliCinemaId
     */
    public void jumpToCinema(String aliCinemaId);

    /**
     * 跳转到优酷
     *
     * @param item
     */
    public void jumpToYouku(OutsideVideo item);

    /**
     * The header comes from the whole ShowMo; most block methods take the full film and pick their
     * own fields.
     */
    public void addHeaderBlock(ShowMo mov);

    /**
     * Top banners come as a list, apart from the normal banners passed to addNormalBannerBlock.
     */
    public void addTopBannerBlock(List<BannerMo> banner);

    public void addCreatorBlock(ShowMo mov);

    public void addFilmInfoBlock(ShowMo showMo);

    /**
     * Chat rooms arrive in a HashMap keyed by string.
     */
    public void addCharRoomBlock(HashMap<String, ChatRoomMo> map);

    public void addFilmArtisteBlock(ShowMo showMo);

    public void addProfileBlock(ShowMo showMo);

    public void addArticleAndTopicBlock(FilmDetailArticle detailArticle);

    /**
     * The title bar is updated from the film data instead of being added as a block.
     */
    public void updateTitlebar(ShowMo showMo);

    public void addNormalBannerBlock(List<BannerMo> banners);

    public void addProCommentBlock(ShowMo showMo);

    public void addRecommendDateListBlock(FilmDetailMovieDateMo filmDetailMovieDateMo);

    /**
     * The comment block needs the tab comment model as well as the film.
     */
    public void addCommentBlock(ShowMo showMo, TabShowComment tabComment);

    public void addFilmVideoAndPhotoBlock(ShowMo showMo);

    public void updateCouponBlock(ShowMo showMo);

    /**
     * Adds a block that takes no data.
     */
    public void addBlankBlock();

    public void jumpToBoxOfficeDetail(FilmDetailBoxOfficeMo filmDetailBoxOfficeMo);

    /**
     * The want status change carries a comment id along with the film.
     */
    public void updateWantStatus(ShowMo showMo, int commentId);

    public void jumpToWantCommentDetail(ShowMo showMo);

    public void shareMyComment(ShowComment showComment);

    public void myCommentWriteButtonClick(ShowMo showMo);

    public void myCommentWantButtonClick(int commentId);

    public void jumpToDeepArticleList();

    /**
     * Takes only the film id, not the whole ShowMo.
     */
    public void jumpToFilmDiscussZone(String showId);

    public void jumpToDiscussDetail(DiscussionMo item, boolean hasDone);

    public void jumpToDiscussPictrePreview(DiscussionMo item, int index);

    public void jumpToUserDetail(DiscussionMo item);

    public void jumpToTopicDetail(ArticleResult item, String s);

    /**
     * The activity id is passed as a long, apart from the film id.
     */
    public void jumpToDiscussPost(String showId, long activityId);

    public void scrollToDiscussZone();
    
    public void onEasterEggShow();
    
    public void onEasterEggClicked();

    /**
     * 出现无排片tips结果
     *
     * @param result
     */
    public void showWantedTip(boolean result , ShowResultIndexMo resultIndexMo, String errorMsg);

    /**
     * 跳转到文章列表页面
     */
    public void jumpToArticleList();

    /**
     * 跳转到话题列表页面
     */
    public void jumpToTopicList();

    /**
     * 跳转到文章评论
     *
     * @param item
     */
    public void jumpToArticleComment(ArticleResult item);

    /**
     * 跳转到文章详情
     *
     * @param item        文章
     * @param refreshType 刷新触发位置
     */
    public void jumpToArticleDetail(ArticleResult item, String refreshType);

    /**
     * Adds the discussion zone from a DiscussionResult, together with an isScroller flag.
     */
    void addDiscussZoneBlock(DiscussionResult result, boolean isScroller);

    /**
     * 跳转到话题列表
     */
    void jumpToTopicList(DiscussionMo item);

    /**
     * 删除影评
     * @param discussionMo 影评
     */
    void doDelete(DiscussionMo discussionMo);

    /**
     * 评论点赞
     * @param discussionMo 影评
     * @param type 点赞类型
     */
    boolean doDiscussFavor(DiscussionMo discussionMo, int type);

    /**
     * 举报影评
     * @param discussionMo 影评
     */
    void doReport(DiscussionMo discussionMo, DiscussReportMo reportMo);

    /**
     * 分享影评
     */
    void doDiscussShare(DiscussionMo discussionMo);

    /**
     * Redraws a single discussion, with the same signature as IBaseDiscussView.updateDiscussBlock.
     */
    void updateDiscussBlock(DiscussionMo discussionMo);

    /**
     * 显示进度条
     * @param message
     */
    void showProgressDialog(String message);

    /**
     * 隐藏进度条
     */
    void dismissProgressDialog();

    void photoScroll();

    void videoScroll();

    /**
     * The artiste section comes in two forms, a picture block and a text block, each built from
     * the film.
     */
    void addFilmArtistePictureBlock(ShowMo showMo);

    void addFilmArtisteTextBlock(ShowMo showMo);

    void updateBuyButtonStatus(ShowMo showMo);

    /**
     * Takes no argument, unlike the other block updates.
     */
    void updateArticleBlock();

    /**
     * Opens a movie date by its string id; jumpToGroupMovieDetail takes the full MovieDateMo.
     */
    void jumpToMovieDateDetail(String id);

    void jumpToGroupMovieDetail(MovieDateMo movieDateMo);

    /**
     * Creator comments open either as a detail page or through jumpToCreatorCommentBanner, both
     * from the same model.
     */
    void jumpToCreatorCommentDetail(ShowCreatorDetailMo showCreatorDetailMo);

    void jumpToCreatorCommentBanner(ShowCreatorDetailMo showCreatorDetailMo);

    void showTipItemClick(ShowTip showTip);

    void jumpToPinterest(ShowMo showMo, int cur);

    /**
     * type is a boxed Integer, so it can be null; commentNum is a plain int.
     */
    void jumpToKeyWordCommentList(String keyWord, Integer type, int commentNum);

    /**
     * The banner is passed together with its position.
     */
    void jumpToBannerDetail(BannerMo bannerMo, int position);

    void jumpToOpenDayList(ArrayList<OpenTimeMo> list);

    void scrollToCommentBlock();

    void jumpToPictureActivity(ShowMo showMo);

    void jumpToArtisteDetail(ArtisteMo artisteMo);

    void jumpToCommentDetail(ShowComment showComment);

    void jumpToCommentReply(ShowComment showComment);

    void jumpToArtisteList(ShowMo showMo);
    /**
     * 到剧照列表的电影基本信息页
     * @param showMo
     */
    void jumpToPictureActivityWithId(ShowMo showMo, int currentItemId);

    /**
     * The professional comment list takes the film, while jumpToProCommentNum and
     * jumpToProCommentDetail take only its id.
     */
    void jumpToProCommentList(ShowMo showMo);

    /**
     * The profile item is opened together with a type string.
     */
    void jumpToProfileItemDetail(ShowProfileMo showProfile, String type);

    void userCommentReport(CommentReportMo item);

    void userCommentShare(ShowComment item);

    /**
     * 提交书写评论的按钮点击后的后续操作
     */
    void writeCommentButtonClick();

    /**
     * 评论点赞点击
     * @param showComment
     * @return
     */
    public boolean favoriteButtonClick(ShowComment showComment);

    /**
     * 文章点赞点击
     */
    boolean articleFavoriteClick(ArticleResult item);

    /**
     * 跳转到我想看的电影列表页
     */
    void jumpToMyWantSeeFilmListPage();

    void jumpToProCommentNum(String showId);

    /**
     * These list jumps take no argument.
     */
    void jumpToPrescheduleCommentList();

    void jumpToFriendCommentList();

    void jumpToWantCommentShare(ShowMo showMo);

    void jumpToFilmCommentList();

    void jumpToWantCommentEdit(ShowMo showMo);

    /**
     * Updates the comment block from a single ShowComment.
     */
    void updateCommentBlock(ShowComment showComment);

    void jumpToMyCommentDetail(ShowMo showMo);

    void jumpToPublicPraiseAnalyze(ShowMo showMo);

    void jumpToProCommentDetail(String showId);

    /**
     * isFormAdapter and commentType are passed along with the film to the comment writing page.
     */
    void jumpToWriteComment(ShowMo showMo, boolean isFormAdapter, int commentType);

    /**
     * 跳转到视频播放
     */
    void jumpToVideoPlay(ShowMo showMo, SmartVideoMo item);

    /**
     * Opens the movie date square from a URL string.
     */
    void jumpToMovieDateSqure(String url);
}
