/*
 * Acts as both an Observable source and its consumer for a profile header background. subscribe
 * hands the emitter to the header view, and accept forwards each emitted value to it.
 */
package unnamed;

import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileHeaderBgView;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.lang.ref.SoftReference;

public final class ProfileHeaderBgLoader implements Consumer, ObservableOnSubscribe {

    public final ProfileHeaderBgView headerView;

    // kind is not read
    public ProfileHeaderBgLoader(ProfileHeaderBgView headerView, int kind) {
        this.headerView = headerView;
    }

    @Override
    public void accept(Object drawable) {
        // Emitted values must be SoftReference instances, or the cast throws ClassCastException.
        ProfileHeaderBgView.onAttachedPlayback(headerView, (SoftReference) drawable);
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        ProfileHeaderBgView.onEmitterCreated(headerView, emitter);
    }
}
