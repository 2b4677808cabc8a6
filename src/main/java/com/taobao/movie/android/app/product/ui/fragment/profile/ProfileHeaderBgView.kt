/*
 * Draws the profile header background from either the user's custom skin (an image URL or a
 * colour) or a config-driven theme image or Lottie animation, and reports the background's
 * brightness to an IPersonalPageSkin listener. Attaching to the window styles the member-level
 * layers and calls customBgView, which builds an Rx pipeline. Repeated requests are pushed through
 * the stored emitter and throttled to the last one in each 450 ms window. The throttled item is
 * rendered on the main thread, after which the subscription and emitter are cleared, so the next
 * request builds a new pipeline. Detaching also disposes and clears that shared state.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageLoadException
import com.taobao.movie.android.app.home.util.HomeConfigManager
import com.taobao.movie.android.app.product.ui.fragment.profile.model.ProfileHeaderBgThemeMo
import com.taobao.movie.android.app.ui.render.UserInfoScene
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.ProfileHeaderBgLayoutBinding
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.integration.oscar.uiInfo.UserCustomSkinMo
import com.taobao.movie.android.utils.DateUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.lang.ref.SoftReference
import java.util.concurrent.TimeUnit
import unnamed.ColorBrightnessUtils
import unnamed.ColorResolver
import unnamed.DensityUtil
import unnamed.ImageScaleUtils
import unnamed.Logger
import unnamed.ShapeBuilder
import com.taobao.movie.android.common.userprofile.UserProfileManager
import unnamed.VipBadgeStyler

@StabilityInferred(parameters = 0)
class ProfileHeaderBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent in init, so all child views below belong to this frame.
     */
    private val binding: ProfileHeaderBgLayoutBinding

    private var themeMo: ProfileHeaderBgThemeMo? = null
        set(value) {
            field = value
        }

    private var iPersonalPageSkin: IPersonalPageSkin? = null
        set(value) {
            field = value
        }

    /**
     * Set when the Observable is subscribed, and kept so later customBgView calls can push into
     * the live pipeline instead of building a new one.
     */
    private var emitter: ObservableEmitter<SoftReference<ProfileHeaderBgView>>? = null
    /**
     * Null means no pipeline is active; customBgView uses this to choose between creating and
     * emitting.
     */
    private var subscribe: Disposable? = null


    init {
        binding = ProfileHeaderBgLayoutBinding.inflate(LayoutInflater.from(context), this)
        // Read again on every attach, so config changes made after construction take effect.
        themeMo = ConfigUtil.getConfigCenterObj(ProfileHeaderBgThemeMo::class.java, "profileBgTheme")
    }

    fun initPersonalPageSkin() {
        customBgView()
    }

    /**
     * Only stored; the listener receives brightness values later from showCustomImg and
     * BgImageListener.
     */
    fun setPersonalPageSkin(personalPageSkin: IPersonalPageSkin) {
        this.iPersonalPageSkin = personalPageSkin
    }

    private fun customBgView() {
        // Observable.create runs its lambda during subscribe(), with no subscribeOn, so
        // customBgViewEmitterCreated runs synchronously on the calling thread before this branch
        // returns.
        if (null == subscribe){
            // bursts of background requests are throttled and applied on the main thread
            subscribe = Observable.create<SoftReference<ProfileHeaderBgView>> { customBgViewEmitterCreated(it) }
                .throttleLast(450, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { customBgViewAttachedPlayback(it) }
                .subscribe()
        }else{
            // A null emitter here means the pipeline was just torn down, and the request is
            // dropped until the next attach or initPersonalPageSkin call.
            emitter?.let {
                if (!it.isDisposed){
                    Logger.log("ProfileHeaderBgView", "emitter next")
                    emitter?.onNext(SoftReference(this))
                }
            }
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ShapeBuilder.create().setGradient(GradientDrawable.Orientation.TOP_BOTTOM, ColorResolver.getColor(R.color.transparent), ColorResolver.getColor(R.color.tpp_gray_6)).applyTo(binding.memberLevelMask)
        themeMo = ConfigUtil.getConfigCenterObj(ProfileHeaderBgThemeMo::class.java, "profileBgTheme")
        // Falls back to memberFlag when no profile is loaded yet, otherwise uses the profile's
        // memberLevel, which may be null.
        val level = if (UserProfileManager.getInstance().userProfile == null) UserProfileManager.getInstance().memberFlag else UserProfileManager.getInstance().userProfile?.memberLevel
        VipBadgeStyler.setTicketBackground(level, binding.memberLevelBg, UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_BG)
        // Runs last, so themeMo is already refreshed before hasTheme is checked in the pipeline.
        customBgView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing before the 450 ms throttle fires drops the pending render.
        subscribe?.dispose()
        subscribe = null
        emitter = null
    }

    private fun justShowBg(){
        binding.memberLevelBg.visibility = View.VISIBLE
        binding.atmosphereImg.visibility = View.GONE
        binding.atmosphereLottie.visibility = View.GONE
    }

    private fun showCustomImg(mo: UserCustomSkinMo?): Boolean {
        // Returns false and shows only the member-level background when mo is null or has neither
        // an image URL nor a colour, because && binds before ||.
        if (mo == null || TextUtils.isEmpty(mo.backgroundImageUrl) && TextUtils.isEmpty(mo.backgroundColor) ) {
            justShowBg()
            return false
        }
        binding.atmosphereImg.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(mo.backgroundImageUrl)) {
            // An image URL takes priority over the colour; the colour is used only if the download
            // fails.
            MoImageDownloader.getInstance().load(mo.backgroundImageUrl).download(BgImageListener(this, mo))
        } else {
            binding.atmosphereImg.setUrl(null)
            binding.atmosphereImg.setBackgroundColor(ColorResolver.parseColorOrDefault(mo.backgroundColor, ColorResolver.getColor(R.color.transparent)))
            // parseColor is used here without a default, while the background above falls back to
            // transparent.
            iPersonalPageSkin?.updateTheme(ColorBrightnessUtils.getColorBrightness(ColorResolver.parseColor(mo.backgroundColor)))
        }
        return true
    }

    private fun showNetImg(): Boolean {
        // Without an in-date theme that has an image or Lottie, only the member background is
        // shown.
        if (!hasTheme()){
            justShowBg()
            return false
        }

        binding.atmosphereImg.visibility = View.VISIBLE
        // An empty bgImage still leaves atmosphereImg visible, with whatever it showed before.
        themeMo?.bgImage?.takeIf {
            it.isNotEmpty() }?.run {
                binding.atmosphereImg.setUrl(this)
        }


        return true
    }

    private fun showNetLottie(): Boolean {
        Logger.log("ProfileHeaderBgView", "showNetLottie")
        if (!hasTheme()){
            justShowBg()
            return false
        }

        binding.atmosphereLottie.visibility = View.VISIBLE
        // hasTheme may have passed on bgImage alone, in which case the Lottie view is made visible
        // but nothing is played.
        themeMo?.bgLottie?.takeIf {
            it.isNotEmpty() }?.run {
            binding.atmosphereLottie?.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.atmosphereLottie?.setAnimationFromUrl(this)
            binding.atmosphereLottie?.playAnimation()
            binding.atmosphereLottie?.setLottieStatisticScene("profile_head_atmosphere")
        }


        return true
    }

    fun hasTheme():Boolean{
        return themeMo?.run {
            // The inner return exits hasTheme directly; the elvis yields false only when themeMo
            // is null.
            return if(DateUtils.isNowInRange(startDate, endDate))
                !TextUtils.isEmpty(bgImage) || !TextUtils.isEmpty(bgLottie)
             else false
        } ?: false
    }



    interface IPersonalPageSkin {

        fun updateTheme(brightness: Float)
    }

    /**
     * Holds a strong reference to the view until the download completes.
     */
    class BgImageListener(private val view: ProfileHeaderBgView, private val mo: UserCustomSkinMo): DownloadImgListener<Bitmap> {

        override fun onDownloaded(url: String?, source: Bitmap) {
            // Success is posted to the view's message queue before any views are touched; onFail
            // updates views directly on whatever thread calls it.
            view.post { applyBitmap(view, source) }
        }

        override fun onFail(e: MoImageLoadException, url: String?) {
            view.binding.atmosphereImg.setUrl(null)
            view.binding.atmosphereImg.setBackgroundColor(ColorResolver.parseColorOrDefault(mo.backgroundColor,  ColorResolver.getColor(R.color.transparent)))
            view.iPersonalPageSkin?.updateTheme(ColorBrightnessUtils.getColorBrightness(ColorResolver.parseColor(mo.backgroundColor)))
        }

        fun applyBitmap(view: ProfileHeaderBgView, bitmap: Bitmap){
            ImageScaleUtils.setScaleMatrix(view.binding.atmosphereImg, bitmap, DensityUtil.getScreenWidth())
            // Fades the bottom 30f of the bitmap from transparent to tpp_gray_6, matching the
            // gradient on memberLevelMask.
            var tempBm = ImageScaleUtils.applyBottomGradient(bitmap, 30f, ColorResolver.getColor(R.color.transparent), ColorResolver.getColor(R.color.tpp_gray_6))
            view.binding.atmosphereImg.setImageBitmap(tempBm)
            // Brightness is measured on the original bitmap across rows 0 to height-1, so the
            // applied gradient does not affect it.
            view.iPersonalPageSkin?.updateTheme(ColorBrightnessUtils.getBitmapBrightness(bitmap, 0, bitmap.height - 1))
        }
    }

    companion object{
        /**
         * Emits this view once as soon as it subscribes; the throttle delays delivery by up to 450
         * ms.
         */
        private fun ProfileHeaderBgView.customBgViewEmitterCreated(emitter: ObservableEmitter<SoftReference<ProfileHeaderBgView>>){
            Logger.log("ProfileHeaderBgView", "emitter create")
            this.emitter = emitter
            emitter.let {
                if (!it.isDisposed){
                    it.onNext(SoftReference(this))
                }
            }
            // When no custom skin is configured, the theme image is shown immediately, before the
            // throttled step also starts the theme Lottie.
            if (HomeConfigManager.getInstance().getHomeConfig()?.personalPageSkin == null){
                showNetImg()
            }
        }


        private fun ProfileHeaderBgView.customBgViewAttachedPlayback(ref:SoftReference<ProfileHeaderBgView>){
            Logger.log("ProfileHeaderBgView", "onAttachedToWindow playAnimation")
            // The SoftReference may have been cleared, in which case nothing is rendered but
            // teardown still happens.
            HomeConfigManager.getInstance().getHomeConfig()?.personalPageSkin?.let {
                ref.get()?.showCustomImg(it)
            }?: ref.get()?.showNetLottie()
            // Tears down after the first delivered item, so each pipeline renders at most once.
            subscribe?.dispose()
            subscribe = null
            emitter = null
        }
    }
}
