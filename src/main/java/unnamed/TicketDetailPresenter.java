/*
 * Presenter for a ticket detail screen: it loads the detail through a lazily built callback, and
 * on content it stores the model, starts a banner-and-surroundings dispatch request and a
 * film-skin request, then parses the order status. Side actions (endorse check, closing an unpaid
 * order, deleting the order, regenerating a GB code) each run one request whose callback reports
 * back to the view. The endorse and close-unpay calls are tagged with the presenter's hash code so
 * detachView can cancel them, while Dolores requests are tied to the view model found at attach
 * time or to none. attachView must run before any request, since it creates the services.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy;
import com.alibaba.pictures.dolores.Dolores;
import com.taobao.movie.android.app.order.biz.service.impl.OrderExtServiceImpl;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.presenter.product.request.ProductDispatchRequest;
import com.taobao.movie.android.app.presenter.product.request.TicketDetailFilmSkinRequest;
import com.taobao.movie.android.app.product.biz.motp.request.TicketAndSalesDeleteHistoryRequest;
import com.taobao.movie.android.app.product.biz.motp.request.TicketGBCodeInfoRequest;
import com.taobao.movie.android.app.product.biz.service.impl.ProductExtServiceImpl;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.surrounding.model.SurroundingBean;
import com.taobao.movie.android.app.vinterface.product.ITicketDetailView;
import com.taobao.movie.android.arch.BaseViewModel;
import com.taobao.movie.android.arch.ViewModelUtil;
import com.taobao.movie.android.integration.order.model.PreditOrderQuestion;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.product.model.EndorseDetailMo;
import com.taobao.movie.android.integration.product.model.ProductBizType;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.TicketDetailDispatchBean;
import com.taobao.movie.android.integration.product.model.TicketDetailFilmSkinMo;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.integration.product.model.TicketGBQrCodeInfo;
import com.taobao.movie.android.integration.product.service.ProductExtService;

import java.util.List;

/**
 * Abstract base; subclasses supply the view type T, and the static handle methods take the
 * presenter as an argument so listener objects can route results back to it.
 */
public abstract class TicketDetailPresenter<T extends ITicketDetailView> extends AbstractLceePresenter<T> {

    /**
     * Read from the launch bundle, empty when absent, and sent as-is to the endorse, close-unpay
     * and detail queries.
     */
    protected String orderId;

    protected ProductExtService productExtService;
    protected OrderExtService orderExtService;
    /**
     * Null until DetailLoadCallback.onContent runs with an attached view; getEndorseBundle
     * dereferences it, so call that only after a detail has loaded.
     */
    protected TicketDetailMo ticketDetailMo;
    /**
     * Parsed from the detail's overallStatus; left unchanged when parsing fails.
     */
    protected ProductFullStatus fullStatus;
    protected String itemCode;
    /**
     * Built once by loadDetail and reused for every later reload.
     */
    protected AbstractLceePresenter<T>.ViewStateCallbackSecond<TicketDetailMo> detailCallback;
    /**
     * Stays null when the view is neither a Fragment nor a FragmentActivity; only the delete and
     * GB-code requests pass it to Dolores.
     */
    private BaseViewModel viewModel;

    @Override
    public void initParam(Bundle param) {
        // The keys differ in case ("orderId" vs "itemcode"); both default to an empty string
        // rather than null.
        orderId = param.getString("orderId", "");
        itemCode = param.getString("itemcode", "");
    }

