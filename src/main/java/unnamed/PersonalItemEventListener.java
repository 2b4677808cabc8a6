/*
 * Routes a recycler item event to one of two static PersonalFragment handlers and returns that
 * handler's boolean. An id of 0 selects the general item handler, and any other id selects the
 * comment handler.
 */
package unnamed;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.friend.ui.fragment.PersonalFragment;
import com.taobao.movie.android.model.comment.ShowComment;

public final class PersonalItemEventListener implements RecyclerExtDataItem.OnItemEventListener {
    public final int id;
    public final PersonalFragment fragment;

    public PersonalItemEventListener(PersonalFragment personalFragment, int i) {
        this.id = i;
        this.fragment = personalFragment;
    }

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem.OnItemEventListener
    public final boolean onEvent(int i, Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                return PersonalFragment.onItemEvent(this.fragment, i, obj, obj2);
            default:
                // In this branch obj must be a ShowComment, or the cast throws ClassCastException.
                return PersonalFragment.onCommentItemEvent(this.fragment, i, (ShowComment) obj, obj2);
        }
    }
}
