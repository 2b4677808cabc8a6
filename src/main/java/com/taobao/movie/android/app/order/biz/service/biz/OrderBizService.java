/*
 * Builds the server requests for the order flow and sends each one asynchronously, handing the
 * result or error to a caller-supplied listener. The flow covers member-card info and orders, the
 * address list, closing unpaid orders, payment consultation, long-video orders, lottery
 * qualification, cinema sales lists and orders, seat orders and a raw trade build. The methods
 * come in two families. The first takes a Shawshank and either wraps the listener in
 * DefaultShawshankRequestT, adapts ShawshankListener callbacks by hand, or goes through
 * DoloresRequestBuilder. The second takes a DoloresClearStoreProvider and routes every request
 * through sendDolores. The private new…Request builders serve both families, so each pair of
 * overloads sends the same fields; every method is static and no state is kept between calls.
 */
package com.taobao.movie.android.app.order.biz.service.biz;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.lifecycle.DoloresClearStoreProvider;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.taobao.movie.android.app.order.biz.mtop.CheckLongVideoRequest;
import com.taobao.movie.android.app.order.biz.mtop.CheckLongVideoResponse;
import com.taobao.movie.android.app.order.biz.mtop.CinemaSalesCreateOrderRequest;
import com.taobao.movie.android.app.order.biz.mtop.CinemaSalesCreateOrderResponse;
import com.taobao.movie.android.app.order.biz.mtop.CinemaSalesListRequest;
import com.taobao.movie.android.app.order.biz.mtop.CinemaSalesListResponse;
import com.taobao.movie.android.app.order.biz.mtop.CinemaSalesOrderRequest;
import com.taobao.movie.android.app.order.biz.mtop.CinemaSalesOrderResponse;
import com.taobao.movie.android.app.order.biz.mtop.CloseUnpayOrderRequest;
import com.taobao.movie.android.app.order.biz.mtop.CloseUnpayOrderResponse;
import com.taobao.movie.android.app.order.biz.mtop.CloseUnpaySaleOrderRequest;
import com.taobao.movie.android.app.order.biz.mtop.CloseUnpaySaleOrderResponse;
import com.taobao.movie.android.app.order.biz.mtop.CreateLongVideoRequest;
import com.taobao.movie.android.app.order.biz.mtop.CreateLongVideoResponse;
import com.taobao.movie.android.app.order.biz.mtop.CreateMCardOrderRequest;
import com.taobao.movie.android.app.order.biz.mtop.CreateMCardOrderResponse;
import com.taobao.movie.android.app.order.biz.mtop.CreateSeatOrderRequest;
import com.taobao.movie.android.app.order.biz.mtop.CreateSeatOrderResponse;
import com.taobao.movie.android.app.order.biz.mtop.GetAddressListRequest;
import com.taobao.movie.android.app.order.biz.mtop.GetAddressListResponse;
import com.taobao.movie.android.app.order.biz.mtop.GetOrderMCardInfoRequest;
import com.taobao.movie.android.app.order.biz.mtop.GetOrderMCardInfoResponse;
import com.taobao.movie.android.app.order.biz.mtop.MultipleQualificationRequest;
import com.taobao.movie.android.app.order.biz.mtop.MultipleQualificationResponse;
import com.taobao.movie.android.app.order.biz.mtop.OrderPayment69Request;
import com.taobao.movie.android.app.order.biz.mtop.TradeBuildOrderResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmOrderAssetRequest;
import com.taobao.movie.android.app.profile.biz.motp.request.PaymentResultRightsRequest;
import com.taobao.movie.android.app.profile.biz.motp.request.RewardResultRequest;
import com.taobao.movie.android.commonui.utils.SqmKeeper;
import com.taobao.movie.android.integration.mcard.model.MCardMo;
import com.taobao.movie.android.integration.order.model.AddressMo;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.CinemaSaleOrderRequestMo;
import com.taobao.movie.android.integration.order.model.CinemaSalesListVO;
import com.taobao.movie.android.integration.order.model.CinemaSalesOrderVO;
import com.taobao.movie.android.integration.order.model.CinemaSalesRequestMo;
import com.taobao.movie.android.integration.order.model.CreateSeatOrderRequestMo;
import com.taobao.movie.android.integration.order.model.OrderResponseBaseMo;
import com.taobao.movie.android.integration.order.model.OrderResponseMo;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.integration.order.model.RewardResultMo;
import com.taobao.movie.android.integration.order.model.SalesOrderingStateMo;
import com.taobao.movie.android.integration.order.model.VodCheckOrderInfo;
import com.taobao.movie.android.integration.order.model.VodOrderInfo;
import com.taobao.movie.android.integration.oscar.model.OrderAssetResultMo;
import com.taobao.movie.android.integration.product.model.MultipleQualificationResult;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;
import com.taobao.movie.android.net.listener.MtopResponseListener;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.mtop.request.DefaultShawshankRequestT;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

import java.util.ArrayList;
import java.util.Map;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.AsacProvider;
import unnamed.DoloresRequestBuilder;
import unnamed.MtopFailBinder;
import unnamed.MtopListenerAction;
import unnamed.MtopListenerBinder;
import unnamed.ResultListeners;

/**
 * 订单相关的业务，内部或封装好
 */

