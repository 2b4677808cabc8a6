/*
 * Network log sink that sends every text message to debug output. For a fixed list of order, seat,
 * profile, lottery and payment APIs, the message also goes to logApiMessage, which subclasses
 * implement.
 */
package com.taobao.movie.appinfo.shawshank;

import androidx.annotation.NonNull;

import com.taobao.movie.shawshank.sdk.ShawshankSDKLogger;

import java.util.Arrays;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

public abstract class MovieShawshankSDKLogger implements ShawshankSDKLogger {

    /**
     * 需要上报的api
     */
    protected List<String> loggedApiNames = Arrays.asList(
            "mtop.film.MtopOrderAPI.ordering",                   //下单
            "mtop.film.MtopSeatAPI.asyLockSeat",                 //封座
            "mtop.film.MtopUserAPI.getMiniUserProfile",          //获取用户信息
            "mtop.film.MtopLuckyDrawAPI.lotteryDraw",            //抽奖
            "mtop.film.MtopOrderAPI.closeUnpayOrder",            //取消订单
            "mtop.film.MtopMarketingAPI.consultPaymentSolution"  //支付
    );

    @Override
    public void logger(@NonNull String tag, @NonNull String apiName, @NonNull String message) {
        // An exact, case-sensitive match on the full API name.
        if (loggedApiNames.contains(apiName)) {
            logApiMessage(message);
        }

        debug("MV." + tag, message);
    }

    @Override
    public void logger(@NonNull String tag,@NonNull String apiName, @NonNull MtopResponse response) {
        // Responses from unlisted APIs are not logged anywhere, not even to debug; for listed APIs
        // the response text goes through the string overload and so reaches both sinks.
        if (loggedApiNames.contains(apiName)) {

            if (response != null) {
                logger(tag, apiName, response.toString());
            }
        }
    }

    public abstract void logApiMessage(String message);
}
