/*
 * Builds and fills the header row of a film comment: avatar, nickname, level, master or role
 * badge, a star rating with an evaluation phrase, comment time and location, a follow tag, a
 * presale-or-buyer label and an overflow button that opens an ExtraPopupWindow. Each constructor
 * runs init, which inflates the layout and binds the child views into fields; later methods read
 * those fields, many through !!, so they rely on that binding having happened. Callers push data
 * through setUserNickInfo and setUserScoreInfo, which share the score block logic built on
 * getEvaluationByScoreV2. setTransparentStyle, setExtraButton and setExtraHeight only store state
 * that onClick reads when the overflow button is tapped. Every method and every public property
 * accessor first asks InstrumentAPI.support whether the companion's surgeon takes its string key;
 * if it does, the arguments go to surgeon$dispatch and the local body is skipped.
 */
package com.taobao.movie.android.app.ui.filmcomment.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.common.widget.ExtraPopupWindow
import com.taobao.movie.android.app.oscar.ui.widget.MovieRatingBar
import com.taobao.movie.android.app.ui.render.UserInfoScene
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.commonui.widget.SimpleDraweeView
import com.taobao.movie.android.utils.DateUtils
import com.taobao.movie.android.utils.OscarUtilV2
import unnamed.BooleanUtil
import unnamed.DensityUtil4
import unnamed.ResourceUtils
import unnamed.VipBadgeStyler

/**
 * Extends LinearLayout so the inflated children lay out in a row, and implements OnClickListener
 * so the view itself can be registered as the overflow button's click handler.
 */
