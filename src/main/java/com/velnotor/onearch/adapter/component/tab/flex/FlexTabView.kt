/*
 * Shows a container item's child components as a row of wrapping text tags and places the chosen
 * child component in the module slot right after the container. setChildComponentData keeps its
 * inputs and reads the preset selected index. It collects tracking info from each node's action
 * JSON into two maps keyed by nodeId, rebuilds the tag views and creates the child components
 * inside the loader block. Once they exist, it shows the selected one by adding it. A later tag
 * click calls showCurrentComponent with isAddComponent false, so the component in that slot is
 * replaced rather than added again. Each tag view stores its title index as its view tag, and
 * restyling matches on that index.
 */
package com.velnotor.onearch.adapter.component.tab.flex

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.TypeReference
import com.velnotor.onearch.adapter.R
import com.velnotor.onearch.adapter.component.tab.base.BaseTabView
import com.velnotor.onearch.adapter.widget.RichTitle
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.ut.TrackInfo
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.google.android.flexbox.FlexboxLayout
import com.youku.arch.v3.IComponent
import com.youku.arch.v3.IItem
import com.youku.arch.v3.OneContext
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.component.GenericComponent
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.util.ColorUtil
import com.youku.arch.v3.util.DisplayUtil
import com.youku.arch.v3.util.LogUtil

open class FlexTabView(val view: View) : BaseTabView<GenericItem<ItemValue>, FlexTabModel, FlexTabPresenter>(view), FlexTabContract.View {
	
	companion object {
		const val TAG = "OneArch.FlexTabView"
    }
    
    /**
     * Null when the inflated layout has no flex_tab view; every use of it is null-guarded, so the
     * tags are then skipped.
     */
    val flexTab: FlexboxLayout? = view.findViewById<FlexboxLayout>(R.id.flex_tab)

    /**
     * Filled only by createChildComponents, in node order. A list index matches a node index only
     * while every earlier creation succeeded.
     */
    val childComponents: MutableList<IComponent<ComponentValue>> = mutableListOf<IComponent<ComponentValue>>()
    /**
     * Tab track info by nodeId, taken from the action's "tab" entry; used for tag exposure and tab
     * clicks.
     */
    private var tabTrackInfos = mutableMapOf<String, TrackInfo>()
    /**
     * Component track info by nodeId, taken from the action's "item" entry; in this class it only
     * supplies spmc to the tab info.
     */
    private var componentTrackInfos = mutableMapOf<String, TrackInfo>()

    private fun createChildComponents(componentNodes: List<Node>) {
        // The whole loop runs inside the page context's runOnLoaderThreadLocked block, so
        // childComponents is filled there and not on the calling thread.
        containerItem.getPageContext().runOnLoaderThreadLocked {
            for (i in 0 until componentNodes.size) {
                val childComponent:Node = componentNodes[i];

                val componentValue = Config(
                    this@FlexTabView.containerItem.pageContext,
                    childComponent.type,
                    childComponent
                );

                try {
                    // A null result from createComponent adds nothing, which shifts the index of
                    // every later component down by one.
                    containerItem.component.module.createComponent(componentValue)?.let { component ->
                        //追加节点关系信息
                        component?.let {
                            // Links the child to the nodeId of the host module so its data can
                            // point back to where it is shown.
                            if (null != component.property?.data) {
                                component.property?.data?.put(
                                    "hostModuleNodeId",
                                    containerItem?.component?.module?.property?.data?.getString("nodeId")
                                );
                            }

                            // Links the child to the nodeId of the host component, the container
                            // that owns the tags.
                            if (null != component.property?.data) {
                                component.property?.data?.put(
                                    "hostComponentNodeId",
                                    containerItem?.component?.property?.data?.getString("nodeId")
                                );
                            }

                            childComponents.add(component);
                        }
                    }
                } catch (e:Exception) {
                    // Release builds log the error and go on to the next node; debuggable builds
                    // rethrow it.
                    LogUtil.e(TAG, "createComponent exception " + e.message);
                    if (OneContext.isDebuggable()) {
                        throw e;
                    }
                }
            }
        }
        
    }

