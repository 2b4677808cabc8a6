/*
 * Collects n items with a() and, in b(), applies each one to a path by reading three keyframe
 * values, dividing them by 100, 100 and 360, and passing them to CanvasUtils.applyTrimPath.
 */
package com.airbnb.lottie.animation.content;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import unnamed.CanvasUtils;

public class b {
    private List<n> a = new ArrayList<>();

    void a(n trimPathContent) {
        this.a.add(trimPathContent);
    }

    public void b(Path path) {
        // Walks from the last item added to the first, so the latest item is applied to the path
        // before earlier ones.
        for (int i = this.a.size() - 1; i >= 0; i--) {
            n trimPathContent = this.a.get(i);
            int level = CanvasUtils.level;
            // Entries that are null, or whose f() returns true, leave the path untouched.
            if (!(trimPathContent == null || trimPathContent.f())) {
                CanvasUtils.applyTrimPath(path,
                        ((com.airbnb.lottie.animation.keyframe.b) trimPathContent.d()).n() / 100.0f,
                        ((com.airbnb.lottie.animation.keyframe.b) trimPathContent.b()).n() / 100.0f,
                        ((com.airbnb.lottie.animation.keyframe.b) trimPathContent.c()).n() / 360.0f);
            }
        }
    }
}
