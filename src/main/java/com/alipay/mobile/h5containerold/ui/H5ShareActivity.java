/*
 * Shows a share panel for web pages, in one of two modes chosen by the launching intent's
 * "h5ShareType" extra. resetShareChannels reads that mode, builds the panel's channel string and,
 * when the page names exactly one channel, shares to it at once and closes. getShareInfo then
 * builds the content for a picked channel, from plain intent extras in menu mode or from the
 * page's per-channel ShareJsInfo entry in internal mode. Both getShareInfo overloads depend on the
 * h5ShareType and sjsInfo fields that resetShareChannels sets, and each built share with a URL is
 * reported to tracking.
 */
package com.alipay.mobile.h5containerold.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.integration.ShareInfo.H5ShareChannels;
import com.taobao.movie.android.integration.ShareInfo.ShareJsInfo;
import com.taobao.movie.android.share.ui.BaseShareActivity;
import com.renterix.mobile.common.share.ShareChannel;
import com.renterix.mobile.common.share.ShareContent;

import unnamed.CommonTrackHelper;
import unnamed.ErrorLogger;

public class H5ShareActivity extends BaseShareActivity implements View.OnClickListener{

	/**
	 * Stays 0 until resetShareChannels reads the intent; 0 matches neither mode, so getShareInfo
	 * then returns an empty ShareContent and nothing is tracked.
	 */
	private int h5ShareType= 0;
	
	/**
	 * Per-channel share data sent by the page; filled only in internal-share mode, and
	 * getSjsInfoByChannelName reads it.
	 */
	private ShareJsInfo sjsInfo;
	
	private static final int TYPE_MENU_SHARE = 1;
	private static final  int TYPE_H5_INTERNAL_SHARE = 2;
	
	
	@Override
	public void resetShareChannels() {
		Intent intent = getIntent();
		if(intent==null){
			this.finish();
			return;
		}
		h5ShareType = intent.getIntExtra("h5ShareType", 0);
		if(h5ShareType == TYPE_MENU_SHARE){
			onUTButtonClick("h5_menu_share");
			// Menu mode shows the configured channels with copy-link appended as one more hex
			// code.
			String channels = getConfigShareChannels()+Integer.toHexString(ShareChannel.COPYLINK.value);
			this.shareMenu.setChannels(channels);
		}else if(h5ShareType == TYPE_H5_INTERNAL_SHARE){
			onUTButtonClick("h5_internal_share");
			String channels = "";
			sjsInfo = new ShareJsInfo();
			sjsInfo = (ShareJsInfo) intent.getSerializableExtra("shareJsInfo");
			ErrorLogger.logErrorAndRecord("test", "sjsInfo.channels.size() = "+sjsInfo.channels.size());
			// With an empty list, the panel gets the hex code of NONE.
			if(sjsInfo.channels.size() == 0){
				channels+=Integer.toHexString(ShareChannel.NONE.value);
			}else{
				// Appends the hex code of each recognised name, matched case-insensitively, so
				// ["weixin","QQ"] gives hex(WEIXIN.value)+hex(QQ.value); unknown names add
				// nothing.
				for(int i=0;i<sjsInfo.channels.size();i++){
					if(sjsInfo.channels.get(i).name.equalsIgnoreCase("Weixin")){
						channels+=Integer.toHexString(ShareChannel.WEIXIN.value);
					}else if(sjsInfo.channels.get(i).name.equalsIgnoreCase("ALPContact")){
						channels+=Integer.toHexString(ShareChannel.ALIPAY.value);
					}else if(sjsInfo.channels.get(i).name.equalsIgnoreCase("ALPTimeLine")){
						channels += Integer.toHexString(ShareChannel.ALIPAY_TIMELINE.value);
					}else if(sjsInfo.channels.get(i).name.equalsIgnoreCase("WeixinTimeLine")){
						channels += Integer.toHexString(ShareChannel.WEIXIN_FRIEND.value);
					}else if(sjsInfo.channels.get(i).name.equalsIgnoreCase("Weibo")){
						channels += Integer.toHexString(ShareChannel.WEIBO.value);
					}else if(sjsInfo.channels.get(i).name.equalsIgnoreCase("QQ")){
						channels += Integer.toHexString(ShareChannel.QQ.value);
					}else if(sjsInfo.channels.get(i).name.equalsIgnoreCase("QQZone")){
						channels += Integer.toHexString(ShareChannel.QZONE.value);
					}else if(sjsInfo.channels.get(i).name.equalsIgnoreCase("CopyLink")){
						channels += Integer.toHexString(ShareChannel.COPYLINK.value);
					}
				}
			}
			this.shareMenu.setChannels(channels);
			// A single channel skips the menu: it is shared directly and the activity finishes.
			// The names are distinct, so at most one branch below fires, and an unknown name
			// leaves the menu open.
			if(sjsInfo.channels.size() == 1){
				if(sjsInfo.channels.get(0).name.equalsIgnoreCase("Weixin")){
					this.shareMenu.doSingleChannelShare(ShareChannel.WEIXIN.value);
					this.finish();
				}
				if(sjsInfo.channels.get(0).name.equalsIgnoreCase("ALPContact")){
					this.shareMenu.doSingleChannelShare(ShareChannel.ALIPAY.value);
					this.finish();
				}
				if(sjsInfo.channels.get(0).name.equalsIgnoreCase("ALPTimeLine")){
					this.shareMenu.doSingleChannelShare(ShareChannel.ALIPAY_TIMELINE.value);
					this.finish();
				}
				if(sjsInfo.channels.get(0).name.equalsIgnoreCase("WeixinTimeLine")){
					this.shareMenu.doSingleChannelShare(ShareChannel.WEIXIN_FRIEND.value);
					this.finish();
				}
				if(sjsInfo.channels.get(0).name.equalsIgnoreCase("Weibo")){
					this.shareMenu.doSingleChannelShare(ShareChannel.WEIBO.value);
					this.finish();	
				}
				if(sjsInfo.channels.get(0).name.equalsIgnoreCase("QQ")){
					this.shareMenu.doSingleChannelShare(ShareChannel.QQ.value);
					this.finish();	
				}
				if(sjsInfo.channels.get(0).name.equalsIgnoreCase("QQZone")){
					this.shareMenu.doSingleChannelShare(ShareChannel.QZONE.value);
					this.finish();	
				}
				if(sjsInfo.channels.get(0).name.equalsIgnoreCase("CopyLink")){
					this.shareMenu.doSingleChannelShare(ShareChannel.COPYLINK.value);
					this.finish();	
				}
			}
		}
	}
	
