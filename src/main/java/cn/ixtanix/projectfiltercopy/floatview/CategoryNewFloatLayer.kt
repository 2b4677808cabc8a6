/*
 * Two-column category filter layer: a main list of level-one categories and a sub list of
 * level-two categories, both fed from a CategoryDataAssembler. Clicks in either list go to the
 * assembler's select methods. The update listener installed at construction pushes each update's
 * cloned lists back into both adapters, and show also pulls the current update directly. Exposure
 * reports are de-duplicated by value through two lists. Reset and confirm go through static
 * handlers, and confirm packs the assembler's request selection into FilterData for the layer
 * listener. Most methods offer the call to the hot-patch hook first and skip their body when the
 * hook supports its key.
 */
package cn.ixtanix.projectfiltercopy.floatview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.projectfiltercopy.adapter.CategoryMainAdapter
import cn.ixtanix.projectfiltercopy.adapter.CategorySubAdapter
import cn.ixtanix.projectfiltercopy.bean.CategoryLevelOne
import cn.ixtanix.projectfiltercopy.bean.CategoryLevelTwo
import cn.ixtanix.projectfiltercopy.bean.FilterData
import cn.ixtanix.projectfiltercopy.bean.Type
import cn.ixtanix.projectfiltercopy.model.CategoryDataAssembler
import cn.ixtanix.projectfiltercopy.model.CategoryUpdate
import cn.ixtanix.projectfiltercopy.model.OnCategoryUpdateListener
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.util.PioneerUIModeHelper
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import unnamed.FloatViewClickListener

/**
 * The constructor's assembler gets this layer's update listener and also serves all clicks, reset
 * and confirm, while show may be given a different assembler.
 */
