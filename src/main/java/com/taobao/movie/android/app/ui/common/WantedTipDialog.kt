/*
 * Shows a centered, non-cancelable dialog for one show, with an optional Youku sync checkbox and
 * an optional follow toggle for the show's film media. newInstance packs the arguments and
 * onCreate unpacks them into fields. setupView builds the rows, sends exposure tracking and wires
 * CheckClickListener, which flips isYouKuCheck and isFlimMediaCheck. Both action buttons go
 * through close, which dismisses the dialog, reports the final choices, and sends the Youku
 * setting update and the media follow request or broadcast before the button's own navigation
 * runs. setupView also clears a cached first-time flag, so later dialogs read false and hide the
 * Youku row.
 */
package com.taobao.movie.android.app.ui.common

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.pictures.moimage.DownloadImgListener
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageLoadException
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.bricks.databinding.WantedDialogBinding
import com.taobao.movie.android.common.push.NotifyChannel
import com.taobao.movie.android.common.push.PushChannelConfigCenter
import com.taobao.movie.android.common.push.SysNotifySettingCheckScene
import com.taobao.movie.android.commonui.BaseDialogFragment
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.commonui.widget.SimpleDraweeView
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.android.utils.OscarUtilV2

import unnamed.FeatureToggle
import unnamed.PushNotifyHelper
import unnamed.AppEntry
import unnamed.DensityUtil
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.UtTracker
import unnamed.BundleFactory
import com.taobao.movie.android.common.userprofile.UserProfileWrapper

class WantedTipDialog : BaseDialogFragment() {
    /**
     * Set in setupView; the header image callback writes the header background through it.
     */
    private lateinit var binding: WantedDialogBinding
    /**
     * Optional payload from the arguments; null hides the film media row and the reminder text.
     */
    private var showResultIndexMo: ShowResultIndexMo? = null
    /**
     * Used only as the isupcoming tracking argument in close.
     */
    private var isUpcoming: Boolean = false
    /**
     * Checked state of the Youku sync row, toggled by CheckClickListener; close sends it as
     * youkuType 1 or 0.
     */
    private var isYouKuCheck: Boolean = true
    /**
     * Read in setupView and close for tracking, so a dialog created without arguments throws
     * UninitializedPropertyAccessException there.
     */
    private lateinit var showId: String
    /**
     * True means the media is shown as followed; setupView starts it at true.
     */
    private var isFlimMediaCheck: Boolean = false

