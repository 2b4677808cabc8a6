/*
 * Shows the detail page of a presale code: it asks the product service for the coupon behind
 * `code`, then rebuilds a recycler list from the base class's `ticketDetailMo`. The list holds a
 * header, the code itself, tappable rows for suitable films and cinemas, and a description.
 * `fullStatus` decides the header's status icon and which bottom containers stay visible, and
 * `fcodeBuyer` decides whether the delete button shows and which delete call runs. `onCreate` must
 * fill `ICONF` before `onDataReceived` reads it.
 */
package com.taobao.movie.android.app.product.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.app.product.ui.fragment.item.detail.HeaderItem;
import com.taobao.movie.android.app.product.ui.fragment.item.detail.MemoItem;
import com.taobao.movie.android.app.product.ui.fragment.item.detail.PresaleItem;
import com.taobao.movie.android.app.product.ui.fragment.item.detail.TabItem;
import com.taobao.movie.android.app.product.ui.presale.PresaleStatusListener;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.product.model.ProductBizType;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import unnamed.PresaleHintHelper;

@Deprecated
public class PresaleDetailFragment extends ProductDetailBaseFragment {
    private static final String TAG = "PresaleDetailFragment";
    /**
     * Maps a product status to the icon-font string drawn in the header; statuses with no entry
     * give null, so the header gets no icon for them.
     */
    private Map<ProductFullStatus, String> ICONF;
    private View.OnClickListener exchangeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Checks the coupon against its shows, cinemas, activity and code; any status change
            // triggers `requestData`, so the whole list is reloaded and rebuilt.
            PresaleHintHelper presaleHintHelper = new PresaleHintHelper(getBaseActivity());
            presaleHintHelper.queryCoupon(ticketDetailMo.showIds, ticketDetailMo.cinemaIds, ticketDetailMo.activityId + "", code, "", new PresaleStatusListener() {
                @Override
                public void onPresaleStatusChanged(String result) {
                    requestData();
                }
            });
        }
    };

    /**
     * Opens the show list when there are several show ids, or the detail of the single show when
     * there is exactly one; a null or empty list does nothing.
     */
    private View.OnClickListener suitableFilmListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_ACTIVITY_ID", ticketDetailMo.activityId + "");
            bundle.putString("presalecode", code);
            bundle.putInt("KEY_FILM_LIST_TYPE", 3);
            List<String> showIds = ticketDetailMo.showIds;
            if (showIds != null && !showIds.isEmpty()) {
                if (showIds.size() > 1) {
                    MovieNavigator.gotoActionFromFragment(PresaleDetailFragment.this, "showlist", bundle);
                } else {
                    ShowMo showMo = new ShowMo();
                    // The `ShowMo` carries only the id, so the detail page has nothing else from
                    // this screen to go on.
                    showMo.id = ticketDetailMo.showIds.get(0);
                    bundle.putSerializable("KEY_SHOW_MO", showMo);
                    bundle.putBoolean("KEY_SHOWING", true);
                    MovieNavigator.gotoActionFromFragment(PresaleDetailFragment.this, "nowplayingdetail", bundle);

                }

            }
        }
    };
    private View.OnClickListener suitableCinemaListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Bundle bundle = new Bundle();
            // The activity id is turned into text and parsed as a long, so text that is not a
            // valid long throws `NumberFormatException` here.
            bundle.putLong("KEY_OSCAR_ACTIVITY_ID", Long.parseLong(ticketDetailMo.activityId + ""));
            MovieNavigator.gotoActionFromFragment(PresaleDetailFragment.this, "cinemalist", bundle);
        }
    };

    /**
     * Formats epoch milliseconds as a day in the default time zone. For example, 0 gives
     * "1970-01-01" in UTC. Any exception while formatting yields an empty string, so the header
     * still gets a label.
     */
    public String changeDateStatus(long gmtModified) {
        SimpleDateFormat formatFrom = new SimpleDateFormat("yyyy-MM-dd");
        try {
            String time = formatFrom.format(new Date(gmtModified));
            return time;
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public MTitleBar getMTitleBar() {
        MTitleBar mTitleBar = super.getMTitleBar();
        if (mTitleBar != null) {
            // The right title-bar button asks for confirmation; only OK runs `onDeleteProduct`,
            // and Cancel passes a null listener and just closes the dialog.
            mTitleBar.setRightButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PresaleDetailFragment.this.getBaseActivity().alert("", getString(R.string.presale_detail_delete_confirm),
                            getString(R.string.OK), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    onDeleteProduct();
                                }
                            }, getString(R.string.Cancel), null, false);
                }
            });
        }
        return mTitleBar;
    }

    @Override
    protected void requestData() {
        // Asks for the coupon by its code, using this fragment's hash code as the request tag; the
        // base class's `defaultMtopListener` takes the response.
        productExtService.queryCouponDetail(hashCode(), code, "", defaultMtopListener);
    }

    @Override
    protected void onDataReceived(boolean showMsg) {
        super.onDataReceived(showMsg);

        // Position for the next inserted item; it grows only when an item is really added, so the
        // rows stay contiguous.
        int index = 0;

        // Clearing first keeps repeated loads, such as the one after an exchange, from stacking
        // duplicate rows.
        recyclerAdapter.clearItems();
        detailItemDecoration.clearNeedNotDraw();

        // Builds the "valid until" line from the expiry time; a formatting failure leaves only the
        // prefix.
        String statusStr2 = "有效期至：" + changeDateStatus(ticketDetailMo.gmtExpire);

        // The status icon comes from `ICONF`, so it is null for statuses that are not mapped, such
        // as `LOCKING`.
        HeaderItem headerItem = new HeaderItem(
                new HeaderItem.HeaderData(
                        ticketDetailMo.title,
                        statusStr2, "", null, null, null, null, ICONF.get(fullStatus)));
        recyclerAdapter.addItem(index, headerItem);
        // The post-increment marks position 0 as undecorated and then moves `index` to 1.
        detailItemDecoration.setNeedNotDraw(index ++);

        // The code row and the following rows appear only when their text is non-empty. With no
        // code and no show name, for example, the cinema row lands at position 1.
        if (!TextUtils.isEmpty(ticketDetailMo.code)) {
            PresaleItem presaleItem = new PresaleItem(
                    new PresaleItem.PresaleData(
                            ticketDetailMo.code,
                            fullStatus,
                            ticketDetailMo.statusDesc,
                            ticketDetailMo.url), exchangeListener);
            recyclerAdapter.addItem(index, presaleItem);
            index ++;
        }

        if (!TextUtils.isEmpty(ticketDetailMo.showName)) {
            TabItem suitableFilmItem = new TabItem(
                    new TabItem.TabData(getString(R.string.product_detail_suit_films), ticketDetailMo.showName),
                    suitableFilmListener);
            recyclerAdapter.addItem(index, suitableFilmItem);
            index ++;
        }

        if (!TextUtils.isEmpty(ticketDetailMo.cinemaName)) {
            TabItem suitableCinemaItem = new TabItem(
                    new TabItem.TabData(getString(R.string.product_detail_suit_cinemas), ticketDetailMo.cinemaName),
                    suitableCinemaListener);
            recyclerAdapter.addItem(index, suitableCinemaItem);
            index ++;
        }

        if (!TextUtils.isEmpty(ticketDetailMo.description)) {
            MemoItem introductionItem = new MemoItem(
                    new MemoItem.MemoData(getString(R.string.product_detail_introduction), ticketDetailMo.description));
            // This is the last row, so `index` needs no increment.
            recyclerAdapter.addItem(index, introductionItem);
        }

        // A single full refresh after all inserts makes the new rows appear together.
        recyclerAdapter.notifyDataSetChanged();

        //删除入口
        if (!ticketDetailMo.fcodeBuyer) {
            // The delete entry is shown only to holders who are not code buyers.
            setDeleteButtonVisibility(true);
        } else {
            setDeleteButtonVisibility(false);
        }
    }

    @Override
    protected void onDeleteProduct() {
        // Code buyers delete the history ticket by order id and the presale business type, while
        // others unbind the code; both report through `deleteMtopListener`.
        if (ticketDetailMo.fcodeBuyer) {
            productExtService.deleteHistoryTicket(hashCode(), orderId, ProductBizType.PRESALE.bizType, code, "",
                    0, deleteMtopListener);
        } else {
            productExtService.unbindFcode(hashCode(), code, deleteMtopListener);
        }
    }

    @Override
    protected void onUpdateBottom() {
        super.onUpdateBottom();

        // For these statuses all three bottom containers are hidden, leaving no action bar.
        if (ProductFullStatus.TRADE_SUCCESS == fullStatus || ProductFullStatus.CAN_SEAT == fullStatus
                || ProductFullStatus.NOT_OPEN == fullStatus || ProductFullStatus.NO_SCHEDULE == fullStatus
                || ProductFullStatus.CANNOT_USE == fullStatus || ProductFullStatus.EXPIRED == fullStatus
                || ProductFullStatus.USED == fullStatus || ProductFullStatus.INVALID == fullStatus
                || ProductFullStatus.CLOSED == fullStatus) {
            unpayContainer.setVisibility(View.GONE);
            statusContainer.setVisibility(View.GONE);
            alipayContainer.setVisibility(View.GONE);
        } else if (ProductFullStatus.LOCKING == fullStatus) {
            unpayContainer.setVisibility(View.GONE);
            statusContainer.setVisibility(View.VISIBLE);
            alipayContainer.setVisibility(View.GONE);
            statusTextContainer.setVisibility(View.GONE);
            statusTitle.setVisibility(View.GONE);
            setStatusText(getResources().getColor(R.color.common_green_text_color), R.string.iconf_time, R.string.product_detail_ps_locking);
        }
    }

    @Override
    public Properties getProperties() {
        // The analytics properties carry just the code, and the method returns null when there is
        // no code.
        if (!TextUtils.isEmpty(code)) {
            Properties props = new Properties();
            props.put("code", code);
            return props;
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on page tracking under a fixed page name before the title and icons are set up.
        setUTPageEnable(true);
        setUTPageName("Page_MVPresaleOrderInfoView");

        getMTitleBar().setTitle(getString(R.string.product_detail_ps_title));

        // `FAILED` and `REFUNDED` share the same icon.
        ICONF = new HashMap<>();
        ICONF.put(ProductFullStatus.USED, getString(R.string.iconf_exchanged));
        ICONF.put(ProductFullStatus.REFUNDED, getString(R.string.iconf_refunded));
        ICONF.put(ProductFullStatus.FAILED, getString(R.string.iconf_refunded));
        ICONF.put(ProductFullStatus.EXPIRED, getString(R.string.iconf_overdue));
        ICONF.put(ProductFullStatus.INVALID, getString(R.string.iconf_invalid));
        ICONF.put(ProductFullStatus.REFUNDING, getString(R.string.iconf_refunding));
    }

}
