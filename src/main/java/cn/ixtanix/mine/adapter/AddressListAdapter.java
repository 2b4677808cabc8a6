/*
 * Draws each address from the list set by setData, showing name, phone and address text plus two
 * markers: the default marker, decided by defaultId, and the chosen mark, decided by type and
 * addressId. The page must call setType and setAddressId before the rows bind for the chosen mark
 * to appear, and setDefault to move the default marker. None of the setters notify the adapter, so
 * the caller has to refresh the list after calling them.
 */
package cn.ixtanix.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.commonbusiness.address.bean.AddressBean;
import cn.ixtanix.mine.contract.IRequestAddress;
import cn.ixtanix.mine.fragment.AddressListFragment;

import com.alibaba.pictures.picturesbiz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's delivery addresses, one row each. A tap or long press goes to the listener; the
 * "default" control asks the page to make that address the default (its id is passed as the
 * number). In choose mode the row of the address already chosen shows a mark.
 */
public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.AddressViewHolder> {

    public interface OnAddressItemClickListener {
        void onItemClick(int position, AddressBean addressBean);

        void onItemLongClick(int position, AddressBean addressBean);
    }

    private final Context context;
    private final IRequestAddress requestAddress;
    private List<AddressBean> data = new ArrayList<>();
    private String type;
    private String addressId;
    private String defaultId;
    private OnAddressItemClickListener listener;

    public AddressListAdapter(Context context, IRequestAddress requestAddress) {
        this.context = context;
        this.requestAddress = requestAddress;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setOnAddressItemClickListener(OnAddressItemClickListener listener) {
        this.listener = listener;
    }

    /** Keeps the given list itself; the default is the first address the server marks so. */
    public void setData(List<AddressBean> list) {
        // A null list becomes an empty one, so getItemCount and binding work on no data.
        this.data = list != null ? list : new ArrayList<AddressBean>();
        // defaultId is reset before the scan so a list with no default shows no default marker,
        // not the one of the previous list; break keeps the first match.
        this.defaultId = null;
        for (AddressBean bean : this.data) {
            if (bean.isDefaultAddress()) {
                this.defaultId = bean.getAddressId();
                break;
            }
        }
    }

    public List<AddressBean> getData() {
        return data;
    }

    public void setDefault(long addressId) {
        // The long is turned into its decimal text, e.g. 42 becomes "42", so onBindViewHolder can
        // compare it with getAddressId() as a string.
        this.defaultId = String.valueOf(addressId);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressViewHolder(LayoutInflater.from(context).inflate(R.layout.mine_address_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        final AddressBean bean = data.get(position);
        final int row = position;
        holder.detailView.setText(bean.getConsigneeName() + " " + bean.getConsigneePhone() + "\n" + bean.getDetailAddress());
        // INVISIBLE keeps each marker's space, so rows line up whether marked or not.
        holder.defaultIndicatorView.setVisibility(TextUtils.equals(bean.getAddressId(), defaultId) ? View.VISIBLE : View.INVISIBLE);
        // TYPE_CHOOSE.equals(type) also handles a null type, which means no row is marked chosen.
        boolean chosen = AddressListFragment.TYPE_CHOOSE.equals(type) && TextUtils.equals(bean.getAddressId(), addressId);
        holder.rightIndicatorView.setVisibility(chosen ? View.VISIBLE : View.INVISIBLE);
        holder.setDefaultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id goes as a long: "1024" is passed as 1024; an id that is not a decimal
                // number makes Long.parseLong throw NumberFormatException.
                requestAddress.requestDefaultUserAddressData(Long.parseLong(bean.getAddressId()), bean);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(row, bean);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(row, bean);
                }
                // Returning true consumes the long press even when no listener is set, so no click
                // follows it.
                return true;
            }
        });
    }

    /**
     * Looks up the row's four views once per holder so binding does not search the layout again.
     */
    static class AddressViewHolder extends RecyclerView.ViewHolder {
        final TextView detailView;
        final TextView defaultIndicatorView;
        final TextView rightIndicatorView;
        final View setDefaultView;

        AddressViewHolder(View itemView) {
            super(itemView);
            detailView = itemView.findViewById(R.id.mine_address_item_detail_address_tv);
            defaultIndicatorView = itemView.findViewById(R.id.mine_address_item_default_indicator_tv);
            rightIndicatorView = itemView.findViewById(R.id.mine_address_item_right_indicator_tv);
            setDefaultView = itemView.findViewById(R.id.mine_address_item_set_default_ll);
        }
    }
}
