/*
 * Hosts a rating panel for a group identified by the "id" intent extra, closing at once when that
 * extra is missing or not a whole number. A tap on one of three choices maps to a score of 3, 2 or
 * 1 and hands it, with the group id and "MOVIE_DATE", to the JudgePresenter. The IJudgeView
 * callbacks below then switch the panel between choosing, waiting, error and thank-you states.
 * Each callback first checks that the activity is still alive, so one arriving after close does
 * nothing. Opening and closing both use a fade transition.
 */
package com.taobao.movie.android.app.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.taobao.movie.android.common.im.judge.IJudgeView;
import com.taobao.movie.android.common.im.judge.JudgePresenter;
import com.taobao.movie.android.common.scheme.PageRouter;
import com.taobao.movie.android.commonui.component.lcee.LceeActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;

import de.greenrobot.event.EventBus;

import unnamed.CommentPostedEvent;
import unnamed.ImmersionStatusBar;
import unnamed.UiUtils;

public class JudgeActivity extends LceeActivity<JudgePresenter> implements IJudgeView {
    private View layoutChoose;
    private ProgressBar prgWait;
    /**
     * Set only in onCreate after a successful parse, so a click handler never sees it null unless
     * onCreate bailed out.
     */
    private Long groupId;

    private DebounceClickListener cancelClick = new DebounceClickListener() {
        @Override
        protected void onClicked(View view) {
            finish();
        }
    };
    private DebounceClickListener feedBackClick=new DebounceClickListener() {
        @Override
        protected void onClicked(View v) {
            PageRouter.openFeedbackPage(JudgeActivity.this, "JudgeActivity", "", false);
        }
    };
    private DebounceClickListener btnClick = new DebounceClickListener() {
        @Override
        protected void onClicked(View view) {
            // Maps the tapped view to a score: like is 3, no feeling is 2, dislike is 1; any other
            // view leaves it null and nothing is submitted.
            Integer type = null;
            if(R.id.txtLike==view.getId()) {
                type = 3;
            } else if(R.id.txtNofeel==view.getId()) {
                type = 2;
            } else if(R.id.txtNolike==view.getId()) {
                type = 1;
            }
            if(groupId!=null && type!=null) {
                presenter.submitGroupEvaluate(groupId, type, "MOVIE_DATE");
            }
        }
    };

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        // Status bar setup runs before super.onCreate, ahead of the content view being set.
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_layout);
        //初始化
        String id = getIntent().getStringExtra("id");
        overridePendingTransition(R.anim.alpha_in, 0);//渐变动画
        // A null or empty id ends the page before any listener is attached.
        if(TextUtils.isEmpty(id)) {
            finish();
            return;
        }
        // For example "1024" becomes 1024L, while "abc" or "12.5" throws and the page closes
        // instead.
        try {
            groupId = Long.parseLong(id);
        } catch(Exception e) {
            finish();
            return;
        }
        findViewById(R.id.im_feedback_container).setOnClickListener(feedBackClick);
        findViewById(R.id.txtLike).setOnClickListener(btnClick);
        findViewById(R.id.txtNofeel).setOnClickListener(btnClick);
        findViewById(R.id.txtNolike).setOnClickListener(btnClick);
        layoutChoose = findViewById(R.id.layoutChoose);
        prgWait = findViewById(R.id.prgWait);
        // touching the area above the panel closes the page
        findViewById(R.id.topView).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                finish();
                return true;
            }
        });
        findViewById(R.id.txtCancel).setOnClickListener(cancelClick);
        findViewById(R.id.txtThxCancel).setOnClickListener(cancelClick);
    }

    @Override
    public void finish() {
        // Every close path, including the top-area touch and both cancel buttons, ends here and
        // gets the fade-out exit.
        super.finish();
        overridePendingTransition(0, R.anim.alpha_out);//渐变动画
    }

    /**
     * Empty because this page has no reload action.
     */
    @Override
    public void onRefreshClick() {
    }

    @Override
    public JudgePresenter createPresenter() {
        return new JudgePresenter();
    }

    @Override
    public void showThanks() {
        // Replaces the rating panel with the thank-you panel, then broadcasts that a comment was
        // posted.
        if(UiUtils.isActivityAlive(this)) {
            findViewById(R.id.layoutJudge).setVisibility(View.GONE);
            findViewById(R.id.layoutThx).setVisibility(View.VISIBLE);
            
            EventBus.getDefault().post(new CommentPostedEvent());
        }
    }

    @Override
    public void showWait() {
        if(UiUtils.isActivityAlive(this)) {
            // The choices are made invisible rather than gone, so they keep their space while the
            // progress bar shows.
            layoutChoose.setVisibility(View.INVISIBLE);
            prgWait.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dimissWait() {
        if(UiUtils.isActivityAlive(this)) {
            prgWait.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrors(int requestType, int requestCode, final String errorMsg) {
        if(UiUtils.isActivityAlive(this)) {
            // Restores the choice row hidden by showWait so the user can try again, then shows the
            // message as a short toast.
            dimissWait();
            layoutChoose.setVisibility(View.VISIBLE);
            showError(errorMsg);
        }
    }
    
    private void showError(String message) {
        if(UiUtils.isActivityAlive(this)) {
            toast(message, Toast.LENGTH_SHORT);
        }
    }
}
