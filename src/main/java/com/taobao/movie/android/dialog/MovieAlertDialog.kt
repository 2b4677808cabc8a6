/*
 * Shows a fragment-based alert dialog with an optional title, a message, an optional single text
 * input and up to two buttons, all configured through the nested Builder. The Builder collects the
 * settings, create() makes a fragment that holds that same Builder instance, and show() adds it to
 * a FragmentManager. When the fragment builds its view, setupView reads each Builder value and
 * applies the non-null ones to the inflated layout; a null title or null button text hides that
 * view instead. Button clicks and dismissal are reported back through the listeners stored on the
 * Builder. The editor and input layout fields are bound only in setupView, so getEditText,
 * getEditor and setError return empty or do nothing before then.
 */
package com.taobao.movie.android.dialog

import android.content.DialogInterface
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.commonui.BaseDialogFragment
import java.io.Serializable

/**
 * Implements DialogInterface itself, so the button listener receives this fragment as its dialog
 * argument, and cancel() is routed to dismiss().
 */
class MovieAlertDialog : BaseDialogFragment(), DialogInterface {
    /**
     * Holds every setting for the view; if it is still null when setupView runs, nothing is
     * configured and neither button gets a click listener.
     */
    private var builder: Builder? = null
    /**
     * Bound in setupView; holds the hint when hint animation is on, and receives setError messages
     * and the input visibility.
     */
    private var layoutTextInput: TextInputLayout? = null
    private var editor: TextInputEditText? = null

    override fun cancel() {
        dismiss()
    }

    fun getBuilder(): Builder? {
        return builder
    }

    override fun getContentViewId(): Int {
        return R.layout.common_input_dialog
    }

    /**
     * Falls back to an empty string both when the view is not built yet and when the editor has no
     * text, so callers never see null.
     */
    fun getEditText(): String {
        return editor?.getText()?.toString() ?: ""
    }

    fun getEditor(): EditText? {
        return editor
    }

    /**
     * Runs the fragment's own dismiss handling first, then forwards the same event to the
     * Builder's dismiss listener if one is set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        builder?.getOnDismissListener()?.onDismiss(dialog)
    }

    fun setBuilder(builder: Builder?) {
        this.builder = builder
    }

    /**
     * Before setupView has bound the layout this call is silently dropped, because the safe call
     * skips a null layoutTextInput.
     */
    fun setError(msg: CharSequence) {
        layoutTextInput?.setError(msg)
    }

    override fun setupView(view: View) {
        val title = view.findViewById<TextView>(R.id.title)
        val titleLine = view.findViewById<View>(R.id.title_line)
        val tvMsg = view.findViewById<TextView>(R.id.tv_msg)
        layoutTextInput = view.findViewById<TextInputLayout>(R.id.layout_text_input)
        editor = view.findViewById<TextInputEditText>(R.id.editor)
        val confirm = view.findViewById<TextView>(R.id.confirm)
        val cancel = view.findViewById<TextView>(R.id.cancel)
        val divider = view.findViewById<View>(R.id.button_divider)
        // Inside this block, this still means the dialog fragment, because let passes the Builder
        // as it; the click lambdas below rely on that.
        builder?.let {
            val builder1: MovieAlertDialog.Builder = it
            // A null title hides both the title text and its separator line, so the top of the
            // dialog collapses; a non-null title leaves both visible as laid out.
            val titleStr = builder1.getTitle()
            if (titleStr != null) {
                title.setText(titleStr)
            } else {
                title.setVisibility(View.GONE)
                titleLine.setVisibility(View.GONE)
            }
            val msg = builder1.getMsg()
            if (msg != null) {
                tvMsg.setText(msg)
            }
            // With hint animation on, the hint goes on the TextInputLayout as its label; with it
            // off, it goes straight on the EditText as a plain hint.
            if (builder1.getHintAnimationEnabled()) {
                val hint = builder1.getHint()
                if (hint != null) {
                    layoutTextInput?.setHint(hint)
                }
            } else {
                val hint = builder1.getHint()
                if (hint != null) {
                    editor?.setHint(hint)
                }
            }
            val msgGravity = builder1.getMsgGravity()
            if (msgGravity != null) {
                tvMsg.setGravity(msgGravity)
            }
            // A null value leaves the fragment's cancelable setting as it was; only an explicit
            // true or false changes it.
            val cancelable = builder1.getCancelable()
            if (cancelable != null) {
                setCancelable(cancelable)
            }
            // Defaults to 8 in the Builder, so the input keeps that visibility unless the caller
            // sets another value.
            val inputVisibility = builder1.getInputVisibility()
            if (inputVisibility != null) {
                layoutTextInput?.setVisibility(inputVisibility)
            }
            val inputType = builder1.getInputType()
            if (inputType != null) {
                editor?.setInputType(inputType)
            }
            // Replaces any existing input filters with a single length filter; for example, with
            // 6, a seventh typed character is rejected.
            val maxLength = builder1.getInputMaxLength()
            if (maxLength != null) {
                editor?.setFilters(arrayOf(InputFilter.LengthFilter(maxLength)))
            }
            // The watcher is added, not set, so if setupView ran twice on the same editor it would
            // be registered twice.
            val textWatcher = builder1.getTextWatcher()
            if (textWatcher != null) {
                editor?.addTextChangedListener(textWatcher)
            }
            // The divider is hidden as soon as either button text is null, so a single remaining
            // button is shown without a separator.
            val positiveButtonText = builder1.getPositiveButtonText()
            if (positiveButtonText != null) {
                confirm.setVisibility(View.VISIBLE)
                confirm.setText(positiveButtonText)
            } else {
                divider.setVisibility(View.GONE)
                confirm.setVisibility(View.GONE)
            }
            val negativeButtonText = builder1.getNegativeButtonText()
            if (negativeButtonText != null) {
                cancel.setVisibility(View.VISIBLE)
                cancel.setText(negativeButtonText)
            } else {
                divider.setVisibility(View.GONE)
                cancel.setVisibility(View.GONE)
            }
            // Listeners are attached even to hidden buttons; the order of the two helper calls'
            // arguments differs, so keep it when editing.
            cancel.setOnClickListener { v -> onNegativeButtonClick(this, builder1, v) }
            confirm.setOnClickListener { v -> onPositiveButtonClick(builder1, this, v) }
        }
    }

