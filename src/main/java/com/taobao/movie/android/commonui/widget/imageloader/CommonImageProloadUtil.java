/*
 * Keeps remote image URLs as string constants in three nested holder classes, and offers static
 * helpers that either put a remote image onto an Android view or pass URLs to ImagePreloader. The
 * three public load methods all go through loadIntoView. It either lets Glide set an ImageView's
 * source, or fetches a Drawable through downloadDrawable and sets it as the view's background from
 * the listener callback. preLoadAllImage reads NormalImageURL's constants by reflection, keeps the
 * http ones and hands the list over in one call, while preloadImage forwards URLs the caller
 * gives. Every static method except downloadDrawable first checks the shared $surgeonFlag hook;
 * when InstrumentAPI.support accepts its id, the method hands its arguments to surgeon$dispatch
 * and skips its own body.
 */
package com.taobao.movie.android.commonui.widget.imageloader;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.pictures.moimage.MoImageLoadException;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.lang.reflect.Field;
import java.util.ArrayList;

import com.taobao.movie.android.utils.CollectionUtils;
import unnamed.ImageLoader;
import unnamed.ImagePreloader;
import unnamed.Logger;

public class CommonImageProloadUtil {
    /**
     * Shared by all static methods, each of which reads it into a local before checking. The id
     * tells which method a dispatch stands for: loadBackground 1, loadImageSrc 2,
     * loadImageSrcLinelayout 3, loadIntoView 4, preLoadAllImage 5 (plus 7 for its field scan) and
     * preloadImage 6.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * preLoadAllImage scans only NormalImageURL, so URLs placed here are not part of that batch
     * preload; a caller can still pass them to preloadImage.
     */
    public static class GlideImageURL {
        public static final String BG_REFUND_DIALOG_BACKGROUND_GRADIENT = "https://gw.cdn.example/imgextra/i2/O1CN01Z5o6CU24BizF7kIO6_!!6000000007353-2-tps-1071-165.png";
        public static final String BG_WANTED_DIALOG_BG = "https://gw.cdn.example/imgextra/i3/O1CN01oNCnX81jzYEFJfZ1S_!!6000000004619-2-tps-900-330.png";
        public static final String OPEN_CARD_ERROR = "https://img.cdn.example/tfs/TB17BtgsKL2gK0jSZFmXXc7iXXa-720-720.png";
        public static final String ZAO_NIAO_PIAO_TAG_ICON = "https://gw.cdn.example/imgextra/i4/O1CN016nWYCf1E0PJ7DTiFc_!!6000000000289-2-tps-336-112.png";
        public static final String common_partial_empty = "https://gw.cdn.example/tfs/TB1DDnrbAY2gK0jSZFgXXc5OFXa-216-216.png";
        public static final String mine_coupon_list_empty = "https://gw.cdn.example/tfs/TB1XGfybXT7gK0jSZFpXXaTkpXa-540-540.png";
        public static final String mine_discssion_list_empty = "http://gw.cdn.example/tfs/TB1llJ4e2WG3KVjSZFPXXXaiXXa-540-540.png";
        public static final String mine_done_list_empty = "http://gw.cdn.example/tfs/TB1o_sJeQ9E3KVjSZFGXXc19XXa-540-540.png";
        public static final String mine_followed_list_empty = "http://gw.cdn.example/tfs/TB1TXD7eRKw3KVjSZFOXXarDVXa-540-540.png";
        public static final String mine_order_commemorative_ticket_canget_image = "https://gw.cdn.example/imgextra/i4/O1CN01TFbTSr1IgKEqAJDqg_!!6000000000922-2-tps-234-45.png";
        public static final String mine_order_commemorative_ticket_image = "https://gw.cdn.example/imgextra/i1/O1CN01jo1E0c2ABcxLV7lHR_!!6000000008165-2-tps-234-45.png";
        public static final String mine_order_list_empty = "http://gw.cdn.example/tfs/TB1j4MKeQ5E3KVjSZFCXXbuzXXa-540-540.png";
        public static final String mine_salegoods_list_empty = "https://gw.cdn.example/tfs/TB1MuYtbxD1gK0jSZFyXXciOVXa-540-540.png";
        public static final String mine_video_history_empty = "http://gw.cdn.example/tfs/TB1vPF4e25G3KVjSZPxXXbI3XXa-540-540.png";
        public static final String mine_wanted_list_empty = "http://gw.cdn.example/tfs/TB1U_tbbMFY.1VjSZFnXXcFHXXa-540-540.png";
        public static final String oscar_cinema_schedu_list_empty = "https://gw.cdn.example/tfs/TB1GwDpbq67gK0jSZFHXXa9jVXa-540-540.png";
        public static final String oscar_partial_discuss_list_empty = "https://gw.cdn.example/tfs/TB1_yTrbCf2gK0jSZFPXXXsopXa-216-216.png";
        public static final String oscar_search_result_empty = "http://gw.cdn.example/tfs/TB19zmbeYus3KVjSZKbXXXqkFXa-540-540.png";
        public static final String oscar_search_result_empty_damai = "https://gw.cdn.example/imgextra/i1/O1CN01SPdMrw1rTVd6cYIAc_!!6000000005632-2-tps-660-660.png";
        public static final String sys_server_error = "https://gw.cdn.example/imgextra/i4/O1CN01aTMCwf1TDQfQIgctl_!!6000000002348-2-tps-540-540.png";

        public GlideImageURL() {
        }
    }

    /**
     * Like GlideImageURL, these constants sit outside the reflection scan in preLoadAllImage.
     */
    public static class LottieURL {
        public static final String BIRTHDAY_POPUP_FIRST = "https://g.cdn.example/eva-assets/95ff3fbfb6a87e0117fe65f628bb3eb6/0.0.1/tmp/3ec5280/3ec5280.json";
        public static final String BIRTHDAY_POPUP_LOOP = "https://g.cdn.example/eva-assets/f67d30b3c05a4958d60c90884996b439/0.0.1/tmp/e979a8d/e979a8d.json";
        public static final String COMMUNITY_DISCUSSION_FAVOR_V2 = "https://g.cdn.example/eva-assets/aee330b08aa71ab447aef3fd6ed099f9/0.0.1/tmp/b9c1868/b9c1868.json";
        public static final String LONGVIDEO_NEWGUY_GUIDE = "https://g.cdn.example/eva-assets/f349e3d6558c71c482c40d06bd57b98f/0.0.1/tmp/fc8cc80/fc8cc80.json";
        public static final String VERTICAL_VIDEO_NEW_FAVOR_INTRODUCE = "https://g.cdn.example/eva-assets/7c76a7787f257f2bb34e45282fd7609f/0.0.1/tmp/9284d5b/036e6171-6148-4177-9cf8-53084d7b9f51.zip";
        public static final String VERTICAL_VIDEO_UP_SCROLL_INTRODUCE = "https://g.cdn.example/eva-assets/a08c68559efff493dd73a45c5405cb7a/0.0.1/tmp/dac0093/dac0093.json";

