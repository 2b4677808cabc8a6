/*
 * Shows the user's valid coupons as a paged list and groups coupons that share a trade order into
 * adjacent rows. initViewContent registers for coupon-change events and asks the presenter for the
 * first page. Each page arrives in setDataContentView, which adds it to lastCouponList, regroups
 * the whole list and rebuilds the adapter from scratch. The fields needRemoveAllItem and lastCache
 * decide whether an incoming page replaces or extends what is shown. Item events open coupon
 * detail, use, presale exchange or batch activation, and activation results come back through
 * CouponBatchViewModel and trigger a fresh refresh.
 */
package com.taobao.movie.android.app.ui.product;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.product.ui.activity.DiscountDetailActivity;
import com.taobao.movie.android.app.product.ui.activity.MyCouponsActivity;
import com.taobao.movie.android.app.product.ui.activity.MyInvalidCouponsActivity;
import com.taobao.movie.android.app.product.ui.presale.PresaleHintActivity;
import com.taobao.movie.android.app.product.ui.presale.PresaleStatusListener;
import com.taobao.movie.android.app.ui.product.item.MyCouponItemValid;
import com.taobao.movie.android.app.ui.product.viewmodel.CouponBatchViewModel;
import com.taobao.movie.android.app.vinterface.product.IMyCouponsView;
import com.taobao.movie.android.arch.ViewModelExt;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.facade.BizCouponInfo;
import com.taobao.movie.android.integration.product.model.BizCouponsListMo;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;
import com.taobao.movie.android.integration.product.model.CouponBatchActivateMo;
import com.taobao.movie.android.utils.MovieCacheSet;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppManager;
import unnamed.CouponChangedEvent;
import com.taobao.movie.android.app.presenter.product.MyCouponsPresenter;
import unnamed.CouponNavigator;
import unnamed.CollectionUtils6;
import unnamed.ListUtils4;
import unnamed.Logger4;
import unnamed.PreferenceHelper;
import unnamed.PresaleHintHelper;
import unnamed.StateInfo;
import unnamed.ToastHelper2;
import unnamed.UiUtils;
import unnamed.UtClickHelper;
import unnamed.UtTracker;

public class MyCouponsFragment extends LceeLoadingListFragment<MyCouponsPresenter> implements IMyCouponsView {
    /**
     * Taken from the first response that carries an action button; later responses never replace
     * it. It drives the bottom get-coupon button, the first empty-state button and
     * jumpToGetCouponPage.
     */
    private BizCouponsListMo.ActionButton mActionButtonMo;
    private IconFontTextView mGetCouponBtn;
    private View mCheckInvalidCouponBtn;
    private CouponBatchViewModel mCouponBatchViewModel;

