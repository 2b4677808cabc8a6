/*
 * Shows a full-screen chooser for publishing either a question or a discussion, and reports the
 * choice to an OnPublishClickListener set through setOnPublishClickListener. onCreateView inflates
 * the layout and makes this fragment the click listener for the two choice rows and the enclosing
 * layout. onStart sizes the window and plays the entry animation, and onClick dismisses before
 * calling the listener for a chosen row. Outside taps and pausing also close it. Each method runs
 * its own body only when InstrumentAPI does not support its slot for $surgeonFlag, otherwise
 * surgeon$dispatch handles the call.
 */
package com.taobao.movie.android.app.community.adddiscuss;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.MoThemeDialogFragment;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.community.R;

import unnamed.DensityUtil4;

public class SelectQuestionOrDiscussDialog extends MoThemeDialogFragment implements View.OnClickListener {

    private static transient ISurgeon $surgeonFlag;
    private View mAddDiscussLayout;
    private View mAddQuestionDialogLayout;
    private View mAddQuestionLayout;
    private IconFontTextView mCloseIcon;
    /**
     * May be null, in which case a choice only dismisses the dialog.
     */
    private OnPublishClickListener mOnPublishClickListener;

    @Override public void onClick(View v) {
        if (!InstrumentAPI.support($surgeonFlag, "4")) {
            // A tap on the enclosing layout closes the dialog without making a choice.
            if (v == mAddQuestionDialogLayout) {
                dismiss();
            } else if (v == mAddQuestionLayout) {
                // In both choice branches dismiss is called before the callback.
                dismiss();
                if (mOnPublishClickListener != null) {
                    mOnPublishClickListener.clickPublishQusetion();
                }
            } else if (v == mAddDiscussLayout) {
                dismiss();
                if (mOnPublishClickListener != null) {
                    mOnPublishClickListener.clickPublishDiscuss();
                }
            }
            return;
        }
        $surgeonFlag.surgeon$dispatch("4", new Object[] { this, v });
    }

    @Override public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        if (!InstrumentAPI.support($surgeonFlag, "1")) {
            super.onCreate(savedInstanceState);
            // setStyle has to run before the dialog is created, so it lives in onCreate.
            setStyle(STYLE_NO_TITLE, R.style.MyDialogWithoutBackDim);
            return;
        }
        $surgeonFlag.surgeon$dispatch("1", new Object[] { this, savedInstanceState });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            Bundle savedInstanceState) {
        if (!InstrumentAPI.support($surgeonFlag, "2")) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(0xEBFFFFFF));
            // Window features must be requested before content is added, hence before the inflate.
            window.requestFeature(Window.FEATURE_NO_TITLE);

            View view = inflater.inflate(R.layout.add_question_or_discuss_dialog, container);
            mCloseIcon = view.findViewById(R.id.add_close);
            mAddQuestionLayout = view.findViewById(R.id.add_question_layout);
            mAddDiscussLayout = view.findViewById(R.id.add_discuss_layout);
            mAddQuestionDialogLayout = view.findViewById(R.id.add_question_dialog_layout);

            // mCloseIcon gets no click listener here; it only takes part in the entry animation.
            mAddQuestionDialogLayout.setOnClickListener(this);
            mAddQuestionLayout.setOnClickListener(this);
            mAddDiscussLayout.setOnClickListener(this);
            return view;
        }
        return (View) $surgeonFlag.surgeon$dispatch("2", new Object[] { this,
                inflater, container, savedInstanceState });
    }

    @Override public void onPause() {
        if (!InstrumentAPI.support($surgeonFlag, "5")) {
            super.onPause();
            // The chooser does not remain after the host leaves the foreground; since onStart
            // replays the animation, it plays each time the dialog is shown.
            dismiss();
            return;
        }
        $surgeonFlag.surgeon$dispatch("5", new Object[] { this });
    }

    @Override public void onStart() {
        if (!InstrumentAPI.support($surgeonFlag, "3")) {
            super.onStart();

            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                dialog.getWindow().setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT);
            }
            getDialog().setCanceledOnTouchOutside(true);

            // The close icon turns from -180 to 0 degrees while the rows fade in.
            ObjectAnimator objectAnimatorClose = ObjectAnimator.ofFloat(mCloseIcon, "rotation",
                    new float[] { -180f, 0 });

            // Negating dp2pxFloat(-200) gives +200dp, so the discussion row starts 200dp below its
            // place and slides up; the question row starts 100dp down and covers half that
            // distance in the same time.
            ObjectAnimator objectAnimatorDiscuss = ObjectAnimator.ofFloat(mAddDiscussLayout,
                    "translationY",
                    new float[] { -DensityUtil4.dp2pxFloat(-200), 0 });
            ObjectAnimator objectAnimatorDiscussAlpha = ObjectAnimator.ofFloat(mAddDiscussLayout,
                    "alpha",
                    new float[] { 0, 1 });

            ObjectAnimator objectAnimatorQuestion = ObjectAnimator.ofFloat(mAddQuestionLayout,
                    "translationY",
                    new float[] { -DensityUtil4.dp2pxFloat(-100), 0 });
            ObjectAnimator objectAnimatorQuestionAlpha = ObjectAnimator.ofFloat(mAddQuestionLayout,
                    "alpha",
                    new float[] { 0, 1 });

            AnimatorSet animatorSet = new AnimatorSet();

            // An AnimatorSet's duration is applied to every child, so all five animations run for
            // 400ms.
            animatorSet.setDuration(400); // 动画执行时间
            animatorSet.playTogether(objectAnimatorClose,
                    objectAnimatorDiscuss,
                    objectAnimatorDiscussAlpha,
                    objectAnimatorQuestion,
                    objectAnimatorQuestionAlpha); // 所有动画同时执行
            animatorSet.start(); // 启动动画
            return;
        }
        $surgeonFlag.surgeon$dispatch("3", new Object[] { this });
    }

    public void setOnPublishClickListener(SelectQuestionOrDiscussDialog.OnPublishClickListener onPublishClickListener) {
        if (!InstrumentAPI.support($surgeonFlag, "6")) {
            // The listener is read only when a row is clicked, so it can be set before or after
            // the dialog is shown.
            mOnPublishClickListener = onPublishClickListener;
            return;
        }
        $surgeonFlag.surgeon$dispatch("6", new Object[] { this, onPublishClickListener });
    }

    /**
     * clickPublishDiscuss fires for the discussion row and clickPublishQusetion for the question
     * row, each after dismiss has been called.
     */
    public interface OnPublishClickListener {
        void clickPublishDiscuss();

        void clickPublishQusetion();
    }
}
