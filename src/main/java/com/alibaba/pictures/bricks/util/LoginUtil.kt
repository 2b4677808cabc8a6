/*
 * Starts the login activity, which is named by a class string, either plainly or for a result from
 * an Activity or a Fragment. All three entry points share one intent builder.
 */
package com.alibaba.pictures.bricks.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

class LoginUtil {
    companion object {
        private fun createLoginIntent(context: Context): Intent {
            val intent = Intent()
            // The extra action_do_login is set to 0, and the class name is resolved inside the
            // calling context's own package.
            intent.putExtra("action_do_login", 0)
            intent.setClassName(context, "cn.ixtanix.login.havana.LoginActivity")
            return intent
        }

        /**
         * 弹出登录界面
         *
         * @param context
         */
        fun startLogin(context: Context) {
            context.startActivity(createLoginIntent(context))
        }

        fun startLoginForResult(context: Activity, requestCode: Int) {
            context.startActivityForResult(createLoginIntent(context), requestCode)
        }

        fun startLoginForFragmentResult(fragment: Fragment, requestCode: Int) {
            // A detached fragment has no context, so nothing is started.
            fragment.context?.let {
                fragment.startActivityForResult(createLoginIntent(it), requestCode)
            }
        }
    }
}
