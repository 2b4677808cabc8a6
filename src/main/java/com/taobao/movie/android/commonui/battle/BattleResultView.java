/*
 * Draws the result of a two-option vote as two horizontal bars that share the screen width minus
 * 60dp in proportion to each option's choose count. Each bar is labelled with the option name, its
 * count (shortened with a 万 suffix from 10000 up) and a whole-number percentage, and an icon marks
 * the option the user picked. initView sets each bar's final layout width and its labels, and
 * showBattleResult then grows both bars from zero to those widths. Calling them in that order
 * matters, because the animation reads the width that initView stored.
 */
package com.taobao.movie.android.commonui.battle;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.CommunityBattleModuleMo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import com.taobao.movie.android.utils.CollectionUtils;
import unnamed.DensityUtil;

public class BattleResultView extends ConstraintLayout {

    private View agreeView;
    private View disagreeView;
    private TextView agreeTxt;
    private TextView disagreeTxt;
    private TextView agreePercentTxt;
    private TextView disagreePercentTxt;
    /**
     * Screen width is read once in the constructor, so the bar widths do not follow later changes
     * in screen size.
     */
    private int screenWidth;
    /**
     * 60dp is taken off the screen width before it is split between the two bars.
     */
    private int marginDistance;
    /**
     * 5dp floor that keeps a tiny or empty side visible as a sliver instead of vanishing.
     */
    private int minWidth;
    private NumberFormat nf;
    /**
     * 1dp taken off each bar, which leaves a gap between the two.
     */
    private int margin;
    private MIconfontTextView agreeIconFont;
    private MIconfontTextView disagreeIconFont;
    private CommunityBattleModuleMo communityBattleModuleMo;
    
    public BattleResultView(Context context) {
        this(context, null);
    }

