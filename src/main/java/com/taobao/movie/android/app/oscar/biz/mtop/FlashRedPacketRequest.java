/*
 * Describes the flash red packet query for an order, show and city, typed to return
 * FlashRedPacketMo.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.FlashRedPacketMo;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class FlashRedPacketRequest extends BaseRequest<FlashRedPacketMo> {

    public static final int $stable = 8;
    @JvmField
    @Nullable
    public String orderId;

    @JvmField
    @Nullable
    public String showId;

    @JvmField
    @Nullable
    public String cityCode;

    /**
     * Only the API name and version are set; the encode and session flags keep whatever
     * BaseRequest gives them.
     */
    public FlashRedPacketRequest() {
        API_NAME = "mtop.film.MtopFlashAPI.showFlash";
        VERSION = "1.0";
    }
}