public class OrderBizService {
    /**
     * 获取订单的会员卡信息
     */
    public static void getOrderMCardInfo(int request, Shawshank shawshank, String cardId, String tbOrderId, MtopResultListener<MCardMo> mtopResultListener) {
        // Both ids go straight into the request, empty or not, and DefaultShawshankRequestT turns
        // the GetOrderMCardInfoResponse into the MCardMo the listener expects.
        GetOrderMCardInfoRequest getOrderMCardInfoRequest = new GetOrderMCardInfoRequest();
        getOrderMCardInfoRequest.cardId = cardId;
        getOrderMCardInfoRequest.tbOrderId = tbOrderId;
        shawshank.asyncRequest(new DefaultShawshankRequestT<>(
                getOrderMCardInfoRequest,
                GetOrderMCardInfoResponse.class, true, request, mtopResultListener), true);
    }


    /**
     * Every field is filled by newCreateMCardOrderRequest, which the Dolores overload also uses,
     * so both forms send the same body, including the sqm ext info.
     */
    public static void createMCardOrder(int request, Shawshank shawshank, String mcardId, String extMcardId, String extCardId,
                                        int orderType, String userPhone, String partnerCode, int price, int cinemaPrice,
                                        String cityCode, String activityId, String cinemaId, String channel,
                                        String coupon, String subCardType, int useChargeCardFlag, int useChargeCardAmount, MtopResultListener<OrderResponseBaseMo> mtopResultListener) {
        CreateMCardOrderRequest getOrderMCardInfoRequest = newCreateMCardOrderRequest(mcardId, extMcardId, extCardId, orderType, userPhone, partnerCode, price, cinemaPrice, cityCode, activityId, cinemaId, channel, coupon, subCardType, useChargeCardFlag, useChargeCardAmount);

        shawshank.asyncRequest(new DefaultShawshankRequestT<>(
                getOrderMCardInfoRequest,
                CreateMCardOrderResponse.class, true, request, mtopResultListener), true);
    }


    /**
     * 获取地址列表
     */
    public static void getAddressList(int request, Shawshank shawshank, MtopResultListener<ArrayList<AddressMo>> mtopResultListener) {
        // The address request carries no parameters of its own.
        GetAddressListRequest getAddressListRequest = new GetAddressListRequest();
        // A hand-written ShawshankListener is used instead of DefaultShawshankRequestT because the
        // caller receives only the addressList field of the response data, not the whole response
        // object.
        ShawshankRequest shawshankRequest = new ShawshankRequest(getAddressListRequest,
                GetAddressListResponse.class, true, request, new ShawshankListener<GetAddressListResponse>() {
            // Cache hits are dropped here, so the caller's hitCache is not called from this
            // request.
            @Override
            public void hitCache(boolean b, @NonNull ShawshankResponse<GetAddressListResponse> shawshankResponse) {

            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<GetAddressListResponse> shawshankResponse) {
                // The listener is dereferenced without a null check, so callers of this method
                // must pass a non-null listener; closeUnpayOrder is the form that tolerates null.
                mtopResultListener.onSuccess(shawshankResponse.data.addressList);

            }

            @Override
            public void onFail(@NonNull ShawshankResponse<GetAddressListResponse> shawshankResponse) {
                // A failure forwards the transport code, the server error code and the message
                // unchanged.
                mtopResultListener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
            }

            @Override
            public void onPreExecute() {
                mtopResultListener.onPreExecute();
            }
        }
        );
        // The request is flagged as not a movie API, as buildTradeOrder also does; the Dolores
        // getAddressList overload sets no such flag.
        shawshankRequest.isMovieApi = false;
        shawshank.asyncRequest(shawshankRequest, true);
    }

    /**
     * 关闭未支付订单
     */
    public static void closeUnpayOrder(int request, Shawshank shawshank, String tbOrderId, boolean onlyCancelTbOrder, String orderType, MtopResultListener<Boolean> mtopResultListener) {
        // All three fields are copied as given; onlyCancelTbOrder and orderType travel with the
        // order id to the close call.
        CloseUnpayOrderRequest closeUnpayOrderRequest = new CloseUnpayOrderRequest();
        closeUnpayOrderRequest.tbOrderId = tbOrderId;
        closeUnpayOrderRequest.onlyCancelTbOrder = onlyCancelTbOrder;
        closeUnpayOrderRequest.orderType = orderType;
        // The third argument here is false, where most requests in this class pass true;
        // createSeatOrder and buildTradeOrder also pass false.
        shawshank.asyncRequest(new ShawshankRequest<>(
                closeUnpayOrderRequest,
                CloseUnpayOrderResponse.class, false,
                request,
                new ShawshankListener<CloseUnpayOrderResponse>() {
                    @Override
                    public void hitCache(boolean b, @NonNull ShawshankResponse<CloseUnpayOrderResponse> shawshankResponse) {

                    }

                    @Override
                    public void onSuccess(@NonNull ShawshankResponse<CloseUnpayOrderResponse> shawshankResponse) {
                        // Every callback of this listener checks for null, so a caller may close
                        // an order without listening for the outcome.
                        if (mtopResultListener != null) {
                            mtopResultListener.onSuccess(shawshankResponse.data.returnValue);
                        }
                    }

                    @Override
                    public void onFail(@NonNull ShawshankResponse<CloseUnpayOrderResponse> shawshankResponse) {
                        if (mtopResultListener != null) {
                            mtopResultListener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
                        }
                    }

                    @Override
                    public void onPreExecute() {
                        if (mtopResultListener != null) {
                            mtopResultListener.onPreExecute();
                        }
                    }
                }), true);
    }

    /**
     * 关闭销售订单
     */
    public static void closeUnpaySaleOrder(int request, Shawshank shawshank, String orderId, MtopResultListener<Boolean> mtopResultListener) {
        // A sale order is closed by its orderId alone, unlike closeUnpayOrder, which also sends
        // the cancel-scope and order-type fields.
        CloseUnpaySaleOrderRequest closeUnpayOrderRequest = new CloseUnpaySaleOrderRequest();
        closeUnpayOrderRequest.orderId = orderId;
        shawshank.asyncRequest(new DefaultShawshankRequestT<>(
                closeUnpayOrderRequest,
                CloseUnpaySaleOrderResponse.class, true, request, mtopResultListener), true);
    }

