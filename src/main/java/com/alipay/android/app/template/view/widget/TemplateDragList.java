/*
 * Shows a reorderable list of payment strings that script supplies as a JSON array through
 * setList, and reports the user's new order through getValue. setList fills payments;
 * fillElementView then builds the adapter over that list, wires the drop, remove and scroll
 * listeners, and sizes the view from the item count. The adapter exists only after
 * fillElementView, so setEditMode does nothing before then, and removeChild relies on the adapter
 * having been created. Each Payment keeps its original position in value, which is how getValue
 * detects a reordering.
 */
package com.alipay.android.app.template.view.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.alipay.android.app.json.JSONArray;
import com.alipay.android.app.template.TScriptConfigHelper;
import com.alipay.android.app.template.TemplateWindow;
import com.alipay.android.app.template.util.TemplateLayoutParams;
import com.alipay.android.app.template.util.UiUtil;
import com.alipay.android.app.template.view.LayoutType;
import com.alipay.android.app.template.view.widget.draglist.BlockEditModeUtil;
import com.alipay.android.app.template.view.widget.draglist.DragListAdapter;
import com.alipay.android.app.template.view.widget.draglist.DragSortListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import unnamed.DragListDropListener;
import unnamed.DragListRemoveListener;
import unnamed.DragScrollSpeedProfile;

public class TemplateDragList extends TBaseComponent {

    private DragSortListView dragSortListView = null;
    private DragListAdapter adapter;
    private int              contentHeight;
    /**
     * Read from the window's variable JSON key switch_seq; when it is false, the height computed
     * in fillElementView is replaced by 0.
     */
    private boolean          switchSeq        = false;

    private List<Payment>         payments         = new ArrayList<Payment>();
    
    private DragSortListView.DropListener    dropListener    = new DragListDropListener(this);

    private DragSortListView.RemoveListener   removeListener  = new DragListRemoveListener(this);

    private DragSortListView.DragScrollProfile dragScrollProfile = new DragScrollSpeedProfile(this);

    /**
     * One list entry: payment holds the string from the JSON array and value holds its index in
     * that array.
     */
    public static class Payment {
        public String payment;
        public int    value;
        public View         view;
    }

    /**
     * Null until fillElementView has run.
     */
    public static DragListAdapter getAdapter(TemplateDragList list) {
        return list.adapter;
    }

    public TemplateDragList(TemplateLayoutParams params, TemplateWindow template) {
        super(params, template);
    }

    @Override
    public void putJsConfig(TScriptConfigHelper helper, String scriptName) throws NoSuchMethodException {
        super.putJsConfig(helper, scriptName);

        Method method = this.getClass().getMethod("setList", String.class);

        // Both list and editMode are write-only from script, since no getter is passed.
        helper.putFieldConfig(getJsObjName(), "list", null, method);

        method = this.getClass().getMethod("setEditMode", boolean.class);

        helper.putFieldConfig(getJsObjName(), "editMode", null, method);

    }

    public void setEditMode(boolean editMode) {
        if (adapter != null) {
            adapter.setEditMode(editMode);
            adapter.notifyDataSetChanged();
        }
    }

    public void setList(String paymentInfo) {
    	if(window.getVarJson() != null) {
    		// optBoolean yields false when the key is absent.
    		switchSeq = window.getVarJson().optBoolean("switch_seq");
    	}
        JSONArray jsPayments = new JSONArray(paymentInfo);
        int len = jsPayments.length();
        // Entries are appended, so a second call adds to the earlier entries instead of replacing
        // them.
        for(int i = 0; i < len; i++) {
            String info = jsPayments.getString(i);
            Payment payment = new Payment();
            payment.payment = info;
            payment.value = i;
            payments.add(payment);
        }
    }

    @Override
    void createView(Activity activity) {
        dragSortListView = new DragSortListView(activity);
        viewGroup = dragSortListView;

        params.view = dragSortListView;
    }

    @Override
    public String getValue() {
        String value = "";
        boolean changed = false;
        if (adapter != null) {
            int len = adapter.getCount();
            for (int i = 0; i < len; i++) {
                Payment payment = (Payment) adapter.getItem(i);
                // Any entry that is no longer at its original index marks the list as changed.
                if (i != payment.value) {
                    changed = true;
                }
                value += payment.value + " ";
            }
        }

        // Three items reordered to original indices 2, 0, 1 give "2 0 1 " with a trailing space;
        // an unchanged order, or no adapter, gives an empty string.
        return changed ? value : "";
    }

    @Override
    public void addChild(TElement child) {
        // Only records the child; the list rows come from payments, not from children.
        children.add(child);
    }

    @Override
    public void removeChild(TElement child) {
        adapter.remove(child);
    }

    @Override
    public void fillElementView(Activity activity) {
        super.fillElementView(activity);

        dragSortListView.init();

        adapter = new DragListAdapter(activity);

        adapter.setList(payments);
        BlockEditModeUtil.getInstance().startEditMode(payments != null ? payments.size() : 0);
        dragSortListView.setAdapter(adapter);

        dragSortListView.setDropListener(dropListener);
        dragSortListView.setRemoveListener(removeListener);
        dragSortListView.setDragScrollProfile(dragScrollProfile);

        int paymentCount = 0;
        int itemHeight = 0;
        if (payments != null) {
            paymentCount = payments.size();
            // Each row counts as 43 dp, scaled by UiUtil.DP.
            itemHeight = (int) (43 * UiUtil.DP);
        }

        contentHeight = itemHeight * paymentCount;

        // An empty list leaves the height and layout type untouched.
        if (contentHeight > 0) {
            contentHeight += dragSortListView.getPaddingTop() + dragSortListView.getPaddingBottom();

            int maxHeight;
            if (paymentCount >= 4) {
                // Integer division: 5 items give 5/4*4+1 = 5 and 8 items give 9; fewer than four
                // items give 1.
                maxHeight = paymentCount / 4 * 4 + 1;
            } else {
                maxHeight = 1;
            }

            // With 5 items, DP 2 and no padding, the content is 430 px; adding 5 and dividing by 2
            // gives 217.
            params.heightStr = (int) ((maxHeight + contentHeight) / UiUtil.DP);
            params.layoutType = LayoutType.BLOCK;
        }
        dragSortListView.setDividerHeight(1);
        dragSortListView.setDivider(new ColorDrawable(Color.LTGRAY));
        dragSortListView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        adapter.notifyDataSetChanged();

        // Runs last, so it overrides any height computed above.
        if (!switchSeq) {
            params.heightStr = 0;
        }
    }

}
