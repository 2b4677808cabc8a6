/*
 * Supplies the image SDK's settings from app state: debug mode from the app info, image-off when
 * the picture switch is off, a shared placeholder, no fade-in change, per-URL 565 decisions from
 * Bitmap565Filter and a context-life flag from remote config. Every getter first lets the
 * instrumentation hook answer for its own key.
 */
package unnamed;

import com.alibaba.pictures.moimage.IMoImageConfig;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import com.taobao.movie.appinfo.MovieAppInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Function: 影视图片 sdk 配置
 */
public final class MovieImageConfig implements IMoImageConfig {
    private static transient ISurgeon $surgeonFlag;

    MovieImageConfig() {
    }

    @Override
    public @Nullable Boolean debugAble() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return MovieAppInfo.getInstance().isDebuggable();
    }

    @Override
    public @Nullable Boolean showImageOff() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Inverted: when the picture switch is on, images are shown, so this returns false.
        return !MovieAppInfo.getInstance().getAppSettings().isPictureSwitchOn();
    }

    @Override
    public @Nullable Integer defaultDrawable() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // Loading and error states both show the same oscar_default_image.
        return R.drawable.oscar_default_image;
    }

    @Override
    public @Nullable Integer defaultErrorDrawable() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return R.drawable.oscar_default_image;
    }

    @Override
    public @Nullable Boolean disableFadeIn() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        // A boxed FALSE rather than null, so the SDK gets an explicit answer that fade-in stays
        // on.
        return Boolean.FALSE;
    }

    @Override
    public boolean disableUse565(@Nullable String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{this, url});
        }
        return Bitmap565Filter.INSTANCE.shouldSkip565(url);
    }

    @Override
    public @Nullable Boolean disableJudgeAContextLife() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Boolean) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        // Driven by remote config: true only when the notify-group setting under this key matches
        // "true".
        return AppEntry.getNotifyGroups().isExpected("moimage_disable_judge_context_life", "true", false);
    }
}
