/*
 * Bottom sheet that lists payment options from a PayOptionListViewModel, shows the amount to pay,
 * and forwards pay, option selection and close to that view model. onViewCreated expands and
 * styles the sheet, wires the clicks and the dismiss listener, then observes the view model's
 * LiveData, so each emission rebuilds the list and price through refreshView. The handlers live in
 * the companion object and take the sheet explicitly. show guards against showing twice.
 */
package com.taobao.movie.android.app.order.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.taobao.movie.android.app.order.ui.widget.PayOptionListPanel
import com.taobao.movie.android.app.order.viewmodel.PayOptionListViewModel
import com.taobao.movie.android.integration.order.model.PayToolVO
import com.taobao.movie.android.integration.product.model.GetPayOptionResult
import com.taobao.movie.android.trade.R
import com.taobao.movie.android.trade.databinding.PayOptionListBottomSheetBinding
import unnamed.BooleanUtil
import unnamed.CollectionUtils6
import unnamed.ColorResolver
import unnamed.DisplayHelper
import unnamed.Logger4
import unnamed.ShapeBuilder

class PayOptionListBottomSheet constructor(): BottomSheetDialogFragment() {

    private lateinit var viewBinding: PayOptionListBottomSheetBinding

    /**
     * Held only in this field, not in the arguments, so a sheet recreated by the system has no
     * view model, and every ?.-guarded call on it is skipped.
     */
    var viewModel : PayOptionListViewModel ?= null

    companion object {
        fun create(viewModel: PayOptionListViewModel) : PayOptionListBottomSheet {
            val fragment = PayOptionListBottomSheet()
            fragment.viewModel = viewModel
            return fragment
        }

        private fun onPayOptionsLoaded(sheet: PayOptionListBottomSheet, result: GetPayOptionResult) {
            sheet.refreshView(result)
        }

        private fun onPayClick(sheet: PayOptionListBottomSheet, view: View) {
            sheet.viewModel?.postStandardPay()
        }

        private fun onCancelClick(sheet: PayOptionListBottomSheet, view: View) {
            sheet.dismissAllowingStateLoss()
        }

        /**
         * Runs for any dismissal, including the close icon; the view model clears its data, then
         * the fragment is removed from its manager, allowing state loss.
         */
        private fun onDismissed(sheet: PayOptionListBottomSheet, dialog: DialogInterface) {
            sheet.viewModel?.clearData()
            sheet.parentFragmentManager.beginTransaction().remove(sheet).commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, for the dimmed theme to apply.
        setStyle(STYLE_NORMAL, R.style.bottom_sheet_with_dim)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = PayOptionListBottomSheetBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.findViewById<View>(MaterialR.id.design_bottom_sheet)?.let {
            val behaviour = BottomSheetBehavior.from(it)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }

        val radius = DisplayHelper.instance.dpToPx(30.0f)
        // Sets the first two corner radii to 30dp and the last two to zero, over a gray fill.
        ShapeBuilder.create()
                .setCornerRadii( radius, radius, 0F, 0F)
                .setSolidColor(ColorResolver.palette.getColor(R.color.tpp_gray_6))
                .applyTo(view)

        viewBinding.payOptionListPanel.itemStyle = PayOptionListPanel.ItemStyle.SEPARATE

        viewBinding.tvPay.setOnClickListener{
            onPayClick(this, it)
        }

        viewBinding.iconClose.setOnClickListener {
            onCancelClick(this, it)
        }

        dialog?.setOnDismissListener {
            onDismissed(this, it)
        }

        initData()
    }

    private fun initData() {
        // Observes with the fragment itself as the lifecycle owner; nothing is observed when
        // viewModel is null.
        viewModel?.payOptionResultLiveData?.observe(this) { dataResult ->
            onPayOptionsLoaded(this, dataResult)
        }
    }

    private fun refreshView(payOptionResult: GetPayOptionResult) {
        val data = payOptionResult.payOptionList

        viewBinding.payOptionListPanel.setPayOptionList(data, object : PayOptionListPanel.OnPayOptionClickListener {
            override fun onPayOptionClick(payOptionVO: PayToolVO) {
                viewModel?.selectOptionList(payOptionVO.payOptionType)
            }
        })

        viewBinding.tvPrice.text = CollectionUtils6.formatPrice(payOptionResult.actualPayAmount)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A dialog already on screen is left as it is, so repeated show calls do not stack.
        if (BooleanUtil.isTrue(dialog?.isShowing)) {
            return
        }
        try {
            // Removes any earlier entry for this fragment first; this commit is asynchronous, so
            // isAdded below can still be true, and then the sheet is not shown.
            manager.beginTransaction().remove(this).commit()
            // Showing after the manager has saved its state would throw, so the show is skipped in
            // that case.
            if (!super.isAdded() && !manager.isStateSaved) {
                super.show(manager, tag)
            }
        } catch (e: Exception) {
            // Any failure is logged rather than thrown, and the sheet stays hidden.
            Logger4.error("PayOptionListBottomSheet", "show error = " + e.message)
        }
    }
}
