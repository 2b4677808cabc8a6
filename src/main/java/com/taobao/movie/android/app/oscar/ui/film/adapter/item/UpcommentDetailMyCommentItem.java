/*
 * Renders the user's own comment on an upcoming show as a list item on a film detail page. When
 * there is no comment, it shows two toggle buttons instead, one for "want to see" and one for
 * "remind me". Clicks pass through login checks into OscarExtService calls, whose inner listener
 * classes update the buttons and the shared ShowMo flags, and can ask the fragment for a pull-down
 * refresh. The static pendingAction carries that refresh request to the next onItemBind, which
 * shows a confirmation toast once the refreshed data holds a user comment and then clears the
 * marker. Status 0 asks to turn a flag on and status 1 asks to turn it off.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import unnamed.ServiceLocator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmDetailActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmShowSingleCommentActivity;
import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmDetailBaseFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.ComboButton;
import com.taobao.movie.android.commonui.widget.FavoriteManager;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;

import unnamed.BaseItem2;
import unnamed.CommentLoginCallback2;
import unnamed.CommentStartActivityCallback;
import unnamed.CommentTextFormatter;
import unnamed.DialogDismissListener;
import unnamed.FilmUtils;
import unnamed.LoginManager;
import unnamed.MessageListManager;
import unnamed.PushSwitchUtil;
import unnamed.RemindDialogClickListener;
import unnamed.RemindLoginCallback;
import unnamed.ShawshankRegistry;
import unnamed.ToastUtils;
import unnamed.ViewHolder;

/**
 * Binds a ShowMo to the upcoming-show comment layout and is the click listener for the comment
 * block and both buttons.
 */
public class UpcommentDetailMyCommentItem extends BaseItem2<ShowMo> implements View.OnClickListener {

    /**
     * Supplies strings, login, analytics events and refreshes, and its hashCode is the first
     * argument of every service request made here.
     */
    private FilmDetailBaseFragment fragment;
    private OscarExtService oscarService;
    private RegionExtService regionService;

    public UpcommentDetailMyCommentItem(ShowMo data, FilmDetailBaseFragment fragment) {
        super(data);

        this.fragment = fragment;
        // Both services are looked up once, by class name, when the item is built.
        this.oscarService = (OscarExtService) ServiceLocator.getService(OscarExtService.class.getName());
        this.regionService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
    }

    /**
     * Static, so it is shared by every instance and outlives a single item across a refresh: -1
     * means nothing pending, 0 and 2 show the want toast, and 1 shows the remind toast on the next
     * bind.
     */
    private static int pendingAction = -1;

    @Override
    protected void onItemBind(ViewHolder mHolder) {
        // The toast only fires when the newly bound data has a user comment, but the marker is
        // reset either way so a later bind never repeats it.
        if (data != null) {
            refreshUserComment(data.userComment);
            if (data.userComment != null) {
                switch (pendingAction) {
                    case 0:
                        ToastUtils.show(fragment.getString(R.string.mycomment_want_done));
                        break;
                    case 1:
                        ToastUtils.show(fragment.getString(R.string.mycomment_remind_done));
                        break;
                    case 2:
                        ToastUtils.show(fragment.getString(R.string.mycomment_want_done));
                        break;
                    default:
                        break;
                }
            }
            pendingAction = -1;

        }
    }