    /**
     * 发起支付订单
     */
    public static void orderPayment(int request, Shawshank shawshank, CacPaymentRequestMo mo, MtopResultListener<PaymentSolutionCacVO> listener) {

        // The body is built by newOrderPaymentRequest, shared with consultPaymentSolution, so both
        // send the same payment fields.
        OrderPayment69Request orderPaymentRequest = newOrderPaymentRequest(mo);

        // 通过 Dolores 发起请求，回调转给 listener
        MtopFailBinder.bindFailListener(listener, 8, DoloresRequestBuilder.ofBaseRequest(orderPaymentRequest).executeAsync()
                .doOnStart(start -> listener.onPreExecute())
                .doOnHitCache((hitCache, data) -> listener.hitCache(hitCache, data))
                .doOnSuccess(data -> listener.onSuccess(data)));
    }

    /**
     * 创建长视频订单
     */
    public static void createLongVideo(int request, Shawshank shawshank, long productId, String mobile, int itemPrice, int totalCount, boolean isYoukuVod, long youkuShowPk, MtopResultListener<VodOrderInfo> mtopResultListener) {
        // Every argument is copied as given, with no checks on price, count or the show key.
        CreateLongVideoRequest createLongVideoRequest = new CreateLongVideoRequest();
        createLongVideoRequest.productId = productId;
        createLongVideoRequest.mobile = mobile;
        createLongVideoRequest.itemPrice = itemPrice;
        createLongVideoRequest.totalCount = totalCount;
        createLongVideoRequest.youkuShowPk = youkuShowPk;
        createLongVideoRequest.isYoukuVod = isYoukuVod;
        shawshank.asyncRequest(new DefaultShawshankRequestT<>(
                createLongVideoRequest,
                CreateLongVideoResponse.class, true, request, mtopResultListener), true);
    }

    /**
     * 查看长视频的状态
     */
    public static void checkLongVideo(int request, Shawshank shawshank, String tborderId, MtopResultListener<VodCheckOrderInfo> mtopResultListener) {
        // Only the Taobao order id is sent, and the response is adapted to a VodCheckOrderInfo for
        // the listener.
        CheckLongVideoRequest checkLongVideoRequest = new CheckLongVideoRequest();
        checkLongVideoRequest.tbOrderId = tborderId;
        shawshank.asyncRequest(new DefaultShawshankRequestT<>(
                checkLongVideoRequest,
                CheckLongVideoResponse.class, true, request, mtopResultListener), true);
    }

    /**
     * Looks up qualification by lotteryMixId; the Dolores getMultipleQualificationResult sends the
     * same single field.
     */
    public static void getMultipleQualification(int request, Shawshank shawshank, String lotteryMixId, MtopResultListener<MultipleQualificationResult> mtopResultListener) {
        MultipleQualificationRequest multipleQualificationRequest = new MultipleQualificationRequest();
        multipleQualificationRequest.lotteryMixId = lotteryMixId;
        shawshank.asyncRequest(new DefaultShawshankRequestT<>(
                multipleQualificationRequest,
                MultipleQualificationResponse.class, true, request, mtopResultListener), true);
    }

    /**
     * The three fields are read from mo without a null check, so mo must be non-null.
     */
    public static void getCinemaSalesList(int request, Shawshank shawshank, CinemaSalesRequestMo mo, MtopResultListener<CinemaSalesListVO> mtopResultListener) {
        CinemaSalesListRequest cinemaSalesListRequest = new CinemaSalesListRequest();
        cinemaSalesListRequest.cinemaId = mo.cinemaId;
        cinemaSalesListRequest.saleInfos = mo.saleInfos;
        cinemaSalesListRequest.lastAddSaleId = mo.lastAddSaleId;
        shawshank.asyncRequest(new DefaultShawshankRequestT<>(cinemaSalesListRequest, CinemaSalesListResponse.class, true, request, mtopResultListener), true);
    }

    /**
     * The request body comes entirely from mo.formatRequest(); this method only adds the asac
     * value and the send options.
     */
    public static void createSeatOrder(int request, Shawshank shawshank, CreateSeatOrderRequestMo mo, MtopResultListener<OrderResponseMo> mtopResultListener) {
        CreateSeatOrderRequest seatOrderRequest = mo.formatRequest();
        // A custom listener is used so that onSuccess can unwrap returnValue and so that asac can
        // be set at pre-execute time.
        ShawshankRequest r = new ShawshankRequest<>(seatOrderRequest, CreateSeatOrderResponse.class, false, request, new ShawshankListener<CreateSeatOrderResponse>() {
            @Override
            public void hitCache(boolean b, @NonNull ShawshankResponse<CreateSeatOrderResponse> shawshankResponse) {

            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<CreateSeatOrderResponse> shawshankResponse) {
                // The caller receives the response's returnValue as its OrderResponseMo, not the
                // response wrapper.
                mtopResultListener.onSuccess(shawshankResponse.data.returnValue);
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<CreateSeatOrderResponse> shawshankResponse) {
                mtopResultListener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
            }

            @Override
            public void onPreExecute() {
                // asac is assigned in the pre-execute callback, after the ShawshankRequest was
                // built around seatOrderRequest. Because it holds the same object, this assignment
                // changes the request it wraps. The value must be set before the listener hears
                // that the request has started.
                seatOrderRequest.asac = AsacProvider.getAsac();
                mtopResultListener.onPreExecute();
            }

        });
        // Of the requests in this class, only this one sets useWua.
        r.setUseWua(true);
        shawshank.asyncRequest(r, true);
    }

