/*
 * Shows the detail page for one external coupon, identified by the code and product id passed in
 * the launch intent. onCreate binds the views and checks both ids, then requestData fetches the
 * coupon through ProductExtService, tagged with this activity's hash code. On success the result
 * is kept in bizCouponsMo, and updateView lays out either a mail-address section, a code with QR
 * image, or a buy button, followed by the description links, price and status styling. A local
 * broadcast from the address web page later fills in the entered recipient and address without
 * reloading, and onDestroy cancels the tagged request and removes that receiver.
 */
package com.taobao.movie.android.app.product.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.product.biz.service.impl.ProductExtServiceImpl;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.scheme.PageRouter;
import com.taobao.movie.android.common.sharetoken.ClipBoardHelper;
import com.taobao.movie.android.commonui.component.StateManagerActivity;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MoCardTextView;
import com.taobao.movie.android.commonui.widget.MovieUrlImageViewFuture;
import com.taobao.movie.android.commonui.widget.PullUpDialogDefault;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;
import com.taobao.movie.android.integration.product.service.ProductExtService;
import com.taobao.movie.android.utils.CodeBitmapUtils;
import com.taobao.movie.shawshank.time.TimeSyncer;
import com.taobao.xcode.szxing.WriterException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppEntry;
import unnamed.BitmapUtils;
import unnamed.CodeTextFormatter;
import unnamed.CollectionUtils6;
import com.taobao.movie.android.app.product.ui.util.ProductUtil;
import unnamed.JumpHelper;
import unnamed.ConfigCenter2;
import unnamed.OrderViewHelper;
import unnamed.ResourceUtils;
import unnamed.StateInfo;
import unnamed.StringJoinUtil;
import unnamed.StringJoiner;
import unnamed.ToastHelper2;
import unnamed.UiUtils;

public class ExtDiscountDetailActivity extends StateManagerActivity implements View.OnClickListener {
    /**
     * Fallback for the address-entry page when the config center has no usable value;
     * getExtLocationUrl appends productId and couponCode to it.
     */
    private static final String baseLocationUrl = "https://m.movie-tickets.example/tickets/moviemine/pages/ext-coupon-detail/getAddress.html?";
    private static final String URL_REGULAR = "http://[^\\s\\u4e00-\\u9fa5]+|https://[^\\s\\u4e00-\\u9fa5]+";
    /**
     * Coupon returned by the last successful request; null until then, which is why onClick and
     * getProperties check it.
     */
    private BizCouponsMo bizCouponsMo;
    private TextView dsName;
    private TextView dsTime;
    private TextView dsDes;
    private IconFontTextView dsStatus;
    private TextView dsMemo;
    private TextView dsPricePre;
    private TextView dsPrice;
    private TextView dsPriceSuf;
    private TextView dsCode;
    private View dsCodeArea;
    private SimpleDraweeView dsIcon;
    private TextView tvPersonInfo;
    private TextView tvDetail;
    private ImageView qrCodeImg;
    private View qrCodeStatusTv;
    private MoCardTextView dsCopy;
    private View tppSecretary;
    private View buyBtn;
    private View qrLayout;

    private FrameLayout layoutCode;
    /**
     * Coupon code and product id read from the intent; both must be non-empty or the page closes,
     * and both are reused for the request and the official secretary page.
     */
    private String code;
    private String productId;
    private ProductExtService productExtService;
    private MoCardTextView mAddAddressBtn;


