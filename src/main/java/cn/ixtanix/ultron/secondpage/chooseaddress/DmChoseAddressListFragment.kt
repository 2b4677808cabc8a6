/*
 * Shows the user's addresses in a bottom sheet and lets them pick one, add one or edit one,
 * reporting the chosen or newly added address to a hosting DmOrderActivity through
 * callActivityResult with request code 37. onCreate reads the arguments, registers two launchers
 * for AddAddressActivity and a login receiver. onViewCreated builds the adapter and asks
 * AddressManager for the list, and AddressListCallback fills the adapter and switches between the
 * list and the empty view. The flags callActivityResult and modifyAddress are shared between the
 * dispatch methods and onDestroy, which re-sends the current address after an edit unless a result
 * was already sent.
 */
package cn.ixtanix.ultron.secondpage.chooseaddress

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.ixtanix.common.util.ToastUtil
import cn.ixtanix.commonbusiness.address.bean.AddressBean
import cn.ixtanix.commonbusiness.address.bean.AddressListBean
import cn.ixtanix.commonbusiness.address.manager.AddressListener
import cn.ixtanix.commonbusiness.address.ui.AddAddressActivity
import cn.ixtanix.uikit.iconfont.DMIconFontTextView
import cn.ixtanix.ultron.R
import cn.ixtanix.ultron.utils.DmUltronChooseListenerImpl
import cn.ixtanix.ultron.utils.DmUltronEditListener
import cn.ixtanix.ultron.view.activity.DmOrderActivity

import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlin.jvm.JvmStatic

import unnamed.AddressManager
import unnamed.AppEnvironment
import unnamed.DensityUtils
import unnamed.DeviceIdProvider
import unnamed.ErrorTracker
import unnamed.LoginManagerProxy
import unnamed.LoginReceiverHelper
import unnamed.ToastManager
import unnamed.isPioneerOpen

class DmChoseAddressListFragment : BottomSheetDialogFragment(), DmUltronChooseListenerImpl<AddressBean>, DmUltronEditListener {
    companion object {
        @JvmStatic
        fun newInstance(intent: Bundle): DmChoseAddressListFragment =
            DmChoseAddressListFragment().apply {
                arguments = Bundle().apply {
                    putAll(intent)
                }
            }
    }

    private var ll_add: LinearLayout? = null
    private var cancelIcon: DMIconFontTextView? = null
    private var rl_empty_view: LinearLayout? = null
    private var recyclerView: RecyclerView? = null
    private var dmAddressAdapter: DmChoseAddressAdapter? = null
    private var dmLoginReceiver: DmLoginReceiver? = null

    /**
     * Passed unchanged to DmChoseAddressAdapter; stays 0 when arguments lack "type".
     */
    private var type = 0
    /**
     * Marks the selected row in the adapter and is looked up again in onDestroy; it becomes ""
     * when the key is absent, and stays null only if there are no arguments.
     */
    private var currentAddressId: String? = null
    /**
     * Set to true whenever a result has been handed to the host, so onDestroy does not send a
     * second one.
     */
    private var callActivityResult = false
    /**
     * Set only after an edit returns RESULT_OK, which is what lets onDestroy re-send the current
     * address.
     */
    private var modifyAddress = false

    // New Activity Result API launchers
    private var addAddressLauncher: ActivityResultLauncher<Bundle>? = null
    private var modifyAddressLauncher: ActivityResultLauncher<Bundle>? = null

    // Holds the result code and data of an activity result
    class ActivityResultInfo(val resultCode: Int, val data: Intent?)

    // 地址列表请求回调
    private class AddressListCallback(private val fragment: DmChoseAddressListFragment) : AddressListener {

        @SuppressLint("NotifyDataSetChanged")
        override fun onAddressListSuccess(addressBean: AddressListBean?) {
            // A null response leaves the adapter untouched, but the size check below still runs on
            // whatever list it already holds, so a first null response shows the empty view. Any
            // ableAdd other than the string "true", including null, hides the add row and disables
            // adding in the adapter.
            addressBean?.let {
                if ("true" == addressBean.ableAdd) {
                    fragment.ll_add?.visibility = View.VISIBLE
                    fragment.ll_add?.setOnClickListener { fragment.openAddAddressActivity() }
                    fragment.ll_add?.isEnabled = true
                    fragment.dmAddressAdapter?.setAddEnabled(true)
                } else {
                    fragment.ll_add?.visibility = View.GONE
                    fragment.ll_add?.isEnabled = false
                    fragment.dmAddressAdapter?.setAddEnabled(false)
                }
                // The selected id is set before the list so the rebind after notifyDataSetChanged
                // already marks the current address.
                fragment.dmAddressAdapter?.setSelectedAddressId(fragment.currentAddressId)
                fragment.dmAddressAdapter?.setAddressList(addressBean.list)
                fragment.dmAddressAdapter?.notifyDataSetChanged()
            }
            // Counts 0 when the adapter or its list is null, which also selects the empty view.
            val size = fragment.dmAddressAdapter?.getAddressList()?.size ?: 0
            if (size > 0) {
                fragment.recyclerView?.visibility = View.VISIBLE
                fragment.rl_empty_view?.visibility = View.GONE
            } else {
                fragment.recyclerView?.visibility = View.GONE
                fragment.rl_empty_view?.visibility = View.VISIBLE
            }
        }

