/*
 * Receives the result of the profile request started by ProfileHeaderViewHolder.bind and refreshes
 * the header. The update is skipped while the activity is finishing.
 */
package unnamed;

import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.profile.model.UserProfile;

import pnf.this_.object.does.not.Exist;

class ProfileLoadListener extends MtopResultSimpleListener {

    final ProfileHeaderViewHolder holder;

    ProfileLoadListener(ProfileHeaderViewHolder profileHeaderViewHolder) {
        holder = profileHeaderViewHolder;
    }

    @Override
    public void onSuccess(Object data) {
        Exist.b(Exist.a() ? 1 : 0);
        onProfileLoaded((UserProfile) data);
    }

    /**
     * Exceptions from updating views are caught and logged under the ProfileHeaderView tag instead
     * of leaving the callback.
     */
    public void onProfileLoaded(UserProfile profile) {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            if (holder.activity == null || !holder.activity.isFinishing()) {
                holder.updateProfile(profile);
            }
        } catch (Exception e) {
            LogUtils.logException("ProfileHeaderView", e);
        }

    }

    @Override
    public void onFail(int code, int subCode, String errorMsg) {
        Exist.b(Exist.a() ? 1 : 0);
        if (holder.activity == null || !holder.activity.isFinishing()) {
            holder.updateProfile((UserProfile) null);
        }
    }
}
