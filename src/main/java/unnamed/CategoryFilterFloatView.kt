/*
 * Shows a two-column category picker as a float layer, with level-one categories on the left list
 * and level-two categories on the right, both fed from a CategoryDataAssembler. Taps go to the
 * assembler, which pushes a CategoryUpdate back through its listener to refill both adapters. show
 * inflates the view once, records the open time and reloads the lists. The reset and confirm
 * buttons call the assembler, and confirm hands the request selection to the float listener.
 * Exposure events are reported once per category value until the matching set is cleared.
 */
package unnamed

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
import cn.ixtanix.projectfiltercopy.floatview.BaseFloatLayer
import cn.ixtanix.projectfiltercopy.model.CategoryDataAssembler
import cn.ixtanix.projectfiltercopy.model.CategoryUpdate
import cn.ixtanix.projectfiltercopy.model.OnCategoryUpdateListener
import com.alibaba.pictures.R

class CategoryFilterFloatView(context: Context?, mDataAssembler: CategoryDataAssembler) : BaseFloatLayer(context) {

    private val dataAssembler: CategoryDataAssembler
    /**
     * Values of level-two categories already reported as exposed; cleared whenever a main category
     * is tapped.
     */
    private val selectedSubValues = ArrayList<String>()
    /**
     * Values of level-one categories already reported as exposed; cleared in hide so the next
     * opening reports them again.
     */
    private val selectedMainValues = ArrayList<String>()
    private val mainAdapter: CategoryMainAdapter
    private val subAdapter: CategorySubAdapter
    private var confirmView: View? = null
    private var contentView: View? = null
    /**
     * Epoch milliseconds at the last show, used by hide to compute how long the layer stayed open.
     */
    private var showTime: Long = 0

    init {
        dataAssembler = mDataAssembler
        // Every update from the assembler replaces the contents of both lists with its cloned
        // level-one and level-two lists.
        dataAssembler.setMListener(object : OnCategoryUpdateListener {
            override fun categoryUpdate(
                                    
                update: CategoryUpdate) {
                mainAdapter.setCategories(update.cloneOneList)                                                                                                                         
                subAdapter.setCategories(update.cloneTwoList)
            }
        })

        mainAdapter = CategoryMainAdapter(context, object : CategoryMainAdapter.OnCategoryMainListener {
            override fun onSubClick(
                
                index: Int, one: CategoryLevelOne) {
                // Clearing before selecting lets the sub items of the newly chosen main category
                // be reported as exposed, even if the same values were already seen under another
                // one.
                selectedSubValues.clear()
                dataAssembler.selectOne(one, true)
                filterUt?.trackMainCategoryClick(one, index)
            }

            override fun onViewExpose(
                                
                view: View, index: Int, one: CategoryLevelOne) {
                if (!selectedMainValues.contains(one.value)) {
                    selectedMainValues.add(one.value)
                    filterUt?.trackMainCategoryExpose(view, index, one)
                }
            }
        })                     
        subAdapter = CategorySubAdapter(context, object : CategorySubAdapter.OnCategorySubListener {
            override fun onSubClick(
                
                index: Int, two: CategoryLevelTwo) {
                // A click is tracked only when selectTwo returns true, and the index of the
                // selected main category is sent along.
                if (dataAssembler.selectTwo(two, true)) {
                    filterUt?.trackSubCategoryClick(two, index, dataAssembler.indexOneSelect())
                }
            }

            override fun onViewExpose(
                                
                view: View, index: Int, two: CategoryLevelTwo) {
                if (!selectedSubValues.contains(two.value)) {
                    selectedSubValues.add(two.value)
                    filterUt?.trackSubCategoryExpose(view, index, dataAssembler.indexOneSelect(), two)
                }
            }

        })
    }

    override fun getType(            
    ): Type {
        return Type.NEW_CATEGORY
    }

    override fun getView(            
    ): View? {
        if (contentView == null) {
            ensureContentView()
        }
        return contentView
    }

    override fun hide(            
    ) {
        val confirmView = this.confirmView
        if (confirmView != null) {
            // Duration is measured only once confirm has been tapped, since confirmView is set
            // only in the confirm click handler; for example, shown at 1000 and hidden at 4500
            // gives 3500 ms.
            val showFilterDuration = System.currentTimeMillis() - showTime
            filterUt?.trackFloatDuration(confirmView, showFilterDuration)
        }
        selectedMainValues.clear()                                           
    }

    override fun                                        show(value: Any?) {
        // The passed value, not the constructor's assembler, supplies the lists here. A null value
        // leaves the lists unchanged, and a value of another type makes the cast throw.
        val dataAssembler = value as CategoryDataAssembler?
        showTime = System.currentTimeMillis()
        ensureContentView()
        if (dataAssembler != null) {
            // doMatchIfNeed is called before update is read, so both lists are filled from the
            // state after that call.
            dataAssembler.doMatchIfNeed()
            val update = dataAssembler.update
            mainAdapter.setCategories(update.cloneOneList)
            subAdapter.setCategories(update.cloneTwoList)
        }
    }

    private fun ensureContentView() {
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.copy_item_filter_category_float_new, null)
            contentView?.findViewById<RecyclerView>(R.id.float_category_list_main_lv)?.apply {
                adapter = mainAdapter
                layoutManager = LinearLayoutManager(this@CategoryFilterFloatView.context, LinearLayoutManager.VERTICAL, false)
            }
            contentView?.findViewById<RecyclerView>(R.id.float_category_list_sub_lv)?.apply {
                adapter = subAdapter
                layoutManager = LinearLayoutManager(this@CategoryFilterFloatView.context, LinearLayoutManager.VERTICAL, false)
            }
            ThemeStyler.applyButtonStyles(
              
                contentView?.findViewById(R.id.item_filter_reset),
                contentView?.findViewById(R.id.item_filter_confirm)
            )
            contentView?.findViewById<View>(R.id.item_filter_reset)?.setOnClickListener {
                dataAssembler.doReset(true)
                filterUt?.trackButtonClick("reset")
            }
            contentView?.findViewById<View>(R.id.item_filter_confirm)?.setOnClickListener {
                confirmView = it
                dataAssembler.doConfirm()
                filterUt?.trackButtonClick("confirm")
                // Sends the assembler's select4Request, read after doConfirm, to the float
                // listener tagged as NEW_CATEGORY.
                listener.onFloatCall(
                    
                    Type.NEW_CATEGORY, FilterData().apply {
                        mNewCategorySelected = dataAssembler.select4Request
                    })
            }
        }
    }

}
