/*
 * Fills a project-detail header with the poster, title, tag row, price, service-fee text,
 * promotion tags, image count and an optional countdown. bindData reads the static and item beans
 * from one ProjectDetailDataBean and hands each part to bindTags, setTitleText, setSizedText,
 * bindPromotions and loadPoster. bindPartial shows only the title and poster and hides the rest.
 * Clicks on the poster and on the promotion row come back through onClick to the listener from
 * ProjectHeaderBase. RemainingTimeCounter writes into the shared countdownText and asks the detail
 * fragment to refresh when it ends. Each method first offers its call to the ISurgeon dispatcher
 * under its own key.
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

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectDetailDataBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectItemDataBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectStaticDataBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectStaticItemBaseBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.PromotionItemBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.TagBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.fragment.ProjectDetailItemMainFragment;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.ui.activity.ProjectDetailActivity;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.xflush.ProjectDetailXFlushUtil;
import cn.ixtanix.uikit.flowlayout.FlowLayout;
import cn.ixtanix.uikit.tag.DMCategroyTagView;
import cn.ixtanix.uikit.view.RoundImageView;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.tradecore.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

import unnamed.AppEntry;
import unnamed.CollectionUtils3;
import unnamed.CollectionUtils5;
import unnamed.CountdownUtils;
import unnamed.DensityUtil2;
import unnamed.DensityUtil5;
import unnamed.DensityUtils;
import unnamed.ImageLoader2;
import unnamed.ProjectItemHelper;
import unnamed.StringBufferUtils;
import unnamed.StringResources;
import unnamed.TrackHelper;

/**
 * Every view is looked up once in the constructor from the given content view. The activity,
 * projectId and listener fields are inherited and are read throughout.
 */
public class ProjectHeaderView extends ProjectHeaderBase implements View.OnClickListener {
   /**
    * Each method passes this flag and its own key to InstrumentAPI.support; when that returns
    * true, the arguments go to surgeon$dispatch and the local body is skipped. Keys 1 to 12 are
    * each used once in this class.
    */
   private static transient ISurgeon $surgeonFlag;
   private RoundImageView posterImage;
   private ViewGroup titleLayout;
   private FlowLayout tagsFlow;
   private TextView priceText;
   private TextView innerPriceText;
   private TextView countdownText;
   /**
    * Shown instead of priceText when either promotion flag is set; innerPriceText inside it then
    * carries the same price.
    */
   private View pricePromotionView;
   private ImageView promotionIcon;
   private TextView dashPriceText;
   private LinearLayout promotionLayout;
   private DMCategroyTagView agencyTag;
   private TextView imageNumText;
   private ViewGroup baseLayout;
   /**
    * The outer service-fee row goes with the plain price, and the inner row below goes with the
    * promotion price block.
    */
   private View serviceFeeContainer;
   private TextView serviceFeePrefixText;
   private TextView serviceFeeText;
   private TextView serviceFeeSuffixText;
   private View serviceFeeInnerContainer;
   private TextView serviceFeeInnerPrefixText;
   private TextView serviceFeeInnerText;
   private TextView serviceFeeInnerSuffixText;
   /**
    * At most one counter is kept. bindData cancels the old one before it creates another, and
    * cancelCountDown cancels it and clears it.
    */
   private RemainingTimeCounter countDownTimer;

