/*
 * Shows the user's own comment for a film in the now-playing detail list, or, when there is none,
 * a want-to-see toggle and a write-comment button. Clicks go through LoginManager: with a valid
 * session they act at once, and otherwise they pass one of the login callback classes that resume
 * the action later. Requests go through OscarExtService, tagged with the fragment's hashCode.
 * WantListener and MyCommentListener update data, the bound holder and the fragment, and may start
 * a pull-down refresh. The static pendingAction they set is read on the next bind to pick a toast,
 * then reset to -1.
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
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;

import unnamed.MyCommentLoginRefresh;
import unnamed.MyCommentLoginOpenIntent;
import unnamed.MyCommentLoginUpdate;
import unnamed.MyCommentStartActivityOnLogin;
import unnamed.MyCommentStartActivityOnLoginAlt;
import unnamed.CommentTextFormatter;
import unnamed.FilmUtils;
import unnamed.LoginManager;
import unnamed.MessageListManager;
import unnamed.ToastUtils;
import unnamed.BaseItem2;
import unnamed.ViewHolder;
import unnamed.ShawshankRegistry;

public class NowPlayingDetailMyCommentItem extends BaseItem2<ShowMo> implements View.OnClickListener {

    private FilmDetailBaseFragment fragment;
    private OscarExtService oscarService;

    /**
     * Gives code outside this class access to the private fragment field.
     */
    public static FilmDetailBaseFragment getFragment(NowPlayingDetailMyCommentItem item){
        return item.fragment;
    }

    public NowPlayingDetailMyCommentItem(ShowMo showMo, FilmDetailBaseFragment fragment) {
        super(showMo);
        this.fragment = fragment;
        // The service is looked up by class name once per item, and the result is cast to
        // OscarExtService.
        oscarService = (OscarExtService)ServiceLocator.getService(OscarExtService.class.getName());
    }

    /**
     * The two layouts exclude each other. Each branch sets the visibility of the views on both
     * sides, so a rebind after data changes never leaves the other state showing.
     */
    private void bindCommentViews(ViewHolder holder){
        View comboButtonContainer = holder.findView(R.id.combobutton_container);
        ComboButton leftCommentBtn = (ComboButton)holder.findView(R.id.film_detail_comment_leftbtn);
        ComboButton rightCommentBtn = (ComboButton)holder.findView(R.id.film_detail_comment_rightbtn);
        RatingBar scoreRatingBar = (RatingBar)holder.findView(R.id.film_detail_comment_score);
        TextView mycommentContent = (TextView)holder.findView(R.id.film_detail_mycomment);
        View mycommentBlock = (View)holder.findView(R.id.film_detail_mycomment_block);
        View commentLineView = (View)holder.findView(R.id.my_comment_line);
        if(data.userComment != null ){
            comboButtonContainer.setVisibility(View.GONE);
            mycommentBlock.setVisibility(View.VISIBLE);
            mycommentBlock.setOnClickListener(this);
            commentLineView.setVisibility(View.VISIBLE);

            // A remark of zero or below counts as no score, and the bar is hidden.
            if(data.userComment.remark <= 0)
                scoreRatingBar.setVisibility(View.GONE);
            else {
                // Remark is halved for the star bar. The float cast comes before the division so
                // halves survive: a remark of 7 gives 3.5 stars.
                scoreRatingBar.setRating((float) data.userComment.remark / 2);
                scoreRatingBar.setVisibility(View.VISIBLE);
            }

            // Null or empty content hides the text view instead of showing a blank line.
            if(TextUtils.isEmpty(data.userComment.content)){
                mycommentContent.setVisibility(View.GONE);
            } else{
                mycommentContent.setText(CommentTextFormatter.format(holder.getContext(),data.userComment.content));
                mycommentContent.setVisibility(View.VISIBLE);
            }

        }else {
            mycommentBlock.setVisibility(View.GONE);
            commentLineView.setVisibility(View.GONE);
            comboButtonContainer.setVisibility(View.VISIBLE);
            // The button listeners are attached only in this branch, and the block listener only
            // in the comment branch. Each view is clickable only in the state where it is visible.
            leftCommentBtn.setOnClickListener(this);
            rightCommentBtn.setOnClickListener(this);
            // The left button mirrors data.isWant, which WantListener flips after a successful
            // change.
            if (data.isWant) {
                leftCommentBtn.setState(true);
                leftCommentBtn.setButtonText(holder.getContext().getString(R.string.like_it_done));
            } else {
                leftCommentBtn.setState(false);
                leftCommentBtn.setButtonText(holder.getContext().getString(R.string.like_it));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The intent is filled and used only in the comment-block branch.
        Intent intent = new Intent();
        // With a valid session, the existing comment is fetched first. MyCommentListener opens the
        // editor with commentid -1 if none comes back. Without a session, login is started with
        // MyCommentLoginRefresh. The tracking event fires in both cases.
        if(view.getId() == R.id.film_detail_comment_rightbtn){//提交评论
                    if(LoginManager.getInstance().isSessionValid()) {
                        queryMyComment(false);
                    }else
                        LoginManager.getInstance().login(fragment,new MyCommentLoginRefresh(this));
            fragment.onUTButtonClick("MyComment_Write_Comment");
        }else if (view.getId() == R.id.film_detail_mycomment_block) {
            fragment.onUTButtonClick("MyComment_Button");
            // The block is clickable only after a comment was bound, but the check still guards
            // against data having changed since then.
            if(data.userComment != null) {
                MessageListManager.getInstance().markCommentRead(data.userComment.id);
                intent.setClass(view.getContext(), FilmShowSingleCommentActivity.class);
                // KEY_FROM is added only when the host activity is FilmDetailActivity.
                if(fragment.getActivity() instanceof FilmDetailActivity)
                intent.putExtra("KEY_FROM", FilmDetailActivity.class.getSimpleName());
                intent.putExtra("showid", data.id);
                intent.putExtra("showname", data.showName);
                intent.putExtra("shownameen", data.showNameEn);
                intent.putExtra("commentid", data.userComment.id);
                intent.putExtra("KEY_COMMENT_POSTER_URL", data.backgroundPicture);
                intent.putExtra("KEY_OPEN_DAY",data.getOpenDay());
                intent.putExtra("mtimeid", data.extShowId);
                // The open is handed to login whatever the session state. MyCommentLoginOpenIntent
                // receives both the clicked view and the prepared intent.
                LoginManager.getInstance().login(fragment, new MyCommentLoginOpenIntent(this, view,intent));
            }
        }else if (view.getId() == R.id.film_detail_comment_leftbtn) {
            fragment.onUTButtonClick("MyComment_Want_See");
                    if(LoginManager.getInstance().isSessionValid()) {
                        // The type encodes the requested change: 1 when the film is currently
                        // wanted (remove it), 0 when it is not (add it). WantListener reads the
                        // same code to set the new state.
                        changeWant(data.isWant ? 1 : 0, false);
                    }else
                        LoginManager.getInstance().login(fragment,new MyCommentLoginUpdate(this));
        }
    }

    /**
     * Nothing is sent when fragment is null. isRefresh travels to WantListener, which decides
     * whether to refresh the fragment afterwards.
     */
    public void changeWant(int type, boolean isRefresh){
        if(fragment != null) {
            oscarService.changeWantStatus(fragment.hashCode(), data.id, type, new WantListener(fragment.getActivity(), type, isRefresh));
            // Only when adding a want and an activity exists, the launching intent's "sqm" extra
            // is checked. If it starts with "dianying.alfheim", an extra tracking event is sent
            // with the sqm value appended to its name.
            if(type == 0 && fragment.getActivity() != null) {
                Intent fIntent = fragment.getActivity().getIntent();
                String sqmToH5 = fIntent.getStringExtra("sqm");
                if (!TextUtils.isEmpty(sqmToH5) && sqmToH5.startsWith("dianying.alfheim")) {
                    fragment.onUTButtonClick("MyComment_Want_See_By_H5_" + sqmToH5);
                }
            }
        }
    }

    /**
     * isRefresh is carried to MyCommentListener, and the request is skipped when fragment is null.
     */
    public void queryMyComment(boolean isRefresh){
        if(fragment != null)
            oscarService.queryCommentByShow(fragment.hashCode(), data.id, 1, new MyCommentListener(isRefresh));
    }

    @Override
    protected void onItemBind(ViewHolder holder) {
        // With null data nothing is bound and pendingAction is left as it was.
        if (data != null) {
            bindCommentViews(holder);
            if(data.userComment != null){
                // The toast shows only if a user comment is present at bind time. Codes 0 and 2
                // both show the want-done text, 1 shows the remind-done text, and any other value
                // shows nothing.
                switch (pendingAction){
                    case 0:
                        ToastUtils.show(fragment.getString(R.string.mycomment_want_done));
                        break;
                    case 1:
                        ToastUtils.show(fragment.getString(R.string.mycomment_remind_done));
                        break;
                    case 2:
                        ToastUtils.show(fragment.getString(R.string.mycomment_want_done));
                        break;
                }

            }
            // The reset makes each pending toast show at most once. The field is static, so the
            // next bind of any instance consumes it.
            pendingAction = -1;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_nowplaying_mycomment;
    }

    /**
     * This static field is shared by every instance, and -1 means nothing pending. In this file,
     * WantListener sets 0 and MyCommentListener sets 2. Nothing here sets 1.
     */
    private static int pendingAction =-1;

    /**
     * As an inner class, it reads and writes the enclosing item's fragment, data and viewHolder.
     * It keeps the type and refresh flag given when the request was made.
     */
    public class WantListener implements MtopResultListener<Boolean> {

        private Context context;
        private int type;
        private boolean isRefresh;

        public WantListener(Context context, int type, boolean isRefresh) {
            this.context = context;
            this.type = type;
            this.isRefresh = isRefresh;
        }

        @Override
        public void onPreExecute() {
            // A progress dialog is shown only when the context is a BaseActivity, and the
            // callbacks below dismiss it there.
            if (context instanceof BaseActivity)
                ((BaseActivity) context).showProgressDialog("", true);
        }

        @Override
        public void hitCache(boolean z, Boolean success) {

        }

        @Override
        public void onSuccess(Boolean success) {
            if (FilmUtils.isFragmentUnavailable(fragment)) {
                return;
            }
            // Updates run only when both the context and the inherited viewHolder are non-null,
            // because the button is looked up through the holder.
            if (context != null && viewHolder != null){
                if (context instanceof BaseActivity) ((BaseActivity) context).dismissProgressDialog();
                ComboButton leftCommentBtn = (ComboButton)viewHolder.findView(R.id.film_detail_comment_leftbtn);
                // Type 0 succeeded, so the film is now wanted. The button, data.isWant and the
                // fragment's want count all move to the wanted state.
                if (type == 0) {
                    if (viewHolder != null) {
                        leftCommentBtn.setState(true);
                        leftCommentBtn.setButtonText(context.getString(R.string.like_it_done));
                    }
                    data.isWant = true;
                    if(fragment!= null)
                        fragment.refreshWantNum(true);
                } else if (type == 1) {
                    if (viewHolder != null) {
                        leftCommentBtn.setState(false);
                        leftCommentBtn.setButtonText(context.getString(R.string.like_it));
                    }
                    data.isWant = false;
                    if(fragment != null)
                        fragment.refreshWantNum(false);
                }
                // This notifies with the updated isWant and the current wantCount, and it runs
                // even when the type is neither 0 nor 1.
                FavoriteManager.getInstance().notifyFavorite(data.id, data.isWant, data.wantCount);
                // The refresh is requested only by callers passing isRefresh true. pendingAction 0
                // makes the next bind toast the want-done text, provided a user comment exists by
                // then.
                if (isRefresh && fragment!=null && !fragment.isDetached()) {
                    fragment.pulldownRefresh();
                    pendingAction = 0;
                }
            }
        }

        @Override
        public void onFail(int i, int i2, String s) {
            if (FilmUtils.isFragmentUnavailable(fragment)) {
                return;
            }
            if (context instanceof BaseActivity) ((BaseActivity) context).dismissProgressDialog();
            ToastUtils.show(context.getString(R.string.error_system_failure));
            // A failure code of 3 skips the refresh. Any other code refreshes when requested and
            // queues the same toast as a success.
            if (i != 3 && isRefresh) {
                fragment.pulldownRefresh();
                pendingAction = 0;
            }
        }
    }

    public class MyCommentListener implements MtopResultListener<ShowComment> {

        private boolean isRefresh;

        public MyCommentListener(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public void hitCache(boolean z, ShowComment comment) {

        }

        @Override
        public void onSuccess(ShowComment comment) {
            if (FilmUtils.isFragmentUnavailable(fragment)) {
                return;
            }
            // The result is stored even when it is null, which clears any earlier comment before
            // the next bind.
            data.userComment = comment;
            // A null result means the user has no comment yet. The editor is opened with commentid
            // -1 through a login callback instead of being started directly.
            if(comment == null){
                Intent intent = new Intent();
                intent.setClass(fragment.getActivity(), FilmShowSingleCommentActivity.class);
                intent.putExtra("showid", data.id);
                intent.putExtra("showname", data.showName);
                intent.putExtra("shownameen", data.showNameEn);
                intent.putExtra("commentid", -1L);
                intent.putExtra("KEY_COMMENT_POSTER_URL", data.backgroundPicture);
                intent.putExtra("KEY_OPEN_DAY",data.getOpenDay());
                intent.putExtra("mtimeid", data.extShowId);
                LoginManager.getInstance().login(fragment, new MyCommentStartActivityOnLogin(this, intent));
            }
            // pendingAction 2 queues the want-done text for the bind that follows the refresh.
            if(isRefresh && fragment!=null && !fragment.isDetached()){
                fragment.pulldownRefresh();
                pendingAction = 2;
            }
        }

        @Override
        public void onFail(int i, int i2, String s) {
            if (FilmUtils.isFragmentUnavailable(fragment)) {
                return;
            }
            // On any failure code except 3, the editor opens as if no comment existed, through
            // MyCommentStartActivityOnLoginAlt. A code of 3 does nothing.
            if(i != 3) {
                Intent intent = new Intent();
                intent.setClass(fragment.getActivity(), FilmShowSingleCommentActivity.class);
                intent.putExtra("showid", data.id);
                intent.putExtra("showname", data.showName);
                intent.putExtra("shownameen", data.showNameEn);
                intent.putExtra("commentid", -1L);
                intent.putExtra("KEY_COMMENT_POSTER_URL", data.backgroundPicture);
                intent.putExtra("KEY_OPEN_DAY",data.getOpenDay());
                intent.putExtra("mtimeid", data.extShowId);
                LoginManager.getInstance().login(fragment, new MyCommentStartActivityOnLoginAlt(this, intent));
            }
        }
    }

}
