/*
 * Shows a pop-up with a one-shot Lottie animation, a top banner image, a title, a description and
 * two buttons, and finishes the hosting activity when either button is tapped. onCreate reads the
 * target URL from the arguments. onCreateView inflates the layout, stores its views in the
 * properties, starts the animation, reports an exposure through utHelper and wires the buttons to
 * the companion click handlers. Each accessor and method first asks InstrumentAPI whether the
 * shared surgeonFlag supports its own string id; if so, the receiver and arguments go to
 * surgeon$dispatch and that result replaces the body.
 */
package com.taobao.movie.android.app.popdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import cn.ixtanix.picpopup.UTHelperCallback
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.commonui.component.BaseFragment
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
import com.taobao.movie.android.home.R

@StabilityInferred(parameters = 0)
class MasterPopFragment : BaseFragment() {
    /**
     * Every property pairs an odd dispatch id for its getter with the next even id for its setter,
     * from 1/2 here to 17/18 for utHelper. A supported getter returns the dispatch result cast to
     * the property type, and a supported setter never writes the backing field.
     */
    var mLottieView: SafeLottieAnimationView? = null
        get() {
            val surgeon = surgeonFlag
            return if (InstrumentAPI.support(surgeon, "1")) {
                surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as SafeLottieAnimationView?
            } else field
        }
        set(value) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, value))
            } else {
                field = value
            }
        }
    var mTopBg: MoImageView? = null
        get() {
            val surgeon = surgeonFlag
            return if (InstrumentAPI.support(surgeon, "3")) {
                surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this)) as MoImageView?
            } else field
        }
        set(value) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon!!.`surgeon$dispatch`(
                    "4",
                    arrayOf<Any?>(this, value)
                )
            } else {
                field = value
            }
        }
    var mBody: LinearLayout? = null
        get() {
            val surgeon = surgeonFlag
            return if (InstrumentAPI.support(surgeon, "5")) {
                surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(this)) as LinearLayout?
            } else field
        }
        set(value) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon!!.`surgeon$dispatch`(
                    "6",
                    arrayOf<Any?>(this, value)
                )
            } else {
                field = value
            }
        }
    var mTitle: TextView? = null
        get() {
            val surgeon = surgeonFlag
            return if (InstrumentAPI.support(surgeon, "7")) {
                surgeon!!.`surgeon$dispatch`("7", arrayOf<Any?>(this)) as TextView?
            } else field
        }
        set(value) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "8")) {
                surgeon!!.`surgeon$dispatch`(
                    "8",
                    arrayOf<Any?>(this, value)
                )
            } else {
                field = value
            }
        }
    var mDes: TextView? = null
        get() {
            val surgeon = surgeonFlag
            return if (InstrumentAPI.support(surgeon, "9")) {
                surgeon!!.`surgeon$dispatch`("9", arrayOf<Any?>(this)) as TextView?
            } else field
        }
        set(value) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "10")) {
                surgeon!!.`surgeon$dispatch`(
                    "10",
                    arrayOf<Any?>(this, value)
                )
            } else {
                field = value
            }
        }
    var mJumpBtn: View? = null
        get() {
            val surgeon = surgeonFlag
            return if (InstrumentAPI.support(surgeon, "11")) {
                surgeon!!.`surgeon$dispatch`("11", arrayOf<Any?>(this)) as View?
            } else field
        }
        set(value) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "12")) {
                surgeon!!.`surgeon$dispatch`(
                    "12",
                    arrayOf<Any?>(this, value)
                )
            } else {
                field = value
            }
        }
    var mCloseBtn: View? = null
        get() {
            val surgeon = surgeonFlag
            return if (InstrumentAPI.support(surgeon, "13")) {
                surgeon!!.`surgeon$dispatch`("13", arrayOf<Any?>(this)) as View?
            } else field
        }
        set(value) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "14")) {
                surgeon!!.`surgeon$dispatch`(
                    "14",
                    arrayOf<Any?>(this, value)
                )
            } else {
                field = value
            }
        }
    /**
     * Assigned once in onCreate from the "url" argument and read only by the jump handler. It is
     * null when the fragment has no arguments or no such key.
     */
    var jumpUrl: String? = null
        get() {
            val surgeon = surgeonFlag
            return if (InstrumentAPI.support(surgeon, "15")) {
                surgeon!!.`surgeon$dispatch`("15", arrayOf<Any?>(this)) as String?
            } else field
        }
        set(value) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "16")) {
                surgeon!!.`surgeon$dispatch`(
                    "16",
                    arrayOf<Any?>(this, value)
                )
            } else {
                field = value
            }
        }
    /**
     * Nothing in this class assigns it, so it must be set from outside before onCreateView for the
     * exposure to be reported. Both click handlers read it again and skip their tracking call when
     * it is null.
     */
    var utHelper: UTHelperCallback? = null
        get() {
            val surgeon = surgeonFlag
            return if (InstrumentAPI.support(surgeon, "17")) {
                surgeon!!.`surgeon$dispatch`("17", arrayOf<Any?>(this)) as UTHelperCallback?
            } else field
        }
        set(value) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "18")) {
                surgeon!!.`surgeon$dispatch`(
                    "18",
                    arrayOf<Any?>(this, value)
                )
            } else {
                field = value
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "19")) surgeon!!.`surgeon$dispatch`(
            "19",
            arrayOf<Any?>(this, savedInstanceState)
        ) else {
            // The superclass runs first and the arguments are read afterwards, so jumpUrl is ready
            // before any view or click handler can use it.
            super.onCreate(savedInstanceState)
            val bundle = arguments
            // A null arguments bundle short-circuits to null here instead of throwing.
            jumpUrl = bundle?.getString("url")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "20")) {
            return surgeon!!.`surgeon$dispatch`(
                "20",
                arrayOf<Any?>(this, inflater, container, savedInstanceState)
            ) as View?
        } else {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself; attaching here as well would add it twice.
            val view = inflater.inflate(R.layout.fragment_comment_master, container, false)
            mLottieView =
                view.findViewById<SafeLottieAnimationView>(R.id.master_comment_lottie_view)
            // findViewById yields null when the layout lacks an id, which is why each view below
            // is null-checked before use.
            mTopBg = view.findViewById<MoImageView>(R.id.master_comment_top_bg)
            mBody = view.findViewById<LinearLayout>(R.id.master_comment_body)
            mTitle = view.findViewById<TextView>(R.id.master_comment_title_view)
            mDes = view.findViewById<TextView>(R.id.master_comment_des_view)
            mJumpBtn = view.findViewById(R.id.master_comment_jump_btn)
            mCloseBtn = view.findViewById(R.id.master_comment_close_btn)
            val topBg = mTopBg
            if (topBg != null) {
                topBg.setUrl("https://gw.alicdn.com/imgextra/i3/O1CN01pYCETA1y9zm7M5XiX_!!6000000006537-2-tps-900-435.png")
            }
            val lottieView = mLottieView
            if (lottieView != null) {
                // The images folder is set before the animation is loaded, so any image assets the
                // JSON refers to are resolved under the "lottie" assets folder.
                lottieView.setImageAssetsFolder("lottie")
            }

            val lottieView2 = mLottieView
            if (lottieView2 != null) {
                lottieView2.setAnimation("lottie/master_dialog_lottie.json")
            }

            val lottieView3 = mLottieView
            if (lottieView3 != null) {
                // The animation is set to play once.
                lottieView3.loop(false)
            }

            val lottieView4 = mLottieView
            if (lottieView4 != null) {
                // Playback starts while the view is being built, so it runs as soon as the pop-up
                // appears.
                lottieView4.playAnimation()
            }

            val helper = utHelper
            if (helper != null) {
                // This runs on each onCreateView call, so recreating the view reports the exposure
                // again.
                helper.exposureUt(0L)
            }
            // The lambdas capture this fragment and pass it to the static handlers, which reach
            // instance state only through that argument.
            mCloseBtn?.setOnClickListener { onCloseButtonClick(this, it) }

            mJumpBtn?.setOnClickListener { onJumpButtonClick(this, it) }

            return view
        }
    }

    /**
     * surgeonFlag lives in the companion, so all instances share one dispatcher, and the click
     * handlers check it with their own ids, 21 and 22.
     */
    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null

        private fun onCloseButtonClick(
            fragment: MasterPopFragment,
            view: View
        ) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "21")) surgeon!!.`surgeon$dispatch`(
                "21",
                arrayOf<Any?>(fragment, view)
            ) else {
                // Tracking is reported before the activity finishes, so the event is sent while
                // the fragment is still attached.
                val utHelper = fragment.utHelper
                utHelper?.closeUt()
                val activity = fragment.activity
                // The whole host activity is finished, not just this fragment; if the fragment is
                // already detached, activity is null and nothing closes.
                activity?.finish()
            }
        }

        private fun onJumpButtonClick(
            fragment: MasterPopFragment,
            view: View
        ) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "22")) surgeon!!.`surgeon$dispatch`(
                "22",
                arrayOf<Any?>(fragment, view)
            ) else {
                // The context and the URL read in onCreate are passed through; either may be null
                // if the fragment is detached or had no "url" argument.
                MovieNavigator.canOpenUrl(fragment.context, fragment.jumpUrl)
                val utHelper = fragment.utHelper
                // The confirm event is sent before the activity closes, mirroring the close path.
                utHelper?.confirmUt("")
                val activity = fragment.activity
                activity?.finish()
            }
        }
    }
}
