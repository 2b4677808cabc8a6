/*
 * Builds a prefetch request for the seat-selection advertisement banner from a launch Bundle. It
 * turns the Bundle's cinema and show ids into a QueryAdvertiseRequest. The request also carries
 * the current city code, the user id, the sub channel and an advertise code derived from the
 * SPRING_SEAT constant.
 */
package com.taobao.movie.android.app.prefetch;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.pictures.dolores.prefetch.PrefetchRequestBuilder;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.service.impl.OscarExtServiceImpl;
import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;
import com.taobao.movie.android.service.banner.QueryAdvertiseRequest;
import com.taobao.movie.appinfo.MovieAppInfo;

import org.jetbrains.annotations.Nullable;

import unnamed.CityManager;

@StabilityInferred(parameters = 0)
public final class SelectSeatBannerBuilder implements PrefetchRequestBuilder<QueryAdvertiseInfo> {
    private static transient ISurgeon $surgeonFlag;

    @Override // com.alibaba.pictures.dolores.prefetch.PrefetchRequestBuilder
    @Nullable
    public DoloresRequest<QueryAdvertiseInfo> build(@Nullable Bundle bundle) {
        String str;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (DoloresRequest) surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
        } else if (bundle == null) {
            return null;
        } else {
            // The cinema id is the first non-empty value of "KEY_CINEMA_ID", "cinemaid" and
            // "cinemaId". For example, cinemaid="123" with cinemaId="456" yields "123". The last
            // key is used as it stands, so the result may still be null or empty.
            String string = bundle.getString("KEY_CINEMA_ID");
            if (TextUtils.isEmpty(string)) {
                string = bundle.getString("cinemaid");
            }
            if (TextUtils.isEmpty(string)) {
                str = bundle.getString("cinemaId");
            } else {
                str = string;
            }
            // The show id comes only from "seatshowidfortheme" and is null when that key is
            // absent.
            String string2 = bundle.getString("seatshowidfortheme");
            QueryAdvertiseRequest queryAdvertiseRequest = new QueryAdvertiseRequest();
            // Order id and share token are left null on this prefetch path.
            queryAdvertiseRequest.tbOrderId = null;
            queryAdvertiseRequest.city = CityManager.getCurrentCity().cityCode;
            queryAdvertiseRequest.showId = string2;
            queryAdvertiseRequest.cinemaId = str;
            queryAdvertiseRequest.advertiseCode = OscarBizUtil.getAdvertiseCode(CommonConstants.AdvertiseCode.SPRING_SEAT.getValue());
            queryAdvertiseRequest.userId = MovieAppInfo.getInstance().getUserId();
            // The advertise type is always the NORMAL code.
            queryAdvertiseRequest.advertiseType = CommonConstants.AdvertiseType.NORMAL.code;
            queryAdvertiseRequest.subChannel = OscarExtServiceImpl.getSubChannel();
            queryAdvertiseRequest.shareToken = null;
            return queryAdvertiseRequest;
        }
    }
}