        /**
         * Hides the list even if an earlier request had filled it; the error is tracked only while
         * the fragment is attached to an activity.
         */
        override fun onAddressListFail(errCode: String?, errMsg: String?) {
            fragment.recyclerView?.visibility = View.GONE
            fragment.rl_empty_view?.visibility = View.VISIBLE
            fragment.activity?.let { ErrorTracker.getInstance().trackError(it, errCode, errMsg) }
        }
    }

    // DmUltronEditListener 实现
    override fun clickEdit(bean: AddressBean) {
        try {
            val bundle = Bundle().apply {
                // Edit launches send 2 under "key_operation" together with the address;
                // openAddAddressActivity sends 1 and no address, so AddAddressActivity can tell
                // the two apart.
                putInt("key_operation", 2)
                putParcelable("key_modified_address", bean)
            }
            modifyAddressLauncher?.launch(bundle)
        } catch (e: Exception) {
            // Any exception from building the bundle or launching is printed and swallowed,
            // leaving the sheet open.
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            type = it.getInt("type", 0)
            currentAddressId = it.getString("dm_bundle_address_id", "")
        }

        // Register new Activity Result API launchers
        addAddressLauncher =
            registerForActivityResult(object : ActivityResultContract<Bundle, ActivityResultInfo>() {
                override fun createIntent(context: Context, input: Bundle): Intent {
                    return Intent(context, AddAddressActivity::class.java).apply {
                        putExtras(input)
                    }
                }

                override fun parseResult(resultCode: Int, intent: Intent?): ActivityResultInfo {
                    return ActivityResultInfo(resultCode, intent)
                }
            }, ActivityResultCallback { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    dispatchAddAddressSuccess(result.data)
                }
            })