class CategoryNewFloatLayer(context: Context?,mDataAssembler: CategoryDataAssembler) :
    AbsFloatLayer(context) {

    /**
     * Set only by onConfirmClick and never cleared here; once set, each hide reports a stay time
     * against it.
     */
    private var selectedView:View? = null
    /**
     * Reset on each show; hide subtracts it to get the stay time in milliseconds, e.g. shown at
     * 10000 and hidden at 13500 gives 3500.
     */
    private var showStartTime:Long = 0
    private var rootView:View? = null
    private val mainAdapter:CategoryMainAdapter
    private val subAdapter:CategorySubAdapter
    private val dataAssembler:CategoryDataAssembler
    /**
     * Level-one values already reported as exposed; hide clears it, so each value is reported once
     * per showing.
     */
    private val exposedMainValues: ArrayList<String>
    /**
     * Cleared whenever a level-one item is clicked, so level-two items seen after that click
     * report again; hide does not clear it.
     */
    private val exposedSubValues: ArrayList<String>


    init {
        this.dataAssembler = mDataAssembler
        // Each CategoryUpdate from the assembler replaces both adapters' data with its cloned
        // level-one and level-two lists.
        mDataAssembler.setMListener(object :OnCategoryUpdateListener{
            @Transient
            private var `$surgeonFlag`: ISurgeon? = null

            override fun categoryUpdate(update: CategoryUpdate) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, update))
                    return
                }
                mainAdapter.setData(update.cloneOneList)
                subAdapter.setData(update.cloneTwoList)
            }
        })

        exposedMainValues = arrayListOf()
        exposedSubValues = arrayListOf()
        mainAdapter = CategoryMainAdapter(context, object : CategoryMainAdapter.OnCategoryMainListener{
            @Transient
            private var `$surgeonFlag`: ISurgeon? = null

            override fun onSubClick(position: Int, one: CategoryLevelOne) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, position, one))
                    return
                }
                // Cleared before selectOne, so sub items seen after the new selection are reported
                // as exposed again.
                exposedSubValues.clear()
                dataAssembler.selectOne(one,true)
                filterUt?.clickCategoryOne(one,position)
            }

            override fun onViewExpose(itemView: View, position: Int, one: CategoryLevelOne) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, itemView, position, one))
                    return
                }
                // The check is by value, not position, so an item that scrolls out and back in is
                // reported only once.
                if (!exposedMainValues.contains(one.value)) {
                    exposedMainValues.add(one.value)
                    filterUt?.exposeCategoryOne(itemView,position,one)
                }
            }
        })
        subAdapter = CategorySubAdapter(context, object : CategorySubAdapter.OnCategorySubListener{
            @Transient
            private var `$surgeonFlag`: ISurgeon? = null

            override fun onSubClick(position: Int, two: CategoryLevelTwo) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, position, two))
                    return
                }
                // Only a selection the assembler accepts (selectTwo returns true) is reported,
                // together with the current level-one index.
                if (dataAssembler.selectTwo(two,true)) {
                    filterUt?.clickCategoryTwo(two,position,dataAssembler.indexOneSelect())
                }
            }

            override fun onViewExpose(itemView: View, position: Int, two: CategoryLevelTwo) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, itemView, position, two))
                    return
                }
                if (!exposedSubValues.contains(two.value)) {
                    exposedSubValues.add(two.value)
                    filterUt?.exposeCategoryTwo(itemView,position,dataAssembler.indexOneSelect(),two)
                }
            }
        })
    }


    override fun getType(): Type {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as Type
        }
        return Type.NEW_CATEGORY
    }

    override fun getView(): View? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this)) as View?
        }
        // inflateView checks rootView itself too, so repeated getView or show calls reuse one
        // inflated view.
        if (rootView == null) {
            inflateView()
        }
        return rootView
    }

    override fun show(o: Any?) {
        // A null argument only inflates the view; a non-null assembler is matched first, and its
        // current update then fills both adapters.
        val assembler = o as CategoryDataAssembler?
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, assembler))
        } else {
            showStartTime = System.currentTimeMillis()
            inflateView()
            if (assembler != null) {
                assembler.doMatchIfNeed()
                val update = assembler.update
                mainAdapter.setData(update.cloneOneList)
                subAdapter.setData(update.cloneTwoList)
            }
        }

    }

    override fun hide() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(this))
            return
        }
        // Nothing is reported before the first confirm; after that, every hide reports the time
        // since the latest show.
        selectedView?.let{
            val selectedViewHOD = System.currentTimeMillis() - showStartTime
            filterUt?.reportStayTime(it, selectedViewHOD)
        }
        exposedMainValues.clear()
    }

    private fun inflateView() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(this))
            return
        }
        // Inflates only once; both RecyclerViews become vertical lists bound to the adapters
        // created in init.
        if (rootView == null) {
            rootView = LayoutInflater.from(mContext).inflate(R.layout.copy_item_filter_category_float_new, null)
            rootView?.findViewById<RecyclerView>(R.id.float_category_list_main_lv)?.run {
                adapter = mainAdapter
                layoutManager = LinearLayoutManager(this@CategoryNewFloatLayer.mContext, LinearLayoutManager.VERTICAL, false)
            }
            rootView?.findViewById<RecyclerView>(R.id.float_category_list_sub_lv)?.run {
                adapter = subAdapter
                layoutManager = LinearLayoutManager(this@CategoryNewFloatLayer.mContext, LinearLayoutManager.VERTICAL, false)
            }
            val resetView = rootView?.findViewById<View>(R.id.item_filter_reset)
            val confirmView = rootView?.findViewById<View>(R.id.item_filter_confirm)
            PioneerUIModeHelper.applyButtonStyle(resetView, confirmView)
            // Both buttons share FloatViewClickListener, told apart only by its second argument.
            resetView?.setOnClickListener(FloatViewClickListener(this, 0))
            confirmView?.setOnClickListener(FloatViewClickListener(this, 1))
        }
    }

    companion object{

        // Hot-patch hook; when set, calls are dispatched through it.
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        /**
         * Resets the assembler with true as its argument and reports a "reset" click; it neither
         * hides the layer nor calls the listener.
         */
        @JvmStatic
        fun onResetClick(layer: CategoryNewFloatLayer,view:View?){
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon!!.`surgeon$dispatch`("6", arrayOf<Any?>(layer, view))
            } else {
                layer.dataAssembler.doReset(true)
                layer.filterUt?.clickButton("reset")
            }
        }

        /**
         * Order matters: the view is recorded for hide's stay-time report, then doConfirm runs
         * before getSelect4Request is read, so the FilterData carries the selection after
         * confirmation before the listener gets Type.NEW_CATEGORY.
         */
        @JvmStatic
        fun onConfirmClick(layer: CategoryNewFloatLayer,view:View?){
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "7")) {
                surgeon!!.`surgeon$dispatch`("7", arrayOf<Any?>(layer, view))
            } else {
                layer.selectedView = view
                layer.dataAssembler.doConfirm()
                layer.filterUt?.clickButton("confirm")
                val filterData = FilterData().apply {
                    this.mNewCategorySelected = layer.dataAssembler.getSelect4Request()
                }
                layer.listener.onFloatCall(Type.NEW_CATEGORY, filterData)
            }
        }

    }
}
