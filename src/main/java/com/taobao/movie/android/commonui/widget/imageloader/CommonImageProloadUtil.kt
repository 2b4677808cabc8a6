/*
 * Holds fixed remote addresses for images and animations in three nested holders, and offers
 * static helpers that preload images or put a remote image into a view. preLoadAllImage reads the
 * constants of NormalImageURL by reflection, keeps the values that start with "http" and passes
 * them in one batch to MoImageHelper's preload. preloadImage does the same for addresses the
 * caller gives, without filtering them. The three public load methods all go through one private
 * routine: it either lets MoImageLoader draw into an ImageView's source, or downloads a Drawable
 * and sets it as the view's background. Nothing is stored between calls, and errors are printed,
 * logged or swallowed instead of reaching the caller.
 */
package com.taobao.movie.android.commonui.widget.imageloader

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageHelper
import com.alibaba.pictures.moimage.MoImageLoadException
import com.alibaba.pictures.moimage.MoImageLoader
import com.taobao.movie.android.utils.DataUtil
import com.taobao.movie.appinfo.util.LogUtil
import java.lang.reflect.Field

class CommonImageProloadUtil {

    /**
     * These are compile-time constants of an object. preLoadAllImage does not scan this holder, so
     * these images are fetched only when a caller passes them to preloadImage or to one of the
     * load methods.
     */
    object GlideImageURL {
        const val OPEN_CARD_ERROR: String = "https://img.alicdn.com/tfs/TB17BtgsKL2gK0jSZFmXXc7iXXa-720-720.png"

        const val BG_REFUND_DIALOG_BACKGROUND_GRADIENT =
            "https://gw.alicdn.com/imgextra/i2/O1CN01Z5o6CU24BizF7kIO6_!!6000000007353-2-tps-1071-165.png"

        const val BG_WANTED_DIALOG_BG: String =
            "https://gw.alicdn.com/imgextra/i3/O1CN01oNCnX81jzYEFJfZ1S_!!6000000004619-2-tps-900-330.png"

        /**
         * Entries from here down use lower-case names, and several use plain http. Nothing in this
         * file reads the names; callers refer to the constants directly.
         */
        const val common_partial_empty: String =
            "https://gw.alicdn.com/tfs/TB1DDnrbAY2gK0jSZFgXXc5OFXa-216-216.png"

        const val mine_coupon_list_empty: String =
            "https://gw.alicdn.com/tfs/TB1XGfybXT7gK0jSZFpXXaTkpXa-540-540.png"
        const val mine_discssion_list_empty: String =
            "http://gw.alicdn.com/tfs/TB1llJ4e2WG3KVjSZFPXXXaiXXa-540-540.png"
        const val mine_done_list_empty: String =
            "http://gw.alicdn.com/tfs/TB1o_sJeQ9E3KVjSZFGXXc19XXa-540-540.png"
        const val mine_followed_list_empty: String =
            "http://gw.alicdn.com/tfs/TB1TXD7eRKw3KVjSZFOXXarDVXa-540-540.png"

        const val mine_order_commemorative_ticket_image: String =
            "https://img.alicdn.com/imgextra/i2/O1CN01MUiVy827ngjWYpg1R_!!6000000007842-2-tps-258-45.png"
        const val mine_order_list_empty: String =
            "http://gw.alicdn.com/tfs/TB1j4MKeQ5E3KVjSZFCXXbuzXXa-540-540.png"
        const val mine_salegoods_list_empty: String =
            "https://gw.alicdn.com/tfs/TB1MuYtbxD1gK0jSZFyXXciOVXa-540-540.png"
        const val mine_video_history_empty: String =
            "http://gw.alicdn.com/tfs/TB1vPF4e25G3KVjSZPxXXbI3XXa-540-540.png"
        const val mine_wanted_list_empty: String =
            "http://gw.alicdn.com/tfs/TB1U_tbbMFY.1VjSZFnXXcFHXXa-540-540.png"
        const val oscar_cinema_schedu_list_empty: String =
            "https://gw.alicdn.com/tfs/TB1GwDpbq67gK0jSZFHXXa9jVXa-540-540.png"
        const val oscar_partial_discuss_list_empty: String =
            "https://gw.alicdn.com/tfs/TB1_yTrbCf2gK0jSZFPXXXsopXa-216-216.png"
        const val oscar_search_result_empty: String =
            "http://gw.alicdn.com/tfs/TB19zmbeYus3KVjSZKbXXXqkFXa-540-540.png"
        const val sys_server_error: String =
            "https://gw.alicdn.com/imgextra/i4/O1CN01aTMCwf1TDQfQIgctl_!!6000000002348-2-tps-540-540.png"
    }

