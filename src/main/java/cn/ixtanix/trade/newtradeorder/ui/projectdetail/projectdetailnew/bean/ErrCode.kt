/*
 * Keeps error codes as string constants, with "-1" marking failure.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean

class ErrCode {
    companion object {
        //失败
        const val CODE_FAIL = "-1"
    }
}