        modifyAddressLauncher =
            registerForActivityResult(object : ActivityResultContract<Bundle, ActivityResultInfo>() {
                override fun createIntent(context: Context, input: Bundle): Intent {
                    return Intent(context, AddAddressActivity::class.java).apply {
                        putExtras(input)
                    }
                }

                override fun parseResult(resultCode: Int, intent: Intent?): ActivityResultInfo {
                    return ActivityResultInfo(resultCode, intent)
                }
            }, ActivityResultCallback { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // The list is fetched again so the edited values show, and the flag makes
                    // onDestroy forward the possibly changed current address.
                    modifyAddress = true
                    getAddressData()
                }
            })

        // With no activity, onCreate returns here before registering the receiver; a successful
        // login reloads the list, and the receiver is kept only when register returns one.
        LoginReceiverHelper.register(activity ?: return,
            object : DmLoginReceiver.OnLoginListener {
                override fun onLoginSuccess() {
                    getAddressData()
                }

                override fun onLoginFail() {

                }
            }
        )?.let {
            dmLoginReceiver = it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dm_chose_address_list, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregister ActivityResult launchers
        addAddressLauncher?.unregister()
        modifyAddressLauncher?.unregister()

        dmLoginReceiver?.let {
            activity?.unregisterReceiver(it)
        }
        // 地址被修改过且尚未回传结果时,才需要回传当前地址
        if (callActivityResult || !modifyAddress) {
            return
        }
        if (currentAddressId.isNullOrEmpty()) {
            return
        }
        // Searches only the last loaded list; if the current id is not in it, nothing is sent.
        val finAddressList = dmAddressAdapter?.getAddressList() ?: return
        //这里的做法是,找到对应的id,然后回调给订单页
        val finAddressBean = finAddressList.find {
            it.addressId == currentAddressId
        } ?: return
        dispatchCallActivityResult(finAddressBean)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.address_container)?.run {
            // Sets the container to 75% of the screen height, e.g. 2000 px gives 1500 px; this is
            // skipped when the view has no layout params yet.
            layoutParams?.also {
                activity?.let { act ->
                    it.height = (DisplayMetrics.getheightPixels(DensityUtils.getDisplayMetrics(act)) * 0.75f).toInt()
                }
                layoutParams = it
            }
        }
        ll_add = view.findViewById(R.id.address_ll_add)
        cancelIcon = view.findViewById(R.id.address_text_ok)
        rl_empty_view = view.findViewById(R.id.address_rl_empty_view)
        recyclerView = view.findViewById(R.id.address_recyclerview)

        cancelIcon?.setOnClickListener { dismissAllowingStateLoss() }

        recyclerView?.layoutManager = LinearLayoutManager(view.context)
        // The fragment serves as the adapter's choose listener and, through editListener, its edit
        // listener.
        val adapter = DmChoseAddressAdapter(activity, type, this).apply {
            editListener = this@DmChoseAddressListFragment
        }
        dmAddressAdapter = adapter
        recyclerView?.adapter = adapter
        // The first fetch comes after the adapter is created because the callback writes into
        // dmAddressAdapter.
        getAddressData()

        // The !! calls require these three ids in the inflated layout; only the colors and
        // background differ between the branches.
        if (isPioneerOpen(AppEnvironment.appContext)) {
            val pioneerColor = Color.parseColor("#FF5000")
            view.findViewById<TextView>(R.id.address_ll_add_plus)!!.setTextColor(pioneerColor)
            view.findViewById<TextView>(R.id.address_ll_add_tv)!!.setTextColor(pioneerColor)
            view.findViewById<ViewGroup>(R.id.address_ll_add)!!
                .setBackgroundResource(R.drawable.bg_border_corner_fa_10_pioneer)
        } else {
            val normalColor = Color.parseColor("#FF2D79")
            view.findViewById<TextView>(R.id.address_ll_add_plus)!!.setTextColor(normalColor)
            view.findViewById<TextView>(R.id.address_ll_add_tv)!!.setTextColor(normalColor)
            view.findViewById<ViewGroup>(R.id.address_ll_add)!!.setBackgroundResource(R.drawable.bg_border_corner_fa_10)
        }
    }

    /**
     * 获取数据
     */
    private fun getAddressData() {
        // Each request uses the current login key and a new callback bound to this fragment.
        AddressManager.getInstance().requestAddressList(LoginManagerProxy.instance.loginKey, AddressListCallback(this))
    }

    /**
     * 跳转到添加地址页面
     */
    fun openAddAddressActivity() {
        try {
            // A device-id event is reported only while attached, and the add page is opened either
            // way.
            activity?.let {
                ToastManager.getInstance()
                    .onAddAddress(DeviceIdProvider.getDeviceId(it).toString())
            }

            val bundle = Bundle().apply {
                putInt("key_operation", 1)
            }
            addAddressLauncher?.launch(bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun chooseItemListener(chooseBean: AddressBean?) {
        // A null choice shows a toast and keeps the sheet open without dispatching anything.
        if (chooseBean == null) {
            ToastUtil.showToast("\u6ca1\u6709\u9009\u62e9\u6536\u8d27\u5730\u5740")
            return
        }

        activity?.let {
            ToastManager.getInstance()
                .onChooseAddress(DeviceIdProvider.getDeviceId(it).toString())
        }

        dispatchAddressSelectedAndDismiss(chooseBean)
    }

    private fun dispatchAddressSelectedAndDismiss(addressBean: AddressBean) {
        dispatchCallActivityResult(addressBean)
        dismissAllowingStateLoss()
    }

    private fun dispatchCallActivityResult(addressBean: AddressBean) {
        // The host receives the whole bean under "added_address" and its id under "addressId".
        val data = Intent().apply {
            putExtra("added_address", addressBean)
            putExtra("addressId", addressBean.addressId)
        }
        // The flag is set before the cast, so even when the host is not a DmOrderActivity,
        // onDestroy will not try again.
        callActivityResult = true
        (activity as? DmOrderActivity)?.callActivityResult(
            37, Activity.RESULT_OK, data
        )
    }

    private fun dispatchAddAddressSuccess(data: Intent?) {
        data?.let {
            // The returned intent is forwarded unchanged only if its extras hold either key; the
            // sheet is dismissed in every case, including when data is null.
            if (it.extras != null && (it.extras!!.containsKey("added_address") || it.extras!!.containsKey(
                    "addressId"
                ))
            ) {
                callActivityResult = true
                (activity as? DmOrderActivity)?.callActivityResult(
                    37,
                    Activity.RESULT_OK,
                    data
                )
            }
        }
        dismissAllowingStateLoss()
    }
}
