/*
 * Starts, binds, unbinds and stops MediaService and forwards playback commands to the bound
 * IMediaService over AIDL. Binding is asynchronous: mService is set only in onServiceConnected,
 * which then notifies the registered IOnServiceConnectComplete. Until that happens, every
 * forwarding method skips its call and returns a default (false, -1 or null), and RemoteExceptions
 * are printed rather than rethrown. Service intents are made explicit through getExplicitIntent,
 * and starting, binding and stopping do nothing when it finds no single match.
 */
package com.taobao.movie.android.music.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.taobao.movie.android.music.aidl.IMediaService;
import com.taobao.movie.android.music.aidl.IMediaServiceCallBack;
import com.taobao.movie.android.music.entities.AlibumInfo;
import com.taobao.movie.android.music.entities.CollectInfo;
import com.taobao.movie.android.music.entities.OnlineSong;
import com.taobao.movie.android.music.entities.SongData;

import java.util.List;

import unnamed.AppLogger;

public class ServiceManager implements IConstants {
    /**
     * 服务Connection
     */
    private ServiceConnection mConn;
    /**
     * 服务
     */
    public IMediaService mService;
    /**
     * 回调
     */
    private IOnServiceConnectComplete mIOnServiceConnectComplete;
    /**
     * 上下文
     */
    private Context mContext;

    public ServiceManager(Context context) {
        mContext = context;
        initConn();
    }

    /***
     * 初始化Connection
     */
    private void initConn() {
        // One connection object is built here and reused, because unbindService must receive the
        // same instance that was passed to bindService.
        mConn = new ServiceConnection() {

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.e("", "");
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mService = IMediaService.Stub.asInterface(service);
                if (mService != null) {
                    // setOnServiceConnectComplete must have been called before the binding
                    // completes, since the callback is invoked here directly.
                    mIOnServiceConnectComplete.onServiceConnectComplete(mService);
                }
            }
        };
    }

    /***************************************** 连接service处理 ****************************************/
    public void startMusicService() {
        Intent service = ServiceManager.getExplicitIntent(mContext, new Intent(mContext, MediaService.class));
        if (service != null) {
            try {
                // Any exception thrown by startService is logged instead of propagating to the
                // caller.
                mContext.startService(new Intent(service));
            } catch (Exception e) {
                AppLogger.error("ServiceManager", e);
            }
        }

    }

    public void connectService() {
        Intent service = ServiceManager.getExplicitIntent(mContext, new Intent(mContext, MediaService.class));
        if (service != null) {
            // BIND_AUTO_CREATE creates the service if it is not already running.
            mContext.bindService(new Intent(service), mConn, Context.BIND_AUTO_CREATE);
        }
    }

    public void disConnectService() {
        // Android throws IllegalArgumentException when unbinding a connection that is not
        // currently bound.
        mContext.unbindService(mConn);
    }

    public void stopService() {
        Intent service = ServiceManager.getExplicitIntent(mContext, new Intent(mContext, MediaService.class));
        if (service != null) {
            mContext.stopService(new Intent(service));
        }
    }

    /**************************************** end ****************************************/
    public void setSongData(SongData songData) {
        // The three setSongData overloads pick the remote method by argument type: SongData goes
        // to setMusicSong, AlibumInfo to setMusicAlibum and CollectInfo to setMusicCollect; a null
        // argument is skipped.
        if (songData != null && mService != null) {
            try {
                mService.setMusicSong(songData);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setSongData(AlibumInfo alibumInfo) {
        if (alibumInfo != null && mService != null) {
            try {
                mService.setMusicAlibum(alibumInfo);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setSongData(CollectInfo collectInfo) {
        if (collectInfo != null && mService != null) {
            try {
                mService.setMusicCollect(collectInfo);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void getMusicList() {
        try {
            if (mService != null) {
                // Only triggers the remote call; nothing is returned to the caller here.
                mService.getMusicList();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void playById(long id) {
        if (mService != null) {
            try {
                mService.playById(id);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void pause() {
        if (mService != null) {
            try {
                mService.pause();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void prev() {
        if (mService != null) {
            try {
                mService.prev();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void next() {
        if (mService != null) {
            try {
                mService.next();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * False covers unbound, remote failure and a genuinely idle player alike.
     */
    public boolean getIsPlaying() {
        if (mService != null) {
            try {
                return mService.getPlayState();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public void enable3GMusicPlay(boolean isEnable) {
        if (mService != null) {
            try {
                mService.enable3GMusicPlay(isEnable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public long getCurMusicId() {
        if (mService != null) {
            try {
                // Any exception is caught here, not just RemoteException; -1 matches the
                // no-current-song value used by MusicControl.getCurMusicId.
                return mService.getCurMusicId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    public OnlineSong getCurMusic() {
        if (mService != null) {
            try {
                return mService.getCurMusic();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public String getCurMusicCover(OnlineSong song) {
        if (mService != null) {
            try {
                // Returns null when unbound or when the remote call fails.
                return mService.getCurMusicCover(song);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 销毁服务操作
     */
    public void exit() {
        if (mService != null) {
            try {
                // The remote exit runs first while the binding is still live, then the service is
                // unbound and stopped.
                mService.exit();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mContext.unbindService(mConn);
        mContext.stopService(new Intent(mContext, MediaService.class));
    }

    /**
     * 设置播放音乐状态回调
     */
    public void setStatusListener(int pageId, IMediaServiceCallBack listener) {
        if (mService != null) {
            try {
                // Callbacks are keyed by pageId; removeStatusListener with the same id removes
                // this one.
                mService.setPlayStatusCallBack(pageId, listener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 移除播放音乐状态回调
     */
    public void removeStatusListener(int pageId) {
        if (mService != null) {
            try {
                mService.removePlayStatusCallBack(pageId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setOnServiceConnectComplete(IOnServiceConnectComplete iOnServiceConnectComplete) {
        mIOnServiceConnectComplete = iOnServiceConnectComplete;
    }

    /**
     * Returns null unless exactly one service matches; for example, zero or two matches give null.
     * The copy constructor keeps the original action and extras and only sets the component.
     */
    public static Intent getExplicitIntent(Context context, Intent implicitIntent) {
        // Retrieve all services that can match the given intent
        PackageManager pm = context.getPackageManager();
        // Flags 0 asks for every matching service with no extra filtering.
        List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent, 0);

		/* Make sure only one match was found */
        if (resolveInfo == null || resolveInfo.size() != 1) {
            return null;
        }
		/* Get component info and create ComponentName */
        ResolveInfo serviceInfo = resolveInfo.get(0);
        String packageName = serviceInfo.serviceInfo.packageName;
        String className = serviceInfo.serviceInfo.name;
        ComponentName component = new ComponentName(packageName, className);
		/* Create a new intent. Use the old one for extras and such reuse */
        Intent explicitIntent = new Intent(implicitIntent);
		/* Set the component to be explicit */
        explicitIntent.setComponent(component);
        return explicitIntent;
    }
}
