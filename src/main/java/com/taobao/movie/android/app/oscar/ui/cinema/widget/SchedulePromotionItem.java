/*
 * Draws one promotion entry in a cinema schedule as a rounded, outlined card, with a title, a
 * description, an icon and an optional tag. The card's colors and icon depend on its type: member
 * card, coupon, bank or sale. The type comes from the item_type XML attribute, or from
 * setUpViewColor when called directly. setDetail fills in the text and tags, and clearExpirePoint
 * later hides the expire tag and shows the activity tag again if setDetail had one.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.movie.android.home.R;

import com.taobao.movie.android.utils.DisplayUtil;
import unnamed.ViewBackgroundUtils;

public class SchedulePromotionItem extends LinearLayout {

    /**
     * These values match the item_type attribute. In setUpViewColor, any value other than 1, 2 or
     * 3, including TYPE_CARD, gets the member-card colors and icon.
     */
    public static final int TYPE_CARD = 0;
    public static final int TYPE_COUPON = 1;
    public static final int TYPE_BANK = 2;
    public static final int TYPE_SALES = 3;

    private TextView titleView;
    private TextView descView;
    private ImageView rightIconView;
    private TextView expireTagView;
    private TextView activityTagView;
    private LinearLayout cardContainer;


    /**
     * Saved by setDetail even when the activity tag is hidden behind an expire tag, so
     * clearExpirePoint can reveal it later.
     */
    private boolean hasActivityTag;

    /**
     * These fields hold color resource ids, not color values. setUpViewColor resolves them through
     * Resources.getColor each time it runs.
     */
    private final int defaultStartColor = R.color.common_text_color24;
    private final int defaultEndColor = R.color.common_text_color25;
    private final int defaultTextColor = R.color.common_text_color32;

    private final int couponStartColor = R.color.common_text_color26;
    private final int couponEndColor = R.color.common_text_color27;
    private final int couponTextColor = R.color.common_text_color33;

    private final int bankStartColor = R.color.common_text_color28;
    private final int bankEndColor = R.color.common_text_color29;
    private final int bankTextColor = R.color.common_text_color34;

    private final int saleStartColor = R.color.common_text_color1;
    private final int saleEndColor = R.color.common_text_color55;

    public SchedulePromotionItem(Context context) {
        this(context, null);
    }

    public SchedulePromotionItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SchedulePromotionItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // The layout is inflated into this LinearLayout, so the findViewById calls below search
        // its children.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_schedule_promotion_item, this, true);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        cardContainer = (LinearLayout) findViewById(R.id.card_container);
        titleView = (TextView) findViewById(R.id.promotion_item_title);
        descView = (TextView) findViewById(R.id.promotion_item_desc);
        expireTagView = (TextView) findViewById(R.id.expire_tag_view);
        activityTagView = (TextView) findViewById(R.id.activity_tag_view);
        rightIconView = (ImageView) findViewById(R.id.promotion_item_right_icon);
        // Built from code with no attributes, the item uses the member-card style (type 0).
        if (attrs != null) {
            applyAttributes(context, attrs);
        } else {
            setUpViewColor(context, 0);
        }
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SchedulePromotionItem);
        int type = typedArray.getInt(R.styleable.SchedulePromotionItem_item_type, 0);
        // The TypedArray is recycled as soon as the type is read, since setUpViewColor needs only
        // the int.
        typedArray.recycle();
        setUpViewColor(context, type);
    }

    /**
     * The card has 4 dp corners, a 1 px border in the type's start color and a fill in its end
     * color. The title and description text also use the start color.
     */
    public void setUpViewColor(Context context, int type) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DisplayUtil.dp2px(4.0f));

        int startColor = context.getResources().getColor(defaultStartColor);
        int endColor = context.getResources().getColor(defaultEndColor);
        int iconRes = R.drawable.schedule_member_card;

        if (type == TYPE_COUPON) {
            startColor = context.getResources().getColor(couponStartColor);
            endColor = context.getResources().getColor(couponEndColor);
            iconRes = R.drawable.schedule_coupon;
        } else if (type == TYPE_BANK) {
            startColor = context.getResources().getColor(bankStartColor);
            endColor = context.getResources().getColor(bankEndColor);
            iconRes = R.drawable.schedule_bank_promotion;
        } else if (type == TYPE_SALES) {
            startColor = context.getResources().getColor(saleStartColor);
            endColor = context.getResources().getColor(saleEndColor);
            iconRes = R.drawable.schedule_sale_promotion;
        }

        gradientDrawable.setStroke(1,startColor);
        gradientDrawable.setColor(endColor);
        ViewBackgroundUtils.setBackground(findViewById(R.id.root_container),gradientDrawable);
        titleView.setTextColor(startColor);
        descView.setTextColor(startColor);
        rightIconView.setImageResource(iconRes);
    }

    public void setDetail(String title, String desc, boolean iconVisible, String expireTag, String activityTag) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        titleView.setText(title);
        descView.setText(desc);
        // With the icon shown, the text is left-aligned with 16 dp of left padding. Without it,
        // the text is centered with 6 dp on each side.
        if (iconVisible) {
            rightIconView.setVisibility(View.VISIBLE);
            cardContainer.setGravity(Gravity.CENTER_VERTICAL);
            cardContainer.setPadding(DisplayUtil.dp2pxInt(16.0f),0,0,0);
        } else {
            rightIconView.setVisibility(View.GONE);
            cardContainer.setGravity(Gravity.CENTER);
            int padding = DisplayUtil.dp2pxInt(6.0f);
            cardContainer.setPadding(padding,0,padding,0);
        }
        if (!TextUtils.isEmpty(expireTag)) {
            expireTagView.setText(expireTag);
            expireTagView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, not GONE, so the tag still takes up its space and the row layout does not
            // shift when tags change.
            expireTagView.setVisibility(View.INVISIBLE);
        }

        // the activity tag is only shown when there is no expire tag
        if (TextUtils.isEmpty(expireTag) && !TextUtils.isEmpty(activityTag)) {
            activityTagView.setText(activityTag);
            activityTagView.setVisibility(View.VISIBLE);
        } else {
            activityTagView.setVisibility(View.INVISIBLE);
        }
        // This is based only on activityTag, not on whether the tag is visible right now.
        hasActivityTag = !TextUtils.isEmpty(activityTag);
    }

    /**
     * Hides the expire tag for good, and shows the activity tag in its place if the last setDetail
     * call supplied a non-empty one.
     */
    public void clearExpirePoint() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        expireTagView.setVisibility(View.INVISIBLE);
        if (hasActivityTag) {
            activityTagView.setVisibility(View.VISIBLE);
        } else {
            activityTagView.setVisibility(View.INVISIBLE);
        }
    }

}