    /**
     * This is a class with a companion, not an object, and preLoadAllImage relies on that. A const
     * val in a companion compiles to a public static field of NormalImageURL itself, and the class
     * keeps a no-argument constructor that newInstance can call. Any http or https string constant
     * added here is therefore preloaded by preLoadAllImage without further changes.
     */
    class NormalImageURL {
        /**
         * Keep every entry a const val. A plain val would be stored as a private static field, and
         * reading it by reflection would throw; the scan only prints that exception and skips the
         * entry.
         */
        companion object {

            const val BG_FILM_COMMENT_TEMPLATE_FILM =
                "https://gw.alicdn.com/imgextra/i1/O1CN013pbKpD1WAdD6phucr_!!6000000002748-2-tps-888-1284.png"
            const val BG_FILM_COMMENT_TEMPLATE_LETTER =
                "https://gw.alicdn.com/imgextra/i4/O1CN01r9cHFR1orpeUynkMI_!!6000000005279-0-tps-1125-2436.jpg"
            const val BG_HOME_MEMBER_BENEFIT_BLACK_DIAMOND =
                "https://gw.alicdn.com/imgextra/i2/O1CN01AjauV71IwoDz7OZvC_!!6000000000958-2-tps-1053-189.png"
            const val BG_HOME_MEMBER_BENEFIT_BLACK_DIAMOND_EMPTY =
                "https://gw.alicdn.com/imgextra/i2/O1CN01lIJDhe26jHJhoLTuU_!!6000000007697-2-tps-1053-135.png"
            const val BG_HOME_MEMBER_BENEFIT_NORMAL =
                "https://gw.alicdn.com/imgextra/i3/O1CN01lXrLEm1joYihHOLSi_!!6000000004595-2-tps-1053-189.png"
            const val BG_HOME_MEMBER_BENEFIT_NORMAL_EMPTY =
                "https://gw.alicdn.com/imgextra/i4/O1CN01bwOm1s1hlh0cWMPAE_!!6000000004318-2-tps-1053-135.png"
            const val BG_HOME_MEMBER_GREETING_BLACK_DIAMOND =
                "https://gw.alicdn.com/imgextra/i2/O1CN01OrNNqy1groh9qYMou_!!6000000004196-49-tps-1053-189.webp"
            const val BG_HOME_MEMBER_GREETING_NORMAL =
                "https://gw.alicdn.com/imgextra/i1/O1CN01xxJl9N1XRPJZ6bH1R_!!6000000002920-49-tps-1053-189.webp"

            const val BG_LOTTERY_RIBBONS_GIF =
                "https://img.alicdn.com/imgextra/i2/O1CN01AiA1hR1nyPiQj82wg_!!6000000005158-1-tps-530-730.gif"

            const val BG_MEMBER_BENEFIT_BLACK_DIAMOND =
                "https://img.alicdn.com/imgextra/i4/O1CN01hX61QF1fcs9yF6cb9_!!6000000004028-2-tps-474-153.png"
            const val BG_MEMBER_BENEFIT_NORMAL =
                "https://img.alicdn.com/imgextra/i3/O1CN01s8053V1UDidDsGt4r_!!6000000002484-2-tps-474-153.png"
            const val BG_MEMBER_ENTRANCE =
                "https://gw.alicdn.com/imgextra/i2/O1CN01y5Q08W1b8PJcSfSHI_!!6000000003420-2-tps-1053-207.png"
            const val BG_MINE_TAB_TOP =
                "https://gw.alicdn.com/imgextra/i4/O1CN010nUnu624wRL8cDEv2_!!6000000007455-2-tps-1125-674.png"

            const val BG_REFUND_ENDORSE_UPGRADE_ITEM =
                "https://img.alicdn.com/imgextra/i2/O1CN01Cs88Dm1hwgVgJlS1u_!!6000000004342-2-tps-330-108.png"

            const val BG_TAG_HOME_MEMBER_NORMAL_BLACK_DIAMOND =
                "https://gw.alicdn.com/imgextra/i2/O1CN01cdE8H31fgziQeCYCU_!!6000000004037-2-tps-93-189.png"

            const val BG_TAG_HOME_MEMBER_NORMAL_NORMAL =
                "https://gw.alicdn.com/imgextra/i1/O1CN01QdQNc91HHIiUGRds1_!!6000000000732-2-tps-93-189.png"

            /**
             * Some values here end in .webp, .jpg or .gif rather than .png. The preload scan does
             * not look at the extension, only at the leading "http".
             */
            const val CINEMA_DEFAULT_BG =
                "https://img.alicdn.com/imgextra/i2/O1CN01NWGPLf1S7Bkp1BW2T_!!6000000002199-49-tps-1125-519.webp"
            const val CINEMA_LIST_ITEM_BUYONE_GIVEONE_TAG =
                "https://img.alicdn.com/imgextra/i1/O1CN01JpNATl1j3qKXSP25U_!!6000000004493-2-tps-390-210.png"
            const val CINEMA_LOCATION_DEFAULT_BG =
                "https://gw.alicdn.com/imgextra/i1/O1CN01mxI43F1EXNnNyh63W_!!6000000000361-2-tps-630-162.png"
            const val CINEMA_TOP_DEFAULT_BG =
                "https://gw.alicdn.com/imgextra/i1/O1CN01UREsoY1maJGDGcADF_!!6000000004970-0-tps-1125-450.jpg"

            const val COMMENT_TIP_IMG =
                "https://img.alicdn.com/imgextra/i4/O1CN01sDLQJ01UdMoQzUuKh_!!6000000002540-49-tps-828-584.webp"

            const val COMMUNITY_MILLIONS_BG =
                "https://img.alicdn.com/imgextra/i2/O1CN01JkXy9X1c5UReVylAz_!!6000000003549-49-tps-1062-1115.webp"

            const val DISCOUNT_LEFT_ARROW_IMG =
                "https://gw.alicdn.com/imgextra/i1/O1CN01qTTj4U25jRqv4nnfk_!!6000000007562-2-tps-36-36.png"

            const val FAVOR_MEDIAACCOUNT_TIP_ALERT_CONTENT =
                "https://img.alicdn.com/imgextra/i1/O1CN01lOxfzJ1U5TVOZzVod_!!6000000002466-2-tps-614-650.png"

            const val FILM_DETAIL_HEADER_TEXTURE =
                "https://img.alicdn.com/imgextra/i3/O1CN0175GRKu1oSBSZhsslA_!!6000000005223-2-tps-1125-900.png"

            const val HOME_MOVIE_LONG_VIDEO_EMPTY_BG =
                "https://gw.alicdn.com/tfs/TB11zyOL4z1gK0jSZSgXXavwpXa-1017-351.png"

            const val ICON_COMMUNITY_MILLION_CERTIFICATE =
                "https://gw.alicdn.com/imgextra/i4/O1CN01gRjPkf269YMc9hbdZ_!!6000000007619-2-tps-480-360.png"

            const val IC_MEMBER_LEVEL_BLACK_DIAMOND_LABEL =
                "https://img.alicdn.com/imgextra/i4/O1CN01uIltsy1nr5NQTMqO8_!!6000000005142-2-tps-210-57.png"

            const val IC_MEMBER_TAO_MAI =
                "https://img.alicdn.com/imgextra/i2/O1CN01iAunB61s6R76wGGcz_!!6000000005717-2-tps-180-180.png"
            const val IC_MEMBER_TAO_MAI_BLACK_DIAMOND =
                "https://img.alicdn.com/imgextra/i4/O1CN01PKwfHg21VTJ4qKQUT_!!6000000006990-2-tps-180-180.png"
            const val IC_MEMBER_TAO_MAI_TITLE_BLACK_DIAMOND =
                "https://img.alicdn.com/imgextra/i3/O1CN01IzqFTk1gJSzcV0Nbj_!!6000000004121-2-tps-321-45.png"
            const val IC_MEMBER_TAO_MAI_TITLE_BLACK_DIAMOND_LIGHT =
                "https://img.alicdn.com/imgextra/i4/O1CN01tKuX2u1JmYzeJOGlS_!!6000000001071-2-tps-321-45.png"

            const val IMG_BLACK_DIAMOND_REFUND_ENDORSE_TITLE =
                "https://img.alicdn.com/imgextra/i2/O1CN01PJtnYb24Ycrhm5Z1S_!!6000000007403-2-tps-330-48.png"

            const val IMG_ORDER_SUCCESS_COIN_GIF =
                "https://gw.alicdn.com/imgextra/i3/O1CN01OLUxX01OUJHVJsH9U_!!6000000001708-1-tps-180-222.gif"

            const val IMG_REFUND_ENDORSE_BLACK_DIAMOND_LOGO =
                "https://img.alicdn.com/imgextra/i1/O1CN011TMPM11KXHNTCTNOW_!!6000000001173-2-tps-458-69.png"
            const val IMG_REFUND_ENDORSE_BLACK_DIAMOND_LOGO_ORDER_DETAIL_LOGO =
                "https://img.alicdn.com/imgextra/i2/O1CN01YBw3QG1zu5LSbFRQI_!!6000000006773-2-tps-390-48.png"
            const val IMG_REFUND_ENDORSE_MEMBER_LOGO =
                "https://img.alicdn.com/imgextra/i2/O1CN01AWuKRj1MQWlq8S1xr_!!6000000001429-2-tps-362-69.png"
            const val IMG_REFUND_ENDORSE_NORMAL =
                "https://img.alicdn.com/imgextra/i1/O1CN01ttzQNc1iCiMwYUceg_!!6000000004377-2-tps-54-54.png"
            const val IMG_REFUND_ENDORSE_UPGRADE_ITEM =
                "https://img.alicdn.com/imgextra/i2/O1CN016PqX2H1scxDedJYpB_!!6000000005788-2-tps-150-36.png"

            const val INTRO_DIALOG_MASTER_COMMENT_TOP_BG =
                "https://gw.alicdn.com/imgextra/i3/O1CN01pYCETA1y9zm7M5XiX_!!6000000006537-2-tps-900-435.png"

            const val INTRO_DIALOG_TICKET_CUSTOM =
                "https://gw.alicdn.com/imgextra/i3/O1CN01ZDUzDj1yLRevsxnK4_!!6000000006562-2-tps-780-630.png"

            const val INTRO_DIALOG_TICKET_CUSTOM_BG_BLACK_DIAMOND =
                "https://gw.alicdn.com/imgextra/i2/O1CN01SWF0bC1jYz94nSLy0_!!6000000004561-2-tps-930-1245.png"

            const val INTRO_DIALOG_TICKET_CUSTOM_BLACK_DIAMOND =
                "https://gw.alicdn.com/imgextra/i4/O1CN01YoG8eH1ncQaGTAMhP_!!6000000005110-2-tps-780-623.png"

            const val INTRO_DIALOG_TICKET_CHECK_GREETING =
                "https://gw.alicdn.com/imgextra/i4/O1CN011jvZyu1mFEzlyCCJh_!!6000000004924-2-tps-780-630.png"
            const val INTRO_DIALOG_TICKET_CHECK_GREETING_BLACK_DIAMOND =
                "https://gw.alicdn.com/imgextra/i3/O1CN01yIk76J2A3NW78m6uM_!!6000000008147-2-tps-520-415.png"

            const val MARK_COMMUNITY_MILLION_CERTIFICATE =
                "https://gw.alicdn.com/imgextra/i3/O1CN01zF4QOe1dETlZIOk3s_!!6000000003704-2-tps-162-162.png"

            const val MEMBER_DIALOG_AUTHORIZE_MAX_IMG =
                "https://img.alicdn.com/imgextra/i4/O1CN01CSq1p91VESlOGFf8W_!!6000000002621-2-tps-900-540.png"
            const val MEMBER_DIALOG_AUTHORIZE_MAX_TIPS =
                "https://img.alicdn.com/imgextra/i1/O1CN016uXb0v1rvtsFDn8UQ_!!6000000005694-2-tps-488-66.png"

            const val MEMBER_DIALOG_AUTHORIZE_TRIPARTITE_MEMBER =
                "https://img.alicdn.com/imgextra/i4/O1CN01Fr8Eqy1QAH3N1lLD3_!!6000000001935-2-tps-596-96.png"
            const val MEMBER_DIALOG_AUTHORIZE_VIP_RIGHTS =
                "https://img.alicdn.com/imgextra/i3/O1CN01ldqZDh21GM6kcLM8A_!!6000000006957-2-tps-650-428.png"

            const val MEMBER_UPGRADE_DIALOG_VIP_IMG =
                "https://img.alicdn.com/imgextra/i3/O1CN01MvX14q1FwrIPB8w7L_!!6000000000552-2-tps-900-658.png"
            const val MEMBER_UPGRADE_DIALOG_VIP_LOGO =
                "https://img.alicdn.com/imgextra/i3/O1CN01Jai7Rw1YKMhzK9ceh_!!6000000003040-2-tps-81-71.png"
            const val MEMBER_UPGRADE_DIALOG_VIP_TIPS =
                "https://img.alicdn.com/imgextra/i1/O1CN01dxJTbC1YidhpZOi6I_!!6000000003093-2-tps-497-179.png"

            const val MINE_PAGE_YOUKU_BENEFIT_2020SPRING =
                "https://gw.alicdn.com/tfs/TB1XOSgq.T1gK0jSZFrXXcNCXXa-981-180.png"

            const val MORE_VIDEO_ITEM_BG =
                "https://img.alicdn.com/tfs/TB1gF7TfDM11u4jSZPxXXahcXXa-405-585.png"

            const val NORMAL_DIVIDER_VIEW =
                "https://gw.alicdn.com/imgextra/i3/O1CN01NmKjXw1pNtNfhGpDY_!!6000000005349-2-tps-762-6.png"

            const val PROFILE_MOVIE_TIME_BG =
                "https://img.alicdn.com/imgextra/i1/O1CN01PLEqsf1IN5LUlbhaK_!!6000000000880-2-tps-1053-333.png"

            const val SHARE_COMMENT_TEMPLATE_FILM_CENTER_BG =
                "https://gw.alicdn.com/imgextra/i2/O1CN01onmoI81z6ACm2Wr2q_!!6000000006664-2-tps-707-47.png"
            const val SHARE_COMMENT_TEMPLATE_FILM_REPEAT_BG =
                "https://gw.alicdn.com/imgextra/i2/O1CN01O3QGxP1SohOi5YLBA_!!6000000002294-2-tps-950-419.png"
            const val SHARE_COMMENT_TEMPLATE_FILM_TOP_BG =
                "https://gw.alicdn.com/imgextra/i3/O1CN01BG7uN61NiDiYiW8kX_!!6000000001603-2-tps-885-1620.png"

            const val SHARE_COMMENT_TEMPLATE_LETTER_BOTTOM_BG =
                "https://gw.alicdn.com/imgextra/i4/O1CN01eMtinY1tp9PxqC8AC_!!6000000005950-2-tps-945-300.png"
            const val SHARE_COMMENT_TEMPLATE_LETTER_CENTER_BG =
                "https://gw.alicdn.com/imgextra/i4/O1CN01z2YrYY26A0qX973kl_!!6000000007620-2-tps-945-150.png"
            const val SHARE_COMMENT_TEMPLATE_LETTER_TOP_BG =
                "https://gw.alicdn.com/imgextra/i3/O1CN01xGto5c29Kx9axiMJ5_!!6000000008050-2-tps-945-480.png"
            const val SHARE_COMMENT_TEMPLATE_MEMBER_TAG =
                "https://gw.alicdn.com/imgextra/i3/O1CN01a935Vo1iF0Nhj1qGH_!!6000000004382-2-tps-329-75.png"

            const val SURPRISE_PACKET_DEFAULT_IMAGE =
                "https://gw.alicdn.com/imgextra/i1/O1CN01ia5Ayx1GM3DSuC2eP_!!6000000000607-2-tps-240-240.png"

            const val TAG_HOME_MEMBER_NORMAL_BLACK_DIAMOND =
                "https://gw.alicdn.com/imgextra/i4/O1CN01taZOcX1RlCjdEznrB_!!6000000002151-2-tps-264-63.png"
            const val TAG_HOME_MEMBER_NORMAL_NORMAL =
                "https://gw.alicdn.com/imgextra/i3/O1CN01k34yPU1M6NLkbA8i4_!!6000000001385-2-tps-264-63.png"


            const val TAO_MAI_MEMBER_DIALOG_BG_DIAMAND =
                "https://img.alicdn.com/imgextra/i3/O1CN0116cr4u1bT1AvthH47_!!6000000003465-2-tps-375-375.png"
            const val TAO_MAI_MEMBER_TITLE =
                "https://gw.alicdn.com/imgextra/i3/O1CN01jjykRN1VltlWRHFRj_!!6000000002694-2-tps-480-72.png"

            const val TICKET_DETAIL_ADDRESS_BG =
                "https://gw.alicdn.com/imgextra/i1/O1CN01pWEgI31gHAxZ7rRUm_!!6000000004116-2-tps-1053-180.png"
            const val TICKET_DETAIL_BIRTHDAY_CARD =
                "https://gw.alicdn.com/imgextra/i4/O1CN01rcdCmm1Hmu03MDUs7_!!6000000000801-2-tps-1404-360.png"
            const val TICKET_DETAIL_CUSTOM_MEMBER =
                "https://gw.alicdn.com/imgextra/i2/O1CN01wirkde1S3ywSBlb5I_!!6000000002192-2-tps-1125-990.png"
            const val TICKET_DETAIL_CUSTOM_MEMBER_BLACK_DIAMOND =
                "https://gw.alicdn.com/imgextra/i3/O1CN01q4TaPk1D3K8gU8Lec_!!6000000000160-2-tps-1125-990.png"

            const val TICKET_DETAIL_SOUVENIR_BLACK_DIAMOND =
                "https://img.alicdn.com/imgextra/i2/O1CN01JM6eIs1OdvY3BCQ4J_!!6000000001729-2-tps-1053-162.png"
            const val TICKET_DETAIL_SOUVENIR_MEMBER =
                "https://gw.alicdn.com/imgextra/i3/O1CN012D1vjG23PdR5ce9Fd_!!6000000007248-2-tps-1053-162.png"
            const val TICKET_DETAIL_SOUVENIR_NOT_MEMBER =
                "https://gw.alicdn.com/imgextra/i1/O1CN01jI1Jmh1VLnB0sUHsj_!!6000000002637-2-tps-1053-171.png"

            const val TICKET_REMIND_BALLON =
                "https://img.alicdn.com/imgextra/i2/O1CN01tPKhx31QwpB0H50nq_!!6000000002041-2-tps-281-461.png"
            const val TICKET_REMIND_BIRTHDAY_BG =
                "https://img.alicdn.com/imgextra/i1/O1CN01jIPvWp1o9rcF81YPE_!!6000000005183-2-tps-930-444.png"

            const val TIMELINE_EMTPY_BG =
                "https://gw.alicdn.com/tfs/TB1Wlwa2VT7gK0jSZFpXXaTkpXa-438-419.png"

            const val VERTICAL_VIDEO_LIST_NET_ERROR =
                "https://gw.alicdn.com/imgextra/i4/O1CN01Ho802p1PdIfdjCyfy_!!6000000001863-2-tps-450-450.png"


            const val alipay_verify_1 =
                "http://img.alicdn.com/tfs/TB1sUi6eSSD3KVjSZFKXXb10VXa-640-270.png"

            const val alipay_verify_2 =
                "http://img.alicdn.com/tfs/TB1GtAgb2Bj_uVjSZFpXXc0SXXa-640-1074.png"

            const val alipay_verify_3 =
                "http://img.alicdn.com/tfs/TB1soi6eSSD3KVjSZFKXXb10VXa-640-1000.png"

            const val alipay_verify_4 =
                "http://img.alicdn.com/tfs/TB19RK5eLWG3KVjSZFPXXXaiXXa-640-1000.png"

            const val citypass_header =
                "http://img.alicdn.com/tfs/TB11tq6eRGw3KVjSZFwXXbQ2FXa-900-395.png"

            const val comment_tab_empty_img =
                "http://img.alicdn.com/tfs/TB1nIOPdAxz61VjSZFrXXXeLFXa-257-227.png"

            const val egg_alert_left_btn =
                "http://img.alicdn.com/tfs/TB17nSUeROD3KVjSZFFXXcn9pXa-366-150.png"

            const val egg_alert_right_btn =
                "http://img.alicdn.com/tfs/TB10K9UeQ9E3KVjSZFGXXc19XXa-366-150.png"

            const val gua_jiang_dialog_bg =
                "http://img.alicdn.com/tfs/TB1V9C2eUGF3KVjSZFoXXbmpFXa-750-400.png"

            const val image_default_for_share =
                "http://img.alicdn.com/tfs/TB1ZLbzeL1H3KVjSZFHXXbKppXa-670-424.jpg"

            const val kankan_tab_bg =
                "http://img.alicdn.com/tfs/TB1CzOVeUGF3KVjSZFvXXb_nXXa-1125-1503.jpg"

            const val lockscreen_capture =
                "https://gw.alicdn.com/imgextra/i1/O1CN01louecp1MLUIBEZrtZ_!!6000000001418-2-tps-578-1028.png"

            const val machine_guide =
                "http://img.alicdn.com/tfs/TB1wKYXeG5s3KVjSZFNXXcD3FXa-1280-720.png"

            const val machine_guide_2 =
                "http://img.alicdn.com/tfs/TB18R92eLWG3KVjSZPcXXbkbXXa-1280-720.png"

            const val magic_comment_cover_bule =
                "http://img.alicdn.com/tfs/TB1AnzAeRiE3KVjSZFMXXbQhVXa-670-458.png"

            const val magic_comment_cover_gray =
                "http://img.alicdn.com/tfs/TB1vgDodAxz61VjSZFtXXaDSVXa-670-458.png"

            const val magic_comment_cover_red =
                "http://img.alicdn.com/tfs/TB1gQTndAxz61VjSZFrXXXeLFXa-670-458.png"

            const val member_rank_bg =
                "http://img.alicdn.com/tfs/TB1Vh5TeLWG3KVjSZFPXXXaiXXa-1125-2001.jpg"

            const val member_ranking_error =
                "http://img.alicdn.com/tfs/TB1t91WeRWD3KVjSZKPXXap7FXa-429-438.png"

            const val member_ticket_remind_birthday =
                "http://img.alicdn.com/tfs/TB1abCWeLWG3KVjSZFgXXbTspXa-930-636.png"

            const val naughty_exception_view =
                "http://img.alicdn.com/tfs/TB1aIfKeHus3KVjSZKbXXXqkFXa-506-375.png"

            const val order_result_happy_coin_dialog_bg =
                "http://img.alicdn.com/tfs/TB11TSUeROD3KVjSZFFXXcn9pXa-480-813.png"

            const val order_result_happy_coin_large_bg =
                "http://img.alicdn.com/tfs/TB1ZpK1eRKw3KVjSZFOXXarDVXa-900-1245.png"

            const val order_result_happy_coin_middle_bg =
                "http://img.alicdn.com/tfs/TB1zpmWeUuF3KVjSZK9XXbVtXXa-900-1101.png"

            const val order_result_happy_coin_small_bg =
                "http://img.alicdn.com/tfs/TB1EUG3eRCw3KVjSZFuXXcAOpXa-900-728.png"

            const val redeem_help =
                "http://img.alicdn.com/tfs/TB10.2GeRCw3KVjSZFlXXcJkFXa-708-582.png"

            const val schedule_card_header =
                "http://img.alicdn.com/tfs/TB1JxO0eL5G3KVjSZPxXXbI3XXa-900-468.png"

            const val schedule_coupon_bg =
                "http://img.alicdn.com/tfs/TB1E2W1eRWD3KVjSZFsXXcqkpXa-900-936.png"

            const val smart_video_default_cover =
                "http://img.alicdn.com/tfs/TB1iwG4eHus3KVjSZKbXXXqkFXa-1334-750.png"

            /**
             * As elsewhere in this block, two constants could hold the same string. The scan would
             * then add it to the preload list twice, because nothing removes duplicates.
             */
            const val tk_birthday =
                "https://gw.alicdn.com/imgextra/i2/O1CN01rHaaUK1QZvEpwHYry_!!6000000001991-2-tps-1050-510.png"

            const val vertical_video_default_background =
                "https://gw.alicdn.com/tfs/TB1Cq1uamslXu8jSZFuXXXg7FXa-1125-2001.jpg"

            const val vip_all_rights =
                "https://img.alicdn.com/tfs/TB12_MWdHY1gK0jSZTEXXXDQVXa-698-345.png"

            const val vip_known =
                "http://img.alicdn.com/tfs/TB1V892eLWG3KVjSZPcXXbkbXXa-480-80.png"

            const val vip_machine_rights =
                "http://img.alicdn.com/tfs/TB1twjubwFY.1VjSZFqXXadbXXa-350-313.png"

            const val vip_special_dialog_bg =
                "https://img.alicdn.com/tfs/TB1qFzjerj1gK0jSZFOXXc7GpXa-900-210.png"

            const val vip_ticket_rights =
                "http://img.alicdn.com/tfs/TB1qyi2eL5G3KVjSZPxXXbI3XXa-342-319.png"

            const val you_may_like_place_holder =
                "https://gw.alicdn.com/tfs/TB1clcNcAL0gK0jSZFtXXXQCXXa-620-900.png"

        }
    }

