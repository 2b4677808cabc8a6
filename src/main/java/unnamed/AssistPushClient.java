/*
 * Abstract base for a push client that holds an application Context and exposes alias and callback
 * hooks. noOp is a shared instance whose overrides all do nothing.
 */
package unnamed;

import android.content.Context;

import com.vivo.push.util.VivoPushException;

import org.android.agoo.assist.AssistCallback;

abstract public class AssistPushClient {

    public static AssistPushClient noOp = new AssistPushClient() {

        @Deprecated
        @Override
        public void setAlias(String alias) {

        }

        @Override
        public void setCallback(AssistCallback callback) {

        }


        @Deprecated
        @Override
        public void removeAlias(String alias) {

        }
    };

    protected Context context;

    /**
     * 设置上下文
     */
    public void attachContext(Context context) {
        // Keeps the application context, not the one passed in. A null argument throws
        // NullPointerException.
        this.context = context.getApplicationContext();
    }

    @Deprecated
    abstract public void setAlias(String alias);

    abstract public void setCallback(AssistCallback callback) throws VivoPushException;

    @Deprecated
    abstract public void removeAlias(String alias);
}
