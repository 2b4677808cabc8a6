/*
 * Builds one promotion row as a rounded, bordered white card with a title, a description, an
 * icon-font glyph on a gradient pill, and two small tags of which at most one is visible.
 * setUpView sets the glyph and gradient. setDetail fills the texts and chooses the visible tag,
 * recording in mcardHasPromote whether activity text exists. clearExpirePoint reads that flag to
 * hide the expiry tag and possibly reveal the activity tag, so it relies on setDetail having run
 * first. Every method begins by letting the hook in $ipChange handle the call, skipping its own
 * body when it does.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.android.utils.ShapeBuilder;

public class SchedulePromotionItemLarge extends LinearLayout implements SchedulePromotionInterface {
    /**
     * When AndroidInstantRuntime.support reports a replacement for a method's key, the call goes
     * to ipc$dispatch with the receiver and arguments, and the method's own body is skipped.
     */
    private static transient IpChange $ipChange;
    private TextView activityTag;
    private TextView expireTag;
    private View iconContainer;
    private TextView itemDesc;
    private IconFontTextView itemIcon;
    private TextView itemName;
    /**
     * Set by setDetail to whether the activity text was non-empty and read by clearExpirePoint. It
     * is false until setDetail runs.
     */
    private boolean mcardHasPromote;

    public SchedulePromotionItemLarge(Context context) {
        // Forwards a null attribute set, then defStyleAttr 0, so all constructors end in init.
        this(context, null);
    }

    private void init(Context context, AttributeSet attributeSet) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2111287312")) {
            ipChange.ipc$dispatch("-2111287312", new Object[]{this, context, attributeSet});
            return;
        }
        // Attaching to root places the inflated views inside this LinearLayout before the lookups
        // below. Any id the layout lacks leaves a null field that later calls would fail on.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_schedule_promotion_item_large, this, true);
        this.itemName = findViewById(R.id.promotion_item_title);
        this.itemDesc = findViewById(R.id.promotion_item_desc);
        this.expireTag = findViewById(R.id.expire_tag_view);
        this.activityTag = findViewById(R.id.activity_tag_view);
        this.iconContainer = findViewById(R.id.promotion_item_icon_container);
        this.itemIcon = findViewById(R.id.promotion_item_icon);
        // The 6dp radius rounds all four card corners but only the two middle cornerRadii entries
        // of each tag. The first and last entries are 0, so tags get two square corners.
        float radiusDp = (float) 6;
        // Card background: a 0.5dp border in common_text_color47 with a white fill, replacing any
        // background from the layout.
        ShapeBuilder.create().cornerRadius(DisplayUtil.dpToPx(radiusDp)).stroke(DisplayUtil.dpToPxInt(0.5f), ResHelper.getColor(R.color.common_text_color47)).solidColor(ResHelper.getColor(R.color.white)).applyTo(this);
        // The expiry tag gets a red fill; the activity tag on the next line gets the same shape in
        // common_text_color22.
        ShapeBuilder.create().cornerRadii(0.0f, DisplayUtil.dpToPxFloat(radiusDp), DisplayUtil.dpToPxFloat(radiusDp), 0.0f).solidColor(ResHelper.getColor(R.color.tpp_primary_red)).applyTo(this.expireTag);
        ShapeBuilder.create().cornerRadii(0.0f, DisplayUtil.dpToPxFloat(radiusDp), DisplayUtil.dpToPxFloat(radiusDp), 0.0f).solidColor(ResHelper.getColor(R.color.common_text_color22)).applyTo(this.activityTag);
    }

    @Override // com.taobao.movie.android.app.oscar.ui.cinema.widget.SchedulePromotionInterface
    public void clearExpirePoint() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1330582422")) {
            ipChange.ipc$dispatch("1330582422", new Object[]{this});
            return;
        }
        // 4 is View.INVISIBLE, so the tag's space is kept and nothing shifts.
        this.expireTag.setVisibility(4);
        // Example: after setDetail with expiry text "ends soon" and activity text "promo", the row
        // shows "ends soon". This call hides it and shows "promo".
        if (this.mcardHasPromote) {
            this.activityTag.setVisibility(View.VISIBLE);
        } else {
            this.activityTag.setVisibility(View.INVISIBLE);
        }
    }

    @Override // com.taobao.movie.android.app.oscar.ui.cinema.widget.SchedulePromotionInterface
    public View getItemView() {
        IpChange ipChange = $ipChange;
        // Returns this card as its own item view unless the hook supplies another value.
        return AndroidInstantRuntime.support(ipChange, "-1694342716") ? (View) ipChange.ipc$dispatch("-1694342716", new Object[]{this}) : this;
    }

    @Override // com.taobao.movie.android.app.oscar.ui.cinema.widget.SchedulePromotionInterface
    public void setDetail(String title, String desc, String expireText, String activityText) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1892468667")) {
            ipChange.ipc$dispatch("-1892468667", new Object[]{this, title, desc, expireText, activityText});
            return;
        }
        this.itemName.setText(title);
        this.itemDesc.setText(desc);
        // With empty or null expireText the previous text stays but the tag is hidden. 0 is
        // View.VISIBLE and 4 is View.INVISIBLE.
        if (!TextUtils.isEmpty(expireText)) {
            this.expireTag.setText(expireText);
            this.expireTag.setVisibility(0);
        } else {
            this.expireTag.setVisibility(4);
        }
        // Set even when the expire tag wins, as clearExpirePoint may show the activity tag later.
        this.activityTag.setText(activityText);
        // the activity tag only shows when there is no expire tag
        if (TextUtils.isEmpty(expireText) && !TextUtils.isEmpty(activityText)) {
            this.activityTag.setVisibility(View.VISIBLE);
        } else {
            this.activityTag.setVisibility(View.INVISIBLE);
        }
        // The flag ignores which tag won above, so activity text hidden by expiry text can
        // reappear through clearExpirePoint.
        this.mcardHasPromote = !TextUtils.isEmpty(activityText);
    }

    @Override // com.taobao.movie.android.app.oscar.ui.cinema.widget.SchedulePromotionInterface
    public void setUpView(Context context, int startColor, int endColor, int iconRes) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-835417079")) {
            ipChange.ipc$dispatch("-835417079", new Object[]{this, context, Integer.valueOf(startColor), Integer.valueOf(endColor), Integer.valueOf(iconRes)});
            return;
        }
        // TextView.setText with an int loads a string resource, so iconRes here is a string
        // resource id holding the icon-font glyph, not a drawable.
        this.itemIcon.setText(iconRes);
        // Icon background: a left-to-right gradient from startColor to endColor, rounded at 27dp.
        ShapeBuilder.create().gradientColors(GradientDrawable.Orientation.LEFT_RIGHT, startColor, endColor).cornerRadius(DisplayUtil.dpToPx(27.0f)).applyTo(this.iconContainer);
    }

    public SchedulePromotionItemLarge(Context context, AttributeSet attributeSet) {
        // defStyleAttr 0 means no theme attribute supplies a default style.
        this(context, attributeSet, 0);
    }

    public SchedulePromotionItemLarge(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // super runs first so the layout exists before init inflates its children.
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet);
    }
}
