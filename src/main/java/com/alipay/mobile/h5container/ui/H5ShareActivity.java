/*
 * Builds the share menu for a web page's share request and supplies the content sent to each
 * channel. initShareChannels reads the launch intent. A menu share shows a fixed set of seven
 * channels. An internal share reads a serialized ShareJsInfo, maps each named channel to a menu
 * value, and shares at once when only one channel is given. getShareInfo then builds ShareContent
 * for the chosen channel and records a tracking event. It relies on h5ShareType and sjsInfo, which
 * initShareChannels sets, so that method must run first.
 */
package com.alipay.mobile.h5container.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.integration.ShareInfo.ShareChannels;
import com.taobao.movie.android.integration.ShareInfo.ShareJsInfo;
import com.taobao.movie.android.share.ui.BaseShareActivity;
import com.renterix.mobile.common.share.ShareContent;
import com.renterix.mobile.common.share.widget.ShareMenu;

import unnamed.Logger;
import unnamed.TrackingEvents;

public class H5ShareActivity extends BaseShareActivity implements View.OnClickListener {

	/**
	 * 分享类型
	 */
	/**
	 * 来自MenuShare的分享
	 */
	private static final int TYPE_MENU_SHARE = 1;

	/**
	 * 来自H5 Internal Share 的分享
	 */
	private static final int TYPE_H5_INTERNAL_SHARE = 2;

	/**
	 * Taken from the "h5ShareType" intent extra. If it is neither 1 nor 2, no channels are set and
	 * getShareInfo fills no fields.
	 */
	private int h5ShareType;
	/**
	 * Set only for internal shares. getSjsInfoByChannelName reads its channel list whenever
	 * getShareInfo handles that type.
	 */
	private com.taobao.movie.android.integration.ShareInfo.ShareJsInfo sjsInfo;

