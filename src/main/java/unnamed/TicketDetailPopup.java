/*
 * Fills and shows a ticket detail popup from a JSON string. bindView must run first: it keeps the
 * context and root view and looks up the header texts and the two row containers that later calls
 * fill. showTicketDetail parses the JSON into DmTicketDetailBean with fastjson; a non-null
 * detailInfos list is drawn by showNewTicketDetail, otherwise the title is set, both containers
 * are cleared and the price and payment renderers append rows. Tapping the OK button or the detail
 * area hides the popup and sends an empty string to the choose listener. Each method first offers
 * its call to the static instrumentation handler through InstrumentAPI and skips its body when
 * forwarded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixtanix.uikit.iconfont.DMIconFontTextView;
import cn.ixtanix.ultron.R;
import cn.ixtanix.ultron.utils.DmUltronChooseListenerImpl;
import cn.ixtanix.ultron.view.bean.DetailInfoVO;
import cn.ixtanix.ultron.view.bean.DmTicketDetailBean;
import cn.ixtanix.ultron.view.bean.DmTicketPriceHasSeatBean;
import cn.ixtanix.ultron.view.bean.DmTicketPriceNoSeatBean;
import cn.ixtanix.ultron.view.bean.DmUltronTicketPayDetailBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;
import java.util.List;

public class TicketDetailPopup {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Set by bindView and used to inflate every row and to open jump URLs, so every render and
     * click path needs bindView to have run.
     */
    private Context context;
    private LinearLayout ticketInfoLayout;
    private TextView ticketInfoText;
    private LinearLayout paymentDetailsLayout;
    private TextView paymentDetailsText;
    /**
     * May stay null; the click listener checks it before calling.
     */
    private DmUltronChooseListenerImpl<String> chooseListener;
    /**
     * Root view given to bindView; hide and toggleVisibility do nothing while it is null.
     */
    private View popupView;
    private DMIconFontTextView okButton;
    private TextView titleView;

    public TicketDetailPopup() {
    }

    /**
     * Maps each packageTicketID to the index of the row that first showed its price.
     * showTicketPriceInfo clears it once and both of its loops share it, so an ID seen among
     * seated rows also blanks the price of matching unseated rows; the stored index is within its
     * own list, and lookups use only the keys.
     */
    HashMap<String, Integer> packageTicketPositions = new HashMap<>();

    /**
     * Passes infoVO.icon to the Module loader with the colored help icon as placeholder and error
     * image for title rows (isNew true) and the gray one for info rows, or hides the image when
     * icon is empty. Click listeners go on both the image and the title text whatever the icon
     * state, so a hidden icon still leaves the title tappable; both open infoVO.jumpUrl.
     */
    private void bindInfoIcon(final DetailInfoVO infoVO, ImageView imageView, TextView titleView, boolean isNew) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, infoVO, imageView, titleView, isNew});
            return;
        }
        if (!TextUtils.isEmpty(infoVO.icon)) {
            imageView.setVisibility(View.VISIBLE);
            int placeholderId = isNew ? R.drawable.commonbusiness_help_icon : R.drawable.commonbusiness_help_gray_icon;
            Module.getInstance().load(infoVO.icon).placeholder(placeholderId).error(placeholderId).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                openUrl(TicketDetailPopup.this, infoVO.jumpUrl);
            }
        });
        titleView.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                openUrl(TicketDetailPopup.this, infoVO.jumpUrl);
            }
        });
    }

    /**
     * Static and given the popup explicitly, since both inner listeners call it. A null or empty
     * URL is ignored; otherwise NavigatorProxy handles it with the popup's context.
     */
    static void openUrl(TicketDetailPopup ticketDetailPopup, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{ticketDetailPopup, str});
        } else if (!TextUtils.isEmpty(str)) {
            NavigatorProxy.INSTANCE.handleUrl(ticketDetailPopup.context, str);
        }
    }

    /**
     * 隐藏弹框
     */
    public void hide() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        // Before bindView there is no view, so the call does nothing.
        if (popupView != null) {
            popupView.setVisibility(View.GONE);
        }
    }

    public void bindView(View view, Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view, context});
            return;
        }
        // Must run before any show method: the renderers dereference the views found here and
        // inflate rows with this context.
        this.context = context;
        this.popupView = view;
        LinearLayout ticketLayout = view.findViewById(R.id.ll_ticket_detail);

        okButton = view.findViewById(R.id.text_ok);
        titleView = view.findViewById(R.id.tv_title);
        // One clickListener closes the popup from both the OK button and the detail container; it
        // already exists here because field initializers run during construction.
        okButton.setOnClickListener(clickListener);
        view.findViewById(R.id.ll_popup_detail).setOnClickListener(clickListener);
        ticketInfoText = view.findViewById(R.id.tv_ticket_info);
        ticketInfoLayout = view.findViewById(R.id.ll_ticket_info);
        paymentDetailsText = view.findViewById(R.id.tv_payment_details);
        paymentDetailsLayout = view.findViewById(R.id.ll_payment_details);
    }

    public void setChooseListener(DmUltronChooseListenerImpl<String> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, listener});
            return;
        }
        this.chooseListener = listener;
    }

    /**
     * 可见性状态切换
     */
    public void toggleVisibility() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        if (popupView != null) {
            // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE; only VISIBLE
            // flips to GONE.
            if (popupView.getVisibility() != View.VISIBLE) {
                popupView.setVisibility(View.VISIBLE);
            } else {
                popupView.setVisibility(View.GONE);
            }
        }
    }

    public void showTicketDetail(String json) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, json});
            return;
        }
        // Null or empty JSON leaves the current content and visibility untouched.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        DmTicketDetailBean dmTicketDetailBean = JSON.parseObject(json, DmTicketDetailBean.class);

        //新结构展示
        if (dmTicketDetailBean != null && dmTicketDetailBean.detailInfos != null) {
            showNewTicketDetail(dmTicketDetailBean.detailInfos);
            return;
        }

        //老结构展示
        if (dmTicketDetailBean != null) {
            titleView.setText(dmTicketDetailBean.topTitle);
        }
        // The renderers only append rows, so clearing here keeps a second call from stacking its
        // rows under the first call's rows.
        ticketInfoLayout.removeAllViews();
        paymentDetailsLayout.removeAllViews();
        showTicketPriceInfo(dmTicketDetailBean);
        showTicketPayDetail(dmTicketDetailBean);

    }

    private void showNewTicketDetail(List<DetailInfoVO> infoVOS) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, infoVOS});
            return;
        }
        // Returns before any clearing, so when the list counts as empty the rows from an earlier
        // call stay.
        if (CollectionUtils3.isEmpty(infoVOS)) {
            return;
        }
        // The new structure reuses only ticketInfoLayout: both section headers and the payment
        // container are hidden.
        ticketInfoText.setVisibility(View.GONE);
        paymentDetailsText.setVisibility(View.GONE);

        paymentDetailsLayout.removeAllViews();
        paymentDetailsLayout.setVisibility(View.GONE);

        ticketInfoLayout.removeAllViews();
        ticketInfoLayout.setVisibility(View.VISIBLE);

        LinearLayout item;
        // index counts every row added, title or not; preId holds the packageTicketID of the last
        // info row that showed its price.
        int index = 0;
        String preId = null;
        for (DetailInfoVO infoVO : infoVOS) {
            if (infoVO.isTitle()) {
                item = (LinearLayout) LayoutInflater.from(context).inflate(
                        R.layout.ultron_ticket_pay_new_title, null, false);
                // These locals shadow the titleView field, so the popup header is not touched
                // here.
                TextView titleView = item.findViewById(R.id.tv_price);
                TextView descView = item.findViewById(R.id.tv_comment);
                ImageView imageView = item.findViewById(R.id.icon);
                titleView.setText(Html.fromHtml(infoVO.title));
                descView.setText(Html.fromHtml(infoVO.desc));
                bindInfoIcon(infoVO, imageView, titleView, true);

                // Applies only when the very first row is a title: its divider is hidden and its
                // content gets zero left and top padding, with the DensityUtil5 results for 15 and
                // 7.5 on the right and bottom.
                if (index == 0) {
                    View line = item.findViewById(R.id.line);
                    line.setVisibility(View.GONE);
                    View parent = item.findViewById(R.id.item_content_parent);
                    parent.setPadding(0, 0, DensityUtil5.INSTANCE.dpToPxInt(context, 15), DensityUtil5.INSTANCE.dpToPx(context, 7.5f));
                }
            } else {
                item = (LinearLayout) LayoutInflater.from(context).inflate(
                        R.layout.ultron_ticket_pay_new_info, null, false);
                LinearLayout priceLayout = item.findViewById(R.id.price_layout);
                ImageView imageView = item.findViewById(R.id.icon);

                TextView titleView = item.findViewById(R.id.tv_price);
                TextView descView = item.findViewById(R.id.tv_comment);
                titleView.setText(Html.fromHtml(infoVO.title));
                bindInfoIcon(infoVO, imageView, titleView, false);
                // A run of consecutive info rows with the same ID shows the price once, and
                // INVISIBLE keeps the space so rows stay aligned; title rows do not reset preId.
                // IDs A, A, B, A give shown, hidden, shown, shown; a null ID after A is shown and
                // sets preId to null.
                if (preId != null && preId.equals(infoVO.packageTicketID)) {
                    priceLayout.setVisibility(View.INVISIBLE);
                } else {
                    priceLayout.setVisibility(View.VISIBLE);
                    preId = infoVO.packageTicketID;
                }
                descView.setText(Html.fromHtml(infoVO.desc));
            }
            // Rows are inflated with no parent, so their root layout attributes are dropped and
            // addView gives them the LinearLayout's default params.
            ticketInfoLayout.addView(item);
            index++;
        }
    }

    private void showTicketPriceInfo(DmTicketDetailBean dmTicketDetailBean) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, dmTicketDetailBean});
            return;
        }
        // A null bean changes nothing here.
        if (dmTicketDetailBean != null) {
            List<DmTicketPriceNoSeatBean> noSeatItems = dmTicketDetailBean.ticketPriceNoSeatList;
            List<DmTicketPriceHasSeatBean> hasSeatItems = dmTicketDetailBean.ticketPriceHasSeatList;
            int totalNoSeatItems = CollectionUtils5.size(noSeatItems);
            int totalHasSeatItems = CollectionUtils5.size(hasSeatItems);
            // Rows in either list show the section; with both lists empty the header and container
            // are hidden.
            if (totalNoSeatItems > 0 || totalHasSeatItems > 0) {
                ticketInfoLayout.setVisibility(View.VISIBLE);
                ticketInfoText.setVisibility(View.VISIBLE);
                ticketInfoText.setText(dmTicketDetailBean.ticketTitle);
                packageTicketPositions.clear();

                // Seated rows are added first, unseated rows below them.
                for (int i = 0; i < totalHasSeatItems; i++) {
                    DmTicketPriceHasSeatBean item = hasSeatItems.get(i);
                    LinearLayout ticketPriceListItem = (LinearLayout) LayoutInflater.from(context).inflate(
                            R.layout.ultron_ticket_detail_info, null, false);
                    TextView priceView = ticketPriceListItem.findViewById(R.id.tv_price);
                    TextView labelView = ticketPriceListItem.findViewById(R.id.tv_ticket_label);
                    TextView orginPriceView = ticketPriceListItem.findViewById(R.id.tv_ticket_orgin_price);
                    TextView seatView = ticketPriceListItem.findViewById(R.id.tv_seat);
                    TextView areaView = ticketPriceListItem.findViewById(R.id.tv_area);
                    View line = ticketPriceListItem.findViewById(R.id.line);
                    View topLine = ticketPriceListItem.findViewById(R.id.top_line);

                    // The first row of each list shows the top line instead of the divider; this
                    // happens once per loop, so the first unseated row gets a top line as well.
                    if (i == 0) {
                        line.setVisibility(View.GONE);
                        topLine.setVisibility(View.VISIBLE);
                    } else {
                        line.setVisibility(View.VISIBLE);
                        topLine.setVisibility(View.GONE);
                    }

                    seatView.setText(item.seatDesc);
                    areaView.setText(item.areaDesc);

                    // The package label starts hidden and is shown only on the first row of a
                    // package.
                    labelView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(item.originPrice)) {
                        orginPriceView.setText(item.originPrice);
                        orginPriceView.setVisibility(View.VISIBLE);
                        // The strike-through flag is OR'd into the existing paint flags; each row
                        // is freshly inflated, so no flag carries over between rows.
                        orginPriceView.setPaintFlags(orginPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        orginPriceView.setVisibility(View.GONE);
                    }

                    // The first row for a package ID shows the price and label; later rows with
                    // that ID get an empty price, no divider and no original price. Seated IDs P,
                    // P and empty give: row 0 price and label, row 1 blank, row 2 plain price with
                    // no label.
                    if (!TextUtils.isEmpty(item.packageTicketID)) {
                        if (!packageTicketPositions.containsKey(item.packageTicketID)) {
                            priceView.setText(item.price);
                            labelView.setVisibility(View.VISIBLE);
                            packageTicketPositions.put(item.packageTicketID, i);
                        } else {
                            priceView.setText("");
                            line.setVisibility(View.GONE);
                            orginPriceView.setVisibility(View.GONE);
                        }

                    } else {
                        priceView.setText(item.price);
                    }
                    ticketInfoLayout.addView(ticketPriceListItem);
                }
                for (int i = 0; i < totalNoSeatItems; i++) {
                    DmTicketPriceNoSeatBean item = noSeatItems.get(i);

                    LinearLayout itemView = (LinearLayout) LayoutInflater.from(context).inflate(
                            R.layout.ultron_ticket_detail_info, null, false);
                    TextView priceView = itemView.findViewById(R.id.tv_price);
                    TextView labelView = itemView.findViewById(R.id.tv_ticket_label);
                    TextView orginPriceView = itemView.findViewById(R.id.tv_ticket_orgin_price);
                    TextView seatView = itemView.findViewById(R.id.tv_seat);
                    TextView areaView = itemView.findViewById(R.id.tv_area);
                    View line = itemView.findViewById(R.id.line);
                    View topLine = itemView.findViewById(R.id.top_line);

                    if (i == 0) {
                        line.setVisibility(View.GONE);
                        topLine.setVisibility(View.VISIBLE);
                    } else {
                        line.setVisibility(View.VISIBLE);
                        topLine.setVisibility(View.GONE);
                    }

                    // Unseated rows put numTip and amountTip into the seat and area views.
                    seatView.setText(item.numTip);
                    areaView.setText(item.amountTip);


                    labelView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(item.originPrice)) {
                        orginPriceView.setText(item.originPrice);
                        orginPriceView.setVisibility(View.VISIBLE);
                        orginPriceView.setPaintFlags(orginPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        orginPriceView.setVisibility(View.GONE);
                    }

                    // Same package rule as the seated loop, with the map still holding the IDs
                    // from the seated rows.
                    if (!TextUtils.isEmpty(item.packageTicketID)) {
                        if (!packageTicketPositions.containsKey(item.packageTicketID)) {
                            priceView.setText(item.price);
                            labelView.setVisibility(View.VISIBLE);
                            packageTicketPositions.put(item.packageTicketID, i);
                        } else {
                            priceView.setText("");
                            line.setVisibility(View.GONE);
                            orginPriceView.setVisibility(View.GONE);
                        }

                    } else {
                        priceView.setText(item.price);
                    }

                    ticketInfoLayout.addView(itemView);
                }
            } else {
                ticketInfoText.setVisibility(View.GONE);
                ticketInfoLayout.setVisibility(View.GONE);
            }
        }
    }

    private void showTicketPayDetail(DmTicketDetailBean dmTicketDetailBean) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, dmTicketDetailBean});
            return;
        }
        if (dmTicketDetailBean != null) {
            List<DmUltronTicketPayDetailBean> items = dmTicketDetailBean.ticketPayDetailList;
            int totalItems = CollectionUtils5.size(items);
            // No items hides both the payment header and its container.
            if (totalItems == 0) {
                paymentDetailsText.setVisibility(View.GONE);
                paymentDetailsLayout.setVisibility(View.GONE);
            } else {
                paymentDetailsLayout.setVisibility(View.VISIBLE);
                paymentDetailsText.setVisibility(View.VISIBLE);
                paymentDetailsText.setText(dmTicketDetailBean.payDetailTitle);
                // One ultron_ticket_pay_info row per item with its price and comment, appended to
                // the container the caller cleared.
                for (int i = 0; i < totalItems; i++) {
                    DmUltronTicketPayDetailBean item = items.get(i);
                    LinearLayout itemView = (LinearLayout) LayoutInflater.from(context).inflate(
                            R.layout.ultron_ticket_pay_info, null, false);
                    TextView priceView = itemView.findViewById(R.id.tv_price);
                    TextView commentView = itemView.findViewById(R.id.tv_comment);
                    priceView.setText(item.price);
                    commentView.setText(item.comment);
                    paymentDetailsLayout.addView(itemView);
                }
            }
        }
    }

    /**
     * The OK button, the detail container and the ll_popup id all hide the popup and then pass an
     * empty string to chooseListener when one is set; clicks from any other id do nothing.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClick(View v) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, v});
                return;
            }
            int id = v.getId();
            if (id == R.id.text_ok || id == R.id.ll_popup_detail) {
                // hide runs before the listener call, so the listener sees the popup already gone.
                hide();
                if (chooseListener != null) {
                    chooseListener.chooseItemListener("");
                }

            } else if (id == R.id.ll_popup) {
                hide();
                if (chooseListener != null) {
                    chooseListener.chooseItemListener("");
                }

            }
        }
    };
}
