package com.alibaba.pictures.subsamplingscaleimageview;

import androidx.annotation.Nullable;

/** Reports whether a large picture was shown, and why not. */
public interface SubsamplingDogCat {
    void submitDogCat(boolean succ, @Nullable String reason);
}
