/*
 * Lets a user pick a phone entry from the system contacts and turns the chosen row into a contact
 * info object. pickContact starts the picker for a result, and the caller then hands the returned
 * Intent to queryContact, which reads the name and number from the picked row and passes them to
 * the listener. Failures at either step end in a toast asking for manual input.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import cn.ixtanix.common.util.ToastUtil
import cn.ixtanix.commonbusiness.address.utils.GetContactInfoListener
import cn.ixtanix.commonbusiness.util.SystemContactsUtil

class ContactPicker(private val activity: Activity) {
    
    /**
     * The open message also covers any exception thrown while reading the picked row in
     * queryContact.
     */
    private val openFailedMessage = "通讯录打开失败,请手工输入"
    private val selectFailedMessage = "选择通讯录信息无效,请手工输入"
    
    fun pickContact(requestCode: Int) {
        try {
            val intent = Intent("android.intent.action.PICK")
            // The phone_v2 directory type limits the picker to phone-number rows, so the returned
            // URI points at one phone entry.
            intent.type = "vnd.android.cursor.dir/phone_v2"
            activity.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.getInstance().showToast(activity, openFailedMessage)
        }
    }
    
    fun queryContact(intent: Intent?, listener: GetContactInfoListener) {
        intent?.let {
            var cursor: Cursor? = null
            try {
                // A missing URI, resolver or cursor ends the call silently with no toast, and the
                // finally block still runs.
                val uri = it.data ?: return
                val contentResolver = activity.contentResolver ?: return
                cursor = contentResolver.query(uri, null, null, null, null) ?: return
                
                cursor.moveToFirst()
                
                val nameColumn = cursor.getColumnIndex("display_name")
                val contactName = if (nameColumn >= 0) cursor.getString(nameColumn) else null
                
                // data1 holds the number in phone rows. A missing column gives -1 and a null value
                // instead of an exception.
                val phoneColumn = cursor.getColumnIndex("data1")
                val phoneNum = if (phoneColumn >= 0) cursor.getString(phoneColumn) else null
                
                LogUtil.error("QueryContact", "userName = $contactName phoneNum =$phoneNum")
                
                // The pick is rejected only when both values are null or empty, so a name with no
                // number, or the reverse, still reaches the listener.
                if (contactName.isNullOrEmpty() && phoneNum.isNullOrEmpty()) {
                    ToastUtil.getInstance().showToast(activity, selectFailedMessage)
                    return
                }
                
                val contactInfo = SystemContactsUtil.ContactInfo()
                contactInfo.setPhoneNum(phoneNum)
                contactInfo.setContactName(contactName)
                listener.onGetContactInfo(contactInfo)
                
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.getInstance().showToast(activity, openFailedMessage)
            } finally {
                try {
                    cursor?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
