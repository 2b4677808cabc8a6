/*
 * Shows the installment options of an InstallmentComponent inside a PopupWindow, one checkable row
 * per option. The option list is read from the component once, in the constructor. Which row is
 * checked is worked out on each bind by comparing the component's selected number with the
 * option's number. Picking a row stores its number and dismisses the popup through
 * InstallmentCheckedChangeListener.
 */
package com.taobao.tao.purchase.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentOption;

import java.util.List;

public class InstallmentPickerAdapter extends BaseAdapter {

    public Context context;
    
    /**
     * Package-private, like popup, so the row listeners can read it directly.
     */
    InstallmentComponent component ;
    

	private List<InstallmentOption> options;
    
    PopupWindow popup;
    @Override
    public Object getItem(int position) {
        return getOption(position);
    }

    public InstallmentPickerAdapter(Context context, InstallmentComponent comp, PopupWindow popup) {
        this.context = context;
        this.component = comp;
        this.popup = popup;
        // Fetched once here and never re-read; getCount and getView both work on this reference.
        this.options = comp.getOptions();
    }
    
    @Override
    public int getCount() {
        return options.size();
    }
    
    public InstallmentOption getOption(int index){
    	return options.get(index);
    }

    @Override
    public long getItemId(int position) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        InstallmentPickerAdapter.ViewHolder holder;
        if (convertView == null) {
        	holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.purchase_installment_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_check);
            holder.checkBox.setButtonDrawable(R.drawable.purchase_checkbox_bg);
            convertView.setTag(holder);
            // The row listener finds the checkbox through the clicked view's tag, so one listener
            // per new row is enough.
            convertView.setOnClickListener(new InstallmentRowClickListener(this));
        } else {
            holder = (InstallmentPickerAdapter.ViewHolder) convertView.getTag();
        }
        
        InstallmentOption option = this.getOption(position);
        holder.title.setText(option.getDisplay());
        
        CheckBox checkBox = holder.checkBox;
        // Detached before setChecked so that syncing a reused row doesn't fire the old option's
        // listener, which would dismiss the popup and change the selection.
        checkBox.setOnCheckedChangeListener(null);
        // Example: with a selected number of 6, only rows whose option number is 6 are checked.
        checkBox.setChecked(component.getSelectedNum() == option.getNum());
        checkBox.setOnCheckedChangeListener(new InstallmentCheckedChangeListener(this, option));
        
        return convertView;
    }

    static class ViewHolder {
       
        TextView title;
        CheckBox checkBox;
      
    }

}