    /**
     * Stores the inputs, resolves the preset selection and track info, rebuilds the tags, then
     * creates the components and shows the selected one. The steps run in this order because tag
     * exposure reads tabTrackInfos and the final show needs childComponents.
     */
    override fun setChildComponentData(containerItem: IItem<ItemValue>, childComponentTitles: List<RichTitle>, childComponentBtns: List<JSONArray>, childComponentNodes: List<Node>) {
        this.containerItem = containerItem
        this.childComponentTitles = childComponentTitles
        this.childComponentBtns = childComponentBtns
        this.childComponentNodes = childComponentNodes

        //获取tabIndex预设值
        this.containerItem?.component?.property?.data?.let { data ->
            data.getString("selectedTagIndex")?.let { selectedTagIndex ->
                if (selectedTagIndex.isNotEmpty()) {
                    // A value of "2" preselects the third tag; an empty string keeps the current
                    // position.
                    currentSelectedTabPosition = selectedTagIndex.toInt()
                }
            }
        };

        //ut
        this.childComponentNodes?.let {
            it.forEachIndexed { index, node ->
                if (node.data != null) {
                    val action = node.data!!.getJSONObject("action");

                    if (null != action) {
                        var spma:Any? = null;
                        var spmb:Any? = null;
                        var spmc:String = "";

                        // spma and spmb come from the node's great-grandparent. For example, spmab
                        // "a1.b2" splits into spma "a1" and spmb "b2", while a value with no dot
                        // leaves both null.
                        if (null != node.parent && null!= node.parent?.parent && null!=node.parent?.parent?.parent) {
                            node.parent?.parent?.parent?.data?.let { data ->
                                data.getString("spmab")?.let {  
                                    if (it.isNotEmpty()) {
                                        val spmAb = it.split(".");
                                        if (null !=spmAb || spmAb.isNotEmpty()) {
                                            if (spmAb!!.size > 1) {
                                                spma = spmAb[0];
                                                spmb = spmAb[1];
                                            }
                                        }
                                    }
                                };
                            }
                        }

                        var trackInfo: TrackInfo? = null
                        try {
                            // The action is parsed as a map from entry name to Action. Only the
                            // "item" and "tab" entries are read.
                            val actionMap = JSON.parseObject(action.toJSONString(), object : TypeReference<HashMap<String, Action>>() {});
                            if (actionMap["item"] != null) {
                                if (null != actionMap["item"]!!.trackInfo) {
                                    trackInfo = actionMap["item"]!!.trackInfo
                                }
                            }
                            // spmc is taken from the item track info only when the node has a
                            // nodeId; otherwise it stays an empty string.
                            if (null != trackInfo) {
                                if (null != node.data) {
                                    node.data!!.getString("nodeId")?.let { nodeId ->
                                    	componentTrackInfos.put(nodeId, trackInfo!!);
                                    	spmc = trackInfo!!.spmc;
                                    };
                                }
                            }
                            if (null != actionMap?.get("tab")) {
                                actionMap?.get("tab")?.let{ action ->
                                	if (null != action.trackInfo) {
                                	    action.trackInfo?.let { trackInfo ->
                                	        trackInfo?.let { trackInfo ->
                                	        	node.data?.let { nodedata ->
                                	            	trackInfo.spma = spma as String?;
                                	            	trackInfo.spmb = spmb as String?;
                                	            	trackInfo.spmc = spmc;
                                	            	// An spmd ending in "_" gets the tag index appended,
                                	            	// so "tab_" at index 2 becomes "tab_2". Any other
                                	            	// spmd is kept as it is.
                                	            	trackInfo.spmd = if (trackInfo.spmd.endsWith("_")) trackInfo.spmd + index else trackInfo.spmd;
                                	            	nodedata.getString("nodeId")?.let { nodeId ->
                                	            	    tabTrackInfos.put(nodeId, trackInfo);
                                	            	};
                                	        	};
                                	        };
                                 	   };
                                 	};
                                };
                            }
                            
                        } catch (e:Exception) {
                            // Parse errors are swallowed in release builds, so such a node simply
                            // has no track info.
                            if (OneContext.isDebuggable()) {
                                throw e;
                            }
                        }
                    }
                }
                
            }
        }


        // Cleared before the rebuild so that a repeated call does not append to components from
        // the previous data.
        childComponents.clear()
        flexTab?.let {
            it.removeAllViews()

            val margin12 = DisplayUtil.dip2px(it.context, 12f)
            val margin6 = DisplayUtil.dip2px(it.context, 6f)

            // A hidden tag is skipped without a view, but the index still advances, so the index a
            // visible tag stores matches its node index.
            childComponentTitles.forEachIndexed { index, title ->
                if (childComponentNodes.size > index
                    && "true" == childComponentNodes[index].data?.getString("flagHide")) {
                    return@forEachIndexed
                }

                val txtTitle = TextView(it.context)
                
                // A "total" value is appended after a space, so "Hot" with total "12" shows "Hot
                // 12".
                var txtTitleTxt = title.text;
                if (null != childComponentNodes[index].data) {
                    childComponentNodes[index].data!!.getString("total")?.let { total ->
                    	txtTitleTxt = title.text + " " + total
                    };
                }
                
                txtTitle.text = txtTitleTxt;
                
                txtTitle.gravity = Gravity.CENTER
                txtTitle.layoutParams = FlexboxLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(margin6, 0, margin6, margin6)
                }
                txtTitle.setPadding(margin12, 0, margin12, 0)
                txtTitle.height = DisplayUtil.dip2px(it.context, 28F)
                
                // Initial styling only; showCurrentComponent restyles all tags again whenever a
                // component is shown.
                if (index == currentSelectedTabPosition) {
                    txtTitle.background = ContextCompat.getDrawable(it.context, getTagPressBg())
                    txtTitle.setTextColor(getTagPressTextColor())
                } else {
                    txtTitle.background = ContextCompat.getDrawable(it.context, getTagNormalBg())
                    txtTitle.setTextColor(getTagNormalTextColor())
                }
                
                // showCurrentComponent compares this tag with pos to decide which view gets the
                // pressed style.
                txtTitle.tag = index
                txtTitle.setOnClickListener {
                    // The component is switched first, which reports the tab click. It is reported
                    // here only when no component exists for this index.
                    showCurrentComponent(index, false);

                    // At or beyond the created component count, showCurrentComponent returned
                    // without reporting, so the click is reported here instead.
                    if (index < childComponentNodes.size && index >= childComponents.size) {
                        val componentNode = childComponentNodes[index];
                        if (null != componentNode.data) {
                            componentNode.data!!.getString("nodeId")?.let { nodeId ->
                                tabTrackInfos[nodeId]?.let { trackInfo ->
                                    UserTrackProviderProxy.click(trackInfo, false);
                                }
                            };
                        }
                    }
                };
                // Keeps each tag on one line, cut with an ellipsis after about ten ems.
                txtTitle.maxLines = 1
                txtTitle.ellipsize = TextUtils.TruncateAt.END
                txtTitle.maxEms = 10
                it.addView(txtTitle)

                // Exposure is registered per tag view, with the tag index as a string as its key.
                if (index < childComponentNodes.size) {
                    childComponentNodes[index].data?.getString("nodeId")?.let { nodeId ->
                        tabTrackInfos[nodeId]?.let { trackInfo ->
                            UserTrackProviderProxy.expose(
                                txtTitle,
                                index.toString(),
                                trackInfo
                            );
                        };
                    }
                }
            }
        }

