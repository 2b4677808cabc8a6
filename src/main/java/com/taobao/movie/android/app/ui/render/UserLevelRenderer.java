package com.taobao.movie.android.app.ui.render;

import android.widget.ImageView;

/**
 * Shows a user's member level as its badge image for a scene. The three names are the callers'
 * spellings of one step, UserInfoRender.setSceneImage.
 */
public final class UserLevelRenderer {

    private UserLevelRenderer() {
    }

    public static void render(Integer level, ImageView view, UserInfoScene scene) {
        UserInfoRender.setSceneImage(level, view, scene);
    }

    public static void renderLevel(Integer level, ImageView view, UserInfoScene scene) {
        render(level, view, scene);
    }

    public static void bind(Integer level, ImageView view, UserInfoScene scene) {
        render(level, view, scene);
    }
}