    companion object {
        private const val KEY_SHOW_RESULT_INDEX_MO: String = "key_show_result_index"
        private const val KEY_SHOW_ID: String = "key_show_id"
        private const val KEY_IS_UPCOMING: String = "key_is_upcoming"
        /**
         * ARGB ints passed straight to setTextColor for the Youku icon's checked and unchecked
         * states.
         */
        private const val colorCheck = -0x4B59F
        private const val colorUnCheck = -0x434344
        /**
         * Selects the CheckClickListener branch; any value other than YOUKU_TYPE takes the media
         * branch.
         */
        private const val YOUKU_TYPE = 1
        private const val MEDIA_TYPE = 2


        /**
         * onCreate reads all three values back from this bundle, so the dialog should be built
         * here; showId must not be missing.
         */
        @JvmStatic
        fun newInstance(isUpcoming: Boolean, showResultIndex: ShowResultIndexMo?, showId: String): WantedTipDialog {
            val instance = WantedTipDialog()
            val bundle = Bundle()
            bundle.putSerializable(KEY_SHOW_RESULT_INDEX_MO, showResultIndex)
            bundle.putString(KEY_SHOW_ID, showId)
            bundle.putBoolean(KEY_IS_UPCOMING, isUpcoming)
            instance.arguments = bundle
            return instance
        }

        /**
         * Declared as an extension in the companion, it can still call the private close; it reads
         * both row visibilities before close dismisses, then opens the profile uri with
         * scroll_to_timeline set.
         */
        private fun WantedTipDialog.onProfileClick(iconView: IconFontTextView, container: RelativeLayout, actionView: View) {
            // isShown is true only when the icon and every ancestor are visible, so a GONE Youku
            // row gives false and close skips the setting update.
            val isSelected = iconView.isShown
            val isSub = container.visibility == View.VISIBLE
            close(isSelected, isSub)

            AppEntry.getSession().handleUri(requireContext(), Uri.parse("tbmovie://taobao.com/profile"),
                    BundleFactory.createBooleanBundle("scroll_to_timeline", true))
        }

        /**
         * Same close sequence as onProfileClick, then the notification settings guide for the
         * WANTED scene; skipped when the fragment has no context.
         */
        private fun WantedTipDialog.onNotifySettingClick(iconView: IconFontTextView, container: RelativeLayout, actionView: View) {
            val isSelected = iconView.isShown
            val isSub = container.visibility == View.VISIBLE
            close(isSelected, isSub)

            if (context != null) {
                PushNotifyHelper.showNotifySettingGuide(context, SysNotifySettingCheckScene.WANTED)
            }
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.wanted_dialog
    }

    /**
     * Example: a 1080 px wide screen gives 864 px. With setCancelable(false), back presses and
     * outside taps do not close the dialog, leaving the two action buttons.
     */
    override fun onConfigWindow(lp: WindowManager.LayoutParams) {
        lp.gravity = Gravity.CENTER
        lp.width = (0.8 * DensityUtil.getScreenWidth()).toInt()
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.round_dialog)
        val bundle = arguments
        if (bundle != null) {
            // as? yields null for a missing or differently typed value instead of throwing.
            showResultIndexMo = bundle.getSerializable(KEY_SHOW_RESULT_INDEX_MO) as? ShowResultIndexMo
            // A missing show id makes !! throw NullPointerException.
            showId = bundle.getString(KEY_SHOW_ID)!!
            isUpcoming = bundle.getBoolean(KEY_IS_UPCOMING)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with FeatureToggle.enable in setupView, so the toggle is on only while this view
        // exists.
        FeatureToggle.disable()
    }

    override fun setupView(view: View) {
        binding = WantedDialogBinding.bind(view)
        FeatureToggle.enable()

        MoImageDownloader.with(context).load("https://gw.alicdn.com/imgextra/i3/O1CN01oNCnX81jzYEFJfZ1S_!!6000000004619-2-tps-900-330.png")
                .fetch(object : DownloadImgListener<Drawable> {
                    // On success the image replaces the header background; onFail leaves the
                    // layout's own background.
                    override fun onDownloaded(url: String?, source: Drawable) {
                        binding.ivWantedHeader.background = source
                    }

                    override fun onFail(exception: MoImageLoadException, errMsg: String?) {

                    }
                })

        // The media row starts followed, matching the gray-outline style applied to its button
        // below.
        isFlimMediaCheck = true
        // Stored inverted: performClick below flips it once, so config "true" ends checked and
        // "false" ends unchecked. Without that click the inverted value stays, and close still
        // reports it as type.
        isYouKuCheck = !"true".equals(ConfigUtil.getConfigCenterString("isYoukuSyncDefaultSelected", "false"))

        // The Youku sync option is only offered the first time the dialog is shown
        val youkuSyncShow = MovieCacheSet.getDefault().getBoolean("isFirstYoukuWantedSync", true)
        val filmMediaShow = showResultIndexMo?.media != null

        val checkYouKuWantedView = view.findViewById<IconFontTextView>(R.id.check_youku_wanted)
        val checkFilmMediaWantedView = view.findViewById<IconFontTextView>(R.id.check_film_wanted)

        val youkuContainer = view.findViewById<RelativeLayout>(R.id.rl_youku_wanted)
        val filmMediaContainer = view.findViewById<RelativeLayout>(R.id.rl_film_media_wanted)

        val filmMediaName = view.findViewById<TextView>(R.id.tv_film_msg)
        val filmMediaAvatar: MoImageView = filmMediaContainer.findViewById<View>(R.id.film_poster_bg) as SimpleDraweeView

        // The row also needs a Tpp client; when it is hidden, close gets isSelected false.
        youkuContainer.visibility = if (youkuSyncShow && OscarUtilV2.isTppClient) View.VISIBLE else View.GONE
        if (youkuSyncShow) {
            // The status argument is taken before performClick below flips isYouKuCheck.
            UtTracker.expose(youkuContainer).setExposeName("YoukuAuthorizeExpose").setSpm("YoukuAuthorizeExpose.1").putArg("status", if (isYouKuCheck) "1" else "0").commit()
        }
        if (filmMediaShow) {
            filmMediaContainer.visibility = View.VISIBLE
            val track = UtTracker.click().setControlName("WantPopFilmInformationShow")
            track.addArg("show_id", showId).report()
            showResultIndexMo?.media?.apply {
                filmMediaAvatar.url = this.avatar
                filmMediaName.text = this.author
            }

            // Same gray stroke, 14 dp radius and transparent fill that CheckClickListener applies
            // for the followed state.
            ShapeBuilder.create().stroke(DensityUtil.dp2pxF(0.5f), ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8))
                    .radius(DensityUtil.dp2px(14f))
                    .solid(ResourceUtils.getColor(R.color.transparent))
                    .into(checkFilmMediaWantedView)
        } else {
            filmMediaContainer.visibility = View.GONE
        }

        val wantCountView = view.findViewById<View>(R.id.tv_want_count_index) as TextView

        // Listeners must be set before performClick, or the synthetic click would reach no
        // listener and the flag and icon would stay unset.
        filmMediaContainer.setOnClickListener(CheckClickListener(MEDIA_TYPE, checkFilmMediaWantedView))
        youkuContainer.setOnClickListener(CheckClickListener(YOUKU_TYPE, checkYouKuWantedView))

        if (youkuSyncShow) {
            // Goes through CheckClickListener, flipping isYouKuCheck and painting the matching
            // glyph and color.
            youkuContainer.performClick()

            ShapeBuilder.create().radius(DensityUtil.dp2px(4f))
                    .solid(ResourceUtils.getColor(R.color.color_tpp_primary_gray_f5))
                    .into(youkuContainer)
        }

        // The reminder text needs a payload, active app and system notifications, and the WANTED
        // sub channel enabled.
        if (showResultIndexMo != null && PushNotifyHelper.isAppAndSysNotifyActive(context) && PushChannelConfigCenter.isSubChannelEnable(NotifyChannel.WANTED)) {
            wantCountView.visibility = View.VISIBLE
            wantCountView.text = "电影定档、上映、有优惠时第一时间提醒你"
        } else {
            wantCountView.visibility = View.GONE
        }

        val track = UtTracker.click().setControlName("WantPopShow")
        track.addArg("show_id", showId).report()
        // Written after the read above, so this dialog can still show the Youku row.
        MovieCacheSet.getDefault().putBoolean("isFirstYoukuWantedSync", false)

        // Both actions pass the Youku icon and media container; their visibility at click time
        // becomes close's isSelected and isSub.
        binding.tvGoProfile.setOnClickListener { onProfileClick(checkYouKuWantedView, filmMediaContainer, it) }
        binding.tvOpenNotify.setOnClickListener { onNotifySettingClick(checkYouKuWantedView, filmMediaContainer, it) }
    }

