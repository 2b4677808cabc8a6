/*
 * Bottom sheet fragment that lists delivery options for an order. newInstance puts a copy of the
 * given bundle into arguments. onCreate reads the current delivery type from "selectedId" and the
 * option list from "param". onViewCreated sets the sheet's peek height and binds the list to
 * DmDeliveryWayAdapter, with this fragment as its choice listener. chooseItemListener sends a
 * changed choice to the host DmOrderActivity through callActivityResult with request code 41, then
 * closes the sheet.
 */
package cn.ixtanix.ultron.secondpage.deliveryway

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.ultron.R
import cn.ixtanix.ultron.utils.DmChooseSwitchListenerImpl
import cn.ixtanix.ultron.view.activity.DmOrderActivity
import cn.ixtanix.ultron.view.bean.DmDeliveryWayBean
import com.alibaba.fastjson.JSON
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.DisplayHelper
import unnamed.ToastManager

/**
 * 配送方式列表
 */
class DmUnltronDeliveryWayFragment : BottomSheetDialogFragment(), DmChooseSwitchListenerImpl<List<DmDeliveryWayBean>> {

    /**
     * Peek height is 60% of the screen height. For example, a 2000 px screen gives 1200.
     */
    private var initHeight: Int = (DisplayHelper.instance.screenHeight() * 0.6).toInt()
    private var mCurrentDeliveryWayType: String? = null
    /**
     * The adapter receives this same list instance, which onCreate fills before the view is
     * created.
     */
    private val mDeliveryWayEntries = ArrayList<DmDeliveryWayBean>()
    private var mRecyclerView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            if (bundle.containsKey("selectedId")) {
                // If the key is present but maps to null, the "" default is stored, and
                // chooseItemListener then treats it as no current selection.
                mCurrentDeliveryWayType = bundle.getString("selectedId", "")
            }
            if (bundle.containsKey("param")) {
                val deliveryWayEntries: List<DmDeliveryWayBean>? =
                    bundle.getParcelableArrayList<DmDeliveryWayBean>("param")
                // A missing or null list leaves the entries empty, so the sheet shows no options.
                if (deliveryWayEntries != null) {
                    mDeliveryWayEntries.clear()
                    mDeliveryWayEntries.addAll(deliveryWayEntries)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dm_unltron_delivery_way, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The peek height is set only when the dialog is a BottomSheetDialog containing the
        // design_bottom_sheet view. Otherwise the behavior keeps its default.
        val bottomSheet = (dialog as? BottomSheetDialog)
            ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let {
            BottomSheetBehavior.from(it).apply {
                peekHeight = initHeight
            }
        }
        val contentContainer = view.findViewById<View?>(R.id.id_deliver_container)
        val title = view.findViewById<TextView>(R.id.id_deliver_title)
        val ok = view.findViewById<View>(R.id.id_deliver_ok)
        // The confirm button only records the click through ToastManager and closes. It sends no
        // result back.
        ok.setOnClickListener {
            activity?.let { act ->
                ToastManager.instance.clickConfirm(act)
            }
            dismissAllowingStateLoss()
        }

        title.text = "选择配送方式"


        mRecyclerView = view.findViewById<RecyclerView?>(R.id.id_deliver_list)
        mRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
            val deliveryAdapter = DmDeliveryWayAdapter(view.context, mDeliveryWayEntries, this)
            it.adapter = deliveryAdapter
        }
    }

    /**
     * A null list returns without dismissing the sheet. If the host is not a DmOrderActivity or
     * the position is out of range, the sheet closes with no result.
     */
    override fun chooseItemListener(chooseData: List<DmDeliveryWayBean>?, position: Int) {
        if (chooseData == null) {
            return
        }
        val activity = activity as? DmOrderActivity

        if (activity != null && position in chooseData.indices) {
            val deliveryWayEntry = chooseData[position]
            // A result is sent only when the pick changes the type. For example, with current "A",
            // picking type "B" sends it, while picking "A" only closes the sheet. With no current
            // type, any pick sends.
            if (mCurrentDeliveryWayType.isNullOrEmpty()
                || !TextUtils.equals(deliveryWayEntry.deliveryType, mCurrentDeliveryWayType)
            ) {
                ToastManager.instance.clickDeliveryWay(activity, deliveryWayEntry.desc, position)
                //回传数据
                val intent = Intent()
                // The whole list is serialized to JSON and wrapped in a map, and the map is
                // serialized again. "eventparams" therefore holds a JSON object whose value is
                // itself a JSON string.
                val eventParams =
                    mapOf("deliveryWayEntries" to JSON.toJSONString(chooseData))
                intent.putExtra("selectedId", deliveryWayEntry.deliveryType)
                intent.putExtra("desc", deliveryWayEntry.desc)
                intent.putExtra("eventparams", JSON.toJSONString(eventParams))
                (this.activity as? DmOrderActivity)?.callActivityResult(
                    41, Activity.RESULT_OK, intent
                )
            }
        }
        // dismissAllowingStateLoss does not throw if the host's state has already been saved.
        dismissAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun newInstance(param: Bundle): DmUnltronDeliveryWayFragment {
            // putAll copies the mappings of param into a new Bundle, so adding or removing keys in
            // param later does not change the fragment's arguments.
            val fragment = DmUnltronDeliveryWayFragment()
            val bundle = Bundle()
            bundle.putAll(param)
            fragment.arguments = bundle
            return fragment
        }
    }


}
