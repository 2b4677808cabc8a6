package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps which chat rooms hold unread messages and tells the red point listeners, on the main
 * thread, when a room gets one. A message for the room the user is in counts as read.
 */
public final class ImMsgNotifier {

    private static final ImMsgNotifier INSTANCE = new ImMsgNotifier();

    private final Set<Long> unreadRooms = new HashSet<>();
    private final CopyOnWriteArrayList<ImRedPointListener> callbacks = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The room the user entered last; 0 before any.
     */
    private long currentRoom;

    /**
     * Listeners are told nothing before start().
     */
    private boolean started;

    private ImMsgNotifier() {
    }

    public static ImMsgNotifier getInstance() {
        return INSTANCE;
    }

    public void addCallback(ImRedPointListener callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(ImRedPointListener callback) {
        callbacks.remove(callback);
    }

    /**
     * From now on listeners hear of new unread messages; rooms already unread are reported at once.
     */
    public void start() {
        boolean hasUnread;
        synchronized (this) {
            started = true;
            hasUnread = !unreadRooms.isEmpty();
        }
        if (hasUnread) {
            refresh();
        }
    }

    public void enterRoom(long roomId) {
        synchronized (this) {
            currentRoom = roomId;
            unreadRooms.remove(roomId);
        }
    }

    public synchronized boolean isUnread(long roomId) {
        return unreadRooms.contains(roomId);
    }

    public void notifyMsgReceived(ImMsgInfoModel msg) {
        if (msg == null) {
            return;
        }
        boolean changed;
        synchronized (this) {
            changed = msg.toId != currentRoom && unreadRooms.add(msg.toId) && started;
        }
        if (changed) {
            refresh();
        }
    }

    /**
     * The message's room has been read up to this message.
     */
    public synchronized void updateReadMsg(ImMsgInfoModel msg) {
        if (msg != null) {
            unreadRooms.remove(msg.toId);
        }
    }

    private void refresh() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ImRedPointListener callback : callbacks) {
                    callback.onRedPointRefresh();
                }
            }
        });
    }
}
