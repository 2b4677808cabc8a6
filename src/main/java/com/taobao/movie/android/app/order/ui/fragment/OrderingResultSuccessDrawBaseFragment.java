/*
 * Shared base for the pay-success result screens. It reads the order model from the fragment
 * arguments, inflates a layout chosen by the subclass, fills the ticket summary and the no-SMS
 * warning, and requests an advertising banner. Subclasses supply getLayoutId and setupView, and
 * setupView runs on the freshly inflated view before the base looks up the common widgets. The
 * banner request is tagged with this fragment's hashCode, and onDestroyView cancels by the same
 * tag. Clicks routed to this listener open the order detail page.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import unnamed.ServiceLocator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.order.ui.activity.model.OrderingResultMo;
import com.taobao.movie.android.common.listener.MtopResultDefaultListener;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.widget.WarningTipsView;
import com.taobao.movie.android.commonui.widget.banner.BannerView;
import com.taobao.movie.android.commonui.widget.banner.SimpleAdapter;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.BannerPageClickListener;
import unnamed.OrderNavigator;
import unnamed.PaymentToolUtils;
import unnamed.StringUtils4;
import unnamed.ShawshankRegistry;

public abstract class OrderingResultSuccessDrawBaseFragment extends BaseFragment implements
        View.OnClickListener {
    public static final String TAG = "OrderingResultSuccessDrawBaseFragment";
    /**
     * Passed to BannerView.setRatio; 0.3125 is 5/16.
     */
    protected static final float RATIO = 0.3125f;
    public String cityCode;
    public Button drawingBtn;
    protected BannerView bannerView;
    protected OrderingResultMo orderingResultMo;
    // 服务
    protected RegionExtService regionExtService;
    protected OscarExtService oscarExtService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry the model under this key, as both subclasses' getInstance
        // methods do; onCreateView dereferences it without a null check.
        orderingResultMo = (OrderingResultMo) getArguments().getSerializable(
                "KEY_ORDER_RESULT_MO");
        regionExtService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
        oscarExtService = (OscarExtService) ServiceLocator.getService(OscarExtService.class.getName());
    }

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        setupView(view);
        WarningTipsView warningTipsView = (WarningTipsView) view.findViewById(R.id.warning_tips);
        // A null or empty tip hides the warning with INVISIBLE, so the warning still keeps its
        // layout space.
        if (TextUtils.isEmpty(orderingResultMo.noSmsTip)) {
            warningTipsView.setVisibility(View.INVISIBLE);
        } else {
            warningTipsView.setText(orderingResultMo.noSmsTip);
            warningTipsView.setVisibility(View.VISIBLE);
        }
        View ticket = view.findViewById(R.id.ordering_ticket);
        PaymentToolUtils.bindOrderItemView(getBaseActivity(), ticket, orderingResultMo.showName, orderingResultMo
                        .scheduleMo, 0, orderingResultMo.cinemaName, orderingResultMo
                        .hallName, orderingResultMo.showVersion, orderingResultMo.playTime, orderingResultMo.duration,
                orderingResultMo.seats, null, orderingResultMo.hasSale, orderingResultMo.noSmsTip);
        drawingBtn = (Button) view.findViewById(R.id.drawing_btn);
        drawingBtn.setOnClickListener(this);
        bannerView = (BannerView) view.findViewById(R.id.bannerview);
        SimpleAdapter adapter = new SimpleAdapter();
        bannerView.setAdapter(adapter);
        bannerView.setRatio(RATIO);
        // The banner stays hidden until the listener receives at least one banner that has an
        // image.
        bannerView.setVisibility(View.GONE);
        cityCode = regionExtService.getUserRegion().cityCode;
        // The hashCode tag lets onDestroyView cancel this request. The reply goes to
        // BannerMtopResultListener, which reveals the banner only when usable image URLs come
        // back.
        oscarExtService.queryBanner(hashCode(), orderingResultMo.tbOrderId, cityCode, orderingResultMo.showId, orderingResultMo.cinemaId, null, CommonConstants.AdvertiseCode.ORDER_PAY_SUCCESS_BANNER.getValue(), new BannerMtopResultListener(getBaseActivity()));
        return view;
    }

    @Override
    public void onClick(View v) {
        OrderNavigator.openOrderDetail(getBaseActivity(), orderingResultMo.tbOrderId, false);
        getBaseActivity().onUTButtonClick("Detail_Button");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any banner request still pending under this fragment's tag.
        oscarExtService.cancel(hashCode());
    }

    public abstract void setupView(View view);

    public class BannerMtopResultListener extends MtopResultDefaultListener<QueryAdvertiseInfo> {
        /**
         * Holds the banners kept by the last filter pass, in the same order as the URLs handed to
         * the banner, so index i in one list matches index i in the other.
         */
        public ArrayList<BannerMo> data = new ArrayList<>();

        public BannerMtopResultListener(Context context) {
            super(context, null);
            this.setDoNotCareWhetherCache(true);
        }

        @Override
        public void refresh() {

        }

        @Override
        public void onDataReceived(boolean success, QueryAdvertiseInfo data) {
            // data is dereferenced without checking success or null. When urlList is null or
            // empty, the banner simply stays GONE.
            ArrayList<String> urlList = filterListModeData(data.returnValue);
            if (!StringUtils4.isListEmpty(urlList)) {
                bannerView.setVisibility(View.VISIBLE);
                bannerView.setImageUrls(urlList, new BannerPageClickListener(this));
            }
        }

        /**
         * 保留带小图的banner，返回其图片地址；列表为空时返回null
         */
        private ArrayList<String> filterListModeData(List<BannerMo> bannerList) {
            ArrayList<String> urlList = null;
            // Cleared on each call so that data reflects only the latest response.
            data.clear();
            if (null != bannerList && bannerList.size() > 0) {
                urlList = new ArrayList<>();
                for (int i = 0; i < bannerList.size(); i++) {
                    // A banner is kept if either small image is set, and smallPicUrl2 wins when
                    // both are set. For example, {smallPicUrl2 empty, smallPicUrl "a"} adds "a",
                    // while {"b", "a"} adds "b".
                    if (!TextUtils.isEmpty(bannerList.get(i).smallPicUrl2) || !TextUtils.isEmpty(bannerList.get(i).smallPicUrl)) {
                        data.add(bannerList.get(i));
                        if (!TextUtils.isEmpty(bannerList.get(i).smallPicUrl2)) {
                            urlList.add(bannerList.get(i).smallPicUrl2);
                        } else {
                            urlList.add(bannerList.get(i).smallPicUrl);
                        }
                    }
                }
            }
            // Returns null for a null or empty input and an empty list when no banner has an
            // image.
            return urlList;
        }
    }

}
