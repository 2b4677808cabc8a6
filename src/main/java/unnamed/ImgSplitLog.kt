/*
 * Writes messages at error level under the ImgSplit tag, but only when the app configuration is
 * debuggable.
 */
package unnamed

import android.util.Log

class ImgSplitLog {

    companion object{

        fun log(msg: String){

                if (AppEnvironment.config.debugable()) {
                    Log.e("ImgSplit", msg)
                }

        }

    }


}
