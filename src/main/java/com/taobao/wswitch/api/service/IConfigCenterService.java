/*
 * Defines a Binder IPC contract for a config service along with both ends of its wire protocol. A
 * caller gets an IConfigCenterService from asInterface: inside the same process it is the service
 * object itself, otherwise a Proxy that packs arguments into a Parcel, sends them under a numeric
 * transaction code and unpacks the reply. On the service side, Stub.onTransact maps each code back
 * to one interface method, reads the arguments in the order the Proxy wrote them, and writes a
 * no-exception marker plus any string result. Proxy and Stub therefore share the DESCRIPTOR token,
 * the transaction codes and the per-call argument order; changing one side without the other
 * breaks the calls.
 */
package com.taobao.wswitch.api.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

public interface IConfigCenterService extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IConfigCenterService
    {
        /**
         * Interface token written at the head of every request and checked by enforceInterface; it
         * is also the key for queryLocalInterface, so client and service must use an identical
         * string.
         */
        private static final String DESCRIPTOR = "com.taobao.wswitch.api.service.IConfigCenterService";

        /** Construct the stub at attach it to the interface. */
        public Stub()
        {
            // Registers this object under DESCRIPTOR so that queryLocalInterface on the same
            // binder returns it, letting asInterface skip the Proxy for callers in this process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.taobao.wswitch.api.service.IConfigCenterService interface,
         * generating a proxy if needed.
         */
        public static IConfigCenterService asInterface(IBinder obj)
        {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            // A null binder yields null rather than a Proxy, so callers must null-check the
            // result.
            if (obj==null)
                return null;
            // queryLocalInterface returns the registered Stub only when the binder lives in this
            // process; for a remote binder it returns null and control falls through to the Proxy.
            IInterface iin = (IInterface)obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null))&&(iin instanceof IConfigCenterService))
            {
                return (IConfigCenterService)iin;
            }
            // Each call through the returned Proxy is a blocking cross-process transaction that
            // can throw RemoteException.
            return new Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder()
        {
            // The Stub is its own binder, whereas the Proxy returns the remote handle it wraps.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply,
                int flags) throws RemoteException
        {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            String resultStr;
            String resultStr1;
            String[] groupNames;
            String userId;
            String deviceId;
            String appKey;
            boolean isDebug;
            String groupName;
            String callbackKey;
            boolean isNeed;
            String configName;
            String configValue;
            // Each case reads its arguments in exactly the order the matching Proxy method writes
            // them; Parcel reads are positional, so a mismatch silently shifts values between
            // parameters instead of failing.
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // INTERFACE_TRANSACTION is the system's descriptor query; it carries no
                    // interface token, so it is answered without an enforceInterface check.
                    reply.writeString(IConfigCenterService.Stub.DESCRIPTOR);
                    break;

                case TRANSACTION_init:
                    // enforceInterface throws SecurityException when the request's leading token
                    // differs from DESCRIPTOR, before any argument is read.
                    data.enforceInterface(IConfigCenterService.Stub.DESCRIPTOR);
                    appKey = data.readString();
                    userId = data.readString();
                    deviceId = data.readString();
                    // The boolean travels as an int: the Proxy writes 1 or 0, and any nonzero
                    // value here counts as true.
                    isDebug = false;
                    if (data.readInt() != 0) {
                        isDebug = true;
                    }
                    // createStringArray returns null when the Proxy wrote a null array, so init
                    // can receive a null array.
                    groupNames = data.createStringArray();
                    this.init(appKey, userId, deviceId, isDebug, groupNames);
                    // The no-exception header goes into the reply first; the Proxy's readException
                    // consumes it before anything else.
                    reply.writeNoException();
                    break;

                case TRANSACTION_addExtraGroup:
                    data.enforceInterface(IConfigCenterService.Stub.DESCRIPTOR);
                    groupName = data.readString();
                    callbackKey = data.readString();
                    isNeed = false;
                    if (data.readInt() != 0) {
                        isNeed = true;
                    }
                    // Arguments arrive as groupName, callbackKey and isNeed, matching the Proxy's
                    // key1, key2 and b.
                    this.addExtraGroup(groupName, callbackKey, isNeed);
                    reply.writeNoException();
                    break;

                case TRANSACTION_getConfigRecommend:
                    data.enforceInterface(IConfigCenterService.Stub.DESCRIPTOR);
                    configName = data.readString();
                    configValue = data.readString();
                    String defaultVersion = data.readString();
                    String test = data.readString();
                    // The four strings arrive as configName, configValue, defaultVersion and test,
                    // matching the Proxy's key1 to key4 in that order.
                    resultStr1 = this.getConfigRecommend(configName,
                        configValue,
                        defaultVersion,
                        test);
                    reply.writeNoException();
                    // The result string follows the header and may be null; the Proxy reads it
                    // back only after readException.
                    reply.writeString(resultStr1);
                    break;

                case TRANSACTION_getConfig:
                    data.enforceInterface(IConfigCenterService.Stub.DESCRIPTOR);
                    configName = data.readString();
                    configValue = data.readString();
                    String version = data.readString();
                    // The Proxy's key1, key2 and key3 arrive here as configName, configValue and
                    // version.
                    resultStr =this.getConfig(configName, configValue,
                                                version);
                    reply.writeNoException();
                    reply.writeString(resultStr);
                    break;

                case TRANSACTION_getConfigContent:
                    data.enforceInterface(IConfigCenterService.Stub.DESCRIPTOR);
                    String configName2 = data.readString();
                    String resultStr2 = this.getConfigContent(configName2);
                    reply.writeNoException();
                    reply.writeString(resultStr2);
                    break;

                case TRANSACTION_getConfigContentRecommand:
                    data.enforceInterface(IConfigCenterService.Stub.DESCRIPTOR);
                    String configName13 = data.readString();
                    String test2 = data.readString();
                    // The Proxy's key1 and key2 arrive as configName13 and test2.
                    String resultStr3 = this.getConfigContentRecommand(configName13,test2);
                    reply.writeNoException();
                    reply.writeString(resultStr3);
                    break;

                case TRANSACTION_addIntentActionGroupNames:
                    data.enforceInterface(IConfigCenterService.Stub.DESCRIPTOR);
                    String[] actions = data.createStringArray();
                    this.addIntentActionGroupNames(actions);
                    reply.writeNoException();
                    break;

                case TRANSACTION_getIntentActionNameByGroupName:
                    data.enforceInterface(IConfigCenterService.Stub.DESCRIPTOR);
                    String groupName2 = data.readString();
                    String result4= this.getIntentActionNameByGroupName(groupName2);
                    reply.writeNoException();
                    reply.writeString(result4);
                    break;

                case TRANSACTION_reportLocalConfig:
                    data.enforceInterface(IConfigCenterService.Stub.DESCRIPTOR);
                    // Takes no arguments, so only the interface token is checked in the request.
                    this.reportLocalConfig();
                    reply.writeNoException();
                    break;

                default:
                    // Codes not listed here go to Binder's own onTransact; every listed case ends
                    // by returning true to mark the call as handled.
                    return super.onTransact(code, data, reply, flags);
            }
            return true;
        }

        static class Proxy implements IConfigCenterService
        {
            private IBinder mRemote;

            Proxy(IBinder remote)
            {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
                // Returns the same token the Stub enforces.
                return DESCRIPTOR;
            }

            @Override
            public void init(String appKey, String userId, String deviceId, boolean isDebug, String[] indexs) throws RemoteException
            {
                H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
                // Parcels come from a shared pool and are returned in the finally block even when
                // transact or readException throws, so neither may be used after the method ends.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token must come first, since the Stub's enforceInterface reads it before
                    // any argument.
                    _data.writeInterfaceToken(IConfigCenterService.Stub.DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(userId);
                    _data.writeString(deviceId);
                    // The flag is sent as an int, 1 or 0; the Stub treats any nonzero value as
                    // true.
                    _data.writeInt(isDebug ? 1 : 0);
                    _data.writeStringArray(indexs);
                    // Flag 0 makes this a two-way call: the thread blocks until the service has
                    // run init and replied.
                    mRemote.transact(Stub.TRANSACTION_init, _data,_reply, 0);
                    // Rethrows here any exception the service recorded in the reply; otherwise it
                    // just consumes the no-exception header.
                    _reply.readException();
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void addExtraGroup(String key1, String key2, boolean b) throws RemoteException
            {
                H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IConfigCenterService.Stub.DESCRIPTOR);
                    _data.writeString(key1);
                    _data.writeString(key2);
                    // Same 1 or 0 encoding as in init; the comparison with true is equivalent to
                    // using b directly.
                    _data.writeInt((b == true) ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_addExtraGroup, _data,_reply, 0);
                    _reply.readException();
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getConfigRecommend(String key1, String key2, String key3, String key4) throws RemoteException
            {
                H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IConfigCenterService.Stub.DESCRIPTOR);
                    _data.writeString(key1);
                    _data.writeString(key2);
                    _data.writeString(key3);
                    _data.writeString(key4);
                    mRemote.transact(Stub.TRANSACTION_getConfigRecommend, _data,_reply, 0);
                    _reply.readException();
                    // Read after readException because the result string follows the status header
                    // in the reply.
                    return _reply.readString();
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getConfig(String key1, String key2, String key3) throws RemoteException
            {
                H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IConfigCenterService.Stub.DESCRIPTOR);
                    _data.writeString(key1);
                    _data.writeString(key2);
                    _data.writeString(key3);
                    mRemote.transact(Stub.TRANSACTION_getConfig, _data,_reply, 0);
                    _reply.readException();
                    return _reply.readString();
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getConfigContent(String key) throws RemoteException
            {
                H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IConfigCenterService.Stub.DESCRIPTOR);
                    _data.writeString(key);
                    mRemote.transact(Stub.TRANSACTION_getConfigContent, _data,
                            _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public String getConfigContentRecommand(String key1, String key2) throws RemoteException
            {
                H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IConfigCenterService.Stub.DESCRIPTOR);
                    _data.writeString(key1);
                    _data.writeString(key2);
                    mRemote.transact(Stub.TRANSACTION_getConfigContentRecommand,
                            _data,
                            _reply,
                            0);
                    _reply.readException();
                    return _reply.readString();
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }


            @Override
            public void addIntentActionGroupNames(String[] gorupActions) throws RemoteException
            {
                H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IConfigCenterService.Stub.DESCRIPTOR);
                    // writeStringArray accepts null and writes a marker that the Stub's
                    // createStringArray turns back into null.
                    _data.writeStringArray(gorupActions);
                    mRemote.transact(Stub.TRANSACTION_addIntentActionGroupNames,
                            _data,
                            _reply,
                            0);
                    _reply.readException();
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public String getIntentActionNameByGroupName(String key1) throws RemoteException
            {
                H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IConfigCenterService.Stub.DESCRIPTOR);
                    _data.writeString(key1);
                    mRemote.transact(Stub.TRANSACTION_getIntentActionNameByGroupName, _data,
                            _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void reportLocalConfig() throws RemoteException
            {
                H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IConfigCenterService.Stub.DESCRIPTOR);
                    // The request carries only the interface token, matching the Stub case that
                    // reads nothing else.
                    mRemote.transact(Stub.TRANSACTION_reportLocalConfig, _data,
                            _reply, 0);
                    _reply.readException();
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

          }

        /**
         * Codes start at FIRST_CALL_TRANSACTION, the lowest value for user calls, and rise by one
         * per method; onTransact switches on them, so client and service must agree on every
         * number.
         */
        static final int TRANSACTION_init = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_addExtraGroup = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getConfigRecommend = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getConfig = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getConfigContent =  (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_getConfigContentRecommand = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_addIntentActionGroupNames =(IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_getIntentActionNameByGroupName = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_reportLocalConfig = (IBinder.FIRST_CALL_TRANSACTION + 8);
    }

    /**
     * Each method below throws RemoteException because, through a Proxy, it is a blocking Binder
     * call that fails when the transaction cannot reach the service.
     */
    void init(String appKey, String userId, String deviceId, boolean isDebug, String[] indexs) throws RemoteException;

    void addExtraGroup(String key1, String key2, boolean b) throws RemoteException;

    String getConfigRecommend(String key1, String key2, String key3, String key4) throws RemoteException;

    String getConfig(String key1, String key2, String key3) throws RemoteException;

    /**
     * The Stub passes the single string through unchanged and returns whatever string the
     * implementation gives, null included.
     */
    String getConfigContent(String key) throws RemoteException;

    String getConfigContentRecommand(String key1, String key2) throws RemoteException;

    void addIntentActionGroupNames(String[] gorupActions) throws RemoteException;

    String getIntentActionNameByGroupName(String key1) throws RemoteException;

    /**
     * Has no arguments and no result, yet through a Proxy the caller still blocks until the
     * service returns.
     */
    void reportLocalConfig() throws RemoteException;

}
