/*
 * Shows the user's invalid coupons as a refreshable, pageable list backed by a MyCouponsPresenter
 * built with argument 1. initViewContent registers with EventBus and calls onRefresh. onRefresh
 * marks the list for clearing and asks the presenter to reload, and results come back through
 * setDataContentView or showEmpty. The needRemoveAllItem and lastCache flags decide when old rows
 * are dropped before new ones are added. Row taps reach jumpToCouponDetail through itemListener,
 * and a CouponChangedEvent triggers a full reload. Each method first checks the static
 * $surgeonFlag hook and, when it supports the method's key, hands the call to it instead of
 * running the body.
 */
package com.taobao.movie.android.app.ui.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.product.ui.activity.DiscountDetailActivity;
import com.taobao.movie.android.app.ui.product.item.MyCouponItemValid;
import com.taobao.movie.android.app.vinterface.product.IMyCouponsView;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.facade.BizCouponInfo;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;

import de.greenrobot.event.EventBus;

import unnamed.AppManager;
import unnamed.StateInfo;
import unnamed.CouponChangedEvent;
import unnamed.StateViewController;
import unnamed.CollectionUtils6;
import com.taobao.movie.android.app.presenter.product.MyCouponsPresenter;

public class MyInvalidCouponsFragment extends LceeLoadingListFragment<MyCouponsPresenter> implements IMyCouponsView {
    // 热修复派发入口，由补丁框架设置
    private static transient ISurgeon $surgeonFlag;

