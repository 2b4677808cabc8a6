/*
 * Pages a list of sale-order details in a ViewPager, with one inflated code card per entry.
 * instantiateItem builds and attaches each page and returns the page view itself as its key, so
 * isViewFromObject compares by identity and destroyItem casts the key back to a View to remove it.
 * Every public method first checks the $surgeonFlag hook, and when the hook supports that method's
 * key it takes the call and the local code is skipped. The adapter also handles the close button
 * on each page by finishing the host Activity.
 */
package com.taobao.movie.android.app.ui.product.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.product.ui.widget.SaleGoodsView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.SaleOrderDetail;

import java.util.List;

import com.taobao.movie.android.app.product.ui.util.ProductUtil;

public class SaleGoodsCodeAdapter extends PagerAdapter implements View.OnClickListener {
    // Hot-patch hook: when a patch is installed, calls are routed to it instead
    private static transient ISurgeon $surgeonFlag;
    /**
     * Held as given and may be null, in which case getCount reports zero pages; instantiateItem
     * indexes it without a null check, so it relies on the pager asking only for positions below
     * getCount.
     */
    private List<SaleOrderDetail> saleOrderDetails;

    public SaleGoodsCodeAdapter(List<SaleOrderDetail> saleOrderDetails) {
        this.saleOrderDetails = saleOrderDetails;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, container, position, object});
            return;
        }
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        if (saleOrderDetails != null) {
            return saleOrderDetails.size();
        }
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon.surgeon$dispatch("1", new Object[]{this, container, position});
        }
        // Inflated with attachToRoot false so the layout params come from the container, then
        // attached explicitly by addView before returning.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.sale_goods_code_item_view, container, false);
        SaleGoodsView saleGoodsView = view.findViewById(R.id.food_code_view);
        SaleOrderDetail saleOrderDetail = saleOrderDetails.get(position);
        // A non-empty status must name a ProductFullStatus constant, and an unknown name makes
        // valueOf throw, so the card gets no updateCode call. A known status fills the card only
        // when the detail counts as settled, using a status icon and flag. An empty status fills
        // it with icon id 0 and the flag false.
        if(!TextUtils.isEmpty(saleOrderDetail.saleStatus)){
            try {
                ProductFullStatus productFullStatus = ProductFullStatus.valueOf(saleOrderDetail.saleStatus);
                if (ProductUtil.isSaleDetailSettled(saleOrderDetail)) {
                    saleGoodsView.updateCode(false, saleOrderDetail.saleContent, ProductUtil.getExchangeStatusIconId(productFullStatus), ProductUtil.isRefundOrUsedStatusName(saleOrderDetail.saleStatus), saleOrderDetail.code);
                }
            } catch (Exception e){
            }
        }else {
            saleGoodsView.updateCode(false, saleOrderDetail.saleContent,0, false, saleOrderDetail.code);
        }

        // The adapter itself is the one listener shared by every page's close button.
        view.findViewById(R.id.close).setOnClickListener(this);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this, view, o});
        }
        return view == o;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, v});
            return;
        }
        if (v.getContext() instanceof Activity) {
            ((Activity) v.getContext()).finish();
        }
    }
}
