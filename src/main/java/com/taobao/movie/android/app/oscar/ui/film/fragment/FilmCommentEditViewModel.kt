/*
 * Backs the screen where a user writes or edits a comment on a film. It reads launch arguments,
 * loads the user's nickname, recommended titles, want-to-see index, evaluation question and (when
 * no comment was passed in) the film detail, then submits the text as a new comment or an update.
 * Call initParams with the launch Bundle before onViewCreated, because the film-dependent queries
 * run only when showId is already set. Results reach the view through LiveData and through the
 * onSuccess/onFail callbacks given to publishComment. Every member first asks
 * InstrumentAPI.support about its string index; on a positive answer the call goes to
 * `surgeon$dispatch` and the local body is skipped.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.pictures.dolores.expection.DoloresResponseException
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.oscar.biz.mtop.AddCommentRequest
import com.taobao.movie.android.app.oscar.biz.mtop.CommentMetaRequest
import com.taobao.movie.android.app.oscar.biz.mtop.UpdateCommentRequest
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.commonutil.kotlin.toFlow
import com.taobao.movie.android.integration.cineamappraise.EvaluateOptionVO
import com.taobao.movie.android.integration.cineamappraise.EvaluateQuestionVO
import com.taobao.movie.android.integration.common.service.RegionExtService
import com.taobao.movie.android.integration.oscar.model.CommentTagInfo
import com.taobao.movie.android.integration.oscar.model.ImageItem
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.WantShowIndexMo
import com.taobao.movie.android.integration.oscar.service.OscarExtService
import com.taobao.movie.android.integration.profile.model.UserProfile
import com.taobao.movie.android.integration.profile.service.ProfileExtService
import com.taobao.movie.android.model.comment.ShowComment
import com.taobao.movie.android.net.listener.MtopResultListener
import com.taobao.movie.android.net.mtop.rx.ApiException
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.appinfo.MovieAppInfo
import java.util.Date
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.taobao.movie.android.app.oscar.ui.util.ShowCommentCacheUtil
import unnamed.ListUtil
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener
import unnamed.RequestDispatcher
import unnamed.ServiceLocator
import unnamed.TrackLogger
import com.taobao.movie.android.common.userprofile.UserProfileManager
import com.taobao.movie.android.common.userprofile.UserProfileWrapper

class FilmCommentEditViewModel : BaseViewModel() {
    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }



    /**
     * Filled only by a successful queryWantShowIndexInfo. Both submit paths read it: a status of
     * 2, or a null value because the query has not answered yet, leads to notifyFavoriteBase; any
     * other status leads to notifyFavorite.
     */
    var wantShowIndexInfo: WantShowIndexMo? = null

    /**
     * Read by addCommentPreScheduleTag. When it and its inner tag are non-null, that tag is
     * appended to a submitted comment unless a tag of the same type is already present.
     */
    private var preScheduleTag: CommentTagInfo? = null

    //当前影片id
    var showId: String? = null
        get() {
            // Accessor pattern used by the properties below. Each has one index for reading ("9"
            // here) and one for writing ("10"). When the write index is dispatched, the backing
            // field is not assigned.
            if (InstrumentAPI.support(`$surgeonFlag`, "9")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`("9", arrayOf(this)) as? String
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(`$surgeonFlag`, "10")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("10", arrayOf(this, value)) as? String
            }
            else {
                field = value
            }
        }


    //影片上映日
    var openDate: Date? = null

    //当前影片想看状态
    private var sourceWantStatus = 0


    //页面来源
    var from: String? = null
        get() {
            if (InstrumentAPI.support(`$surgeonFlag`, "11")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`("11", arrayOf(this)) as? String
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(`$surgeonFlag`, "12")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("12", arrayOf(this, value)) as? String
            }
            else {
                field = value
            }
        }


    /**
     * Order number used by getCinemaEvaluateQuestion. If it is null or empty, the question is
     * requested with a null order. Otherwise it must parse as a Long.
     */
    var tbOrder: String? = null
        get() {
            if (InstrumentAPI.support(`$surgeonFlag`, "13")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`("13", arrayOf(this)) as? String
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(`$surgeonFlag`, "14")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("14", arrayOf(this, value)) as? String
            }
            else {
                field = value
            }
        }

    //评论附带的图片
    var imageList: List<ImageItem>? = null
        get() {
            // When non-null it is copied into the request by both addComment and updateComment.
            // When null, the request keeps its own default image list.
            if (InstrumentAPI.support(`$surgeonFlag`, "17")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`("17", arrayOf(this)) as? List<ImageItem>
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(`$surgeonFlag`, "18")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("18", arrayOf(this, value)) as? List<ImageItem>
            }
            else {
                field = value
            }
        }

    /**
     * The option the user picked for the evaluation question. It is sent only when
     * evaluationLiveData also holds a question; if either is null, no evaluation fields go out.
     */
    var evaluateOptionVO: EvaluateOptionVO? = null
        get() {
            if (InstrumentAPI.support(`$surgeonFlag`, "15")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`("15", arrayOf(this)) as? EvaluateOptionVO
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(`$surgeonFlag`, "16")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("16", arrayOf(this, value)) as? EvaluateOptionVO
            }
            else {
                field = value
            }
        }


    //当前用户对该影片的评论
    var commentMo: ShowComment?
        get() {
            // Has no backing field and reads and writes showCommentData directly. Assigning it
            // therefore notifies observers of getShowCommentData(), and since it uses setValue it
            // must be assigned on the main thread.
            if (InstrumentAPI.support(`$surgeonFlag`, "7")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`("7", arrayOf(this)) as? ShowComment
            }
            return showCommentData.value
        }
        set(value) {
            if (InstrumentAPI.support(`$surgeonFlag`, "8")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("8", arrayOf(this, value)) as? ShowComment
            }
            else {
                showCommentData.value = value
            }
        }
    //正在添加中禁止重复添加
    var isAddComment: Boolean = false
    /**
     * Non-null view over movieNameData that returns "" while the LiveData is unset. Writes go to
     * whichever LiveData instance movieNameData currently holds.
     */
    var movieName: String
        get() {
            if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this)) as String
            }
            return movieNameData.value ?: ""
        }
        set(value) {
            if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this, value)) as? String
            }
            else {
                movieNameData.value = value
            }
        }
    /**
     * Copied into a returned comment whose English name is missing, in both addComment and
     * updateComment.
     */
    var movieNameEn: String? = ""
        get() {
            if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf(this)) as? String
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("4", arrayOf(this, value)) as? String
            }
            else {
                field = value
            }
        }
    /**
     * Filled from the launch argument or from the film's backgroundPicture, and used as showUrl
     * when a returned comment has none.
     */
    var posterUrl: String? = ""
        get() {
            if (InstrumentAPI.support(`$surgeonFlag`, "5")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`("5", arrayOf(this)) as? String
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(`$surgeonFlag`, "6")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("6", arrayOf(this, value)) as? String
            }
            else {
                field = value
            }
        }
    /**
     * Recomputed on every read. A non-empty nick in the cached profile overwrites the field;
     * otherwise the field keeps what initNickName last stored. If the field is still empty, the
     * login display nick is used. For example, with no cached profile and an empty field, the
     * result is LoginHelper's displayNick.
     */
    var myNickName: String = ""
        get() {
            if (InstrumentAPI.support(`$surgeonFlag`, "37")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`("37", arrayOf(this)) as String
            }
            userProfileWrapper?.let {
                it.cachedUserProfile?.let { user ->
                    if (!TextUtils.isEmpty(user.userNick)) {
                        field = user.userNick
                    } }
            }
            if (TextUtils.isEmpty(field)) {
                field = LoginHelper.getLoginInfo().displayNick
            }
            return field
        }
        private set

    /**
     * movieNameData and recommendTitleList are vars so their setters can swap in a whole new
     * LiveData. Observers must attach to the instance the getter returns after such a swap,
     * because later values go only to the current instance.
     */
    private var movieNameData = MutableLiveData<String>()
    private var recommendTitleList = MutableLiveData<List<String>>()
    private val showCommentData = MutableLiveData<ShowComment>()
    private val evaluationLiveData = MutableLiveData<EvaluateQuestionVO>()
    /**
     * Holds "LoadingState" while the film detail loads, "CoreState" after it succeeds, or the
     * server's message after it fails.
     */
    private val stateLiveData = MutableLiveData<String>()

    private var oscarExtService: OscarExtService? = null
    private var profileExtService: ProfileExtService? = null
    private var regionExtService: RegionExtService<*>
    private var userProfileWrapper: UserProfileWrapper? = null

    /**
     * Services are looked up by class name once, at construction. oscarExtService is null-checked
     * at most call sites. regionExtService is used in onViewCreated without a check.
     */
    init {
        oscarExtService = ServiceLocator.getService(OscarExtService::class.java.name) as OscarExtService?
        profileExtService = ServiceLocator.getService(ProfileExtService::class.java.name) as ProfileExtService?
        regionExtService = ServiceLocator.getService<RegionExtService<*>>(RegionExtService::class.java.name) as RegionExtService<*>
        userProfileWrapper = UserProfileManager.getInstance()
    }
    /**
     * Reads the UserProfileManager singleton on each access. addComment uses it to fill mixUserId
     * on a returned comment that lacks one.
     */
    val currentMixUserId: String?
        get() {
            if (InstrumentAPI.support(`$surgeonFlag`, "38")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`("38", arrayOf(this)) as? String
            }
            return UserProfileManager.getInstance().mixUserId
        }



    /**
     * These getters hand out the live mutable instances, so the view observes the same objects the
     * ViewModel writes to.
     */
    fun getShowCommentData(): MutableLiveData<ShowComment> {
        if (InstrumentAPI.support(`$surgeonFlag`, "23")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("23", arrayOf(this)) as MutableLiveData<ShowComment>
        }
        return showCommentData
    }

    fun getMovieNameData(): MutableLiveData<String> {
        if (InstrumentAPI.support(`$surgeonFlag`, "19")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("19", arrayOf(this)) as MutableLiveData<String>
        }
        return movieNameData
    }

    fun setMovieNameData(movieNameData: MutableLiveData<String>) {
        if (InstrumentAPI.support(`$surgeonFlag`, "20")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("20", arrayOf(this, movieNameData)) as? Unit
        }
        else {
            this.movieNameData = movieNameData
        }
    }

    fun getRecommendTitleList(): MutableLiveData<List<String>> {
        if (InstrumentAPI.support(`$surgeonFlag`, "21")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("21", arrayOf(this)) as MutableLiveData<List<String>>
        }
        return recommendTitleList
    }

    fun setRecommendTitleList(recommendTitleList: MutableLiveData<List<String>>) {
        if (InstrumentAPI.support(`$surgeonFlag`, "22")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("22", arrayOf(this, recommendTitleList)) as? Unit
        }
        else {
            this.recommendTitleList = recommendTitleList
        }
    }

    fun getEvaluationLiveData(): MutableLiveData<EvaluateQuestionVO> {
        if (InstrumentAPI.support(`$surgeonFlag`, "24")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("24", arrayOf(this)) as MutableLiveData<EvaluateQuestionVO>
        }
        return evaluationLiveData
    }

    fun getStateLiveData(): MutableLiveData<String> {
        if (InstrumentAPI.support(`$surgeonFlag`, "25")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("25", arrayOf(this)) as MutableLiveData<String>
        }
        return stateLiveData
    }

    //初始化数据
    fun initParams(bundle: Bundle) {
        if (InstrumentAPI.support(`$surgeonFlag`, "26")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("26", arrayOf(this, bundle)) as? Unit
        }
        else {
            // commentMo is assigned before the name fallbacks below because those fallbacks read
            // it. The show name goes through Uri.decode, so "A%20B" becomes "A B". The getString
            // overloads that take a default return "" when the key is missing.
            showId = bundle.getString("showid")
            tbOrder = bundle.getString("KEY_FILM_ORDER")
            commentMo = bundle.getSerializable("KEY_COMMENT_MO") as? ShowComment
            movieName = Uri.decode(bundle.getString("showname", ""))
            movieNameEn = bundle.getString("shownameen", "")
            from = bundle.getString("KEY_FILM_COMMENT_FROM", "")
            openDate = bundle.getSerializable("KEY_OPEN_DAY") as? Date
            posterUrl = bundle.getString("KEY_COMMENT_POSTER_URL", "")
            sourceWantStatus = bundle.getInt("sourceWantState", 0)
            // The passed comment supplies its names only when the launch arguments gave none. A
            // non-empty "showname" always wins.
            commentMo?.run {
                if (movieName.isEmpty() && !showName.isNullOrEmpty()) {
                    movieName = showName ?: ""
                }
                if (movieNameEn.isNullOrEmpty() && !showNameEn.isNullOrEmpty()) {
                    movieNameEn = showNameEn ?: ""
                }
            }
        }
    }

    fun onViewCreated() {
        if (InstrumentAPI.support(`$surgeonFlag`, "27")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("27", arrayOf(this)) as? Unit
        }
        else {
            // The nickname and the recommended titles load on every call. The want-index,
            // evaluation and film-detail queries need showId, so they are skipped when initParams
            // found no "showid".
            initNickName()
            initMetaInfo()
            showId?.let {
                queryWantShowIndexInfo(it)
                //查询相关联的影片问题
                getCinemaEvaluateQuestion()
                // The film detail is fetched only when no comment came in through the Bundle. On
                // success it overwrites showId, names, poster and commentMo with the film's
                // userComment.
                if(commentMo==null) {
                    oscarExtService?.queryFilmDetailById(hashCode(), it, regionExtService.getUserRegion().cityCode,false, object : MtopResultListener<ShowMo?> {
                        override fun onPreExecute() {
                            if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
                                `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this)) as? Unit
                            }
                            else {
                                stateLiveData.value = "LoadingState"
                            }
                        }

                        override fun onSuccess(mo: ShowMo?) {
                            if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
                                `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf(this, mo)) as? Unit
                            }
                            else {
                                stateLiveData.value = "CoreState"
                                mo?.run {
                                    showId = id
                                    movieName = showName
                                    movieNameEn = showNameEn
                                    posterUrl = backgroundPicture
                                    commentMo = mo.userComment
                                }
                                // If the film has no user comment, a local draft saved by
                                // saveCommentCache is restored under the original showId. Such a
                                // draft has no id, so publishComment will still take the
                                // addComment path.
                                if (commentMo == null) {
                                    commentMo = ShowCommentCacheUtil.loadComment(it)
                                }
                            }
                        }

                        override fun onFail(code: Int, subCode: Int, returnMessage: String) {
                            if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
                                `$surgeonFlag`!!.`surgeon$dispatch`("4", arrayOf(this, code, subCode, returnMessage)) as? Unit
                            }
                            else {
                                // The raw fail message becomes the state value, so observers can
                                // tell success and loading apart only by the two fixed strings.
                                stateLiveData.value = returnMessage
                            }
                        }

                        // Without dispatch, a cache hit does nothing here; only onSuccess updates
                        // the state.
                        override fun hitCache(fromCache: Boolean, mo: ShowMo?) {
                            if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
                                `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this, fromCache, mo)) as? Unit
                            }
                        }
                    })
                }
            }
        }
    }

    private fun initMetaInfo() {
        if (InstrumentAPI.support(`$surgeonFlag`, "29")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("29", arrayOf(this)) as? Unit
        }
        else {
            // postValue lets the result arrive from any thread; the value reaches observers later
            // on the main thread. No failure handler is attached, so on error recommendTitleList
            // keeps its previous value.
            RequestDispatcher.dispatch(CommentMetaRequest(), this).doOnKTSuccess {
                if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this, it)) as? Unit
                }
                else {
                    recommendTitleList.postValue(it.recommendTitleList)
                }
            }
        }
    }

    private fun initNickName() {
        if (InstrumentAPI.support(`$surgeonFlag`, "36")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("36", arrayOf(this)) as? Unit
        }
        else {
            // Stores the nickname through the private setter only when the profile's nick is
            // non-empty. The myNickName getter still prefers the cached profile on each read.
            userProfileWrapper?.getUserProfileAsync(object : MtopResultSimpleListener<UserProfile>() {
                override fun onSuccess(result: UserProfile?) {
                    val userProfile = result as UserProfile?
                    if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
                        `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this, userProfile)) as? Unit
                    }
                    else {
                        if (userProfile != null && !TextUtils.isEmpty(userProfile.userNick)) {
                            myNickName = userProfile.userNick
                        }
                    }
                }
            })
        }
    }

    internal fun addCommentPreScheduleTag(mo: ShowComment?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "39")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("39", arrayOf(this, mo)) as? Unit
        }
        else {
            // Duplicates are detected by tag type with TextUtils.equals, so two null types also
            // count as equal. Example: if mo.tags already holds type "X" and the pending tag is
            // type "X", nothing is added. With a null tags list, a new list is created first.
            mo?.let {
                preScheduleTag?.let { tag ->
                    if (tag.tag != null) {
                        var existTag = false
                        if (!ListUtil.isEmpty(mo.tags)) {
                            for (commentTagInfo in mo.tags) {
                                if (TextUtils.equals(commentTagInfo.type, tag.tag.type)) {
                                    existTag = true
                                    break
                                }
                            }
                        }
                        if (!existTag) {
                            if (mo.tags == null) {
                                mo.tags = ArrayList()
                            }
                            mo.tags.add(tag.tag)
                        }
                    }
                } }
        }
    }

    private fun queryWantShowIndexInfo(targetShowId: String?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "32")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("32", arrayOf(this, targetShowId)) as? Unit
        }
        else {
            //是否想看接口
            if (TextUtils.isEmpty(targetShowId)) {
                return
            }

            oscarExtService?.let {
                it.queryWantShowIndex(hashCode(), targetShowId, object : MtopResultListener<WantShowIndexMo?> {
                    override fun onPreExecute() {
                        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
                            `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this)) as? Unit
                        }
                    }

                    override fun onSuccess(mo: WantShowIndexMo?) {
                        if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
                            `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf(this, mo)) as? Unit
                        }
                        else {
                            // Only success stores a result; a failure leaves the previous value,
                            // which stays null if nothing succeeded before.
                            wantShowIndexInfo = mo
                        }
                    }

                    override fun onFail(code: Int, subCode: Int, returnMessage: String) {
                        if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
                            `$surgeonFlag`!!.`surgeon$dispatch`("4", arrayOf(this, code, subCode, returnMessage)) as? Unit
                        }
                    }

                    override fun hitCache(fromCache: Boolean, mo: WantShowIndexMo?) {
                        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
                            `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this, fromCache, mo)) as? Unit
                        }
                    }
                })
            }
        }
    }
    private fun updateComment(comment: ShowComment, title: String, content: String, remark: Int, onSuccess: (mo: ShowComment,from:Int) -> Unit, onFail: (DoloresResponseException) ->Unit) {
        if (InstrumentAPI.support(`$surgeonFlag`, "33")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("33", arrayOf(this, comment, title, content, remark, onSuccess, onFail)) as? Unit
        }
        else {
            // Reuses the existing comment's showId and id, so the server edits that comment in
            // place. wantStatus is always sent as 2 and both sync flags are off.
            val request = UpdateCommentRequest()
            request.showId = comment.showId
            //更新评论
            request.commentId = comment.id
            request.remark = remark
            request.title = title
            request.content = content
            request.wantStatus = 2
            request.isSync = false
            request.isSyncAlipay = false
            //提交问题评价
            if (evaluationLiveData.value != null && evaluateOptionVO != null) {
                request.evaluateId = evaluationLiveData.value?.evaluateId
                request.evaluateType = evaluationLiveData.value?.evaluateType
                request.questionId = evaluateOptionVO?.questionId
                request.optionId = evaluateOptionVO?.id
            }
            imageList?.let {
                request.imageList = it
            }
            // Only DoloresResponseException failures reach onFail. Other errors end the flow
            // without calling either callback.
            viewModelScope.launch {
                request.toFlow().catch {
                    if(it is DoloresResponseException) {
                        onFail(it)
                    }
                }.collect {
                    if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
                        `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this, it)) as? Unit
                    }
                    else {

                        // Marks that this user has commented on the film. Example: userId "42" and
                        // showId "7" give the key "comment42_7".
                        MovieCacheSet.getInstance().putBoolean("comment" + MovieAppInfo.getInstance().loginInfo2.userId + "_$showId", true)
                        it?.let { mo ->
                            if (comment.wantStatus != mo.wantStatus) {
                                FavoriteManager.getInstance().notifyFavorite(mo.showId, mo.wantStatus == 1, null, mo.wantStatus)
                            }
                            // Names and poster are filled when the comment being edited lacked
                            // them; the check is on the old comment, not on the returned one.
                            if (TextUtils.isEmpty(comment.showName)) {
                                mo.showName = movieName
                            }
                            if (TextUtils.isEmpty(comment.showNameEn)) {
                                mo.showNameEn = movieNameEn
                            }
                            if (TextUtils.isEmpty(comment.showUrl)) {
                                mo.showUrl = posterUrl
                            }
                            addCommentPreScheduleTag(mo)
                            // Same want-status broadcast as in addComment: status 2 or a missing
                            // index goes to notifyFavoriteBase, any other status to
                            // notifyFavorite.
                            if (wantShowIndexInfo != null) {
                                if (wantShowIndexInfo?.status == 2) {
                                    FavoriteManager.getInstance().notifyFavoriteBase(mo.showId, false, null, 2)
                                } else {
                                    FavoriteManager.getInstance().notifyFavorite(mo.showId, false, null, 2)
                                }
                            } else {
                                FavoriteManager.getInstance().notifyFavoriteBase(mo.showId, false, null, 2)
                            }
                            showCommentData.value  = mo
                            // The update path reports source 2 to onSuccess; addComment reports 1.
                            onSuccess(mo,2)
                            TrackLogger.trackAddFilmComment(comment.id, comment.wantStatus, "" + comment.remark, 2)
                        }
                        // Runs even when the server returned no comment, in which case it checks
                        // the commentMo that was current before the update.
                        setCommentGuideNotShow()
                    }
                }
            }
        }
    }

    fun publishComment(commentTitle: String, commentContent: String, remark: Int, onSuccess: (mo: ShowComment,from:Int) -> Unit, onFail: (DoloresResponseException) ->Unit) {
        if (InstrumentAPI.support(`$surgeonFlag`, "31")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("31", arrayOf(this, commentTitle, commentContent, remark, onSuccess, onFail)) as? Unit
        }
        else {

            var result = false
            var comment = commentMo
            // A comment without a server id counts as new. For example, a draft restored from
            // ShowCommentCacheUtil carries only title, content and remark, so it is submitted
            // through addComment instead of updateComment.
            if (comment?.id.isNullOrEmpty()) {
                comment = null
            }
            comment?.run {
                updateComment(this, commentTitle, commentContent, remark, onSuccess, onFail)
                result = true
            }
            if(!result) {
                addComment(commentTitle, commentContent, remark, onSuccess, onFail)
            }
        }
    }

    fun addComment(commentTitle: String, commentContent: String, remark: Int, onSuccess: (mo: ShowComment,from:Int) -> Unit, onFail: (DoloresResponseException) ->Unit) {
        if (InstrumentAPI.support(`$surgeonFlag`, "34")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("34", arrayOf(this, commentTitle, commentContent, remark, onSuccess, onFail)) as? Unit
        }
        else {
            // isAddComment blocks repeated taps while a request is in flight. It is cleared in map
            // before the null check and in catch, so it returns to false on both success and
            // failure. updateComment has no such guard.
            if (isAddComment) {
                return
            }
            isAddComment = true
            val request = AddCommentRequest().apply {
                showId = this@FilmCommentEditViewModel.showId
                // The new comment is created with type 1 and wantStatus 2, with both sync flags
                // off.
                type = 1
                this.title = commentTitle
                this.content = commentContent
                this.remark = remark
                wantStatus = 2
                isSync = false
                isSyncAlipay = false
            }
            //提交问题评价
            if (evaluationLiveData.value != null && evaluateOptionVO != null) {
                request.evaluateId = evaluationLiveData.value?.evaluateId
                request.evaluateType = evaluationLiveData.value?.evaluateType
                request.questionId = evaluateOptionVO?.questionId
                request.optionId = evaluateOptionVO?.id
            }
            imageList?.run {
                request.imageList = this
            }
            viewModelScope.launch {
                request.toFlow().map {
                    MovieCacheSet.getInstance().putBoolean("comment" + MovieAppInfo.getInstance().loginInfo2.userId + "_$showId", true)
                    isAddComment = false
                    // A null body is turned into an exception so it reaches catch. There, onFail
                    // runs only if the exception is a DoloresResponseException.
                    it ?: throw ApiException("no comment data")
                    if (TextUtils.isEmpty(it.type)) {
                        it.type = ShowComment.CommentType.SHOW.getName()
                    }
                    // A returned comment without an id takes the showId as its id. That makes
                    // commentMo.id non-empty, so a later publishComment goes to updateComment.
                    if (TextUtils.isEmpty(it.id)) {
                        it.id = showId
                    }
                    if (TextUtils.isEmpty(it.showId)) {
                        it.showId = showId
                    }
                    if (TextUtils.isEmpty(it.showName)) {
                        it.showName = movieName
                    }
                    if (TextUtils.isEmpty(it.showNameEn)) {
                        it.showNameEn = movieNameEn
                    }
                    if (TextUtils.isEmpty(it.showUrl)) {
                        it.showUrl = posterUrl
                    }
                    if (TextUtils.isEmpty(it.mixUserId)) {
                        it.mixUserId = currentMixUserId
                    }
                    if (TextUtils.isEmpty(it.nickName)) {
                        it.nickName = myNickName
                    }
                    if (TextUtils.isEmpty(it.avatar)) {
                        it.avatar = myAvatar
                    }
                    // Fields the server left empty are filled from local state: show data from
                    // initParams or the film detail, and user data from the profile and login
                    // info. platform is then set to 4 unconditionally.
                    it.platform = 4
                    it
                }.catch {
                    if (it is DoloresResponseException) {
                        onFail(it)
                    }
                    isAddComment = false
                }.collect {
                    // Unlike the other guarded blocks, the dispatched result here is not cast and
                    // is simply discarded.
                    when (InstrumentAPI.support(`$surgeonFlag`, "1")) {
                        true -> `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this, it))
                        else -> {
                            if (wantShowIndexInfo != null) {
                                if (wantShowIndexInfo?.status == 2) {
                                    FavoriteManager.getInstance().notifyFavoriteBase(it.showId, false, null, 2)
                                } else {
                                    FavoriteManager.getInstance().notifyFavorite(it.showId, false, null, 2)
                                }
                            } else {
                                FavoriteManager.getInstance().notifyFavoriteBase(it.showId, false, null, 2)
                            }
                            // The user tag, master tag and member level come from the cached
                            // profile only; if nothing is cached, these fields stay as the server
                            // sent them.
                            UserProfileManager.getInstance().cachedUserProfile?.let { profile ->
                                if (TextUtils.isEmpty(it.userTag)) {
                                    it.userTag = profile.getUserTag(showId)
                                }
                                it.setMasterTag(profile.masterTag)
                                it.userVO?.unionMemberLevel = UserProfileManager.getInstance().memberFlag
                            }
                            openDate?.run {
                                // A missing or non-positive open time is filled from the launch
                                // date in epoch milliseconds (Date.time).
                                if (it.showOpenTime <= 0) {
                                    it.showOpenTime = time
                                }
                            }
                            addCommentPreScheduleTag(it)
                            // onSuccess runs before commentMo is reassigned, so the callback sees
                            // the returned comment but commentMo still holds the old one.
                            // setCommentGuideNotShow runs after the reassignment and therefore
                            // checks the new comment.
                            onSuccess(it,1)
                            commentMo  = it
                            setCommentGuideNotShow()
                        }
                    }
                }
            }
        }
    }

    fun saveCommentCache(commentTitle: String, commentContent: String, remark: Int) {
        if (InstrumentAPI.support(`$surgeonFlag`, "28")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("28", arrayOf(this, commentTitle, commentContent, remark)) as? Unit
        }
        else {
            // Drafts are stored only while the comment has no server id, under the current showId.
            // The draft carries no id, so restoring it never turns an add into an update.
            if (commentMo?.id.isNullOrEmpty()) {
                ShowCommentCacheUtil.saveComment(this.showId, ShowComment().apply {
                    this.title = commentTitle
                    this.content = commentContent
                    this.remark = remark
                })
            }
        }
    }

    //影院评价问题
    private fun getCinemaEvaluateQuestion() {
        if (InstrumentAPI.support(`$surgeonFlag`, "30")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("30", arrayOf(this)) as? Unit
        }
        else {
            // order stays null when tbOrder is null or empty; otherwise "123" becomes 123L. showId
            // must parse as a Long and oscarExtService must be non-null here.
            var order: Long? = null
            if (TextUtils.isEmpty(showId)) return
            when (tbOrder.isNullOrEmpty()) {
                true->order
                else -> order = tbOrder?.toLong()
            }
            oscarExtService!!.getCineamEvaluateQuestion(hashCode(), showId?.toLong()!!, order, object : MtopResultListener<EvaluateQuestionVO?> {
                override fun onPreExecute() {
                    if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
                        `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this)) as? Unit
                    }
                }

                override fun onSuccess(mo: EvaluateQuestionVO?) {
                    if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
                        `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf(this, mo)) as? Unit
                    }
                    else {
                        // The question drives both the view and the evaluation fields sent by
                        // addComment and updateComment.
                        evaluationLiveData.value = mo
                    }
                }

                override fun onFail(code: Int, subcode: Int, msg: String) {
                    if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
                        `$surgeonFlag`!!.`surgeon$dispatch`("4", arrayOf(this, code, subcode, msg)) as? Unit
                    }
                    else {
                    // Clearing the question on failure makes both submit paths leave out the
                    // evaluation fields, even if an option was chosen.
                    evaluationLiveData.value = null
                }
                }

                override fun hitCache(fromCache: Boolean, mo: EvaluateQuestionVO?) {
                    if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
                        `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this, fromCache, mo)) as? Unit
                    }
                }
            })
        }
    }

    fun setCommentGuideNotShow() {
        if (InstrumentAPI.support(`$surgeonFlag`, "40")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("40", arrayOf(this)) as? Unit
        }
        else {
            // The guide is suppressed only for a comment opened from "commentGuide" whose
            // wantStatus is 2 and whose showId is non-empty. Example: userId "42" and showId "7"
            // write "true" under "42_comment_guide_canceled_7".
            if (commentMo != null) {
                if (!TextUtils.isEmpty(from) && "commentGuide" == from && !TextUtils.isEmpty(commentMo?.showId) && commentMo != null && commentMo!!.wantStatus == 2) {
                    MovieCacheSet.getInstance().putString("${LoginHelper.getLoginInfo().userId}_comment_guide_canceled_${commentMo?.showId}", "true")
                }
            }
        }
    }

    private val myAvatar: String?
        get() {
            if (InstrumentAPI.support(`$surgeonFlag`, "35")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`("35", arrayOf(this)) as? String
            }
            else {
                // The inner `return` statements exit the getter directly: a non-empty cached
                // userIcon is returned, and a cached profile without an icon yields null. Only a
                // missing wrapper or a missing cached profile reaches the final check, which then
                // also yields null.
                val mavatar = userProfileWrapper?.let {
                    it.cachedUserProfile?.let { user ->
                        if (!TextUtils.isEmpty(user.userIcon)) {
                            return user.userIcon
                        }
                        return null
                    }
                }
                return if (!TextUtils.isEmpty(mavatar)) {
                    mavatar
                } else null
            }
        }
}
