/*
 * Shows one multiple-choice question about a cinema: the cinema name, the question text, an
 * optional description and up to three option buttons from a single inflated layout. bindData
 * fills the texts, stores the options, sizes the button row for two or three choices and attaches
 * a click listener to each button. changeColor reports the option at a given index to the stored
 * listener and marks the matching button selected. The three-argument bindData runs the same
 * binding and then preselects an option by its id.
 */
package com.taobao.movie.android.common.filmreviewdialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.utils.ActivityUtils;
import com.taobao.movie.android.integration.cineamappraise.EvaluateOptionVO;
import com.taobao.movie.android.integration.cineamappraise.EvaluateQuestionVO;
import com.taobao.movie.android.utils.CommonUtils;

import java.util.List;

import unnamed.DensityUtils;

public class CineamReviewView extends FrameLayout {
    public static transient volatile IpChange $ipChange;
    private Button optionOneButton;
    private Button optionThreeButton;
    private Button optionTwoButton;
    private TextView cinemaNameText;
    private TextView questionNameText;
    private LinearLayout selectorZone;
    /**
     * Receives the option picked through changeColor; it is set by bindData and stays null until
     * then, in which case changeColor only updates the buttons.
     */
    private OptionSelectListener selectListener;
    /**
     * Options from the last non-empty list bound; indices 0..2 line up with the three buttons.
     */
    private List<EvaluateOptionVO> options;
    private TextView descriptionText;

    public interface OptionSelectListener {
        void selectedQuestion(EvaluateOptionVO evaluateOptionVO);
    }

    public CineamReviewView(Context context) {
        super(context);
        initView(context);
    }

