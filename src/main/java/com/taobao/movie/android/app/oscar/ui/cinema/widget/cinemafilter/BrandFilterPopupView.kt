/*
 * A popup for picking cinema brands from a three-column grid. It keeps three lists: filterList
 * holds filters passed in from outside, selectFilterList holds the current picks and changes
 * through item events 205 and 206, and confirmFilterList holds the last submitted brand picks.
 * Confirm and clear merge the picks with filterList and hand the result to clickListener, putting
 * an empty-code brand placeholder in its place when nothing is picked. Call the setters before
 * updateView, because each built item gets the selected codes read from selectFilterList at that
 * moment.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget.cinemafilter

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taobao.listitem.recycle.CustomRecyclerAdapter
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.ui.cinema.view.CinemaFilterElementItem
import com.taobao.movie.android.integration.oscar.model.CinemaFilterMo
import com.taobao.movie.android.integration.oscar.model.CinemasPageFilter
import com.taobao.movie.android.trade.R
import unnamed.AppEnvironment
import com.taobao.movie.android.utils.CollectionUtils
import unnamed.DensityUtil

class BrandFilterPopupView(context: Context) : BaseCinemaFilterPopupView(context) {

  private val TAG = "BrandFilterPopupView"

  private val mContext: Context = context

  /**
   * Must match the spanCount hard-coded in RecyclerItemDecoration, which decides each item's
   * column by position modulo 3.
   */
  private val spanCount = 3

  //当前最终选择
  private val selectFilterList = mutableListOf<CinemaFilterMo>()

  //筛选列表
  private val filterList = mutableListOf<CinemaFilterMo>()

  //提交选择
  private val confirmFilterList = mutableListOf<CinemaFilterMo>()

  //影院品牌列表
  private val brandRv: RecyclerView
  private val brandAdapter: CustomRecyclerAdapter

  //确认btn
  private var stubConfirmCancelLayout: ViewStub? = null
  private var stubConfirmCancelPioneerLayout: ViewStub? = null
  private var clearBtn: TextView? = null
  private var confirmBtn: TextView? = null

  //点击事件
  private val bgLayout: View
  private val fillBgLayout : View

  init {
    LayoutInflater.from(context).inflate(R.layout.filter_brand_pop_container, this, true)
    brandRv = findViewById(R.id.brand_rv)
    stubConfirmCancelLayout = findViewById(R.id.stub_filter_brand_pop_container)
    stubConfirmCancelPioneerLayout = findViewById(R.id.stub_filter_brand_pop_container_pioneer)
    // Only one of the two stubs is inflated. A null config provider counts as not pioneer. If
    // inflate yields null, clearBtn and confirmBtn stay null and their listeners are never
    // attached.
    val layout = if (AppEnvironment.appConfigProvider?.getIsPioneerOpen() == true) {
                stubConfirmCancelPioneerLayout?.inflate()
            } else{
                stubConfirmCancelLayout?.inflate()
            }
        clearBtn = layout?.findViewById(R.id.clear_btn)
        confirmBtn = layout?.findViewById(R.id.confirm_btn)
    brandAdapter = CustomRecyclerAdapter(context)
    brandRv.layoutManager = GridLayoutManager(context, spanCount)
    brandRv.adapter = brandAdapter
    brandRv.addItemDecoration(RecyclerItemDecoration(brandAdapter))

    bgLayout= findViewById(R.id.bg_layout)
    fillBgLayout = findViewById(R.id.fill_bg_layout)
    // Tapping either background layer closes the popup without confirming, so confirmFilterList
    // stays as it was.
    bgLayout.setOnClickListener { dismiss() }
    fillBgLayout.setOnClickListener { dismiss() }
    clearBtn?.setOnClickListener { cleanAllSelect() }
    confirmBtn?.setOnClickListener { confirm() }
  }


    /**
     * 清空所有筛选项
     */
    private fun cleanAllSelect() {
        // Copies the adapter's items first, then calls setSelectedCode(null) and remove() only on
        // the items currently selected.
        val items: MutableList<CinemaFilterElementItem> = mutableListOf<CinemaFilterElementItem>()
        val recyclerDataItems: List<CinemaFilterElementItem> = brandAdapter.findItems(CinemaFilterElementItem::class.java)
        items.addAll(recyclerDataItems)

        if (!CollectionUtils.isEmpty(items)) {
            for (item in items) {
                if (item.isSelected) {
                    item.setSelectedCode(null)
                    item.remove()
                }
            }
        }

        //清空所有选择
        selectFilterList.clear()
        confirmFilterList.clear()
        // Runs only when a listener is set. After the clear, the list sent out equals filterList.
        // If filterList is empty, it is a single TYPE_BRAND placeholder with code "", so the
        // listener never receives an empty list.
        clickListener?.let {
            selectFilterList.addAll(filterList)
            if (CollectionUtils.isEmpty(selectFilterList)) {
                val cinemaFilterMo = CinemaFilterMo()
                cinemaFilterMo.code = ""
                cinemaFilterMo.type = CinemaFilterMo.FilterType.TYPE_BRAND
                selectFilterList.add(cinemaFilterMo)
            }
            clickListener?.onItemClick(selectFilterList)
        }

    }

  /**
   * 提交选择
   */
  private fun confirm() {
    // With nothing picked, confirmFilterList ends up holding only this empty-code placeholder,
    // which hasConfirmFilter later strips.
    if (CollectionUtils.isEmpty(selectFilterList)) {
      val cinemaFilterMo = CinemaFilterMo()
      cinemaFilterMo.code = ""
      cinemaFilterMo.type = CinemaFilterMo.FilterType.TYPE_BRAND
      selectFilterList.add(cinemaFilterMo)
    }
    confirmFilterList.clear()
    // The snapshot is taken before filterList is merged in, so confirmFilterList holds only the
    // brand picks and any placeholder.
    confirmFilterList.addAll(selectFilterList)
    selectFilterList.addAll(filterList)
    clickListener?.onItemClick(selectFilterList)
    dismiss()
  }

    /**
     * 获取选中数据
     */
    private fun getSelectValues(type: CinemaFilterMo.FilterType): String {
        if (CollectionUtils.isEmpty(selectFilterList)) {
            return ""
        }
        val selectBuilder = StringBuilder()
        for (filterMo in selectFilterList) {
            if (filterMo.type == type) {
                selectBuilder.append("").append(filterMo.code).append(",")
            }
        }
        return selectBuilder.toString()
    }


  private var filterItemClickListener: RecyclerExtDataItem.OnItemEventListener<CinemaFilterMo> =
      RecyclerExtDataItem.OnItemEventListener { id, cinemaFilterMo, _ ->
        // 205 加入选择，206 移出选择
        when (id) {
          205 -> {
            // selectFilterList is a plain list, so a repeated 205 event adds the same entry twice.
            // A 206 event removes only one equal entry.
            selectFilterList.add(cinemaFilterMo)
          }
          206 -> {
            selectFilterList.remove(cinemaFilterMo)
          }
          else -> {
          }
        }
        false
      }

    override fun updateView(type: CinemaFilterMo.FilterType, filter: CinemasPageFilter?) {
        // A null filter leaves the grid unchanged.
        if (filter == null) {
            return
        }
        val brandList = filter.brandFilters
        for (cinemaFilterMo in brandList) {
            // Every item gets the same selected-codes string, computed once per brand from the
            // current selectFilterList.
            brandAdapter.addItemAt(
                    CinemaFilterElementItem(cinemaFilterMo, filterItemClickListener, brandAdapter, getSelectValues(CinemaFilterMo.FilterType.TYPE_BRAND), true), true)
        }

        val filterItemList = brandAdapter.findItems(CinemaFilterElementItem::class.java)

        if (!CollectionUtils.isEmpty(filterItemList)) {
            for (filterItem in filterItemList) {
                filterItem?.remove()
            }
        }
        // Posted so that the parent and the RecyclerView have been measured. The cap is (parent
        // height − 64dp) × 4/5. For example, a 1000px parent at density 2 gives (1000 − 128) × 4 /
        // 5 = 697px. A list shorter than that wraps its content; otherwise its height is fixed at
        // 697.
        brandRv.post {
            val pv = brandRv.parent as View
            val maxHeight: Int = DensityUtil.dpToPxInt(64f)
            val pvHeight: Int = (pv.height - maxHeight) * 4 / 5
            val currentHeight: Int = brandRv.height
            val layoutParams = brandRv.layoutParams
            if (currentHeight < pvHeight) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                layoutParams.height = pvHeight
            }
            brandRv.layoutParams = layoutParams
        }
    }

  /**
   * Appends to filterList without clearing it and skips nulls. setFilterPopupList is the replacing
   * variant.
   */
  fun addFilterList(list: List<CinemaFilterMo?>?) {
    if (list != null) {
      for (filterMo in list) {
        if (filterMo != null) {
          filterList.add(filterMo)
        }
      }
    }
  }

  fun getConfirmFilterList(): List<CinemaFilterMo> {
    // Returns the backing list itself, so callers see later changes, including the pruning done by
    // hasConfirmFilter.
    return confirmFilterList
  }

  /**
   * 移除 code 为空的提交项后，判断是否还有提交的筛选
   */
  fun hasConfirmFilter(): Boolean {
    // For example, a list holding only the confirm placeholder is emptied here, and the method
    // returns false.
    if (!CollectionUtils.isEmpty(confirmFilterList)) {
      val iterator = confirmFilterList.iterator()
      while (iterator.hasNext()) {
        if (TextUtils.isEmpty(iterator.next().code)) {
          iterator.remove()
        }
      }
      if (!CollectionUtils.isEmpty(confirmFilterList)) {
        return true
      }
    }
    return false
  }

  fun setConfirmFilterList(list: List<CinemaFilterMo?>?) {
    // Clears before copying, so a null argument leaves the list empty. Null entries are skipped.
    confirmFilterList.clear()
    if (list != null) {
      for (filterMo in list) {
        if (filterMo != null) {
          confirmFilterList.add(filterMo)
        }
      }
    }
  }

  fun setFilterPopupList(list: List<CinemaFilterMo?>?) {
    // Same replace-and-skip-nulls rule as setConfirmFilterList.
    filterList.clear()
    if (list != null) {
      for (filterMo in list) {
        if (filterMo != null) {
          filterList.add(filterMo)
        }
      }
    }
  }

  fun setSelectFilterList(list: List<CinemaFilterMo?>?) {
    // Same replace-and-skip-nulls rule. This list seeds the selected codes used by updateView.
    selectFilterList.clear()
    if (list != null) {
      for (filterMo in list) {
        if (filterMo != null) {
          selectFilterList.add(filterMo)
        }
      }
    }
  }

  /**
   * Spaces grid cells by column: no outer gap on the first and third columns, half spacing on each
   * side between columns, and full spacing below every row.
   */
  class RecyclerItemDecoration(private val adapter: CustomRecyclerAdapter) :
      RecyclerView.ItemDecoration() {
    private val halfSpacing: Int

    private val spacing: Int =
      DensityUtil.dpToPxInt(9f)

    private val spanCount = 3

    private val edgeSpacing: Int = DensityUtil.dpToPxInt(15f) //两边的itemdecoration的间隔为 15 dp

    init {
      // With 9dp at density 2, spacing is 18px and halfSpacing is 9px. Integer division drops any
      // odd pixel.
      halfSpacing = spacing / 2
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
      super.getItemOffsets(outRect, view, parent, state)


      // The position is measured from the first CinemaFilterElementItem, so items placed ahead of
      // the brands do not shift the columns. For example, relative position 4 gives 4 % 3 = 1, a
      // middle cell with 9px on both sides.
      val itemPosition: Int =
          parent.getChildLayoutPosition(view) - adapter.indexOfItem(
              CinemaFilterElementItem::class.java
          )
      when (itemPosition % spanCount) {
        0 -> {
          outRect.left = 0
          outRect.right = halfSpacing
        }
        2 -> {
          outRect.left = halfSpacing
          outRect.right = 0
        }
        else -> {
          outRect.right = halfSpacing
          outRect.left = halfSpacing
        }
      }
      outRect.bottom = spacing
    }
  }

}
