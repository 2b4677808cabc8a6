/*
 * Draws one date tab as a BubbleLayout holding a title. handlerView writes the date text, stores
 * the tab's position as the title's tag and applies the focused or unfocused style. A click on the
 * bubble reads that text and tag back and hands both to the registered listener. The theme flag
 * has to be set before handlerView, because setStyle reads it.
 */
package cn.ixtanix.commonbusiness.servicenotice;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.common.app.widget.BubbleLayout;

import com.alibaba.pictures.picturesbiz.R;

import unnamed.DensityUtil2;

/**
 * description: 此类描述的是：演出时间切换组件
 */
public class ConditionalTabHolder extends RecyclerView.ViewHolder {
    public Context mContext;
    private BubbleLayout mContainer;
    private TextView mTitle;
    /**
     * This listener is set by the owning adapter, and clicks are dropped while it is null.
     */
    private OnClickListener mOnClickListener;
    private boolean pioneerTheme = false;

    public ConditionalTabHolder(Context mContext, ViewGroup parent) {
        super(LayoutInflater.from(mContext).inflate(R.layout.layout_conditional_tab_item, parent, false));
        this.mContext = mContext;
        initViews();
    }

    private void initViews() {
        mContainer = itemView.findViewById(R.id.conditional_tab_item);
        mTitle = itemView.findViewById(R.id.session_time);
        // The index comes from the title's tag, so a click carries a position only after
        // handlerView has run.
        mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnClickListener)
                    mOnClickListener.onClickTab(mTitle.getText().toString(), (int) mTitle.getTag());
            }
        });
        // A new holder shows the unfocused look until it is bound.
        setStyle(false);
    }

    /**
     * The two styles differ in fill, stroke, arrow corner radii, arrow width and bold text. Both
     * keep a 6 dp bubble radius and a 7 dp arrow length, and both call invalidate so the changes
     * are drawn at once.
     */
    private void setStyle(boolean focus) {
        mContainer.setmLookPositionCenter(true);
        if (focus) {
            if (!pioneerTheme) {//普通主题
                mContainer.setBubbleColor(Color.parseColor("#FFECF3"));
                mContainer.setStrokePaint(Color.parseColor("#FFCADD"), 1);
            } else {
                mContainer.setBubbleColor(Color.parseColor("#FFEFE5"));
                mContainer.setStrokePaint(Color.parseColor("#FFEFE5"), 1);
            }
            mContainer.setBubbleRadius(DensityUtil2.dpToPx(mContext, 6.0F));
            mContainer.setArrowTopLeftRadius(DensityUtil2.dpToPx(mContext, 2.0F));
            mContainer.setArrowTopRightRadius(DensityUtil2.dpToPx(mContext, 2.0F));
            mContainer.setArrowDownLeftRadius(DensityUtil2.dpToPx(mContext, 2.0F));
            mContainer.setArrowDownRightRadius(DensityUtil2.dpToPx(mContext, 2.0F));
            mContainer.setLookLength(DensityUtil2.dpToPx(mContext, 7.0F));
            // A 14 dp arrow width shows the arrow centred on the focused tab.
            mContainer.setLookWidth(DensityUtil2.dpToPx(mContext, 14.0F));
            mContainer.invalidate();
            mTitle.getPaint().setFakeBoldText(true);
        } else {
            mContainer.setBubbleColor(Color.parseColor("#1A8896B1"));
            // A zero colour and zero width leave the unfocused bubble with no outline.
            mContainer.setStrokePaint(0, 0);
            mContainer.setBubbleRadius(DensityUtil2.dpToPx(mContext, 6.0F));
            mContainer.setArrowTopLeftRadius(DensityUtil2.dpToPx(mContext, 0.0F));
            mContainer.setArrowTopRightRadius(DensityUtil2.dpToPx(mContext, 0.0F));
            mContainer.setArrowDownLeftRadius(DensityUtil2.dpToPx(mContext, 0.0F));
            mContainer.setArrowDownRightRadius(DensityUtil2.dpToPx(mContext, 0.0F));
            mContainer.setLookLength(DensityUtil2.dpToPx(mContext, 7.0F));
            // A zero arrow width hides the arrow, even though its length stays at 7 dp.
            mContainer.setLookWidth(0);
            mContainer.invalidate();
            mTitle.getPaint().setFakeBoldText(false);
        }
    }

    public void handlerView(String dateStr,
                            boolean focus, int index) {
        // An empty date still sets the text and tag, and is shown unfocused.
        mTitle.setText(dateStr);
        mTitle.setTag(index);

        if (TextUtils.isEmpty(dateStr)) {
            setStyle(false);
            return;
        }

        setStyle(focus);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickTab(String content, int index);
    }

    public void setPioneerTheme(boolean pioneerTheme) {
        this.pioneerTheme = pioneerTheme;
    }
}
