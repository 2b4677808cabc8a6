/*
 * Renders one cinema row on a product detail screen. It inflates the row layout, keeps the row's
 * subviews in a holder, and fills them from a CinemaData record on each bind. The bind step picks
 * the name colour and the info-area click handler by whether the record has a link. When the
 * record has a phone list it shows a phone button wired with those numbers; when it has none, it
 * shows an arrow instead.
 */
package com.taobao.movie.android.app.product.ui.fragment.item.detail;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.PhoneMo;

import java.util.List;

import unnamed.BaseItem;
import unnamed.CinemaItemClickListener;
import unnamed.CinemaPhoneClickListener2;
import unnamed.CinemaScheduleClickListener;
import unnamed.ItemViewHolder;

public class CinemaItem extends BaseItem<CinemaItem.ViewHolder, CinemaItem.CinemaData> {

    private static final String TAG = CinemaItem.class.getSimpleName();

    private Activity activity;

    /**
     * The data record goes to the base class; the activity is kept on this item.
     */
    public CinemaItem(Activity activity, CinemaData item) {
        super(item);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        holder.nameTv.setText(item.cinemaName);
        holder.addressTv.setText(item.address);
        // A non-empty link gives one colour plus CinemaItemClickListener, and a null or empty link
        // gives the other colour plus CinemaScheduleClickListener, so a recycled holder always
        // gets a fresh info-area listener.
        if (!TextUtils.isEmpty(item.link)) {
            holder.nameTv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.common_text_color11));
            holder.cinemaInfo.setOnClickListener(new CinemaItemClickListener(this));
        } else {
            holder.nameTv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.common_text_color10));
            holder.cinemaInfo.setOnClickListener(new CinemaScheduleClickListener(this));
        }

        // Only a null list hides the phone area; an empty list still shows the container and hands
        // the listener a zero-length array.
        if (item.phones == null) {
            holder.arrow.setVisibility(View.VISIBLE);
            holder.phoneContainer.setVisibility(View.GONE);
        } else {
            holder.arrow.setVisibility(View.GONE);
            holder.phoneContainer.setVisibility(View.VISIBLE);
            // Copies each PhoneMo's phoneString in list order, so two entries give a two-element
            // array.
            String[] phones = new String[item.phones.size()];
            for (int i = 0; i < item.phones.size(); i++) {
                phones[i] = item.phones.get(i).phoneString;
            }
            holder.phoneBtn.setOnClickListener(new CinemaPhoneClickListener2(this, phones));
        }

    }



    @Override
    public View onCreateView(View convertView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_cinema_item, null);
    }

    /**
     * The fields are set only in the constructor and read by the outer class, which Java lets
     * reach a nested class's private members.
     */
    public static class CinemaData {
        private String cinemaId;
        private String cinemaName;
        private String address;
        private String link;
        private List<PhoneMo> phones;

        public CinemaData(String cinemaId, String cinemaName, String address, List<PhoneMo> phones, String link) {
            this.cinemaId = cinemaId;
            this.cinemaName = cinemaName;
            this.address = address;
            this.phones = phones;
            this.link = link;
        }
    }

    public static class ViewHolder extends ItemViewHolder {
        private TextView nameTv;
        private TextView addressTv;
        private MIconfontTextView phoneBtn;
        private View cinemaInfo;
        private View phoneContainer;
        private View arrow;

        /**
         * Looks up each subview once per holder so binding does no lookups; the casts require
         * those layout ids to hold TextView and MIconfontTextView widgets.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            cinemaInfo = itemView.findViewById(R.id.cinema_info);
            nameTv = (TextView) itemView.findViewById(R.id.cinema_name);
            addressTv = (TextView) itemView.findViewById(R.id.cinema_address);
            arrow = itemView.findViewById(R.id.arrow);
            phoneContainer = itemView.findViewById(R.id.cinema_phone_container);
            phoneBtn = (MIconfontTextView) itemView.findViewById(R.id.cinema_phone);
        }
    }

}
