/*
 * Displays a ticket's redemption codes either beside a QR image or as a standalone list, and greys
 * them out once the ticket is used. Every public update overload ends in the nine-argument
 * updateTicketCode. That method sets the divider, description and status icon and rebuilds both
 * code lists. It then chooses which of the QR image, the QR-side list in codeContainer and the
 * no-QR list in codeContainerNew is visible. The QR comes from a URL or a locally encoded string,
 * and tapping an unused code opens QrCodeFullScreenActivity.
 */
package com.taobao.movie.android.app.product.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.product.ui.activity.QrCodeFullScreenActivity;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.MovieUrlImageViewFuture;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ItemCode;
import com.taobao.movie.android.utils.CodeBitmapUtils;
import com.taobao.xcode.szxing.WriterException;

import java.util.List;

import unnamed.CollectionUtils;

public class TicketCodeView extends LinearLayout {
   /**
    * Checked at the start of each method after the constructors, with indexes "1" to "5"; each
    * anonymous listener below has its own hook with index "1". A supported index forwards the call
    * to surgeon$dispatch instead of running the body.
    */
   private static transient ISurgeon $surgeonFlag;
   private IconFontTextView qrStatus;
   private TextView qrDesc;
   /**
    * The short overloads pass Ticket (0) as qrStatusUnicode, which hides the status icon, and
    * Other as position.
    */
   public static final int Ticket = 0;
   public static final int Food = 1;
   public static final int Other = 2;
   private SimpleDraweeView imageView;
   private float len;
   private LinearLayout codeContainer;
   private LinearLayout codeContainerNew;
   private View dividerLine;

   public TicketCodeView(Context context) {
      this(context, null, 0);
   }