    /**
     * Stores the comment in data even when no view is bound yet, so the next bind shows it. The
     * layout then shows either the comment block or the two buttons, never both.
     */
    public void refreshUserComment(ShowComment userComment) {
        data.userComment = userComment;
        if (viewHolder != null) {
            View container = viewHolder.findView(R.id.combobutton_container);

            ComboButton leftBtn = (ComboButton) viewHolder.findView(R.id.film_detail_comment_leftbtn);
            ComboButton rightBtn = (ComboButton) viewHolder.findView(R.id.film_detail_comment_rightbtn);
            RatingBar mScore = (RatingBar) viewHolder.findView(R.id.film_detail_comment_score);
            TextView mComment = (TextView) viewHolder.findView(R.id.film_detail_mycomment);
            View mycommentBlock = viewHolder.findView(R.id.film_detail_mycomment_block);
            View mMyCommentLine = viewHolder.findView(R.id.my_comment_line);

            if (data.userComment != null) {
                container.setVisibility(View.GONE);
                mycommentBlock.setVisibility(View.VISIBLE);
                mycommentBlock.setOnClickListener(this);
                mMyCommentLine.setVisibility(View.VISIBLE);
                // A remark of zero or less hides the rating bar; otherwise it is halved for the
                // bar, so a remark of 7 gives 3.5 stars.
                if (data.userComment.remark <= 0) {
                    mScore.setVisibility(View.GONE);
                } else {
                    mScore.setRating(data.userComment.remark / 2.0f);
                    mScore.setVisibility(View.VISIBLE);
                }
                // Null or empty content hides the text view rather than showing a blank line.
                if (TextUtils.isEmpty(data.userComment.content)) {
                    mComment.setVisibility(View.GONE);
                } else {
                    mComment.setText(CommentTextFormatter.format(viewHolder.getContext(), data.userComment.content));
                    mComment.setVisibility(View.VISIBLE);
                }

            } else {
                mycommentBlock.setVisibility(View.GONE);
                mMyCommentLine.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
                // Button listeners are attached only in this branch and the comment block listener
                // only in the other, so a hidden view is never wired up.
                leftBtn.setOnClickListener(this);
                rightBtn.setOnClickListener(this);
                leftBtn.setIconDefault(R.drawable.likeit_default);
                leftBtn.setIconSelectedt(R.drawable.likeit_selected);

                rightBtn.setButtonText(viewHolder.getContext().getString(R.string.open_tip));
                rightBtn.setIconDefault(R.drawable.clock_default);
                rightBtn.setIconSelectedt(R.drawable.clock_selected);
                // Each button's selected state and label mirror the current isWant and isRemind
                // flags on data.
                if (data.isWant) {
                    leftBtn.setState(true);
                    leftBtn.setButtonText(viewHolder.getContext().getString(R.string.like_it_done));
                } else {
                    leftBtn.setState(false);
                    leftBtn.setButtonText(viewHolder.getContext().getString(R.string.like_it));
                }
                if (data.isRemind) {
                    rightBtn.setState(true);
                    rightBtn.setButtonText(viewHolder.getContext().getString(R.string.open_tip_done));
                } else {
                    rightBtn.setState(false);
                    rightBtn.setButtonText(viewHolder.getContext().getString(R.string.open_tip));
                }
            }
        }
    }

    @Override
    public void onClick(final View v) {
        // Built for every click but only filled and used when the comment block is tapped.
        Intent intent = new Intent();
        if (v.getId() == R.id.film_detail_comment_rightbtn) {
            // 提醒我
            fragment.onUTButtonClick("MyComment_Show_Remind");
            if (LoginManager.getInstance().isSessionValid()) {
                // The status is the opposite of the current flag: 1 turns the reminder off when it
                // is on, and 0 turns it on. No refresh is requested on this direct path.
                updateRemindStatus(data.isRemind ? 1 : 0, false);
            } else {
                LoginManager.getInstance().login(fragment, new RemindLoginCallback(this));
            }

        } else if (v.getId() == R.id.film_detail_mycomment_block) {
            // 我的点评
            fragment.onUTButtonClick("MyComment_Button");
            if (data.userComment != null) {
                // Marks the comment read before opening the single-comment screen.
                MessageListManager.getInstance().markCommentRead(data.userComment.id);
                intent.setClass(v.getContext(), FilmShowSingleCommentActivity.class);
                // KEY_FROM is added only when the host activity is FilmDetailActivity, so other
                // hosts send no origin.
                if (fragment.getActivity() instanceof FilmDetailActivity) {
                    intent.putExtra("KEY_FROM", FilmDetailActivity.class.getSimpleName());
                }
                intent.putExtra("showid", data.id);
                intent.putExtra("showname", data.showName);
                intent.putExtra("shownameen", data.showNameEn);
                intent.putExtra("commentid", data.userComment.id);
                intent.putExtra("KEY_COMMENT_POSTER_URL", data.backgroundPicture);
                intent.putExtra("KEY_OPEN_DAY", data.getOpenDay());
                intent.putExtra("mtimeid", data.extShowId);
                // The activity is not started directly. The prepared intent and view are handed to
                // CommentStartActivityCallback through LoginManager.login.
                LoginManager.getInstance().login(fragment, new CommentStartActivityCallback(this, v, intent));
            }
        } else if (v.getId() == R.id.film_detail_comment_leftbtn) {
            // 想看
            fragment.onUTButtonClick("MyComment_Want_See");
            if (LoginManager.getInstance().isSessionValid()) {
                // Same inversion as the remind button: 1 removes the want mark and 0 adds it.
                updateWantStatus(data.isWant ? 1 : 0, false);
            } else {
                LoginManager.getInstance().login(fragment, new CommentLoginCallback2(this));
            }
        }

    }

