/*
 * Drives a profile page as one RecyclerView list: a header item, an optional privacy tip, "want"
 * and "watched" rows, then a comment section that loads page by page. The presenter calls back
 * through the view interface. addHeaderView clears the adapter before adding the header, so the
 * later add calls append below it. The comment section always ends in at most one footer: a
 * LoadingItem, the shared ExceptionItem, or the single reusable commentExceptionItem. Follow
 * changes, remark edits and EventBus edit events write into the presenter's focusedUser and then
 * redraw the header item in place. Vertical scroll is summed into scrollY, which sets the toolbar
 * alpha.
 */
package com.taobao.movie.android.app.friend.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.activity.PictureViewActivity;
import com.taobao.movie.android.app.friend.ui.constant.HrizItemConstant;
import com.taobao.movie.android.app.friend.ui.event.OnUserAvatarEditEvent;
import com.taobao.movie.android.app.friend.ui.event.OnUserHLEditEvent;
import com.taobao.movie.android.app.friend.ui.event.OnUserNameEditEvent;
import com.taobao.movie.android.app.friend.ui.item.PersonalCommentItem;
import com.taobao.movie.android.app.friend.ui.item.PersonalHeaderItem;
import com.taobao.movie.android.app.friend.ui.item.PersonalLoadingItem;
import com.taobao.movie.android.app.friend.ui.item.PersonalPrivacyTipItem;
import com.taobao.movie.android.app.friend.ui.item.PersonalTagItem;
import com.taobao.movie.android.app.friend.ui.item.PersonalWantItem;
import com.taobao.movie.android.app.friend.ui.item.PersonalWatchedItem;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmShowSingleCommentActivity;
import com.taobao.movie.android.app.presenter.friend.PersonalNewPresenter;
import com.taobao.movie.android.app.profile.ui.SetRemarkActivity;
import com.taobao.movie.android.app.ui.filmcomment.CommentConstants;
import com.taobao.movie.android.app.vinterface.profile.IPersonalView;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.orangemodel.DamaiOrangeModel;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.util.DamaiOrangeConfigUtil;
import com.taobao.movie.android.commonui.component.lcee.LceeBasePresenter;
import com.taobao.movie.android.commonui.component.lcee.LceeListFragment;
import com.taobao.movie.android.commonui.recyclerview.ExceptionItem;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.friend.model.FocusedUserModel;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.integration.oscar.model.ShowCommentList;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.appinfo.LoginInfo;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.appinfo.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CountFormatter;

public class PersonalFragment extends LceeListFragment<PersonalNewPresenter> implements HrizItemConstant, PersonalHeaderItem.IFocusClick, PersonalHeaderItem.IItemClick, CommentConstants, IPersonalView {
    /**
     * Per-class hook checked at the top of every method; when AndroidInstantRuntime.support
     * accepts the method's key, the call and its arguments go to ipc$dispatch and the body below
     * is skipped.
     */
    private static transient IpChange $ipChange;
   /**
    * Value of the "anchor" argument that makes startAnchor scroll to the comment section once the
    * comments arrive; startAnchor compares against the same literal.
    */
   public static final String ANCHOR_COMMENT = "anchor_comment";
   /**
    * Request code for SetRemarkActivity; callRemarkActivity passes the literal 10, and
    * onActivityResult does not check the request code.
    */
   public static final int CALL_REMARK_ACTIVITY = 10;
   /**
    * Extra key from which onActivityResult reads the new remark name.
    */
   public static final String USER_REMARK = "userRemark";
   /**
    * Copied from the "anchor" argument in onCreate and set to "" after the first anchored scroll,
    * so the jump happens at most once per fragment.
    */
   private String anchorBlockOnPageLoad;
   /**
    * One shared instance for the comment section's status row; callers change its status and
    * re-add it, and every footer cleanup removes it by class.
    */
   private PersonalLoadingItem commentExceptionItem;
   /**
    * Footer added after existing comments when a later page fails; tapping it runs realLoadMore
    * again.
    */
   private ExceptionItem exceptionItem;
   /**
    * Set to true, with currentFocus, only after changeFocus reports success for a user who is not
    * the logged-in one.
    */
   public boolean isFocusChange = false;
   /**
    * Also taken from focusedUserModel.isFocused in addHeaderView when that Boolean is non-null.
    */
   public boolean currentFocus = false;
   /**
    * Set with userRemarkChange in onActivityResult whenever a remark result comes back.
    */
   public boolean isRemarkChange = false;
   public String userRemarkChange = "";
   /**
    * 100dp in pixels, set in onCreate; the scroll distance over which the toolbar alpha rises from
    * 0 to 1.
    */
   protected int maxHeight;
   /**
    * Found once inside the toolbar by initToolbar; null until then, and updateTitleBar does
    * nothing while it is null.
    */
   protected MTitleBar titleBar;
   private MToolBar toolBar;
   /**
    * Running sum of scroll dy, floored at 0 and reset to 0 by addHeaderView, because a sum of
    * deltas goes stale once the list is rebuilt.
    */
   protected int scrollY;

