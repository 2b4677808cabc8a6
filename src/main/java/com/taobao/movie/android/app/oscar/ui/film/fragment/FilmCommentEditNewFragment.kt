/*
 * Drives a screen for writing or editing a film comment: a title, a body, a star rating, optional
 * photos and, when the view model supplies a cinema evaluation, an option picker. The view model
 * is built and fed the fragment arguments first; then views are bound and listeners wired, while
 * LiveData observers fill the fields from a loaded comment, recommended sub titles and page state.
 * Publishing checks uploads, content and length, calls the view model's publishComment and then
 * either finishes or opens the comment template page for a result. Closing, the back button and
 * that result return to the comment detail fragment when an existing comment is edited from the
 * detail page, and otherwise finish the activity.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.kit.ui.shape.ShapeBuilder
import com.alibaba.pictures.ut.DogCat
import com.taobao.movie.android.app.common.biz.CommentGuideBiz
import com.taobao.movie.android.app.member.ui.FilmCommentTemplateActivity
import com.taobao.movie.android.app.oscar.ui.film.FilmCommentScoreUtil
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmEditPictureSelectActivity
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmShowSingleCommentActivity
import com.taobao.movie.android.app.oscar.ui.util.ShowCommentCacheUtil
import com.taobao.movie.android.app.oscar.ui.util.setSoftInputVisible
import com.taobao.movie.android.app.oscar.ui.util.SoftKeyboardStateHelper
import com.taobao.movie.android.app.ui.filmcomment.widget.CommentEditPop
import com.taobao.movie.android.app.ui.filmcomment.widget.CommentTipDialog
import com.taobao.movie.android.arch.ViewModelExt
import com.taobao.movie.android.arch.recyclerview.BaseListAdapter
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.common.albumselector.entity.PictureAlbum
import com.taobao.movie.android.common.scheme.PageRouter
import com.taobao.movie.android.commonui.component.StateManagerFragment
import com.taobao.movie.android.commonui.utils.UiUtils
import com.taobao.movie.android.commonutil.kotlin.isTrue
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.FragmentCommentEditBinding
import com.taobao.movie.android.integration.cineamappraise.EvaluateOptionVO
import com.taobao.movie.android.model.comment.ShowComment
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.android.utils.WidgetUtil
import com.taobao.movie.appinfo.util.ToastUtil
import com.taobao.movie.statemanager.state.SimpleProperty

/**
 * 影评编辑
 */
@Suppress("DEPRECATION")
class FilmCommentEditNewFragment : StateManagerFragment(), View.OnClickListener, CommentTipDialog.OnDismissListener {

    /**
     * Obtained in initViewModel before anything else reads it; it holds the parsed arguments, the
     * existing comment (commentMo) and the publish and cache calls.
     */
    lateinit var viewModel: FilmCommentEditViewModel
    /**
     * Assigned in initViewContent after initViewModel has registered its observers, and those
     * observers write into it, so they depend on it being set before their first delivery.
     */
    lateinit var binding: FragmentCommentEditBinding
    /**
     * Created in initViewContent and used only to schedule and cancel popDismissRunnable.
     */
    private lateinit var mHandler: Handler
    /**
     * Posted 3000 ms after the edit pop is shown in onDismiss, and removed in onDestroyView so it
     * does not fire after the view is gone.
     */
    private val popDismissRunnable: Runnable = Runnable { editPop?.dismiss() }
    private var tipDialog: CommentTipDialog? = null
    private var editPop: CommentEditPop? = null
    /**
     * Passed unchanged to cinemaEvaluationView.bindData; after initParams runs with arguments it
     * is 0 rather than null when the key is absent, because Bundle.getLong defaults to 0.
     */
    private var optionId: Long? = null
    /**
     * When true and viewModel.commentMo exists, both closing and a successful template result go
     * back to the detail fragment instead of finishing.
     */
    private var isJumpFromCommentDetail = false
    private var softKeyboardStateHelper: SoftKeyboardStateHelper? = null

