/*
 * Contract for launching a contact picker and reading back the chosen entry: createIntent builds a
 * pick intent limited to phone entries, and parseResult turns the returned intent into a content
 * Uri or null.
 */
package com.taobao.movie.android.common.scheme

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.result.contract.ActivityResultContract
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

open class PickerContact : ActivityResultContract<Void?, Uri?>() {

    override fun createIntent(context: Context, input: Void?): Intent {
        val instrument = InstrumentAPI.support(surgeonFlag, "1")
        if (instrument) {
            return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, context, input)) as Intent
        }
        return Intent(Intent.ACTION_PICK).apply {
            // 设置数据类型为联系人信息
            type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        }
    }

    /**
     * Any result code other than RESULT_OK, or a missing intent, gives null; otherwise the Uri is
     * the returned intent's data.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        val instrument = InstrumentAPI.support(surgeonFlag, "2")
        if (instrument) {
            return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this, resultCode, intent)) as Uri?
        }
        return if (resultCode == Activity.RESULT_OK) intent?.data else null
    }

    /**
     * Kept in the companion, so one dispatcher is shared by every instance, subclasses included.
     */
    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
