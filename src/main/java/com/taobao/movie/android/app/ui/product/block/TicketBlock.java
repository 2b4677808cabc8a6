/*
 * Renders the ticket-code section of a product detail page from a TicketDetailMo, with a tab strip
 * that switches between the ticket code view and a scan-to-enter code block. bindData builds the
 * total-count hint and the first tab's title, creates the tabs once, then calls updateMachineHint
 * and updateCodeView for the tab kept in currentTab. Selecting a tab runs those same two methods
 * with the hint stored by the latest bind. When the ticket status is unusable, the code area is
 * clipped under a mask, and collapse restores its full height. User actions go upward through
 * onEvent with codes 4097 to 4100 and also to tracking calls.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.pictures.cornerstone.util.DisplayHepler;
import com.alibaba.pictures.ut.DogCat;
import com.taobao.movie.android.app.product.ui.util.ProductUtil;
import com.taobao.movie.android.app.product.ui.widget.TicketCodeView;
import com.taobao.movie.android.app.product.ui.widget.TicketGBCodeBlockView;
import com.taobao.movie.android.app.ui.article.view.MoPageIndicatorView;
import com.taobao.movie.android.app.ui.article.view.OscarPageIndicatorTabView;
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.OnlineSaleBuys;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.integration.product.model.TicketGBCodeModel;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.ResHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the view lookups, the selected tab key and the last bound hint. initView must run before
 * bindData, which returns early while viewHolder is null.
 */
public class TicketBlock extends TbmovieBaseBlock<TicketDetailMo> implements View.OnClickListener {
    private ViewHolder viewHolder;

    /**
     * Key of the selected tab, either qr_ticket or qr_gb as set in the tab list. It is never
     * reset, so a later bindData redraws whichever tab the user last picked.
     */
    private String currentTab = "qr_ticket";

    /**
     * Ticket hint from the latest bind, used when the user switches tabs.
     */
    private String boundTotalTicketHint;

    /**
     * Undoes the clipped state set in bindData: it hides the mask, sets the container and code
     * view back to wrap_content, asks for a new layout, then raises event 4100. It runs on every
     * tab selection, on mask taps and on every bind whose status is usable.
     */
    private void collapse() {
        this.viewHolder.getMaskInvalid().setVisibility(View.GONE);
        this.viewHolder.getCodeContainer().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.viewHolder.getTicketCodeView().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.viewHolder.getCodeContainer().requestLayout();
        onEvent(4100);
    }

