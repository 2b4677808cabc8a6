/*
 * Shows the user's delivery addresses in a pull-down list and returns the tapped one to the
 * calling activity. The arguments carry the currently chosen delivery id, which marks its row with
 * a check and decides whether the result reports a change. Loading goes through the order service,
 * tagged with this fragment's hash code so that onDestroy can cancel it. Results arrive in
 * AddressListener, which wraps each address in an AddressItem. Coming back to the screen after a
 * pause reloads the list.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import unnamed.ServiceLocator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.common.listener.MtopListListener;
import com.taobao.movie.android.commonui.component.PullDownListFragment;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.order.model.AddressMo;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.combolist.list.IUpdateList;
import com.taobao.movie.combolist.recyclerview.RecyclerViewComboList;
import com.taobao.movie.shawshank.service.ShawshankServiceManager;
import com.taobao.movie.statemanager.manager.StateChanger;

import java.util.ArrayList;

public class OrderingAddressFragment extends PullDownListFragment {
    private OrderExtService orderExtService;
    private boolean needRefresh;
    private String deliveryId;

    /**
     * The id is stored under "chooseDeliveryID", the key onCreate reads back, so creating the
     * fragment any other way leaves deliveryId unset.
     */
    public static OrderingAddressFragment getInstance(String deliveryID) {
        OrderingAddressFragment fragment = new OrderingAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putString("chooseDeliveryID", deliveryID);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_ordering_frag_address;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is only non-null when the fragment was built through getInstance; otherwise
        // this call throws.
        deliveryId = getArguments().getString("chooseDeliveryID");
        orderExtService = (OrderExtService) ServiceLocator.getService(OrderExtService.class.getName());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerViewComboList listComponent = (RecyclerViewComboList) getComboList();
        listComponent.getRecyclerView().addItemDecoration(new DividerItemDecoration(getActivity()) {
            @Override
            public boolean needDrawLinePaddingLeft(RecyclerView parent, int position) {
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after creation skips the reload because only onPause sets the flag;
        // clearing it afterwards limits the reload to one per pause.
        if (needRefresh) {
            pulldownRefresh();
        }
        needRefresh = false;
    }

    @Override
    public boolean onRefresh() {
        // The fragment's hash code tags the request and matches the cancel in onDestroy. The
        // fragment itself serves as both the state changer and the list to update.
        orderExtService.getAddressList(hashCode(), new AddressListener(getBaseActivity(), OrderingAddressFragment.this, OrderingAddressFragment.this));
        return true;
    }


    @Override
    public void onPause() {
        super.onPause();
        needRefresh = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        orderExtService.cancel(hashCode());
    }

    public class AddressItem extends ComboItem<AddressMo> {

        public AddressItem(AddressMo data) {
            super(data);
        }

        @Override
        protected void onBindView(ComboViewHolder holder) {
            TextView tvName = (TextView) holder.findViewById(R.id.tv_name);
            TextView tvPhone = (TextView) holder.findViewById(R.id.tv_phone);

            TextView tvAddress = (TextView) holder.findViewById(R.id.tv_address);
            MIconfontTextView tvCheck = (MIconfontTextView) holder.findViewById(R.id.tv_check);

            // INVISIBLE rather than GONE keeps the check mark's space, so rows stay aligned
            // whether or not they are selected.
            if (TextUtils.equals(deliveryId, data.deliverId)) {
                tvCheck.setVisibility(View.VISIBLE);
            } else {
                tvCheck.setVisibility(View.INVISIBLE);
            }
            tvName.setText(data.fullName);
            tvPhone.setText(data.mobile);
            tvAddress.setText(getAddress(data));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setResult(data);
                }
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_frag_address_item;
        }
    }

    final void setResult(AddressMo addressMo) {
        Intent intent = new Intent();
        intent.putExtra("deliveryId", addressMo.deliverId);
        // If the fragment was opened with "A" and the user taps address "B", this is true. Tapping
        // the already-checked row gives false.
        intent.putExtra("addressHasChanged", !TextUtils.equals(deliveryId, addressMo.deliverId));
        getActivity().setResult(Activity.RESULT_OK, intent);
        // Finishing right after setResult hands the extras straight back to whoever started this
        // activity for a result.
        getActivity().finish();
    }

    /**
     * Joins the non-empty parts in the order province, city, area, detail, with a space after each
     * of the first three. For example, "Zhejiang", an empty city, "Xihu" and no detail give
     * "Zhejiang Xihu " with a trailing space. All parts empty give "".
     */
    private String getAddress(AddressMo data) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(data.province)) {
            builder.append(data.province).append(" ");
        }
        if (!TextUtils.isEmpty(data.city)) {
            builder.append(data.city).append(" ");
        }
        if (!TextUtils.isEmpty(data.area)) {
            builder.append(data.area).append(" ");
        }
        if (!TextUtils.isEmpty(data.addressDetail)) {
            builder.append(data.addressDetail);
        }
        return builder.length() == 0 ? "" : builder.toString();
    }

    public class AddressListener extends MtopListListener<ArrayList<AddressMo>>
            implements com.taobao.movie.android.app.presenter.bricks.MtopResultListener<ArrayList<AddressMo>> {

        public AddressListener(Context context, StateChanger stateChanger, IUpdateList updateList) {
            super(context, stateChanger, updateList);
        }

        @Override
        public boolean isDataEmpty(ArrayList<AddressMo> addressMos) {
            // A null list and a zero-length list are both treated as empty.
            return addressMos == null || addressMos.size() == 0;
        }

        @Override
        public void onDataReceived(boolean isRefresh, ArrayList<AddressMo> data) {
            // isRefresh is not consulted here. Every received address is appended in list order as
            // a new AddressItem.
            for (int i=0;i<data.size();i++){
                adapter.addItem(new AddressItem(data.get(i)));
            }
        }

        @Override
        public void refresh() {
            // Refresh requests from the listener go back through the fragment's own refresh.
            OrderingAddressFragment.this.refresh();
        }
    }
}
