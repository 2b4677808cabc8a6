/*
 * Shows its layout, logs that payment starts, passes the value 2 to two OpenSdk settings and
 * finishes at once, so the activity never stays open past onCreate.
 */
package com.taobao.movie.android.app.order.hktorder

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.pelsaro.pay.sdk.OpenSdk
import com.taobao.movie.android.business.R
import com.youku.arch.v3.util.LogUtil

class HktPayActivity : AppCompatActivity(){

    private val TAG = "HktPayActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        // When InstrumentAPI supports key "1", surgeonFlag receives the call instead and none of
        // the steps below run.
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, savedInstanceState));
            return;
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hkt_pay)
        LogUtil.d(TAG,"开始支付")
        OpenSdk.setServerEnvironment(2)
        OpenSdk.setMpayPackage(2)
        finish()
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
