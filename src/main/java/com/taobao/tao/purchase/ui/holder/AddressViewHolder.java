/*
 * Shows the selected delivery address of an AddressComponent: createView inflates the address row
 * and keeps its four text views, and bindData fills them from the component's selected
 * AddressOption. The last non-null option is kept in addressOption, so a later bind with no
 * selection still shows the previous address. If no option has ever been seen, the views keep
 * whatever text they already had. createView has to run before bindData, since bindData writes
 * into the views that createView finds.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.android.magic.event.BindEvent;
import com.taobao.android.magic.event.ScanEvent;
import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressOption;

/**
 * 收货地址展示UI.
 */
@ScanEvent
public class AddressViewHolder extends PurchaseViewHolder {

    /**
     * Root of the inflated row. It carries the selectAddress event name and is what createView
     * returns.
     */
    @BindEvent("selectAddress")
    public View addressLayout;
    protected TextView titleView;
    protected TextView mobileView;
    protected TextView addressView;
    protected TextView agencyView;

    /**
     * 最近一次选中的地址, 组件未返回地址时沿用, {@link #bindData()}.
     */
    protected AddressOption addressOption;

    public AddressViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        addressLayout = View.inflate(context, R.layout.purchase_address, null);
        titleView = (TextView) addressLayout.findViewById(R.id.tv_title);
        mobileView = (TextView) addressLayout.findViewById(R.id.tv_mobile);
        addressView = (TextView) addressLayout.findViewById(R.id.tv_address);
        agencyView = (TextView) addressLayout.findViewById(R.id.tv_agency);
        return addressLayout;
    }

    @Override
    public void bindData() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        AddressComponent component = (AddressComponent) this.component;
        AddressOption option = ((AddressOption) component.getSelectedOption());
        if (option != null) {
            // Only a non-null selection replaces the cached option, so a null selection falls back
            // to the last one shown.
            addressOption = option;
        }
        if (addressOption != null) {
            String name = addressOption.getFullName();
            // A null full name becomes empty, so the label reads just the 收货人： prefix instead of
            // containing the word null.
            if (name == null) {
                name = "";
            }
            // Parts are joined with no separator in the order province, city, area, town,
            // district, street, and null parts are skipped. For example, province A, city B, null
            // area and street C give the prefix followed by ABC.
            StringBuilder detailAddress = new StringBuilder("收货地址：");
            String province = addressOption.getProvince();
            String city = addressOption.getCity();
            String area = addressOption.getArea();
            String town = addressOption.getTown();
            String district = addressOption.getDistrict();
            String address = addressOption.getAddress();

            if (province != null) {
                detailAddress.append(province);
            }
            if (city != null) {
                detailAddress.append(city);
            }
            if (area != null) {
                detailAddress.append(area);
            }
            if (town != null) {
                detailAddress.append(town);
            }
            if (district != null) {
                detailAddress.append(district);
            }
            if (address != null) {
                detailAddress.append(address);
            }

            titleView.setText("收货人：" + name);
            mobileView.setText(addressOption.getMobile());
            addressView.setText(detailAddress.toString());

            String agencyName = addressOption.getAgencyName();
            // The agency line is hidden for a null or empty name, and is otherwise shown wrapped
            // in parentheses.
            if (TextUtils.isEmpty(agencyName)) {
                agencyView.setVisibility(View.GONE);
            } else {
                agencyView.setVisibility(View.VISIBLE);
                agencyView.setText("(" + agencyName + ")");
            }
        }
    }
}
