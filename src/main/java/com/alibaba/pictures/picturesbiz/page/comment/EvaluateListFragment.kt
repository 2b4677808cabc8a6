/*
 * Loads comments with EvaluateListRequest and shows them in a RecyclerView built in code. The
 * first page is asked from onViewCreated, and later pages from the scroll listener. onPage appends
 * each page to the comments list that the adapter reads. pageIndex, loading and hasMore decide
 * whether loadNextPage sends anything. The three ids set by getInstance are kept across recreation
 * through the saved state, while label, tag and position come from the fragment's arguments.
 */
package com.alibaba.pictures.picturesbiz.page.comment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.comment.bean.CommentContentLabelBean
import cn.ixtanix.comment.bean.CommentsItemBean
import cn.ixtanix.evaluate.ui.item.EvaluateItemDataBinder
import com.alibaba.pictures.bricks.util.toast.BricksToastUtil
import com.alibaba.pictures.picturesbiz.R
import com.alibaba.pictures.picturesbiz.page.comment.bean.CommentsResultBean
import com.alibaba.pictures.picturesbiz.page.comment.request.EvaluateListRequest
import unnamed.DoloresRequestBuilder

/**
 * All the comments of a project (or of an ip or a tour), page by page: the next page is asked when
 * the list nears its end, until a page comes back short. Each row shows the comment's user, date
 * and text; a tap on it goes to the page's report listener.
 */
class EvaluateListFragment : Fragment() {

    /**
     * Filled by getInstance and restored in onCreate, never from arguments; each may be null and
     * is sent as it is.
     */
    private var itemId: String? = null
    private var ipId: String? = null
    private var tourId: String? = null
    private var utReportListener: EvaluateItemDataBinder.EvaluateItemUTReportListener? = null

    /** The label whose comments show: the one the page was opened with (labelType), else the first. */
    var chooseLabel: CommentContentLabelBean? = null
        private set

    /**
     * Read by the adapter and only appended to by onPage, so a row's position never changes once
     * shown.
     */
    private val comments = ArrayList<CommentsItemBean>()
    private val adapter = CommentAdapter()
    /**
     * Pages loaded so far: the request asks for pageIndex + 1, so the first asks for page 1. It
     * only grows on success, so a failed page is asked again.
     */
    private var pageIndex = 0
    /**
     * True while a request is out, so the many onScrolled calls of one fling send a single
     * request.
     */
    private var loading = false
    /**
     * Turns false after a short page, and from then on loadNextPage does nothing.
     */
    private var hasMore = true

    fun setEvaluateItemClickUTData(listener: EvaluateItemDataBinder.EvaluateItemUTReportListener?) {
        utReportListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            itemId = savedInstanceState.getString("evaluateItemId")
            ipId = savedInstanceState.getString("evaluateIpId")
            tourId = savedInstanceState.getString("evaluateTourId")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("evaluateItemId", itemId)
        outState.putString("evaluateIpId", ipId)
        outState.putString("evaluateTourId", tourId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        val layoutManager = LinearLayoutManager(inflater.context)
        list.layoutManager = layoutManager
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Loads ahead three rows from the end: with 20 comments, showing position 17 asks
                // for page 2. On an empty list the last position is -1, which is still at least
                // -3.
                if (layoutManager.findLastVisibleItemPosition() >= comments.size - 3) {
                    loadNextPage()
                }
            }
        })
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadNextPage()
    }

    private fun loadNextPage() {
        if (loading || !hasMore) {
            return
        }
        loading = true
        val request = EvaluateListRequest()
        request.itemId = itemId
        request.ipId = ipId
        request.tourId = tourId
        // Until the first page has chosen a label, the labelType argument is sent instead.
        request.labelType = chooseLabel?.labelType ?: arguments?.getString("labelType")
        request.tagType = arguments?.getString("tagType")
        request.posCommentId = arguments?.getString("posCommentId")
        request.pageIndex = pageIndex + 1
        request.pageSize = PAGE_SIZE
        DoloresRequestBuilder.instance.withRequest(request)
            .withContext(context)
            .executeAsync()
            .doOnKTSuccess { result: CommentsResultBean -> onPage(result) }
            .doOnKTFail {
                loading = false
                // The list keeps what it shows; the next scroll asks the same page again.
                if (!TextUtils.isEmpty(it.returnMessage)) {
                    BricksToastUtil.show(it.returnMessage)
                }
            }
    }

    private fun onPage(result: CommentsResultBean) {
        loading = false
        // Counts this page as loaded before anything else, so the next request asks for the page
        // after it.
        pageIndex++
        if (chooseLabel == null) {
            val labels = result.contentLabelInfo.orEmpty()
            // Each label learns its own position in the list.
            labels.forEachIndexed { index, label -> label.pos = index }
            val wanted = arguments?.getString("labelType")
            // Chosen once, from the first page that succeeds; later pages keep it.
            chooseLabel = labels.firstOrNull { it.labelType == wanted } ?: labels.firstOrNull()
        }
        val page = result.comments.orEmpty()
        // A page of 20 leaves hasMore true, and 7 or 0 ends the list. A last page of exactly 20
        // costs one more request, which comes back empty.
        hasMore = page.size >= PAGE_SIZE
        val start = comments.size
        // Numbers rows across all pages, so the second page gets 20 to 39; the click listener
        // reports this number.
        page.forEachIndexed { index, item -> item.itemIndex = start + index }
        comments.addAll(page)
        // Only the new rows are announced, so the rows already shown are not bound again.
        adapter.notifyItemRangeInserted(start, page.size)
    }

    private class CommentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userName: TextView = itemView.findViewById(R.id.comment_user_name)
        val date: TextView = itemView.findViewById(R.id.comment_date_city)
        val content: TextView = itemView.findViewById(R.id.comment_content)
    }

    private inner class CommentAdapter : RecyclerView.Adapter<CommentHolder>() {
        override fun getItemCount(): Int = comments.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentHolder =
            CommentHolder(LayoutInflater.from(parent.context).inflate(R.layout.evaluate_item_layout, parent, false))

        override fun onBindViewHolder(holder: CommentHolder, position: Int) {
            val item = comments[position]
            holder.userName.text = item.userDO?.nickname
            holder.date.text = item.gmtDisplay
            // Null texts are dropped and the rest are joined one per line; a null list shows as
            // empty text.
            holder.content.text = item.textDOList.orEmpty().mapNotNull { it.value }.joinToString("\n")
            holder.itemView.setOnClickListener {
                utReportListener?.onReportItemClickEvent(false, item, item.itemIndex)
            }
        }
    }

    companion object {
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun getInstance(itemId: String?, ipId: String?, tourId: String?): EvaluateListFragment {
            val fragment = EvaluateListFragment()
            fragment.itemId = itemId
            fragment.ipId = ipId
            fragment.tourId = tourId
            return fragment
        }
    }
}
