/*
 * Shows a phone number as a list row and opens the dialer with that number when the row is tapped.
 * initView must run before bindData, because bindData writes text to, and attaches a click
 * listener on, the TextView that initView looks up. If no view was found, both of those steps are
 * skipped. A tap goes from the listener into the static handlePhoneClick, which reports an item
 * event and then calls doCall with the number. Every method first asks InstrumentAPI whether the
 * shared $surgeonFlag handler supports its string key; if it does, the method hands its arguments
 * to that handler and returns its result instead of running its own body.
 */
package com.taobao.movie.android.morecyclerview.commonitem

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.TextView

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.morecyclerview.base.MoBaseViewHolderWrapper

import unnamed.AppEntry
import unnamed.IntentUtil
import unnamed.ToastHelper2

/**
 * Wraps one row whose layout holds a single text view; the inherited context is what doCall later
 * uses to start the dialer.
 */
class DialogPhoneNumberVHWrapper(context: Context?) : MoBaseViewHolderWrapper<DialogPhoneNumberData>(context) {
    /**
     * Null until initView finds the view; every later use goes through a safe call, so a missing
     * view only skips work.
     */
    private var textTV: TextView? = null

    fun getTextTV(): TextView? {
        val `$surgeon`: ISurgeon? = DialogPhoneNumberVHWrapper.`$surgeonFlag`
        if (InstrumentAPI.support(`$surgeon`, "1")) {
            return `$surgeon`!!.`surgeon$dispatch`("1", *arrayOf<Any?>(this)) as TextView?
        }
        return textTV
    }

    fun setTextTV(textTV: TextView?) {
        val `$surgeon`: ISurgeon? = DialogPhoneNumberVHWrapper.`$surgeonFlag`
        if (InstrumentAPI.support(`$surgeon`, "2")) {
            `$surgeon`!!.`surgeon$dispatch`("2", *arrayOf<Any?>(this, textTV))
            return
        }
        this.textTV = textTV
    }

    override fun initView(itemView: View?) {
        val `$surgeon`: ISurgeon? = DialogPhoneNumberVHWrapper.`$surgeonFlag`
        if (InstrumentAPI.support(`$surgeon`, "3")) {
            `$surgeon`!!.`surgeon$dispatch`("3", *arrayOf<Any?>(this, itemView))
            return
        }
        // Looks the view up in the layout given by getItemLayoutResId; a null itemView leaves
        // textTV null.
        textTV = itemView?.findViewById(R.id.mo_itemview_normal_text)
    }

    override fun bindData(data: DialogPhoneNumberData?, position: Int) {
        val `$surgeon`: ISurgeon? = DialogPhoneNumberVHWrapper.`$surgeonFlag`
        if (InstrumentAPI.support(`$surgeon`, "4")) {
            `$surgeon`!!.`surgeon$dispatch`("4", *arrayOf<Any?>(this, data, position))
            return
        }
        // A null item or a null number shows an empty string, so no text from an earlier binding
        // is left on screen.
        textTV?.text = data?.phoneNumber ?: ""
        // The listener captures this binding's data, so rebinding for another position replaces it
        // with the new item.
        textTV?.setOnClickListener { view -> handlePhoneClick(this, data, view) }
    }

    override fun getItemLayoutResId(): Int {
        val `$surgeon`: ISurgeon? = DialogPhoneNumberVHWrapper.`$surgeonFlag`
        return if (InstrumentAPI.support(`$surgeon`, "5")) {
            `$surgeon`!!.`surgeon$dispatch`("5", *arrayOf<Any?>(this)) as Int
        } else R.layout.mo_itemview_normal_text_layout
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        @JvmStatic
        fun handlePhoneClick(wrapper: DialogPhoneNumberVHWrapper, data: DialogPhoneNumberData?, view: View?) {
            val `$surgeon`: ISurgeon? = DialogPhoneNumberVHWrapper.`$surgeonFlag`
            if (InstrumentAPI.support(`$surgeon`, "7")) {
                `$surgeon`!!.`surgeon$dispatch`("7", *arrayOf<Any?>(wrapper, data, view))
                return
            }
            wrapper.onItemEvent(0L)
            if (data != null) {
                val phoneNumber = data.phoneNumber
                if (phoneNumber != null) {
                    wrapper.doCall(phoneNumber)
                }
            }
        }
    }

    private fun doCall(number: String) {
        val `$surgeon`: ISurgeon? = DialogPhoneNumberVHWrapper.`$surgeonFlag`
        if (InstrumentAPI.support(`$surgeon`, "6")) {
            `$surgeon`!!.`surgeon$dispatch`("6", *arrayOf<Any?>(this, number))
            return
        }
        //做拨打电话
        val intent = IntentUtil.newActionIntent("android.intent.action.DIAL")
        try {
            // For example, the number 4001234 becomes the URI tel:4001234.
            intent.data = Uri.parse("tel:$number")
            // A null context skips the launch without any message.
            context?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val msg = AppEntry.getBridge().getString(R.string.action_can_not_call)
            msg?.let { ToastHelper2.showToast(0, it, false) }
        }
    }
}
