/*
 * Lazily created singleton that keeps one ObjectPool per Pool subclass. obtain takes an instance
 * from that class's pool, or builds one with the no-argument constructor when the pool returns
 * null, then fills it with the arguments. recycle returns an instance to the pool of its runtime
 * class.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 一个可以管理对象初始化对象池的管理类，使用单例模式
 */
public class PoolManager {
	private static PoolManager instance = null;
	private Map<Class<? extends Pool>, ObjectPool<? extends Pool>> pools;
	
	public static synchronized PoolManager getInstance() {
		if (null == instance) {
			instance = new PoolManager();
		}
		return instance;
	}
	
	private PoolManager() {
		pools = new HashMap<Class<? extends Pool>, ObjectPool<? extends Pool>>();
	}
	
	public <T extends Pool> T obtain(Class<T> clazz, Object... objs) {
		T instance = getPool(clazz).acquire();
		if (instance == null) {
			try {
				instance = clazz.newInstance();
			} catch (Exception e) {
				Logger4.logException(e);
			}
		}

		if (instance != null) {
			instance.fill(objs);
		}
		return instance;
	}
	
	public <T extends Pool> void recycle(T instance) {
		if (instance != null) {
			((ObjectPool) getPool(instance.getClass())).release(instance);
		}
	}

	/**
	 * Synchronized so that two threads cannot each create a separate pool for the same class.
	 */
	private synchronized <T extends Pool> ObjectPool<T> getPool(Class<T> t) {
		ObjectPool<T> pool = (ObjectPool<T>) pools.get(t);
		if (pool == null) {
			pool = new ObjectPool<>();
			pools.put(t, pool);
		}
		return pool;
	}
}
