/*
 * Builds the empty-state page from a StateInfo. onViewCreated binds the child views and listeners
 * once. setViewProperty then shows or hides the hint, sub-hint, two buttons and image, and sets
 * the background. adjustTopHolderHeight sizes the top spacer and runs both from setViewProperty
 * and on each window attach. Clicks on the default action button reach onEventListener tagged
 * "EmptyState".
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.statemanager.R;
import com.taobao.movie.statemanager.state.BaseState;

/**
 * 空页面
 */
public class EmptyStateView extends BaseState<StateInfo> implements
        View.OnAttachStateChangeListener, View.OnClickListener {
    private TextView hintView;
    private TextView subHintView;
    private Button actionButton;
    private Button rightButton;
    private ImageView imageView;
    /**
     * Spacer whose height pushes the content down; adjustTopHolderHeight does nothing while it is
     * null.
     */
    private View topHolder;


    @Override
    protected void onViewCreated(final View v) {
        topHolder = v.findViewById(R.id.statemanager_top_holder);
        imageView = v.findViewById(R.id.statemanager_img);
        hintView = v.findViewById(R.id.statemanager_hint);
        subHintView = v.findViewById(R.id.statemanager_subhint);
        actionButton = v.findViewById(R.id.statemanager_button);
        rightButton = v.findViewById(R.id.statemanager_right_button);
        // The default handler routes to onClick; setViewProperty replaces it only when the
        // StateInfo supplies a listener.
        actionButton.setOnClickListener(this);
        // Attach events rerun adjustTopHolderHeight through onViewAttachedToWindow.
        v.addOnAttachStateChangeListener(this);
    }


    @Override
    public void setViewProperty(StateInfo stateProperty) {
        super.setViewProperty(stateProperty);
        if (stateProperty == null) {
            return;
        }

        // adjustTopHolderHeight reads the stateProperty field, not this parameter, and returns
        // early when that field is null.
        adjustTopHolderHeight();

        // 显示提示

        if (hintView != null) {
            if (stateProperty.hintEnabled) {
                // When enabled with empty text, the view keeps its earlier text and visibility;
                // the same holds for the sub-hint and both buttons.
                if (!TextUtils.isEmpty(stateProperty.hintToShow())) {
                    hintView.setText(stateProperty.hintToShow());
                    hintView.setVisibility(View.VISIBLE);
                }
            } else {
                hintView.setVisibility(View.GONE);
            }
        }

        if (subHintView != null) {
            if (stateProperty.subHintEnabled) {
                if (!TextUtils.isEmpty(stateProperty.subHintToShow())) {
                    subHintView.setText(stateProperty.subHintToShow());
                    subHintView.setVisibility(View.VISIBLE);
                }
            } else {
                subHintView.setVisibility(View.GONE);
            }
        }
        // 显示按钮
        if (actionButton != null) {
            if (stateProperty.buttonEnabled) {
                if (!TextUtils.isEmpty(stateProperty.buttonTextToShow())) {
                    actionButton.setText(stateProperty.buttonTextToShow());
                    actionButton.setVisibility(View.VISIBLE);
                }
                // A null listener keeps the current one, which starts as the onClick handler set
                // in onViewCreated.
                if (stateProperty.buttonListenerToUse() != null) {
                    actionButton.setOnClickListener(stateProperty.buttonListenerToUse());
                }
            } else {
                actionButton.setVisibility(View.GONE);
            }
        }


        // 显示按钮
        if ( rightButton != null) {
            if (stateProperty.rightButtonEnabled) {
                // The right button reads rightButtonText and rightButtonListener directly, unlike
                // the accessor methods used for the action button.
                if (!TextUtils.isEmpty(stateProperty.rightButtonText)) {
                    rightButton.setText(stateProperty.rightButtonText);
                    rightButton.setVisibility(View.VISIBLE);
                }
                if (stateProperty.rightButtonListener != null) {
                    rightButton.setOnClickListener(stateProperty.rightButtonListener);
                }
            } else {
                rightButton.setVisibility(View.GONE);
            }
        }

        // 显示图片
        if (imageView != null) {
            if (stateProperty.imageEnabled) {
                // A positive resource id wins over imageUrl; with neither, the view is still made
                // visible with whatever image it held.
                if (stateProperty.imageResToShow() > 0) {
                    imageView.setImageResource(stateProperty.imageResToShow());
                } else if (!TextUtils.isEmpty(stateProperty.imageUrl)) {
                    // Load errors are swallowed, and the view is still shown below.
                    try {
                        ImageLoader2.with(stateView.getContext()).load(stateProperty.imageUrl).into(imageView);
                    } catch (Exception ex) {
                        // ignore
                    }
                }
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }

        // 显示背景色
        Integer color = stateProperty.backgroundColor;
        // A null color keeps the current background.
        if (color != null) {
            stateView.setBackgroundColor(color);
        }

    }

    public void adjustTopHolderHeight() {
        if (stateProperty == null || topHolder == null) {
            return;
        }

        int space;
        // A topHeight of zero or less asks ViewOffsetUtils for a computed offset; a positive one
        // is passed through dpToPx and truncated to int.
        if (stateProperty.topHeight <= 0) {
            space = ViewOffsetUtils.computeScrollOffset(context, stateView, 0.0F);
        } else {
            space = (int) ViewOffsetUtils.dpToPx(context, stateProperty.topHeight);
        }

        // A positive spacer keeps content horizontally centered below it; zero or negative space
        // centers it both ways.
        if (stateView instanceof LinearLayout) {
            ((LinearLayout) stateView).setGravity(space > 0 ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER);
        }

        // Negative space leaves the spacer height untouched, while zero collapses it.
        if (space >= 0) {
            ViewGroup.LayoutParams params = topHolder.getLayoutParams();
            params.height = space;
            topHolder.setLayoutParams(params);
        }
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        adjustTopHolderHeight();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {

    }

    @Override
    protected int getLayoutId() {
        // A theme may replace the layout through statemanager_empty_layout, and the built-in
        // empty layout is the fallback. The typed array must be recycled after reading.
        int resId = R.layout.statemanager_empty;
        int[] resAttr = new int[] { R.attr.statemanager_empty_layout};
        TypedArray ta = context.obtainStyledAttributes(resAttr);
        resId = ta.getResourceId(0, resId);
        ta.recycle();
        return resId;
    }

    /**
     * Reports the clicked view under the same "EmptyState" key that getState returns; nothing
     * happens without a listener.
     */
    @Override
    public void onClick(final View v) {
        if (onEventListener != null) {
            onEventListener.onEventListener("EmptyState", v);
        }
    }

    @Override
    public String getState() {
        return "EmptyState";
    }

    /**
     * StateInfo preset with the "EmptyState" name that getState returns.
     */
    public static class DefaultEmptyStateProperty extends StateInfo {

        public DefaultEmptyStateProperty() {
            super("EmptyState");
        }
    }

}
