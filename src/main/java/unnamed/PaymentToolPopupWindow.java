/*
 * Shows a full-screen bottom sheet for the order page, with a dimmed backdrop that can be tapped
 * and a sliding list whose contents, layout and height limit come from a subclass. show() inflates
 * the subclass layout and sizes its parts from the visible screen height. It then picks a
 * RecyclerView layout manager from the adapter type, displays the window and starts the slide and
 * fade animations. dismiss() only starts the reverse animations; the window is actually closed in
 * onAnimationEnd, and the dismissing flag tells the two animation ends apart. The public show-at
 * and drop-down entry points are disabled, so show() is the only way to display the popup.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.commonui.widget.FixedHeightLinearLayoutManager;
import com.tonicartos.superslim.LayoutManager;

/**
 * 订单页面下方弹出框
 */
public abstract class PaymentToolPopupWindow extends PopupWindow implements Animation.AnimationListener {

    /**
     * Host activity, used for inflation, screen metrics, the anchor content view and layout
     * managers.
     */
    protected Activity activity;
    protected View rootView;
    protected RecyclerView recyclerView;
    protected LayoutInflater inflater;
    protected View contentView;
    protected View blankBlackView;
    protected View blankWhiteView;
    protected View blankWhiteContainer;
    /**
     * Subclasses may clear this before show() to skip adding the list divider decoration.
     */
    protected boolean showDivider = true;
    /**
     * True from the start of dismiss() until the slide-out animation ends; it blocks repeated
     * dismiss calls and routes onAnimationEnd.
     */
    protected boolean dismissing;

    public PaymentToolPopupWindow(Activity activity, OnDismissListener onDismissListener) {
        super(activity);
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.setOnDismissListener(onDismissListener);
    }

    /**
     * Notified when the slide-in animation finishes, not on dismissal.
     */
    protected OnPopupEndListener callback;

    public void setOnPopupEndListener(OnPopupEndListener callback) {
        this.callback = callback;
    }

    public interface OnPopupEndListener {

        public void onPopupEnd();

    }

    /**
     * Lets callers avoid acting on a popup whose exit animation is still running.
     */
    public boolean isDismissing() {
        return dismissing;
    }

    public void show() {
        int pageTop = PaymentToolUtils.getVisibleTop(activity);
        int displayHeight = activity.getResources().getDisplayMetrics().heightPixels;

        // The layout must provide blank_black and ordering_selector_recyclerview, which are used
        // without null checks; content, blank_white and blank_white_container are optional.
        rootView = inflater.inflate(getLayoutResId(), null);
        blankWhiteContainer = rootView.findViewById(R.id.blank_white_container);
        contentView = rootView.findViewById(R.id.content);
        if (contentView != null) {
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // The content fills the screen below the visible top, e.g. 1920 px display minus a 75
            // px top gives 1845 px.
            params.height = displayHeight - pageTop;
            contentView.setLayoutParams(params);
        }

        blankBlackView = rootView.findViewById(R.id.blank_black);
        // The backdrop starts invisible so the fade-in at the end of show() reveals it.
        blankBlackView.setVisibility(View.INVISIBLE);
        blankBlackView.setOnClickListener(new DismissButtonListener(this));

        blankWhiteView = rootView.findViewById(R.id.blank_white);
        if (blankWhiteView != null) {
            FrameLayout.LayoutParams blankWhiteViewParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, (int) ((displayHeight - pageTop) * 0.56f));
            blankWhiteViewParams.gravity = Gravity.BOTTOM;
            blankWhiteView.setLayoutParams(blankWhiteViewParams);
        }

        recyclerView = (RecyclerView) rootView.findViewById(R.id.ordering_selector_recyclerview);
        RecyclerView.Adapter adapter = createAdapter();
        if (adapter != null) {
            // Sectioned adapters need the superslim LayoutManager; any other adapter gets a linear
            // manager capped at getMaxHeight().
            if (adapter instanceof SlimItemAdapter) {
                recyclerView.setLayoutManager(new LayoutManager(activity));
            } else {
                FixedHeightLinearLayoutManager linearLayoutManager = new FixedHeightLinearLayoutManager(activity);
                linearLayoutManager.setMaxHeight(getMaxHeight());
                recyclerView.setLayoutManager(linearLayoutManager);
            }
            if (showDivider) {
                recyclerView.addItemDecoration(new DividerItemDecoration(activity));
            }
            recyclerView.setAdapter(createAdapter());
        } else {
            // With no adapter the list is hidden, but it is still passed to the slide animations
            // below.
            recyclerView.setVisibility(View.GONE);
        }

        initContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(rootView);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // Applies the size, focus and touch settings before the window is shown.
        this.update();
        this.setBackgroundDrawable(new ColorDrawable(0));