    /**
     * The body is built by newCinemaSalesOrderRequest, shared with getCinemaSalesOrderPayment;
     * only the transport and the platform field depend on the switch below.
     */
    public static void createCinemaSalesOrder(int request, Shawshank shawshank, CinemaSaleOrderRequestMo mo, MtopResultListener<CinemaSalesOrderVO> mtopResultListener) {
        CinemaSalesOrderRequest cinemaSalesOrderRequest = newCinemaSalesOrderRequest(mo);

        // When the remote config value for SalesOrderQuestSwitch is "on", the order goes through
        // Dolores; any other value falls back to Shawshank.
        boolean useNewCn = Cornerstone.getConfig().isExpected("SalesOrderQuestSwitch", "on", true);
        if (useNewCn) {
            // On the Dolores branch the callbacks are wired as in orderPayment, with
            // MtopFailBinder supplying the failure forwarding.
            MtopFailBinder.bindFailListener(mtopResultListener, 8, DoloresRequestBuilder.ofBaseRequest(cinemaSalesOrderRequest).executeAsync()
                    .doOnStart(start -> mtopResultListener.onPreExecute())
                    .doOnHitCache((hitCache, data) -> mtopResultListener.hitCache(hitCache, data))
                    .doOnSuccess(data -> mtopResultListener.onSuccess(data)));
        } else {
            // platform is set to "4" only on the Shawshank branch; the Dolores branch and
            // getCinemaSalesOrderPayment leave the request class's own platform value.
            cinemaSalesOrderRequest.platform = "4";
            shawshank.asyncRequest(new DefaultShawshankRequestT<>(cinemaSalesOrderRequest, CinemaSalesOrderResponse.class, true, request, mtopResultListener), true);
        }
    }

    /**
     * Body fields come from newCinemaSalesCreateOrderRequest, which salesCreateOrder also uses.
     */
    public static void createCinemaSalesCreateOrder(int request, Shawshank shawshank, SalesOrderingStateMo mo, MtopResultListener<OrderResponseMo> mtopResultListener) {
        CinemaSalesCreateOrderRequest cinemaSalesCreateOrderRequest = newCinemaSalesCreateOrderRequest(mo);

        shawshank.asyncRequest(new DefaultShawshankRequestT<>(cinemaSalesCreateOrderRequest, CinemaSalesCreateOrderResponse.class, true, request, mtopResultListener), true);
    }

    /**
     * Sends an arbitrary MTOP API call, chosen by name and version, with the map as its JSON
     * payload. The listener receives the raw MtopResponse on both success and failure, not parsed
     * data.
     */
    public static void buildTradeOrder(int requestId, Shawshank shawshank,String apiName, String version, Map<String, String> data, MtopResponseListener listener){

        MtopRequest mTopRequest = new MtopRequest();
        // 创建订单APIName
        mTopRequest.setApiName(apiName);
        // 版本号
        mTopRequest.setVersion(version);
        // The request is marked as needing ecode; together with needSession this marks it as a
        // signed, session-bound call.
        mTopRequest.setNeedEcode(true);
        // session
        mTopRequest.setNeedSession(true);

        // fastjson turns the map into a flat JSON object, for example {"itemId":"1"} for a map
        // holding itemId→1, and that string becomes the whole request body.
        mTopRequest.setData(JSON.toJSONString(data));
        // No business request object is given; the raw MtopRequest built above is attached by
        // setRequest before the request is sent. TradeBuildOrderResponse is named only as the
        // response type.
        ShawshankRequest shawshankRequest = new ShawshankRequest(null,
                TradeBuildOrderResponse.class, false, requestId, new ShawshankListener<TradeBuildOrderResponse>() {
            // Cache hits are not forwarded, so the MtopResponseListener's hitCache is not called
            // from this method.
            @Override
            public void hitCache(boolean b, @NonNull ShawshankResponse<TradeBuildOrderResponse> shawshankResponse) {

            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<TradeBuildOrderResponse> shawshankResponse) {
                // The raw MtopResponse is handed on, so the caller parses the payload itself.
                listener.onSuccess(shawshankResponse.mtopResponse);
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<TradeBuildOrderResponse> shawshankResponse) {
                listener.onFail(shawshankResponse.mtopResponse);
            }

            @Override
            public void onPreExecute() {
                listener.onPreExecute();
            }
        });
        // This must run before asyncRequest, since the ShawshankRequest was created with a null
        // request object.
        shawshankRequest.setRequest(mTopRequest);
        // Flagged as not a movie API, the same as getAddressList.
        shawshankRequest.isMovieApi = false;
        shawshank.asyncRequest(shawshankRequest, true);
    }

