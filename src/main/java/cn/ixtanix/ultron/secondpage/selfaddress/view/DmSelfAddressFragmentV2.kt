/*
 * Shows the ticket pickup addresses for a performance inside the parent bottom sheet.
 * onViewCreated binds views through initView, then getData reads performId and venueId from the
 * arguments. With no performId it toasts and dismisses the parent; otherwise
 * requestSelfAddressData sends a DmSelfAddressRequest asynchronously. On success rvContent gets a
 * DmSelfAddressAdapter in list mode 0 or tip-only mode 1, or the code falls back to loadErrorPage;
 * failure also ends in loadErrorPage, whose single reusable state view inside llContent retries
 * the request. Every method first checks InstrumentAPI with its own key and, when supported, hands
 * the call to surgeon$dispatch instead of running its body.
 */
package cn.ixtanix.ultron.secondpage.selfaddress.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.uikit.iconfont.DMIconFontTextView
import cn.ixtanix.ultron.R
import cn.ixtanix.ultron.secondpage.selfaddress.net.DmSelfAddressRequest
import com.alibaba.pictures.bricks.base.PicturesBaseFragment
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.state.StateViewManager
import com.youku.arch.v3.page.state.IStateView
import com.youku.arch.v3.page.state.State
import unnamed.AppEntry
import unnamed.ContentFormatter
import unnamed.DoloresRequestBuilder
import unnamed.MtopRequestConfig
import unnamed.ToastManager

class DmSelfAddressFragmentV2 : PicturesBaseFragment() {
    /**
     * Log tag used for the success and failure debug lines of the request.
     */
    private val TAG = "DmSelfAddressFragmentV2:"

    private var performId: String? = null
    private var venueId: String? = null

    private lateinit var llContent: LinearLayout
    private var errorView: IStateView? = null

    private var cancelIcon: DMIconFontTextView? = null
    private var tvTitle: TextView? = null
    private var llTitleTip: LinearLayout? = null
    private var lineTitleTip: View? = null
    private var tvTitleTip: TextView? = null
    private lateinit var rvContent: RecyclerView

    /**
     * Set only in the tip-only success branch. When it is nonempty, getData shows it instead of
     * the fixed fallback toast text.
     */
    private var mSelfTip: String = ""

