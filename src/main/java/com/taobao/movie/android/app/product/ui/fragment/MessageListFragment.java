/*
 * Shows the user's message list on a loading-list screen, fed by a MessageSyncManager presenter
 * that hands pages of MessageMo back through showMessages. Each message becomes a MessageItem that
 * shares one listener, and taps are routed by viewId and msgType to a navigation route with a
 * Bundle of ids, or to the message's URL. messageList mirrors the adapter's items, so click
 * tracking can report a message's position. ackLogId can run before the presenter exists, and the
 * autoAck flag holds that request until createPresenter runs.
 */
package com.taobao.movie.android.app.product.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.product.ui.fragment.item.MessageItem;
import com.taobao.movie.android.common.message.model.MessageMo;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.sync.message.MessageCenterView;
import com.taobao.movie.android.common.sync.message.MessageSyncManager;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.home.R;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUpdateHelper2;
import unnamed.StateInfo;
import unnamed.TrackLogger;
import unnamed.UiUtils;
import unnamed.UrlHelper;

public class MessageListFragment extends LceeLoadingListFragment<MessageSyncManager> implements MessageCenterView<MessageMo> {
    /**
     * Kept in step with the adapter: cleared together with it on refresh and appended on every
     * page, so indexOf gives a message's list position for tracking, or -1 if it is absent.
     */
    private List<MessageMo> messageList = new ArrayList<>();
    /**
     * Set only by ackLogId when no presenter exists yet, and read once in createPresenter.
     */
    private boolean autoAck = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setUTPageEnable(true);
        this.setUTPageName("Page_MVMessageCenterView");
    }

    @Override
    public void initViewContent(View contentView, Bundle savedInstanceState) {
        super.initViewContent(contentView, savedInstanceState);
    }

    @Override
    public MessageSyncManager createPresenter() {
        // If ackLogId ran before the presenter was built, the scheduled update is issued here so
        // that request is not lost.
        MessageSyncManager presenter = new MessageSyncManager(MessageMo.class);
        if (autoAck) {
            presenter.scheduleUpdate();
        }
        return presenter;
    }

    @Override
    public boolean onRefresh(boolean isPullRefresh) {
        presenter.refresh();
        return true;
    }

    // viewId: 0 = content, 1 = action, 2 = avatar
    private RecyclerExtDataItem.OnItemEventListener<MessageMo> listener = new RecyclerExtDataItem.OnItemEventListener<MessageMo>() {
        @Override
        public boolean onEvent(int viewId, MessageMo object, Object attach) {
            // Views 0 and 1 use two dispatch tables that differ only for discussion and creation
            // message types. View 2 opens the creator's homepage.
            if (viewId == 0) {
                onContentClick(object);
            } else if (viewId == 1) {
                onItemClick(object);
            } else if (viewId == 2) {
                // Navigation happens only while the activity is alive and the creator has a
                // non-empty userId. mixUserId is passed as it is, even if empty.
                if (UiUtils.isActivityAlive(getBaseActivity())) {
                    if (object.creator != null && !TextUtils.isEmpty(object.creator.userId)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", object.creator.userId);
                        bundle.putString("mixUserId", object.creator.mixUserId);
                        MovieNavigator.navigate(getBaseActivity(), "homepage", bundle);
                    }
                }
            }
            return false;
        }
    };

    private void onContentClick(MessageMo object) {
        // TextUtils.equals is false for a null msgType, so a null or unlisted type falls through
        // to the unknown-type dialog. For example, "TINY_VIDEO_COMMENT" reaches gotoVideoDetail.
        // Here the discussion and movie-date types open shortUrl directly.
        if (TextUtils.equals("ARTICLE", object.msgType) || TextUtils.equals("POSTER", object.msgType) || TextUtils.equals("TOPIC", object.msgType) || TextUtils.equals("ARTICLE_FAVOR", object.msgType) || TextUtils.equals("POSTER_FAVOR", object.msgType)) {
            gotoArticleComment(object);
        } else if (TextUtils.equals("PREVIEW", object.msgType) || TextUtils.equals("PREVIEW_FAVOR", object.msgType)) {
            gotoVideoDetail(object);
        } else if (TextUtils.equals("SHOW_CREATOR", object.msgType) || TextUtils.equals("SHOW_CREATOR_FAVOR", object.msgType)) {
            gotoCreatorComment(object);
        } else if (TextUtils.equals("COMMENT", object.msgType) || TextUtils.equals("REPLY", object.msgType) || TextUtils.equals("FAVOR", object.msgType)) {
            gotoFilmComment(object);
        } else if (TextUtils.equals("TOPIC_CONTENT_FAVOR", object.msgType) || TextUtils.equals("TOPIC_CONTENT_COMMENT", object.msgType)) {
            gotoContentDetail(object);
        } else if (TextUtils.equals("LONG_VIDEO_FAVOR", object.msgType) || TextUtils.equals("LONG_VIDEO_COMMENT", object.msgType)) {
            gotoLongVideoDetail(object);
        } else if (TextUtils.equals("TINY_VIDEO_FAVOR", object.msgType) || TextUtils.equals("TINY_VIDEO_COMMENT", object.msgType)) {
            gotoVideoDetail(object);
        } else if (TextUtils.equals("DISCUSSION_COMMENT", object.msgType) || TextUtils.equals("DISCUSSION_FAVOR", object.msgType) || TextUtils.equals("DISCUSSION_COMMENT_FAVOR", object.msgType) || TextUtils.equals("DISCUSSION_COMMENT_REPLY", object.msgType) || TextUtils.equals("MOVIE_DATE_COMMENT_REPLY", object.msgType) || TextUtils.equals("MOVIE_DATE_COMMENT_FAVOR", object.msgType)) {
            MovieNavigator.canOpenUrl(getContext(), object.shortUrl);
        } else if (TextUtils.equals("BATTLE_COMMENT_REPLY", object.msgType) || TextUtils.equals("BATTLE_COMMENT_FAVOR", object.msgType)) {
            gotoBattleDetail(object);
        } else {
            alertUnknownMessageType();
        }
    }

    private void onItemClick(MessageMo object) {
        // Same table as onContentClick, except that discussion types go to gotodiscussDetail, and
        // CREATION_CONTENT_FAVOR opens shortUrl, where onContentClick would show the unknown-type
        // dialog.
        if (TextUtils.equals("ARTICLE", object.msgType) || TextUtils.equals("POSTER", object.msgType) || TextUtils.equals("TOPIC", object.msgType) || TextUtils.equals("ARTICLE_FAVOR", object.msgType) || TextUtils.equals("POSTER_FAVOR", object.msgType)) {
            gotoArticleComment(object);
        } else if (TextUtils.equals("PREVIEW", object.msgType) || TextUtils.equals("PREVIEW_FAVOR", object.msgType)) {
            gotoVideoDetail(object);
        } else if (TextUtils.equals("SHOW_CREATOR", object.msgType) || TextUtils.equals("SHOW_CREATOR_FAVOR", object.msgType)) {
            gotoCreatorComment(object);
        } else if (TextUtils.equals("COMMENT", object.msgType) || TextUtils.equals("REPLY", object.msgType) || TextUtils.equals("FAVOR", object.msgType)) {
            gotoFilmComment(object);
        } else if (TextUtils.equals("TOPIC_CONTENT_FAVOR", object.msgType) || TextUtils.equals("TOPIC_CONTENT_COMMENT", object.msgType)) {
            gotoContentDetail(object);
        } else if (TextUtils.equals("LONG_VIDEO_FAVOR", object.msgType) || TextUtils.equals("LONG_VIDEO_COMMENT", object.msgType)) {
            gotoLongVideoDetail(object);
        } else if (TextUtils.equals("TINY_VIDEO_FAVOR", object.msgType) || TextUtils.equals("TINY_VIDEO_COMMENT", object.msgType)) {
            gotoVideoDetail(object);
        } else if (TextUtils.equals("DISCUSSION_FAVOR", object.msgType) || TextUtils.equals("DISCUSSION_COMMENT", object.msgType) || TextUtils.equals("DISCUSSION_COMMENT_FAVOR", object.msgType) || TextUtils.equals("DISCUSSION_COMMENT_REPLY", object.msgType)) {
            gotodiscussDetail(object);
        } else if (TextUtils.equals("MOVIE_DATE_COMMENT_REPLY", object.msgType) || TextUtils.equals("MOVIE_DATE_COMMENT_FAVOR", object.msgType) || TextUtils.equals("CREATION_CONTENT_FAVOR", object.msgType)) {
            MovieNavigator.canOpenUrl(getContext(), object.shortUrl);
        } else if (TextUtils.equals("BATTLE_COMMENT_REPLY", object.msgType) || TextUtils.equals("BATTLE_COMMENT_FAVOR", object.msgType)) {
            gotoBattleDetail(object);
        } else {
            alertUnknownMessageType();
        }
    }

    /**
     * Passes the discussion id with the top and bottom reply ids so the target can locate the
     * notified reply. A null message is ignored.
     */
    private void gotodiscussDetail(final MessageMo object) {
        if (null != object) {
            //跳转到通知对应的讨论
            Bundle bundle = new Bundle();
            bundle.putString("discussid", object.targetId);
            bundle.putString("topcommentid", object.topId);
            bundle.putString("bottomreplycommentid", object.bottomReplyIdStr);
            // Calling equals on the literal handles a null discussionType, which falls through to
            // the discussdetail route.
            if ("QUESTION".equals(object.discussionType)) {
                MovieNavigator.navigate(getActivity(), "discussquestion", bundle);
            } else {
                MovieNavigator.navigate(getActivity(), "discussdetail", bundle);
            }
        }
    }

    private void gotoContentDetail(MessageMo object) {
        MovieNavigator.canOpenUrl(getActivity(), object.shortUrl);
    }

    private void gotoLongVideoDetail(MessageMo object) {
        // Long videos reuse the film video route, with targetId sent as the video id.
        gotoFilmPreview(object);
    }

    private void gotoFilmPreview(MessageMo object) {
        Bundle bundle = new Bundle();
        bundle.putString("showid", object.showId);
        bundle.putString("topcommentid", object.topId);
        bundle.putString("videoid", object.targetId);
        bundle.putString("bottomreplycommentid", object.bottomReplyIdStr);
        MovieNavigator.navigateFromFragment(this, "filmvideo", bundle);
    }

    private void gotoBattleDetail(MessageMo object) {
        Bundle args = new Bundle();
        // The battle route uses its own key names, topid and bottomreplyid, unlike the
        // topcommentid and bottomreplycommentid used by the other routes.
        args.putString("battleid", object.targetId);
        args.putString("topid", object.topId);
        args.putString("bottomreplyid", object.bottomReplyIdStr);
        MovieNavigator.navigateFromFragment(this, "battledetail", args);
    }

    private void gotoFilmComment(MessageMo object) {
        Bundle bundle = new Bundle();
        // commentId and replyId identify the comment, and KEY_FROM carries this class's simple
        // name so the target can tell where it was opened from.
        bundle.putString("commentid", object.commentId);
        bundle.putString("showid", object.showId);
        bundle.putString("replyid", object.replyId);
        bundle.putString("topcommentid", object.topId);
        bundle.putString("bottomreplycommentid", object.bottomReplyIdStr);
        bundle.putString("KEY_FROM", MessageListFragment.class.getSimpleName());
        MovieNavigator.navigateFromFragment(this, "showcommentdetail", bundle);
        // Tracking happens after navigation and uses the message's index in messageList. The
        // remaining arguments are passed as fixed values.
        if (messageList != null) {
            TrackLogger.trackFilmCommentItemClick(object.id, messageList.indexOf(object), -1, -1, -1, -1, 6);
        }
    }

    private void gotoCreatorComment(MessageMo object) {
        Bundle bundle = new Bundle();
        // The comment id comes from showCreatorDetailID, not from commentId.
        bundle.putString("commentid", object.showCreatorDetailID);
        bundle.putString("showname", object.showName);
        bundle.putString("showid", object.showId);
        bundle.putString("topcommentid", object.topId);
        bundle.putString("bottomreplycommentid", object.bottomReplyIdStr);
        bundle.putBoolean("showfilmentrance", true);
        MovieNavigator.navigateFromFragment(this, "creatorcommentdetail", bundle);
    }

    private void gotoArticleComment(MessageMo object) {
        Bundle bundle = new Bundle();
        // The raw msgType is forwarded as article_type. showId and showName serve as the article
        // id and title.
        bundle.putString("article_type", object.msgType);
        bundle.putString("articleid", object.showId);
        bundle.putString("ArticleTitle", object.showName);
        bundle.putString("topcommentid", object.topId);
        bundle.putString("bottomreplycommentid", object.bottomReplyIdStr);
        // msgType is non-null here because this method is reached only after a dispatcher has
        // matched it. Poster messages link to imageJumpUrl, and the other article types link to
        // shortUrl.
        if (object.msgType.equals("POSTER") || object.msgType.equals("POSTER_FAVOR")) {
            bundle.putString("ArticleUrl", object.imageJumpUrl);
        } else {
            bundle.putString("ArticleUrl", object.shortUrl);
        }
        bundle.putString("KEY_FROM", MessageListFragment.class.getSimpleName());
        MovieNavigator.navigateFromFragment(this, "articlecomment", bundle);
        if (messageList != null) {
            TrackLogger.trackFilmCommentItemClick(object.id, messageList.indexOf(object), -1, -1, -1, -1, 6);
        }
    }

    private void gotoVideoDetail(MessageMo object) {
        // Appends the comment, target, top and bottom reply ids as query parameters to shortUrl
        // and opens the result as a URL.
        MovieNavigator.canOpenUrl(getContext(),
                UrlHelper.appendQueryParams(object.shortUrl, "commentId", object.commentId, "targetId", object.targetId,
                        "topcommentid", object.topId, "bottomreplycommentid", object.bottomReplyIdStr));
    }


    private void alertUnknownMessageType() {
        // Nothing is shown when there is no base activity to host the dialog.
        if (getBaseActivity() == null) {
            return;
        }
        getBaseActivity().alert("", getString(R.string.product_message_unknow_dialog_title),
                getString(R.string.product_message_unknow_dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming starts an update check with the app's channel and product
                        // version. Cancel does nothing.
                        AppUpdateHelper2.checkUpdate(getBaseActivity(),
                                MovieAppInfo.getInstance().getChannel2(),
                                MovieAppInfo.getInstance().getProductVersion2(),
                                true);
                    }
                },
                getString(R.string.product_message_unknow_dialog_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
    }

    @Override
    public boolean onLoadMore() {
        // Pagination is delegated entirely to the presenter, and its result is returned unchanged.
        return presenter.loadMore();
    }

    @Override
    public void onRefreshClick() {
        presenter.refresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter's state is reset each time the fragment stops.
        presenter.resetState();
    }

    @Override
    public void showEmpty() {
        // The empty state appears only when the list holds no items, so a load that returns
        // nothing never hides existing messages.
        if (stateHelper == null || adapter.getItemCount() > 0) return;
        // A text-only state, with no image and no button.
        StateInfo s = new StateInfo("EmptyState");
        s.showImage = false;
        s.message = "暂无相关消息";
        s.showButton = false;
        stateHelper.showState(s);
    }


    /**
     * Left empty. Data is rendered through showMessages instead.
     */
    @Override
    public void setDataContentView(boolean clear, Object data) {

    }

    @Override
    public boolean setDataErrorView(boolean showEmptyView, int errorType, int businessCode, String message) {
        return false;
    }

    /**
     * Issues the scheduled update now if the presenter exists. Otherwise it records the request
     * for createPresenter to issue.
     */
    public void ackLogId() {
        if (null != presenter) {
            presenter.scheduleUpdate();
        } else {
            autoAck = true;
        }
    }

    @Override
    public void showMessages(List<MessageMo> message, boolean refresh) {
        // On refresh the adapter and messageList are cleared together, and then each incoming
        // message is added to both. For example, a refresh that returns 3 messages after 10 were
        // loaded leaves 3 messages, and a later page of 5 makes 8.
        showCore();
        if (refresh && null != adapter) {
            adapter.clearItems();
            messageList.clear();
        }
        messageList.addAll(message);
        for (MessageMo mo : message) {
            MessageItem item = new MessageItem(mo, listener);
            adapter.addItem(item);
        }
        adapter.notifyDataSetChanged();
        // Checked after every batch, so a refresh that returns an empty list shows the empty
        // state.
        if (this.adapter.getItemCount() == 0) {
            this.showEmpty();
        }
    }

    @Override
    public void delMessage(RecyclerExtDataItem item) {
        // Delegates to the interface's default implementation.
        MessageCenterView.super.delMessage(item);
    }
}