    /**
     * Copies the payment fields from mo into an OrderPayment69Request. Optional strings are copied
     * only when non-empty, and optional boxed values only when non-null, so in those cases the
     * request keeps its own default; everything else is copied unconditionally.
     */
    private static OrderPayment69Request newOrderPaymentRequest(CacPaymentRequestMo mo) {
        OrderPayment69Request orderPaymentRequest = new OrderPayment69Request();
        orderPaymentRequest.scheduleId = mo.scheduleId;
        orderPaymentRequest.seatIDs = mo.seatIDs;
        orderPaymentRequest.saleInfos = mo.saleInfos;
        orderPaymentRequest.preSaleCodes = mo.preSaleCodes;
        orderPaymentRequest.preSaleProcedure = mo.preSaleProcedure;
        orderPaymentRequest.couponCodes = mo.couponCodes;
        orderPaymentRequest.useActivityFlag = mo.useActivityFlag;
        // With oriTbOrderId "" or null, the field keeps the request's default instead of being set
        // to an empty string; the same pattern guards the other TextUtils checks below.
        if (!TextUtils.isEmpty(mo.oriTbOrderId)) {
            orderPaymentRequest.oriTbOrderId = mo.oriTbOrderId;
        }
        if (!TextUtils.isEmpty(mo.cancelOrderId)) {
            orderPaymentRequest.cancelOrderId = mo.cancelOrderId;
        }
        orderPaymentRequest.lockSeatApplyKey = mo.lockSeatApplyKey;
        orderPaymentRequest.useCouponFlag = mo.useCouponFlag;
        orderPaymentRequest.actionType = mo.actionType;
        orderPaymentRequest.useMCardFlag = mo.useMCardFlag;
        orderPaymentRequest.unionBuyCardFlag = mo.unionBuyCardFlag;
        orderPaymentRequest.useSaleActivityFlag = mo.useSaleActivityFlag;
        orderPaymentRequest.useSaleCouponFlag = mo.useSaleCouponFlag;
        orderPaymentRequest.saleCoupons = mo.saleCoupons;
        if (!TextUtils.isEmpty(mo.subCardType)) {
            orderPaymentRequest.subCardType = mo.subCardType;
        }
        if (!TextUtils.isEmpty(mo.channel)) {
            orderPaymentRequest.channel = mo.channel;
        }
        orderPaymentRequest.lastAddSaleId = mo.lastAddSaleId;
        // cityPassUseFlag is a reference type here; null leaves the request's default, while any
        // set value, including zero or false, is copied.
        if (mo.cityPassUseFlag != null) {
            orderPaymentRequest.cityPassUseFlag = mo.cityPassUseFlag;
        }
        if (!TextUtils.isEmpty(mo.uCardUseFlag)) {
            orderPaymentRequest.uCardUseFlag = mo.uCardUseFlag;
        }
        if (!TextUtils.isEmpty(mo.uCardSaleUseFlag)) {
            orderPaymentRequest.uCardSaleUseFlag = mo.uCardSaleUseFlag;
        }
        if (mo.useBankActivityFlag != null) {
            orderPaymentRequest.useBankActivityFlag = mo.useBankActivityFlag;
        }
        if (!TextUtils.isEmpty(mo.bankActivityId)) {
            orderPaymentRequest.bankActivityId = mo.bankActivityId;
        }
        orderPaymentRequest.useChargeCardFlag = mo.useChargeCardFlag;
        orderPaymentRequest.useChargeCardFlagForCard = mo.useChargeCardFlagForCard;
        orderPaymentRequest.useCinemaCouponFlag = mo.useCinemaCouponFlag;
        orderPaymentRequest.cinemaCoupons = mo.cinemaCoupons;
        orderPaymentRequest.useSpecialPriceActivityFlag = mo.useSpecialPriceActivityFlag;
        orderPaymentRequest.useSalePreSaleCodeFlag = mo.useSalePreSaleCodeFlag;

        orderPaymentRequest.salePreSaleCodes = mo.salePreSaleCodes;
        orderPaymentRequest.useSaleCinemaCouponFlag = mo.useSaleCinemaCouponFlag;
        orderPaymentRequest.saleCinemaCoupons = mo.saleCinemaCoupons;
        // Coordinates are copied as they are, with no range check.
        orderPaymentRequest.longitude = mo.longitude;
        orderPaymentRequest.latitude = mo.latitude;

        // 优惠券
        if (!TextUtils.isEmpty(mo.bogoCoupon)) {
            // A non-empty bogoCoupon also forces useBogoFlag to 1; with no coupon the flag is not
            // touched and keeps the request's default.
            orderPaymentRequest.bogoCoupon = mo.bogoCoupon;
            orderPaymentRequest.useBogoFlag = 1;
        }
        orderPaymentRequest.useFreeEndorseFlag = mo.useFreeEndorseFlag;
        orderPaymentRequest.scenarioType = mo.scenarioType;
        orderPaymentRequest.unionBuyCouponPackageFlag = mo.unionBuyCouponPackageFlag;
        // couponPackageId is copied only when non-null, while unionBuyCouponPackageFlag above is
        // always copied.
        if (mo.couponPackageId != null) {
            orderPaymentRequest.couponPackageId = mo.couponPackageId;
        }
        // 会员专享活动
        orderPaymentRequest.useMemberActivityFlag = mo.useMemberActivityFlag;
        // memberActivityId is copied even when null or empty, unlike the guarded optional fields
        // above.
        orderPaymentRequest.memberActivityId = mo.memberActivityId;
        return orderPaymentRequest;
    }

