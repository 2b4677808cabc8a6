/*
 * Implements IConnectionService by forwarding each call to a single connection object and keeping
 * no other state. One constructor first registers the given config under its environment, then
 * obtains the connection from c.a. The other builds an f directly with mode 1 and the tag. Most
 * methods call through to a method of the connection. A few read or write its fields directly, and
 * the binding checks go through j(). updateConfig takes effect only when the connection is an f.
 */
package com.taobao.accs.internal;

import android.support.annotation.Keep;

import com.taobao.accs.AccsClientConfig;
import com.taobao.accs.IConnectionService;
import com.taobao.accs.base.AccsConnectStateListener;
import com.taobao.accs.client.GlobalClientInfo;
import com.taobao.accs.data.Message;
import com.taobao.accs.net.f;

@Keep
public class ConnectionServiceImpl implements IConnectionService {
    /**
     * Assigned by either constructor and never replaced; every interface method reads it.
     */
    private com.taobao.accs.net.b connection;

    @Keep
    public ConnectionServiceImpl(AccsClientConfig config,int mode){
        // Registration comes before c.a, so the config is already stored when the connection is
        // obtained.
        AccsClientConfig.setAccsConfig(config.getConfigEnv(), config);
        connection = c.a(GlobalClientInfo.mContext,config.getTag(),true,0,mode);
    }

    @Override
    public void start() {
        connection.a();
    }

    @Override
    public void ping(boolean force, boolean reportStatus) {
        connection.a(force,reportStatus);
    }

    @Override
    public void close() {
        connection.b();
    }

    @Override
    public boolean cancel(String dataId) {
        return connection.b(dataId);
    }

    @Override
    public String getTag() {
        return connection.d();
    }

    @Override
    public void updateConfig(AccsClientConfig config) {
        // For any other connection type the new config is silently ignored.
        if(connection instanceof f)
        ((f)connection).a(config);
    }

    @Override
    public void startChannelService() {
        connection.k();
    }

    public ConnectionServiceImpl(String tag){
        // Unlike the other constructor, this one registers no config and always uses mode 1.
        connection=new f(GlobalClientInfo.mContext,1,tag);
    }

    @Override
    public String getAppkey() {
        return connection.i();
    }

    @Override
    public String getStoreId() {
        // The store id and the app secret are both read from the same i_2 object.
        return connection.i_2.getStoreId();
    }

    @Override
    public String getConfigTag() {
        // Reads the field m, not the method m() that isConnected calls.
        return connection.m;
    }

    @Override
    public void onResult(Message message, int errorCode) {
        connection.b(message, errorCode);
    }

    @Override
    public String getAppSecret() {
        return connection.i_2.getAppSecret();
    }

    @Override
    public String getHost(String host) {
        return connection.c(host);
    }

    @Override
    public boolean isConnected() {
       return connection.m();
    }

    @Override
    public void setTTid(String ttid) {
        // Plain field write; the connection is not called.
        connection.a=ttid;
    }

    @Override
    public boolean isAppBinded(String pkg) {
        // The app and user binding checks all go through the object returned by j().
        return connection.j().c(pkg);
    }

    @Override
    public void setAppkey(String appKey) {
        connection.b_3 = appKey;
    }

    @Override
    public boolean isUserBinded(String pkg, String userId) {
        return connection.j().c(pkg,userId);
    }

    @Override
    public boolean isAppUnbinded(String pkg) {
        return connection.j().d(pkg);
    }

    @Override
    public void send(Message message, boolean isAccsMsg) {
        connection.b(message,isAccsMsg);
    }

    @Override
    public void sendMessage(Message message) {
        // Always passes true, whereas send forwards its flag to a different method, b.
        connection.a(message,true);
    }

    @Override
    public void setForeBackState(int state) {
        connection.c(state);
    }

    @Override
    public void setSendBackState(boolean state) {
         // Paired with getSendBackState, which reads the value back through n().
         connection.a(state);
    }

    @Override
    public boolean getSendBackState() {
        return connection.n();
    }

    @Override
    public void registerConnectStateListener(AccsConnectStateListener listener) {
        connection.a(listener);
    }

    @Override
    public void unRegisterConnectStateListener(AccsConnectStateListener listener) {
         connection.b(listener);
    }
}