    /**
     * Opens SetRemarkActivity for the viewed user with both ids, and prefills the remark only when
     * one exists. The result comes back through onActivityResult, which stores it in
     * focusedUser.markName. The analytics click is sent only while the fragment is attached.
     */
    private void callRemarkActivity(String remarkName) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1905423575")) {
            ipChange.ipc$dispatch("1905423575", new Object[]{this, remarkName});
            return;
        }
        if (isAdded()) {
            onUTButtonClick("ProfileEdit_Click");
        }
        final String userId = this.presenter.getUserId();
        final String mixUserId = this.presenter.getMixUserId();
        final Intent intent = new Intent(getBaseActivity(), SetRemarkActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("mixUserId", mixUserId);
        if (!TextUtils.isEmpty(remarkName)) {
            intent.putExtra("remarkname", remarkName);
        }
        startActivityForResult(intent, 10);
    }

    /**
     * Right-button action when the page shows the logged-in user; it routes to the "myprofile"
     * action with no extras.
     */
    private void callUserActivity() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1373668126")) {
            ipChange.ipc$dispatch("-1373668126", new Object[]{this});
            return;
        }
        MovieNavigator.gotoAction(getBaseActivity(), "myprofile", null);
    }

    /**
     * Only non-empty arguments are put in the bundle, so a missing value is simply an absent key.
     * onCreate reads "anchor", and initViewContent passes the whole bundle to presenter.initParam.
     */
    public static PersonalFragment getInstance(String userId, String mixUserId, String anchor) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-39291811")) {
            return (PersonalFragment) ipChange.ipc$dispatch("-39291811", new Object[]{userId, mixUserId, anchor});
        }
        PersonalFragment personalFragment = new PersonalFragment();
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(userId)) {
            bundle.putString("userId", userId);
        }
        if (!TextUtils.isEmpty(mixUserId)) {
            bundle.putString("mixUserId", mixUserId);
        }
        if (!TextUtils.isEmpty(anchor)) {
            bundle.putString("anchor", anchor);
        }
        personalFragment.setArguments(bundle);
        return personalFragment;
    }

    /**
     * Opens the single-comment screen keyed by the comment's id and its show id; it is reached
     * from the comment item listener for event types 2 and 5.
     */
    private void jumpToCommentDetail(ShowComment showComment) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-980131000")) {
            ipChange.ipc$dispatch("-980131000", new Object[]{this, showComment});
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getBaseActivity(), FilmShowSingleCommentActivity.class);
        intent.putExtra("commentid", showComment.id);
        intent.putExtra("showid", showComment.showId);
        getActivity().startActivity(intent);
    }

    /**
     * Opens the "watchedlist" action for the viewed user with fromPersonal=true. Any exception
     * from the presenter or navigation is logged instead of thrown.
     */
    private void jumpToDoneActivity() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1500400832")) {
            ipChange.ipc$dispatch("-1500400832", new Object[]{this});
            return;
        }
        try {
            onUTButtonClick("MoreWatched_Click");
            Bundle bundle = new Bundle();
            String userId = this.presenter.getUserId();
            String mixUserId = this.presenter.getMixUserId();
            bundle.putString("userId", userId);
            bundle.putString("mixUserId", mixUserId);
            bundle.putBoolean("fromPersonal", true);
            MovieNavigator.gotoAction(getBaseActivity(), "watchedlist", bundle);
        } catch (Exception e) {
            LogUtil.logException("PersonalFragment", e);
        }
    }

    /**
     * Only a ShowMo payload navigates, passed serialized under KEY_SHOW_MO; any other object is
     * ignored. The navigation starts from the fragment rather than the activity.
     */
    private void jumpToFilmDetail(Object obj) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1022439848")) {
            ipChange.ipc$dispatch("-1022439848", new Object[]{this, obj});
            return;
        }
        try {
            if (obj != null && (obj instanceof ShowMo)) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_SHOW_MO", (ShowMo) obj);
                MovieNavigator.gotoActionFromFragment(this, "showdetail", bundle);
            }
        } catch (Exception e) {
            LogUtil.logException("PersonalFragment", e);
        }
    }

    /**
     * The remote config flag isopenwant chooses between the "wishlist" and "wantlistold" actions;
     * both get the same bundle. If reading the config or navigating throws (a null config, for
     * example), the exception is logged and no screen opens.
     */
    private void jumpToWantedActivity() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2068769037")) {
            ipChange.ipc$dispatch("-2068769037", new Object[]{this});
            return;
        }
        try {
            DamaiOrangeModel damaiOrangeConfig = DamaiOrangeConfigUtil.getDamaiOrangeConfig();
            onUTButtonClick("MoreWantToSee_Click");
            Bundle bundle = new Bundle();
            String userId = this.presenter.getUserId();
            String mixUserId = this.presenter.getMixUserId();
            bundle.putString("userId", userId);
            bundle.putString("mixUserId", mixUserId);
            bundle.putBoolean("fromPersonal", true);
            if (damaiOrangeConfig.isopenwant) {
                MovieNavigator.gotoAction(getBaseActivity(), "wishlist", bundle);
            } else {
                MovieNavigator.gotoAction(getBaseActivity(), "wantlistold", bundle);
            }
        } catch (Exception e) {
            LogUtil.logException("PersonalFragment", e);
        }
    }

    /**
     * Redraws only the first PersonalHeaderItem in place instead of notifying the whole adapter.
     * It is called after a field of focusedUser changes, so other rows keep their state. Failures
     * are logged.
     */
    private void notifyHeader() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "591357156")) {
            ipChange.ipc$dispatch("591357156", new Object[]{this});
            return;
        }
        try {
            CustomRecyclerAdapter customRecyclerAdapter = this.adapter;
            if (customRecyclerAdapter != null) {
                List itemsByClass = customRecyclerAdapter.getItemsByClass(PersonalHeaderItem.class);
                if (!DataUtil.isListEmpty(itemsByClass)) {
                    ((PersonalHeaderItem) itemsByClass.get(0)).refreshView();
                }
            }
        } catch (Exception e) {
            LogUtil.logException("notifyHeader", e);
        }
    }

    /**
     * Takes an end-exclusive range [i, i2) and converts it to a count. For example, 12 items
     * before an append and 15 after give notifyItemRangeChanged(12, 3). If that call throws, a
     * full notifyDataSetChanged redraws everything instead.
     */
    private void notifyItem(int i, int i2) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1388560770")) {
            ipChange.ipc$dispatch("-1388560770", new Object[]{this, new Integer(i), new Integer(i2)});
            return;
        }
        try {
            this.adapter.notifyItemRangeChanged(i, i2 - i);
        } catch (Throwable th) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * The comment count in the header only scrolls to the comment section when the user has at
     * least one comment.
     */
    private void onClickComment(Object obj) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-384158080")) {
            ipChange.ipc$dispatch("-384158080", new Object[]{this, obj});
            return;
        }
        if (obj != null && (obj instanceof FocusedUserModel) && ((FocusedUserModel) obj).commentNum > 0) {
            scrollToComment();
        }
    }

    /**
     * Here obj is the clicked avatar view. The picture viewer gets a one-element URL list holding
     * the current avatar, with no title and a watermark. Nothing opens until the presenter holds a
     * focusedUser with a non-empty avatar.
     */
    private void onClickIcon(Object obj) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-378622838")) {
            ipChange.ipc$dispatch("-378622838", new Object[]{this, obj});
            return;
        }
        if (obj != null && (obj instanceof SimpleDraweeView)) {
            LceeBasePresenter lceeBasePresenter = this.presenter;
            if (lceeBasePresenter != null && ((PersonalNewPresenter) lceeBasePresenter).focusedUser != null && !TextUtils.isEmpty(((PersonalNewPresenter) this.presenter).focusedUser.avatar)) {
                View view = (View) obj;
                Intent intent = new Intent(getActivity(), PictureViewActivity.class);
                ArrayList arrayList = new ArrayList(1);
                arrayList.add(((PersonalNewPresenter) this.presenter).focusedUser.avatar);
                intent.putExtra("imgUrls", arrayList);
                intent.putExtra("notitle", true);
                intent.putExtra("waterMark", true);
                intent.putExtra("source", 8);
                getActivity().startActivity(intent);
            }
        }
    }

    /**
     * A zero "want" count makes the tap do nothing; otherwise the want list opens.
     */
    private void onClickWant(Object obj) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "151030611")) {
            ipChange.ipc$dispatch("151030611", new Object[]{this, obj});
            return;
        }
        if (obj != null && (obj instanceof FocusedUserModel) && ((FocusedUserModel) obj).wantedNum > 0) {
            jumpToWantedActivity();
        }
    }

    /**
     * Same rule as onClickWant: only a positive watched count opens the watched list.
     */
    private void onClickWatched(Object obj) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1777910417")) {
            ipChange.ipc$dispatch("1777910417", new Object[]{this, obj});
            return;
        }
        if (obj != null && (obj instanceof FocusedUserModel) && ((FocusedUserModel) obj).watchedNum > 0) {
            jumpToDoneActivity();
        }
    }

    /**
     * Shows a progress dialog, then asks the presenter to follow or unfollow. The callback runs
     * only while the fragment is attached, the activity exists and the header item is non-null.
     */
    private void realFocus(final String userId, final String mixUserId, final boolean focus, final PersonalHeaderItem personalHeaderItem) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-395754937")) {
            ipChange.ipc$dispatch("-395754937", new Object[]{this, userId, mixUserId, Boolean.valueOf(focus), personalHeaderItem});
            return;
        }
        getBaseActivity().showProgressDialog("");
        this.presenter.changeFocus(userId, mixUserId, focus, new PersonalNewPresenter.IFocusResponse() {
            private static transient IpChange $ipChange;

            // The title bar is rebuilt from the presenter's focusedUser, so the right button
            // follows whatever follow state the presenter now holds.
            @Override
            public void onResponse(boolean isSuccess, String errMsg) {
                IpChange ipChange2 = $ipChange;
                if (AndroidInstantRuntime.support(ipChange2, "-1711690942")) {
                    ipChange2.ipc$dispatch("-1711690942", new Object[]{this, new Boolean(isSuccess), errMsg});
                } else if (PersonalFragment.this.isAdded() && PersonalFragment.this.getBaseActivity() != null && personalHeaderItem != null) {
                    PersonalFragment.this.getBaseActivity().dismissProgressDialog();
                    if (PersonalFragment.this.presenter != null) {
                        PersonalFragment personalFragment = PersonalFragment.this;
                        personalFragment.updateTitleBar(((PersonalNewPresenter) personalFragment.presenter).focusedUser);
                    }
                    // No feedback is given when the target id equals the logged-in user's id; an
                    // empty userId still gets feedback. errMsg is shown whenever it is non-empty,
                    // even on success.
                    if (TextUtils.isEmpty(userId) || !userId.equals(LoginHelper.getLoginInfo().userId)) {
                        if (isSuccess) {
                            PersonalFragment.this.isFocusChange = true;
                            PersonalFragment.this.currentFocus = focus;
                            personalHeaderItem.refreshFocusState();
                        }
                        if (!TextUtils.isEmpty(errMsg)) {
                            ToastUtil.showToast(0, errMsg, false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Shared by scroll-triggered load-more, both retry footers and addCommentHeader. It first
     * drops every footer kind, so only one footer exists afterwards. Example: 7 items remain after
     * the removals and one footer is added, so notifyItem(7, 8) redraws one row before the
     * presenter is asked for the next page.
     */
    private void realLoadMore() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1972219937")) {
            ipChange.ipc$dispatch("1972219937", new Object[]{this});
            return;
        }
        this.adapter.removeItem(LoadingItem.class);
        this.adapter.removeItem(ExceptionItem.class);
        this.adapter.removeItem(PersonalLoadingItem.class);
        int itemCount = this.adapter.getItemCount();
        // If comments are already listed, a plain loading row goes below them; if not, the shared
        // status row is shown with status 0 in the empty comment section.
        if (this.adapter.getCount(PersonalCommentItem.class) > 0) {
            this.adapter.addItemSilently(new LoadingItem("加载中"));
        } else {
            this.commentExceptionItem.updateStatus(new PersonalLoadingItem.LoadingStatus(0));
            this.adapter.addItemSilently(this.commentExceptionItem);
        }
        notifyItem(itemCount, this.adapter.getItemCount());
        this.presenter.loadMoreComments();
    }

    /**
     * Smoothly scrolls so the comment section header (PersonalTagItem) sits just under the
     * toolbar. It does nothing when the adapter is gone, the fragment is detached, or that item's
     * index is 0 or less.
     */
    private void scrollToComment() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-238970247")) {
            ipChange.ipc$dispatch("-238970247", new Object[]{this});
        } else if (this.adapter != null && isAdded()) {
            try {
                int indexOfItem = this.adapter.indexOfItem(PersonalTagItem.class);
                if (indexOfItem <= 0) {
                    return;
                }
                // Overrides three parts of LinearSmoothScroller: it always heads toward later
                // positions, snaps the target to the start, and sets that start 58dp below the top
                // padding.
                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getActivity()) {
                    private static transient IpChange $ipChange;

                    @Override
                    public PointF computeScrollVectorForPosition(int i) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "1529921672")) {
                            return (PointF) ipChange.ipc$dispatch("1529921672", new Object[]{this, new Integer(i)});
                        }
                        // Until the target view is laid out, the scroll always moves down the
                        // list, whatever the current position; once the view is found,
                        // calculateDyToMakeVisible sets the exact distance.
                        return new PointF(0.0f, 1.0f);
                    }

                    @Override
                    public int calculateDyToMakeVisible(View view, int snapPreference) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "455507955")) {
                            return ((Integer) ipChange.ipc$dispatch("455507955", new Object[]{this, view, new Integer(snapPreference)})).intValue();
                        }
                        try {
                            RecyclerView.LayoutManager layoutManager = getLayoutManager();
                            // No layout manager, or one that cannot scroll vertically, means no
                            // vertical movement.
                            if (layoutManager == null || !layoutManager.canScrollVertically()) {
                                return 0;
                            }
                            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                            // keep the target below the 58dp toolbar
                            return calculateDtToFit(layoutManager.getDecoratedTop(view) - layoutParams.topMargin, layoutManager.getDecoratedBottom(view) + layoutParams.bottomMargin, layoutManager.getPaddingTop() + ((int) DisplayUtil.dpToPxFloat(58.0f)), layoutManager.getHeight() - layoutManager.getPaddingBottom(), snapPreference);
                        } catch (Exception e) {
                            // Any failure in the custom calculation falls back to the default
                            // visibility math.
                            return super.calculateDyToMakeVisible(view, snapPreference);
                        }
                    }

                    @Override
                    protected int getVerticalSnapPreference() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-1933840433")) {
                            return ((Integer) ipChange.ipc$dispatch("-1933840433", new Object[]{this})).intValue();
                        }
                        // -1 is LinearSmoothScroller.SNAP_TO_START, which aligns the target's top
                        // with the start of the box computed above.
                        return -1;
                    }
                };
                smoothScroller.setTargetPosition(indexOfItem);
                this.recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
            } catch (Exception e) {
                LogUtil.logException("scrollToComment", e);
            }
        }
    }

    /**
     * Scrolls to the comments only when the page was opened with the comment anchor and the
     * presenter reports comments. Clearing the field first makes the jump one-shot, so later pages
     * or reloads never scroll again.
     */
    private void startAnchor() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1760050855")) {
            ipChange.ipc$dispatch("-1760050855", new Object[]{this});
        } else if ("anchor_comment".equals(this.anchorBlockOnPageLoad) && this.presenter != null && ((PersonalNewPresenter) this.presenter).hasComments()) {
            this.anchorBlockOnPageLoad = "";
            scrollToComment();
        }
    }

    /**
     * Adds the comment section header with the count i formatted by CountFormatter, then the
     * shared status row with status 2. realLoadMore then removes that row by class and puts back a
     * footer chosen by whether comment items exist, before requesting comments.
     */
    @Override
    public void addCommentHeader(int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1484716524")) {
            ipChange.ipc$dispatch("-1484716524", new Object[]{this, new Integer(i)});
            return;
        }
        this.adapter.addItemSilently(new PersonalTagItem(new PersonalTagItem.PersonalTagData("影评", CountFormatter.format(i, ""))));
        this.commentExceptionItem.updateStatus(new PersonalLoadingItem.LoadingStatus(2));
        this.adapter.addItemSilently(this.commentExceptionItem);
        realLoadMore();
    }

    /**
     * A null page only re-checks the anchor. Otherwise all footers are removed, each comment is
     * appended, only the appended range is redrawn, and the anchor is checked again.
     */
    @Override
    public void addCommentView(ShowCommentList showCommentList) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2102590584")) {
            ipChange.ipc$dispatch("2102590584", new Object[]{this, showCommentList});
        } else if (showCommentList == null) {
            startAnchor();
        } else {
            this.adapter.removeItem(ExceptionItem.class);
            this.adapter.removeItem(LoadingItem.class);
            this.adapter.removeItem(PersonalLoadingItem.class);
            int itemCount = this.adapter.getItemCount();
            if (!DataUtil.isListEmpty(showCommentList.returnValue)) {
                for (ShowComment showComment : showCommentList.returnValue) {
                    this.adapter.addItemSilently(new PersonalCommentItem(showComment, this.onCommentItemEventListener));
                }
            }
            // Load-more stops when the page is empty, holds fewer than 10 comments, or the listed
            // total reaches the server count. Example: with count 20, a second page of 10 brings
            // the total to 20 and stops it; with count 23, a third page of 3 is under 10 and stops
            // it.
            if (DataUtil.isListEmpty(showCommentList.returnValue) || showCommentList.returnValue.size() < 10 || this.adapter.getCount(PersonalCommentItem.class) >= showCommentList.count) {
                canLoadMore(false);
            }
            notifyItem(itemCount, this.adapter.getItemCount());
            startAnchor();
        }
    }

    /**
     * Shows the shared status row with status 1 without notifying the adapter, so it appears on
     * the next adapter refresh (for example notifyData).
     */
    @Override
    public void addEmptyStatus(FocusedUserModel focusedUserModel) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1860118330")) {
            ipChange.ipc$dispatch("1860118330", new Object[]{this, focusedUserModel});
            return;
        }
        this.commentExceptionItem.updateStatus(new PersonalLoadingItem.LoadingStatus(1));
        this.adapter.addItemSilently(this.commentExceptionItem);
    }

    /**
     * Rebuilds the list from the start. The list is scrolled to the top and scrollY and the
     * toolbar alpha are reset before the items are cleared, so the scroll sum starts at 0 again.
     * The refresh spinner is stopped here.
     */
    @Override
    public void addHeaderView(FocusedUserModel focusedUserModel) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "768447899")) {
            ipChange.ipc$dispatch("768447899", new Object[]{this, focusedUserModel});
            return;
        }
        try {
            this.recyclerView.scrollToPosition(0);
            this.scrollY = 0;
            UiUtils.applyFragmentToolBarAlpha(this, this.toolBar, 0.0f);
        } catch (Exception e) {
            LogUtil.logException("PersonalFragment", e);
        }
        this.refreshLayout.setRefreshing(false);
        this.adapter.clearItems();
        // A null isFocused leaves currentFocus unchanged.
        Boolean bool = focusedUserModel.isFocused;
        if (bool != null) {
            this.currentFocus = bool.booleanValue();
        }
        String userId = this.presenter.getUserId();
        // The fragment serves as both the follow-click and the item-click callback of the header,
        // which route to onClick and onHeaderItemClick.
        PersonalHeaderItem personalHeaderItem = new PersonalHeaderItem(focusedUserModel, userId, this, this);
        personalHeaderItem.setHeaderItem(true);
        this.adapter.addItemSilently(personalHeaderItem);
        // The privacy tip row is added only when the model says the tip can be shown, and always
        // directly below the header.
        if (focusedUserModel.canShowPrivacyTips()) {
            this.adapter.addItemSilently(new PersonalPrivacyTipItem(focusedUserModel));
        }
    }

    /**
     * The want and watched rows share onHorizItemEventListener, whose event types map to the want
     * list, the watched list and film detail.
     */
    @Override
    public void addWantView(FocusedUserModel focusedUserModel) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1733296968")) {
            ipChange.ipc$dispatch("-1733296968", new Object[]{this, focusedUserModel});
            return;
        }
        this.adapter.addItemSilently(new PersonalWantItem(focusedUserModel, this.onHorizItemEventListener));
    }

    @Override
    public void addWatchedView(FocusedUserModel focusedUserModel) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1328504090")) {
            ipChange.ipc$dispatch("-1328504090", new Object[]{this, focusedUserModel});
            return;
        }
        this.adapter.addItemSilently(new PersonalWatchedItem(focusedUserModel, this.onHorizItemEventListener));
    }

    /**
     * Used by addCommentView to stop paging once the last page is reached.
     */
    @Override
    public void canLoadMore(boolean z) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1113634351")) {
            ipChange.ipc$dispatch("1113634351", new Object[]{this, new Boolean(z)});
            return;
        }
        setCanLoadMore(z);
    }

    /**
     * Returns null; the title bar is instead taken from the toolbar in initToolbar.
     */
    @Override
    public MTitleBar getMTitleBar() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-649810494")) {
            return (MTitleBar) ipChange.ipc$dispatch("-649810494", new Object[]{this});
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-13356760")) {
            return ((Integer) ipChange.ipc$dispatch("-13356760", new Object[]{this})).intValue();
        }
        return R.layout.sns_person_detail_fragment;
    }

    /**
     * Installs the toolbar as the activity's support action bar. The title bar inside it is set up
     * only on the first call, while titleBar is still null. Back calls the activity's
     * onBackPressed. The right button gets its edit icon but starts with visibility 4, until
     * updateTitleBar attaches an action and sets 0.
     */
    public void initToolbar(MToolBar mToolBar) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-500963519")) {
            ipChange.ipc$dispatch("-500963519", new Object[]{this, mToolBar});
            return;
        }
        if (mToolBar != null) {
            mToolBar.setType(2);
            getBaseActivity().setSupportActionBar(mToolBar);
            if (this.titleBar == null) {
                MTitleBar mTitleBar = (MTitleBar) mToolBar.findViewById(R.id.titlebar);
                this.titleBar = mTitleBar;
                mTitleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
                this.titleBar.setLeftButtonTextColor(getResources().getColor(R.color.color_tpp_primary_black));
                this.titleBar.setLeftButtonListener(new View.OnClickListener() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onClick(View view) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "854529371")) {
                            ipChange.ipc$dispatch("854529371", new Object[]{this, view});
                            return;
                        }
                        PersonalFragment.this.getActivity().onBackPressed();
                    }
                });
                this.titleBar.setRightButtonText(getString(R.string.icon_font_edit_stroke));
                this.titleBar.setRightButtonTextColor(getResources().getColor(R.color.color_tpp_primary_black));
                this.titleBar.setRightButtonVisable(4);
            }
        }
    }

    /**
     * Order matters. super builds the list views first, the toolbar is then found and set up, and
     * the arguments reach the presenter before any method that asks the presenter for user ids.
     */
    @Override
    public void initViewContent(View view, Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2004088498")) {
            ipChange.ipc$dispatch("-2004088498", new Object[]{this, view, bundle});
            return;
        }
        super.initViewContent(view, bundle);
        try {
            view.setBackgroundColor(getResources().getColor(R.color.white));
        } catch (Exception e) {
            LogUtil.logException("initViewContent", e);
        }
        this.toolBar = (MToolBar) view.findViewById(R.id.toolbar);
        this.toolBar.setType(2);
        initToolbar(this.toolBar);
        this.presenter.initParam(getArguments());
        setScrollListener(new RecyclerView.OnScrollListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-377077895")) {
                    ipChange.ipc$dispatch("-377077895", new Object[]{this, recyclerView, new Integer(dx), new Integer(dy)});
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // dy is summed and floored at 0, then divided by maxHeight. Example at 3x density:
                // maxHeight is 300px, so scrollY 150 gives alpha 0.5. The ratio is not capped
                // here, so scrolling past maxHeight passes values above 1.
                PersonalFragment.this.scrollY += dy;
                if (PersonalFragment.this.scrollY < 0) {
                    PersonalFragment.this.scrollY = 0;
                }
                float abs = (((float) Math.abs(PersonalFragment.this.scrollY)) * 1.0f) / ((float) PersonalFragment.this.maxHeight);
                UiUtils.applyFragmentToolBarAlpha(PersonalFragment.this, PersonalFragment.this.toolBar, abs);
            }
        });
    }

    /**
     * True when the non-empty mixUserId matches the logged-in one, or when the non-empty userId
     * matches. Example: the login has an empty mixUserId and userId "42", and the arguments give
     * userId "42", so the result is true. Empty values on either side never count as a match.
     */
    public boolean isUserSelf(String mixUserId, String userId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1903403281")) {
            return ((Boolean) ipChange.ipc$dispatch("1903403281", new Object[]{this, mixUserId, userId})).booleanValue();
        }
        LoginInfo loginInfo = LoginHelper.getLoginInfo();
        return !((TextUtils.isEmpty(loginInfo.mixUserId) || TextUtils.isEmpty(mixUserId) || !TextUtils.equals(loginInfo.mixUserId, mixUserId)) && (TextUtils.isEmpty(loginInfo.userId) || TextUtils.isEmpty(userId) || !TextUtils.equals(loginInfo.userId, userId)));
    }

    /**
     * After removing every footer: with no comments listed, the shared status row appears with
     * status 2; otherwise the generic exception row goes under the comments. Both retry through
     * realLoadMore when tapped. While either is present, onLoadMore refuses automatic paging.
     */
    @Override
    public void loadMoreFailed() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1657260578")) {
            ipChange.ipc$dispatch("1657260578", new Object[]{this});
            return;
        }
        this.adapter.removeItem(ExceptionItem.class);
        this.adapter.removeItem(LoadingItem.class);
        this.adapter.removeItem(PersonalLoadingItem.class);
        int itemCount = this.adapter.getItemCount();
        if (this.adapter.getCount(PersonalCommentItem.class) <= 0) {
            this.commentExceptionItem.updateStatus(new PersonalLoadingItem.LoadingStatus(2));
            this.adapter.addItemSilently(this.commentExceptionItem);
        } else {
            this.adapter.addItemSilently(this.exceptionItem);
        }
        notifyItem(itemCount, this.adapter.getItemCount());
    }

    /**
     * Full redraw, used after items were added with addItemSilently.
     */
    @Override
    public void notifyData() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "76381607")) {
            ipChange.ipc$dispatch("76381607", new Object[]{this});
            return;
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Only a -1 (RESULT_OK) result with data is handled, whatever the request code. A missing
     * remark becomes "", so a cleared remark is still written into focusedUser.markName before the
     * header redraws.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1314888436")) {
            ipChange.ipc$dispatch("-1314888436", new Object[]{this, new Integer(requestCode), new Integer(resultCode), data});
            return;
        }
        if (resultCode == -1 && data != null) {
            String stringExtra = data.getStringExtra(USER_REMARK);
            this.isRemarkChange = true;
            this.userRemarkChange = stringExtra;
            if (stringExtra == null) {
                this.userRemarkChange = "";
            }
            LceeBasePresenter lceeBasePresenter = this.presenter;
            if (lceeBasePresenter != null && ((PersonalNewPresenter) lceeBasePresenter).focusedUser != null) {
                ((PersonalNewPresenter) this.presenter).focusedUser.markName = this.userRemarkChange;
                notifyHeader();
            }
        }
    }

    /**
     * Follow-button handler; z true asks to follow. Following runs at once. Unfollowing first
     * shows a confirmation dialog whose confirm button calls realFocus with false and whose back
     * button does nothing beyond closing it. Analytics events are sent only while attached.
     */
    @Override
    public void onClick(final String userId, final String mixUserId, boolean z, final PersonalHeaderItem personalHeaderItem) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "993104278")) {
            ipChange.ipc$dispatch("993104278", new Object[]{this, userId, mixUserId, new Boolean(z), personalHeaderItem});
            return;
        }
        if (isAdded()) {
            if (z) {
                onUTButtonClick("FollowButton_Click");
            } else {
                onUTButtonClick("UnfollowButton_Click");
            }
        }
        if (this.presenter != null && isAdded()) {
            if (!z) {
                getBaseActivity().alert("", "取消关注TA？", "确定", new DialogInterface.OnClickListener() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-351309041")) {
                            ipChange.ipc$dispatch("-351309041", new Object[]{this, dialog, new Integer(which)});
                            return;
                        }
                        PersonalFragment.this.realFocus(userId, mixUserId, false, personalHeaderItem);
                    }
                }, "返回", new DialogInterface.OnClickListener() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-1611603741")) {
                            ipChange.ipc$dispatch("-1611603741", new Object[]{this, dialog, new Integer(which)});
                        }
                    }
                });
            } else {
                realFocus(userId, mixUserId, true, personalHeaderItem);
            }
        }
    }

    /**
     * Computes maxHeight and creates both retry footers once, before any list callback can add
     * them; both retry with realLoadMore. It registers for EventBus here, balanced by the
     * unregister in onDestroy, and copies the anchor argument.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-665948747")) {
            ipChange.ipc$dispatch("-665948747", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        this.maxHeight = (int) DisplayUtil.dpToPxFloat(100.0f);
        this.exceptionItem = new ExceptionItem(new ExceptionItem.ExceptionItemData().setHint(getString(R.string.exception_item)).setClickListener(new View.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(View v) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1184374440")) {
                    ipChange.ipc$dispatch("-1184374440", new Object[]{this, v});
                    return;
                }
                PersonalFragment.this.realLoadMore();
            }
        }));
        this.commentExceptionItem = new PersonalLoadingItem(new PersonalLoadingItem.LoadingStatus(0), new View.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(View v) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "926915929")) {
                    ipChange.ipc$dispatch("926915929", new Object[]{this, v});
                    return;
                }
                PersonalFragment.this.realLoadMore();
            }
        });
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.anchorBlockOnPageLoad = arguments.getString("anchor");
        }
    }

    /**
     * Unregisters from EventBus, matching the registration in onCreate, so no edit events reach a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1623139787")) {
            ipChange.ipc$dispatch("-1623139787", new Object[]{this});
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles a nickname edit only when logged in, attached and the event is for the user this
     * page shows. A non-empty nick goes into focusedUser and the header. The title bar is set even
     * when the nick is empty. Each listed comment also takes the new nickname and redraws it.
     */
    public void onEventMainThread(OnUserNameEditEvent onUserNameEditEvent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "774713701")) {
            ipChange.ipc$dispatch("774713701", new Object[]{this, onUserNameEditEvent});
        } else if (onUserNameEditEvent != null && isAdded() && LoginHelper.isLoggedIn()) {
            String userId = this.presenter.getUserId();
            if (!TextUtils.isEmpty(userId) && userId.equals(onUserNameEditEvent.userId)) {
                if (!TextUtils.isEmpty(onUserNameEditEvent.userNick)) {
                    LceeBasePresenter lceeBasePresenter = this.presenter;
                    if (!(lceeBasePresenter == null || ((PersonalNewPresenter) lceeBasePresenter).focusedUser == null)) {
                        ((PersonalNewPresenter) this.presenter).focusedUser.userNick = onUserNameEditEvent.userNick;
                        notifyHeader();
                    }
                }
                MTitleBar mTitleBar = this.titleBar;
                if (mTitleBar != null) {
                    mTitleBar.setTitle(onUserNameEditEvent.userNick);
                }
                try {
                    List itemsByClass = this.adapter.getItemsByClass(PersonalCommentItem.class);
                    if (!DataUtil.isListEmpty(itemsByClass)) {
                        Iterator it = itemsByClass.iterator();
                        while (it.hasNext()) {
                            PersonalCommentItem personalCommentItem = (PersonalCommentItem) it.next();
                            if (personalCommentItem.getData() != null) {
                                ((ShowComment) personalCommentItem.getData()).nickName = onUserNameEditEvent.userNick;
                                personalCommentItem.refreshNickName();
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtil.logException("PersonalFragment", e);
                }
            }
        }
    }

    /**
     * Routes header taps by code: 0 avatar, 1 want count, 2 watched count, 3 comment count; any
     * other code is ignored.
     */
    @Override
    public void onHeaderItemClick(int i, Object obj) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1013476728")) {
            ipChange.ipc$dispatch("1013476728", new Object[]{this, new Integer(i), obj});
            return;
        }
        if (i == 0) {
            onClickIcon(obj);
        } else if (i == 1) {
            onClickWant(obj);
        } else if (i == 2) {
            onClickWatched(obj);
        } else if (i == 3) {
            onClickComment(obj);
        }
    }

    /**
     * Returns false without loading while any footer is in the list. This blocks duplicate
     * requests during a load, and blocks automatic retries after a failure until the footer is
     * tapped.
     */
    @Override
    public boolean onLoadMore() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-361869692")) {
            return ((Boolean) ipChange.ipc$dispatch("-361869692", new Object[]{this})).booleanValue();
        }
        if (this.adapter.getCount(LoadingItem.class) > 0 || this.adapter.getCount(ExceptionItem.class) > 0 || this.adapter.getCount(PersonalLoadingItem.class) > 0) {
            return false;
        }
        realLoadMore();
        return true;
    }

    /**
     * If the presenter declines to refresh the comments, the refresh state ends at once; the
     * method always reports true.
     */
    @Override
    public boolean onRefresh(boolean z) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1817426340")) {
            return ((Boolean) ipChange.ipc$dispatch("1817426340", new Object[]{this, new Boolean(z)})).booleanValue();
        }
        if (!this.presenter.tryRefreshComments()) {
            refreshFinished();
        }
        return true;
    }

    /**
     * The error-state refresh button reloads the whole page through the presenter.
     */
    @Override
    public void onRefreshClick() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1571579950")) {
            ipChange.ipc$dispatch("1571579950", new Object[]{this});
            return;
        }
        this.presenter.reload();
    }

    /**
     * The flag is ignored; while attached, it always switches to the "LoadingState" state.
     */
    @Override
    public void showLoadingView(boolean z) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2058780504")) {
            ipChange.ipc$dispatch("-2058780504", new Object[]{this, new Boolean(z)});
        } else if (isAdded()) {
            getStateHelper().showState("LoadingState");
        }
    }

    /**
     * Scans every row and updates each comment with a matching id, redrawing the whole adapter
     * after each match. It assumes every comment item carries a ShowComment.
     */
    @Override
    public void updateCommentFavorStatus(String commentId, boolean isFavor, int favorCount) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1971212423")) {
            ipChange.ipc$dispatch("-1971212423", new Object[]{this, commentId, new Boolean(isFavor), new Integer(favorCount)});
            return;
        }
        for (int i = 0; i < this.adapter.getItemCount(); i++) {
            if (this.adapter.getItem(i) instanceof PersonalCommentItem) {
                PersonalCommentItem personalCommentItem = (PersonalCommentItem) this.adapter.getItem(i);
                if (TextUtils.equals(((ShowComment) personalCommentItem.getData()).id, commentId)) {
                    personalCommentItem.updateFavorStatus(favorCount, isFavor);
                    this.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * An empty mark name is ignored here, so this path cannot clear a remark; onActivityResult
     * can.
     */
    @Override
    public void updateMarkName(String markName) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1266774435")) {
            ipChange.ipc$dispatch("1266774435", new Object[]{this, markName});
        } else if (!TextUtils.isEmpty(markName) && this.presenter != null && ((PersonalNewPresenter) this.presenter).focusedUser != null) {
            ((PersonalNewPresenter) this.presenter).focusedUser.markName = markName;
            notifyHeader();
        }
    }

    /**
     * Sets the title from a non-empty nickname. When logged in, the right button opens the
     * own-profile screen for the logged-in user. For a followed user it edits the remark, and
     * otherwise it is hidden with its listener removed. When logged out, the button is left as it
     * was.
     */
    @Override
    public void updateTitleBar(final FocusedUserModel focusedUserModel) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "213285428")) {
            ipChange.ipc$dispatch("213285428", new Object[]{this, focusedUserModel});
        } else if (focusedUserModel != null && this.titleBar != null) {
            if (!TextUtils.isEmpty(focusedUserModel.userNick)) {
                this.titleBar.setTitle(focusedUserModel.userNick);
            }
            if (LoginHelper.isLoggedIn()) {
                if (isUserSelf(focusedUserModel.mixUserId, focusedUserModel.userId)) {
                    this.titleBar.setRightButtonListener(new View.OnClickListener() {
                        private static transient IpChange $ipChange;

                        @Override
                        public void onClick(View v) {
                            IpChange ipChange = $ipChange;
                            if (AndroidInstantRuntime.support(ipChange, "-1329147556")) {
                                ipChange.ipc$dispatch("-1329147556", new Object[]{this, v});
                                return;
                            }
                            PersonalFragment.this.callUserActivity();
                        }
                    });
                    this.titleBar.setRightButtonVisable(0);
                } else if (focusedUserModel.isFocused == null || !focusedUserModel.isFocused.booleanValue()) {
                    this.titleBar.setRightButtonVisable(4);
                    this.titleBar.setRightButtonListener(null);
                } else {
                    this.titleBar.setRightButtonListener(new View.OnClickListener() {
                        private static transient IpChange $ipChange;

                        @Override
                        public void onClick(View v) {
                            IpChange ipChange = $ipChange;
                            if (AndroidInstantRuntime.support(ipChange, "782142813")) {
                                ipChange.ipc$dispatch("782142813", new Object[]{this, v});
                                return;
                            }
                            // markName is read from the captured model at click time, not when the
                            // listener is built.
                            PersonalFragment.this.callRemarkActivity(focusedUserModel.markName);
                        }
                    });
                    this.titleBar.setRightButtonVisable(0);
                }
            }
        }
    }

    /**
     * After login, the same path as a pull-to-refresh runs.
     */
    @Override
    public void userLoginSuccess() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "190504821")) {
            ipChange.ipc$dispatch("190504821", new Object[]{this});
            return;
        }
        onRefresh(true);
    }

    /**
     * Each fragment gets its own PersonalNewPresenter, and every presenter call in this class goes
     * to it.
     */
    @Override
    public PersonalNewPresenter createPresenter() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1173117519")) {
            return (PersonalNewPresenter) ipChange.ipc$dispatch("1173117519", new Object[]{this});
        }
        return new PersonalNewPresenter();
    }

    /**
     * Shared by the want and watched rows: type 0 opens the want list, 1 the watched list, 2 the
     * film detail for data. It always returns false.
     */
    RecyclerExtDataItem.OnItemEventListener<Object> onHorizItemEventListener = new RecyclerExtDataItem.OnItemEventListener<Object>() {
        private static transient IpChange $ipChange;

        @Override
        public boolean onEvent(int type, Object data, Object value) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "570705629")) {
                return ((Boolean) ipChange.ipc$dispatch("570705629", new Object[]{this, new Integer(type), data, value})).booleanValue();
            }
            if (type == 0) {
                PersonalFragment.this.jumpToWantedActivity();
            } else if (type == 1) {
                PersonalFragment.this.jumpToDoneActivity();
            } else if (type == 2) {
                PersonalFragment.this.jumpToFilmDetail(data);
            }
            return false;
        }
    };
    /**
     * Ignores events whose data is not a ShowComment. Type 1 toggles the like through the
     * presenter, passing the current like state and count, and returns the presenter's result.
     * Types 2 and 5 open the comment detail, and every other type returns false.
     */
    RecyclerExtDataItem.OnItemEventListener<Object> onCommentItemEventListener = new RecyclerExtDataItem.OnItemEventListener<Object>() {
        private static transient IpChange $ipChange;

        @Override
        public boolean onEvent(int type, Object data, Object value) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "1703896222")) {
                return ((Boolean) ipChange.ipc$dispatch("1703896222", new Object[]{this, new Integer(type), data, value})).booleanValue();
            } else if (data == null || !(data instanceof ShowComment)) {
                return false;
            } else {
                ShowComment showComment = (ShowComment) data;
                if (type == 1) {
                    return ((PersonalNewPresenter) PersonalFragment.this.presenter).changeCommentFavor(showComment.id, showComment.isFavor, showComment.favorCount);
                }
                if (!(type == 2 || type == 5)) {
                    return false;
                }
                PersonalFragment.this.jumpToCommentDetail(showComment);
                return false;
            }
        }
    };

    /**
     * Same checks as the nickname event, but the highlight is copied as is, with no emptiness
     * check, before the header redraws.
     */
    public void onEventMainThread(OnUserHLEditEvent onUserHLEditEvent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "361621182")) {
            ipChange.ipc$dispatch("361621182", new Object[]{this, onUserHLEditEvent});
        } else if (onUserHLEditEvent != null && isAdded() && LoginHelper.isLoggedIn()) {
            String userId = this.presenter.getUserId();
            if (!TextUtils.isEmpty(userId) && userId.equals(onUserHLEditEvent.userId)) {
                LceeBasePresenter lceeBasePresenter = this.presenter;
                if (lceeBasePresenter != null && ((PersonalNewPresenter) lceeBasePresenter).focusedUser != null) {
                    ((PersonalNewPresenter) this.presenter).focusedUser.highlight = onUserHLEditEvent.userHighlight;
                    notifyHeader();
                }
            }
        }
    }

    /**
     * Only a non-empty avatar for the shown user replaces focusedUser.avatar and redraws the
     * header; the avatar viewer in onClickIcon then opens the new image.
     */
    public void onEventMainThread(OnUserAvatarEditEvent onUserAvatarEditEvent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-846794061")) {
            ipChange.ipc$dispatch("-846794061", new Object[]{this, onUserAvatarEditEvent});
        } else if (onUserAvatarEditEvent != null && isAdded() && LoginHelper.isLoggedIn()) {
            String userId = this.presenter.getUserId();
            if (!TextUtils.isEmpty(userId) && userId.equals(onUserAvatarEditEvent.userId) && !TextUtils.isEmpty(onUserAvatarEditEvent.userAvatar)) {
                LceeBasePresenter lceeBasePresenter = this.presenter;
                if (lceeBasePresenter != null && ((PersonalNewPresenter) lceeBasePresenter).focusedUser != null) {
                    ((PersonalNewPresenter) this.presenter).focusedUser.avatar = onUserAvatarEditEvent.userAvatar;
                    notifyHeader();
                }
            }
        }
    }
}
