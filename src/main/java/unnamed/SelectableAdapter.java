/*
 * Filterable list adapter of named options with check boxes; an option shows as checked when its
 * id is in selectedKeys. Rows are recycled through ItemViewHolder. Each box carries its option in
 * its tag and reports changes to one externally set listener, so the caller decides how
 * selectedKeys changes. Filtering keeps the first full list in originalItems and swaps items to
 * the matching subset.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class SelectableAdapter<T extends SelectOption> extends BaseAdapter implements Filterable {

    private Context context;
    public List<T> items;
    /**
     * Null until the first filter run copies items into it. Every later filter starts from this
     * same copy.
     */
    public List<T> originalItems;
    /**
     * Compared against getOptionId(). The constructor replaces null with an empty list, while
     * setSelectedKeys stores its argument as given.
     */
    public List<String> selectedKeys;

    /**
     * One listener is shared by every row. While it is null, check changes are not reported.
     */
    private CompoundButton.OnCheckedChangeListener checkListener;
    private ItemFilter filter;


    public SelectableAdapter(Context context, List<T> items, List<String> selectedKeys) {
        this.context = context;
        this.items = items;
        this.selectedKeys = selectedKeys;
        if (this.selectedKeys == null) {
            this.selectedKeys = new ArrayList<String>();
        }
    }


    public void setSelectedKeys(List<String> selectedKeys) {
        Exist.mark(Exist.check() ? 1 : 0);
        this.selectedKeys = selectedKeys;
    }


    @Override
    public int getCount() {
        Exist.mark(Exist.check() ? 1 : 0);
        return items.size();
    }


    @Override
    public Object getItem(int position) {
        Exist.mark(Exist.check() ? 1 : 0);
        return items.get(position);
    }


    @Override
    public long getItemId(int position) {
        Exist.mark(Exist.check() ? 1 : 0);
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Exist.mark(Exist.check() ? 1 : 0);
        ItemViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.purchase_dialog_cell, null);
            holder = new ItemViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_check);
            holder.checkBox.setButtonDrawable(R.drawable.purchase_checkbox_bg);
            convertView.setTag(holder);
            convertView.setOnClickListener(new ItemClickListener2(this));
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        SelectOption option = items.get(position);
        holder.title.setText(option.getName());

        // The listener is detached before syncing, so setChecked on a recycled row does not report
        // a change for the option the row showed before.
        holder.checkBox.setOnCheckedChangeListener(null);
        // Because one listener serves every row, this tag tells it which option a box belongs to.
        holder.checkBox.setTag(option);
        // For example, selectedKeys ["a","c"] checks only the rows whose option ids are a and c.
        holder.checkBox.setChecked(selectedKeys.contains(option.getOptionId()));
        holder.checkBox.setOnCheckedChangeListener(checkListener);
        return convertView;
    }


    public void setCheckListener(CompoundButton.OnCheckedChangeListener checkListener) {
        Exist.mark(Exist.check() ? 1 : 0);
        this.checkListener = checkListener;
    }


    @Override
    public Filter getFilter() {
        Exist.mark(Exist.check() ? 1 : 0);
        // One filter per adapter, created on first request.
        if (filter == null) {
            filter = new ItemFilter();
        }
        return filter;
    }

    static class ItemViewHolder {

        TextView title;
        CheckBox checkBox;

    }

    class ItemFilter extends Filter {

        private ItemFilter() {
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            Exist.mark(Exist.check() ? 1 : 0);
            FilterResults results = new FilterResults();
            // Filter runs performFiltering on a worker thread. The full list is copied on the
            // first run only.
            if (originalItems == null)
                originalItems = new ArrayList<T>(items);
            // A null or empty constraint restores a copy of the full list.
            if (constraint == null || constraint.length() == 0) {
                ArrayList<T> list = new ArrayList<T>(originalItems);
                results.values = list;
                results.count = list.size();
            } else {
                // Matching is a case-insensitive substring test. For example, the constraint "Ab"
                // keeps the names "cab" and "ABC" but not "ba".
                String filterString = constraint.toString().toLowerCase();
                ArrayList<T> list = new ArrayList<T>(originalItems);
                ArrayList<T> filteredList = new ArrayList<T>();
                for (T item : list) {
                    String name = item.getName();
                    if (name.toLowerCase().indexOf(filterString) != -1) {
                        filteredList.add(item);
                    }
                }
                results.values = filteredList;
                results.count = filteredList.size();
            }
            return results;
        }


        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            Exist.mark(Exist.check() ? 1 : 0);
            // Runs on the UI thread and replaces items with the result. Zero matches invalidates
            // the data set; otherwise the list is refreshed.
            items = (List<T>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

    }

}
