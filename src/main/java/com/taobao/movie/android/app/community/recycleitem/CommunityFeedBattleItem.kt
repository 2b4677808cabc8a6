/*
 * Renders a community feed card for a battle, showing its vote view, comment list, input view and
 * text lines, and opens the battle detail page on tap. onBindViewHolder fills a ViewHolder from
 * the card data. bindCommentModel appends a comment to that same data and, once a holder is bound,
 * also adds it to the visible comment view. onClick reads the data and the stored position to send
 * a click event before it navigates.
 */
package com.taobao.movie.android.app.community.recycleitem

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.pictures.cornerstone.protocol.INavigator
import com.alibaba.pictures.ut.dmtr.DMTRPageLevel
import com.taobao.listitem.recycle.RecyclerExtDataItem.OnItemEventListener
import com.taobao.movie.android.app.common.widget.CommunityCommentView
import com.taobao.movie.android.app.common.widget.CommunityInputView
import com.taobao.movie.android.app.presenter.community.CommunityFeedCardModel
import com.taobao.movie.android.commonui.battle.BattleVoteView
import com.taobao.movie.android.community.R
import com.taobao.movie.android.integration.oscar.model.CommunityCommentMainTabModel
import unnamed.AppEntry
import unnamed.ClickCatHelper
import unnamed.StringBuilderUtil2
import unnamed.UtTracker

class CommunityFeedBattleItem(
    communityFeedCardModel: CommunityFeedCardModel, mListener: OnItemEventListener<Any>,
    position: Int) :
    CommunityFeedBaseItem<CommunityFeedBattleItem.ViewHolder, CommunityFeedCardModel>(
        communityFeedCardModel, position), View.OnClickListener {

    /**
     * Passed to the input view on each bind.
     */
    private var mListener: OnItemEventListener<Any>? = null


    /**
     * Copy of the constructor position, used only as the spm suffix in onClick; position 3 gives
     * "card.ditem_3".
     */
    private var position3 = 0

    init {
        position3 = position
        this.mListener = mListener
    }

    override fun getLayoutId(): Int {
        return R.layout.community_feed_battle_item
    }

    /**
     * Keeps the comment in the card data, so that a later onBindViewHolder shows it through
     * initComment; a bound holder also shows the comment view even if it was hidden for an empty
     * list.
     */
    override fun bindCommentModel(model: CommunityCommentMainTabModel?) {
        model?.let {
            // The list is created on the first added comment, so a later bind does not see it as
            // null.
            if (data?.commentItemList == null) {
                data?.commentItemList = arrayListOf()
            }
            data?.commentItemList?.add(it)
        }
        boundHolder?.let {
            // The cast assumes the bound holder is this item's own ViewHolder type.
            val holder = boundHolder as ViewHolder
            holder.communityCommentView.visibility = View.VISIBLE
            holder.communityCommentView.addComment(model)
        }

    }

    override fun onBindViewHolder(holder: ViewHolder?) {

        super.onBindViewHolder(holder)
        holder?.battleVoteView?.initView(data?.battleModel)
        holder?.communityCommentView?.initComment(data?.commentItemList)
        var commentitems = data?.commentItemList
        // A null or empty list hides the comment view; one stored comment shows it.
        holder?.communityCommentView?.visibility = (if (commentitems.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        })

        holder?.communityInputView?.setOnItemClickListener(mListener)
        holder?.communityInputView?.initData(data)
        holder?.columnTxt?.text = data?.columnName
        holder?.filmNameTxt?.text = data?.showName
        holder?.titleTxt?.text = data?.content
        // Both the whole card and the comment view route taps to onClick, so either one opens the
        // detail page.
        holder?.itemView?.setOnClickListener(this)
        holder?.communityCommentView?.setOnClickListener(this)

    }

    override fun onClick(v: View) {
        val cat = UtTracker.getInstance().createClick("DiscussCardClick")
        // In Kotlin, "" + null gives "null", so a missing column type is sent as that text.
        cat.spm(StringBuilderUtil2.newBuilder("card.ditem_").append(position3).toString()).withDmtr(DMTRPageLevel.LEVEL2,
            data.dmtr).withFlag(true).withParams("type", "" + data.columnType,"discuss_id", data.id,"show_id", data.referShowId).commit()

        val bundle = Bundle()
        bundle.putString("battleid", "" + data.id)
        // The detail page opens without the keyboard and without scrolling to the comments.
        bundle.putBoolean("needShowKeyboard", false)
        bundle.putBoolean("needScrollToComment", false)
        bundle.putSerializable("battlemodel", data.battleModel)
        AppEntry.session().from(v.context).withAction("battledetail", INavigator.ActionBizType.TPP).withParams(bundle).toPage(0)
    }

    /**
     * Looks up every child view once at construction, so each id must exist in the item layout.
     */
    class ViewHolder(itemView: View) : CommunityFeedBaseItem.ViewHolder(itemView) {
        var battleVoteView: BattleVoteView
        var titleTxt: TextView
        var communityCommentView: CommunityCommentView
        var columnTxt: TextView
        var filmNameTxt: TextView
        var communityInputView: CommunityInputView

        init {
            battleVoteView = itemView.findViewById(R.id.battle_vote_view)
            titleTxt = itemView.findViewById(R.id.tv_title)
            communityCommentView = itemView.findViewById(R.id.comment_view)
            columnTxt = itemView.findViewById(R.id.colum_name_txt)
            filmNameTxt = itemView.findViewById<TextView>(R.id.film_name_txt)
            communityInputView = itemView.findViewById<CommunityInputView>(R.id.community_input_view)
        }
    }
}
