/*
 * Feedback submission view: it is told to prepare before a submit, then gets either success or
 * failure, and both outcomes carry the list of feedback already submitted.
 */
package com.taobao.movie.android.app.vinterface.feedback;

import android.app.Activity;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.integration.feedback.model.FeedbackOverallModel;

import java.util.List;

/**
 * FeedbackSubmitPresenter view
 *
 */
public interface IFeedbackSubmitView extends MvpView {

    public Activity getActivity();

    /**
     * 提交成功,返回已提交的反馈信息
     */
    void showFeedbackSubmitSucess(final List<FeedbackOverallModel> list);

    /**
     * 提交失败,返回已提交的反馈信息
     *
     * @param list 已提交的反馈信息
     * @param tips 失败原因
     */
    void showFeedbackSubmitFail(List<FeedbackOverallModel> list, String tips);

    /**
     * 调用提交之前的准备工作
     */
    void onPreFeedbackSubmitExcute();

}
