/*
 * Holds one process-wide token as a decimal string and checks candidate numbers against it. Each
 * method first asks InstrumentAPI.support whether the ISurgeon in `$surgeonFlag` takes its key; if
 * so, it forwards the arguments there instead of running the local body. verifyToken fails until
 * setToken has stored a value, and clearToken puts it back into that state.
 */
package cn.ixtanix.utils

import android.content.Context
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import unnamed.AppEnvironment
import unnamed.TaskScheduler

object SoTokenGuard {

    private var token: String = ""

    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    @JvmStatic
    fun clearToken() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon?.`surgeon$dispatch`("1", arrayOfNulls(0))
        } else {
            token = ""
        }
    }

    @JvmStatic
    fun setToken(token: Long) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon?.`surgeon$dispatch`("2", arrayOf<Any?>(token))
        } else {
            this.token = token.toString()
        }
    }

    @JvmStatic
    fun verifyToken(context: Context, token: Long): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            return surgeon?.`surgeon$dispatch`("3", arrayOf<Any?>(context, token)) as Boolean
        } else {
            // When no token is stored, verification fails without posting a log task.
            if (this.token.length == 0) {
                return false
            }

            // The comparison uses string forms, so a stored "42" matches the number 42.
            val result = this.token == token.toString()
            if (result) {
                return true
            }

            val surgeonOrNull = `$surgeonFlag`
            if (InstrumentAPI.support(surgeonOrNull, "4")) {
                surgeonOrNull?.`surgeon$dispatch`("4", arrayOf<Any?>(token, "2500004"))
            } else {
                // Only a mismatch against a set token reaches this logging step.
                val task = SoLogTask(
                    token,
                    "2500004",
                    AppEnvironment.instance.getAppContext()
                )
                TaskScheduler.post(task)
            }

            return result
        }
    }
}
