package cn.ixtanix.uikit.tag;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixtanix.tetris.R;

/**
 * A small tag: an optional prefix box and a text box styled by its {@link DMTagType}, or, for the
 * Wednesday discount types, a picture. The setters return the view so calls can be chained.
 */
public class DMCommonTagView extends LinearLayout {

    private final TextView prefixView;
    private final TextView tagView;
    private final ImageView imageView;
    private DMTagType tagType = DMTagType.TAG_TYPE_NEWPROMOTION;
    private boolean hasPadding = true;

    public DMCommonTagView(Context context) {
        this(context, null);
    }

    public DMCommonTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        prefixView = newText(context);
        tagView = newText(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(prefixView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(tagView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        prefixView.setVisibility(GONE);
        imageView.setVisibility(GONE);
        adjustTagHeight(false);
    }

    private TextView newText(Context context) {
        TextView tv = new TextView(context);
        tv.setSingleLine(true);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
        return tv;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Tag height: 14dp on the home page, 16dp elsewhere. */
    public void adjustTagHeight(boolean onHome) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        int height = dp(onHome ? 14f : 16f);
        if (lp == null) {
            setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        } else {
            lp.height = height;
            setLayoutParams(lp);
        }
    }

    public DMCommonTagView setTagType(DMTagType type) {
        this.tagType = type == null ? DMTagType.TAG_TYPE_NEWPROMOTION : type;
        prefixView.setVisibility(GONE);
        tagView.setVisibility(VISIBLE);
        imageView.setVisibility(GONE);
        tagView.setBackgroundResource(0);
        switch (tagType) {
            case TAG_TYPE_NEWPROMOTION_2PART:
                prefixView.setBackgroundResource(R.drawable.bricks_common_promotion_tagview_prefixbg);
                prefixView.setTextColor(Color.WHITE);
                tagView.setBackgroundResource(R.drawable.bricks_common_promotion_tagview_postfixbg);
                tagView.setTextColor(Color.parseColor("#FF2869"));
                break;
            case TAG_TYPE_NEWPROMOTION_VIP:
                prefixView.setBackgroundResource(R.drawable.bricks_common_promotion_tagview_prefixbg_vip);
                prefixView.setTextColor(Color.WHITE);
                tagView.setBackgroundResource(R.drawable.bricks_common_promotion_tagview_postfixbg_vip);
                tagView.setTextColor(Color.parseColor("#8A5A2B"));
                break;
            case TAG_TYPE_NEWPROMOTION_VIP_PRIVILEGE:
                tagView.setBackgroundResource(R.drawable.bricks_common_promotion_tagview_bg_vip);
                tagView.setTextColor(Color.parseColor("#8A5A2B"));
                break;
            case TAG_TYPE_NEWPROMOTION_FF866E:
                tagView.setBackgroundResource(R.drawable.bricks_common_promotion_tagview_bg);
                tagView.setTextColor(Color.parseColor("#FF866E"));
                break;
            case TAG_TYPE_NEWPROMOTION_WEDNESDAY_DISCOUNT:
            case TAG_TYPE_NEWPROMOTION_WEDNESDAY_DISCOUNT_HOME:
                tagView.setVisibility(GONE);
                imageView.setVisibility(VISIBLE);
                imageView.setImageResource(tagType == DMTagType.TAG_TYPE_NEWPROMOTION_WEDNESDAY_DISCOUNT_HOME
                        ? R.drawable.bricks_common_promotion_tagview_wednesday_discount_home
                        : R.drawable.bricks_common_promotion_tagview_wednesday_discount);
                break;
            case TAG_TYPE_SERVICES:
                tagView.setTextColor(Color.parseColor("#6A7A99"));
                break;
            case TAG_TYPE_SERVICES_BLUE:
                tagView.setTextColor(Color.parseColor("#148AFF"));
                break;
            case TAG_TYPE_NEWPROMOTION:
            default:
                tagView.setBackgroundResource(R.drawable.bricks_common_promotion_tagview_bg);
                tagView.setTextColor(Color.parseColor("#FF2869"));
                break;
        }
        applyPadding();
        return this;
    }

    public DMCommonTagView setTagName(String name) {
        tagView.setText(name);
        return this;
    }

    /** Two-part text: the prefix box, then the tag. */
    public DMCommonTagView setTagContent(String prefix, String tag) {
        prefixView.setText(prefix);
        prefixView.setVisibility(prefix == null || prefix.isEmpty() ? GONE : VISIBLE);
        tagView.setText(tag);
        return this;
    }

    /** With auto size the text shrinks to fit the tag height. */
    public void setTagAutoTextSize(boolean autoSize) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            tagView.setAutoSizeTextTypeWithDefaults(autoSize ? TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM
                    : TextView.AUTO_SIZE_TEXT_TYPE_NONE);
        }
    }

    public void setHasPandding(boolean hasPadding) {
        this.hasPadding = hasPadding;
        applyPadding();
    }

    /** Size (px) of the picture of the picture types. */
    public void setImgHeight(int width, int height) {
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = width;
        lp.height = height;
        imageView.setLayoutParams(lp);
    }

    public TextView getTagView() {
        return tagView;
    }

    private void applyPadding() {
        int pad = hasPadding ? dp(3f) : 0;
        prefixView.setPadding(pad, 0, pad, 0);
        tagView.setPadding(pad, 0, pad, 0);
    }
}
