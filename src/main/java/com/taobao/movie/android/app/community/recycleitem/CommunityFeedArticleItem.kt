/*
 * Shows one article card in the community feed and opens its target page when tapped.
 * onBindViewHolder fills the post, comment and input views from the card data and registers this
 * item as the click listener. bindCommentModel can add comments afterwards, either while a holder
 * is bound or before. onClick logs a click event and, depending on the column type, opens a link
 * that buildJumpUrl tags with an sqm query parameter. Each method and property accessor first asks
 * InstrumentAPI whether its index is supported for surgeonFlag; if so, it passes the call to
 * surgeon$dispatch and skips its own body.
 */
package com.taobao.movie.android.app.community.recycleitem

import android.net.Uri
import android.text.TextUtils
import android.view.View

import com.alibaba.pictures.cornerstone.protocol.INavigator
import com.alibaba.pictures.ut.ClickCat
import com.alibaba.pictures.ut.dmtr.DMTRPageLevel
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.common.widget.CommunityCommentView
import com.taobao.movie.android.app.common.widget.CommunityInputView
import com.taobao.movie.android.app.common.widget.CommunityPostView
import com.taobao.movie.android.app.presenter.community.CommunityFeedCardModel
import com.taobao.movie.android.community.R
import com.taobao.movie.android.integration.oscar.model.CommunityCommentMainTabModel

import java.util.HashMap

import unnamed.AppEntry
import unnamed.ClickCatHelper
import unnamed.ContentEventBuilder
import unnamed.StringBuilderUtil
import unnamed.UriQueryUtils
import unnamed.UtTracker

/**
 * position2 goes to the base item and is also appended to the click spm in onClick.
 */
