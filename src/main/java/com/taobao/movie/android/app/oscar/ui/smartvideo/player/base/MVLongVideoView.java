/*
 * Video view that adds an optional authorization step before playback. authPlay asks the
 * AuthCheckListener whether the current VideoModel needs auth. If it does and canAuth allows it,
 * the AuthAdapter is called. On success, the source is switched to the model's URL for the current
 * network before handing on to the parent's authPlay; on failure, the parent's authPlay runs with
 * the source unchanged. Authorization is attempted only when the model and all three collaborators
 * are set.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import unnamed.NetworkConfig;
import com.taobao.movie.android.app.oscar.ui.smartvideo.model.VideoModel;

/**
 * 支持授权播放的长视频播放器
 */
public class MVLongVideoView extends MVYoukuVideoView {

	protected VideoModel videoMo;
	protected AuthCheckListener authCheckListener;
	protected AuthProgressListener authProgressListener;
	protected AuthAdapter mAuthAdapter;//授权服务

	public MVLongVideoView(Context context) {
		super(context);
		init();
	}

	public MVLongVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MVLongVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Runs after super in each constructor, giving a default check that asks the model's needAuth;
	 * setAuthCheckListener replaces it.
	 */
	protected void init(){
		this.authCheckListener=new AuthCheckListener() {
			
			@Override
			public boolean isAuthRequired(VideoModel videoMo) {
				return videoMo.needAuth();
			}
		};
	}
	
	public String selectTPPURLVideoPath(VideoModel videoMo) {
		if(videoMo==null){
			return null;
		}
		return videoMo.getVideoUrl(NetworkConfig.getCurrent());
	}
	/**
	 * True only when both models are non-null and their ids match by TextUtils.equals.
	 */
	public boolean checkSameVideo(VideoModel oldVideoMo, VideoModel newVideoMo){
if(oldVideoMo!=null && newVideoMo!=null &&TextUtils.equals(oldVideoMo.id, newVideoMo.id)){
	return true;
}
return false;
	}
	@Override
	protected void authPlay(final MVTPPBaseVideoView.PlayCallback callback) {
		// Any missing collaborator or model skips authorization and plays straight through the
		// parent.
		boolean authRequired = (authCheckListener!=null && mAuthAdapter!=null && videoMo!=null && authProgressListener!=null && authCheckListener.isAuthRequired(videoMo));
		if (authRequired) {
			boolean canAuth=authProgressListener.canAuth();
			// If canAuth is false, neither the auth request nor the parent's authPlay runs, so
			// this call does not start playback.
			if(canAuth){
				mAuthAdapter.requestAuth(videoMo, new AuthCallback() {

					@Override
					public void onAuthSuccess(VideoModel mo) {
						// A reply is dropped once the flow is inactive or the model has changed
						// since the request, so a late answer cannot replace a newer video.
						if (authProgressListener != null && authProgressListener.isActive() && checkSameVideo(mo, videoMo)) {
							// autoPlay is false here; playback continues through the parent's
							// authPlay call on the next line.
							setVideoSource(selectTPPURLVideoPath(mo), MVSrcType.TPP_URL, false);// 授权通过
							MVLongVideoView.super.authPlay(callback);
						}
					}

					@Override
					public void onAuthFailed(String error) {
						//授权失败后，走默认的播放
						if(authProgressListener!=null && authProgressListener.isActive()){
							MVLongVideoView.super.authPlay(callback);
						}
					}
				});
			}
		}else{
			super.authPlay(callback);
		}
	}

	/**
	 * 设置视频播放源
	 * 
	 * @param longVideoMo
	 *            视频源实体
	 */
	public void setVideoMo(VideoModel longVideoMo) {
		this.videoMo = longVideoMo;
	}
	
	/**
	 * 设置视频授权判断接口
	 *
	 * @param authCheckListener
	 */
	public void setAuthCheckListener(AuthCheckListener authCheckListener) {
		this.authCheckListener = authCheckListener;
	}
	/**
	 * 设置视频授权流程控制接口
	 *
	 * @param authProgressListener
	 */
	public void setAuthProgressListener(AuthProgressListener authProgressListener) {
		this.authProgressListener = authProgressListener;
	}

	/**
	 * 设置视频授权服务接口
	 * 
	 * @param authAdapter
	 */
	public void setAuthAdapter(AuthAdapter authAdapter) {
		this.mAuthAdapter = authAdapter;
	}

	public static interface AuthProgressListener {
		//判断视频授权流程是否可继续
		boolean isActive();
		//判断是否可发起授权
		boolean canAuth();
	}

	public static interface AuthCheckListener {
		//判断是否需要授权
		boolean isAuthRequired(VideoModel videoMo);
	}

	public static interface AuthCallback {

		void onAuthSuccess(VideoModel mo);
		
		void onAuthFailed(String error);
	}

	public static interface AuthAdapter {
		// 由使用方实现长视频的授权服务
		void requestAuth(VideoModel videoMo, AuthCallback callback);
	}
}
