/*
 * Plays a full-screen order-checking animation and then closes itself with RESULT_OK. onCreate
 * builds one row per non-empty detail string from the launch intent, hides the rows and starts two
 * timelines: staggered row animations posted on animHandler, and a background thread that advances
 * progressStatus one step per TOTAL_DURATION and posts bar updates to handler. When progress
 * reaches 100 the activity finishes, and onDestroy clears both handlers and interrupts the thread.
 * Each method first asks InstrumentAPI whether surgeonFlag supports its key; if so, it hands its
 * arguments to surgeon$dispatch instead of running its own body.
 */
package cn.ixtanix.ultron.ordercheck

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.ComponentActivity

import cn.ixtanix.ultron.R

import com.alibaba.fastjson.JSON
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

import kotlin.math.max

import unnamed.AppEnvironment
import unnamed.OrderCheckingItem
import unnamed.isPioneerOpen

class OrderInfoCheckActivity : ComponentActivity() {

    /**
     * Main-thread handler, created in progressAnim, to which the worker thread posts bar updates
     * and the final finish.
     */
    private var handler: Handler? = null
    /**
     * Holds the delayed row-animation runnables so that onDestroy can drop them.
     */
    private var animHandler: Handler? = null
    /**
     * Background thread running runProgressLoop; onDestroy interrupts it.
     */
    private var progressWorker: Thread? = null
    private var progressBar: ProgressBar? = null
    /**
     * Progress from 0 to 100, written by the worker thread and read on the main thread by
     * updateProgressBar.
     */
    private var progressStatus = 0

    private val ANIMATION_DURATION = 700L //单个动画时长：毫秒
    private val DELAY = 100L //延迟
    private val SPLIT_COUNT = 100 //进度分成多少份
    /**
     * Sleep per progress step. The default is (100*4 + 700*5)/100 = 39 ms, which fits five rows;
     * onCreate replaces it once the row count is known.
     */
    private var TOTAL_DURATION = (DELAY * 4 + ANIMATION_DURATION * 5) / SPLIT_COUNT //每份时长：毫秒
    /**
     * Pause before the first row animates; it is also counted in the total progress time.
     */
    private val START_INIT_DELAY = 500L
    /**
     * Extra time after the last row; it is counted only in the progress total.
     */
    private val END_DELAY = 500L