    public BattleResultView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BattleResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.battle_result_view_layout, this, true);
        agreeTxt = view.findViewById(R.id.agree_txt);
        disagreeTxt = view.findViewById(R.id.disagree_txt);
        agreeView = view.findViewById(R.id.agree_percent);
        disagreeView = view.findViewById(R.id.disagree_percent);
        agreePercentTxt = view.findViewById(R.id.agree_percent_txt);
        disagreePercentTxt = view.findViewById(R.id.disagree_percent_txt);
        agreeIconFont = view.findViewById(R.id.agree_icon_font);
        disagreeIconFont = view.findViewById(R.id.disagree_icon_font);


        screenWidth = DensityUtil.getScreenWidth();
        marginDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, DensityUtil.getDisplayMetrics());
        minWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, DensityUtil.getDisplayMetrics());
        margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, DensityUtil.getDisplayMetrics());

        // US locale with no fraction digits gives strings like "33%", which initView strips of "%"
        // and parses back to an int.
        nf = NumberFormat.getPercentInstance(Locale.US);
        nf.setMaximumFractionDigits(0);
    }

    private void animateShowProgress(final View view) {

        // Captures the target width that initView stored; each frame sets the width to that target
        // times the interpolated fraction, e.g. 300px at 0.5 becomes 150px, ending at the full
        // target.
        final int initialWidth = view.getLayoutParams().width;
        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                view.getLayoutParams().width = (int) (initialWidth * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Both bars grow over 800 ms, easing in and out.
        anim.setDuration(800);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        view.startAnimation(anim);
    }


    /**
     * Below 10000 the digits are returned as they are; otherwise the value is divided by 10000 and
     * kept to one decimal, and a ".0" ending is dropped. For example 12345 gives "1.2万" and 19999
     * rounds to "2.0", which gives "2万". A null argument fails on unboxing.
     */
    public String getTenThousandOfANumber(Integer number) {
        if (number < 10000) {
            return String.valueOf(number);
        }

        DecimalFormat df = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));

        String percent = df.format((double) number / 10000);
        String[] strs = percent.split("\\.");
        if ("0".equals(strs[1])) {
            return strs[0] + "万";
        }
        return percent + "万";
    }

    public void initView(CommunityBattleModuleMo mo) {
        // Needs at least two options, and only the first two are used; with fewer it returns and
        // leaves the earlier labels and widths in place.
        if (CollectionUtils.isEmpty(mo.battleList) || mo.battleList.size() < 2) {
            return;
        }
        communityBattleModuleMo = mo;
        agreeTxt.setText(mo.battleList.get(0).name + getTenThousandOfANumber(mo.battleList.get(0).chooseCount) + "人");
        disagreeTxt.setText(mo.battleList.get(1).name + getTenThousandOfANumber(mo.battleList.get(1).chooseCount) + "人");
        agreeIconFont.setVisibility(mo.battleList.get(0).userSelected ? VISIBLE : GONE);
        disagreeIconFont.setVisibility(mo.battleList.get(1).userSelected ? VISIBLE : GONE);

        int firstCount = mo.battleList.get(0).chooseCount;
        int secondCount = mo.battleList.get(1).chooseCount;
        int totalCount = firstCount + secondCount;
        // With no votes at all, each bar takes half the available width minus its margin.
        if (totalCount == 0) {
            agreeView.getLayoutParams().width = (screenWidth - marginDistance) / 2 - margin;
            disagreeView.getLayoutParams().width = (screenWidth - marginDistance) / 2 - margin;
        } else if (firstCount == 0 || secondCount == 0) {
            agreeView.getLayoutParams().width = firstCount == 0 ? minWidth : (screenWidth - marginDistance - minWidth - margin * 2);
            disagreeView.getLayoutParams().width = secondCount == 0 ? minWidth : (screenWidth - marginDistance - minWidth - margin * 2);
        } else {
            // Proportional split, e.g. 1080px wide at density 3: 1080 - 180 = 900px available, so
            // counts 30 and 70 give 270 - 3 = 267px and 630 - 3 = 627px.
            int firstWidth = (int) ((firstCount / (float) totalCount) * (screenWidth - marginDistance)) - margin;
            int secondWidth = (int) ((secondCount / (float) totalCount) * (screenWidth - marginDistance)) - margin;
            // A proportional width under the 5dp floor is raised to minWidth, and the other bar
            // takes the rest of the width.
            if (firstWidth < minWidth) {
                agreeView.getLayoutParams().width = minWidth;
                disagreeView.getLayoutParams().width = screenWidth - marginDistance - minWidth - margin * 2;
            } else if (secondWidth < minWidth) {
                agreeView.getLayoutParams().width = screenWidth - marginDistance - minWidth - margin * 2;
                disagreeView.getLayoutParams().width = minWidth;
            } else {
                agreeView.getLayoutParams().width = firstWidth;
                disagreeView.getLayoutParams().width = secondWidth;
            }
        }

        int agreePercent = 50;
        int disagreePercent = 50;
        if (totalCount == 0) {
            agreePercent = 50;
            disagreePercent = 50;
        } else if (firstCount == 0 || secondCount == 0) {
            // A one-sided vote shows 1% and 99% instead of 0% and 100%.
            agreePercent = firstCount == 0 ? 1 : 99;
            disagreePercent = secondCount == 0 ? 1 : 99;
        } else {
            // Only the first percentage is rounded, and the second is 100 minus it, so the two
            // always sum to 100; e.g. 1 of 3 formats as "33%", which gives 33 and 67.
            agreePercent = Integer.parseInt(nf.format(firstCount / (double) (totalCount)).replace("%", ""));
            disagreePercent = 100 - agreePercent;
        }
        agreePercentTxt.setText(agreePercent + "%");
        disagreePercentTxt.setText(disagreePercent + "%");

    }

    /**
     * Both bars animate at the same time; each starts from the width that initView last set.
     */
    public void showBattleResult() {
        animateShowProgress(agreeView);
        animateShowProgress(disagreeView);
    }




}