   public ProjectHeaderView(Activity activity, long projectId, View contentView, OnHeadClickListener listener) {
      super(activity, projectId, contentView, listener);
      this.posterImage = (RoundImageView)contentView.findViewById(R.id.project_item_poster_image_iv);
      this.titleLayout = (ViewGroup)contentView.findViewById(R.id.title_layout);
      this.tagsFlow = (FlowLayout)contentView.findViewById(R.id.project_show_tags_fl);
      this.priceText = (TextView)contentView.findViewById(R.id.project_price_tv);
      this.innerPriceText = (TextView)contentView.findViewById(R.id.project_price_tv_inner);
      this.countdownText = (TextView)contentView.findViewById(R.id.project_detail_countdown_tv);
      this.pricePromotionView = contentView.findViewById(R.id.project_price_promotion);
      this.promotionIcon = (ImageView)contentView.findViewById(R.id.iv_project_price_promotion);
      this.dashPriceText = (TextView)contentView.findViewById(R.id.project_dash_price_tv);
      this.promotionLayout = (LinearLayout)contentView.findViewById(R.id.header_promotion_newll);
      TextView couponMarkText = (TextView)contentView.findViewById(R.id.tv_project_coupon_mark);
      this.agencyTag = (DMCategroyTagView)contentView.findViewById(R.id.project_detail_agency_tag_fv);
      this.imageNumText = (TextView)contentView.findViewById(R.id.project_detail_image_num_tv);
      this.serviceFeeContainer = contentView.findViewById(R.id.sfpt_container);
      this.serviceFeePrefixText = (TextView)contentView.findViewById(R.id.sfpt_prefix_tv);
      this.serviceFeeText = (TextView)contentView.findViewById(R.id.sfpt_tv);
      this.serviceFeeSuffixText = (TextView)contentView.findViewById(R.id.sfpt_suffix_tv);
      this.serviceFeeInnerContainer = contentView.findViewById(R.id.sfpt_container_inner);
      this.serviceFeeInnerPrefixText = (TextView)contentView.findViewById(R.id.sfpt_prefix_tv_inner);
      this.serviceFeeInnerText = (TextView)contentView.findViewById(R.id.sfpt_tv_inner);
      this.serviceFeeInnerSuffixText = (TextView)contentView.findViewById(R.id.sfpt_suffix_tv_inner);
      this.baseLayout = (ViewGroup)contentView.findViewById(R.id.header_base_uill);
      // Keeps the tags to one row, and setTitleText gives the title one fewer line whenever tags
      // exist.
      this.tagsFlow.setSingleLine(true);
   }

   @Override
   public int getLayoutId() {
      ISurgeon $surgeonFlag = ProjectHeaderView.$surgeonFlag;
      if (InstrumentAPI.support($surgeonFlag, "1")) {
         return ((Integer)$surgeonFlag.surgeon$dispatch("1", new Object[]{this})).intValue();
      }
      return R.id.header_base_info_ui;
   }

