/*
 * Forwards friend-related requests to static FriendApiRequests methods: mixed and plain
 * focused-user lists, following users and media, follow remarks, paged follow, fan and media
 * lists, friend comments, watched shows, recommended media and per-user comments. Each method
 * first checks the static $surgeonFlag hook for its own string id. When the hook supports that id,
 * the method hands this plus its arguments to surgeon$dispatch and returns without sending a
 * request. Otherwise the result comes back through the caller's MtopResultListener, which is
 * passed straight through. No state is kept here apart from the hook field.
 */
package com.taobao.movie.android.app.friend.biz.service.impl;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.RecommendMediaListResponse;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.integration.friend.model.FocusedUserModel;
import com.taobao.movie.android.integration.friend.model.FriendCommentInfo;
import com.taobao.movie.android.integration.friend.model.MediarPageModel;
import com.taobao.movie.android.integration.friend.model.SnsUserPageModel;
import com.taobao.movie.android.integration.friend.service.FriendExtService;
import com.taobao.movie.android.integration.oscar.model.ShowCommentList;
import com.taobao.movie.android.integration.oscar.model.WatchedShowMo;

import java.util.Map;

import unnamed.FriendApiRequests;

/**
 * Implements FriendExtService by forwarding each call to a static FriendApiRequests method, always
 * passing storeId through prepareClearStore first. Every method keeps the same order: hook check,
 * then listener check, then the forward.
 */
