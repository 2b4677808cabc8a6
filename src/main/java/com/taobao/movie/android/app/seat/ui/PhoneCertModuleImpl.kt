/*
 * Asks the user for a phone number before seat ordering goes on, when the page model needs one and
 * has none. checkPhoneAndCert shows a non-cancelable dialog with a phone input and registers this
 * module as its TextWatcher, so onTextChanged can rewrite the typed text with
 * PhoneNumberUtils.formatPhoneNumber. The positive button goes to onDialogClick, which validates
 * the number, stores it in the model and sends an update request; on success it calls checkOther,
 * which runs the fragment's remaining checks before OrderingSeatsCheck. The dialog is kept in
 * _dialog, which is set when the dialog is shown and read by the text watcher. Each method first
 * offers the call to the companion's surgeonFlag dispatcher under its own string key, and where
 * that branch returns, the body below is skipped.
 */
package com.taobao.movie.android.app.seat.ui

import android.content.DialogInterface
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.profile.biz.motp.request.UpdateUserProfileRequest
import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment
import com.taobao.movie.android.arch.FragmentModule
import com.taobao.movie.android.arch.ViewModelUtil
import com.taobao.movie.android.dialog.MovieAlertDialog
import com.taobao.movie.android.integration.seat.model.SeatPageMo

import unnamed.PhoneNumberUtils
import unnamed.isValidPhone
import unnamed.RequestDispatcher
import unnamed.ToastHelper2

/**
 * Fragment module that owns the phone-entry dialog and acts as the text watcher for its input box.
 */