    @Override
    public void attachView(T mvpView) {
        super.attachView(mvpView);
        // Services are recreated on every attach, so detachView and every request method rely on
        // attach having run first.
        productExtService = new ProductExtServiceImpl();
        orderExtService = new OrderExtServiceImpl();
        // Fragment is checked first; any other view type leaves viewModel unassigned.
        if(mvpView instanceof Fragment){
            viewModel = ViewModelUtil.getBaseViewModel((Fragment) mvpView);
        }else if(mvpView instanceof FragmentActivity){
            viewModel = ViewModelUtil.getBaseViewModel((FragmentActivity) mvpView);
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Cancels requests tagged with this presenter's hash code, which covers the endorse check
        // and close-unpay calls.
        productExtService.cancel(this.hashCode());
        orderExtService.cancel(this.hashCode());
    }

    public void loadDetail() {
        // Built on the first call only, taking its context from the view's activity at that
        // moment.
        if (detailCallback == null) {
            detailCallback = new DetailLoadCallback(this, getView().getActivity());
        }
        // Marked as a refresh on every call, the first included.
        detailCallback.setRefresh(true);
        detailCallback.load();
    }

    public void checkEndorse() {
        productExtService.checkEndorseOrder(this.hashCode(), orderId, new EndorseCheckCallback());
    }


    public Bundle getEndorseBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_CINEMA_ID", ticketDetailMo.cinemaId);
        bundle.putString("KEY_MOVIE_ID", ticketDetailMo.showId);
        bundle.putString("endorseOrderId", ticketDetailMo.tbOrderId);
        return bundle;
    }

    public void closeUnpay() {
        orderExtService.closeUnpayOrder(hashCode(), orderId, false, new CloseUnpayCallback());
    }

    /**
     * The base version always returns null, so callers must cope with null unless a subclass
     * overrides it.
     */
    public PreditOrderQuestion getPreditOrderQuestion(){
        return null;
    }

    /**
     * One request object is shared by every deleteOrder call; each call overwrites its two fields
     * before sending.
     */
    TicketAndSalesDeleteHistoryRequest deleteHistoryRequest = new TicketAndSalesDeleteHistoryRequest();

    public void deleteOrder(String tbOrderId, int bizType) {
        // Long.parseLong throws NumberFormatException for a null or non-numeric id, before any
        // request or progress dialog starts.
        deleteHistoryRequest.tbOrderId = Long.parseLong(tbOrderId);
        deleteHistoryRequest.bizType = bizType;
        // All three listeners forward to this one callback, which shows progress on start and
        // dismisses it on success or failure.
        final OrderDeleteCallback callback = new OrderDeleteCallback();
        Dolores
                .ofBaseRequest(deleteHistoryRequest)
                .withViewModel(viewModel)
                .executeAsync()
                .doOnStart(new DeleteStartListener(callback))
                .doOnSuccess(new DeleteSuccessListener(callback))
                .doOnFail(new DeleteFailListener(callback));
    }

    /**
     * Each method checks attachment first, so results arriving after the view is gone are dropped.
     */
    public class OrderDeleteCallback {
        public void onStart(){
            if (isViewAttached()) {
                getView().showProgressDialog("");
            }
        }

        /**
         * The failure payload is ignored; the view only learns that deletion failed.
         */
        public void onFail(ApiResult<Boolean> result){
            if (isViewAttached()) {
                getView().dismissProgressDialog();
                getView().orderDeleteFail();
            }
        }

        public void onSuccess(Boolean result){
            if (isViewAttached()) {
                getView().dismissProgressDialog();
                getView().orderDeleteSuccess();
            }
        }

    }

    public ProductFullStatus getFullStatus() {
        return fullStatus;
    }

    public TicketDetailMo getTicketDetail() {
        return ticketDetailMo;
    }

    /**
     * A fresh request is built per call, unlike deleteOrder.
     */
    public void requestGbCode(String tbOrderId) {
        TicketGBCodeInfoRequest ticketGBCodeInfoRequest = new TicketGBCodeInfoRequest();
        ticketGBCodeInfoRequest.tbOrderId = tbOrderId;
        // Uses the same listener types as loadFilmSkin, but with argument 0 instead of 1.
        Dolores
                .ofBaseRequest(ticketGBCodeInfoRequest)
                .withViewModel(viewModel)
                .executeAsync()
                .doOnSuccess(new FilmSkinSuccessListener(this,0))
                .doOnFail(new FilmSkinFailListener(this,0));
    }

    public class CloseUnpayCallback implements MtopResultListener{

        @Override
        public void onPreExecute() {
            TicketDetailPresenter.this.getView().showProgressDialog("");
        }

        @Override
        public void onFail(int type, int code, String msg) {
            if (TicketDetailPresenter.this.isViewAttached()) {
                // Only the numeric code reaches the view; type and msg are dropped.
                getView().closeUnPayFail(code);
            }
        }