    /**
     * Serializable holder of dialog settings; the fragment reads it by reference, so changes made
     * after create() but before the view is built still take effect.
     */
    class Builder : Serializable {
        private var title: CharSequence? = null
        private var msg: CharSequence? = null
        private var msgGravity: Int? = null
        private var hint: CharSequence? = null
        private var hintAnimationEnabled: Boolean = false
        private var errorMsg: CharSequence? = null
        private var cancelable: Boolean? = null
        private var inputVisibility: Int? = 8
        private var inputType: Int? = null
        private var inputMaxLength: Int? = null
        /**
         * Both buttons are shown by default with these labels; pass null to hide a button.
         */
        private var positiveButtonText: CharSequence? = "确定"
        private var negativeButtonText: CharSequence? = "取消"
        private var textWatcher: TextWatcher? = null
        private var buttonOnClickListener: DialogInterface.OnClickListener? = null
        private var onDismissListener: DialogInterface.OnDismissListener? = null

        fun getTitle(): CharSequence? {
            return this.title
        }

        fun getMsg(): CharSequence? {
            return this.msg
        }

        fun getMsgGravity(): Int? {
            return this.msgGravity
        }

        fun getHint(): CharSequence? {
            return this.hint
        }

        fun getHintAnimationEnabled(): Boolean {
            return this.hintAnimationEnabled
        }

        fun getErrorMsg(): CharSequence? {
            return this.errorMsg
        }

        fun getCancelable(): Boolean? {
            return this.cancelable
        }

        fun getInputVisibility(): Int? {
            return this.inputVisibility
        }

        fun getInputType(): Int? {
            return this.inputType
        }

        fun getInputMaxLength(): Int? {
            return this.inputMaxLength
        }

        fun getPositiveButtonText(): CharSequence? {
            return this.positiveButtonText
        }

        fun getNegativeButtonText(): CharSequence? {
            return this.negativeButtonText
        }

        fun getTextWatcher(): TextWatcher? {
            return this.textWatcher
        }

        fun getButtonOnClickListener(): DialogInterface.OnClickListener? {
            return this.buttonOnClickListener
        }

        fun getOnDismissListener(): DialogInterface.OnDismissListener? {
            return this.onDismissListener
        }

        fun setTitle(title: CharSequence?) {
            this.title = title
        }

        fun setMsg(msg: CharSequence?) {
            this.msg = msg
        }

        fun setMsgGravity(msgGravity: Int?) {
            this.msgGravity = msgGravity
        }

        fun setHint(hint: CharSequence?) {
            this.hint = hint
        }

        fun setHintAnimationEnabled(hintAnimationEnabled: Boolean) {
            this.hintAnimationEnabled = hintAnimationEnabled
        }

        fun setErrorMsg(errorMsg: CharSequence?) {
            this.errorMsg = errorMsg
        }

