/*
 * Shows the comment list for one show. When the title bar's write button is pressed, it looks up
 * the signed-in user's existing comment and then opens the single-comment editor. The show is
 * given either by a serialized ShowMo extra or by separate id and name extras, and the fragment
 * receives the same extras. queryComments sends the lookup through OscarExtService, tagged with
 * this activity's hashCode, and onDestroy cancels by that same tag. The nested listener may
 * broadcast a comment update, caches the result on showMo, and requires login before it starts
 * FilmShowSingleCommentActivity.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmCommentFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;

import java.io.Serializable;

import unnamed.AccountUtils;
import unnamed.ServiceFactory;

public class FilmCommentActivity extends BaseActivity{
    
    private String showId;
    private String showName;
    private String showNameEn;
    private OscarExtService oscarExtService;
    private ShowMo showMo;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A ShowMo extra takes priority, and its id and names replace the separate string extras
        // entirely.
        showMo = (ShowMo) getIntent().getSerializableExtra("KEY_SHOW_MO");
        if(showMo == null){
            this.showId = getIntent().getStringExtra("showid");
            // Only this string-extra path URI-decodes the show name; names taken from ShowMo are
            // used as they are.
            this.showName = Uri.decode(getIntent().getStringExtra("showname"));
            this.showNameEn = getIntent().getStringExtra("showengname");
            
            // Without a show id there is nothing to look up, so the activity is finished.
            if(TextUtils.isEmpty(showId)){
                finish();
            }
        }else{
            this.showId = showMo.id;
            this.showName = showMo.showName;
            this.showNameEn = showMo.showNameEn;
        }
        // The show fields are filled before super.onCreate, so showName is already set for
        // initTitleBar to build the title.
        super.onCreate(savedInstanceState);
        setUTPageName("Page_MVOscarCommentListView");
        oscarExtService = (OscarExtService) ServiceFactory.getService(OscarExtService.class.getName());
        setContentView(R.layout.common_activity);
        // The fragment is only added on a fresh start; after recreation the fragment manager
        // restores the tagged fragment, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            FilmCommentFragment filmCommentFragment = new FilmCommentFragment();
            filmCommentFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                .add(R.id.content, filmCommentFragment, "FilmCommentFragment")
                .commit();
        }
    }
    
    /**
     * 请求服务器
     */
    public void queryComments(){
        // The hashCode is the request tag that onDestroy passes to cancel; the literal 1 is passed
        // as it is.
        oscarExtService.queryCommentByShow(hashCode(), showId, 1, new MyCommentListener());
    }
    
    /**
     * Callbacks for the user's-comment lookup; they read and update the enclosing activity's
     * fields, including showMo.
     */
    public class MyCommentListener implements MtopResultListener<ShowComment>{
        
        @Override
        public void onPreExecute() {
            showProgressDialog("");
        }

        @Override
        public void hitCache(boolean isLocalData, ShowComment serviceData) {
        }

        @Override
        public void onSuccess(final ShowComment serviceData) {
            dismissProgressDialog();
            // A broadcast goes out when there is no ShowMo, or when ShowMo had no comment and the
            // server returned one; a ShowMo that already carries a comment suppresses it.
            if ((showMo != null && showMo.userComment == null && serviceData != null) || showMo == null) {
                Intent intent = new Intent();
                intent.setAction("KEY_ACTION_UPDATE_MYCOMMENT");
                intent.putExtra("KEY_COMMENT_MO", serviceData);
                LocalBroadcastManager.getInstance(FilmCommentActivity.this).sendBroadcast(intent);
            }
            // Storing the result on showMo means a later press that returns a non-null comment
            // skips the broadcast above.
            if (showMo != null) {
                showMo.userComment = serviceData;
            }
            final Intent intent = new Intent();
            intent.setClass(FilmCommentActivity.this, FilmShowSingleCommentActivity.class);
            intent.putExtra("showid", showId);
            intent.putExtra("showname", showName);
            intent.putExtra("shownameen", showNameEn);
            // A comment id of -1 is sent together with the fetched comment object.
            intent.putExtra("commentid", -1L);
            // Without a ShowMo the external id falls back to 0L, and the poster extra below
            // becomes Integer 0 instead of the background picture.
            intent.putExtra("mtimeid", showMo == null ? 0L : showMo.extShowId);
            intent.putExtra("KEY_COMMENT_MO", serviceData);
            intent.putExtra("KEY_COMMENT_POSTER_URL",
                    showMo == null ? (Serializable) Integer.valueOf(0) : (Serializable) showMo.backgroundPicture);
            // The editor starts only when login reports error number 0; otherwise the prepared
            // intent is dropped.
            AccountUtils.getInstance();
            AccountUtils.login(FilmCommentActivity.this,
                new LoginExtService.OnLoginResultInterface() {
                    @Override
                    public void OnResultStatus(int errorNo) {
                        if (errorNo == 0) {
                            startActivity(intent);
                            onUTButtonClick("Comment_Detail");
                        }
                    }
            });
        }

        @Override
        public void onFail(int type, int code, String message) {
            dismissProgressDialog();
            // Failures of type 3 open nothing; any other failure still opens the editor, but
            // without the comment, external id or, lacking ShowMo, poster extras.
            if(type!= 3){
                final Intent intent = new Intent();
                intent.setClass(FilmCommentActivity.this, FilmShowSingleCommentActivity.class);
                intent.putExtra("showid", showId);
                intent.putExtra("showname", showName);
                intent.putExtra("shownameen", showNameEn);
                intent.putExtra("commentid", -1L);
                if (showMo != null) {
                    intent.putExtra("KEY_COMMENT_POSTER_URL", showMo.backgroundPicture);
                }
                AccountUtils.getInstance();
                AccountUtils.login(FilmCommentActivity.this,
                        new LoginExtService.OnLoginResultInterface() {
                            @Override
                            public void OnResultStatus(int errorNo) {
                                if (errorNo == 0) {
                                    startActivity(intent);
                                }
                            }
                        });
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the request that queryComments tagged with this activity's hashCode.
        oscarExtService.cancel(hashCode());
    }
    
    @Override
    public void initTitleBar(MTitleBar mTitleBar) {
        mTitleBar.setType(2);
        mTitleBar.setLeftButtonText(getString(R.string.iconf_back));
        mTitleBar.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // With no name the title is the generic label; with name X it becomes X followed by the
        // fixed suffix.
        if (TextUtils.isEmpty(showName)) {
            mTitleBar.setTitle("影评");
        }else {
            mTitleBar.setTitle(showName + "的影评");
        }

        mTitleBar.setRightButtonText(getString(R.string.write_comment));
        mTitleBar.setRightButtonVisable(View.VISIBLE);
        mTitleBar.getRightButtonView().setTextSize(15);
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUTButtonClick("AddComment");
                // The write button does not open the editor directly; it runs queryComments, and
                // the listener decides what to launch.
                queryComments();
            }
        });
    }

    @Override
    public void onDoubleClick() {
        super.onDoubleClick();
        // Double clicks are forwarded to the list fragment, found by the tag used in onCreate.
        Fragment f = this.getSupportFragmentManager().findFragmentByTag("FilmCommentFragment");
        if(f != null && f instanceof BaseFragment){
            ((BaseFragment)f).onDoubleClick();
        }
    }
}
