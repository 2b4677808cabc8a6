/*
 * Keeps one ContextState per Context in a static ConcurrentHashMap keyed by the context's
 * hashCode, and reads or writes its primary, secondary, tertiary and quaternary values through a
 * shared singleton. Each accessor creates the entry on first use, so a getter on an unseen context
 * returns a fresh ContextState's default. Entries stay until removeForContext is called, and
 * contexts with equal hashCode values share one entry.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public class ContextStateCache {
    /**
     * Volatile so that threads taking the unlocked fast path see the instance fully constructed by
     * the locked block.
     */
    private static volatile ContextStateCache instance;
    private static ConcurrentHashMap<Integer, ContextState> contextStates = new ConcurrentHashMap<>();

    public static ContextStateCache getInstance() {
        ContextStateCache result;
        if (instance != null) {
            return instance;
        }
        synchronized (ContextStateCache.class) {
            // Checked again under the lock because two threads can both see null at the first
            // check, and only the first of them may create the instance.
            if (instance == null) {
                instance = new ContextStateCache();
            }
            result = instance;
        }
        return result;
    }

    /**
     * Calling hashCode on a null context throws NullPointerException here, as it does in every
     * accessor except getTertiary and setQuaternary.
     */
    public void removeForContext(Context context) {
        contextStates.remove(Integer.valueOf(context.hashCode()));
    }

    public int getPrimary(Context context) {
        int code = context.hashCode();
        ContextState fc = contextStates.get(Integer.valueOf(code));
        if (fc == null) {
            fc = new ContextState();
            // If another thread inserted between get and putIfAbsent, its entry is kept and used,
            // so no value is written to a discarded object; each accessor below repeats this
            // pattern.
            ContextState prev = contextStates.putIfAbsent(Integer.valueOf(code), fc);
            if (prev != null) {
                fc = prev;
            }
        }
        return fc.getPrimary();
    }

    public int getSecondary(Context context) {
        int code = context.hashCode();
        ContextState fc = contextStates.get(Integer.valueOf(code));
        if (fc == null) {
            fc = new ContextState();
            ContextState prev = contextStates.putIfAbsent(Integer.valueOf(code), fc);
            if (prev != null) {
                fc = prev;
            }
        }
        return fc.getSecondary();
    }

    public int getTertiary(Context context) {
        // A null context yields 1000 without touching the map.
        if (context == null) {
            return 1000;
        }
        int code = context.hashCode();
        ContextState fc = contextStates.get(Integer.valueOf(code));
        if (fc == null) {
            fc = new ContextState();
            ContextState prev = contextStates.putIfAbsent(Integer.valueOf(code), fc);
            if (prev != null) {
                fc = prev;
            }
        }
        return fc.getTertiary();
    }

    public void setPrimary(Context context, int i) {
        int code = context.hashCode();
        ContextState fc = contextStates.get(Integer.valueOf(code));
        if (fc == null) {
            fc = new ContextState();
            ContextState prev = contextStates.putIfAbsent(Integer.valueOf(code), fc);
            if (prev != null) {
                fc = prev;
            }
        }
        fc.setPrimary(i);
    }

    public void setSecondary(Context context, int i) {
        int code = context.hashCode();
        ContextState fc = contextStates.get(Integer.valueOf(code));
        if (fc == null) {
            fc = new ContextState();
            ContextState prev = contextStates.putIfAbsent(Integer.valueOf(code), fc);
            if (prev != null) {
                fc = prev;
            }
        }
        fc.setSecondary(i);
    }

    public void setTertiary(Context context, int i) {
        int code = context.hashCode();
        ContextState fc = contextStates.get(Integer.valueOf(code));
        if (fc == null) {
            fc = new ContextState();
            ContextState prev = contextStates.putIfAbsent(Integer.valueOf(code), fc);
            if (prev != null) {
                fc = prev;
            }
        }
        fc.setTertiary(i);
    }

    public void setQuaternary(Context context, int i) {
        // A null context is ignored and nothing is written.
        if (context != null) {
            int code = context.hashCode();
            ContextState fc = contextStates.get(Integer.valueOf(code));
            if (fc == null) {
                fc = new ContextState();
                ContextState prev = contextStates.putIfAbsent(Integer.valueOf(code), fc);
                if (prev != null) {
                    fc = prev;
                }
            }
            fc.setQuaternary(i);
        }
    }
}
