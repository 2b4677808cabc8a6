/*
 * Drives a ticket detail page: a refreshable use case loads the order detail, and each loaded
 * result then starts follow-up requests for banner and surrounding blocks and for a film-skin
 * background, and its status is parsed into fullStatus. attachView must run before any request,
 * since it creates the product and order services and resolves the BaseViewModel; initParam
 * supplies orderId and itemCode, which loadDetail later sends. Order actions (endorse check,
 * closing an unpaid order, deleting a history order, regenerating a code) report back to the view
 * through inner listeners or static callbacks. Service requests are tagged with the presenter's
 * hashCode() so detachView can cancel them together.
 */
package com.taobao.movie.android.app.presenter.product;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy;
import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.biz.service.impl.OrderExtServiceImpl;
import com.taobao.movie.android.app.presenter.bricks.LceeBricksDefaultPresenter;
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
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.LogUtil;

import java.util.List;

import unnamed.CheckCommentFailCallback;
import unnamed.CheckCommentStartCallback;
import unnamed.CheckCommentSuccessCallback;
import unnamed.EmptyFailAction;
import unnamed.StringBuilderFactory;

/**
 * T is the page view; every view call casts getView() to ITicketDetailView, so the attached view
 * must implement it.
 */
public abstract class TicketDetailBasePresent<T extends ITicketDetailView> extends LceeBricksDefaultPresenter<T> {
    /**
     * Each method first asks InstrumentAPI.support whether this hook handles its index string; if
     * so, the arguments go to surgeon$dispatch and the method's own body is skipped entirely.
     */
    private static transient ISurgeon $surgeonFlag;
    protected String itemCode;
    protected ProductFullStatus fullStatus;
    protected String orderId;
    /**
     * Created lazily on the first loadDetail and reused afterwards, so it keeps the activity that
     * was current at that first call.
     */
    protected LceeBricksDefaultPresenter<T>.LceeDefaultMtopUseCase<TicketDetailMo> detailUseCase;
    /**
     * Replaced by every showContent, even with null; buildEndorseBundle and subclasses read it, so
     * it reflects only the latest load.
     */
    protected TicketDetailMo ticketDetail;
    protected ProductExtService productService;
    protected OrderExtService orderService;
    /**
     * A single request object whose tbOrderId and bizType are overwritten on each
     * deleteHistoryOrder call, so overlapping deletes share it.
     */
    TicketAndSalesDeleteHistoryRequest deleteHistoryRequest = new TicketAndSalesDeleteHistoryRequest();
    /**
     * Left null when the attached view is neither a Fragment nor a FragmentActivity; it is then
     * passed as null to withViewModel.
     */
    private BaseViewModel viewModel;

    /**
     * The response is ignored; the view always gets code -1 and the fixed message.
     */
    public static void onGBCodeFail(TicketDetailBasePresent ticketDetailBasePresent, DoloresResponse doloresResponse) {
        if (ticketDetailBasePresent.isViewAttached()) {
            ((ITicketDetailView) ticketDetailBasePresent.getView()).onRegetGBCodeFail(-1, "生成失败，请稍后再试");
        }
    }

    /**
     * A null skin model still counts as success and falls back to the VIP background instead of
     * the skin.
     */
    public static void onFilmSkinSuccess(TicketDetailBasePresent ticketDetailBasePresent, TicketDetailFilmSkinMo ticketDetailFilmSkinMo) {
        if (ticketDetailBasePresent.isViewAttached() && ticketDetailBasePresent.getView() != null) {
            if (ticketDetailFilmSkinMo != null) {
                ((ITicketDetailView) ticketDetailBasePresent.getView()).showFilmSkin(ticketDetailFilmSkinMo.getOrderDetailBg());
            } else {
                ((ITicketDetailView) ticketDetailBasePresent.getView()).showVipBg();
            }
        }
    }

