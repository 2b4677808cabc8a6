package unnamed;

import com.taobao.taolive.ui.AnchorHistoryListFragment;
import com.taobao.taolive.ui.view.FollowButton;

/**
 * The anchor card's follow button changed: the card shows the reminder button only while followed,
 * and the card's own listener is told.
 */
public class FollowStatusListener implements FollowButton.IOnFollowStatusChangeListener {
    private final AnchorHistoryListFragment fragment;

    public FollowStatusListener(AnchorHistoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFollowStatusChanged(boolean isFollowed) {
        fragment.updateFollowStatus(isFollowed);
        if (fragment.mFollowStatusChangeListener != null) {
            fragment.mFollowStatusChangeListener.onFollowStatusChanged(isFollowed);
        }
    }
}