@StabilityInferred(parameters = 0)
class PhoneCertModuleImpl(fragment: SelectSeatFragment) : FragmentModule<SelectSeatFragment>(fragment), TextWatcher,
    PhoneCertModule {

    // Read and written directly inside the class, bypassing the public accessors
    private var _dialog: MovieAlertDialog? = null

    /**
     * Both accessors first check dispatcher keys "1" and "2"; otherwise they read and write
     * _dialog directly.
     */
    var dialog: MovieAlertDialog?
        get() {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "1")) {
                return surgeon!!.`surgeon$dispatch`("1", arrayOf(this)) as MovieAlertDialog?
            }
            return _dialog
        }
        set(value) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon!!.`surgeon$dispatch`("2", arrayOf(this, value))
                return
            }
            _dialog = value
        }

    /**
     * Returns true only when it has just opened the dialog, telling the caller to wait for the
     * phone entry. For example, needPhoneFlag true with userPhone "" shows the dialog and returns
     * true. needPhoneFlag false, or any non-empty userPhone, returns false with no UI.
     */
    override fun checkPhoneAndCert(mo: SeatPageMo): Boolean {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "3")) {
            return surgeon!!.`surgeon$dispatch`("3", arrayOf(this, mo)) as Boolean
        }

        // TextUtils.isEmpty treats a null and an empty userPhone the same way.
        if (mo.needPhoneFlag && TextUtils.isEmpty(mo.userPhone)) {
            // No phone number yet, ask for one
            val builder = MovieAlertDialog.Builder().apply {
                // Set input box visible
                setInputVisibility(View.VISIBLE)
                // Set dialog message
                setMsg("请填写手机号，用于生成订单")
                // Set hint for input box
                setHint("请填写手机号")
                // Set inputType for input box
                setInputType(InputType.TYPE_CLASS_PHONE)
                // Set max number of input
                setInputMaxLength(13)
                // Set cancelable
                setCancelable(false)
                // Set listener for dialog clicks
                setButtonOnClickListener(DialogInterface.OnClickListener { di, which ->
                    onDialogClick(mo, this@PhoneCertModuleImpl, di, which)
                })

                // Routes each edit of the input box to onTextChanged below.
                setTextWatcher(this@PhoneCertModuleImpl)
            }
            // onTextChanged does nothing until _dialog is set here, so this assignment must stay.
            _dialog = builder.show(fragment.fragmentManager)
            builder.create()
            return true
        }
        return false
    }

    /**
     * The four needShow checks run in order with short-circuit evaluation. Once one returns true,
     * the later ones are not called and OrderingSeatsCheck is skipped. Only when all four return
     * false does ordering go on.
     */
    fun checkOther() {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon!!.`surgeon$dispatch`("4", arrayOf(this))
            return
        }

        if (!fragment.needShowCinemaMCardDialog()
            && !fragment.needShowCityPassDialog()
            && !fragment.needShowAreaTip()
            && !fragment.needShowVipSpecialDialog()
        ) {
            fragment.OrderingSeatsCheck()
        }
    }

    /**
     * Has no local behaviour; it only forwards to the dispatcher.
     */
    override fun afterTextChanged(s: Editable?) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon!!.`surgeon$dispatch`("5", arrayOf(this, s))
        }
    }

    /**
     * Has no local behaviour; it only forwards to the dispatcher.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon!!.`surgeon$dispatch`("6", arrayOf(this, s, start, count, after))
        }
    }

    /**
     * Calling setText re-enters this method with the formatted text. The cycle ends only when
     * formatPhoneNumber returns its input unchanged, or returns empty text.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon!!.`surgeon$dispatch`("7", arrayOf(this, s, start, before, count))
            return
        }

        val d = _dialog
        d?.let {
            val str = s.toString()
            if (TextUtils.isEmpty(str)) {
                return
            }
            val formatPhone = PhoneNumberUtils.formatPhoneNumber(str)
            if (!TextUtils.isEmpty(formatPhone) && formatPhone != str) {
                val editView = it.getEditor()
                editView?.let { v ->
                    v.setText(formatPhone)
                    val len = formatPhone.length
                    // The cursor is capped at 13 to match setInputMaxLength(13): a formatted
                    // length of 15 puts it at 13, and a length of 9 puts it at 9.
                    v.setSelection(if (len > 13) 13 else len)
                }
            }
        }
    }

    companion object {
        /**
         * One dispatcher is shared by all instances and checked by every method.
         */
        private var surgeonFlag: ISurgeon? = null
        @JvmStatic
        fun onDialogClick(mo: SeatPageMo, impl: PhoneCertModuleImpl, di: DialogInterface, which: Int) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "8")) {
                surgeon!!.`surgeon$dispatch`("8", arrayOf(mo, impl, di, which))
                return
            }

            if (which == DialogInterface.BUTTON_POSITIVE) {
                // The cast assumes the clicked dialog is a MovieAlertDialog; any other
                // DialogInterface throws ClassCastException.
                val dialog = di as MovieAlertDialog
                val phoneNumber = dialog.getEditText()

                if (TextUtils.isEmpty(phoneNumber)) {
                    dialog.setError("手机号不能为空")
                } else if (!isValidPhone(phoneNumber)) {
                    dialog.setError("手机号码格式不正确")
                } else {
                    // The model takes the number before the server answers, so it keeps the number
                    // even if the request fails. A later checkPhoneAndCert then returns false.
                    mo.userPhone = phoneNumber

                    impl.fragment.baseActivity?.showProgressDialog("")

                    val request = UpdateUserProfileRequest()
                    request.userPhone = mo.userPhone
                    RequestDispatcher.send(request, ViewModelUtil.getBaseViewModel(impl.fragment))
                        .doOnKTSuccess { b ->
                            impl.fragment.baseActivity?.dismissProgressDialog()
                            // A null result is treated as failure, the same as false.
                            if (b == true) {
                                impl.checkOther()
                            } else {
                                ToastHelper2.showToast(0, "更新手机号失败", false)
                            }
                        }
                        .doOnKTFail { lh ->
                            impl.fragment.baseActivity?.dismissProgressDialog()
                            // No toast is shown when the failure carries no error message.
                            lh.errorMessage?.let { ToastHelper2.showToast(0, it, false) }
                        }

                    // Dismissal happens right after the request is sent, without waiting for
                    // either callback.
                    dialog.dismiss()
                }
            }
        }
    }
}
