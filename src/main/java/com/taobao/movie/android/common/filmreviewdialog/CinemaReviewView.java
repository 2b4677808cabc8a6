/*
 * Custom FrameLayout that shows a cinema name, a question and up to three tappable option slots,
 * each with text and an optional icon, from an EvaluateQuestionVO. A constructor inflates the
 * layout and caches the child views. bindData then fills the slots, sets the option-zone margins
 * by option count and wires each slot's click to changeColor with that slot's index. The
 * three-argument bindData binds first and then preselects the slot whose option id matches.
 */
package com.taobao.movie.android.common.filmreviewdialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.integration.cineamappraise.EvaluateOptionVO;
import com.taobao.movie.android.integration.cineamappraise.EvaluateQuestionVO;

import java.util.List;

import unnamed.DisplayUtil2;
import unnamed.UiUtils;
import unnamed.DensityUtil4;
import unnamed.ResourceUtils;
import unnamed.CollectionUtils6;
import unnamed.ShapeBuilder;

public class CinemaReviewView extends FrameLayout {

    /**
     * Shared by all instances; when InstrumentAPI reports support for a method's key, that method
     * forwards to dispatch instead of running its body.
     */
    private static transient ISurgeon $surgeonFlag;
    private TextView tvOne;
    private TextView tvTwo;
    private TextView tvThree;
    private TextView tvTitle;
    private TextView tvCineamName;
    private View layoutOne;
    private View layoutTwo;
    private View layoutThree;
    private MoImageView ivOne;
    private MoImageView ivTwo;
    private MoImageView ivThree;
    private LinearLayout llSelectZone;
    /**
     * Options from the last bound question, kept so changeColor can map a slot index back to its
     * EvaluateOptionVO.
     */
    private List<EvaluateOptionVO> mOptionList;

    public CinemaReviewView(Context context) {
        super(context);
        init(context);
    }