    /**
     * While the keyboard is open the bottom bar, entrance and footer are hidden so the editor gets
     * the space; closing the keyboard restores them and always hides the sub title strip.
     */
    private val softKeyboardListener = object : SoftKeyboardStateHelper.SoftKeyboardStateListener {
        override fun onSoftKeyboardOpened(i: Int) {
            // The sub title strip only serves the content field, so a keyboard opened for the
            // title field leaves it hidden.
            binding.layoutSubTitleList.visibility = if (!binding.etContent.hasFocus()) View.GONE else View.VISIBLE
            binding.layoutBottom.visibility = View.GONE
            binding.tvEntrance.visibility = View.GONE
            binding.layoutFooter.visibility = View.GONE
        }

        override fun onSoftKeyboardClosed() {
            binding.layoutSubTitleList.visibility = View.GONE
            binding.layoutBottom.visibility = View.VISIBLE
            binding.tvEntrance.visibility = View.VISIBLE
            binding.layoutFooter.visibility = View.VISIBLE
        }
    }

    companion object {
        @JvmField
        val TAG: String = FilmCommentEditNewFragment::class.java.simpleName

        const val KEY_COMMENT_FROM_COMMENT_DETAIL = "KEY_COMMENT_FROM_COMMENT_DETAIL"
        const val FROM_CHANGE_EVALUATE = "from_change_evaluate"
        /**
         * Read once in initViewContent: the tip dialog is shown on every entry while the cached
         * flag is false or missing.
         */
        val COMMENT_DIALOG_SHOW_KEY = "comment_tips_dialog_showed"
    }