    /**
     * These point to .json and .zip files rather than images. Nothing in this file preloads or
     * loads them, and preLoadAllImage only reads NormalImageURL, so they are used only where
     * callers reference them.
     */
    object LottieURL {

        const val VERTICAL_VIDEO_UP_SCROLL_INTRODUCE =
            "https://g.alicdn.com/eva-assets/a08c68559efff493dd73a45c5405cb7a/0.0.1/tmp/dac0093/dac0093.json"

        const val VERTICAL_VIDEO_NEW_FAVOR_INTRODUCE =
            "https://g.alicdn.com/eva-assets/7c76a7787f257f2bb34e45282fd7609f/0.0.1/tmp/9284d5b/036e6171-6148-4177-9cf8-53084d7b9f51.zip"

        const val COMMUNITY_DISCUSSION_FAVOR_V2 =
            "https://g.alicdn.com/eva-assets/aee330b08aa71ab447aef3fd6ed099f9/0.0.1/tmp/b9c1868/b9c1868.json"

        const val LONGVIDEO_NEWGUY_GUIDE =
            "https://g.alicdn.com/eva-assets/f349e3d6558c71c482c40d06bd57b98f/0.0.1/tmp/fc8cc80/fc8cc80.json"

        const val BIRTHDAY_POPUP_FIRST =
            "https://g.alicdn.com/eva-assets/95ff3fbfb6a87e0117fe65f628bb3eb6/0.0.1/tmp/3ec5280/3ec5280.json"