        // A component-level boolean flagHide hides or shows the whole tag row; when the flag is
        // absent, the current visibility is left as it is.
        containerItem.component.property.data?.let { data ->
            data.getBoolean("flagHide")?.let { flagHide ->
                if (flagHide) {
                    flexTab?.visibility = View.GONE
                } else {
                    flexTab?.apply {
                        visibility = View.VISIBLE
                        
                    }
                }
            };
        };

        // Components are created here, after the tags, because the views only need titles and
        // nodes.
        createChildComponents(childComponentNodes)

        // This task goes through the same loader call after createChildComponents, then switches
        // to the UI thread. The component list is therefore filled before the first show, which
        // adds the component instead of replacing it.
        containerItem.getPageContext().runOnLoaderThreadLocked {
            containerItem.getPageContext().runOnUIThreadLocked {
                showCurrentComponent(currentSelectedTabPosition, true)
            }
        }
        
    }

    /**
     * Does nothing unless pos is below the child component count. When it runs, it restyles every
     * tag view by its title index and then puts the chosen component into the slot after the
     * container.
     */
    override fun showCurrentComponent(pos:Int, isAddComponent:Boolean) {
        // A negative pos passes this guard because it is below the size; it is handled further
        // down.
        if (pos < childComponents.size && !childComponents.isEmpty()) {
            //UI
            flexTab?.let {
                for (i in 0 until it.childCount) {
                    var txtTitle:TextView? = it.getChildAt(i) as? TextView

                    if (txtTitle?.tag == pos) {
                        txtTitle?.setTextColor(getTagPressTextColor())
                        txtTitle?.background = ContextCompat.getDrawable(it.context, getTagPressBg())
                    } else {
                        txtTitle?.setTextColor(getTagNormalTextColor())
                        txtTitle?.background = ContextCompat.getDrawable(it.context, getTagNormalBg())
                    }
                }
            }

            // A negative pos, for example -1, falls back to the first component, while the tag
            // styling above matched no tag.
            var component:IComponent<ComponentValue> = if (pos < 0) childComponents[0] else childComponents[pos]

            //UT
            component.property?.data?.let { data ->
                data.getString("nodeId")?.let { nodeId ->
                    tabTrackInfos[nodeId]?.apply {
                        UserTrackProviderProxy.click(this, false);
                    };
                }
            }

            try {
                val module = containerItem?.component?.module
                // The module's child state is marked as changed before its components are added or
                // replaced.
                module?.childState?.setChanged()
                if (isAddComponent) {
                    // The first display adds the component at the position right after the
                    // container.
                    module!!.addComponent(containerItem.component.index + 1, component, true)
                } else {
                    // A component with no children is only swapped in when it has a loader, which
                    // is then reloaded. Without a loader, the slot keeps its old component.
                    if (component.childCount == 0) {
                        val comp = component as? GenericComponent<ComponentValue>
                        val compLoader = comp?.componentLoader
                        if (null != compLoader) {
                            module!!.replaceComponent(containerItem.component.index + 1, component,false)
                            compLoader?.reload()
                        }
                    } else {
                        module!!.replaceComponent(containerItem.component.index + 1, component,true)
                    }
                }
            } catch (e:Exception) {
                // Add or replace failures are ignored in release builds and rethrown in debuggable
                // ones.
                if (OneContext.isDebuggable()) {
                    throw e;
                }
            }
        }
        
    }

    /**
     * Background of unselected tags; subclasses can override this and the other three getters to
     * restyle the tags.
     */
    open fun getTagNormalBg(): Int {
        return R.drawable.onearch_flex_tag_normal_bg
    }

    open fun getTagNormalTextColor(): Int {
        // Colors are parsed from hex strings on every call instead of being cached.
        return ColorUtil.parseColorSafely("#333333")
    }

    open fun getTagPressBg(): Int {
        return R.drawable.onearch_flex_tag_press_bg
    }

    /**
     * Text color of the selected tag, paired with the drawable from getTagPressBg.
     */
    open fun getTagPressTextColor(): Int {
        return ColorUtil.parseColorSafely("#FF2869")
    }
}