    /**
     * Passed to every MyCouponItemValid. Several event codes share one action, unlisted codes are
     * ignored, and onEvent returns true for every code.
     */
    private RecyclerExtDataItem.OnItemEventListener<BizCouponsMo> itemListener = new RecyclerExtDataItem.OnItemEventListener<BizCouponsMo>() {
        @Override
        public boolean onEvent(int eventType, BizCouponsMo data, Object extra) {

            switch (eventType) {
                case 257:
                case 514:
                case 769:
                case 1281:
                    //优惠券详情
                    jumpToCouponDetail(data);
                    break;
                case 258:
                case 770:
                case 1282:
                    //使用按钮
                    jumpToCouponUse(data);
                    break;
                case 259:
                    //激活优惠券
                    activateCouponBatch(data);
                    break;


                case 513:
                    //预售兑换
                    jumpToPresaleExchange(data);
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    /**
     * True when the last non-empty page shown came from cache; the next page then replaces the
     * list instead of being appended, so cached rows give way to network rows.
     */
    private boolean lastCache = false;
    /**
     * Set by every refresh and cleared by the first page that arrives after it, whether that page
     * is empty or not.
     */
    private boolean needRemoveAllItem;
    /**
     * Every coupon received since the last clearing, in arrival order; it is regrouped and fully
     * re-rendered on each page.
     */
    private List<BizCouponsMo> lastCouponList;


    @Override
    public int getLayoutId() {
        return R.layout.mycoupons_fragment;
    }

    @Override
    public void initViewContent(View v, Bundle savedInstanceState) {
        super.initViewContent(v, savedInstanceState);
        // Unregistered in onDestroyView, so change events only arrive while this view exists.
        EventBus.getDefault().register(this);
        initBottomBtn(v);
        onRefresh(false);
    }

    private void initBottomBtn(View v) {
        mGetCouponBtn = v.findViewById(R.id.product_couponlist_get_ticket_btn);
        mCheckInvalidCouponBtn = v.findViewById(R.id.product_couponlist_check_invalid_coupon_btn);
        mCheckInvalidCouponBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToInvalidCouponsListPage();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUTPageName("Page_MVCouponList");
        setUTPageEnable(true);

        // Observers are bound to the fragment's lifecycle and set up once per fragment, not once
        // per view.
        initViewModel();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the clear call in onDestroy.
        AppManager.init(context);
    }

    @Override
    public MyCouponsPresenter createPresenter() {
        return new MyCouponsPresenter(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread; any coupon change reloads the list from its first
     * page.
     */
    public void onEventMainThread(CouponChangedEvent changedEvent){
        onRefresh(false);
    }

    @Override
    public boolean onLoadMore() {
        presenter.loadMore();
        return true;
    }

    @Override
    public boolean onRefresh(boolean autoRefresh) {
        // Must be set before presenter.refresh so the page it returns clears the accumulated list
        // instead of extending it.
        needRemoveAllItem = true;
        presenter.refresh();
        return true;
    }

    @Override
    public void onRefreshClick() {
        onRefresh(false);
    }

    @Override
    public boolean setDataErrorView(boolean isRefresh, int state, int pageErrorType, String msg) {
        // No error is handled here; every call returns false.
        return false;
    }

    @Override
    public void setDataContentView(boolean isCache, Object data){

        if (data == null) {
            return;
        }
        BizCouponInfo couponInfo = (BizCouponInfo) data;

        if (couponInfo.actionButton != null && mActionButtonMo == null) {
            mActionButtonMo = couponInfo.actionButton;
        }

        // An empty page returns before lastCache is updated. An empty refresh first clears the
        // shown items; otherwise, when items are already shown, showEmpty only drops the loading footer.
        if (CollectionUtils6.isEmpty(couponInfo.couponList)) {
            if (needRemoveAllItem || lastCache) {
                needRemoveAllItem = false;
                if (lastCouponList != null) {
                    lastCouponList.clear();
                }
                adapter.clearItems();
            }
            showEmpty();
            return;
        }

        // The buttons and title are only updated for pages that contain coupons.
        refreshBtns();

        // The tab title count changes only when the host is MyCouponsActivity and the count is
        // above zero, so a zero count leaves the previous title in place.
        if (couponInfo.availableCount > 0 && getActivity() instanceof MyCouponsActivity) {
            MyCouponsActivity mycouponActivity = (MyCouponsActivity) getActivity();
            mycouponActivity.setPageTitleNum(mycouponActivity.tabIndexMovie, getString(R.string.mycoupons_title_tpp, couponInfo.availableCount));

        }

        // After a refresh, or after a page from cache, the accumulated coupons are dropped; for a
        // load-more page they are kept so the new page is appended after them.
        if (needRemoveAllItem || lastCache) {
            needRemoveAllItem = false;
            if (!CollectionUtils6.isEmpty(lastCouponList)) {
                lastCouponList.clear();
            }
        }

        // All rows are removed and rebuilt from the accumulated list, so coupons of one order that
        // arrive on different pages still end up in one group.
        adapter.clearItems();
        //清除了 itemList
        if (CollectionUtils6.isEmpty(lastCouponList)) {
            lastCouponList = new ArrayList<>();
        }
        lastCouponList.addAll(couponInfo.couponList);

        //key为tradeOrderId（无订单时为券的hashCode）  value=list
        Map<Long, List<BizCouponsMo>> hashMap = new LinkedHashMap<>();
        // LinkedHashMap keeps groups in the order each key first appears. Example: [A order 5, B
        // no order, C order 5] gives {5: [A, C], hash(B): [B]}, rendered as A, C, B.
        for (int i = 0; i < lastCouponList.size(); i++) {
            BizCouponsMo couponsMo = lastCouponList.get(i);
            // A coupon without an order id always forms its own group, and its isOne, isFirst and
            // isLast flags are left untouched.
            if (couponsMo.tradeOrderId <= 0) {
                List<BizCouponsMo> tempList = new ArrayList<>();
                tempList.add(couponsMo);
                hashMap.put((long) couponsMo.hashCode(), tempList);
            } else {
                if (hashMap.containsKey(couponsMo.tradeOrderId)) {
                    List<BizCouponsMo> tempList = hashMap.get(couponsMo.tradeOrderId);
                    tempList.add(couponsMo);
                    // Continuing the example: when C joins, A keeps isFirst, A's isLast becomes
                    // false and C's isLast becomes true. C's own isFirst is not set here.
                    tempList.get(0).isFirst = true;

                    //除最后一个外都设为非last
                    for (int j = 0; j < tempList.size() - 1; j++) {
                        tempList.get(j).isLast = false;
                    }
                    //设置最后一个为last
                    ListUtils4.getFromEnd(tempList,1).isLast = true;

                    hashMap.put(couponsMo.tradeOrderId, tempList);
                } else {
                    List<BizCouponsMo> tempList = new ArrayList<>();

                    // isOne is true only for a group started by the first coupon in the
                    // accumulated list.
                    couponsMo.isOne = i == 0;
                    couponsMo.isFirst = true;
                    couponsMo.isLast = true;

                    tempList.add(couponsMo);
                    hashMap.put(couponsMo.tradeOrderId, tempList);
                }
            }
        }

        // Rows are added group by group, so coupons of one order sit next to each other even if
        // other coupons arrived between them.
        for (Map.Entry<Long, List<BizCouponsMo>> entry : hashMap.entrySet()) {
            List<BizCouponsMo> couponsMoList = entry.getValue();

            for (BizCouponsMo couponsMo : couponsMoList) {
                if (couponsMo == null) {
                    continue;
                }
                adapter.addItem(new MyCouponItemValid(couponsMo, true, itemListener));
            }
        }


        // Updated only after a non-empty page, because empty pages return early.
        lastCache = isCache;
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // If rows are already shown, an empty page only removes the loading footer. The full
        // empty-state view appears only when the adapter has no rows.
        if(adapter.getItemCount() > 0){
            int index = adapter.indexOfItem(LoadingItem.class);
            if (index >= 0) {
                adapter.removeItem(index);
                adapter.notifyItemRemoved(index);
            }
        }else {
            StateInfo info = new StateInfo("EmptyState");
            info.hintText = getString(R.string.mycoupon_empty_hint);
            info.imageUrl = "https://static.example/images/empty_coupons.png";
            info.showImage = true;

            // With a titled action button the empty state offers two buttons, get coupons and then
            // the invalid-coupons list; otherwise the invalid-coupons list is the only button.
            if (mActionButtonMo != null && !TextUtils.isEmpty(mActionButtonMo.actionTitle)) {
                info.showFirstButton = true;
                info.firstButtonText = mActionButtonMo.actionTitle;
                info.firstButtonListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToGetCouponPage();
                    }
                };
                info.showSecondButton = true;
                info.secondButtonText = "查看无效券";
                info.secondButtonListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToInvalidCouponsListPage();
                    }
                };
            }else{
                info.showFirstButton = true;
                info.firstButtonText = "查看无效券";
                info.firstButtonListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToInvalidCouponsListPage();
                    }
                };
            }
            getStateHelper().showState(info);
        }
    }


    @Override
    public void jumpToCouponDetail(BizCouponsMo couponsMo) {
        if(couponsMo == null) {
            return;
        }

        // Logs the row click with the coupon's target, type, qualificationType, activityId and
        // code before opening detail.
        UtClickHelper.buildClickCat(UtTracker.INSTANCE,"CouponRowClick", "couponrow.dbutton")
                .setArgs(
                        "target", couponsMo.target + "",
                        "type", couponsMo.type + "",
                        "qualificationType", couponsMo.qualificationType + "",
                        "activityId", couponsMo.activityId,
                        "code", couponsMo.code
                )
                .enable(true).send();

        Intent intent = new Intent(getActivity(), DiscountDetailActivity.class);
        intent.putExtra("KEY_COUPONSMO", couponsMo);
        intent.putExtra("KEY_COUPON_DESCRIPTION", couponsMo.description);
        intent.putExtra("coupon_detail_tab_type", DiscountDetailActivity.TabType.TYPE_FILM.type);
        // Started through the host activity, so the result goes to the activity's
        // onActivityResult, not to this fragment.
        getActivity().startActivityForResult(intent, 1001);
    }

    @Override
    public void jumpToCouponUse(BizCouponsMo couponsMo) {
        if(couponsMo == null) {
            return;
        }
        UtClickHelper.buildClickCat(UtTracker.INSTANCE,"useButtonClick", "usebutton.dbutton")
                .setArgs(
                        "target", couponsMo.target + "",
                        "type", couponsMo.type + "",
                        "qualificationType", couponsMo.qualificationType + "",
                        "activityId", couponsMo.activityId,
                        "code", couponsMo.code
                )
                .enable(true).send();

        // With an empty url only the click is logged and nothing opens.
        if (!TextUtils.isEmpty(couponsMo.url)) {
            MovieNavigator.navigate(getActivity(), couponsMo.url);
        }
    }

    @Override
    public void jumpToPresaleExchange(final BizCouponsMo mVoucherMo) {
        if(mVoucherMo == null) {
            return;
        }
        UtClickHelper.buildClickCat(UtTracker.INSTANCE,"useButtonClick", "usebutton.dbutton")
                .setArgs(
                        "target", mVoucherMo.target + "",
                        "type", mVoucherMo.type + "",
                        "qualificationType", mVoucherMo.qualificationType + "",
                        "activityId", mVoucherMo.activityId,
                        "code", mVoucherMo.code
                )
                .enable(true).send();

        // Coupons with target 2 are handed to CouponNavigator whole, skipping the url and exchange
        // checks below.
        if (mVoucherMo.target == 2) {
            // target 为 2 的券走单独的跳转
            CouponNavigator.navigateToCoupon(getBaseActivity(), mVoucherMo);
        } else {
            if (!TextUtils.isEmpty(mVoucherMo.url)) {
                // The flag is read before navigating. The hint screen opens only while the cached
                // flag is false, and the flag is set to true as it opens, so the hint appears
                // once.
                boolean isShow = MovieCacheSet.getInstance(getBaseActivity()).getBoolean("isHintshown", false);
                MovieNavigator.navigateByUrl(getActivity(), mVoucherMo.url, false);


                if (!isShow) {
                    MovieCacheSet.getInstance(getBaseActivity()).putBoolean("isHintshown", true);
                    startActivity(new Intent(getBaseActivity(), PresaleHintActivity.class));
                }

            } else if (!CollectionUtils6.isEmpty(mVoucherMo.showIds) && !TextUtils.isEmpty(mVoucherMo.code)) {
                // The exchange path needs non-empty showIds and a code. cinemaIds and activityId
                // are passed on without checks.
                new PresaleHintHelper(getBaseActivity()).requestExchange(mVoucherMo.showIds, mVoucherMo.cinemaIds, mVoucherMo.activityId, mVoucherMo.code, "FILM", new PresaleStatusListener() {
                    @Override
                    public void onPresaleStatusChanged(String state) {
                        // The status callback can arrive after the fragment has left its activity,
                        // so the refresh runs only while it is still attached.
                        if (UiUtils.isFragmentAttached(MyCouponsFragment.this))
                            onRefresh(false);
                    }
                });
                onUTButtonClick("PresaleExchangeClick", "code", mVoucherMo.code);
            }

        }
    }

    private void refreshBtns(){
        // The button needs its view, the action button and a non-empty title; otherwise the else
        // branch hides it.
        if (mGetCouponBtn != null && mActionButtonMo != null && !TextUtils.isEmpty(mActionButtonMo.actionTitle)) {
            mGetCouponBtn.setText(getString(R.string.product_coupon_get_coupon, mActionButtonMo.actionTitle));
            int color = getResources().getColor(R.color.color_tpp_primary_main_title);
            try {
                if (!TextUtils.isEmpty(mActionButtonMo.buttonColor)) {
                    String str = mActionButtonMo.buttonColor;

                    String alpha = "";
                    String colorVal = "";
                    // A 6-character value becomes "#RRGGBB". A longer one uses its first six
                    // characters as the color and characters 6 to 8 as alpha, so "FF000080"
                    // becomes "#80FF0000". A value shorter than six characters, or exactly seven,
                    // throws; the catch logs it and the default color stays.
                    if (str.length() == 6) {
                        colorVal = str.substring(0, 6);
                    } else {
                        colorVal = str.substring(0, 6);
                        alpha = str.substring(6, 8);
                    }
                    color = Color.parseColor("#" + alpha + colorVal);
                }
            } catch (Exception e) {
                Logger4.e("MyCouponsFragment", e.toString());
            }


            mGetCouponBtn.setTextColor(color);
            mGetCouponBtn.setVisibility(View.VISIBLE);
            // The exposure is committed every time this runs, which is once per non-empty page.
            UtTracker.INSTANCE.newExpose(mGetCouponBtn)
                    .setExposeName("CouponsEntranceExpose").setExposeSpm("coupons_list.dbutton").commit();
            mGetCouponBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpToGetCouponPage();
                }
            });
        } else {
            mGetCouponBtn.setVisibility(View.GONE);
        }
    }

    private void initViewModel() {
        mCouponBatchViewModel = ViewModelExt.obtainViewModel(this, CouponBatchViewModel.class);

        mCouponBatchViewModel.getActivateResult().observe(this, new Observer<CouponBatchActivateMo>() {
            @Override
            public void onChanged(CouponBatchActivateMo mo) {
                // Only a positive activation count shows the toast with that count and reloads the
                // list; a null result or a zero count does nothing.
                if (mo != null && mo.result > 0 && UiUtils.isFragmentAttached(MyCouponsFragment.this)) {
                    ToastHelper2.showToast(Toast.LENGTH_SHORT, getString(R.string.coupon_batch_activated_prompt, mo.result), false);
                    onRefresh(false);
                }
            }
        });

        mCouponBatchViewModel.getErrorMsg().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                // Any error value shows the same fixed failure toast; the message text itself is
                // not displayed.
                if (UiUtils.isFragmentAttached(MyCouponsFragment.this)) {
                    ToastHelper2.showResToast(R.string.coupon_activate_failed_prompt);
                }
            }
        });
    }

    private void activateCouponBatch(BizCouponsMo mo){
        if (mo == null) {
            return;
        }
        // Activation is keyed by the coupon code alone, and its outcome arrives through the
        // observers set up in initViewModel.
        mCouponBatchViewModel.activateCouponBatch(mo.code);
    }

    private void jumpToGetCouponPage(){
        // Both usingUrl and actionTitle must be non-empty, matching the checks that decide whether
        // the button is visible at all.
        if (mActionButtonMo == null || TextUtils.isEmpty(mActionButtonMo.usingUrl) || TextUtils.isEmpty(mActionButtonMo.actionTitle)) {
            return;
        }

        UtTracker.INSTANCE.newClick().setControlName("CouponsEntranceClick").setSpm("coupons_list.dbutton").setEnable(true).send();

        MovieNavigator.navigate(getContext(), mActionButtonMo.usingUrl);
    }
    private void jumpToInvalidCouponsListPage(){
        Intent intent = new Intent(getContext(), MyInvalidCouponsActivity.class);
        // The invalid-coupons page receives the page type "TPP" as an extra.
        intent.putExtra("COUPON_PAGE_TYPE", "TPP");
        this.startActivity(intent);

        // After the page is started, a preference entry named ExpireCouponClick is stored as true
        // through the tracker.
        PreferenceHelper.putPreference(UtTracker.INSTANCE, "ExpireCouponClick", "ExpireCouponClick.dbutton", true);

    }
}
