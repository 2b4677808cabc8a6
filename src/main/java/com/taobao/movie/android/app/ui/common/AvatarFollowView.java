/*
 * Shows a media avatar with a follow toggle. initFollow binds a MediaMo; tapping the avatar opens
 * the media URL, and tapping follow logs the click and requires login. It then marks the media
 * pending, starts the button animation and sends a request that flips the follow state.
 * mediaMo.localState is shared across these steps: 0 means not followed, 1 followed and 2 a
 * request in flight. A successful result flips favorMedia, restyles the button, sends a local
 * broadcast and shows a toast.
 */
package com.taobao.movie.android.app.ui.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.widget.AnimInconfontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.MediaMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;

import de.greenrobot.event.EventBus;

import unnamed.ShawshankOscarExtService;
import unnamed.AppContextProvider;
import unnamed.UtClickHelper;
import unnamed.DensityUtil;
import unnamed.LoginSuccessEvent;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;
import unnamed.UtTracker;
import unnamed.ToastHelper;

public class AvatarFollowView extends FrameLayout implements AnimInconfontTextView.OnWindowChangeListener {
    private SimpleDraweeView avatarImg;
    private FrameLayout takeAttentionView;
    private AnimInconfontTextView followBtn;
    /**
     * Cache key for the flag that records whether the first-follow toast has already been shown.
     */
    private String FIRST_FOLLOW_FLAG_CACHE_KEY = "verticalFirstFollow";

    /**
     * Icon-font strings that are handed to the button's stopAnim.
     */
    private String unFocus, alreadyFocus;
    private MediaMo mediaMo;
    private String videoId;

    public AvatarFollowView(@NonNull Context context) {
        this(context, null);
    }

    public AvatarFollowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarFollowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = LayoutInflater.from(context).inflate(R.layout.avatar_fllow_view, this);
        // Requests from this service are tagged with this view's hashCode, which lets
        // onDetachedFromWindow cancel them.
        oscarExtService = new ShawshankOscarExtService();
        unFocus = AppContextProvider.getContext().getString(R.string.iconf_add_focus);
        alreadyFocus = AppContextProvider.getContext().getString(R.string.iconf_add_focus_already);

