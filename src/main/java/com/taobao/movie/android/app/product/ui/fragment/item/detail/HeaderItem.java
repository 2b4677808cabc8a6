/*
 * Renders a product detail header row from a HeaderData of up to eight text values, all placed
 * into one inflated layout. getView inflates product_detail_header_item, ViewHolder looks up its
 * nine views once, and onBindViewHolder copies each HeaderData value into its view and then shows
 * or hides that view. Six of the values are shown whenever they are non-null. The two sales values
 * are shown only when non-empty, and their shared container is hidden only when both are empty.
 * HeaderData is filled once through its constructor and read only through its static accessors.
 */
package com.taobao.movie.android.app.product.ui.fragment.item.detail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;

/**
 * Item bound to one HeaderData, passed to the superclass and read back through the inherited data
 * field in onBindViewHolder.
 */
public class HeaderItem extends RecyclerDataItem<HeaderItem.ViewHolder, HeaderItem.HeaderData> {

    private static transient ISurgeon $surgeonFlag;

    public HeaderItem(HeaderItem.HeaderData headerData) {
        super((HeaderData) headerData);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        ISurgeon surgeon = $surgeonFlag;
        // When the static surgeon flag reports support for id "2", the call and its arguments go
        // to surgeon$dispatch, and the View it returns replaces the inflation below.
        if (InstrumentAPI.support(surgeon, "2")) {
            return (View) surgeon.surgeon$dispatch("2", new Object[]{this, convertView, parent});
        }
        // convertView is never reused, so each call inflates a new view. With a null root, that
        // view is not attached to parent and gets no layout params generated from it.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_header_item, null);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        // Id "1" routes binding to surgeon$dispatch, and returning right after keeps the default
        // binding below from also running.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }

        // Only null hides a field here, so an empty title still leaves header_text1 visible with
        // no text. Each branch sets visibility explicitly, so a holder bound again keeps no state
        // from its previous data.
        if(HeaderData.getTitle(this.data) != null) {
            ViewHolder.getHeaderText1(holder).setText(HeaderData.getTitle(this.data));
            ViewHolder.getHeaderText1(holder).setVisibility(View.VISIBLE);
        } else {
            ViewHolder.getHeaderText1(holder).setVisibility(View.GONE);
        }

        if(HeaderData.getSubtitle(this.data) != null) {
            ViewHolder.getHeaderText2(holder).setText(HeaderData.getSubtitle(this.data));
            ViewHolder.getHeaderText2(holder).setVisibility(View.VISIBLE);
        } else {
            ViewHolder.getHeaderText2(holder).setVisibility(View.GONE);
        }

        if(HeaderData.getDetail(this.data) != null) {
            ViewHolder.getHeaderText3(holder).setText(HeaderData.getDetail(this.data));
            ViewHolder.getHeaderText3(holder).setVisibility(View.VISIBLE);
        } else {
            ViewHolder.getHeaderText3(holder).setVisibility(View.GONE);
        }

        if(HeaderData.getExtraOne(this.data) != null) {
            ViewHolder.getHeaderText4(holder).setText(HeaderData.getExtraOne(this.data));
            ViewHolder.getHeaderText4(holder).setVisibility(View.VISIBLE);
        } else {
            ViewHolder.getHeaderText4(holder).setVisibility(View.GONE);
        }

        if(HeaderData.getExtraTwo(this.data) != null) {
            ViewHolder.getHeaderText5(holder).setText(HeaderData.getExtraTwo(this.data));
            ViewHolder.getHeaderText5(holder).setVisibility(View.VISIBLE);
        } else {
            ViewHolder.getHeaderText5(holder).setVisibility(View.GONE);
        }

        // The status goes to the MIconfontTextView rather than a plain TextView, and the same
        // null-only rule applies.
        if(HeaderData.getStatus(this.data) != null) {
            ViewHolder.getHeaderStatus(holder).setText(HeaderData.getStatus(this.data));
            ViewHolder.getHeaderStatus(holder).setVisibility(View.VISIBLE);
        } else {
            ViewHolder.getHeaderStatus(holder).setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats null and zero length alike, so unlike the fields above, the
        // sales texts are hidden for "" as well as for null.
        if(TextUtils.isEmpty(HeaderData.getSalesGoods(this.data))) {
            ViewHolder.getHeaderText6(holder).setVisibility(View.GONE);
        } else {
            ViewHolder.getHeaderText6(holder).setText(HeaderData.getSalesGoods(this.data));
            ViewHolder.getHeaderText6(holder).setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(HeaderData.getSaleList(this.data))) {
            ViewHolder.getHeaderText7(holder).setVisibility(View.GONE);
        } else {
            ViewHolder.getHeaderText7(holder).setText(HeaderData.getSaleList(this.data));
            ViewHolder.getHeaderText7(holder).setVisibility(View.VISIBLE);
        }

        // The sales container stays visible if either text is non-empty. For example, salesGoods
        // "" with saleList "2 left" hides sale_goods, shows sale_list and keeps the container
        // visible.
        if(TextUtils.isEmpty(HeaderData.getSalesGoods(this.data)) && TextUtils.isEmpty(HeaderData.getSaleList(this.data))) {
            ViewHolder.getBottomContainer(holder).setVisibility(View.GONE);
        } else {
            ViewHolder.getBottomContainer(holder).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Caches the header views so binding repeats no lookups; each findViewById runs once per
     * holder.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {

        private TextView headerText1;

        private TextView headerText2;

        private TextView headerText3;

        private TextView headerText4;

        private TextView headerText5;

        /**
         * findViewById's result is assigned to the MIconfontTextView type, so header_status in the
         * layout must be that widget or the assignment throws ClassCastException.
         */
        private MIconfontTextView headerStatus;

        /**
         * Container of the two sales texts (id sales), hidden as a whole in onBindViewHolder when
         * both texts are empty.
         */
        private View bottomContainer;

        /**
         * Bound from salesGoods (id sale_goods).
         */
        private TextView headerText6;

        /**
         * Bound from saleList (id sale_list).
         */
        private TextView headerText7;

        public ViewHolder(View view) {
            super(view);
            headerText1 = view.findViewById(R.id.header_text1);
            headerText2 = view.findViewById(R.id.header_text2);
            headerText3 = view.findViewById(R.id.header_text3);
            headerText4 = view.findViewById(R.id.header_text4);
            headerText5 = view.findViewById(R.id.header_text5);
            headerStatus = view.findViewById(R.id.header_status);
            bottomContainer = view.findViewById(R.id.sales);
            headerText6 = view.findViewById(R.id.sale_goods);
            headerText7 = view.findViewById(R.id.sale_list);
        }

        /**
         * Static accessors give the enclosing item read access to the private views.
         */
        static View getBottomContainer(ViewHolder holder) {
            return holder.bottomContainer;
        }

        static MIconfontTextView getHeaderStatus(ViewHolder holder) {
            return holder.headerStatus;
        }

        static TextView getHeaderText1(ViewHolder holder) {
            return holder.headerText1;
        }

        static TextView getHeaderText2(ViewHolder holder) {
            return holder.headerText2;
        }

        static TextView getHeaderText3(ViewHolder holder) {
            return holder.headerText3;
        }

        static TextView getHeaderText4(ViewHolder holder) {
            return holder.headerText4;
        }

        static TextView getHeaderText5(ViewHolder holder) {
            return holder.headerText5;
        }

        static TextView getHeaderText6(ViewHolder holder) {
            return holder.headerText6;
        }

        static TextView getHeaderText7(ViewHolder holder) {
            return holder.headerText7;
        }
    }

    /**
     * Plain holder of the header texts. Any value may be null, which hides the matching view when
     * bound.
     */
    public static class HeaderData {

        private CharSequence title;

        private CharSequence subtitle;

        private CharSequence detail;

        private CharSequence extraOne;

        private CharSequence extraTwo;

        private CharSequence status;

        private CharSequence salesGoods;

        private CharSequence saleList;

        /**
         * Argument order differs from field order: salesGoods and saleList come before status.
         * Status is the last argument, typed String, but kept as a CharSequence.
         */
        public HeaderData(CharSequence title, CharSequence subtitle, CharSequence detail, CharSequence extraOne, CharSequence extraTwo, CharSequence salesGoods, CharSequence saleList, String status) {
            this.title = title;
            this.subtitle = subtitle;
            this.detail = detail;
            this.extraOne = extraOne;
            this.extraTwo = extraTwo;
            this.salesGoods = salesGoods;
            this.saleList = saleList;
            this.status = status;
        }

        static CharSequence getTitle(HeaderData headerData) {
            return headerData.title;
        }

        static CharSequence getSubtitle(HeaderData headerData) {
            return headerData.subtitle;
        }

        static CharSequence getDetail(HeaderData headerData) {
            return headerData.detail;
        }

        static CharSequence getExtraOne(HeaderData headerData) {
            return headerData.extraOne;
        }

        static CharSequence getExtraTwo(HeaderData headerData) {
            return headerData.extraTwo;
        }

        static CharSequence getSalesGoods(HeaderData headerData) {
            return headerData.salesGoods;
        }

        static CharSequence getSaleList(HeaderData headerData) {
            return headerData.saleList;
        }

        static CharSequence getStatus(HeaderData headerData) {
            return headerData.status;
        }

    }
}
