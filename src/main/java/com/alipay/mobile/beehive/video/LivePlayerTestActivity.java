/*
 * Drives an MFLivePlayer by hand from buttons, rendering into a Surface that wraps the
 * TextureView's SurfaceTexture. The texture listener keeps surface, surfaceWidth and surfaceHeight
 * current, and the Start and Set Surface buttons pass those values to the player. Start builds the
 * player on first use. Release discards it, so the next Start builds a new one. The playing and
 * pausedByActivity flags let onPause stop playback and onResume restart it. onDestroy releases
 * both the player and the Surface.
 */
package com.alipay.mobile.beehive.video;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.alipay.mediaflow.MFLivePlayer;
import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.mobile.beevideo.R;

public class LivePlayerTestActivity extends Activity {

    private TextureView textureView;

    /**
     * Null until the first Start, and again after Release or onDestroy.
     */
    MFLivePlayer player;

    Surface surface;
    int surfaceWidth, surfaceHeight;

    /**
     * Set only when onPause stopped a started player. onResume consumes it.
     */
    private boolean pausedByActivity = false;

    /**
     * True from Start until Stop or Release. Pause and Resume leave it unchanged, so onPause still
     * stops a paused player.
     */
    private boolean playing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_live_player_test);

        textureView = findViewById(R.id.textue_show);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                String message = "onSurfaceTextureAvailable, dimension=" + width + "x" + height;
                // A new texture replaces the old one, so the previous Surface wrapper is released
                // before the new texture is wrapped.
                if (null != LivePlayerTestActivity.this.surface) {
                    LivePlayerTestActivity.this.surface.release();
                }
                LivePlayerTestActivity.this.surface = new Surface(surface);
                // Stored so that later setSurface calls pass the dimensions of the current
                // texture.
                LivePlayerTestActivity.this.surfaceWidth = width;
                LivePlayerTestActivity.this.surfaceHeight = height;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                String message = "onSurfaceTextureSizeChanged, dimension=" + width + "x" + height;
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false tells TextureView not to release the SurfaceTexture itself.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });

        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player is built and configured only once. Later Start clicks reuse it and
                // only reset the surface and start again.
                if (null == player) {
                    player = new MFLivePlayer();

                    player.setParams("https://media.example/sample/loop.mp4", true);
                    player.setOnlyDecoder(true);

                    // The PCM and frame callbacks are registered but ignore their data.
                    player.setPcmDataListener(new MFLivePlayer.OnPcmDataListener() {
                        @Override
                        public void onPcmData(byte[] pcmData, int dataSize, int sampleRate, int bytesPerSample, int channels, float speed, boolean isLast) {
                        }
                    });
                    player.setFrameRenderListener(new MFLivePlayer.OnFrameRenderListener() {
                        @Override
                        public void onFrameRendered(int renderedFrames, float costTimeInMs, boolean scaledByGPU) {
                        }
                    });
                    player.setOnPreparedListener(new MFLivePlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(int width, int height) {
                            LogUtils.info("LivePlayerTestActivity", "onPrepared, width=" + width + ", height=" + height);
                        }
                    });

                    player.setLooping(true);
                }

                // If no texture has become available yet, surface is still null and both sizes are
                // 0 when passed here.
                player.setSurface(surface, surfaceWidth, surfaceHeight);
                player.startPlay();
                // Marks playback as started so that onPause knows to stop it.
                playing = true;
            }
        });
        findViewById(R.id.btn_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != player) {
                    player.stopPlay();
                    playing = false;
                }
            }
        });
        findViewById(R.id.btn_release).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != player) {
                    player.release();
                    // Dropping the reference makes the next Start build and configure a new
                    // player.
                    player = null;
                    playing = false;
                }
            }
        });
        findViewById(R.id.btn_pause).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != player) {
                    // playing stays true here, so leaving the activity while paused still stops
                    // the player, and returning starts it again.
                    player.pausePlay();
                }
            }
        });
        findViewById(R.id.btn_resume).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != player) {
                    player.resumePlay();
                }
            }
        });
        findViewById(R.id.btn_set_surface).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != player) {
                    // Hands the player whatever Surface and size the texture listener stored last,
                    // for use after the texture was replaced.
                    player.setSurface(surface, surfaceWidth, surfaceHeight);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is stopped, not paused. The flag is set only while playback is started, so
        // onResume does not restart a player the Stop button had already stopped.
        if (null != player && playing) {
            player.stopPlay();
            pausedByActivity = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != player && pausedByActivity) {
            // The flag is cleared before starting, so a later onResume without a stopping onPause
            // does not start again.
            pausedByActivity = false;
            player.startPlay();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != player) {
            // The player is stopped before release. After nulling it, only Start does anything,
            // and it builds a new player.
            player.stopPlay();
            player.release();
            player = null;
        }
        if (null != surface) {
            // The Surface is released after the player that drew into it.
            surface.release();
            surface = null;
        }
    }
}