    /**
     * Root view used for the enter animation and, in finishActivity, for the exit animation; it
     * stays null until onCreate sets it.
     */
    private var mAnimView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // When surgeonFlag supports key "1", the whole of onCreate, including super.onCreate, is
        // handed to it.
        val support = InstrumentAPI.support(surgeonFlag, "1")
        if (support) {
            val args = arrayOf<Any?>(this, savedInstanceState)
            surgeonFlag!!.`surgeon$dispatch`("1", args)
            return
        } else {
            // The theme is picked before super.onCreate so that it applies to the window and the
            // inflated layout.
            if (AppEnvironment.instance.appConfigProvider != null && AppEnvironment.instance.isPioneerOpen()) {
                setTheme(R.style.translucent_activity_pioneer)
            } else {
                setTheme(R.style.translucent_activity_classic)
            }
            super.onCreate(savedInstanceState)
            setContentView(R.layout.order_checking_anim)
            progressBar = findViewById(R.id.order_checking_bottom_progress)
            // The bar drawable follows the same pioneer check as the theme.
            if (AppEnvironment.instance.isPioneerOpen()) {
                progressBar?.setProgressDrawableTiled(
                    resources.getDrawable(R.drawable.order_progress_bar_background_pioneer)
                )
            } else {
                progressBar?.setProgressDrawableTiled(
                    resources.getDrawable(R.drawable.order_progress_bar_background)
                )
            }
            // The progress thread starts before the intent data is read, so it runs even when the
            // data is missing; the finish below then stops its loop through isFinishing.
            progressAnim()
            val data = data
            // Missing, unparsable or invalid data ends the screen at once with RESULT_OK.
            if (data == null) {
                onAnimEnd(this)
                return
            }
            val topTitle = data.title
            if (topTitle != null) {
                val title = findViewById<TextView>(R.id.order_checking_top_title)
                title.text = topTitle
            }
            val itemViewList = ArrayList<View?>()
            val contentList = findViewById<LinearLayout>(R.id.order_checking_content_list)
            val list = data.detailList
            if (list != null) {
                var i = 0
                val size = list.size
                while (i < size) {
                    val one = list[i]
                    // Empty strings get no row, but the index still advances.
                    if (TextUtils.isEmpty(one)) {
                        i++
                        continue
                    }
                    val checkingItem = OrderCheckingItem(one, this)
                    val itemView = checkingItem.getView()
                    itemViewList.add(itemView)
                    // Only the first row added has its title held to one line.
                    if (itemViewList.size == 1) {
                        val title =
                            itemView.findViewById<TextView>(R.id.order_checking_item_title)
                        title.maxLines = 1
                    }
                    contentList.addView(itemView)
                    i++
                }
            }
            val detailList = data.detailList
            if (detailList != null) {
                // The total progress time scales with the entry count. For 3 entries: 700*3 +
                // 100*2 + 500 + 500 = 3300 ms, which gives 33 ms per step. Any total under 3000 ms
                // is raised to 3000, so 1 entry gives 30 ms per step. The count includes empty
                // entries that got no row.
                val all_animation_duration = ANIMATION_DURATION * detailList.size
                val all_animation_delay = DELAY * (detailList.size - 1)
                val total = all_animation_duration + all_animation_delay + END_DELAY + START_INIT_DELAY
                val maxDuration = max(3_000L, total)
                TOTAL_DURATION = maxDuration / SPLIT_COUNT
            }
            // Rows start invisible; animateView fades each one in when its turn comes.
            for (view in itemViewList) {
                if (view == null) continue
                view.alpha = 0f
            }
            startAnimations(itemViewList)
            mAnimView = findViewById(R.id.order_checking_root)
            // Enter animation for the whole root view, running alongside the row timeline.
            val animay_show = AnimationUtils.loadAnimation(this, R.anim.activity_item_animshow)
            mAnimView?.startAnimation(animay_show)
        }
    }

    override fun onDestroy() {
        // Dropping pending runnables keeps queued row animations and progress posts from running
        // after destruction. Interrupting the worker wakes it from its sleep.
        animHandler?.removeCallbacksAndMessages(null)
        progressWorker?.interrupt()
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Builds the screen data from the "infobean" JSON extra and passes the "orderViewers" extra to
     * convertToNew. Returns null when the extra is empty, parsing throws, the parsed object is
     * null or valid() is false.
     */
    private val data: OrderCheckAnimBean?
        //    取出需要的信息
        get() {
            val support = InstrumentAPI.support(surgeonFlag, "5")
            if (support) {
                val args = arrayOf<Any>(this)
                return surgeonFlag!!.`surgeon$dispatch`(
                    "5",
                    args
                ) as OrderCheckAnimBean?
            } else {
                val json = intent.getStringExtra("infobean")
                val orderViewers = intent.getStringExtra("orderViewers")
                if (!TextUtils.isEmpty(json)) {
                    try {
                        val animBean = JSON.parseObject(json, OrderCheckAnimBean::class.java)
                        if (animBean != null && animBean.valid()) {
                            return animBean.convertToNew(orderViewers)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return null
            }
        }

    private fun startAnimations(viewList: List<View?>) {
        val support = InstrumentAPI.support(surgeonFlag, "2")
        if (support) {
            val args = arrayOf<Any>(this, viewList)
            surgeonFlag!!.`surgeon$dispatch`("2", args)
            return
        } else {
            // Handler() binds to the calling thread's looper, which here is the main thread, so
            // the rows animate on the UI thread.
            val handler = Handler()
            animHandler = handler
            // No row is scheduled until START_INIT_DELAY of 500 ms has passed.
            handler.postDelayed(
                { staggerAnimations(viewList, handler, this) },
                START_INIT_DELAY.toLong()
            )
        }
    }

    /**
     * Fades a row in over 100 ms while its title grows to 1.1x and back over 700 ms on both axes.
     * The listener on the X animator starts the row's Lottie view as the set begins.
     */
    private fun animateView(view: View) {
        val support = InstrumentAPI.support(surgeonFlag, "3")
        if (support) {
            val args = arrayOf<Any>(this, view)
            surgeonFlag!!.`surgeon$dispatch`("3", args)
            return
        } else {
            val alpha = ObjectAnimator.ofFloat(view, "alpha", *floatArrayOf(0f, 1f))
            alpha.duration = 100

            val title = view.findViewById<TextView>(R.id.order_checking_item_title)
            val animatorX =
                ObjectAnimator.ofFloat(title, "scaleX", *floatArrayOf(1.0f, 1.1f, 1.0f))
            val animatorY =
                ObjectAnimator.ofFloat(title, "scaleY", *floatArrayOf(1.0f, 1.1f, 1.0f))
            animatorX.duration = ANIMATION_DURATION.toLong()
            animatorY.duration = ANIMATION_DURATION.toLong()
            animatorX.addListener(TopLottieAnimatorListener(view))
            val set = AnimatorSet()
            set.play(animatorX).with(animatorY).with(alpha)
            set.start()
        }
    }

    /**
     * Reports RESULT_OK to the caller and closes; it runs both when data is missing and when the
     * progress run ends. The context argument is only passed on to the hook.
     */
    private fun onAnimEnd(context: Context) {
        val support = InstrumentAPI.support(surgeonFlag, "4")
        if (support) {
            val args = arrayOf<Any>(this, context)
            surgeonFlag!!.`surgeon$dispatch`("4", args)
            return
        } else {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun progressAnim() {
        val support = InstrumentAPI.support(surgeonFlag, "6")
        if (support) {
            val args = arrayOf<Any>(this)
            surgeonFlag!!.`surgeon$dispatch`("6", args)
        } else {
            // Created on the calling (main) thread so that posts from the worker run there.
            handler = Handler()
            // The thread gets only the activity reference and reads its fields on each pass.
            val progressThread = Thread { runProgressLoop(this) }
            progressWorker = progressThread
            progressThread.start()
        }
    }

    //      退出动画
    fun finishActivity() {
        val support = InstrumentAPI.support(surgeonFlag, "7")
        if (support) {
            val args = arrayOf<Any>(this)
            surgeonFlag!!.`surgeon$dispatch`("7", args)
        } else {
            if (mAnimView == null) {
                finish()
                return
            }
            val animay_show = AnimationUtils.loadAnimation(this, R.anim.activity_item_animexit)
            mAnimView?.startAnimation(animay_show)
            // Inside this listener, this is the listener object, not the activity, so its hook
            // calls pass the listener.
            animay_show.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    val support = InstrumentAPI.support(surgeonFlag, "1")
                    if (support) {
                        val args = arrayOf<Any>(this, animation)
                        surgeonFlag!!.`surgeon$dispatch`("1", args)
                    }
                }

                override fun onAnimationEnd(animation: Animation) {
                    val support = InstrumentAPI.support(surgeonFlag, "2")
                    if (support) {
                        val args = arrayOf<Any>(this, animation)
                        surgeonFlag!!.`surgeon$dispatch`("2", args)
                        return
                    } else {
                        finish()
                        // Zero animations suppress the default window transition, since the exit
                        // animation has already played.
                        overridePendingTransition(0, 0)
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {
                    val support = InstrumentAPI.support(surgeonFlag, "3")
                    if (support) {
                        val args = arrayOf<Any>(this, animation)
                        surgeonFlag!!.`surgeon$dispatch`("3", args)
                    }
                }
            })
        }
    }

    companion object {
        /**
         * Shared by every instance; each method checks it through InstrumentAPI before running its
         * own body.
         */
        private var surgeonFlag: ISurgeon? = null

        /**
         * The companion helpers take the activity explicitly so that runnables and the worker
         * thread can reach its private members.
         */
        private fun startViewAnimation(activity: OrderInfoCheckActivity, view: View) {
            val support = InstrumentAPI.support(surgeonFlag, "8")
            if (support) {
                val args = arrayOf<Any>(activity, view)
                surgeonFlag!!.`surgeon$dispatch`("8", args)
            } else {
                activity.animateView(view)
            }
        }

        private fun finishAnimation(activity: OrderInfoCheckActivity, context: Context) {
            val support = InstrumentAPI.support(surgeonFlag, "10")
            if (support) {
                val args = arrayOf<Any>(activity, context)
                surgeonFlag!!.`surgeon$dispatch`("10", args)
            } else {
                activity.onAnimEnd(context)
            }
        }

        private fun updateProgressBar(activity: OrderInfoCheckActivity) {
            val support = InstrumentAPI.support(surgeonFlag, "11")
            if (support) {
                val args = arrayOf<Any>(activity)
                surgeonFlag!!.`surgeon$dispatch`("11", args)
            } else {
                activity.progressBar?.progress = activity.progressStatus
            }
        }

        private fun staggerAnimations(
            viewList: List<View?>,
            handler: Handler,
            activity: OrderInfoCheckActivity
        ) {
            val support = InstrumentAPI.support(surgeonFlag, "9")
            if (support) {
                val args = arrayOf<Any>(viewList, handler, activity)
                surgeonFlag!!.`surgeon$dispatch`("9", args)
            } else {
                // Rows start 800 ms apart (700 ms animation + 100 ms gap) after the initial delay.
                // With the 500 ms lead, row 2 starts at 500 + 2*800 = 2100 ms. A null entry keeps
                // its slot, so later rows do not move up.
                val totalItemDelay: Long = (activity.ANIMATION_DURATION + activity.DELAY)
                val views = viewList
                var i = 0
                val size = views.size
                while (i < size) {
                    val view = views[i]
                    if (view != null) {
                        val delay = i * totalItemDelay
                        val loopRun = Runnable { startViewAnimation(activity, view) }
                        handler.postDelayed(loopRun, delay.toLong())
                    }
                    i++
                }
            }
        }

        /**
         * Runs on the worker thread.
         */
        private fun runProgressLoop(activity: OrderInfoCheckActivity) {
            val support = InstrumentAPI.support(surgeonFlag, "12")
            if (support) {
                val args = arrayOf<Any>(activity)
                surgeonFlag!!.`surgeon$dispatch`("12", args)
            } else {
                // The loop stops at 100, or once the activity is finishing or destroyed, so an
                // early finish ends the loop within one step.
                while (activity.progressStatus < 100 && !activity.isFinishing && !activity.isDestroyed) {
                    // SPLIT_COUNT is 100, so each pass adds 1 and the bar fills after 100 passes
                    // of TOTAL_DURATION ms each.
                    activity.progressStatus += (100 / activity.SPLIT_COUNT)
                    // The finish is posted before the last bar update, and both go to the main
                    // thread, so the bar is set to 100 right after the finish is requested.
                    if (activity.progressStatus >= 100) {
                        // If the bar is null there is no context, and no finish is posted from
                        // here.
                        val context = activity.progressBar?.context
                        if (context != null) {
                            activity.handler?.post { finishAnimation(activity, context) }
                        }
                    }

                    activity.handler?.post { updateProgressBar(activity) }

                    try {
                        //			让线程休眠一份时长
                        Thread.sleep(activity.TOTAL_DURATION.toLong())
                    } catch (e: InterruptedException) {
                        // An interrupt only ends the current sleep; the loop condition then
                        // decides whether to continue.
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