        @Override
        public void onSuccess(Object result) {
            Boolean b = (Boolean) result;
            if (TicketDetailPresenter.this.isViewAttached()) {
                TicketDetailPresenter.this.getView().dismissProgressDialog();
                TicketDetailPresenter.this.getView().closeUnPaySuccess();
            }
        }

        @Override
        public void hitCache(boolean expired, Object obj) {
            Boolean b = (Boolean) obj;
        }
    }

    public class EndorseCheckCallback implements MtopResultListener{

        @Override
        public void onPreExecute() {
            getView().showProgressDialog("");
        }

        @Override
        public void onFail(int type, int code, String msg) {
            if (isViewAttached()) {
                getView().dismissProgressDialog();
                getView().onEndorseCheckFail(type, code, msg);
            }
        }

        @Override
        public void onSuccess(Object result) {
            // The result is cast before the attachment check, so a different type throws
            // ClassCastException even when the view is gone.
            EndorseDetailMo detailMo = (EndorseDetailMo) result;
            if (isViewAttached()) {
                getView().dismissProgressDialog();
                getView().onEndorseCheckSuccess(detailMo);
            }
        }

        @Override
        public void hitCache(boolean expired, Object obj) {
            EndorseDetailMo detailMo = (EndorseDetailMo) obj;
        }
    }

    /**
     * Static so listener objects holding the presenter can call it; the result is dropped when the
     * view is detached.
     */
    public static void  handleGbCodeSuccess(TicketDetailPresenter<?> ticketDetailPresenter, TicketGBQrCodeInfo result){
        if(ticketDetailPresenter.isViewAttached()){
             ticketDetailPresenter.getView().onRegetGBCodeSucess(result);
        }
    }

    public static void  handleGbCodeFail(TicketDetailPresenter<?> ticketDetailPresenter,ApiResult error){
        if(ticketDetailPresenter.isViewAttached()){
            // The error is ignored; the view always gets code -1 and a fixed retry message.
            ticketDetailPresenter.getView().onRegetGBCodeFail(-1,"生成失败，请稍后再试");
        }
    }

    /**
     * Not bound to a view model, unlike deleteOrder and requestGbCode; argument 1 goes to both
     * listeners.
     */
    static void loadFilmSkin( TicketDetailPresenter<?> presenter, final String showId) {
        TicketDetailFilmSkinRequest filmSkinRequest = new TicketDetailFilmSkinRequest();
        filmSkinRequest.setShowId(showId);
        Dolores.ofBaseRequest(filmSkinRequest)
                .executeAsync()
                .doOnSuccess(new FilmSkinSuccessListener(presenter, 1))
                .doOnFail(new FilmSkinFailListener(presenter, 1));
    }

    public static void handleFilmSkinSuccess(TicketDetailPresenter<?> presenter, TicketDetailFilmSkinMo response) {
        if (presenter.isViewAttached()) {
            if (presenter.getView() != null) {
                // A null skin falls back to the VIP background instead of leaving the view
                // unchanged.
                if (response != null) {
                    presenter.getView().showFilmSkin(response.getOrderDetailBg());
                } else {
                    presenter.getView().showVipBg();
                }
            }
        }
    }

    public static void handleFilmSkinFail(TicketDetailPresenter<?> presenter, ApiResult error) {
        // Unlike the success path there is no isViewAttached() check, only a null check on the
        // view.
        if (presenter.getView() != null) {
            presenter.getView().showVipBg();
        }
        // Logs as "code=<code> msg=<message>"; a null error still shows the VIP background but
        // logs nothing.
        if (error != null) {
            Logger2.error("TicketDetailFilmSkinRequest", StringBuilderFactory.createBuilder("code=").append(error.getCode()).append(" msg=").append(error.getMessage()).toString());
        }
    }

