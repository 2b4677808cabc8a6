/*
 * Keeps the live sessions of the process in one shared instance, grouped by the SessionRequest
 * that produced them. Each request key maps to a ConnEntity that holds a synchronized list. The
 * map itself is guarded by a read-write lock: add and remove take the write lock, and every lookup
 * takes the read lock. A request has an entry only while it has at least one session. add creates
 * the entry on the first session, and remove drops it and releases the request when the last one
 * leaves.
 */
package anet.channel;

import anet.channel.entity.ConnType;
import anet.channel.util.ALog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import pnf.this_.object.does.not.Exist;

/**
 * 可用session池
 */
public class SessionPool {
    /**
     * One lock for connPool: readers run concurrently, while add and remove exclude each other and
     * all readers.
     */
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private final ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
    private final ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
    /**
     * A plain HashMap with no locking of its own; every access below goes through readLock or
     * writeLock.
     */
    private final Map<SessionRequest, ConnEntity> connPool = new HashMap();

    /**
     * 单例模式
     */
    private SessionPool() {
    }
    /**
     * The holder class is initialized on the first call, so the JVM's class-initialization
     * guarantee creates the single instance lazily and exactly once.
     */
    public static SessionPool getInstance() {Exist.b(Exist.a()?1:0);

        return SessionPool.InstanceHolder.instance;
    }

    static class InstanceHolder {
        public static SessionPool instance = new SessionPool();

        private InstanceHolder() {
        }
    }

    /**
     * Sessions of one request. The list is synchronized because getConnList(SessionRequest) hands
     * it to callers, who use it outside the pool's lock.
     */
    class ConnEntity {
        public List<Session> conns;

        ConnEntity() {
            this.conns = Collections.synchronizedList(new ArrayList());
        }

        public void add(Session session) {Exist.b(Exist.a()?1:0);

            this.conns.add(session);
        }

        public void remove(Session session) {Exist.b(Exist.a()?1:0);

            this.conns.remove(session);
        }

        public boolean has(Session session) {Exist.b(Exist.a()?1:0);

            return this.conns.contains(session);
        }
    }

    /**
     * 添加一个session
     */
    public void add(SessionRequest connInfo, Session session) {Exist.b(Exist.a()?1:0);

        // A call with a null request, null host or null session is ignored without any signal.
        if ((connInfo != null) && (connInfo.getHost() != null) && (session != null)) {
            this.writeLock.lock();

            try {
                ConnEntity e = (ConnEntity) this.connPool.get(connInfo);
                if (e == null) {
                    e = new ConnEntity();
                }

                // Duplicates are skipped, so a session appears at most once per request.
                if (e.has(session)) {
                    return;
                }

                e.add(session);
                // Needed to store a freshly created entity; for an existing one it rewrites the
                // same mapping.
                this.connPool.put(connInfo, e);
            } finally {
                this.writeLock.unlock();
            }
        }

    }

    /**
     * 删除一个session
     */
    public void remove(SessionRequest connInfo, Session session) {Exist.b(Exist.a()?1:0);

        this.writeLock.lock();

        try {
            ConnEntity e = (ConnEntity) this.connPool.get(connInfo);
            if (e != null) {
                e.remove(session);
                // Emptiness is checked while the write lock is held, so no concurrent add can put
                // a session into an entry that is being dropped.
                if (e.conns.size() == 0) {
                    this.connPool.remove(connInfo);
                    // The request goes to SessionRequest.release only after its last session is
                    // gone.
                    SessionRequest.release(connInfo);
                }
            }
        } finally {
            this.writeLock.unlock();
        }

    }

    /**
     * 获取一组session
     */
    public List<Session> getConnList(String host) {Exist.b(Exist.a()?1:0);

        // Finds an entry only if the built request equals a key used in add, because the lookup is
        // a HashMap get.
        return this.getConnList(SessionRequest.build(host));
    }

    /**
     * Returns the entity's own list, not a copy, so later adds and removes show through it, and
     * iterating it needs synchronization on the list. Returns null when the request has no entry.
     */
    public List<Session> getConnList(SessionRequest connInfo) {Exist.b(Exist.a()?1:0);

        this.readLock.lock();

        try {
            ConnEntity e = (ConnEntity) this.connPool.get(connInfo);
            if (e != null) {
                return e.conns;
            }
        } finally {
            this.readLock.unlock();
        }

        return null;
    }