    /**
     * Unlike the success path, this checks only that a view exists, not isViewAttached, before
     * falling back to the VIP background.
     */
    public static void onFilmSkinFail(TicketDetailBasePresent ticketDetailBasePresent, DoloresResponse doloresResponse) {
        if (ticketDetailBasePresent.getView() != null) {
            ((ITicketDetailView) ticketDetailBasePresent.getView()).showVipBg();
        }
        if (doloresResponse != null) {
            // The log line pairs the code with the sub-code under the label msg, e.g. code 500 and
            // sub-code FAIL give "code=500 msg=FAIL".
            StringBuilder builder = StringBuilderFactory.create("code=");
            builder.append(doloresResponse.getCode());
            builder.append(" msg=");
            builder.append(doloresResponse.getSubCode());
            LogUtil.e("TicketDetailFilmSkinRequest", builder.toString());
        }
    }

    public static void onGBCodeSuccess(TicketDetailBasePresent ticketDetailBasePresent, TicketGBQrCodeInfo ticketGBQrCodeInfo) {
        if (ticketDetailBasePresent.isViewAttached()) {
            ((ITicketDetailView) ticketDetailBasePresent.getView()).onRegetGBCodeSucess(ticketGBQrCodeInfo);
        }
    }

    /**
     * Fills two optional blocks from one dispatch response; either may be absent, and a missing
     * response or a detached view adds nothing.
     */
    public static void onDispatchSuccess(TicketDetailBasePresent ticketDetailBasePresent, TicketDetailMo ticketDetailMo, TicketDetailDispatchBean ticketDetailDispatchBean) {
        if (!ticketDetailBasePresent.isViewAttached() || ticketDetailDispatchBean == null) {
            return;
        }
        if (DataUtil.isNotEmpty(ticketDetailDispatchBean.tpp_ticket_info_banner)) {
            // The banner list is filtered first, and the block is added only when the filtered
            // list is non-empty.
            List<TicketDetailDispatchBean.TicketDetailBannerInfo> filterListModeData = TicketDetailDispatchBean.filterListModeData(ticketDetailDispatchBean.tpp_ticket_info_banner);
            if (ticketDetailBasePresent.getView() != null && filterListModeData != null && filterListModeData.size() > 0) {
                ((ITicketDetailView) ticketDetailBasePresent.getView()).addBannerBlock(filterListModeData);
            }
        }
        if (DataUtil.isNotEmpty(ticketDetailDispatchBean.show_detail_derivative)) {
            // Only the first surrounding entry is used. It is stamped with the detail's showId;
            // ticketDetailMo is non-null here because requestDispatch sends nothing for a null
            // detail.
            SurroundingBean surroundingBean = ticketDetailDispatchBean.show_detail_derivative.get(0);
            if (surroundingBean != null && ticketDetailBasePresent.getView() != null) {
                surroundingBean.setShowIdLocal(ticketDetailMo.showId);
                ((ITicketDetailView) ticketDetailBasePresent.getView()).addSurroundingBlock(surroundingBean);
            }
        }
    }

