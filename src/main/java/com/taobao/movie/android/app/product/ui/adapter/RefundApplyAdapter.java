/*
 * Shows a refund application as a fixed list of three rows: the refund amount with its notes, an
 * explanation of which offers are returned, and a reason form with free text, a star rating and a
 * reason picker popup. Callers store data through the setters, and onBindViewHolder reads those
 * fields when each row is bound, so values set after binding appear only after the rows are bound
 * again. The reason row writes its results back into the adapter: the trimmed text goes into
 * reasonText, the rating into rating, and a picked reason goes to the registered
 * RefundClickListener. Every public adapter method apart from the constructor, and every listener,
 * first asks the $surgeonFlag hook whether it handles the call, and if so returns the hook's
 * result instead of running its own body.
 */
package com.taobao.movie.android.app.product.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.util.SoftKeyboardStateHelper;
import com.taobao.movie.android.app.oscar.ui.widget.MovieScoringBar;
import com.taobao.movie.android.app.product.ui.util.ProductUtil;
import com.taobao.movie.android.app.product.ui.widget.RefundTicketOfferReturnRulePopupWindow;
import com.taobao.movie.android.app.product.ui.widget.RefundTicketReasonPopupWindow;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.RebateInstruction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.EventTracker;
import unnamed.UiUtils;
import unnamed.GoodsStatusHelper;
import unnamed.DensityUtil4;
import unnamed.ResourceUtils;
import unnamed.UtTracker;
import unnamed.KeyboardUtil;

