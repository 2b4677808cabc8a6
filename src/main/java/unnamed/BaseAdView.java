/*
 * Abstract base for an ad view built around one native ad. The constructor stores the context, ad
 * and interaction listener as non-null finals. The public setters only record optional
 * collaborators and options; nothing in this class reads them, so subclasses decide when they take
 * effect. Subclasses supply placement (`attachTo`), visibility (`show`, `dismiss`), cleanup
 * (`release`) and `setBackgroundImage`.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youku.ad.motion.protocol.SensitivityProfile;
import com.youku.ad.motion.view.ImmersiveBottomView;
import com.youku.ad.motion.view.InteractiveBottomView;
import com.youku.oneadsdkbase.INativeAd;

public abstract class BaseAdView {
    @NonNull
    protected final INativeAd.AdInteractionListener adListener;
    @NonNull
    protected final INativeAd nativeAd;
    @NonNull
    protected final Context context;

    /**
     * Set by subclasses, typically in `attachTo`; null until then.
     */
    @Nullable
    protected ViewGroup container;
    /**
     * Never assigned in this class, so it stays null until a subclass creates it.
     */
    @Nullable
    protected InteractiveBottomView interactiveBottomView;
    @Nullable
    protected ImmersiveBottomView immersiveBottomView;
    @Nullable
    protected BannerCallback callback;
    @Nullable
    protected SensitivityProfile sensitivityProfile;

    @Nullable
    protected ViewGroup overlayContainer;
    @Nullable
    protected Drawable background;
    /**
     * Starts false. Only `setFlag` changes it here.
     */
    protected boolean flag = false;

    /**
     * Defaults to false, as an unset boolean field does in Java, until `setExpandable` is called.
     */
    protected boolean expandable;

    protected BaseAdView(@NonNull Context context, @NonNull StatusInfo statusInfo,
                         @NonNull INativeAd.AdInteractionListener adListener, @NonNull INativeAd nativeAd) {
        this.context = context;
        this.adListener = adListener;
        this.nativeAd = nativeAd;
    }

    public abstract void attachTo(@NonNull ViewGroup container);

    public abstract void show();

    public abstract void dismiss();

    public abstract void release();

    public void setOverlayContainer(@Nullable ViewGroup overlayContainer) {
        this.overlayContainer = overlayContainer;
    }

    public void setBackground(@Nullable Drawable background) {
        this.background = background;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public void setCallback(@Nullable BannerCallback callback) {
        this.callback = callback;
    }

    public void setSensitivityProfile(@Nullable SensitivityProfile sensitivityProfile) {
        this.sensitivityProfile = sensitivityProfile;
    }

    public abstract void setBackgroundImage(@NonNull Drawable drawable);

}