public class FriendExtServiceImpl extends FriendExtService {
    /**
     * Each method reads this into a local once at its top, so a single call checks one snapshot of
     * the hook.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Unlike the overload that takes cinemaExtMap and two flags, this one puts targetId in the
     * second slot of fetchMixFocusedUsers and filter in the third, where that overload passes null
     * and targetId; both trailing flags are fixed to true.
     */
    @Override
    public void getMixFocusedUser(int storeId, String targetId, String filter, Map<String, Object> cinemaExtMap, MtopResultListener<FocusedUserModel> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // The array holds this followed by the parameters in declared order, so adding or
            // reordering a parameter also changes the layout of this array.
            surgeon.surgeon$dispatch("1", new Object[]{this, storeId, targetId, filter, cinemaExtMap, listener});
            return;
        }
        // A null listener throws IllegalArgumentException before any request is built; the hook
        // path above runs before this check, so a hooked call with a null listener does not throw
        // here.
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        FriendApiRequests.fetchMixFocusedUsers(1, targetId, filter, cinemaExtMap, true, true, prepareClearStore(storeId), listener);
    }

    /**
     * Goes to fetchFocusedUsers rather than fetchMixFocusedUsers, with null in the second slot and
     * the four flags passed in declared order.
     */
    @Override
    public void getMixFocusedUser(int storeId, String targetId, boolean needCache, boolean isAutoNext, boolean needFriendWant, boolean needRecFeed, MtopResultListener<FocusedUserModel> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        // Hook ids follow no source order: this overload uses "3" while the next one uses "2", and
        // ids 1 to 13 are all taken in this class.
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, storeId, targetId, needCache, isAutoNext, needFriendWant, needRecFeed, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        FriendApiRequests.fetchFocusedUsers(1, null, targetId, needCache, isAutoNext, needFriendWant, needRecFeed, prepareClearStore(storeId), listener);

    }

    @Override
    public void getMixFocusedUser(int storeId, String targetId, Map<String, Object> cinemaExtMap, boolean isAutoNext, boolean needCache, MtopResultListener<FocusedUserModel> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, storeId, targetId, cinemaExtMap, isAutoNext, needCache, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // The flags arrive as isAutoNext and then needCache and go out in that order, in the same
        // slots the first overload fills with true, true.
        FriendApiRequests.fetchMixFocusedUsers(1, null, targetId, cinemaExtMap, isAutoNext, needCache, prepareClearStore(storeId), listener);
    }

    @Override
    public void changeFocusUser(int storeId, String userId, String mo, boolean isFocus, int filter, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, storeId, userId, mo, isFocus, filter, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }

        // The leading integer differs by request kind (2 here), while all three focused-user
        // overloads share 1.
        FriendApiRequests.focusUser(2, userId, mo, isFocus, filter, prepareClearStore(storeId), listener);
    }


    @Override
    public void changeFocusedRemark(int storeId, String userId, String showId, String filter, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, storeId, userId, showId, filter, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }

        FriendApiRequests.changeRemark(5, userId, showId, filter, prepareClearStore(storeId), listener);

    }

    /**
     * No bounds are checked here; pageIndex and pageSize reach FriendApiRequests unchanged, as do
     * zero or negative values.
     */
    @Override
    public void getFocusUsersByPage(int storeId, int pageIndex, int pageSize, String ext, MtopResultListener<SnsUserPageModel> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, storeId, pageIndex, pageSize, ext, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }

        FriendApiRequests.fetchFocusUsersPage(3, pageIndex, pageSize, ext, prepareClearStore(storeId), listener);
    }

    /**
     * Same shape as getFocusUsersByPage, with pageIndex and pageSize unchecked, but sent through
     * fetchFansPage with leading value 4.
     */
    @Override
    public void getFansByPage(int storeId, int pageIndex, int pageSize, String ext, MtopResultListener<SnsUserPageModel> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, storeId, pageIndex, pageSize, ext, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }

        FriendApiRequests.fetchFansPage(4, pageIndex, pageSize, ext, prepareClearStore(storeId), listener);
    }

    /**
     * Takes no ext string, unlike the two user paging methods; pageIndex and pageSize pass through
     * unchecked.
     */
    @Override
    public void getFocusMediasByPage(int storeId, int pageIndex, int pageSize, MtopResultListener<MediarPageModel> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, storeId, pageIndex, pageSize, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }

        FriendApiRequests.fetchFocusMediaPage(10, pageIndex, pageSize, prepareClearStore(storeId), listener);
    }

    @Override
    public void changeFocusMedia(int storeId, long mediaId, int filter, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, storeId, mediaId, filter, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        FriendApiRequests.focusMedia(11, mediaId, filter, prepareClearStore(storeId), listener);
    }


    /**
     * Paging here uses pageSize with the caller's nextPage string instead of a page index; both
     * pass through as given, including a null nextPage.
     */
    @Override
    public void getFriendComments(int storeId, String showId, int pageSize, String nextPage, MtopResultListener<FriendCommentInfo> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, storeId, showId, pageSize, nextPage, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        FriendApiRequests.fetchFriendComments(8, showId, pageSize, nextPage, prepareClearStore(storeId), listener);
    }


    /**
     * Paging is keyed by lastShowId plus pageSize, and pageSize comes after ext both in the
     * parameters and in the forwarded call.
     */
    @Override
    public void getWatchedShows(int storeId, String userId, String lastShowId, String ext, int pageSize, MtopResultListener<WatchedShowMo> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, storeId, userId, lastShowId, ext, pageSize, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        FriendApiRequests.fetchWatchedShows(7, userId, lastShowId, ext, pageSize, prepareClearStore(storeId), listener);
    }

    /**
     * There is no null check on listener here, so a null listener reaches fetchRecommendedMedia;
     * the prepareClearStore value goes second, ahead of appId, queryId and pageIndex, instead of
     * just before the listener as in the other methods.
     */
    @Override
    public void queryRecommandMediaList(int storeId, String appId, String queryId, int pageIndex, MtopResultListener<RecommendMediaListResponse> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, storeId, appId, queryId, pageIndex, listener});
            return;
        }
        FriendApiRequests.fetchRecommendedMedia(12, prepareClearStore(storeId), appId, queryId, pageIndex, listener);
    }

    /**
     * sortOption and needMedia are plain ints with no range checks, and targetId, appId and showId
     * are forwarded in their declared order.
     */
    @Override
    public void getUserCommentsByOption(int storeId, String targetId, String appId, int sortOption, int needMedia, String showId, MtopResultListener<ShowCommentList> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, storeId, targetId, appId, sortOption, needMedia, showId, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        FriendApiRequests.fetchUserComments(9, targetId, appId, sortOption, needMedia, showId, prepareClearStore(storeId), listener);

    }
}
