/*
 * Runs LoginRequestProxy.innerInvoke on an AsyncTask background thread, passing the invoker, error
 * callback, two long values, flag and Bundle captured at construction. Nothing is returned, and
 * onPostExecute is not overridden.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Bundle;

import com.taobao.login4android.requestProxy.IRemoteErrorCallback;
import com.taobao.login4android.requestProxy.IRemoteInvoker;
import com.taobao.login4android.requestProxy.LoginRequestProxy;

import pnf.this_.object.does.not.Exist;

public class RequestInvokeTask extends AsyncTask {
    final boolean flag;
    final Bundle extras;
    final LoginRequestProxy proxy;
    final IRemoteInvoker invoker;
    final IRemoteErrorCallback errorCallback;
    final long longArgC;
    final long longArgD;

    public RequestInvokeTask(LoginRequestProxy loginRequestProxy, IRemoteInvoker iRemoteInvoker, IRemoteErrorCallback iRemoteErrorCallback, long j, long j2, boolean z, Bundle bundle) {
        this.proxy = loginRequestProxy;
        this.invoker = iRemoteInvoker;
        this.errorCallback = iRemoteErrorCallback;
        this.longArgC = j;
        this.longArgD = j2;
        this.flag = z;
        this.extras = bundle;
    }

    public Void invokeInBackground(Void... voidArr) {
        Exist.b(Exist.a() ? 1 : 0);
        this.proxy.innerInvoke(this.invoker, this.errorCallback, this.longArgC, this.longArgD, this.flag, this.extras);
        return null;
    }

    @Override
    public Object doInBackground(Object[] objArr) {
        Exist.b(Exist.a() ? 1 : 0);
        // The cast succeeds only when the params array's runtime type is Void[] or it is null.
        // With this raw AsyncTask type, an Object[] passed to execute throws ClassCastException
        // here.
        return invokeInBackground((Void[]) objArr);
    }
}
