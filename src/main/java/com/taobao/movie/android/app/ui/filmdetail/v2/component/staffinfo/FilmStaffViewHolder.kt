/*
 * Fills a staff-info cell from an ArtisteMo on every bind: the actor avatar, the role avatar, the
 * name, the role text and an optional voice button, each hidden when its data is absent. Tracking
 * and navigation for each part go through getAction, keyed by "actorPost", "rolePost" or
 * "roleVoice". Avatar clicks open that action's URL through the app session. The voice button
 * toggles a lazily created MediaAudioPlayer. The player's listener plays the Lottie animation and
 * parks it at a fixed frame when playback stops or completes. Starting playback is handed to the
 * hosting fragment, and only when that fragment implements IFilmDetailFragment.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.staffinfo

import android.view.View
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.ui.filmdetail.IFilmDetailFragment
import com.taobao.movie.android.bricks.databinding.ComponentFilmDetailStaffinfoBinding
import com.taobao.movie.android.integration.oscar.model.ArtisteMo
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.AppEntry
import unnamed.DensityUtil4
import unnamed.MediaAudioPlayer
import unnamed.OscarAudioListener
import unnamed.TextViewHelper
import unnamed.TouchAreaHelper
import unnamed.ViewUtils4
import unnamed.getLottieUrl
import unnamed.getPrimaryWhiteColor
import unnamed.getRoleVoiceBackground
import unnamed.isFastClick

class FilmStaffViewHolder(itemView: View) :
    BaseViewHolder<ArtisteMo>(itemView) {

    internal val binding: ComponentFilmDetailStaffinfoBinding

    companion object {
        /**
         * The idle frame of the voice animation, applied at bind time and again from onStop and
         * onComplete, so the unplayed, stopped and finished states all look the same.
         */
        const val LOTTIE_STOPPED_PROGRESS: Float = 0.65f
    }

    init {
        binding = ComponentFilmDetailStaffinfoBinding.bind(itemView)
    }

    /**
     * Built on first access, which happens only in playOrStopAudio, and pageContext.activity must
     * be non-null at that moment or the !! throws.
     */
    private val audioPlayer: MediaAudioPlayer by lazy {
        MediaAudioPlayer(pageContext.activity!!).also { player ->
            player.setAudioPlayerListener(object : OscarAudioListener() {
                override fun onStart() {
                    binding.lottieVoice.playAnimation()
                }

                override fun onStop() {
                    binding.lottieVoice.cancelAnimation()
                    binding.lottieVoice.progress = LOTTIE_STOPPED_PROGRESS
                }

                override fun onComplete() {
                    binding.lottieVoice.cancelAnimation()
                    binding.lottieVoice.progress = LOTTIE_STOPPED_PROGRESS
                }
            })
        }
    }

    override fun onItemClick(view: View) {
        // no-op, specific click listeners are set in initStaffData
    }

    /**
     * Missing avatars, names and role text use INVISIBLE, so their layout slots are kept, while
     * the voice section collapses with GONE.
     */
    private fun initStaffData() {
        // 设置演员头像
        value.avatar?.also { url ->
            binding.staffImg.setUrl(url)
            binding.staffImg.visibility = View.VISIBLE
            binding.staffImg.setOnClickListener {
                setStaffImgOnClick()
            }

            // 处理演员头像曝光
            val action = getAction("actorPost")
            // Exposure is reported only when both the action and its trackInfo exist; otherwise
            // this step is silently skipped.
            if (action != null) {
                val trackInfo = action.trackInfo
                if (trackInfo != null) {
                    UserTrackProviderProxy.expose(binding.staffImg, trackInfo)
                }
            }
        } ?: run {
            binding.staffImg.visibility = View.INVISIBLE
        }

        // 设置角色头像
        value.roleHeadImg?.also { url ->
            binding.staffRoleImg.setUrl(url)
            binding.staffRoleImg.visibility = View.VISIBLE
            binding.staffRoleImg.setOnClickListener {
                setRoleImgOnClick()
            }

            // 处理角色头像曝光
            val action = getAction("rolePost")
            if (action != null) {
                val trackInfo = action.trackInfo
                if (trackInfo != null) {
                    UserTrackProviderProxy.expose(binding.staffRoleImg, trackInfo)
                }
            }

            // The same 5 dp value, converted to pixels for this device, is passed for all four
            // sides.
            ViewUtils4.postExpandTouchArea(
                binding.staffRoleImg, binding.containerLayout,
                DensityUtil4.dp2px(5f), DensityUtil4.dp2px(5f),
                DensityUtil4.dp2px(5f), DensityUtil4.dp2px(5f)
            )
        } ?: run {
            binding.staffRoleImg.visibility = View.INVISIBLE
        }
        // 设置演员名字
        value.artisteName?.also { name ->
            binding.staffNameTv.text = name
            binding.staffNameTv.visibility = View.VISIBLE
        } ?: value.artisteNameEn?.also { nameEn ->
            binding.staffNameTv.text = nameEn
            binding.staffNameTv.visibility = View.VISIBLE
        } ?: run {
            // This branch is reached only when both artisteName and artisteNameEn are null, so an
            // empty artisteName is still shown and blocks the English fallback.
            binding.staffNameTv.visibility = View.INVISIBLE
        }

        //设置饰演角色
        value.roleName?.also { name ->
            //首先尝试显示角色名
            TextViewHelper.setTextConcat("饰 ", name, binding.roleNameTv)
            binding.roleNameTv.visibility = View.VISIBLE
        } ?: value.profession?.also { unknownRoleName ->
            //角色名为空，再尝试显示职业名
            binding.roleNameTv.text = unknownRoleName
            binding.roleNameTv.visibility = View.VISIBLE
        } ?: run {
            // This branch is reached only when both roleName and profession are null.
            binding.roleNameTv.visibility = View.INVISIBLE
        }

        //设置角色声音
        if (value.audioPath.isNullOrEmpty()) {
            // A null audioPath and an empty audioPath both remove the voice button.
            binding.voiceLayout.visibility = View.GONE
        } else {
            TouchAreaHelper.postTouchAreaExpansion(binding.voiceLayout, 50, 10, 10, 50)
            binding.voiceLayout.visibility = View.VISIBLE
            binding.voiceLayout.setBackgroundResource(getRoleVoiceBackground())
            binding.tvVoiceDuration.setTextColor(getPrimaryWhiteColor())
            // Appends a double quote to the duration; for example, an audioDuration of 12 shows as
            // 12".
            binding.tvVoiceDuration.text = "${value.audioDuration}\""
            binding.lottieVoice.setAnimationFromUrl(getLottieUrl())
            // Parks the newly loaded animation at the same idle frame the player listener uses.
            binding.lottieVoice.progress = LOTTIE_STOPPED_PROGRESS
            binding.voiceLayout.setOnClickListener { v ->
                // 防止重复点击
                if (v.isFastClick()) {
                    return@setOnClickListener
                }
                // Click tracking runs after the toggle, so it is reported for start clicks and
                // stop clicks alike.
                playOrStopAudio()
                val action = getAction("roleVoice")
                if (action != null) {
                    val trackInfo = action.trackInfo
                    if (trackInfo != null) {
                        UserTrackProviderProxy.click(trackInfo)
                    }
                }
            }

            // 处理角色声音曝光
            val action = getAction("roleVoice")
            if (action != null) {
                val trackInfo = action.trackInfo
                if (trackInfo != null) {
                    UserTrackProviderProxy.expose(binding.voiceLayout, trackInfo)
                }
            }
        }
    }

    /**
     * Playback starts only when the player is idle and a path exists. Any other case calls
     * stop(false), including an idle player with an empty path. An idle click on a page whose
     * fragment is not an IFilmDetailFragment does nothing.
     */
    private fun playOrStopAudio() {
        if (!audioPlayer.isPlaying() && !value.audioPath.isNullOrEmpty()) {
            val fragment = pageContext.fragment
            if (fragment is IFilmDetailFragment) {
                fragment.playStuffAudio(audioPlayer, value.audioPath)
            }
        } else {
            audioPlayer.stop(false)
        }
    }

    private fun setRoleImgOnClick() {
        // Without a rolePost action, neither tracking nor navigation happens.
        val action = getAction("rolePost") ?: return

        val trackInfo = action.trackInfo
        if (trackInfo != null) {
            UserTrackProviderProxy.click(trackInfo, true)
        }
        // Navigation is skipped if the page has no activity when the click arrives.
        pageContext.activity?.also { activity ->
            AppEntry.getSession().handleUrl(activity, action.actionUrl)
        }
    }

    private fun setStaffImgOnClick() {
        // Mirrors setRoleImgOnClick but uses the actorPost action.
        val action = getAction("actorPost") ?: return

        val trackInfo = action.trackInfo
        if (trackInfo != null) {
            UserTrackProviderProxy.click(trackInfo, true)
        }
        pageContext.activity?.also { activity ->
            AppEntry.getSession().handleUrl(activity, action.actionUrl)
        }
    }

    /**
     * Every bind redoes all view setup and reinstalls the click listeners, so a recycled holder
     * reflects only its new model.
     */
    override fun bindData(item: IItem<ItemValue>) {
        initStaffData()
    }

}