    /**
     * A null bundle is replaced by an empty one, so instances made here always carry arguments.
     */
    public static MyInvalidCouponsFragment newInstance(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (MyInvalidCouponsFragment) surgeon.surgeon$dispatch("3", new Object[]{bundle});
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        MyInvalidCouponsFragment fragment = new MyInvalidCouponsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

	@Override
	public void initViewContent(View mainView, Bundle savedInstanceState) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "6")) {
			surgeon.surgeon$dispatch("6", new Object[]{this, mainView, savedInstanceState});
			return;
		}
		super.initViewContent(mainView, savedInstanceState);
		// Registers for CouponChangedEvent delivery; onDestroyView unregisters, so the pair must
		// stay balanced when the view is recreated.
		EventBus.getDefault().register(this);
		// Starts the first load as soon as the view content is set up.
		onRefresh(false);
	}

	@Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return R.layout.my_invalid_coupons_fragment;
    }

    /**
     * Set by onRefresh and consumed by the next setDataContentView call, so a refresh replaces
     * rows rather than appending to them.
     */
    private boolean needRemoveAllItem ;
    // 用于记录上一次加载是否是从缓存加载
    private boolean lastCache = false;

    /**
	 * 到优惠券详情页面
	 */
	@Override
	public void jumpToCouponDetail(BizCouponsMo mo) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, mo});
            return;
        }
		// A null coupon does nothing: no tracking event is sent and no page is opened.
		if (mo == null) {
			return;
		}
        // Numeric fields are turned into strings by concatenation with an empty string before
        // being sent with the click event.
        onUTButtonClick("CouponRowClick", "target", mo.target + "", "type", mo.type + "",
				"qualificationType", mo.qualificationType + "", "activityId", mo.activityId, "code", mo.code);
        Intent intent = new Intent(getActivity(),DiscountDetailActivity.class);
        // The detail activity receives the whole coupon, its description and the film tab type.
        intent.putExtra("KEY_COUPONSMO", mo);
        intent.putExtra("KEY_COUPON_DESCRIPTION", mo.description);
        intent.putExtra("coupon_detail_tab_type", DiscountDetailActivity.TabType.TYPE_FILM.type);
        startActivity(intent);
	}

	@Override
	public void jumpToCouponUse(BizCouponsMo mo) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "17")) {
			surgeon.surgeon$dispatch("17", new Object[]{this, mo});
		}
	}

	@Override
	public void jumpToPresaleExchange(BizCouponsMo mo) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "18")) {
			surgeon.surgeon$dispatch("18", new Object[]{this, mo});
		}
	}

	@Override
	public MyCouponsPresenter createPresenter() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "14")) {
            return (MyCouponsPresenter) surgeon.surgeon$dispatch("14", new Object[]{this});
        }
		return new MyCouponsPresenter(1);
	}

	@Override
	public void setDataContentView(boolean fromCache, Object model) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, fromCache, model});
            return;
        }
		// A null model leaves the list and both flags unchanged.
		if (model == null) {
			return;
		}

		BizCouponInfo coupons = (BizCouponInfo) model;
		// An empty page shows the empty state. A pending clear is applied first, so rows from an
		// earlier load or from cache are not left on screen.
		if (CollectionUtils6.isEmpty(coupons.couponList)) {
			if (needRemoveAllItem || lastCache) {
				needRemoveAllItem = false;
				adapter.clearItems();
			}
			showEmpty();
			return;
		}

		// Example: a refresh sets needRemoveAllItem. A cached page then clears the list, fills it
		// and sets lastCache to true. The network page clears again because lastCache is true, and
		// lastCache ends up false. A later loadMore page finds both flags false and is appended.
		if (needRemoveAllItem || lastCache) {
			needRemoveAllItem = false;
			adapter.clearItems();
		}

		for (int i = 0, size = coupons.couponList.size(); i < size; i++) {
			BizCouponsMo bizMo = coupons.couponList.get(i);
			// Null entries in the page are skipped, so the row count can be smaller than the list
			// size.
			if (null != bizMo) {
				adapter.addItem(new MyCouponItemValid(bizMo, false,
						itemListener));
			}
		}
		lastCache = fromCache;
	}

	@Override
	public void showEmpty() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
		super.showEmpty();
		// When rows are already present, such as an empty loadMore page after earlier pages, only
		// the loading footer is removed and the rows stay; the empty state is shown only when the
		// adapter holds nothing.
		if ( adapter.getItemCount() > 0) {
			int index = adapter.indexOfItem(LoadingItem.class);
			if (index >= 0) {
				adapter.removeItem(index);
				adapter.notifyItemRemoved(index);
			}
		} else {
			StateViewController stateViewController = getStateHelper();
			StateInfo stateInfo = new StateInfo("EmptyState");
			stateInfo.message = getString(R.string.mycoupon_empty_invalide_hint);
			stateInfo.showButton = false;
			stateInfo.imageUrl = "https://img.example/tfs/TB1XGfybXT7gK0jSZFpXXaTkpXa-540-540.png";
			stateInfo.showImage = true;
			stateViewController.showState(stateInfo);
		}
	}

	@Override
	public boolean setDataErrorView(boolean fromCache, int code, int module, String description) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "10")) {
            return (Boolean) surgeon.surgeon$dispatch("10", new Object[]{this, fromCache, code, module, description});
        }
		return false;
	}

	/**
	 * Shared by every row built in setDataContentView; it has its own $surgeonFlag hook, separate
	 * from the fragment's.
	 */
	private RecyclerExtDataItem.OnItemEventListener<BizCouponsMo> itemListener = new RecyclerExtDataItem.OnItemEventListener<BizCouponsMo>() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public boolean onEvent(int i, BizCouponsMo bizCouponsMo, Object o) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, i, bizCouponsMo, o});
            }
            // 条目点击事件
            if (i == 257) {
                jumpToCouponDetail(bizCouponsMo);
            }
            // Every event is reported as consumed, including codes other than 257 that do nothing.
            return true;
        }
    };

	@Override
	public void onRefreshClick() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this});
            return;
        }
		onRefresh(false);
	}

	@Override
	public boolean onRefresh(boolean isManual) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "12")) {
            return (Boolean) surgeon.surgeon$dispatch("12", new Object[]{this, isManual});
        }
		// Set before the request, so whichever page arrives next, cached or network, clears the
		// old rows first.
		needRemoveAllItem = true;
		presenter.refresh();
		return true;
	}

	@Override
	public boolean onLoadMore() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "13")) {
            return (Boolean) surgeon.surgeon$dispatch("13", new Object[]{this});
        }
		// No flag is set here, so the next page is appended to the current rows unless the
		// previous page came from cache.
		presenter.loadMore();
		return true;
	}

	public void onEventMainThread(CouponChangedEvent event) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, event});
            return;
        }
        // Any coupon change reloads the whole list, the same path as a tap on the refresh button.
        onRefresh(false);
    }

    @Override
    public void onAttach(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, context});
            return;
        }
        super.onAttach(context);
        // Stores the context in AppManager; onDestroy clears that instance before the base
        // teardown.
        AppManager.setContext(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        setUTPageName("Page_MVInvalidIntCouponList");
        setUTPageEnable(true);
    }

    @Override
    public void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        AppManager.getInstance().clear();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        super.onDestroyView();
        // Unregisters after the base teardown, matching the register in initViewContent.
        EventBus.getDefault().unregister(this);
    }
}
