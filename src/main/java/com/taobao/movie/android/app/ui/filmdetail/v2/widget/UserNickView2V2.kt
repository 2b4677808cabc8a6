/*
 * A LinearLayout row that shows a commenter's avatar, nickname, badges, rating, comment time and
 * location, a friend tag and an optional overflow button that opens a popup. Construction inflates
 * the layout and caches its child views in nullable fields, and the setters then fill these views
 * and switch their visibility. setUserNickInfo and setUserScoreInfo both write the score block, so
 * the one called last decides what it shows. Each click on the overflow button builds a new popup
 * from the info, listener, style flag and extra height stored earlier.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.app.common.widget.ExtraPopupWindow
import com.taobao.movie.android.app.oscar.ui.film.FilmCommentScoreUtil
import com.taobao.movie.android.app.oscar.ui.widget.MovieRatingBar
import com.taobao.movie.android.app.ui.render.UserInfoRender
import com.taobao.movie.android.app.ui.render.UserInfoScene
import com.taobao.movie.android.commonui.widget.SimpleDraweeView
import com.taobao.movie.android.commonutil.kotlin.isTrue
import com.taobao.movie.android.commonutil.kotlin.setTextOrHide
import com.taobao.movie.android.home.R
import com.taobao.movie.android.utils.DateUtil
import com.taobao.movie.android.utils.DisplayUtil

class UserNickView2V2 : LinearLayout, View.OnClickListener {

    /**
     * init assigns these fields from the inflated layout, so later code unwraps them with !!. The
     * setters below swap the field but do not move the view, so later writes go to the supplied
     * view instead of the one on screen.
     */
    private var userIcon: SimpleDraweeView? = null
    private var userNickLayout: View? = null
    private var userNickTextView: TextView? = null
    private var userLevelIcon: ImageView? = null
    private var masterIcon: ImageView? = null
    private var friendTagFocusedView: TextView? = null
    private var friendTagUnFocusedView: TextView? = null
    private var friendTagClickBlock: View? = null
    private var userRole: MoImageView? = null

    private var scoreInfoView: View? = null
    private var userScore: MovieRatingBar? = null
    private var commentRemark: TextView? = null
    private var bottomTagContainer: View? = null
    private var userAddCommentTime: TextView? = null
    private var userAddCommentLocation: TextView? = null
    private var prescheduleOrBuyer: TextView? = null
    private var userNickLine: View? = null

    private var extraButton: ImageView? = null
    private var extraButtonListener: ExtraPopupWindow.ExtraButtonListener? = null
    private var extraButtonInfo: ExtraPopupWindow.ExtraButtonInfo? = null
    /**
     * Read only when a popup is built, so setting it changes the next popup and not one already
     * open. No method sets it back to false.
     */
    private var isTransparentStyle = false
    /**
     * Subtracted from the popup's y position in screen pixels. It defaults to 0 until
     * setExtraHeight is called.
     */
    private var mHeight = 0

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Every constructor calls this. Inflating with this as the root attaches the children straight
     * to this layout, and each cast throws if an id is missing or has another type.
     */
    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.common_widget_user_nick2_v2, this)
        gravity = Gravity.CENTER_VERTICAL
        userIcon = findViewById<View>(R.id.user_icon) as SimpleDraweeView
        userNickLayout = findViewById(R.id.user_nick_layout)
        userNickTextView = findViewById<View>(R.id.user_nick) as TextView
        userLevelIcon = findViewById<View>(R.id.user_level) as ImageView
        masterIcon = findViewById<View>(R.id.master_tag) as ImageView
        friendTagFocusedView = findViewById<View>(R.id.friend_tag_focused) as TextView
        friendTagUnFocusedView = findViewById<View>(R.id.friend_tag_unfocused) as TextView
        friendTagClickBlock = findViewById(R.id.friend_tag_click_block)
        userRole = findViewById<View>(R.id.user_role) as MoImageView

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

    /**
     * Showing the button registers the click listener, and hiding it leaves the listener in place.
     * If setExtraButton was never called, a click builds the popup with null info and listener.
     */
    fun extraButtonVisible(visible: Boolean) {
        if (visible) {
            extraButton!!.visibility = View.VISIBLE
            extraButton!!.setOnClickListener(this)
        } else {
            extraButton!!.visibility = View.GONE
        }
    }

    /**
     * Each getter and setter pair exposes one cached child view. A setter replaces only the
     * reference that later calls, such as setUserNickInfo, write to.
     */
    fun getCommentRemark(): TextView? {
        return this.commentRemark
    }

    fun setCommentRemark(commentRemark: TextView?) {
        this.commentRemark = commentRemark
    }

    fun getFriendTagClickBlock(): View? {
        return this.friendTagClickBlock
    }

    fun setFriendTagClickBlock(clickBlock: View?) {
        this.friendTagClickBlock = clickBlock
    }

    fun getMasterIcon(): ImageView? {
        return this.masterIcon
    }

    fun setMasterIcon(icon: ImageView?) {
        this.masterIcon = icon
    }

    fun getUserAddCommentLocation(): TextView? {
        return this.userAddCommentLocation
    }

    fun setUserAddCommentLocation(location: TextView?) {
        this.userAddCommentLocation = location
    }

    fun getUserAddCommentTime(): TextView? {
        return this.userAddCommentTime
    }

    fun setUserAddCommentTime(time: TextView?) {
        this.userAddCommentTime = time
    }

    fun getUserIcon(): SimpleDraweeView? {
        return this.userIcon
    }

    fun setUserIcon(icon: SimpleDraweeView?) {
        this.userIcon = icon
    }

    fun getUserLevelIcon(): ImageView? {
        return this.userLevelIcon
    }

    fun setUserLevelIcon(levelIcon: ImageView?) {
        this.userLevelIcon = levelIcon
    }

    fun getUserNickLayout(): View? {
        return this.userNickLayout
    }

    fun setUserNickLayout(nickLayout: View?) {
        this.userNickLayout = nickLayout
    }

    fun getUserNickTextView(): TextView? {
        return this.userNickTextView
    }

    fun setUserNickTextView(nickTextView: TextView?) {
        this.userNickTextView = nickTextView
    }

    /**
     * This listener is only attached to the extra button, and the id check ignores any other view.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.extra_button) {
            val popupWindow: PopupWindow = ExtraPopupWindow(context, isTransparentStyle, extraButtonInfo, extraButtonListener)
            val buttonPoint = IntArray(2)
            extraButton!!.getLocationOnScreen(buttonPoint)
            // Anchor from the right screen edge, vertically centred on the button and shifted up by the extra height
            val x = DisplayUtil.getDeviceWidth() - buttonPoint.get(0)
            val y = (buttonPoint.get(1) - (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35f, resources.displayMetrics) / 2 - extraButton!!.height / 2)).toInt() - mHeight
            popupWindow.showAtLocation(extraButton, Gravity.RIGHT or Gravity.TOP, x, y)
        }
    }

    /**
     * Both values are stored even when the info is null. A null info hides the button, so the
     * stored listener is never used.
     */
    fun setExtraButton(extraButtonInfo: ExtraPopupWindow.ExtraButtonInfo?, extraButtonListener: ExtraPopupWindow.ExtraButtonListener?) {
        this.extraButtonListener = extraButtonListener
        this.extraButtonInfo = extraButtonInfo
        if (extraButtonInfo != null) {
            extraButton!!.visibility = View.VISIBLE
            extraButton!!.setOnClickListener(this)
        } else {
            extraButton!!.visibility = View.GONE
        }
    }

    /**
     * Call this before the button is clicked, because onClick reads the value at click time.
     */
    fun setExtraHeight(height: Int) {
        mHeight = height
    }

    /**
     * Uses a safe call, so nothing happens if the block view is null.
     */
    fun setFriendTagViewClickListener(clickListener: OnClickListener) {
        friendTagClickBlock?.setOnClickListener(clickListener)
    }

    /**
     * Width and height come from the same dp value, so the icon is always square. For example,
     * 40dp at density 3 gives 120px on each side.
     */
    fun setIconSize(sizeDP: Int) {
        if (userIcon != null) {
            val lp = userIcon!!.layoutParams
            lp.width = DisplayUtil.dpToPxInt(sizeDP.toFloat())
            lp.height = DisplayUtil.dpToPxInt(sizeDP.toFloat())
            userIcon!!.layoutParams = lp
        }
    }

    /**
     * Exactly one of the two friend tag views is shown at a time.
     */
    fun setIsFocusedOrNot(isFocused: Boolean) {
        if (isFocused) {
            friendTagFocusedView?.visibility = View.VISIBLE
            friendTagUnFocusedView?.visibility = View.GONE
        } else {
            friendTagFocusedView?.visibility = View.GONE
            friendTagUnFocusedView?.visibility = View.VISIBLE
        }
    }

    fun setTransparentStyle() {
        this.isTransparentStyle = true
    }

    /**
     * Fills the whole header in one pass. A score or addTime of zero or less hides its block, and
     * isFriend is passed through isTrue before the friend tag is chosen.
     */
    fun setUserNickInfo(icon: String?, userlevel: Int, masterIconUrl: String?, nickName: String?, userRoleUrl: String?, score: Float, isFriend: Boolean?,
                        evaluation: Int, addTime: Long, location: String?) {
        userIcon!!.setUrl(icon)
        // A role URL takes precedence and hides the level and master icons. This method loads the
        // role URL into its view and sets only visibility for the master icon.
        if (TextUtils.isEmpty(userRoleUrl)) {
            userRole!!.visibility = View.GONE
            // Only the image is set here. This method does not make the level icon visible again
            // after the role branch has hidden it.
            UserInfoRender.setSceneImage(userlevel, userLevelIcon, UserInfoScene.USER_INFO_SCENE_FLIM_DETAIL)
            if (!TextUtils.isEmpty(masterIconUrl)) {
                masterIcon!!.visibility = View.VISIBLE
            } else {
                masterIcon!!.visibility = View.GONE
            }
        } else {
            userRole!!.visibility = View.VISIBLE
            userRole!!.setUrl(userRoleUrl)
            userLevelIcon!!.visibility = View.GONE
            masterIcon!!.visibility = View.GONE
        }

        userNickTextView?.setTextOrHide(nickName)

        // Both zero and negative scores hide the block. For example, 3.5f shows a 3.5 rating with
        // the evaluation text, while 0f hides it and leaves the remark text as it was.
        if (score <= 0) {
            scoreInfoView!!.visibility = View.GONE
        } else {
            scoreInfoView!!.visibility = VISIBLE
            userScore!!.rating = score
            commentRemark?.setTextOrHide(FilmCommentScoreUtil.getEvaluationTextV2(evaluation))
        }

        // The location shares the time's condition, so a location never appears without a time.
        if (addTime <= 0) {
            userAddCommentTime!!.visibility = View.GONE
            userAddCommentLocation!!.visibility = View.GONE
        } else {
            userAddCommentTime!!.visibility = View.VISIBLE
            userAddCommentTime!!.text = DateUtil.formatDotDateTime(addTime)
            userAddCommentLocation!!.visibility = View.VISIBLE
            // A null or empty location leaves the view visible with empty text.
            userAddCommentLocation!!.text = if (!TextUtils.isEmpty(location)) location else ""
        }

        setIsFocusedOrNot(isFriend.isTrue())
    }

    /**
     * Sets the rating block in the same way as setUserNickInfo, then chooses one label from buyer
     * and preschedule.
     */
    fun setUserScoreInfo(buyer: CharSequence?, preschedule: String?, score: Float, evaluation: Int) {

        if (score <= 0) {
            scoreInfoView!!.visibility = View.GONE
        } else {
            scoreInfoView!!.visibility = VISIBLE
            userScore!!.rating = score
            commentRemark?.setTextOrHide(FilmCommentScoreUtil.getEvaluationTextV2(evaluation))
        }

        prescheduleOrBuyer?.let {
            // When both strings are empty, the label and its divider line are hidden together.
            if (preschedule.isNullOrEmpty() && buyer.isNullOrEmpty()) {
                it.visibility = View.GONE
                userNickLine?.visibility = View.GONE
            } else {
                userNickLine?.visibility = View.VISIBLE
                it.visibility = View.VISIBLE
                // Buyer wins whenever it is non-empty. For example, preschedule "a" with buyer "b"
                // shows "b", and preschedule is shown only when buyer is empty.
                when {
                    preschedule.isNullOrEmpty().not() && buyer.isNullOrEmpty() -> it.text = preschedule
                    preschedule.isNullOrEmpty() && buyer.isNullOrEmpty().not() -> it.text = buyer
                    preschedule.isNullOrEmpty().not() && buyer.isNullOrEmpty().not() -> it.text = buyer
                }
            }
        }
        // This container is always shown here, even when the score and the label are hidden.
        // Nothing in this class hides it again.
        bottomTagContainer?.visibility = View.VISIBLE
    }
}
