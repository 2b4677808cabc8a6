/*
 * Binds one community feed discussion card: its picture grid, column and show names, author,
 * content, publish time, comment list and input box. Each optional part is hidden when its data is
 * null or empty. onBindViewHolder fills the views from the card model held by the base class and
 * sets this item as the click listener for the card and its comment area. onClick then logs a
 * click event and opens the card's jump URL. bindCommentModel appends a new comment to both the
 * model and the holder stored by the base class, and does nothing while boundHolder is null.
 */
package com.taobao.movie.android.app.community.recycleitem

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.ut.dmtr.DMTRPageLevel
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.common.widget.CommunityCommentView
import com.taobao.movie.android.app.common.widget.CommunityInputView
import com.taobao.movie.android.app.common.widget.UserIconView
import com.taobao.movie.android.app.oscar.ui.community.view.SixPictureView
import com.taobao.movie.android.app.presenter.community.CommunityFeedCardModel
import com.taobao.movie.android.community.R
import com.taobao.movie.android.integration.oscar.model.CommunityCommentMainTabModel
import com.taobao.movie.android.utils.DateUtils
import unnamed.AppEntry
import unnamed.ClickCatHelper
import unnamed.StringBuilderUtil2
import unnamed.UtTracker

/**
 * itemPosition is only read in onClick, where it becomes the suffix of the tracking spm, so it
 * must match the card's place in the feed.
 */
class CommunityFeedDiscussionItem(
    communityFeedCardModel: CommunityFeedCardModel,
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    private val itemEventListener: RecyclerExtDataItem.OnItemEventListener<Any>,
    private var itemPosition: Int
) : CommunityFeedBaseItem<CommunityFeedDiscussionItem.ViewHolder, CommunityFeedCardModel>(
    communityFeedCardModel, itemPosition
), View.OnClickListener {


    override fun getLayoutId(): Int = R.layout.community_feed_discussion_item

    /**
     * The base class binds first, and every holder access below is null-safe, so a null holder
     * skips all of this item's own binding.
     */
    override fun onBindViewHolder(holder: ViewHolder?) {
        super.onBindViewHolder(holder)
        holder?.sixPictureView?.setData(
            recycledViewPool,
            data.discussionModel,
            itemEventListener
        )
        holder?.sixPictureView?.visibility =
            if (data.discussionModel.imageList.isNullOrEmpty()) View.GONE else View.VISIBLE
        var imageCount = data.discussionModel.imageList?.size
        var contentMaxLines = 0
        // Content lines shrink as the picture grid takes more room. For example, 3 images give 6
        // lines and 5 images give 2. A null image list makes imageCount null, which falls into
        // else, as do counts above 6, and both give 10 lines.
        when (imageCount) {
            0 -> {
                contentMaxLines = 10
            }
            1, 4, 5, 6 -> {
                contentMaxLines = 2
            }
            2, 3 -> {
                contentMaxLines = 6
            }
            else -> {
                contentMaxLines = 10
            }
        }
        holder?.commentContent?.maxLines = contentMaxLines

        // The input view gets the shared event listener before initData, so its clicks reach the
        // feed's listener.
        holder?.communityInputView?.setOnItemClickListener(itemEventListener)
        holder?.communityInputView?.initData(data)
        // The card and the comment view both route taps to onClick, so tapping the comment area
        // opens the same page as tapping the card.
        holder?.itemView?.setOnClickListener(this)
        holder?.communityCommentView?.setOnClickListener(this)
        holder?.columnTxt?.text = data?.columnName
        holder?.userNameTxt?.text = data?.user?.userNick
        holder?.filmNametxt?.text = data?.showName
        holder?.commentContent?.text = data?.content
        holder?.communityCommentView?.initComment(data?.commentItemList)
        holder?.communityCommentView?.visibility =
            if (data?.commentItemList.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder?.commentContent?.visibility =
            if (data?.content.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder?.userIconView?.initIcon(data?.user)
        holder?.userIconView?.setIconSize(40)
        holder?.commentTimeTxt?.visibility = if (data?.publishTime == null) View.GONE else View.VISIBLE
        data?.publishTime?.toLong()?.let {
            // publishTime is divided by 1000 with integer division before formatting, so 1500
            // becomes 1 and the millisecond remainder is dropped.
            holder?.commentTimeTxt?.text = DateUtils.formatPublishTime(it/1000)
        }
        holder?.columnTxt?.visibility = if (data?.columnName.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder?.filmNametxt?.visibility = if (data?.showName.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The divider appears only when the column name and the show name are both present, since
        // it sits between those two labels.
        holder?.columnLineView?.visibility =
            if (data?.columnName.isNullOrEmpty() || data?.showName.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun bindCommentModel(model: CommunityCommentMainTabModel) {
        // A comment added before any holder is bound is ignored entirely, and the model list is
        // not touched either.
        val holder = boundHolder ?: return
        // The list is created on demand, so the first comment added to a card without comments is
        // still saved for later rebinds.
        if (data?.commentItemList == null) {
            data?.commentItemList = arrayListOf()
        }
        data?.commentItemList?.add(model)
        // The comment view is forced visible because binding hid it when the list was empty.
        holder.communityCommentView.visibility = View.VISIBLE
        holder.communityCommentView.addComment(model)
    }

    override fun onClick(v: View) {
        // The spm is "card.ditem_" plus the position, so position 3 gives "card.ditem_3". The
        // event is committed before navigation starts.
        val clickCat = UtTracker.getInstance().createClick("DiscussCardClick")
        clickCat.spm(StringBuilderUtil2.newBuilder("card.ditem_").append(itemPosition).toString())
            .withDmtr(DMTRPageLevel.LEVEL2, data.dmtr)
            .withFlag(true)
            .withParams(
                "type", "${data.columnType}",
                "discuss_id", data.id,
                "show_id", data.referShowId
            )
            .commit()
        // 跳转
        AppEntry.session().from(v.context).withUrl(data.jumpUrl).toPage()
    }

    /**
     * Views are looked up once per holder and reused across rebinds, so each id must exist in
     * community_feed_discussion_item.
     */
    class ViewHolder(itemView: View) : CommunityFeedBaseItem.ViewHolder(itemView) {

        var sixPictureView: SixPictureView

        var columnLineView: View

        var columnTxt: TextView

        var filmNametxt: TextView

        var userIconView: UserIconView

        var userNameTxt: TextView

        var communityCommentView: CommunityCommentView

        var communityInputView: CommunityInputView

        var commentContent: TextView

        var commentTimeTxt: TextView

        init {
            sixPictureView = itemView.findViewById(R.id.picture_view)
            columnTxt = itemView.findViewById(R.id.tv_column_name)
            filmNametxt = itemView.findViewById(R.id.film_name_txt)
            userIconView = itemView.findViewById(R.id.user_icon_view)
            userNameTxt = itemView.findViewById(R.id.tv_user_name)
            communityCommentView = itemView.findViewById(R.id.community_comment_view)
            communityInputView = itemView.findViewById(R.id.community_input_view)
            commentContent = itemView.findViewById(R.id.tv_discuss_content)
            commentTimeTxt = itemView.findViewById(R.id.tv_time)
            columnLineView = itemView.findViewById(R.id.text_line)

        }

    }
}
