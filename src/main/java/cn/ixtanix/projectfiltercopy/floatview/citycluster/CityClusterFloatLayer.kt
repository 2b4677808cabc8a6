/*
 * Shows a floating list of city clusters with a sticky group title, and reports the chosen cluster
 * to the filter listener. setClusters only stores the list. show builds the views lazily, rebuilds
 * up to two groups (the user's current region and the supplied clusters) and marks the given
 * cluster as selected. A tap in the adapter goes through onClusterSelected, which sends a
 * FilterData of type CITY_CLUSTER and tracks the click. hide tracks exposure using the time
 * recorded in show. The groups list is shared with the adapter, so it is changed in place and each
 * change is followed by notifyDataSetChanged.
 */
package cn.ixtanix.projectfiltercopy.floatview.citycluster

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
import cn.ixtanix.projectfiltercopy.floatview.citycluster.adapter.CityClusterSelectAdapter
import cn.ixtanix.projectfiltercopy.floatview.citycluster.data.CityClusterBean
import cn.ixtanix.projectfiltercopy.floatview.citycluster.data.CityClusterGroupBean
import com.alibaba.pictures.R
import com.alibaba.pictures.responsive.page.IResponsivePage
import unnamed.AppEntry
import unnamed.CityClusterTitle
import unnamed.LayoutParamsUtil
import unnamed.RegionInfoProxy
import unnamed.ResponsivePageManager

class CityClusterFloatLayer(context: Context?) : BaseFloatLayer<CityClusterBean>(context) {
    /**
     * The adapter gets this same instance in initView, so it must be cleared and refilled rather
     * than replaced.
     */
    private val groups: MutableList<CityClusterTitle> = java.util.ArrayList()
    private var cityClusters: List<CityClusterBean>? = null
    private var rootView: View? = null
    private var contentBlock: View? = null
    private var stickyTitleBlock: View? = null
    private var endCover: View? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: CityClusterSelectAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Set at the end of show and passed to the exposure tracking in hide.
     */
    private var showTime: Long = 0
    private var selectedCluster: CityClusterBean? = null
    /**
     * Responsive layout callbacks refresh the adapter only while this is true.
     */
    private var visible = false

