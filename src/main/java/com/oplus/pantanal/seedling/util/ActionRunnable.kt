/*
 * Packs a deferred call into a Runnable: each secondary constructor stores a fixed integer code
 * with two objects, and run() later switches on that code, casts the two objects back to the types
 * that constructor accepted and hands them to one static method. Code 0 instead invokes a stored
 * callback with its parameter and logs anything it throws. Every other code lets exceptions from
 * the called method escape run(). The casts in run() hold only while each constructor and its
 * switch arm agree on the code and the types.
 */
package com.oplus.pantanal.seedling.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.alibaba.pictures.dolores.Dolores
import com.taobao.listitem.recycle.RecyclerDataItem
import com.taobao.movie.android.app.home.activity.IntroduceActivity
import com.taobao.movie.android.app.home.activity.splash.ISplashDataFetchListener
import com.taobao.movie.android.app.home.activity.splash.SplashPageHelper
import com.taobao.movie.android.app.home.tab.TabButtonSkinContainer
import com.taobao.movie.android.app.member.ui.template.FilmCommentTemplateBaseViewHolder
import com.taobao.movie.android.app.order.ui.widget.OrderingCouponReducePopupWindow925
import com.taobao.movie.android.app.order.ui.widget.OrderingSaleCouponReducePopupWindow955
import com.taobao.movie.android.app.order.ui.widget.SaleOrderingCouponReducePopupWindow955
import com.taobao.movie.android.app.oscar.ui.cinema.item.CinemaDetailBaseInfoItem
import com.taobao.movie.android.app.oscar.ui.homepage.frame.MaskLottieView
import com.taobao.movie.android.app.oscar.ui.homepage.frame.MaskView
import com.taobao.movie.android.app.oscar.ui.homepage.tab.FeedTypeScrollModuleImpl
import com.taobao.movie.android.app.oscar.ui.homepage.tab.HomeTopThemeModuleImpl
import com.taobao.movie.android.app.oscar.ui.homepage.tab.`HomeTopThemeModuleImpl$setTheme$4$2$1`
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.filmlist.FilmListViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.nowshowing.HomeNowShowingPresenter
import com.taobao.movie.android.app.oscar.ui.homepage.v2.fragment.HomeRecommendFragment
import com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo.VideoAffectLayer
import com.taobao.movie.android.app.presenter.video.VideoColdStartManager
import com.taobao.movie.android.app.product.ui.activity.MyCouponsActivity
import com.taobao.movie.android.app.product.ui.fragment.ProfileFragment
import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileHeaderBgView
import com.taobao.movie.android.app.product.ui.fragment.profile.`ProfileHeaderBgView$showCustomImg$2$1`
import com.taobao.movie.android.app.redpacket.surpriseredpacket.view.SurpriseRedCouponView
import com.taobao.movie.android.app.ui.filmdetail.v2.FilmDetailFragment
import com.taobao.movie.android.app.ui.filmdetail.v2.`FilmDetailFragment$addTopVideoBlock$3`
import com.taobao.movie.android.app.ui.filmdetail.v2.component.danmakuwall.DanmakuwallViewHolder
import com.taobao.movie.android.app.ui.filmdetail.v2.component.groupbooking.GroupBookingViewHolder
import com.taobao.movie.android.bricks.databinding.ItemFilmdetailDanmakuWallMineDominateBinding
import com.taobao.movie.android.integration.member.MemberTemplateInfo
import com.taobao.movie.android.integration.order.model.CouponItemVO
import com.taobao.movie.android.integration.order.model.ReduceItemVO
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.youku.arch.v3.io.IResponse

/**
 * The primary constructor is private, so action is always one of the codes 0 to 29 set by the
 * secondary constructors below. target and argument hold objects of the types that constructor
 * declared, though either may be null.
 */