    public List<Session> getConnList(ConnType connType) {Exist.b(Exist.a()?1:0);

        // Stays the shared immutable empty list only if values() yields null; otherwise a fresh
        // list is filled and returned.
        List list = Collections.EMPTY_LIST;
        this.readLock.lock();

        try {
            Collection entities = this.connPool.values();
            if (entities == null) {
                return list;
            }

            list = new ArrayList();
            Iterator entityIterator = entities.iterator();

            while (entityIterator.hasNext()) {
                ConnEntity value = (ConnEntity) entityIterator.next();
                if (value != null && value.conns != null) {
                    Iterator sessionIterator = value.conns.iterator();

                    while (sessionIterator.hasNext()) {
                        Session session = (Session) sessionIterator.next();
                        // Types are compared by identity, so only sessions whose getConnType() is
                        // that exact ConnType instance are collected.
                        if (session != null && session.getConnType() == connType) {
                            ((List) list).add(session);
                        }
                    }
                }
            }
        } finally {
            this.readLock.unlock();
        }

        return (List<Session>) list;
    }

    /**
     * 获取激活状态的session
     */
    public Session getSession(SessionRequest connInfo) {Exist.b(Exist.a()?1:0);

        this.readLock.lock();

        try {
            ConnEntity e = (ConnEntity) this.connPool.get(connInfo);
            if (e != null && !e.conns.isEmpty()) {
                // Finds the first session that is non-null and isAvailable(). The continue jumps
                // to the loop condition, so an unavailable session keeps the loop going, and
                // running out of sessions sets ret to null and breaks. For example, [closed, open]
                // returns open and [closed] returns null.
                Iterator sessionIterator = e.conns.iterator();

                Session ret;
                do {
                    if (sessionIterator.hasNext()) {
                        ret = (Session) sessionIterator.next();
                        continue;
                    }

                    ret = null;
                    break;
                } while (ret == null || !ret.isAvailable());

                return ret;
            }
            // Reached when the request has no entry or an empty list; null is then returned below.
            ALog.d(null,null,new Object[]{" entity",e});
        } finally {
            this.readLock.unlock();
        }

        return null;
    }

    public List<Session> getAllConn() {Exist.b(Exist.a()?1:0);

        List list = Collections.EMPTY_LIST;
        this.readLock.lock();

        try {
            Collection entities = this.connPool.values();
            if (entities != null) {
                // A new list holding every session of every request, in map iteration order, so
                // the caller can change it without touching the pool.
                list = new ArrayList();
                Iterator entityIterator = entities.iterator();

                while (entityIterator.hasNext()) {
                    ConnEntity value = (ConnEntity) entityIterator.next();
                    ((List) list).addAll(value.conns);
                }
            }
        } finally {
            this.readLock.unlock();
        }

        return list;
    }

    public SessionRequest[] getInfos() {Exist.b(Exist.a()?1:0);

        this.readLock.lock();

        try {
            Set<SessionRequest> keys = this.connPool.keySet();
            // A snapshot of the request keys taken under the read lock; later changes to the pool
            // do not affect the array.
            SessionRequest[] requests = keys != null ?  keys.toArray(new SessionRequest[keys.size()]) : null;

            return requests;
        } finally {
            this.readLock.unlock();
        }

    }

    /**
     * 获取session池中的请求个数
     */
    public int getCount() {Exist.b(Exist.a()?1:0);

        this.readLock.lock();

        int count;
        try {
            // Counts requests, not sessions: a request with three sessions adds one.
            count = this.connPool.size();
        } finally {
            this.readLock.unlock();
        }

        return count;
    }

    /**
     * Tells whether a session is registered under a request; returns false when the request has no
     * entry.
     */
    public boolean containsValue(SessionRequest connInfo, Session session) {Exist.b(Exist.a()?1:0);

        this.readLock.lock();

        try {
            ConnEntity e = (ConnEntity) this.connPool.get(connInfo);
            if (e != null) {
                return e.has(session);
            }
        } finally {
            this.readLock.unlock();
        }

        return false;
    }
}