    override fun getLayoutResId(): Int {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as Int
        }
        return R.layout.fragment_self_address
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, view, savedInstanceState))
            return
        }
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        // initView has to run first, because the response callbacks read rvContent and llContent,
        // and these lateinit fields throw if they are read before assignment.
        getData()
    }

    private fun getData() {
        if (InstrumentAPI.support(surgeonFlag, "4")) {
            surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any?>(this))
            return
        }
        arguments?.let {
            performId = it.getString("performId")
            venueId = it.getString("venueId")
        }
        // isEmpty is true for both null and "", so a missing argument bundle, a missing key and an
        // empty value all end here.
        if (TextUtils.isEmpty(performId)) {
            // After the toast the parent sheet is dismissed, and only if this fragment is hosted
            // by DmSelfAddressBottomSheetFragment.
            ToastManager.getInstance().show(activity, mSelfTip.ifEmpty { "麦麦开小差了，请稍后重试" })
            (parentFragment as? DmSelfAddressBottomSheetFragment)?.dismissAllowingStateLoss()
        } else {
            requestSelfAddressData()
        }
    }


    private fun initView(view: View) {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, view))
            return
        }
        view.apply {
            cancelIcon = findViewById(R.id.icon_cancel)
            tvTitle = findViewById(R.id.tv_title_address)
            llTitleTip = findViewById(R.id.ll_title_tip)
            lineTitleTip = findViewById(R.id.line_title_tip)
            tvTitleTip = findViewById(R.id.tv_title_tip)
            llContent = findViewById(R.id.ll_content)
            rvContent = findViewById(R.id.rv_content)
            tvTitle?.text = "取票点"
            cancelIcon?.setOnClickListener {
                dismissBottomSheet(this@DmSelfAddressFragmentV2, it)
            }

            // The layout manager is set here, before the success callback assigns any adapter.
            rvContent.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        }
    }


    private fun requestSelfAddressData() {
        if (InstrumentAPI.support(surgeonFlag, "5")) {
            surgeonFlag!!.`surgeon$dispatch`("5", arrayOf<Any?>(this))
            return
        }
        // The success callback hides this dialog only while the fragment is still added; the
        // failure callback always hides it.
        showLoadingDialog()
        val request = DmSelfAddressRequest()
        request.performId = performId
        request.venueId = venueId
        MtopRequestConfig().setFourthFlag(true)
        DoloresRequestBuilder.create(request)
            .withContext(context)
            .executeAsync()
            .doOnKTSuccess {
                if (InstrumentAPI.support(surgeonFlag, "1")) {
                    surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, it))
                    return@doOnKTSuccess
                }
                AppEntry.getDeviceInfo().d(TAG, "SelfAddressData onSuccess ")
                // The response can arrive after the fragment has been detached, and then all UI
                // updates are skipped.
                if (isAdded) {
                    hideLoadingDialog()
                    // Removes the error view left by an earlier failed attempt, so a retry that
                    // succeeds replaces it with content.
                    llContent.removeView(errorView?.contentView)
                    if (it == null) {
                        loadErrorPage("Success", "麦麦开小差了，请稍后重试")
                    } else {
                        // The fixed title tip appears for any non-null response, before the list
                        // is checked, and loadErrorPage hides it again if the list turns out
                        // unusable.
                        updateTitleBottomView(false,"取票地址在演出前可能有调整，最终地址请在下单后查看票夹")
                        val entity = it.list
                        // Three outcomes: a non-empty list gives a mode 0 adapter with the items;
                        // an empty list with a tip gives a mode 1 adapter that shows only the tip;
                        // an empty list without a tip gives the error page.
                        if (entity.isNullOrEmpty()) {
                            if (it.tip.isNullOrEmpty()) {
                                loadErrorPage("Success", "麦麦开小差了，请稍后重试")
                            } else {
                                mSelfTip = it.tip
                                rvContent.adapter = DmSelfAddressAdapter(activity, entitys = null, it.tip, 1)
                            }
                        } else {
                            rvContent.adapter = DmSelfAddressAdapter(activity, entity, null, 0)
                        }
                    }
                }
            }
            .doOnKTFail {
                if (InstrumentAPI.support(surgeonFlag, "1")) {
                    surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, it))
                    return@doOnKTFail
                }
                AppEntry.getDeviceInfo().d(TAG, "SelfAddressData onFail ")
                hideLoadingDialog()
                // String templates turn a null error code or message into the text "null".
                loadErrorPage("${it.errorCode()}", "${it.errorMsg()}")
            }

    }

    /**
     * Shows the failed state and hides the title tip, so the divider line is shown instead.
     */
    private fun loadErrorPage(code: String, msg: String) {
        if (InstrumentAPI.support(surgeonFlag, "7")) {
            surgeonFlag!!.`surgeon$dispatch`("7", arrayOf<Any?>(this, code, msg))
            return
        }
        addErrorView(code, msg, "mtop.damai.wireless.order.querySelfMachineAddress")
        updateTitleBottomView(true, "")
    }

    private fun addErrorView(code: String?, msg: String?, mtopName: String) {
        if (InstrumentAPI.support(surgeonFlag, "8")) {
            surgeonFlag!!.`surgeon$dispatch`("8", arrayOf<Any?>(this, code, msg, mtopName))
            return
        }
        // The state view is created at most once for each fragment instance and only while a
        // context exists; later failures reuse it. If no delegate is registered for pageName,
        // errorView stays null and nothing is shown.
        if (context != null && errorView == null) {
            errorView = StateViewManager.getInstance().getStateViewDelegate(pageName)?.createStateView(context!!,
                llContent, State.FAILED, object : StateViewManager.IStateViewListener {
                    override fun onRefreshClick(): Boolean {
                        if (InstrumentAPI.support(surgeonFlag, "1")) {
                            return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as Boolean
                        }
                        // The retry runs the whole request again, loading dialog included, and a
                        // later success removes this view from llContent.
                        requestSelfAddressData()
                        return true
                    }

                    override fun onReportClick(): Boolean {
                        if (InstrumentAPI.support(surgeonFlag, "2")) {
                            return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this)) as Boolean
                        }
                        // A report click is consumed with no further action.
                        return true
                    }
                })
        }
        errorView?.contentView?.let {
            errorView?.update(code, ContentFormatter.format(msg))
            // The view is added only when it has no parent, because adding a view that already has
            // a parent throws IllegalStateException on repeated failures.
            if (it.parent == null) {
                llContent.addView(errorView?.contentView)
            }
        }
    }

    private fun updateTitleBottomView(hideTip: Boolean, tip: String) {
        if (InstrumentAPI.support(surgeonFlag, "6")) {
            surgeonFlag!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, hideTip, tip))
            return
        }
        // The two states exclude each other. When hideTip is set or the tip is empty, the tip text
        // is hidden and the divider shown; otherwise the tip text is shown and the divider hidden.
        if (hideTip || TextUtils.isEmpty(tip)) {
            tvTitleTip?.visibility = View.GONE
            lineTitleTip?.visibility = View.VISIBLE
        } else {
            tvTitleTip?.text = tip
            tvTitleTip?.visibility = View.VISIBLE
            lineTitleTip?.visibility = View.GONE
        }
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null
        /**
         * Takes the fragment explicitly because it lives in the companion. It dismisses the parent
         * only when that parent is a DmSelfAddressBottomSheetFragment; otherwise it does nothing.
         */
        private fun dismissBottomSheet(v: DmSelfAddressFragmentV2, view: View?) {
            if (InstrumentAPI.support(surgeonFlag, "9")) {
                surgeonFlag!!.`surgeon$dispatch`("9", arrayOf<Any?>(v, view))
                return
            }
            val parent = v.parentFragment as? DmSelfAddressBottomSheetFragment
            parent?.dismissAllowingStateLoss()
        }
    }
}