class ActionRunnable private constructor(
    val action: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    /**
     * build action
     */
    constructor(
        target: FilmDetailFragment?,
        args: RelativeLayout?
    ) : this(25, target, args)

    /**
     * build action
     */
    constructor(
        target: FilmDetailFragment.FilmDetailPageLoader?,
        argument: FilmDetailFragment?
    ) : this(26, target, argument)

    /**
     * build action
     */
    constructor(bitmap: Bitmap?, argument: FilmDetailFragment?) : this(27, bitmap, argument)

    /**
     * build action
     */
    constructor(actionObj: RecyclerView?, target: GroupBookingViewHolder?) : this(29, actionObj, target)

    /**
     * build action
     */
    constructor(tvCinemaName: TextView?, detailBaseInfoItem: CinemaDetailBaseInfoItem?) :
        this(11, tvCinemaName, detailBaseInfoItem)

    /**
     * Each overload here copies its first parameter into target and its second into argument, the
     * order run() passes them on. Code 16 is the one exception.
     */
    constructor(activity: IntroduceActivity?, url: String?) : this(1, activity, url)

    constructor(dolores: Dolores?, listener: ISplashDataFetchListener?) : this(
        2,
        dolores,
        listener
    )

    constructor(rootView: TabButtonSkinContainer?, cacheBm: Bitmap?) : this(
        3,
        rootView,
        cacheBm
    )

    constructor(activity: FilmCommentTemplateBaseViewHolder?, info: MemberTemplateInfo?) : this(4, activity, info)

    /**
     * Codes 5 to 10 pair three CouponlistItem classes with either a CouponItemVO or a
     * ReduceItemVO. The stored code, not the argument's runtime class, decides which expand method
     * run() calls, so the overload picked at construction fixes the method.
     */
    constructor(
        activity: OrderingCouponReducePopupWindow925.CouponlistItem?,
        couponItem: CouponItemVO?
    ) : this(5, activity, couponItem)

    constructor(
        activity: OrderingCouponReducePopupWindow925.CouponlistItem?,
        reduceItem: ReduceItemVO?
    ) : this(6, activity, reduceItem)

    constructor(
        activity: OrderingSaleCouponReducePopupWindow955.CouponlistItem?,
        reduceItem: ReduceItemVO?
    ) : this(7, activity, reduceItem)

    constructor(
        activity: OrderingSaleCouponReducePopupWindow955.CouponlistItem?,
        couponItem: CouponItemVO?
    ) : this(8, activity, couponItem)

    constructor(
        activity: SaleOrderingCouponReducePopupWindow955.CouponlistItem?,
        couponItem: CouponItemVO?
    ) : this(9, activity, couponItem)

    constructor(
        activity: SaleOrderingCouponReducePopupWindow955.CouponlistItem?,
        reduceItem: ReduceItemVO?
    ) : this(10, activity, reduceItem)

    constructor(view: MaskLottieView?, drawable: Drawable?) : this(12, view, drawable)

    constructor(
        feedModule: FeedTypeScrollModuleImpl?,
        recyclerDataItem: RecyclerDataItem?
    ) : this(13, feedModule, recyclerDataItem)

    constructor(homeTopThemeModuleImpl: HomeTopThemeModuleImpl?, viewPager: ViewPager?) : this(
        14,
        homeTopThemeModuleImpl,
        viewPager
    )

    constructor(setImageImpl: MaskView?, cacheBm: Bitmap?) : this(15, setImageImpl, cacheBm)

    /**
     * Unlike the other overloads, the first parameter is stored as argument and the adapter as
     * target. For example, ActionRunnable(item, adapter) yields action 16, target adapter and
     * argument item, and run() swaps them back when calling.
     */
    constructor(
        item: Any?,
        activity: FilmListViewHolder.ImageListAdapter?
    ) : this(16, activity, item)

    /**
     * The list is star-projected, so its element type is checked neither here nor by the cast in
     * run().
     */
    constructor(
        activity: HomeNowShowingPresenter?,
        response: List<*>?
    ) : this(17, activity, response)

    constructor(activity: HomeRecommendFragment?, response: IResponse?) : this(
        18,
        activity,
        response
    )

    constructor(videoAffectLayer: VideoAffectLayer?, smartVideoMo: SmartVideoMo?) : this(
        19,
        videoAffectLayer,
        smartVideoMo
    )

    constructor(activity: VideoColdStartManager?, path: String?) : this(20, activity, path)

    constructor(activity: MyCouponsActivity?, view: View?) : this(21, activity, view)

    constructor(activity: ProfileFragment?, url: String?) : this(22, activity, url)

    constructor(headerView: ProfileHeaderBgView?, cacheBm: Bitmap?) : this(23, headerView, cacheBm)

    constructor(
        view: SurpriseRedCouponView?,
        listener: SurpriseRedCouponView.CouponReceiveListener?
    ) : this(24, view, listener)

    /**
     * Code 28 keeps the view binding as target and the view holder as argument, the same order
     * startDanmakuScrollAnimation receives them in.
     */
    constructor(
        binding: ItemFilmdetailDanmakuWallMineDominateBinding?,
        holder: DanmakuwallViewHolder?
    ) : this(28, binding, holder)

    /**
     * build action
     */
    constructor(run: ((Any?) -> Unit)?, param: Any?) : this(0, run, param)

    /**
     * action
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each arm uses nullable casts, so nulls pass straight to the called method, and only a
        // mismatched type would throw ClassCastException. Apart from arm 0, anything the called
        // method throws propagates out of run() to whatever thread or executor runs it.
        when (action) {
            // The callback cast happens before the try and lets null through; a null target then
            // throws inside the try and is logged.
            0 -> {
                // runs the wrapped callback with its parameter and logs any failure
                val run = target as ((Any?) -> Unit)?
                val param = argument
                val call: () -> Unit = { run!!(param) }
                try {
                    call()
                } catch (e: Throwable) {
                    // Wrapping e in a Result and taking exceptionOrNull() gives back e itself, so
                    // the log line is always written. A Throwable without a message logs the text
                    // null, and because the catch takes Throwable, Errors are swallowed here as
                    // well as exceptions.
                    Result.failure<Unit>(e).exceptionOrNull()?.let { error ->
                        Logger.e(
                            "SEEDLING_SUPPORT_SDK(3000004)" + "_ERR",
                            "run action has error:${error.message}"
                        )
                    }
                }
            }

            1 -> {
                // Code 1 forwards the activity and the url string unchanged, with no null check of
                // its own.
                IntroduceActivity.setUrl(target as IntroduceActivity?, argument as String?)
            }

            2 -> {
                SplashPageHelper.handleTimeout(
                    target as Dolores?,
                    argument as ISplashDataFetchListener?
                )
            }

            3 -> {
                TabButtonSkinContainer.setSkinBitmap(target as TabButtonSkinContainer?, argument as Bitmap?)
            }

            4 -> {
                FilmCommentTemplateBaseViewHolder.bindTemplateInfo(
                    target as FilmCommentTemplateBaseViewHolder?,
                    argument as MemberTemplateInfo?
                )
            }

            5 -> {
                OrderingCouponReducePopupWindow925.CouponlistItem.expandCouponItem(
                    target as OrderingCouponReducePopupWindow925.CouponlistItem?,
                    argument as CouponItemVO?
                )
            }

            6 -> {
                OrderingCouponReducePopupWindow925.CouponlistItem.expandReduceItem(
                    target as OrderingCouponReducePopupWindow925.CouponlistItem?,
                    argument as ReduceItemVO?
                )
            }

            7 -> {
                OrderingSaleCouponReducePopupWindow955.CouponlistItem.expandReduceItem(
                    target as OrderingSaleCouponReducePopupWindow955.CouponlistItem?,
                    argument as ReduceItemVO?
                )
            }

            8 -> {
                OrderingSaleCouponReducePopupWindow955.CouponlistItem.expandCouponItem(
                    target as OrderingSaleCouponReducePopupWindow955.CouponlistItem?,
                    argument as CouponItemVO?
                )
            }

            9 -> {
                SaleOrderingCouponReducePopupWindow955.CouponlistItem.expandCouponItem(
                    target as SaleOrderingCouponReducePopupWindow955.CouponlistItem?,
                    argument as CouponItemVO?
                )
            }

            10 -> {
                SaleOrderingCouponReducePopupWindow955.CouponlistItem.expandReduceItem(
                    target as SaleOrderingCouponReducePopupWindow955.CouponlistItem?,
                    argument as ReduceItemVO?
                )
            }

            11 -> {
                // Code 11 is an arm whose target is a TextView rather than an instance of the
                // class owning the static method. The CinemaDetailBaseInfoItem travels as
                // argument.
                CinemaDetailBaseInfoItem.updateText(target as TextView?, argument as CinemaDetailBaseInfoItem?)
            }

            12 -> {
                MaskLottieView.setMaskDrawable(target as MaskLottieView?, argument as Drawable?)
            }

            13 -> {
                FeedTypeScrollModuleImpl.runScrollToItemTop(
                    target as FeedTypeScrollModuleImpl?,
                    argument as RecyclerDataItem?
                )
            }

            14 -> {
                HomeTopThemeModuleImpl.updateViewPager(target as HomeTopThemeModuleImpl?, argument as ViewPager?)
            }

            15 -> {
                // Code 15 routes the MaskView and Bitmap through the nested class
                // HomeTopThemeModuleImpl$setTheme$4$2$1, not through HomeTopThemeModuleImpl
                // itself.
                `HomeTopThemeModuleImpl$setTheme$4$2$1`.apply(target as MaskView?, argument as Bitmap?)
            }

            16 -> {
                // The item is passed first and the adapter second, the reverse of how they are
                // stored.
                FilmListViewHolder.ImageListAdapter.bindImageItem(
                    argument,
                    target as FilmListViewHolder.ImageListAdapter?
                )
            }

            17 -> {
                // Whatever list reached the code 17 constructor arrives at updateShowList as is,
                // since only the List type was checked.
                HomeNowShowingPresenter.updateShowList(target as HomeNowShowingPresenter?, argument as List<*>?)
            }

            18 -> {
                // Code 18 stores a HomeRecommendFragment but calls the static method on its nested
                // HomeRecommendPageLoader class, passing the fragment in.
                HomeRecommendFragment.HomeRecommendPageLoader.handleResponse(
                    target as HomeRecommendFragment?,
                    argument as IResponse?
                )
            }

            19 -> {
                VideoAffectLayer.bindVideo(target as VideoAffectLayer?, argument as SmartVideoMo?)
            }

            20 -> {
                VideoColdStartManager.loadVideo(target as VideoColdStartManager?, argument as String?)
            }

            21 -> {
                MyCouponsActivity.handleView(target as MyCouponsActivity?, argument as View?)
            }

            22 -> {
                ProfileFragment.showSaleGoodsTip(target as ProfileFragment?, argument as String?)
            }

            23 -> {
                // Code 23 likewise calls through a nested class,
                // ProfileHeaderBgView$showCustomImg$2$1, with the header view and bitmap.
                `ProfileHeaderBgView$showCustomImg$2$1`.applyBitmap(
                    target as ProfileHeaderBgView?,
                    argument as Bitmap?
                )
            }

            24 -> {
                SurpriseRedCouponView.receiveCoupon(
                    target as SurpriseRedCouponView?,
                    argument as SurpriseRedCouponView.CouponReceiveListener?
                )
            }

            25 -> {
                FilmDetailFragment.setupVideoLayout(target as FilmDetailFragment?, argument as RelativeLayout?)
            }

            26 -> {
                // Code 26 passes the page loader first and the fragment second, matching the
                // constructor order.
                FilmDetailFragment.FilmDetailPageLoader.onPageLoaded(
                    target as FilmDetailFragment.FilmDetailPageLoader?,
                    argument as FilmDetailFragment?
                )
            }

            27 -> {
                // Code 27 is an arm whose target is a Bitmap. The fragment travels as argument.
                `FilmDetailFragment$addTopVideoBlock$3`.apply(target as Bitmap?, argument as FilmDetailFragment?)
            }

            28 -> {
                DanmakuwallViewHolder.startDanmakuScrollAnimation(
                    target as ItemFilmdetailDanmakuWallMineDominateBinding?,
                    argument as DanmakuwallViewHolder?
                )
            }

            else -> {
                // Codes 0 to 28 each have their own arm, and no constructor sets any value above
                // 29. Only code 29 reaches this branch, built by the RecyclerView and
                // GroupBookingViewHolder constructor.
                GroupBookingViewHolder.setupAvatarList(target as RecyclerView?, argument as GroupBookingViewHolder?)
            }
        }
    }
}
