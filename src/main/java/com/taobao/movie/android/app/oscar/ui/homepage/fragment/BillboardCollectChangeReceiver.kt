/*
 * Receives billboard collect broadcasts and passes them on to the fragment. The receiver reads the
 * intent's id, type and operation extras. Only type "2" calls updateFeedBillBoardCollectStatus,
 * with true passed only when operation is "ADD".
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.android.alibaba.ip.runtime.IpChange
import unnamed.Logger

class BillboardCollectChangeReceiver(val fragment: FeedTypeDoubleRowRecommandFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {

        val ipChange = ipChange
        if (ipChange is IpChange) {
            ipChange.`ipc$dispatch`("onReceive.(Landroid/content/Context;Landroid/content/Intent;)V", arrayOf(this, context, intent))
            return
        }else {
            try {
                val id = intent.getStringExtra("id")
                val type = intent.getStringExtra("type")

                // TextUtils.equals handles a missing extra, so a null operation gives false
                // instead of throwing.
                val isOperationAdd  = TextUtils.equals("ADD",intent.getStringExtra("operation"))
                // A broadcast with any other type, or with no type, is ignored.
                if (TextUtils.equals("2",type)){
                    fragment.updateFeedBillBoardCollectStatus(id,isOperationAdd)
                }
            }catch (t:Throwable){
                Logger.e("FeedTypeRecommendFragment",t.toString())
            }
        }
    }

    companion object {
        @JvmField @Volatile @Transient var ipChange : IpChange? = null
    }
}
