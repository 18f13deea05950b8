package cn.ml.base.http;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * http 磁盘缓存的一行，key 为主键
 */
@Table(name = "ml_http_cache")
public class MLHttpCacheEntity {

	@Id(column = "key")
	public String key;
	public String value;
	/** 过期时刻（秒），0 表示不过期 */
	public long expiry;

	public MLHttpCacheEntity() {
	}

	public MLHttpCacheEntity(String key, String value, long expiry) {
		this.key = key;
		this.value = value;
		this.expiry = expiry;
	}
}
