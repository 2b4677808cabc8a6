/*
 * Builds the share templates offered for a film comment and exposes them as LiveData. loadTemplate
 * needs commentMo to be set first. For the current user's own comment it requests template data
 * through ShareTemplateProxy. For anyone else's comment, or when that request fails, it builds the
 * list without server data. Either way, constructFilmCommentTemplateList creates the normal, paper
 * and film templates and posts them. changePoster and refresh repost the current list so observers
 * redraw.
 */
package com.taobao.movie.android.app.member.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taobao.movie.android.app.member.ui.ShareTemplateProxy
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.member.MemberTemplateInfo
import com.taobao.movie.android.integration.member.model.ShareTemplateMo
import com.taobao.movie.android.model.comment.ShowComment
import com.taobao.movie.android.net.listener.MtopResultSimpleListener
import com.taobao.movie.android.common.userprofile.UserProfileWrapper
import unnamed.getFontFileUri

class FilmCommentTemplateViewModel : BaseViewModel() {

    private val _templateList = MutableLiveData<List<MemberTemplateInfo>>()

    val templateList: LiveData<List<MemberTemplateInfo>>
        get() = _templateList

    private val shareTemplateProxy: ShareTemplateProxy = ShareTemplateProxy.getInstance()

    lateinit var commentMo: ShowComment

    /**
     * Success and failure both end in constructFilmCommentTemplateList, so the UI still gets the
     * three templates when the request fails. They carry server data only on success.
     */
    private val shareTemplateMoListener = object : MtopResultSimpleListener<ShareTemplateMo>() {
        override fun onFail(code: Int, subCode: Int, msg: String?) {
            super.onFail(code, subCode, msg)
            constructFilmCommentTemplateList(null)
        }

        override fun onSuccess(mo: ShareTemplateMo?) {
            super.onSuccess(mo)
            constructFilmCommentTemplateList(mo)
        }
    }

    fun isMyComment(): Boolean {
        // Returns false before commentMo is assigned, instead of throwing the lateinit exception.
        if (!this::commentMo.isInitialized) {
            return false
        }
        return commentMo.mixUserId == UserProfileWrapper.getInstance().mixUserId
    }

    fun loadTemplate(isRefresh: Boolean) {
        if (!this::commentMo.isInitialized) {
            return
        }
        val myComment = isMyComment()
        if (myComment) {
            shareTemplateProxy.loadShareTemplate(commentMo.showId?.toLong(), isRefresh, commentMo.wantStatus, shareTemplateMoListener)
        } else {
            constructFilmCommentTemplateList(null)
        }
    }

    private fun constructFilmCommentTemplateList(mo: ShareTemplateMo?) {
        // The map is keyed by the ID_TEMPLATE_ constants. mutableMapOf keeps insertion order, so
        // the list always comes out as normal, paper, film.
        val templateList = mutableListOf<MemberTemplateInfo>()
        //模版索引
        val templateMap = mutableMapOf<Int, ShareTemplateMo.CommentShareTemplate>().apply {
            //normal
            val normalUserTemplate = ShareTemplateMo.CommentShareTemplate().apply {
                miniName = "normal"
                onlyForMember = false
                this.templateLayoutId = R.layout.share_template_view_normal_user
            }
            put(ID_TEMPLATE_NORMAL, normalUserTemplate)

            //paper
            val letterTemplate = ShareTemplateMo.CommentShareTemplate().apply {
                miniName = "paper"
                fontName = "FZYBKS.ttf"
                fontUrl = "https://assets.example/ttf/fz-font.zip"
                fontUrl_Local = this.getFontFileUri()
                // Member-only templates also set an "unable" layout, while the normal template
                // sets only templateLayoutId.
                onlyForMember = true
                fontSize = "3892166"
                templateLayoutId = R.layout.share_template_view_member_letter_style
                templateUnableLayoutId = R.layout.share_template_view_member_letter_style_empty
            }
            put(ID_TEMPLATE_LETTER, letterTemplate)

            //film
            val filmStyleTemplate = ShareTemplateMo.CommentShareTemplate().apply {
                miniName = "film"
                fontName = "FZZYSJW.TTF"
                fontUrl = "https://assets.example/ttf/songti-font.zip"
                fontUrl_Local = this.getFontFileUri()
                fontSize = "2203417"
                onlyForMember = true
                templateLayoutId = R.layout.share_template_view_member_film_style
                templateUnableLayoutId = R.layout.share_template_view_member_film_style_empty
            }
            put(ID_TEMPLATE_FILM, filmStyleTemplate)
        }
        templateMap.forEach { (i, u) ->
            MemberTemplateInfo.of(commentMo, u, mo?.watchedShowIndex, mo, false).apply {
                this.id = i
                templateList.add(this)
            }
        }
        // postValue is used rather than setValue, so this can run from the network listener
        // callback on any thread.
        _templateList.postValue(templateList)
    }

    fun changePoster(imageUrl: String) {
        // Does nothing until a list has been built. The same template objects are changed in place
        // and then reposted.
        val value = _templateList.value ?: return
        value.forEach {
            it.poster = imageUrl
        }
        _templateList.postValue(value)
    }

    fun refresh() {
        // Reposting the unchanged list makes observers run again without rebuilding the templates.
        val value = _templateList.value ?: return
        _templateList.postValue(value)
    }

    companion object {
        const val ID_TEMPLATE_NORMAL = 0
        const val ID_TEMPLATE_LETTER = 1
        const val ID_TEMPLATE_FILM = 2
    }
}