	@Override
	public ShareContent getShareInfo(ShareChannel shareChannel) {
		return getShareInfo(shareChannel.value);
	}

	/**
	 * Returns null in internal mode when the page gave no entry or no param for this channel.
	 */
	@Override
	public ShareContent getShareInfo(int channel) {
		ShareContent shareContent = new ShareContent();
		H5ShareChannels _channel = null;
		if(this.h5ShareType == TYPE_MENU_SHARE){
			Intent intent = getIntent();
			String title = intent.getStringExtra("title");
			String desc = intent.getStringExtra("desc");
			String image = intent.getStringExtra("imageUrl");
			String url = intent.getStringExtra("link");
			// A "link" extra wins; "url" is used only when "link" is null or empty.
			if(TextUtils.isEmpty(url))
				url = intent.getStringExtra("url");
			shareContent.setTitle(title);
			shareContent.setContent(desc);
			// Description falls back to the title, then to a fixed text when both are empty.
			if(TextUtils.isEmpty(desc)){
				if(!TextUtils.isEmpty(title)){
					shareContent.setContent(title);
				}else{
					shareContent.setContent("示例应用值回票价，精彩活动惊喜不断");
				}
			}
			// Empty image extras and ones starting with "data" both use the inherited defaultImage
			// instead of a URL.
			if(TextUtils.isEmpty(image)||image.startsWith("data")){
				shareContent.setImage(this.defaultImage);
			}else{
				shareContent.setImgUrl(image);	
			}
			shareContent.setUrl(url);
			shareContent.shareType = 2;
		}else if(this.h5ShareType == TYPE_H5_INTERNAL_SHARE){
			// Maps the channel value back to the page's channel name; unmatched values leave
			// _channel null and return null below.
			if(channel==ShareChannel.WEIXIN.value){
				_channel = getSjsInfoByChannelName("Weixin");
			}else if(channel==ShareChannel.WEIXIN_FRIEND.value){
				_channel = getSjsInfoByChannelName("WeixinTimeLine");
			}else if(channel==ShareChannel.WEIBO.value){
				_channel = getSjsInfoByChannelName("Weibo");
			}else if(channel==ShareChannel.ALIPAY.value){
				_channel = getSjsInfoByChannelName("ALPContact");
			}else if(channel==ShareChannel.ALIPAY_TIMELINE.value){
				_channel = getSjsInfoByChannelName("ALPTimeLine");
			}else if(channel==ShareChannel.COPYLINK.value){
				_channel = getSjsInfoByChannelName("CopyLink");
			}else if(channel==ShareChannel.QQ.value){
				_channel = getSjsInfoByChannelName("QQ");
			}else if(channel==ShareChannel.QZONE.value){
				_channel = getSjsInfoByChannelName("QQZone");
			}
			if(_channel == null||_channel.param == null){
				return null;
			}
			shareContent.setTitle(_channel.param.title);
			shareContent.setContent(_channel.param.content);
			shareContent.setImgUrl(_channel.param.imageUrl);
			shareContent.setUrl(_channel.param.url);
			setContentShareType(shareContent,_channel.param.contentType);
		}
		addUTEvent(channel,shareContent.getUrl());
		return  shareContent;
	}
	
	/**
	 * Finds the ShareChannel constant whose value equals channelValue and tracks its name with the
	 * URL. Both must be non-empty, so unknown values or a null URL (as in mode 0) send nothing.
	 */
	private void addUTEvent(int channelValue,String shareUrl){
		String channel = "";
		for(ShareChannel ch:ShareChannel.values()){
			if(ch.value==channelValue){
				channel = ch.name();
				break;
			}
		}
		if(!TextUtils.isEmpty(channel)
				&&!TextUtils.isEmpty(shareUrl)){
			CommonTrackHelper.trackH5Share(channel, shareUrl);
		}
	}
	
	/**
	 * Returns the first entry whose name matches case-insensitively, or null when none does.
	 */
	private H5ShareChannels getSjsInfoByChannelName(String channelName){
		H5ShareChannels channel = null;
		for(int i=0;i<sjsInfo.channels.size();i++){
			channel = sjsInfo.channels.get(i);
			if(channelName.equalsIgnoreCase(channel.name)){
				return channel;
			}
		}
		return null;
	}
	
	/**
	 * Maps "image" to 1 and "text" to 0. Any other value, null included, maps to 2, the type menu
	 * mode always uses.
	 */
	private void setContentShareType(ShareContent shareContent,String contentType){
		 if(TextUtils.equals(contentType, "image"))
			 shareContent.shareType = 1;
		 else if(TextUtils.equals(contentType, "text"))
			 shareContent.shareType = 0;
		 else
			 shareContent.shareType = 2;
	}
}