    /**
     * Asks for both block codes in one request, keyed by the show id and the current city code.
     * Failures are swallowed by EmptyFailAction, so the page simply shows no blocks.
     */
    static void requestDispatch(TicketDetailBasePresent ticketDetailBasePresent, TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{ticketDetailBasePresent, ticketDetailMo});
        } else if (ticketDetailMo != null) {
            ProductDispatchRequest productDispatchRequest = new ProductDispatchRequest();
            productDispatchRequest.setCode("tpp_ticket_info_banner,show_detail_derivative");
            productDispatchRequest.setBizType("201");
            productDispatchRequest.setBizId(ticketDetailMo.showId);
            productDispatchRequest.setComboCityId(RegionInfoProxy.INSTANCE.getCityCode());
            Dolores.ofBaseRequest(productDispatchRequest).executeAsync().doOnSuccess(data -> onDispatchSuccess(ticketDetailBasePresent, ticketDetailMo, (TicketDetailDispatchBean) data)).doOnFail(EmptyFailAction.INSTANCE);
        }
    }

    /**
     * showContent calls this only with a non-empty showId; both outcomes end in a background being
     * shown.
     */
    static void requestFilmSkin(TicketDetailBasePresent ticketDetailBasePresent, String showId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{ticketDetailBasePresent, showId});
            return;
        }
        TicketDetailFilmSkinRequest ticketDetailFilmSkinRequest = new TicketDetailFilmSkinRequest();
        ticketDetailFilmSkinRequest.setShowId(showId);
        Dolores.ofBaseRequest(ticketDetailFilmSkinRequest).executeAsync().doOnSuccess(data -> onFilmSkinSuccess(ticketDetailBasePresent, (TicketDetailFilmSkinMo) data)).doOnFail(response -> onFilmSkinFail(ticketDetailBasePresent, response));
    }

    /**
     * Tagged with hashCode() so detachView cancels it; the listener drives the progress dialog and
     * the result callbacks.
     */
    public void checkEndorseOrder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        this.productService.checkEndorseOrder(hashCode(), this.orderId, new CheckEndorseOrderListener());
    }

    /**
     * Uses the stored orderId from initParam, with the same hashCode() tag that detachView
     * cancels.
     */
    public void closeUnpayOrder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        this.orderService.closeUnpayOrder(hashCode(), this.orderId, false, new CloseUnPayMtopListener());
    }

    /**
     * Goes through Dolores rather than the services, so detachView's hashCode() cancel does not
     * cover it; progress and results reach the view through HistoryDeleteMtopListener.
     */
    public void deleteHistoryOrder(String tbOrderId, int bizType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, tbOrderId, bizType});
            return;
        }
        // A null or non-numeric tbOrderId makes Long.parseLong throw NumberFormatException before
        // any request is sent.
        this.deleteHistoryRequest.tbOrderId = Long.parseLong(tbOrderId);
        this.deleteHistoryRequest.bizType = bizType;
        HistoryDeleteMtopListener historyDeleteMtopListener = new HistoryDeleteMtopListener();
        // The start, success and fail callback objects all wrap the same listener instance.
        Dolores.ofBaseRequest(this.deleteHistoryRequest).withViewModel(this.viewModel).executeAsync().doOnStart(new CheckCommentStartCallback(historyDeleteMtopListener)).doOnSuccess(new CheckCommentSuccessCallback(historyDeleteMtopListener)).doOnFail(new CheckCommentFailCallback(historyDeleteMtopListener));
    }

    /**
     * Null until the first showContent parses a valid status name; a failed parse keeps the
     * previous value.
     */
    public ProductFullStatus getFullStatus() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (ProductFullStatus) surgeon.surgeon$dispatch("13", new Object[]{this});
        }
        return this.fullStatus;
    }

    /**
     * Expects ticketDetail to have been set by a successful load. Note that KEY_MOVIE_ID carries
     * the detail's showId.
     */
    public Bundle buildEndorseBundle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (Bundle) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        Bundle bundle = new Bundle();
        bundle.putString("KEY_CINEMA_ID", this.ticketDetail.cinemaId);
        bundle.putString("KEY_MOVIE_ID", this.ticketDetail.showId);
        bundle.putString("endorseOrderId", this.ticketDetail.tbOrderId);
        return bundle;
    }

    public TicketDetailMo getTicketDetail() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            return (TicketDetailMo) surgeon.surgeon$dispatch("14", new Object[]{this});
        }
        return this.ticketDetail;
    }

    /**
     * Results go to the static onGBCodeSuccess and onGBCodeFail, which touch the view only while
     * it is attached.
     */
    public void requestGBCodeInfo(String tbOrderId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, tbOrderId});
            return;
        }
        TicketGBCodeInfoRequest ticketGBCodeInfoRequest = new TicketGBCodeInfoRequest();
        ticketGBCodeInfoRequest.tbOrderId = tbOrderId;
        Dolores.ofBaseRequest(ticketGBCodeInfoRequest).withViewModel(this.viewModel).executeAsync().doOnSuccess(data -> onGBCodeSuccess(this, (TicketGBQrCodeInfo) data)).doOnFail(response -> onGBCodeFail(this, response));
    }

    /**
     * Each call forces a fresh network fetch with the cache disabled; only the first call builds
     * the use case.
     */
    public void loadDetail() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        if (this.detailUseCase == null) {
            // Needs an attached view, because getView() is dereferenced to get the activity for
            // the use case.
            this.detailUseCase = new LceeDefaultMtopUseCase<TicketDetailMo>(((ITicketDetailView) getView()).getActivity()) {
                private static transient ISurgeon $surgeonFlag;

                // Runs only while attached. Its order matters: store the detail, start the
                // dispatch and film-skin requests, fill in the status, parse it, and only then
                // hand the detail to the base class for display.
                @Override
                protected void showContent(boolean fromCache, TicketDetailMo ticketDetailMo) {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this, fromCache, ticketDetailMo});
                    } else if (TicketDetailBasePresent.this.isViewAttached()) {
                        TicketDetailBasePresent.this.ticketDetail = ticketDetailMo;
                        // Sent before the status parse, so the banner request still goes out even
                        // if the parse then finishes the activity.
                        TicketDetailBasePresent.requestDispatch(TicketDetailBasePresent.this, ticketDetailMo);
                        if (ticketDetailMo != null && !TextUtils.isEmpty(ticketDetailMo.showId)) {
                            TicketDetailBasePresent.requestFilmSkin(TicketDetailBasePresent.this, ticketDetailMo.showId);
                        }
                        // An empty overallStatus borrows fullTicketStatus, e.g. overallStatus ""
                        // with fullTicketStatus X makes valueOf look up X. A null ticketDetailMo
                        // skips this step, and the valueOf line then throws NullPointerException,
                        // which the catch below also handles.
                        if (ticketDetailMo != null && TextUtils.isEmpty(ticketDetailMo.overallStatus)) {
                            ticketDetailMo.overallStatus = ticketDetailMo.fullTicketStatus;
                        }
                        try {
                            // valueOf throws for a null or unknown name. In that case the page
                            // finishes, fullStatus keeps its previous value, and
                            // super.showContent still runs.
                            TicketDetailBasePresent.this.fullStatus = ProductFullStatus.valueOf(ticketDetailMo.overallStatus);
                        } catch (Exception e) {
                            if (((ITicketDetailView) TicketDetailBasePresent.this.getView()).getActivity() != null) {
                                ((ITicketDetailView) TicketDetailBasePresent.this.getView()).getActivity().finish();
                            }
                        }
                        // Reached on both the parsed and the failed path, so the base class always
                        // gets the data it was given.
                        super.showContent(fromCache, ticketDetailMo);
                    }
                }

                // Called by the use case's refresh; passing itself as the listener routes the
                // reply back into showContent.
                @Override
                protected void realRequestData() {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "2")) {
                        surgeon2.surgeon$dispatch("2", new Object[]{this});
                        return;
                    }
                    // Always queries the SEAT biz type with the stored orderId and itemCode,
                    // tagged with the presenter's hashCode() so detachView cancels it.
                    TicketDetailBasePresent.this.productService.queryTicketDetail(TicketDetailBasePresent.this.hashCode(), true, ProductBizType.SEAT.bizType, TicketDetailBasePresent.this.orderId, TicketDetailBasePresent.this.itemCode, null, null, this);
                }
            };
        }
        // Reset on every call, so repeated loadDetail calls never serve cached detail.
        this.detailUseCase.setNotUseCache(true);
        this.detailUseCase.doRefresh();
    }

    /**
     * Must precede any request: it builds fresh service instances on each attach and resolves the
     * view model from the view's own type.
     */
    @Override
    public void attachView(T t) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, t});
            return;
        }
        super.attachView(t);
        this.productService = new ProductExtServiceImpl();
        this.orderService = new OrderExtServiceImpl();
        if (t instanceof Fragment) {
            this.viewModel = ViewModelUtil.getBaseViewModel((Fragment) t);
        } else if (t instanceof FragmentActivity) {
            this.viewModel = ViewModelUtil.getBaseViewModel((FragmentActivity) t);
        }
    }

    /**
     * Cancels every service request tagged with this presenter's hashCode(), which covers the
     * detail load, the endorse check and closing the unpaid order.
     */
    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, retainInstance});
            return;
        }
        super.detachView(retainInstance);
        this.productService.cancel(hashCode());
        this.orderService.cancel(hashCode());
    }

    /**
     * Missing keys become empty strings rather than null; the bundle itself must not be null.
     */
    @Override
    public void initParam(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        this.orderId = bundle.getString("orderId", "");
        this.itemCode = bundle.getString("itemcode", "");
    }

    /**
     * Returns null unless the hook handles the call.
     */
    public PreditOrderQuestion getPredictOrderQuestion() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (PreditOrderQuestion) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return null;
    }

    /**
     * Shows a progress dialog when the request starts and dismisses it on success or failure;
     * hitCache has no behaviour beyond the hook.
     */
    public class CheckEndorseOrderListener implements MtopResultListener<EndorseDetailMo> {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void hitCache(boolean fromCache, EndorseDetailMo endorseDetailMo) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, fromCache, endorseDetailMo});
            }
        }

        @Override
        public void onFail(int resultCode, int returnCode, String returnMessage) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, resultCode, returnCode, returnMessage});
                return;
            }
            if (TicketDetailBasePresent.this.isViewAttached()) {
                ((ITicketDetailView) TicketDetailBasePresent.this.getView()).dismissProgressDialog();
                ((ITicketDetailView) TicketDetailBasePresent.this.getView()).onEndorseCheckFail(resultCode, returnCode, returnMessage);
            }
        }

        @Override
        public void onPreExecute() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            ((ITicketDetailView) TicketDetailBasePresent.this.getView()).showProgressDialog("");
        }

        @Override
        public void onSuccess(EndorseDetailMo endorseDetailMo) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, endorseDetailMo});
            } else if (TicketDetailBasePresent.this.isViewAttached()) {
                ((ITicketDetailView) TicketDetailBasePresent.this.getView()).dismissProgressDialog();
                ((ITicketDetailView) TicketDetailBasePresent.this.getView()).onEndorseCheckSuccess(endorseDetailMo);
            }
        }
    }

    /**
     * onFail passes only returnCode to closeUnPayFail; on success the dialog is dismissed before
     * closeUnPaySuccess.
     */
    public class CloseUnPayMtopListener implements MtopResultListener<Boolean> {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void hitCache(boolean fromCache, Boolean bool) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, fromCache, bool});
            }
        }

        @Override
        public void onFail(int resultCode, int returnCode, String returnMessage) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, resultCode, returnCode, returnMessage});
                return;
            }
            if (TicketDetailBasePresent.this.isViewAttached()) {
                ((ITicketDetailView) TicketDetailBasePresent.this.getView()).closeUnPayFail(returnCode);
            }
        }

        @Override
        public void onPreExecute() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            ((ITicketDetailView) TicketDetailBasePresent.this.getView()).showProgressDialog("");
        }

        @Override
        public void onSuccess(Boolean bool) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, bool});
            } else if (TicketDetailBasePresent.this.isViewAttached()) {
                ((ITicketDetailView) TicketDetailBasePresent.this.getView()).dismissProgressDialog();
                ((ITicketDetailView) TicketDetailBasePresent.this.getView()).closeUnPaySuccess();
            }
        }
    }

    /**
     * Plain listener driven by the wrapping Dolores callbacks: onStart shows the dialog, and
     * onSuccess and onFail dismiss it before notifying the view.
     */
    public class HistoryDeleteMtopListener {
        private static transient ISurgeon $surgeonFlag;

        public void onStart() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            if (TicketDetailBasePresent.this.isViewAttached()) {
                ((ITicketDetailView) TicketDetailBasePresent.this.getView()).showProgressDialog("");
            }
        }

        public void onFail(DoloresResponse<Boolean> response) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, response});
                return;
            }
            if (TicketDetailBasePresent.this.isViewAttached()) {
                ((ITicketDetailView) TicketDetailBasePresent.this.getView()).dismissProgressDialog();
                ((ITicketDetailView) TicketDetailBasePresent.this.getView()).orderDeleteFail();
            }
        }

        /**
         * orderDeleteSuccess is called without reading the result value.
         */
        public void onSuccess(Boolean result) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, result});
                return;
            }
            if (TicketDetailBasePresent.this.isViewAttached()) {
                ((ITicketDetailView) TicketDetailBasePresent.this.getView()).dismissProgressDialog();
                ((ITicketDetailView) TicketDetailBasePresent.this.getView()).orderDeleteSuccess();
            }
        }
    }
}