    public CineamReviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CineamReviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Looks up the child views once after inflating into this frame. Every constructor calls it
     * because the binding methods use these fields without null checks.
     */
    private void initView(Context context) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            LayoutInflater.from(context).inflate(R.layout.cineam_review_view, this, true);
            this.optionOneButton = findViewById(R.id.question_one);
            this.optionTwoButton = findViewById(R.id.question_two);
            this.optionThreeButton = findViewById(R.id.question_three);
            this.cinemaNameText = findViewById(R.id.cineam_name);
            this.questionNameText = findViewById(R.id.question_name);
            this.selectorZone = findViewById(R.id.selector_zone);
            this.descriptionText = findViewById(R.id.question_desc);
            return;
        }
        ipChange.ipc$dispatch("a.(Landroid/content/Context;)V", new Object[]{this, context});
    }

    /**
     * A null question is ignored and leaves the listener unchanged. An empty cinema name or
     * question text leaves whatever those views already show, while an empty description hides its
     * view.
     */
    public void bindData(EvaluateQuestionVO questionVO, OptionSelectListener selectListener) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("bindData.(Lcom/taobao/movie/android/integration/cineamappraise/EvaluateQuestionVO;Lcom/taobao/movie/android/common/filmreviewdialog/CineamReviewView$a;)V", new Object[]{this, questionVO, selectListener});
        } else if (questionVO != null) {
            this.selectListener = selectListener;
            if (!TextUtils.isEmpty(questionVO.cinemaName)) {
                this.cinemaNameText.setText(questionVO.cinemaName);
            }
            if (!TextUtils.isEmpty(questionVO.content)) {
                this.questionNameText.setText(questionVO.content);
            }
            if (TextUtils.isEmpty(questionVO.description)) {
                this.descriptionText.setVisibility(View.GONE);
            } else {
                this.descriptionText.setVisibility(View.VISIBLE);
                this.descriptionText.setText(questionVO.description);
            }
            // A null or empty option list keeps the previous options and layout; only the click
            // listeners below are still set.
            if (!CommonUtils.isEmpty(questionVO.optionList)) {
                this.options = questionVO.optionList;
                LinearLayout.LayoutParams lLayout = (LinearLayout.LayoutParams) this.selectorZone.getLayoutParams();
                LinearLayout.LayoutParams optionLayout = (LinearLayout.LayoutParams) this.optionOneButton.getLayoutParams();
                // Two options: 60dp row margins, a 15dp gap after the first button, and the third
                // button removed (8 is View.GONE).
                if (questionVO.optionList.size() == 2) {
                    lLayout.leftMargin = DensityUtils.dpToPx(getContext(), 60.0f);
                    lLayout.rightMargin = DensityUtils.dpToPx(getContext(), 60.0f);
                    this.selectorZone.setLayoutParams(lLayout);
                    optionLayout.rightMargin = DensityUtils.dpToPx(getContext(), 15.0f);
                    this.optionOneButton.setLayoutParams(optionLayout);
                    ActivityUtils.setVisibility(this.optionThreeButton, 8);
                    this.optionOneButton.setText(questionVO.optionList.get(0).content);
                    this.optionTwoButton.setText(questionVO.optionList.get(1).content);
                } else if (questionVO.optionList.size() >= 3) {
                    lLayout.leftMargin = DensityUtils.dpToPx(getContext(), 38.0f);
                    lLayout.rightMargin = DensityUtils.dpToPx(getContext(), 38.0f);
                    this.selectorZone.setLayoutParams(lLayout);
                    ActivityUtils.setVisibility(this.optionThreeButton, 0);
                    this.optionOneButton.setText(questionVO.optionList.get(0).content);
                    this.optionTwoButton.setText(questionVO.optionList.get(1).content);
                    this.optionThreeButton.setText(questionVO.optionList.get(2).content);
                }
            }
            // Listeners are attached on every non-null bind and replace earlier ones.
            this.optionOneButton.setOnClickListener(new OptionOneClickListener(this));
            this.optionTwoButton.setOnClickListener(new OptionTwoClickListener(this));
            this.optionThreeButton.setOnClickListener(new OptionThreeClickListener(this));
        }
    }

    /**
     * Preselection goes through changeColor, so it is also reported to selectListener, just as a
     * tap would be.
     */
    public void bindData(EvaluateQuestionVO questionVO, OptionSelectListener selectListener, Long optionId) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            bindData(questionVO, selectListener);
            if (optionId != null) {
                // Stops at the first option whose id matches. A match at index 1 selects the
                // second button, while a match at index 3, or no match at all, changes no button.
                for (int i = 0; i < questionVO.optionList.size(); i++) {
                    if (optionId.longValue() == questionVO.optionList.get(i).id) {
                        if (i <= 2) {
                            changeColor(i);
                            return;
                        } else {
                            return;
                        }
                    }
                }
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("bindData.(Lcom/taobao/movie/android/integration/cineamappraise/EvaluateQuestionVO;Lcom/taobao/movie/android/common/filmreviewdialog/CineamReviewView$a;Ljava/lang/Long;)V", new Object[]{this, questionVO, selectListener, optionId});
    }

    /**
     * These three map to button indices 0, 1 and 2 in turn.
     */
    public final void _lambda$bindData$37$CineamReviewView(View v) {
        changeColor(0);
    }

    public final void _lambda$bindData$38$CineamReviewView(View v) {
        changeColor(1);
    }

    public final void _lambda$bindData$39$CineamReviewView(View v) {
        changeColor(2);
    }

    /**
     * The listener is told first, then exactly one of the three buttons is marked selected. index
     * is only looked up in options when a listener is set and options holds that index.
     */
    public void changeColor(int index) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (this.selectListener != null && this.options != null && index < this.options.size()) {
                this.selectListener.selectedQuestion(this.options.get(index));
            }
            // An index outside 0..2 clears all three selections.
            this.optionOneButton.setSelected(index == 0);
            this.optionTwoButton.setSelected(index == 1);
            this.optionThreeButton.setSelected(index == 2);
            return;
        }
        ipChange.ipc$dispatch("changeColor.(I)V", new Object[]{this, Integer.valueOf(index)});
    }
}
