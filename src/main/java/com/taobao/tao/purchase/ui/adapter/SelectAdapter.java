/*
 * Shows a filterable list of SelectOption items, each with a checkbox that is ticked when the
 * option's id is in selectedKeys. Rows are reused through a ViewHolder tag. Tapping a row toggles
 * its checkbox through SelectRowClickListener, and the box then calls the listener given to
 * setCheckedListener, which can read the option from the checkbox tag. Filtering keeps a snapshot
 * of the item list in allItems on its first run and replaces items with the matches on each
 * publish, so every later search starts from that snapshot.
 */
package com.taobao.tao.purchase.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectOption;

import java.util.ArrayList;
import java.util.List;

public class SelectAdapter<T extends SelectOption> extends BaseAdapter implements Filterable {

    private Context context;
    public List<T> items;
    /**
     * Option ids that are currently selected; getView calls contains on it, so any list given to
     * setSelectedKeys must be non-null.
     */
    public List<String> selectedKeys;
    /**
     * Full unfiltered list, null until the first filter run captures it.
     */
    public List<T> allItems;

    private SelectAdapter<T>.DataFilter filter;
    private CompoundButton.OnCheckedChangeListener checkedListener;

    public SelectAdapter(Context context, List<T> items, List<String> selectedKeys) {
        this.context = context;
        this.items = items;
        this.selectedKeys = selectedKeys;
        // A null key list becomes an empty one, so no row starts checked.
        if (this.selectedKeys == null) this.selectedKeys = new ArrayList<>();
    }

    public void setSelectedKeys(List<String> selectedKeys) {
        this.selectedKeys = selectedKeys;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        SelectAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.purchase_dialog_cell, null);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_check);
            holder.checkBox.setButtonDrawable(R.drawable.purchase_checkbox_bg);
            convertView.setTag(holder);
            // One listener per new row is enough, because it finds the holder through the clicked
            // view's tag.
            convertView.setOnClickListener(new SelectRowClickListener(this));
        } else {
            holder = (SelectAdapter.ViewHolder) convertView.getTag();
        }

        SelectOption option = items.get(position);
        holder.title.setText(option.getName());
        // Detached before setChecked so that restoring a reused row doesn't report a change to the
        // shared listener.
        holder.checkBox.setOnCheckedChangeListener(null);
        // Tagging the checkbox with its option tells the shared listener which option changed.
        holder.checkBox.setTag(option);
        holder.checkBox.setChecked(selectedKeys.contains(option.getOptionId()));
        holder.checkBox.setOnCheckedChangeListener(checkedListener);


        return convertView;
    }

    public void setCheckedListener(CompoundButton.OnCheckedChangeListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    @Override
    public Filter getFilter() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (filter == null)
            filter = new DataFilter();
        return filter;
    }

    static class ViewHolder {

        TextView title;
        CheckBox checkBox;

    }

    class DataFilter extends Filter {

        private DataFilter() {}

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            dex2jar0.b(dex2jar0.a() ? 1 : 0);
            FilterResults res = new FilterResults();
            // Once set, allItems is reused by every later filter, so searches run over this first
            // snapshot even after items has been replaced.
            if (allItems == null) {
                allItems = new ArrayList<T>(items);
            }
            // Case-insensitive substring match: the constraint "Red" matches "red shirt" and "Dark
            // RED" but not "Rd".
            if (constraint != null && constraint.length() != 0) {
                String filter = constraint.toString().toLowerCase();
                List<T> data = new ArrayList<T>(allItems);
                ArrayList<T> filterData = new ArrayList<T>();
                for (T option : data) {
                    if (option.getName().toLowerCase().indexOf(filter) != -1) {
                        filterData.add(option);
                    }
                }
                res.values = filterData;
                res.count = filterData.size();
            } else {
                List<T> filterData = new ArrayList<T>(allItems);
                res.values = filterData;
                res.count = filterData.size();
            }
            return res;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            dex2jar0.b(dex2jar0.a() ? 1 : 0);
            // The unchecked cast holds because values is always a list of T built in
            // performFiltering.
            items = (List<T>) results.values;
            // Zero matches invalidate the data set instead of reporting a change.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
