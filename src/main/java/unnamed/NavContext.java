/*
 * Wraps an Android Context for navigation. toString prints it with a fixed list of other
 * navigation settings, all shown with constant defaults.
 */
package unnamed;

import android.content.Context;

public class NavContext {
    private Context mContext;

    public NavContext(Context context) {
        this.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtil2.createBuilder("NavContext{");
        sb.append("mContext=").append(this.mContext);
        // These entries are literals, not fields, so the printed values never change whatever the
        // instance holds; only mContext varies.
        sb.append(", mSkipFollowProcessors=").append(false);
        sb.append(", mSkipJump=").append(false);
        sb.append(", mSkipAllProcessors=").append(false);
        sb.append(", mOptions=").append((Object) null);
        sb.append(", mRequestCode=").append(-1);
        sb.append(", mAllowLeaving=").append(false);
        sb.append(", mDisallowLoopback=").append(false);
        sb.append(", mDisableTransition=").append(false);
        sb.append(", mSkipPreProcess=").append(false);
        sb.append(", mPackageName='").append((String) null).append('\'');
        sb.append(", mClassName='").append((String) null).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
