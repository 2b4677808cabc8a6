/*
 * Shows a reminder popup for an upcoming movie ticket, built from a SoonTicket passed in the
 * launching intent; without one the activity finishes at once. onCreate reads the ticket and
 * member level, initView binds the views and fits the content card to the usable screen width, and
 * initContent fills in the film, time, cinema, status tips, sale hints and pickup code. The QR
 * area can switch between the ticket code and a standard code block; mMCurrentQRCodeContanierType
 * holds the current tab and refreshQRCodeContanier applies it. The standard codes can be reloaded
 * through an async request. The cancel button stores the order id in a shared-preference list
 * before closing.
 */
package com.taobao.movie.android.app.product.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.TypeReference;
import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.home.popup.util.TicketRemindHelper;
import com.taobao.movie.android.app.order.ui.activity.SalesOrderActivity;
import com.taobao.movie.android.app.order.ui.widget.ElectronicVisitorView;
import com.taobao.movie.android.app.product.biz.motp.request.TicketGBCodeInfoRequest;
import com.taobao.movie.android.app.product.ui.widget.TicketGBCodeBlockInPoPView;
import com.taobao.movie.android.app.product.ui.widget.TicketRemindCodeView;
import com.taobao.movie.android.app.ui.render.UserInfoScene;
import com.taobao.movie.android.arch.ViewModelUtil;
import com.taobao.movie.android.common.minuscampaign.PopupBaseActivity;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.integration.product.model.BizTicketMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.SoonTicket;
import com.taobao.movie.android.integration.product.model.SoonTicketSaleItem;
import com.taobao.movie.android.integration.product.model.TicketGBQrCodeInfo;
import com.taobao.movie.android.integration.product.model.UserDefinedTips;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppEntry;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import unnamed.CodeTextFormatter;
import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;
import unnamed.DoloresRequestBuilder;
import unnamed.FeatureToggle;
import unnamed.JsonUtils2;
import unnamed.LocalBroadcastUtils;
import unnamed.Logger4;
import unnamed.ResourceUtils;
import unnamed.StringBuilderUtil2;
import unnamed.StringBuilderUtil3;
import unnamed.TextViewAppender;
import unnamed.TextViewAppender2;
import unnamed.ToastHelper2;
import unnamed.UtTracker;
import unnamed.VipBadgeStyler;

public class TicketRemindActivity extends PopupBaseActivity implements View.OnClickListener {
    /**
     * Static instrumentation hook. Most methods first ask InstrumentAPI whether it supports their
     * string id. If it does, the call is handed to the hook with this and the arguments, and the
     * local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Tab values for the QR area. onClick flips between 0 and 1, and refreshQRCodeContanier treats
     * any value other than 1 as the ticket tab.
     */
    public static final int QRCODE_CONTAINER_TYPE_TICKET = 0;
    public static final int QRCODE_CONTAINER_TYPE_GBCODE = 1;

    private View leftBtn,rightBtn;
    private TextView filmName;
    private TextView playTime;
    private TextView cinemaName;
    private TextView ticketCountView;
    private TextView easterEggView;
    private TextView saleGoodsTip;
    private TextView remindSale;
    private ElectronicVisitorView mVisitorView;
    private ImageView imgTicketRemindBallon;
    private ImageView levelImg;
    private IconFontTextView machineTip;
    private IconFontTextView ticketTip;
    private TextView machineTextTip;
    private TextView ticketTextTip;
    private SoonTicket ticketMo;
    private TicketRemindCodeView ticketCodeView;
    /**
     * Filled only by the cancel click, from the JSON stored under "dont_remind_list".
     */
    private ArrayList<String> dontRemindTicketList;
    private ConstraintLayout clTicketRemindContent;
    private Handler handler = new Handler();
    private View birthdayView;
    private View birthdayViewBallon;

    private View memberLevelBg;