    static  void dispatchDetail( TicketDetailPresenter<?> presenter, TicketDetailMo mo) {
        // A null detail sends no request, so neither a banner nor a surrounding block is added.
        if (mo == null) {
            return;
        }
        ProductDispatchRequest request = new ProductDispatchRequest();
        // Asks for two blocks in one call; their names match the response fields
        // handleDetailDispatch reads.
        request.setCode("tpp_ticket_info_banner,show_detail_derivative");
        request.setBizType("201");
        request.setBizId(mo.showId);
        // The city code comes from the region proxy singleton at request time, not from the
        // ticket.
        request.setComboCityId(RegionInfoProxy.INSTANCE.getCityCode());
        // Failures go to a shared singleton listener, so nothing presenter-specific happens on
        // error.
        Dolores.ofBaseRequest(request)
                .executeAsync()
                .doOnSuccess(new DispatchSuccessListener(presenter,mo))
                .doOnFail(DispatchFailListener.INSTANCE);
    }

    public static void handleDetailDispatch(TicketDetailPresenter<?> detailPePresenter,TicketDetailMo mTicketMo, TicketDetailDispatchBean response){

        // The response is dropped when the view is detached or the response is null.
        if (detailPePresenter.isViewAttached() && (response != null)) {
            if (CollectionUtil.isNotEmpty(response.tpp_ticket_info_banner)) {
                // Banners are filtered first; if filtering leaves none, no banner block is added.
                List<TicketDetailDispatchBean.TicketDetailBannerInfo> bannerInfos = TicketDetailDispatchBean.filterListModeData(response.tpp_ticket_info_banner);
                if (detailPePresenter.getView() != null && bannerInfos != null && bannerInfos.size() > 0) {
                    detailPePresenter.getView().addBannerBlock(bannerInfos);
                }
            }
            if(CollectionUtil.isNotEmpty(response.show_detail_derivative)){
                // Only the first surrounding entry is used; it is stamped with the ticket's showId
                // before the view gets it.
                SurroundingBean surroundingBean = response.show_detail_derivative.get(0);
                if (surroundingBean != null && detailPePresenter.getView() != null) {
                    surroundingBean.setShowIdLocal(mTicketMo.showId);
                    detailPePresenter.getView().addSurroundingBlock(surroundingBean);
                }
            }
        }
    }
    /**
     * Holds its presenter explicitly, while loadData still reads orderId, itemCode and
     * productExtService from the enclosing instance.
     */
    public class DetailLoadCallback extends  ViewStateCallbackSecond<TicketDetailMo> {
        final TicketDetailPresenter<T> presenter;
        DetailLoadCallback(TicketDetailPresenter<T> presenter, Context context) {
            super(context);
            this.presenter = presenter;
        }
        @Override
        protected void loadData() {
            // Tagged with this callback's own hash code, and passes itself as the result listener.
            productExtService.queryTicketDetail(this.hashCode(), true, ProductBizType.SEAT.bizType, orderId, itemCode, null, null, this);
        }
        @Override
        protected void onContent(boolean fromCache, TicketDetailMo data) {
            TicketDetailMo mo = data;
            // Everything, super.onContent included, is skipped when the view has detached.
            if (presenter.isViewAttached()) {
                // Stored before the follow-up requests, so getTicketDetail and getEndorseBundle
                // see it even if parsing below fails.
                presenter.ticketDetailMo = mo;
                presenter.dispatchDetail(presenter, mo);
                if (mo != null && !TextUtils.isEmpty(mo.showId)) {
                    loadFilmSkin(presenter, mo.showId);
                }
                // Falls back to fullTicketStatus when overallStatus is null or empty; for example,
                // overallStatus "" with fullTicketStatus holding a valid enum name parses that
                // name.
                if (mo != null && TextUtils.isEmpty(mo.overallStatus)) {
                    mo.overallStatus = mo.fullTicketStatus;
                }
                try {
                    // valueOf throws for an unknown or null name, and a null mo throws here too;
                    // the catch then finishes the activity.
                    presenter.fullStatus = ProductFullStatus.valueOf(mo.overallStatus);
                } catch (Exception e) {
                    // an unknown status closes the page
                    if (presenter.getView().getActivity() != null) {
                        presenter.getView().getActivity().finish();
                    }
                }
                // Runs even after a failed parse has finished the activity.
                super.onContent(fromCache, data);
            }
        }
    }
}