    public CinemaReviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CinemaReviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this, and it must run before bindData, which uses the views found
     * here. Inflating with attachToRoot true makes the layout a child of this view, so
     * findViewById reaches it.
     */
    private void init(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context});
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.cinema_review_view, this, true);
        layoutOne = findViewById(R.id.question_one);
        tvOne = findViewById(R.id.tv_question_one);
        ivOne = findViewById(R.id.iv_question_one);
        layoutTwo = findViewById(R.id.question_two);
        tvTwo = findViewById(R.id.tv_question_two);
        ivTwo = findViewById(R.id.iv_question_two);
        layoutThree = findViewById(R.id.question_three);
        tvThree = findViewById(R.id.tv_question_three);
        ivThree = findViewById(R.id.iv_question_three);
        tvCineamName = findViewById(R.id.cineam_name);
        tvTitle = findViewById(R.id.question_name);
        llSelectZone = findViewById(R.id.selector_zone);

        // Gives the content container 6dp rounded corners and a gray stroke of width 1.
        ShapeBuilder
                .create()
                .radius(DensityUtil4.dp(6f))
                .stroke(1, ResourceUtils.getColor(R.color.tpp_gray_5))
                .apply(findViewById(R.id.layout_content));

    }

    /**
     * A null vo returns before anything is stored, so the earlier listener, options and click
     * handlers stay. An empty cinemaName or content leaves the old text in place rather than
     * clearing it.
     */
    public void bindData(EvaluateQuestionVO vo, final CineamAppraiseListener cineamAppraiseListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, vo, cineamAppraiseListener});
            return;
        }
        if (vo == null) {
            return;
        }
        this.cineamAppraiseListener = cineamAppraiseListener;
        if (!TextUtils.isEmpty(vo.cinemaName)) {
            tvCineamName.setText(vo.cinemaName);
        }
        if (!TextUtils.isEmpty(vo.content)) {
            tvTitle.setText(vo.content);
        }

        // Stored even when null or empty, and in both cases changeColor reports nothing for any
        // position.
        mOptionList = vo.optionList;
        if (!CollectionUtils6.isEmpty(vo.optionList)) {
            LinearLayout.LayoutParams zonelayoutParam = (LinearLayout.LayoutParams) llSelectZone.getLayoutParams();
            LinearLayout.LayoutParams layoutParam1 = (LinearLayout.LayoutParams) layoutOne.getLayoutParams();
            tvOne.setText(vo.optionList.get(0).content);
            if (!TextUtils.isEmpty(vo.optionList.get(0).icon)) {
                ivOne.setUrl(vo.optionList.get(0).icon);
            } else {
                ivOne.setVisibility(GONE);
            }

            // Slot two is filled only when a second option exists, while slot one is filled for
            // any non-empty list.
            if (vo.optionList.size() > 1) {
                tvTwo.setText(vo.optionList.get(1).content);
                if (!TextUtils.isEmpty(vo.optionList.get(1).icon)) {
                    ivTwo.setUrl(vo.optionList.get(1).icon);
                } else {
                    ivTwo.setVisibility(GONE);
                }
            }

            // With exactly two options the zone gets 60dp side margins, slot one a 15dp right
            // margin, and slot three is hidden. With three or more, the margins are 38dp and slot
            // three shows option index 2, so options past the third get no slot. One option
            // changes neither margins nor slot three.
            if (vo.optionList.size() == 2) {
                zonelayoutParam.leftMargin = DisplayUtil2.dpToPx(getContext(), 60.0F);
                zonelayoutParam.rightMargin = DisplayUtil2.dpToPx(getContext(), 60.0F);
                llSelectZone.setLayoutParams(zonelayoutParam);
                layoutParam1.rightMargin = DisplayUtil2.dpToPx(getContext(), 15.0F);
                layoutOne.setLayoutParams(layoutParam1);

                UiUtils.setVisibility2(layoutThree, GONE);
            } else if (vo.optionList.size() >= 3) {
                zonelayoutParam.leftMargin = DisplayUtil2.dpToPx(getContext(), 38.0F);
                zonelayoutParam.rightMargin = DisplayUtil2.dpToPx(getContext(), 38.0F);
                llSelectZone.setLayoutParams(zonelayoutParam);
                UiUtils.setVisibility2(layoutThree, VISIBLE);
                tvThree.setText(vo.optionList.get(2).content);
                if (!TextUtils.isEmpty(vo.optionList.get(2).icon)) {
                    ivThree.setUrl(vo.optionList.get(2).icon);
                } else {
                    ivThree.setVisibility(GONE);
                }
            }
        }

        // Set even for an empty list, so a tap still updates selection; each slot passes its fixed
        // index 0, 1 or 2.
        layoutOne.setOnClickListener(v -> selectOne(v));
        layoutTwo.setOnClickListener(v -> selectTwo(v));
        layoutThree.setOnClickListener(v -> selectThree(v));

    }

    private void selectOne(View view) {
        changeColor(0);
    }

    private void selectTwo(View view) {
        changeColor(1);
    }

    private void selectThree(View view) {
        changeColor(2);
    }

    public interface CineamAppraiseListener {
        void selectedQuestion(EvaluateOptionVO vo);
    }

    /**
     * Replaced on each bindData call with a non-null vo. When it is null, changeColor only updates
     * the selection.
     */
    private CineamAppraiseListener cineamAppraiseListener;

    /**
     * Reports the option at this position to the listener before updating the selection. Nothing
     * is reported when position does not index mOptionList. Only the slot matching position ends up
     * selected.
     */
    public void changeColor(int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, position});
            return;
        }
        if (cineamAppraiseListener != null && mOptionList != null && position >= 0
                && position < mOptionList.size()) {
            cineamAppraiseListener.selectedQuestion(mOptionList.get(position));
        }
        layoutOne.setSelected(position == 0);
        layoutTwo.setSelected(position == 1);
        layoutThree.setSelected(position == 2);
    }

    /**
     * Binds through the two-argument overload, then scans for the first option with a matching id.
     * A match at index 0 to 2 goes through changeColor, which also notifies the listener; a later
     * match or a null id selects nothing. Example: ids [5, 8, 9] with id 8 select slot two.
     */
    public void bindData(EvaluateQuestionVO vo, final CineamAppraiseListener cineamAppraiseListener, Long id) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, vo, cineamAppraiseListener, id});
            return;
        }
        bindData(vo, cineamAppraiseListener);
        // 初始化选中哪个
        if (id != null) {
            for (int i = 0; i < vo.optionList.size(); i++) {
                if (id == vo.optionList.get(i).id) {
                    if (i <= 2) {
                        changeColor(i);
                    }
                    break;
                }
            }
        }
    }


}