    /**
     * Sends the request only while a fragment is attached to this item. When adding a want, it
     * also reads the host intent's "sqm" extra and logs an extra event if it starts with the
     * alfheim prefix, so "dianying.alfheim.x" logs "MyComment_Want_See_By_H5_dianying.alfheim.x".
     */
    public void updateWantStatus(final int status, boolean isRefresh) {
        if (fragment != null) {
            oscarService.changeWantStatus(fragment.hashCode(), data.id, status, new WantListener(fragment.getActivity(), status, isRefresh));
            if (status == 0 && fragment.getActivity() != null) {
                String from = fragment.getActivity().getIntent().getStringExtra("sqm");
                // The isEmpty check guards startsWith against a null extra.
                if (!TextUtils.isEmpty(from) && from.startsWith("dianying.alfheim")) {
                    fragment.onUTButtonClick("MyComment_Want_See_By_H5_" + from);
                }
            }
        }
    }

    /**
     * Turning a reminder on while push is inactive shows a confirm dialog instead of calling the
     * service. The confirm listener gets the status, city code and refresh flag, and cancel goes
     * to DialogDismissListener. Turning a reminder off, or turning it on while push is active,
     * calls the service directly.
     */
    public void updateRemindStatus(final int status, boolean isRefresh) {
        if (fragment != null) {
            final BaseActivity baseActivity = fragment.getBaseActivity();
            // The city code is read before branching because both the dialog listener and the
            // direct call need it.
            String cityCode = regionService.getUserRegion().cityCode;
            if (status == 0 && !PushSwitchUtil.isPushActive()) {
                // If the activity is null or finishing, no dialog is shown and no request is sent.
                if (baseActivity != null && !baseActivity.isFinishing()) {
                    baseActivity.alert(null, baseActivity.getString(R.string.mycomment_dialog_msg),
                            baseActivity.getString(R.string.common_confirm), new RemindDialogClickListener(this, status, cityCode, isRefresh),
                            baseActivity.getString(R.string.common_cancel), new DialogDismissListener(this));

                }
            } else {
                oscarService.changeRemindStatus(fragment.hashCode(), data.id, status, cityCode, new RemindListener(fragment.getActivity(), status, isRefresh));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_upcoming_mycomment;
    }

    /**
     * Result callback for changeWantStatus; type is the requested status, where 0 means add and 1
     * means remove.
     */
    public class WantListener implements MtopResultListener<Boolean> {

        private Context context;
        private int type;
        private boolean isRefresh;

        public WantListener(Context con, int type, boolean isRefresh) {
            this.context = con;
            this.type = type;
            this.isRefresh = isRefresh;
        }

        @Override
        public void onPreExecute() {
            // The progress dialog is shown only when the context is a BaseActivity, and the result
            // handlers dismiss it under the same check.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).showProgressDialog("", true);
            }
        }

        @Override
        public void hitCache(boolean hasCache, Boolean data) {
        }

        @Override
        public void onSuccess(Boolean result) {

            // Stops before touching any views or state once the fragment is no longer usable.
            if (FilmUtils.isFragmentUnavailable(fragment)) {
                return;
            }

            // If no view holder is bound, nothing changes, not even data.isWant.
            if (context != null && viewHolder != null) {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).dismissProgressDialog();
                }

                final ComboButton leftBtn = (ComboButton) viewHolder.findView(R.id.film_detail_comment_leftbtn);
                // Type 0 marks the show wanted and bumps the fragment's want count up; type 1
                // reverses both.
                if (type == 0) {
                    if (viewHolder != null) {
                        leftBtn.setState(true);
                        leftBtn.setButtonText(context.getString(R.string.like_it_done));
                    }
                    data.isWant = true;
                    if (fragment != null) {
                        fragment.refreshWantNum(true);
                    }
                } else if (type == 1) {
                    if (viewHolder != null) {
                        leftBtn.setState(false);
                        leftBtn.setButtonText(context.getString(R.string.like_it));
                    }
                    data.isWant = false;
                    if (fragment != null) {
                        fragment.refreshWantNum(false);
                    }
                }

                // Broadcasts the new want flag together with data.wantCount, which this listener
                // does not change itself.
                FavoriteManager.getInstance().notifyFavorite(data.id, data.isWant, data.wantCount);

                // A refresh happens only when the caller asked for one and the fragment is still
                // attached.
                if (!isRefresh || fragment == null || fragment.isDetached()) {
                    return;
                }

                fragment.pulldownRefresh();
                // Set right after requesting the refresh, so the next onItemBind shows the want
                // toast if a comment has arrived.
                pendingAction = 0;
            }
        }

