/*
 * Shows the error placeholder, using the layout named by the theme attribute
 * statemanager_error_layout or a default. onViewCreated binds the image, hint, sub-hint, two
 * buttons and a top spacer. The view fields are protected so subclasses can reach them after
 * super.onViewCreated. setViewProperty copies a SimpleProperty onto those views, and the spacer is
 * resized each time a property is applied and each time the view is attached.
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

public class ErrorState extends BaseState<SimpleProperty>
        implements View.OnAttachStateChangeListener, View.OnClickListener {

    protected ImageView imageView;
    protected TextView hintView;
    protected TextView subHintView;
    protected Button button;
    protected Button rightButton;
    private View topHolder;

    public ErrorState() {
    }

    /**
     * Returns early unless both stateProperty and the spacer exist. A topHolderHeight at or below
     * 0 asks calculateTopHeight for the offset, and a positive value is converted to pixels. A
     * positive offset switches a LinearLayout root to horizontal centering, and an offset of 0 to
     * full centering. Only offsets of 0 or more are written to the spacer.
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
            ((LinearLayout) stateView).setGravity(top > 0? Gravity.CENTER_HORIZONTAL:Gravity.CENTER);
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
        return "ErrorState";
    }

    @Override
    protected int getLayoutId() {
        int[] paras = {R.attr.statemanager_error_layout};
        TypedArray typedArray = context.obtainStyledAttributes(paras);
        // Falls back to R.layout.statemanager_error when the theme leaves the attribute unset; the
        // TypedArray is recycled after the read.
        int layoutId = typedArray.getResourceId(0, R.layout.statemanager_error);
        typedArray.recycle();
        return layoutId;
    }

    /**
     * Reports getState(), which is "ExceptionState" in that subclass, together with the clicked
     * view to onEventListener. Only the main button is wired here.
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

        // A null property stops here, after super, and leaves all views untouched.
        if (property == null)
            return;

        updateTopHolderHeight();

        if (hintView != null) {
            if (property.showHint) {
                // An enabled hint with empty text is left as it was, neither shown nor hidden; the
                // sub-hint and both buttons follow the same rule.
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
                // This listener overrides this class's onClick on the main button, so
                // onEventListener no longer sees those clicks.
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
                // An imageResId above 0 takes priority over imageUrl. Exceptions from the URL load
                // are swallowed, and the image view is shown whether or not any source was set.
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

        // A null color keeps whatever background the view already has.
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
}
