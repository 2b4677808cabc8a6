/*
 * Builds and shows a bottom-sheet style popup: a full-screen PopupWindow holding a translucent
 * mask and a container with a header, a RecyclerView body and a footer, all filled from a
 * ComponentSource. The constructor builds the views and animations once. Each show call creates
 * the window if needed, applies the params and refills every section, so setComponentSource must
 * be called before show. The mask, back key and close button all call dismissWithAnimation; when
 * the fade-out ends the window is dismissed, and the dismiss listener reports a cancel unless that
 * dismissal was a commit.
 */
package com.alibaba.android.ultron.vfw.popupwindow;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.ultron.vfw.R;
import com.alibaba.android.ultron.vfw.adapter.RecyclerViewAdapter;
import com.alibaba.android.ultron.vfw.viewholder.RecyclerViewHolder;
import com.taobao.android.ultron.common.model.IDMComponent;

import java.util.List;

import unnamed.ComponentService;
import unnamed.ComponentSource;
import unnamed.DMComponentPresenter;
import unnamed.ResourceIds;

public class PopupWindowManager {
    /**
     * Supplies the header, body and footer components; show reads it on every call without a null
     * check, so it must be set first.
     */
    private ComponentSource componentSource;
    private RelativeLayout popupContainer;
    private FrameLayout rootLayout;
    /**
     * Package-visible because the mask click listener disables it directly.
     */
    View maskView;
    private LinearLayout headerView;
    private RecyclerView recyclerView;
    private LinearLayout footerView;
    private ImageView closeButton;
    private AlphaAnimation fadeInAnimation;
    /**
     * Package-visible so the back key listener can tell whether a fade-out is running; its end
     * callback dismisses the window.
     */
    AlphaAnimation fadeOutAnimation;
    private TranslateAnimation slideInAnimation;
    private TranslateAnimation slideOutAnimation;
    /**
     * Created on the first show call and reused afterwards; it stays null until then, which
     * isShowing accounts for.
     */
    PopupWindow popupWindow;
    private DMComponentPresenter ultronContext;
    private RecyclerViewAdapter adapter;
    private PopupRecyclerViewLayoutManager layoutManager;
    private OnCancelListener cancelListener;
    /**
     * Set by each dismissWithAnimation call; true marks a commit, and the dismiss listener then
     * skips the cancel callback.
     */
    private boolean closing = false;

