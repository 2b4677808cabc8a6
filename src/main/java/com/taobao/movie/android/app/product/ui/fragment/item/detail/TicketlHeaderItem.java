/*
 * Builds the header block of a ticket detail list item from a TicketDetailMo. The header shows the
 * title, show time with an optional end time and version, venue, seats, buyer phone and a status
 * icon. The constructor precomputes all header text into a HeaderInfo once, so bind only copies it
 * into the views and toggles visibility. Bind reads the poster, special schedule and snack data
 * straight from data and makes those rows clickable. A click either routes to a film page by show
 * id or opens one shared popup filled with lazily created content.
 */
package com.taobao.movie.android.app.product.ui.fragment.item.detail;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pnf.dex2jar;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

import java.util.HashMap;
import java.util.Map;

import unnamed.ItemViewHolder;
import unnamed.BaseItem;
import unnamed.ProductUtils;
import unnamed.MoviePopupWindow;
import unnamed.SaleGoodsPopup;
import unnamed.SpecialSchedulePopup;
import unnamed.UrlRouter;
import unnamed.DateUtils;

/**
 * The item is also the click listener for its own poster, special-schedule and sale-goods views;
 * onClick tells them apart by view id.
 */
public class TicketlHeaderItem extends BaseItem<TicketlHeaderItem.ViewHolder, TicketDetailMo> implements View.OnClickListener {
    private final Fragment fragment;
    /**
     * Computed once in the constructor, so the header texts reflect data as it was then, while
     * bind reads poster, schedule and snack fields from data on every call.
     */
    private final HeaderInfo headerInfo;
    /**
     * Statuses missing from this map give a null status text, which hides the status view in bind.
     */
    private Map<ProductFullStatus, String> statusTexts;
    /**
     * Created on the first non-poster click and reused for both popup kinds.
     */
    private MoviePopupWindow popupDialog;
    /**
     * Built from data on first use and kept, so later clicks show the same content.
     */
    private SpecialSchedulePopup specialScheduleContent;
    private SaleGoodsPopup saleGoodsContent;

    public TicketlHeaderItem(Fragment fragment, TicketDetailMo data) {
        super(data);
        this.fragment = fragment;
        statusTexts = new HashMap<>();
        statusTexts.put(ProductFullStatus.USED, fragment.getString(R.string.iconf_shown));
        statusTexts.put(ProductFullStatus.REFUNDED, fragment.getString(R.string.iconf_refunded));
        statusTexts.put(ProductFullStatus.FAILED, fragment.getString(R.string.iconf_refunded));
        // Must come after statusTexts is filled, because buildHeaderInfo looks the status text up
        // in it.
        headerInfo = buildHeaderInfo(fragment.getActivity(), data);
    }

