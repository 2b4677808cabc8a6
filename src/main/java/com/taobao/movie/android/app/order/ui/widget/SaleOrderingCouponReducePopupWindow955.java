/*
 * Shows a popup that lists up to three discount sections (activity reductions, platform coupons,
 * merchant coupons) taken from a ReduceCouponItemVO. Each section is a SectionItem row in a
 * StickyListAdapter. Picking a coupon or toggling the activity edits the shared
 * CinemaSaleOrderRequestMo and sends a payment request through OrderExtService. On success the
 * popup rebuilds its sections from the returned order and keeps each section's expanded or
 * collapsed state. Tapping finish dismisses the popup, which cancels any pending request, and then
 * passes the last successful response to SalesOrderFragment.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.taobao.movie.android.app.order.ui.fragment.SalesOrderFragment;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.integration.order.model.CinemaSaleOrderRequestMo;
import com.taobao.movie.android.integration.order.model.CinemaSalesOrderVO;
import com.taobao.movie.android.integration.order.model.CouponItemVO;
import com.taobao.movie.android.integration.order.model.CouponPayTool;
import com.taobao.movie.android.integration.order.model.OrderingPromotionItemVO;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.integration.order.model.ReduceCouponItemVO;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.android.integration.order.model.ReducePayTool;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityFlagFilter;
import unnamed.BaseCouponItem;
import unnamed.CollectionUtils6;
import unnamed.ColorTheme;
import unnamed.CouponFilter;
import unnamed.CouponPredicate;
import unnamed.CouponReduceFilter;
import unnamed.DensityUtil4;
import unnamed.HideViewsTask;
import unnamed.ItemViewHolder;
import unnamed.LazyStream;
import unnamed.OptionalWrapper;
import com.taobao.movie.android.app.order.biz.service.impl.OrderExtServiceImpl;
import unnamed.ReduceFilter;
import unnamed.ReduceItemBinder;
import unnamed.ReduceListFilter;
import unnamed.ReduceTitleFilter;
import unnamed.ResourceUtils;
import unnamed.StringBuilderUtil2;
import unnamed.StringConcat;
import unnamed.TextViewConsumer;
import unnamed.ToastHelper2;
import unnamed.UiUtils;
import unnamed.UtTracker;
import unnamed.UtTracker2;

/**
 * Implements CouponHandler, so each CommonCouponView built in setUpCouponView reports taps back
 * through hasSelectedCoupon.
 */
public class SaleOrderingCouponReducePopupWindow955 extends OrderingBasePopupWindow implements CommonCouponView.CouponHandler {
   /**
    * Text colours read by the SectionItem binders: colorRed for amounts and checked marks,
    * colorGray for inactive or status text, colorNormal for ordinary descriptions.
    */
   private int colorRed;
   private int colorGray;
   private int colorNormal;
   /**
    * Besides being stored, this listener receives onCouponUt925 once for every coupon view bound
    * in setUpCouponView.
    */
   private OrderingSelectorPopupWindowCoupon69.CouponSelected couponSelectedListener;
   private BaseActivity baseActivity;
   private ReduceCouponItemVO reduceCouponItemVO;
   private OrderExtService orderExtService;
   /**
    * Owns the progress dialog shown while a request runs, and receives the final order data in
    * onFinishClick.
    */
   private SalesOrderFragment salesOrderFragment;
   private TextView tvTotalPrice;
   /**
    * These three flags are snapshots of each section's needExpandse, taken in refreshDialog before
    * the data is replaced and copied onto the new section objects when sections are rebuilt with
    * needUpdate true.
    */
   private boolean cinemaNeedExpanse;
   private boolean generalNeedExpanse;
   private boolean reduceNeedExpanse;
   /**
    * The same request object is edited by every selection and sent by doRequest; after a success,
    * updateParms feeds the response back into it, so later requests build on the current state.
    */
   private CinemaSaleOrderRequestMo cinemaSaleOrderRequestMo;
   /**
    * Holds the last successful response. It stays null until a request succeeds, and onFinishClick
    * only updates the fragment when it is non-null.
    */
   private CinemaSalesOrderVO cinemaSalesOrderVO;
   // key:couponType   value:互斥弹窗文案
   private Map<Integer, String> popMap;

   /**
    * The context must be a BaseActivity, because the cast below throws otherwise. orderExtService
    * is created here and set to null in dismiss.
    */
   public SaleOrderingCouponReducePopupWindow955(Activity context, PopupWindow.OnDismissListener onDismissListener, ReduceCouponItemVO reduceCouponItemVO, OrderingSelectorPopupWindowCoupon69.CouponSelected couponSelectedListener, @NonNull CinemaSaleOrderRequestMo cinemaSaleOrderRequestMo, @NonNull SalesOrderFragment salesOrderFragment) {
      super(context, onDismissListener);
      colorGray = ResourceUtils.getColor(R.color.color_tpp_primary_assist);
      colorRed = ColorTheme.primaryColor();
      colorNormal = ResourceUtils.getColor(R.color.color_tpp_primary_assist);
      this.baseActivity = (BaseActivity) context;
      this.couponSelectedListener = couponSelectedListener;
      this.needDivider = false;
      this.reduceCouponItemVO = reduceCouponItemVO;
      this.orderExtService = new OrderExtServiceImpl();
      this.cinemaSaleOrderRequestMo = cinemaSaleOrderRequestMo;
      this.salesOrderFragment = salesOrderFragment;
      popMap = new HashMap<>(4);
   }


   @Override
   protected int getLayoutId() {
      return R.layout.order_ordering_popupwindow_selector_common;
   }