        public LottieURL() {
        }
    }

    /**
     * The one holder that preLoadAllImage scans: each public field here is read by reflection and,
     * if its value starts with http, goes into the preload list.
     */
    public static class NormalImageURL {
        /**
         * Each constant is a compile-time String constant, so code elsewhere that names it gets
         * the string copied in when that code is compiled. A changed value reaches such code only
         * after it is recompiled, while the reflection scan always reads the current field.
         */
        public static final String BG_FILM_COMMENT_TEMPLATE_FILM = "https://gw.cdn.example/imgextra/i1/O1CN013pbKpD1WAdD6phucr_!!6000000002748-2-tps-888-1284.png";
        public static final String BG_FILM_COMMENT_TEMPLATE_LETTER = "https://gw.cdn.example/imgextra/i4/O1CN01r9cHFR1orpeUynkMI_!!6000000005279-0-tps-1125-2436.jpg";
        public static final String BG_HOME_BENEFIT_NOT_MEMBER_START = "https://gw.cdn.example/imgextra/i2/O1CN01gAt5tV1WpOTVQPxHU_!!6000000002837-2-tps-572-284.png";
        public static final String BG_HOME_MEMBER_BENEFIT_BLACK_DIAMOND = "https://gw.cdn.example/imgextra/i2/O1CN01AjauV71IwoDz7OZvC_!!6000000000958-2-tps-1053-189.png";
        public static final String BG_HOME_MEMBER_BENEFIT_BLACK_DIAMOND_EMPTY = "https://gw.cdn.example/imgextra/i2/O1CN01lIJDhe26jHJhoLTuU_!!6000000007697-2-tps-1053-135.png";
        public static final String BG_HOME_MEMBER_BENEFIT_NORMAL = "https://gw.cdn.example/imgextra/i3/O1CN01lXrLEm1joYihHOLSi_!!6000000004595-2-tps-1053-189.png";
        public static final String BG_HOME_MEMBER_BENEFIT_NORMAL_EMPTY = "https://gw.cdn.example/imgextra/i4/O1CN01bwOm1s1hlh0cWMPAE_!!6000000004318-2-tps-1053-135.png";
        public static final String BG_HOME_MEMBER_GREETING_BLACK_DIAMOND = "https://gw.cdn.example/imgextra/i2/O1CN01OrNNqy1groh9qYMou_!!6000000004196-49-tps-1053-189.webp";
        public static final String BG_HOME_MEMBER_GREETING_NORMAL = "https://gw.cdn.example/imgextra/i1/O1CN01xxJl9N1XRPJZ6bH1R_!!6000000002920-49-tps-1053-189.webp";
        public static final String BG_LOTTERY_RIBBONS_GIF = "https://img.cdn.example/imgextra/i2/O1CN01AiA1hR1nyPiQj82wg_!!6000000005158-1-tps-530-730.gif";
        public static final String BG_MEMBER_BENEFIT_BLACK_DIAMOND = "https://img.cdn.example/imgextra/i4/O1CN01hX61QF1fcs9yF6cb9_!!6000000004028-2-tps-474-153.png";
        public static final String BG_MEMBER_BENEFIT_NORMAL = "https://img.cdn.example/imgextra/i3/O1CN01s8053V1UDidDsGt4r_!!6000000002484-2-tps-474-153.png";
        public static final String BG_MEMBER_ENTRANCE = "https://gw.cdn.example/imgextra/i2/O1CN01y5Q08W1b8PJcSfSHI_!!6000000003420-2-tps-1053-207.png";
        public static final String BG_PERSONAL_BG = "https://gw.cdn.example/imgextra/i3/O1CN01Nb9JAR28A8DjFuKbM_!!6000000007891-0-tps-1125-930.jpg";
        public static final String BG_PROFILE_HEADER_BLACK_DIAMOND = "https://gw.cdn.example/imgextra/i1/O1CN011bNtUT1WCT3UzkKJY_!!6000000002752-2-tps-1125-780.png";
        public static final String BG_PROFILE_HEADER_BLACK_V2 = "https://gw.cdn.example/imgextra/i1/O1CN01SFV2xIgTvvG2HcPZ_!!6000000003596-49-tps-1125-780.webp";
        public static final String BG_PROFILE_HEADER_CARD_BLACK_DIAMOND = "https://gw.cdn.example/imgextra/i3/O1CN01cO5ULn1JqgpmNxDVm_!!6000000001080-2-tps-1053-201.png";
        public static final String BG_PROFILE_HEADER_CARD_BLACK_V2 = "https://gw.cdn.example/imgextra/i4/O1CN01UfBuzLxwCgF28YKM_!!6000000003133-49-tps-1053-201.webp";
        public static final String BG_PROFILE_HEADER_CARD_DEFAULT_V2 = "https://gw.cdn.example/imgextra/i3/O1CN01KdKYCBPfRMB28YKM_!!6000000005093-49-tps-1053-201.webp";
        public static final String BG_PROFILE_HEADER_CARD_GOLD_V2 = "https://gw.cdn.example/imgextra/i3/O1CN01QgviTELlNlC28YKM_!!6000000001333-49-tps-1053-201.webp";
        public static final String BG_PROFILE_HEADER_CARD_MEMBER = "https://gw.cdn.example/imgextra/i1/O1CN01duE49c259jEuLgbdZ_!!6000000007484-2-tps-1053-201.png";
        public static final String BG_PROFILE_HEADER_CARD_PLATINUM_V2 = "https://gw.cdn.example/imgextra/i3/O1CN01qoUQv3k6DWC28YKM_!!6000000001369-49-tps-1053-201.webp";
        public static final String BG_PROFILE_HEADER_CARD_SILVER_V2 = "https://gw.cdn.example/imgextra/i2/O1CN01ggJOaMQWS8H28YKM_!!6000000007942-49-tps-1053-201.webp";
        public static final String BG_PROFILE_HEADER_CARD_STAR_V2 = "https://gw.cdn.example/imgextra/i4/O1CN01ZUAp5PhzyfB28YKM_!!6000000004072-49-tps-1053-201.webp";
        public static final String BG_PROFILE_HEADER_DEFAULT_V2 = "";
        public static final String BG_PROFILE_HEADER_GOLD_V2 = "https://gw.cdn.example/imgextra/i2/O1CN01JeJBlVVxpFI2HcPZ_!!6000000000116-49-tps-1125-780.webp";
        public static final String BG_PROFILE_HEADER_MEMBER = "https://gw.cdn.example/imgextra/i3/O1CN01FBQNh31qpCs402YwJ_!!6000000005544-2-tps-1125-780.png";
        public static final String BG_PROFILE_HEADER_NORMAL = "https://gw.cdn.example/imgextra/i2/O1CN01RWwCzX1f4WVDqV9uY_!!6000000003953-2-tps-1125-714.png";
        public static final String BG_PROFILE_HEADER_PLATINUM_V2 = "https://gw.cdn.example/imgextra/i2/O1CN01t7HSEK05xKB2HcPZ_!!6000000002988-49-tps-1125-780.webp";
        public static final String BG_PROFILE_HEADER_SILVER_V2 = "https://gw.cdn.example/imgextra/i4/O1CN01bYD4BmmKrZH2HcPZ_!!6000000001322-49-tps-1125-780.webp";
        public static final String BG_PROFILE_HEADER_STAR_V2 = "https://gw.cdn.example/imgextra/i1/O1CN01aGPB2yTbWdB2HcPa_!!6000000005961-49-tps-1125-781.webp";
        public static final String BG_REFUND_ENDORSE_UPGRADE_ITEM = "https://img.cdn.example/imgextra/i2/O1CN01Cs88Dm1hwgVgJlS1u_!!6000000004342-2-tps-330-108.png";
        public static final String BG_WANT_BRAND_INDEX_ELSE = "https://gw.cdn.example/imgextra/i3/O1CN01J2chJu24TaYviPCWD_!!6000000007392-2-tps-66-66.png";
        public static final String BG_WANT_BRAND_INDEX_FIRST = "https://gw.cdn.example/imgextra/i4/O1CN01L6vKDD24E164H7ydp_!!6000000007358-2-tps-66-66.png";
        public static final String BG_WANT_BRAND_INDEX_SECOND = "https://gw.cdn.example/imgextra/i2/O1CN014Ocs2Z1rrmTklSXmD_!!6000000005685-2-tps-66-66.png";
        public static final String BG_WANT_BRAND_INDEX_THIRD = "https://gw.cdn.example/imgextra/i2/O1CN01STcidQ277YM6dUM00_!!6000000007750-2-tps-66-66.png";
        public static final String CINEMA_COUPON_PACKAGE_ITEM_TITLE = "https://gw.cdn.example/imgextra/i4/O1CN01Un7Wwb1LYUA4YbkC6_!!6000000001311-2-tps-179-44.png";
        public static final String CINEMA_DEFAULT_BG = "https://gw.cdn.example/imgextra/i1/O1CN01i932M91CPTtkTub4I_!!6000000000073-0-tps-1500-840.jpg";
        public static final String CINEMA_LIST_ITEM_BUYONE_GIVEONE_TAG = "https://gw.cdn.example/imgextra/i4/O1CN01Ye1u4o1spKCobQy7q_!!6000000005815-2-tps-369-39.png";
        public static final String CINEMA_LOCATION_DEFAULT_BG = "https://gw.cdn.example/imgextra/i1/O1CN01mxI43F1EXNnNyh63W_!!6000000000361-2-tps-630-162.png";
        public static final String CINEMA_TOP_DEFAULT_BG = "https://gw.cdn.example/imgextra/i1/O1CN01UREsoY1maJGDGcADF_!!6000000004970-0-tps-1125-450.jpg";
        public static final String COMMENT_TIP_IMG = "https://img.cdn.example/imgextra/i4/O1CN01sDLQJ01UdMoQzUuKh_!!6000000002540-49-tps-828-584.webp";
        public static final String COMMUNITY_MILLIONS_BG = "https://img.cdn.example/imgextra/i2/O1CN01JkXy9X1c5UReVylAz_!!6000000003549-49-tps-1062-1115.webp";
        public static final String CONER_HOME_BLACK_DIAMOND_BENEFIT_START = "https://gw.cdn.example/imgextra/i2/O1CN01cdE8H31fgziQeCYCU_!!6000000004037-2-tps-93-189.png";
        public static final String CORNER_HOME_MEMBER_BENEFIT_START = "https://gw.cdn.example/imgextra/i1/O1CN01QdQNc91HHIiUGRds1_!!6000000000732-2-tps-93-189.png";
        public static final String DISCOUNT_LEFT_ARROW_IMG = "https://gw.cdn.example/imgextra/i1/O1CN01qTTj4U25jRqv4nnfk_!!6000000007562-2-tps-36-36.png";
        public static final String FAVOR_MEDIAACCOUNT_TIP_ALERT_CONTENT = "https://img.cdn.example/imgextra/i1/O1CN01lOxfzJ1U5TVOZzVod_!!6000000002466-2-tps-614-650.png";
        public static final String FILM_DETAIL_HEADER_TEXTURE = "https://img.cdn.example/imgextra/i3/O1CN0175GRKu1oSBSZhsslA_!!6000000005223-2-tps-1125-900.png";
        public static final String HOME_BENEFIT_LOTTERY_BG = "https://gw.cdn.example/imgextra/i4/O1CN018yBj8I1pt2KRG2MGN_!!6000000005417-2-tps-945-495.png";
        public static final String HOME_BENEFIT_RECEIVE_BG = "https://gw.cdn.example/imgextra/i2/O1CN01xgNYPE1vsTXU546qy_!!6000000006228-2-tps-945-495.png";
        public static final String HOME_MOVIE_LONG_VIDEO_EMPTY_BG = "https://gw.cdn.example/tfs/TB11zyOL4z1gK0jSZSgXXavwpXa-1017-351.png";
        public static final String ICON_COMMUNITY_MILLION_CERTIFICATE = "https://gw.cdn.example/imgextra/i4/O1CN01gRjPkf269YMc9hbdZ_!!6000000007619-2-tps-480-360.png";
        public static final String IC_MEMBER_LEVEL_BLACK_DIAMOND_LABEL = "https://img.cdn.example/imgextra/i4/O1CN01uIltsy1nr5NQTMqO8_!!6000000005142-2-tps-210-57.png";
        public static final String IC_MEMBER_TAO_MAI = "https://img.cdn.example/imgextra/i2/O1CN01iAunB61s6R76wGGcz_!!6000000005717-2-tps-180-180.png";
        public static final String IC_MEMBER_TAO_MAI_BLACK_DIAMOND = "https://img.cdn.example/imgextra/i4/O1CN01PKwfHg21VTJ4qKQUT_!!6000000006990-2-tps-180-180.png";
        /**
         * Holds the same URL as IC_MEMBER_TAO_MAI_BLACK_DIAMOND, so the reflection scan adds this
         * URL to the preload list more than once.
         */
        public static final String IC_MEMBER_TAO_MAI_BLACK_V2 = "https://img.cdn.example/imgextra/i4/O1CN01PKwfHg21VTJ4qKQUT_!!6000000006990-2-tps-180-180.png";
        public static final String IC_MEMBER_TAO_MAI_DEFAULT_V2 = "";
        /**
         * Same URL as IC_MEMBER_TAO_MAI; the scan keeps repeats, so this value is collected once
         * per constant that holds it.
         */
        public static final String IC_MEMBER_TAO_MAI_GOLD_V2 = "https://img.cdn.example/imgextra/i2/O1CN01iAunB61s6R76wGGcz_!!6000000005717-2-tps-180-180.png";
        public static final String IC_MEMBER_TAO_MAI_PLATINUM_V2 = "https://img.cdn.example/imgextra/i2/O1CN01iAunB61s6R76wGGcz_!!6000000005717-2-tps-180-180.png";
        public static final String IC_MEMBER_TAO_MAI_SILVER_V2 = "https://img.cdn.example/imgextra/i2/O1CN01iAunB61s6R76wGGcz_!!6000000005717-2-tps-180-180.png";
        public static final String IC_MEMBER_TAO_MAI_STAR_V2 = "https://img.cdn.example/imgextra/i4/O1CN01PKwfHg21VTJ4qKQUT_!!6000000006990-2-tps-180-180.png";
        public static final String IC_MEMBER_TAO_MAI_TITLE_BLACK_DIAMOND = "https://gw.cdn.example/imgextra/i1/O1CN01wGcaSD1w8Ve6x8bRk_!!6000000006263-2-tps-321-45.png";
        public static final String IC_MEMBER_TAO_MAI_TITLE_BLACK_DIAMOND_LIGHT = "https://gw.cdn.example/imgextra/i1/O1CN01jQaOav1GjPhGSrJFQ_!!6000000000658-2-tps-321-45.png";
        public static final String IMG_BLACK_DIAMOND_REFUND_ENDORSE_TITLE = "https://img.cdn.example/imgextra/i2/O1CN01PJtnYb24Ycrhm5Z1S_!!6000000007403-2-tps-330-48.png";
        @Deprecated
        public static final String IMG_ORDER_SUCCESS_COIN_GIF = "https://gw.cdn.example/imgextra/i3/O1CN01OLUxX01OUJHVJsH9U_!!6000000001708-1-tps-180-222.gif";
        public static final String IMG_PROFILE_HEADER_CARD_BLACK_DIAMOND = "https://gw.cdn.example/imgextra/i3/O1CN01iP9DB91HNG9SJ66Uk_!!6000000000745-2-tps-512-42.png";
        public static final String IMG_PROFILE_HEADER_CARD_BLACK_V2 = "https://gw.cdn.example/imgextra/i2/O1CN01TNYUG321XvK0pbuO_!!6000000005605-49-tps-410-42.webp";
        public static final String IMG_PROFILE_HEADER_CARD_DEFAULT_V2 = "https://gw.cdn.example/imgextra/i2/O1CN01gsJvT4Le67I0pbuO_!!6000000005502-49-tps-410-42.webp";
        public static final String IMG_PROFILE_HEADER_CARD_GOLD_V2 = "https://gw.cdn.example/imgextra/i1/O1CN01apg6NSMMSTG0pbuO_!!6000000005837-49-tps-410-42.webp";
        public static final String IMG_PROFILE_HEADER_CARD_MEMBER = "https://gw.cdn.example/imgextra/i2/O1CN01YSn8yj1z75FzHTpbg_!!6000000006666-2-tps-512-42.png";
        public static final String IMG_PROFILE_HEADER_CARD_NOT_MEMBER = "https://gw.cdn.example/imgextra/i4/O1CN01f13Ewg1zaObZ5shT9_!!6000000006730-2-tps-177-42.png";
        public static final String IMG_PROFILE_HEADER_CARD_PLATINUM_V2 = "https://gw.cdn.example/imgextra/i3/O1CN01Wm2AOWyRbCH0pbuO_!!6000000001653-49-tps-410-42.webp";
        public static final String IMG_PROFILE_HEADER_CARD_SILVER_V2 = "https://gw.cdn.example/imgextra/i4/O1CN01JcQlaPbFBWF0pbuO_!!6000000006731-49-tps-410-42.webp";
        public static final String IMG_PROFILE_HEADER_CARD_STAR_V2 = "https://gw.cdn.example/imgextra/i2/O1CN01wlmkqCo2H8L0pbuO_!!6000000001397-49-tps-410-42.webp";
        public static final String IMG_REFUND_ENDORSE_BLACK_DIAMOND_LOGO = "https://img.cdn.example/imgextra/i1/O1CN011TMPM11KXHNTCTNOW_!!6000000001173-2-tps-458-69.png";
        public static final String IMG_REFUND_ENDORSE_BLACK_DIAMOND_LOGO_ORDER_DETAIL_LOGO = "https://img.cdn.example/imgextra/i2/O1CN01YBw3QG1zu5LSbFRQI_!!6000000006773-2-tps-390-48.png";
        public static final String IMG_REFUND_ENDORSE_MEMBER_LOGO = "https://img.cdn.example/imgextra/i2/O1CN01AWuKRj1MQWlq8S1xr_!!6000000001429-2-tps-362-69.png";
        public static final String IMG_REFUND_ENDORSE_NORMAL = "https://img.cdn.example/imgextra/i1/O1CN01ttzQNc1iCiMwYUceg_!!6000000004377-2-tps-54-54.png";
        public static final String IMG_REFUND_ENDORSE_UPGRADE_ITEM = "https://img.cdn.example/imgextra/i2/O1CN016PqX2H1scxDedJYpB_!!6000000005788-2-tps-150-36.png";
        public static final String IMG_REFUND_ENDORSE_UPGRADE_ITEM_V2 = "https://gw.cdn.example/imgextra/i3/O1CN01huPXSH20A7UnKAopp_!!6000000006808-2-tps-157-33.png";
        public static final String INTRO_DIALOG_MASTER_COMMENT_TOP_BG = "https://gw.cdn.example/imgextra/i3/O1CN01pYCETA1y9zm7M5XiX_!!6000000006537-2-tps-900-435.png";
        public static final String INTRO_DIALOG_TICKET_CHECK_GREETING = "https://gw.cdn.example/imgextra/i1/O1CN01cm7KOa1Ve7Lu3dHNB_!!6000000002677-2-tps-618-618.png";
        public static final String INTRO_DIALOG_TICKET_CHECK_GREETING_BLACK_DIAMOND = "https://gw.cdn.example/imgextra/i2/O1CN01qzkH3q29gwQP6u3nL_!!6000000008098-2-tps-618-618.png";
        public static final String INTRO_DIALOG_TICKET_CHECK_GREETING_V2 = "https://gw.cdn.example/imgextra/i1/O1CN01HuZFw28XJ3K0oLxI_!!6000000007166-2-tps-400-400.png";
        public static final String INTRO_DIALOG_TICKET_CUSTOM = "https://gw.cdn.example/imgextra/i1/O1CN010iOVh01PtnDIeN3iU_!!6000000001899-2-tps-618-620.png";
        public static final String INTRO_DIALOG_TICKET_CUSTOM_BG_BLACK_DIAMOND = "https://gw.cdn.example/imgextra/i2/O1CN01SWF0bC1jYz94nSLy0_!!6000000004561-2-tps-930-1245.png";
        public static final String INTRO_DIALOG_TICKET_CUSTOM_BLACK_DIAMOND = "https://gw.cdn.example/imgextra/i3/O1CN01dtsaNw1EK6Zv2XDct_!!6000000000332-2-tps-618-618.png";
        public static final String INTRO_DIALOG_TICKET_CUSTOM_V2 = "https://gw.cdn.example/imgextra/i2/O1CN0123myYal6jAK0oLxI_!!6000000006324-2-tps-400-400.png";
        public static final String MARK_COMMUNITY_MILLION_CERTIFICATE = "https://gw.cdn.example/imgextra/i3/O1CN01zF4QOe1dETlZIOk3s_!!6000000003704-2-tps-162-162.png";
        public static final String MEMBER_BLACK_UPGRADE_DIALOG_VIP_IMG = "https://gw.cdn.example/imgextra/i2/O1CN01lKnAVq1dqxNaMq9Cl_!!6000000003788-2-tps-1125-1512.png";
        public static final String MEMBER_UPGRADE_DIALOG_VIP_IMG = "https://gw.cdn.example/imgextra/i2/O1CN01YkWNcQ1b5fFaOsPFb_!!6000000003414-2-tps-1125-1512.png";
        public static final String MINE_PAGE_YOUKU_BENEFIT_2020SPRING = "https://gw.cdn.example/tfs/TB1XOSgq.T1gK0jSZFrXXcNCXXa-981-180.png";
        public static final String MORE_VIDEO_ITEM_BG = "https://img.cdn.example/tfs/TB1gF7TfDM11u4jSZPxXXahcXXa-405-585.png";
        public static final String NORMAL_DIVIDER_VIEW = "https://gw.cdn.example/imgextra/i3/O1CN01NmKjXw1pNtNfhGpDY_!!6000000005349-2-tps-762-6.png";
        public static final String SHARE_COMMENT_TEMPLATE_FILM_CENTER_BG = "https://gw.cdn.example/imgextra/i2/O1CN01onmoI81z6ACm2Wr2q_!!6000000006664-2-tps-707-47.png";
        public static final String SHARE_COMMENT_TEMPLATE_FILM_REPEAT_BG = "https://gw.cdn.example/imgextra/i2/O1CN01O3QGxP1SohOi5YLBA_!!6000000002294-2-tps-950-419.png";
        public static final String SHARE_COMMENT_TEMPLATE_FILM_TOP_BG = "https://gw.cdn.example/imgextra/i3/O1CN01BG7uN61NiDiYiW8kX_!!6000000001603-2-tps-885-1620.png";
        public static final String SHARE_COMMENT_TEMPLATE_LETTER_BOTTOM_BG = "https://gw.cdn.example/imgextra/i4/O1CN01eMtinY1tp9PxqC8AC_!!6000000005950-2-tps-945-300.png";
        public static final String SHARE_COMMENT_TEMPLATE_LETTER_CENTER_BG = "https://gw.cdn.example/imgextra/i4/O1CN01z2YrYY26A0qX973kl_!!6000000007620-2-tps-945-150.png";
        public static final String SHARE_COMMENT_TEMPLATE_LETTER_TOP_BG = "https://gw.cdn.example/imgextra/i3/O1CN01xGto5c29Kx9axiMJ5_!!6000000008050-2-tps-945-480.png";
        public static final String SHARE_COMMENT_TEMPLATE_MEMBER_TAG = "https://gw.cdn.example/imgextra/i1/O1CN01Qma0Hi1ZIpP7RqWXl_!!6000000003172-2-tps-494-113.png";
        public static final String SHARE_COMMENT_TEMPLATE_MEMBER_TAG_NEW = "https://gw.cdn.example/imgextra/i3/O1CN01a935Vo1iF0Nhj1qGH_!!6000000004382-2-tps-329-75.png";
        public static final String SURPRISE_PACKET_DEFAULT_IMAGE = "https://gw.cdn.example/imgextra/i1/O1CN01ia5Ayx1GM3DSuC2eP_!!6000000000607-2-tps-240-240.png";
        public static final String TAG_HOME_MEMBER_BLACK_DIAMOND = "https://gw.cdn.example/imgextra/i4/O1CN01taZOcX1RlCjdEznrB_!!6000000002151-2-tps-264-63.png";
        public static final String TAG_HOME_MEMBER_NORMAL = "https://gw.cdn.example/imgextra/i3/O1CN01k34yPU1M6NLkbA8i4_!!6000000001385-2-tps-264-63.png";
        public static final String TAO_MAI_MEMBER_DIALOG_BG_DIAMAND = "https://img.cdn.example/imgextra/i3/O1CN0116cr4u1bT1AvthH47_!!6000000003465-2-tps-375-375.png";
        public static final String TAO_MAI_MEMBER_TITLE = "https://gw.cdn.example/imgextra/i3/O1CN01jjykRN1VltlWRHFRj_!!6000000002694-2-tps-480-72.png";
        public static final String TICKET_DETAIL_ADDRESS_BG = "https://gw.cdn.example/imgextra/i1/O1CN01pWEgI31gHAxZ7rRUm_!!6000000004116-2-tps-1053-180.png";
        public static final String TICKET_DETAIL_BIRTHDAY_CARD = "https://gw.cdn.example/imgextra/i4/O1CN01rcdCmm1Hmu03MDUs7_!!6000000000801-2-tps-1404-360.png";
        public static final String TICKET_DETAIL_CUSTOM_MEMBER = "https://gw.cdn.example/imgextra/i2/O1CN01VKuXrh1x6VWry3g87_!!6000000006394-2-tps-1125-990.png";
        public static final String TICKET_DETAIL_CUSTOM_MEMBER_BLACK_DIAMOND = "https://gw.cdn.example/imgextra/i3/O1CN01SdBsKK1c0SMivoBCi_!!6000000003538-2-tps-1125-990.png";
        public static final String TICKET_DETAIL_SOUVENIR_BLACK_DIAMOND = "https://img.cdn.example/imgextra/i2/O1CN01JM6eIs1OdvY3BCQ4J_!!6000000001729-2-tps-1053-162.png";
        public static final String TICKET_DETAIL_SOUVENIR_MEMBER = "https://gw.cdn.example/imgextra/i3/O1CN012D1vjG23PdR5ce9Fd_!!6000000007248-2-tps-1053-162.png";
        public static final String TICKET_DETAIL_SOUVENIR_NOT_MEMBER = "https://gw.cdn.example/imgextra/i1/O1CN01jI1Jmh1VLnB0sUHsj_!!6000000002637-2-tps-1053-171.png";
        public static final String TICKET_REMIND_BALLON = "https://img.cdn.example/imgextra/i2/O1CN01tPKhx31QwpB0H50nq_!!6000000002041-2-tps-281-461.png";
        public static final String TICKET_REMIND_BIRTHDAY_BG = "https://img.cdn.example/imgextra/i1/O1CN01jIPvWp1o9rcF81YPE_!!6000000005183-2-tps-930-444.png";
        public static final String TIMELINE_EMTPY_BG = "https://gw.cdn.example/imgextra/i1/O1CN01wjteYi1H5OSvyJbgs_!!6000000000706-2-tps-438-438.png";
        public static final String VERTICAL_VIDEO_LIST_NET_ERROR = "https://gw.cdn.example/imgextra/i4/O1CN01Ho802p1PdIfdjCyfy_!!6000000001863-2-tps-450-450.png";
        public static final String VIP_POINT_COST_ICON = "https://gw.cdn.example/imgextra/i4/O1CN01uO1hUj1g6BfiyVN9W_!!6000000004092-2-tps-60-60.png";
        public static final String alipay_verify_1 = "http://img.cdn.example/tfs/TB1sUi6eSSD3KVjSZFKXXb10VXa-640-270.png";
        public static final String alipay_verify_2 = "http://img.cdn.example/tfs/TB1GtAgb2Bj_uVjSZFpXXc0SXXa-640-1074.png";
        public static final String alipay_verify_3 = "http://img.cdn.example/tfs/TB1soi6eSSD3KVjSZFKXXb10VXa-640-1000.png";
        public static final String alipay_verify_4 = "http://img.cdn.example/tfs/TB19RK5eLWG3KVjSZFPXXXaiXXa-640-1000.png";
        public static final String citypass_header = "http://img.cdn.example/tfs/TB11tq6eRGw3KVjSZFwXXbQ2FXa-900-395.png";
        public static final String comment_tab_empty_img = "https://img.cdn.example/imgextra/i4/O1CN01dYMUY825SxgDN5mDg_!!6000000007526-2-tps-360-360.png";
        public static final String egg_alert_left_btn = "http://img.cdn.example/tfs/TB17nSUeROD3KVjSZFFXXcn9pXa-366-150.png";
        public static final String egg_alert_right_btn = "http://img.cdn.example/tfs/TB10K9UeQ9E3KVjSZFGXXc19XXa-366-150.png";
        public static final String gua_jiang_dialog_bg = "http://img.cdn.example/tfs/TB1V9C2eUGF3KVjSZFoXXbmpFXa-750-400.png";
        public static final String image_default_for_share = "http://img.cdn.example/tfs/TB1ZLbzeL1H3KVjSZFHXXbKppXa-670-424.jpg";
        public static final String kankan_tab_bg = "http://img.cdn.example/tfs/TB1CzOVeUGF3KVjSZFvXXb_nXXa-1125-1503.jpg";
        public static final String lockscreen_capture = "https://gw.cdn.example/imgextra/i1/O1CN01louecp1MLUIBEZrtZ_!!6000000001418-2-tps-578-1028.png";
        public static final String machine_guide = "http://img.cdn.example/tfs/TB1wKYXeG5s3KVjSZFNXXcD3FXa-1280-720.png";
        public static final String machine_guide_2 = "http://img.cdn.example/tfs/TB18R92eLWG3KVjSZPcXXbkbXXa-1280-720.png";
        public static final String magic_comment_cover_bule = "http://img.cdn.example/tfs/TB1AnzAeRiE3KVjSZFMXXbQhVXa-670-458.png";
        public static final String magic_comment_cover_gray = "http://img.cdn.example/tfs/TB1vgDodAxz61VjSZFtXXaDSVXa-670-458.png";
        public static final String magic_comment_cover_red = "http://img.cdn.example/tfs/TB1gQTndAxz61VjSZFrXXXeLFXa-670-458.png";
        public static final String member_rank_bg = "http://img.cdn.example/tfs/TB1Vh5TeLWG3KVjSZFPXXXaiXXa-1125-2001.jpg";
        public static final String member_ranking_error = "http://img.cdn.example/tfs/TB1t91WeRWD3KVjSZKPXXap7FXa-429-438.png";
        public static final String member_ticket_remind_birthday = "http://img.cdn.example/tfs/TB1abCWeLWG3KVjSZFgXXbTspXa-930-636.png";
        public static final String naughty_exception_view = "http://img.cdn.example/tfs/TB1aIfKeHus3KVjSZKbXXXqkFXa-506-375.png";
        public static final String order_result_happy_coin_dialog_bg = "http://img.cdn.example/tfs/TB11TSUeROD3KVjSZFFXXcn9pXa-480-813.png";
        public static final String order_result_happy_coin_large_bg = "http://img.cdn.example/tfs/TB1ZpK1eRKw3KVjSZFOXXarDVXa-900-1245.png";
        public static final String order_result_happy_coin_middle_bg = "http://img.cdn.example/tfs/TB1zpmWeUuF3KVjSZK9XXbVtXXa-900-1101.png";
        public static final String order_result_happy_coin_small_bg = "http://img.cdn.example/tfs/TB1EUG3eRCw3KVjSZFuXXcAOpXa-900-728.png";
        public static final String redeem_help = "http://img.cdn.example/tfs/TB10.2GeRCw3KVjSZFlXXcJkFXa-708-582.png";
        public static final String schedule_card_header = "http://img.cdn.example/tfs/TB1JxO0eL5G3KVjSZPxXXbI3XXa-900-468.png";
        public static final String schedule_coupon_bg = "http://img.cdn.example/tfs/TB1E2W1eRWD3KVjSZFsXXcqkpXa-900-936.png";
        public static final String smart_video_default_cover = "http://img.cdn.example/tfs/TB1iwG4eHus3KVjSZKbXXXqkFXa-1334-750.png";
        public static final String tk_birthday = "https://gw.cdn.example/imgextra/i2/O1CN01rHaaUK1QZvEpwHYry_!!6000000001991-2-tps-1050-510.png";
        public static final String vertical_video_default_background = "https://gw.cdn.example/tfs/TB1Cq1uamslXu8jSZFuXXXg7FXa-1125-2001.jpg";
        public static final String vip_all_rights = "https://img.cdn.example/tfs/TB12_MWdHY1gK0jSZTEXXXDQVXa-698-345.png";
        public static final String vip_known = "http://img.cdn.example/tfs/TB1V892eLWG3KVjSZPcXXbkbXXa-480-80.png";
        public static final String vip_machine_rights = "http://img.cdn.example/tfs/TB1twjubwFY.1VjSZFqXXadbXXa-350-313.png";
        public static final String vip_special_dialog_bg = "https://img.cdn.example/tfs/TB1qFzjerj1gK0jSZFOXXc7GpXa-900-210.png";
        public static final String vip_ticket_rights = "http://img.cdn.example/tfs/TB1qyi2eL5G3KVjSZPxXXbI3XXa-342-319.png";
        public static final String you_may_like_place_holder = "https://gw.cdn.example/tfs/TB1clcNcAL0gK0jSZFtXXXQCXXa-620-900.png";

