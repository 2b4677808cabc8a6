package unnamed;

/** The friend service that the presenters create; its work is the friend module's implementation. */
public class FriendExtServiceImpl extends com.taobao.movie.android.app.friend.biz.service.impl.FriendExtServiceImpl {
}