    private fun initView(context: Context) {
        // This guard also keeps the responsive-page listener from being registered more than once,
        // because getView and show both call here.
        if (rootView != null) {
            return
        }
        ResponsivePageManager.instance.register(mContext, object : IResponsivePage {
            override fun onResponsiveLayout(configuration: Configuration?, orientation: Int, isSizeChanged: Boolean) {
                if (visible) {
                    try {
                        adapter?.notifyDataSetChanged()
                    } catch (e: Exception) {
                        AppEntry.getDeviceInfo().e(e.toString())
                    }
                }
            }
        }
        )
        val inflater = LayoutInflater.from(context)
        // The view is inflated with no parent, so its size comes from the explicit MATCH_PARENT
        // and WRAP_CONTENT layout size set below.
        rootView = inflater.inflate(R.layout.bricks_channel_float_city_cluster_select, null)
        contentBlock = rootView?.findViewById(R.id.group_city_cluster_list_content_block)
        endCover = rootView?.findViewById(R.id.group_city_cluster_list_end_cover)
        stickyTitleBlock = rootView?.findViewById(R.id.city_cluster_select_list_stick_title_block)
        rootView?.let { LayoutParamsUtil.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, it) }
        recyclerView = rootView?.findViewById<View>(R.id.city_cluster_select_list) as? RecyclerView
        layoutManager = LinearLayoutManager(mContext).apply { orientation = LinearLayoutManager.VERTICAL }
        recyclerView?.layoutManager = layoutManager
        adapter = CityClusterSelectAdapter(mContext, groups).apply {
            setClickListener(object : CityClusterSelectAdapter.ClickListener {
                override fun onSelect(cluster: CityClusterBean?) {
                    onClusterSelected(cluster)
                }
            })
        }
        recyclerView?.adapter = adapter
        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // Any exception from repositioning the sticky title is logged, so it does not stop
            // scrolling.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                try {
                    updateStickyTitle(recyclerView, dx, dy)
                } catch (e: Exception) {
                    AppEntry.getDeviceInfo().e(e.toString())
                }
            }
        })
    }

    fun setClusters(clusters: List<CityClusterBean>?) {
        cityClusters = clusters
    }

    override fun show(cityCluster: CityClusterBean?) {
        visible = true
        initView(mContext)
        // If setClusters was never called, initCities returns early and the groups from the
        // previous show stay in place.
        val clusters = cityClusters
        initCities(clusters)
        // When no cluster is passed, the earlier selection is kept in both this layer and the
        // adapter.
        if (cityCluster != null) {
            selectedCluster = cityCluster
            adapter?.selectedBean = selectedCluster
            adapter?.notifyDataSetChanged()
        }
        showTime = System.currentTimeMillis()
    }

    override fun hide() {
        visible = false
        filterUt.trackCityClusterExpose(showTime, selectedCluster)
    }

    override fun getType(): Type {
        return Type.CITY_CLUSTER
    }

    override fun getView(): View? {
        initView(mContext)
        return rootView
    }

    private fun initCities(clusters: List<CityClusterBean>?) {
        // A non-null empty list still clears the groups, so the list ends up with only the
        // current-city group, or with nothing if there is no region.
        if (clusters == null) {
            return
        }
        groups.clear()
        //加入当前城市
        val mo = RegionInfoProxy.instance.userRegion
        // The current city goes into a one-item group, with its code as the value and its region
        // name as the name.
        if (null != mo) {
            val bean = CityClusterBean()
            bean.type = 0
            bean.value = mo.cityCode
            bean.name = mo.regionName
            val cities: MutableList<CityClusterBean> = java.util.ArrayList()
            cities.add(bean)
            val group = CityClusterTitle(0)
            val b = CityClusterGroupBean()
            b.title = "当前城市"
            b.list = cities
            group.setCityGroup(b)
            groups.add(group)
        }
        // Here clusters is already known to be non-null, so this only skips an empty list and
        // avoids showing an empty group.
        if (!clusters.isNullOrEmpty()) {
            val group = CityClusterTitle(1)
            val b = CityClusterGroupBean()
            b.list = clusters
            b.title = "热门城市圈"
            group.setCityGroup(b)
            groups.add(group)
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * 处理滚动时顶部的粘贴
     */
    private fun updateStickyTitle(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val l = layoutManager ?: return
        // At the very top of the list the sticky block is hidden, because the first group's own
        // title is fully visible.
        if (recyclerView.computeVerticalScrollOffset() == 0) {
            stickyTitleBlock?.visibility = View.INVISIBLE
        } else {
            //获取滚动的时候位于顶部的view
            val topFirstItem = l.findViewByPosition(l.findFirstVisibleItemPosition()) ?: return
            stickyTitleBlock?.visibility = View.VISIBLE
            // The title height is measured from the top item's own title block, and the sticky
            // block moves against it.
            val titleHeight = topFirstItem.findViewById<View>(R.id.group_select_float_list_title_block).measuredHeight
            val holder = recyclerView.getChildViewHolder(topFirstItem)
            val groupHolder = if (holder is CityClusterSelectAdapter.GroupViewHolder) holder else null
            // The sticky block takes its title from the group at the top. Non-group holders leave
            // it unchanged.
            groupHolder?.handleTitleView(stickyTitleBlock)

            //当下一个view 的位置小于等于吸顶view的高度，移动指定位置
            if (topFirstItem.bottom <= titleHeight) {
                stickyTitleBlock?.translationY = (topFirstItem.bottom - titleHeight).toFloat()
            } else {
                stickyTitleBlock?.translationY = 0f
            }
        }
    }

    private fun onClusterSelected(cluster: CityClusterBean?) {
        selectedCluster = cluster
        val data = FilterData()
        data.cityClusterBean = cluster
        // The listener is told before the adapter's selection is updated. A null cluster is still
        // sent.
        listener.onFloatCall(type, data)
        adapter?.selectedBean = selectedCluster
        // A cluster with no name is tracked as an empty string.
        filterUt.trackCityClusterClick(cluster?.name ?: "")
    }
}
