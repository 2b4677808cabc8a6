/*
 * Single-choice dialog over the items of an OptionComponent; it keeps the chosen option id in
 * selectedCode and reports it to a ConfirmListener on confirm. bindData builds a SelectableAdapter
 * with the preselected id. For a long list it also shows a SearchView whose text changes drive the
 * adapter's filter. Each checkbox change replaces the selection with that option's id.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.SearchView;

import com.taobao.tao.purchase.core.R;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class SearchableSelectDialog<T extends OptionComponent<E>, E extends SelectOption> extends BaseDialog implements
    CompoundButton.OnCheckedChangeListener, SearchView.OnQueryTextListener {

    private ListView listView;
    private SearchView searchView;
    private View divider;
    private SelectableAdapter<E> adapter;
    /**
     * Id of the selected option; it starts as the component's selected id, so confirming without a
     * change reports that value.
     */
    private String selectedCode;
    private ConfirmListener listener;

    public SearchableSelectDialog(Activity activity) {
        super(activity);
        listView = (ListView) contentView.findViewById(R.id.lv_list);
        searchView = (SearchView) contentView.findViewById(R.id.search_view);
        divider = contentView.findViewById(R.id.v_line);
    }

    @Override
    public View createContentView() {
        Exist.b(Exist.a() ? 1 : 0);
        View view = View.inflate(activity, R.layout.purchase_select_dialog, null);
        return view;
    }

    @Override
    public void bindData(Object bean) {
        Exist.b(Exist.a() ? 1 : 0);
        T data = (T) bean;
        bindData(data);
    }

    public void bindData(T optionData) {
        Exist.b(Exist.a() ? 1 : 0);
        titleView.setText(optionData.getTitle());
        selectedCode = optionData.getSelectedId();
        List<E> options = optionData.getItems();

        adapter = new SelectableAdapter<E>(activity, options, toSingleList(selectedCode));
        listView.setAdapter(adapter);
        adapter.setCheckListener(this);

        // long lists get a search box
        if (options != null && options.size() >= 15) {
            listView.setTextFilterEnabled(true);
            searchView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            searchView.setOnQueryTextListener(this);
            searchView.setSubmitButtonEnabled(false);
        }
    }

    @Override
    public void onConfirm() {
        Exist.b(Exist.a() ? 1 : 0);
        if (listener != null) {
            // With no listener set, confirming does nothing.
            listener.onConfirm(selectedCode);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Exist.b(Exist.a() ? 1 : 0);
        // Each checkbox's tag is expected to hold its SelectOption; the new id replaces the old
        // one, so only one option stays selected.
        SelectOption option = (SelectOption) buttonView.getTag();
        selectedCode = option.getOptionId();
        adapter.setSelectedKeys(toSingleList(selectedCode));
        adapter.notifyDataSetChanged();
    }

    /**
     * Wraps one id in a list for the adapter's key API; a null id yields a list holding null.
     */
    private List<String> toSingleList(String value) {
        Exist.b(Exist.a() ? 1 : 0);
        List<String> list = new ArrayList<String>();
        list.add(value);
        return list;
    }

    public void setOnConfirmListener(ConfirmListener listener) {
        Exist.b(Exist.a() ? 1 : 0);
        this.listener = listener;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Exist.b(Exist.a() ? 1 : 0);
        // Returning false leaves submit handling to the SearchView; filtering happens as the text
        // changes instead.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Exist.b(Exist.a() ? 1 : 0);
        Filter filter = ((SelectableAdapter) listView.getAdapter()).getFilter();
        // Empty text passes null to the filter to clear the query; returning true marks the change
        // as handled.
        if (TextUtils.isEmpty(newText)) {
            filter.filter(null);
        } else {
            filter.filter(newText);
        }
        return true;
    }

    /**
     * Receives the selected option id when confirm is pressed and a listener is set.
     */
    public interface ConfirmListener {
        void onConfirm(String key);
    }
}
