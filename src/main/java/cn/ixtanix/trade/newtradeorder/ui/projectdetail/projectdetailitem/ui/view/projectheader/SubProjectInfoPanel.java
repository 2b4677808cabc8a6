/*
 * Fills the header panel of a project detail page from a ProjectDetailDataBean: tags, title,
 * price, service-fee row, early-bird or half-price promotion state, promotion tags, picture count
 * and poster image. bind drives the full render and calls showTags, setTitle, setTwoSizeText,
 * showPromotionTags and loadPosterImage in turn, while setPlaceholder draws a reduced header from
 * only a picture URL and a name. The inner TimeCounter is the one piece of state kept across
 * binds: bind cancels it and may replace it, it rewrites countdownText every second, and when it
 * finishes it asks the current detail fragment to refresh. Poster and promotion-layout clicks
 * reach onClick and are passed to the OnHeadClickListener held by the base class. Apart from the
 * two constructors, each method first asks InstrumentAPI whether a hook exists for its key, and if
 * so hands its arguments to surgeon$dispatch instead of running its own body.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.view.projectheader;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import cn.ixtanix.common.utilcopy.ScreenInfo;
import cn.ixtanix.common.util.StringUtil;
import cn.ixtanix.common.util.TextFormatUtil;
import cn.ixtanix.commonbusiness.util.SetUtil;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.EarlyBirdVO;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectDetailDataBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectItemDataBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectStaticDataBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectStaticItemBaseBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.PromotionItemBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.TagBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.WedHalfPriceVO;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.fragment.ProjectDetailItemMainFragment;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.ui.ProjectDetailsHelper;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.ui.activity.ProjectDetailActivity;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.xflush.ProjectDetailXFlushUtil;
import cn.ixtanix.trade.newtradeorder.ut.ProjectPageUTHelper;
import cn.ixtanix.uikit.flowlayout.FlowLayout;
import cn.ixtanix.uikit.tag.DMCategroyTagView;
import cn.ixtanix.uikit.view.RoundImageView;

import com.alibaba.pictures.bricks.util.DensityUtil;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.moimage.MoImageLoader;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.tradecore.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

import unnamed.StringBufferUtil;

public class SubProjectInfoPanel extends BaseHeaderPanel implements View.OnClickListener {
    /**
     * Hook holder read at the top of each method; when InstrumentAPI.support accepts it for that
     * method's key, the call goes to surgeon$dispatch and the local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    private TextView countdownText;
    /**
     * Holds the early-bird countdown timer. bind cancels it before starting a replacement, and
     * cancelCountdown cancels it and clears it so that a discarded panel stops updating
     * countdownText.
     */
    private TimeCounter countDownTimer;
    private TextView dashPriceText;
    private DMCategroyTagView agencyTagView;
    private TextView imageNumText;
    private ViewGroup headerBaseLayout;
    private TextView priceInnerText;
    private ImageView pricePromotionIcon;
    private View pricePromotionView;
    private TextView priceText;
    private RoundImageView posterImage;
    private LinearLayout promotionLayout;
    private FlowLayout tagLayout;
    private ViewGroup titleLayout;
    /**
     * The service-fee row exists twice. The outer views are used when no early-bird or half-price
     * promotion is active; the sfpt...Inner views, in the promotion price block, are used when one
     * is.
     */
    private View sfptContainer;
    private TextView sfptPrefixText;
    private TextView sfptText;
    private TextView sfptSuffixText;
    private View sfptContainerInner;
    private TextView sfptPrefixInnerText;
    private TextView sfptInnerText;
    private TextView sfptSuffixInnerText;

    /**
     * Counts down to the end of the early-bird window with a fixed one-second tick. Each tick
     * rewrites countdownText, and reaching the end triggers a page refresh.
     */
    public class TimeCounter extends CountDownTimer {
        private static transient ISurgeon $surgeonFlag;

        public TimeCounter(long millisInFuture) {
            // The second argument is the tick interval in milliseconds, so onTick runs about once
            // a second until millisInFuture has passed.
            super(millisInFuture, 1000);
        }

        @Override
        public void onFinish() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "2")) {
                iSurgeon.surgeon$dispatch("2", new Object[]{this});
            } else if (SubProjectInfoPanel.this.activity != null && !SubProjectInfoPanel.this.activity.isDestroyed() && (SubProjectInfoPanel.this.activity instanceof ProjectDetailActivity) && ((ProjectDetailActivity) SubProjectInfoPanel.this.activity).getCurrentFragment() != null && (((ProjectDetailActivity) SubProjectInfoPanel.this.activity).getCurrentFragment() instanceof ProjectDetailItemMainFragment)) {
                ((ProjectDetailItemMainFragment) ((ProjectDetailActivity) SubProjectInfoPanel.this.activity).getCurrentFragment()).onRefresh();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this, Long.valueOf(millisUntilFinished)});
                return;
            }
            // splitCountdown takes whole seconds, so the milliseconds are divided by 1000 and the
            // remainder is dropped; for example, 90061500 ms becomes 90061 s. Index 0 holds the
            // optional day part, and indexes 1 to 3 are joined by colons.
            String[] date = ProjectDetailsHelper.splitCountdown(millisUntilFinished / 1000);
            StringBuffer buffer = StringBufferUtil.create("还剩");
            // An empty day part is left out together with its day marker, so the text is then just
            // the fixed prefix followed by the three colon-separated parts.
            if (!TextUtils.isEmpty(date[0])) {
                buffer.append(date[0]);
                buffer.append("天 ");
            }
            buffer.append(date[1]);
            buffer.append(":");
            buffer.append(date[2]);
            buffer.append(":");
            buffer.append(date[3]);
            SubProjectInfoPanel.this.countdownText.setText(buffer);
        }
    }

    /**
     * Looks up each child view once from panelView, and every later method works through these
     * references. The tag flow layout is switched to single-line mode here, once, rather than on
     * each bind.
     */
    public SubProjectInfoPanel(Activity activity, long projectId, View panelView, OnHeadClickListener clickListener) {
        super(activity, projectId, panelView, clickListener);
        this.posterImage = (RoundImageView) panelView.findViewById(R.id.project_item_poster_image_iv);
        this.titleLayout = (ViewGroup) panelView.findViewById(R.id.title_layout);
        this.tagLayout = (FlowLayout) panelView.findViewById(R.id.project_show_tags_fl);
        this.priceText = (TextView) panelView.findViewById(R.id.project_price_tv);
        this.priceInnerText = (TextView) panelView.findViewById(R.id.project_price_tv_inner);
        this.countdownText = (TextView) panelView.findViewById(R.id.project_detail_countdown_tv);
        this.pricePromotionView = panelView.findViewById(R.id.project_price_promotion);
        this.pricePromotionIcon = (ImageView) panelView.findViewById(R.id.iv_project_price_promotion);
        this.dashPriceText = (TextView) panelView.findViewById(R.id.project_dash_price_tv);
        this.promotionLayout = (LinearLayout) panelView.findViewById(R.id.header_promotion_newll);
        panelView.findViewById(R.id.tv_project_coupon_mark);
        this.agencyTagView = (DMCategroyTagView) panelView.findViewById(R.id.project_detail_agency_tag_fv);
        this.imageNumText = (TextView) panelView.findViewById(R.id.project_detail_image_num_tv);
        this.sfptContainer = panelView.findViewById(R.id.sfpt_container);
        this.sfptPrefixText = (TextView) panelView.findViewById(R.id.sfpt_prefix_tv);
        this.sfptText = (TextView) panelView.findViewById(R.id.sfpt_tv);
        this.sfptSuffixText = (TextView) panelView.findViewById(R.id.sfpt_suffix_tv);
        this.sfptContainerInner = panelView.findViewById(R.id.sfpt_container_inner);
        this.sfptPrefixInnerText = (TextView) panelView.findViewById(R.id.sfpt_prefix_tv_inner);
        this.sfptInnerText = (TextView) panelView.findViewById(R.id.sfpt_tv_inner);
        this.sfptSuffixInnerText = (TextView) panelView.findViewById(R.id.sfpt_suffix_tv_inner);
        this.headerBaseLayout = (ViewGroup) panelView.findViewById(R.id.header_base_uill);
        this.tagLayout.setSingleLine(true);
    }

    @Override
    public int getViewId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Integer) iSurgeon.surgeon$dispatch("1", new Object[]{this})).intValue();
        }
        return R.id.header_base_info_ui;
    }

    /**
     * detailDataBean must be non-null. Its static data and its item may each be null, in which
     * case the code falls back to empty strings, default price text or hidden views. The tag row,
     * title and promotion containers are cleared before they are filled, so calling bind again on
     * new data does not stack views.
     */
    public void bind(ProjectDetailDataBean detailDataBean, boolean needWebpImage) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, detailDataBean, Boolean.valueOf(needWebpImage)});
            return;
        }
        ProjectStaticDataBean staticDataBean = detailDataBean.getStaticData();
        ProjectItemDataBean projectItemDataBean = detailDataBean.getItem();
        ProjectStaticItemBaseBean staticItemBaseBean = BeanUtil.getItemBase(staticDataBean);
        List<TagBean> itemTags = BeanUtil.getItemTags(staticDataBean);
        String itemName = staticItemBaseBean == null ? "" : staticItemBaseBean.getItemName();

        showTags(itemTags);

        String itemId = staticItemBaseBean == null ? "" : String.valueOf(staticItemBaseBean.getItemId());
        // A title shown with at least one tag is capped at two lines instead of three. The count
        // includes tags that showTags later skips, such as null entries or text tags with empty
        // text. For example, one text tag gives maxLines 2 and an empty list gives 3.
        boolean twoTitle = StringUtil.getListSize(itemTags) > 0;
        setTitle(itemName, twoTitle);

        String price = projectItemDataBean != null ? projectItemDataBean.getPriceRange() : "";
        String priceCustom = projectItemDataBean != null ? projectItemDataBean.getPriceCustom() : "";
        // A missing price, or a range that contains either of the two placeholder resource
        // strings, is replaced by one fixed resource string, so no blank or partial placeholder
        // reaches the header.
        if (TextUtils.isEmpty(price) || price.contains(TextFormatUtil.getString(this.activity, R.string.damai_projectdetail_tbd)) || price.contains(TextFormatUtil.getString(this.activity, R.string.damai_search_prize))) {
            price = this.activity.getResources().getString(R.string.damai_search_prize);
        }
        // A non-empty custom price replaces the range or the fallback text.
        if (!TextUtils.isEmpty(priceCustom)) {
            price = priceCustom;
        }
        // The styled price is built once and reused. It goes into priceText here and, when a
        // promotion is active, into priceInnerText, with priceText hidden again.
        CharSequence applyYenSizeSpan = BeanUtil.applyYenSizeSpan(price, 12);
        this.priceText.setText(applyYenSizeSpan);
        this.priceText.setVisibility(View.VISIBLE);
        // The service-fee rows are only touched when base item data exists. With no base item,
        // both rows keep whatever visibility an earlier bind left them in.
        if (staticItemBaseBean != null) {
            long servicePoint = staticItemBaseBean.sfpt;
            if (staticItemBaseBean.hasServiceFee) {
                // With no promotion active, the outer row is shown and its text colour depends on
                // sfpt: one colour resource for 0 and another for any other value. With a
                // promotion, the text goes to the inner row, whose colour is not changed here.
                if (projectItemDataBean == null || !(projectItemDataBean.hasEarlyBird || projectItemDataBean.hasWedHalfPrice)) {
                    this.sfptContainer.setVisibility(View.VISIBLE);
                    this.sfptText.setTextColor(this.activity.getResources().getColor(servicePoint == 0 ? R.color.color_9C9CA5 : R.color.color_FF2869));
                    setTwoSizeText(this.sfptText, staticItemBaseBean.sfptTip);
                    this.sfptPrefixText.setText(staticItemBaseBean.sfptPrefix);
                    this.sfptSuffixText.setText(staticItemBaseBean.sfptSuffix);
                } else {
                    this.sfptContainerInner.setVisibility(View.VISIBLE);
                    setTwoSizeText(this.sfptInnerText, staticItemBaseBean.sfptTip);
                    this.sfptPrefixInnerText.setText(staticItemBaseBean.sfptPrefix);
                    this.sfptSuffixInnerText.setText(staticItemBaseBean.sfptSuffix);
                }
            } else {
                // Only the outer row is hidden here. The inner row is hidden in the no-promotion
                // branch below, so without a promotion both rows end up gone.
                this.sfptContainer.setVisibility(View.GONE);
            }
        }
        // When both flags are set, half-price takes priority over early bird, for the icon and for
        // the countdown text. An active promotion switches to the pink header background and the
        // inner price. The else branch restores the white background and hides the promotion
        // block.
        if (projectItemDataBean != null && (projectItemDataBean.hasEarlyBird || projectItemDataBean.hasWedHalfPrice)) {
            this.pricePromotionView.setVisibility(View.VISIBLE);
            if (this.headerBaseLayout != null) {
                this.headerBaseLayout.setBackgroundResource(R.drawable.bg_header_corner_pink_shape);
            }
            if (projectItemDataBean.hasWedHalfPrice) {
                this.pricePromotionIcon.setImageResource(R.drawable.icon_promotion_wedensday_half_price);
            } else if (projectItemDataBean.hasEarlyBird) {
                this.pricePromotionIcon.setImageResource(R.drawable.icon_market_earlybird_inner);
            }
            this.priceText.setVisibility(View.GONE);
            this.priceInnerText.setText(applyYenSizeSpan);
            WedHalfPriceVO wedHalfPriceVO;
            // Half-price shows static tips, with null shown as an empty string, and stops any
            // early-bird timer so that a later tick cannot overwrite them. If hasWedHalfPrice is
            // set but wedHalfPriceVO is null, control falls through to the early-bird check.
            if (projectItemDataBean.hasWedHalfPrice && (wedHalfPriceVO = projectItemDataBean.wedHalfPriceVO) != null) {
                if (wedHalfPriceVO.tips != null) {
                    this.countdownText.setText(wedHalfPriceVO.tips);
                } else {
                    this.countdownText.setText("");
                }
                if (this.countDownTimer != null) {
                    this.countDownTimer.cancel();
                }
            } else if (projectItemDataBean.hasEarlyBird) {
                // A null earlyBirdVO leaves countdownText and any running timer untouched.
                EarlyBirdVO earlyBirdVO = projectItemDataBean.earlyBirdVO;
                if (earlyBirdVO != null) {
                    // When tips are shown, any timer left from an earlier bind is stopped so it
                    // cannot overwrite the text on a later tick.
                    if (earlyBirdVO.showTips) {
                        if (this.countDownTimer != null) {
                            this.countDownTimer.cancel();
                        }
                        this.countdownText.setText(earlyBirdVO.tips);
                    } else {
                        if (this.countDownTimer != null) {
                            this.countDownTimer.cancel();
                        }
                        // A fresh timer starts only for a positive countdown. For zero or less,
                        // the old timer stays cancelled and countdownText keeps the text it
                        // already had.
                        if (projectItemDataBean.earlyBirdVO.countdown > 0) {
                            // The countdown value is passed straight through as milliseconds in
                            // the future.
                            this.countDownTimer = new TimeCounter(projectItemDataBean.earlyBirdVO.countdown);
                            this.countDownTimer.start();
                        }
                    }
                }
            }
        } else {
            this.pricePromotionView.setVisibility(View.GONE);
            this.sfptContainerInner.setVisibility(View.GONE);
            if (this.headerBaseLayout != null) {
                this.headerBaseLayout.setBackgroundResource(R.drawable.bg_header_corner_white_shape);
            }
        }
        this.dashPriceText.setVisibility(View.GONE);
        // itemId is an empty string when the base item is missing. It is used only for the
        // tracking call inside showPromotionTags.
        showPromotionTags(projectItemDataBean != null ? projectItemDataBean.promotionList : null, itemId);
        int totalCount = StringUtil.getListSize(BeanUtil.getPicInfoList(staticDataBean));
        // The picture-count badge appears only for two or more pictures. For example, 3 pictures
        // format the count string with 3, while 0 or 1 hides the badge.
        if (totalCount > 1) {
            String valueOf = TextFormatUtil.getFormatString(this.activity, R.string.project_total_image_num, totalCount);
            this.imageNumText.setText(valueOf);
            this.imageNumText.setVisibility(View.VISIBLE);
        } else {
            this.imageNumText.setVisibility(View.GONE);
        }
        this.agencyTagView.setVisibility(View.GONE);
        // The poster uses the first picture URL of the static data. A null URL skips loading, and
        // the poster stays unclickable.
        loadPosterImage(BeanUtil.getFirstPicUrl(staticDataBean), needWebpImage);
    }

    /**
     * Poster tracking is registered before any load, even when url is null. useWebp does not
     * change the load request; it is only forwarded to the listener when a Bitmap arrives.
     */
    private void loadPosterImage(String url, boolean useWebp) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this, url, Boolean.valueOf(useWebp)});
            return;
        }
        // The poster only becomes clickable once an image has loaded
        this.posterImage.setOnClickListener(null);
        ProjectPageUTHelper.instance.trackPosterView(this.posterImage, String.valueOf(this.projectId));
        if (url != null) {
            // The target size is 93 by 131 dp, converted to pixels through the application context
            // rather than the activity.
            MoImageLoader.create().defaultOptions().load(url, DensityUtil.instance.dpToPxInt(Cornerstone.getAppInfoProxy().getApplication(), 93), DensityUtil.instance.dpToPxInt(Cornerstone.getAppInfoProxy().getApplication(), 131)).setListener(new MoImageView.SimpleRequestListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public boolean onLoadFailed(@Nullable Exception e, @Nullable String picURL) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this, e, picURL})).booleanValue();
                    }
                    // The failure report carries the exception message (empty when there is no
                    // exception), the requested URL and the project id.
                    ProjectDetailXFlushUtil.reportPosterLoadError(e != null ? e.getMessage() : "", url, String.valueOf(SubProjectInfoPanel.this.projectId));
                    return false;
                }

                @Override
                public boolean onResourceReady(@Nullable Object o, @Nullable String str, int width, int height) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "2")) {
                        return ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{this, o, str, Integer.valueOf(width), Integer.valueOf(height)})).booleanValue();
                    }
                    // Any non-null resource turns poster clicks back on. Only a Bitmap result is
                    // passed to the click listener, together with the URL and the webp flag, so
                    // other resource types load without that callback.
                    if (o != null) {
                        SubProjectInfoPanel.this.posterImage.setOnClickListener(SubProjectInfoPanel.this);
                    }
                    if (o instanceof Bitmap) {
                        if (SubProjectInfoPanel.this.clickListener != null) {
                            SubProjectInfoPanel.this.clickListener.onLoadedPosterPic(url, (Bitmap) o, useWebp);
                        }
                    }
                    return false;
                }
            }).into(this.posterImage);
        }
    }

    private void setTwoSizeText(TextView textView, String content) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, textView, content});
            return;
        }
        // Text before the first digit is drawn at 10dp, the rest at 11dp
        int allLength = content.length();
        // content is read directly, so it must be non-null. For example, "abc12" splits on digits
        // into "abc" first, so characters 0 to 3 get the smaller span and 3 to 5 the larger.
        // "1abc" gives an empty first piece, so the whole text gets the larger size. Text with no
        // digit gets the smaller size throughout, and the second span covers an empty range.
        int textLength = content.split("\\d")[0].length();
        SpannableString spannableString = new SpannableString(content);
        int numTextSize = cn.ixtanix.common.util.DensityUtil.dpToPx(this.activity, 10.0f);
        int dashTextSize = cn.ixtanix.common.util.DensityUtil.dpToPx(this.activity, 11.0f);
        // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, so characters typed at either edge of a
        // span take its size.
        spannableString.setSpan(new AbsoluteSizeSpan(numTextSize), 0, textLength, 18);
        spannableString.setSpan(new AbsoluteSizeSpan(dashTextSize), textLength, allLength, 18);
        textView.setText(spannableString);
    }

    /**
     * The first item goes into its own container and the remaining items into a second one, and
     * each container is emptied first so that a rebind does not duplicate tags. A null or empty
     * list hides the block and drops its click listener. A null first item skips the first
     * container and the visibility change, yet the remaining items, the click listener and
     * tracking still apply.
     */
    private void showPromotionTags(List<PromotionItemBean> list, String projectId) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this, list, projectId});
        } else if (SetUtil.isNullOrEmpty(list)) {
            this.promotionLayout.setOnClickListener(null);
            this.promotionLayout.setVisibility(View.GONE);
        } else {
            if (list.get(0) != null) {
                this.promotionLayout.setVisibility(View.VISIBLE);
                ViewGroup tagsContainer = (ViewGroup) this.promotionLayout.findViewById(R.id.fl_sub_tags_container);
                tagsContainer.removeAllViews();
                // The first tag gets an int array with 4.5dp in the third position only. The later
                // tags also get 4.5dp in the second position.
                list.get(0).addTagView(tagsContainer, new int[]{0, 0, cn.ixtanix.common.util.DensityUtil.dpToPx(this.activity, 4.5f), 0});
            }
            ViewGroup subTagsContainer = (ViewGroup) this.promotionLayout.findViewById(R.id.sub_marketing_item_container);
            subTagsContainer.removeAllViews();
            for (int i = 1; i < list.size(); i++) {
                list.get(i).addTagView(subTagsContainer, new int[]{0, cn.ixtanix.common.util.DensityUtil.dpToPx(this.activity, 4.5f), cn.ixtanix.common.util.DensityUtil.dpToPx(this.activity, 4.5f), 0});
            }
            this.promotionLayout.setOnClickListener(this);
            ProjectPageUTHelper.instance.trackPromotionTags(this.promotionLayout, projectId, list);
        }
    }

    /**
     * Rebuilds the tag row from scratch: a null or empty list hides it, otherwise the row is
     * cleared and refilled in list order. Null beans, text tags with empty text, image tags with a
     * non-positive resource id and tags of any other type add nothing, so the row can be visible
     * yet empty.
     */
    private void showTags(List<TagBean> list) {
        View tagView;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{this, list});
            return;
        }
        if (SetUtil.isNullOrEmpty(list)) {
            this.tagLayout.setVisibility(View.GONE);
            return;
        }
        this.tagLayout.setVisibility(View.VISIBLE);
        this.tagLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TagBean bean = list.get(i);
            if (bean != null) {
                if (bean.type == TagBean.TYPE_TEXT) {
                    if (!TextUtils.isEmpty(bean.text)) {
                        ViewGroup viewGroup = this.tagLayout;
                        String str = bean.text;
                        ISurgeon iSurgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon2, "10")) {
                            tagView = (View) iSurgeon2.surgeon$dispatch("10", new Object[]{this, str});
                        } else {
                            tagView = LayoutInflater.from(this.activity).inflate(R.layout.project_item_basic_mark_layout, this.tagLayout, false);
                            TextView textView = (TextView) tagView.findViewById(R.id.tv_show_tag);
                            textView.setBackgroundResource(R.drawable.project_detail_show_tag_bg);
                            textView.setText(str);
                        }
                        viewGroup.addView(tagView);
                    }
                } else if (bean.type == TagBean.TYPE_IMAGE) {
                    ViewGroup viewGroup2 = this.tagLayout;
                    ISurgeon iSurgeon3 = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon3, "11")) {
                        tagView = (View) iSurgeon3.surgeon$dispatch("11", new Object[]{this, bean});
                    } else if (bean.ids <= 0) {
                        tagView = null;
                    } else {
                        // Image tags are 16dp high, width keeps the picture's aspect ratio
                        int height = ScreenInfo.dpToPx(this.activity, 16.0f);
                        // For example, a 60 by 30 picture at 16dp = 48px gives a width of 96px.
                        // Integer division drops any fraction.
                        int width = (bean.picWidth * height) / bean.picHeight;
                        FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(width, height);
                        lp.rightMargin = ScreenInfo.dpToPx(this.activity, 3.0f);
                        tagView = new ImageView(this.activity);
                        ((ImageView) tagView).setScaleType(ImageView.ScaleType.FIT_CENTER);
                        tagView.setLayoutParams(lp);
                        ((ImageView) tagView).setImageResource(bean.ids);
                    }
                    if (tagView != null) {
                        viewGroup2.addView(tagView);
                    }
                }
            }
        }
    }

    /**
     * Draws a minimal header from a picture URL and a name: the title with up to three lines, the
     * poster loaded with the webp flag off, and price, dash price, tags, promotion tags, image
     * count and agency tag hidden. The promotion price block, the service-fee rows and the
     * countdown are left as they were.
     */
    public void setPlaceholder(String picUrl, String projectName) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, picUrl, projectName});
            return;
        }
        setTitle(projectName, false);
        loadPosterImage(picUrl, false);
        this.priceText.setVisibility(View.GONE);
        this.dashPriceText.setVisibility(View.GONE);
        showTags((List<TagBean>) null);
        showPromotionTags((List<PromotionItemBean>) null, null);
        this.imageNumText.setVisibility(View.GONE);
        this.agencyTagView.setVisibility(View.GONE);
    }

    /**
     * Cancels the timer and clears the field, so a second call finds null and does nothing.
     */
    public void cancelCountdown() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            iSurgeon.surgeon$dispatch("12", new Object[]{this});
        } else if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }

    /**
     * Builds a new text view on every call, so after removeAllViews titleLayout holds exactly this
     * one view. showImageTag caps the text at 2 lines, otherwise 3. A null or empty title becomes
     * an empty string.
     */
    public void setTitle(String title, boolean showImageTag) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, title, Boolean.valueOf(showImageTag)});
            return;
        }
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        this.titleLayout.removeAllViews();
        AppCompatTextView textView = new AppCompatTextView(this.activity);
        textView.setMaxLines(showImageTag ? 2 : 3);
        // Opaque black in ARGB, 0xFF000000.
        textView.setTextColor(-16777216);
        textView.setLineSpacing(6.0f, 1.0f);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. The text starts at 16 and uniform auto-sizing
        // shrinks it in steps of 1 down to a minimum of 6 to fit the view.
        textView.setTextSize(1, 16.0f);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, 6, 16, 1, 1);
        textView.setText(title);
        // -1 and -2 are MATCH_PARENT for width and WRAP_CONTENT for height.
        this.titleLayout.addView(textView, -1, -2);
    }

    @Override
    public void onClick(View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, view});
            return;
        }
        // Clicks are told apart by view id: the poster goes to onPosterClick and the promotion
        // layout to onPromotionTagsClick, and nothing happens without a clickListener. These
        // listeners are attached only by loadPosterImage and showPromotionTags.
        int id = view.getId();
        if (id == this.posterImage.getId()) {
            if (this.clickListener != null) {
                this.clickListener.onPosterClick();
            }
        } else if (id == this.promotionLayout.getId() && this.clickListener != null) {
            this.clickListener.onPromotionTagsClick();
        }
    }
}
