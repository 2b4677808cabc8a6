package com.taobao.movie.android.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taobao.movie.android.business.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutParamsUtil;
import unnamed.DensityUtil4;

/**
 * Popup listing PopupItem rows in a track view, placed relative to an anchor; mWindow and
 * mWindowManager used in show come from the superclass.
 */
public class EnhancedPopupWindow extends BaseVideoListPresenter implements
        PopupWindow.OnDismissListener {
    private List<PopupItem> PopupItems = new ArrayList<PopupItem>();

    private boolean mDidAction;
    private LayoutInflater mInflater;
    private ViewGroup mTrack;
    private ScrollView mScroller;
    private OnDismissListener mDismissListener;
    private OnPopupItemClickListener mItemClickListener;
    private int mOrientation;
    /**
     * Measured on the first show and reused afterwards; 0 means not yet measured.
     */
    private int rootWidth = 0;
    private View mRootView;
    private int mAnimStyle;
    /**
     * mChildPos indexes PopupItems for click callbacks, and mInsertPos is the track index for the
     * next view; addPopupItem advances both together.
     */
    private int mChildPos;
    private int mInsertPos;

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int ANIM_GROW_FROM_LEFT = 1;
    public static final int ANIM_GROW_FROM_RIGHT = 2;
    public static final int ANIM_GROW_FROM_CENTER = 3;
    public static final int ANIM_REFLECT = 4;
    public static final int ANIM_AUTO = 5;

    /**
     * Constructor for default vertical layout
     *
     * @param context Context
     */
    public EnhancedPopupWindow(Context context) {
        this(context, VERTICAL);
    }

    /**
     * Constructor allowing orientation override
     *
     * @param context     Context
     * @param orientation Layout orientation, can be vartical or horizontal
     */
    public EnhancedPopupWindow(Context context, int orientation) {
        super(context);

        mOrientation = orientation;

        // Must be set before setRootViewId below, which inflates with it.
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Any value other than HORIZONTAL selects the vertical layout.
        if (mOrientation == HORIZONTAL) {
            setRootViewId(R.layout.popup_horizontal);
        } else {
            setRootViewId(R.layout.popup_vertical);
        }

        mAnimStyle = ANIM_AUTO;
        mChildPos = 0;
    }

    /**
     * Add action item
     *
     * @param action {@link PopupItem}
     */
    public void addPopupItem(PopupItem action) {
        PopupItems.add(action);

        String title = action.getTitle();
        Drawable icon = action.getIcon();

        View container = mInflater.inflate(R.layout.action_item, null);

        ImageView img = container.findViewById(R.id.iv_icon);
        TextView text = container.findViewById(R.id.tv_title);

        if (icon != null) {
            img.setImageDrawable(icon);
        }

        if (title != null) {
            text.setText(title);
        } else {
            text.setVisibility(View.GONE);
        }

        // Captured now, so each row's listener reports its own index, which matches its index in
        // PopupItems.
        final int pos = mChildPos;
        final int actionId = action.getItemId();

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mItemClickListener != null) {
                    mItemClickListener
                            .onItemClick(EnhancedPopupWindow.this, pos, actionId);
                }
                PopupItem actionItem = getPopupItem(pos);

                if (!actionItem.isSelectable()) {
                    // Set before dismiss so onDismiss skips the dismiss listener for a
                    // click-triggered close; selectable items leave the window showing.
                    mDidAction = true;
                    dismiss();
                }
            }
        });

        container.setFocusable(true);
        container.setClickable(true);

        mTrack.addView(container, mInsertPos);

        mChildPos++;
        mInsertPos++;
    }

    /**
     * Add a single item
     *
     * @param item the item to be added to the popup
     */
    public void addSingleItem(PopupSingleItem item) {
        if (item == null) {
            return;
        }
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        item.setFocusable(true);
        item.setClickable(true);
        // Clears all existing rows, so the window shows only this item; PopupItems and mChildPos
        // are untouched, and mInsertPos moves to just after this item.
        mTrack.removeAllViews();
        mTrack.addView(item);
        mInsertPos = mTrack.getChildCount();
    }

    /**
     * Get action item at an index
     *
     * @param index Index of item (position from callback)
     * @return Action Item at the position
     */
    public PopupItem getPopupItem(int index) {
        return PopupItems.get(index);
    }

    /**
     * Set listener on window dismissed
     *
     * @param listener
     */
    public void setOnDismissListener(EnhancedPopupWindow.OnDismissListener listener) {
        // Passes this as a PopupWindow.OnDismissListener to the inherited setter, so onDismiss can
        // filter out dismissals caused by item clicks.
        setOnDismissListener(this);
        mDismissListener = listener;
    }

    @Override
    public void onDismiss() {
        // Fires only for dismissals not triggered by an item click; mDidAction is reset on each
        // show.
        if (!mDidAction && mDismissListener != null) {
            mDismissListener.onDismiss();
        }
    }

    /**
     * Listener for item click
     */
    public interface OnPopupItemClickListener {
        void onItemClick(EnhancedPopupWindow source, int pos, int actionId);
    }

    /**
     * Listener for window dismiss
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Set the listener that will fire when an item is clicked.
     *
     * @param listener
     */
    public void setOnPopupItemClickListener(OnPopupItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setAnimStyle(int animStyle) {
        mAnimStyle = animStyle;
    }

    public void setRootViewId(int id) {
        // Inflated without a parent; the layout must be a ViewGroup holding views with ids tracks
        // and scroller.
        mRootView = (ViewGroup) mInflater.inflate(id, null);
        mTrack = mRootView.findViewById(R.id.tracks);
        mScroller = mRootView.findViewById(R.id.scroller);

        LayoutParamsUtil
                .setSize(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, mRootView);

        setContentView(mRootView);
    }

    /**
     * Show window. Calculates the position of window depending on the position
     * of the anchor view.
     *
     * @param anchor Anchor view for current window, usually the view clicked
     */
    public void show(View anchor) {
        if (anchor == null){
            return;
        }
        preShow();

        // Cleared on each show so onDismiss can tell whether this showing ended with an item
        // click.
        mDidAction = false;

        int[] location = new int[2];

        anchor.getLocationOnScreen(location);

        Rect anchorRect = new Rect(location[0], location[1], location[0]
                + anchor.getWidth(), location[1] + anchor.getHeight());

        try {
            // Measurement failures are ignored; the root then keeps whatever measured size it last
            // had.
            mRootView.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
        }
        int rootHeight = mRootView.getMeasuredHeight();
        // Width is taken only once; items added later do not update it.
        if (this.rootWidth == 0) {
            this.rootWidth = mRootView.getMeasuredWidth();
        }

        int screenWidth = mWindowManager.getDefaultDisplay().getWidth();
        int screenHeight = mWindowManager.getDefaultDisplay().getHeight();


        // automatically get X coord of popup (top left)
        int xPos;
        // Right-aligns with the anchor when the popup would overflow. Example: screen 1080, anchor
        // left 900, width 100, rootWidth 400 gives 900-(400-100)=600, clamped at 0.
        if ((anchorRect.left + rootWidth) > screenWidth) {
            xPos = anchorRect.left - (rootWidth - anchor.getWidth());
            if (xPos < 0) {
                xPos = 0;
            }
        } else {
            // Centers on anchors wider than the popup, otherwise aligns left edges. Example:
            // anchor 100..500, rootWidth 200 gives 300-100=200.
            if (anchor.getWidth() > rootWidth) {
                xPos = anchorRect.centerX() - (rootWidth / 2);
            } else {
                xPos = anchorRect.left;
            }
        }

        int yPos = anchorRect.top;

        // display above or below the anchor view
        int whichArrow = 1;

        // there is more room at the bottom
        if (anchorRect.top <= screenHeight - anchorRect.bottom) {
            yPos = anchorRect.bottom;
            whichArrow = 0;
        }

        // check if height is larger than the screen size
        if (whichArrow == 1) {
            // Too tall to fit above: pinned at y=15, with the scroller height set to anchor top
            // minus anchor height.
            if (rootHeight > anchorRect.top) {
                yPos = 15;
                ViewGroup.LayoutParams l = mScroller.getLayoutParams();
                l.height = anchorRect.top - anchor.getHeight();
            } else {
                // Fits above: the top edge sits rootHeight above the anchor's top.
                yPos = yPos - rootHeight;
            }
        } else if (rootHeight > screenHeight - anchorRect.bottom) {
            // Below but too tall: scroller height is capped to the space under the anchor.
            ViewGroup.LayoutParams l = mScroller.getLayoutParams();
            l.height = screenHeight - anchorRect.bottom;
        }

        // check if is off screen on the right
        int offscreenAmount = xPos + rootWidth
                - (screenWidth - (int) DensityUtil4.dpToPx(2));
        // if is off screen then move to the left by the offset amount
        if (offscreenAmount > 0) {
            xPos -= offscreenAmount;
        }

        // Every placement, above or below, is moved down 5dp.
        int translate = (int) DensityUtil4.dpToPx(5); // 下移空间

        mWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos + translate);
    }

}