    /**
     * Maps the long argument list onto a CreateMCardOrderRequest, field for field, for both
     * createMCardOrder overloads.
     */
    private static CreateMCardOrderRequest newCreateMCardOrderRequest(String mcardId, String extMcardId, String extCardId, int orderType, String userPhone, String partnerCode, int price, int cinemaPrice, String cityCode, String activityId, String cinemaId, String channel, String coupon, String subCardType, int useChargeCardFlag, int useChargeCardAmount) {
        CreateMCardOrderRequest getOrderMCardInfoRequest = new CreateMCardOrderRequest();
        getOrderMCardInfoRequest.mcardId = mcardId;
        getOrderMCardInfoRequest.extMcardId = extMcardId;
        getOrderMCardInfoRequest.extCardId = extCardId;
        getOrderMCardInfoRequest.orderType = orderType;
        getOrderMCardInfoRequest.partnerCode = partnerCode;
        getOrderMCardInfoRequest.price = price;
        getOrderMCardInfoRequest.cinemaPrice = cinemaPrice;
        getOrderMCardInfoRequest.cityCode = cityCode;
        getOrderMCardInfoRequest.userPhone = userPhone;
        // orderExtInfo is always built from the current SqmKeeper value at call time; if getSqm
        // returns "a.b", the field becomes "sqm=a.b".
        getOrderMCardInfoRequest.orderExtInfo = "sqm=" + SqmKeeper.getInstance().getSqm();
        // activityId is the only guarded field in this builder; the other strings, including empty
        // ones, are copied as given.
        if (!TextUtils.isEmpty(activityId))
            getOrderMCardInfoRequest.activityId = activityId;
        getOrderMCardInfoRequest.cinemaId = cinemaId;
        getOrderMCardInfoRequest.channel = channel;
        getOrderMCardInfoRequest.coupon = coupon;
        getOrderMCardInfoRequest.subCardType = subCardType;
        getOrderMCardInfoRequest.useChargeCardFlag = useChargeCardFlag;
        getOrderMCardInfoRequest.useChargeCardAmount = useChargeCardAmount;
        return getOrderMCardInfoRequest;
    }

    /**
     * Builds the cinema sales order request for createCinemaSalesOrder and
     * getCinemaSalesOrderPayment; every field is copied without checks.
     */
    private static CinemaSalesOrderRequest newCinemaSalesOrderRequest(CinemaSaleOrderRequestMo mo) {
        CinemaSalesOrderRequest cinemaSalesOrderRequest = new CinemaSalesOrderRequest();
        cinemaSalesOrderRequest.cinemaId = mo.cinemaId;
        cinemaSalesOrderRequest.saleInfos = mo.saleInfos;
        cinemaSalesOrderRequest.actionType = mo.actionType;
        cinemaSalesOrderRequest.useSaleActivityFlag = mo.useSaleActivityFlag;
        cinemaSalesOrderRequest.useSaleCouponFlag = mo.useSaleCouponFlag;
        cinemaSalesOrderRequest.actionType = mo.actionType;
        cinemaSalesOrderRequest.saleCoupons = mo.saleCoupons;
        cinemaSalesOrderRequest.useChargeCardFlag = mo.useChargeCardFlag;
        cinemaSalesOrderRequest.uCardSaleUseFlag = mo.uCardSaleUseFlag;
        cinemaSalesOrderRequest.useSalePreSaleCodeFlag = mo.useSalePreSaleCodeFlag;
        cinemaSalesOrderRequest.salePreSaleCodes = mo.salePreSaleCodes;
        cinemaSalesOrderRequest.useSaleCinemaCouponFlag = mo.useSaleCinemaCouponFlag;
        cinemaSalesOrderRequest.saleCinemaCoupons = mo.saleCinemaCoupons;
        return cinemaSalesOrderRequest;
    }

    /**
     * Builds the cinema sales create-order request shared by createCinemaSalesCreateOrder and
     * salesCreateOrder.
     */
    private static CinemaSalesCreateOrderRequest newCinemaSalesCreateOrderRequest(SalesOrderingStateMo mo) {
        CinemaSalesCreateOrderRequest cinemaSalesCreateOrderRequest = new CinemaSalesCreateOrderRequest();
        cinemaSalesCreateOrderRequest.saleInfos = mo.saleInfos;
        cinemaSalesCreateOrderRequest.totalPrice = mo.totalPrice;
        cinemaSalesCreateOrderRequest.mobile = mo.mobile;
        cinemaSalesCreateOrderRequest.cinemaId = mo.cinemaId;
        cinemaSalesCreateOrderRequest.validDate = mo.validDate;
        cinemaSalesCreateOrderRequest.useMCardFlag = mo.useMCardFlag;
        cinemaSalesCreateOrderRequest.mCardId = mo.mCardId;
        cinemaSalesCreateOrderRequest.extMCardId = mo.extMCardId;
        cinemaSalesCreateOrderRequest.userConfirm = mo.userConfirm;
        cinemaSalesCreateOrderRequest.autoRefundable = mo.autoRefundable;
        cinemaSalesCreateOrderRequest.bizRefundable = mo.bizRefundable;
        cinemaSalesCreateOrderRequest.saleActivity = mo.saleActivity;
        cinemaSalesCreateOrderRequest.saleCoupons = mo.saleCoupons;
        cinemaSalesCreateOrderRequest.salePreSaleCodes = mo.salePreSaleCodes;
        // useChargeCardFlag and useChargeCardAmount are boxed on mo; null leaves the request's
        // defaults, so an absent value is not sent as zero.
        if (mo.useChargeCardFlag != null) {
            cinemaSalesCreateOrderRequest.useChargeCardFlag = mo.useChargeCardFlag;
        }
        if (mo.useChargeCardAmount != null) {
            cinemaSalesCreateOrderRequest.useChargeCardAmount = mo.useChargeCardAmount;
        }
        // Empty orderExtInfo and saleUnionCardParamStr are skipped in the same way, keeping the
        // request's defaults.
        if (!TextUtils.isEmpty(mo.orderExtInfo)) {
            cinemaSalesCreateOrderRequest.orderExtInfo = mo.orderExtInfo;
        }
        if (!TextUtils.isEmpty(mo.saleUnionCardParamStr)) {
            cinemaSalesCreateOrderRequest.saleUnionCardParamStr = mo.saleUnionCardParamStr;
        }
        return cinemaSalesCreateOrderRequest;
    }

