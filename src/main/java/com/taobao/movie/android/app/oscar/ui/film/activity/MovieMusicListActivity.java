/*
 * Shows a soundtrack list, which can be an album, a collection or a song set, and plays its tracks
 * through a bound media service. The data comes from one of three sources: parcelable extras
 * chosen by MUSIC_TYPE, a remote XiamiSDK request built from the type and xiamiid extras, or the
 * service's current list fetched with getMusicList. handleIntent picks the source and runs again
 * on new intents and on state-view events. Each show method sets one of three data fields and
 * clears the other two, and playSong hands whichever is set to the service. Playback needs
 * serviceConnected, which only the connection callback sets, so a playid extra waits in
 * playPendingSong until both the service and a non-empty list are ready.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.taobao.movie.android.commonui.component.StateManagerActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.music.aidl.IMediaService;
import com.taobao.movie.android.music.aidl.IMediaServiceCallBack;
import com.taobao.movie.android.music.biz.XiaMiExtService;
import com.taobao.movie.android.music.entities.AlibumInfo;
import com.taobao.movie.android.music.entities.CollectInfo;
import com.taobao.movie.android.music.entities.OnlineSong;
import com.taobao.movie.android.music.entities.SongData;
import com.taobao.movie.android.music.service.IOnServiceConnectComplete;
import com.taobao.movie.android.music.service.ServiceManager;
import com.taobao.movie.android.music.xiamiRequest.AlibumRequest;
import com.taobao.movie.android.music.xiamiRequest.BaseRequest;
import com.taobao.movie.android.music.xiamiRequest.CollectRequest;
import com.taobao.movie.android.music.xiamiRequest.SongListRequest;
import com.taobao.movie.android.music.xiamiRespones.AlibumRespones;
import com.taobao.movie.android.music.xiamiRespones.AllSongsRespones;
import com.taobao.movie.android.music.xiamiRespones.BaseRespones;
import com.taobao.movie.android.music.xiamiRespones.CollectRespones;
import com.selvanix.core.exceptions.AuthExpiredException;
import com.selvanix.core.exceptions.ResponseErrorException;
import com.selvanix.sdk.XiamiSDK;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppLogger;
import com.taobao.movie.android.app.oscar.ui.film.adapter.MusicListAdapter;
import unnamed.ApiResponse2;
import unnamed.RequestCallback2;
import unnamed.ResponseContainer;
import unnamed.TaskParams;
import unnamed.ServiceFactory;
import com.taobao.movie.statemanager.manager.StateEventListener;
import unnamed.StateInfo;

public class MovieMusicListActivity extends StateManagerActivity implements View.OnClickListener, AdapterView.OnItemClickListener, StateEventListener {
    /**
     * Used as the log tag when exceptions are caught in handleIntent and in the connection
     * callback.
     */
    private final String className = MovieMusicListActivity.class.getSimpleName();

    private ListView listView;

    private ImageView xiamiIcon;
    
    // 音乐服务
    protected XiaMiExtService xiaMiExtService;
    
    // 虾米 sdk
    protected XiamiSDK xiamiSDK;

    // 音乐播放器
    private ServiceManager serviceManager;

    /**
     * Set only in the connection callback and cleared in onDestroy; it gates loading the service
     * list and every playback call.
     */
    private boolean serviceConnected;

    private MusicListAdapter listAdapter;

    /**
     * After any show method, only one of albumInfo, collectInfo and songData is non-null, and
     * playSong passes that one to the service.
     */
    private AlibumInfo albumInfo;
    
    private CollectInfo collectInfo;

    private SongData songData;
    
    /**
     * These hold the type, xiamiid and playid extras from the latest handleIntent; playId is
     * cleared once the pending song starts.
     */
    private String requestType;

    private String xiamiId;

    private String playId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_activity_list);
        setUTPageName("Page_MVFilmMusicView");

        xiaMiExtService = (XiaMiExtService) ServiceFactory.getService(XiaMiExtService.class.getName());
        
        //初始化虾米 SDK
        xiamiSDK = new XiamiSDK(getApplicationContext(), "YOUR_XIAMI_APP_KEY", "YOUR_XIAMI_APP_SECRET");
        
        // Connecting is asynchronous: serviceConnectListener runs later, so anything that needs
        // the service checks serviceConnected.
        serviceManager = new ServiceManager(this);
        serviceManager.setOnServiceConnectComplete(serviceConnectListener);
        serviceManager.connectService();

        listView = findViewById(R.id.listView);
        
        xiamiIcon = findViewById(R.id.xiami_icon);
        xiamiIcon.setOnClickListener(this);
        // The adapter is created here but is attached to the list view only by the show methods.
        listAdapter = new MusicListAdapter(this);

        // State-view events reach onEventListener, which reruns handleIntent on the current
        // intent.
        setStateEventListener(this);
        listView.setOnItemClickListener(this);
        handleIntent(this.getIntent());
    }

    @Override
    public void initTitleBar(MTitleBar mTitleBar) {
        mTitleBar.setTitle("电影原声");
        mTitleBar.setLeftButtonText(getString(R.string.iconf_back));
        mTitleBar.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent overwrites the stored type, id and playid fields and reloads the list.
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        try {
            if (intent != null) {
                // MUSIC_TYPE selects the source: 0 album extra, 1 collection extra, 2 song extra,
                // and -1 or absent means a remote lookup or the service list.
                int type = intent.getIntExtra("MUSIC_TYPE", -1);
                requestType = intent.getStringExtra("type");
                xiamiId = intent.getStringExtra("xiamiid");
                playId = intent.getStringExtra("playid");
                // Types outside -1 to 2 finish the activity, for example 3 or -2.
                if (type < -1 || type > 2) {
                    finish();
                    return;
                }
                // A non-empty type extra must be one of the three names; any other value finishes
                // the activity.
                if(!TextUtils.isEmpty(requestType) && 
                		!(TextUtils.equals(requestType, "album") || TextUtils.equals(requestType, "collect") || TextUtils.equals(requestType, "song")) ){
                	finish();
                	return;
                }

                // xiamiid and playid are only checked for being numeric, and the parsed values are
                // discarded; for example, "abc" finishes the activity.
                try {
                    if (!TextUtils.isEmpty(xiamiId)) {
                        Long.parseLong(xiamiId);
                    }
                    if (!TextUtils.isEmpty(playId)) {
                    	Long.parseLong(playId);
                    }
                } catch (NumberFormatException e) {
                    finish();
                    return;
                }
                
                switch (type) {
                    case 0:
                        showAlbum((AlibumInfo) intent.getParcelableExtra("ALBUM_ID"));
                        break;
                    case 1:
                    	showCollect((CollectInfo) intent.getParcelableExtra("COLLENT_ID"));
                        break;
                    case 2:
                        showSongData((SongData) intent.getParcelableExtra("SONG_IDS"));
                        break;
                    case -1:
                        // Building a remote request needs both the type and the id; otherwise the
                        // service list is requested, which does nothing until the service is
                        // connected.
                        if (!TextUtils.isEmpty(requestType) && !TextUtils.isEmpty(xiamiId)) {
                    		ArrayList<ResponseContainer> list = new ArrayList<ResponseContainer>();
                    		// Exactly one request is added, matching the type name that was
                    		// already validated.
                    		if (TextUtils.equals(requestType, "album")){
                    			list.add(new AlibumRequest(""+xiamiId));
                    		} else if (TextUtils.equals(requestType, "collect")){
                    			list.add(new CollectRequest(""+xiamiId));
                    		} else if (TextUtils.equals(requestType, "song")){
                    			list.add(new SongListRequest(""+xiamiId));
                    		} else {
                    			loadMusicList();
                    		}
                    		loadRequests(list);
                    	} else {
                    		loadMusicList();
                    	}
                        break;
                    default:
                    	loadMusicList();
                        break;
                }
            } else {
               loadMusicList();
            }
        } catch (Exception e) {
            // Any exception thrown while reading extras or showing data is logged, and the
            // activity closes through the base finish.
            AppLogger.logException(className, e);
            try {
                super.finish();
            } catch (Exception e1) {
                AppLogger.logException(className, e1);
            }
        }
    }

    private void loadRequests(final ArrayList<ResponseContainer> requests) {
    	// An empty request list sends nothing and leaves the screen's state unchanged.
    	if(requests.size() > 0){
    		// The literal 1 and true are passed to TaskParams as they are; the callback handles
    		// loading state, result dispatch and the actual SDK call for each request.
    		TaskParams mQuery = new TaskParams(requests, 
    				1, true, new RequestCallback2(){

						@Override
						public void onPreExecute() {
							showState("LoadingState");
						}

						@Override
						public void hitCache(boolean isLocalData,
								@NonNull ApiResponse2<Integer> serviceData) {
						}

						@Override
						public void onSuccess(@NonNull ApiResponse2<Integer> serviceData) {
							// Only the first request is examined, since handleIntent adds at most
							// one; its response is cast to BaseRespones to read the state.
							if(requests.size() >= 1 && requests.get(0).response != null){
								BaseRequest request = (BaseRequest) requests.get(0);
								// State 0 is success, and the data is dispatched by request type
								// (0 album, 1 collection, 2 songs), the same mapping doRequest
								// uses for parameters.
								if(((BaseRespones)request.response).state == 0){
									if(request.type == 0){
								    	if(request.response != null && ((AlibumRespones)request.response).data != null){
								    		AlibumInfo mAlibumInfo = ((AlibumRespones)request.response).data;
								    		showAlbum(mAlibumInfo);
								    	}
									} else if(request.type == 1){
								    	if(request.response != null && ((CollectRespones)request.response).data != null){
								    		CollectInfo mCollectInfo = ((CollectRespones)request.response).data;
								    		showCollect(mCollectInfo);
								    	}
									} else if(request.type == 2){
								    	if(request.response != null && ((AllSongsRespones)request.response).data != null){
								    		SongData mSongData = ((AllSongsRespones)request.response).data;
								    		showSongData(mSongData);
								    	}
									}
								    // With the list now possibly filled, a playid still waiting
								    // from the intent can start.
								    playPendingSong();
								} else {
									// A non-zero state becomes a failure that carries the server's
									// state as the error code and its message.
									serviceData = new ApiResponse2<Integer>();
									serviceData.errorCode = ((BaseRespones)request.response).state;
		    						serviceData.errorMessage = ((BaseRespones)request.response).message;
	    							onFail(serviceData);
								}
							} else {
								// A missing response is reported as error code 1000 with an empty
								// message.
								serviceData = new ApiResponse2<Integer>();
								serviceData.errorCode = 1000;
	    						serviceData.errorMessage = "";
	    						onFail(serviceData);
							}
						}

						@Override
						public void onFail(@NonNull ApiResponse2<Integer> serviceData) {
							// error type 2 is a network failure
							if(serviceData.status == 2){
								// On a network failure when songs are already shown, a toast
								// appears and the list stays instead of being replaced by the
								// error state.
								if(listAdapter.getSongCount() > 0){
									toast(getString(R.string.movie_network_error), Toast.LENGTH_SHORT);
								} else {
									showState("NetErrorState");
								}
							} else {
		        				// All other failures replace the content with a generic exception
		        				// state.
		        				showState(new StateInfo("ExceptionState")
		                        .setMessage(getString(R.string.error_system_failure))
		                        .setButtonText(getString(R.string.error_network_btn)));
							}
						}

						@Override
						public String doRequest(@NonNull ResponseContainer notice) {
							BaseRequest request = (BaseRequest) notice;
							// The parameter name depends on the type (album_id, list_id or
							// song_ids), each sent with full_des true; queryIds carries the
							// xiamiid text.
							HashMap<String, Object> params = new HashMap<String, Object>();
							if(request.type == 0){
						     	 params.put("album_id", request.queryIds);
						    	 params.put("full_des", true);
							} else if(request.type == 1){
						    	 params.put("list_id", request.queryIds);
						    	 params.put("full_des", true);
							} else if(request.type == 2){
						    	 params.put("song_ids", request.queryIds);
						    	 params.put("full_des", true);
							}
							String jsonData = null;
							try {
								// The SDK call runs synchronously with the request's method, and
								// the returned string is what doRequest hands back.
								jsonData = xiamiSDK.xiamiSDKRequest(request.requestMethod, params);
							} catch (NoSuchAlgorithmException | IOException | AuthExpiredException | ResponseErrorException e) {
								onFail(new ApiResponse2<Integer>());
							}
							return jsonData;
						}

        			});
              // The task is tagged with this activity's hashCode, the same key used for the status
              // listener.
              xiaMiExtService.getXiaMiMusicInfo(this.hashCode(), mQuery);
    	}
    }
    
    
    private void playPendingSong() {
    	// This needs both a connected service and songs in the adapter, so it runs from both the
    	// load success and the connection callback, and whichever finishes last starts the song.
    	if (serviceConnected && !TextUtils.isEmpty(playId)) {
    		if(listAdapter.getSongCount() > 0){
    			try {
    				// Clearing playId first stops later calls from starting the song again; the id
    				// is read once more from the intent.
    				playId = null;
    				playSong(Long.parseLong(this.getIntent().getStringExtra("playid")));
    			} catch (NumberFormatException e) {
    			}
    		}
    	}

    }
    
    private void loadMusicList() {
    	// Before the connection this does nothing; the connection callback then fetches the list
    	// itself when MUSIC_TYPE is -1.
    	if (serviceConnected) {
    		 serviceManager.getMusicList();    		 
    	}
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // String items are ignored, an Integer item acts like the icon click, and OnlineSong items
        // are played.
        if (listAdapter.getItem(position) instanceof String) {
            return;
        } else if (listAdapter.getItem(position) instanceof Integer) {
            onClick(null);
        } else {
            if (listAdapter.getItem(position) instanceof OnlineSong) {
                OnlineSong song = (OnlineSong) listView.getAdapter().getItem(position);
                playSong(song.song_id);
                 onUTButtonClick("xiami_item_click");
            }
        }            
    }

    private void playSong(long song_id) {
        if (serviceConnected) {
            // The service receives the displayed data set before playById, checked in the order
            // song data, album, collection, though only one is set at a time.
            if (songData != null) {
                serviceManager.setSongData(songData);
            } else if (albumInfo != null) {
                serviceManager.setSongData(albumInfo);
            } else if (collectInfo != null){
            	serviceManager.setSongData(collectInfo);
            }
            // The row is marked as playing at once, before the service reports back through
            // updateSongPlay.
            listAdapter.setPlayingSongId(song_id, true);
            serviceManager.playById(song_id);
        }
    }


    @Override
    protected void onDestroy() {
        // Cleared first so that a connection callback or pending play arriving afterwards skips
        // the service.
        serviceConnected = false;
        serviceManager.removeStatusListener(this.hashCode());
        serviceManager.disConnectService();
        xiamiSDK = null;
        super.onDestroy();
    }

    public void showAlbum(AlibumInfo albumInfo) {
        this.albumInfo = albumInfo;
        collectInfo = null;
        songData = null;
        listAdapter.setAlbumInfo(albumInfo, false);
        listView.setAdapter(listAdapter);
        // The title is the film name plus the fixed suffix; a missing name leaves only the suffix.
        mTitleBar.setTitle((TextUtils.isEmpty(albumInfo.filmName) ? "" : albumInfo.filmName) + "电影原声");
        // The core list state is shown when the adapter has songs, and an exception state
        // otherwise.
        updateState();
        updateXiamiIconVisibility(albumInfo.songs);
    }
    
    public void showCollect(CollectInfo collectInfo){
    	this.collectInfo = collectInfo;
    	albumInfo = null;
    	songData = null;
    	
    	listAdapter.setCollectInfo(collectInfo, false);
        listView.setAdapter(listAdapter);      
    	mTitleBar.setTitle((TextUtils.isEmpty(collectInfo.filmName) ? "" : collectInfo.filmName) + "电影原声");
        updateState();
        updateXiamiIconVisibility(collectInfo.songs);
    }

    public void showSongData(SongData songData) {
        this.songData = songData;
        collectInfo = null;
        albumInfo = null;
        listAdapter.setSongData(songData, true);
        listView.setAdapter(listAdapter);
        mTitleBar.setTitle((TextUtils.isEmpty(songData.filmName) ? "" : songData.filmName) + "电影原声");
        updateState();
        // The raw List cast lets songData.songs pass as the List<OnlineSong> parameter.
        updateXiamiIconVisibility((List) songData.songs);
    }

    private void updateState() {
        if (listAdapter.getSongCount() > 0) {
            showState("CoreState");
        } else {
            // An empty button text gives the error state no action label.
            showState(new StateInfo("ExceptionState").setMessage("未找到歌曲").setButtonText(""));
        }
    }

    @Override
    public void onClick(View v) {
        onUTButtonClick("xiami_icon_click");
        // Opens the fixed download address in whatever app handles ACTION_VIEW.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("http://m.selvanix.com/dl"));
        startActivity(i);
    }

    private void updateXiamiIconVisibility(List<OnlineSong> songs) {
    	// For example, 4 songs show the icon and 5 hide it; a null list also shows it.
    	if ((songs != null) && (songs.size() >= 5)) {
    		xiamiIcon.setVisibility(View.GONE);
    	} else {
    		xiamiIcon.setVisibility(View.VISIBLE);
    	}

    }

    @Override
    public void onEventListener(String eventType, View state) {
        // Any state event reloads from the current intent, which serves as a retry after errors.
        handleIntent(this.getIntent());
    }

    /**
     * Binder callbacks from the media service: playback events move the highlighted row, and data
     * events replace the displayed list.
     */
    IMediaServiceCallBack mediaServiceCallback = new IMediaServiceCallBack.Stub() {

        @Override
        public void updateSongPause(OnlineSong song) throws RemoteException {
            // A null song maps to id 0.
            listAdapter.setPlayingSongId(song == null ? 0 : song.song_id, false);
        }

        @Override
        public void updateSongPlay(OnlineSong song) throws RemoteException {
            listAdapter.setPlayingSongId(song == null ? 0 : song.song_id, true);
        }

        @Override
        public void updateMusicDataInfo(SongData songData) throws RemoteException {
            showSongData(songData);
        }

        @Override
        public void updateMusicAlibumInfo(AlibumInfo alibumInfo) throws RemoteException {
            showAlbum(alibumInfo);
        }
        
        @Override
        public void updateMusicCollectInfo(CollectInfo collectInfo) throws RemoteException {
            showCollect(collectInfo);
        }

        @Override
        public void notifyNoConnection() throws RemoteException {
        }

        @Override
        public void notifyWifiDisconnect() throws RemoteException {

        }
    };

    IOnServiceConnectComplete serviceConnectListener = new IOnServiceConnectComplete() {

        @Override
        public void onServiceConnectComplete(IMediaService mService) {
            // A connection that completes after finishing has begun is ignored, and
            // serviceConnected stays false.
            if (isFinishing())
                return;
            serviceConnected = true;
            // The listener is registered under the same hashCode key that onDestroy removes.
            serviceManager.setStatusListener(MovieMusicListActivity.this.hashCode(), mediaServiceCallback);
            // The row highlight is synced with whatever the service was already playing.
            listAdapter.setPlayingSongId(serviceManager.getCurMusicId(), serviceManager.getIsPlaying());
            try {
               // A -1 or missing MUSIC_TYPE also asks the service for its list here, even when
               // handleIntent made a remote request.
               if(getIntent().getIntExtra("MUSIC_TYPE", -1) == -1){
                   serviceManager.getMusicList();                   
               } 
            } catch (Exception e) {
                AppLogger.logException(className, e);
                try {
                    MovieMusicListActivity.super.finish();
                } catch (Exception e1) {
                    AppLogger.logException(className, e1);
                }
            }
            
            // This covers the case where the list arrived before the service connected.
            playPendingSong();
        }
    };


}