	@Override
	public void initShareChannels() {
		Intent intent = getIntent();
		if (intent == null) {
			this.finish();
		}
		// A missing extra gives 0, which matches neither share type.
		h5ShareType = intent.getIntExtra("h5ShareType", 0);
		if (h5ShareType == TYPE_MENU_SHARE) {
			// menu 分享
			onUTButtonClick("h5_menu_share");
			// The menu receives its channels as one string that joins each channel's value in
			// order.
			String channels = "";
			channels += ShareMenu.SHARE_CHANNEL.WEIXIN.value;
			channels += ShareMenu.SHARE_CHANNEL.WEIXIN_FRIEND.value;
			channels += ShareMenu.SHARE_CHANNEL.WEIBO.value;
			channels += ShareMenu.SHARE_CHANNEL.ALIPAY.value;
			channels += ShareMenu.SHARE_CHANNEL.QQ.value;
			channels += ShareMenu.SHARE_CHANNEL.QZONE.value;
			channels += ShareMenu.SHARE_CHANNEL.COPYLINK.value;
			shareMenu.setChannels(channels);
		} else if (h5ShareType == TYPE_H5_INTERNAL_SHARE) {
			// h5内部分享
			onUTButtonClick("h5_internal_share");
			String channels = "";
			sjsInfo = new ShareJsInfo();
			// The deserialized extra replaces the empty ShareJsInfo created just above.
			sjsInfo = (ShareJsInfo)intent.getSerializableExtra("shareJsInfo");
			Logger.e("test", "sjsInfo.channels.size() = " + sjsInfo.channels.size());
			// An empty channel list is passed to the menu as the NONE value.
			if (sjsInfo.channels.size() == 0) {
				channels += ShareMenu.SHARE_CHANNEL.NONE.value;
			} else {
				for (int i = 0; i < sjsInfo.channels.size(); i++) {
					// Names match case-insensitively, so "weixin" and "WEIXIN" both map to WEIXIN.
					// Unknown names add nothing, and a repeated name appends its value again.
					if (sjsInfo.channels.get(i).name.equalsIgnoreCase("Weixin")) {
						channels += ShareMenu.SHARE_CHANNEL.WEIXIN.value;
					} else if (sjsInfo.channels.get(i).name.equalsIgnoreCase("ALPContact")) {
						channels += ShareMenu.SHARE_CHANNEL.ALIPAY.value;
					} else if (sjsInfo.channels.get(i).name.equalsIgnoreCase("WeixinTimeLine")) {
						channels += ShareMenu.SHARE_CHANNEL.WEIXIN_FRIEND.value;
					} else if (sjsInfo.channels.get(i).name.equalsIgnoreCase("Weibo")) {
						channels += ShareMenu.SHARE_CHANNEL.WEIBO.value;
					} else if (sjsInfo.channels.get(i).name.equalsIgnoreCase("QQ")) {
						channels += ShareMenu.SHARE_CHANNEL.QQ.value;
					} else if (sjsInfo.channels.get(i).name.equalsIgnoreCase("QQzone")) {
						channels += ShareMenu.SHARE_CHANNEL.QZONE.value;
					} else if (sjsInfo.channels.get(i).name.equalsIgnoreCase("CopyLink")) {
						channels += ShareMenu.SHARE_CHANNEL.COPYLINK.value;
					}
				}
			}
			shareMenu.setChannels(channels);

			// With exactly one channel, the share starts directly and the activity finishes, so
			// the user never picks from the menu.
			if (sjsInfo.channels.size() == 1) {
				if (sjsInfo.channels.get(0).name.equalsIgnoreCase("Weixin")) {
					shareMenu.doSingleChannelShare(ShareMenu.SHARE_CHANNEL.WEIXIN.value);
					this.finish();
				}
				if (sjsInfo.channels.get(0).name.equalsIgnoreCase("ALPContact")) {
					shareMenu.doSingleChannelShare(ShareMenu.SHARE_CHANNEL.ALIPAY.value);
					this.finish();
				}
				if (sjsInfo.channels.get(0).name.equalsIgnoreCase("WeixinTimeLine")) {
					shareMenu.doSingleChannelShare(ShareMenu.SHARE_CHANNEL.WEIXIN_FRIEND.value);
					this.finish();
				}
				if (sjsInfo.channels.get(0).name.equalsIgnoreCase("Weibo")) {
					shareMenu.doSingleChannelShare(ShareMenu.SHARE_CHANNEL.WEIBO.value);
					this.finish();
				}
				if (sjsInfo.channels.get(0).name.equalsIgnoreCase("QQ")) {
					shareMenu.doSingleChannelShare(ShareMenu.SHARE_CHANNEL.QQ.value);
					this.finish();
				}
				if (sjsInfo.channels.get(0).name.equalsIgnoreCase("QQzone")) {
					shareMenu.doSingleChannelShare(ShareMenu.SHARE_CHANNEL.QZONE.value);
					this.finish();
				}
				if (sjsInfo.channels.get(0).name.equalsIgnoreCase("CopyLink")) {
					shareMenu.doSingleChannelShare(ShareMenu.SHARE_CHANNEL.COPYLINK.value);
					this.finish();
				}
			}
		}
	}

