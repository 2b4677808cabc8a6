/*
 * Defines a binder callback interface whose seven methods each travel as a numbered transaction:
 * five carry one optional parcelable entity and two carry nothing. Stub is the receiving side. It
 * registers itself under the descriptor string, and its onTransact decodes each request and calls
 * the matching method on the implementing object. Proxy is the sending side. Each of its methods
 * writes the token and the argument into a request parcel, makes a blocking transact on the remote
 * binder, and rethrows any exception the reply carries. The transaction numbers and the
 * flag-then-payload layout must stay identical in both classes.
 */
package com.taobao.movie.android.music.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pnf.dex2jar4;
import com.taobao.movie.android.music.entities.AlibumInfo;
import com.taobao.movie.android.music.entities.CollectInfo;
import com.taobao.movie.android.music.entities.OnlineSong;
import com.taobao.movie.android.music.entities.SongData;

public interface IMediaServiceCallBack extends IInterface {

    /**
     * Declared in the same order as transaction codes 1 to 7. Any of the five entity arguments may
     * be null, which the wire format encodes as a zero flag with no payload.
     */
    void updateSongPause(OnlineSong paramOnlineSong) throws RemoteException;

    void updateSongPlay(OnlineSong paramOnlineSong) throws RemoteException;

    void updateMusicDataInfo(SongData paramSongData) throws RemoteException;

    void updateMusicAlibumInfo(AlibumInfo paramAlibumInfo) throws RemoteException;

    void updateMusicCollectInfo(CollectInfo paramCollectInfo) throws RemoteException;

    /**
     * The two notify methods take no arguments, so their requests hold only the interface token.
     */
    void notifyWifiDisconnect() throws RemoteException;

    void notifyNoConnection() throws RemoteException;

    /**
     * Receiving side: subclasses implement the seven methods and are handed to another process as
     * a Binder. Remote calls reach onTransact on a binder thread, so implementations must tolerate
     * running off the main thread.
     */
    public static abstract class Stub extends Binder implements IMediaServiceCallBack {
        /**
         * Every request starts with this token, and enforceInterface checks it on receipt. The
         * same literal is repeated throughout, so a change must be made in every copy.
         */
        private static final String DESCRIPTOR = "com.taobao.movie.android.music.aidl.IMediaServiceCallBack";
        /**
         * Each code must equal both a case label in onTransact and the first argument of the
         * matching Proxy transact call. A mismatch would route a call to the wrong method or to
         * Binder's default handling.
         */
        static final int TRANSACTION_updateSongPause = 1;
        static final int TRANSACTION_updateSongPlay = 2;
        static final int TRANSACTION_updateMusicDataInfo = 3;
        static final int TRANSACTION_updateMusicAlibumInfo = 4;
        static final int TRANSACTION_updateMusicCollectInfo = 5;
        static final int TRANSACTION_notifyWifiDisconnect = 6;
        static final int TRANSACTION_notifyNoConnection = 7;

        /**
         * attachInterface records this object under the descriptor, so queryLocalInterface on it
         * returns the object itself; that is what lets asInterface skip the Proxy within one
         * process.
         */
        public Stub() {
            this.attachInterface(this, "com.taobao.movie.android.music.aidl.IMediaServiceCallBack");
        }

        /**
         * Returns null for a null binder and the local object when the binder lives in this
         * process and implements the interface. Otherwise it returns a new Proxy on every call,
         * not a cached one.
         */
        public static IMediaServiceCallBack asInterface(IBinder object) {
            if (object != null) {
                IInterface iInterface = object.queryLocalInterface("com.taobao.movie.android.music.aidl.IMediaServiceCallBack");
                if (iInterface != null && iInterface instanceof IMediaServiceCallBack) {
                    return (IMediaServiceCallBack) iInterface;
                }
                return new Proxy(object);
            }
            return null;
        }

