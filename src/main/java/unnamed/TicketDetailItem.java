/*
 * Renders the ticket code block of a product detail page, with a ticket code tab keyed "qr_ticket"
 * and an optional standard entry code tab keyed "qr_gb". setupView must run first: it builds the
 * view holder, and bindData does nothing while the holder is null. bindData builds a count text
 * from the ticket number, activity gift seats and online-sale buys, creates the tabs once, binds
 * the guide and code views for currentTab, and then either masks the code block for an unusable
 * status or opens it fully. Each method first offers its call to $surgeonFlag through
 * InstrumentAPI and skips its own logic when the key is taken. The static accessors at the end let
 * code outside the class read and change currentTab and run the private bind and open steps.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.product.ui.util.ProductUtil;
import com.taobao.movie.android.app.product.ui.widget.TicketCodeView;
import com.taobao.movie.android.app.product.ui.widget.TicketGBCodeBlockView;
import com.taobao.movie.android.app.ui.article.view.MoPageIndicatorView;
import com.taobao.movie.android.app.ui.article.view.OscarPageIndicatorTabView;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.OnlineSaleBuys;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.integration.product.model.TicketGBCodeModel;

import java.util.ArrayList;
import java.util.List;

public class TicketDetailItem extends BaseBlock implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Starts at "qr_ticket", so the first bind shows the ticket code tab; it changes only through
     * setCurrentTab.
     */
    private String currentTab = "qr_ticket";
    /**
     * Guards tab creation so repeated bindData calls do not add the tabs again. It is set before
     * the list is built.
     */
    boolean tabsInitialized;
    /**
     * Ticket count text of the latest bind, used when the user switches tabs.
     */
    String ticketCountText;
    /**
     * Null until setupView runs. setStandardCodes, collapseCodeBlock and the bind helpers
     * dereference it directly, so they depend on setupView having run.
     */
    private TicketViewHolder viewHolder;

    /**
     * Looks up the item's child views once and styles the tab indicator. The static getters give
     * the outer class access to the private fields.
     */
    public static class TicketViewHolder {
        private TextView expandText;
        private TextView expireText;
        private TextView guideText;
        private IconFontTextView guideArrow;
        private TicketCodeView ticketCodeView;
        private TicketGBCodeBlockView gbCodeBlock;
        private MoPageIndicatorView tabIndicator;
        private ViewGroup codeContainer;
        private View maskView;

        public TicketViewHolder(View view) {
            tabIndicator = view.findViewById(R.id.title_container);
            tabIndicator.setTabConfig(new OscarPageIndicatorTabView.OscarTabConfig("CUSTOM").withFullStyle(
                    true,
                    ResourceUtils.getColor(R.color.color_tpp_primary_main_title),
                    ResourceUtils.getColor(R.color.color_tpp_primary_assist),
                    15,
                    13,
                    Typeface.DEFAULT,
                    Typeface.DEFAULT,
                    ResourceUtils.getColor(R.color.white),
                    ResourceUtils.getColor(R.color.white),
                    8,
                    8));
            guideText = view.findViewById(R.id.guide);
            guideArrow = view.findViewById(R.id.guide_arrow_right);
            expireText = view.findViewById(R.id.expiretime);
            ticketCodeView = view.findViewById(R.id.ticket_code);
            gbCodeBlock = view.findViewById(R.id.ticket_detail_gb_code_block);
            codeContainer = view.findViewById(R.id.ticket_code_container);
            maskView = view.findViewById(R.id.ticket_mask_invalid);
            expandText = view.findViewById(R.id.tv_expand);
        }

        static TextView getExpireText(TicketViewHolder holder) {
            return holder.expireText;
        }

        static TextView getGuideText(TicketViewHolder holder) {
            return holder.guideText;
        }

        static IconFontTextView getGuideArrow(TicketViewHolder holder) {
            return holder.guideArrow;
        }

        static View getMaskView(TicketViewHolder holder) {
            return holder.maskView;
        }

        static ViewGroup getCodeContainer(TicketViewHolder holder) {
            return holder.codeContainer;
        }

        static TicketCodeView getTicketCodeView(TicketViewHolder holder) {
            return holder.ticketCodeView;
        }

        static TicketGBCodeBlockView getGbCodeBlock(TicketViewHolder holder) {
            return holder.gbCodeBlock;
        }

        static MoPageIndicatorView getTabIndicator(TicketViewHolder holder) {
            return holder.tabIndicator;
        }

        static TextView getExpandText(TicketViewHolder holder) {
            return holder.expandText;
        }
    }

    /**
     * Static entry used by the mask's click lambda in bindData; it removes the mask and opens the
     * code block.
     */
    public static void onExpandClick(TicketDetailItem ticketDetailItem, View view) {
        ticketDetailItem.collapseCodeBlock();
    }

    /**
     * Hides the mask and lets the container and code view size to their content, undoing the fixed
     * heights bindData sets for unusable tickets. requestLayout makes the new heights take effect,
     * and event 4100 is reported on every run.
     */
    private void collapseCodeBlock() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            TicketViewHolder.getMaskView(this.viewHolder).setVisibility(View.GONE);
            TicketViewHolder.getCodeContainer(this.viewHolder).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            TicketViewHolder.getTicketCodeView(this.viewHolder).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            TicketViewHolder.getCodeContainer(this.viewHolder).requestLayout();
            onEvent(4100);
            return;
        }
        surgeon.surgeon$dispatch("3", new Object[]{this});
    }

    /**
     * str is the tab key and str2 the count text. Status, codes and QR fields come from this.data,
     * while the expire text and the lists come from the ticketDetailMo argument. A key other than
     * the two known tabs changes nothing.
     */
    private void bindCodeView(String str, TicketDetailMo ticketDetailMo, String str2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, str, ticketDetailMo, str2});
        } else if (ticketDetailMo != null) {
            // Stays null if valueOf throws, for example on a missing status. The null is then
            // passed on to ProductUtil and setCodeStatus.
            ProductFullStatus productFullStatus = null;
            try {
                productFullStatus = ProductFullStatus.valueOf(((TicketDetailMo) this.data).fullTicketStatus);
            } catch (Exception unused) {
            }
            if (TextUtils.equals(str, "qr_ticket")) {
                TicketViewHolder.getTicketCodeView(this.viewHolder).setVisibility(View.VISIBLE);
                TicketViewHolder.getGbCodeBlock(this.viewHolder).setVisibility(View.GONE);
                // The fourth argument to updateTicketCode is 2, and becomes 0 only when
                // online-sale QR codes are shown and at least one online-sale buy exists.
                int i = 2;
                if (ticketDetailMo.isShowOnlineSaleQrCodes) {
                    // The expire text (8 is View.GONE, 0 is View.VISIBLE) is hidden when
                    // online-sale QR codes are shown, when there are neither buys nor activities,
                    // or when expireTimeDesc is empty.
                    TicketViewHolder.getExpireText(this.viewHolder).setVisibility(8);
                } else if (CollectionUtils6.isEmpty(ticketDetailMo.onlineSaleBuys) && CollectionUtils6.isEmpty(ticketDetailMo.activities)) {
                    TicketViewHolder.getExpireText(this.viewHolder).setVisibility(8);
                } else if (TextUtils.isEmpty(ticketDetailMo.expireTimeDesc)) {
                    TicketViewHolder.getExpireText(this.viewHolder).setVisibility(8);
                } else {
                    TicketViewHolder.getExpireText(this.viewHolder).setVisibility(0);
                    TicketViewHolder.getExpireText(this.viewHolder).setText(ticketDetailMo.expireTimeDesc);
                }
                TicketCodeView ticketCodeView2 = TicketViewHolder.getTicketCodeView(this.viewHolder);
                int codeState = ProductUtil.getStatusIconId(productFullStatus);
                if (((TicketDetailMo) this.data).isShowOnlineSaleQrCodes && !CollectionUtils6.isEmpty(((TicketDetailMo) this.data).onlineSaleBuys)) {
                    i = 0;
                }
                ticketCodeView2.updateTicketCode(false, str2, codeState, i, ProductUtil.isUnusableStatus(productFullStatus), true, ((TicketDetailMo) this.data).codes, ((TicketDetailMo) this.data).qrCode, ((TicketDetailMo) this.data).codeUrl);
            } else if (TextUtils.equals(str, "qr_gb")) {
                TicketViewHolder.getExpireText(this.viewHolder).setVisibility(8);
                TicketViewHolder.getTicketCodeView(this.viewHolder).setVisibility(View.GONE);
                TicketViewHolder.getGbCodeBlock(this.viewHolder).setVisibility(View.VISIBLE);
                TicketViewHolder.getGbCodeBlock(this.viewHolder).setCodeStatus(productFullStatus);
                TicketViewHolder.getGbCodeBlock(this.viewHolder).setData(ticketDetailMo.standardCodeList);
                TicketViewHolder.getGbCodeBlock(this.viewHolder).setTip("如该影院是“扫码入场”试点影院，出示下方二维码入场");
            }
        }
    }

    /**
     * Toggles the guide text and its arrow together, by tab. The ticket tab shows them when
     * machineDesc or machinePicUrl is non-empty, and the standard-code tab shows them when
     * guideResourcesList has entries. Nothing is done before data is bound.
     */
    private void bindGuideView(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, str});
        } else if (this.data != null) {
            if (TextUtils.equals(str, "qr_ticket")) {
                if (TextUtils.isEmpty(((TicketDetailMo) this.data).machineDesc) && TextUtils.isEmpty(((TicketDetailMo) this.data).machinePicUrl)) {
                    TicketViewHolder.getGuideText(this.viewHolder).setVisibility(View.GONE);
                    TicketViewHolder.getGuideArrow(this.viewHolder).setVisibility(View.GONE);
                    return;
                }
                TicketViewHolder.getGuideText(this.viewHolder).setVisibility(View.VISIBLE);
                TicketViewHolder.getGuideArrow(this.viewHolder).setVisibility(View.VISIBLE);
                TicketViewHolder.getGuideText(this.viewHolder).setText("如何取票");
            } else if (TextUtils.equals(str, "qr_gb")) {
                if (!CollectionUtils6.isEmpty(((TicketDetailMo) this.data).guideResourcesList)) {
                    TicketViewHolder.getGuideText(this.viewHolder).setVisibility(View.VISIBLE);
                    TicketViewHolder.getGuideArrow(this.viewHolder).setVisibility(View.VISIBLE);
                    TicketViewHolder.getGuideText(this.viewHolder).setText("如何扫码入场");
                } else {
                    TicketViewHolder.getGuideText(this.viewHolder).setVisibility(View.GONE);
                    TicketViewHolder.getGuideArrow(this.viewHolder).setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void bindData(Object obj) {
        int i;
        TicketDetailMo ticketDetailMo = (TicketDetailMo) obj;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, ticketDetailMo});
        } else if (ticketDetailMo != null && this.viewHolder != null) {
            // The tab exposure is tracked on every bind, not only the first one.
            UtTracker.instance.exposure(TicketViewHolder.getTabIndicator(this.viewHolder)).setControlName("QRCodeTabShow").setSpm("QRCodeTabShow.1").commit();
            // Title of the first tab. It keeps this default and is replaced by a longer label only
            // when gifts or online-sale buys are counted.
            String str = "取票";
            // Sums activitySeatCount over all activities. For example, seat counts 1 and 2 give i
            // = 3; a null list gives 0.
            if (ticketDetailMo.activities != null) {
                int i2 = 0;
                for (int i3 = 0; i3 < ticketDetailMo.activities.size(); i3++) {
                    i2 += ticketDetailMo.activities.get(i3).activitySeatCount;
                }
                i = i2;
            } else {
                i = 0;
            }
            String a2;
            // With online-sale QR codes shown, only activity seats are counted. For example,
            // ticketNumber 2 and i = 3 give a total of 5, followed by 2 and 3 in the text.
            if (ticketDetailMo.isShowOnlineSaleQrCodes) {
                if (CollectionUtils6.isEmpty(ticketDetailMo.activities)) {
                    a2 = NumberFormatUtil.appendAndBuild(new StringBuilder(), ticketDetailMo.ticketNumber, "张电影票");
                } else {
                    a2 = StringBuilderUtil2.createBuilder("共").append(ticketDetailMo.ticketNumber + i).append("张（").append(ticketDetailMo.ticketNumber).append("张电影票+").append(i).append("份赠品）").toString();
                    str = "取票和赠品";
                }
            } else {
                // snack vouchers are counted on top of the gift seats
                if (ticketDetailMo.onlineSaleBuys != null && ticketDetailMo.onlineSaleBuys.size() > 0) {
                    for (int i5 = 0; i5 < ticketDetailMo.onlineSaleBuys.size(); i5++) {
                        OnlineSaleBuys onlineSaleBuys = ticketDetailMo.onlineSaleBuys.get(i5);
                        if (onlineSaleBuys != null) {
                            i += onlineSaleBuys.count;
                        }
                    }
                }
                // The plain ticket count is used only when both lists are empty. Otherwise the
                // expire text is set here as well, and the total adds activity seats and buy
                // counts. For example, ticketNumber 1, no activity seats and buys of 2 and 1 give
                // i = 3 and a total of 4.
                if (CollectionUtils6.isEmpty(ticketDetailMo.onlineSaleBuys) && CollectionUtils6.isEmpty(ticketDetailMo.activities)) {
                    a2 = NumberFormatUtil.appendAndBuild(new StringBuilder(), ticketDetailMo.ticketNumber, "张电影票");
                } else {
                    if (TextUtils.isEmpty(ticketDetailMo.expireTimeDesc)) {
                        TicketViewHolder.getExpireText(this.viewHolder).setVisibility(8);
                    } else {
                        TicketViewHolder.getExpireText(this.viewHolder).setVisibility(0);
                        TicketViewHolder.getExpireText(this.viewHolder).setText(ticketDetailMo.expireTimeDesc);
                    }
                    a2 = StringBuilderUtil2.createBuilder("共").append(ticketDetailMo.ticketNumber + i).append("张（").append(ticketDetailMo.ticketNumber).append("张电影票+").append(i).append("张小食券）").toString();
                    str = "取票和小食";
                }
            }
            // Guide clicks are routed to onClick, and a retry on the standard-code block reports
            // event 4099.
            TicketViewHolder.getGuideText(this.viewHolder).setOnClickListener(this);
            TicketViewHolder.getGbCodeBlock(this.viewHolder).setOnRetryClickListener(v -> onEvent(4099));
            TicketViewHolder ticketViewHolder = this.viewHolder;
            String str2 = str;
            this.ticketCountText = a2;
            ISurgeon surgeon2 = $surgeonFlag;
            if (InstrumentAPI.support(surgeon2, "5")) {
                surgeon2.surgeon$dispatch("5", new Object[]{this, ticketViewHolder, ticketDetailMo, str2, a2});
            } else if (!this.tabsInitialized) {
                this.tabsInitialized = true;
                ArrayList<OscarPageIndicatorTabView.OscarTabModel> arrayList = new ArrayList<>();
                // The first tab is always added. Its subtitle carries the "qr_ticket" key and it
                // sorts first.
                OscarPageIndicatorTabView.OscarTabModel oscarTabModel = new OscarPageIndicatorTabView.OscarTabModel();
                oscarTabModel.badgeType = "TICKET_DES";
                int i6 = R.drawable.comment_badge_tip_solid_bg;
                oscarTabModel.iconResId = i6;
                oscarTabModel.subtitle = "qr_ticket";
                oscarTabModel.title = str2;
                oscarTabModel.sortOrder = 0;
                arrayList.add(oscarTabModel);
                // The second tab, keyed "qr_gb", is added only when the model asks for the
                // standard QR code tab.
                if (ticketDetailMo.showStandardQrCodeTab) {
                    OscarPageIndicatorTabView.OscarTabModel oscarTabModel2 = new OscarPageIndicatorTabView.OscarTabModel();
                    oscarTabModel2.badgeType = "TICKET_DES";
                    oscarTabModel2.iconResId = i6;
                    oscarTabModel2.subtitle = "qr_gb";
                    oscarTabModel2.visible = true;
                    // numText is set to inviteTips only when the status name parses and is not
                    // terminal. A name that fails to parse leaves numText unset.
                    try {
                        if (!ProductUtil.isTerminalStatus(ProductFullStatus.valueOf(ticketDetailMo.fullTicketStatus))) {
                            oscarTabModel2.numText = ticketDetailMo.inviteTips;
                        }
                    } catch (Exception unused) {
                    }
                    oscarTabModel2.title = "扫码入场";
                    oscarTabModel2.sortOrder = 1;
                    arrayList.add(oscarTabModel2);
                }
                TicketViewHolder.getTabIndicator(ticketViewHolder).setDividerVisible(false);
                TicketViewHolder.getTabIndicator(ticketViewHolder).addTabMoList(arrayList);
                TicketViewHolder.getTabIndicator(ticketViewHolder).addOnTabSelectedListener(new TicketTabSelectedListener(this, ticketViewHolder, ticketDetailMo, a2));
            }
            // Binds the guide and code views for whichever tab is current. This may be "qr_gb" if
            // it was selected before a rebind.
            bindGuideView(this.currentTab);
            bindCodeView(this.currentTab, ticketDetailMo, a2);
            // For an unusable status the expand label is set and the mask shown. The container is
            // held at 78dp while the code view stays at 250dp, until a mask click runs
            // onExpandClick.
            if (ProductUtil.isUnusableStatusName(ticketDetailMo.fullTicketStatus)) {
                TicketViewHolder.getExpandText(this.viewHolder).setText(StringBuilderUtil2.createBuilder("展开取票码").append(ResourceUtils.getString(R.string.icon_font_arrow_normal_down)).toString());
                TicketViewHolder.getMaskView(this.viewHolder).setVisibility(View.VISIBLE);
                TicketViewHolder.getMaskView(this.viewHolder).setOnClickListener(v -> onExpandClick(this, v));
                TicketViewHolder.getCodeContainer(this.viewHolder).getLayoutParams().height = DisplayHelper.instance.dpToPxInt(78.0f);
                TicketViewHolder.getTicketCodeView(this.viewHolder).getLayoutParams().height = DisplayHelper.instance.dpToPxInt(250.0f);
                TicketViewHolder.getCodeContainer(this.viewHolder).requestLayout();
                return;
            }
            // A usable ticket is opened fully, which also reports event 4100 on each such bind.
            collapseCodeBlock();
        }
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return ((Number) surgeon.surgeon$dispatch("8", new Object[]{this})).intValue();
        }
        return R.layout.product_detail_ticket_item;
    }

    @Override
    public int getOrder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return ((Number) surgeon.surgeon$dispatch("9", new Object[]{this})).intValue();
        }
        return 4;
    }

    /**
     * Replaces the standard code list on the bound model and pushes it to the block. Before any
     * data is bound this does nothing.
     */
    public void setStandardCodes(List<TicketGBCodeModel> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, list});
        } else if (this.data != null) {
            ((TicketDetailMo) this.data).standardCodeList = list;
            TicketViewHolder.getGbCodeBlock(this.viewHolder).setData(((TicketDetailMo) this.data).standardCodeList);
        }
    }

    /**
     * Builds the view holder that every later bind step reads.
     */
    @Override
    protected void setupView(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
        } else {
            this.viewHolder = new TicketViewHolder(view);
        }
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, view});
            return;
        }
        // A guide click reports 4097 on the ticket tab and 4098 on the standard-code tab. It then
        // tracks the click with type "1" for "qr_gb" and "0" for any other tab, so the ticket tab
        // and unknown keys both report "0".
        if (view.getId() == R.id.guide) {
            if (TextUtils.equals(this.currentTab, "qr_ticket")) {
                onEvent(4097);
            } else if (TextUtils.equals(this.currentTab, "qr_gb")) {
                onEvent(4098);
            }
            UtTracker2.trackControl("HowToScanQRCodeClick", "type", TextUtils.equals(this.currentTab, "qr_gb") ? "1" : "0");
            return;
        }
        // Any view other than the guide removes the mask and opens the code block.
        collapseCodeBlock();
    }

    static String getCurrentTab(TicketDetailItem ticketDetailItem) {
        return ticketDetailItem.currentTab;
    }

    /**
     * Stores the key only; the views follow only after refreshGuideView and refreshQrCodeView are
     * called with it.
     */
    static void setCurrentTab(TicketDetailItem ticketDetailItem, String str) {
        ticketDetailItem.currentTab = str;
    }

    static void triggerCollapse(TicketDetailItem ticketDetailItem) {
        ticketDetailItem.collapseCodeBlock();
    }

    /**
     * Rebinds the code view for the given tab key and count text through the private bindCodeView.
     */
    static void refreshQrCodeView(TicketDetailItem ticketDetailItem, String str, TicketDetailMo ticketDetailMo, String str2) {
        ticketDetailItem.bindCodeView(str, ticketDetailMo, str2);
    }

    /**
     * Rebinds the guide text and arrow for the given tab key through the private bindGuideView.
     */
    static void refreshGuideView(TicketDetailItem ticketDetailItem, String str) {
        ticketDetailItem.bindGuideView(str);
    }
}
