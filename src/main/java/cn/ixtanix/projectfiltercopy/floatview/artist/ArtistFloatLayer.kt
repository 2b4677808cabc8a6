/*
 * Presents artists grouped into sections inside a floating panel whose view is built lazily the
 * first time getView or show runs. show stores the passed selection, fetches the list for the
 * current groupId and records the time, while hide clears the visible flag and reports how long
 * the panel stayed open. Fetched groups are copied into dataList, which the adapter reads
 * directly, and stateManager switches between loading, empty, error and content views. Item clicks
 * go through the nested listener, which records the choice, forwards it as filter data and
 * refreshes the adapter's highlighted artist.
 */
package cn.ixtanix.projectfiltercopy.floatview.artist

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.projectfiltercopy.bean.FilterData
import cn.ixtanix.projectfiltercopy.bean.Type
import cn.ixtanix.projectfiltercopy.floatview.BaseFloatLayer
import cn.ixtanix.projectfiltercopy.floatview.artist.adapter.ArtistSelectAdapter
import cn.ixtanix.projectfiltercopy.floatview.artist.data.ArtistListBean
import cn.ixtanix.projectfiltercopy.floatview.artist.data.ChannelArtistBean
import cn.ixtanix.projectfiltercopy.floatview.artist.request.ArtistListRequest
import com.alibaba.pictures.R
import com.alibaba.pictures.dolores.response.BizResponseType
import com.alibaba.pictures.responsive.page.IResponsivePage
import com.velnotor.onearch.adapter.state.StateViewManager
import com.youku.arch.v3.page.state.State
import unnamed.AppEntry
import cn.ixtanix.projectfiltercopy.floatview.artist.data.ArtistGroupHolderData
import unnamed.DisplayHelper
import unnamed.DoloresRequestBuilder
import unnamed.ResponsiveHelper
import unnamed.StateViewHelper

/**
 * Implements the state view listener so that a refresh on an error or empty view runs the list
 * request again.
 */
class ArtistFloatLayer(context: Context?) : BaseFloatLayer(context), StateViewManager.IStateViewListener {
    private var rootView: View? = null

    private var groupId: String? = null

    /**
     * Set true by show and false by hide; the responsive-layout callback redraws the list only
     * while it is true.
     */
    private var visible = false
    /**
     * Millisecond timestamp of the last show, passed to the stay report on hide.
     */
    private var showTime: Long = 0
    /**
     * Current selection; replaced by show when a bean is given and by every item click.
     */
    private var channelBean: ChannelArtistBean? = null

    private var contentBlock: View? = null
    private var stickTitleBlock: View? = null

    private var recyclerView: RecyclerView? = null
    private var adapter: ArtistSelectAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    val stateManager: StateViewHelper = StateViewHelper.create(context)
    /**
     * The adapter holds this same list, so it must be changed in place (cleared and refilled) and
     * then notified, never reassigned.
     */
    val dataList: MutableList<ArtistGroupHolderData> = ArrayList()

    private fun initView(context: Context) {
        // Makes initView run once, since both getView and show call it; without this guard each
        // call would inflate a new layout and register another responsive callback.
        if (rootView != null) {
            return
        }

        // On a layout change such as rotation, all rows are rebound while the panel is showing;
        // exceptions are logged rather than thrown.
        ResponsiveHelper.register(context, object : IResponsivePage {
            override fun onResponsiveLayout(configuration: Configuration?, layoutType: Int, isChanged: Boolean) {

                if (visible) {
                    try {
                        adapter?.notifyDataSetChanged()
                    } catch (e: Exception) {
                        AppEntry.deviceInfo().logError(e.toString())
                    }
                }
            }
        })

        rootView = LayoutInflater.from(context).inflate(R.layout.activity_artist_select, null)
        contentBlock = rootView?.findViewById(R.id.group_artist_list_content_block)
        stickTitleBlock = rootView?.findViewById(R.id.artist_select_list_stick_title_block)

        // Height is fixed at 60% of the screen, e.g. a 2000px screen gives 1200px.
        rootView?.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (DisplayHelper.getScreenHeight() * 0.6f).toInt())

        AppEntry.gorouter().convertDensity(40f)

