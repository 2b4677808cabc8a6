/*
 * Defines a Binder interface through which another process can read or set an SSL mode, submit a
 * certificate with a check flag and get an int back, and fetch a public key object. Stub is the
 * receiving side: onTransact reads the arguments for each transaction code, calls the abstract
 * methods, and writes the result into the reply. Proxy is the calling side: it writes the
 * interface token and arguments, transacts with the same code, then reads any remote exception
 * before the result. asInterface returns the local object when caller and implementation share a
 * process, and wraps the binder in a Proxy otherwise. Both sides must agree on the codes and on
 * the order in which arguments are written and read.
 */
package anetwork.channel.aidl.ssl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public interface ParcelableSslCallback extends IInterface
{
  int getSslMode() throws RemoteException;

  void setSslMode(int mode) throws RemoteException;

  int putCertificate(byte[] byteCert, int checkHost) 
    throws RemoteException;

  ParcelableSslPublickey getPublicKey() throws RemoteException;

  public static abstract class Stub extends Binder
    implements ParcelableSslCallback
  {
    /**
     * onTransact switches on the literals 1 to 4 rather than these constants, so renumbering a
     * transaction means changing both the constants and the case labels.
     */
    static final int TRANSACTION_getSslMode = 1;
    static final int TRANSACTION_setSslMode = 2;
    static final int TRANSACTION_putCertificate = 3;
    static final int TRANSACTION_getPublicKey = 4;
    /**
     * The same descriptor text is repeated as a literal at each use instead of this constant, so
     * renaming the interface means updating every copy.
     */
    private static final String DESCRIPTOR = "anetwork.channel.aidl.ssl.ParcelableSslCallback";

    public Stub()
    {
      // Registering this object under the descriptor is what lets queryLocalInterface in
      // asInterface find it when the caller is in the same process.
      attachInterface(this, "anetwork.channel.aidl.ssl.ParcelableSslCallback");
    }

    public static ParcelableSslCallback asInterface(IBinder obj)
    {
      H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isTracing() ? 1 : 0);
      if (obj == null) {
        return null;
      }
      // A non-null result means the implementation lives in this process, so calls go straight to
      // it with no parceling; a remote binder gives null here and falls through to the Proxy.
      IInterface iin = obj.queryLocalInterface("anetwork.channel.aidl.ssl.ParcelableSslCallback");
      if ((iin != null) && ((iin instanceof ParcelableSslCallback))) {
        return (ParcelableSslCallback)iin;
      }
      return new Proxy(obj);
    }

    public IBinder asBinder() {
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isTracing() ? 1 : 0);
      switch (code)
      {
      // This is the value of IBinder.INTERFACE_TRANSACTION, the platform's descriptor query,
      // answered with the descriptor and no token check.
      case 1598968902:
        reply.writeString("anetwork.channel.aidl.ssl.ParcelableSslCallback");
        return true;
      case 1:
      {
        // Checks the token the Proxy wrote with writeInterfaceToken; a mismatch throws instead of
        // calling the method.
        data.enforceInterface("anetwork.channel.aidl.ssl.ParcelableSslCallback");
        int _result = getSslMode();
        reply.writeNoException();
        reply.writeInt(_result);

        return true;
      }
      case 2:
      {
        data.enforceInterface("anetwork.channel.aidl.ssl.ParcelableSslCallback");
        setSslMode(data.readInt());
        reply.writeNoException();

        return true;
      }
      case 3:
      {
        data.enforceInterface("anetwork.channel.aidl.ssl.ParcelableSslCallback");
        // The byte array is read before the int because Proxy.putCertificate writes them in that
        // order; swapping either side corrupts both values.
        int _result = putCertificate(data.createByteArray(), data.readInt());
        reply.writeNoException();
        reply.writeInt(_result);

        return true;
      }
      case 4:
      {
        data.enforceInterface("anetwork.channel.aidl.ssl.ParcelableSslCallback");
        ParcelableSslPublickey _result = getPublicKey();
        reply.writeNoException();
        // A leading 1 or 0 marks whether an object follows, so a null key travels as a single int
        // and Proxy.getPublicKey turns the 0 back into null.
        if (_result != null) {
          reply.writeInt(1);
          _result.writeToParcel(reply, 1); } else {
          reply.writeInt(0); } return true;
      }
      }

      // Codes not handled above go to Binder's default handling.
      return super.onTransact(code, data, reply, flags);
    }

    static class Proxy
      implements ParcelableSslCallback
    {
      private IBinder mRemote;

      Proxy(IBinder remote)
      {
        this.mRemote = remote;
      }

      public IBinder asBinder() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        return this.mRemote;
      }

      public String getInterfaceDescriptor() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        return "anetwork.channel.aidl.ssl.ParcelableSslCallback";
      }

      public int getSslMode() throws RemoteException {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        Parcel _data = Parcel.obtain();
        // Both parcels come from the shared pool and are recycled in finally, so they are returned
        // even when transact or readException throws.
        Parcel _reply = Parcel.obtain(); try {
          _data.writeInterfaceToken("anetwork.channel.aidl.ssl.ParcelableSslCallback");
          this.mRemote.transact(1, _data, _reply, 0);
          // Rethrows an exception the remote side reported; after writeNoException on the Stub
          // side it returns normally and the result can be read.
          _reply.readException();
          int _result = _reply.readInt();
          return _result;
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      public void setSslMode(int sslMode) throws RemoteException {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain(); try {
          _data.writeInterfaceToken("anetwork.channel.aidl.ssl.ParcelableSslCallback");
          _data.writeInt(sslMode);
          this.mRemote.transact(2, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      public int putCertificate(byte[] byteCert, int checkHost) throws RemoteException {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain(); try {
          _data.writeInterfaceToken("anetwork.channel.aidl.ssl.ParcelableSslCallback");
          _data.writeByteArray(byteCert);
          _data.writeInt(checkHost);
          this.mRemote.transact(3, _data, _reply, 0);
          _reply.readException();
          int _result = _reply.readInt();
          return _result;
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      public ParcelableSslPublickey getPublicKey() throws RemoteException {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain(); try {
          _data.writeInterfaceToken("anetwork.channel.aidl.ssl.ParcelableSslCallback");
          this.mRemote.transact(4, _data, _reply, 0);
          _reply.readException();
          // Reads the presence flag written by onTransact: nonzero means CREATOR rebuilds the key
          // from the remaining data, 0 gives null.
          ParcelableSslPublickey _result = _reply.readInt() != 0 ? (ParcelableSslPublickey)ParcelableSslPublickey.CREATOR.createFromParcel(_reply) : null;
          return _result;
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
  }
}
