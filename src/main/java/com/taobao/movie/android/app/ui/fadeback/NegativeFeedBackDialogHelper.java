/*
 * Builds and runs a centred, screen-wide dialog with a two-column grid of feedback reasons and one
 * bottom button whose label switches between a "boring" text and a "confirm" text by whether any
 * reason is selected. The constructor builds the dialog and its views; setFeedbackModel stores the
 * overall model, fills the adapter with FeedBackMsgItem rows with every selection cleared and
 * resets the load state; show then opens it. Row events come back through itemEventListener and
 * recount the selection, while setLoadState(1) swaps the button for a spinner. Selection lives on
 * the FeedbackItemModel objects themselves, which getSelectedFeedback reads to build the result,
 * and dismissIfMatches or reset close the dialog.
 */
package com.taobao.movie.android.app.ui.fadeback;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.feedback.model.FeedbackItemModel;
import com.taobao.movie.android.integration.feedback.model.FeedbackOverallModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextProvider;
import unnamed.DensityUtil;

public class NegativeFeedBackDialogHelper {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Callback kept by setOnBtnClickListener and handed out through getBtnClickListener; it
     * receives a success flag together with a feedback model.
     */
    public interface IOnBtnClickListener {
        void onClick(boolean isFeedBackSuccess, FeedbackOverallModel feedbackOverallModel);
    }

    /**
     * 0 normal
     * 1 load
     */
    private int loadState = 0;

    // view
    private Activity activity;
    private Dialog dialog;
    private View containerView;
    private TextView titleTextView;
    private TextView subTextView;
    private TextView mainTextView;
    private RecyclerView recyclerView;
    private FrameLayout bottomButtonRoot;
    private LinearLayout bottomButtonLayout;
    private ProgressBar progressBar;

    // data
    private CustomRecyclerAdapter adapter;
    /**
     * Holds the same list object the model was given, not a copy, so reset's clear() also empties
     * the caller's feedbackItems list.
     */
    private List<FeedbackItemModel> items;

    // bind
    private FeedbackOverallModel overallModel;
    private IOnBtnClickListener btnClickListener;

