/*
 * Draws one small tag: content text on a background, optionally led by an animation loaded from a
 * URL or by a text tag with a divider line. initColorAndContent sets up a full bind. setTextColor
 * can then recolor the text, tag and line afterwards. Ticket-style tags get 3dp rounded corners
 * and 7dp side padding, and all others get 3dp padding.
 */
package com.taobao.movie.android.commonui.vipexchange;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.widget.OrderListDivideView;
import com.taobao.movie.android.commonui.widget.TppAnimImageView;
import com.taobao.movie.android.trade.R;

import unnamed.DensityUtil4;
import unnamed.ResourceUtils;

public class ScheduleTipsView extends FrameLayout {
    private static transient ISurgeon $surgeonFlag;
    private TextView contentTxt;
    private int radius;
    private int ticketPadding;
    private int normalPadding;
    private int paddingTopAndBottom;
    private boolean stroke;
    /**
     * Package-private; written on each initColorAndContent.
     */
    boolean ticketStyle;
    private OrderListDivideView lineView;
    private TppAnimImageView animationView;
    private TextView tagView;

    public ScheduleTipsView(@NonNull Context context) {
        this(context, null);
    }

    public ScheduleTipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScheduleTipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.schedule_tip_view, this, true);
        contentTxt = view.findViewById(R.id.tv_content);
        // The dp sizes are converted to pixels once with the display metrics; at density 3, 7dp is
        // 21px and 3dp is 9px.
        radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, DensityUtil4.getDisplayMetrics());
        ticketPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, DensityUtil4.getDisplayMetrics());
        normalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, DensityUtil4.getDisplayMetrics());
        paddingTopAndBottom = 0;
        tagView = view.findViewById(R.id.tv_content_tag);
        lineView = view.findViewById(R.id.v_schedule_tip_line);
        animationView = view.findViewById(R.id.iv_schedule_tag_icon);
        // The divider height is set once here, in whatever unit OrderListDivideView.setHeight
        // uses.
        lineView.setHeight(3);
    }

    
    public void initColorAndContent(int backgroundRes, String content, @ColorRes int textColor, boolean stroke, boolean ticketStyle,
        String tag, String animatinou) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1",
                    new Object[]{this, backgroundRes, content, textColor, stroke, ticketStyle, tag, animatinou});
            return;
        }
        setBackgroundResource(backgroundRes);
        // textColor is a color resource id, resolved through ResourceUtils rather than used as a
        // raw color.
        contentTxt.setText(content);
        contentTxt.setTextColor(ResourceUtils.getColor(textColor));
        this.stroke = stroke;
        this.ticketStyle = ticketStyle;
        //文字边距
        int start = ticketPadding;
        int end = ticketPadding;
        //是否带动画
        if (TextUtils.isEmpty(animatinou)) {
            animationView.setVisibility(GONE);
            //是否带标签
            if (!TextUtils.isEmpty(tag) && ticketStyle) {
                tagView.setText(tag);
                tagView.setVisibility(VISIBLE);
                lineView.setVisibility(VISIBLE);
                tagView.setTextColor(ResourceUtils.getColor(textColor));
                lineView.setColor(ResourceUtils.getColor(textColor));
            } else {
                tagView.setVisibility(GONE);
                lineView.setVisibility(GONE);
            }
        } else {
            animationView.setVisibility(VISIBLE);
            tagView.setVisibility(GONE);
            animationView.setUrl(animatinou);
            lineView.setVisibility(VISIBLE);
            animationView.setAutoPlay(true);
            lineView.setColor(ResourceUtils.getColor(textColor));
            // The start padding shrinks by 2dp next to the animation; at density 3 that is 21 - 6
            // = 15px.
            start = ticketPadding - DensityUtil4.dpToPx(2);
        }

        if (ticketStyle) {
            Drawable drawable = getBackground();
            // The corner radius is applied only when the background resolved to a
            // GradientDrawable; other drawable types keep their own shape.
            if (drawable instanceof GradientDrawable) {
                ((GradientDrawable)drawable).setCornerRadius(DensityUtil4.dpToPxFloat(3.0f));
            }
            setPadding(start, paddingTopAndBottom, end, paddingTopAndBottom);
        } else {
            setPadding(normalPadding, paddingTopAndBottom, normalPadding, paddingTopAndBottom);
        }
    }

    public void setTextColor(int color) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, color});
            return;
        }
        // Zero means "no color" and keeps the earlier colors; any other value is resolved as a
        // resource id, like textColor above.
        if (color != 0) {
            contentTxt.setTextColor(ResourceUtils.getColor(color));
            tagView.setTextColor(ResourceUtils.getColor(color));
            lineView.setColor(ResourceUtils.getColor(color));
        }
    }

}