   public void bindData(ProjectDetailDataBean data, boolean refresh) {
      ISurgeon $surgeonFlag = ProjectHeaderView.$surgeonFlag;
      if (InstrumentAPI.support($surgeonFlag, "4")) {
         $surgeonFlag.surgeon$dispatch("4", new Object[]{this, data, refresh});
      } else {
         // data must be non-null, but staticData, itemData and itemBase may each be null, and
         // every use below checks for that.
         ProjectStaticDataBean staticData = data.getStaticData();
         ProjectItemDataBean itemData = data.getItem();
         ProjectStaticItemBaseBean itemBase = ProjectItemHelper.getItemBase(staticData);
         List<TagBean> tagBeanList = ProjectItemHelper.buildTags(staticData);
         String title = "";
         if (itemBase != null) {
            title = itemBase.getItemName();
         }

         this.bindTags(tagBeanList);
         String itemId = "";
         if (itemBase != null) {
            itemId = String.valueOf(itemBase.getItemId());
         }

         // When any tag exists, the title is limited to two lines instead of three.
         boolean hasTitleFlag = CollectionUtils5.size(tagBeanList) > 0;
         this.setTitleText(title, hasTitleFlag);
         String range = itemData != null ? itemData.getPriceRange() : "";
         String customRange = itemData != null ? itemData.getPriceCustom() : "";
         // An empty range, or one that contains either of two resource strings, is replaced by one
         // fixed resource string.
         if (TextUtils.isEmpty(range) || range.contains(StringResources.getString(this.activity, R.string.damai_projectdetail_tbd)) || range.contains(StringResources.getString(this.activity, R.string.damai_search_prize))) {
            range = this.activity.getResources().getString(R.string.damai_search_prize);
         }

         // A non-empty custom price always wins over the range.
         String priceStr = TextUtils.isEmpty(customRange) ? range : customRange;
         CharSequence price = ProjectItemHelper.buildPriceSpan(priceStr, 12);
         this.priceText.setText(price);
         if (itemBase != null) {
            // sfpt only chooses the colour of the outer row: 0 gives color_9C9CA5 and any other
            // value gives color_FF2869.
            long sfpt = itemBase.sfpt;
            if (itemBase.hasServiceFee) {
               // With a promotion the inner row is filled and its text colour stays as laid out.
               if (itemData != null && (itemData.hasEarlyBird || itemData.hasWedHalfPrice)) {
                  this.serviceFeeInnerContainer.setVisibility(0);
                  this.setSizedText(this.serviceFeeInnerText, itemBase.sfptTip);
                  this.serviceFeeInnerPrefixText.setText(itemBase.sfptPrefix);
                  this.serviceFeeInnerSuffixText.setText(itemBase.sfptSuffix);
               } else {
                  this.serviceFeeContainer.setVisibility(0);
                  this.serviceFeeText.setTextColor(this.activity.getResources().getColor(sfpt == 0L ? R.color.color_9C9CA5 : R.color.color_FF2869));
                  this.setSizedText(this.serviceFeeText, itemBase.sfptTip);
                  this.serviceFeePrefixText.setText(itemBase.sfptPrefix);
                  this.serviceFeeSuffixText.setText(itemBase.sfptSuffix);
               }
            } else {
               // Only the outer row is hidden here; the inner row is hidden in the no-promotion
               // branch below. When itemBase is null, neither row is touched.
               this.serviceFeeContainer.setVisibility(8);
            }
         }

         if (itemData != null && (itemData.hasEarlyBird || itemData.hasWedHalfPrice)) {
            this.pricePromotionView.setVisibility(View.VISIBLE);
            if (this.baseLayout != null) {
               this.baseLayout.setBackgroundResource(R.drawable.bg_header_corner_pink_shape);
            }

            // hasWedHalfPrice is checked first, so it chooses the icon when both flags are set.
            if (itemData.hasWedHalfPrice) {
               this.promotionIcon.setImageResource(R.drawable.icon_promotion_wedensday_half_price);
            } else if (itemData.hasEarlyBird) {
               this.promotionIcon.setImageResource(R.drawable.icon_market_earlybird_inner);
            }

            this.priceText.setVisibility(8);
            this.innerPriceText.setText(price);
            // For half price the static tips are shown and any running counter stops. For early
            // bird the tips are shown when showTips is set; otherwise a fresh counter runs for
            // countdown milliseconds.
            if (itemData.hasWedHalfPrice && itemData.wedHalfPriceVO != null) {
               if (itemData.wedHalfPriceVO.tips != null) {
                  this.countdownText.setText(itemData.wedHalfPriceVO.tips);
               } else {
                  this.countdownText.setText("");
               }

               // Cancelled so that a counter left from an earlier bind cannot overwrite these tips
               // on its next tick.
               if (this.countDownTimer != null) {
                  this.countDownTimer.cancel();
               }
            } else if (itemData.hasEarlyBird && itemData.earlyBirdVO != null) {
               if (itemData.earlyBirdVO.showTips) {
                  if (this.countDownTimer != null) {
                     this.countDownTimer.cancel();
                  }
                  this.countdownText.setText(itemData.earlyBirdVO.tips);
               } else {
                  if (this.countDownTimer != null) {
                     this.countDownTimer.cancel();
                  }

                  // A countdown of zero or less starts no counter and leaves countdownText with
                  // whatever it showed before.
                  if (itemData.earlyBirdVO.countdown > 0L) {
                     // Ticks once a second into countdownText and triggers a fragment refresh when
                     // it finishes.
                     this.countDownTimer = new RemainingTimeCounter(itemData.earlyBirdVO.countdown);
                     this.countDownTimer.start();
                  }
               }
            }
         } else {
            // The same view is bound again on refresh, so everything the promotion branch changed
            // is reset here.
            this.priceText.setVisibility(0);
            this.pricePromotionView.setVisibility(8);
            this.serviceFeeInnerContainer.setVisibility(8);
            if (this.baseLayout != null) {
               this.baseLayout.setBackgroundResource(R.drawable.bg_header_corner_white_shape);
            }
         }

         this.dashPriceText.setVisibility(8);
         this.bindPromotions(itemData != null ? itemData.promotionList : null, itemId);
         // The label appears only for two or more pictures; for example, 3 pictures give the
         // formatted count 3, while 0 or 1 picture hides it.
         int imageCount = CollectionUtils5.size(ProjectItemHelper.getPicInfos(staticData));
         if (imageCount > 1) {
            String num = StringResources.getFormattedString(this.activity, R.string.project_total_image_num, imageCount);
            this.imageNumText.setText(num);
            this.imageNumText.setVisibility(0);
         } else {
            this.imageNumText.setVisibility(8);
         }

         this.agencyTag.setVisibility(8);
         // refresh travels on as loadedPicOnly and reaches the listener together with the loaded
         // bitmap.
         this.loadPoster(ProjectItemHelper.getFirstPicUrl(staticData), refresh);
      }
   }