    // isSelected: Youku sync option shown; isSub: film media follow option shown
    private fun close(isSelected: Boolean, isSub: Boolean) {
        dismiss()
        UtTracker.click().setControlName("WantWatchDialogOK")
                .addArgs("isupcoming", isUpcoming.toString()).report()
        // Example: isYouKuCheck true gives type "1". This event is sent even when the Youku row
        // was hidden.
        val youkuType = if (isYouKuCheck) 1 else 0

        UtTracker.click().setControlName("YoukuAuthorizeClick")
                .addArgs("status", "1"
                        , "type", youkuType.toString() + "").report()
        if (isSelected) {
            UserProfileWrapper.getInstance().updateUserSetting(1, youkuType, YoukuSyncCallback())
        }
        // Media actions need a payload with media; otherwise only the tracking below can run.
        val showResultindex = showResultIndexMo?.takeIf { it.media != null }
        if (showResultindex != null) {
            // Unfollowed state calls favorMedia with 0, whose callback broadcasts followType "0";
            // followed state broadcasts followType "1" at once without a request.
            if (isSub && !isFlimMediaCheck) {
                UserProfileWrapper.getInstance().favorMedia(showResultindex.media.id, 0, FollowCallback(showResultindex))
            } else if (isSub && isFlimMediaCheck) {
                LocalBroadcastManager.getInstance(AppEntry.getApplication()).sendBroadcast(Intent("NEBULANOTIFY_mediaFollowNotification")
                        .apply {
                            putExtra("mediaId", showResultindex.media.id)
                            putExtra("followType", "1")
                        })
            }
        }

        // is_select is "1" when the media row ends in the followed state.
        if (isSub) {
            UtTracker.click().setControlName("WantPopFilmInformationClick").addArgs("show_id", showId, "is_select", if (isFlimMediaCheck) "1" else "0").report()
        }
    }

