/*
 * Shows a flat, mixed list of phone calling codes in a RecyclerView. String items are section
 * headers, while DmOverseaPhoneCodeBean and DmPhoneCodeBean items are selectable code rows. The
 * constructor scans the list once and builds two lookups: header positions, which getIndexPosition
 * uses to jump to a section, and the codes in row order, which supply the index of each
 * DmSelectPhoneCode sent to the listener on a click. Checked state follows selectedCode, with a
 * default row when none is given, and showCode decides whether a row shows the code after its
 * name.
 */
package cn.ixtanix.ultron.secondpage.phonecode

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.ixtanix.ultron.R
import cn.ixtanix.ultron.secondpage.phonecode.bean.DmOverseaPhoneCodeBean
import cn.ixtanix.ultron.secondpage.phonecode.bean.DmPhoneCodeBean
import cn.ixtanix.ultron.secondpage.phonecode.bean.DmSelectPhoneCode
import cn.ixtanix.ultron.utils.DmUltronChooseListenerImpl

import unnamed.AppEntry
import unnamed.CodeTextFormatter
import unnamed.CollectionUtils5

class DmPhoneCodeAdapter(
    private val context: Context,
    private val countryCodeWithIdxList: List<Any>,
    private val selectedCode: String?,
    private val listener: DmUltronChooseListenerImpl<DmSelectPhoneCode>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * typeOversea and typeCode both inflate the same row layout and CodeViewHolder, so they differ
     * only in the value getItemViewType returns.
     */
    private val typeOversea = 1
    private val typeIndex = 2
    private val typeCode = 3
    // index letter -> position of its header in the list
    private val indexMap = HashMap<String, Int>()
    /**
     * Holds the codes of all code rows in list order with headers skipped, so its indices count
     * code rows, not adapter positions.
     */
    private val codeList = mutableListOf<String>()
    /**
     * Read only when a row is bound.
     */
    private var showCode: Boolean = true

    init {
        indexMap.clear()
        // Compares exact runtime classes; a repeated header string keeps its last position.
        countryCodeWithIdxList.forEachIndexed { index, any ->
            if (any::class.java == String::class.java) {
                indexMap[any as String] = index
            }
        }
        codeList.clear()
        countryCodeWithIdxList.forEach { item ->
            if (item::class.java == DmOverseaPhoneCodeBean::class.java) {
                codeList.add((item as DmOverseaPhoneCodeBean).code)
            }
            if (item::class.java == DmPhoneCodeBean::class.java) {
                codeList.add((item as DmPhoneCodeBean).code)
            }
        }
    }

    /**
     * Returns a position within codeList: for ["A", bean "+1", "B", bean "+44"], "+44" gives 1
     * although its adapter position is 3. A missing code gives -1, and a duplicate code gives its
     * first match.
     */
    private fun getCodePosition(code: String): Int {
        return codeList.indexOf(code)
    }

    fun getIndexPosition(index: String): Int {
        var key = index
        // The text of this string resource is treated as the "#" header key.
        if (key == AppEntry.instance.getApplication().getText(R.string.iconfont_pingfenmian_)) {
            key = "#"
        }
        // An unknown key maps to 0, the top of the list.
        return indexMap[key] ?: 0
    }

    /**
     * No notify call is made, so rows already on screen change only when they are rebound.
     */
    fun setShowCode(showCode: Boolean) {
        this@DmPhoneCodeAdapter.showCode = showCode
    }

    override fun getItemCount(): Int {
        return CollectionUtils5.sizeOf(countryCodeWithIdxList)
    }

    override fun getItemViewType(position: Int): Int {
        val any = countryCodeWithIdxList[position]
        // Exact class match, so DmPhoneCodeBean and any other non-String item fall through to
        // typeCode.
        return if (any::class.java == DmOverseaPhoneCodeBean::class.java) {
            typeOversea
        } else if (any::class.java == String::class.java) {
            typeIndex
        } else {
            typeCode
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == typeIndex) {
            val view = LayoutInflater.from(context).inflate(R.layout.ultron_phone_index_item, parent, false)
            IndexViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.ultron_phone_tax_item, parent, false)
            CodeViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CodeViewHolder && (countryCodeWithIdxList[position] is DmOverseaPhoneCodeBean || countryCodeWithIdxList[position] is DmPhoneCodeBean)) {
            val codeBean = countryCodeWithIdxList[position]
            holder.bindData(codeBean)
            // bindData has already set the check from selectedCode; this branch runs only when
            // nothing is selected and overrides that check.
            if (null == selectedCode || selectedCode.isEmpty()) {
                // nothing selected: check the first overseas entry, else position 1
                var needSelect = 1
                // For ["#", oversea, "A", bean], position 1 is checked; with no overseas rows the
                // default of position 1 stays.
                for (i in countryCodeWithIdxList.indices) {
                    if (countryCodeWithIdxList[i]::class.java == DmOverseaPhoneCodeBean::class.java) {
                        needSelect = i
                        break
                    }
                }
                holder.setChecked(position == needSelect)
            }
        } else if (holder is IndexViewHolder && countryCodeWithIdxList[position] is String) {
            val index = countryCodeWithIdxList[position] as String
            holder.bindData(index)
        }
    }

    inner class IndexViewHolder(private val parent: View) : RecyclerView.ViewHolder(parent) {
        private val nameText: TextView = parent.findViewById(R.id.text_name)

        fun bindData(index: String) {
            // The "#" header shows a fixed label instead of the symbol.
            if (index == "#") {
                nameText.text = "常用国家/地区"
            } else {
                nameText.text = index
            }
        }
    }

    inner class CodeViewHolder(private val parent: View) : RecyclerView.ViewHolder(parent) {
        private val nameText: TextView = parent.findViewById(R.id.text_name)
        private val checkBox: CheckBox = parent.findViewById(R.id.checkbox)

        fun <T> bindData(code: T?) {
            // The box is hidden on every bind, but its checked state below is still set.
            checkBox.visibility = View.GONE
            if (code is DmOverseaPhoneCodeBean) {
                if (showCode) {
                    CodeTextFormatter.appendAndSetText(StringBuilder().append(code.name).append(' '), code.code, nameText)
                } else {
                    nameText.text = code.name
                }
                checkBox.isChecked = code.code == selectedCode
                // The click listener is replaced on every bind, so a recycled row reports the item
                // it now shows.
                parent.setOnClickListener {
                    val chooseData = DmSelectPhoneCode()
                    val phoneCode = code.code
                    chooseData.code = phoneCode
                    chooseData.index = getCodePosition(phoneCode)
                    // Only overseas rows carry areaCodeExt and a name; plain rows send just the
                    // code and index.
                    chooseData.areaCodeExt = code.areaCodeExt
                    chooseData.areaExt = code.name
                    listener.chooseItemListener(chooseData)
                }
            } else if (code is DmPhoneCodeBean) {
                if (showCode) {
                    CodeTextFormatter.appendAndSetText(StringBuilder().append(code.area).append(' '), code.code, nameText)
                } else {
                    nameText.text = code.area
                }
                checkBox.isChecked = code.code == selectedCode
                parent.setOnClickListener {
                    val chooseData = DmSelectPhoneCode()
                    val phoneCode = code.code
                    chooseData.code = phoneCode
                    chooseData.index = getCodePosition(phoneCode)
                    listener.chooseItemListener(chooseData)
                }
            }
        }

        fun setChecked(checked: Boolean) {
            checkBox.isChecked = checked
        }
    }
}