   @Override
   protected void setupView(View view) {
      //move recycleview to new position
      ((FrameLayout.LayoutParams) recyclerView.getLayoutParams()).bottomMargin = DensityUtil4.dp2px(85.0f);
      // Recolours the blank area behind the list and swaps the wide finish button for the
      // rl_finish bar, whose small button is wired below.
      view.findViewById(R.id.blank_white).setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg));
      view.findViewById(R.id.tv_finish).setVisibility(View.GONE);
      view.findViewById(R.id.rl_finish).setVisibility(View.VISIBLE);
      //小尺寸的完成按钮
      view.findViewById(R.id.tv_finish_small).setOnClickListener(v -> onFinishClicked(this, v));
      tvTotalPrice = view.findViewById(R.id.tv_price);
      // totalDiscount is treated as an amount in cents: 1250 becomes 12.5f and shows as "12.5".
      // refreshDialog repeats this after every update.
      tvTotalPrice.setText(String.valueOf(reduceCouponItemVO.totalDiscount / 100f));

      // Sends an exposure event for the unusable-coupon fold control each time the view is set up.
      UtTracker.INSTANCE
         .exposure(parentView)
         .setControlName("NonusableCouponUnfoldExpose")
         .setSpm("nonusablecouponunfold.dbutton")
         .build()
         .expose();
   }

   @Override
   protected RecyclerView.Adapter createAdapter() {
      // Fixed rows come first: a top spacer, the title header and an 18-unit blank. refreshDialog
      // removes only SectionItem rows, so these stay at the top across refreshes.
      StickyListAdapter adapter = new StickyListAdapter(context);
      adapter.addItem(new TopSpaceBlankItem("", 0, false));
      String[] titleValue = new String[]{context.getString(R.string.ordering_selector_block_coupon_reduce_title)};
      adapter.addItem(new HeaderItem2(titleValue, 1, true, null, false, false, true));
      adapter.addItem(new BlankItem2(18, 1, false));
      // needUpdate is false on the first build, because no earlier expansion state has been saved
      // yet.
      addCouponAndReduce(adapter, false);
      return adapter;
   }

   /**
    * Section order is always activity reductions, then platform coupons, then merchant coupons; a
    * section whose VO field is null is skipped.
    */
   private void addCouponAndReduce(StickyListAdapter adapter, boolean needUpdate) {
      //满减活动
      OptionalWrapper.ofNullable(reduceCouponItemVO.reduceItem)
         .ifPresent(item -> addReduceSection(this, needUpdate, adapter, item));
      //常规券
      OptionalWrapper.ofNullable(reduceCouponItemVO.generalCouponItem)
         .ifPresent(item -> addGeneralCouponSection(this, needUpdate, adapter, item));
      //观影券
      OptionalWrapper.ofNullable(reduceCouponItemVO.cinemaCouponItem)
         .ifPresent(item -> addCinemaCouponSection(this, needUpdate, adapter, item));
   }

   @Override
   public void dismiss() {
      // After the base dismiss, any progress dialog is closed and the request registered under
      // hashCode() is cancelled, the same id doRequest uses. The field is then cleared so the
      // cancel runs only once.
      super.dismiss();
      if (UiUtils.isFragmentAttached(salesOrderFragment)) {
         salesOrderFragment.dismissProgressDialog();
      }
      OrderExtService orderExtService = this.orderExtService;
      if (orderExtService != null) {
         orderExtService.cancel(hashCode());
         this.orderExtService = null;
      }
   }

   @Override
   protected int getMaxHeight() {
      return 0;
   }


   @Override
   public void hasSelectedCoupon(CouponPayTool couponPayTool, int couponType, int couponlistSize, int index) {
      if (couponPayTool.selectFlag != null && couponPayTool.selectFlag == 1) {
         doSelectCoupon(couponPayTool, false, couponType);
      } else {
         //券与活动互斥时先弹窗确认
         if (couponPayTool.selectableStatus == 2 && !TextUtils.isEmpty(popMap.get(couponType))) {
            baseActivity.alert("", popMap.get(couponType),
               baseActivity.getString(R.string.tpp_confirm), new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {

                     doSelectCoupon(couponPayTool, true, couponType);
                     UtTracker2.click("Page_MVSalePay", "SaleCouponActivityExclusivePopConfirm");
                  }
               }, baseActivity.getString(R.string.tpp_cancel),
               new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                     UtTracker2.click("Page_MVSalePay", "SaleCouponActivityExclusivePopCancel");
                  }
               });
         } else {
            doSelectCoupon(couponPayTool, false, couponType);
         }
      }
   }

   /**
    * The flag is true only when the user confirmed dropping the activity, which requestCacpayment
    * turns into useSaleActivityFlag 0.
    */
   private void doSelectCoupon(CouponPayTool selectCouponItem, boolean alartFlag, int couponType) {
      requestCacpayment(selectCouponItem, alartFlag, couponType);
   }

   /**
    * Flips activity use based on the flag currently shown: useActivityFlag 0 sends
    * useSaleActivityFlag 1, while null or any other value sends 0. actionType 11 marks the request
    * as an activity toggle before it is sent.
    */
   public void onSelectedReduce(ReduceItemVO item) {
      if (item.useActivityFlag != null && item.useActivityFlag == 0) {
         //用优惠
         UtTracker2.click("Page_MVSalePay", "SaleRefuseActivity");
         cinemaSaleOrderRequestMo.useSaleActivityFlag = 1;
      } else {
         //不用优惠
         UtTracker2.click("Page_MVSalePay", "SaleRefuseActivity");
         cinemaSaleOrderRequestMo.useSaleActivityFlag = 0;
      }
      cinemaSaleOrderRequestMo.actionType = 11;
      doRequest();
   }

   /**
    * A null argument is ignored. The expansion flags are read from the old VO before the field is
    * overwritten; reading them afterwards would copy the new server values and collapse sections
    * the user had opened. This dereferences the current reduceCouponItemVO, so that field must be
    * non-null.
    */
   public void refreshDialog(ReduceCouponItemVO reduceCouponItemVO) {
      if (reduceCouponItemVO == null) {
         return;
      }

      //保留刷新前各项的展开状态
      ReduceCouponItemVO lastItemVO = this.reduceCouponItemVO;
      cinemaNeedExpanse = lastItemVO.cinemaCouponItem != null ? lastItemVO.cinemaCouponItem.needExpandse : false;
      generalNeedExpanse = lastItemVO.generalCouponItem != null ? lastItemVO.generalCouponItem.needExpandse : false;
      reduceNeedExpanse = lastItemVO.reduceItem != null ? lastItemVO.reduceItem.needExpandse : false;

      this.reduceCouponItemVO = reduceCouponItemVO;
      if (recyclerView != null && recyclerView.getAdapter() != null) {
         // Only SectionItem rows are swapped. They are then rebuilt with needUpdate true so the
         // saved expansion flags are copied onto the new VO objects.
         StickyListAdapter adapter = (StickyListAdapter) recyclerView.getAdapter();
         //removeall
         adapter.removeItem(SectionItem.class);
         //add new data
         addCouponAndReduce(adapter, true);
         adapter.notifyDataSetChanged();
      }
      if (tvTotalPrice != null) {
         tvTotalPrice.setText(String.valueOf(this.reduceCouponItemVO.totalDiscount / 100f));
      }

   }

   /**
    * couponType 2 is the merchant section (actionType 27) and 3 the platform section (actionType
    * 10). For type 3, selectFlag 1 clears saleCoupons and sets useSaleCouponFlag to 0; any other
    * flag puts this coupon's fcode in saleCoupons with useSaleCouponFlag 1. Type 2 follows the
    * same clear-or-apply pattern on the cinema fields, decided by CouponReduceFilter. Any other
    * type sends the request without changing coupon fields.
    */
   private void requestCacpayment(CouponPayTool couponPayTool, boolean isHadUse, int couponType) {
      //已选中则取消选择，否则选中
      if (couponType == 2) {
         cinemaSaleOrderRequestMo.actionType = 27;
         OptionalWrapper.ofNullable(couponPayTool.selectFlag)
            .filter(CouponReduceFilter.saleOrderingCouponFilter)
            .ifPresentOrElse(flag -> clearSaleCinemaCoupons(this, (Integer) flag), () -> applySaleCinemaCoupon(this, couponPayTool));
      }
      else if (couponType == 3) {
         cinemaSaleOrderRequestMo.actionType = 10;
         OptionalWrapper.ofNullable(couponPayTool.selectFlag)
            .filter(SaleOrderingCouponReducePopupWindow955::isSelectedCoupon)
            .ifPresentOrElse(flag -> clearSaleCoupons(this, (Integer) flag), () -> applySaleCoupon(this, couponPayTool));
      }

      // Set only after the user confirmed the exclusion dialog, so the server drops the sale
      // activity in the same request that applies the coupon.
      if (isHadUse) {
         cinemaSaleOrderRequestMo.useSaleActivityFlag = 0;
      }
      doRequest();
   }

   private void doRequest() {
      // hashCode() tags the request so dismiss can cancel it. Each callback first checks that the
      // fragment is still attached before touching its dialog or UI.
      orderExtService.getCinemaSalesOrderPayment(hashCode(), cinemaSaleOrderRequestMo, new MtopResultListener() {
         @Override
         public void onPreExecute() {
            if (UiUtils.isFragmentAttached(salesOrderFragment)) {
               salesOrderFragment.showProgressDialog("");
            }
         }

         @Override
         public void hitCache(boolean success, @Nullable Object data) {

         }

         @Override
         public void onSuccess(@Nullable Object data) {
            //update data
            if (UiUtils.isFragmentAttached((salesOrderFragment))) {
               salesOrderFragment.dismissProgressDialog();
               // The response is kept only while the fragment is attached, so a result that
               // arrives after detach never reaches onFinishClick.
               cinemaSalesOrderVO = (CinemaSalesOrderVO) data;
               if (cinemaSalesOrderVO != null) {
                  cinemaSaleOrderRequestMo.updateParms((CinemaSalesOrderVO) data);
                  //update reduce&coupon view,anyway
                  OrderingPromotionItemVO orderingPromotionItemVO = cinemaSalesOrderVO.getItem(cinemaSalesOrderVO.promotionModules, OrderingPromotionModuleVO.ModuleCode.MODULE_SALE_COUPON.code, OrderingPromotionItemVO.ItemCode.ITEM_SALE_COUPON.code);
                  if (orderingPromotionItemVO != null) {
                     refreshDialog(orderingPromotionItemVO.reduceCouponItem);
                  }
               }
            }
         }

         @Override
         public void onFail(int requestType, int errorCode, String msgInfo) {
            if (!UiUtils.isFragmentAttached(salesOrderFragment)) {
               return;
            }
            salesOrderFragment.hideProgressDialog();
            salesOrderFragment.dismissProgressDialog();

            // Network errors, codes 40000/40001, and any unlisted code show fixed messages. 70003
            // shows the sold-out message. 65536 and 200004 show the server's own msgInfo instead.
            if (errorCode == BizResponseType.NET_WORK_ERROR.getCode()) {
               ToastHelper2.show(0, salesOrderFragment.getString(R.string.movie_network_error), false);
            } else if (errorCode == 40000 || errorCode == 40001) {
               ToastHelper2.show(0, salesOrderFragment.getString(R.string.error_system_failure), false);
            } else if (errorCode == 70003) {
               //售罄toast文案
               ToastHelper2.show(0, salesOrderFragment.getString(R.string.error_message_70003), false);
            } else if (errorCode == 65536 || errorCode == 200004) {
               ToastHelper2.show(0, msgInfo, false);
            } else {
               ToastHelper2.show(0, salesOrderFragment.getString(R.string.error_system_failure), false);
            }
         }

      });
   }

   //不可用券区域的展开与收起
   private void setNotUseCouponExpand(boolean expand, ViewGroup llContainerCoupon, IconFontTextView arrowIcon, TextView textView, int count) {
      // Unusable coupons are folded by default. The collapsed label carries the count, e.g. count
      // 3 gives "3张券不可用", matching the label set when the block is inflated.
      llContainerCoupon.setVisibility(expand ? View.VISIBLE : View.GONE);
      arrowIcon.setText(expand ? ResourceUtils.getString(R.string.icon_font_up_small) : ResourceUtils.getString(R.string.icon_font_down_small));
      textView.setText(expand ? "收起" : StringConcat.concat(count, "张券不可用"));
   }

   /**
    * Adds one CommonCouponView per non-null coupon. Null entries are skipped but still advance i.
    * position is list size plus index plus one, so a list of 3 gets positions 4, 5 and 6. A
    * missing pfMemberScore becomes -1 for the first score argument and 0 for the later ones.
    */
   private void setUpCouponView(ViewGroup container, CouponItemVO couponItemVO, List<CouponPayTool> couponList, int sectionType) {
      for (int i = 0; i < couponList.size(); i++) {
         CouponPayTool couponTool = couponList.get(i);
         if (couponTool != null) {
            CommonCouponView commonCouponView = new CommonCouponView(baseActivity);
            int pfMemberScore = -1;
            if (couponItemVO.pfMemberScore != null) {
               pfMemberScore = couponItemVO.pfMemberScore;
            }
            int position = couponList.size() + i + 1;
            commonCouponView.bindData(couponTool, pfMemberScore, baseActivity, this, sectionType, position, couponItemVO.pfMemberScore != null ? couponItemVO.pfMemberScore : 0, false, null);
            couponSelectedListener.onCouponUt925(couponTool, sectionType, position, couponItemVO.pfMemberScore != null ? couponItemVO.pfMemberScore : 0, true);
            container.addView(commonCouponView);
         }
      }
   }

   /**
    * Returns the flag unchanged; passReduceFlag forwards to it. The Boolean is unboxed, so it must
    * not be null.
    */
   private static boolean filterReduceUpdate(Boolean needUpdate) {
      return needUpdate;
   }

   private void restoreReduceExpand(ReduceItemVO reduceItemVO, Boolean needUpdate) {
      // Copies the state saved by refreshDialog onto the freshly received VO.
      reduceItemVO.needExpandse = reduceNeedExpanse;
   }

   private static void resetReduceExpand(ReduceItemVO reduceItemVO) {
      // Collapses the activity section; addReduceItem uses this when ReduceFilter does not pass
      // the flag.
      reduceItemVO.needExpandse = false;
   }

   private void addReduceItem(boolean needUpdate, StickyListAdapter adapter, ReduceItemVO reduceItemVO) {
      // Sets needExpandse before the row is added, because binding reads it immediately.
      // ReduceFilter chooses between restoring the saved state and collapsing.
      OptionalWrapper.of(needUpdate)
         .filter(ReduceFilter.INSTANCE)
         .ifPresentOrElse(flag -> restoreReduceExpand(reduceItemVO, flag), () -> resetReduceExpand(reduceItemVO));
      adapter.addItem(new SectionItem(reduceItemVO, 1, false, SectionItem.TYPE_REDUCE));
   }

   private static boolean filterGeneralUpdate(Boolean needUpdate) {
      return needUpdate;
   }

   private void restoreGeneralExpand(CouponItemVO couponItemVO, Boolean needUpdate) {
      couponItemVO.needExpandse = generalNeedExpanse;
   }

   private void addGeneralCouponItem(boolean needUpdate, StickyListAdapter adapter, CouponItemVO couponItemVO) {
      // passGeneralFlag returns needUpdate itself. On a refresh the saved state is restored; on
      // the first build the server's needExpandse is kept as is.
      OptionalWrapper.of(needUpdate).filter(SaleOrderingCouponReducePopupWindow955::passGeneralFlag).ifPresent(flag -> bindGeneralExpand(this, couponItemVO, flag));
      adapter.addItem(new SectionItem(couponItemVO, 1, false, SectionItem.TYPE_GEN_COUPON));
   }

   private static boolean filterCinemaUpdate(Boolean needUpdate) {
      return needUpdate;
   }

   private void restoreCinemaExpand(CouponItemVO couponItemVO, Boolean needUpdate) {
      couponItemVO.needExpandse = cinemaNeedExpanse;
   }

   private void addCinemaCouponItem(boolean needUpdate, StickyListAdapter adapter, CouponItemVO couponItemVO) {
      // When CouponPredicate passes the flag, the saved merchant state is restored; otherwise the
      // server value stays.
      OptionalWrapper.of(needUpdate)
                     .filter(CouponPredicate.saleOrderingCouponReducePredicate)
                     .ifPresent(flag -> bindCinemaExpand(this, couponItemVO, (Boolean) flag));
      adapter.addItem(new SectionItem(couponItemVO, 1, false, SectionItem.TYPE_CINEMA_COUPON));
   }

   /**
    * selectFlag is unboxed here, so callers must pass a non-null value.
    */
   private static boolean checkCinemaCouponSelected(Integer selectFlag) {
      return selectFlag.intValue() == 1;
   }

   private void resetSaleCinemaCoupon(Integer selectFlag) {
      // Clearing both the codes and the flag removes the merchant coupon from the next request.
      cinemaSaleOrderRequestMo.saleCinemaCoupons = null;
      cinemaSaleOrderRequestMo.useSaleCinemaCouponFlag = 0;
   }

   private void selectSaleCinemaCoupon(CouponPayTool couponPayTool) {
      // fcode identifies the chosen coupon in the request; flag 1 tells the server to use it.
      cinemaSaleOrderRequestMo.saleCinemaCoupons = couponPayTool.fcode;
      cinemaSaleOrderRequestMo.useSaleCinemaCouponFlag = 1;
   }

   private static boolean checkCouponSelected(Integer selectFlag) {
      return selectFlag.intValue() == 1;
   }

   private void resetSaleCoupon(Integer selectFlag) {
      // Platform counterpart of resetSaleCinemaCoupon, clearing saleCoupons and useSaleCouponFlag.
      cinemaSaleOrderRequestMo.saleCoupons = null;
      cinemaSaleOrderRequestMo.useSaleCouponFlag = 0;
   }

   private void selectSaleCoupon(CouponPayTool couponPayTool) {
      // Platform counterpart of selectSaleCinemaCoupon, sending this coupon's fcode.
      cinemaSaleOrderRequestMo.saleCoupons = couponPayTool.fcode;
      cinemaSaleOrderRequestMo.useSaleCouponFlag = 1;
   }

   private void onFinishClick(View view) {
      // dismiss runs first and cancels any pending request, so only a response already received is
      // passed on. If no request has succeeded, the fragment is left unchanged.
      dismiss();
      if (cinemaSalesOrderVO != null && salesOrderFragment != null && UiUtils.isFragmentAttached(salesOrderFragment)) {
         salesOrderFragment.updateCardItemData(cinemaSalesOrderVO);
      }
   }

   /**
    * These static methods take the popup as an explicit argument so they can serve as lambda and
    * method-reference targets; each one forwards to the matching instance method.
    */
   public static void clearSaleCinemaCoupons(SaleOrderingCouponReducePopupWindow955 popupWindow, Integer selectFlag) {
      popupWindow.resetSaleCinemaCoupon(selectFlag);
   }

   public static void addReduceSection(SaleOrderingCouponReducePopupWindow955 popupWindow, boolean needUpdate, StickyListAdapter adapter, ReduceItemVO reduceItemVO) {
      popupWindow.addReduceItem(needUpdate, adapter, reduceItemVO);
   }

   public static void bindReduceExpand(SaleOrderingCouponReducePopupWindow955 popupWindow, ReduceItemVO reduceItemVO, Boolean needUpdate) {
      popupWindow.restoreReduceExpand(reduceItemVO, needUpdate);
   }

   /**
    * Only resets the flag. Unlike SectionItem.collapseReduceItem, it does not ask the adapter to
    * redraw.
    */
   public static void collapseReduceItem(ReduceItemVO reduceItemVO) {
      resetReduceExpand(reduceItemVO);
   }

   public static void addCinemaCouponSection(SaleOrderingCouponReducePopupWindow955 popupWindow, boolean needUpdate, StickyListAdapter adapter, CouponItemVO couponItemVO) {
      popupWindow.addCinemaCouponItem(needUpdate, adapter, couponItemVO);
   }

   public static void onFinishClicked(SaleOrderingCouponReducePopupWindow955 popupWindow, View view) {
      popupWindow.onFinishClick(view);
   }

   public static boolean passCinemaFlag(Boolean cinemaFlag) {
      return filterCinemaUpdate(cinemaFlag);
   }

   public static void applySaleCoupon(SaleOrderingCouponReducePopupWindow955 popupWindow, CouponPayTool couponPayTool) {
      popupWindow.selectSaleCoupon(couponPayTool);
   }

   public static void clearSaleCoupons(SaleOrderingCouponReducePopupWindow955 popupWindow, Integer selectFlag) {
      popupWindow.resetSaleCoupon(selectFlag);
   }

   public static void bindCinemaExpand(SaleOrderingCouponReducePopupWindow955 popupWindow, CouponItemVO couponItemVO, Boolean needUpdate) {
      popupWindow.restoreCinemaExpand(couponItemVO, needUpdate);
   }

   public static boolean isSelectedCoupon(Integer selectFlag) {
      return checkCouponSelected(selectFlag);
   }

   public static void bindGeneralExpand(SaleOrderingCouponReducePopupWindow955 popupWindow, CouponItemVO couponItemVO, Boolean needUpdate) {
      popupWindow.restoreGeneralExpand(couponItemVO, needUpdate);
   }

   public static void applySaleCinemaCoupon(SaleOrderingCouponReducePopupWindow955 popupWindow, CouponPayTool couponPayTool) {
      popupWindow.selectSaleCinemaCoupon(couponPayTool);
   }

   public static boolean passGeneralFlag(Boolean generalFlag) {
      return filterGeneralUpdate(generalFlag);
   }

   public static void addGeneralCouponSection(SaleOrderingCouponReducePopupWindow955 popupWindow, boolean needUpdate, StickyListAdapter adapter, CouponItemVO couponItemVO) {
      popupWindow.addGeneralCouponItem(needUpdate, adapter, couponItemVO);
   }

   public static boolean isSelectedCinemaCoupon(Integer selectFlag) {
      return checkCinemaCouponSelected(selectFlag);
   }

   public static boolean passReduceFlag(Boolean reduceFlag) {
      return filterReduceUpdate(reduceFlag);
   }

   /**
    * One list row per section; its data is a ReduceItemVO or a CouponItemVO. The two fold flags
    * track the unusable-coupon block for the platform and merchant sections. Because refreshDialog
    * creates new SectionItems, those flags start at false again after every refresh.
    */
   public class SectionItem extends BaseCouponItem<Object> implements View.OnClickListener {
      /**
       * TYPE_CINEMA_COUPON and TYPE_GEN_COUPON match the couponType values 2 and 3 handled in
       * requestCacpayment and used as popMap keys.
       */
      private static final int TYPE_REDUCE = 0;
      private static final int TYPE_CINEMA_COUPON = 2;
      private static final int TYPE_GEN_COUPON = 3;
      private int sectionType;
      private boolean platformExpanded;
      private boolean merchantExpanded;

      public SectionItem(Object data, int spanSize, boolean isFullSpan, int type) {
         super(data, spanSize, isFullSpan);
         sectionType = type;
      }

      /**
       * The four expand and collapse helpers keep the state on the VO rather than on the row, then
       * redraw every row so bindView applies it. refreshDialog saves this VO state across
       * refreshes.
       */
      public static void expandReduceItem(SectionItem item, ReduceItemVO reduceItemVO) {
         reduceItemVO.needExpandse = true;
         item.outer().recyclerView.getAdapter().notifyDataSetChanged();
      }

      public static void expandCouponItem(SectionItem item, CouponItemVO couponItemVO) {
         couponItemVO.needExpandse = true;
         item.outer().recyclerView.getAdapter().notifyDataSetChanged();
      }

      public static void collapseReduceItem(SectionItem item, ReduceItemVO reduceItemVO) {
         reduceItemVO.needExpandse = false;
         item.outer().recyclerView.getAdapter().notifyDataSetChanged();
      }

      public static void collapseCouponItem(SectionItem item, CouponItemVO couponItemVO) {
         couponItemVO.needExpandse = false;
         item.outer().recyclerView.getAdapter().notifyDataSetChanged();
      }

      //满减项
      public static void bindReduceItem(SectionItem item, TextView tvCouponName, TextView tvDesc, LinearLayout containerCoupon, IconFontTextView arrowDownUp, LinearLayout titleZone) {
         // The title falls back to "营销活动" when ReduceTitleFilter rejects it. itemStatus 1 and 3
         // show fixed texts, while 4 and any other value show the server description in gray.
         ReduceItemVO reduceItemVO = (ReduceItemVO) item.getData();
         //标题
         OptionalWrapper.ofNullable(reduceItemVO.title)
            .filter(ReduceTitleFilter.INSTANCE)
            .ifPresentOrElse(new TextViewConsumer(tvCouponName, 2), () -> tvCouponName.setText("营销活动"));
         //description
         if (reduceItemVO.itemStatus != null && reduceItemVO.itemStatus == 1) {
            //未参加任何活动
            tvDesc.setTextColor(item.outer().colorNormal);
            tvDesc.setText("未参加活动");
         } else if (reduceItemVO.itemStatus != null && reduceItemVO.itemStatus == 2) {
            //已享受优惠，活动品牌均为类型3时显示活动个数
            boolean assistBrand = true;
            // assistBrand stays true unless some tool has a non-null brand whose brandType is not
            // 3. For example, two tools both of brandType 3 give "已参加2个活动".
            if (!CollectionUtils6.isEmpty(reduceItemVO.reduceList)) {
               for (ReducePayTool reducePayTool : reduceItemVO.reduceList) {
                  if (reducePayTool != null && reducePayTool.activityBrand != null && reducePayTool.activityBrand.brandType != 3) {
                     assistBrand = false;
                     break;
                  }
               }
            }
            tvDesc.setTextColor(item.outer().colorNormal);
            if (assistBrand && !CollectionUtils6.isEmpty(reduceItemVO.reduceList)) {
               tvDesc.setText(StringBuilderUtil2.createBuilder("已参加").append(reduceItemVO.reduceList.size()).append("个活动").toString());
            } else if (reduceItemVO.activityDiscountAmount != null) {
               tvDesc.setTextColor(item.outer().colorRed);
               tvDesc.setText("-￥" + CollectionUtils6.formatInt(reduceItemVO.activityDiscountAmount.intValue()));
            } else {
               tvDesc.setVisibility(View.GONE);
            }

         } else if (reduceItemVO.itemStatus != null && reduceItemVO.itemStatus == 3) {
            //已兑换，无需参加活动
            tvDesc.setTextColor(item.outer().colorGray);
            tvDesc.setText("已兑换，无需参加活动");
         } else if (reduceItemVO.itemStatus != null && reduceItemVO.itemStatus == 4) {
            //取服务端文案
            tvDesc.setTextColor(item.outer().colorGray);
            tvDesc.setText(reduceItemVO.description);
         } else {
            //default
            tvDesc.setTextColor(item.outer().colorGray);
            tvDesc.setText(reduceItemVO.description);
         }
         //填充优惠项
         containerCoupon.removeAllViews();
         // When ReduceListFilter accepts the list, a single check row listing every reduction is
         // built; otherwise HideViewsTask receives the container, arrow and title zone.
         OptionalWrapper.ofNullable(reduceItemVO.reduceList)
            .filter(ReduceListFilter.INSTANCE)
            .ifPresentOrElse(reduceList -> bindReduceCheckItem(item, containerCoupon, reduceItemVO, arrowDownUp, titleZone, (ArrayList) reduceList),
               new HideViewsTask(containerCoupon, arrowDownUp, titleZone, 4));
      }

      /**
       * Flips only the fold flag of this row's section; a reduction row has neither flag. The
       * redraw lets bindCouponSection apply the new state. The click event is reported at once.
       */
      public static void toggleNotUseExpand(SectionItem item, View view) {
         UtTracker.INSTANCE
            .click(view)
            .setControlName("NonusableCouponUnfoldClick")
            .setSpm("nonusablecouponunfold.dbutton")
            .setReportNow(true)
            .send();
         int sectionType = item.sectionType;
         if (sectionType == TYPE_GEN_COUPON) {
            item.platformExpanded ^= true;
         }
         if (sectionType == TYPE_CINEMA_COUPON) {
            item.merchantExpanded ^= true;
         }
         item.outer().recyclerView.getAdapter().notifyDataSetChanged();
      }

      //券项
      public static void bindCouponItem(SectionItem item, LinearLayout containerCoupon, IconFontTextView arrowDownUp, LinearLayout titleZone, TextView tvCouponName, TextView tvCouponNum, TextView tvDesc, Object coupon) {
         // The container is filled only when CouponFilter.NON_EMPTY accepts the list. The title
         // falls back to "商家券" or "平台券" by section type, and the count is the list size, e.g. 4
         // coupons gives "4张".
         CouponItemVO couponItemVO = (CouponItemVO) coupon;
         OptionalWrapper.ofNullable(couponItemVO.couponList)
            .filter(CouponFilter.NON_EMPTY)
            .ifPresentOrElse(couponList -> bindCouponSection(item, couponItemVO, containerCoupon, arrowDownUp, titleZone, (ArrayList) couponList),
               new HideViewsTask(containerCoupon, arrowDownUp, titleZone, 5));
         //标题
         if (TextUtils.isEmpty(couponItemVO.title)) {
            if (item.sectionType == TYPE_CINEMA_COUPON) {
               tvCouponName.setText("商家券");
            } else if (item.sectionType == TYPE_GEN_COUPON) {
               tvCouponName.setText("平台券");
            }
         } else {
            tvCouponName.setText(couponItemVO.title);
         }

         //多少个
         if (couponItemVO.couponList != null) {
            tvCouponNum.setText(couponItemVO.couponList.size() + "张");
         }
         //可用状态描述文案
         if (couponItemVO.itemStatus != null && couponItemVO.itemStatus == 9) {
            if (!TextUtils.isEmpty(couponItemVO.amountDescription)) {
               tvDesc.setText(couponItemVO.amountDescription);
            } else {
               tvDesc.setText("");
            }
         } else if (couponItemVO.itemStatus != null && couponItemVO.itemStatus == 8) {
            tvDesc.setTextColor(item.outer().colorRed);
            tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            if (!TextUtils.isEmpty(couponItemVO.amountDescription)) {
               tvDesc.setText(couponItemVO.amountDescription);
            } else {
               tvDesc.setText("");
            }
         } else {
            //正常可用的
            tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            if (!TextUtils.isEmpty(couponItemVO.amountDescription)) {
               // Only the first <b>...</b> pair is used. For "省<b>5元</b>", start is 1 and end is
               // 6. The stripped text is "省5元", and end minus 3 (the removed "<b>") gives 3, so
               // "5元" is coloured from 1 to 3. When start is above 0, the prefix up to start is
               // drawn at 13dp in gray.
               int start = couponItemVO.amountDescription.indexOf("<b>");
               int end = couponItemVO.amountDescription.indexOf("</b>");
               if (start != -1 && end != -1) {
                  //先把所有<b></b>去掉，然后再进行绘制
                  String originStr = couponItemVO.amountDescription.replace("<b>", "");
                  originStr = originStr.replace("</b>", "");
                  SpannableString ss = new SpannableString(originStr);
                  if (start != 0) {
                     ss.setSpan(new ForegroundColorSpan(ColorTheme.primaryColor()), start, end - 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                     ss.setSpan(new AbsoluteSizeSpan(DensityUtil4.dp2px(13.0f)), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                     ss.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.tpp_gray_3)), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                  } else {
                     ss.setSpan(new ForegroundColorSpan(ColorTheme.primaryColor()), start, end - 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                  }
                  tvDesc.setText(ss);
               } else {
                  // Without tags the colour comes from itemStatus: 1 gray, 5, 6 or 7 red, anything
                  // else normal.
                  tvDesc.setText(couponItemVO.amountDescription);
                  if (couponItemVO.itemStatus != null && (couponItemVO.itemStatus == 1)) {
                     tvDesc.setTextColor(item.outer().colorGray);
                  } else if (couponItemVO.itemStatus != null && (couponItemVO.itemStatus == 5 || couponItemVO.itemStatus == 6 || couponItemVO.itemStatus == 7)) {
                     tvDesc.setTextColor(item.outer().colorRed);
                  } else {
                     tvDesc.setTextColor(item.outer().colorNormal);
                  }
               }

            } else {
               tvDesc.setText("");
            }

         }
      }

      public static void putPopMessage(SectionItem item, String message) {
         // Overwrites the message for this section type on every bind. A null or empty popUpTips
         // means hasSelectedCoupon selects without the confirm dialog.
         item.outer().popMap.put(item.sectionType, message);
      }

      //选满减条目
      public static void bindReduceCheckItem(SectionItem item, LinearLayout containerCoupon, ReduceItemVO reduceItemVO, IconFontTextView arrowDownUp, LinearLayout titleZone, ArrayList reduceList) {
         // The view is inflated with no parent, so it has no LayoutParams until addView gives it
         // LinearLayout params. That is why the margins are set only after adding it.
         View couponOneLine = LayoutInflater.from(item.outer().context).inflate(R.layout.order_ordering_popupwindow_selector_item_reduce_check, null);
         containerCoupon.addView(couponOneLine);
         ((LinearLayout.LayoutParams) couponOneLine.getLayoutParams()).leftMargin = DensityUtil4.dp2px(12.0f);
         ((LinearLayout.LayoutParams) couponOneLine.getLayoutParams()).rightMargin = DensityUtil4.dp2px(12.0f);

         LinearLayout reduceContainer = couponOneLine.findViewById(R.id.reduce_contaier);
         IconFontTextView checkBox = couponOneLine.findViewById(R.id.reduce_item_check);
         // Each ReducePayTool adds one text row with its title inside the single check row.
         LazyStream.of(reduceList).forEach(reducePayTool -> {
            View row = LayoutInflater.from(item.outer().context).inflate(R.layout.order_ordering_popupwindow_reduce_row, null);
            reduceContainer.addView(row);
            ((TextView) row.findViewById(R.id.tv_desc)).setText(((ReducePayTool) reducePayTool).title);
         });

         //选中状态
         OptionalWrapper.ofNullable(reduceItemVO.useActivityFlag)
            .filter(ActivityFlagFilter.INSTANCE)
            .ifPresentOrElse(flag -> {
               // When ActivityFlagFilter accepts useActivityFlag, a red checked glyph is shown;
               // otherwise a gray empty glyph.
               checkBox.setText(R.string.icon_font_checked);
               checkBox.setTextColor(item.outer().colorRed);
            }, () -> {
               checkBox.setText(R.string.icon_font_selected_no);
               checkBox.setTextColor(item.outer().colorGray);
            });
         //项目点击
         couponOneLine.findViewById(R.id.select_zone).setOnClickListener(v -> item.outer().onSelectedReduce(reduceItemVO));
         // Tapping select_zone (above) calls onSelectedReduce, which toggles the activity and
         // fetches new data. The arrow and the container's visibility follow needExpandse.
         arrowDownUp.setVisibility(View.VISIBLE);
         arrowDownUp.setText(reduceItemVO.needExpandse ? ResourceUtils.getString(R.string.icon_font_up_small) : ResourceUtils.getString(R.string.icon_font_down_small));
         //操作区域显隐
         containerCoupon.setVisibility(reduceItemVO.needExpandse ? View.VISIBLE : View.GONE);
         //点击折叠按钮
         titleZone.setOnClickListener(v -> {
            // Tapping the title toggles needExpandse and redraws, so the next bindView shows or
            // hides the container.
            if (reduceItemVO.needExpandse) {
               collapseReduceItem(item, reduceItemVO);
            } else {
               expandReduceItem(item, reduceItemVO);
            }
         });
      }

      //可用券在上，不可用券收在下方
      public static void bindCouponSection(SectionItem item, CouponItemVO couponItemVO, LinearLayout containerCoupon, IconFontTextView arrowDownUp, LinearLayout titleZone, ArrayList couponList) {
         // The exclusion message is stored before the coupons are drawn so it is ready when any of
         // them is tapped.
         final ArrayList<CouponPayTool> usedList = new ArrayList<>();
         final ArrayList<CouponPayTool> unusedList = new ArrayList<>();
         // Coupons are split into usable and unusable (CouponPayTool.isDisabled) lists. Usable coupons are
         // shown first.
         LazyStream.of(couponList).forEachIndexed((index, coupon) -> {
            CouponPayTool couponPayTool = (CouponPayTool) coupon;
            (couponPayTool.isDisabled() ? unusedList : usedList).add(couponPayTool);
         });
         // The section's exclusion message is what hasSelectedCoupon shows before a coupon that
         // drops the activity is chosen.
         putPopMessage(item, couponItemVO.popUpTips);
         // Usable coupons go straight into the section container, so they come before the unusable
         // ones.
         if (usedList.size() > 0) {
            item.outer().setUpCouponView(containerCoupon, couponItemVO, usedList, item.sectionType);
         }
         if (unusedList.size() > 0) {
            // With both kinds present, unusable coupons go into a foldable block whose open state
            // comes from platformExpanded or merchantExpanded. When every coupon is unusable, they
            // are listed directly with no fold.
            if (usedList.size() > 0) {
               View view = LayoutInflater.from(item.outer().context).inflate(R.layout.common_coupon_not_use_item, null);
               LinearLayout llContainerCoupon = view.findViewById(R.id.ll_not_use_coupon_container);
               LinearLayout llNotUseCouponZone = view.findViewById(R.id.ll_not_use_expand);
               TextView textView = view.findViewById(R.id.tv_not_use_sum);
               IconFontTextView arrowDownUpe = view.findViewById(R.id.arrow_down_up);
               textView.setText(unusedList.size() + "张券不可用");
               llNotUseCouponZone.setOnClickListener(v -> SectionItem.toggleNotUseExpand(item, v));
               if (item.sectionType == TYPE_GEN_COUPON) {
                  item.outer().setNotUseCouponExpand(item.platformExpanded, llContainerCoupon, arrowDownUpe, textView, unusedList.size());
               }
               if (item.sectionType == TYPE_CINEMA_COUPON) {
                  item.outer().setNotUseCouponExpand(item.merchantExpanded, llContainerCoupon, arrowDownUpe, textView, unusedList.size());
               }
               item.outer().setUpCouponView(llContainerCoupon, couponItemVO, unusedList, item.sectionType);
               containerCoupon.addView(view);

            } else {
               //left not used list
               item.outer().setUpCouponView(containerCoupon, couponItemVO, unusedList, item.sectionType);
            }
         }

         // The whole section, including any fold block, is shown only when needExpandse is true.
         containerCoupon.setVisibility(couponItemVO.needExpandse ? View.VISIBLE : View.GONE);
         arrowDownUp.setVisibility(View.VISIBLE);
         arrowDownUp.setText(couponItemVO.needExpandse ? ResourceUtils.getString(R.string.icon_font_up_small) : ResourceUtils.getString(R.string.icon_font_down_small));
         titleZone.setOnClickListener(v -> {
            if (couponItemVO.needExpandse) {
               collapseCouponItem(item, couponItemVO);
            } else {
               expandCouponItem(item, couponItemVO);
            }
         });
      }

      /**
       * Clears the coupon container and makes the description visible again before binding,
       * because rows are recycled and a reduction row may have hidden it. CouponFilter.COUPON_ITEM
       * sends coupon data to bindCouponItem and anything else to ReduceItemBinder.
       */
      @Override
      protected void bindView(ItemViewHolder holder) {
         TextView tvCouponName = (TextView) holder.findViewById(R.id.tv_coupon_name);
         TextView tvCouponNum = (TextView) holder.findViewById(R.id.tv_coupon_sum);
         IconFontTextView arrowDownUp = (IconFontTextView) holder.findViewById(R.id.arrow_down_up);
         LinearLayout titleZone = (LinearLayout) holder.findViewById(R.id.right_zone);
         TextView tvDesc = (TextView) holder.findViewById(R.id.tv_coupon_desc);
         LinearLayout containerCoupon = (LinearLayout) holder.findViewById(R.id.coupon_container);
         containerCoupon.removeAllViews();
         tvDesc.setVisibility(View.VISIBLE);

         //券项与满减项分别绑定
         OptionalWrapper.of(getData())
            .filter(CouponFilter.COUPON_ITEM)
            .ifPresentOrElse(
               coupon -> bindCouponItem(this, containerCoupon, arrowDownUp, titleZone, tvCouponName, tvCouponNum, tvDesc, coupon),
               new ReduceItemBinder(this, tvCouponName, tvDesc, containerCoupon, arrowDownUp, titleZone));
      }

      @Override
      public int getLayoutId() {
         return R.layout.order_ordering_popupwindow_selector_item_reduce_coupon;
      }

      @Override
      public void onClick(View v) {
         // Redraws all rows so any changed expansion state is applied.
         recyclerView.getAdapter().notifyDataSetChanged();
      }

      /**
       * Gives the static helpers above access to the enclosing popup's fields, colours and
       * adapter.
       */
      private SaleOrderingCouponReducePopupWindow955 outer() {
         return SaleOrderingCouponReducePopupWindow955.this;
      }
   }

}