        fun setCancelable(cancelable: Boolean?) {
            this.cancelable = cancelable
        }

        fun setInputVisibility(inputVisibility: Int?) {
            this.inputVisibility = inputVisibility
        }

        fun setInputType(inputType: Int?) {
            this.inputType = inputType
        }

        fun setInputMaxLength(inputMaxLength: Int?) {
            this.inputMaxLength = inputMaxLength
        }

        fun setTextWatcher(textWatcher: TextWatcher?) {
            this.textWatcher = textWatcher
        }

        fun setPositiveButtonText(positiveButtonText: CharSequence?) {
            this.positiveButtonText = positiveButtonText
        }

        fun setNegativeButtonText(negativeButtonText: CharSequence?) {
            this.negativeButtonText = negativeButtonText
        }

        fun setButtonOnClickListener(buttonOnClickListener: DialogInterface.OnClickListener?) {
            this.buttonOnClickListener = buttonOnClickListener
        }

        fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) {
            this.onDismissListener = onDismissListener
        }

        /**
         * The fluent variants write the same fields as the setters above and return this for
         * chaining.
         */
        fun msg(msg: CharSequence?): Builder {
            this.msg = msg
            return this
        }

        fun errorMsg(errorMsg: CharSequence?): Builder {
            this.errorMsg = errorMsg
            return this
        }

        fun hint(hint: CharSequence?): Builder {
            this.hint = hint
            return this
        }

        /**
         * Unlike the setters, this and the other Int fluent methods take non-null values, so
         * clearing a value back to null needs the setter.
         */
        fun msgGravity(msgGravity: Int): Builder {
            this.msgGravity = msgGravity
            return this
        }

        fun inputType(inputType: Int): Builder {
            this.inputType = inputType
            return this
        }

        fun inputMaxLength(inputMaxLength: Int): Builder {
            this.inputMaxLength = inputMaxLength
            return this
        }

        fun textWatcher(textWatcher: TextWatcher?): Builder {
            this.textWatcher = textWatcher
            return this
        }

        fun inputVisibility(inputVisibility: Int): Builder {
            this.inputVisibility = inputVisibility
            return this
        }

        fun hintAnimationEnabled(hintAnimationEnabled: Boolean): Builder {
            this.hintAnimationEnabled = hintAnimationEnabled
            return this
        }

        fun title(title: CharSequence?): Builder {
            this.title = title
            return this
        }

        fun positiveButtonText(positiveButtonText: CharSequence?): Builder {
            this.positiveButtonText = positiveButtonText
            return this
        }

        fun negativeButtonText(negativeButtonText: CharSequence?): Builder {
            this.negativeButtonText = negativeButtonText
            return this
        }

        fun cancelable(cancelable: Boolean?): Builder {
            this.cancelable = cancelable
            return this
        }

        fun buttonOnClickListener(buttonOnClickListener: DialogInterface.OnClickListener?): Builder {
            this.buttonOnClickListener = buttonOnClickListener
            return this
        }

        fun onDismissListener(onDismissListener: DialogInterface.OnDismissListener?): Builder {
            this.onDismissListener = onDismissListener
            return this
        }

        /**
         * Each call makes a new fragment, but all of them share this Builder rather than a copy of
         * it.
         */
        fun create(): MovieAlertDialog {
            return MovieAlertDialog().apply {
                setBuilder(this@Builder)
            }
        }

        /**
         * With a null manager nothing is created and null is returned; otherwise the new fragment
         * is shown under the fixed tag and returned.
         */
        fun show(manager: FragmentManager?): MovieAlertDialog? {
            if (manager == null) {
                return null
            }
            return create().apply {
                show(manager, "MovieAlertDialog")
            }
        }
    }

    companion object {

        private fun onNegativeButtonClick(
            movieAlertDialog: MovieAlertDialog,
            builder: Builder,
            view: View
        ) {
            // The dialog is dismissed before the listener runs, so the dismiss listener fires and
            // then the listener is called with BUTTON_NEGATIVE.
            movieAlertDialog.dismiss()
            builder.getButtonOnClickListener()?.onClick(movieAlertDialog, DialogInterface.BUTTON_NEGATIVE)
        }

        private fun onPositiveButtonClick(
            builder: Builder,
            movieAlertDialog: MovieAlertDialog,
            view: View
        ) {
            // The positive button does not dismiss the dialog; it stays open unless the listener
            // dismisses it, which lets the listener check the input and call setError first.
            builder.getButtonOnClickListener()?.onClick(movieAlertDialog, DialogInterface.BUTTON_POSITIVE)
        }
    }
}
