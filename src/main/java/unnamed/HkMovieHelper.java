/*
 * Converts a cinema list response into a CinemasPageResult, reads two stored flags from the
 * SpCacheUtil cache, and decides whether a business code gets special handling in dark mode. Each
 * public method may be answered by the $surgeonFlag hook instead of its own body. getSpCache
 * reaches the cache through the application from AppEntry's dispatcher and returns null on
 * failure; both flag readers call it and turn any exception, including the NullPointerException
 * from a null cache, into false.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.HkMoCinemaListResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.HkMoCinemaVO;
import com.taobao.movie.android.integration.oscar.model.CinemaHkMoMo;
import com.taobao.movie.android.integration.oscar.model.CinemasPageResult;
import com.galvemex.android.h5container.utils.SpCacheUtil;

import java.util.ArrayList;

public class HkMovieHelper {
    private static transient ISurgeon $surgeonFlag;

    /**
     * The result and its cinemas list are never null; a null response or empty cinemas gives an
     * empty list.
     */
    public static CinemasPageResult toCinemasPageResult(HkMoCinemaListResponse response) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (CinemasPageResult) surgeon.surgeon$dispatch("3", new Object[]{response});
        }
        CinemasPageResult result = new CinemasPageResult();
        result.cinemas = new ArrayList<>();
        if (response == null || CollectionUtils6.isEmpty(response.cinemas)) {
            return result;
        }
        for (HkMoCinemaVO hkMoCinemaVO : response.cinemas) {
            // Null entries are dropped, so the output can be shorter than the input, though the
            // order is kept.
            if (hkMoCinemaVO == null) {
                continue;
            }
            CinemaHkMoMo cinemaHkMoMo = new CinemaHkMoMo();
            cinemaHkMoMo.cinemaName = hkMoCinemaVO.cinemaName;
            cinemaHkMoMo.address = hkMoCinemaVO.address;
            cinemaHkMoMo.scheduleCount = hkMoCinemaVO.scheduleCount;
            // The source field distance is copied into distanceStr.
            cinemaHkMoMo.distanceStr = hkMoCinemaVO.distance;
            cinemaHkMoMo.filmCurrency = hkMoCinemaVO.filmCurrency;
            cinemaHkMoMo.filmPrice = hkMoCinemaVO.filmPrice;
            cinemaHkMoMo.cinemaCode = hkMoCinemaVO.cinemaCode;
            cinemaHkMoMo.supplierCode = hkMoCinemaVO.supplierCode;
            cinemaHkMoMo.regionName = hkMoCinemaVO.regionName;
            cinemaHkMoMo.cityName = hkMoCinemaVO.cityName;
            cinemaHkMoMo.areaName = hkMoCinemaVO.areaName;
            cinemaHkMoMo.logo = hkMoCinemaVO.logo;
            cinemaHkMoMo.purchaseHistory = hkMoCinemaVO.purchaseHistory;
            cinemaHkMoMo.jumpUrl = hkMoCinemaVO.jumpUrl;
            result.cinemas.add(cinemaHkMoMo);
        }
        return result;
    }

    public static boolean isReminderSheetShown() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return ((Boolean) surgeon.surgeon$dispatch("4", new Object[0])).booleanValue();
        }
        String str;
        try {
            // If getSpCache returned null, this throws a NullPointerException, which the catch
            // below turns into false.
            str = getSpCache().getString("hkmovie_reminder_sheet_is_shown");
        } catch (Exception ignore) {
            return false;
        }
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Only the exact value "1" means shown; "0", empty, missing or any other text counts as
        // not shown.
        if ("0".equals(str)) {
            return false;
        }
        if ("1".equals(str)) {
            return true;
        }
        return false;
    }

    public static boolean isLocationPermissionGranted() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return ((Boolean) surgeon.surgeon$dispatch("5", new Object[0])).booleanValue();
        }
        String str;
        try {
            str = getSpCache().getString("location_permission_status");
        } catch (Exception ignore) {
            return false;
        }
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Only "success" counts as granted; "fail", empty or unknown values all give false.
        if ("fail".equals(str)) {
            return false;
        }
        if ("success".equals(str)) {
            return true;
        }
        return false;
    }

    private static SpCacheUtil getSpCache() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (SpCacheUtil) surgeon.surgeon$dispatch("6", new Object[0]);
        }
        SpCacheUtil cache;
        try {
            // Any failure getting the dispatcher, the application or the cache instance returns
            // null, which callers must expect.
            Application application = AppEntry.getDispatcher().getApplication();
            cache = SpCacheUtil.getInstance(application);
        } catch (Exception ignore) {
            return null;
        }
        return cache;
    }

    public static boolean isSpecialBusinessCode(String businessCode) {
        ISurgeon surgeon = $surgeonFlag;
        // Outside dark mode the answer is always false. In dark mode hook id "1" may decide, else
        // only "848", "850" and "5106" match; e.g. "850" gives true in dark mode but false
        // otherwise, and a null code gives false.
        return InstrumentAPI.support(surgeon, "2")
                ? ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{businessCode})).booleanValue()
                : (ColorTheme.isDarkMode() ?
                (InstrumentAPI.support($surgeonFlag, "1") ?
                        ((Boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{businessCode})).booleanValue() :
                        TextUtils.equals("848", businessCode) || TextUtils.equals("850", businessCode)|| TextUtils.equals("5106", businessCode))
                : false);

    }
}
