/*
 * Forwards a click on a follow view to one of two static handlers, capturing at construction
 * everything that handler needs. Each constructor fixes kind, and onClick uses it to pick the
 * handler and to cast the untyped shared fields data, extra and fragmentOrName back to what that
 * constructor stored.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.pictures.bricks.bean.FollowBox
import com.alibaba.pictures.bricks.bean.VenueFollowBox
import com.alibaba.pictures.bricks.view.FollowView
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class FollowClickListener : View.OnClickListener {

    // 0: follow box handled by FollowManager, otherwise venue follow box handled by FollowStateManager
    val kind: Int

    val view: FollowView
    val callback: Function1<*, *>
    val data: Any
    val spm: String
    val extra: Any
    val ref: Ref.ObjectRef<*>
    /**
     * Holds a String name when kind is 0 and a Fragment when kind is 1, so the casts in onClick
     * hold only while kind and this value stay paired.
     */
    val fragmentOrName: Any

    /**
     * Kind 0 stores the FollowManager in extra and the name in fragmentOrName.
     */
    constructor(
        view: FollowView,
        callback: Function1<*, *>,
        data: FollowBox,
        spm: String,
        manager: FollowManager,
        ref: Ref.ObjectRef<*>,
        name: String
    ) {
        this.kind = 0
        this.view = view
        this.callback = callback
        this.data = data
        this.spm = spm
        this.extra = manager
        this.ref = ref
        this.fragmentOrName = name
    }

    /**
     * Kind 1 takes the fragment before spm, unlike the first constructor, and stores the
     * FollowStateManager in extra.
     */
    constructor(
        view: FollowView,
        callback: Function1<*, *>,
        data: VenueFollowBox,
        fragment: Fragment,
        spm: String,
        stateManager: FollowStateManager,
        ref: Ref.ObjectRef<*>
    ) {
        this.kind = 1
        this.view = view
        this.callback = callback
        this.data = data
        this.fragmentOrName = fragment
        this.spm = spm
        this.extra = stateManager
        this.ref = ref
    }

    /**
     * Both handlers receive the clicked View last, after the captured values.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                FollowManager.onFollowClick(
                    view,
                    callback,
                    data as FollowBox,
                    spm,
                    extra as FollowManager,
                    ref,
                    fragmentOrName as String,
                    v
                )
            }
            else -> {
                FollowStateManager.onFollowClick(
                    view,
                    callback,
                    data as VenueFollowBox,
                    fragmentOrName as Fragment,
                    spm,
                    extra as FollowStateManager,
                    ref,
                    v
                )
            }
        }
    }
}