    /**
     * Shared by the code area and the copy button. It copies the loaded coupon's code, toasts only
     * when the copy reports success, and logs the click with code and product id either way.
     */
    private View.OnClickListener copyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ClipBoardHelper.copyToClipboard(bizCouponsMo.code)) {
                ToastHelper2.showToast(0, "复制成功", false);
            }

            onUTButtonClick("MVExtCouponDetailCopyCodeClick",
                    "code", bizCouponsMo.code,
                    "productId", bizCouponsMo.productId);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUTPageEnable(true);
        setUTPageName("Page_MVExtCouponDetail");
        productExtService = new ProductExtServiceImpl();

        // Extra keys are "code" and "productid" (lower-case id). A missing extra yields null,
        // which the emptiness check below catches.
        code = getIntent().getStringExtra("code");
        productId = getIntent().getStringExtra("productid");
        setContentView(R.layout.product_detail_ext_discount);
        dsName = findViewById(R.id.product_ds_detail_name);
        dsTime = findViewById(R.id.product_ds_detail_time);
        dsDes = findViewById(R.id.product_ds_detail_des);
        dsStatus = findViewById(R.id.product_ds_detail_status);
        dsMemo = findViewById(R.id.product_ds_detail_memo);
        dsPricePre = findViewById(R.id.product_ds_detail_price_pre);
        dsPrice = findViewById(R.id.product_ds_detail_price);
        dsPriceSuf = findViewById(R.id.product_ds_detail_price_suf);
        dsCodeArea = findViewById(R.id.discount_code_area_code);
        dsIcon = findViewById(R.id.product_ds_detail_icon);
        tvPersonInfo = findViewById(R.id.tv_person_info);
        tvDetail = findViewById(R.id.tv_address_detail);

        dsCode = findViewById(R.id.discount_code);
        dsCopy = findViewById(R.id.copy);
        tppSecretary = findViewById(R.id.tpp_official_secretary_block);
        tppSecretary.setOnClickListener(v -> openMyCouponDetail(v));

        buyBtn = findViewById(R.id.buy_ticket_container);

        layoutCode = findViewById(R.id.discount_area);
        mAddAddressBtn = findViewById(R.id.tv_viewing_strategy);
        qrLayout = findViewById(R.id.discount_qr_layout);
        qrCodeImg = findViewById(R.id.discount_qr_code);
        qrCodeStatusTv = findViewById(R.id.discount_qr_code_invalid);

        // Views are bound before this check, so finishing here leaves no request in flight and no
        // receiver registered.
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(productId)) {
            finish();
            return;
        }

        requestData();

        // Both success and failure actions are registered, but mH5SuccessReceiver only reacts to
        // the success action.
        IntentFilter intentFilter = new IntentFilter("NEBULANOTIFY_extDiscountSuccessNotification");
        intentFilter.addAction("NEBULANOTIFY_extDiscountFailedNotification");
        LocalBroadcastManager.getInstance(this).registerReceiver(mH5SuccessReceiver, intentFilter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same hashCode() tag that requestData passes, so an in-flight query is dropped
        // once the page is gone.
        productExtService.cancel(hashCode());

        LocalBroadcastManager.getInstance(this).unregisterReceiver(mH5SuccessReceiver);
    }

    @Override
    public void initTitleBar(MTitleBar titleBar) {
        super.initTitleBar(titleBar);

        titleBar.setTitle("优惠券详情");
        titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        titleBar.getTitleTextView().setTypeface(Typeface.DEFAULT_BOLD);
        titleBar.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public Properties getProperties() {
        // Supplies the coupon code as page properties for tracking once data with a code is
        // loaded; otherwise null.
        if (bizCouponsMo != null && !TextUtils.isEmpty(bizCouponsMo.code)) {
            Properties p = new Properties();
            p.put("code", bizCouponsMo.code);
            return p;
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // Ignored until a coupon has loaded; then it logs the coupon target and opens its url
        // through JumpHelper.
        if (bizCouponsMo == null) {
            return;
        }
        onUTButtonClick("CouponMCardClick",
                "target", String.valueOf(bizCouponsMo.target));
        JumpHelper.open(this, bizCouponsMo.url);
    }

    /**
     * Each call shows the loading state first. A non-null result is stored and rendered before
     * switching to the core state. A null result is routed to onFail, which shows an exception
     * state whose refresh button calls requestData again, so retries reuse the same code and
     * product id. The empty string passed after productId is left as is.
     */
    public void requestData() {
        productExtService.queryExtCouponDetail(this.hashCode(), code, productId, "", new MtopResultListener<BizCouponsMo>() {
            @Override
            public void onPreExecute() {
                showState("LoadingState");
            }

            @Override
            public void hitCache(boolean hit, BizCouponsMo data) {

            }

            @Override
            public void onSuccess(BizCouponsMo bizCouponsMo) {
                // The callback parameter shadows the field, hence the explicit outer-class
                // qualifier when storing it.
                ExtDiscountDetailActivity.this.bizCouponsMo = bizCouponsMo;
                if (ExtDiscountDetailActivity.this.bizCouponsMo != null) {

                    updateView();

                    showState("CoreState");

                } else {
                    onFail(0, 0, "");
                }
            }

            @Override
            public void onFail(int i, int i1, String s) {
                StateInfo stateInfo = new StateInfo("ExceptionState");
                stateInfo.message = "小二很忙，系统很累";
                stateInfo.buttonText = "刷新";
                stateInfo.buttonListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestData();
                    }
                };
                showState(stateInfo);
            }
        });
    }

    private void updateView() {
        // Falls back to the default title string when the server title is empty.
        String name = !TextUtils.isEmpty(bizCouponsMo.title) ? bizCouponsMo.title : getResources().getString(R.string.coupon_item_title);
        dsName.setText(name);

        if (TextUtils.isEmpty(bizCouponsMo.subTitle)) {
            dsDes.setVisibility(View.GONE);
        } else {
            dsDes.setVisibility(View.VISIBLE);
            dsDes.setText(bizCouponsMo.subTitle);
        }
        // Expiry line is only bound for a positive timestamp, so a zero or missing value leaves
        // the view as laid out.
        if (bizCouponsMo.gmtExpire > 0) {
            Date date = new Date(bizCouponsMo.gmtExpire);
            OrderViewHelper.bindValidityHtml(dsTime, getResources().getString(R.string.expire_date), date);
        }
        //处理券码
        long serverNow = TimeSyncer.currentServerTime();
        // A non-empty addrExpireTime marks a coupon that needs a mailing address: the code area is
        // hidden and the address layout shown. The value is parsed as epoch milliseconds and
        // compared with synced server time, so a non-numeric value would throw
        // NumberFormatException here.
        if (!TextUtils.isEmpty(bizCouponsMo.addrExpireTime)) {
            dsCodeArea.setVisibility(View.GONE);
            layoutCode.setVisibility(View.VISIBLE);
            tvDetail.setGravity(Gravity.LEFT);
            // Still within the address deadline. With an address, show recipient, phone and
            // address. Without one, show a prompt containing the deadline date and the add-address
            // button.
            if (serverNow <= Long.parseLong(bizCouponsMo.addrExpireTime)) {
                long addressTime = Long.parseLong(bizCouponsMo.addrExpireTime);
                if (!TextUtils.isEmpty(bizCouponsMo.address)) {
                    CodeTextFormatter.setRecipientInfo(new StringBuilder().append(null == bizCouponsMo.recipient ? "" : bizCouponsMo.recipient).append(" "), bizCouponsMo.phone, tvPersonInfo);
                    tvDetail.setText(bizCouponsMo.address);
                    mAddAddressBtn.setVisibility(View.GONE);
                } else {
                    tvDetail.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    mAddAddressBtn.setVisibility(View.VISIBLE);
                    tvPersonInfo.setVisibility(View.GONE);
                    // Prompt is built from two resource strings around the deadline, e.g. a
                    // deadline of 1700000000000 ms is formatted by changeDateStatus as a
                    // yyyy-MM-dd date in the device time zone.
                    tvDetail.setText(ResourceUtils.getString4(R.string.ext_discount_please) + changeDateStatus(addressTime) + ResourceUtils.getString4(R.string.ext_discount_go_to_use));
                    mAddAddressBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // First call appends productId with a trailing "&" connector so
                            // couponCode can follow. The second appends couponCode with no
                            // connector, leaving nothing after the last value. An empty id or code
                            // leaves the URL unchanged for that step.
                            String url = replaceAccessToken(getExtLocationUrl(), "productId", bizCouponsMo.productId, "&");
                            url = replaceAccessToken(url, "couponCode", bizCouponsMo.code, "");

                            MovieNavigator.canOpenUrl(v.getContext(), url);
                            onUTButtonClick("ExtCouponDetailAddressEntryClick");
                        }
                    });
                }
            } else {
                // Deadline passed. Existing address data is still shown, with null recipient and
                // phone replaced by empty strings. Without an address, an expired notice in the
                // assist color is shown, and the add button is hidden in both cases.
                if (!TextUtils.isEmpty(bizCouponsMo.address)) {
                    bizCouponsMo.recipient = (null == bizCouponsMo.recipient) ? "" : bizCouponsMo.recipient;
                    bizCouponsMo.phone = (null == bizCouponsMo.phone) ? "" : bizCouponsMo.phone;
                    CodeTextFormatter.setRecipientInfo(new StringBuilder().append(bizCouponsMo.recipient).append(" "), bizCouponsMo.phone, tvPersonInfo);
                    tvDetail.setText(bizCouponsMo.address);
                } else {
                    tvPersonInfo.setVisibility(View.GONE);
                    tvDetail.setText(ResourceUtils.getString4(R.string.ext_discount_expire));
                    tvDetail.setTextColor(getResources().getColor(R.color.color_tpp_primary_assist));
                }
                mAddAddressBtn.setVisibility(View.GONE);
            }
        } else {
            // Plain code coupon: show the code with a black QR image. If QR generation fails, the
            // whole QR layout is hidden instead of showing an empty image.
            if (!TextUtils.isEmpty(bizCouponsMo.code)) {
                dsCodeArea.setVisibility(View.VISIBLE);
                layoutCode.setVisibility(View.GONE);
                dsCode.setText(bizCouponsMo.code);
                Bitmap bitmap = createQrCodeImage(bizCouponsMo.code, Color.BLACK);
                if (bitmap != null) {
                    qrLayout.setVisibility(View.VISIBLE);
                    qrCodeImg.setImageBitmap(bitmap);
                    qrCodeStatusTv.setVisibility(View.GONE);
                } else {
                    qrLayout.setVisibility(View.GONE);
                }
            } else {
                layoutCode.setVisibility(View.GONE);
                dsCodeArea.setVisibility(View.GONE);
            }
        }
        // Buy button starts hidden on every render and is only shown for type 11 coupons that are
        // NORMAL and carry a url. That type also hides both code sections set above.
        buyBtn.setVisibility(View.GONE);
        if (bizCouponsMo.type == 11) {
            layoutCode.setVisibility(View.GONE);
            dsCodeArea.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bizCouponsMo.url) && TextUtils.equals(bizCouponsMo.status, "NORMAL")) {
                buyBtn.setVisibility(View.VISIBLE);
                buyBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MovieNavigator.canOpenUrl(ExtDiscountDetailActivity.this, bizCouponsMo.url);
                    }
                });
            }
        }
        //设置查看券码监听
        dsCodeArea.setOnClickListener(copyListener);
        dsCopy.setOnClickListener(copyListener);
        //处理公告
        if (TextUtils.isEmpty(bizCouponsMo.description)) {
            dsMemo.setVisibility(View.GONE);
        } else {
            // Links found in the description become tappable ranges. Each tap opens a pull-up
            // dialog whose action launches the link in an external ACTION_VIEW activity.
            ArrayList<String> linkList = getURLLink(bizCouponsMo.description);
            if (!linkList.isEmpty()) {
                final String des = bizCouponsMo.description;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(bizCouponsMo.description);
                spannableStringBuilder.clearSpans();
                int beginIndex = 0;
                String content = des;

                for (final String url : linkList
                ) {
                    int start = content.indexOf(url) + beginIndex;
                    int end = start + url.length();
                    // Pattern.quote stops characters such as '?' or '.' in the link from being
                    // read as regex syntax during removal.
                    content = content.replaceFirst(Pattern.quote(url), "");
                    beginIndex += url.length();
                    if (start < 0 || end > spannableStringBuilder.length()) {
                        return;
                    }
                    spannableStringBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            //调用现有的对话框
                            PullUpDialogDefault pullUpDialogDefault = new PullUpDialogDefault(getBaseActivity(),
                                    null, "去浏览器打开", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    Uri uri = Uri.parse(url);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                }
                            }, null, null);
                            pullUpDialogDefault.show();
                        }
                    }, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    // Applied over the same range as the ClickableSpan to switch the link
                    // underline off; the color span below gives links the blue button color.
                    spannableStringBuilder.setSpan(new NoUnderlineSpan(), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_tpp_primary_btn_blue)), start, end,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                }
                dsMemo.setText(spannableStringBuilder);
                // LinkMovementMethod is needed for ClickableSpan taps to reach onClick.
                dsMemo.setMovementMethod(LinkMovementMethod.getInstance());

            } else {
                dsMemo.setText(bizCouponsMo.description);
            }
            dsMemo.setVisibility(View.VISIBLE);
        }
        //jine
        if (!TextUtils.isEmpty(bizCouponsMo.benefitUnit)) {
            if (TextUtils.equals("元", bizCouponsMo.benefitUnit)) {
                dsPricePre.setVisibility(View.VISIBLE);
                dsPrice.setVisibility(View.VISIBLE);
                dsPricePre.setText("¥");
                dsPriceSuf.setVisibility(View.GONE);
            } else {
                dsPricePre.setVisibility(View.GONE);
                dsPrice.setVisibility(View.VISIBLE);
                dsPriceSuf.setVisibility(View.VISIBLE);
                dsPriceSuf.setText(bizCouponsMo.benefitUnit);
            }

            String price = CollectionUtils6.formatPrice(bizCouponsMo.costPrice);
            dsPrice.setText(price);
        } else {
            dsPricePre.setVisibility(View.GONE);
            dsPrice.setVisibility(View.VISIBLE);
            dsPriceSuf.setVisibility(View.GONE);
            dsPrice.setText(CollectionUtils6.formatPrice(bizCouponsMo.costPrice));
        }

        // NORMAL shows the price in red with no status badge, and LOCKED shows the in-use badge
        // with grey price. Every other status greys the price and picks a badge for EXPIRE,
        // APPROVED or INVALID, or none for unknown values.
        if (TextUtils.equals(bizCouponsMo.status, "NORMAL")) {
            dsStatus.setVisibility(View.GONE);
            dsPricePre.setTextColor(getResources().getColor(R.color.mine_common_text_red_color));
            dsPrice.setTextColor(getResources().getColor(R.color.mine_common_text_red_color));
            dsPriceSuf.setTextColor(getResources().getColor(R.color.mine_common_text_red_color));
        } else if (TextUtils.equals(bizCouponsMo.status, "LOCKED")) {
            dsStatus.setVisibility(View.VISIBLE);
            dsStatus.setText(R.string.icon_font_status_using);
            dsPricePre.setTextColor(getResources().getColor(R.color.common_text_color11));
            dsPrice.setTextColor(getResources().getColor(R.color.common_text_color11));
            dsPriceSuf.setTextColor(getResources().getColor(R.color.common_text_color11));

        } else {
            if (TextUtils.equals(bizCouponsMo.status, "EXPIRE")) {
                dsStatus.setVisibility(View.VISIBLE);
                dsStatus.setText(R.string.icon_font_status_expire);
            } else if (TextUtils.equals(bizCouponsMo.status, "APPROVED")) {
                dsStatus.setVisibility(View.VISIBLE);
                dsStatus.setText(R.string.icon_font_status_used);
            } else if (TextUtils.equals(bizCouponsMo.status, "INVALID")) {
                dsStatus.setVisibility(View.VISIBLE);
                dsStatus.setText(R.string.icon_font_status_invalided);
            } else {
                dsStatus.setVisibility(View.GONE);
            }
            dsPricePre.setTextColor(getResources().getColor(R.color.common_text_color11));
            dsPrice.setTextColor(getResources().getColor(R.color.common_text_color11));
            dsPriceSuf.setTextColor(getResources().getColor(R.color.common_text_color11));

            // Unusable coupons get their logo converted to grayscale after loading.
            dsIcon.setLoadSuccessListener(new MovieUrlImageViewFuture.LoadSuccessListener() {
                @Override
                public void onLoadSuccess(String url, Bitmap bitmap) {
                    BitmapUtils.toGrayscale(bitmap);
                }
            });
            // For unusable coupons the code is shown with strikethrough in light grey and a light
            // grey QR code. The overlay view qrCodeStatusTv is made visible on top, and copying is
            // hidden.
            if (!TextUtils.isEmpty(bizCouponsMo.code)) {
                String code = CollectionUtils6.formatCode(bizCouponsMo.code);
                SpannableString spannableString = new SpannableString(code);

                spannableString.setSpan(new StrikethroughSpan(), 0, code.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                dsCode.setTextColor(getResources().getColor(R.color.color_tpp_primary_gray_c8));
                dsCode.setText(spannableString);
                Bitmap bitmap = createQrCodeImage(bizCouponsMo.code, Color.parseColor("#c8c8c8"));
                if (bitmap != null) {
                    qrLayout.setVisibility(View.VISIBLE);
                    qrCodeImg.setImageBitmap(bitmap);
                    qrCodeStatusTv.setVisibility(View.VISIBLE);
                } else {
                    qrLayout.setVisibility(View.GONE);
                }
            }
            dsCopy.setVisibility(View.GONE);
        }
        // Logo handling: a remote logo is loaded by URL, with grayscale applied on load when
        // ProductUtil reports the status unusable. Without a logo, the bundled default icon is
        // used, grey for unusable coupons.
        if (!TextUtils.isEmpty(bizCouponsMo.logoUrl)) {
            dsIcon.setUrl(bizCouponsMo.logoUrl);
            if (!ProductUtil.isCouponUsable(bizCouponsMo.status)) {

                dsIcon.setLoadSuccessListener(new MovieUrlImageViewFuture.LoadSuccessListener() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        BitmapUtils.toGrayscale(bitmap);
                    }
                });
            }
        } else {
            if (ProductUtil.isCouponUsable(bizCouponsMo.status)) {
                dsIcon.setImageResource(R.drawable.icon_ext_coupon_default);
            } else {
                // decodeResource returns an immutable bitmap, so a mutable ARGB_4444 copy is made
                // before grayscale conversion.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_ext_coupon_default).copy(Bitmap.Config.ARGB_4444, true);
                bitmap = BitmapUtils.toGrayscale(bitmap);
                dsIcon.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd in the default time zone. Any exception is printed
     * and an empty string returned, so the prompt still renders.
     */
    public String changeDateStatus(long dateTime) {
        String ret = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = new Date(dateTime);
            ret = simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Config center value for "extDiscountUrl" wins, but null or empty falls back to
     * baseLocationUrl.
     */
    private String getExtLocationUrl() {
        String string = ConfigUtil.getConfigCenterString("extDiscountUrl", baseLocationUrl);
        if (TextUtils.isEmpty(string)) {
            string = baseLocationUrl;
        }
        return string;
    }

    /**
     * When both key and value are non-empty, builds the result from destinationUrl, key, "=",
     * value and connector, in that order, via StringJoinUtil. Otherwise the URL is returned
     * untouched, so a missing id simply drops that parameter.
     */
    public static String replaceAccessToken(String destinationUrl, String key, String acTokenStr, String connector) {
        String url = destinationUrl;
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(acTokenStr)) {
            return StringJoinUtil.join(destinationUrl, key, "=", acTokenStr, connector);
        }

        return url;
    }

    /**
     * UnderlineSpan subclass whose draw-state update turns underlining off rather than on, used to
     * strip underlines from link ranges.
     */
    public static class NoUnderlineSpan extends UnderlineSpan {
        NoUnderlineSpan() {
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }


    /**
     * Listens for the address web page's result. It is ignored once the activity is no longer
     * alive. On the success action it shows "username phone" when a username is present and the
     * address in the normal text color when present, then makes the address layout non-clickable
     * and hides the add button. Extras missing a key fall back to "".
     */
    private BroadcastReceiver mH5SuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!UiUtils.isActivityAlive(ExtDiscountDetailActivity.this)) {
                return;
            }
            if ("NEBULANOTIFY_extDiscountSuccessNotification".equals(intent.getAction())) {
                String addr = intent.getExtras().getString("address", "");
                String username = intent.getExtras().getString("username", "");
                String phone = intent.getExtras().getString("phone", "");
                if (!TextUtils.isEmpty(username)) {
                    String desc = StringJoiner.join(username, " ", phone);
                    tvPersonInfo.setVisibility(View.VISIBLE);
                    tvPersonInfo.setText(desc);
                }
                if (!TextUtils.isEmpty(addr)) {
                    tvDetail.setVisibility(View.VISIBLE);
                    tvDetail.setText(addr);
                    tvDetail.setTextColor(getResources().getColor(R.color.common_text_color40));
                }
                layoutCode.setClickable(false);
                mAddAddressBtn.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Opens the official secretary page for this coupon, passing the coupon code and product id
     * taken from the intent rather than from the loaded coupon.
     */
    private void openMyCouponDetail(View v) {
        String name = "myextcoupondetail";
        PageRouter.launchTppOfficialSecretaryPage(this, name, "", Boolean.FALSE, "biz_couponId", code, "biz_productId", productId);
    }

    /**
     * Renders the code as a square QR bitmap sized by the qr_code_len dimension, with the given
     * foreground color on white. On WriterException the trace is printed and null returned, and
     * both callers hide the QR layout in that case.
     */
    private Bitmap createQrCodeImage(String code, int color) {
        try {
            Bitmap bitmap = CodeBitmapUtils.createQrBitmapWithOptions
                    (code, (int) getApplication().getResources().getDimension(R.dimen.qr_code_len), 0, color, Color.WHITE, color);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    private ArrayList<String> getURLLink(String description) {
        // Link pattern can be overridden by the "config_ext_discount_detail_url_regular" config
        // key, with URL_REGULAR as default and as fallback for null.
        ConfigCenter2 instance = AppEntry.getNotifyGroups();
        String regular_url = instance.getString("config_ext_discount_detail_url_regular", URL_REGULAR);
        if (regular_url == null) {
            regular_url = URL_REGULAR;
        }
        ArrayList<String> list = new ArrayList<>();
        Pattern pattern = Pattern.compile(regular_url);
        Matcher matcher = pattern.matcher(description);
        // After each match, the first match of the pattern is removed from description and a fresh
        // matcher is built. Each find therefore runs on the shortened string, and the list keeps
        // links in their original order, repeats included.
        while (matcher.find()) {
            // 如果一次出现多个链接，要用while
            list.add(matcher.group());
            description = description.replaceFirst(regular_url, "");
            matcher = pattern.matcher(description);
        }
        return list;
    }

}
