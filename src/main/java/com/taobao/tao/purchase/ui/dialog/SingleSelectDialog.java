/*
 * Shows the options of a SelectBaseComponent as a single-choice list and reports the chosen option
 * id on OK. A search box appears once there are at least 15 options. The current choice lives in
 * selectedValue: bindData seeds it from the component's selected id, and each check change
 * overwrites it with the clicked option's id and re-marks the adapter. confirm passes it to the
 * OnSelectListener; the component itself is not updated here.
 */
package com.taobao.tao.purchase.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.SearchView;

import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.ui.adapter.SelectAdapter;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectBaseComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectOption;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectDialog<T extends SelectBaseComponent<E>, E extends SelectOption> extends BaseDialog<T>
        implements CompoundButton.OnCheckedChangeListener, SearchView.OnQueryTextListener {

    public interface OnSelectListener {
        void onSelect(String value);
    }

    /**
     * Holds whatever getSelectedId returned or the last clicked id. It is wrapped in a one-element
     * key list whenever it is given to the adapter.
     */
    private String selectedValue;
    private ListView listView;
    private SelectAdapter<E> adapter;
    private OnSelectListener selectListener;
    private SearchView searchView;
    private View divider;

    public SingleSelectDialog(Activity activity) {
        super(activity);
        listView = contentView.findViewById(R.id.lv_list);
        searchView = contentView.findViewById(R.id.search_view);
        divider = contentView.findViewById(R.id.v_line);
    }

    @Override
    public View createContentView() {
        return View.inflate(activity, R.layout.purchase_select_dialog, null);
    }

    @Override
    public void bindData(T selectBaseComponent) {
        titleView.setText(selectBaseComponent.getTitle());
        selectedValue = selectBaseComponent.getSelectedId();
        List<E> options = selectBaseComponent.getOptions();
        // Single choice is expressed through the shared multi-key adapter by passing a key list
        // with exactly one entry.
        adapter = new SelectAdapter<E>(activity, options, singletonList(selectedValue));
        listView.setAdapter(adapter);
        adapter.setCheckedListener(this);
        // long option lists get a search box
        if (options != null && options.size() >= 15) {
            listView.setTextFilterEnabled(true);
            searchView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            searchView.setOnQueryTextListener(this);
            searchView.setSubmitButtonEnabled(false);
        }
    }

    @Override
    public void confirm() {
        if (selectListener != null) {
            selectListener.onSelect(selectedValue);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag cast assumes the adapter tags each row's button with its option. isChecked is
        // not read, so any change on a row makes that row's option the selection.
        selectedValue = ((E) buttonView.getTag()).getOptionId();
        adapter.setSelectedKeys(singletonList(selectedValue));
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns a new mutable ArrayList holding just id, null included.
     */
    private List<String> singletonList(String id) {
        List<String> result = new ArrayList<String>();
        result.add(id);
        return result;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default behaviour. The submit
        // button is disabled in bindData.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Empty or null text is passed to the adapter's Filter as a null constraint, and any other
        // text is passed as typed. Returning true marks the change as handled.
        Filter filter = ((SelectAdapter) listView.getAdapter()).getFilter();
        if (TextUtils.isEmpty(newText)) {
            filter.filter(null);
        } else {
            filter.filter(newText);
        }
        return true;
    }
}
