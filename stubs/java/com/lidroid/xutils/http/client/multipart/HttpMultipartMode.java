// Stand-in for xUtils 2 (com.lidroid.xutils), not available: multipart modes, mapped onto httpmime's.
package com.lidroid.xutils.http.client.multipart;

public enum HttpMultipartMode {
	STRICT, BROWSER_COMPATIBLE
}
