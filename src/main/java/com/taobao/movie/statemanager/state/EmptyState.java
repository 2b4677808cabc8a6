/*
 * Shows the empty-content placeholder, using the layout named by the theme attribute
 * statemanager_empty_layout or a default. onViewCreated binds the image, the hint lines, two
 * buttons and a top spacer, and setViewProperty fills them from a SimpleProperty. The spacer
 * height is recomputed whenever a property is applied and every time the view is attached to a
 * window. Clicks on the main button reach onEventListener with the state name unless the property
 * supplies its own listener.
 */
package com.taobao.movie.statemanager.state;

import android.net.Uri;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.pictures.moimage.MoImageLoader;
import com.taobao.movie.statemanager.R;

public class EmptyState extends BaseState<SimpleProperty>
        implements View.OnAttachStateChangeListener, View.OnClickListener {

    private ImageView imageView;
    private TextView hintView;
    private TextView subHintView;
    private Button button;
    private Button rightButton;
    private View topHolder;

    public EmptyState() {
    }

    /**
     * Does nothing until both a property and the spacer exist. A topHolderHeight of 0 or less
     * means the offset is measured with calculateTopHeight; a positive value is converted to
     * pixels. A positive result switches a LinearLayout root to horizontal-only centering, since
     * the spacer supplies the vertical offset, while 0 centers it both ways. A negative result
     * leaves the spacer height unchanged.
     */
    public void updateTopHolderHeight() {
        if (this.stateProperty == null || topHolder == null)
            return;
        int top = 0;
        if (this.stateProperty.topHolderHeight <= 0) {
            top = StateSimpleUtils.calculateTopHeight(context, stateView, 0);
        } else {
            top = (int) StateSimpleUtils.convertToPixels(context, this.stateProperty.topHolderHeight);
        }

        if (stateView instanceof LinearLayout) {
            ((LinearLayout) stateView).setGravity(top > 0 ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER);
        }

        if (top >= 0) {
            ViewGroup.LayoutParams layoutParams = topHolder.getLayoutParams();
            layoutParams.height = top;
            topHolder.setLayoutParams(layoutParams);
        }
    }

    /**
     * 每个状态的视图都有唯一一个的标识
     */
    @Override
    public String getState() {
        return "EmptyState";
    }

    @Override
    protected int getLayoutId() {
        // Falls back to R.layout.statemanager_empty when the theme does not set the attribute;
        // recycle releases the TypedArray after the read.
        int[] paras = {R.attr.statemanager_empty_layout};
        TypedArray typedArray = context.obtainStyledAttributes(paras);
        int layoutId = typedArray.getResourceId(0, R.layout.statemanager_empty);
        typedArray.recycle();
        return layoutId;
    }

    /**
     * Only the main button is wired to this; the right button gets no default listener.
     */
    public void onClick(View v) {
        if (onEventListener != null)
            onEventListener.onEventListener(getState(), v);
    }

    @Override
    protected void onViewCreated(View itemView) {
        topHolder = itemView.findViewById(R.id.statemanager_top_holder);
        imageView = itemView.findViewById(R.id.statemanager_img);
        hintView = itemView.findViewById(R.id.statemanager_hint);
        subHintView = itemView.findViewById(R.id.statemanager_subhint);
        button = itemView.findViewById(R.id.statemanager_button);
        rightButton = itemView.findViewById(R.id.statemanager_right_button);
        button.setOnClickListener(this);
        itemView.addOnAttachStateChangeListener(this);
    }

    @Override
    public void setViewProperty(SimpleProperty property) {
        super.setViewProperty(property);

        // With a null property the call still reaches super, but every view is left as it was.
        if (property == null)
            return;

        updateTopHolderHeight();

        if (hintView != null) {
            if (property.showHint) {
                // If the hint is enabled but its text is empty, the view keeps its current text
                // and visibility; the sub-hint and both buttons follow the same rule.
                if (!TextUtils.isEmpty(property.hintText)) {
                    hintView.setText(property.hintText);
                    hintView.setVisibility(View.VISIBLE);
                }
            } else
                hintView.setVisibility(View.GONE);
        }

        if (subHintView != null) {
            if (property.showSubHint) {
                if (!TextUtils.isEmpty(property.subHintText)) {
                    subHintView.setText(property.subHintText);
                    subHintView.setVisibility(View.VISIBLE);
                }
            } else
                subHintView.setVisibility(View.GONE);
        }

        if (button != null) {
            if (property.showButton) {
                if (!TextUtils.isEmpty(property.buttonText)) {
                    button.setText(property.buttonText);
                    button.setVisibility(View.VISIBLE);
                }
                // A supplied listener replaces this class as the click target, so onEventListener
                // stops receiving main button clicks.
                if (property.buttonClickListener != null) {
                    button.setOnClickListener(property.buttonClickListener);
                }
            } else
                button.setVisibility(View.GONE);
        }

        if (rightButton != null) {
            if (property.showRightButton) {
                if (!TextUtils.isEmpty(property.rightButtonText)) {
                    rightButton.setText(property.rightButtonText);
                    rightButton.setVisibility(View.VISIBLE);
                }
                if (property.rightButtonClickListener != null) {
                    rightButton.setOnClickListener(property.rightButtonClickListener);
                }
            } else
                rightButton.setVisibility(View.GONE);
        }
        //判断是否显示图片
        if (imageView != null) {
            if (property.showImage) {
                // A positive resource id wins over imageUrl. A failed URL load is ignored, and the
                // view is made visible even when neither source is set.
                if (property.imageResId > 0) {
                    imageView.setImageResource(property.imageResId);
                } else if (!TextUtils.isEmpty(property.imageUrl)) {
                    try {
                        //使用MOImageloader 的加载
                        MoImageLoader.create(stateView.getContext()).setUri(Uri.parse(property.imageUrl)).into(imageView);
                    } catch (Exception e) {
                        ;
                    }
                }
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }

        // A null color keeps the layout's current background.
        if (null != property.backgroundColor) {
            stateView.setBackgroundColor(property.backgroundColor);
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        updateTopHolderHeight();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {

    }

    /**
     * A SimpleProperty preset with the name "EmptyState", so it addresses this state.
     */
    public static class ChangerProperty extends SimpleProperty {
        public ChangerProperty() {
            super("EmptyState");
        }
    }
}