    /*
     * The Dolores forms: OrderExtServiceImpl and ProductExtServiceImpl hold a clear-store provider
     * instead of a Shawshank. Each builds the same request as its Shawshank form above.
     */

    /**
     * Sends the request through Dolores as SeatTicketBizService does: start, success and failure
     * reach the listener (the request's response type is the listener's type).
     */
    private static <T> void sendDolores(DoloresClearStoreProvider clearStoreProvider, DoloresRequest<T> request, com.taobao.movie.android.app.presenter.bricks.MtopResultListener<T> listener) {
        // Dolores.create wraps the request with the given clear-store provider and executes it
        // asynchronously. The start hook is attached through MtopListenerAction, success through
        // MtopListenerBinder.bindSuccess, and failure through ResultListeners.addFailureListener,
        // each pointing at the same listener.
        ResultListeners.addFailureListener(listener, 18, MtopListenerBinder.bindSuccess(listener, 18,
                Dolores.create(request).withClearStoreProvider(clearStoreProvider).executeAsync()
                        .doOnStart(new MtopListenerAction(listener, 6))));
    }

    /**
     * Sends the same two ids as the Shawshank form of getOrderMCardInfo.
     */
    public static void getOrderMCardInfo(int request, DoloresClearStoreProvider clearStoreProvider, String cardId, String tbOrderId, com.taobao.movie.android.app.presenter.bricks.MtopResultListener<MCardMo> listener) {
        GetOrderMCardInfoRequest getOrderMCardInfoRequest = new GetOrderMCardInfoRequest();
        getOrderMCardInfoRequest.cardId = cardId;
        getOrderMCardInfoRequest.tbOrderId = tbOrderId;
        sendDolores(clearStoreProvider, getOrderMCardInfoRequest, listener);
    }

    public static void createMCardOrder(int request, DoloresClearStoreProvider clearStoreProvider, String mcardId, String extMcardId, String extCardId,
                                        int orderType, String userPhone, String partnerCode, int price, int cinemaPrice,
                                        String cityCode, String activityId, String cinemaId, String channel,
                                        String coupon, String subCardType, int useChargeCardFlag, int useChargeCardAmount, com.taobao.movie.android.app.presenter.bricks.MtopResultListener<OrderResponseBaseMo> listener) {
        // Uses the shared builder, so the sqm ext info is read when this method is called.
        sendDolores(clearStoreProvider, newCreateMCardOrderRequest(mcardId, extMcardId, extCardId, orderType, userPhone, partnerCode, price,
                cinemaPrice, cityCode, activityId, cinemaId, channel, coupon, subCardType, useChargeCardFlag, useChargeCardAmount), listener);
    }

    public static void getAddressList(int request, DoloresClearStoreProvider clearStoreProvider, com.taobao.movie.android.app.presenter.bricks.MtopResultListener<ArrayList<AddressMo>> listener) {
        // The generic signature means GetAddressListRequest is a DoloresRequest of
        // ArrayList<AddressMo>. The list therefore reaches the listener directly, with no
        // addressList unwrapping and no isMovieApi flag as in the Shawshank form.
        sendDolores(clearStoreProvider, new GetAddressListRequest(), listener);
    }

    public static void closeUnpayOrder(int request, DoloresClearStoreProvider clearStoreProvider, String tbOrderId, boolean onlyCancelTbOrder, String orderType, com.taobao.movie.android.app.presenter.bricks.MtopResultListener<Boolean> listener) {
        // Same three fields as the Shawshank closeUnpayOrder; the null-listener checks of that
        // form are not repeated here.
        CloseUnpayOrderRequest closeUnpayOrderRequest = new CloseUnpayOrderRequest();
        closeUnpayOrderRequest.tbOrderId = tbOrderId;
        closeUnpayOrderRequest.onlyCancelTbOrder = onlyCancelTbOrder;
        closeUnpayOrderRequest.orderType = orderType;
        sendDolores(clearStoreProvider, closeUnpayOrderRequest, listener);
    }

    public static void closeUnpaySaleOrder(int request, DoloresClearStoreProvider clearStoreProvider, String orderId, com.taobao.movie.android.app.presenter.bricks.MtopResultListener<Boolean> listener) {
        // Same single-field request as the Shawshank closeUnpaySaleOrder.
        CloseUnpaySaleOrderRequest closeUnpayOrderRequest = new CloseUnpaySaleOrderRequest();
        closeUnpayOrderRequest.orderId = orderId;
        sendDolores(clearStoreProvider, closeUnpayOrderRequest, listener);
    }

    /** The payment solution (the 6.9 request orderPayment sends). */
    public static void consultPaymentSolution(int request, DoloresClearStoreProvider clearStoreProvider, CacPaymentRequestMo mo, com.taobao.movie.android.app.presenter.bricks.MtopResultListener<PaymentSolutionCacVO> listener) {
        // Builds its body with newOrderPaymentRequest, so it applies the same optional-field rules
        // as orderPayment.
        sendDolores(clearStoreProvider, newOrderPaymentRequest(mo), listener);
    }

    public static void getMultipleQualificationResult(int request, DoloresClearStoreProvider clearStoreProvider, String lotteryMixId, com.taobao.movie.android.app.presenter.bricks.MtopResultListener<MultipleQualificationResult> listener) {
        // Same single-field request as getMultipleQualification.
        MultipleQualificationRequest multipleQualificationRequest = new MultipleQualificationRequest();
        multipleQualificationRequest.lotteryMixId = lotteryMixId;
        sendDolores(clearStoreProvider, multipleQualificationRequest, listener);
    }