    /**
     * Shows one of the two code views for tabType and fills it. Any tabType other than qr_ticket
     * or qr_gb changes nothing.
     */
    private void updateCodeView(String tabType, TicketDetailMo data, String totalTicketHint) {
        if (data == null) {
            return;
        }

        ProductFullStatus productFullStatus = null;
        try {
            // The status is read from the block's data field, not the parameter. A null name or a
            // name that is not a ProductFullStatus constant makes valueOf throw, and the catch
            // leaves productFullStatus null.
            productFullStatus = ProductFullStatus.valueOf(this.data.fullTicketStatus);
        } catch (Exception e) {
        }
        if (TextUtils.equals(tabType, "qr_ticket")) {
            this.viewHolder.getTicketCodeView().setVisibility(View.VISIBLE);
            this.viewHolder.getGbCodeBlock().setVisibility(View.GONE);
            // Expiry text shows only when online-sale QR codes are off, at least one of
            // onlineSaleBuys and activities is non-empty, and expireTimeDesc has text. bindData
            // runs the same test.
            if (data.isShowOnlineSaleQrCodes) {
                this.viewHolder.getExpireTimeText().setVisibility(View.GONE);
            } else {
                if (DataUtil.isEmpty(data.onlineSaleBuys) && DataUtil.isEmpty(data.activities)) {
                    this.viewHolder.getExpireTimeText().setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(data.expireTimeDesc)) {
                        this.viewHolder.getExpireTimeText().setVisibility(View.GONE);
                    } else {
                        this.viewHolder.getExpireTimeText().setVisibility(View.VISIBLE);
                        this.viewHolder.getExpireTimeText().setText(data.expireTimeDesc);
                    }
                }
            }
            // The fourth argument is 0 only when online-sale QR codes are shown and onlineSaleBuys
            // is non-empty, else 2. For example, isShowOnlineSaleQrCodes true with an empty
            // onlineSaleBuys list passes 2.
            this.viewHolder.getTicketCodeView().updateTicketCode(false, totalTicketHint, ProductUtil.getStatusIconId(productFullStatus),
                this.data.isShowOnlineSaleQrCodes && !DataUtil.isEmpty(this.data.onlineSaleBuys) ? 0 : 2,
                ProductUtil.isUnusableStatus(productFullStatus), true, this.data.codes, this.data.qrCode, this.data.codeUrl);
        } else if (TextUtils.equals(tabType, "qr_gb")) {
            // The scan-to-enter tab hides the expiry text and the ticket code view, then pushes
            // the status, standardCodeList and a fixed tip into the GB block.
            this.viewHolder.getExpireTimeText().setVisibility(View.GONE);
            this.viewHolder.getTicketCodeView().setVisibility(View.GONE);
            this.viewHolder.getGbCodeBlock().setVisibility(View.VISIBLE);
            this.viewHolder.getGbCodeBlock().setCodeStatus(productFullStatus);
            this.viewHolder.getGbCodeBlock().setData(data.standardCodeList);
            this.viewHolder.getGbCodeBlock().setTip("如该影院是“扫码入场”试点影院，出示下方二维码入场");
        }
    }

    /**
     * Sets the guide link for tabType. On the ticket tab it shows when machineDesc or
     * machinePicUrl has text; on the GB tab it shows when guideResourcesList is non-empty. The
     * arrow always follows the text's visibility.
     */
    private void updateMachineHint(String tabType) {
        if (data == null) {
            return;
        }

        if (TextUtils.equals(tabType, "qr_ticket")) {
            if (TextUtils.isEmpty(this.data.machineDesc) && TextUtils.isEmpty(this.data.machinePicUrl)) {
                this.viewHolder.getGuideText().setVisibility(View.GONE);
                this.viewHolder.getGuideArrow().setVisibility(View.GONE);
            } else {
                this.viewHolder.getGuideText().setVisibility(View.VISIBLE);
                this.viewHolder.getGuideArrow().setVisibility(View.VISIBLE);
                this.viewHolder.getGuideText().setText("如何取票");
            }
        } else if (TextUtils.equals(tabType, "qr_gb")) {
            if (!DataUtil.isEmpty(data.guideResourcesList)) {
                this.viewHolder.getGuideText().setVisibility(View.VISIBLE);
                this.viewHolder.getGuideArrow().setVisibility(View.VISIBLE);
                this.viewHolder.getGuideText().setText("如何扫码入场");
            } else {
                this.viewHolder.getGuideText().setVisibility(View.GONE);
                this.viewHolder.getGuideArrow().setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void bindData(TicketDetailMo data) {
        // Skips rendering when there is no model or when initView has not yet created the holder.
        if (data == null || this.viewHolder == null) {
            return;
        }
        // Logs a tab exposure on every bind, rebinds included.
        DogCat.INSTANCE.viewBuilder(this.viewHolder.getPageIndicator()).controlName("QRCodeTabShow").spm("QRCodeTabShow.1").exposure();

        String totalTicketHint = null;
        String toggleTabTypeString = null;
        int activitySeatCount = 0;
        // Sums activitySeatCount over all activities, and a null list leaves 0. For example, seat
        // counts 1 and 2 give 3.
        if (data.activities != null) {
            for (int i = 0; i < data.activities.size(); i++) {
                activitySeatCount += data.activities.get(i).activitySeatCount;
            }
        }

        // With online-sale QR codes shown, only activities count as gifts. For example,
        // ticketNumber 2 with 3 activity seats gives a total of 5, split as 2 tickets plus 3
        // gifts. With no activities, the hint is the ticket count alone.
        if (data.isShowOnlineSaleQrCodes) { //是否展示上线赠品
            if (DataUtil.isEmpty(data.activities)) {
                totalTicketHint = data.ticketNumber + "张电影票";
                toggleTabTypeString = "取票";
            } else {
                int giftcount = data.ticketNumber + activitySeatCount;
                totalTicketHint = "共" + giftcount + "张" + "（" + data.ticketNumber + "张电影票+" + activitySeatCount + "份赠品）";
                toggleTabTypeString = "取票和赠品";
            }
        } else {
            int onLineCount = 0;
            // Adds the count of each non-null online sale buy and skips null entries.
            if (data.onlineSaleBuys != null && data.onlineSaleBuys.size() > 0) {
                for (int i = 0; i < data.onlineSaleBuys.size(); i++) {
                    OnlineSaleBuys onlineSaleBuy = data.onlineSaleBuys.get(i);
                    if (onlineSaleBuy != null) {
                        onLineCount += onlineSaleBuy.count;
                    }
                }
            }

            if (DataUtil.isEmpty(data.onlineSaleBuys) && DataUtil.isEmpty(data.activities)) {
                totalTicketHint = data.ticketNumber + "张电影票";
                toggleTabTypeString = "取票";
            } else {
                // Sets the expiry text now. updateCodeView then repeats this on the ticket tab and
                // hides the text on the GB tab.
                if (TextUtils.isEmpty(data.expireTimeDesc)) {
                    this.viewHolder.getExpireTimeText().setVisibility(View.GONE);
                } else {
                    this.viewHolder.getExpireTimeText().setVisibility(View.VISIBLE);
                    this.viewHolder.getExpireTimeText().setText(data.expireTimeDesc);
                }
                int giftCount = onLineCount + activitySeatCount;
                totalTicketHint = "共" + (data.ticketNumber + giftCount) + "张" + "（" + data.ticketNumber + "张电影票+" + giftCount + "张小食券）";
                toggleTabTypeString = "取票和小食";
            }
        }

        // 如何取票
        this.viewHolder.getGuideText().setOnClickListener(this);

        // 扫码入场重试事件
        this.viewHolder.getGbCodeBlock().setOnRetryClickListener(v -> onEvent(4099));

        // Has an effect only on the first bind. The tab title stays that of that first call.
        this.boundTotalTicketHint = totalTicketHint;
        // The tab listener reads boundTotalTicketHint rather than the hint passed here, so a tab
        // switch uses the hint of the latest bind.
        initCodeTypePageIndicator(viewHolder, data, toggleTabTypeString, totalTicketHint);

        // Both renderers use currentTab, which may already be qr_gb if the user chose that tab
        // before this rebind.
        updateMachineHint(currentTab);
        updateCodeView(currentTab, data, totalTicketHint);

        // An unusable status clips the code area: the container is held at 78 dp over a 250 dp
        // code view, the mask is shown, and tapping it calls collapse. A usable status calls
        // collapse at once, which also raises 4100.
        if (ProductUtil.isUnusableStatusName(data.fullTicketStatus)) {
            this.viewHolder.getExpandText().setText("展开取票码" + ResHelper.getString(R.string.icon_font_arrow_normal_down));
            this.viewHolder.getMaskInvalid().setVisibility(View.VISIBLE);
            this.viewHolder.getMaskInvalid().setOnClickListener(v -> collapse());
            ViewGroup.LayoutParams layoutParams = this.viewHolder.getCodeContainer().getLayoutParams();

            layoutParams.height = DisplayHepler.INSTANCE.dp2px(78.0F);

            this.viewHolder.getTicketCodeView().getLayoutParams().height = DisplayHepler.INSTANCE.dp2px(250.0F);
            this.viewHolder.getCodeContainer().requestLayout();
        } else {
            collapse();
        }

    }

    /**
     * Set by the first initCodeTypePageIndicator call and never cleared, so the tab list and its
     * listener are added only once per block.
     */
    boolean tabsInitialized;

    /**
     * 初始化取票码类型标签，只执行一次
     */
    private void initCodeTypePageIndicator(final TicketBlock.ViewHolder holder, final TicketDetailMo data, String tabName, final String finalTotalTicketHint) {
        if (!tabsInitialized) {
            tabsInitialized = true;
            // Tab 0 with key qr_ticket is always added. The GB tab at position 1 is added only
            // when showStandardQrCodeTab holds.
            ArrayList<OscarPageIndicatorTabView.IndicatorMo> indicatorMoList = new ArrayList<>();
            OscarPageIndicatorTabView.IndicatorMo qrCodeMo = new OscarPageIndicatorTabView.IndicatorMo();
            qrCodeMo.tabType = "TICKET_DES";
            qrCodeMo.tipBackgroundRes = R.drawable.comment_badge_tip_solid_bg;
            qrCodeMo.tabKey = "qr_ticket";
            qrCodeMo.title = tabName;
            qrCodeMo.position = 0;
            indicatorMoList.add(qrCodeMo);

            // 扫码入场标签
            if (data.showStandardQrCodeTab) {
                final OscarPageIndicatorTabView.IndicatorMo gbQrCodeMo = new OscarPageIndicatorTabView.IndicatorMo();
                gbQrCodeMo.tabType = "TICKET_DES";
                gbQrCodeMo.tipBackgroundRes = R.drawable.comment_badge_tip_solid_bg;
                gbQrCodeMo.tabKey = "qr_gb";
                gbQrCodeMo.showTip = true;
                // Invite tip text is set only for a parsed, non-terminal status. A status name
                // that valueOf rejects leaves tipText unset, while showTip stays true.
                try {
                    if (!ProductUtil.isTerminalStatus(ProductFullStatus.valueOf(data.fullTicketStatus))) {
                        gbQrCodeMo.tipText = data.inviteTips;
                    }
                } catch (Exception e) {
                }
                gbQrCodeMo.title = "扫码入场";
                gbQrCodeMo.position = 1;
                indicatorMoList.add(gbQrCodeMo);
            }

            holder.getPageIndicator().setDividerVisible(false);
            holder.getPageIndicator().addTabMoList(indicatorMoList);
            holder.getPageIndicator().addOnTabSelectedListener(new MoPageIndicatorView.OnTabSelectedListener() {
                @Override
                public void onTabSelected(int position, OscarPageIndicatorTabView.IndicatorMo mo, View view) {
                    // collapse runs before the null guard, so any tab tap restores full height and
                    // raises 4100 even when nothing is redrawn.
                    collapse();

                    if (holder == null || TicketBlock.this.data == null || mo == null) {
                        return;
                    }
                    // Stores the chosen key so that later binds and guide clicks act on this tab.
                    currentTab = mo.tabKey;
                    updateMachineHint(currentTab);
                    updateCodeView(currentTab, TicketBlock.this.data, boundTotalTicketHint);
                    // The tracking type is 1 for the GB tab and 0 for any other tab.
                    UTFacade.trackControl("QRCodeTabClick", "type", TextUtils.equals(currentTab, "qr_gb") ? "1" : "0");
                }
            });
        }
    }


    @Override
    protected void initView(View view) {

        // Must run before bindData, onClick or setStandardCodeList, since each of them uses
        // viewHolder.
        this.viewHolder = new ViewHolder(view);

    }

    @Override
    public int getLayoutId() {
        return R.layout.product_detail_ticket_item;
    }

    /**
     * Replaces the GB code list on the bound model and pushes it to the GB block without changing
     * which tab is visible. The call is ignored while no data is bound.
     */
    public void setStandardCodeList(List<TicketGBCodeModel> codeModelList) {
        if (this.data == null) {
            return;
        }
        this.data.standardCodeList = codeModelList;
        this.viewHolder.getGbCodeBlock().setData(this.data.standardCodeList);
    }


    /**
     * Finds each child view once by ID and styles the tab strip. The getters hand back these same
     * instances for the block's lifetime.
     */
    public static class ViewHolder {
        private MoPageIndicatorView pageIndicator;
        private TextView guideText;
        private IconFontTextView guideArrow;
        private TextView expandText;
        private TextView expireTimeText;
        private TicketCodeView ticketCodeView;
        private TicketGBCodeBlockView gbCodeBlock;
        private ViewGroup codeContainer;
        private View maskInvalid;

        public ViewHolder(View view) {
            pageIndicator = view.findViewById(R.id.title_container);
            pageIndicator.setTabConfig(new OscarPageIndicatorTabView.TabConfig("CUSTOM").setStyle(true,
                    ResHelper.getColor(R.color.color_tpp_primary_main_title), ResHelper.getColor(R.color.color_tpp_primary_assist),
                    15, 13, Typeface.DEFAULT, Typeface.DEFAULT, ResHelper.getColor(R.color.white), ResHelper.getColor(R.color.white),
                    8, 8));

            guideText = view.findViewById(R.id.guide);

            guideArrow = view.findViewById(R.id.guide_arrow_right);

            expireTimeText = view.findViewById(R.id.expiretime);
            ticketCodeView = view.findViewById(R.id.ticket_code);
            gbCodeBlock = view.findViewById(R.id.ticket_detail_gb_code_block);

            codeContainer = view.findViewById(R.id.ticket_code_container);
            maskInvalid = view.findViewById(R.id.ticket_mask_invalid);

            expandText = view.findViewById(R.id.tv_expand);
        }

        public TextView getExpireTimeText() {
            return expireTimeText;
        }

        public TextView getGuideText() {
            return guideText;
        }

        public IconFontTextView getGuideArrow() {
            return guideArrow;
        }

        public View getMaskInvalid() {
            return maskInvalid;
        }

        public ViewGroup getCodeContainer() {
            return codeContainer;
        }

        public TicketCodeView getTicketCodeView() {
            return ticketCodeView;
        }

        public TicketGBCodeBlockView getGbCodeBlock() {
            return gbCodeBlock;
        }

        public MoPageIndicatorView getPageIndicator() {
            return pageIndicator;
        }

        public TextView getExpandText() {
            return expandText;
        }
    }

    @Override
    public int getOrder() {
        return 4;
    }

    @Override
    public void onClick(View v) {
        // Only the guide link raises an event, 4097 on the ticket tab and 4098 on the GB tab.
        // Any other click reaching this listener ends in collapse().
        int id = v.getId();
        if (id == R.id.guide) {
            if (TextUtils.equals(currentTab, "qr_ticket")) {
                onEvent(4097);
            } else if (TextUtils.equals(currentTab, "qr_gb")) {
                onEvent(4098);
            }

            // Uses the same type values as QRCodeTabClick: 1 on the GB tab, 0 otherwise.
            UTFacade.trackControl("HowToScanQRCodeClick", "type", TextUtils.equals(currentTab, "qr_gb") ? "1" : "0");
            return;
        }
        collapse();

    }
}
