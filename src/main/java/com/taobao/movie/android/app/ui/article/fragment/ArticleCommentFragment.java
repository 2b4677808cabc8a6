/*
 * Shows the comments of one article in a RecyclerView, with a reply box under the list, and keeps
 * that list in step with an ArticleCommentUnitPresenter. The presenter loads pages.
 * setDataContentView turns each GroupArticleComment2 into rows: pinned comments first, then up to
 * three hot comments with the rest folded behind a "more" footer, then the latest comments under a
 * count header. Item listeners send likes, replies, deletes and unfold taps to the presenter, and
 * its callbacks patch the list in place and announce count or like changes by local broadcast.
 * Fields shared across these calls track the hot split, the liked row and whether the next page
 * must first clear the old rows. Most methods first offer the call to an ISurgeon dispatcher.
 */
package com.taobao.movie.android.app.ui.article.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.presenter.article.ArticleCommentUnitPresenter;
import com.taobao.movie.android.app.ui.article.ArticleImageActivity;
import com.taobao.movie.android.app.ui.article.view.ArticleCommentItem2;
import com.taobao.movie.android.app.ui.article.view.ArticleInfoItem;
import com.taobao.movie.android.app.ui.article.view.HotMoreCommentItem;
import com.taobao.movie.android.app.ui.article.view.ReplyCommentItem;
import com.taobao.movie.android.app.ui.article.view.ReplyMoreItem;
import com.taobao.movie.android.app.video.BoldCommentTagItem;
import com.taobao.movie.android.app.video.EmptyCommentItem;
import com.taobao.movie.android.app.video.HotCommentTagItem;
import com.taobao.movie.android.app.vinterface.article.IArticleCommentView;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.commonui.utils.RecyclerViewSmoothUtil;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArticleComment2;
import com.taobao.movie.android.integration.oscar.model.GroupArticleComment2;
import com.taobao.movie.android.integration.oscar.model.QueryReplyCommentsVO;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.CommentReplyUiHelper;
import unnamed.KeyboardUtil;
import unnamed.NotificationSettingHelper;
import unnamed.ResourceUtils;
import unnamed.StateInfo;
import unnamed.StringBuilderUtil2;
import unnamed.ToastHelper2;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import unnamed.UtTracker;
import unnamed.UtTracker2;
import unnamed.UtTracker3;

/**
 * Acts as the list view for the presenter through IArticleCommentView, and as the click listener
 * of the reply send button.
 */
public class ArticleCommentFragment extends LceeLoadingListFragment<ArticleCommentUnitPresenter> implements View.OnClickListener, IArticleCommentView {
    /**
     * Most methods check this dispatcher first: when InstrumentAPI.support accepts the method's
     * key, the arguments go to surgeon$dispatch and that result is returned instead of running the
     * method's own body.
     */
    private static transient ISurgeon $surgeonFlag;

    public static final String Page_ArticleComment = "Page_ArticleComment";    // 模块名
    /**
     * Used twice in onCreate: registered as this page's SPM and set as the activity's UT page
     * name.
     */
    public static final String Page_ArticleCommentSPM = "12729125";            // SPM编号

    // 评论输入框
    View commentContainer;
    /**
     * Reply bar views, all looked up in initViewContent; the reply bar is made visible there and
     * the send button gets this fragment as its listener.
     */
    View commentReplyContainer;
    EditText commentReplyEditText;
    TextView commentReplySendBtn;

    // 空评论视图
    View commentEmptyView;

    protected MTitleBar titleBar;
    /**
     * Raised in onCreate and consumed by the first showLoadingView, so the full-page loading state
     * is shown once, for the first load only.
     */
    boolean showLoadingStatus = false;

    /**
     * 折叠起来的其余热评（前三条之后的部分）
     */

    private List<ArticleComment2> moreHotList = new ArrayList<>();

    /**
     * 维护当前显示的热评列表，部分动作用到
     */
    private List<ArticleComment2> nowShowingHotList = new ArrayList<>();             //目前显示的热评的列表


    /**
     * Header row of the latest section. It is built lazily from the presenter's normal comment
     * count, or from 0 on the error and add paths, and is reused across refreshes;
     * updateCommentCount changes its number.
     */
    protected BoldCommentTagItem commentLatestCountItem;


    /**
     * Adapter position of the row whose like was last toggled; it stays -1 until the first like
     * and is read back when the presenter reports the new like state.
     */
    private int favorIndex = -1;

    /**
     * Set after each successful page, then consumed by setCanLoadMore, which refreshes the loading
     * footer once when that footer is the last visible row.
     */
    private boolean needChangeLoadingState = false;