    /**
     * Hides the keyboard on ACTION_DOWN and returns false, so the touch is not consumed and the
     * touched view still handles it normally.
     */
    private val touchHideKeyboardListener: View.OnTouchListener = View.OnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            binding.etContent.setSoftInputVisible(false)
        }
        false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_comment_edit
    }

    /**
     * Order matters: initViewModel must run first because initParams writes into viewModel, and
     * onViewCreated must follow initParams so the view model starts with the arguments.
     */
    override fun initViewContent(layoutView: View, savedInstanceState: Bundle?) {
        initViewModel()
        initParams()
        // The same call is reused as the retry action of the error state built in the state
        // observer.
        viewModel.onViewCreated()
        mHandler = Handler()
        binding = FragmentCommentEditBinding.bind(layoutView)
        // Shows the name taken from the arguments at once; the movie name observer overwrites it
        // if the view model later delivers another.
        binding.tvMovieName.text = viewModel.movieName

        if (layoutView is ViewGroup) {
            // Attaches the hide-keyboard touch listener to the whole tree except the branches
            // setChildrenTouchHideKeyboardListener skips.
            setChildrenTouchHideKeyboardListener(layoutView)
        }

        binding.uploadView.onUploadIconClick = this
        binding.uploadView.viewModel = viewModel

        ShapeBuilder.create().twoColorGradient(GradientDrawable.Orientation.BOTTOM_TOP, Color.parseColor("#10000000"), Color.TRANSPARENT).into(binding.viewBottomShadow)
        ShapeBuilder.create().twoColorGradient(GradientDrawable.Orientation.LEFT_RIGHT, Color.WHITE, Color.parseColor("#00D8D8D8")).into(binding.viewSubTitleMask)

        binding.btnBack.setOnClickListener { onFragmentBackPressed() }

        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Shows how many of 18 characters remain, e.g. a 5-character title gives "13字";
                // the count is untrimmed, unlike commentTitle.
                binding.tvTitleCount.text = "" + (18 - binding.etTitle.length()) + '字'
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        // If the text has more lines than maxLines, the parent is told not to intercept so the
        // drag scrolls inside the field, and is released on ACTION_UP; otherwise a drag closes an
        // open keyboard. Returning false keeps the EditText's own touch handling.
        binding.etContent.setOnTouchListener { v, event ->
            if (binding.etContent.lineCount > binding.etContent.maxLines) {
                // let the content scroll inside the edit text instead of the page
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                if (softKeyboardStateHelper?.isKeyboardOpen().isTrue()) {
                    binding.etContent.setSoftInputVisible(false)
                }
            }
            false
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Uses the trimmed text, so whitespace-only input counts as 0 and surrounding
                // spaces never count toward the 500 limit.
                val count = commentContent.length
                // Four bands: empty shows nothing, 1..29 and 30..500 show "count/500" with
                // different prompts, and above 500 the overflow is formatted as HTML, e.g. 512
                // characters passes 12.
                binding.tvContentCount.text = when (count) {
                    0 -> ""
                    in 1..29 -> "$count/500 ${getString(R.string.film_comment_count_prompt_1)}"
                    in 30..500 -> "$count/500 ${getString(R.string.film_comment_count_prompt_2)}"
                    else -> Html.fromHtml(getString(R.string.film_comment_count_prompt_3, count - 500))
                }
                // Every edit re-evaluates whether publishing is allowed.
                checkPublishState()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        // The remaining-count label is only visible while the title field has focus.
        binding.etTitle.setOnFocusChangeListener { _, hasFocus ->
            binding.tvTitleCount.visibility = if (!hasFocus) View.GONE else View.VISIBLE
        }

        // The helper watches layoutView for keyboard changes; the listener added here is removed
        // again in onDestroyView.
        softKeyboardStateHelper = SoftKeyboardStateHelper(layoutView).apply {
            addListener(softKeyboardListener)
        }

        // Guards run in order: uploads must all be finished, an empty body with no rating is
        // ignored silently (the same rule checkPublishState uses), and a body over 500 characters
        // gets a toast.
        binding.tvPublish.setOnClickListener {
            if (!binding.uploadView.uploadAllSuccess()) {
                ToastUtil.showToastByRes(R.string.film_comment_upload_not_ready)
                return@setOnClickListener
            }
            if (commentContent.isEmpty() && binding.ratingBar.rating <= 0.0f) {
                return@setOnClickListener
            }
            if (commentContent.length > 500) {
                ToastUtil.showToastByRes(R.string.film_comment_count_limit_toast)
                return@setOnClickListener
            }
            // The progress dialog is dismissed in both the success and the failure callback, so
            // each publish attempt closes it exactly once.
            baseActivity.showProgressDialog("", true)
            // The rating is sent doubled and truncated by commentRemark, e.g. 3.5 stars is sent as
            // 7.
            viewModel.publishComment(commentTitle, commentContent, commentRemark,
                    { comment, _ ->
                        baseActivity.dismissProgressDialog()
                        onPublishSucceed(comment)
                    },
                    { e ->
                        baseActivity.dismissProgressDialog()
                        // Server failures are always routed with showAsToast true, so they end in
                        // a toast rather than an error state.
                        doShowErrorAction(e.response.status, true, e.response.message)
                    })
        }

        // Only user-made ratings of 4.5 or more trigger the animation; it starts 600 ms later and
        // is skipped if the fragment is no longer valid by then. The score label is updated for
        // every change, e.g. 3.5 stars shows 7.
        binding.ratingBar.setRatingChangeListener { rating, fromUser ->
            if (fromUser && rating >= 4.5f) {
                binding.ratingBar.postDelayed({
                    if (!UiUtils.isFragmentValid(this)) {
                        return@postDelayed
                    }
                    if (binding.ratingAnimView.isAnimating) {
                        binding.ratingAnimView.cancelAnimation()
                    }
                    binding.ratingAnimView.setAnimation("rating_bar_anim.json")
                    binding.ratingAnimView.playAnimation()
                }, 600)
            }
            updateScore((rating * 2).toInt())
        }
        // An existing comment sets the stars to half its remark, e.g. remark 9 gives 4.5 stars;
        // with no comment the rating bar plays its entrance animation instead.
        viewModel.commentMo?.let {
            binding.ratingBar.rating = it.remark / 2.0f
        } ?: binding.ratingBar.runEnterAnim()

        binding.tvEntrance.setOnClickListener {
            PageRouter.openAlfheimPage(requireContext())
        }

        // The fragment is passed as the dialog's OnDismissListener, so dismissing it leads to
        // onDismiss, while cancelling it resets the screen and finishes the activity.
        if (!MovieCacheSet.getInstance().getBoolean(COMMENT_DIALOG_SHOW_KEY, false).isTrue()) {

            if (tipDialog == null) {
                tipDialog = CommentTipDialog(requireContext(), this)
            }

            tipDialog?.setOnCancelListener { resetContentAndFinish() }
            tipDialog?.show()
        }
    }

    /**
     * Walks the view tree recursively; the rating bar and the sub title list return before
     * anything is set, so neither they nor their children get the listener. ViewGroups receive it
     * on entry, leaf EditTexts never do.
     */
    private fun setChildrenTouchHideKeyboardListener(v: ViewGroup) {
        if (v.id == R.id.rating_bar || v.id == R.id.layout_sub_title_list) {
            return
        }

        v.setOnTouchListener(touchHideKeyboardListener)
        val numChildren = v.childCount
        for (i in 0 until numChildren) {
            val childView = v.getChildAt(i)
            when (childView) {
                is ViewGroup -> {
                    setChildrenTouchHideKeyboardListener(childView)
                }
                !is EditText -> {//防止editText与touch事件冲突
                    childView.setOnTouchListener(touchHideKeyboardListener)
                }
            }
        }
    }

    /**
     * Registers every LiveData observer with the fragment as lifecycle owner; each one only writes
     * into binding views.
     */
    private fun initViewModel() {
        viewModel = ViewModelExt.obtainViewModel(this, FilmCommentEditViewModel::class.java)
        viewModel.getMovieNameData().observe(this) { name ->
            binding.tvMovieName.text = name
        }
        viewModel.getShowCommentData().observe(this) { comment ->
            comment?.let {
                // remark is kept at twice the star value, e.g. 8 becomes 4.0 stars, and the same
                // value is passed to updateScore.
                binding.ratingBar.rating = it.remark.toFloat() / 2
                updateScore(it.remark)
                binding.etTitle.setText(it.title)
                binding.etContent.setText(it.content)
                if (!TextUtils.isEmpty(it.content)) {
                    // Puts the caret after the restored text so typing continues at the end.
                    binding.etContent.setSelection(it.content.length)
                }
                if (!it.imageList.isNullOrEmpty()) {
                    binding.uploadView.addPhotoForObserve(it.imageList)
                }
            }
        }
        // Null or empty lists are ignored, so the sub title strip is only built when there is
        // something to show.
        viewModel.getRecommendTitleList().observe(this) { list ->
            list?.takeIf { it.isNotEmpty() }?.let { initSubTitleListView(it) }
        }
        viewModel.getEvaluationLiveData().observe(this) { vo ->
            if (vo != null && vo.evaluateType == "CINEMA") {
                onUTButtonClick("CommentViewCinemaEvaluationDisplay")
                binding.cinemaEvaluationView.bindData(vo, { option: EvaluateOptionVO? ->
                    if (option != null) {
                        viewModel.evaluateOptionVO = option
                    }
                }, optionId)
                binding.cinemaEvaluationView.visibility = View.VISIBLE
            } else {
                binding.cinemaEvaluationView.visibility = View.GONE
            }
        }
        viewModel.getStateLiveData().observe(this) { state ->
            if (state == "LoadingState" || state == "CoreState") {
                showState(state)
            } else {
                binding.tvPublish.visibility = View.INVISIBLE
                val property = SimpleProperty("ErrorState")
                property.hintText = state
                property.buttonText = getString(R.string.error_network_btn)
                property.buttonClickListener = View.OnClickListener { viewModel.onViewCreated() }
                showState(property)
            }
        }
    }

    /**
     * Trimmed body text, or an empty string when the field has no text; used by the counter, the
     * publish guards and the draft cache.
     */
    internal val commentContent: String
        get() = binding.etContent.text?.toString()?.trim()?.toString() ?: ""

    internal val commentTitle: String
        get() = binding.etTitle.text?.toString()?.trim()?.toString() ?: ""

    /**
     * Doubles the star rating and truncates to Int, e.g. 4.5 gives 9; 0 means no rating.
     */
    private val commentRemark: Int
        get() = (binding.ratingBar.rating * 2).toInt()

    /**
     * Throws away the unsaved edits by writing the stored comment back into the fields, then opens
     * the detail fragment for it; nothing happens when commentMo is null.
     */
    private fun resetContentAndJumpToDetailFragment() {
        viewModel.commentMo?.apply {
            binding.etTitle.setText(title)
            binding.etContent.setText(content)
            content?.run {
                if (isNotEmpty()) {
                    binding.etContent.setSelection(length)
                }
            }
            binding.ratingBar.rating = remark / 2.0f
            doStartDetailFragment(this)
        }
    }

    /**
     * Records that the comment guide should not show and, only when the page was opened from
     * "commentGuide", increments the guide's cancel count before finishing.
     */
    private fun resetContentAndFinish() {
        viewModel.setCommentGuideNotShow()
        if (!TextUtils.isEmpty(viewModel.from) && "commentGuide" == viewModel.from) {
            CommentGuideBiz.getInstance().increaseCancelCount()
        }
        activity?.finish()
    }

    /**
     * Packs the comment and show details under the keys the detail fragment reads; if the host
     * activity is not a FilmShowSingleCommentActivity the call does nothing.
     */
    private fun doStartDetailFragment(comment: ShowComment) {
        val bundle = Bundle()
        bundle.putSerializable("KEY_COMMENT_MO", comment)
        bundle.putString("showid", viewModel.showId)
        bundle.putString("showname", viewModel.movieName)
        bundle.putString("shownameen", viewModel.movieNameEn)
        bundle.putString("KEY_COMMENT_POSTER_URL", viewModel.posterUrl)
        bundle.putString("commentid", comment.id)
        (activity as? FilmShowSingleCommentActivity)?.showCommentDetailFragment(bundle, true)
    }

    /**
     * Runs after the template page returns RESULT_OK, with the same routing rule as
     * onFragmentBackPressed but without resetting the fields.
     */
    private fun myCommentFinish() {
        if (viewModel.commentMo != null && isJumpFromCommentDetail) {
            doStartDetailFragment(viewModel.commentMo!!)
        } else {
            activity?.finish()
        }
    }

    /**
     * Comments started from the comment guide end the activity right away; every other origin
     * opens the template page with request code 10087, which onActivityResult handles.
     */
    private fun onPublishSucceed(comment: ShowComment) {
        if (viewModel.from == "commentGuide") {
            activity?.finish()
        } else {
            comment.fromFilmSingleCommentType = 1
            val intent = FilmCommentTemplateActivity.createIntent(requireContext(), comment, arguments)
            // request code of the comment template page
            startActivityForResult(intent, 10087)
        }
    }

    /**
     * A code of 65536 keeps the server message as is, each listed code maps to a fixed message,
     * and any other code is resolved by doCheckCache; an empty or null result shows no toast.
     */
    fun doShowErrorAction(errorCode: Int, showAsToast: Boolean, errorMessage: String?) {
        var message = errorMessage
        if (errorCode != 65536) {
            message = when (errorCode) {
                60101 -> "亲，评个分或写几句评价吧"
                60102 -> "影评上限500字，精简一下再发布吧？"
                60103, 60104 -> "该影评已被删除"
                60105 -> "亲爱的，你已经评过这部电影了"
                61001 -> "根据相关法律规定，部分词语敏感，请修改后再发布"
                61002 -> "哈喽，你当前登录的是小二账号哦，换个马甲再来吧"
                61003 -> "暂不支持链接格式，请修改后再发布"
                61004 -> "每天可发布100条互动消息（短评+回复），今日配额已用完，明天再来吧"
                else -> doCheckCache(errorCode, showAsToast)
            }
        }
        // doCheckCache returns null after switching to an error state, which skips the toast here.
        if (!TextUtils.isEmpty(message)) {
            baseActivity.toast(message, 0)
        }
    }

    /**
     * Returns the message to toast, or shows the matching error state and returns null.
     */
    private fun doCheckCache(errorCode: Int, showAsToast: Boolean): String? {
        // Reached only from doShowErrorAction, which already maps 60103, so that branch here is
        // hit only for codes doShowErrorAction did not list.
        return if (showAsToast) {
            when (errorCode) {
                2 -> ResHelper.getString(R.string.movie_network_error)
                60103 -> "该影评已被删除"
                else -> "小二很忙，系统很累，稍后再试吧"
            }
        } else {
            showState(processReturnCode(errorCode))
            null
        }
    }

    /**
     * Builds an "ExceptionState": code 2 shows the network hint with a retry label, 60103 shows a
     * deleted message without a button, and any other code shows a system failure hint with a
     * retry label; no click listener is set here.
     */
    private fun processReturnCode(errorCode: Int): SimpleProperty {
        val property = SimpleProperty("ExceptionState")
        when (errorCode) {
            2 -> {
                property.hintText = ResHelper.getString(R.string.movie_network_error)
                property.buttonText = ResHelper.getString(R.string.error_network_btn)
            }
            60103 -> {
                property.hintText = "该影评已被删除"
                property.showButton = false
            }
            else -> {
                property.hintText = ResHelper.getString(R.string.error_system_failure)
                property.buttonText = ResHelper.getString(R.string.error_network_btn)
            }
        }
        return property
    }

    /**
     * Without arguments the screen cannot be set up, so it takes the normal close path instead.
     */
    private fun initParams() {
        val bundle = arguments
        if (bundle != null) {
            viewModel.initParams(bundle)
            // Bundle.getLong yields 0 when the option id was not passed.
            optionId = bundle.getLong("KEY_CINEAM_QUESTION_OPTIONID")
            isJumpFromCommentDetail = bundle.getBoolean(KEY_COMMENT_FROM_COMMENT_DETAIL, false)
        } else {
            onFragmentBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enables page tracking under a fixed page name before the view is created.
        setUTPageEnable(true)
        setUTPageName("Page_MVFilmCommentEdit")
    }

    /**
     * Unhooks the keyboard listener, cancels the pending pop dismissal and closes the pop so
     * nothing outlives the view.
     */
    override fun onDestroyView() {
        softKeyboardStateHelper?.removeListener(softKeyboardListener)
        mHandler.removeCallbacks(popDismissRunnable)
        editPop?.dismiss()
        super.onDestroyView()
    }

    /**
     * Handles two results: the template page (10087), which may close this screen, and the picture
     * selector, whose photos are added to the upload view.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            10087 -> {
                if (resultCode == Activity.RESULT_OK) {
                    myCommentFinish()
                }
            }
            FilmEditPictureSelectActivity.getRequestImageCode() -> {
                //多图选择
                if (resultCode == Activity.RESULT_OK) {
                    // Gallery picks arrive as a serialized list of PictureAlbum; a camera shot
                    // arrives separately as a path string and is wrapped in its own PictureAlbum.
                    val takePictureResult = data?.getSerializableExtra(FilmEditPictureSelectActivity.getTakePictureResultKey()) as? ArrayList<PictureAlbum>
                    binding.uploadView.addPhoto(takePictureResult)

                    data?.run {
                        getStringExtra(FilmEditPictureSelectActivity.getCameraPictureKey())?.let {
                            val album = PictureAlbum()
                            album._data = it

                            // With no gallery picks the camera photo is added alone; otherwise it
                            // is appended to the gallery list before that list is added.
                            if (takePictureResult.isNullOrEmpty()) {
                                binding.uploadView.addPhoto(arrayListOf(album))
                            } else {
                                takePictureResult.add(album)
                                binding.uploadView.addPhoto(takePictureResult)
                            }
                        }
                    }
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * After the tip dialog closes, a pop is shown over the upload view unless photos are already
     * chosen, and closed automatically 3000 ms later. The y offset mixes raw and dp pixels, e.g.
     * at density 2 it is -(80 + 168) = -248.
     */
    override fun onDismiss() {
        if (binding.uploadView.hasSelectPhoto()) return
        if (editPop == null) {
            editPop = CommentEditPop(context)
        }
        val editPopHorizontalMargin = DisplayUtil.dip2px(15f)
        val editPopVerticalMargin = DisplayUtil.dip2px(84f)
        editPop?.window?.showAsDropDown(binding.uploadView, editPopHorizontalMargin, -(80 + editPopVerticalMargin))
        mHandler.postDelayed(popDismissRunnable, 3000)
    }

    /**
     * Only the upload area is handled: it opens the picture selector with the current photo count,
     * a maximum of 9 and the show id, or an empty string when that is null.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.upload_root_layout -> {
                FilmEditPictureSelectActivity.startWithPermission(this, false,
                        FilmEditPictureSelectActivity.getRequestImageCode(),
                        binding.uploadView.photoCount(), 9,
                        viewModel.showId ?: ""
                )
            }
        }
    }

    /**
     * Sends a close click event with the show id when present and whether the cinema evaluation is
     * visible, then either returns to the detail fragment or finishes; it always reports the back
     * press as handled.
     */
    fun onFragmentBackPressed(): Boolean {
        DogCat.click().apply {
            setControlName("CommentViewClose")
            spm("top.close")
            viewModel.commentMo?.showId?.let { showId ->
                property("show_id", showId)
            }
            property("from", "comment_edit")
            property("cinema_evaluation", if (binding.cinemaEvaluationView.visibility == View.VISIBLE) "1" else "0")
            send()
        }

        if (viewModel.commentMo != null && isJumpFromCommentDetail) {
            resetContentAndJumpToDetailFragment()
        } else {
            resetContentAndFinish()
        }
        return true
    }

    private fun checkPublishState() {
        // Publishing is allowed when the trimmed body is non-empty or any rating is set, the same
        // rule the publish click enforces.
        binding.tvPublish.isEnabled = commentContent.isNotEmpty() || binding.ratingBar.rating > 0.0f
    }

    /**
     * Sets up the horizontal recommended sub title strip with 6 dp of space after each item; item
     * clicks go to SubTitleItemClickListener with the adapter and this fragment.
     */
    private fun initSubTitleListView(list: List<String>) {
        binding.rvSubTitleList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // spacing between sub title items
                outRect.right = DisplayUtil.dip2px(6f)
            }
        })
        SubTitleAdapter().apply {
            setOnItemClickListener(SubTitleItemClickListener(this, this@FilmCommentEditNewFragment))
            attach(binding.rvSubTitleList, LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
            submitList(getSubTitleItemList(list))

            // This replaces any earlier focus listener on the content field, so from now on the
            // strip follows the content field's focus.
            binding.etContent.setOnFocusChangeListener { _, hasFocus ->
                binding.layoutSubTitleList.visibility = if (!hasFocus) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Each string becomes one item using the sub title layout as its view type, which is what
     * SubTitleAdapter checks to create a holder.
     */
    private fun getSubTitleItemList(list: List<String>): ArrayList<RecyclerItem> {
        return ArrayList<RecyclerItem>().apply {
            list.forEach {
                add(RecyclerItem(it, it, R.layout.layout_comment_sub_title_item))
            }
        }
    }

    /**
     * The score is in doubled units; a positive value updates the score text, its description and
     * the content hint, while zero or less clears both texts but leaves the last hint in place.
     */
    private fun updateScore(score: Int) {
        if (score > 0) {
            binding.tvScore.text = "${score}分"
            binding.tvScoreDesc.text = FilmCommentScoreUtil.getEvaluationText(score)
            binding.etContent.setHint(FilmCommentScoreUtil.getCommentEditHint(score))
        } else {
            binding.tvScore.text = ""
            binding.tvScoreDesc.text = ""
        }
        checkPublishState()
    }

    override fun onPause() {
        super.onPause()
        // Saves the current title, trimmed body and doubled rating as a draft every time the
        // fragment pauses.
        viewModel.saveCommentCache(commentTitle, commentContent, commentRemark)
        WidgetUtil.toggleSoftInput(activity, true)
    }

    /**
     * Binds one recommended sub title; the item's data is read as a CharSequence and shown as is.
     */
    class SubTitleViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val tvContent = itemView.findViewById<TextView>(R.id.tv_content)

        override fun onBindItem(position: Int, item: RecyclerItem) {
            super.onBindItem(position, item)
            tvContent.text = item.getData<CharSequence>()
        }

    }

    /**
     * Creates holders only for the sub title layout and returns null for any other view type.
     */
    class SubTitleAdapter : BaseListAdapter() {
        override fun onCreateHolder(itemView: View, viewGroup: ViewGroup, viewType: Int): BaseViewHolder? {
            return if (viewType == R.layout.layout_comment_sub_title_item) {
                SubTitleViewHolder(itemView)
            } else {
                null
            }
        }
    }

    /**
     * Drops the cached comment for its show, then sends two local broadcasts: one with the
     * comment, the action code, the order and the origin, and a second one that carries only the
     * comment's mixUserId.
     */
    fun notifyShowCommentChanged(comment: ShowComment, action: Int) {
        ShowCommentCacheUtil.deleteComment(comment.showId)
        val intent = Intent().apply {
            setAction("KEY_ACTION_UPDATE_MYCOMMENT")
            putExtra("KEY_COMMENT_MO", comment)
            putExtra("KEY_COMMENT_MO_ACTION", action)
            putExtra("KEY_FILM_ORDER", viewModel.tbOrder)
            putExtra("KEY_FILM_COMMENT_FROM", viewModel.from)
        }

        LocalBroadcastManager.getInstance(baseActivity).sendBroadcast(intent)
        val intentV2 = Intent().apply {
            setAction("KEY_ACTION_UPDATE_MYCOMMENT_V2")
            putExtra("mixUserId", comment.mixUserId)
        }
        LocalBroadcastManager.getInstance(baseActivity).sendBroadcast(intentV2)
    }
}
