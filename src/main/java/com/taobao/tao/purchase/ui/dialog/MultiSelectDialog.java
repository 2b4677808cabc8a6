/*
 * Shows every option of a MultiSelectComponent as one checkable list, flattened across its groups,
 * and commits the checked ids on OK. The component decides the selection: each check change calls
 * toggleOption with the clicked id and the current list. The returned list replaces selectedValues
 * and is pushed into the adapter, and confirm writes that list back with setSelectedIds.
 */
package com.taobao.tao.purchase.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.ui.adapter.SelectAdapter;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.MultiSelectComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.MultiSelectGroup;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectOption;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectDialog extends BaseDialog<MultiSelectComponent> implements
        CompoundButton.OnCheckedChangeListener {

    private ListView listView;
    private SelectAdapter<SelectOption> adapter;
    private MultiSelectComponent selectComponent;
    private List<String> selectedValues;

    public MultiSelectDialog(Activity activity) {
        super(activity);
        listView = contentView.findViewById(R.id.lv_list);
    }

    @Override
    public View createContentView() {
        return View.inflate(activity, R.layout.purchase_select_dialog, null);
    }

    @Override
    public void bindData(MultiSelectComponent component) {
        this.selectComponent = component;
        titleView.setText(selectComponent.getTitle());
        List<MultiSelectGroup> groups = selectComponent.getGroups();
        List<SelectOption> options = new ArrayList<SelectOption>();
        // Group boundaries are dropped. Options appear in group order in a single list.
        for (MultiSelectGroup group : groups) {
            options.addAll(group.getOptions());
        }
        // The list returned for a null id and a null current list becomes the initial selection
        // and seeds the adapter's checked keys.
        selectedValues = selectComponent.toggleOption((String) null, null);
        adapter = new SelectAdapter<SelectOption>(activity, options,
                selectedValues);
        listView.setAdapter(adapter);
        adapter.setCheckedListener(this);
    }

    @Override
    public void confirm() {
        selectComponent.setSelectedIds(selectedValues);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button's tag is cast to SelectOption, so the adapter must tag each row's button with
        // its option.
        SelectOption option = (SelectOption) buttonView.getTag();
        // isChecked is not read. The new selection is whatever toggleOption returns for this id
        // and the previous list.
        selectedValues = selectComponent.toggleOption(option.getOptionId(), selectedValues);
        adapter.setSelectedKeys(selectedValues);
        adapter.notifyDataSetChanged();
    }

}