class UserNickView2V2 : LinearLayout, View.OnClickListener {
    /**
     * Avatar view, bound in init. Getter key "1", setter key "2". A dispatched getter's result is
     * cast to SimpleDraweeView?, so any other type throws ClassCastException. A dispatched setter
     * leaves the backing field unchanged.
     */
    var userIcon: SimpleDraweeView? = null
        get() {
            val surgeon = `$surgeonFlag`
            return if (InstrumentAPI.support(surgeon, "1")) {
                surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as SimpleDraweeView?
            } else {
                field
            }
        }
        set(value) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, value))
            } else {
                field = value
            }
        }
    /**
     * Level badge (keys "3"/"4"). setUserNickInfo styles it through VipBadgeStyler, or hides it
     * when a role text is given.
     */
    var userLevelIcon: ImageView? = null
        get() {
            val surgeon = `$surgeonFlag`
            return if (InstrumentAPI.support(surgeon, "3")) {
                surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this)) as ImageView?
            } else {
                field
            }
        }
        set(value) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, value))
            } else {
                field = value
            }
        }
    /**
     * Master badge (keys "5"/"6"). It is shown for any non-empty master tag; the tag's text is
     * only tested for emptiness and is never displayed here.
     */
    var masterIcon: ImageView? = null
        get() {
            val surgeon = `$surgeonFlag`
            return if (InstrumentAPI.support(surgeon, "5")) {
                surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(this)) as ImageView?
            } else {
                field
            }
        }
        set(value) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, value))
            } else {
                field = value
            }
        }
    /**
     * Nickname text (keys "7"/"8"). It is written only through BooleanUtil.setText inside a
     * null-checked let.
     */
    var userNickTextView: TextView? = null
        get() {
            val surgeon = `$surgeonFlag`
            return if (InstrumentAPI.support(surgeon, "7")) {
                surgeon!!.`surgeon$dispatch`("7", arrayOf<Any?>(this)) as TextView?
            } else {
                field
            }
        }
        set(value) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "8")) {
                surgeon!!.`surgeon$dispatch`("8", arrayOf<Any?>(this, value))
            } else {
                field = value
            }
        }
    /**
     * Container of the nickname row, bound in init. Its accessor keys are "15" and "16".
     */
    var userNickLayout: View? = null
        get() {
            val surgeon = `$surgeonFlag`
            return if (InstrumentAPI.support(surgeon, "15")) {
                surgeon!!.`surgeon$dispatch`("15", arrayOf<Any?>(this)) as View?
            } else {
                field
            }
        }
        set(value) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "16")) {
                surgeon!!.`surgeon$dispatch`("16", arrayOf<Any?>(this, value))
            } else {
                field = value
            }
        }
    /**
     * Two mutually exclusive follow-state labels, chosen in setIsFocusedOrNot. They have no
     * dispatching accessors.
     */
    private var friendTagFocusedView: TextView? = null
    private var friendTagUnFocusedView: TextView? = null
    /**
     * Frame that holds the follow tag; setFocusedVisibility shows or hides it as a whole.
     */
    private var flCommentFollow: FrameLayout? = null
    /**
     * Tap target for the follow tag (keys "17"/"18"). It may stay null because init binds it
     * without a cast, so every use goes through ?.
     */
    var friendTagClickBlock: View? = null
        get() {
            val surgeon = `$surgeonFlag`
            return if (InstrumentAPI.support(surgeon, "17")) {
                surgeon!!.`surgeon$dispatch`("17", arrayOf<Any?>(this)) as View?
            } else {
                field
            }
        }
        set(value) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "18")) {
                surgeon!!.`surgeon$dispatch`("18", arrayOf<Any?>(this, value))
            } else {
                field = value
            }
        }
    /**
     * Role badge. It is visible only when setUserNickInfo receives a non-empty role text, and only
     * its visibility is set here.
     */
    private var userRole: MoImageView? = null
    /**
     * Block holding the rating bar and the evaluation phrase. Both data setters hide it whenever
     * score <= 0.
     */
    private var scoreInfoView: View? = null
    private var userScore: MovieRatingBar? = null
    /**
     * Evaluation phrase (keys "9"/"10"). It is filled from getEvaluationByScoreV2 only while the
     * score block is visible.
     */
    var commentRemark: TextView? = null
        get() {
            val surgeon = `$surgeonFlag`
            return if (InstrumentAPI.support(surgeon, "9")) {
                surgeon!!.`surgeon$dispatch`("9", arrayOf<Any?>(this)) as TextView?
            } else {
                field
            }
        }
        set(value) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "10")) {
                surgeon!!.`surgeon$dispatch`("10", arrayOf<Any?>(this, value))
            } else {
                field = value
            }
        }
    /**
     * Bottom tag row. setUserScoreInfo only ever makes it visible; nothing in this class hides it.
     */
    private var bottomTagContainer: View? = null
    /**
     * Comment time text (keys "11"/"12"). It is shown or hidden together with the location text.
     */
    var userAddCommentTime: TextView? = null
        get() {
            val surgeon = `$surgeonFlag`
            return if (InstrumentAPI.support(surgeon, "11")) {
                surgeon!!.`surgeon$dispatch`("11", arrayOf<Any?>(this)) as TextView?
            } else {
                field
            }
        }
        set(value) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "12")) {
                surgeon!!.`surgeon$dispatch`("12", arrayOf<Any?>(this, value))
            } else {
                field = value
            }
        }
    /**
     * Comment location text (keys "13"/"14"). It is visible whenever the time is, even when the
     * location is empty.
     */
    var userAddCommentLocation: TextView? = null
        get() {
            val surgeon = `$surgeonFlag`
            return if (InstrumentAPI.support(surgeon, "13")) {
                surgeon!!.`surgeon$dispatch`("13", arrayOf<Any?>(this)) as TextView?
            } else {
                field
            }
        }
        set(value) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "14")) {
                surgeon!!.`surgeon$dispatch`("14", arrayOf<Any?>(this, value))
            } else {
                field = value
            }
        }
    /**
     * Label that shows either the presale schedule or the buyer text from setUserScoreInfo.
     */
    private var prescheduleOrBuyer: TextView? = null
    /**
     * Separator that setUserScoreInfo shows and hides together with prescheduleOrBuyer.
     */
    private var userNickLine: View? = null
    /**
     * Set once by setTransparentStyle and never cleared. It is passed to each ExtraPopupWindow
     * created in onClick.
     */
    private var isTransparentStyle = false
    private var extraButton: ImageView? = null
    /**
     * Stored by setExtraButton and handed unchanged to the popup on each tap; either may be null.
     */
    private var extraButtonListener: ExtraPopupWindow.ExtraButtonListener? = null
    private var extraButtonInfo: ExtraPopupWindow.ExtraButtonInfo? = null
    /**
     * Extra upward shift, in pixels, that onClick subtracts from the popup's y. It stays 0 until
     * setExtraHeight is called.
     */
    private var mHeight = 0


    /**
     * All three constructors call init with only the context, so attrs and defStyleAttr reach the
     * LinearLayout superclass but are not read by this class.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Key "19". When dispatched, none of the view fields are bound here, yet the later methods
     * dereference them.
     */
    private fun init(context: Context) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon!!.`surgeon$dispatch`(
                "19",
                arrayOf<Any?>(this, context)
            )
        } else {
            // Passing this as the root attaches the inflated children directly to this
            // LinearLayout.
            LayoutInflater.from(context).inflate(
                R.layout.common_widget_user_nick2_v2,
                this
            )
            gravity = Gravity.CENTER_VERTICAL
            // The explicit non-null casts throw at construction if an id is missing or has the
            // wrong type. The bindings without a cast can leave a field null instead, and later
            // code guards several of those with ?.
            userIcon = findViewById<View>(R.id.user_icon) as SimpleDraweeView
            userNickLayout = findViewById(R.id.user_nick_layout)
            userNickTextView = findViewById<View>(R.id.user_nick) as TextView
            userLevelIcon = findViewById<View>(R.id.user_level) as ImageView
            masterIcon = findViewById<View>(R.id.master_tag) as ImageView
            friendTagFocusedView = findViewById<View>(R.id.friend_tag_focused) as TextView
            friendTagUnFocusedView = findViewById<View>(R.id.friend_tag_unfocused) as TextView
            flCommentFollow = findViewById(R.id.fl_comment_follow)
            friendTagClickBlock = findViewById(R.id.friend_tag_click_block)
            userRole =
                findViewById<View>(R.id.user_role) as MoImageView
            scoreInfoView = findViewById(R.id.score_info_view)
            userScore = findViewById<View>(R.id.user_score) as MovieRatingBar
            commentRemark = findViewById<View>(R.id.film_remark_tag) as TextView
            bottomTagContainer = findViewById(R.id.bottom_tag_container)
            userAddCommentTime = findViewById(R.id.user_add_comment_time)
            userAddCommentLocation = findViewById(R.id.user_add_comment_location)
            prescheduleOrBuyer = findViewById(R.id.preschedule_or_buyer)
            userNickLine = findViewById(R.id.user_nick_line)
            extraButton = findViewById<View>(R.id.extra_button) as ImageView
        }
    }


    /**
     * Key "27". Showing the button registers this view as its listener. Hiding it leaves the
     * listener in place. The button can be shown while extraButtonInfo is still null, and the
     * popup is then built with null info.
     */
    fun extraButtonVisible(visible: Boolean) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "27")) {
            surgeon!!.`surgeon$dispatch`(
                "27", arrayOf<Any?>(this,
                visible)
            )
        } else {
            if (visible) {
                extraButton!!.visibility = VISIBLE
                extraButton!!.setOnClickListener(this)
            } else {
                extraButton!!.visibility = GONE
            }
        }
    }

    /**
     * Key "28". Info and listener are stored before the visibility change, so a tap always sees
     * the latest pair. Visibility depends only on whether the info is non-null.
     */
    fun setExtraButton(
        extraButtonInfo: ExtraPopupWindow.ExtraButtonInfo?,
        extraButtonListener: ExtraPopupWindow.ExtraButtonListener?
    ) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "28")) {
            surgeon!!.`surgeon$dispatch`(
                "28", arrayOf<Any?>(this,
                extraButtonInfo, extraButtonListener)
            )
        } else {
            this.extraButtonListener = extraButtonListener
            this.extraButtonInfo = extraButtonInfo
            if (extraButtonInfo != null) {
                extraButton!!.visibility = VISIBLE
                extraButton!!.setOnClickListener(this)
            } else {
                extraButton!!.visibility = GONE
            }
        }
    }

    /**
     * Key "29". Only the overflow button's id is handled; other views that route clicks here are
     * ignored. A new popup is created on every tap.
     */
    override fun onClick(v: View) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "29")) {
            surgeon!!.`surgeon$dispatch`(
                "29", arrayOf<Any?>(this,
                v)
            )
        } else {
            if (v.id == R.id.extra_button) {
                val extraPopupWindow: PopupWindow =
                    ExtraPopupWindow(context, isTransparentStyle, extraButtonInfo, extraButtonListener)
                val location = IntArray(2)
                extraButton!!.getLocationOnScreen(location)
                // With Gravity.RIGHT, x is measured from the right screen edge. Example: screen
                // width 1080 and button left 1000 give x = 80, so the popup's right edge lines up
                // with the button's left edge.
                val x: Int = DensityUtil4.getScreenWidth() - location[0]
                // This centres a 35dp band on the button, then lifts it by mHeight. Example: 35dp
                // = 105px, half = 52.5; a button 61px high gives 61 / 2 = 30 by integer division;
                // top 500 gives 500 - 22.5 = 477.5, truncated to 477, then minus mHeight.
                val y = (location[1].toFloat() - (TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    35F,
                    resources.displayMetrics
                ) / 2 - extraButton!!.height / 2)).toInt() - mHeight
                extraPopupWindow.showAtLocation(extraButton, Gravity.TOP or Gravity.RIGHT, x, y)
            }
        }
    }

    /**
     * Key "30". This only stores the value; it affects the next popup opened by onClick, not one
     * already showing.
     */
    fun setExtraHeight(height: Int) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "30")) {
            surgeon!!.`surgeon$dispatch`(
                "30", arrayOf<Any?>(this,
                height)
            )
        } else {
            mHeight = height
        }
    }

    /**
     * Key "31". Maps the integer evaluation score in pairs onto five phrases: 0–2 the first, 3–4
     * the second, up to 9–10 the fifth. Example: 7 falls in 7..8 and returns the fourth phrase.
     * Negative scores and scores above 10 return an empty string. The score is independent of the
     * float rating shown on the bar.
     */
    fun getEvaluationByScoreV2(score: Int): String {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "31")) {
            return surgeon!!.`surgeon$dispatch`("31", arrayOf<Any?>(this,
                score)
            ) as String
        } else {
            return if (score in 0..2) {
                ResourceUtils.getString4(R.string.film_comment_evaluation_1_v2)
            } else if (score in 3..4) {
                ResourceUtils.getString4(R.string.film_comment_evaluation_2_v2)
            } else if (score in 5..6) {
                ResourceUtils.getString4(R.string.film_comment_evaluation_3_v2)
            } else if (score in 7..8) {
                ResourceUtils.getString4(R.string.film_comment_evaluation_4_v2)
            } else if (score in 9..10) {
                ResourceUtils.getString4(R.string.film_comment_evaluation_5_v2)
            } else {
                ""
            }
        }
    }

    /**
     * Key "24". If friendTagClickBlock was not bound, the listener is dropped without error.
     */
    fun setFriendTagViewClickListener(onClickListener: View.OnClickListener) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "24")) {
            surgeon!!.`surgeon$dispatch`(
                "24", arrayOf<Any?>(this,
                onClickListener)
            )
        } else {
            friendTagClickBlock?.setOnClickListener(onClickListener)
        }
    }

    /**
     * 以dp为单位
     */
    fun setIconSize(iconSize: Int) {
        // Key "21". The same dp value is converted to pixels for both width and height, so the
        // avatar is always square; reassigning layoutParams is what makes the new size take
        // effect.
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon!!.`surgeon$dispatch`(
                "21", arrayOf<Any?>(this,
                iconSize)
            )
        } else {
            if (userIcon != null) {
                val params = userIcon!!.layoutParams
                params.width = DensityUtil4.dp2px(iconSize.toFloat())
                params.height = DensityUtil4.dp2px(iconSize.toFloat())
                userIcon!!.layoutParams = params
            }
        }
    }

    /**
     * Key "20". This call takes no argument, so the transparent style cannot be switched off again
     * on the same instance.
     */
    fun setTransparentStyle() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon!!.`surgeon$dispatch`(
                "20", arrayOf<Any?>(this)
            )
        } else {
            isTransparentStyle = true
        }
    }

    /**
     * Key "23". The focused/unfocused pair is toggled first and the tap block shown. The client
     * check runs afterwards so that it can override both. Example: isFocused = true outside the
     * TPP client still ends with all three views GONE.
     */
    fun setIsFocusedOrNot(isFocused: Boolean) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon!!.`surgeon$dispatch`(
                "23", arrayOf<Any?>(this,
                isFocused)
            )
        } else {
            if (isFocused) {
                if (friendTagFocusedView != null) {
                    friendTagFocusedView!!.visibility = VISIBLE
                }
                if (friendTagUnFocusedView != null) {
                    friendTagUnFocusedView!!.visibility = GONE
                }
            } else {
                if (friendTagFocusedView != null) {
                    friendTagFocusedView!!.visibility = GONE
                }
                if (friendTagUnFocusedView != null) {
                    friendTagUnFocusedView!!.visibility = VISIBLE
                }
            }
            friendTagClickBlock?.visibility = VISIBLE
            if (!OscarUtilV2.isTppClient) {
                if (friendTagFocusedView != null) {
                    friendTagFocusedView!!.visibility = GONE
                }
                if (friendTagUnFocusedView != null) {
                    friendTagUnFocusedView!!.visibility = GONE
                }
                friendTagClickBlock?.visibility = GONE
            }
        }
    }

    /**
     * Key "22". This hides the whole follow frame regardless of which label setIsFocusedOrNot
     * chose inside it.
     */
    fun setFocusedVisibility(isVisible: Boolean) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon!!.`surgeon$dispatch`(
                "22", arrayOf<Any?>(this,
                isVisible)
            )
        } else {
            if (flCommentFollow != null) {
                flCommentFollow!!.visibility = if (isVisible) VISIBLE else GONE
            }
        }
    }

    /**
     * 设置用户信息
     * @param icon 用户头像
     * @param userLevel 用户等级
     * @param masterTag master标识
     * @param userName 用户昵称
     */
    fun setUserNickInfo(
        icon: String?,
        userLevel: Int,
        masterTag: String?,
        userName: String?,
        roleText: String?,
        score: Float,
        isFocused: Boolean?,
        evaluationScore: Int,
        commentTime: Long,
        commentLocation: String?
    ) {
        // Key "25". A non-empty roleText takes priority: it shows the role badge and hides the
        // level and master badges. Otherwise VipBadgeStyler handles the level icon and masterTag
        // decides the master badge. score <= 0 hides the rating block, and evaluationScore, not
        // score, picks the phrase. commentTime <= 0 hides both time and location. The nullable
        // isFocused is reduced through BooleanUtil.isTrue before the follow tag is updated.
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "25")) {
            surgeon!!.`surgeon$dispatch`(
                "25", arrayOf<Any?>(this,
                icon, userLevel, masterTag, userName, roleText, score, isFocused,
                evaluationScore, commentTime, commentLocation)
            )
        } else {
            userIcon!!.setUrl(icon)
            if (TextUtils.isEmpty(roleText)) {
                userRole!!.visibility = GONE
                VipBadgeStyler.applyUserLevelIcon(userLevel, userLevelIcon, UserInfoScene.USER_INFO_SCENE_FLIM_DETAIL)
                if (!TextUtils.isEmpty(masterTag)) {
                    masterIcon!!.visibility = VISIBLE
                } else {
                    masterIcon!!.visibility = GONE
                }
            } else {
                userRole!!.visibility = VISIBLE
                userLevelIcon!!.visibility = GONE
                masterIcon!!.visibility = GONE
            }
            userNickTextView?.let {
                BooleanUtil.setText(it, userName, 0, 2)
            }
            if (score <= 0) {
                scoreInfoView!!.visibility = GONE
            } else {
                scoreInfoView!!.visibility = VISIBLE
                userScore!!.rating = score
                commentRemark?.let {
                    BooleanUtil.setText(it, getEvaluationByScoreV2(evaluationScore), 0, 2)
                }
            }
            if (commentTime <= 0) {
                userAddCommentTime!!.visibility = GONE
                userAddCommentLocation!!.visibility = GONE
            } else {
                userAddCommentTime!!.visibility = VISIBLE
                userAddCommentTime!!.text = DateUtils.formatDotDateTime(commentTime)
                userAddCommentLocation!!.visibility = VISIBLE
                // A null or empty location becomes an empty string, but the view stays VISIBLE
                // because the time is present.
                userAddCommentLocation!!.text = if (!TextUtils.isEmpty(commentLocation)) {
                    commentLocation
                } else {
                    ""
                }
            }
            setIsFocusedOrNot(BooleanUtil.isTrue(isFocused))
        }
    }

    /**
     * Key "26". The score block follows the same rule as in setUserNickInfo. The label goes from
     * two inputs to one text: both empty hides the label and separator; buyer only shows buyer;
     * schedule only shows schedule; both present shows schedule. schedule is a CharSequence, so
     * any styling it carries reaches the TextView.
     */
    fun setUserScoreInfo(schedule: CharSequence?, buyer: String?,
                         score: Float, evaluationScore: Int) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "26")) {
            surgeon!!.`surgeon$dispatch`(
                "26", arrayOf<Any?>(this,
                schedule, buyer, score, evaluationScore)
            )
        } else {
            if (score <= 0) {
                scoreInfoView!!.visibility = GONE
            } else {
                scoreInfoView!!.visibility = VISIBLE
                userScore!!.rating = score
                commentRemark?.let {
                    BooleanUtil.setText(it, getEvaluationByScoreV2(evaluationScore), 0, 2)
                }
            }
            prescheduleOrBuyer?.let {
                if (buyer.isNullOrEmpty() && schedule.isNullOrEmpty()) {
                    it.visibility = View.GONE
                    userNickLine?.let {
                        it.visibility = View.GONE
                    }
                } else {
                    userNickLine?.let {
                        it.visibility = View.VISIBLE
                    }
                    it.visibility = View.VISIBLE
                    if (buyer.isNullOrEmpty() == false && schedule.isNullOrEmpty() == true) {
                        it.text = buyer
                    } else if (buyer.isNullOrEmpty() == true && schedule.isNullOrEmpty() == false) {
                        it.text = schedule
                    } else if (buyer.isNullOrEmpty() == false && schedule.isNullOrEmpty() == false) {
                        it.text = schedule
                    }
                }
            }
            // This runs on every call, whatever the score and label inputs are.
            bottomTagContainer?.let {
                it.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