    public NegativeFeedBackDialogHelper(Activity activity) {
        this.activity = activity;
        btnClickListener = null;
        ISurgeon iSurgeon = $surgeonFlag;
        // The hook check comes after activity is stored, so a forwarded constructor still has the
        // activity, but then no dialog or views are built.
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, activity});
            return;
        }
        dialog = new Dialog(activity);
        View rootView = initDialogView(activity);
        dialog.setContentView(rootView);
        // A touch outside the content cancels the dialog.
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is widened to the full screen width and given a transparent background so
        // only the inflated layout's own drawing shows.
        lp.width = DensityUtil.getScreenWidth();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    private View initDialogView(Activity activity) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (View) iSurgeon.surgeon$dispatch("3", new Object[]{this, activity});
        }
        View rootView = LayoutInflater.from(activity).inflate(R.layout.negativefeedback_dialog_rootview, null);

        containerView = rootView.findViewById(R.id.negativefeedback_dialog_container);
        titleTextView = rootView.findViewById(R.id.negativefeedback_pop_title_textview);
        subTextView = rootView.findViewById(R.id.negativefeedback_pop_bottombtn_sub_textview);
        mainTextView = rootView.findViewById(R.id.negativefeedback_pop_bottombtn_main_textview);
        recyclerView = rootView.findViewById(R.id.negativefeedback_pop_body_recyclerview);
        bottomButtonRoot = rootView.findViewById(R.id.negativefeedback_pop_bottombtn_root_framelayout);
        bottomButtonLayout = rootView.findViewById(R.id.negativefeedback_pop_bottombtn_linearlayout);
        progressBar = rootView.findViewById(R.id.negativefeedback_pop_bottombtn_progressbar);

        // init
        titleTextView.setText(AppContextProvider.getContext().getString(R.string.feedback_pop_default_title));
        adapter = new CustomRecyclerAdapter(activity);
        // Span count 2 lays the reason rows out in two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.setAdapter(adapter);

        // 在初始化时做好无聊按钮的初始态
        mainTextView.setText(AppContextProvider.getContext().getString(R.string.feedback_submit_boring));
        subTextView.setText("");
        mainTextView.setVisibility(View.VISIBLE);
        subTextView.setVisibility(View.GONE);

        // bindListener
        containerView.setOnClickListener(new DialogDismissClickListener(this));
        // The submit listener receives this helper and the activity.
        bottomButtonLayout.setOnClickListener(new DialogSubmitClickListener(this, activity));
        return rootView;
    }

    public void setOnBtnClickListener(IOnBtnClickListener onBtnListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, onBtnListener});
            return;
        }
        this.btnClickListener = onBtnListener;
    }

    public void show() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            iSurgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        // Does nothing without a dialog or when the activity is gone or finishing, so no dialog is
        // shown over a closing activity.
        if (dialog == null || activity == null || activity.isFinishing()) {
            return;
        }
        // 显示列表切换
        boolean shouldShowList = LoginHelper.isLoggedIn() && this.items != null && this.items.size() > 0;
        // The list needs both a login and at least one item; e.g. logged out with 3 items both the
        // list and the title are hidden and only the bottom button shows.
        recyclerView.setVisibility(shouldShowList ? View.VISIBLE : View.GONE);

        // 没有数据时隐藏标题，显示默认标题
        if (!TextUtils.isEmpty(null)) {
            titleTextView.setText(null);
        }
        titleTextView.setVisibility(shouldShowList ? View.VISIBLE : View.GONE);

        // 显示
        dialog.show();
    }

    public void setLoadState(int loadState) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{this, loadState});
            return;
        }
        // Every load state change re-renders the bottom area at once.
        this.loadState = loadState;
        updateButtons();
    }

    /**
     * Expects a non-null model, since its feedbackItems is read directly; returns this so show()
     * can be chained.
     */
    public NegativeFeedBackDialogHelper setFeedbackModel(FeedbackOverallModel feedbackOverallModel) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return (NegativeFeedBackDialogHelper) iSurgeon.surgeon$dispatch("6", new Object[]{this, feedbackOverallModel});
        }
        overallModel = feedbackOverallModel;
        initFeedbackListView(feedbackOverallModel.feedbackItems);
        // Passing through setLoadState also recounts the selection, which is zero after the list
        // is rebuilt, so the label resets to the "boring" text.
        setLoadState(0);
        return this;
    }

    private void initFeedbackListView(List<FeedbackItemModel> feedbackItemModels) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this, feedbackItemModels});
            return;
        }
        // The list is stored before the checks, but a null or empty list leaves the adapter
        // untouched.
        this.items = feedbackItemModels;
        if (feedbackItemModels == null || feedbackItemModels.size() <= 0 ||
                adapter == null) {
            return;
        }

        adapter.clearItems();
        for (FeedbackItemModel feedbackItem : feedbackItemModels) {
            // Clears the flag on the caller's own model objects, so each new binding starts with
            // nothing selected.
            feedbackItem.isSelected = false;
            adapter.addItem(new FeedBackMsgItem(feedbackItem, itemEventListener));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * One listener is shared by all rows; any event triggers a full recount and returns false.
     */
    private RecyclerExtDataItem.OnItemEventListener<FeedbackItemModel> itemEventListener = new RecyclerExtDataItem.OnItemEventListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public boolean onEvent(int eventType, Object item, Object extra) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                return (Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this, eventType, item, extra});
            }
            updateButtons();
            return false;
        }
    };

    private void updateButtons() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            iSurgeon.surgeon$dispatch("14", new Object[]{this});
            return;
        }
        // Only 1 counts as loading; any other value renders the normal button.
        if (loadState == 1) {
            bottomButtonLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
        } else {
            bottomButtonLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            progressBar.setIndeterminate(false);

            // 数据绑定
            if (items != null) {
                // Counts selected items on each call, e.g. 2 of 5 selected gives the confirm label
                // and 0 gives the "boring" label; with items null the label is left as it was.
                int selectedCount = 0;
                for (FeedbackItemModel item : items) {
                    if (item.isSelected()) {
                        selectedCount += 1;
                    }
                }

                if (selectedCount > 0) {
                    mainTextView.setText(AppContextProvider.getContext().getString(R.string.feedback_submit_comfirm));
                    subTextView.setVisibility(View.GONE);
                } else {
                    mainTextView.setText(AppContextProvider.getContext().getString(R.string.feedback_submit_boring));
                    subTextView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Clears the model and list, empties the adapter and, when a dialog exists, restores the
     * initial button texts before dismissing it.
     */
    public void reset() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            iSurgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        overallModel = null;
        if (items != null) {
            items.clear();
        }
        if (adapter != null) {
            adapter.clearItems();
        }
        if (dialog != null) {
            // 复位 Dialog 状态
            mainTextView.setText(AppContextProvider.getContext().getString(R.string.feedback_submit_boring));
            subTextView.setText("");
            mainTextView.setVisibility(View.VISIBLE);
            subTextView.setVisibility(View.GONE);
            dialog.dismiss();
        }
    }

    public void dismissIfMatches(FeedbackOverallModel feedbackOverallModel) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            iSurgeon.surgeon$dispatch("13", new Object[]{this, feedbackOverallModel});
            return;
        }
        // Matches only when both models exist and both feedId and innerId are equal by
        // TextUtils.equals, where two nulls also count as equal.
        if (this.overallModel != null && feedbackOverallModel != null &&
                TextUtils.equals(this.overallModel.feedId, feedbackOverallModel.feedId)
                && TextUtils.equals(this.overallModel.innerId, feedbackOverallModel.innerId)) {
            // Load state goes back to 0 first, so the spinner is hidden before reset restores the
            // button texts.
            setLoadState(0);
            reset();
        }
    }

    public boolean isShowing() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            return (Boolean) iSurgeon.surgeon$dispatch("10", new Object[]{this});
        }
        // Without a dialog, for example when the constructor call was forwarded, this reports not
        // showing.
        if (dialog == null) {
            return false;
        } else {
            return dialog.isShowing();
        }
    }

    /**
     * Builds a new model holding only the selected items in a new list, with feedId, innerId,
     * innerType and time copied from the stored model, which must be set first because its fields
     * are read directly; e.g. with items 1 and 3 of 4 selected the list holds those same two
     * objects.
     */
    static FeedbackOverallModel getSelectedFeedback(NegativeFeedBackDialogHelper negativeFeedBackDialogHelper) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (FeedbackOverallModel) iSurgeon.surgeon$dispatch("5", new Object[]{negativeFeedBackDialogHelper});
        }
        FeedbackOverallModel selectedFeedbackOverallModel = new FeedbackOverallModel();
        List<FeedbackItemModel> feedbackItems = new ArrayList<>();
        if (negativeFeedBackDialogHelper.items != null) {
            for (FeedbackItemModel feedbackItemModel : negativeFeedBackDialogHelper.items) {
                if (feedbackItemModel.isSelected()) {
                    feedbackItems.add(feedbackItemModel);
                }
            }
        }
        // 转换
        selectedFeedbackOverallModel.feedId = negativeFeedBackDialogHelper.overallModel.feedId;
        selectedFeedbackOverallModel.innerId = negativeFeedBackDialogHelper.overallModel.innerId;
        selectedFeedbackOverallModel.innerType = negativeFeedBackDialogHelper.overallModel.innerType;
        selectedFeedbackOverallModel.feedbackItems = feedbackItems;
        selectedFeedbackOverallModel.time = negativeFeedBackDialogHelper.overallModel.time;
        return selectedFeedbackOverallModel;
    }

    /**
     * Package-private accessor for the stored callback; unlike most methods here it skips the hook
     * check.
     */
    static IOnBtnClickListener getBtnClickListener(NegativeFeedBackDialogHelper negativeFeedBackDialogHelper) {
        return negativeFeedBackDialogHelper.btnClickListener;
    }

    /**
     * Lets other classes in this package re-render the bottom button through updateButtons without
     * the hook check.
     */
    static void refreshButtons(NegativeFeedBackDialogHelper negativeFeedBackDialogHelper) {
        negativeFeedBackDialogHelper.updateButtons();
    }
}
