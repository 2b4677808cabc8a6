/*
 * Binds one cinema record into a recycler list row: name, a combined region and address line, a
 * price shown in whole units with its currency, and a distance, hiding each part that is empty.
 * The page name and type flag given to the constructor are sent with both the exposure event
 * reported on each bind and the click event sent on tap. A tap also opens the record's jump URL
 * when one is set. Each overridden or helper method first asks the static surgeon hook whether it
 * handles that method's key, and if so returns its result instead of running the local body.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.integration.oscar.model.CinemaHkMoMo;
import com.taobao.movie.android.trade.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

import unnamed.NavigatorProxy;
import unnamed.UtTracker;

public class CinemaHkMoInPageItem extends RecyclerExtDataItem<CinemaHkMoInPageItem.ViewHolder, CinemaHkMoMo> {
    /**
     * When InstrumentAPI.support accepts this hook for a key ("1" layout, "2" bind, "3" price
     * formatting), the call is routed through surgeon$dispatch and the code below it is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Never empty after construction, and used as both the page and the first SPM part in
     * tracking.
     */
    @NonNull
    private final String pageName;
    /**
     * Sent to tracking as "1" when true and "0" when false, under the key "type".
     */
    private final boolean typeFlag;

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView cinemaAddress;
        public TextView cinemaCurrency;
        public TextView cinemaName;
        public TextView cinemaDistance;
        public TextView cinemaPrice;
        public LinearLayout cinemaPriceContainer;

        public ViewHolder(View view) {
            super(view);
            this.cinemaName = view.findViewById(R.id.tv_hkmo_cinema_name);
            this.cinemaAddress = view.findViewById(R.id.tv_hkmo_cinema_address);
            this.cinemaPriceContainer = view.findViewById(R.id.ll_hkmo_cinema_price);
            this.cinemaCurrency = view.findViewById(R.id.tv_hkmo_cinema_currency);
            this.cinemaPrice = view.findViewById(R.id.tv_hkmo_cinema_price);
            this.cinemaDistance = view.findViewById(R.id.tv_hkmo_cinema_distance);
        }
    }

    public CinemaHkMoInPageItem(CinemaHkMoMo cinemaHkMoMo, @NonNull String str, boolean z) {
        super(cinemaHkMoMo, null);
        // TextUtils.isEmpty is true for both null and "", so either falls back to
        // "category_movie"; the NonNull annotation alone does not stop a null at runtime.
        this.pageName = TextUtils.isEmpty(str) ? "category_movie" : str;
        this.typeFlag = z;
    }

    /**
     * The click event is always sent, with jumpable recording whether a URL existed; navigation
     * happens only when the URL is non-empty.
     */
    public static void onItemClick(CinemaHkMoInPageItem cinemaHkMoInPageItem, View view) {
        boolean z = !TextUtils.isEmpty(((CinemaHkMoMo) cinemaHkMoInPageItem.data).jumpUrl);
        UtTracker.INSTANCE.click().page(cinemaHkMoInPageItem.pageName).spm(cinemaHkMoInPageItem.pageName, "cinema", "cinemadetails").arg("type", cinemaHkMoInPageItem.typeFlag ? "1" : "0").jumpable(z).send();
        if (z) {
            NavigatorProxy.INSTANCE.handleUrl(view.getContext(), ((CinemaHkMoMo) cinemaHkMoInPageItem.data).jumpUrl);
        }
    }

    // Divides the raw price by 100 and formats it without trailing zeros.
    private static String formatPrice(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (String) iSurgeon.surgeon$dispatch("3", new Object[]{str});
        } else if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            try {
                // Worked examples: "2550" becomes 25.50 and then "25.5"; "10000" becomes 100.00,
                // which stripTrailingZeros turns into 1E+2, and toPlainString prints it as "100";
                // "1" gives "0.01"; "1.5" gives 0.015, rounded HALF_UP to "0.02".
                return new BigDecimal(str).divide(BigDecimal.valueOf(100L), 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
            } catch (NumberFormatException unused) {
                // A non-numeric price yields "", which onBindViewHolder treats as no price and
                // hides the price container.
                return "";
            }
        }
    }

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Integer) iSurgeon.surgeon$dispatch("1", new Object[]{this})).intValue();
        }
        return R.layout.oscar_cinemas_page_list_item_hkmo;
    }

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem
    public void onBindViewHolder(@NonNull ViewHolder viewHolder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, viewHolder});
        } else if (viewHolder != null && this.data != null) {
            TextView textView = viewHolder.cinemaName;
            Object obj = this.data;
            String str = ((CinemaHkMoMo) obj).cinemaName;
            if (str == null) {
                str = "";
            }
            textView.setText(str);
            TextView textView2 = viewHolder.cinemaAddress;
            StringBuilder sb = new StringBuilder();
            String str2 = ((CinemaHkMoMo) obj).regionName;
            if (str2 == null) {
                str2 = "";
            }
            sb.append(str2);
            String str3 = ((CinemaHkMoMo) this.data).address;
            // Region and address are joined with no separator, so "A" and "B" give "AB", and a
            // null part counts as empty.
            sb.append(str3 != null ? str3 : "");
            String sb2 = sb.toString();
            textView2.setText(sb2);
            // When both region and address are missing, the joined text is "" and the address line
            // is removed from layout.
            textView2.setVisibility(TextUtils.isEmpty(sb2) ? View.GONE : View.VISIBLE);
            String price = formatPrice(((CinemaHkMoMo) this.data).filmPrice);
            // Currency and price text are written only in the visible branch, so a recycled holder
            // keeps its old values hidden inside the gone container.
            if (TextUtils.isEmpty(price)) {
                viewHolder.cinemaPriceContainer.setVisibility(View.GONE);
            } else {
                viewHolder.cinemaPriceContainer.setVisibility(View.VISIBLE);
                TextView textView3 = viewHolder.cinemaCurrency;
                String str4 = ((CinemaHkMoMo) this.data).filmCurrency;
                if (str4 == null) {
                    str4 = "";
                }
                textView3.setText(str4);
                viewHolder.cinemaPrice.setText(price);
            }
            TextView textView4 = viewHolder.cinemaDistance;
            String str5 = ((CinemaHkMoMo) this.data).distanceStr;
            textView4.setText(str5 != null ? str5 : "");
            // Visibility is decided from the raw distanceStr, so a null or empty distance hides
            // the view after its text was set to "".
            viewHolder.cinemaDistance.setVisibility(TextUtils.isEmpty(((CinemaHkMoMo) this.data).distanceStr) ? View.GONE : View.VISIBLE);
            UtTracker.INSTANCE.expose(viewHolder.itemView).pageName(this.pageName).spmParts(this.pageName, "cinema", "cinemadetails").property("type", this.typeFlag ? "1" : "0").report();
            // A new listener is set on each bind, replacing the previous one, so a recycled row
            // always clicks through to the record bound last.
            viewHolder.itemView.setOnClickListener(v -> onItemClick(this, v));
        }
    }
}
