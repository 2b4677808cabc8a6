/*
 * Builds the argument bundles for the seat flow and opens the ordering, phone-editing,
 * order-detail and unpaid-ticket pages through PageRouter2. openOrdering gets its bundle from
 * buildOrderArgs. It then either shows the ordering page in place inside a
 * SimplifiedBusinessActivity or starts it for a result keyed by reqCode. openEditUserPhone passes
 * its call to openEditUserPhoneAndLoad with loading turned on. Every method first checks the
 * shared $surgeonFlag hook and, when the hook claims that method's key, forwards the arguments to
 * it instead.
 */
package com.taobao.movie.android.app.seat.ui.util;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.home.simplified.FloatingPageName;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.order.model.SeatLockedMo;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.seat.info.SeatPriceInfo;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;

import unnamed.BundleUtils;
import unnamed.PageRouter2;
import unnamed.PhoneNumberUtils;

public class SeatUiUtil {
    /**
     * Hook checked at the top of every method here. When InstrumentAPI.support accepts the
     * method's string key, the arguments go through surgeon$dispatch and the local body is
     * skipped; any dispatched result is returned.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * When fromSceneDialog is true, the listener, if present, hears onPageOver before navigation.
     * The floating ordering page then opens only inside a SimplifiedBusinessActivity, and any
     * other host opens nothing. Otherwise the "ordering" route starts for a result with reqCode.
     */
    public static void openOrdering(final BaseActivity activity, SeatLockedMo seatLockedMo, SeatPageMo seatPageMo, //
                                    String presaleCode, String preSaleCouponId, int reqCode, boolean newMCardAvailable, String endorseOrderId //
            , SeatPriceInfo seatPriceInfo, String moviedateshowid, boolean moviedateleader, final boolean fromSceneDialog, //
                                    PageListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{activity, seatLockedMo, seatPageMo, presaleCode, preSaleCouponId, reqCode, newMCardAvailable, endorseOrderId, seatPriceInfo, moviedateshowid, moviedateleader, fromSceneDialog, listener});
            return;
        }
        // The bundle is built before the branch, so seatPageMo must be non-null on both paths,
        // even when no page ends up opened.
        final Bundle bundle = buildOrderArgs(seatLockedMo, seatPageMo, presaleCode, preSaleCouponId, reqCode, newMCardAvailable, endorseOrderId, seatPriceInfo, moviedateshowid, moviedateleader, fromSceneDialog);
        if (fromSceneDialog) {
            if (listener != null) {
                listener.onPageOver();
            }
            if (activity instanceof SimplifiedBusinessActivity) {
                ((SimplifiedBusinessActivity) activity).navigateTo(FloatingPageName.OrderingNewFragment, bundle);
            }

        } else {
            PageRouter2.openPageForResult(activity, "ordering", bundle, reqCode);
        }
    }

    /**
     * seatPageMo must be non-null because its schedule is read unconditionally; seatLockedMo,
     * seatPriceInfo and the strings may be null. reqCode is stored in the bundle as well, so the
     * opened page can read it.
     */
    public static Bundle buildOrderArgs(SeatLockedMo seatLockedMo, SeatPageMo seatPageMo, String presaleCode, //
                                        String preSaleCouponId, int reqCode, boolean newMCardAvailable, String endorseOrderId, SeatPriceInfo seatPriceInfo, //
                                        String moviedateshowid, boolean moviedateleader, final boolean fromSceneDialog) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Bundle) surgeon.surgeon$dispatch("4", new Object[]{seatLockedMo, seatPageMo, presaleCode, preSaleCouponId, reqCode, newMCardAvailable, endorseOrderId, seatPriceInfo, moviedateshowid, moviedateleader, fromSceneDialog});
        }
        final Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_ORDER_SEAT_LOCKED", seatLockedMo);
        bundle.putString("presalecode", presaleCode);//预购码
        bundle.putString("couponid", preSaleCouponId); //预售券Id
        bundle.putSerializable("KEY_OSCAR_SEAT_SCHEDULE_MO", seatPageMo.schedule);
        if (seatPageMo.schedule != null) {
            bundle.putString("KEY_SHOWVERSION", seatPageMo.schedule.showVersion);
        }

        // True if the locked order lists at least one activity id or the price summary flags an
        // activity. For example, an empty activityIds array with seatPriceInfo.hasActivity true
        // still gives true.
        boolean hasActivity = false;
        if (seatLockedMo != null//
                && seatLockedMo.orderParam != null//
                && seatLockedMo.orderParam.activityIds != null //
                && seatLockedMo.orderParam.activityIds.length > 0) {
            hasActivity = true;
        }
        if (seatPriceInfo != null && seatPriceInfo.hasActivity) {
            hasActivity = true;
        }
        bundle.putBoolean("KEY_ORDER_HAS_ACTIVITY", hasActivity);

        // True when any of the user's cinema card statuses has useCard set.
        bundle.putBoolean("KEY_ORDER_USE_MCARD", SeatUtil.hasUsableMCard(seatPageMo));
        bundle.putBoolean("KEY_ORDER_NEW_MCARD_AVAILABLE", newMCardAvailable);

        bundle.putInt("Pic_Nav_Request_Code", reqCode);
        // The total goes in only when there is no presale code and the price is positive. For
        // example, an empty code with totalPriceValue 0 leaves the key absent, so the reader must
        // handle its absence.
        if (TextUtils.isEmpty(presaleCode) //没有预购码时
                && seatPriceInfo != null //并且座位价格信息不为空
                && seatPriceInfo.totalPriceValue > 0) { //并且总价格大于0
            bundle.putInt("KEY_SEAT_TOTAL_PRICE", seatPriceInfo.totalPriceValue);
        }
        bundle.putString("endorseOrderId", endorseOrderId);

        bundle.putString("moviedateid", moviedateshowid);
        // The id key is always written, possibly as null, but the leader flag only accompanies a
        // non-empty id.
        if (!TextUtils.isEmpty(moviedateshowid)) {
            bundle.putBoolean("moviedateleader", moviedateleader);
        }
        bundle.putBoolean("FROM_SCENE_DIALOG", fromSceneDialog);
        return bundle;
    }

    /**
     * Callback that openOrdering uses to tell the caller its current page is done, before the
     * floating ordering page is shown.
     */
    public interface PageListener {

        void onPageOver();
    }

    /**
     * 开启编辑手机号页面
     */
    public static void openEditUserPhone(Activity activity, @Nullable String userPhone, String fromTag, int reqCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{activity, userPhone, fromTag, reqCode});
            return;
        }
        // Always asks the edit page to load network data; call openEditUserPhoneAndLoad directly
        // to pass false.
        openEditUserPhoneAndLoad(activity, userPhone, fromTag, reqCode, true);
    }

    /**
     * 开启编辑手机号页面
     */
    public static void openEditUserPhoneAndLoad(Activity activity, @Nullable String userPhone, String fromTag, int reqCode, boolean loadNetData) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{activity, userPhone, fromTag, reqCode, loadNetData});
            return;
        }
        Bundle args = new Bundle();
        // A null or empty phone leaves KEY_USER_PHONE out; otherwise the value returned by
        // PhoneNumberUtils.extractDigits is stored.
        if (!TextUtils.isEmpty(userPhone)) {
            userPhone = PhoneNumberUtils.extractDigits(userPhone);
            args.putString("KEY_USER_PHONE", userPhone);
        }
        args.putInt("Pic_Nav_Request_Code", reqCode);
        args.putString("KEY_FROM", fromTag);
        args.putBoolean("KEY_LOAD_NET_DATA", loadNetData);
        PageRouter2.openPageForResult(activity, "edituserphone", args, reqCode);
    }

    /**
     * 打开订单详情页
     */
    public static void openOrderDetail(Fragment fragment, String orderId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{fragment, orderId});
            return;
        }
        // Opens a seat-type order detail with the ordering-origin, back-to-ordering and clearfrom
        // flags all fixed to true. The fragment must have a context, because a detached Fragment
        // returns null from getContext.
        Bundle extras = BundleUtils.create("orderId", orderId);
        extras.putString("biztype", BizOrdersMo.BizType.SEAT.type);
        extras.putBoolean("KEY_ORDER_FROM_ORDERING", true);
        extras.putBoolean("KEY_ORDER_BACK_TO_ORDERING", true);
        extras.putBoolean("clearfrom", true);
        PageRouter2.openPage(fragment.getContext(), "orderdetail", extras);
    }

    public static void openUnpayTicket(Fragment fragment){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{fragment});
            return;
        }
        // Only the two ordering-origin flags are passed; no order id is given to the unpaid-ticket
        // page.
        Bundle extras = new Bundle();
        extras.putBoolean("KEY_ORDER_FROM_ORDERING", true);
        extras.putBoolean("KEY_ORDER_BACK_TO_ORDERING", true);
        PageRouter2.openPage(fragment.getContext(), "unpayticket", extras);
    }

}