   /**
    * Starts an asynchronous load into posterImage and reports failures and loaded bitmaps through
    * the anonymous request listener.
    */
   private void loadPoster(String posterUrl, boolean loadedPicOnly) {
      ISurgeon $surgeonFlag = ProjectHeaderView.$surgeonFlag;
      if (InstrumentAPI.support($surgeonFlag, "7")) {
         $surgeonFlag.surgeon$dispatch("7", new Object[]{this, posterUrl, Boolean.valueOf(loadedPicOnly)});
      } else {
         // The listener is cleared first and set again only in onResourceReady with a non-null
         // resource, so the poster accepts clicks only after an image has arrived.
         this.posterImage.setOnClickListener(null);
         // Tracking is attached even when no URL is given.
         TrackHelper.INSTANCE.trackPoster(this.posterImage, String.valueOf(this.projectId));
         if (posterUrl == null) {
            return;
         }

         ImageLoader2 loader = ImageLoader2.getInstance().newRequest();
         DensityUtil5 density = DensityUtil5.INSTANCE;
         // The request asks for 93 x 131 dp converted to pixels; at density 3 that is 279 x 393
         // px.
         int targetWidth = density.dpToPxInt(AppEntry.getDispatcher().getApplication(), 93);
         int targetHeight = density.dpToPxInt(AppEntry.getDispatcher().getApplication(), 131);
         loader.load(posterUrl, targetWidth, targetHeight).listener(new MoImageView.SimpleRequestListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public boolean onLoadFailed(@Nullable Exception ex, @Nullable String model) {
               ISurgeon surgeon = $surgeonFlag;
               if (InstrumentAPI.support(surgeon, "1")) {
                  return ((Boolean)surgeon.surgeon$dispatch("1", new Object[]{this, ex, model})).booleanValue();
               } else {
                  // A null exception is reported with an empty message, along with the URL and the
                  // project id.
                  String errorMsg = ex != null ? ex.getMessage() : "";
                  ProjectDetailXFlushUtil.reportPosterLoadError(errorMsg, posterUrl, String.valueOf(ProjectHeaderView.this.projectId));
                  return false;
               }
            }

            @Override
            public boolean onResourceReady(@Nullable Object o, @Nullable String s, int w, int h) {
               ISurgeon surgeon = $surgeonFlag;
               if (InstrumentAPI.support(surgeon, "2")) {
                  return ((Boolean)surgeon.surgeon$dispatch("2", new Object[]{this, o, s, Integer.valueOf(w), Integer.valueOf(h)})).booleanValue();
               } else {
                  if (o != null) {
                     ProjectHeaderView.this.posterImage.setOnClickListener(ProjectHeaderView.this);
                  }

                  // Only Bitmap results reach the listener, but any non-null resource still turns
                  // on the click above.
                  if (o instanceof Bitmap && ProjectHeaderView.this.listener != null) {
                     ProjectHeaderView.this.listener.onLoadedPosterPic(posterUrl, (Bitmap)o, loadedPicOnly);
                  }

                  return false;
               }
            }
         }).into(this.posterImage);
      }
   }

   // Text before the first digit is drawn at 10dp, the rest at 11dp.
   private void setSizedText(TextView target, String text) {
      ISurgeon $surgeonFlag = ProjectHeaderView.$surgeonFlag;
      if (InstrumentAPI.support($surgeonFlag, "5")) {
         $surgeonFlag.surgeon$dispatch("5", new Object[]{this, target, text});
      } else {
         int begin = 0;
         // text must be non-null, because its length is read before anything else.
         int end = text.length();
         String[] strArr = text.split("\\d");
         // Example: "Fee 20 each" splits into "Fee ", "", " each", so the first 4 characters get
         // 10dp and the rest 11dp. Text with no digit stays whole, so all of it gets 10dp. Text
         // that is all digits splits into an empty array, which the length check turns into 0, so
         // all of it gets 11dp.
         int splitIndex = strArr.length > 0 ? strArr[0].length() : 0;
         SpannableString result = new SpannableString(text);
         int startSize = DensityUtil2.dpToPx(this.activity, 10.0F);
         int endSize = DensityUtil2.dpToPx(this.activity, 11.0F);
         // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, so text inserted at either edge of a span
         // takes that span's size.
         result.setSpan(new AbsoluteSizeSpan(startSize), begin, splitIndex, 18);
         result.setSpan(new AbsoluteSizeSpan(endSize), splitIndex, end, 18);
         target.setText(result);
      }
   }

   /**
    * The first promotion goes into fl_sub_tags_container and the rest go into
    * sub_marketing_item_container, each built by its own addTagView.
    */
   private void bindPromotions(List<PromotionItemBean> list, String projectId) {
      ISurgeon $surgeonFlag = ProjectHeaderView.$surgeonFlag;
      if (InstrumentAPI.support($surgeonFlag, "8")) {
         $surgeonFlag.surgeon$dispatch("8", new Object[]{this, list, projectId});
      } else {
         // The empty case, including the null that bindPartial passes, hides the row and removes
         // its click listener.
         if (CollectionUtils3.isEmpty(list)) {
            this.promotionLayout.setOnClickListener(null);
            this.promotionLayout.setVisibility(8);
         } else {
            // If the first entry is null, its container is not cleared and visibility is not set
            // here, but the later entries are still added and the row is still made clickable.
            if (list.get(0) != null) {
               this.promotionLayout.setVisibility(0);
               ViewGroup markContainer = (ViewGroup)this.promotionLayout.findViewById(R.id.fl_sub_tags_container);
               markContainer.removeAllViews();
               list.get(0).addTagView(markContainer, new int[]{0, 0, DensityUtil2.dpToPx(this.activity, 4.5F), 0});
            }

            ViewGroup userContainer = (ViewGroup)this.promotionLayout.findViewById(R.id.sub_marketing_item_container);
            // Cleared before it is filled again, so rebinding does not leave duplicate tags.
            userContainer.removeAllViews();

            for(int index = 1; index < list.size(); ++index) {
               list.get(index).addTagView(userContainer, new int[]{0, DensityUtil2.dpToPx(this.activity, 4.5F), DensityUtil2.dpToPx(this.activity, 4.5F), 0});
            }

            this.promotionLayout.setOnClickListener(this);
            TrackHelper.INSTANCE.trackPromotions(this.promotionLayout, projectId, list);
         }

      }
   }

   /**
    * Rebuilds the tag row from scratch. Text tags with empty text and image tags whose ids is 0 or
    * less add nothing.
    */
   private void bindTags(List<TagBean> list) {
      ISurgeon $surgeonFlag = ProjectHeaderView.$surgeonFlag;
      if (InstrumentAPI.support($surgeonFlag, "9")) {
         $surgeonFlag.surgeon$dispatch("9", new Object[]{this, list});
      } else {
         if (CollectionUtils3.isEmpty(list)) {
            this.tagsFlow.setVisibility(8);
         } else {
            this.tagsFlow.setVisibility(0);
            this.tagsFlow.removeAllViews();

            for(int index = 0; index < list.size(); ++index) {
               TagBean tagBean = list.get(index);
               if (tagBean != null) {
                  int type = tagBean.type;
                  if (type == TagBean.TYPE_TEXT) {
                     if (!TextUtils.isEmpty(tagBean.text)) {
                        ViewGroup container = this.tagsFlow;
                        String text = tagBean.text;
                        // Keys 10 and 11 let the creation of each single tag view be dispatched
                        // apart from the method's own key 9.
                        $surgeonFlag = ProjectHeaderView.$surgeonFlag;
                        View tagView;
                        if (InstrumentAPI.support($surgeonFlag, "10")) {
                           tagView = (View)$surgeonFlag.surgeon$dispatch("10", new Object[]{this, text});
                        } else {
                           tagView = LayoutInflater.from(this.activity).inflate(R.layout.project_item_basic_mark_layout, this.tagsFlow, false);
                           TextView textView = (TextView)tagView.findViewById(R.id.tv_show_tag);
                           textView.setBackgroundResource(R.drawable.project_detail_show_tag_bg);
                           textView.setText(text);
                        }

                        container.addView(tagView);
                     }
                  } else if (type == TagBean.TYPE_IMAGE) {
                     ViewGroup container = this.tagsFlow;
                     $surgeonFlag = ProjectHeaderView.$surgeonFlag;
                     ImageView imageView;
                     if (InstrumentAPI.support($surgeonFlag, "11")) {
                        imageView = (ImageView)$surgeonFlag.surgeon$dispatch("11", new Object[]{this, tagBean});
                     } else {
                        if (tagBean.ids <= 0) {
                           imageView = null;
                        } else {
                           // Each image tag is 16dp high, with its width scaled to the picture's
                           // aspect ratio. At density 3 the height is 48 px, so a 60 x 30 picture
                           // gives 60 * 48 / 30 = 96 px. picHeight must be non-zero.
                           int height = DensityUtils.dpToPx(this.activity, 16.0F);
                           int width = tagBean.picWidth * height / tagBean.picHeight;
                           FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(width, height);
                           layoutParams.rightMargin = DensityUtils.dpToPx(this.activity, 3.0F);
                           imageView = new ImageView(this.activity);
                           imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                           imageView.setLayoutParams(layoutParams);
                           imageView.setImageResource(tagBean.ids);
                        }
                     }

                     if (imageView != null) {
                        container.addView(imageView);
                     }
                  }
               }
            }
         }

      }
   }

   /**
    * Shows only the title and poster. Price, tags, promotions, image count and agency tag are
    * hidden, while the countdown and the service-fee rows are left as they were. The null lists
    * rely on CollectionUtils3.isEmpty treating null as empty.
    */
   public void bindPartial(String imageUrl, String title) {
      ISurgeon $surgeonFlag = ProjectHeaderView.$surgeonFlag;
      if (InstrumentAPI.support($surgeonFlag, "3")) {
         $surgeonFlag.surgeon$dispatch("3", new Object[]{this, imageUrl, title});
      } else {
         // No tags are shown, so the title gets up to three lines.
         this.setTitleText(title, false);
         this.loadPoster(imageUrl, false);
         this.priceText.setVisibility(8);
         this.dashPriceText.setVisibility(8);
         this.bindTags(null);
         this.bindPromotions(null, null);
         this.imageNumText.setVisibility(8);
         this.agencyTag.setVisibility(8);
      }
   }

   /**
    * Stops the counter so that it neither updates countdownText nor reaches onFinish's refresh.
    * Clearing the field makes repeated calls do nothing.
    */
   public void cancelCountDown() {
      ISurgeon $surgeonFlag = ProjectHeaderView.$surgeonFlag;
      if (InstrumentAPI.support($surgeonFlag, "12")) {
         $surgeonFlag.surgeon$dispatch("12", new Object[]{this});
      } else {
         if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
         }

      }
   }

   /**
    * Each call drops the old title view and adds a new AppCompatTextView. A null or empty title
    * becomes "".
    */
   public void setTitleText(String title, boolean showOneLine) {
      ISurgeon $surgeonFlag = ProjectHeaderView.$surgeonFlag;
      if (InstrumentAPI.support($surgeonFlag, "6")) {
         $surgeonFlag.surgeon$dispatch("6", new Object[]{this, title, showOneLine});
      } else {
         if (TextUtils.isEmpty(title)) {
            title = "";
         }

         this.titleLayout.removeAllViews();
         AppCompatTextView titleTv = new AppCompatTextView(this.activity);
         // showOneLine true gives 2 lines and false gives 3, and longer text ends in an ellipsis.
         titleTv.setMaxLines(!showOneLine ? 3 : 2);
         // -16777216 is 0xFF000000, which is opaque black.
         titleTv.setTextColor(-16777216);
         titleTv.setLineSpacing(6.0F, 1.0F);
         titleTv.setEllipsize(TextUtils.TruncateAt.END);
         titleTv.setTextSize(1, 16.0F);
         // Auto-sizing shrinks the text from 16 down to 6 in steps of 1, with unit 1 meaning dp,
         // so long titles shrink before they are cut off.
         TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(titleTv, 6, 16, 1, 1);
         titleTv.setText(title);
         // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
         this.titleLayout.addView(titleTv, -1, -2);
      }
   }

   /**
    * The poster and the promotion row both register this view as their click listener, and the
    * view id tells them apart.
    */
   @Override
   public void onClick(View view) {
      ISurgeon $surgeonFlag = ProjectHeaderView.$surgeonFlag;
      if (InstrumentAPI.support($surgeonFlag, "2")) {
         $surgeonFlag.surgeon$dispatch("2", new Object[]{this, view});
      } else {
         int id = view.getId();
         if (id == this.posterImage.getId()) {
            if (this.listener != null) {
               this.listener.onPosterClick();
            }
         } else if (id == this.promotionLayout.getId() && this.listener != null) {
            this.listener.onPromotionTagsClick();
         }

      }
   }

   /**
    * A non-static inner class, so it can write into the outer view's countdownText and reach its
    * activity.
    */
   public class RemainingTimeCounter extends CountDownTimer {
      private static transient ISurgeon $surgeonFlag;

      public RemainingTimeCounter(long millisInFuture) {
         // Ticks every 1000 ms until millisInFuture has passed.
         super(millisInFuture, 1000L);
      }

      @Override
      public void onFinish() {
         ISurgeon $surgeonFlag = ProjectHeaderView.RemainingTimeCounter.$surgeonFlag;
         if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
         } else {
            // Refreshes only when the activity is still alive and is a ProjectDetailActivity whose
            // current fragment is a ProjectDetailItemMainFragment; otherwise finishing does
            // nothing.
            if (ProjectHeaderView.this.activity != null && !ProjectHeaderView.this.activity.isDestroyed()) {
               if (ProjectHeaderView.this.activity instanceof ProjectDetailActivity && ((ProjectDetailActivity)ProjectHeaderView.this.activity).getCurrentFragment() != null
                     && ((ProjectDetailActivity)ProjectHeaderView.this.activity).getCurrentFragment() instanceof ProjectDetailItemMainFragment) {
                  ((ProjectDetailItemMainFragment)((ProjectDetailActivity)ProjectHeaderView.this.activity).getCurrentFragment()).onRefresh();
               }
            }

         }
      }

      @Override
      public void onTick(long millisUntilFinished) {
         ISurgeon $surgeonFlag = ProjectHeaderView.RemainingTimeCounter.$surgeonFlag;
         if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, millisUntilFinished});
         } else {
            // Whole seconds left, truncated: 90061500 ms gives 90061 s.
            long time = millisUntilFinished / 1000L;
            String[] time2 = CountdownUtils.split(time);
            // The buffer starts with a fixed prefix before the time fields.
            StringBuffer sb = StringBufferUtils.newBuffer("还剩");
            // The first field from CountdownUtils.split is optional and, when non-empty, is
            // followed by a fixed suffix. Fields 1 to 3 are always joined with colons.
            if (!TextUtils.isEmpty(time2[0])) {
               sb.append(time2[0]);
               sb.append("天 ");
            }

            sb.append(time2[1]).append(":").append(time2[2]).append(":").append(time2[3]);
            ProjectHeaderView.this.countdownText.setText(sb);
         }
      }
   }
}
