/*
 * Renders a shareable ticket-code card with a tip line, one row per item code and a QR image. The
 * TicketDetailMo overload totals gifts and snack vouchers, builds the tip text, and passes codes,
 * QR string, code URL and tip to the list overload. That overload rebuilds the rows and picks the
 * QR source. len, the QR edge length, is read from resources at inflation. Exceptions thrown while
 * drawing are caught in onDraw and reported rather than propagated.
 */
package com.taobao.movie.android.app.product.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.product.ui.util.ImageMemoryCacheDownLoader.CachedImage;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ItemCode;
import com.taobao.movie.android.integration.product.model.OnlineSaleBuys;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.utils.CodeBitmapUtils;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.xcode.szxing.WriterException;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.StringAppendUtil;
import unnamed.StringBuilderUtil;
import unnamed.TrackLogger;

public class ShareTicketCodeView extends LinearLayout {
   /**
    * Each method apart from the constructors checks this hook first. When InstrumentAPI.support
    * accepts that method's index, this and the arguments go to surgeon$dispatch and the local body
    * is skipped.
    */
   private static transient ISurgeon $surgeonFlag;
   private float len;
   private ImageView qrCodeImage;
   private LinearLayout codeContainer;
   private TextView tipView;

   public ShareTicketCodeView(Context context) {
      this(context, null, 0);
   }

