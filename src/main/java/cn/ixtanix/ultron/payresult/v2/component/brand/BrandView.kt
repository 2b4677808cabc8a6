/*
 * Brand card view that renders the brand through the tetris component framework instead of its own
 * layout. render converts a BrandBean into one layer holding one ip-brand section with its
 * tracking data. It then builds that structure into a LinearLayout by driving a VerticalAdapter by
 * hand. Finally it swaps that layout in as the card's only child and hides its title. Building
 * needs the hosting PayResultFragment's tetris context and an activity; without them the card's
 * existing content is left untouched.
 */
package cn.ixtanix.ultron.payresult.v2.component.brand

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import cn.ixtanix.tetris.component.brand.bean.BrandInfoBean
import cn.ixtanix.tetris.core.BaseLayer
import cn.ixtanix.tetris.core.BaseSection
import cn.ixtanix.tetris.core.adapter.VerticalAdapter
import cn.ixtanix.ultron.R
import cn.ixtanix.ultron.payresult.v2.PayResultFragment
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.bricks.onearch.AbsView
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import unnamed.AdapterOptions
import unnamed.LayerSplitter
import unnamed.TetrisLogger

class BrandView(view: View):AbsView<GenericItem<ItemValue>, BrandModel, BrandPresenter>(view),BrandContract.View{

    private val rootView = view

    fun getView():View{
        return rootView
    }

    // wraps the brand data into a single tetris layer with one ip-brand section
    private fun transfer2TetrisLayer(bean: BrandBean?): ArrayList<BaseLayer> {
        val layers = ArrayList<BaseLayer>()
        val baseLayer = BaseLayer()
        val sections = ArrayList<BaseSection>()
        val baseSection = BaseSection()
        baseSection.componentId = "dm_card_ip_brand"
        val brandInfoString = JSONObject()
        // A null bean returns an empty list with no layer or section. render still passes that
        // list to toLinearLayout.
        if (bean != null) {
            val brandBean = BrandInfoBean()
            brandBean.id = bean.id
            brandBean.name = bean.name
            brandBean.subTitle = bean.subTitle
            brandBean.followStatus = bean.followStatus
            brandBean.pic = bean.headPic
            brandBean.backgroundPic = bean.backgroundPic
            brandBean.activityDO = bean.activityDO
            brandInfoString["brand"] = brandBean
            JSON.parseObject(JSON.toJSONString(brandInfoString))
            baseSection.item = brandInfoString
            val trackInfoBeta = JSONObject()
            trackInfoBeta["brandId"] = bean.id
            // The order id is read from the page bundle. When the bundle is null, the stored value
            // is null.
            trackInfoBeta["orderid"] = presenter.item.pageContext.bundle?.getString("orderId")
            // The status key is added only when followStatus is non-empty.
            if (!TextUtils.isEmpty(bean.followStatus)) {
                trackInfoBeta["status"] = bean.followStatus
            }
            baseSection.trackInfoBeta = trackInfoBeta
            // These fixed tracking values sit alongside the per-brand trackInfoBeta.
            baseSection.trackInfo.trackB = "payresult"
            baseSection.trackInfo.trackC = "brand"
            sections.add(baseSection)
            baseLayer.sections = sections
            layers.add(baseLayer)
        }
        return layers
    }

    override fun render(brandBean: BrandBean) {
        val layer = transfer2TetrisLayer(brandBean)
        // A null result, from missing tetris context or activity, exits before anything is
        // removed, so the old content stays.
        val layout = this.toLinearLayout(layer, rootView as ViewGroup)?:return
        (rootView as ViewGroup).apply {
            // Clearing first keeps repeated renders from stacking one layout on another.
            removeAllViews()
            // The section's own title is hidden afterwards. If no ip_brand_title view exists, the
            // return simply ends render.
            addView(layout)
            (findViewById<View>(R.id.ip_brand_title) ?: return).visibility = View.GONE
        }
    }

    fun toLinearLayout(layers: ArrayList<BaseLayer>, group: ViewGroup?): LinearLayout? {
        // Returns null unless the page fragment is a PayResultFragment whose tetrisViewCreator
        // supplies a base context.
        val page = (presenter.item.pageContext.fragment as? PayResultFragment)?.tetrisViewCreator?.getBaseContext() ?: return null
        val newLayers: List<BaseLayer> = LayerSplitter.splitLayersBySection(layers)
        val adapter = VerticalAdapter(page, AdapterOptions())
        adapter.setData(newLayers)
        // The layout is inflated with attachToRoot false, so group only supplies layout params.
        // render attaches the result itself.
        val parentView =
                if (page.activity == null) {
                    TetrisLogger.error("ViewCreater", " toLinearLayout : baseContext is null ")
                    return null
                } else {
                    LayoutInflater.from(page.activity)
                            .inflate(R.layout.tetris_core_linear_proxy, group, false) as LinearLayout
                }
        val count = adapter.itemCount
        // The adapter is driven by hand. For each position a holder is created for its view type
        // and bound, and its itemView is appended in order. The result is a static layout with no
        // recycling.
        for (i in 0 until count) {
            val holder = adapter.onCreateViewHolder(
                    parentView,
                    adapter.getItemViewType(i)
            )
            adapter.onBindViewHolder(holder, i)
            parentView.addView(holder.itemView)
        }
        return parentView
    }

}