        recyclerView = rootView?.findViewById<View>(R.id.artist_select_list) as? RecyclerView
        layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
        recyclerView?.layoutManager = layoutManager
        adapter = ArtistSelectAdapter(context, dataList)
        adapter?.let { it.setItemClickListener(ArtistFloatClickListener(this)) }
        recyclerView?.adapter = adapter
        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                try {
                    updateStickyTitle(recyclerView, dx, dy)
                } catch (e: Exception) {
                    AppEntry.deviceInfo().logError(e.toString())
                }
            }
        })

        // contentBlock is the content that the state helper swaps with status views; the listener
        // routes refresh requests to onRefreshClick.
        stateManager.init(rootView as? ViewGroup?, contentBlock)
        stateManager.setListener(this)
    }

    // Keeps the title of the first visible group pinned at the top, pushed up by the next group
    private fun updateStickyTitle(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (layoutManager == null) {
            return
        }
        // At offset 0 the first group's own title is fully visible, so the sticky copy is hidden.
        val scrollY = recyclerView.computeVerticalScrollOffset()
        if (scrollY == 0) {
            stickTitleBlock?.visibility = View.INVISIBLE
        } else {
            val childView = layoutManager!!.findViewByPosition(layoutManager!!.findFirstVisibleItemPosition())
            if (childView != null) {
                stickTitleBlock?.visibility = View.VISIBLE
                val titleHeight = childView.findViewById<View>(R.id.group_artist_list_title_block).measuredHeight
                val viewHolder = recyclerView.getChildViewHolder(childView)
                if (viewHolder is ArtistSelectAdapter.GroupViewHolder) {
                    val holder: ArtistSelectAdapter.GroupViewHolder = viewHolder
                    // Fills the sticky block from the holder of the first visible group, so it
                    // shows that group's title.
                    holder.handleTitleView(stickTitleBlock)
                }
                // Once the group's bottom edge rises above its title height, the sticky block
                // shifts up by the difference so the next title seems to push it out; e.g. bottom
                // 30 and title height 50 give translationY -20.
                if (childView.bottom <= titleHeight) {
                    stickTitleBlock?.translationY = (childView.bottom - titleHeight).toFloat()
                } else {
                    stickTitleBlock?.translationY = 0f
                }
            }
        }
    }

    private fun requestArtistList() {
        val request = ArtistListRequest()
        request.groupId = groupId
        DoloresRequestBuilder.of(request).async().doOnKTStart {
            // On a refresh with rows already shown, the content stays visible instead of a full
            // loading view.
            if (dataList.size <= 0) {
                stateManager.updateStatus(State.LOADING)
            } else {
                stateManager.updateStatus(State.SUCCESS)
            }
        }.doOnKTSuccess { bizData ->
            bindArtistList(bizData)
            // Empty only when all three groups were null or empty, because bindArtistList skips
            // those.
            if (dataList.size <= 0) {
                stateManager.updateStatus(State.NO_DATA)
            } else {
                stateManager.updateStatus(State.SUCCESS)
            }
        }.doOnKTFail { response ->
            if (dataList.size <= 0) {
                if (response.code == BizResponseType.NET_WORK_ERROR.code) {
                    stateManager.updateStatus(State.NO_NETWORK)
                } else {
                    stateManager.updateStatus(State.FAILED)
                }
            } else {
                stateManager.updateStatus(State.SUCCESS)
            }
        }
    }

    private fun bindArtistList(bizData: ArtistListBean) {
        // Groups are appended in the fixed order all, follow, more with types 0, 1 and 2, skipping
        // any with a null or empty list, so dataList ends with zero to three entries.
        dataList.clear()
        if (bizData.all?.list.isNullOrEmpty() == false) {
            dataList.add(ArtistGroupHolderData(0).apply { artistGroup = bizData.all })
        }
        if (bizData.follow?.list.isNullOrEmpty() == false) {
            dataList.add(ArtistGroupHolderData(1).apply { artistGroup = bizData.follow })
        }
        if (bizData.more?.list.isNullOrEmpty() == false) {
            dataList.add(ArtistGroupHolderData(2).apply { artistGroup = bizData.more })
        }
        adapter?.notifyDataSetChanged()
    }


    /**
     * Read only when a request is built, so it must be set before show or a refresh for it to take
     * effect.
     */
    fun setGroupId(groupId: String?) {
        this.groupId = groupId
    }

    override fun getType(): Type {
        return Type.ARTIST
    }

    override fun getView(): View? {
        initView(mContext)
        return rootView
    }

    override fun hide() {
        visible = false
        // Uses showTime from the last show together with the current selection.
        filterUt.reportArtistStay(showTime, channelBean)
    }

    override fun onRefreshClick(): Boolean {
        requestArtistList()
        return true
    }

    override fun onReportClick(): Boolean {
        return true
    }

    override fun show(data: Any?) {
        // Non-null data must be a ChannelArtistBean, or the cast throws; null keeps the previous
        // selection and highlight.
        val bean = data as ChannelArtistBean?
        visible = true

        initView(mContext)
        // The request is asynchronous, so the selection below reaches the adapter before new rows
        // arrive; the notify in bindArtistList later redraws with it.
        requestArtistList()
        if (bean != null) {
            channelBean = bean
            adapter?.setSelectedArtist(bean)
            adapter?.notifyDataSetChanged()
        }
        showTime = System.currentTimeMillis()
    }

    class ArtistFloatClickListener(private val layer: ArtistFloatLayer) :
        OnArtistItemClickListener {
        /**
         * The all-artists choice is sent as an empty ChannelArtistBean rather than null.
         */
        override fun onAllArtistClick() {
            selectChannel(ChannelArtistBean())
        }

        override fun onChannelArtistClick(channelArtistBean: ChannelArtistBean?) {
            selectChannel(channelArtistBean)
        }

        /**
         * Updates the layer's selection, sends the float listener a FilterData carrying only the
         * artist, re-highlights it in the adapter, then reports the click by name, or an empty
         * string when there is none.
         */
        private fun selectChannel(channelArtistBean: ChannelArtistBean?) {
            layer.channelBean = channelArtistBean
            val filterData = FilterData()
            filterData.artistBean = channelArtistBean
            layer.listener.onFloatCall(Type.ARTIST, filterData)
            layer.adapter?.setSelectedArtist(layer.channelBean)

            layer.filterUt.reportArtistClick(channelArtistBean?.name ?: "")
        }
    }
}
