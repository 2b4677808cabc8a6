/*
 * Presents the self-address list as a bottom sheet dialog. onCreateView inflates a container
 * layout and, on first creation only, adds a DmSelfAddressFragmentV2 child that receives this
 * fragment's arguments. onViewCreated then finds the Material bottom sheet view inside the dialog
 * and sets its peek height from initHeight. Each lifecycle override first asks InstrumentAPI
 * whether surgeonFlag supports its key; if it does, the call goes to surgeon$dispatch and the
 * normal body is skipped.
 */
package cn.ixtanix.ultron.secondpage.selfaddress.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.ixtanix.ultron.R
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.DisplayHelper

class DmSelfAddressBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Computed once, when the fragment is constructed: 60% of the screen height, truncated. For
     * example, a 2400 px screen gives a 1440 px peek height.
     */
    private var initHeight = (DisplayHelper.screenHeight() * 0.6).toInt()

    override fun onCreate(savedInstanceState: Bundle?) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, savedInstanceState))
            return
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, inflater, container, savedInstanceState)) as View?
        }
        val view: View = inflater.inflate(R.layout.fragment_self_address_bottom_sheet_dialog, container, false)
        // On recreation the child fragment manager restores the child itself, so adding it again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(R.id.fragment_container, DmSelfAddressFragmentV2().apply {
                // The child's getData reads performId and venueId from these arguments. Without
                // performId it shows a toast and dismisses this sheet.
                arguments = this@DmSelfAddressBottomSheetFragment.arguments
            }).commit()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag!!.`surgeon$dispatch`("3", arrayOf(this, view, savedInstanceState))
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // The cast yields null when the dialog is not a BottomSheetDialog, and then the peek
        // height keeps its default.
        val dialog = dialog as? BottomSheetDialog
        val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.peekHeight = initHeight
        }
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null
    }
}