        @Override
        public void onFail(int errCode, int errorCodeSub, String msg) {

            if (FilmUtils.isFragmentUnavailable(fragment)) {
                return;
            }

            if (context != null) {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).dismissProgressDialog();
                }
                ToastUtils.show(context.getString(R.string.error_system_failure));
                // Error code 3 skips the refresh. Any other failure with isRefresh still refreshes
                // and sets the same marker as a success.
                if (errCode != 3 && isRefresh) {
                    if (fragment != null && !fragment.isDetached()) {
                        fragment.pulldownRefresh();
                        pendingAction = 0;
                    }
                }
            }

        }
    }

    /**
     * Result callback for changeRemindStatus, built like WantListener but toggling the right
     * button and data.isRemind. It neither notifies FavoriteManager nor changes any count.
     */
    public class RemindListener implements MtopResultListener<Boolean> {
        private Context context;
        private int type;
        private boolean isRefresh;

        public RemindListener(Context con, int type, boolean isRefresh) {
            this.context = con;
            this.type = type;
            this.isRefresh = isRefresh;
        }

        @Override
        public void onPreExecute() {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).showProgressDialog("", true);
            }
        }

        @Override
        public void hitCache(boolean hasCache, Boolean data) {
        }

        @Override
        public void onSuccess(Boolean result) {
            if (FilmUtils.isFragmentUnavailable(fragment)) {
                return;
            }

            if (context != null && viewHolder != null) {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).dismissProgressDialog();
                }

                final ComboButton rightBtn = (ComboButton) viewHolder.findView(R.id.film_detail_comment_rightbtn);

                if (type == 0) {
                    if (viewHolder != null) {
                        rightBtn.setState(true);
                        rightBtn.setButtonText(context.getString(R.string.open_tip_done));
                    }
                    data.isRemind = true;
                    // The remind-done toast shows immediately only when turning a reminder on and
                    // the service returns true.
                    if (result) {
                        ToastUtils.show(context.getString(R.string.mycomment_remind_done));
                    }
                } else if (type == 1) {
                    if (viewHolder != null) {
                        rightBtn.setState(false);
                        rightBtn.setButtonText(context.getString(R.string.open_tip));
                    }
                    data.isRemind = false;
                }

                if (!isRefresh || fragment == null || fragment.isDetached()) {
                    return;
                }

                fragment.pulldownRefresh();
                // Marker 1 makes the bind after the refresh show the remind toast.
                pendingAction = 1;
            }
        }

        @Override
        public void onFail(int errCode, int errorCodeSub, String msg) {

            if (FilmUtils.isFragmentUnavailable(fragment)) {
                return;
            }

            if (context != null) {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).dismissProgressDialog();
                }
                ToastUtils.show(context.getString(R.string.error_system_failure));
                // Same failure rule as WantListener: any error other than 3 with isRefresh
                // refreshes and sets marker 1.
                if (errCode != 3 && isRefresh) {
                    if (fragment != null && !fragment.isDetached()) {
                        fragment.pulldownRefresh();
                        pendingAction = 1;
                    }
                }
            }

        }
    }
}
