/*
 * List adapter over the options of an InstallmentComponent, shown inside a PopupWindow. The option
 * list is read once in the constructor. getView recycles rows through OptionViewHolder and wires a
 * row click listener and a per-option check listener. The component itself records which option is
 * chosen, so the adapter keeps no selection state.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentOption;

import java.util.List;

import pnf.this_.object.does.not.Exist;

/**
 * A row is checked when its option value equals component.getSelectedNum(). Any check change
 * picks that option and closes the popup.
 */
public class InstallmentAdapter extends BaseAdapter {

    public Context context;

    /**
     * Holds the chosen option; getView reads it and InstallmentCheckListener writes it.
     */
    InstallmentComponent component;

    /**
     * Popup hosting this list, which InstallmentCheckListener dismisses on a check change.
     */
    PopupWindow popup;

    private List<InstallmentOption> options;


    @Override
    public Object getItem(int position) {
        Exist.mark(Exist.check() ? 1 : 0);
        return getOption(position);
    }


    public InstallmentAdapter(Context context, InstallmentComponent component, PopupWindow popup) {
        this.context = context;
        this.component = component;
        this.popup = popup;
        // The list reference is taken once here, and getCount and getOption use it rather than
        // calling getOptions again.
        options = component.getOptions();
    }


    @Override
    public int getCount() {
        Exist.mark(Exist.check() ? 1 : 0);
        return options.size();
    }


    public InstallmentOption getOption(int position) {
        Exist.mark(Exist.check() ? 1 : 0);
        return options.get(position);
    }


    @Override
    public long getItemId(int position) {
        Exist.mark(Exist.check() ? 1 : 0);
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Exist.mark(Exist.check() ? 1 : 0);
        OptionViewHolder holder;
        if (convertView == null) {
            holder = new OptionViewHolder();
            convertView = View.inflate(context, R.layout.purchase_installment_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_check);
            holder.checkBox.setButtonDrawable(R.drawable.purchase_checkbox_bg);
            convertView.setTag(holder);
            // One click listener per row. It finds the holder through the clicked view's tag, so
            // it serves whichever option the recycled row now shows.
            convertView.setOnClickListener(new InstallmentClickListener(this));
        } else {
            holder = (OptionViewHolder) convertView.getTag();
        }
        InstallmentOption option = getOption(position);
        holder.title.setText(option.getDisplay());
        CheckBox checkBox = holder.checkBox;
        // The listener is cleared before setChecked so that syncing a recycled row neither
        // dismisses the popup nor changes the selection. A listener bound to this option then
        // replaces it.
        checkBox.setOnCheckedChangeListener(null);
        // For example, if the selected number is 6, only the row whose option num is 6 is checked;
        // if no option matches, no box is checked.
        checkBox.setChecked(component.getSelectedNum() == option.getNum());
        checkBox.setOnCheckedChangeListener(new InstallmentCheckListener(this, option));
        return convertView;
    }

    static class OptionViewHolder {

        TextView title;
        CheckBox checkBox;

    }

}