    /**
     * Builds the view tree once. The mask is added first so it lies beneath the container, which
     * sits at the bottom with a default height of 60% of the screen; for example, a 2000 px screen
     * gives 1200 px.
     */
    public PopupWindowManager(DMComponentPresenter ultronContext) {
        this.ultronContext = ultronContext;
        rootLayout = new FrameLayout(ultronContext.getContext());
        maskView = new View(ultronContext.getContext());
        // Black with alpha 0x7F, about half opacity, which dims the screen behind the popup.
        maskView.setBackgroundColor(Color.parseColor("#7F000000"));
        rootLayout.addView(maskView);
        // Inflated against rootLayout without attaching it; it is added below with explicit
        // FrameLayout params.
        popupContainer = (RelativeLayout) LayoutInflater.from(ultronContext.getContext()).inflate(R.layout.ultron_popop_window, rootLayout, false);
        // Clickable so taps inside the container are consumed here instead of falling through to
        // the mask beneath, which would dismiss the popup.
        popupContainer.setClickable(true);
        headerView = (LinearLayout) popupContainer.findViewById(R.id.ultron_popup_header_view);
        recyclerView = (RecyclerView) popupContainer.findViewById(R.id.ultron_popup_recycler_view);
        footerView = (LinearLayout) popupContainer.findViewById(R.id.ultron_popup_footer_view);
        closeButton = (ImageView) popupContainer.findViewById(R.id.ultron_popup_close_button);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, (int) (ResourceIds.getScreenHeight(ultronContext.getContext()) * 0.6f), Gravity.BOTTOM);
        rootLayout.addView(popupContainer, layoutParams);
        // Focusable in touch mode so the root can receive key events, which the back key listener
        // relies on.
        rootLayout.setFocusable(true);
        rootLayout.setFocusableInTouchMode(true);
        adapter = new RecyclerViewAdapter(ultronContext);
        layoutManager = new PopupRecyclerViewLayoutManager(ultronContext.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        maskView.setOnClickListener(new MaskClickListener(this));
        rootLayout.setOnKeyListener(new BackKeyListener(this));
        // All four animations last 200 ms. Only the fade-out has a listener, so its end decides
        // when the window is dismissed.
        fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setDuration(200);
        fadeOutAnimation = new AlphaAnimation(1, 0);
        fadeOutAnimation.setDuration(200);
        fadeOutAnimation.setAnimationListener(new DismissAnimationListener(this));
        // Moves from one full own-height below its place up to rest; the slide-out below does the
        // reverse.
        slideInAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0f);
        slideInAnimation.setDuration(200);
        slideOutAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        slideOutAnimation.setDuration(200);
    }

    /**
     * Records whether this dismissal is a commit, then runs the fade-out and slide-out together.
     * Passing true suppresses the cancel callback when the window later closes.
     */
    public void dismissWithAnimation(boolean isCommit) {
        closing = isCommit;
        maskView.startAnimation(fadeOutAnimation);
        popupContainer.startAnimation(slideOutAnimation);
    }

    /**
     * False before the first show, because the window is only created there.
     */
    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Redraws only the body list; the header and footer are rebuilt only by show.
     */
    public void refreshData() {
        adapter.notifyDataSetChanged();
    }

    public void setComponentSource(ComponentSource componentSource) {
        this.componentSource = componentSource;
    }

    public void setOnCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * On each call this applies the params, rebuilds the header, body and footer from the
     * component source, and then animates the popup in. Window settings are applied only when the
     * window is first created.
     */
    public void show(PopupParams params) {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(ultronContext.getContext());
            // A fully transparent background leaves all dimming to the mask view.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
        }
        // A ratio of zero or below keeps the current height. Example: ratio 0.5 on a 2000 px
        // screen gives 1000 px.
        if (params.heightRatio > 0) {
            FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) popupContainer.getLayoutParams();
            containerParams.height = (int) (ResourceIds.getScreenHeight(ultronContext.getContext()) * params.heightRatio);
            popupContainer.setLayoutParams(containerParams);
        }
        if (params.closeIcon != null) {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setContentDescription("关闭");
            closeButton.setImageDrawable(params.closeIcon);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissWithAnimation(false);
                }
            });
        } else {
            closeButton.setVisibility(View.GONE);
        }
        // Only negative color ints get a custom background. An ARGB int is negative when its alpha
        // byte is 0x80 or higher, so the default 0 and colors with alpha below 0x80 keep the
        // layout's own background. For example, opaque white 0xFFFFFFFF is -1 and is applied.
        if (params.backgroundColor < 0) {
            // top corners use topRadius, bottom corners use bottomRadius
            GradientDrawable background = new GradientDrawable();
            background.setColor(params.backgroundColor);
            // GradientDrawable takes x/y radius pairs in the order top-left, top-right,
            // bottom-right, bottom-left, which is why each value appears four times.
            background.setCornerRadii(new float[]{params.topRadius, params.topRadius, params.topRadius, params.topRadius,
                    params.bottomRadius, params.bottomRadius, params.bottomRadius, params.bottomRadius});
            popupContainer.setBackgroundDrawable(background);
        }
        // Re-enables the mask, which the mask click listener disabled during the last dismissal.
        maskView.setEnabled(true);
        popupWindow.setContentView(rootLayout);
        // A dismissal reports a cancel unless the latest dismissWithAnimation call passed true.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (cancelListener != null && !closing) {
                    cancelListener.onCancel();
                }
            }
        });

        // Clears header children left from the previous show so views don't pile up across calls.
        if (headerView != null) {
            if (headerView.getChildCount() > 0) {
                headerView.removeAllViews();
            }
            ComponentService componentService = ultronContext.getService(ComponentService.class);
            List<IDMComponent> headerComponents = componentSource.getHeaderComponents();
            if (headerComponents != null && headerComponents.size() > 0) {
                for (IDMComponent item : headerComponents) {
                    // Each header component gets a new holder created against headerView; its view
                    // is appended in source order and then bound.
                    int type = componentService.getItemViewType(item);
                    RecyclerViewHolder holder = componentService.createViewHolder(headerView, type);
                    View itemView = holder.itemView;
                    if (itemView != null) {
                        headerView.addView(itemView);
                    }
                    componentService.bindViewHolder(holder, item);
                }
            }
        }
        List<IDMComponent> items = componentSource.getBodyComponents();
        // Disables scrolling when the body has zero or one item; a null list leaves scrolling on.
        // For example, 1 item turns it off and 2 items turn it on.
        if (items != null && items.size() <= 1) {
            layoutManager.verticalScrollEnabled = false;
        } else {
            layoutManager.verticalScrollEnabled = true;
        }
        adapter.setData(items);
        adapter.notifyDataSetChanged();

        // The footer is cleared and rebuilt the same way as the header.
        if (footerView != null) {
            if (footerView.getChildCount() > 0) {
                footerView.removeAllViews();
            }
            List<IDMComponent> footerComponents = componentSource.getFooterComponents();
            ComponentService componentService = ultronContext.getService(ComponentService.class);
            if (footerComponents != null && footerComponents.size() > 0) {
                for (IDMComponent item : footerComponents) {
                    int type = componentService.getItemViewType(item);
                    RecyclerViewHolder holder = componentService.createViewHolder(footerView, type);
                    View itemView = holder.itemView;
                    if (itemView != null) {
                        footerView.addView(itemView);
                    }
                    componentService.bindViewHolder(holder, item);
                }
            }
        }

        // The enter animations mirror the exit ones: the mask fades in while the container slides
        // up from below.
        maskView.startAnimation(fadeInAnimation);
        popupContainer.startAnimation(slideInAnimation);
        // Gravity comes from the params and is 0 when it was never set.
        popupWindow.showAtLocation(rootLayout, params.gravity, 0, 0);
    }

    /**
     * Display options for one show call. Unset fields keep Java defaults, which show treats as no
     * change: a height ratio of 0 keeps the current height, a color of 0 keeps the layout
     * background, and a null icon hides the close button.
     */
    public static class PopupParams {
        private Drawable closeIcon;
        private float heightRatio;
        private int backgroundColor = 0;
        private float topRadius, bottomRadius;
        private int gravity;

        public void setCloseIcon(Drawable icon) {
            closeIcon = icon;
        }

        public void setGravity(int gravity) {
            this.gravity = gravity;
        }

        public void setBackgroundColor(@ColorInt int color) {
            backgroundColor = color;
        }

        /**
         * These are passed straight to GradientDrawable and are used only when a background color
         * is applied as well.
         */
        public void setCornerRadii(float topRadius, float bottomRadius) {
            this.topRadius = topRadius;
            this.bottomRadius = bottomRadius;
        }

        /**
         * A fraction of the screen height; only values above zero take effect in show.
         */
        public void setHeightRatio(float ratio) {
            heightRatio = ratio;
        }
    }

    /**
     * Called when the popup window is dismissed without a commit, for example through the mask,
     * the back key or the close button.
     */
    public interface OnCancelListener {
        void onCancel();
    }
}
