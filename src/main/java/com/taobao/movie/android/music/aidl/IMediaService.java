/*
 * Binder interface for controlling a music player that may run in another process, in the standard
 * AIDL shape. A caller turns an IBinder into an IMediaService with Stub.asInterface. That returns
 * the local object when service and caller share a process, and otherwise wraps the binder in
 * Proxy. Each Proxy method writes the interface token and its arguments into a Parcel, calls
 * transact with a fixed code and reads the reply. Stub.onTransact on the service side reads the
 * same fields in the same order, calls the abstract method and writes results back. Codes, field
 * order and the 1/0 null markers must match on both sides.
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

/**
 * Every method declares RemoteException because a call may cross processes and fail in transit or
 * on the far side.
 */
public interface IMediaService extends IInterface
{
    /**
     * Service implementations extend Stub and supply the abstract methods, and Stub dispatches
     * incoming transactions to them.
     */
    public static abstract class Stub extends Binder
        implements IMediaService
    {

        /**
         * Returns null for a null binder. queryLocalInterface only finds an object when the binder
         * was registered in this process through attachInterface, as Stub's constructor does. The
         * instanceof check guards against another type registered under the same descriptor. Every
         * other case gets a new Proxy, so each call then goes through transact.
         */
        public static IMediaService asInterface(IBinder ibinder)
        {
            if(ibinder == null)
                return null;
            android.os.IInterface iinterface = ibinder.queryLocalInterface("com.taobao.movie.android.music.aidl.IMediaService");
            if(iinterface != null && (iinterface instanceof IMediaService))
                return (IMediaService)iinterface;
            else
                return new Proxy(ibinder);
        }

        /**
         * A Stub is itself the Binder, so it hands back itself.
         */
        public IBinder asBinder()
        {
            return this;
        }

        /**
         * Arguments are the transaction code, the request parcel, the reply parcel and the flags.
         * Each case first calls enforceInterface, which throws when the caller wrote a different
         * token, then reads arguments in exactly the order the matching Proxy method wrote them.
         * Returning true marks the code as handled.
         */
        public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
            throws RemoteException
        {
        	dex2jar4.b(dex2jar4.a() ? 1 : 0);
            switch(i)
            {
            case 1:
                parcel.enforceInterface("com.taobao.movie.android.music.aidl.IMediaService");
                playById(parcel.readLong());
                // writeNoException always goes first in the reply, because Proxy calls
                // readException before it reads any result.
                parcel1.writeNoException();
                return true;

            case 2:
                parcel.enforceInterface("com.taobao.movie.android.music.aidl.IMediaService");
                pause();
                parcel1.writeNoException();
                return true;

            case 3:
                parcel.enforceInterface("com.taobao.movie.android.music.aidl.IMediaService");
                prev();
                parcel1.writeNoException();
                return true;

            case 4:
                parcel.enforceInterface("com.taobao.movie.android.music.aidl.IMediaService");
                next();
                parcel1.writeNoException();
                return true;

            case 5:
                parcel.enforceInterface("com.taobao.movie.android.music.aidl.IMediaService");
                SongData songdata;
                // A leading int marks whether an object follows: 0 means null and any other value
                // means SongData fields come next, rebuilt by its CREATOR. The same pattern
                // repeats for the album, collect and song cases.
                if(parcel.readInt() != 0)
                    songdata = SongData.CREATOR.createFromParcel(parcel);
                else
                    songdata = null;
                setMusicSong(songdata);
                parcel1.writeNoException();
                return true;

            case 6:
                parcel.enforceInterface("com.taobao.movie.android.music.aidl.IMediaService");
                AlibumInfo alibuminfo;
                if(parcel.readInt() != 0)
                    alibuminfo = AlibumInfo.CREATOR.createFromParcel(parcel);
                else
                    alibuminfo = null;
                setMusicAlibum(alibuminfo);
                parcel1.writeNoException();
                return true;

            case 7:
                parcel.enforceInterface("com.taobao.movie.android.music.aidl.IMediaService");
                CollectInfo collectinfo;
                if(parcel.readInt() != 0)
                    collectinfo = CollectInfo.CREATOR.createFromParcel(parcel);
                else
                    collectinfo = null;
                setMusicCollect(collectinfo);
                parcel1.writeNoException();
                return true;

            case 8:
                parcel.enforceInterface("com.taobao.movie.android.music.aidl.IMediaService");
                boolean flag;
                // Booleans cross as ints, and any nonzero value reads as true.
                if(parcel.readInt() != 0)
                    flag = true;
                else
                    flag = false;
                enable3GMusicPlay(flag);
                parcel1.writeNoException();
                return true;

            case 9:
                parcel.enforceInterface("com.taobao.movie.android.music.aidl.IMediaService");
                // getMusicList returns nothing, so the reply holds only the no-exception marker.
                getMusicList();
                parcel1.writeNoException();
                return true;

            case 10:
                parcel.enforceInterface("com.taobao.movie.android.music.aidl.IMediaService");
                boolean flag1 = getPlayState();
                parcel1.writeNoException();
                int k;
                // The result goes back as 1 or 0, and Proxy.getPlayState turns it back by testing
                // for nonzero.
                if(flag1)
                    k = 1;
                else
                    k = 0;
                parcel1.writeInt(k);
                return true;

            case 11:
                parcel.enforceInterface("com.taobao.movie.android.music.aidl.IMediaService");
                exit();
                parcel1.writeNoException();
                return true;

            case 12:
                parcel.enforceInterface("com.taobao.movie.android.music.aidl.IMediaService");
                long l = getCurMusicId();
                parcel1.writeNoException();
                parcel1.writeLong(l);
                return true;

            case 13:
                parcel.enforceInterface("com.taobao.movie.android.music.aidl.IMediaService");
                OnlineSong onlinesong2 = getCurMusic();
                parcel1.writeNoException();
                // A song is written as 1 followed by its fields, and null as a lone 0. The flag 1
                // passed to writeToParcel marks the object as a return value.
                if(onlinesong2 != null)
                {
                    parcel1.writeInt(1);
                    onlinesong2.writeToParcel(parcel1, 1);
                } else
                {
                    parcel1.writeInt(0);
                }
                return true;

            case 14:
                parcel.enforceInterface("com.taobao.movie.android.music.aidl.IMediaService");
                OnlineSong onlinesong;
                if(parcel.readInt() != 0)
                    onlinesong = OnlineSong.CREATOR.createFromParcel(parcel);
                else
                    onlinesong = null;
                // The song is null when the caller sent 0, and the returned String is written as
                // is.
                String s = getCurMusicCover(onlinesong);
                parcel1.writeNoException();
                parcel1.writeString(s);
                return true;

            case 15:
                parcel.enforceInterface("com.taobao.movie.android.music.aidl.IMediaService");
                // The int is read before the binder because Proxy writes it first. The binder is
                // wrapped again through IMediaServiceCallBack.Stub.asInterface before it reaches
                // the implementation.
                setPlayStatusCallBack(parcel.readInt(), com.taobao.movie.android.music.aidl.IMediaServiceCallBack.Stub.asInterface(parcel.readStrongBinder()));
                parcel1.writeNoException();
                return true;

            case 16:
                parcel.enforceInterface("com.taobao.movie.android.music.aidl.IMediaService");
                // Only the int travels, read the same way as the first argument of
                // setPlayStatusCallBack.
                removePlayStatusCallBack(parcel.readInt());
                parcel1.writeNoException();
                return true;

            // Binder's interface-descriptor query is answered by writing the descriptor, with no
            // enforceInterface check first.
            case 1598968902: 
                parcel1.writeString("com.taobao.movie.android.music.aidl.IMediaService");
                return true;

            }
            // Any other code goes to Binder.onTransact, which handles the framework's own codes
            // and returns false for the rest.
            return super.onTransact(i, parcel, parcel1, j);
        }

        /**
         * The same descriptor string also appears inline at every token write and check, so a
         * change has to reach every copy.
         */
        private static final String DESCRIPTOR = "com.taobao.movie.android.music.aidl.IMediaService";
        /**
         * Transaction codes run from 1 to 16. Each one must equal the literal used in the matching
         * Proxy transact call and onTransact case, since the code alone selects the method.
         */
        static final int TRANSACTION_enable3GMusicPlay = 8;
        static final int TRANSACTION_exit = 11;
        static final int TRANSACTION_getCurMusic = 13;
        static final int TRANSACTION_getCurMusicCover = 14;
        static final int TRANSACTION_getCurMusicId = 12;
        static final int TRANSACTION_getMusicList = 9;
        static final int TRANSACTION_getPlayState = 10;
        static final int TRANSACTION_next = 4;
        static final int TRANSACTION_pause = 2;
        static final int TRANSACTION_playById = 1;
        static final int TRANSACTION_prev = 3;
        static final int TRANSACTION_removePlayStatusCallBack = 16;
        static final int TRANSACTION_setMusicAlibum = 6;
        static final int TRANSACTION_setMusicCollect = 7;
        static final int TRANSACTION_setMusicSong = 5;
        static final int TRANSACTION_setPlayStatusCallBack = 15;
        public Stub()
        {
            // Registering this object under the descriptor is what lets queryLocalInterface return
            // it directly to callers in the same process.
            attachInterface(this, "com.taobao.movie.android.music.aidl.IMediaService");
        }

        /**
         * Client side of the interface: each call becomes a blocking transact on the wrapped
         * binder, and the result is rebuilt from the reply.
         */
        static class Proxy
            implements IMediaService
        {

            /**
             * Returns the wrapped service binder rather than this object, so handing the proxy on
             * passes along the real remote binder.
             */
            public IBinder asBinder()
            {
                return mRemote;
            }

            /**
             * Request and reply parcels come from the Parcel pool. Both are recycled in finally
             * even when transact or readException throws.
             */
            public void enable3GMusicPlay(boolean flag)
                throws RemoteException
            {
            	dex2jar4.b(dex2jar4.a() ? 1 : 0);
                Parcel parcel;
                Parcel parcel1;
                int i;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                // i starts at 0, so false is sent as 0 and true as 1.
                i = 0;
                try
                {
                    parcel.writeInterfaceToken("com.taobao.movie.android.music.aidl.IMediaService");
                    if(flag)
                        i = 1;
                    parcel.writeInt(i);
                    // Flags 0 make the call wait for the reply. readException then rethrows here
                    // any exception the service wrote into it.
                    mRemote.transact(8, parcel, parcel1, 0);
                    parcel1.readException();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            public void exit()
                throws RemoteException
            {
            	dex2jar4.b(dex2jar4.a() ? 1 : 0);
                Parcel parcel;
                Parcel parcel1;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.taobao.movie.android.music.aidl.IMediaService");
                    mRemote.transact(11, parcel, parcel1, 0);
                    parcel1.readException();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Reads the leading int written by case 13: nonzero means a song follows, 0 gives
             * null. The return happens inside try, so finally still recycles both parcels after
             * the song has been read.
             */
            public OnlineSong getCurMusic()
                throws RemoteException
            {
            	dex2jar4.b(dex2jar4.a() ? 1 : 0);
                Parcel parcel;
                Parcel parcel1;
                OnlineSong onlinesong;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.taobao.movie.android.music.aidl.IMediaService");
                    mRemote.transact(13, parcel, parcel1, 0);
                    parcel1.readException();
                    if(parcel1.readInt() != 0)
                        onlinesong = OnlineSong.CREATOR.createFromParcel(parcel1);
                    else
                        onlinesong = null;
                    return onlinesong;
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            /**
             * A null song is sent as a single 0, and a non-null one as 1 followed by its fields.
             * The reply carries one String.
             */
            public String getCurMusicCover(OnlineSong onlinesong)
                throws RemoteException
            {
            	dex2jar4.b(dex2jar4.a() ? 1 : 0);
                Parcel parcel;
                Parcel parcel1;
                String s;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.taobao.movie.android.music.aidl.IMediaService");
                    if(onlinesong != null)
                    {
                        parcel.writeInt(1);
                        // Flag 0 on the request side: the object is an argument, not a return
                        // value.
                        onlinesong.writeToParcel(parcel, 0);
                    } else
                    {
                        parcel.writeInt(0);
                    }
                    mRemote.transact(14, parcel, parcel1, 0);
                    parcel1.readException();
                    s = parcel1.readString();
                    return s;
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The id comes back as one long read with readLong, matching writeLong in case 12.
             */
            public long getCurMusicId()
                throws RemoteException
            {
            	dex2jar4.b(dex2jar4.a() ? 1 : 0);
                Parcel parcel;
                Parcel parcel1;
                long l;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.taobao.movie.android.music.aidl.IMediaService");
                    mRemote.transact(12, parcel, parcel1, 0);
                    parcel1.readException();
                    l = parcel1.readLong();
                    return l;
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Returns the same descriptor the token uses, for callers that ask the proxy which
             * interface it speaks.
             */
            public String getInterfaceDescriptor()
            {
                return "com.taobao.movie.android.music.aidl.IMediaService";
            }

            /**
             * Sends only the token and reads no result, since the method returns void.
             */
            public void getMusicList()
                throws RemoteException
            {
            	dex2jar4.b(dex2jar4.a() ? 1 : 0);
                Parcel parcel;
                Parcel parcel1;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.taobao.movie.android.music.aidl.IMediaService");
                    mRemote.transact(9, parcel, parcel1, 0);
                    parcel1.readException();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Decodes the int written by case 10, where nonzero means true.
             */
            public boolean getPlayState()
                throws RemoteException
            {
            	dex2jar4.b(dex2jar4.a() ? 1 : 0);
                Parcel parcel;
                Parcel parcel1;
                boolean flag;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.taobao.movie.android.music.aidl.IMediaService");
                    mRemote.transact(10, parcel, parcel1, 0);
                    parcel1.readException();
                    if(parcel1.readInt() != 0)
                        flag = true;
                    else
                        flag = false;
                    return flag;
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Sends only the token; no argument or result crosses.
             */
            public void next()
                throws RemoteException
            {
            	dex2jar4.b(dex2jar4.a() ? 1 : 0);
                Parcel parcel;
                Parcel parcel1;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.taobao.movie.android.music.aidl.IMediaService");
                    mRemote.transact(4, parcel, parcel1, 0);
                    parcel1.readException();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Sends only the token; no argument or result crosses.
             */
            public void pause()
                throws RemoteException
            {
            	dex2jar4.b(dex2jar4.a() ? 1 : 0);
                Parcel parcel;
                Parcel parcel1;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.taobao.movie.android.music.aidl.IMediaService");
                    mRemote.transact(2, parcel, parcel1, 0);
                    parcel1.readException();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The id travels as one long after the token, and case 1 reads it back with readLong.
             */
            public void playById(long l)
                throws RemoteException
            {
                Parcel parcel;
                Parcel parcel1;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.taobao.movie.android.music.aidl.IMediaService");
                    parcel.writeLong(l);
                    mRemote.transact(1, parcel, parcel1, 0);
                    parcel1.readException();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Sends only the token; no argument or result crosses.
             */
            public void prev()
                throws RemoteException
            {
            	dex2jar4.b(dex2jar4.a() ? 1 : 0);
                Parcel parcel;
                Parcel parcel1;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.taobao.movie.android.music.aidl.IMediaService");
                    mRemote.transact(3, parcel, parcel1, 0);
                    parcel1.readException();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Sends the int alone, matching the first argument written by setPlayStatusCallBack.
             */
            public void removePlayStatusCallBack(int i)
                throws RemoteException
            {
            	dex2jar4.b(dex2jar4.a() ? 1 : 0);
                Parcel parcel;
                Parcel parcel1;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.taobao.movie.android.music.aidl.IMediaService");
                    parcel.writeInt(i);
                    mRemote.transact(16, parcel, parcel1, 0);
                    parcel1.readException();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            /**
             * An album is sent as 1 followed by its fields, and null as a lone 0, matching case 6.
             */
            public void setMusicAlibum(AlibumInfo alibuminfo)
                throws RemoteException
            {
            	dex2jar4.b(dex2jar4.a() ? 1 : 0);
                Parcel parcel;
                Parcel parcel1;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.taobao.movie.android.music.aidl.IMediaService");
                    if(alibuminfo != null)
                    {
                        parcel.writeInt(1);
                        alibuminfo.writeToParcel(parcel, 0);
                    } else
                    {
                        parcel.writeInt(0);
                    }
                    mRemote.transact(6, parcel, parcel1, 0);
                    parcel1.readException();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            /**
             * A collect is sent as 1 followed by its fields, and null as a lone 0, matching case
             * 7.
             */
            public void setMusicCollect(CollectInfo collectinfo)
                throws RemoteException
            {
            	dex2jar4.b(dex2jar4.a() ? 1 : 0);
                Parcel parcel;
                Parcel parcel1;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.taobao.movie.android.music.aidl.IMediaService");
                    if(collectinfo != null)
                    {
                        parcel.writeInt(1);
                        collectinfo.writeToParcel(parcel, 0);
                    } else
                    {
                        parcel.writeInt(0);
                    }
                    mRemote.transact(7, parcel, parcel1, 0);
                    parcel1.readException();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Song data is sent as 1 followed by its fields, and null as a lone 0, matching case
             * 5.
             */
            public void setMusicSong(SongData songdata)
                throws RemoteException
            {
            	dex2jar4.b(dex2jar4.a() ? 1 : 0);
                Parcel parcel;
                Parcel parcel1;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.taobao.movie.android.music.aidl.IMediaService");
                    if(songdata != null)
                    {
                        parcel.writeInt(1);
                        songdata.writeToParcel(parcel, 0);
                    } else
                    {
                        parcel.writeInt(0);
                    }
                    mRemote.transact(5, parcel, parcel1, 0);
                    parcel1.readException();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Writes the int first and then the callback's binder, and a null callback sends a
             * null binder. Passing a binder instead of the object lets the service call back into
             * this process.
             */
            public void setPlayStatusCallBack(int i, IMediaServiceCallBack imediaservicecallback)
                throws RemoteException
            {
            	dex2jar4.b(dex2jar4.a() ? 1 : 0);
                Parcel parcel;
                Parcel parcel1;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.taobao.movie.android.music.aidl.IMediaService");
                    parcel.writeInt(i);
                    android.os.IBinder ibinder;
                    if(imediaservicecallback != null)
                        ibinder = imediaservicecallback.asBinder();
                    else
                        ibinder = null;
                    parcel.writeStrongBinder(ibinder);
                    mRemote.transact(15, parcel, parcel1, 0);
                    parcel1.readException();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The service's binder. It is set once in the constructor and used by every transact.
             */
            private IBinder mRemote;

            Proxy(IBinder ibinder)
            {
                mRemote = ibinder;
            }
        }


    }


    /**
     * The flag crosses as an int, 1 for true and 0 for false.
     */
    public abstract void enable3GMusicPlay(boolean flag)
        throws RemoteException;

    public abstract void exit()
        throws RemoteException;

    public abstract OnlineSong getCurMusic()
        throws RemoteException;

    /**
     * The song argument may be null, and the returned String may be null too.
     */
    public abstract String getCurMusicCover(OnlineSong onlinesong)
        throws RemoteException;

    public abstract long getCurMusicId()
        throws RemoteException;

    public abstract void getMusicList()
        throws RemoteException;

    /**
     * Crosses the process boundary as an int, 1 or 0.
     */
    public abstract boolean getPlayState()
        throws RemoteException;

    public abstract void next()
        throws RemoteException;

    public abstract void pause()
        throws RemoteException;

    /**
     * Uses code 1, the only method whose Proxy body writes its argument before any object marker.
     */
    public abstract void playById(long l)
        throws RemoteException;

    public abstract void prev()
        throws RemoteException;

    public abstract void removePlayStatusCallBack(int i)
        throws RemoteException;

    public abstract void setMusicAlibum(AlibumInfo alibuminfo)
        throws RemoteException;

    public abstract void setMusicCollect(CollectInfo collectinfo)
        throws RemoteException;

    public abstract void setMusicSong(SongData songdata)
        throws RemoteException;

    /**
     * The callback may be null, in which case a null binder is sent.
     */
    public abstract void setPlayStatusCallBack(int i, IMediaServiceCallBack imediaservicecallback)
        throws RemoteException;
}