    /**
     * Read from the intent with a default of 0. A value of 10 selects the diamond pass color in
     * setMachineView and setTicketView, and the value is also sent with the show and click events.
     */
    private int memberLevel = 0;
    /**
     * 二维码区域容器
     */
    private ConstraintLayout mQrCodeContainer;
    /**
     * 二维码区域顶部Indicator容器
     */
    private LinearLayout mIndicator;
    /**
     * 二维码顶部国标码按钮
     */
    private TextView mIndicatorGBCode;
    /**
     * 二维码顶部取票码按钮
     */
    private TextView mIndicatorTicket;
    /**
     * 国标码展示块
     */
    private TicketGBCodeBlockInPoPView mGbCodeBlockView;
    /**
     * Set to the ticket tab by initContent and toggled by taps on the indicator.
     */
    private int mMCurrentQRCodeContanierType;
    /**
     * 国标码请求实例
     */
    private TicketGBCodeInfoRequest mTicketGBCodeInfoRequest;
    /**
     * 购物推荐商品的容器
     */
    private View mLayoutRecommendSale;
    /**
     * 商品ICON
     */
    private SimpleDraweeView mSdvSaleImage;
    /**
     * 商品名称
     */
    private TextView mTvSaleName;
    /**
     * 商品描述
     */
    private TextView mTvSaleDesc;
    /**
     * 商品标签
     */
    private TextView mTvSaleTag;
    /**
     * 商品价格
     */
    private TextView mTvSalePrice;

