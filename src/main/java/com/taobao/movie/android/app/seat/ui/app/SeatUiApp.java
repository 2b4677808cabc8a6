/*
 * Opens SelectSeatActivity with the launch bundle, both on first creation and on restart. When the
 * action is "seatpick", the flat string parameters are rebuilt into the keys the seat page reads,
 * and the schedule details are packed into one serializable ScheduleMo. Any other action, or none,
 * passes the bundle through unchanged. A bad numeric or JSON value is logged or ignored and leaves
 * its field at the default, so a partial scheme still opens the page.
 */
package com.taobao.movie.android.app.seat.ui.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.taobao.movie.android.app.seat.ui.activity.SelectSeatActivity;
import com.taobao.movie.android.commonui.component.BaseActivityApplication;
import com.taobao.movie.android.integration.oscar.model.SpecialScheduleMo;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;
import com.taobao.movie.android.integration.schedule.model.SchedulePartnerMo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.MovieSdk;

public class SeatUiApp extends BaseActivityApplication {
    @Override
    public void onCreate(Bundle bundle) {
        launchSeatPage(bundle);
    }

    @Override
    public void onRestart(Bundle bundle) {
        launchSeatPage(bundle);
    }

    /**
     * Expects a non-null bundle, since the action is read without a check. A translated bundle
     * replaces the original, so keys that buildScheduleBundle does not map never reach the
     * activity.
     */
    private void launchSeatPage(Bundle bundle) {
        Bundle startBundle = bundle;
        String action = bundle.getString("action");
        if (!TextUtils.isEmpty(action)) {
            if ("seatpick".equals(action)) {
                startBundle = buildScheduleBundle(bundle);
            }
        }
        Intent intent = new Intent(MovieSdk.getInstance().getContext(), SelectSeatActivity.class);
        intent.putExtras(startBundle);
        getMicroApplicationContext().a(this, intent);
    }

    /**
     * Every key is first read as a string: a non-string value reads as null, and a missing key is
     * null too and is stored as null.
     */
    private Bundle buildScheduleBundle(Bundle sourceBundle) {
        Map<String, String> keyMap = new HashMap<>();
        for (String key : sourceBundle.keySet()) {
            keyMap.put(key, sourceBundle.getString(key));
        }
        Bundle destBundle = new Bundle();
        ScheduleMo scheduleMo = new ScheduleMo();
        destBundle.putString("KEY_MOVIE_NAME", keyMap.get("showname"));
        destBundle.putString("KEY_CINEMA_NAME", keyMap.get("cinemaname"));
        destBundle.putString("KEY_PRESALE_CODE", keyMap.get("presalecode"));
        destBundle.putString("KEY_COUPON", keyMap.get("couponid"));
        scheduleMo.id = keyMap.get("scheduleid");
        // An empty or missing scheduleid falls back to KEY_OSCAR_CINEMA_SCHEDULE_ID, so either key
        // can carry the schedule id.
        if (TextUtils.isEmpty(scheduleMo.id)) {
            scheduleMo.id = keyMap.get("KEY_OSCAR_CINEMA_SCHEDULE_ID");
        }
        scheduleMo.showId = keyMap.get("showid");
        scheduleMo.cinemaId = keyMap.get("cinemaid");

        try {
            String servicefee = keyMap.get("servicefee");
            if (!TextUtils.isEmpty(servicefee)) {
                scheduleMo.servicefee = Double.parseDouble(servicefee);
            }
        }
        catch (NumberFormatException e) {
            Log.e("Scheme", "servicefee解析出错");
        }

        scheduleMo.showTime = keyMap.get("showtime");
        scheduleMo.hallName = keyMap.get("hallname");
        scheduleMo.showVersion = keyMap.get("showversion");

        String scheduleRefundable = keyMap.get("schedulerefundable");
        // Only the exact lowercase "true" sets the flag; "TRUE" or "1" gives false.
        if (!TextUtils.isEmpty(scheduleRefundable) && "true".equals(scheduleRefundable))
            scheduleMo.scheduleRefundable = true;
        else
            scheduleMo.scheduleRefundable = false;

        String fcodeRefundable = keyMap.get("fcoderefundable");
        if (!TextUtils.isEmpty(fcodeRefundable) && "true".equals(fcodeRefundable))
            scheduleMo.fcodeRefundable = true;
        else
            scheduleMo.fcodeRefundable = false;

        // Parsed as a whole number, so "30.5" throws and the field keeps its default.
        try {
            String cinemaRefundTime = keyMap.get("cinemarefundtime");
            if (!TextUtils.isEmpty(cinemaRefundTime)) {
                scheduleMo.refundableTimeBeforeOpen = Integer.parseInt(cinemaRefundTime);
            }
        }
        catch (NumberFormatException e) {
            Log.e("Scheme", "servicefee解析出错");
        }

        // The single partner shares the schedule id; hasActivity is only ever set to true here.
        SchedulePartnerMo schedulePartnerMo = new SchedulePartnerMo();

        schedulePartnerMo.id = scheduleMo.id;
        String hasActivity = keyMap.get("hasactivity");
        if (!TextUtils.isEmpty(hasActivity) && "true".equals(hasActivity))
            schedulePartnerMo.hasActivity = true;

        try {
            String unitPrice = keyMap.get("unitprice");
            if (!TextUtils.isEmpty(unitPrice)) {
                // One integer feeds all four price fields: "3500" sets each to 3500, while "35.00"
                // fails to parse and leaves all four unset.
                int price = Integer.parseInt(unitPrice);
                schedulePartnerMo.price = price;
                schedulePartnerMo.promotionPrice = price;
                schedulePartnerMo.cinemaPrice = price;
                schedulePartnerMo.tradePrice = price;
            }
        }
        catch (NumberFormatException e) {
            Log.e("Scheme", "servicefee解析出错");
        }

        scheduleMo.partners = new SchedulePartnerMo[]{schedulePartnerMo};

        //specialschedules用|隔开
        String specialSchedules = keyMap.get("specialschedules");
        if (!TextUtils.isEmpty(specialSchedules)) {
            // The pipe is escaped because split takes a regex; "IMAX|3D|" gives two tags, IMAX and
            // 3D, since trailing empty pieces are dropped.
            String[] tags = specialSchedules.split("\\|");
            if (tags != null) {
                ArrayList<SpecialScheduleMo> list = new ArrayList<>();
                for (String tag : tags) {
                    SpecialScheduleMo s = new SpecialScheduleMo();
                    s.tag = tag;
                    list.add(s);
                }
                scheduleMo.specialSchedules = list;
            }
        }

        String floorSections = keyMap.get("floorsections");
        if (floorSections != null) {
            try {
                // A parse failure, or a JSON array failing the Map cast, is swallowed and sections
                // stays unset.
                Map floorSectionMap = (Map) JSONObject.parse(floorSections);
                if (floorSectionMap != null) {
                    scheduleMo.sections = new HashMap<String, String>(floorSectionMap);
                }
            }
            catch (Exception e) {

            }
        }
        // The whole schedule travels as one Serializable, alongside the four display strings set
        // above.
        destBundle.putSerializable("KEY_OSCAR_CINEMA_SCHEDULE_MO", scheduleMo);

        return destBundle;
    }
}
