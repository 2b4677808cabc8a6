/*
 * Shows a popup of feedback reasons under or over an anchor view, in a two-column grid with a
 * bottom button below it. setFeedbackModel loads the items and clears their selection. Item events
 * refresh the button text, and loadingState 1 swaps the button for a spinner. show() measures the
 * content, then places it below the anchor, above it, or below after scrolling a registered
 * RecyclerView, dims the activity window and aligns an arrow with the anchor. The bottom button
 * routes through PopSubmitClickListener, which uses buildSubmitModel and getClickListener.
 * Dismissal restores window alpha and loadingState, and reset() clears the data and dismisses.
 */
package com.taobao.movie.android.app.ui.fadeback;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.utils.GrayThemeHelper;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.feedback.model.FeedbackItemModel;
import com.taobao.movie.android.integration.feedback.model.FeedbackOverallModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextProvider2;
import unnamed.DensityUtil;

public class NegativeFeedBackPop {

    /**
     * Used to dim and restore the window alpha and for the gray theme; onDismiss skips its work
     * once the activity is finishing.
     */
    private Activity activity;

    /**
     * 1 means submitting and shows the spinner; any other value shows the button. It is set back
     * to 0 by onDismiss, setFeedbackModel and onModelDeleted.
     */
    private int loadingState = 0;

    private PopupWindow popupWindow;
    private TextView titleTextView;
    private RecyclerView bodyRecyclerView;
    private TextView subButtonTextView;
    private TextView mainButtonTextView;

    private LinearLayout bottomButtonLayout;
    private FrameLayout bottomButtonRootLayout;
    private ProgressBar progressBar;

    /**
     * Stays null until setOnBtnClickListener; while it is null, PopSubmitClickListener ignores
     * clicks.
     */
    private IOnBtnClickListener clickListener;

    private CustomRecyclerAdapter adapter;
    /**
     * Holds the same list object as overallModel.feedbackItems, so reset()'s clear() also empties
     * the list inside the model the caller passed in.
     */
    private List<FeedbackItemModel> feedbackItems;
    /**
     * Supplies the ids and time to buildSubmitModel, so setFeedbackModel must run before a submit.
     * It is null again after reset().
     */
    private FeedbackOverallModel overallModel;

    private View arrowDownView;
    private View arrowUpView;

    /**
     * Held weakly so the popup does not keep the list alive; show() uses it only in the
     * scroll-then-show-below case.
     */
    private WeakReference<RecyclerView> recyclerViewRef;

    /**
     * Screen size and the 8dp edge margin are read once in the constructor, and all later
     * positioning uses these cached values.
     */
    private int screenHeight;
    private int screenWidth;
    private int edgeMargin;