    /**
     * Refreshes the user profile only when the result is true; null or false skip it.
     */
    private class YoukuSyncCallback : MtopResultSimpleListener<Boolean>() {

        override fun onSuccess(result: Boolean?) {
            val success = result
            if (success != null && success) {
                UserProfileWrapper.getInstance().requestUserProfile(null, true, false)
            }
        }
    }

    /**
     * Broadcasts followType "0" for the media on every onSuccess without checking the Boolean
     * result; onFail only calls the base listener.
     */
    private class FollowCallback(private val showResultIndex: ShowResultIndexMo) : MtopResultSimpleListener<Boolean>() {

        override fun onFail(errorCode: Int, errSubCode: Int, returnMessage: String?) {
            super.onFail(errorCode, errSubCode, returnMessage)
        }

        override fun onSuccess(result: Boolean?) {
            super.onSuccess(result)
            LocalBroadcastManager.getInstance(AppEntry.getApplication()).sendBroadcast(Intent("NEBULANOTIFY_mediaFollowNotification")
                    .apply {
                        putExtra("mediaId", showResultIndex.media.id)
                        putExtra("followType", "0")
                    })
        }
    }

    /**
     * Inner, so each click can invert one of the dialog's flags and restyle the given view to
     * match.
     */
    inner class CheckClickListener(private val checkType: Int, private val checkView: IconFontTextView) : View.OnClickListener {
        override fun onClick(v: View) {
            if (checkType == YOUKU_TYPE) {
                isYouKuCheck = !isYouKuCheck
                if (isYouKuCheck) {
                    // Checked glyph in colorCheck; the else branch uses the unchecked glyph in
                    // colorUnCheck.
                    checkView.setText(R.string.icon_font_checked)
                    checkView.setTextColor(colorCheck)
                } else {
                    checkView.setText(R.string.icon_font_selected_no)
                    checkView.setTextColor(colorUnCheck)
                }
            } else {
                isFlimMediaCheck = !isFlimMediaCheck
                if (isFlimMediaCheck) {
                    // Followed state: followed label with gray text and gray outline.
                    checkView.setText("已关注")
                    checkView.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8))

                    ShapeBuilder.create().stroke(DensityUtil.dp2pxF(0.5f), ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8))
                            .radius(DensityUtil.dp2px(14f))
                            .solid(ResourceUtils.getColor(R.color.transparent))
                            .into(checkView)
                } else {
                    // Unfollowed state: follow label in white on a red gradient with a 14 dp
                    // radius.
                    checkView.setText("关注")
                    checkView.setTextColor(ResourceUtils.getColor(R.color.white))

                    ShapeBuilder.create().gradient(0, ResourceUtils.getColor(R.color.tpp_gradient_red_start), ResourceUtils.getColor(R.color.tpp_gradient_red_end))
                            .radius(DensityUtil.dp2px(14f))
                            .into(checkView)
                }
            }
        }
    }
}
