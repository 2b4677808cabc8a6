/*
 * Static helpers for movie and cinema screens. They map cinema feature codes to display strings,
 * check a fragment before it is used, play trailers behind a mobile-data prompt, and open the scan
 * page only after camera permission is granted. They also launch the region picker, filter shows,
 * build label strings, read config-center values and tidy multi-line text. The only shared state
 * is the feature table, which the static block fills once. Each public method first checks the
 * static ISurgeon flag; when the flag supports that method's key, the call and its arguments go to
 * it and the local body does not run.
 */
package com.taobao.movie.android.app.oscar.ui.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil;
import com.taobao.movie.android.app.oscar.ui.Region.RegionListActivity;
import com.taobao.movie.android.app.oscar.ui.smartvideo.GotoVideoPage;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.model.CinemaMo.CinemaFeature;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DateUtil;
import com.taobao.movie.android.utils.NetworkUtil;
import com.taobao.movie.android.utils.OscarUtilV2;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.android.utils.authority60.PermissionUtil;
import com.taobao.movie.android.utils.authority60.SimplePermissionListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OscarUtil {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Filled once in the static block and read by getFeatureTextResId. If two features share a
     * code, the later put wins, because SparseIntArray keeps one value per key.
     */
    public static final SparseIntArray featureTextResIds = new SparseIntArray();

    static {
        // IMAX_0 and IMAX both map to the same imax string.
        featureTextResIds.put(CinemaFeature.IMAX_0.code,
                R.string.cinema_detail_imax);
        featureTextResIds.put(CinemaFeature.PARK.code,
                R.string.cinema_detail_park);
        featureTextResIds.put(CinemaFeature.GLASS.code,
                R.string.cinema_detail_3d_glass);
        featureTextResIds.put(CinemaFeature.COMMODITY.code,
                R.string.cinema_detail_commodity);
        featureTextResIds.put(CinemaFeature.FOOD.code,
                R.string.cinema_detail_food);
        featureTextResIds.put(CinemaFeature.RESET.code,
                R.string.cinema_detail_reset);
        featureTextResIds.put(CinemaFeature.LOVE.code,
                R.string.cinema_detail_love_seat);
        featureTextResIds.put(CinemaFeature.CHILD.code,
                R.string.cinema_detail_child);
        featureTextResIds.put(CinemaFeature.REFUND.code,
                R.string.cinema_detail_refund);
        featureTextResIds.put(CinemaFeature.WIFI.code,
                R.string.cinema_detail_wifi);
        featureTextResIds.put(CinemaFeature.VIP.code,
                R.string.cinema_detail_vip);
        featureTextResIds.put(CinemaFeature.IMAX.code,
                R.string.cinema_detail_imax);
        featureTextResIds.put(CinemaFeature.DMAX.code,
                R.string.cinema_detail_dmax);
        featureTextResIds.put(CinemaFeature.FOUR_D.code,
                R.string.cinema_detail_4d);
        featureTextResIds.put(CinemaFeature.CARD.code,
                R.string.cinema_detail_slot_card);
        featureTextResIds.put(CinemaFeature.DOLBY.code,
                R.string.cinema_detail_dolby);
        featureTextResIds.put(CinemaFeature.FOUR_K.code,
                R.string.cinema_detail_4k);
        featureTextResIds.put(CinemaFeature.REALD.code,
                R.string.cinema_detail_reald);
        featureTextResIds.put(CinemaFeature.DOUBLED.code,
                R.string.cinema_detail_double_d);
        featureTextResIds.put(CinemaFeature.FOUR_DX.code,
                R.string.cinema_detail_4dx);
        featureTextResIds.put(CinemaFeature.CINEMA_CARD.code,
                R.string.cinema_detail_cinema_card);
        featureTextResIds.put(CinemaFeature.FACILITY.code,
                R.string.cinema_detail_facility);
        featureTextResIds.put(CinemaFeature.BUSLINE.code,
                R.string.cinema_detail_busline);
        featureTextResIds.put(CinemaFeature.GLASSFEE.code,
                R.string.cinema_detail_glassfee);
        featureTextResIds.put(CinemaFeature.GAIQIAN.code,
                R.string.cinema_detail_gaiqian);
    }


    public static boolean isFragmentInvalid(Fragment fragment) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (Boolean) surgeon.surgeon$dispatch("10", new Object[]{fragment});
        }
        // The short-circuit order matters: the null fragment and null activity checks must run
        // before isFinishing is called. A null fragment counts as invalid, so callers can pass one
        // without checking.
        return fragment == null || fragment.isDetached() || fragment.getActivity() == null || fragment.getActivity().isFinishing();
    }


    /**
     * 播放电影预告片
     */
    public static void playVideo(Context context, ShowMo show) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{context, show});
            return;
        }
        // A null show is ignored silently; context is passed on unchecked.
        if (show == null) {
            return;
        }
        GotoVideoPage.gotoPortraitVideoFromShow(context, show, 7);
    }

    /**
     * WIFI状态检查
     */
    public static void playVideoWithDataCheck(final BaseActivity activity, final ShowMo show) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{activity, show});
            return;
        }
        if (show == null) {
            return;
        }
        // A null activity cannot show the dialog, so it goes straight to playVideo without a
        // prompt; on Wi-Fi no prompt is needed either.
        if (activity == null || "wifi".equals(NetworkUtil.getNetworkType())) {
            playVideo(activity, show);
        } else {
            // Off Wi-Fi, a mobile-data warning asks before playing; only the confirm button plays,
            // after dismissing the dialog.
            activity.alert(
                    "流量提示",
                    "当前使用的不是Wifi网络,播放预告片可能消耗较多流量,是否确定要播放预告片?",
                    "确定",
                    new DialogInterface.OnClickListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ISurgeon surgeon1 = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon1, "1")) {
                                surgeon1.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                return;
                            }
                            dialog.dismiss();
                            playVideo(activity, show);
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ISurgeon surgeon1 = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon1, "1")) {
                                surgeon1.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                return;
                            }
                            // Cancel only closes the dialog; nothing is played.
                            dialog.dismiss();
                        }
                    });
        }
    }

    public static void openScanWithPermission(final Fragment fragment, final View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{fragment, v});
            return;
        }
        // Only the granted path is handled here. On grant, the spm of the given view goes into the
        // bundle so the scan page receives it.
        final SimplePermissionListener listener = new SimplePermissionListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPermissionGranted() {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("spm", DogCat.INSTANCE.getSpm(v));
                MovieNavigator.navigate(fragment, "scan", bundle);
            }
        };
        // fragment must be non-null, because its activity is read directly; the prompt shows the
        // camera-scan description string.
        PermissionUtil
                .requestCameraPermission(fragment.getActivity(),
                        listener,
                        ResHelper.getString3(com.taobao.movie.android.home.R.string.permission_request_des_camera_scan));
    }

    public static void openRegionList(BaseActivity activity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{activity});
            return;
        }
        // A second key check forwards the activity with false. When that key is not supported, the
        // intent below matches openRegionListWithOptions with selPerform false, except that
        // KEY_SEL_REGION_HTK is not put at all.
        ISurgeon surgeon1 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon1, "7")) {
            surgeon1.surgeon$dispatch("7", new Object[]{activity, Boolean.FALSE});
        } else {
            Intent intent = new Intent();
            intent.putExtra("KEY_SEL_REGION_PERFORM", false);
            intent.setClass(activity, RegionListActivity.class);
            // Request code 100 is shared with openRegionListWithOptions, so the caller's
            // onActivityResult sees both launches under one code.
            activity.startActivityForResult(intent, 100);
            // Called right after startActivityForResult so that the slide-in-from-bottom
            // transition applies to this launch.
            activity.overridePendingTransition(R.anim.tpp_slide_in_bottom, R.anim.slide_empty);
        }
    }

    public static void openRegionListWithOptions(BaseActivity activity, boolean selPerform, boolean selHtk) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{activity, selPerform, selHtk});
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("KEY_SEL_REGION_PERFORM", selPerform);
        intent.putExtra("KEY_SEL_REGION_HTK", selHtk);
        intent.setClass(activity, RegionListActivity.class);
        activity.startActivityForResult(intent, 100);
        activity.overridePendingTransition(R.anim.tpp_slide_in_bottom, R.anim.slide_empty);
    }

    public static List<ShowMo> excludeShowsInFilm(FilmListInfo filmListInfo, List<ShowMo> shows) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            return (List) surgeon.surgeon$dispatch("16", new Object[]{filmListInfo, shows});
        }
        try {
            // Returns the same list object, not a copy, when there is nothing to filter against or
            // when shows is empty.
            if (filmListInfo == null || DataUtil.isEmpty(filmListInfo.filmList) || DataUtil.isEmpty(shows)) {
                return shows;
            }

            List<ShowMo> filmShows = new ArrayList<>();
            for (ShowMo showMo : shows) {
                // Membership is tested with contains, so the result depends on ShowMo equality.
                // Example: shows [A, B, C] with filmList holding B gives [A, C], with order kept.
                if (!filmListInfo.filmList.contains(showMo)) {
                    filmShows.add(showMo);
                }
            }
            return filmShows;
        } catch (Exception e) {
            return shows;
        }
    }

    public static String formatLabelWithText(Context context, int labelResId, String text) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            return (String) surgeon.surgeon$dispatch("12", new Object[]{context, labelResId, text});
        }
        // Null or empty text yields an empty string rather than a bare label.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // The label comes first, followed by the text after OscarBizUtil.limitWords has been
        // applied to it with a limit of 3.
        return context.getString(labelResId) + OscarBizUtil.limitWords(text, 3);
    }

    public static String formatDateLabel(Context context, int labelResId, Date date) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (String) surgeon.surgeon$dispatch("13", new Object[]{context, labelResId, date});
        }
        // A null date gives an empty string. Otherwise the date comes first, then two spaces, then
        // the label, which is the reverse of formatLabelWithText's order.
        if (date == null) {
            return "";
        }
        return DateUtil.formatDate(date) + "  " + context.getString(labelResId);
    }

    public static String getCinemaInfoVisibility(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[0]);
        }
        // Returns the raw config-center string for callers to interpret; when the key is absent,
        // the empty default is returned.
        return ConfigUtil.getConfigCenterString("cinemaInfoVisibility", "");
    }


    public static String getCinemaInfoImageVisibility(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[0]);
        }
        // The default is the string "false", not a boolean, so callers compare text.
        return ConfigUtil.getConfigCenterString("cinemaInfoImageVisibility", "false");
    }

    public static int getFeatureTextResId(int featureCode){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (Integer) surgeon.surgeon$dispatch("11", new Object[]{featureCode});
        }
        // Codes not in the table fall back to the imax string, so an unknown code still yields a
        // valid resource id.
        return featureTextResIds.get(featureCode,
                com.taobao.movie.android.home.R.string.cinema_detail_imax);
    }


    /**
     * Normalize all the lines in the text
     *
     * @param text target string
     */
    public static String normalizeLines(String text) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return (String) surgeon.surgeon$dispatch("17", new Object[]{text});
        }
        // Null or empty input returns an empty string; the method does not return null.
        if(TextUtils.isEmpty(text)){
            return "";
        }
        // Splits on \n only; a trailing \r on a line is then removed by trim, which drops every
        // character up to and including the space character.
        String[] lines = text.split("\n");
        StringBuffer resultBuffer = new StringBuffer();

        // \s{2,} only replaces runs of two or more whitespace characters, so a single tab inside a
        // line is kept as a tab.
        for (int i = 0; i < lines.length; i++) {
            //去除收尾空格
            lines[i] = lines[i].trim();
            //将多空格替换为单空格
            lines[i] = lines[i].replaceAll("\\s{2,}", " ");
        }
        // Example: "  a   b \n\n c\r" splits into "a b", "" and "c"; the blank line is dropped,
        // and the result is "a b\nc".
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].length() > 0) {//如果去除首尾空格之后的行长度为0，说明是空行，不保留
                resultBuffer.append(lines[i] + "\n");
            }
        }

        // The final trim removes the newline appended after the last kept line.
        return resultBuffer.toString().trim();
    }

    public static void setRatingText(TextView tvRating, TextView unitTextView, double rating){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{tvRating, unitTextView, rating});
            return;
        }
        // Delegates to OscarUtilV2: the unit is the label, tvRating shows the score.
        OscarUtilV2.setRemarkScore(unitTextView, tvRating, rating);
    }

    public static void setFormattedText(TextView textView, String hasLine, String notLine){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{textView, hasLine, notLine});
            return;
        }
        // Pure delegation: both strings go to OscarUtilV2.setCityText unchanged.
        OscarUtilV2.setCityText(textView, hasLine, notLine);
    }
}