    /**
     * Decides whether the empty-list path pops up the keyboard; unless the dispatcher answers for
     * key "39", the result is false.
     */
    protected boolean isAllowShowKeyboard() {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "39");
        if (!disabled) {
            return ((Boolean) iSurgeon.surgeon$dispatch("39", new Object[]{this})).booleanValue();
        }
        return false;
    }

    /**
     * Handles events raised by comment rows, such as like, reply, delete, fold and exposure.
     */
    RecyclerExtDataItem.OnItemEventListener<ArticleComment2> onArticleCommentEventListener = (event, item, extraData) -> handleArticleCommentEvent(event, item, extraData);

    /**
     * Handles taps on the article header row added by showTopArticleInfo.
     */
    RecyclerExtDataItem.OnItemEventListener<String> onArticleInfoItemEventListener = (event, item, extraData) -> handleArticleInfoEvent(event, item, extraData);

    /*热评footer的的点击事件*/
    RecyclerExtDataItem.OnItemEventListener hotMoreItemEventListener = (event, moreItem, extraData) -> handleHotMoreEvent(event, moreItem, extraData);

    /**
     * Shows the avatar and text of the comment being replied to; created in initViewContent and
     * reset through setTarget(null).
     */
    private CommentReplyUiHelper commentReplyUiHelper;

    /**
     * Read from the "article_type" argument in onCreate and used only to pick the title bar text.
     */
    protected String type;

    /**
     * Starts true and is raised again by every onRefresh; the next setDataContentView clears all
     * comment rows once and lowers it, so load-more pages append instead.
     */
    private boolean needRemoveAllItem = true;

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "6");
        return ((!disabled) ? ((Integer) iSurgeon.surgeon$dispatch("6", new Object[]{this})).intValue() : R.layout.oscar_article_comment_detail);
	}

    @Override
    public MTitleBar getMTitleBar() {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "1");
        if (!disabled) {
            return (MTitleBar) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        if (this.titleBar == null) {
            this.titleBar = new MTitleBar(getBaseActivity());
            if (!TextUtils.isEmpty(type) && !"ARTICLE".equalsIgnoreCase(type) &&
				!"PICTURE".equalsIgnoreCase(type) &&
				!"poster".equalsIgnoreCase(type)) {
                this.titleBar.setTitle("所有讨论");
			} else {
                this.titleBar.setTitle("所有评论");
			}
            this.titleBar.setType(2);
            this.titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
            this.titleBar.setLeftButtonListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    boolean disabled = !InstrumentAPI.support(iSurgeon, "1");
                    if (!disabled) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, v});
                        return;
                    }
                    // Any exception from hiding the soft keyboard is swallowed, so the back press
                    // below still runs.
                    try {
                        InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService("input_method");
                        imm.hideSoftInputFromWindow(commentReplyEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					} catch (Exception e) {
					}
                    getBaseActivity().onBackPressed();
				}
			});
		} else {
            this.titleBar.updateStyle();
		}
        return this.titleBar;
	}

    @Override
    public void initViewContent(View contentView, Bundle savedInstanceState) {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "7");
        if (!disabled) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this, contentView, savedInstanceState});
            return;
        }
        super.initViewContent(contentView, savedInstanceState);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.getItemAnimator().setAddDuration(120);
        recyclerView.getItemAnimator().setChangeDuration(120);
        recyclerView.getItemAnimator().setMoveDuration(120);
        recyclerView.getItemAnimator().setRemoveDuration(120);

        commentContainer = contentView.findViewById(R.id.comment_container);
        commentReplyContainer = contentView.findViewById(R.id.comment_reply_container);
        commentReplyEditText = contentView.findViewById(R.id.comment_reply_edit);
        commentReplySendBtn = contentView.findViewById(R.id.comment_reply_send_btn);
        commentEmptyView = contentView.findViewById(R.id.comment_empty_view);
        commentReplyContainer.setVisibility(View.VISIBLE);
        commentReplySendBtn.setOnClickListener(this);
        commentContainer.setBackgroundColor(Color.WHITE);
        // The first page is requested here, so the first data can arrive only after the views
        // above are bound.
        onRefresh(false);
        commentReplyUiHelper = new CommentReplyUiHelper(commentContainer);

        showTopArticleInfo();

	}

    @Override
    public void setDataContentView(boolean isRefresh, Object data) {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "11");
        if (!disabled) {
            iSurgeon.surgeon$dispatch("11", new Object[]{this, Boolean.valueOf(isRefresh), data});
            return;
        }
        if (!(data instanceof GroupArticleComment2)) return;
        GroupArticleComment2 comment2 = (GroupArticleComment2) data;
        // Stays -1 unless a hot or latest comment's id equals the page's sendCommentId.
        int indexofComment = -1;//刚发送的评论所在位置
        if (needRemoveAllItem) {
            // Removal is reported from position 1 because position 0 is taken by the header row.
            // For example, a header plus 12 comment-related rows gives notifyItemRangeRemoved(1,
            // 12).
            int startPos = 1/*1表示有detail header*/;
            // Counted before removal, because afterwards every one of these types has a count of
            // zero.
            int removeAllCount = adapter.getCount(ArticleCommentItem2.class, ReplyCommentItem.class, ReplyMoreItem.class, HotMoreCommentItem.class, HotCommentTagItem.class, BoldCommentTagItem.class);

            adapter.removeItem(ArticleCommentItem2.class);
            adapter.removeItem(ReplyCommentItem.class);
            adapter.removeItem(ReplyMoreItem.class);
            adapter.removeItem(HotMoreCommentItem.class);
            adapter.removeItem(HotCommentTagItem.class);
            adapter.removeItem(BoldCommentTagItem.class);
            nowShowingHotList.clear();
            moreHotList.clear();
            adapter.notifyItemRangeRemoved(startPos, removeAllCount);
            needRemoveAllItem = false;
        }
        // The empty placeholder is always dropped; the empty branch below adds it back when there
        // are still no comments.
        adapter.removeItemsOfType(EmptyCommentItem.class, true);


        // The count header takes the presenter's normal comment count the first time; with no
        // presenter it stays null here.
        if (commentLatestCountItem == null) {
            if (this.presenter != null)
                commentLatestCountItem = new BoldCommentTagItem(presenter.getNormalCommentCount());
        }

        // The page counts as empty only when it carries nothing and no comment rows are left, so
        // an empty later page leaves loaded comments in place. This branch returns before
        // refreshFinished and before needChangeLoadingState is raised.
        if (comment2.isEmpty() && adapter.getCount(ArticleCommentItem2.class) <= 0) {

            //无评论
            if (isAllowShowKeyboard()) {
                KeyboardUtil.setSoftInputVisible(commentReplyEditText, true);
            }
            if (adapter.indexOfItem(BoldCommentTagItem.class) < 0) {
                adapter.addItem(commentLatestCountItem);
            }
            adapter.addItem(new EmptyCommentItem());
            adapter.notifyDataSetChanged();
            return;
        }

        //有评论
        isAllowShowKeyboard();

        //置顶
        if (!CollectionUtils.isEmpty(comment2.topList)) {
            // Each pinned comment's own reply rows are inserted only after the comment row itself
            // has been placed in the adapter.
            for (ArticleComment2 one : comment2.topList) {
                if (!TextUtils.isEmpty(one.content)) {
                    ArticleCommentItem2 item = new ArticleCommentItem2(one, onArticleCommentEventListener);
                    adapter.addItemAt(item, true);

                    item.insertOriginReplyItem();
                }
            }
        }

        //热评
        if (!CollectionUtils.isEmpty(comment2.hotList) && adapter.indexOfItem(HotCommentTagItem.class) < 0/*第二次刷新热评在这里拦住了*/) {
            adapter.addItem(new HotCommentTagItem(onArticleCommentEventListener)); //热评
            // Example: with 5 hot comments, the first 3 are shown, 2 go to moreHotList and a
            // "more" footer follows; with 3 or fewer, all are shown and there is no footer. Blank
            // hot comments still enter nowShowingHotList even though they get no row.
            nowShowingHotList.addAll(comment2.hotList.size() > 3 ? comment2.hotList.subList(0, 3) : comment2.hotList);   //显示的前三条
            if (comment2.hotList.size() > 3) {
                moreHotList.addAll(comment2.hotList.subList(3, comment2.hotList.size()));           //更多的热评
            }
            for (ArticleComment2 eachComment : nowShowingHotList) {
                if (TextUtils.isEmpty(eachComment.content)) {
                    continue;
                }
                ArticleCommentItem2 item = new ArticleCommentItem2(eachComment, onArticleCommentEventListener);
                adapter.addItem(item);

                item.insertOriginReplyItem();

                // The position is taken after the row is added, so scrolling lands on the freshly
                // sent comment.
                if (TextUtils.equals(eachComment.getCommentId(), comment2.sendCommentId)) {
                    indexofComment = adapter.indexOfRecycleItem(item);
                }

            }
            if (comment2.hotList.size() > 3) {
                // The footer's data is the more_hot_text string, which is what handleHotMoreEvent
                // later searches for to find it.
                adapter.addItem(new HotMoreCommentItem(getContext().getResources().getString(R.string.more_hot_text), hotMoreItemEventListener));
            }
        }

        //最新
        if (!CollectionUtils.isEmpty(comment2.allList)) {
            if (commentLatestCountItem == null) {
                if (this.presenter != null)
                    commentLatestCountItem = new BoldCommentTagItem(presenter.getNormalCommentCount());
            }
            if (adapter.indexOfItem(BoldCommentTagItem.class) < 0) {
                adapter.addItem(commentLatestCountItem);
            }
            // Comments whose data the adapter already holds are skipped, so a comment already in
            // the list gets no second row.
            for (ArticleComment2 eachComment : comment2.allList) {
                if (TextUtils.isEmpty(eachComment.content)) {
                    continue;
                }

                if (adapter.indexOfData(eachComment) >= 0) {
                    continue;
                }

                ArticleCommentItem2 item = new ArticleCommentItem2(eachComment, onArticleCommentEventListener);
                adapter.addItem(item);
                item.insertOriginReplyItem();

                if (TextUtils.equals(eachComment.getCommentId(), comment2.sendCommentId)) {
                    indexofComment = adapter.indexOfRecycleItem(item);
                }
            }
        }

        if (indexofComment != -1) {
            recyclerView.scrollToPosition(indexofComment);
        }

        // Raised before refreshFinished so the setCanLoadMore call that may follow can refresh the
        // loading footer.
        needChangeLoadingState = true;
        refreshFinished();
	}

    @Override
    public boolean setDataErrorView(boolean isRefresh, int errorType, int errorCode, String message) {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "37");
        if (!disabled) {
            return ((Boolean) iSurgeon.surgeon$dispatch("37", new Object[]{this, Boolean.valueOf(isRefresh), Integer.valueOf(errorType), Integer.valueOf(errorCode), message})).booleanValue();
        }
        boolean hasItems = adapter.getItemCount() > 0;
        getBaseActivity().dismissProgressDialog();
        return hanleError(hasItems, errorType, errorCode, message);
    }

    /**
     * Uses ExceptionState with the server message by default, and NetErrorState with the network
     * error string when errorType is 2. With content on screen it only shows a toast and returns
     * false; otherwise it switches the page state and returns true.
     */
    public boolean hanleError(boolean status, int errorType, int errorCode, String message) {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "38");
        if (!disabled) {
            return ((Boolean) iSurgeon.surgeon$dispatch("38", new Object[]{this, Boolean.valueOf(status), Integer.valueOf(errorType), Integer.valueOf(errorCode), message})).booleanValue();
        }
        StateInfo state = new StateInfo("ExceptionState");
        state.message = message;
        if (errorType == 2) {
            state = new StateInfo("NetErrorState");
            state.message = ResourceUtils.getString(R.string.statemanager_network_error);
        }
        // 列表已有内容时只弹提示，不切换页面状态
        if (status) {
            ToastHelper2.showToast(0, state.message, false);
            return false;
        }
        getStateHelper().showState(state);
        return true;
    }

    @Override
    public void showError(boolean isRefresh, int errorType, int errorCode, String message) {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "27");
        if (!disabled) {
            iSurgeon.surgeon$dispatch("27", new Object[]{this, Boolean.valueOf(isRefresh), Integer.valueOf(errorType), Integer.valueOf(errorCode), message});
            return;
        }
        refreshFinished();
        if (showLoadingItem() && errorCode != 11111111) {
            // Despite its name, this only records whether the adapter has any row.
            boolean canLoadmore = adapter.getItemCount() > 0 ? true : false;
            if (canLoadmore) {
                // A list with rows always gets a latest header, built with a count of 0 if none
                // existed yet, so the error row has a section to follow.
                if (adapter.indexOfItem(BoldCommentTagItem.class) < 0) {
                    if (commentLatestCountItem == null) {
                        commentLatestCountItem = new BoldCommentTagItem(0);
                    }
                    adapter.addItem(commentLatestCountItem);
                }
                // An error row left above the latest header would sit between sections; it is
                // removed so the code below appends it at the end.
                if (adapter.indexOfRecycleItem(exceptionItem) > 0 && adapter.indexOfRecycleItem(exceptionItem) < adapter.indexOfItem(BoldCommentTagItem.class)) {
                    adapter.removeItemsOfType(exceptionItem.getClass(), true);
                }
            }

            if (canLoadmore && adapter.indexOfRecycleItem(exceptionItem) < 0) {
                adapter.addItem(exceptionItem);
                if (exceptionItem instanceof LoadingItem) {
                    ((LoadingItem) exceptionItem).setDescription(message);
                }
                exceptionItem.updateState();
                adapter.notifyDataSetChanged();
            } else {
                if (exceptionItem instanceof LoadingItem) {
                    ((LoadingItem) exceptionItem).setDescription(message);
                }
                exceptionItem.updateState();
                setCanLoadMore(false);
            }

            presenter.markNeedReload();
        }

        // Every ReplyMoreItem stops its spinner, because the failed request may have been a reply
        // page.
        Iterator<ReplyMoreItem> iterator = adapter.getItemsOfType(ReplyMoreItem.class).iterator();
        while (iterator.hasNext()) {
            ((ReplyMoreItem) iterator.next()).setLoading(false);
        }
        setDataErrorView(isRefresh, errorType, errorCode, message);
	}

    @Override
    public boolean onRefresh(boolean isRefresh) {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "8");
        if (!disabled) {
            return ((Boolean) iSurgeon.surgeon$dispatch("8", new Object[]{this, Boolean.valueOf(isRefresh)})).booleanValue();
        }
        needRemoveAllItem = true;
        presenter.loadFirstPage();
        return true;
	}

    @Override
    public boolean onLoadMore() {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "9");
        if (!disabled) {
            return ((Boolean) iSurgeon.surgeon$dispatch("9", new Object[]{this})).booleanValue();
        }
        presenter.loadNextPage();
        return true;
	}

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "12");
        if (!disabled) {
            iSurgeon.surgeon$dispatch("12", new Object[]{this, Boolean.valueOf(canLoadMore)});
            return;
        }
        super.setCanLoadMore(canLoadMore);
        LinearLayoutManager layoutmanager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutmanager.findLastVisibleItemPosition() == adapter.indexOfRecycleItem(exceptionItem) && needChangeLoadingState) {
            exceptionItem.updateState();
            needChangeLoadingState = false;
        }
	}

    @Override
    public void onRefreshClick() {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "13");
        if (!disabled) {
            iSurgeon.surgeon$dispatch("13", new Object[]{this});
            return;
        }
        this.onRefresh(true);
	}

    /**
     * Acts on the event code from a comment row. 5 sets the reply target, 1 toggles the like, 16
     * loads more replies, 15 scrolls to the comment and 17 asks to delete it. 14, 19, 20 and 21
     * only send tracking. Every branch returns false.
     */
    private boolean handleArticleCommentEvent(int event, ArticleComment2 item, Object extraData) {
        if (event == 5) {
            presenter.setReplyTarget(item);
        } else if (event == 1) {
            // 点赞
            UtTracker2.trackControl("ncThumbupButtonClicked");
            // The row position is saved before the request, so updateCommentFavorStatus knows
            // which row to refresh when the answer arrives.
            favorIndex = adapter.indexOfData(item);
            presenter.toggleCommentFavor(item.getCommentId(), item.isFavor, 2/*对评论点赞*/, item.favorCount);
        } else if (event == 16) {
            // Loading replies needs both the parent comment and an ArticleComment2 passed as
            // extraData; otherwise the event does nothing.
            if (item != null && extraData instanceof ArticleComment2) {
                presenter.loadReplies(item, (ArticleComment2) extraData);
            }
        } else if (event == 14) {
            UtTracker2.trackControl("ncCommentFoldButtonClicked");
        } else if (event == 15) {
            //跳至该条评论对应的位置
            recyclerView.scrollToPosition(adapter.indexOfData(item));
        } else if (event == 17) {
            //删除评论
            confirmCommentDelete(item);
        } else if (event == 19) {
            //title出现
            if (extraData instanceof View) {
                View raw = (View) extraData;
                // The spm ends with the hot header's position; a header at position 3 gives
                // "ncHotCommentsHeaderExpose.3".
                UtTracker.instance.exposure(raw)
                        .controlName("ncHotCommentsHeaderExpose")
                        .spm(StringBuilderUtil2.createBuilder("ncHotCommentsHeaderExpose.").append(adapter.indexOfItem(HotCommentTagItem.class)).toString())
                        .commit();
            }

        } else if (event == 21 && item != null) {
            if (extraData instanceof View) {
                View v = (View) extraData;
                UtTracker.instance.exposure(v)
                        .controlName("ncCommentExpose")
                        .spm(StringBuilderUtil2.createBuilder("ncCommentExpose.").append(adapter.indexOfData(item)).toString())
                        .param("commentId", item.getCommentId())
                        .commit();
            }
        } else if (event == 20 && extraData instanceof View && item != null) {
            View v = (View) extraData;
            // Unlike the other exposures, this spm ends with the comment id rather than a
            // position.
            UtTracker.instance.exposure(v)
                    .controlName("ncCommentFoldButtonShown")
                    .spm(StringBuilderUtil2.createBuilder("ncCommentFoldButtonShown.").append(item.getCommentId()).toString())
                    .param("commentId", item.getCommentId())
                    .commit();
        }
        return false;
	}

    private boolean handleArticleInfoEvent(int event, String item, Object extraData) {
        // articleType picks the target page. Any other type does nothing, but the event still
        // counts as handled.
        if (TextUtils.equals(presenter.articleType, "ARTICLE") || TextUtils.equals(presenter.articleType, "TOPIC") || TextUtils.equals(presenter.articleType, "ARTICLE_FAVOR")) {
            navigateToDetail();
        } else if (TextUtils.equals(presenter.articleType, "POSTER") || TextUtils.equals(presenter.articleType, "POSTER_FAVOR")) {
            navigateToImage();
        } else if (TextUtils.equals(presenter.articleType, "TINY_VIDEO_FAVOR") || TextUtils.equals(presenter.articleType, "TINY_VIDEO_COMMENT")) {
            navigateToDetail();
        }

        return true;
	}

    protected void navigateToDetail() {
        // Does nothing when the presenter has no article URL; otherwise it opens the URL and
        // records a click carrying the title and URL.
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "2");
        if (!disabled) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        if (TextUtils.isEmpty(presenter.articleUrl)) {
            return;
        }
        MovieNavigator.openUrl(getActivity(), presenter.articleUrl);
        onUTButtonClick("article_click", presenter.articleTitle, presenter.articleUrl);
	}


    protected void navigateToImage() {
        // Opens the image page for the article URL with this page's SPM when no dispatcher answers
        // for key "3".
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "3");
        if (disabled) {
            ArticleImageActivity.startActivity(getActivity(), presenter.articleUrl, getPageSPM());
        } else {
            iSurgeon.surgeon$dispatch("3", new Object[]{this});
        }
	}

    /**
     * Event 13 unfolds the hidden hot comments in place of the "more" footer; event 18 only sends
     * tracking. Both return false.
     */
    private boolean handleHotMoreEvent(int event, Object moreItem, Object extraData) {
        /*HotCommentUnFoldButtonClicked*/
        if (event == 13) {
            // The footer is found by its text data; if it is gone or nothing is folded, the tap is
            // ignored.
            int indexOfHotCmtHeader = adapter.indexOfData(getContext().getResources().getString(R.string.more_hot_text));
            if (CollectionUtils.isEmpty(moreHotList) || indexOfHotCmtHeader < 0) {
                return false;
            }
            for (int i = 0; i < moreHotList.size(); i++) {
                if (moreHotList.get(i) == null) {
                    continue;
                }
                ArticleCommentItem2 commentItem = new ArticleCommentItem2(moreHotList.get(i), onArticleCommentEventListener);
                // Each comment goes where the previous one ended. Example: with the footer at 8, a
                // comment with two replies fills 8 to 10, so the next one goes at 11 and the
                // footer keeps sliding down.
                adapter.insertItemAt(indexOfHotCmtHeader, commentItem, true);

                commentItem.insertOriginReplyItem();

                indexOfHotCmtHeader = commentItem.getLastItemIndex() + 1;
            }
            // moreHotList keeps its entries; it is the footer's removal that stops
            // increaceHotComment from drawing on them again after a delete.
            adapter.removeItemsOfType(HotMoreCommentItem.class, true);
            nowShowingHotList.addAll(moreHotList);
            UtTracker2.trackControl("ncHotCommentUnfoldButtonClicked");
        } else if (event == 18) {
            if (extraData instanceof View) {
                View raw = (View) extraData;
                UtTracker.instance.exposure(raw)
                        .controlName("ncHotCommentUnfoldButtonExpose")
                        .spm(StringBuilderUtil2.createBuilder("ncHotCommentUnfoldButtonExpose.").append(adapter.indexOfItem(HotMoreCommentItem.class)).toString())
                        .commit();
            }
        }
        return false;
    }


    @Override
    public ArticleCommentUnitPresenter createPresenter() {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "4");
        return (ArticleCommentUnitPresenter) ((!disabled) ? iSurgeon.surgeon$dispatch("4", new Object[]{this}) : new ArticleCommentUnitPresenter(ShowComment.CommentType.ARTICLE));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "5");
        if (!disabled) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, savedInstanceState});
            return;
        }
        UtTracker3.instance.registerPageSpm(ArticleCommentFragment.Page_ArticleComment, ArticleCommentFragment.Page_ArticleCommentSPM);
        super.onCreate(savedInstanceState);
        showLoadingStatus = true;
        setUTPageEnable(true);
        getBaseActivity().setUTPageName(ArticleCommentFragment.Page_ArticleCommentSPM);
        presenter.readArguments(getArguments());

        // 评论区类型ARTICLE/POSTER
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("article_type");
        }
	}

    @Override
    public void onPreRequest() {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "16");
        if (!disabled) {
            iSurgeon.surgeon$dispatch("16", new Object[]{this});
            return;
        }
        getBaseActivity().showProgressDialog("");
	}

    @Override
    public void onClick(View v) {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "30");
        if (!disabled) {
            iSurgeon.surgeon$dispatch("30", new Object[]{this, v});
            return;
        }
        onUTButtonClick("ArticleCommentDetail_replyBtn");
        // The limit is checked on the filtered text, so collapsed spaces don't count: "a   b"
        // counts as 3 characters.
        if (getCommentText().length() > 500) {
            getBaseActivity().toast("回复单条上限500字，意犹未尽就再回一条吧", Toast.LENGTH_SHORT);
		} else if (TextUtils.isEmpty(getCommentText())) {
            getBaseActivity().toast("请输入内容之后再发送", Toast.LENGTH_SHORT);
		} else {
            // The input's tag holds the target set by updateReplyCommentInfo; without it the
            // presenter's target is cleared, so the send becomes a top-level comment.
            if (commentReplyEditText.getTag() == null) {
                presenter.clearReplyTarget();
			}
            presenter.replyToTarget(getCommentText(), 0);
		}
	}

    private boolean hasLatestTagItem() {
        // True when the latest-section header row is present in the adapter.
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "36");
        return ((disabled) ? adapter.indexOfItem(BoldCommentTagItem.class) >= 0 : ((Boolean) iSurgeon.surgeon$dispatch("36", new Object[]{this})).booleanValue()) ? true : false;
    }

    @Override
    public void addCommentSuccess(ArticleComment2 articleComment) {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "17");
        if (!disabled) {
            iSurgeon.surgeon$dispatch("17", new Object[]{this, articleComment});
            return;
        }
        getBaseActivity().dismissProgressDialog();

        int indexofempty = adapter.indexOfItem(EmptyCommentItem.class);
        if (indexofempty >= 0) {
            adapter.removeItem(EmptyCommentItem.class);
            adapter.notifyItemRemoved(indexofempty);
        }

        if (!hasLatestTagItem()) {
            if (commentLatestCountItem == null) {
                commentLatestCountItem = new BoldCommentTagItem(0);
            }
            adapter.addItem(commentLatestCountItem);
        }
        int latestTitleIndex = adapter.indexOfItem(BoldCommentTagItem.class);
        // A reply is added under every comment row that matches its parent; a new top-level
        // comment goes right below the latest header.
        if (articleComment.mParentArticleComment != null) {
            ArrayList<ArticleCommentItem2> listinfo = new ArrayList<>();
            for (RecyclerDataItem recycleItem : adapter.items) {
                if (recycleItem instanceof ArticleCommentItem2) {
                    ArticleCommentItem2 item = (ArticleCommentItem2) recycleItem;
                    // Rows must match both id and articleCommentType, because the same comment can
                    // be shown in the hot section and the latest section with different types.
                    if (item.getData().getCommentId().equals(articleComment.mParentArticleComment.getCommentId()) && item.getData().articleCommentType == articleComment.mParentArticleComment.articleCommentType) {
                        listinfo.add(item);
                    }
                }
            }
            for (ArticleCommentItem2 info : listinfo) {
                info.insertMyReplyItem(articleComment);
                if (articleComment.mParentArticleComment.articleCommentType == info.getData().articleCommentType)
                    recyclerView.scrollToPosition(info.getLastItemIndex() - 1);

            }

        } else {
            // latestTitleIndex + 1 puts the new comment first in the latest section; the jump and
            // the smooth scroll both target the header above it.
            adapter.insertItemAt(latestTitleIndex + 1, new ArticleCommentItem2(articleComment, onArticleCommentEventListener), true);
            recyclerView.scrollToPosition(latestTitleIndex);
            RecyclerViewSmoothUtil.smoothScrollToPosition(getContext(), recyclerView, latestTitleIndex);

        }

        cleanReplyCommentInfo();
        recyclerView.requestFocus();
        KeyboardUtil.setSoftInputVisible(commentReplyEditText, false);
        NotificationSettingHelper.checkSysNotifySetting(getContext(), articleComment.mParentArticleComment != null ? true : false);
	}

    @Override
    public void updateMtopDoInBackground() {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "29");
        if (!disabled) {
            iSurgeon.surgeon$dispatch("29", new Object[]{this});
            return;
        }
        getBaseActivity().showProgressDialog("");
	}

    @Override
    public void updateCommentFavorStatus(String commentId, boolean isFavor, int favorCount) {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "33");
        if (!disabled) {
            iSurgeon.surgeon$dispatch("33", new Object[]{this, commentId, Boolean.valueOf(isFavor), favorCount});
            return;
        }
        RecyclerDataItem adapteritem = adapter.getItem(favorIndex);
        if (adapteritem instanceof ArticleCommentItem2) {
            ((ArticleCommentItem2) adapteritem).updateFavorState(favorCount, isFavor);
        } else if (adapteritem instanceof ReplyCommentItem) {
            ((ReplyCommentItem) adapteritem).updateFavorState(favorCount, isFavor);
        }
        // The comment id goes out in the broadcast's "ArticleId" extra.
        notifyMagicCommentFavorChanged(commentId, favorCount, isFavor);
	}

    @Override
    public void updateCommentCount(int originCount, int commentModify) {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "25");
        if (!disabled) {
            iSurgeon.surgeon$dispatch("25", new Object[]{this, Integer.valueOf(originCount), Integer.valueOf(commentModify)});
            return;
        }
        if (!hasLatestTagItem()) {
            return;
        }
        commentLatestCountItem.setCount(originCount - commentModify);
        adapter.notifyItemChanged(adapter.indexOfItem(BoldCommentTagItem.class));
        notifyCommentCountChanged(originCount);
	}

    @Override
    public void dismissLoadingDialog() {
        getBaseActivity().dismissProgressDialog();
    }

    @Override
    public void replyCommentDeleted(ArticleComment2 deleteComment) {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "20");
        if (!disabled) {
            iSurgeon.surgeon$dispatch("20", new Object[]{this, deleteComment});
            return;
        }
        getBaseActivity().dismissProgressDialog();

        boolean detele = false;
        if (deleteComment.mParentArticleComment == null) {
            // A clone is searched for, because findLatestOrHotComment overwrites
            // articleCommentType on the object it gets.
            ArticleComment2 main = (ArticleComment2) deleteComment.clone();
            int indexofnormal = findLatestOrHotComment(main, deleteComment.articleCommentType);
            detele = deleteComment(indexofnormal, true, null);
        } else if (deleteComment.mParentArticleComment != null) {
            // For a reply, the parent comment's row is located by the parent's own type, and the
            // reply is then removed from inside that row.
            ArticleComment2 main = (ArticleComment2) deleteComment.mParentArticleComment.clone();
            int index = findLatestOrHotComment(main, deleteComment.mParentArticleComment.articleCommentType);
            detele = deleteComment(index, false, deleteComment);
        }

        // The shown-hot lookup uses a copy whose type is forced to HOT_COMMENT, because hot
        // entries carry that type.
        ArticleComment2 main_tweak = (ArticleComment2) deleteComment.clone();
        main_tweak.articleCommentType = ArticleComment2.ArticleCommentType.HOT_COMMENT;
        if (nowShowingHotList.contains(main_tweak) && main_tweak.mParentArticleComment == null) {
            nowShowingHotList.remove(main_tweak);
            // A replacement is pulled in only while the "more" footer still exists; once the hot
            // list has been unfolded, nothing more is promoted.
            if (adapter.indexOfItem(HotMoreCommentItem.class) != -1) {
                increaceHotComment();
            }
        }

        if (CollectionUtils.isEmpty(nowShowingHotList)) {
            adapter.removeItemsOfType(HotCommentTagItem.class, true);
            adapter.removeItemsOfType(HotMoreCommentItem.class, true);
        }
        if (adapter.getCount(ArticleCommentItem2.class) <= 0) {
            if (adapter.getCount(BoldCommentTagItem.class) <= 0) {
                // A new header with a count of 0 is created when none is left.
                commentLatestCountItem = new BoldCommentTagItem(0);
                adapter.addItemAt(commentLatestCountItem, true);
            }

            adapter.addItemAt(new EmptyCommentItem(), true);
            recyclerView.scrollToPosition(adapter.indexOfItem(EmptyCommentItem.class));
        }
        if (detele) {
            getBaseActivity().toast("删除成功", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void updateReplyCommentInfo(ArticleComment2 replyTo) {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "18");
        if (!disabled) {
            iSurgeon.surgeon$dispatch("18", new Object[]{this, replyTo});
            return;
        }
        commentReplyEditText.setText("");
        if (!TextUtils.isEmpty(replyTo.userVO.nickName)) {
            commentReplyEditText.setHint(StringBuilderUtil2.createBuilder("@").append(replyTo.userVO.nickName).toString());
		} else {
            commentReplyEditText.setHint("");
        }
        commentReplyEditText.setTag(replyTo);
        KeyboardUtil.setSoftInputVisible(commentReplyEditText, true);
        commentReplyUiHelper.setTarget(new CommentReplyUiHelper.ReplyInfo(replyTo.userVO.avatar, replyTo.content));
	}

    public void cleanReplyCommentInfo() {
        // Resets text, hint, tag and the target preview; with the tag null, the next send is a
        // top-level comment.
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "19");
        if (!disabled) {
            iSurgeon.surgeon$dispatch("19", new Object[]{this});
            return;
        }
        commentReplyEditText.setText("");
        commentReplyEditText.setHint("");
        commentReplyEditText.setTag(null);
        commentReplyUiHelper.setTarget(null);
	}

    private String getCommentText() {
        // Returns the input text after getStringByFilter.
        String input = null;
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "31");
        if (!disabled) {
            input = (String) iSurgeon.surgeon$dispatch("31", new Object[]{this});
            return input;
        }
        input = getStringByFilter(commentReplyEditText.getText().toString());
        return input;
	}

    public String getStringByFilter(String inString) {
        // Returns "" for null or empty input. Each line is trimmed, runs of two or more whitespace
        // characters become one space, empty lines are dropped and the rest are joined with "\n".
        // Example: "  hi   there \n\n  ok " gives "hi there\nok".
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "32");
        if (!disabled) {
            return (String) iSurgeon.surgeon$dispatch("32", new Object[]{this, inString});
        }
        if (TextUtils.isEmpty(inString)) {
            return "";
        }
        String[] temp = inString.split("\n");
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < temp.length; i++) {
            temp[i] = temp[i].trim();
            temp[i] = temp[i].replaceAll("\\s{2,}", " ");
        }
        for (int i = 0; i < temp.length; i++) {
            if (temp[i].length() > 0) {
                sb.append(temp[i] + "\n");
            }
        }
        return sb.toString().trim();
	}

    @Override
    public void showLoadingView(boolean isRefresh) {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "10");
        if (!disabled) {
            iSurgeon.surgeon$dispatch("10", new Object[]{this, Boolean.valueOf(isRefresh)});
            return;
        }
        super.showLoadingView(isRefresh);

        if (showLoadingStatus) {
            getStateHelper().showState("LoadingState");
            showLoadingStatus = false;
        }
	}

    @Override
    public void userLoginSuccess() {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "15");
        if (!disabled) {
            iSurgeon.surgeon$dispatch("15", new Object[]{this});
            return;
        }
        this.onRefresh(true);
	}

    @Override
    public void confirmCommentDelete(final ArticleComment2 commentDelete) {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "24");
        if (!disabled) {
            iSurgeon.surgeon$dispatch("24", new Object[]{this, commentDelete});
            return;
        }

        ((BaseActivity) getActivity()).alert("", CollectionUtils.isEmpty(commentDelete.replyList) ? "确定删除这条评论吗?" : "确定删除这条评论吗?\n评论下的所有回复都会同时被删除哦", "删除", new DialogInterface.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ISurgeon iSurgeon = $surgeonFlag;
                boolean disabled = !InstrumentAPI.support(iSurgeon, "1");
                if (!disabled) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
                    return;
                }
                presenter.deleteReply(commentDelete);
                UtTracker2.trackControl("ncCommentDelete",
                        "commentId", commentDelete == null ? "" : commentDelete.getCommentId(),
                        "`isOwner", UserProfileWrapper.getInstance().isCurrentUser(commentDelete.userVO.mixUserId) ? "1" : "0");
            }
        }, "取消", new DialogInterface.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ISurgeon iSurgeon = $surgeonFlag;
                boolean disabled = !InstrumentAPI.support(iSurgeon, "1");
                if (!disabled) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
                    return;
                }
                dialog.dismiss();
            }
        });

	}

    /**
     * Returns false for a missing position or a row that is not a comment row. For a top-level
     * comment it removes the comment's rows; for a reply it removes the sub-reply rebuilt against
     * its parent's data. The result decides whether replyCommentDeleted shows its success toast.
     */
    private boolean deleteComment(int indexOfParentItem, boolean isParentComment, ArticleComment2 reply) {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "23");
        if (!disabled) {
            return ((Boolean) iSurgeon.surgeon$dispatch("23", new Object[]{this, Integer.valueOf(indexOfParentItem), Boolean.valueOf(isParentComment), reply})).booleanValue();
        }

        if (indexOfParentItem < 0) {
            return false;
        }
        if (adapter.getItem(indexOfParentItem) instanceof ArticleCommentItem2) {
            ArticleCommentItem2 item = (ArticleCommentItem2) adapter.getItem(indexOfParentItem);
            ArticleComment2 parent = item.getData();
            if (isParentComment) {
                return item.removeCommentItems();
            } else if (reply != null) {
                return item.deleteSubReplyItem(ArticleComment2.newInstance(reply, parent));
            }
        }

        return false;
	}

    /**
     * 从折叠的热评中补一条到显示区域
     */

    private void increaceHotComment() {
        // The promoted comment is inserted at the footer's position, so it lands just above the
        // footer, and the footer goes away once moreHotList is empty.
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "21");
        if (!disabled) {
            iSurgeon.surgeon$dispatch("21", new Object[]{this});
            return;
        }
        if (!CollectionUtils.isEmpty(moreHotList)) {
            ArticleComment2 articleComment2 = moreHotList.get(0);
            nowShowingHotList.add(articleComment2);
            moreHotList.remove(0);

            ArticleCommentItem2 item = new ArticleCommentItem2(articleComment2, onArticleCommentEventListener);
            adapter.insertItemAt(adapter.indexOfItem(HotMoreCommentItem.class), item, true);
            //热评增加回复
            item.insertOriginReplyItem();
            if (CollectionUtils.isEmpty(moreHotList)) {
                adapter.removeItemsOfType(HotMoreCommentItem.class, true);
            }
        }
	}

    private int findLatestOrHotComment(ArticleComment2 proto, ArticleComment2.ArticleCommentType type) {
        // Sets the wanted type on proto, then returns the adapter position of the matching data,
        // or a negative value when there is none.
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "22");
        if (!disabled) {
            return ((Integer) iSurgeon.surgeon$dispatch("22", new Object[]{this, proto, type})).intValue();
        }
        proto.articleCommentType = type;

        return adapter.indexOfData(proto);
	}


    // 广播评论数变化
    public void notifyCommentCountChanged(int commentModify) {
        // Extras are sent as strings, and ArticleCommentCount and ReplyCount carry the same
        // number. LocalBroadcastManager delivers only to receivers inside this app process.
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "41");
        if (!disabled) {
            iSurgeon.surgeon$dispatch("41", new Object[]{this, Integer.valueOf(commentModify)});
            return;
        }
        Intent intent = new Intent("NATIVE_articleCommentNotification");
        intent.putExtra("ArticleId", presenter.articleId);
        intent.putExtra("ArticleCommentCount", "" + commentModify);
        intent.putExtra("ReplyCount", "" + commentModify);
        LocalBroadcastManager.getInstance(MovieAppInfo.getInstance().getContext()).sendBroadcast(intent);
	}

    // 精彩评论【对评论点赞】
    public void notifyMagicCommentFavorChanged(String articleId, int favorCount, boolean isFavored) {
        // Both values travel as strings, for example "12" and "true"; the first parameter fills
        // the "ArticleId" extra.
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "40");
        if (!disabled) {
            iSurgeon.surgeon$dispatch("40", new Object[]{this, articleId, Integer.valueOf(favorCount), Boolean.valueOf(isFavored)});
            return;
        }
        Intent intent = new Intent("NATIVE_articleFavorNotification");
        intent.putExtra("ArticleId", articleId);
        // 点赞数
        intent.putExtra("FavorCount", "" + favorCount);
        // 是否点赞
        intent.putExtra("isFavored", "" + isFavored);
        LocalBroadcastManager.getInstance(MovieAppInfo.getInstance().getContext()).sendBroadcast(intent);
	}

    @Override
    public void showTopArticleInfo() {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "14");
        if (!disabled) {
            iSurgeon.surgeon$dispatch("14", new Object[]{this});
            return;
        }
        if (adapter.indexOfItem(ArticleInfoItem.class) < 0 && presenter.isFromMessageList() && presenter.hasArticleTitle()) {
            adapter.addItem(new ArticleInfoItem(presenter.articleId, presenter.articleTitle, presenter.articleUrl, onArticleInfoItemEventListener));
		}
	}

    /**
     * Serializable holder for a reply target; the short constructor leaves nickName and userAvatar
     * null, and toId is stored in userid.
     */
    public static class ReplyObject implements Serializable {
        public String userid;
        public String nickName;
        public String userAvatar;
        public String replyToContent;
        public String replyCommentId;

        public ReplyObject(String replyCommentId, String toId, String replyContent) {
            this(replyCommentId, toId, replyContent, null, null);
        }

        public ReplyObject(String replyCommentId, String toId, String replyContent, String nickName, String userAvatar) {
            this.userid = toId;
            this.replyToContent = replyContent;
            this.replyCommentId = replyCommentId;
            this.nickName = nickName;
            this.userAvatar = userAvatar;
        }
    }

    @Override
    public void updateReplyCommentList(ArticleComment2 toReplyComment, ArticleComment2 subToReplyComment, QueryReplyCommentsVO queryReplyListVO) {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean disabled = !InstrumentAPI.support(iSurgeon, "26");
        if (!disabled) {
            iSurgeon.surgeon$dispatch("26", new Object[]{this, toReplyComment, subToReplyComment, queryReplyListVO});
            return;
        }
        if (queryReplyListVO == null || toReplyComment == null) {
            Iterator<ReplyMoreItem> iterator = adapter.getItemsOfType(ReplyMoreItem.class).iterator();
            while (iterator.hasNext()) {
                ((ReplyMoreItem) iterator.next()).setLoading(false);
            }
		} else {
            int index = adapter.indexOfData(toReplyComment);
            ArticleCommentItem2 listItem = (ArticleCommentItem2) adapter.getItem(index);
            listItem.insertNetReplyItem(ArticleCommentItem2.convertComments(queryReplyListVO.replyList, toReplyComment), queryReplyListVO.lastPage);
		}
	}

}