        avatarImg = rootView.findViewById(R.id.avatar_img);
        takeAttentionView = rootView.findViewById(R.id.take_attention);
        followBtn = rootView.findViewById(R.id.tv_add_focus);
        followBtn.setListener(this);
        avatarImg.setOnClickListener(v -> onAvatarClick(v));
        // The constructor's context is captured and used later for the button animation.
        takeAttentionView.setOnClickListener(v -> onFollowClick(context, v));
    }

    private OscarExtService oscarExtService;

    /**
     * videoId is stored even when mediaMo is null. In that case the view is hidden, but any
     * earlier mediaMo stays in the field.
     */
    public void initFollow(MediaMo mediaMo, String videoId) {
        this.videoId = videoId;
        if (mediaMo == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            this.mediaMo = mediaMo;
            avatarImg.setUrl(mediaMo.avatar);
            // Resets alpha and scale to their full values before the follow state is applied.
            takeAttentionView.setAlpha(1f);
            takeAttentionView.setScaleX(1f);
            takeAttentionView.setScaleY(1f);
            // followed sets localState to 0 or 1, which clears any pending state 2 left from
            // earlier.
            followed(mediaMo.favorMedia);
        }
    }

    private void onAvatarClick(View view) {
        if (mediaMo != null) {
            UtTracker.INSTANCE.newClick().setControlName("MediaClick").setClickEvent(true).setSpm("media.avatarclick").addProperty("media_id", mediaMo.id).addProperty("video_id", videoId).send();
            MovieNavigator.canOpenUrl(view.getContext(), mediaMo.url);
        }
    }

    private void
    onLoginFinished(Context context, int resultCode) {
        // Only result code 0 counts as a login success. It posts LoginSuccessEvent and then
        // follows directly; any other code does nothing.
        if (resultCode == 0) {
            EventBus.getDefault().post(new LoginSuccessEvent());
            favorMedia(context);
        }
    }

    private void onFollowClick(Context context, View view) {
        UtClickHelper.buildClickCat(UtTracker.INSTANCE, "MediaFollowClick", "media.follow").addProperty("media_id", mediaMo.id).addProperty("status", mediaMo.favorMedia ? "2" : "1").addProperty("video_id", videoId).send();
        if (LoginHelper.isLogin()) {
            // localState 2 means a request is already in flight, so repeated taps do not send
            // duplicates.
            if (mediaMo != null && mediaMo.localState != 2) {
                favorMedia(context);
            }
        } else {
            LoginHelper.requestLogin(true, resultCode -> onLoginFinished(context, resultCode));
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (oscarExtService != null) {
            // Cancels any requests sent under this view's hashCode when the view leaves the
            // window.
            oscarExtService.cancel(hashCode());
        }
    }

    private void favorMedia(final Context context) {
        if (context != null) {
            // Marks the media as pending before the request is sent, so onFollowClick and
            // onAttached see it. A null context skips the whole step.
            mediaMo.localState = 2;
            followBtn.startAnim(context);
            favor();
        }
    }

    private void
    favor() {
        // The flag "0" is sent when the media is currently followed (an unfollow), and "1"
        // otherwise.
        oscarExtService.favorMedia(
                hashCode(),
                mediaMo.id,
                mediaMo.favorMedia ? "0" : "1",
                new MtopResultListener<Boolean>() {
                    @Override
                    public void onPreExecute() {

                    }

                    @Override
                    public void onSuccess(@Nullable Boolean aBoolean) {
                        // Only a true result flips the state. False or null restores the previous
                        // look and clears localState 2.
                        if (aBoolean != null && aBoolean) {
                            afterFavorRequestSuccess();
                        } else {
                            followed(mediaMo.favorMedia);
                        }
                    }

                    @Override
                    public void onFail(int code, int errorCode, String msg) {
                        // this error code is handled as a successful request
                        if (errorCode == 310002) {
                            afterFavorRequestSuccess();
                        } else {
                            followed(mediaMo.favorMedia);
                            // A generic system-error message is shown when the server message is
                            // empty.
                            ToastHelper.showToast(0, TextUtils.isEmpty(msg) ? "系统异常，请稍后再试" : msg, false);
                        }
                    }

                    @Override
                    public void hitCache(boolean isFromCache, @Nullable Boolean aBoolean) {

                    }
                }
        );
    }

    private void afterFavorRequestSuccess() {
        // The order matters. The button is styled for the negated state first, and then favorMedia
        // is flipped inside the call argument, so the broadcast and the toast get the new value.
        // For example, if favorMedia was false, the button shows as followed, the flag becomes
        // true, followType is "1" and the follow toast path runs.
        followed(!mediaMo.favorMedia);
        notifyMediaFavorChanged(mediaMo.id, mediaMo.favorMedia = !mediaMo.favorMedia);
        showToast(mediaMo.favorMedia);
    }

    private void followed(boolean isFollow) {
        // Overwrites a pending 2 with the settled state.
        mediaMo.localState = isFollow ? 1 : 0;
        followBtn.stopAnim(alreadyFocus);
        followBtn.setTextColor(isFollow ? ResourceUtils.getColor(R.color.tpp_primary_red) : Color.WHITE);
        followBtn.setText(getResources().getText(isFollow ? R.string.icon_font_check_icon : R.string.icon_font_community_add));

        ShapeBuilder shapeBuilder = ShapeBuilder.create().setCornerRadius(DensityUtil.dp2px(9));
        // A followed state gets a white rounded background; otherwise the background is a
        // right-to-left gradient between two fixed color ints, with the same 9dp corner radius.
        takeAttentionView.setBackground(isFollow ?
                shapeBuilder.setSolidColor(Color.WHITE).build() :
                shapeBuilder.setGradient(GradientDrawable.Orientation.RIGHT_LEFT, -174221, -306006).build());
    }

    private void unfollow() {
        mediaMo.localState = 0;
        takeAttentionView.setVisibility(View.VISIBLE);
        followBtn.stopAnim(unFocus);
    }

    private void notifyMediaFavorChanged(String mediaId, boolean isFollow) {
        // Sent only through LocalBroadcastManager, so only in-process receivers get it, with
        // followType "1" or "0".
        Intent mediaIntent = new Intent("NEBULANOTIFY_mediaFollowNotification");
        mediaIntent.putExtra("mediaId", mediaId);
        mediaIntent.putExtra("followType", isFollow ? "1" : "0");
        mediaIntent.putExtra("isNeedShowMediaGuide", false);
        LocalBroadcastManager.getInstance(MovieAppInfo.getInstance().getContext()).sendBroadcast(mediaIntent);
    }

    /**
     * The parameter is the new follow state. The follow toast is shown only while the cached flag
     * is still true (it defaults to true), and the flag is cleared before showing it. The unfollow
     * toast is shown every time.
     */
    private void showToast(boolean isFirstFollow) {
        SpannableStringBuilder spannableStringBuilder = null;
        if (isFirstFollow) {
            if (!MovieCacheSet.getInstance().getBoolean(FIRST_FOLLOW_FLAG_CACHE_KEY, true)) {
                return;
            } else {
                MovieCacheSet.getInstance().putBoolean(FIRST_FOLLOW_FLAG_CACHE_KEY, false);
                spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append("[] 感谢关注哦\n更多精彩内容更新中～");
                Drawable drawable = ResourceUtils.getDrawable(R.drawable.emoji_love);
                drawable.setBounds(0, 0, DensityUtil.dp2pxInt(17), DensityUtil.dp2pxInt(17));
                // The span covers indices 0 to 2, the "[]" placeholder, which is drawn as a 17dp
                // emoji aligned to the text bottom.
                spannableStringBuilder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        } else {
            spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("[] 期待与你的下一次相遇～");
            final Drawable drawable = ResourceUtils.getDrawable(R.drawable.emoji_surprise);
            drawable.setBounds(0, 0, DensityUtil.dp2pxInt(17), DensityUtil.dp2pxInt(17));
            spannableStringBuilder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        ToastHelper.showGradientToast(spannableStringBuilder);
    }

    @Override
    public boolean onAttached() {
        // Tells the follow button whether a request is pending, that is, when localState is 2.
        return mediaMo != null && mediaMo.localState == 2;
    }
}
