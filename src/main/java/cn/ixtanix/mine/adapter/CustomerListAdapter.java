/*
 * Binds a list of CustomerBean records to a RecyclerView, with one inflated customer_item row per
 * record showing masked name, identity type and masked identity number. updateData swaps in the
 * list, hides the target IRecyclerView when it is empty and refreshes; getItemCount and
 * onBindViewHolder then read that same list. Each bound row gets fresh delete and edit listeners
 * that carry its bean. Every method first asks InstrumentAPI.support whether a handler exists for
 * its key and, if so, forwards its arguments to $surgeonFlag.surgeon$dispatch instead of running
 * its own body.
 */
package cn.ixtanix.mine.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.mine.bean.CustomerBean;
import cn.ixtanix.mine.contract.IShowDelDialog;
import cn.ixtanix.uikit.irecycler.IRecyclerView;

import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppEnvironment;
import unnamed.CollectionUtils5;

public class CustomerListAdapter extends RecyclerView.Adapter {
    private static transient ISurgeon $surgeonFlag;
    private Activity activity;
    private List<CustomerBean> customers = new ArrayList<>();
    /**
     * Package-private so DeleteClickListener can reach it through its adapter reference when a
     * delete button is clicked.
     */
    IShowDelDialog delDialog;

    public CustomerListAdapter(Activity activity, IShowDelDialog delDialog) {
        this.activity = activity;
        this.delDialog = delDialog;
        this.customers = new ArrayList<>();
    }

    public void updateData(List<CustomerBean> customers, IRecyclerView view) {
        if (!InstrumentAPI.support($surgeonFlag, "1")) {
            // Stores the caller's list reference itself, so later changes to that list show up
            // here on the next refresh.
            this.customers = customers;
            int i = 0;
            // The visibility values are View.VISIBLE (0) and View.GONE (8): an empty list of size
            // 0 gives 8 and hides the list view, and any positive size leaves it at 0.
            if (CollectionUtils5.size(customers) <= 0) {
                i = 8;
            }
            view.setVisibility(i);
            // A full refresh, with no per-item change events, because the whole list reference may
            // have been replaced.
            notifyDataSetChanged();
            return;
        }
        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, customers, view});
    }

    public List<CustomerBean> getData() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (List) $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
        }
        // Returns the live list, not a copy, so changes made through it are not followed by
        // notifyDataSetChanged.
        return this.customers;
    }

    @Override
    public int getItemCount() {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("8", new Object[]{this})).intValue();
        }
        return this.customers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only CustomerViewHolder instances.
        CustomerViewHolder customerViewHolder = (CustomerViewHolder) holder;
        if (!InstrumentAPI.support($surgeonFlag, "6")) {
            // position comes from RecyclerView and must be below customers.size(), which is what
            // getItemCount reports.
            CustomerBean bean = this.customers.get(position);
            // Key "7" covers only the field binding; the bottom-line step below still runs when
            // this part is dispatched.
            if (!InstrumentAPI.support($surgeonFlag, "7")) {
                // Text is set only for non-empty values; an empty value clears the text the holder
                // already had.
                if (!TextUtils.isEmpty(bean.getMaskedName())) {
                    customerViewHolder.nameView.setText(bean.getMaskedName());
                } else {
                    customerViewHolder.nameView.setText("");
                }
                if (!TextUtils.isEmpty(bean.getIdentityTypeName())) {
                    customerViewHolder.idTypeView.setText(bean.getIdentityTypeName());
                } else {
                    customerViewHolder.idTypeView.setText("");
                }
                if (!TextUtils.isEmpty(bean.getMaskedIdentityNo())) {
                    customerViewHolder.idCardView.setText(bean.getMaskedIdentityNo());
                } else {
                    customerViewHolder.idCardView.setText("");
                }
                // A new listener on each bind ties the click to this bean, because the holder is
                // reused for other positions.
                customerViewHolder.deleteView.setOnClickListener(new DeleteClickListener(this, bean));
                // The edit button shows only when isInvalidate is true; when it is hidden no
                // listener is set, so one from an earlier bind may remain, but a GONE view takes
                // no clicks.
                if (bean.isInvalidate()) {
                    customerViewHolder.editView.setVisibility(View.VISIBLE);
                    customerViewHolder.editView.setOnClickListener(new EditClickListener(this, bean));
                } else {
                    customerViewHolder.editView.setVisibility(View.GONE);
                }
                // The reason text and its divider appear together, and only when the tips are
                // non-empty.
                if (!TextUtils.isEmpty(bean.getTips())) {
                    customerViewHolder.reasonView.setVisibility(View.VISIBLE);
                    customerViewHolder.reasonDivView.setVisibility(View.VISIBLE);
                    customerViewHolder.reasonView.setText(bean.getTips());
                } else {
                    customerViewHolder.reasonDivView.setVisibility(View.GONE);
                    customerViewHolder.reasonView.setVisibility(View.GONE);
                }
                // The reason text and icon share one of two fixed colors, chosen by the app
                // config's getIsPioneerOpen flag on every bind.
                if (AppEnvironment.instance.getAppConfigProvider().getIsPioneerOpen()) {
                    customerViewHolder.reasonView.setTextColor(Color.parseColor("#FF5000"));
                    customerViewHolder.reasonIconView.setTextColor(Color.parseColor("#FF5000"));
                } else {
                    customerViewHolder.reasonView.setTextColor(Color.parseColor("#FF4886"));
                    customerViewHolder.reasonIconView.setTextColor(Color.parseColor("#FF4886"));
                }
            } else {
                $surgeonFlag.surgeon$dispatch("7", new Object[]{this, customerViewHolder, bean});
            }
            // The last row hides its bottom line, and INVISIBLE keeps its space. With 3 items,
            // position 2 hides the line while positions 0 and 1 show it.
            if (position == getItemCount() - 1) {
                customerViewHolder.bottomLineView.setVisibility(View.INVISIBLE);
            } else {
                customerViewHolder.bottomLineView.setVisibility(View.VISIBLE);
            }
        } else {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, customerViewHolder, Integer.valueOf(position)});
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (CustomerViewHolder) $surgeonFlag.surgeon$dispatch("5", new Object[]{this, parent, Integer.valueOf(viewType)});
        }
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        return new CustomerViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.customer_item, parent, false));
    }

    class CustomerViewHolder extends RecyclerView.ViewHolder {
        View bottomLineView;
        View deleteView;
        View editView;
        TextView idCardView;
        TextView idTypeView;
        TextView nameView;
        View reasonDivView;
        TextView reasonIconView;
        TextView reasonView;

        /**
         * Looks up each child view once per holder, so binding needs no further findViewById
         * calls.
         */
        public CustomerViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.user_name);
            this.idTypeView = itemView.findViewById(R.id.idTypeName);
            this.idCardView = itemView.findViewById(R.id.idCard);
            this.deleteView = itemView.findViewById(R.id.custom_delete);
            this.editView = itemView.findViewById(R.id.custom_edit);
            this.bottomLineView = itemView.findViewById(R.id.customer_item_bottom_line);
            this.reasonDivView = itemView.findViewById(R.id.id_tv_reasondiv);
            this.reasonView = itemView.findViewById(R.id.id_tv_reasonstr);
            this.reasonIconView = itemView.findViewById(R.id.id_tv_reasonicon);
        }
    }
}
