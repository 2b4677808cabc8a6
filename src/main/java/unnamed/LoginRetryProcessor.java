/*
 * Decides what follows a remote response. When LoginRequestProxy.access$100 gives 0 for the proxy
 * and the response object is among the listed values, it retries through proxy.login with the
 * arguments captured at construction. Otherwise it reports the extra arguments to the stored error
 * callback.
 */
package unnamed;

import android.os.Bundle;

import com.taobao.login4android.requestProxy.IRemoteErrorCallback;
import com.taobao.login4android.requestProxy.IRemoteInvoker;
import com.taobao.login4android.requestProxy.IRemoteResponseProcessor;
import com.taobao.login4android.requestProxy.LoginRequestProxy;

import java.util.Arrays;

public class LoginRetryProcessor implements IRemoteResponseProcessor {
    final boolean flag;
    final Bundle extras;
    final LoginRequestProxy proxy;
    final IRemoteInvoker invoker;
    final IRemoteErrorCallback errorCallback;
    final long longArgC;
    final long longArgD;

    public LoginRetryProcessor(LoginRequestProxy loginRequestProxy, IRemoteInvoker iRemoteInvoker, IRemoteErrorCallback iRemoteErrorCallback, long j, long j2, boolean z, Bundle bundle) {
        this.proxy = loginRequestProxy;
        this.invoker = iRemoteInvoker;
        this.errorCallback = iRemoteErrorCallback;
        this.longArgC = j;
        this.longArgD = j2;
        this.flag = z;
        this.extras = bundle;
    }

    @Override
    public void processResponse(Object obj, Object[] objArr, IRemoteErrorCallback iRemoteErrorCallback, Object... objArr2) {
        // contains compares with equals, so the response must equal one of objArr's elements. The
        // iRemoteErrorCallback parameter is not used; errors go to the callback given to the
        // constructor.
        if (LoginRequestProxy.access$100(this.proxy) == 0 && Arrays.asList(objArr).contains(obj)) {
            this.proxy.login(this.invoker, this.errorCallback, this.longArgC, this.longArgD, this.flag, this.extras, objArr2);
        } else {
            this.errorCallback.onError(objArr2);
        }
    }
}
