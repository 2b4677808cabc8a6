/*
 * Lists the environment modes with their integer codes and maps a code back to its mode, falling
 * back to ONLINE for unknown values.
 */
package com.alibaba.pictures.cornerstone

import android.annotation.SuppressLint
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

enum class EnvMode(val envMode: Int) {
    ONLINE(0),//生产
    PREPARE(1),//准生产
    TEST(2),//测试
    TEST_SANDBOX(3);

    @SuppressLint("MemberName")
    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null;

        /**
         * Maps 0 to 3 to the matching constant; any other code, such as -1 or 4, yields ONLINE. A
         * supported id "1" hands the lookup to the dispatch.
         */
        fun fromValue(value: Int): EnvMode {
            if(InstrumentAPI.support(`$surgeonFlag`, "1")){return `$surgeonFlag`!!.`surgeon$dispatch`("1",arrayOf(this,value)) as com.alibaba.pictures.cornerstone.EnvMode}else {
                return when (value) {
                    0 -> ONLINE
                    1 -> PREPARE
                    2 -> TEST
                    3 -> TEST_SANDBOX
                    else -> ONLINE
                }
            }
        }
    }
}