        /**
         * Must stay public and take no parameters, because preLoadAllImage calls
         * NormalImageURL.class.newInstance while reading every field. If that call failed, each
         * field's read would throw and be caught, and nothing would be collected.
         */
        public NormalImageURL() {
        }
    }

    public CommonImageProloadUtil() {
    }

    /**
     * Downloads the picture at url as a drawable and hands it (or the failure) to the listener on
     * the main thread. The load follows the view's screen lifecycle, and a newer load on the same
     * view replaces an older one.
     */
    private static void downloadDrawable(View view, final String url, final DownloadImgListener<Drawable> listener) {
        // override with SIZE_ORIGINAL on both sides makes Glide decode at the image's own pixel
        // size instead of asking the target for the view's measured size. So the request can start
        // before the view is laid out, and the background is not downsampled to the view's bounds.
        Glide.with(view).load(url).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The url passed back is the one captured from this call, not a value from Glide,
                // so the listener sees exactly the string the caller supplied.
                listener.onDownloaded(url, resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // The exception carries no cause from Glide, only a message built from the url,
                // for example "load failed: " followed by it; the url is also given as the second
                // argument.
                listener.onFail(new MoImageLoadException("load failed: " + url), url);
            }

            // Left empty, so when Glide clears this target, whatever is already on the view stays
            // in place; in this file only the listener in loadIntoView changes the background.
            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    // Loads into the ImageView's source when asked to and possible, otherwise downloads and sets it as the view's background.
    private static void loadIntoView(final View view, String str, boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        // When the hook accepts id 4, its dispatch receives the view, the url and the boxed flag,
        // and nothing below runs, including the try block and its logging.
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{view, str, Boolean.valueOf(z)});
            return;
        }
        // Covers only exceptions thrown while a load is being started on either branch. Results
        // that arrive later through the listener are handled in onDownloaded and onFail, not by
        // this catch.
        try {
            // Worked cases: loadBackground passes false, so any view, an ImageView too, takes the
            // background branch. loadImageSrc passes true with an ImageView and takes the else
            // branch. loadImageSrcLinelayout passes true, but a LinearLayout can never be an
            // ImageView, so it also ends in the background branch.
            if (!z || !(view instanceof ImageView)) {
                // The anonymous listener captures the view parameter, which is why that parameter
                // is declared final.
                downloadDrawable(view, str, new DownloadImgListener<Drawable>() {
                    // This listener has its own $surgeonFlag, separate from the outer class field,
                    // so its ids 1 and 2 do not clash with the outer methods that use the same
                    // ids.
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onDownloaded(@Nullable String str2, Drawable drawable) {
                        ISurgeon surgeon2 = $surgeonFlag;
                        // A dispatch for the listener's id 1 receives this listener, the url and
                        // the drawable, and the setBackground call below is skipped.
                        if (InstrumentAPI.support(surgeon2, "1")) {
                            surgeon2.surgeon$dispatch("1", new Object[]{this, str2, drawable});
                            return;
                        }
                        // The listener holds the view passed in, so the background goes onto that
                        // same view when its download completes and has not been replaced.
                        view.setBackground(drawable);
                    }

                    @Override
                    public void onFail(@NonNull MoImageLoadException moImageLoadException, @Nullable String str2) {
                        ISurgeon surgeon2 = $surgeonFlag;
                        // A dispatch for the listener's id 2 receives this listener, the exception
                        // and the url, and the background is left untouched.
                        if (InstrumentAPI.support(surgeon2, "2")) {
                            surgeon2.surgeon$dispatch("2", new Object[]{this, moImageLoadException, str2});
                            return;
                        }
                        // A failed download removes the view's current background, including one
                        // set earlier in XML or by a previous successful load, so the view is left
                        // with no background rather than the old one.
                        view.setBackground(null);
                    }
                });
            } else {
                // Source loading goes through Glide and does not touch the background.
                Glide.with(view.getContext()).load(str).into((ImageView) view);
            }
        } catch (Exception e) {
            // Logs under the tag loadBackground whichever public method started the call, using
            // only the exception's toString with no stack trace, and then returns normally.
            Logger.e("loadBackground", e.toString());
        }
    }

    /**
     * Puts a remote image behind any view. The false flag forces the background path even for an
     * ImageView, so an ImageView passed here keeps its source and gets the picture as its
     * background.
     */
    public static void loadBackground(View view, String str) {
        ISurgeon surgeon = $surgeonFlag;
        // Id 1: a dispatch receives the view and the url.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{view, str});
            return;
        }
        // loadIntoView already catches Exception inside its own try, but its id 4 dispatch sits
        // outside that try. Whatever that dispatch throws lands here and is dropped without any
        // logging.
        try {
            // false selects the background branch whatever the view type.
            loadIntoView(view, str, false);
        } catch (Exception unused) {
        }
    }

    /**
     * With z true and an ImageView argument, this always takes the Glide source path. Never
     * throws to the caller.
     */
    public static void loadImageSrc(ImageView imageView, String str) {
        ISurgeon surgeon = $surgeonFlag;
        // Id 2: a dispatch receives the ImageView and the url.
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{imageView, str});
            return;
        }
        try {
            // An ImageView with true is the one combination that reaches the Glide source branch.
            // That branch calls Glide.with on the view's context rather than the view, so the
            // request follows the context's lifecycle, not the view's.
            loadIntoView(imageView, str, true);
        } catch (Exception unused) {
        }
    }

    /**
     * Although it passes true, a LinearLayout always fails the ImageView check in loadIntoView.
     * The image therefore goes through downloadDrawable and becomes the layout's background, the
     * same result as loadBackground apart from the dispatch id, 3 here.
     */
    public static void loadImageSrcLinelayout(LinearLayout linearLayout, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{linearLayout, str});
            return;
        }
        try {
            // Same outer catch as the other two load methods: only an exception from the id 4
            // dispatch can reach it, and it is dropped silently.
            loadIntoView(linearLayout, str, true);
        } catch (Exception unused) {
        }
    }

    // Collects every http(s) URL constant of NormalImageURL by reflection and preloads them.
    public static void preLoadAllImage() {
        ISurgeon surgeon = $surgeonFlag;
        // Id 5 replaces the whole method, so neither the scan nor the preload below runs.
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[0]);
            return;
        }
        // Created before the second hook so that the id 7 hook or the reflection scan fills the
        // same list, and the empty check further down applies to both.
        ArrayList<String> arrayList = new ArrayList<>();
        ISurgeon surgeon1 = $surgeonFlag;
        // Id 7 replaces only the scan. The hook gets NormalImageURL.class and the still-empty
        // list, and afterwards this method goes on to the empty check and the preload with
        // whatever the list then holds.
        if (InstrumentAPI.support(surgeon1, "7")) {
            surgeon1.surgeon$dispatch("7", new Object[]{NormalImageURL.class, arrayList});
        } else {
            // getFields returns only public fields and sets the loop bound, while each value is
            // read from getDeclaredFields at the same index. The two arrays have the same length
            // only while every field of NormalImageURL stays public, so keep new fields there
            // public.
            Field[] fields = NormalImageURL.class.getFields();
            if (fields.length > 0) {
                for (int i = 0; i < fields.length; i++) {
                    // The try is inside the loop, so a field that fails to read is reported and
                    // skipped while the remaining fields are still collected.
                    try {
                        // The fields are static, so Field.get ignores the instance it is given;
                        // newInstance still runs on every pass and needs the public no-arg
                        // constructor. A null field value would make toString throw, and that
                        // field would be skipped by the catch.
                        String obj = NormalImageURL.class.getDeclaredFields()[i].get(NormalImageURL.class.newInstance()).toString();
                        // The http prefix also admits https values; empty and non-URL strings are
                        // dropped. Repeats are not filtered, so a URL shared by two constants is
                        // added twice.
                        if (!TextUtils.isEmpty(obj) && obj.startsWith("http")) {
                            arrayList.add(obj);
                        }
                    } catch (Exception e) {
                        // Goes to standard error through printStackTrace rather than through
                        // Logger as in loadIntoView, and the loop continues with the next index.
                        e.printStackTrace();
                    }
                }
            }
        }
        // Stops here when neither the hook nor the scan added anything, so preloadList is only
        // called with a non-empty list.
        if (CollectionUtils.isEmpty(arrayList)) {
            return;
        }
        // The whole collected list is handed over in one call; this method does no per-URL work of
        // its own.
        ImagePreloader.instance.preloadList(arrayList);
    }

    /**
     * Forwards the caller's URLs without the http or empty filter that preLoadAllImage applies. A
     * call with no arguments passes an empty array, not null, and so still reaches preloadUrls.
     */
    public static void preloadImage(String... strArr) {
        ISurgeon surgeon = $surgeonFlag;
        // Id 6: a dispatch receives the array itself as the single element of its argument array.
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{strArr});
        } else if (strArr == null) {
        } else {
            // Reached only with a non-null array; its elements are not checked, so a null or empty
            // entry goes through to preloadUrls unchanged.
            ImagePreloader.instance.preloadUrls(strArr);
        }
    }
}
