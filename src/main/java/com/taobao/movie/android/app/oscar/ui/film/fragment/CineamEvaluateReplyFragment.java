/*
 * Shows one suggestion together with the cinema's reply: the question text and time, then the
 * cinema's name, reply text and reply time. getInstance stores the suggestion id in the arguments,
 * and onCreate passes those arguments to the presenter. initViewContent finds the views, starts a
 * frame animation on the loading view and asks the presenter to load. When the presenter delivers
 * content, showContentView hides the loading view and fills the text fields. onDestroyView stops
 * the animation and drops it.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.filmlist.CineamEvaluateReplyPresenter;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.cineamappraise.EvaluateReplyVo;
import com.taobao.movie.android.utils.DateUtils;

public class CineamEvaluateReplyFragment extends LceeFragment<CineamEvaluateReplyPresenter> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Kept so onDestroyView can stop the animation started in initViewContent.
     */
    private AnimationDrawable animationDrawable;
    private TextView cineamName;
    private ImageView loadingDrawable;
    private View loadingView;
    private TextView questionContent;
    private TextView qustionTime;
    private TextView replyContent;
    private TextView replyTime;

    /**
     * Each timestamp is formatted as month, day and time when DateUtils.isSameYear accepts it, and
     * as a plain date otherwise; the two times are decided independently.
     */
    private void bindData(EvaluateReplyVo evaluateReplyVo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            iSurgeon.surgeon$dispatch("10", new Object[]{this, evaluateReplyVo});
            return;
        }
        this.questionContent.setText(evaluateReplyVo.content);
        if (DateUtils.isSameYear(evaluateReplyVo.suggestTime)) {
            this.qustionTime.setText(DateUtils.formatMonthDayTime(evaluateReplyVo.suggestTime));
        } else {
            this.qustionTime.setText(DateUtils.formatDate(evaluateReplyVo.suggestTime));
        }
        // The cinema name is inserted into the cineam_reply_title string resource rather than
        // shown on its own.
        this.cineamName.setText(getString(R.string.cineam_reply_title, evaluateReplyVo.cinemaName));
        this.replyContent.setText(evaluateReplyVo.reply);
        if (DateUtils.isSameYear(evaluateReplyVo.replyTime)) {
            this.replyTime.setText(DateUtils.formatMonthDayTime(evaluateReplyVo.replyTime));
        } else {
            this.replyTime.setText(DateUtils.formatDate(evaluateReplyVo.replyTime));
        }
    }

    public static CineamEvaluateReplyFragment getInstance(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (CineamEvaluateReplyFragment) iSurgeon.surgeon$dispatch("1", new Object[]{str});
        }
        CineamEvaluateReplyFragment cineamEvaluateReplyFragment = new CineamEvaluateReplyFragment();
        Bundle bundle = new Bundle();
        // onCreate hands these arguments to the presenter, so the id has to be set here before the
        // fragment is created.
        bundle.putString("suggestId", str);
        cineamEvaluateReplyFragment.setArguments(bundle);
        return cineamEvaluateReplyFragment;
    }

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return ((Integer) iSurgeon.surgeon$dispatch("3", new Object[]{this})).intValue();
        }
        return R.layout.cineam_reply_activity;
    }

    @Override
    public void initViewContent(View view, Bundle bundle) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, view, bundle});
            return;
        }
        this.questionContent = view.findViewById(R.id.question_content);
        this.qustionTime = view.findViewById(R.id.qustion_time);
        this.cineamName = view.findViewById(R.id.cineam_name);
        this.replyContent = view.findViewById(R.id.reply_content);
        this.replyTime = view.findViewById(R.id.reply_time);
        this.loadingView = view.findViewById(R.id.loading_view);
        this.loadingDrawable = view.findViewById(R.id.statemanager_loading);
        // The loading image's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        AnimationDrawable animationDrawable2 = (AnimationDrawable) this.loadingDrawable.getBackground();
        this.animationDrawable = animationDrawable2;
        // The animation starts before the load request, so it is already running while the load is
        // in progress.
        animationDrawable2.start();
        ((CineamEvaluateReplyPresenter) this.presenter).loadEvaluateReply();
    }

    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Without arguments, the presenter is never given a suggestion id before loadEvaluateReply
        // runs.
        if (arguments != null) {
            ((CineamEvaluateReplyPresenter) this.presenter).initParam(arguments);
        }
    }

    @Override
    public void onDestroyView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            iSurgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        super.onDestroyView();
        // The reference is cleared after stopping, so a later call does nothing and the drawable
        // is not held after the view is gone.
        AnimationDrawable animationDrawable2 = this.animationDrawable;
        if (animationDrawable2 != null) {
            if (animationDrawable2.isRunning()) {
                this.animationDrawable.stop();
            }
            this.animationDrawable = null;
        }
    }

    @Override
    public void showContentView(boolean z, Object obj) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, z, obj});
            return;
        }
        super.showContentView(z, obj);
        // Only this path hides the loading view, because showEmpty and showError just defer to the
        // base class. obj must be an EvaluateReplyVo, or the cast below fails.
        this.loadingView.setVisibility(View.GONE);
        bindData((EvaluateReplyVo) obj);
    }

    @Override
    public void showEmpty() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        super.showEmpty();
    }

    @Override
    public void showError(boolean z, int i, int i2, String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this, z, i, i2, str});
            return;
        }
        super.showError(z, i, i2, str);
    }

    @Override
    public CineamEvaluateReplyPresenter createPresenter() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (CineamEvaluateReplyPresenter) iSurgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return new CineamEvaluateReplyPresenter();
    }

    @Override
    public void onRefreshClick() {
        // Apart from the hook dispatch, this method does nothing, so it never asks the presenter
        // to reload.
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{this});
        }
    }
}
