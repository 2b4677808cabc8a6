/*
 * Frame layout that creates a player and hosts its video surface. initialize builds the player
 * from a device profile and picks the surface view type from the profile's video type. It hands
 * that view to the player, adds it full-size and centered on a black background, and attaches a
 * layout listener tied to both the view and the player. getVideoView returns that surface, or null
 * before initialize runs.
 */
package com.youku.player2.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.youku.playerservice.BasePlayerImpl;
import com.youku.playerservice.DeviceProfile;
import com.youku.playerservice.IPlayerView;
import com.youku.playerservice.Player;
import com.youku.playerservice.view.MoveableTextureView;

public class PlayerView
  extends FrameLayout
  implements IPlayerView
{
  private int videoType;
  private View videoView;
  /**
   * Package-private dimensions; nothing in this class writes them.
   */
  int videoWidth;
  int videoHeight;
  
  public PlayerView(@NonNull Context paramContext)
  {
    super(paramContext);
  }
  
  public PlayerView(@NonNull Context paramContext, @Nullable AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public PlayerView(@NonNull Context paramContext, @Nullable AttributeSet paramAttributeSet, @AttrRes int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  public Player initialize(DeviceProfile paramDeviceProfile, Context paramContext)
  {
    Player player = new BasePlayerImpl(paramContext, paramDeviceProfile);
    this.videoType = paramDeviceProfile.getVideoType();
    // 0 gives a SurfaceView, 1 a TextureView and 2 a MoveableTextureView; any other value falls
    // back to a SurfaceView.
    switch (this.videoType)
    {
    case 0:
      {
        SurfaceView view = new SurfaceView(getContext());
        player.setVideoView(view);
        this.videoView = view;
        break;
      }
    case 1:
      {
        TextureView view = new TextureView(getContext());
        player.setVideoView(view);
        this.videoView = view;
        break;
      }
    case 2:
      {
        MoveableTextureView view = new MoveableTextureView(getContext());
        player.setVideoView(view);
        this.videoView = view;
        break;
      }
    default:
      {
        SurfaceView view = new SurfaceView(getContext());
        player.setVideoView(view);
        this.videoView = view;
        break;
      }
    }
    // -1, -1 is MATCH_PARENT for both sides and 17 is Gravity.CENTER; -16777216 is opaque black
    // (0xFF000000).
    addView(this.videoView, new FrameLayout.LayoutParams(-1, -1, 17));
    setBackgroundColor(-16777216);
    // Each call to initialize creates a new player and adds another child view, and videoView
    // keeps only the latest one.
    this.videoView.addOnLayoutChangeListener(new VideoViewLayoutListener(this, player));
    return player;
  }
  
  public View getVideoView()
  {
    return this.videoView;
  }
}
