/*
 * Renders a shipping-address card. createView inflates the layout and caches its four text views.
 * bindData then casts the component data, keeps the latest non-null address, and fills in the
 * consignee name, the mobile number, one joined address line and an optional agency line.
 * createView must run before bindData, since bindData writes into the cached views without null
 * checks on them.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.magic.event.BindEvent;
import com.taobao.android.magic.event.ScanEvent;
import com.taobao.tao.purchase.core.R;

import pnf.this_.object.does.not.Exist;

@ScanEvent
public class AddressComponent extends ComponentView {

    /**
     * Root of the inflated layout, annotated with the selectAddress event; it is assigned in
     * createView.
     */
    @BindEvent("selectAddress")
    public View rootView;
    protected TextView titleView;
    protected TextView mobileView;
    protected TextView addressView;
    protected TextView agencyView;
    /**
     * Last address bound; it survives a bind whose data has no address info, so the card keeps
     * showing the previous values.
     */
    protected AddressInfo address;

    public AddressComponent(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        Exist.b(Exist.a() ? 1 : 0);
        rootView = View.inflate(context, R.layout.purchase_address, null);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        mobileView = (TextView) rootView.findViewById(R.id.tv_mobile);
        addressView = (TextView) rootView.findViewById(R.id.tv_address);
        agencyView = (TextView) rootView.findViewById(R.id.tv_agency);
        return rootView;
    }

    @Override
    public void bindData() {
        Exist.b(Exist.a() ? 1 : 0);
        AddressComponent2 data = (AddressComponent2) this.data;
        AddressInfo addressPart = (AddressInfo) data.getAddressInfo();
        if (addressPart != null) {
            this.address = addressPart;
        }

        // Nothing is written when no address has ever been bound, leaving the views as inflated.
        if (address != null) {
            String name = address.getName();
            // A null name becomes empty, so the title shows only its fixed prefix instead of the
            // text null.
            if (name == null) {
                name = "";
            }
            StringBuilder addressBuilder = new StringBuilder("收货地址：");
            String province = address.getProvince();
            String city = address.getCity();
            String district = address.getDistrict();
            String town = address.getTown();
            String street = address.getStreet();
            String addressStr = address.getDetail();
            // Parts are joined with no separators and null parts are skipped; for example province
            // A, city null, district B and detail C give the fixed prefix followed by ABC.
            if (province != null) {
                addressBuilder.append(province);
            }
            if (city != null) {
                addressBuilder.append(city);
            }
            if (district != null) {
                addressBuilder.append(district);
            }
            if (town != null) {
                addressBuilder.append(town);
            }
            if (street != null) {
                addressBuilder.append(street);
            }
            if (addressStr != null) {
                addressBuilder.append(addressStr);
            }
            titleView.setText("收货人：" + name);
            mobileView.setText(address.getMobile());
            addressView.setText(addressBuilder.toString());

            String agency = address.getAgency();
            // A null or empty agency hides its view with GONE so it takes no space; otherwise the
            // agency is shown wrapped in parentheses.
            if (TextUtils.isEmpty(agency)) {
                agencyView.setVisibility(View.GONE);
            } else {
                agencyView.setVisibility(View.VISIBLE);
                agencyView.setText("(" + agency + ")");
            }
        }
    }
}