        /**
         * Stub is its own binder, so the object handed to other processes is this instance.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Decodes one incoming call, where n is the transaction code, parcel is the request and
         * parcel2 is the reply. Each known case checks the token, rebuilds the argument, invokes
         * the implementation and writes an empty success header.
         */
        @Override
        public boolean onTransact(int n, Parcel parcel, Parcel parcel2, int n2) throws RemoteException {
            dex2jar4.b(dex2jar4.a() ? 1 : 0);
            // Shared by cases 1 and 2, so it stays null when the flag read from the request is
            // zero.
            OnlineSong onlineSong = null;
            switch (n) {
                // Unknown codes fall through to Binder's own handling.
                default: {
                    return super.onTransact(n, parcel, parcel2, n2);
                }
                // This code is answered without a token check, and the reply carries only the
                // descriptor string.
                case 1598968902: {
                    parcel2.writeString("com.taobao.movie.android.music.aidl.IMediaServiceCallBack");
                    return true;
                }
                case 1: {
                    // enforceInterface throws SecurityException if the request does not start with
                    // this descriptor, so a call built for another interface is rejected before
                    // any argument is read.
                    parcel.enforceInterface("com.taobao.movie.android.music.aidl.IMediaServiceCallBack");
                    // A flag int precedes the entity. Nonzero means the parcelable's fields
                    // follow; zero means the caller passed null and nothing follows.
                    if (parcel.readInt() != 0) {
                        onlineSong = OnlineSong.CREATOR.createFromParcel(parcel);
                    }
                    this.updateSongPause(onlineSong);
                    // Writes the no-exception header that Proxy's readException consumes; without
                    // it the caller would misread the reply.
                    parcel2.writeNoException();
                    return true;
                }
                case 2: {
                    parcel.enforceInterface("com.taobao.movie.android.music.aidl.IMediaServiceCallBack");
                    if (parcel.readInt() != 0) {
                        onlineSong = OnlineSong.CREATOR.createFromParcel(parcel);
                    }
                    this.updateSongPlay(onlineSong);
                    parcel2.writeNoException();
                    return true;
                }
                case 3: {
                    parcel.enforceInterface("com.taobao.movie.android.music.aidl.IMediaServiceCallBack");
                    // Same flag-then-payload rule as cases 1 and 2, here for a SongData argument.
                    SongData songViews = parcel.readInt() != 0 ? SongData.CREATOR.createFromParcel(parcel) : null;
                    this.updateMusicDataInfo(songViews);
                    parcel2.writeNoException();
                    return true;
                }
                case 4: {
                    parcel.enforceInterface("com.taobao.movie.android.music.aidl.IMediaServiceCallBack");
                    AlibumInfo alibumInfo = parcel.readInt() != 0 ? AlibumInfo.CREATOR.createFromParcel(parcel) : null;
                    this.updateMusicAlibumInfo(alibumInfo);
                    parcel2.writeNoException();
                    return true;
                }
                case 5: {
                    parcel.enforceInterface("com.taobao.movie.android.music.aidl.IMediaServiceCallBack");
                    CollectInfo collectInfo = parcel.readInt() != 0 ? CollectInfo.CREATOR.createFromParcel(parcel) : null;
                    this.updateMusicCollectInfo(collectInfo);
                    parcel2.writeNoException();
                    return true;
                }
                // No argument follows the token, so nothing more is read.
                case 6: {
                    parcel.enforceInterface("com.taobao.movie.android.music.aidl.IMediaServiceCallBack");
                    this.notifyWifiDisconnect();
                    parcel2.writeNoException();
                    return true;
                }
                case 7: {
                    parcel.enforceInterface("com.taobao.movie.android.music.aidl.IMediaServiceCallBack");
                    this.notifyNoConnection();
                    parcel2.writeNoException();
                    return true;
                }
            }
        }