    /**
     * The ticket is read before initView runs, because initView checks ticketMo.visitorCard. With
     * a null ticket, the view binding and content steps are skipped and the activity finishes. The
     * show event and FeatureToggle.enable still run on that path.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ticket_remind);
        // The analytics page name depends on isPopupVailid(). The same check later picks the
        // tracking calls used for exposure and clicks.
        if (isPopupVailid()) {
            setUTPageName("Page_MVHomePage");
        } else {
            setUTPageName("Page_TicketRemind");
        }
        startExpoTrack(this);

        ticketMo = (SoonTicket) getIntent().getSerializableExtra("KEY_TICKET_MO");
        memberLevel = getIntent().getIntExtra("KEY_MEMBER_LEVEL", 0);

        if (ticketMo != null) {
            initView();
            initContent();
        } else {
            finish();
        }

        onUTButtonClick("TicketRemindShow", "level", String.valueOf(memberLevel));

        // Paired with FeatureToggle.disable in onDestroy.
        FeatureToggle.enable();
    }

    @Override
    protected void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }

        super.onDestroy();

        FeatureToggle.disable();
        // ticketCodeView is null if onCreate finished before initView. Otherwise the QR bitmap is
        // released and the reference cleared, so the view is not reused after destroy.
        if (ticketCodeView != null) {
            ticketCodeView.releaseQrCodeBitMap();
            ticketCodeView = null;
        }
        // Tells the helper that this popup has closed, on every destroy, whichever button was
        // used.
        TicketRemindHelper.Companion.getInstance().popupNotify(true);
        // Undoes the registration made in initView, which happens only when the ticket has a
        // visitor card.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(register);
        Logger4.info("TicketRemindActivity", "TicketRemindActivity onDestroy");
    }

    private void initView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }

        clTicketRemindContent = findViewById(R.id.cl_ticket_remind_content);
        filmName = findViewById(R.id.film_name);
        playTime = findViewById(R.id.film_play_time);
        cinemaName = findViewById(R.id.cinema_name);
        easterEggView = findViewById(R.id.tv_home_remind_egg);
        birthdayView = findViewById(R.id.v_ticket_remind_birthday);
        birthdayViewBallon = findViewById(R.id.v_ticket_remind_birthday_ballon);

        mQrCodeContainer = findViewById(R.id.ticket_remind_qr_code_container);
        mIndicator = findViewById(R.id.ticket_remind_qr_code_indicator);
        mIndicatorGBCode = findViewById(R.id.ticket_remind_qr_code_indicator_gbcode);
        mIndicatorTicket = findViewById(R.id.ticket_remind_qr_code_indicator_ticket);

        mGbCodeBlockView = findViewById(R.id.ticket_remind_qr_code_gb_block);
        // The standard code block gets the plain value 132. The ticket code view on the next lines
        // gets 132 converted from dp to pixels, which is 396 px on a density-3 screen.
        mGbCodeBlockView.setQrSize(132);

        ticketCodeView = findViewById(R.id.ticket_code);
        ticketCodeView.setQrSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 132, getResources().getDisplayMetrics()));//dp
        ticketCodeView.setQrDescNoBg();
        ticketCodeView.setDarkCode(true);
        mVisitorView = findViewById(R.id.tv_electronic_view);
        View mbearcard = findViewById(R.id.fl_electronic_view);

        // The visitor card and its frame appear only when the ticket carries a visitorCard. Only
        // then is the receiver registered for the save-success action, so it can refresh the card
        // afterwards.
        if (ticketMo != null && ticketMo.visitorCard != null) {
            mVisitorView.setVisibility(View.VISIBLE);
            mbearcard.setVisibility(View.VISIBLE);
            mVisitorView.setData(ticketMo.visitorCard, "type_from_ticket_remind");
            LocalBroadcastUtils.registerAction("NEBULANOTIFY_saveVisitorCardSuccess", LocalBroadcastManager.getInstance(this), register);
        } else {
            mVisitorView.setVisibility(View.GONE);
            mbearcard.setVisibility(View.GONE);
        }

        leftBtn = findViewById(R.id.cancel);
        leftBtn.setOnClickListener(this);
        rightBtn = findViewById(R.id.confirm);
        rightBtn.setOnClickListener(this);
        memberLevelBg = findViewById(R.id.member_level_bg);
        levelImg = findViewById(R.id.member_level_img);
        imgTicketRemindBallon = findViewById(R.id.img_ticket_remind_ballon);
        saleGoodsTip = findViewById(R.id.saleGoodsTip);
        remindSale = findViewById(R.id.tv_home_remind_sale);
        machineTip = findViewById(R.id.ift_home_remind_machine_tip);
        ticketTip = findViewById(R.id.ift_home_remind_ticket_tip);
        machineTextTip = findViewById(R.id.tv_home_remind_machine_tip);
        ticketTextTip = findViewById(R.id.tv_home_remind_ticket_tip);
        ticketCountView = findViewById(R.id.tv_home_remind_ticket);
        mLayoutRecommendSale = findViewById(R.id.cl_recommend_sale);
        mSdvSaleImage = findViewById(R.id.sdv_sale_item_image);
        mTvSaleName = findViewById(R.id.tv_sale_name);
        mTvSaleDesc = findViewById(R.id.tv_sale_hint);
        mTvSalePrice = findViewById(R.id.tv_sale_price);
        mTvSaleTag = findViewById(R.id.tv_sale_tag);
        // Called last, because it needs clTicketRemindContent to be bound already.
        responsiveLayout(getUsageScreenWidth());
    }

    /**
     * Finishes, then applies the slide-to-bottom transition. Both buttons and the cancel path
     * leave through here.
     */
    private void close() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this});
            return;
        }

        finish();
        overridePendingTransition(R.anim.slide_in_from_bottom_tpp, R.anim.slide_out_to_bottom_tpp);
    }

    private void initContent() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }

        //小精灵
        CommonImageProloadUtil.loadImageSrc(imgTicketRemindBallon, "https://img.alicdn.com/imgextra/i2/O1CN01tPKhx31QwpB0H50nq_!!6000000002041-2-tps-281-461.png");
        levelImg.setVisibility(View.VISIBLE);
        // The params are captured before the background is styled. They are changed only in the
        // non-birthday branch below.
        ConstraintLayout.LayoutParams memberLevelParam = (ConstraintLayout.LayoutParams) memberLevelBg.getLayoutParams();
        VipBadgeStyler.applyUserLevelIcon(this.memberLevel, levelImg, UserInfoScene.USER_INFO_SCENE_TICKET_REMIND);
        // The new VIP style pins the icon to the parent's bottom as well as its top, which centers
        // it vertically.
        fitTicketRemindLevelIcon(VipBadgeStyler.isNewVipStyle(this.memberLevel));
        VipBadgeStyler.setTicketBackground(this.memberLevel, memberLevelBg, UserInfoScene.USER_INFO_SCENE_TICKET_REMIND);
        // A birthday ticket, with flag 1, hides the level icon, shows the birthday views and
        // replaces the member background image. Any other value zeroes the top margin and hides
        // the birthday views, but only when layout params exist.
        if(ticketMo.birthdayFlag==1){
            levelImg.setVisibility(View.GONE);
            birthdayView.setVisibility(View.VISIBLE);
            birthdayViewBallon.setVisibility(View.VISIBLE);
            CommonImageProloadUtil.loadBackground(memberLevelBg, "https://img.alicdn.com/imgextra/i1/O1CN01jIPvWp1o9rcF81YPE_!!6000000005183-2-tps-930-444.png");
        }else{
            if(null != memberLevelParam){
                memberLevelParam.topMargin = 0;
                memberLevelBg.setLayoutParams(memberLevelParam);
                birthdayViewBallon.setVisibility(View.GONE);
                birthdayView.setVisibility(View.GONE);
            }
        }
        // Each status row, machine and ticket, is shown only when both its status and its title
        // are present. The status then picks the icon through setMachineView or setTicketView. A
        // null userDefinedTips hides all four views.
        if(ticketMo.userDefinedTips != null){
            //小精灵文案处理
            if(ticketMo.userDefinedTips.terminalTipsStatus != null && !TextUtils.isEmpty(ticketMo.userDefinedTips.terminalTipsStatusTitle)){
                machineTextTip.setVisibility(View.VISIBLE);
                machineTip.setVisibility(View.VISIBLE);
                machineTextTip.setText(ticketMo.userDefinedTips.terminalTipsStatusTitle);
                setMachineView(machineTip,ticketMo.userDefinedTips.terminalTipsStatus,machineTextTip);
            } else {
                machineTextTip.setVisibility(View.GONE);
                machineTip.setVisibility(View.GONE);
            }

            if(ticketMo.userDefinedTips.ticketTipsStatus != null && !TextUtils.isEmpty(ticketMo.userDefinedTips.ticketTipsStatusTitle)){
                ticketTextTip.setVisibility(View.VISIBLE);
                ticketTip.setVisibility(View.VISIBLE);
                ticketTextTip.setText(ticketMo.userDefinedTips.ticketTipsStatusTitle);
                setTicketView(ticketTip,ticketMo.userDefinedTips.ticketTipsStatus,ticketTextTip);
            } else {
                ticketTextTip.setVisibility(View.GONE);
                ticketTip.setVisibility(View.GONE);
            }
        } else {
            machineTextTip.setVisibility(View.GONE);
            machineTip.setVisibility(View.GONE);
            ticketTextTip.setVisibility(View.GONE);
            ticketTip.setVisibility(View.GONE);
        }


        // Forces the QR view into a 132 dp square, for example 396 px at density 3. New
        // LinearLayout params are created when the view has none.
        View mQrCode = findViewById(R.id.qr_code);
        if (mQrCode != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mQrCode.getLayoutParams();
            if (params != null) {
                params.height = params.width = DensityUtil4.dp2px(132.0F);
            } else {
                params = new LinearLayout.LayoutParams(
                        DensityUtil4.dp2px(132.0F),
                        DensityUtil4.dp2px(132.0F));
            }
            mQrCode.setLayoutParams(params);
        }

        // Shows the ticket count followed by the unit character "张".
        TextViewAppender.appendAndShow(new StringBuilder(), ticketMo.count, "张", ticketCountView);
        if(!TextUtils.isEmpty(ticketMo.showName)) {
            filmName.setText(ticketMo.showName);
        }
        // showTime is in seconds and is converted to milliseconds. The long literal keeps the
        // product from overflowing int for a value such as 1,700,000,000.
        String start =DateUtils.formatHourMinute(ticketMo.showTime*1000L);
        playTime.setText(start);
        // Shows the cinema name, a space, then the hall name.
        CodeTextFormatter.appendAndShow(
                new StringBuilder().append(ticketMo.cinemaName)
                        .append(" "), ticketMo.hallName, cinemaName
        );
        // A positive egg count goes through a format string; zero or less shows "无".
        if(ticketMo.easterEggsCount>0){
            easterEggView.setText(getResources().getString(R.string.easter_egg_format_label,ticketMo.easterEggsCount));
        }else{
            easterEggView.setText("无");
        }
        //购物提醒
        if((ticketMo.onlineSaleCount + ticketMo.saleCount) > 0) {
            remindSale.setText((ticketMo.onlineSaleCount + ticketMo.saleCount) + "份");
        }else{
            remindSale.setText("无");
        }


        String codeDesc;
        // In this branch the recommendation card's visibility is left as it is. The sale-tip block
        // below reads that visibility and may set the tip's click listener again.
        if (ticketMo.isShowOnlineSaleQrCodes) {
            codeDesc = getString(R.string.ticket_count, ticketMo.count);
            if ((ticketMo.saleCount + ticketMo.onlineSaleCount > 0)) {
                saleGoodsTip.setOnClickListener(null);
            }

        } else {
            // When any sales were already bought, the recommendation card is hidden. The code
            // description then carries both the ticket count and the total sale count.
            if (ticketMo.saleCount > 0 || ticketMo.onlineSaleCount > 0) {
                mLayoutRecommendSale.setVisibility(View.GONE);
                codeDesc = getString(R.string.ticket_count2, ticketMo.count, (ticketMo.onlineSaleCount + ticketMo.saleCount));
            } else {

                // With no sales bought, the recommendation card appears only when recommendSale
                // exists. Its tag follows this order: hotTag "Y" shows "销量最高", else buyTag "Y"
                // shows "买过", else a non-empty newProductTag is shown as it is, else the tag is
                // hidden.
                codeDesc = getString(R.string.ticket_count, ticketMo.count);
                if (ticketMo.soonTicketSaleItem != null && ticketMo.soonTicketSaleItem.recommendSale != null) {
                    mLayoutRecommendSale.setVisibility(View.VISIBLE);
                    mLayoutRecommendSale.setOnClickListener(this);
                    mSdvSaleImage.setUrl(ticketMo.soonTicketSaleItem.recommendSale.image);
                    mTvSaleName.setText(ticketMo.soonTicketSaleItem.recommendSale.description);
                    mTvSaleDesc.setText("小食和电影最配哦~");
                    // The price text is "￥", then the formatted calcPrice integer, then "购买 >".
                    mTvSalePrice.setText(StringBuilderUtil2.createBuilder("￥")
                            .append(CollectionUtils6.formatPrice(ticketMo.soonTicketSaleItem.recommendSale.calcPrice.intValue()))
                            .append("购买 >").toString());
                    if ("Y".equals(ticketMo.soonTicketSaleItem.recommendSale.hotTag)) {
                        mTvSaleTag.setText("销量最高");
                        mTvSaleTag.setVisibility(View.VISIBLE);
                    } else {
                        if ("Y".equals(ticketMo.soonTicketSaleItem.recommendSale.buyTag)) {
                            mTvSaleTag.setText("买过");
                            mTvSaleTag.setVisibility(View.VISIBLE);
                        } else {
                            if (!TextUtils.isEmpty(ticketMo.soonTicketSaleItem.recommendSale.newProductTag)) {
                                mTvSaleTag.setText(ticketMo.soonTicketSaleItem.recommendSale.newProductTag);
                                mTvSaleTag.setVisibility(View.VISIBLE);
                            } else {
                                mTvSaleTag.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    mLayoutRecommendSale.setVisibility(View.GONE);
                }
            }
        }
        // The sale title tip appears only while the recommendation card is hidden and a title
        // exists. When goDetailPage is positive, ">" is appended and the tip becomes clickable;
        // onClick then opens the order detail.
        if (ticketMo.soonTicketSaleItem != null && !TextUtils.isEmpty(ticketMo.soonTicketSaleItem.title) && mLayoutRecommendSale.getVisibility() == View.GONE) {
            saleGoodsTip.setVisibility(View.VISIBLE);
            if (ticketMo.soonTicketSaleItem.goDetailPage > 0) {
                TextViewAppender2.appendAndSetText(new StringBuilder(),
                        ticketMo.soonTicketSaleItem.title, ">", saleGoodsTip);

                saleGoodsTip.setOnClickListener(this);
            } else {
                saleGoodsTip.setText(ticketMo.soonTicketSaleItem.title);
                saleGoodsTip.setOnClickListener(null);
            }
        } else {
            saleGoodsTip.setVisibility(View.GONE);
        }
        ticketCodeView.updateTicketCode(codeDesc, ticketMo.codes, ticketMo.qrCode, ticketMo.codeUrl, false);

        // Hides the tips child inside the code view.
        ticketCodeView.findViewById(R.id.tips).setVisibility(View.GONE);
        // Without a QR string, the no-code notice appears and the code view's top margin grows by
        // 24 dp. With a QR string, the top padding of qr_code_org is removed and its other
        // paddings are kept.
        if (TextUtils.isEmpty(ticketMo.qrCode)) {
            findViewById(R.id.v_home_remind_no_code_deliver).setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) ticketCodeView.getLayoutParams();
            if (params != null) {
                params.topMargin = params.topMargin + DensityUtil4.dp2px(24.0F);
            }
        } else {
            findViewById(R.id.qr_code_org).setPadding(findViewById(R.id.qr_code_org).getPaddingLeft(), 0,
                    findViewById(R.id.qr_code_org).getPaddingRight(), findViewById(R.id.qr_code_org).getPaddingBottom());
        }

        // Each run of initContent starts on the ticket tab. The indicator and the retry handler
        // are wired only when showStandardQrCodeTab is set.
        mMCurrentQRCodeContanierType = QRCODE_CONTAINER_TYPE_TICKET;
        if (ticketMo.showStandardQrCodeTab) {
            mIndicator.setVisibility(View.VISIBLE);
            UtTracker.instance.bindView(mIndicator).setControlName("QRCodeTabShow").setSpmItem("QRCodeTabShow.1").exposure();
            mIndicator.setOnClickListener(this);
            mGbCodeBlockView.setOnRetryClickListener(this::handleGbCodeReloadClicked);
        } else {
            mIndicator.setVisibility(View.GONE);
        }
        // Also hides the standard code block, because the ticket tab is selected.
        refreshQRCodeContanier(mMCurrentQRCodeContanierType);


        // This runs after the sale tip's visibility is settled. Status "1" means the tip is
        // visible and "2" means it is hidden.
        if (!isPopupVailid()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("status", saleGoodsTip.getVisibility() == View.VISIBLE ? "1" : "2");
            UtTracker.instance.bindView(leftBtn)
                    .setControlName("SaleGuideShowInTicketRemindView")
                    .setSpmBlock("saletips")
                    .setArgs(params)
                    .exposure();
        } else {
            itemPopupUt(leftBtn, null);
        }
    }

    /**
     * Pins the level icon to the parent's top-right corner, and to the bottom as well for the new
     * style. It returns without changes when the icon's params are not ConstraintLayout params.
     */
    private void fitTicketRemindLevelIcon(boolean newStyle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, newStyle});
            return;
        }

        ViewGroup.LayoutParams lp = levelImg.getLayoutParams();
        if (!(lp instanceof ConstraintLayout.LayoutParams)) return;

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) lp;
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        if (newStyle) {
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        } else {
            params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        }
        levelImg.setLayoutParams(params);
        levelImg.requestLayout();
    }

    /**
     * Used by the async standard-code callbacks, so they touch no views once the activity is
     * finishing or destroyed.
     */
    private boolean isStateValid() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{this});
        }

        return !isFinishing() && !isDestroyed();
    }

    /**
     * The progress dialog is dismissed before the state check, so it is closed on every result.
     * The list is stored on ticketMo, which lets later tab switches show it again through
     * refreshQRCodeContanier.
     */
    private void handleGbCodeInfoLoaded(TicketGBQrCodeInfo response) {
        dismissProgressDialog();
        if (!isStateValid()) {
            return;
        }
        if (response != null && mGbCodeBlockView != null && ticketMo != null) {
            ticketMo.standardCodeList = response.standardCodeList;
            mGbCodeBlockView.setData(ticketMo.standardCodeList);
        }
    }

    /**
     * The failure toast is shown only while the activity is alive. The response content is not
     * read.
     */
    private void handleGbCodeInfoFailed(DoloresResponse response) {
        dismissProgressDialog();
        if (!isStateValid()) {
            return;
        }
        ToastHelper2.showToast(0, "生成失败，请稍后再试", false);
    }

    /**
     * Retry handler for the standard code block. One request object is reused across retries, and
     * its tbOrderId is set again from the ticket each time. The progress dialog opened here is
     * closed by either callback.
     */
    private void handleGbCodeReloadClicked(View view) {
        if (mTicketGBCodeInfoRequest == null) {
            mTicketGBCodeInfoRequest = new TicketGBCodeInfoRequest();
        }
        if (ticketMo != null) {
            mTicketGBCodeInfoRequest.tbOrderId = ticketMo.tbOrderId;
        }
        showProgressDialog("");
        DoloresRequestBuilder.ofBaseRequest(mTicketGBCodeInfoRequest)
                .withViewModel(ViewModelUtil.getBaseViewModel(this))
                .executeAsync()
                .doOnSuccess(this::handleGbCodeInfoLoaded)
                .doOnFail(this::handleGbCodeInfoFailed);
        onUTButtonClick("GBQRCodeReloadButtonClick");
    }

    /**
     * The selected tab gets the rounded background with white text, and the other tab loses its
     * background and uses the assist color. Each switch to the standard tab reloads the block from
     * ticketMo.standardCodeList.
     */
    private void refreshQRCodeContanier(int type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, type});
            return;
        }

        if (type == QRCODE_CONTAINER_TYPE_GBCODE) {
            mIndicatorGBCode.setBackground(ResourceUtils.getDrawable(R.drawable.comment_solid_radius15_999_bg));
            mIndicatorGBCode.setTextColor(ResourceUtils.getColor(R.color.white));
            mIndicatorTicket.setBackground(null);
            mIndicatorTicket.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));

            mGbCodeBlockView.setVisibility(View.VISIBLE);
            if (ticketMo != null) {
                mGbCodeBlockView.setData(ticketMo.standardCodeList);
            }
            ticketCodeView.setVisibility(View.GONE);
        } else {
            mIndicatorTicket.setBackground(ResourceUtils.getDrawable(R.drawable.comment_solid_radius15_999_bg));
            mIndicatorTicket.setTextColor(ResourceUtils.getColor(R.color.white));
            mIndicatorGBCode.setBackground(null);
            mIndicatorGBCode.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));

            mGbCodeBlockView.setVisibility(View.GONE);
            ticketCodeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, view});
            return;
        }

        // The confirm button closes the popup and logs buttonType "1", or popup type "0" when
        // isPopupVailid() holds.
        if(view.getId() == R.id.confirm){
            close();
            if (!isPopupVailid()) {
                onUTButtonClick("Close");
                onUTButtonClick("TicketRemindClick","buttonType","1","level",String.valueOf(memberLevel));
            } else {
                HashMap<String, String> params = new HashMap<>();
                params.put("type", "0");
                confirmBtnUt(params, false);
            }
        }else if(view.getId() == R.id.cancel){
            // Reads the JSON list of order ids to skip, appends this order with no duplicate
            // check, and writes it back with apply. An empty preference, or a parse that yields
            // null, starts a new list.
            SharedPreferences sp =  getSharedPreferences("movie_config", Context.MODE_PRIVATE);
            String dontRemind = sp.getString("dont_remind_list", "");
            if (!TextUtils.isEmpty(dontRemind)) {
                dontRemindTicketList = JsonUtils2.parseTypeReference(dontRemind, new TypeReference<ArrayList<String>>() {
                });
            }

            if (dontRemindTicketList == null) {
                dontRemindTicketList = new ArrayList<>();
            }
            dontRemindTicketList.add(ticketMo.tbOrderId);
            sp.edit().putString("dont_remind_list", JsonUtils2.toJsonStringSafe(dontRemindTicketList)).apply();

            close();
            // Runs after close, then logs buttonType "2", or popup type "1".
            TicketRemindHelper.Companion.getInstance().dismissRemind();
            if (!isPopupVailid()) {
                onUTButtonClick("Get_Ticket");
                onUTButtonClick("TicketRemindClick","buttonType","2","level",String.valueOf(memberLevel));
            } else {
                HashMap<String, String> params = new HashMap<>();
                params.put("type", "1");
                confirmBtnUt(params, false);
            }
        } else if (view.getId() == R.id.saleGoodsTip) { //跳转订单详情
            if (ticketMo != null && ticketMo.soonTicketSaleItem != null && ticketMo.soonTicketSaleItem.goDetailPage > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", ticketMo.tbOrderId);
                bundle.putString("biztype", BizTicketMo.BizType.SEAT.type);
                bundle.putString("scroll", "sale");
                try {
                    if (!TextUtils.isEmpty(ticketMo.fullTicketStatus)) {
                        bundle.putSerializable("KEY_ORDER_STATUS", ProductFullStatus.valueOf(ticketMo.fullTicketStatus));
                    }
                } catch (Exception e) {

                }
                bundle.putString("scroll", "sale");
                AppEntry.getSession().from(this).withAction("orderdetail", INavigator.ActionBizType.TPP)
                        .withParams(bundle).toPage(null);
                onUTButtonClick("SaleGuideClickInTicketRemindView", "status", "2");
            }
        } else if (view.getId() == R.id.cl_recommend_sale) {
            if (ticketMo != null && ticketMo.soonTicketSaleItem != null && ticketMo.soonTicketSaleItem.recommendSale != null) {
                Intent intent = new Intent(this, SalesOrderActivity.class);
                intent.putExtra("saleInfos", ticketMo.soonTicketSaleItem.recommendSale.id + ":" + ticketMo.soonTicketSaleItem.recommendSale.count);
                intent.putExtra("cinemaId", ticketMo.cinemaId);
                startActivity(intent);
                onUTButtonClick("SaleGuideClickInTicketRemindView", "status", "1");
            }
        } else if (view.getId() == R.id.ticket_remind_qr_code_indicator) {
            if (mMCurrentQRCodeContanierType == QRCODE_CONTAINER_TYPE_TICKET) {
                mMCurrentQRCodeContanierType = QRCODE_CONTAINER_TYPE_GBCODE;
            } else if (mMCurrentQRCodeContanierType == QRCODE_CONTAINER_TYPE_GBCODE) {
                mMCurrentQRCodeContanierType = QRCODE_CONTAINER_TYPE_TICKET;
            }

            onUTButtonClick("QRCodeTabClick", "type", StringBuilderUtil3.appendToString(new StringBuilder(), mMCurrentQRCodeContanierType, ""));
            refreshQRCodeContanier(mMCurrentQRCodeContanierType);
        }
    }

    /**
     * Registered in initView only when a visitor card exists, and removed in onDestroy. On the
     * save-success broadcast it marks the card as held and binds it again. It has its own
     * instrumentation hook.
     */
    private BroadcastReceiver register = new BroadcastReceiver() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onReceive(Context context, Intent intent) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, context, intent});
                return;
            }

            if(mVisitorView != null && ticketMo != null && ticketMo.visitorCard != null){
                ticketMo.visitorCard.hasCard = true;
                mVisitorView.setData(ticketMo.visitorCard,"type_from_ticket_remind");
            }
        }
    };

    /**
     * Sets the content card's width to the given width minus its horizontal margins, so 1080 with
     * 48 on each side gives 984. The cast expects FrameLayout params.
     */
    @Override
    public void responsiveLayout(int width) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, width});
            return;
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) clTicketRemindContent.getLayoutParams();
        params.width = width - params.leftMargin - params.rightMargin;
        clTicketRemindContent.setLayoutParams(params);
    }

    /**
     * Status 2 shows the failed icon. Status 3 shows the success icon and recolors the tip text's
     * GradientDrawable background, using the diamond color when memberLevel is 10. Any other
     * status, 1 included, keeps the time-line icon.
     */
    public void setMachineView(IconFontTextView ift,int status,TextView textTip){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, ift, status, textTip});
            return;
        }

        int iconFontRes = R.string.icon_font_time_line;
        GradientDrawable shape = (GradientDrawable) textTip.getBackground();
        switch (status){
            case 1:iconFontRes = R.string.icon_font_time_line;
                break;
            case 2:iconFontRes = R.string.icon_font_failed;
                break;
            case 3:
                iconFontRes = R.string.icon_font_success;
                shape.setColor(memberLevel==10?
                        ContextCompat.getColor(this, R.color.home_ticket_remind_tip_pass_diamond):
                        ContextCompat.getColor(this, R.color.home_ticket_remind_tip_pass));
                textTip.setBackground(shape);
                break;
        }
        ift.setText(iconFontRes);
    }

    /**
     * Same mapping as setMachineView, applied to the ticket row. Status 3 likewise recolors the
     * tip background according to memberLevel.
     */
    public void setTicketView(IconFontTextView ift,int status,TextView textTip){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, ift, status, textTip});
            return;
        }

        int iconFontRes = R.string.icon_font_time_line;
        GradientDrawable shape = (GradientDrawable) textTip.getBackground();
        switch (status){
            case 1:iconFontRes = R.string.icon_font_time_line;
                break;
            case 2:iconFontRes = R.string.icon_font_failed;
                break;
            case 3:
                iconFontRes = R.string.icon_font_success;
                shape.setColor(memberLevel==10?
                        ContextCompat.getColor(this, R.color.home_ticket_remind_tip_pass_diamond):
                        ContextCompat.getColor(this, R.color.home_ticket_remind_tip_pass));
                textTip.setBackground(shape);
                break;
        }
        ift.setText(iconFontRes);
    }

    /**
     * Takes two color resource ids, resolves them to color values and sets them as the gradient
     * colors of memberLevelBg's existing GradientDrawable background.
     */
    private void updateBackground(int startColor, int endColor) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, startColor, endColor});
            return;
        }

        int[] mColors = new int[]{ContextCompat.getColor(this, startColor), ContextCompat.getColor(this, endColor)};
        GradientDrawable mGroup = (GradientDrawable) memberLevelBg.getBackground();
        mGroup.setColors(mColors);
        memberLevelBg.setBackground(mGroup);
    }
}