    @Override
    public View createView(View convertView, ViewGroup parent) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // attachToRoot is false, so the parent supplies layout params but the caller attaches the
        // view.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_ticket_header_item, parent, false);
    }

    @Override
    public void bind(ViewHolder holder) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // Each header line is shown only when its text is non-null; time, venue and seats come out
        // of buildHeaderInfo as non-null values, so only the title, phone and status lines can be
        // hidden.
        if (headerInfo.title != null) {
            holder.headerText1.setText(headerInfo.title);
            holder.headerText1.setVisibility(View.VISIBLE);
        } else {
            holder.headerText1.setVisibility(View.GONE);
        }
        if (headerInfo.time != null) {
            holder.headerText2.setText(headerInfo.time);
            holder.headerText2.setVisibility(View.VISIBLE);
        } else {
            holder.headerText2.setVisibility(View.GONE);
        }
        if (headerInfo.venue != null) {
            holder.headerText3.setText(headerInfo.venue);
            holder.headerText3.setVisibility(View.VISIBLE);
        } else {
            holder.headerText3.setVisibility(View.GONE);
        }
        if (headerInfo.seats != null) {
            holder.headerText4.setText(headerInfo.seats);
            holder.headerText4.setVisibility(View.VISIBLE);
        } else {
            holder.headerText4.setVisibility(View.GONE);
        }
        if (headerInfo.phone != null) {
            holder.headerText5.setText(headerInfo.phone);
            holder.headerText5.setVisibility(View.VISIBLE);
        } else {
            holder.headerText5.setVisibility(View.GONE);
        }
        if (headerInfo.status != null) {
            holder.headerStatus.setText(headerInfo.status);
            holder.headerStatus.setVisibility(View.VISIBLE);
        } else {
            holder.headerStatus.setVisibility(View.GONE);
        }

        // There is no else branch, so an empty poster leaves the poster view's image and click
        // listener as they were.
        if (!TextUtils.isEmpty(data.poster)) {
            holder.filmPoster.setUrl(data.poster);
            holder.filmPoster.setOnClickListener(this);
        }

        if (data.specialSchedule != null) {
            holder.specialSchedule.setOnClickListener(this);
            holder.specialScheduleFlag.setText(data.specialSchedule.tag);
            holder.specialScheduleDesc.setText(data.specialSchedule.title);
            holder.specialSchedule.setVisibility(View.VISIBLE);
            holder.specialScheduleLine.setVisibility(View.VISIBLE);
        } else {
            holder.specialSchedule.setVisibility(View.GONE);
            holder.specialScheduleLine.setVisibility(View.GONE);
        }

        // Sums snack counts and activity seat counts; a null list adds zero. Example: snack counts
        // 1 and 2 plus one activity with 3 seats give 6.
        int length = 0;
        if (data.onlineSaleBuys != null) {
            for (int i = 0; i < data.onlineSaleBuys.size(); i++) {
                length += data.onlineSaleBuys.get(i).count;
            }
        }
        if (data.activities != null) {
            for (int i = 0; i < data.activities.size(); i++) {
                length += data.activities.get(i).activitySeatCount;
            }
        }
        // The row and its divider are shown only for a positive total, with the total placed in
        // the description text.
        if (length > 0) {
            holder.saleGoodsDesc.setText("有" + length + "份观影小食");
            holder.saleGoods.setOnClickListener(this);
            holder.saleGoods.setVisibility(View.VISIBLE);
            holder.saleGoodsLine.setVisibility(View.VISIBLE);
        } else {
            holder.saleGoods.setVisibility(View.GONE);
            holder.saleGoodsLine.setVisibility(View.GONE);
        }
    }

    private HeaderInfo buildHeaderInfo(Context context, TicketDetailMo data) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // Each seat is followed by a space, so ["A1", "A2"] becomes "A1 A2 "; a null list gives an
        // empty string.
        StringBuilder seats = new StringBuilder();
        if (data.seatInfo != null) {
            for (String seat : data.seatInfo) {
                seats.append(seat + " ");
            }
        }


        // showTime and showEndTime are in seconds; multiplying by 1000L turns them into
        // milliseconds and keeps the product in long arithmetic.
        String time = DateUtils.formatDateTime(data.showTime * 1000L);
        // The end time is added only when positive, and is formatted as a time without a date.
        if (data.showEndTime > 0) {
            time = time + " ~ " + DateUtils.formatTimeMillis(data.showEndTime * 1000L);
        }
        // Length taken before the version is appended, so the red span covers only the date and
        // time part; a version "2D IMAX" is added as " (2DIMAX)" without colour.
        int timeLen = time.length();

        if (!TextUtils.isEmpty(data.version)) {
            time = time + " (" + data.version.replace(" ", "") + ")";
        }
        SpannableString timeSS = new SpannableString(time);

        ProductFullStatus status = ProductFullStatus.valueOf(data.fullTicketStatus);
        // The time is red only when ProductUtils does not treat the status as unusable.
        if (!ProductUtils.isUnusableProductStatus(status)) {
            timeSS.setSpan(new ForegroundColorSpan(Color.RED), 0, timeLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        SpannableString phone = null;
        // No phone line unless a buyer phone exists; a non-empty noSmsTip switches to the other
        // format string, which gets no extra styling.
        if (!TextUtils.isEmpty(data.buyerPhone)) {
            if (TextUtils.isEmpty(this.data.noSmsTip)) {
                String phoneStr = context.getString(R.string.product_detail_phone, data.buyerPhone);
                phone = new SpannableString(phoneStr);

                // AbsoluteSizeSpan(int) takes pixels, so 11sp is converted using the current
                // display metrics.
                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, context.getResources().getDisplayMetrics());
                // Both spans cover the last 13 characters of the formatted string; for a
                // 30-character string that is index 17 up to 30.
                phone.setSpan(new AbsoluteSizeSpan(size), phoneStr.length() - 13, phoneStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                phone.setSpan(new ForegroundColorSpan(Color.parseColor("#88849C")), phoneStr.length() - 13, phoneStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                String phoneStr = context.getString(R.string.product_detail_phone_nomsg, data.buyerPhone);
                phone = new SpannableString(phoneStr);
            }
        }

        // The venue is cinema name and hall name joined by a space; the status text is null for
        // any status not in statusTexts.
        return new HeaderInfo(data.title, timeSS, data.cinemaName + " " + data.hallName, seats.toString(),
                phone, statusTexts.get(status));
    }

    @Override
    public void onClick(View v) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // The show id goes to the router under the key "showid".
        if (v.getId() == R.id.film_poster) {
            Bundle bundle = new Bundle();
            bundle.putString("showid", data.showId);
            UrlRouter.gotoAction(fragment, "nowplayingdetail", bundle);
        } else {
            // One popup window is created lazily and reused for the special-schedule and
            // sale-goods rows.
            if (popupDialog == null) {
                popupDialog = new MoviePopupWindow(fragment.getActivity());
            }
            if (v.getId() == R.id.special_schedule) {
                if (specialScheduleContent == null) {
                    specialScheduleContent = new SpecialSchedulePopup(data.specialSchedule.description);
                }
                // The popup title is the schedule title and the second text is the close label.
                popupDialog.setTitles(data.specialSchedule.title, "关闭");
                popupDialog.showState2(specialScheduleContent);
            } else if (v.getId() == R.id.sale_goods) {
                if (saleGoodsContent == null) {
                    // Holds both lists as they were at the first click.
                    saleGoodsContent = new SaleGoodsPopup(data.onlineSaleBuys, data.activities);
                }
                popupDialog.setTitles("含观影小食", "关闭");
                popupDialog.showState2(saleGoodsContent);
            }
            // Reached for every non-poster click, after the content for the clicked row has been
            // set.
            popupDialog.show();
        }
    }

    /**
     * Holds the precomputed header texts; a null field hides the matching view in bind.
     */
    public static class HeaderInfo {
        private CharSequence title;
        private CharSequence time;
        private CharSequence venue;
        private CharSequence seats;
        private CharSequence phone;
        private CharSequence status;

        public HeaderInfo(CharSequence title, CharSequence time, CharSequence venue, CharSequence seats,
                          CharSequence phone, CharSequence status) {
            this.title = title;
            this.time = time;
            this.venue = venue;
            this.seats = seats;
            this.phone = phone;
            this.status = status;
        }

    }

    /**
     * Looks up all child views once per inflated view so bind does no id lookups.
     */
    public static class ViewHolder extends ItemViewHolder {
        private TextView headerText1;
        private TextView headerText2;
        private TextView headerText3;
        private TextView headerText4;
        private TextView headerText5;
        private MIconfontTextView headerStatus;
        private SimpleDraweeView filmPoster;
        private View specialScheduleLine;
        private View specialSchedule;
        private RoundedTextView specialScheduleFlag;
        private TextView specialScheduleDesc;
        private View saleGoodsLine;
        private View saleGoods;
        private RoundedTextView saleGoodsFlag;
        private TextView saleGoodsDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            headerText1 = (TextView) itemView.findViewById(R.id.header_text1);
            headerText2 = (TextView) itemView.findViewById(R.id.header_text2);
            headerText3 = (TextView) itemView.findViewById(R.id.header_text3);
            headerText4 = (TextView) itemView.findViewById(R.id.header_text4);
            headerText5 = (TextView) itemView.findViewById(R.id.header_text5);
            headerStatus = (MIconfontTextView) itemView.findViewById(R.id.header_status);
            filmPoster = (SimpleDraweeView) itemView.findViewById(R.id.film_poster);
            // The poster's image load size is set here, once per holder, from a style resource.
            filmPoster.setLoadImageSize(R.style.FilmImageSize);
            specialScheduleLine = itemView.findViewById(R.id.special_schedule_block_line);
            specialSchedule = itemView.findViewById(R.id.special_schedule);
            specialScheduleFlag = (RoundedTextView)itemView.findViewById(R.id.special_schedule_flag);
            specialScheduleDesc = (TextView)itemView.findViewById(R.id.special_schedule_desc);
            saleGoodsLine = itemView.findViewById(R.id.sale_goods_block_line);
            saleGoods = itemView.findViewById(R.id.sale_goods);
            saleGoodsFlag = (RoundedTextView)itemView.findViewById(R.id.sale_goods_flag);
            saleGoodsDesc = (TextView)itemView.findViewById(R.id.sale_goods_description);
        }
    }
}
