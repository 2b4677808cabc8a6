/*
 * Renders one row of a ranking list: a title, a tip text and an icon-font status marker, filled
 * from a FeedRankShowMo. Every constructor runs initView first, so the three child views exist
 * before setData reads them. setData builds the title from the rank and the show name. It then
 * picks a glyph and colour from the status code, and colours the tip according to whether
 * isDecimal accepts it.
 */
package com.taobao.movie.android.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.integration.oscar.model.FeedRankShowMo;

import java.util.regex.Pattern;

import unnamed.CodeTextFormatter;
import unnamed.ResourceUtils;

public class FeedBillboardItemView extends ConstraintLayout {

    /**
     * Optional instrumentation hook shared by all instances; when it reports support for a method
     * id, that method's receiver and arguments go to the hook and the local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    private FeedRankShowMo mFeedRankShowMo;

    private TextView mBillboardTitle;
    private TextView mBillboardNum;
    private IconFontTextView mBillboardStatus;
    private RecyclerExtDataItem.OnItemEventListener mItemEventListener;
    /**
     * Matches optional digits, at most one dot, then optional digits; matches() needs the whole
     * string to fit, so "12", "8.5" and ".5" pass but "8.5万" fails.
     */
    private static Pattern pattern = Pattern.compile("[0-9]*(\\.?)[0-9]*");

    public FeedBillboardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FeedBillboardItemView(Context context) {
        super(context);
        initView();
    }

    public FeedBillboardItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new java.lang.Object[]{this});
            return;
        }
        // Attaching to this view as root puts the layout's children inside it, which the
        // findViewById calls below rely on.
        LayoutInflater.from(getContext()).inflate(R.layout.feed_billboard_item_layout, this, true);

        mBillboardTitle = findViewById(R.id.feed_billboard_item_title);
        mBillboardNum = findViewById(R.id.feed_billboard_num);
        mBillboardStatus = findViewById(R.id.feed_billboard_status);
    }


    /**
     * Empty or null input returns false before matching, because the pattern alone would also
     * accept an empty string; "9.2" gives true, "9.2分" gives false.
     */
    public static boolean isDecimal(String s) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (boolean) surgeon.surgeon$dispatch("3", new java.lang.Object[]{
                    s});
        }
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        return pattern.matcher(s).matches();
    }

    public void setData(FeedRankShowMo feedRankShowMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2",
                    new java.lang.Object[]{this, feedRankShowMo});
            return;
        }
        // The model is stored before the null check; a null model leaves every child view showing
        // whatever the previous bind set.
        mFeedRankShowMo = feedRankShowMo;
        if (mFeedRankShowMo == null) {
            return;
        }
        // The prefix is the rank plus a dot, so rank 3 with show name "X" passes "3." and "X" to
        // the formatter for the title view.
        CodeTextFormatter.appendAndSetText(new StringBuilder().append(mFeedRankShowMo.rank).append("."),
                mFeedRankShowMo.showName, mBillboardTitle);
        mBillboardNum.setText(mFeedRankShowMo.tip);

        // Mapping: -1 down in green, 0 unchanged in the assist colour, 1 up in red, 2 new in blue;
        // any other value leaves the glyph and colour from an earlier bind untouched.
        int status = mFeedRankShowMo.status;
        if (status == -1) {
            mBillboardStatus.setText(R.string.icon_font_billboard_down);
            mBillboardStatus.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_green));
        } else if (status == 0) {
            mBillboardStatus.setText(R.string.icon_font_billboard_not_change);
            mBillboardStatus.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));
        } else if (status == 1) {
            mBillboardStatus.setText(R.string.icon_font_billboard_up);
            mBillboardStatus.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red));
        } else if (status == 2) {
            mBillboardStatus.setText(R.string.icon_font_billboard_new);
            mBillboardStatus.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_blue));
        }

        // 数字（可含小数点）时使用不同颜色
        if (isDecimal(mFeedRankShowMo.tip)) {
            mBillboardNum.setTextColor(ResourceUtils.getColor(R.color.common_color_1049));
        } else {
            mBillboardNum.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));
        }
    }

}