   public ShareTicketCodeView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public ShareTicketCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      init(context);
   }

   private void init(Context context) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "1")) {
         surgeon.surgeon$dispatch("1", new Object[]{this, context});
      } else {
         // The layout is attached to this view, so the child lookups below work through the
         // returned root.
         View view = LayoutInflater.from(context).inflate(R.layout.share_ticket_code_view, this, true);
         this.qrCodeImage = (SimpleDraweeView) view.findViewById(R.id.qr_code);
         this.codeContainer = view.findViewById(R.id.qr_code_org);
         this.tipView = view.findViewById(R.id.tips);
         this.len = context.getResources().getDimension(R.dimen.qr_code_len);
      }
   }

   public void updateTicketCode(TicketDetailMo detailMo, CachedImage cach) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "2")) {
         surgeon.surgeon$dispatch("2", new Object[]{this, detailMo, cach});
      } else {
         // Sum of activitySeatCount over all activities; activities with 1 and 2 seats give
         // giftCount 3.
         int giftCount = 0;
         if (detailMo.activities != null) {
            for (int m = 0; m < detailMo.activities.size(); ++m) {
               giftCount += detailMo.activities.get(m).activitySeatCount;
            }
         }

         // gifts plus snack vouchers
         int codeCount = giftCount;
         // Null entries are skipped, so codeCount is giftCount plus every snack count: giftCount 1
         // with counts 2 and 1 gives 4.
         if (detailMo.onlineSaleBuys != null && detailMo.onlineSaleBuys.size() > 0) {
            for (int n = 0; n < detailMo.onlineSaleBuys.size(); ++n) {
               OnlineSaleBuys onlineSaleBuy = detailMo.onlineSaleBuys.get(n);
               if (onlineSaleBuy != null) {
                  codeCount += onlineSaleBuy.count;
               }
            }
         }
         // With isShowOnlineSaleQrCodes set, only gifts are counted: the text is 共, then
         // ticketNumber + giftCount, then 张（, ticketNumber, 张电影票+, giftCount and 份赠品）. With no
         // activities it is just ticketNumber and 张电影票. Otherwise codeCount takes giftCount's
         // place with 张小食券）, and the short form is used only when both activities and
         // onlineSaleBuys are empty.
         String tips = detailMo.isShowOnlineSaleQrCodes ?
                 (CollectionUtils.isEmpty(detailMo.activities) ? StringAppendUtil.appendAndBuild(new StringBuilder(), detailMo.ticketNumber,
                         "张电影票")
                         : StringBuilderUtil.createBuilder("共").append(detailMo.ticketNumber + giftCount).append(
                         "张（").append(detailMo.ticketNumber).append("张电影票+").append(giftCount).append(
                         "份赠品）").toString())
                 : (CollectionUtils.isEmpty(detailMo.onlineSaleBuys) && CollectionUtils.isEmpty(detailMo.activities)
                         ? StringAppendUtil.appendAndBuild(new StringBuilder(), detailMo.ticketNumber, "张电影票")
                         : StringBuilderUtil.createBuilder("共").append(detailMo.ticketNumber + codeCount).append(
                         "张（").append(detailMo.ticketNumber).append("张电影票+").append(codeCount).append("张小食券）")
                 .toString());
         updateTicketCode(detailMo.codes, detailMo.qrCode, detailMo.codeUrl, tips, cach);
      }
   }

   public void updateTicketCode(List<ItemCode> itemCodes, String qrStr, String codeUrl, String tips,
                                CachedImage cach) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "3")) {
         surgeon.surgeon$dispatch("3", new Object[]{this, itemCodes, qrStr, codeUrl, tips, cach});
      } else {
         Context context = getContext();
         tipView.setText(tips);
         codeContainer.setVisibility(View.VISIBLE);
         // Rows from an earlier call are dropped so repeated updates do not stack.
         codeContainer.removeAllViews();
         if (itemCodes != null && itemCodes.size() > 0) {
            for (ItemCode code : itemCodes) {
               View view = LayoutInflater.from(context).inflate(R.layout.ticket_code_item, codeContainer, false);
               TextView codes = view.findViewById(R.id.no_code);
               // The name label is shown only for a named code and is otherwise left as the layout
               // defines it.
               if (!TextUtils.isEmpty(code.name)) {
                  TextView names = view.findViewById(R.id.no_name);
                  names.setVisibility(View.VISIBLE);
                  names.setText(code.name);
               }
               codes.setText(CollectionUtils.safeString(code.code));
               codes.setTextColor(-10856866);
               codeContainer.addView(view);
            }
         }
         // A non-empty codeUrl wins over qrStr. The image then comes only from the cached bitmap,
         // and if that is null or recycled the image view is left untouched.
         if (!TextUtils.isEmpty(codeUrl)) {
            if (cach != null && cach.bitmap != null
                    && !cach.bitmap.isRecycled()) {
               qrCodeImage.setImageBitmap(cach.bitmap);
               qrCodeImage.setVisibility(View.VISIBLE);
            }
         } else if (!TextUtils.isEmpty(qrStr)) {
            qrCodeImage.setVisibility(View.VISIBLE);

            try {
               // Encodes qrStr locally at len pixels, truncated to int; a WriterException shows
               // the default QR icon instead.
               qrCodeImage.setImageBitmap(CodeBitmapUtils.createQrBitmap(qrStr, (int) len));
            } catch (WriterException e) {
               qrCodeImage.setImageResource(R.drawable.icon_qrcord_default);
            }
         } else {
            qrCodeImage.setVisibility(View.GONE);
         }
      }
   }

   @Override
   protected void onDraw(Canvas canvas) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "4")) {
         surgeon.surgeon$dispatch("4", new Object[]{this, canvas});
      } else {
         // Any exception from super.onDraw is swallowed and sent to
         // TrackLogger.trackBitmapRecycled. The name sent is a prefix, the resumed activity's
         // simple class name, an underscore and this view's simple class name, e.g.
         // 1_SomeActivity_ShareTicketCodeView. A RuntimeException gets prefix 1_, any other
         // exception 2_.
         try {
            super.onDraw(canvas);
         } catch (RuntimeException e) {
            // Left empty when no activity is resumed.
            String nameString = "";
            Activity activity = MovieAppInfo.getInstance().getResumedActivity();
            if (activity != null) {
               nameString = StringBuilderUtil.createBuilder("1_").append(activity.getClass().getSimpleName()).append(
                       "_")
                       .append(this.getClass().getSimpleName()).toString();
            }

            TrackLogger.trackBitmapRecycled(nameString);
         } catch (Exception e) {
            String nameString = "";
            Activity activity = MovieAppInfo.getInstance().getResumedActivity();
            if (activity != null) {
               nameString = StringBuilderUtil.createBuilder("2_").append(activity.getClass().getSimpleName()).append(
                       "_")
                       .append(this.getClass().getSimpleName()).toString();
            }

            TrackLogger.trackBitmapRecycled(nameString);
         }

      }
   }
}
