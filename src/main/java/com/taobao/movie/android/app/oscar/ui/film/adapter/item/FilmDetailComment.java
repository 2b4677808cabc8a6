/*
 * Shows one ShowComment as a row of a recycler list in a CommonCommentView, and serves as that
 * view's handler for every button on it. A favor click changes the visible count and icon at once,
 * then asks OscarExtService to change the favor status, passing a FavoriteListener. On success
 * that listener either asks the fragment for a pull-down refresh, when the click came from a
 * logged-out user, or flips isFavor, adjusts favorCount and asks the fragment to update this item.
 * On failure it asks for an update with the data unchanged. Reply and detail clicks open
 * FilmShowSingleCommentActivity with the comment and show ids, and reply waits for a login check
 * first; share, report and user clicks hand off to helpers and record click events through the
 * fragment.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.common.widget.UserNickView2;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmShowSingleCommentActivity;
import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmCommentFragment;
import com.taobao.movie.android.app.ui.filmcomment.widget.CommonCommentView;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;

import unnamed.CommentShareUtil;
import unnamed.FragmentUtil;
import unnamed.CommentViewHelper;
import unnamed.AccountUtils;
import unnamed.MainTabNavigator;
import unnamed.CommentReportManager;
import unnamed.FavorAnimUtil;
import unnamed.RecycleItem;
import unnamed.RecycleItemHolder;
import unnamed.ServiceLocator;

public class FilmDetailComment extends RecycleItem<ShowComment> implements UserNickView2.ExtraButtonListener, CommonCommentView.OnEventListener {
    /**
     * Looked up once per item in the constructor and used only to send favor-status changes.
     */
    private OscarExtService oscarService;
    /**
     * Hosting list fragment: its hashCode is sent with favor requests, and it is used for login
     * checks, starting activities, click tracking, refresh and item updates.
     */
    private FilmCommentFragment fragment;
    /**
     * Defaults to true, so a row shows its bottom line unless setBottomLineVisible(false) is
     * called before binding.
     */
    private boolean bottomLineVisible = true;

    public FilmDetailComment(ShowComment data, FilmCommentFragment fragment) {
        super(data);
        this.fragment = fragment;
        oscarService = (OscarExtService) ServiceLocator.getService(OscarExtService.class.getName());
    }

    /**
     * Callers pass type 1 to remove a favor and 0 to add one. isRefresh decides what the listener
     * does on success. Nothing is sent while fragment is null.
     */
    public void updateFavorStatus(int type, final boolean isRefresh) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (fragment != null) {
            oscarService.changeFavorStatus(fragment.hashCode(), data.id, type, new FavoriteListener(isRefresh));
        }

    }

    public void setBottomLineVisible(boolean visible) {
        bottomLineVisible = visible;
    }

    @Override
    protected void bindView(RecycleItemHolder holder) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (data != null) {
            CommonCommentView view = (CommonCommentView) holder.findViewById(R.id.common_comment_view);
            view.setExtraButton(new UserNickView2.ExtraButtonConfig(true), this);
            CommentViewHelper.bindComment(view, data);
            // The counts shown here come from data, which onFavorClick leaves unchanged; only a
            // successful request changes it, so rebinding before then undoes the temporary count.
            view.setCommentInfoContent(data.content, data.commentTime, data.isFavor, data.favorCount, data.replyCount);
            view.setOnEventListener(this);
            if (bottomLineVisible) {
                view.showBottomLine(true);
            } else {
                view.showBottomLine(false);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_comment_item;
    }

    @Override
    public void onFavorClick(View view) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // With no bound holder there are no views to update, so only the request is sent.
        if (viewHolder == null) {
            if (data.isFavor) {
                updateFavorStatus(1, false);
            } else {
                updateFavorStatus(0, false);
            }
        } else {
            TextView count = (TextView) viewHolder.findViewById(R.id.common_comment_favor_count);
            MIconfontTextView icon = (MIconfontTextView) viewHolder.findViewById(R.id.common_comment_favor_btn);

            if (data.isFavor) {
                updateFavorStatus(1, false);
                // Only the text is changed here. For example, with favorCount 10 and isFavor true,
                // the row shows 9, and data becomes 9 and false only in
                // FavoriteListener.onSuccess.
                count.setText("" + (data.favorCount - 1));
                icon.setText(R.string.iconf_add_favor);
                icon.setTextColor(view.getResources().getColor(R.color.common_text_color11));
            } else {
                // A logged-out user's favor request is flagged for refresh, so on success the
                // whole list reloads instead of this item toggling locally.
                if (!AccountUtils.getInstance().isLogin()) {
                    updateFavorStatus(0, true);
                } else {
                    updateFavorStatus(0, false);
                }
                count.setText("" + (data.favorCount + 1));
                icon.setText(R.string.iconf_is_add_favor);
                icon.setTextColor(view.getResources().getColor(R.color.common_red_text_color));
                FavorAnimUtil.animate(icon);
                // The Favorite_Button click is recorded only when a favor is added, not when one
                // is removed.
                fragment.getBaseActivity().onUTButtonClick("Favorite_Button");
            }
        }
    }

    @Override
    public void onReplyClick(View view) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Declared final because the login callback below captures it and starts it later.
        final Intent intent = new Intent();
        intent.setClass(view.getContext(), FilmShowSingleCommentActivity.class);
        intent.putExtra("commentid", data.id);
        intent.putExtra("showid", data.showId);
        // Unlike onDetailClick, this path also sets KEY_COMMENT_FORCE_SHOW_KEYBOARD to true.
        intent.putExtra("KEY_COMMENT_FORCE_SHOW_KEYBOARD", true);
        AccountUtils.getInstance().checkLogin(fragment, new LoginExtService.OnLoginResultInterface() {
            @Override
            public void OnResultStatus(int code) {
                dex2jar3.b(dex2jar3.a() ? 1 : 0);
                // Only result code 0 opens the reply screen; any other login result is ignored.
                switch (code) {
                    case 0:
                        // The fragment may have been destroyed or detached while login ran, so it
                        // is checked again before its activity is used.
                        if (!FragmentUtil.isInvalid(fragment)) {
                            fragment.getActivity().startActivity(intent);
                        }
                        break;
                }

            }
        });
    }

    /**
     * Inner, not static, class: it reads and changes the outer item's data and reports back
     * through the outer fragment.
     */
    public class FavoriteListener implements MtopResultListener<Boolean> {

        private final boolean isRefresh;

        public FavoriteListener(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public void hitCache(boolean hasCache, Boolean data) {

        }

        @Override
        public void onSuccess(Boolean result) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            // Results that arrive after the fragment is gone or detached are dropped, leaving data
            // unchanged.
            if (fragment != null && !fragment.isDetached()) {
                if (isRefresh) {
                    fragment.pulldownRefresh();
                } else {
                    // Flips the state the click was made against. For example, favorCount 10 with
                    // isFavor false becomes 11 and true, which matches the optimistic text already
                    // shown.
                    if (data.isFavor) {
                        --data.favorCount;
                        data.isFavor = false;
                    } else {
                        ++data.favorCount;
                        data.isFavor = true;
                    }
                    fragment.updateItem(FilmDetailComment.this);
                }
            }
        }

        @Override
        public void onFail(int code, int errCode, String errMsg) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            if (fragment != null && !fragment.isDetached()) {
                // data was never changed, so updating the item rebinds the row with the count and
                // icon from before the click.
                fragment.updateItem(FilmDetailComment.this);
            }
        }
    }

    @Override
    public void onDetailClick(View view) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        Intent intent = new Intent();
        // The origin extra is added only when the host activity is a FilmDetailActivity.
        if (fragment.getActivity() instanceof FilmDetailActivity) {
            intent.putExtra("KEY_FROM", FilmDetailActivity.class.getSimpleName());
        }
        intent.setClass(fragment.getContext(), FilmShowSingleCommentActivity.class);
        intent.putExtra("commentid", data.id);
        intent.putExtra("showid", data.showId);
        fragment.getContext().startActivity(intent);
        fragment.getBaseActivity().onUTButtonClick("Comment_Detail");
        // After the two click events, the fragment receives the comment itself for its own
        // tracking.
        fragment.commentUt(data);
    }

    @Override
    public void onUserClick(View view) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (data != null && view != null) {
            // Navigation happens only when the comment yields a non-empty mixed user id; otherwise
            // the click does nothing.
            String userId = data.getMixUserIdString();
            if (!TextUtils.isEmpty(userId)) {
                Bundle bundle = new Bundle();
                bundle.putString("mixUserId", userId);
                // Opens the homepage route with the id under the mixUserId key.
                MainTabNavigator.navigateTo(view.getContext(), "homepage", bundle);
            }
        }
    }

    @Override
    public void onShareClick() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (fragment != null) {
            // Shares this comment from the fragment's activity, with null as the third argument.
            CommentShareUtil.share(fragment.getActivity(), data, null);
            fragment.onUTButtonClick("UserCommentShare");
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onReport(int type, String reason) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Sends the comment id together with the chosen report type and reason, then records the
        // report click.
        CommentReportManager.getInstance().report(data.id, type, reason);
        fragment.onUTButtonClick("UserCommentReport");
    }
}
