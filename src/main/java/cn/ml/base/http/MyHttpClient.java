package cn.ml.base.http;

import android.content.Context;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * 生成 HttpClient
 */
public class MyHttpClient {

	private static final int TIMEOUT = 20 * 1000;

	@SuppressWarnings("deprecation")
	public static DefaultHttpClient getNewInstance(Context context) {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, TIMEOUT);
		HttpProtocolParams.setContentCharset(params, "UTF-8");
		return new DefaultHttpClient(params);
	}
}
