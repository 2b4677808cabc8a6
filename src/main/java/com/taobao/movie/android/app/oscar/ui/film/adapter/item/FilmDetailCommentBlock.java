/*
 * A film detail list item that shows how many comments a show has and a button for commenting. A
 * click with a valid login session queries comment data for the show through OscarExtService.
 * Without a session, it logs in first through a callback that holds this block. The nested
 * listener writes the result into the shared ShowMo. It then builds an intent for
 * FilmShowSingleCommentActivity and passes it to a login call. The fragment supplies the host
 * activity for progress dialogs, intents and refresh.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import unnamed.ServiceLocator;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmShowSingleCommentActivity;
import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmDetailBaseFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;

import unnamed.BaseItem2;
import unnamed.CommentBlockLoginCallback;
import unnamed.CommentListenerLoginCallback;
import unnamed.CommentListenerLoginResult;
import unnamed.LoginManager;
import unnamed.ShawshankRegistry;
import unnamed.ViewHolder;

public class FilmDetailCommentBlock extends BaseItem2<ShowMo> implements View.OnClickListener {

    private FilmDetailBaseFragment fragment;
    private OscarExtService oscarExtService;
    private int commentCount;

    public FilmDetailCommentBlock(ShowMo data, int commentCount, FilmDetailBaseFragment fg) {
        super(data);
        this.commentCount = commentCount;
        this.fragment = fg;
        // The service is looked up by class name once per item, and the cast assumes the locator
        // returns an OscarExtService.
        oscarExtService = (OscarExtService) ServiceLocator.getService(OscarExtService.class.getName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_comment_block;
    }

    @Override
    protected void onItemBind(ViewHolder vh) {
        TextView tv = (TextView) vh.findView(R.id.table_left_sub_text);
        TextView commentBtn = (TextView) vh.findView(R.id.film_detail_block_right_text);
        commentBtn.setOnClickListener(this);
        // The count label appears only for positive counts, so 12 becomes "(12条)", while zero or a
        // negative count hides the label.
        if (commentCount > 0) {
            tv.setText("(" + commentCount + "条)");
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // With a valid session the query runs at once with isRefresh false, so no list refresh
        // follows.
        if (LoginManager.getInstance().isSessionValid()) {
            queryComments(false);
        } else {
            //需要登录，未登录，则登录
            LoginManager.getInstance().login(fragment, new CommentBlockLoginCallback(this));
        }
        // The click is reported in both branches, whatever the login state.
        fragment.onUTButtonClick("Comment_Button", data.id);
    }

    /**
     * If the fragment is null no query is sent, so no listener callback fires. isRefresh travels
     * to the listener and decides whether success triggers pulldownRefresh.
     */
    public void queryComments(boolean isRefresh) {
        if (fragment != null) {
            oscarExtService.queryCommentByShow(fragment.hashCode(), data.id, 1, new MyCommentListener(isRefresh));
        }
    }

    /**
     * The listener is an inner, non-static class so that it can read and write the enclosing
     * block's data and fragment.
     */
    public class MyCommentListener implements MtopResultListener<ShowComment> {
        private final boolean isRefresh;

        public MyCommentListener(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }

        @Override
        public void onPreExecute() {
            // The dialog is shown only when the host activity is a BaseActivity, the same check
            // onSuccess and onFail use before dismissing it.
            if (fragment != null && fragment.getActivity() != null && fragment.getActivity() instanceof BaseActivity) {
                ((BaseActivity) fragment.getActivity()).showProgressDialog("", true);
            }
        }

        @Override
        public void hitCache(boolean hitCacheAndHasNexPage, ShowComment result) {

        }

        @Override
        public void onSuccess(ShowComment result) {
            if (fragment != null && fragment.getActivity() != null && fragment.getActivity() instanceof BaseActivity) {
                ((BaseActivity) fragment.getActivity()).dismissProgressDialog();
            }
            // The result is stored on the shared ShowMo before the intent is built, so
            // KEY_COMMENT_MO carries this response.
            data.userComment = result;
            if (fragment != null && fragment.getActivity() != null) {
                Intent intent = new Intent();
                intent.setClass(fragment.getActivity(), FilmShowSingleCommentActivity.class);
                intent.putExtra("showid", data.id);
                intent.putExtra("showname", data.showName);
                intent.putExtra("shownameen", data.showNameEn);
                intent.putExtra("commentid", -1L);
                intent.putExtra("KEY_COMMENT_MO", data.userComment);
                intent.putExtra("KEY_COMMENT_POSTER_URL", data.backgroundPicture);
                intent.putExtra("mtimeid", data.extShowId);
                // The intent is not started here; it goes to the login call together with a
                // callback that receives it.
                LoginManager.getInstance().login(fragment, new CommentListenerLoginCallback(this, intent));
            }
            // The list is refreshed only when refresh was requested and the fragment is still
            // attached.
            if (isRefresh && fragment != null && !fragment.isDetached()) {
                fragment.pulldownRefresh();
            }
        }

        @Override
        public void onFail(int responseCode, int excepitonType, String msg) {
            if (fragment != null && fragment.getActivity() != null && fragment.getActivity() instanceof BaseActivity) {
                ((BaseActivity) fragment.getActivity()).dismissProgressDialog();
            }
            // For any response code other than 3, the same screen is prepared, but without
            // KEY_COMMENT_MO, since no comment result exists.
            if (responseCode != 3 && fragment != null && fragment.getActivity() != null) {
                Intent intent = new Intent();
                intent.setClass(fragment.getActivity(), FilmShowSingleCommentActivity.class);
                intent.putExtra("showid", data.id);
                intent.putExtra("showname", data.showName);
                intent.putExtra("shownameen", data.showNameEn);
                intent.putExtra("commentid", -1L);
                intent.putExtra("KEY_COMMENT_POSTER_URL", data.backgroundPicture);
                intent.putExtra("mtimeid", data.extShowId);
                LoginManager.getInstance().login(fragment, new CommentListenerLoginResult(this, intent));
            }
        }
    }
}
