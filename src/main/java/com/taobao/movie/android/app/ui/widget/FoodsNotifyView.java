/*
 * Renders a snack recommendation card: an image, a title built from a fixed prefix and the item's
 * description, and a tag label with a gradient background. init fills the card from a
 * SaleBuyGuildItem and reports an exposure event each time it runs. Taps anywhere on the card are
 * tracked and forwarded to the listener set through the custom setOnClickListener.
 */
package com.taobao.movie.android.app.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.SaleBuyGuildItem;

import unnamed.CodeTextFormatter;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;
import unnamed.StatsHub;
import unnamed.StringBuilderUtil2;
import unnamed.UtTracker2;

public class FoodsNotifyView extends FrameLayout {

    private SimpleDraweeView foodImage;
    private TextView title;
    private TextView subTitle;
    private TextView foodNotifyTxt;

    /**
     * Tap callback without a View argument; it is set through setOnClickListener(OnClickListener),
     * which overloads View's version rather than replacing it.
     */
    public interface OnClickListener {
        void onClick();
    }

    private OnClickListener onClickListener;

    public FoodsNotifyView(@NonNull Context context) {
        this(context, null);
    }

    public FoodsNotifyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoodsNotifyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.food_notify_view, this, true);
        foodImage = root.findViewById(R.id.food_logo);
        title = root.findViewById(R.id.tv_food_notify_title);
        subTitle = root.findViewById(R.id.tv_food_notify_subtitle);
        foodNotifyTxt = root.findViewById(R.id.tv_food_notify);
        ShapeBuilder.builder().gradient(GradientDrawable.Orientation.LEFT_RIGHT, ResourceUtils.getColor(R.color.FF8B61), ResourceUtils.getColor(R.color.FF5654)).applyTo(foodNotifyTxt);
        // inflate with attachToRoot true returns this view, so this registers the click handler on
        // the card itself.
        root.setOnClickListener(this::onGuideClick);
    }

    public void init(@Nullable SaleBuyGuildItem buyGuildItem){
        // A null item leaves the card as it is and sends no exposure event.
        if (buyGuildItem == null) return;
        foodImage.setUrl(buyGuildItem.image);
        CodeTextFormatter.appendAndSetText(StringBuilderUtil2.createBuilder("为你推荐观影小食"), buyGuildItem.buyGuildDesc, title);
        String suffix = null;
        // Known tags map to labels. An unknown tag hides the label, while an empty tag leaves the
        // visibility it had from the layout or an earlier init unchanged.
        if (!TextUtils.isEmpty(buyGuildItem.tag)) {
            switch (buyGuildItem.tag) {
                case "new":
                    suffix = "新品";
                    break;
                case "hot":
                    suffix = "销量最高";
                    break;
                case "buy":
                    suffix = "买过";
                    break;
            }
            if (!TextUtils.isEmpty(suffix)) {
                foodNotifyTxt.setText(suffix);
                foodNotifyTxt.setVisibility(VISIBLE);
            } else {
                foodNotifyTxt.setVisibility(GONE);
            }
        }
        // The exposure key is GoodsGuideExpose. followed by the image view's id.
        StatsHub.instance
                .withView(foodImage)
                .withEvent("GoodsGuideExpose")
                .withKey(StringBuilderUtil2.createBuilder("GoodsGuideExpose.").append(foodImage.getId()).toString())
                .send();
    }

    private void onGuideClick(View view) {
        // Without a listener the tap is neither tracked nor handled.
        if (onClickListener != null) {
            UtTracker2.trackControl("GoodsGuideClick");
            onClickListener.onClick();
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

}