class CommunityFeedArticleItem(
    communityFeedCardModel: CommunityFeedCardModel,
    private val mListener: RecyclerExtDataItem.OnItemEventListener<Any>,
    private var position2: Int
) :
    CommunityFeedBaseItem<CommunityFeedArticleItem.ViewHolder, CommunityFeedCardModel>(
        communityFeedCardModel,
        position2
    ), View.OnClickListener {


    /**
     * Returns the article card layout, or the Int that surgeon$dispatch returns when index "7" is
     * supported.
     */
    override fun getLayoutId(): Int {
        val tp = surgeonFlag
        return if (InstrumentAPI.support(tp, "7")) {
            tp!!.`surgeon$dispatch`(
                "7",
                arrayOf<Any?>(
                    this
                )
            ) as Int
        } else R.layout.community_feed_article_item
    }


    /**
     * The base bind runs before the child views are filled. When the call is dispatched, the early
     * return skips both the base bind and the filling below.
     */
    override fun onBindViewHolder(vh: ViewHolder?) {
        val tp = surgeonFlag
        if (InstrumentAPI.support(tp, "3")) {
            tp!!.`surgeon$dispatch`(
                "3",
                arrayOf<Any?>(
                    this,
                    vh
                )
            )
            return
        } else super.onBindViewHolder(vh)
        vh?.communityPostView?.initData(data)
        vh?.communityCommentView?.initComment(data.commentItemList)
        // A card with zero or no comments hides the view (GONE); one or more comments make it
        // VISIBLE.
        vh?.communityCommentView?.visibility = if ((data?.commentItemList == null || data.commentItemList.isEmpty())) View.GONE else View.VISIBLE
        // Events from the input view go to the list's listener, not to this item.
        vh?.communityInputView?.setOnItemClickListener(mListener)
        vh?.communityInputView?.initData(data)
        // Both the whole row and the comment view route taps to this item's onClick.
        vh?.itemView?.setOnClickListener(this)
        vh?.communityCommentView?.setOnClickListener(this)
    }

    override fun bindCommentModel(communityCommentMainTabModel: CommunityCommentMainTabModel?) {
        val tp = surgeonFlag
        if (InstrumentAPI.support(tp, "6")) {
            tp!!.`surgeon$dispatch`(
                "6",
                arrayOf<Any?>(
                    this,
                    communityCommentMainTabModel
                )
            )
            return
        }
        // The comment is kept in the card data, so that a later onBindViewHolder shows it through
        // initComment; it reaches the view only while a holder is bound.
        communityCommentMainTabModel?.let {
            // The list is created on first use, so the first comment works on a card whose data
            // had no list.
            if (data.commentItemList == null) {
                data.commentItemList = arrayListOf()
            }
            data.commentItemList.add(it)
        }
        // The cast assumes boundHolder is this class's ViewHolder, the type this item is declared
        // with.
        if (boundHolder == null) return
        (boundHolder as ViewHolder).run {
            // Set visible because the view may have been hidden as empty when it was bound.
            communityCommentView.visibility = View.VISIBLE
            communityCommentView.addComment(communityCommentMainTabModel)
        }
    }

    override fun onClick(v: View) {
        val tp = surgeonFlag
        if (InstrumentAPI.support(tp, "4")) {
            tp!!.`surgeon$dispatch`(
                "4",
                arrayOf<Any?>(
                    this,
                    v
                )
            )
            return
        }
        // Logs "DiscussCardClick" at DMTR level 2 with the column type, card id and show id before
        // any navigation.
        val clickCat = UtTracker.getInstance().createClick("DiscussCardClick")
        // tags the click with the card's position ("card.ditem_" followed by the index)
        clickCat.spm(StringBuilderUtil.create("card.ditem_").append(position2).toString())
            .withDmtr(DMTRPageLevel.LEVEL2, data.dmtr).withFlag(true)
            .withParams(
                    "type", "" + data.columnType,
                    "discuss_id", data.id,
                    "show_id", data.referShowId
            ).commit()
        // Type 5 uses the nested feedVO's URL and id and does nothing when feedVO is null. Types 3
        // and 6 use the card's own URL and id. Any other type logs the click but does not
        // navigate.
        when(data.columnType){
            5 ->{
                if (data.feedVO != null){
                    AppEntry.navigator().from(v.context).withUrl(buildJumpUrl(data.feedVO.jumpUrl,data.feedVO.id)).toPage()
                }
            }
            3 ->{
                AppEntry.navigator().from(v.context).withUrl(buildJumpUrl(data.jumpUrl, data.id)).toPage()
            }
            6 ->{
                AppEntry.navigator().from(v.context).withUrl(buildJumpUrl(data.jumpUrl, data.id)).toPage()
            }
        }
    }

    /**
     * Adds a tracking value named "sqm" to the link's query, built from the content id.
     */
    private fun buildJumpUrl(jumpUrl: String?, id: String?): String? {
        val tp = surgeonFlag
        return if (InstrumentAPI.support(tp, "5")) {
            tp!!.`surgeon$dispatch`(
                "5",
                arrayOf<Any?>(
                    this,
                    jumpUrl,
                    id
                )
            ) as String?
        } else {
            // An empty or null link is returned as it is, without building any tracking value.
            if (TextUtils.isEmpty(jumpUrl)) {
                return jumpUrl
            }
            // The value records the community home tab page, an "article" content type and the
            // given id, so the opened page can attribute the visit.
            val sqm = ContentEventBuilder.newBuilder()
                .spm("dianying.dy.content.1")
                .page("hometab_community")
                .args("cnt_content_type", "article", "cnt_content_id", id)
                .build()
            val uri = Uri.parse(jumpUrl)
            val sqmMap = HashMap<String, String>()
            sqmMap["sqm"] = sqm
            // The sqm entry is merged into the link's existing query parameters rather than
            // replacing the whole query.
            val mergeUri: Uri? = UriQueryUtils.mergeQueryParams(uri, sqmMap, true)
            mergeUri.toString()
        }
    }

    /**
     * The three child views are looked up by id once, when the holder is built. Each property's
     * getter and setter can be dispatched through the holder's own surgeonFlag, using indices "1"
     * to "6".
     */
    class ViewHolder(itemView: View) :
        CommunityFeedBaseItem.ViewHolder(itemView) {
        var communityPostView: CommunityPostView =
            itemView.findViewById(R.id.community_post)
            get() {
                val tp = surgeonFlag
                return if (InstrumentAPI.support(tp, "1")) {
                    tp!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as CommunityPostView
                } else field
            }
            set(value) {
                val tp = surgeonFlag
                if (InstrumentAPI.support(tp, "2")) {
                    tp!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        var communityCommentView: CommunityCommentView =
            itemView.findViewById(R.id.community_comment_view)
            get() {
                val tp = surgeonFlag
                return if (InstrumentAPI.support(tp, "3")) {
                    tp!!.`surgeon$dispatch`("3", arrayOf<Any?>(this)) as CommunityCommentView
                } else field
            }
            set(value) {
                val tp = surgeonFlag
                if (InstrumentAPI.support(tp, "4")) {
                    tp!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        var communityInputView: CommunityInputView =
            itemView.findViewById(R.id.community_input_view)
            get() {
                val tp = surgeonFlag
                return if (InstrumentAPI.support(tp, "5")) {
                    tp!!.`surgeon$dispatch`("5", arrayOf<Any?>(this)) as CommunityInputView
                } else field
            }
            set(value) {
                val tp = surgeonFlag
                if (InstrumentAPI.support(tp, "6")) {
                    tp!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        /**
         * This flag is separate from the item's flag, so index strings such as "3" mean different
         * things in the holder and in the item.
         */
        companion object {
            @Transient
            private var surgeonFlag: ISurgeon? = null
        }
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null

    }


}
