package unnamed;

import com.taobao.movie.android.app.presenter.friend.util.ImportFriendUtil;

/**
 * Whether a user has allowed the friend import, by the time of that consent (ImportFriendUtil).
 */
public final class FriendTipStore {

    private FriendTipStore() {
    }

    /** True once a consent time is stored for the user: the import tip is not shown again. */
    public static boolean isTipShown(String userId) {
        return ImportFriendUtil.isUserEmpowered(userId);
    }

    public static void save(String userId, long time) {
        ImportFriendUtil.markUserEmpowered(userId, time);
    }
}