	@Override
	public ShareContent getShareInfo(String channelType) {
		ShareContent shareContent = new ShareContent();
		ShareChannels sjsInfoByChannelName = null;
		if (h5ShareType == TYPE_MENU_SHARE) {
			String title = getIntent().getStringExtra("title");
			String desc = getIntent().getStringExtra("desc");
			String imageUrl = getIntent().getStringExtra("imageUrl");
			String url = getIntent().getStringExtra("url");
			// Type 2 is the same value setContentShareType uses when no content type is
			// recognised.
			shareContent.shareType = 2;
			shareContent.setTitle(title);
			shareContent.setContent(desc);
			// The content falls back from desc to title to a fixed slogan. For example, an empty
			// desc with title "A" gives content "A".
			if (TextUtils.isEmpty(desc)) {
				if (!TextUtils.isEmpty(title)) {
					shareContent.setContent(title);
				} else {
					shareContent.setContent("示例影城值回票价，精彩活动惊喜不断");
				}
			}
			// An empty image URL, or one starting with "data" such as a data: URI, is replaced by
			// the base class's defaultImage.
			if (TextUtils.isEmpty(imageUrl) || imageUrl.startsWith("data")) {
				shareContent.setImage(defaultImage);
			} else {
				shareContent.setImgUrl(imageUrl);
			}
			shareContent.setUrl(url);
			shareContent.shareType = 2;

		} else if (h5ShareType == TYPE_H5_INTERNAL_SHARE) {
			// Converts the chosen menu value back into the channel name used in the JS list,
			// reversing the mapping in initShareChannels.
			if (TextUtils.equals(channelType, ShareMenu.SHARE_CHANNEL.WEIXIN.value)) {
				sjsInfoByChannelName = getSjsInfoByChannelName("Weixin");
			} else if (TextUtils.equals(channelType, ShareMenu.SHARE_CHANNEL.WEIXIN_FRIEND.value)) {
				sjsInfoByChannelName = getSjsInfoByChannelName("WeixinTimeLine");
			} else if (TextUtils.equals(channelType, ShareMenu.SHARE_CHANNEL.WEIBO.value)) {
				sjsInfoByChannelName = getSjsInfoByChannelName("Weibo");
			} else if (TextUtils.equals(channelType, ShareMenu.SHARE_CHANNEL.ALIPAY.value)) {
				sjsInfoByChannelName = getSjsInfoByChannelName("ALPContact");
			} else if (TextUtils.equals(channelType, ShareMenu.SHARE_CHANNEL.COPYLINK.value)) {
				sjsInfoByChannelName = getSjsInfoByChannelName("CopyLink");
			} else if (TextUtils.equals(channelType, ShareMenu.SHARE_CHANNEL.QQ.value)) {
				sjsInfoByChannelName = getSjsInfoByChannelName("QQ");
			} else if (TextUtils.equals(channelType, ShareMenu.SHARE_CHANNEL.QZONE.value)) {
				sjsInfoByChannelName = getSjsInfoByChannelName("QQzone");
			}

			// Returns null when the chosen channel is not in the JS list or its entry has no
			// param.
			if (sjsInfoByChannelName == null || sjsInfoByChannelName.param == null) {
				return null;
			}
			shareContent.setTitle(sjsInfoByChannelName.param.title);
			shareContent.setContent(sjsInfoByChannelName.param.content);
			shareContent.setImgUrl(sjsInfoByChannelName.param.imageUrl);
			shareContent.setUrl(sjsInfoByChannelName.param.url);
			setContentShareType(shareContent, sjsInfoByChannelName.param.contentType);
		}
		// Tracking runs for both share types, using the URL already placed in shareContent.
		addUTEvent(channelType, shareContent.getUrl());
		return shareContent;
	}

	private void addUTEvent(String channelType, String url) {
		String channelName = "";
		// Finds the enum constant whose value equals channelType; the first match supplies its
		// constant name.
		for (ShareMenu.SHARE_CHANNEL shareChannel : ShareMenu.SHARE_CHANNEL.values()) {
			if (TextUtils.equals(shareChannel.value, channelType)) {
				channelName = shareChannel.name();
				break;
			}
		}

		// Nothing is tracked when no constant matched or the URL is empty.
		if (TextUtils.isEmpty(channelName) || TextUtils.isEmpty(url))
			return;

		TrackingEvents.trackH5Share(channelName, url);
	}

	/**
	 * 根据渠道，获取对应的分享的渠道内容
	 */
	private ShareChannels getSjsInfoByChannelName(String channelName) {
		// Searches in list order and compares names case-insensitively. The first match is
		// returned, or null if none matches.
		for (int i = 0; i < sjsInfo.channels.size(); i++) {
			ShareChannels shareChannels = sjsInfo.channels.get(i);
			if (channelName.equalsIgnoreCase(shareChannels.name)) {
				return shareChannels;
			}
		}
		return null;
	}

	private void setContentShareType(ShareContent shareContent, String contentType) {
		// "image" maps to 1 and "text" to 0. Any other value, including null, maps to 2.
		if (TextUtils.equals(contentType, "image")) {
			shareContent.shareType = 1;
		} else if (TextUtils.equals(contentType, "text")) {
			shareContent.shareType = 0;
		} else {
			// default，默认分享类型
			shareContent.shareType = 2;
		}
	}
}