public class RefundApplyAdapter extends RecyclerView.Adapter {
    /**
     * Hook shared by the adapter's methods; when InstrumentAPI.support reports a method's key as
     * supported, that call is passed to surgeon$dispatch and the method's own body is skipped.
     * Nested listener classes each hold their own flag of the same kind.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Used to inflate rows and cast to Activity when either popup is first created, so the popups
     * need an Activity here or the cast throws ClassCastException.
     */
    private Context context;
    /**
     * Points at the input of the most recently bound reason row; it stays null until that row is
     * first bound, and the hide-keyboard listener does nothing while it is null.
     */
    private EditText reasonEditText;
    private RefundClickListener refundClickListener;
    /**
     * Stored by setAmountTexts and setRefundTips and read only when the amount row (position 0) is
     * bound.
     */
    private String refundTitle;
    private String amount;
    private String amountWarningDesc;
    private String amountDesc;
    private String refundTips;
    /**
     * Created on the first tap of the reason item and reused after that, so its list of texts
     * reflects reasonIds and reasonMap as they stood at that first tap.
     */
    private RefundTicketReasonPopupWindow reasonPopupWindow;
    /**
     * Keys of reasonMap sorted ascending; a popup position i is turned back into an id as
     * reasonIds.get(i), so positions line up with ids only while every id has a non-null text.
     */
    private List<Integer> reasonIds;
    private Map<Integer, String> reasonMap;
    /**
     * Null until the scoring bar first reports a change; after that it holds the reported value
     * truncated to an int.
     */
    private Integer rating;
    /**
     * When null, the offer row falls back to the built-in resource strings.
     */
    private RebateInstruction rebateInstruction;
    /**
     * Built from rebateInstruction.rebateRuleModule on the first tap of the rule layout and
     * reused, so a later setRebateInstruction does not change an existing popup.
     */
    private RefundTicketOfferReturnRulePopupWindow returnRulePopupWindow;
    /**
     * Replaced each time a reason row holder is created; the reason input's touch listener reads
     * it, and that listener is only attached after such a holder exists.
     */
    private SoftKeyboardStateHelper softKeyboardStateHelper;
    /**
     * Trimmed input text, refreshed after every edit; null until the user first types.
     */
    private String reasonText;
    // Hides the soft keyboard of the reason input when a touch starts elsewhere
    private View.OnTouchListener hideKeyboardTouchListener = new View.OnTouchListener() {

        private static transient ISurgeon $surgeonFlag;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this, view, motionEvent})).booleanValue();
            }
            // Acts only on ACTION_DOWN, so one gesture closes the keyboard once instead of on
            // every move event.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && RefundApplyAdapter.getReasonEditText(RefundApplyAdapter.this) != null) {
                KeyboardUtil.setKeyboardVisible(RefundApplyAdapter.getReasonEditText(RefundApplyAdapter.this), false);
            }
            // Returning false leaves the event unconsumed, so the touched view still gets its own
            // clicks and scrolling.
            return false;
        }
    };

    /**
     * Receives (false, 0) when the popup reports no reason, and (true, the chosen id from
     * reasonIds) when it reports one.
     */
    public interface RefundClickListener {
        void onReasonSelected(boolean selected, int reasonId);
    }

    /**
     * View holder for the amount row; the adapter reaches its views through the static accessors
     * below.
     */
    public class AmountViewHolder extends RecyclerView.ViewHolder {

        private TextView amount;
        private TextView amountWarningDesc;
        private TextView amountDesc;
        private TextView refundTitle;
        private TextView refundTips;

        public AmountViewHolder(View view) {
            super(view);
            this.amount = (TextView) view.findViewById(R.id.amount);
            this.amountWarningDesc = (TextView) view.findViewById(R.id.amount_warning_desc);
            this.amountDesc = (TextView) view.findViewById(R.id.amount_desc);
            this.refundTitle = (TextView) view.findViewById(R.id.refund_title);
            this.refundTips = (TextView) view.findViewById(R.id.tv_refund_endorse_tips);
        }

        static TextView getAmount(AmountViewHolder amountViewHolder) {
            return amountViewHolder.amount;
        }

        static TextView getAmountDesc(AmountViewHolder amountViewHolder) {
            return amountViewHolder.amountDesc;
        }

        static TextView getAmountWarningDesc(AmountViewHolder amountViewHolder) {
            return amountViewHolder.amountWarningDesc;
        }

        static TextView getRefundTips(AmountViewHolder amountViewHolder) {
            return amountViewHolder.refundTips;
        }

        static TextView getRefundTitle(AmountViewHolder amountViewHolder) {
            return amountViewHolder.refundTitle;
        }
    }

    /**
     * View holder for the offer return row; the icon and the rule layout become active only when a
     * rule module is present.
     */
    public class AmountTipViewHolder extends RecyclerView.ViewHolder {

        private TextView refundOfferTitle;
        private TextView canReturnTitle;
        private TextView returnRuleTitle;
        private LinearLayout returnRuleLayout;
        private TextView canReturnDesc;
        private TextView invalidationReturnTitle;
        private TextView invalidationReturnDesc;
        private IconFontTextView icon;

        public AmountTipViewHolder(View view) {
            super(view);
            this.refundOfferTitle = view.findViewById(R.id.refund_offer_title);
            this.canReturnTitle = view.findViewById(R.id.can_return_title);
            this.returnRuleTitle = view.findViewById(R.id.return_rule_title);
            this.returnRuleLayout = view.findViewById(R.id.return_rule_layout);
            this.canReturnDesc = view.findViewById(R.id.can_return_desc);
            this.invalidationReturnTitle = view.findViewById(R.id.invalidation_return_title);
            this.invalidationReturnDesc = view.findViewById(R.id.invalidation_return_desc);
            this.icon = view.findViewById(R.id.icon);
        }

        static TextView getCanReturnDesc(AmountTipViewHolder amountTipViewHolder) {
            return amountTipViewHolder.canReturnDesc;
        }

        static TextView getCanReturnTitle(AmountTipViewHolder amountTipViewHolder) {
            return amountTipViewHolder.canReturnTitle;
        }

        static IconFontTextView getIcon(AmountTipViewHolder amountTipViewHolder) {
            return amountTipViewHolder.icon;
        }

        static TextView getInvalidationReturnDesc(AmountTipViewHolder amountTipViewHolder) {
            return amountTipViewHolder.invalidationReturnDesc;
        }

        static TextView getInvalidationReturnTitle(AmountTipViewHolder amountTipViewHolder) {
            return amountTipViewHolder.invalidationReturnTitle;
        }

        static TextView getRefundOfferTitle(AmountTipViewHolder amountTipViewHolder) {
            return amountTipViewHolder.refundOfferTitle;
        }

        static LinearLayout getReturnRuleLayout(AmountTipViewHolder amountTipViewHolder) {
            return amountTipViewHolder.returnRuleLayout;
        }

        static TextView getReturnRuleTitle(AmountTipViewHolder amountTipViewHolder) {
            return amountTipViewHolder.returnRuleTitle;
        }
    }

    /**
     * View holder for the reason row: the picker title, the tappable reason item, the text input,
     * the scoring bar and the character counter.
     */
    public class ReasonViewHolder extends RecyclerView.ViewHolder {

        private TextView hideTitle;
        private LinearLayout background;
        private ConstraintLayout refundReasonItem;
        private EditText editText;
        private MovieScoringBar movieScoringBar;
        private TextView tvCount;

        public ReasonViewHolder(View view) {
            super(view);
            this.hideTitle = view.findViewById(R.id.hide_title);
            this.background = view.findViewById(R.id.gradient_background);
            this.refundReasonItem = view.findViewById(R.id.refund_click_item);
            this.editText = view.findViewById(R.id.et_content);
            this.movieScoringBar = view.findViewById(R.id.rating_bar);
            this.tvCount = view.findViewById(R.id.tv_count);
            // Each new holder loads a remote image into the gradient layout as its background.
            CommonImageProloadUtil.loadImageSrcLinelayout(this.background, "https://img.cdn.example/imgextra/i2/O1CN01Z5o6CU24BizF7kIO6_!!6000000007353-2-tps-1071-165.png");
        }

        static EditText getEditText(ReasonViewHolder reasonViewHolder) {
            return reasonViewHolder.editText;
        }

        static TextView getHideTitle(ReasonViewHolder reasonViewHolder) {
            return reasonViewHolder.hideTitle;
        }

        static MovieScoringBar getMovieScoringBar(ReasonViewHolder reasonViewHolder) {
            return reasonViewHolder.movieScoringBar;
        }

        static ConstraintLayout getRefundReasonItem(ReasonViewHolder reasonViewHolder) {
            return reasonViewHolder.refundReasonItem;
        }

        static TextView getTvCount(ReasonViewHolder reasonViewHolder) {
            return reasonViewHolder.tvCount;
        }
    }

    // Collects the reason texts for the given ids, skipping ids without a text
    static List getReasonTexts(RefundApplyAdapter refundApplyAdapter, List list, Map map) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            return (List) iSurgeon.surgeon$dispatch("8", new Object[]{refundApplyAdapter, list, map});
        }
        // The output keeps the order of the given ids. For example, ids [1, 2, 3] with texts only
        // for 1 and 3 give [text1, text3], so the output can be shorter than the id list.
        ArrayList arrayList = new ArrayList();
        for (Integer num : (List<Integer>) list) {
            if (map.get(num) != null) {
                arrayList.add((String) map.get(num));
            }
        }
        return arrayList;
    }

    static Context getContext(RefundApplyAdapter refundApplyAdapter) {
        return refundApplyAdapter.context;
    }

    static EditText getReasonEditText(RefundApplyAdapter refundApplyAdapter) {
        return refundApplyAdapter.reasonEditText;
    }

    static RefundTicketReasonPopupWindow getReasonPopupWindow(RefundApplyAdapter refundApplyAdapter) {
        return refundApplyAdapter.reasonPopupWindow;
    }

    static List getReasonIds(RefundApplyAdapter refundApplyAdapter) {
        return refundApplyAdapter.reasonIds;
    }

    // Attaches the hide-keyboard listener to the group and every descendant except edit texts
    private void setHideKeyboardTouchListener(ViewGroup viewGroup) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{this, viewGroup});
            return;
        }
        // The group gets the listener as well as its children; nested groups are handled by the
        // recursive call, which sets the listener on the nested group on entry.
        viewGroup.setOnTouchListener(this.hideKeyboardTouchListener);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof ViewGroup) {
                setHideKeyboardTouchListener((ViewGroup) childAt);
            } else if (!(childAt instanceof EditText)) {
                childAt.setOnTouchListener(this.hideKeyboardTouchListener);
            }
        }
    }

    static RefundClickListener getRefundClickListener(RefundApplyAdapter refundApplyAdapter) {
        return refundApplyAdapter.refundClickListener;
    }

    static Map getReasonMap(RefundApplyAdapter refundApplyAdapter) {
        return refundApplyAdapter.reasonMap;
    }

    static RebateInstruction getRebateInstruction(RefundApplyAdapter refundApplyAdapter) {
        return refundApplyAdapter.rebateInstruction;
    }

    static RefundTicketOfferReturnRulePopupWindow getReturnRulePopupWindow(RefundApplyAdapter refundApplyAdapter) {
        return refundApplyAdapter.returnRulePopupWindow;
    }

    static SoftKeyboardStateHelper getSoftKeyboardStateHelper(RefundApplyAdapter refundApplyAdapter) {
        return refundApplyAdapter.softKeyboardStateHelper;
    }

    static void setReasonText(RefundApplyAdapter refundApplyAdapter, String reasonText) {
        refundApplyAdapter.reasonText = reasonText;
    }

    static void setReasonPopupWindow(RefundApplyAdapter refundApplyAdapter, RefundTicketReasonPopupWindow reasonPopupWindow) {
        refundApplyAdapter.reasonPopupWindow = reasonPopupWindow;
    }

    static void setReturnRulePopupWindow(RefundApplyAdapter refundApplyAdapter, RefundTicketOfferReturnRulePopupWindow returnRulePopupWindow) {
        refundApplyAdapter.returnRulePopupWindow = returnRulePopupWindow;
    }

    static void setRating(RefundApplyAdapter refundApplyAdapter, Integer rating) {
        refundApplyAdapter.rating = rating;
    }

    /**
     * Only stores the context; all row data comes later through the setters.
     */
    public RefundApplyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the texts without notifying the list, so rows already on screen keep their old text
     * until they are bound again.
     */
    public void setAmountTexts(String refundTitle, String amount, String amountWarningDesc, String amountDesc) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, refundTitle, amount, amountWarningDesc, amountDesc});
            return;
        }
        this.refundTitle = refundTitle;
        this.amount = amount;
        this.amountWarningDesc = amountWarningDesc;
        this.amountDesc = amountDesc;
    }

    public void setRefundTips(String refundTips) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, refundTips});
            return;
        }
        this.refundTips = refundTips;
    }

    public void setRebateInstruction(RebateInstruction rebateInstruction) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, rebateInstruction});
            return;
        }
        this.rebateInstruction = rebateInstruction;
    }

    /**
     * A null map throws NullPointerException at keySet. The map itself is kept by reference, while
     * the ids are copied into a new list.
     */
    public void setReasonMap(Map<Integer, String> map) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, map});
            return;
        }
        // The list is stored before it is sorted, but it is the same object, so the field ends up
        // sorted; for example, keys {5, 2, 9} give [2, 5, 9].
        ArrayList arrayList = new ArrayList(map.keySet());
        this.reasonIds = arrayList;
        Collections.sort(arrayList);
        this.reasonMap = map;
    }

    /**
     * May be null; the reason callback checks for null before calling it.
     */
    public void setRefundClickListener2(RefundClickListener refundClickListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, refundClickListener});
            return;
        }
        this.refundClickListener = refundClickListener;
    }

    /**
     * Returns the trimmed text, which may be longer than 500 characters because nothing here cuts
     * it; null before the first edit.
     */
    public String getReasonText() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "6") ? (String) iSurgeon.surgeon$dispatch("6", new Object[]{this}) : this.reasonText;
    }

    /**
     * Returns null if the user never touched the scoring bar.
     */
    public Integer getRating() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "7") ? (Integer) iSurgeon.surgeon$dispatch("7", new Object[]{this}) : this.rating;
    }

    @Override
    public int getItemViewType(int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            return ((Integer) iSurgeon.surgeon$dispatch("13", new Object[]{this, Integer.valueOf(i)})).intValue();
        } else if (i == 0) {
            return 0;
        } else {
            if (1 == i) {
                return 1;
            }
            return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            return (RecyclerView.ViewHolder) iSurgeon.surgeon$dispatch("10", new Object[]{this, viewGroup, Integer.valueOf(i)});
        } else if (i == 0) {
            // Inflated with attachToRoot false; RecyclerView attaches the row itself.
            return new AmountViewHolder(LayoutInflater.from(this.context).inflate(R.layout.activity_refund_apply_ticket_amount_item, viewGroup, false));
        } else {
            if (1 == i) {
                return new AmountTipViewHolder(LayoutInflater.from(this.context).inflate(R.layout.activity_refund_apply_ticket_amount_instructions_item, viewGroup, false));
            }
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.activity_refund_apply_ticket_reason_item, viewGroup, false);
            // Walks the RecyclerView and the children it has at this point; the reason row just
            // inflated is not attached yet, so its own views are not covered by this call.
            setHideKeyboardTouchListener(viewGroup);
            // A fresh helper replaces any earlier one each time a reason holder is created, and
            // the edit text's touch listener asks it whether the keyboard is open.
            this.softKeyboardStateHelper = new SoftKeyboardStateHelper(viewGroup);
            // Apart from the hook, both callbacks have empty bodies, so keyboard changes trigger
            // no adapter work here.
            this.softKeyboardStateHelper.addListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onSoftKeyboardOpened(int i) {
                    ISurgeon iSurgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon2, "1")) {
                        iSurgeon2.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i)});
                    }
                }

                @Override
                public void onSoftKeyboardClosed() {
                    ISurgeon iSurgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon2, "2")) {
                        iSurgeon2.surgeon$dispatch("2", new Object[]{this});
                    }
                }
            });
            return new ReasonViewHolder(inflate);
        }
    }

    @Override
    public int getItemCount() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Always three rows, whether or not any data has been set.
        return InstrumentAPI.support(iSurgeon, "12") ? ((Integer) iSurgeon.surgeon$dispatch("12", new Object[]{this})).intValue() : 3;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        String modelType;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            iSurgeon.surgeon$dispatch("11", new Object[]{this, viewHolder, Integer.valueOf(i)});
            return;
        }
        // Chooses the branch from the position's type, so the cast to each holder class matches
        // what onCreateViewHolder built for that type.
        int itemViewType = getItemViewType(i);
        if (itemViewType == 0) {
            AmountViewHolder amountViewHolder = (AmountViewHolder) viewHolder;
            AmountViewHolder.getRefundTitle(amountViewHolder).setText(this.refundTitle);
            AmountViewHolder.getAmount(amountViewHolder).setText(this.amount);
            // A null or empty warning hides its view instead of showing blank text.
            if (TextUtils.isEmpty(this.amountWarningDesc)) {
                AmountViewHolder.getAmountWarningDesc(amountViewHolder).setVisibility(View.GONE);
            } else {
                AmountViewHolder.getAmountWarningDesc(amountViewHolder).setVisibility(View.VISIBLE);
                AmountViewHolder.getAmountWarningDesc(amountViewHolder).setText(this.amountWarningDesc);
            }
            if (TextUtils.isEmpty(this.amountDesc)) {
                AmountViewHolder.getAmountDesc(amountViewHolder).setVisibility(View.GONE);
            } else {
                AmountViewHolder.getAmountDesc(amountViewHolder).setVisibility(View.VISIBLE);
                // The description is shown after passing through ProductUtil.stripLeadingWord, not
                // as stored.
                String formatDesc = ProductUtil.stripLeadingWord(this.amountDesc);
                AmountViewHolder.getAmountDesc(amountViewHolder).setText(formatDesc);
            }
            // When tips are present, the method returns here after showing them; the hide step
            // below runs only when the tips are null or empty.
            if (!TextUtils.isEmpty(this.refundTips)) {
                AmountViewHolder.getRefundTips(amountViewHolder).setVisibility(View.VISIBLE);
                AmountViewHolder.getRefundTips(amountViewHolder).setText(this.refundTips);
                return;
            }
            AmountViewHolder.getRefundTips(amountViewHolder).setVisibility(View.GONE);
        } else if (1 == itemViewType) {
            AmountTipViewHolder amountTipViewHolder = (AmountTipViewHolder) viewHolder;
            RebateInstruction rebateInstruction = this.rebateInstruction;
            // With an instruction, each field changes its view only when present, so a null
            // totalTitle or barTitle leaves whatever text the layout or an earlier bind put there.
            if (rebateInstruction != null) {
                if (rebateInstruction.totalTitle != null) {
                    AmountTipViewHolder.getRefundOfferTitle(amountTipViewHolder).setText(this.rebateInstruction.totalTitle);
                }
                if (this.rebateInstruction.barTitle != null) {
                    AmountTipViewHolder.getReturnRuleTitle(amountTipViewHolder).setVisibility(View.VISIBLE);
                    AmountTipViewHolder.getReturnRuleTitle(amountTipViewHolder).setText(this.rebateInstruction.barTitle);
                }
                if (this.rebateInstruction.validModule != null) {
                    AmountTipViewHolder.getCanReturnTitle(amountTipViewHolder).setVisibility(View.VISIBLE);
                    AmountTipViewHolder.getCanReturnDesc(amountTipViewHolder).setVisibility(View.VISIBLE);
                    AmountTipViewHolder.getCanReturnTitle(amountTipViewHolder).setText(GoodsStatusHelper.getModuleValue(this.rebateInstruction.validModule, "validTitle"));
                    // The description is parsed as HTML, so tags in the module value are rendered
                    // as formatting.
                    AmountTipViewHolder.getCanReturnDesc(amountTipViewHolder).setText(Html.fromHtml(GoodsStatusHelper.getModuleValue(this.rebateInstruction.validModule, "validDiscountDesc")));
                } else {
                    AmountTipViewHolder.getCanReturnTitle(amountTipViewHolder).setVisibility(View.GONE);
                    AmountTipViewHolder.getCanReturnDesc(amountTipViewHolder).setVisibility(View.GONE);
                }
                if (this.rebateInstruction.invalidModule != null) {
                    AmountTipViewHolder.getInvalidationReturnTitle(amountTipViewHolder).setVisibility(View.VISIBLE);
                    AmountTipViewHolder.getInvalidationReturnDesc(amountTipViewHolder).setVisibility(View.VISIBLE);
                    AmountTipViewHolder.getInvalidationReturnTitle(amountTipViewHolder).setText(GoodsStatusHelper.getModuleValue(this.rebateInstruction.invalidModule, "invalidTitle"));
                    AmountTipViewHolder.getInvalidationReturnDesc(amountTipViewHolder).setText(Html.fromHtml(GoodsStatusHelper.getModuleValue(this.rebateInstruction.invalidModule, "invalidDiscountDesc")));
                } else {
                    AmountTipViewHolder.getInvalidationReturnTitle(amountTipViewHolder).setVisibility(View.GONE);
                    AmountTipViewHolder.getInvalidationReturnDesc(amountTipViewHolder).setVisibility(View.GONE);
                }
                // A non-empty defaultDiscountDesc is applied after the valid module, so it
                // replaces validDiscountDesc and forces the description visible even when
                // validModule is null.
                if (!TextUtils.isEmpty(this.rebateInstruction.defaultDiscountDesc)) {
                    AmountTipViewHolder.getCanReturnDesc(amountTipViewHolder).setVisibility(View.VISIBLE);
                    AmountTipViewHolder.getCanReturnDesc(amountTipViewHolder).setText(Html.fromHtml(this.rebateInstruction.defaultDiscountDesc));
                }
                // With a rule module, the icon shows and a tap on the rule layout records a click
                // event and opens the rule popup.
                if (this.rebateInstruction.rebateRuleModule != null) {
                    AmountTipViewHolder.getIcon(amountTipViewHolder).setVisibility(View.VISIBLE);
                    AmountTipViewHolder.getReturnRuleLayout(amountTipViewHolder).setOnClickListener(new View.OnClickListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onClick(View view) {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (InstrumentAPI.support(iSurgeon2, "1")) {
                                iSurgeon2.surgeon$dispatch("1", new Object[]{this, view});
                                return;
                            }
                            EventTracker.trackEvent(UtTracker.instance, "RefundRuleClick", "refundrule.ditem");
                            // The popup is built only on the first tap, from the rule module
                            // present at that moment; later taps show the same popup again.
                            if (RefundApplyAdapter.getReturnRulePopupWindow(RefundApplyAdapter.this) == null) {
                                RefundApplyAdapter.setReturnRulePopupWindow(RefundApplyAdapter.this, new RefundTicketOfferReturnRulePopupWindow((Activity) RefundApplyAdapter.getContext(RefundApplyAdapter.this), RefundApplyAdapter.getRebateInstruction(RefundApplyAdapter.this).rebateRuleModule.ruleTitle, RefundApplyAdapter.getRebateInstruction(RefundApplyAdapter.this).rebateRuleModule.rebateRule));
                            }
                            RefundApplyAdapter.getReturnRulePopupWindow(RefundApplyAdapter.this).show();
                        }
                    });
                } else {
                    AmountTipViewHolder.getIcon(amountTipViewHolder).setVisibility(View.GONE);
                    // This hides the bar title even when barTitle was set above, because this step
                    // runs later in the same bind.
                    AmountTipViewHolder.getReturnRuleTitle(amountTipViewHolder).setVisibility(View.GONE);
                    AmountTipViewHolder.getReturnRuleLayout(amountTipViewHolder).setOnClickListener(null);
                }
            } else {
                // Without an instruction, default strings fill the titles; the rule title and the
                // can-return description keep their visibility, and the rule layout's click
                // listener is left unchanged.
                AmountTipViewHolder.getRefundOfferTitle(amountTipViewHolder).setText(ResourceUtils.getString(R.string.refund_offer_return_description));
                AmountTipViewHolder.getCanReturnTitle(amountTipViewHolder).setVisibility(View.GONE);
                AmountTipViewHolder.getInvalidationReturnTitle(amountTipViewHolder).setVisibility(View.GONE);
                AmountTipViewHolder.getInvalidationReturnDesc(amountTipViewHolder).setVisibility(View.GONE);
                AmountTipViewHolder.getReturnRuleTitle(amountTipViewHolder).setText(ResourceUtils.getString(R.string.refund_return_rule));
                AmountTipViewHolder.getCanReturnDesc(amountTipViewHolder).setText(ResourceUtils.getString(R.string.refund_return_rule_tip));
            }
            RebateInstruction rebateInstruction2 = this.rebateInstruction;
            // "3": both modules, "1": valid only, "2": invalid only, "4": none
            if (rebateInstruction2 != null) {
                if (rebateInstruction2.validModule == null || rebateInstruction2.invalidModule == null) {
                    HashMap<String, String> hashMap = rebateInstruction2.validModule;
                    if (hashMap != null) {
                        modelType = "1";
                    } else {
                        modelType = rebateInstruction2.invalidModule != null ? "2" : "4";
                    }
                } else {
                    modelType = "3";
                }
            } else {
                modelType = "4";
            }
            // Sends an exposure event on every bind of this row, so each rebind sends it again
            // with the current model type.
            UtTracker.instance.exposure().eventName("DiscountCanReturnExpose").spm("discountreturn.canreturn").addArg("model-type", modelType).send();
        } else {
            ReasonViewHolder reasonViewHolder = (ReasonViewHolder) viewHolder;
            // Replaced on each bind so the hide-keyboard listener targets the current input.
            this.reasonEditText = ReasonViewHolder.getEditText(reasonViewHolder);
            // Set again on each bind; setOnTouchListener replaces the earlier listener, unlike
            // addTextChangedListener below.
            ReasonViewHolder.getEditText(reasonViewHolder).setOnTouchListener(new View.OnTouchListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    ISurgeon iSurgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon2, "1")) {
                        return ((Boolean) iSurgeon2.surgeon$dispatch("1", new Object[]{this, view, motionEvent})).booleanValue();
                    }
                    // Let the input scroll its own text when it overflows
                    if (ReasonViewHolder.getEditText(reasonViewHolder).getLineCount() > ReasonViewHolder.getEditText(reasonViewHolder).getMaxLines()) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        // The lock is released when the finger lifts, so the list can scroll again
                        // on the next gesture.
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && RefundApplyAdapter.getSoftKeyboardStateHelper(RefundApplyAdapter.this).isKeyboardOpen()) {
                        KeyboardUtil.setKeyboardVisible(ReasonViewHolder.getEditText(reasonViewHolder), false);
                    }
                    // Returning false lets the EditText still handle the touch itself, such as
                    // placing the cursor and taking focus.
                    return false;
                }
            });
            // addTextChangedListener adds a watcher rather than replacing one, so each bind of the
            // same holder adds another watcher that runs on every edit.
            ReasonViewHolder.getEditText(reasonViewHolder).addTextChangedListener(new TextWatcher() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    ISurgeon iSurgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon2, "1")) {
                        iSurgeon2.surgeon$dispatch("1", new Object[]{this, charSequence, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)});
                    }
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    ISurgeon iSurgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon2, "2")) {
                        iSurgeon2.surgeon$dispatch("2", new Object[]{this, charSequence, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)});
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    ISurgeon iSurgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon2, "3")) {
                        iSurgeon2.surgeon$dispatch("3", new Object[]{this, editable});
                        return;
                    }
                    // Counts the trimmed text, so "  ab " counts as 2, and whitespace alone counts
                    // as 0.
                    String trim = ReasonViewHolder.getEditText(reasonViewHolder).getText().toString().trim();
                    int length = trim.length();
                    // With no text, the counter is hidden and the bottom padding goes back to 9dp,
                    // the same as the top.
                    if (length == 0) {
                        ReasonViewHolder.getEditText(reasonViewHolder).setPadding(DensityUtil4.dpToPx(12.0f), DensityUtil4.dpToPx(9.0f), DensityUtil4.dpToPx(12.0f), DensityUtil4.dpToPx(9.0f));
                        ReasonViewHolder.getTvCount(reasonViewHolder).setVisibility(View.GONE);
                    } else if (length > 500) {
                        // A 25dp bottom padding leaves room for the counter under the text while
                        // it is visible.
                        ReasonViewHolder.getEditText(reasonViewHolder).setPadding(DensityUtil4.dpToPx(12.0f), DensityUtil4.dpToPx(9.0f), DensityUtil4.dpToPx(12.0f), DensityUtil4.dpToPx(25.0f));
                        ReasonViewHolder.getTvCount(reasonViewHolder).setVisibility(View.VISIBLE);
                        SpannableStringBuilder buildHighlightText = UiUtils.buildHighlightText(String.format(ResourceUtils.getString(R.string.refund_advice_count_left), "<b>", Integer.valueOf(length), "</b>"), DensityUtil4.dpToPx(10.0f), ResourceUtils.getColor(R.color.tpp_primary_red));
                        ReasonViewHolder.getTvCount(reasonViewHolder).setText(buildHighlightText);
                    } else {
                        ReasonViewHolder.getEditText(reasonViewHolder).setPadding(DensityUtil4.dpToPx(12.0f), DensityUtil4.dpToPx(9.0f), DensityUtil4.dpToPx(12.0f), DensityUtil4.dpToPx(25.0f));
                        ReasonViewHolder.getTvCount(reasonViewHolder).setVisibility(View.VISIBLE);
                        // From 1 to 500 characters, empty strings fill the tag slots, so the same
                        // format string gives plain text.
                        ReasonViewHolder.getTvCount(reasonViewHolder).setText(String.format(ResourceUtils.getString(R.string.refund_advice_count_left), "", Integer.valueOf(length), ""));
                    }
                    // Stored after every edit whatever the length, so callers of getReasonText see
                    // the trimmed text even above 500 characters.
                    RefundApplyAdapter.setReasonText(RefundApplyAdapter.this, trim);
                }
            });
            ReasonViewHolder.getMovieScoringBar(reasonViewHolder).setRatingChangeListener(new MovieScoringBar.RatingChangeListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onRatingChange(float f) {
                    ISurgeon iSurgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon2, "1")) {
                        iSurgeon2.surgeon$dispatch("1", new Object[]{this, Float.valueOf(f)});
                        return;
                    }
                    // The cast drops the fraction, so 3.5 becomes 3.
                    RefundApplyAdapter.setRating(RefundApplyAdapter.this, (int) f);
                }
            });
            ReasonViewHolder.getRefundReasonItem(reasonViewHolder).setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View view) {
                    ISurgeon iSurgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon2, "1")) {
                        iSurgeon2.surgeon$dispatch("1", new Object[]{this, view});
                        return;
                    }
                    // The keyboard is closed before the click is tracked and the popup is
                    // scheduled, so the popup is not laid out against an open keyboard.
                    KeyboardUtil.setKeyboardVisible(ReasonViewHolder.getEditText(reasonViewHolder), false);
                    UtTracker.instance.click().eventName("ReturnButtonClick").spm("returnbutton.ditem_0").addArg("button_type", "0").send();
                    // Show the reason popup after the keyboard has started to close
                    new Handler().postDelayed(new Runnable() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void run() {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (InstrumentAPI.support(iSurgeon2, "1")) {
                                iSurgeon2.surgeon$dispatch("1", new Object[]{this});
                                return;
                            }
                            // The popup and its text list are built once, in reasonIds order,
                            // using the map and ids stored at the first tap.
                            if (RefundApplyAdapter.getReasonPopupWindow(RefundApplyAdapter.this) == null) {
                                RefundApplyAdapter refundApplyAdapter = RefundApplyAdapter.this;
                                RefundApplyAdapter.setReasonPopupWindow(RefundApplyAdapter.this, new RefundTicketReasonPopupWindow((Activity) RefundApplyAdapter.getContext(RefundApplyAdapter.this), RefundApplyAdapter.getReasonTexts(refundApplyAdapter, RefundApplyAdapter.getReasonIds(refundApplyAdapter), RefundApplyAdapter.getReasonMap(RefundApplyAdapter.this))));
                                RefundApplyAdapter.getReasonPopupWindow(RefundApplyAdapter.this).setRefundClickListener(new RefundTicketReasonPopupWindow.RefundClickListener() {
                                    private static transient ISurgeon $surgeonFlag;

                                    @Override
                                    public void onReasonSelected(String str, int i) {
                                        boolean z;
                                        ISurgeon iSurgeon3 = $surgeonFlag;
                                        if (InstrumentAPI.support(iSurgeon3, "1")) {
                                            iSurgeon3.surgeon$dispatch("1", new Object[]{this, str, Integer.valueOf(i)});
                                            return;
                                        }
                                        // Starts at 0 and keeps that value when no reason is
                                        // chosen, which is what the listener receives in that
                                        // case.
                                        int reasonId = 0;
                                        if (str == null) {
                                            // A null reason restores the grey placeholder prompt
                                            // and reports the selection as cleared.
                                            ReasonViewHolder.getHideTitle(reasonViewHolder).setTextColor(ResourceUtils.getColor(R.color.tpp_gray_3));
                                            ReasonViewHolder.getHideTitle(reasonViewHolder).setText(ResourceUtils.getString(R.string.refund_this_time_reason_tip));
                                            z = false;
                                        } else {
                                            ReasonViewHolder.getHideTitle(reasonViewHolder).setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_main_title));
                                            ReasonViewHolder.getHideTitle(reasonViewHolder).setText(str);
                                            z = true;
                                            // The popup position is turned into an id through the
                                            // sorted ids; for example, reasonIds [2, 5, 9] with i
                                            // = 1 gives reason id 5.
                                            reasonId = ((Integer) RefundApplyAdapter.getReasonIds(RefundApplyAdapter.this).get(i)).intValue();
                                        }
                                        // The listener is optional; with none set, only the title
                                        // changes.
                                        if (RefundApplyAdapter.getRefundClickListener(RefundApplyAdapter.this) != null) {
                                            RefundApplyAdapter.getRefundClickListener(RefundApplyAdapter.this).onReasonSelected(z, reasonId);
                                        }
                                    }
                                });
                            }
                            // Shows the popup on every tap, whether it was just built or reused.
                            RefundApplyAdapter.getReasonPopupWindow(RefundApplyAdapter.this).show();
                        }
                    }, 50L);
                }
            });
        }
    }
}