        /**
         * Sending side that wraps a binder from another process. Every method blocks until the
         * remote onTransact returns, because transact is called with flags 0.
         */
        static class Proxy implements IMediaServiceCallBack {
            /**
             * Binder of the remote Stub; every call goes through it, and asBinder hands it back.
             */
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.taobao.movie.android.music.aidl.IMediaServiceCallBack";
            }

            /**
             * Request layout is the token, then int 1 followed by the song's fields, or int 0 for
             * null. This mirrors case 1 of onTransact.
             */
            @Override
            public void updateSongPause(OnlineSong parcelable) throws RemoteException {
                dex2jar4.b(dex2jar4.a() ? 1 : 0);
                // Both parcels come from the shared pool and are returned in finally, even when
                // transact or readException throws.
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.taobao.movie.android.music.aidl.IMediaServiceCallBack");
                    if (parcelable != null) {
                        parcel.writeInt(1);
                        parcelable.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    // Flags 0 make this a two-way call that waits for the reply. transact throws
                    // RemoteException if the remote process has died.
                    this.mRemote.transact(1, parcel, parcel2, 0);
                    // Rethrows an exception that the remote side wrote into the reply; after the
                    // success header it returns normally.
                    parcel2.readException();
                    return;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Same as updateSongPause, but sent with transaction code 2 so it reaches case 2.
             */
            @Override
            public void updateSongPlay(OnlineSong parcelable) throws RemoteException {
                dex2jar4.b(dex2jar4.a() ? 1 : 0);
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.taobao.movie.android.music.aidl.IMediaServiceCallBack");
                    if (parcelable != null) {
                        parcel.writeInt(1);
                        parcelable.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    this.mRemote.transact(2, parcel, parcel2, 0);
                    parcel2.readException();
                    return;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Codes 3, 4 and 5 follow the same layout for SongData, AlibumInfo and CollectInfo
             * arguments.
             */
            @Override
            public void updateMusicDataInfo(SongData parcelable) throws RemoteException {
                dex2jar4.b(dex2jar4.a() ? 1 : 0);
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.taobao.movie.android.music.aidl.IMediaServiceCallBack");
                    if (parcelable != null) {
                        parcel.writeInt(1);
                        parcelable.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    this.mRemote.transact(3, parcel, parcel2, 0);
                    parcel2.readException();
                    return;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public void updateMusicAlibumInfo(AlibumInfo parcelable) throws RemoteException {
                dex2jar4.b(dex2jar4.a() ? 1 : 0);
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.taobao.movie.android.music.aidl.IMediaServiceCallBack");
                    if (parcelable != null) {
                        parcel.writeInt(1);
                        parcelable.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    this.mRemote.transact(4, parcel, parcel2, 0);
                    parcel2.readException();
                    return;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public void updateMusicCollectInfo(CollectInfo parcelable) throws RemoteException {
                dex2jar4.b(dex2jar4.a() ? 1 : 0);
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.taobao.movie.android.music.aidl.IMediaServiceCallBack");
                    if (parcelable != null) {
                        parcel.writeInt(1);
                        parcelable.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    this.mRemote.transact(5, parcel, parcel2, 0);
                    parcel2.readException();
                    return;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Codes 6 and 7 send only the token, so the receiver reads nothing after
             * enforceInterface.
             */
            @Override
            public void notifyWifiDisconnect() throws RemoteException {
                dex2jar4.b(dex2jar4.a() ? 1 : 0);
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.taobao.movie.android.music.aidl.IMediaServiceCallBack");
                    this.mRemote.transact(6, parcel, parcel2, 0);
                    parcel2.readException();
                    return;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public void notifyNoConnection() throws RemoteException {
                dex2jar4.b(dex2jar4.a() ? 1 : 0);
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.taobao.movie.android.music.aidl.IMediaServiceCallBack");
                    this.mRemote.transact(7, parcel, parcel2, 0);
                    parcel2.readException();
                    return;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }
        }

    }

}
