/*
 * Declares the social-feature requests as abstract methods: following users, fan and follow pages,
 * remarks, the watched-show diary, friend and user comments, and followed or recommended media
 * lists. Every method takes an int requestType code from the constants here and returns void, so
 * its result comes back through the typed MtopResultListener argument. Each method declares
 * IllegalArgumentException. The class extends DefaultClearStoreProvider and adds no state of its
 * own, so implementations supply all request logic.
 */
package com.taobao.movie.android.integration.friend.service;

import com.taobao.movie.android.app.oscar.biz.mtop.RecommendMediaListResponse;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.integration.friend.model.FocusedUserModel;
import com.taobao.movie.android.integration.friend.model.FriendCommentInfo;
import com.taobao.movie.android.integration.friend.model.MediarPageModel;
import com.taobao.movie.android.integration.friend.model.SnsUserPageModel;
import com.taobao.movie.android.integration.oscar.model.ShowCommentList;
import com.taobao.movie.android.integration.oscar.model.WatchedShowMo;

import java.util.Map;

import unnamed.DefaultClearStoreProvider;

public abstract class FriendExtService extends DefaultClearStoreProvider {
    /**
     * Codes for the requestType argument of the methods below, numbered 1 through 12 with no gaps;
     * the inline comments give each code's purpose.
     */
    public static final int FRIEND_REQUEST_TYPE_GET_USER_FOCUSED = 1;//获取关注信息
    public static final int FRIEND_REQUEST_TYPE_CHANGE_USER_FOCUS = 2;//改变用户关注状态
    public static final int FRIEND_REQUEST_TYPE_GET_FOCUS_USER_PAGE = 3;//获取关注的用户列表
    public static final int FRIEND_REQUEST_TYPE_GET_FANS_PAGE = 4;//获取粉丝列表
    public static final int FRIEND_REQUEST_TYPE_CHANGE_REMARK = 5;//改变用户名称
    public static final int FRIEND_REQUEST_BATCH_FOCUS_USERS = 6;//批量关注用户
    public static final int FRIEND_REQUEST_WATCHED_SHOW = 7;//观影日记
    public static final int FRIEND_REQUEST_GET_FRIEND_COMMENTS = 8;//获取好友动态
    public static final int FRIEND_REQUEST_USER_COMMENTS_BY_OPTION = 9;//获取用户评论，支持时间/力荐排序
    public static final int FRIEND_REQUEST_MEDIA_FOCUS_BY_PAGE = 10;//获取关注的片单列表
    public static final int FRIEND_REQUEST_MEDIA_FOCUS_CHANGE = 11;//关注或取消关注片单
    public static final int FRIEND_REQUEST_MEDIA_RECOMMEDD_LIST = 12;//推荐片单列表


    /**
     * First of three getMixFocusedUser overloads; these boolean flags select which relation sets
     * (fans, focused, mutual, recommended) the result should cover.
     */
    public abstract void getMixFocusedUser(int requestType, String gId, boolean withFans, boolean withFocus
            , boolean withMutual, boolean withRecommend, MtopResultListener<FocusedUserModel> listener) throws IllegalArgumentException;

    /**
     * Variant taking a free-form params map plus only the fans and focus flags; the mutual and
     * recommend flags are absent here.
     */
    public abstract void getMixFocusedUser(int requestType, String gId, Map<String, Object> params, boolean withFans, boolean withFocus
            , MtopResultListener<FocusedUserModel> listener) throws IllegalArgumentException;

    /**
     * Variant keyed by utdId and a params map, with no boolean flags at all.
     */
    public abstract void getMixFocusedUser(int requestType, String gId, String utdId, Map<String, Object> params,MtopResultListener<FocusedUserModel> listener)throws IllegalArgumentException;

    /**
     * focus gives the follow state to set for userId, and source is an int passed through; success
     * is reported as a Boolean.
     */
    public abstract void changeFocusUser(int requestType, String gId, String userId, boolean focus, int source, MtopResultListener<Boolean> listener) throws IllegalArgumentException;

    public abstract void changeFocusedRemark(int requestType, String gId, String userId, String remark, MtopResultListener<Boolean> listener) throws IllegalArgumentException;

    /**
     * Page-number paging: page and size select the slice, unlike the cursor-based methods further
     * down.
     */
    public abstract void getFocusUsersByPage(int requestType, int page, int size, String utdId, MtopResultListener
            <SnsUserPageModel> listener) throws IllegalArgumentException;

    public abstract void getFansByPage(int requestType, int page, int size, String utdId, MtopResultListener<SnsUserPageModel> listener) throws
            IllegalArgumentException;

    /**
     * Cursor-based paging: cursor marks where the next batch of watched shows starts, and size
     * caps the batch.
     */
    public abstract void getWatchedShows(int requestType, String utdId, String userId, String cursor, int size, MtopResultListener<WatchedShowMo>
            listener) throws IllegalArgumentException;

    public abstract void getFriendComments(int requestType, String cursor, int size, String gId, MtopResultListener<FriendCommentInfo>
            listener) throws IllegalArgumentException;

    /**
     * sortSort selects the ordering that the comment on code 9 describes, time or strong
     * recommendation.
     */
    public abstract void getUserCommentsByOption(int requestType, String showId, String gId, int sortSort, int size, String userId,
                                                 MtopResultListener<ShowCommentList> listener) throws IllegalArgumentException;


    public abstract void getFocusMediasByPage(int requestType, int page, int pageSize, MtopResultListener<MediarPageModel> listener) throws
            IllegalArgumentException;

    /**
     * Unlike changeFocusUser, the new follow state is an int status rather than a boolean.
     */
    public abstract void changeFocusMedia(int requestType, long mediaId, int status, MtopResultListener<Boolean> listener) throws IllegalArgumentException;

    public abstract void queryRecommandMediaList(int requestType, String cityCode, String utdid, int pageSize, MtopResultListener
            <RecommendMediaListResponse> listener) throws IllegalArgumentException;
}