    public NegativeFeedBackPop(Activity context) {
        this.activity = context;
        this.clickListener = null;

        // The full-width popup is why show() always uses x = 0 and moves only the arrow's left
        // margin sideways.
        popupWindow = new PopupWindow(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        View rootView = LayoutInflater.from(context).inflate(R.layout.negativefeedback_popwindow_rootview, null);
        titleTextView = rootView.findViewById(R.id.negativefeedback_pop_title_textview);
        subButtonTextView = rootView.findViewById(R.id.negativefeedback_pop_bottombtn_sub_textview);
        mainButtonTextView = rootView.findViewById(R.id.negativefeedback_pop_bottombtn_main_textview);
        bodyRecyclerView = rootView.findViewById(R.id.negativefeedback_pop_body_recyclerview);
        bottomButtonRootLayout = rootView.findViewById(R.id.negativefeedback_pop_bottombtn_root_framelayout);
        bottomButtonLayout = rootView.findViewById(R.id.negativefeedback_pop_bottombtn_linearlayout);
        progressBar = rootView.findViewById(R.id.negativefeedback_pop_bottombtn_progressbar);

        arrowDownView = rootView.findViewById(R.id.negativefeedback_pop_arrowdown);
        arrowUpView = rootView.findViewById(R.id.negativefeedback_pop_arrowup);

        // The up arrow is the default; show() picks the arrow on each call.
        arrowUpView.setVisibility(View.VISIBLE);
        arrowDownView.setVisibility(View.GONE);

        popupWindow.setContentView(rootView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.feedback_popwindow_in_out_style);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Undoes the 0.5 alpha dim that show() applies, and resets loadingState for the next
        // showing.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (activity != null && !activity.isFinishing()) {
                    NegativeFeedBackPop.this.loadingState = 0;

                    final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    activity.getWindow().setAttributes(lp);
                }
            }
        });

        // 可以用来填充数据
        titleTextView.setText(AppContextProvider2.getContext().getString(R.string.feedback_pop_default_title));

        adapter = new CustomRecyclerAdapter(context);
        bodyRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        bodyRecyclerView.setAdapter(adapter);

        // The listener sits on the whole button layout, so taps on either text view reach it.
        bottomButtonLayout.setOnClickListener(new PopSubmitClickListener(this, context));
        mainButtonTextView.setText(AppContextProvider2.getContext().getString(R.string.feedback_submit_boring));
        subButtonTextView.setText("");
        mainButtonTextView.setVisibility(View.VISIBLE);
        subButtonTextView.setVisibility(View.GONE);

        screenHeight = DensityUtil.getScreenHeight();
        screenWidth = DensityUtil.getScreenWidth();
        edgeMargin = DensityUtil.dp2px(8.0f);
    }


    /**
     * Builds a new model that copies feedId, innerId, innerType and time from overallModel and
     * keeps only the selected items. For example, items [A selected, B not, C selected] give
     * feedbackItems [A, C]. It dereferences overallModel, so it needs a prior setFeedbackModel.
     */
    static FeedbackOverallModel buildSubmitModel(NegativeFeedBackPop pop) {
        FeedbackOverallModel overallModel = new FeedbackOverallModel();
        ArrayList<FeedbackItemModel> selectedFeedbackOverallModels = new ArrayList<>();
        if (pop.feedbackItems != null) {
            for (FeedbackItemModel feedbackItem : pop.feedbackItems) {
                if (feedbackItem.isSelected()) {
                    selectedFeedbackOverallModels.add(feedbackItem);
                }
            }
        }
        overallModel.feedId = pop.overallModel.feedId;
        overallModel.innerId = pop.overallModel.innerId;
        overallModel.innerType = pop.overallModel.innerType;
        overallModel.feedbackItems = selectedFeedbackOverallModels;
        overallModel.time = pop.overallModel.time;
        return overallModel;
    }

    /**
     * Package-level accessor used by PopSubmitClickListener to reach the private listener.
     */
    static IOnBtnClickListener getClickListener(NegativeFeedBackPop pop) {
        return pop.clickListener;
    }


    /**
     * Any item event, whatever its id, recounts the selections and updates the button text;
     * returning false reports the event as unhandled.
     */
    private RecyclerExtDataItem.OnItemEventListener<FeedbackItemModel> itemEventListener = new RecyclerExtDataItem.OnItemEventListener<FeedbackItemModel>() {
        @Override
        public boolean onEvent(int id, FeedbackItemModel data, Object extra) {
            updateButtonState();
            return false;
        }
    };

    /**
     * Returns the arrow's left margin so that its center lines up with the anchor's center,
     * clamped inside the screen edges. Example: anchor x=300 and width 40, arrow width 20, no
     * parent margins gives disToTarget=(20-40)/2=-10 and target=310, so the arrow spans 310–330
     * with center 320. On a 1080px screen with a 24px edge margin, the value is clamped to the
     * range 24–1036.
     */
    private int calculateArrowX(View anchorView, View arrowView) {
        final int[] location0 = new int[2];
        anchorView.getLocationOnScreen(location0);
        // Measures the arrow so its width is known even before the popup has been laid out.
        arrowView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        ViewGroup arrowParent = (ViewGroup)arrowView.getParent();
        ViewGroup.LayoutParams layoutParams = arrowParent.getLayoutParams();
        int parentPaddingLeft = 0;
        int parentPaddingRight = 0;
        // Parent margin and padding count only when the parent's params are FrameLayout params;
        // otherwise both stay 0.
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            parentPaddingLeft = ((FrameLayout.LayoutParams) layoutParams).leftMargin + arrowParent.getPaddingLeft();
            parentPaddingRight = ((FrameLayout.LayoutParams) layoutParams).rightMargin + arrowParent.getPaddingRight();
        }
        // 指示器中线距离目标视图左边坐标的距离
        int disToTarget = (arrowView.getMeasuredWidth() - anchorView.getMeasuredWidth()) / 2;

        // 指示器的真实坐标
        int target = location0[0] - disToTarget - parentPaddingLeft;
        // 右侧最多可用坐标
        int maxTarget = screenWidth - parentPaddingLeft - parentPaddingRight - edgeMargin - arrowView.getMeasuredWidth();
        // 左侧最多可用坐标
        int minTarget = parentPaddingLeft + edgeMargin;
        if (target > maxTarget) {
            target = maxTarget;
        }
        if (target < minTarget) {
            target = minTarget;
        }
        return target;
    }

    /**
     * Returns -1 when the popup fits below the anchor, 0 when it fits above it,
     * otherwise the distance the list has to scroll so it fits below.
     */
    private int calculateShowUpOrDown(View anchor) {
        // Measures the content at most screen-wide and then lays it out, so show() can read its
        // measured height for the above-anchor case.
        popupWindow.getContentView().measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        int popHeight = popupWindow.getContentView().getMeasuredHeight();
        int popWidth = popupWindow.getContentView().getMeasuredWidth();
        popupWindow.getContentView().layout(0, 0, popWidth, popHeight);
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        // The popup's bottom edge if it were placed directly below the anchor.
        int bottom = anchorLocation[1] + popHeight + anchor.getMeasuredHeight();
        if (bottom <= screenHeight) {
            return -1;
        } else if (anchorLocation[1] >= popHeight) {
            return 0;
        } else {
            // This is always at least 1 here because bottom > screenHeight, so it never clashes
            // with -1 or 0. Example: anchor top 400, anchor height 100, popup 600, screen 900
            // gives bottom 1100 and a return value of 200.
            return bottom - screenHeight;
        }
    }

    private void updateButtonState() {
        // 1: submitting
        if (loadingState == 1) {
            bottomButtonLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
        } else {
            bottomButtonLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            progressBar.setIndeterminate(false);

            // With a null list the button text is left as it was.
            if (feedbackItems != null) {
                int count = 0;
                for (FeedbackItemModel feedbackItem : feedbackItems) {
                    if (feedbackItem.isSelected()) {
                        count++;
                    }
                }
                // Only the main text changes with the selection count; the sub button stays hidden
                // in both cases.
                if (count > 0) {
                    mainButtonTextView.setText(AppContextProvider2.getContext().getString(R.string.feedback_submit_comfirm));
                    subButtonTextView.setVisibility(View.GONE);
                } else {
                    mainButtonTextView.setText(AppContextProvider2.getContext().getString(R.string.feedback_submit_boring));
                    subButtonTextView.setVisibility(View.GONE);
                }
            }

        }
    }

    public void reset() {
        this.overallModel = null;
        if (feedbackItems != null) {
            // Empties the list shared with the model given to setFeedbackModel.
            feedbackItems.clear();
        }
        if (adapter != null) {
            adapter.clearItems();
        }
        if (popupWindow!=null) {
            mainButtonTextView.setText(AppContextProvider2.getContext().getString(R.string.feedback_submit_boring));
            subButtonTextView.setText("");
            mainButtonTextView.setVisibility(View.VISIBLE);
            subButtonTextView.setVisibility(View.GONE);
            // Dismissing runs the listener set in the constructor, which restores window alpha and
            // loadingState.
            popupWindow.dismiss();
        }
    }

    public void onModelDeleted(FeedbackOverallModel overallModel) {
        // Acts only when both feedId and innerId match the model currently loaded;
        // TextUtils.equals treats two null ids as equal.
        if (this.overallModel != null && overallModel != null
                && TextUtils.equals(this.overallModel.feedId, overallModel.feedId)
                && TextUtils.equals(this.overallModel.innerId, overallModel.innerId)) {
            setLoadingState(0);
            reset();
        }
    }

    public boolean isShowing() {
        if (popupWindow == null) {
            return false;
        }
        return popupWindow.isShowing();
    }

    public void setOnBtnClickListener(IOnBtnClickListener listener) {
        this.clickListener = listener;
    }


    public void setRecyclerView(RecyclerView recyclerView) {
        recyclerViewRef = new WeakReference<>(recyclerView);
    }

    /**
     * Shows the popup next to the anchor, choosing its position from calculateShowUpOrDown.
     */
    public void show(View anchor) {
        if (popupWindow == null) {
            return;
        }

        GrayThemeHelper.INSTANCE.applyGrayToView(activity, popupWindow.getContentView());

        boolean existData = false;
        // The reason list and title appear only for a logged-in user with at least one item;
        // otherwise only the bottom button shows.
        if (LoginHelper.isLoggedIn()) {
            if (feedbackItems != null && feedbackItems.size() > 0) {
                existData = true;
            }
        }

        bodyRecyclerView.setVisibility(existData ? View.VISIBLE : View.GONE);

        String title = null;
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }
        titleTextView.setVisibility(existData ? View.VISIBLE : View.GONE);

        // Dims the activity window while the popup is up; onDismiss sets alpha back to 1.0.
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);

        final int[] location0 = new int[2];
        anchor.getLocationOnScreen(location0);

        // 最终位置
        int[] location = new int[2];

        // show on anchor below or top;
        int showUpOrDownSign = calculateShowUpOrDown(anchor);
        if (showUpOrDownSign == -1) {
            // show below the anchor;

            arrowUpView.setVisibility(View.VISIBLE);
            arrowDownView.setVisibility(View.GONE);

            // The cast requires the arrows' parent to be a LinearLayout.
            LinearLayout.LayoutParams clp = (LinearLayout.LayoutParams) arrowUpView.getLayoutParams();
            clp.leftMargin = calculateArrowX(anchor, arrowUpView);
            arrowUpView.setLayoutParams(clp);

            location[0] = 0;
            // Places the popup's top at the anchor's bottom edge.
            location[1] = location0[1] + anchor.getHeight();
        } else if (showUpOrDownSign == 0) {
            // show above the anchor;

            arrowUpView.setVisibility(View.GONE);
            arrowDownView.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams clp = (LinearLayout.LayoutParams) arrowDownView.getLayoutParams();
            clp.leftMargin = calculateArrowX(anchor, arrowDownView);
            arrowDownView.setLayoutParams(clp);

            location[0] = 0;
            // Uses the height measured in calculateShowUpOrDown, so the popup's bottom meets the
            // anchor's top.
            location[1] = location0[1] - popupWindow.getContentView().getMeasuredHeight();
        } else {
            // no room either way: show below after scrolling;

            // scroll rv

            if (recyclerViewRef != null && recyclerViewRef.get() != null) {
                arrowUpView.setVisibility(View.VISIBLE);
                arrowDownView.setVisibility(View.GONE);

                LinearLayout.LayoutParams clp = (LinearLayout.LayoutParams) arrowUpView.getLayoutParams();
                clp.leftMargin = calculateArrowX(anchor, arrowUpView);
                arrowUpView.setLayoutParams(clp);

                // 滚动recyclerview
                recyclerViewRef.get().smoothScrollBy(0, showUpOrDownSign);
            } else {
                arrowUpView.setVisibility(View.GONE);
                arrowDownView.setVisibility(View.GONE);
            }

            location[0] = 0;
            // Subtracts the overflow, on the expectation that the scroll moves the anchor up by
            // the same amount. Example: anchor top 400, height 100, overflow 200 gives y=300.
            // Without a RecyclerView the popup is still shifted, with both arrows hidden.
            location[1] = location0[1] + anchor.getHeight() - showUpOrDownSign;
        }

        // NO_GRAVITY makes x and y count from the top-left corner.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1]);
    }

    /**
     * Any value other than 1 shows the button rather than the spinner.
     */
    public void setLoadingState(int state) {
        loadingState = state;
        updateButtonState();
    }

    /**
     * The model must be non-null. The items' isSelected flags are cleared on the caller's own
     * objects, and with a null or empty list the adapter is left as it was. It returns this so
     * calls can be chained.
     */
    public NegativeFeedBackPop setFeedbackModel(FeedbackOverallModel model) {
        this.overallModel = model;
        this.feedbackItems = model.feedbackItems;

        if (feedbackItems != null && feedbackItems.size() > 0) {
            if (adapter != null) {
                adapter.clearItems();
                for (FeedbackItemModel feedbackItemModel : feedbackItems) {
                    feedbackItemModel.isSelected = false;
                    adapter.addItem(new FeedBackMsgItem(feedbackItemModel, itemEventListener));
                }
                adapter.notifyDataSetChanged();
            }
        }

        setLoadingState(0);
        return this;
    }

    /**
     * The selected model passed to onClick may hold an empty item list when nothing was selected.
     */
    public interface IOnBtnClickListener {
        // 是否已经登陆， 是否选择了内容
        void onClick(boolean isLogin, FeedbackOverallModel selectedFeedbackOverallModel);
    }


}