   public TicketCodeView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public TicketCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      init(context);
   }

   private void init(Context context) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "1")) {
         surgeon.surgeon$dispatch("1", new Object[]{this, context});
      } else {
         View view = LayoutInflater.from(context).inflate(R.layout.ticket_code_view, this, true);
         this.dividerLine = view.findViewById(R.id.line);
         this.qrDesc = (TextView) view.findViewById(R.id.tips);
         this.qrStatus = view.findViewById(R.id.status);
         this.imageView = view.findViewById(R.id.qr_code);
         this.codeContainer = view.findViewById(R.id.qr_code_org);
         this.codeContainerNew = view.findViewById(R.id.qr_code_org_new);
         this.len = context.getResources().getDimension(R.dimen.qr_code_len);
      }
   }

   /**
    * Only QR bitmaps generated by a later update use the new size; an image already shown is not
    * redrawn.
    */
   public void setQrSize(float len) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "2")) {
         surgeon.surgeon$dispatch("2", new Object[]{this, len});
      } else {
         this.len = len;
      }
   }

   public void updateTicketCode(boolean isUsed, boolean useQr, List<ItemCode> itemCodes, String qrStr,
                                String codeUrl) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "3")) {
         surgeon.surgeon$dispatch("3", new Object[]{this, isUsed, useQr, itemCodes, qrStr, codeUrl});
      } else {
         // Delegates with no divider and no description.
         updateTicketCode(false, null, Ticket, Other, isUsed, useQr, itemCodes, qrStr, codeUrl);
      }
   }

   public void updateTicketCode(String qrDescription, boolean isUsed, boolean useQr, List<ItemCode> itemCodes,
                                String qrStr, String codeUrl) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "4")) {
         surgeon.surgeon$dispatch("4", new Object[]{this, qrDescription, isUsed, useQr, itemCodes, qrStr, codeUrl});
      } else {
         // As above but with a description; a null or empty qrDescription still hides the
         // description view.
         updateTicketCode(false, qrDescription, Ticket, Other, isUsed, useQr, itemCodes, qrStr, codeUrl);
      }
   }

   public void updateTicketCode(boolean showDivider, String qrDesc, int qrStatusUnicode, int position, final boolean
           isUsed, boolean useQr, List<ItemCode> itemCodes, String qrStr, String codeUrl) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "5")) {
         surgeon.surgeon$dispatch("5", new Object[]{this, showDivider, qrDesc, qrStatusUnicode, position, isUsed,
                 useQr, itemCodes, qrStr, codeUrl});
      } else {
         Context context = getContext();
         dividerLine.setVisibility(showDivider ? View.VISIBLE : View.GONE);
         // An empty description hides the view rather than showing a blank line.
         if (TextUtils.isEmpty(qrDesc)) {
            this.qrDesc.setVisibility(View.GONE);
         } else {
            this.qrDesc.setVisibility(View.VISIBLE);
            this.qrDesc.setText(qrDesc);
         }

         // setText(int) reads qrStatusUnicode as a string resource id; 0 hides the icon. A lookup
         // that throws is ignored, leaving the view visible with its earlier text.
         if (qrStatusUnicode == 0) {
            this.qrStatus.setVisibility(View.GONE);
         } else {
            this.qrStatus.setVisibility(View.VISIBLE);
            try {
               this.qrStatus.setText(qrStatusUnicode);
            } catch (Exception e) {
            }
         }


         // Starts from the QR-side layout; the branches further down may switch to
         // codeContainerNew.
         codeContainer.setVisibility(View.VISIBLE);
         codeContainerNew.setVisibility(View.GONE);

         // Emptied before refilling so repeated updates replace earlier rows.
         codeContainer.removeAllViews();

         // QR-side rows are grouped in one ticket_code_item_all wrapper, added to codeContainer
         // only when there are codes.
         if (itemCodes != null && itemCodes.size() > 0) {
            //字符串
            LinearLayout newLl = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.ticket_code_item_all,
                    codeContainer, false);

            for (ItemCode code : itemCodes) {

               View view = LayoutInflater.from(context).inflate(R.layout.ticket_code_item, newLl, false);
               TextView names = view.findViewById(R.id.no_name);
               TextView codes = view.findViewById(R.id.no_code);
               // Hidden first, so only a non-empty name makes the label visible.
               names.setVisibility(View.GONE);
               if (!TextUtils.isEmpty(code.name)) {
                  names.setVisibility(View.VISIBLE);
                  names.setText(code.name);
               }
               // Unused codes are plain. Used codes are struck through over their full text and
               // drawn in a lighter color.
               if (!isUsed) {
                  codes.setText(CollectionUtils.safeString(code.code));
                  codes.setTextColor(0xFF5A565E);
               } else {
                  String code1 = CollectionUtils.safeString(code.code);
                  SpannableString spanString = new SpannableString(code1);
                  StrikethroughSpan span = new StrikethroughSpan();//中划线
                  // The span runs from 0 to length, so a six-character code is struck over indexes
                  // 0 to 6.
                  spanString.setSpan(span, 0, code1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                  codes.setText(spanString);
                  codes.setTextColor(0xFFB9B7C5);
               }
               newLl.addView(view);
            }

            codeContainer.addView(newLl);
         }

         codeContainerNew.setVisibility(View.GONE);
         codeContainerNew.removeAllViews();

         // The same rows are built again from ticket_code_item_noqr directly into
         // codeContainerNew, which stays hidden until a branch picks it.
         if (itemCodes != null && itemCodes.size() > 0) {
            //字符串
            for (ItemCode code : itemCodes) {
               View view = LayoutInflater.from(context).inflate(R.layout.ticket_code_item_noqr, codeContainerNew,
                       false);
               TextView names = view.findViewById(R.id.no_name);
               TextView codes = view.findViewById(R.id.no_code);
               names.setVisibility(View.GONE);
               if (!TextUtils.isEmpty(code.name)) {
                  names.setVisibility(View.VISIBLE);
                  names.setText(code.name);
               }
               if (!isUsed) {
                  codes.setText(CollectionUtils.safeString(code.code));
                  codes.setTextColor(0xFF5A565E);
               } else {
                  String code1 = CollectionUtils.safeString(code.code);
                  SpannableString spanString = new SpannableString(code1);
                  StrikethroughSpan span = new StrikethroughSpan();//中划线
                  spanString.setSpan(span, 0, code1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                  codes.setText(spanString);
                  codes.setTextColor(0xFFB9B7C5);
               }
               codeContainerNew.addView(view);
            }
         }

         // Color for the QR bitmap and the full-screen view: 0xFFC8C8C8 when used, opaque black
         // otherwise.
         final int colorInt = isUsed ? 0xFFC8C8C8 : 0xFF000000;
         // useQr false shows only the no-QR list. useQr with a codeUrl loads the image from the
         // URL. useQr with only qrStr encodes it beside codeContainer. useQr with neither falls
         // back to the no-QR list.
         if (useQr) {
            codeContainerNew.setVisibility(View.GONE);
            this.imageView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(codeUrl)) {
               if (!TextUtils.isEmpty(qrStr)) {
                  // Captures isUsed, qrStr, colorInt and context; a used ticket ignores taps,
                  // otherwise the full-screen activity receives the raw string and the color.
                  this.imageView.setOnClickListener(new OnClickListener() {
                     private static transient ISurgeon $surgeonFlag;

                     @Override
                     public void onClick(View v) {
                        ISurgeon surgeon1 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon1, "1")) {
                           surgeon1.surgeon$dispatch("1", new Object[]{this, v});
                        } else {
                           if (isUsed) {
                              return;
                           }
                           Intent intent = new Intent();
                           intent.putExtra("KEY_FULLSCRENN_QR_CODE", qrStr);
                           intent.putExtra("KEY_FULLSCRENN_QR_CODE_COLOR", colorInt);
                           intent.setClass(context, QrCodeFullScreenActivity.class);
                           context.startActivity(intent);
                        }
                     }
                  });
                  try {
                     // Bitmap edge is len truncated to int. A WriterException swaps in the default
                     // QR icon, and the click listener stays set either way.
                     Bitmap bitmap = CodeBitmapUtils.createQrBitmapWithOptions(qrStr, (int) this.len, 0, colorInt,
                             0xFFFFFFFF, colorInt);
                     this.imageView.setImageBitmap(bitmap);
                  } catch (WriterException e) {
                     this.imageView.setImageResource(R.drawable.icon_qrcord_default);
                  }
               } else {
                  // Nothing to draw, so the image and the QR-side list are hidden and the no-QR
                  // list is shown instead.
                  codeContainer.setVisibility(View.GONE);
                  codeContainerNew.setVisibility(View.VISIBLE);
                  this.imageView.setVisibility(View.GONE);
               }
            } else {

               // URL path: the full-screen intent gets codeUrl and the color, with 0 under both
               // KEY_FULLSCRENN_QR_CODE and KEY_FULLSCRENN_QR_CODE_LOGO.
               imageView.setOnClickListener(new OnClickListener() {
                  private static transient ISurgeon $surgeonFlag;

                  @Override
                  public void onClick(View v) {
                     ISurgeon surgeon1 = $surgeonFlag;
                     if (InstrumentAPI.support(surgeon1, "1")) {
                        surgeon1.surgeon$dispatch("1", new Object[]{this, v});
                     } else {
                        if (isUsed) {
                           return;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("KEY_FULLSCRENN_QR_CODE", 0);
                        intent.putExtra("KEY_FULLSCRENN_QR_CODE_URL", codeUrl);
                        intent.putExtra("KEY_FULLSCRENN_QR_CODE_COLOR", colorInt);
                        intent.putExtra("KEY_FULLSCRENN_QR_CODE_LOGO", 0);
                        intent.setClass(context, QrCodeFullScreenActivity.class);
                        context.startActivity(intent);
                     }
                  }
               });

               imageView.setLoadSuccessListener(new MovieUrlImageViewFuture.LoadSuccessListener() {
                  private static transient ISurgeon $surgeonFlag;

                  @Override
                  public void onLoadSuccess(String s, Bitmap bitmap) {
                     ISurgeon surgeon1 = $surgeonFlag;
                     if (InstrumentAPI.support(surgeon1, "1")) {
                        surgeon1.surgeon$dispatch("1", new Object[]{this, s, bitmap});
                     }
                  }
               });
               // Loading starts here, and codeContainer stays visible next to the image.
               imageView.setUrl(codeUrl);
            }
         } else {
            this.imageView.setVisibility(View.GONE);
            codeContainer.setVisibility(View.GONE);
            codeContainerNew.setVisibility(View.VISIBLE);
         }

      }
   }
}
