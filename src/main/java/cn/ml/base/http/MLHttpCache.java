package cn.ml.base.http;

import java.util.HashMap;
import java.util.Map;

/**
 * 内存中的 http 缓存，expiry 为过期时刻（秒），0 表示不过期
 */
public class MLHttpCache {

	private final Map<String, MLHttpCacheEntity> mCache = new HashMap<String, MLHttpCacheEntity>();

	public synchronized String get(String key) {
		MLHttpCacheEntity entity = mCache.get(key);
		if (entity == null) {
			return null;
		}
		long curr = System.currentTimeMillis() / 1000;
		if (entity.expiry != 0 && curr > entity.expiry) {
			mCache.remove(key);
			return null;
		}
		return entity.value;
	}

	public synchronized void put(String key, String value, long expiry) {
		mCache.put(key, new MLHttpCacheEntity(key, value, expiry));
	}

	public synchronized void remove(String key) {
		mCache.remove(key);
	}
}
