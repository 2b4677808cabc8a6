/*
 * Activity-result contract that opens the system picker for phone entries and returns the chosen
 * item's URI, or null otherwise.
 */
package com.taobao.movie.android.app.trade

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

open class PickerContact() : ActivityResultContract<Void?, Uri?>() {

    override fun createIntent(
        context: Context,
        input: Void?
    ): Intent {
        return Intent(Intent.ACTION_PICK).apply {
            type = "vnd.android.cursor.dir/phone_v2"
        }
    }


    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Uri? {
        // Any result code other than RESULT_OK yields null, even when the intent carries data.
        return intent.takeIf { resultCode == Activity.RESULT_OK }?.data
    }

}