    public static void getCinemaSalesList(int request, DoloresClearStoreProvider clearStoreProvider, CinemaSalesRequestMo mo, com.taobao.movie.android.app.presenter.bricks.MtopResultListener<CinemaSalesListVO> listener) {
        // As in the Shawshank form, mo must be non-null.
        CinemaSalesListRequest cinemaSalesListRequest = new CinemaSalesListRequest();
        cinemaSalesListRequest.cinemaId = mo.cinemaId;
        cinemaSalesListRequest.saleInfos = mo.saleInfos;
        cinemaSalesListRequest.lastAddSaleId = mo.lastAddSaleId;
        sendDolores(clearStoreProvider, cinemaSalesListRequest, listener);
    }

    /** The activity token is read when the order is sent, as the Shawshank form does before it goes out. */
    public static void createSeatOrder(int request, DoloresClearStoreProvider clearStoreProvider, CreateSeatOrderRequestMo mo, com.taobao.movie.android.app.presenter.bricks.MtopResultListener<OrderResponseMo> listener) {
        // asac is read here, before the request is handed to Dolores, because this path has no
        // pre-execute callback in which to set it.
        CreateSeatOrderRequest seatOrderRequest = mo.formatRequest();
        seatOrderRequest.asac = AsacProvider.getAsac();
        sendDolores(clearStoreProvider, seatOrderRequest, listener);
    }

    /** The order for cinema sales (the request createCinemaSalesOrder sends on its Dolores branch). */
    public static void getCinemaSalesOrderPayment(int request, DoloresClearStoreProvider clearStoreProvider, CinemaSaleOrderRequestMo mo, com.taobao.movie.android.app.presenter.bricks.MtopResultListener<CinemaSalesOrderVO> listener) {
        // Unlike the Shawshank branch of createCinemaSalesOrder, platform is not set here.
        sendDolores(clearStoreProvider, newCinemaSalesOrderRequest(mo), listener);
    }

    /** Creates the cinema sales order (the request createCinemaSalesCreateOrder sends). */
    public static void salesCreateOrder(int request, DoloresClearStoreProvider clearStoreProvider, SalesOrderingStateMo mo, com.taobao.movie.android.app.presenter.bricks.MtopResultListener<OrderResponseMo> listener) {
        // Shares newCinemaSalesCreateOrderRequest, so the null and empty checks on the charge-card
        // and ext fields apply here too.
        sendDolores(clearStoreProvider, newCinemaSalesCreateOrderRequest(mo), listener);
    }

    /** The reward of a paid order: the presenters pass the order's lottery mix id. */
    public static void getRewardResult(String lotteryMixId, com.taobao.movie.android.app.presenter.bricks.MtopResultListener<RewardResultMo> listener) {
        // Passes a null clear-store provider, as queryOrderAsset and queryPaymentResultRights also
        // do.
        RewardResultRequest rewardResultRequest = new RewardResultRequest();
        rewardResultRequest.lotteryMixId = lotteryMixId;
        sendDolores(null, rewardResultRequest, listener);
    }

    /** The cash-back asset of an order (OrderingResultBasePresenter passes tbOrderId, showId). */
    public static void queryOrderAsset(String tbOrderId, String showId, com.taobao.movie.android.app.presenter.bricks.MtopResultListener<OrderAssetResultMo> listener) {
        // The order id and the show id are copied as given, with no checks.
        FilmOrderAssetRequest filmOrderAssetRequest = new FilmOrderAssetRequest();
        filmOrderAssetRequest.tbOrderId = tbOrderId;
        filmOrderAssetRequest.showId = showId;
        sendDolores(null, filmOrderAssetRequest, listener);
    }

    /** The payment-result rights, filled as ProfileBizService.getPaymentResultRights fills them. */
    public static void queryPaymentResultRights(String cityCode, String pageCode, String cinemaId, String showId, String tbOrderId, String orderType, com.taobao.movie.android.app.presenter.bricks.MtopResultListener<TinyRedPacketMo> listener) {
        // The six arguments are copied one for one; their order in the signature differs from the
        // order of assignment, so pageCode is the second argument.
        PaymentResultRightsRequest request = new PaymentResultRightsRequest();
        request.cityCode = cityCode;
        request.cinemaId = cinemaId;
        request.showId = showId;
        request.pageCode = pageCode;
        request.tbOrderId = tbOrderId;
        request.orderType = orderType;
        sendDolores(null, request, listener);
    }

    /**
     * The trade build by API name and version (OrderExtServiceImpl): sent as buildTradeOrder sends it,
     * the raw MtopResponse going to the bricks listener; the clear store is not used.
     */
    public static void tradeBuildOrder(int request, DoloresClearStoreProvider clearStoreProvider, String apiName, String version, Map<String, String> data, com.taobao.movie.android.app.presenter.bricks.MtopBricksResponseListener listener) {
        // A new Shawshank instance is created for each call, and clearStoreProvider is not passed
        // on. The anonymous MtopResponseListener forwards each of its four callbacks to the bricks
        // listener unchanged.
        buildTradeOrder(request, new Shawshank(), apiName, version, data, new MtopResponseListener() {
            @Override
            public void onPreExecute() {
                listener.onPreExecute();
            }

            @Override
            public void onSuccess(MtopResponse response) {
                listener.onSuccess(response);
            }

            @Override
            public void hitCache(boolean isCacheValid, MtopResponse response) {
                // buildTradeOrder leaves its hitCache empty, so it does not call this forward.
                listener.hitCache(isCacheValid, response);
            }

            @Override
            public void onFail(MtopResponse response) {
                listener.onFail(response);
            }
        });
    }
}
