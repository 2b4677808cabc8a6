/*
 * Multi-choice dialog over a GroupSelectComponent. bindData flattens the options of all groups
 * into one list, asks the component for the starting selection and shows it through a
 * SelectableAdapter. Each checkbox change asks the component to toggle that option in the working
 * list, then refreshes the adapter. The selection is written back only when onConfirm calls
 * commitSelection.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.taobao.tao.purchase.core.R;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class MultiSelectDialog extends BaseDialog implements
    CompoundButton.OnCheckedChangeListener {

    private ListView listView;
    private SelectableAdapter<SelectOption> adapter;
    /**
     * Component being edited; bindData must run before onConfirm or any check change, since both
     * use it.
     */
    private GroupSelectComponent selectedOptions;
    private List<String> selectedValues;

    public MultiSelectDialog(Activity activity) {
        super(activity);
        listView = (ListView) contentView.findViewById(R.id.lv_list);
    }

    @Override
    public View createContentView() {
        Exist.b(Exist.a() ? 1 : 0);
        View view = View.inflate(activity, R.layout.purchase_select_dialog, null);
        return view;
    }

    @Override
    public void bind(Object bean) {
        Exist.b(Exist.a() ? 1 : 0);
        GroupSelectComponent data = (GroupSelectComponent) bean;
        bindData(data);
    }

    public void bindData(GroupSelectComponent selectedOptions) {
        Exist.b(Exist.a() ? 1 : 0);
        this.selectedOptions = selectedOptions;
        titleView.setText(this.selectedOptions.getTitle());
        List<SelectGroup> selectGroups = this.selectedOptions.getGroups();
        List<SelectOption> options = new ArrayList<SelectOption>();
        // Options keep group order, so the list shows the first group's options, then the second
        // group's, and so on.
        for(SelectGroup group: selectGroups){
            options.addAll(group.getOptions());
        }

        // Toggling no option on no prior list yields the component's starting selection, which
        // becomes the working list.
        selectedValues = this.selectedOptions.toggle(null, null);
        adapter = new SelectableAdapter<SelectOption>(activity, options, selectedValues);
        listView.setAdapter(adapter);
        adapter.setCheckListener(this);
    }

    @Override
    public void onConfirm() {
        Exist.b(Exist.a() ? 1 : 0);
        selectedOptions.commitSelection(selectedValues);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Exist.b(Exist.a() ? 1 : 0);
        // Each checkbox's tag is expected to hold its SelectOption.
        SelectOption option = (SelectOption) buttonView.getTag();
        selectedValues = selectedOptions.toggle(option.getOptionId(), selectedValues);
        adapter.setSelectedKeys(selectedValues);
        adapter.notifyDataSetChanged();
    }
}