        const val BIRTHDAY_POPUP_LOOP =
            "https://g.alicdn.com/eva-assets/f67d30b3c05a4958d60c90884996b439/0.0.1/tmp/e979a8d/e979a8d.json"

    }


    /**
     * Entry points for preloading and view loading. Every method here is stateless, so the methods
     * can be called in any order and any number of times.
     */
    companion object {

        /**
         * Copies the given addresses into a mutable list and hands them to
         * MoImageHelper.INSTANCE.preload unchanged. Unlike preLoadAllImage, it does not drop empty
         * strings or values without an "http" prefix. Calling it with no arguments passes an empty
         * list.
         */
        @JvmStatic
        fun preloadImage(vararg urls: String) {

            if (urls == null) {
                return
            }

            // The vararg arrives as an array, and preload is given a list here, so toMutableList
            // builds one with the same order as the arguments.
            MoImageHelper.INSTANCE.preload(urls.toMutableList())
        }

        @JvmStatic
        fun preLoadAllImage() {

            // Accumulates the accepted addresses in the order the fields are visited. Duplicate
            // values are kept.
            val list: MutableList<String> = ArrayList()

            //普通 image
            val fields: Array<Field> = NormalImageURL::class.java.fields
            // A class with no public fields skips the loop and ends at the empty-list return
            // below.
            if (fields.size > 0) {
                // Each index is handled inside its own try, so one field that cannot be read is
                // printed and the scan moves on instead of aborting the whole preload.
                for (i in fields.indices) {
                    try {
                        // A fresh NormalImageURL is created for each field. For a static field,
                        // Field.get ignores the object it is given, so the instance only fills the
                        // required argument. The result is typed Any, so a null field value would
                        // throw here and be caught below.
                        val value: Any = NormalImageURL::class.java.declaredFields.get(i)
                            .get(NormalImageURL::class.java.newInstance())
                        // For a String constant, toString returns the string itself. For any other
                        // field, such as the companion reference that Kotlin also stores as a
                        // static field, it yields text that does not start with "http" and is
                        // filtered out next.
                        val downloadUrl = value.toString()
                        if (!TextUtils.isEmpty(downloadUrl) && downloadUrl.startsWith("http")) {
                            list.add(downloadUrl)
                        }
                    } catch (e: Exception) {
                        // The failure is only printed; the field is left out and the loop
                        // continues with the next index.
                        e.printStackTrace()
                    }
                }
            }

            // When no constant was accepted, the method returns without calling preload at all.
            if (DataUtil.isListEmpty(list)) {
                return
            }

            // All accepted addresses go to the image helper in a single batch call, not one call
            // per address.
            MoImageHelper.INSTANCE.preload(list)
        }

        /**
         * Sets the image as the source only when the view is an ImageView. Any other view falls
         * through to the background route. A null view reaches the background route and fails on
         * view!!, which is logged inside loadImageOrBackground. The empty catch here swallows
         * anything that still escapes, so callers never see an exception.
         */
        @JvmStatic
        fun loadImageSrc(imageView: ImageView?, path: String?) {

            try {
                loadImageOrBackground(imageView, path, true)
            } catch (e: Exception) {
            }
        }

        /**
         * 获取背景图
         */
        @JvmStatic
        fun loadBackground(view: View?, path: String?) {
            // Always takes the download-and-set-background route, even for an ImageView. An
            // ImageView passed here gets the picture as its background, while its source is left
            // untouched.
            try {
                loadImageOrBackground(view, path, false)
            } catch (e: Exception) {
            }
        }

        /**
         * isSrc is true here, but a LinearLayout is never an ImageView, so the check in
         * loadImageOrBackground fails. The image is downloaded and set as the layout's background,
         * which is the same result as loadBackground.
         */
        @JvmStatic
        fun loadImageSrcLinelayout(linearLayout: LinearLayout?, path: String?) {

            try {
                loadImageOrBackground(linearLayout, path, true)
            } catch (e: Exception) {
            }
        }

        /**
         * Chooses between two routes. When isSrc is true and the view is an ImageView, the image
         * loader draws into it as its source. In every other case (isSrc false, a non-ImageView
         * view, or a null view), the URL is downloaded as a Drawable and assigned to the view's
         * background. The path is passed through unchecked, so a null or empty path is left to the
         * image library. Example: (LinearLayout, url, true) goes to the background route, and
         * (ImageView, url, false) also goes to the background route.
         */
        private fun loadImageOrBackground(view: View?, path: String?, isSrc: Boolean) {

            try {
                // Both conditions must hold. The smart cast to ImageView on the next lines depends
                // on the is check.
                if (isSrc && view is ImageView) {
                    // The loader is configured first and into is called last, so the URL and size
                    // must be set before into runs.
                    val loader = MoImageLoader.with(view.context)
                    // Passes -1 for both width and height. No size is measured from the view on
                    // this route.
                    loader.setUrlWithSize(path, -1, -1)
                    loader.into(view)
                } else {
                    // For a null view, view!! throws a NullPointerException before anything is
                    // downloaded. The catch below turns it into a log line.
                    val downloader = MoImageDownloader.with(view!!.context)
                    downloader.setUrl(path)
                    // The background is changed only inside these callbacks, not by this method
                    // itself. The callbacks capture the view, so whichever view was passed
                    // receives the result whenever the download reports back.
                    downloader.download(object : DownloadImgListener<Drawable> {
                        override fun onFail(ex: MoImageLoadException, finalUrl: String?) {
                            // On failure the view ends up with no background at all, including any
                            // background it had before the call. Nothing else, such as a
                            // placeholder, is shown.
                            view.background = null
                        }

                        override fun onDownloaded(
                            origin: String?,
                            imgInfo: Drawable?
                        ) {
                            // The downloaded Drawable replaces the current background. A null
                            // Drawable clears the background in the same way the failure path
                            // does.
                            view.background = imgInfo
                        }
                    })
                }
            } catch (e: Exception) {
                // Only the exception text is logged, under the tag "loadBackground", even when the
                // error came from the source route. The stack trace is not kept, and the exception
                // does not reach the caller.
                LogUtil.log("loadBackground", e.toString())
            }
        }

    }


}