        // Calls the superclass directly because this class's own showAtLocation override does
        // nothing.
        super.showAtLocation(activity.findViewById(android.R.id.content), Gravity.NO_GRAVITY, 0, 0);

        // This window is the listener, so the end of the slide-in reaches onAnimationEnd with
        // dismissing false and fires the popup-end callback.
        ViewAnimations.slideInWithListener(recyclerView, this);
        if (blankWhiteContainer != null) {
            ViewAnimations.slideIn(blankWhiteContainer);
        }
        ViewAnimations.fadeIn(blankBlackView);
    }

    @Override
    public void dismiss() {
        // While an exit animation is running, further dismiss calls do nothing, so the animations
        // and super.dismiss() are not repeated.
        if (!dismissing) {
            dismissing = true;
            ViewAnimations.slideOutWithListener(recyclerView, this);
            if (blankWhiteContainer != null) {
                ViewAnimations.slideOut(blankWhiteContainer);
            }
            ViewAnimations.fadeOut(blankBlackView);
        }
    }

    protected abstract void initContentView(View rootView);

    /**
     * Transparent spacer row filling 44% of the usable height above the list content; tapping it
     * dismisses the popup.
     */
    public class BlankItem extends PositionedItem<String> {

        public BlankItem(String data, int position, boolean isEnable) {
            super(data, position, isEnable);
        }

        @Override
        public void onViewCreated(View rootView) {
            super.onViewCreated(rootView);

            int pageTop = PaymentToolUtils.getVisibleTop(activity);
            int displayHeight = activity.getResources().getDisplayMetrics().heightPixels;

            // Uses superslim layout params, so this item fits lists laid out by the sectioned
            // LayoutManager.
            LayoutManager.LayoutParams blankItemViewParams = new LayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) ((displayHeight - pageTop) * 0.44f));
            rootView.setLayoutParams(blankItemViewParams);

            rootView.setOnClickListener(new ButtonDismissListener(this));
        }

        @Override
        protected void onItemBind(ViewHolder holder) {
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_blank_item;
        }
    }

    /**
     * Header row with a title, an optional description, and confirm and cancel buttons; cancel
     * always dismisses the popup.
     */
    public class HeaderItem2 extends PositionedItem<CharSequence[]> implements View.OnClickListener {
        public HeaderItem2(CharSequence[] data, int position, boolean isEnable) {
            super(data, position, isEnable);
        }

        @Override
        protected void onItemBind(ViewHolder holder) {

            // When no confirm listener is set, confirm falls back to this item, so it also just
            // dismisses.
            if (null == confirmListener) {
                confirmListener = this;
            }

            holder.findView(R.id.ordering_item_header_confirm).setOnClickListener(confirmListener);
            holder.findView(R.id.ordering_item_header_cancel).setOnClickListener(this);

            // data[0] is the title; data[1], when present and non-empty, is the description,
            // otherwise the description view is hidden. Null data leaves the views untouched.
            if (null != data) {
                ((TextView) holder.findView(R.id.ordering_item_header_title)).setText(data[0]);
                TextView headerDesc = ((TextView) holder.findView(R.id.ordering_item_header_desc));
                if (data.length >= 2) {
                    if (TextUtils.isEmpty(data[1])) {
                        headerDesc.setVisibility(View.GONE);
                    } else {
                        headerDesc.setText(data[1]);
                        headerDesc.setVisibility(View.VISIBLE);
                    }
                } else {
                    headerDesc.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_header_item;
        }

        @Override
        public void onClick(View v) {
            PaymentToolPopupWindow.this.dismiss();
        }

        /**
         * Listener for the confirm button, filled in lazily on bind.
         */
        private android.view.View.OnClickListener confirmListener;

    }

    public class EmptyDataItem extends EmptyDataItem2 {

        public EmptyDataItem(EmptyDataItem2.EmptyData data) {
            super(data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_big_item_emptydata;
        }
    }

    /**
     * 填充弹层主体内容
     */
    protected abstract RecyclerView.Adapter createAdapter();

    /**
     * 填充布局layout
     */
    protected abstract int getLayoutResId();

    /**
     * 填充布局最大高度
     */
    protected abstract int getMaxHeight();

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Slide-in and slide-out both end here. When dismissing, the window really closes and the
        // flag is reset so the popup can be shown again.
        if (dismissing) {
            super.dismiss();
            dismissing = false;
        } else {
            if (callback != null) {
                callback.onPopupEnd();
            }
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Disabled so callers cannot show the window without the layout setup done in show().
     */
    @Override
    public final void showAtLocation(View parent, int gravity, int x, int y) {
    }

    @Override
    public final void showAsDropDown(View anchor) {
    }

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff) {
    }
}
