/*
 * Sends HTTP requests for service subclasses through the Apache client from MyHttpClient and turns
 * the replies into strings, streams or parsed objects. The main path is getCommentResponse to
 * post(message, cls), which signs the URL, tries the memory cache and the database-backed disk
 * cache, and otherwise calls postString. getCommentResponse then checks the JSON envelope and
 * parses res.data into the message's result class. A 30000 code clears the session and opens the
 * login screen. Form POST, GET and multipart upload helpers share getResponseInputStream, which
 * yields a stream only for status 200.
 */
package cn.bc.base;

import android.content.Intent;
import android.util.Log;

import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpResponseDiskCahe;
import cn.bc.http.MLHttpResponseModel;
import cn.bc.http.MLHttpType;
import cn.bc.http.MLHttpUrl;
import cn.bc.http.ZMParserResponse;
import cn.bc.utils.MLAppDiskCache;
import cn.ml.base.exception.MLHttpException;
import cn.ml.base.exception.MLParserException;
import cn.ml.base.http.MLHttpCache;
import cn.ml.base.http.MLHttpCacheEntity;
import cn.ml.base.http.MLHttpParam;
import cn.ml.base.http.MyHttpClient;
import cn.ml.base.utils.MLDBUtils;
import cn.ml.base.utils.MLJsonParser;
import cn.ml.base.utils.MLLogUtil;
import cn.ml.base.utils.MLStrUtil;
import cn.ml.base.utils.ToolsUtil;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.http.client.multipart.HttpMultipartMode;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.ContentBody;
import com.lidroid.xutils.http.client.multipart.content.FileBody;
import com.lidroid.xutils.http.client.multipart.content.StringBody;
import com.solsaza.pointhelp.comment.LoginActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求服务基类
 */
public class BaseHttpService {
	/** http缓存 ,用于缓存数据的对象 */
	public final static MLHttpCache sHttpCache = new MLHttpCache();

	/**
	 * 请求webservice返回数据，内容为json数据实体
	 * @param httpMessage
	 *            　实现接口IMLHttpRequestMessage的对象
	 * @param cls
	 *            　返回的对象类型
	 * @return http响应的结构对象
	 * @throws MLParserException
	 * @throws MLHttpException
	 */
	protected <T> String post(MLHttpRequestMessage httpMessage,
			Class<T> cls) throws MLParserException, MLHttpException {
		// Passes JSON as the response type; that value only reaches getResponseFromDisk.
		return post(httpMessage, cls, MLHttpType.ResponseType.JSON);
	}

	/**
	 * 请求webservice返回数据，数据可能为json或xml
	 * @param httpMessage
	 *            　实现接口IMLHttpRequestMessage的对象
	 * @param cls
	 *            　返回的对象类型
	 * @return http响应的结构对象
	 * @throws MLParserException
	 * @throws MLHttpException
	 */
	protected <T> String post(MLHttpRequestMessage httpMessage,
			Class<T> cls, MLHttpType.ResponseType responseType) throws MLParserException,
			MLHttpException {
		String ret = null;
		boolean configMemoryHttpCache = httpMessage.isConfigMemoryHttpCache();
		long memoryExpiry = httpMessage.getConfigMemoryHttpCacheExpiry();
		boolean configDiskHttpCache = httpMessage.isConfigDiskHttpCache();
		boolean configDiskHttpCacheRepeat = httpMessage
				.isConfigDiskHttpCacheRepeat();
		long diskExpiry = httpMessage.getConfigDiskHttpCacheExpiry();
		// 读取url地址
		String url = MLHttpUrl.getUrl(httpMessage.getHttpType());
		// The signature is the MD5 of "content=" plus the encrypted parameters. The cache key
		// below hashes the same parameters without the prefix, so identical parameters always map
		// to the same cache entry.
		String sign = ToolsUtil.MD5("content="
				+ httpMessage.getParamsEncrypt());
		String token = APP.getToken();
		String mkid = APP.getMkid();
		// The token is appended even when it is empty; mkid is added only when set. Example: sign
		// "ab", token "t", mkid "" gives url?sign=ab&token=t.
		if (MLStrUtil.isEmpty(mkid)) {
			url = url + "?sign=" + sign + "&token=" + token;
		} else {
			url = url + "?sign=" + sign + "&token=" + token + "&mkid=" + mkid;
		}

		// 从内存或网盘读
		// 组成key值进行寻找的标识
		String key = ToolsUtil.MD5(httpMessage.getParamsEncrypt());
		// 读取内存
		if (configMemoryHttpCache || configDiskHttpCache) {
			// Memory is checked even when only disk caching is on, because disk results are also
			// put into sHttpCache below. The lookup uses only the key.
			ret = getResponseFromMemory(key, httpMessage, memoryExpiry);

		}
		// 读取网盘
		if (MLStrUtil.isEmpty(ret) && configDiskHttpCache) {
			// In repeat mode this returns null, so control always falls through to the network
			// request.
			String retDiskCache = getResponseFromDisk(configDiskHttpCacheRepeat,
					diskExpiry, key, httpMessage, cls, responseType);
			// 不需要判断多次请求以及取得的缓存不为空,从磁盘缓存中返回
			if (!MLStrUtil.isEmpty(retDiskCache)
					&& !configDiskHttpCacheRepeat) {
				return retDiskCache;
			} else {
				// 其他情况返回ret
				ret = retDiskCache;
			}
		}
		// 内存和磁盘中都取不到值，重新请求服务
		if (MLStrUtil.isEmpty(ret)) {
			// The network path sends only the encrypted parameters as a JSON body; sign, token and
			// mkid travel in the URL.
			ret = postString(url, httpMessage);
			// 是否将请求到的ret保存到缓存种
			if (configMemoryHttpCache) {
				// Without memory caching, any earlier entry for this key is dropped, so a later
				// lookup cannot return it.
				sHttpCache.put(key, ret, memoryExpiry);
			} else {
				sHttpCache.remove(key);
			}
			if (configDiskHttpCache) {
				// 判断先前的磁盘缓存数据是否一样，如果一样就不继续
				if (compareDiskCache(ret, key)) {
					// The memory cache is already updated at this point. An unchanged result is
					// reported by throwing MLHttpException("SUCCESS"), not returned, and the disk
					// row is not rewritten. getCommentResponse passes that message on inside its
					// own MLHttpException.
					throw new MLHttpException("SUCCESS");
				}
				// 磁盘缓存数据
				sHttpCache.put(key, ret, diskExpiry);
				// Stored under the same MD5 key, so saveOrUpdate keeps one row per parameter set.
				MLHttpCacheEntity entity = new MLHttpCacheEntity(key, ret,
						diskExpiry);
				// 将数据保存到数据库
				MLDBUtils.saveOrUpdate(entity);
			}
		}
		return ret;
	}
	
	/**
	 * 加载磁盘缓存,如果与当前结果一样,则不向上层报告
	 * */
	private boolean compareDiskCache(String ret,String key){
		// Looks up the previously saved response by cache key; no row means the result counts as
		// different.
		MLHttpCacheEntity diskCache = MLDBUtils.getFirst(Selector
				.from(MLHttpCacheEntity.class).where(
						WhereBuilder.b("key", "=", key)));
		
		String retDiskCache = null;
		
		boolean same = false; 
		
		if (diskCache != null) {
			// Expiry is in seconds, and 0 means it never expires. Example: expiry 100 and curr 150
			// skips the comparison and returns false.
			long curr = System.currentTimeMillis() / 1000;
			if (curr <= diskCache.expiry || diskCache.expiry == 0) {
				retDiskCache = diskCache.value;
				// 判断上一次的得到的结果和现在获取的结果是否一样
				try {
					// Only the "res" object is compared, so changes elsewhere in the envelope are
					// ignored. A string without "res" is compared whole.
					if(ret!=null && !new JSONObject(ret).isNull("res")){
						ret = new JSONObject(ret).getJSONObject("res").toString();
					}
					if (retDiskCache != null && !new JSONObject(retDiskCache).isNull("res")) {
						retDiskCache = new JSONObject(retDiskCache)
								.getJSONObject("res").toString();
					}
					same =	MLStrUtil.compare(ret, retDiskCache);
				} catch (Exception e) {
					// A parse failure returns false here (same is still unset), so the caller
					// saves the new result.
					return same;
				}
			}
			
		}
		return same;
	
	}
	
	/**
	 * 从内存缓存中获取缓存值
	 * @param key
	 *            缓存的key值
	 * @param httpMessage
	 *            请求的对象
	 * @param memoryExpiry
	 *            缓存的有效时间
	 * @return 内存缓存中得到的值
	 * @throws MLHttpException
	 * @throws MLParserException
	 */
	private String getResponseFromMemory(String key,
			MLHttpRequestMessage httpMessage, long memoryExpiry)
			throws MLHttpException, MLParserException {
		// Lookup uses only the key; the httpMessage and memoryExpiry parameters are not read.
		return sHttpCache.get(key);
	}

	/**
	 * 从磁盘缓存中获取缓存值
	 * @param configDiskHttpCacheRepeat
	 *            是否多次请求
	 * @param diskExpiry
	 *            缓存的有效时间
	 * @param key
	 *            缓存的key值
	 * @param httpMessage
	 *            请求的对象
	 * @param cls
	 *            返回的网盘缓存的对象类型
	 * @return 磁盘缓存中得到的值
	 * @throws MLHttpException
	 * @throws MLParserException
	 */
	private <T> String getResponseFromDisk(boolean configDiskHttpCacheRepeat,
			long diskExpiry, String key, MLHttpRequestMessage httpMessage,
			Class<T> cls, MLHttpType.ResponseType responseType)
			throws MLParserException, MLHttpException {
		// ret is set only in non-repeat mode; every other path returns null.
		String ret = null;
		MLHttpCacheEntity diskCache = MLDBUtils.getFirst(Selector
				.from(MLHttpCacheEntity.class).where(
						WhereBuilder.b("key", "=", key)));
		String retDiskCache = null;
		if (diskCache == null) {
			retDiskCache = null;
		} else {
			long curr = System.currentTimeMillis() / 1000;
			// Same expiry rule as compareDiskCache: seconds since epoch, and 0 means no expiry.
			if (curr <= diskCache.expiry || diskCache.expiry == 0) {
				retDiskCache = diskCache.value;
			} else {
				retDiskCache = null;
			}
		}
		if (!MLStrUtil.isEmpty(retDiskCache) && !configDiskHttpCacheRepeat) {
			ret = retDiskCache;
		} else if (!MLStrUtil.isEmpty(retDiskCache) && configDiskHttpCacheRepeat) {
			// In repeat mode the cached text is parsed into a response model, but the model is not
			// kept and null is returned. post then still requests the network.
			Object diskResult = MLHttpResponseDiskCahe.getData(
					httpMessage, retDiskCache);
			if (diskResult != null) {
				new MLHttpResponseModel(httpMessage.getHttpType(), diskResult);
			}
		}
		return ret;
	}

	/**
	 * 请求webservice返回数据
	 * @param httpMessage
	 * @return
	 * @throws MLHttpException
	 * @throws MLParserException
	 */
	protected InputStream get(MLHttpRequestMessage httpMessage) throws MLHttpException, MLParserException {
		// Unlike the cached POST path, no sign, token or mkid is added to this URL.
		String url = MLHttpUrl.getUrl(httpMessage.getHttpType());
		InputStream ret = get(url,httpMessage);
		return ret;
	}
	/**
	 * HTTPPost方式请求网络数据
	 * 
	 * @param url
	 *            请求路径
	 * @param httpMessage
	 * @return
	 * @throws MLHttpException
	 * @throws MLParserException 
	 */
	protected String post(String url,
			MLHttpRequestMessage httpMessage) throws MLHttpException, MLParserException {
		// 判断是否有网络连接
		if (!ToolsUtil.isNetworkConnected()) {
			// Fails before any request is built when there is no connection.
			throw new MLHttpException("网络未连接,请重试!");
		}
		// 生成Request
		HttpPost request = new HttpPost(url);

		MLLogUtil.d("request", "begin================================================");
		MLLogUtil.d("request", String.format("请求的url：%s", url));

		// Parameters are sent as a UTF-8 form-encoded body built from getPostParamList.
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		// 添加post请求的参数
		for (MLHttpParam param : httpMessage.getPostParamList()) {
			MLLogUtil.d("request",
					String.format("请求的参数{%s:%s}", param.getParamName(),
							param.getParamValue()));
			nameValuePairs.add(new BasicNameValuePair(param.getParamName(),
					param.getParamValue()));
		}

		HttpResponse response = null;
		try {// 参数中文转码
			request.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			// A client is obtained from MyHttpClient on each call.
			response = MyHttpClient.getNewInstance(APP.getInstance()).execute(
					request);
		} catch (Exception e) {
			throw new MLHttpException(e != null ? e.getMessage() : null);
		}
		InputStream is =  getResponseInputStream(response);
		String ret=MLJsonParser.getStringFromInputStream(is);
		MLLogUtil.d("request", String.format("请求的结果：%s", ret));
		MLLogUtil.d("request", "end==================================================");
		return ret;
	}
	
	/**
	 * post String方式请求网络数据
	 * 
	 * @param url
	 *            请求路径
	 * @param httpMessage
	 * @return
	 * @throws MLHttpException
	 * @throws MLParserException
	 */
	protected String postString(String url, MLHttpRequestMessage httpMessage) throws MLHttpException, MLParserException {
		// 判断是否有网络连接
		if (!ToolsUtil.isNetworkConnected()) {
			throw new MLHttpException("网络未连接,请重试!");
		}
		String ret = null;
		// 生成Request
		HttpPost request = new HttpPost(url);
		// The whole encrypted parameter string becomes the JSON request body.
		String rquestParam = httpMessage.getParamsEncrypt().toString();
        try {
			request.addHeader("User-Agent", "android");
			request.addHeader("Content-Type", "application/json");
			request.addHeader("Content-Encoding", "UTF-8");
			StringEntity stringEntity = new StringEntity(rquestParam, "UTF-8");
			stringEntity.setContentEncoding("UTF-8");
			stringEntity.setContentType("application/json");
			request.setEntity(stringEntity);
			DefaultHttpClient httpClient = MyHttpClient.getNewInstance(APP.getInstance());
			HttpResponse response = httpClient.execute(request);
			InputStream is =  getResponseInputStream(response);
			ret=MLJsonParser.getStringFromInputStream(is);

		} catch (Exception e) {
			MLLogUtil.d("ERROR",e==null?"":""+e.getMessage());
			throw new MLHttpException("请求服务器异常");
		}

		// Logged after the call so the result can be included; failed requests reach the throw
		// above before this point.
		MLLogUtil.d("request", "begin================================================");
		MLLogUtil.d("request", String.format("请求的url：%s", url));
		MLLogUtil.d("request", String.format("请求的参数：%s", httpMessage.getParamsEncrypt()));
		MLLogUtil.d("request", String.format("请求的结果：%s", ret));
		MLLogUtil.d("request", "end==================================================");
		return ret;
	}
	/**
	 * HTTPGet的方式请求数据
	 * 
	 * @param url
	 *            请求的url地址
	 * @param httpMessage
	 *            请求的参数对象
	 * @return InputStream 服务器输入流
	 * @throws MLHttpException
	 * @throws MLParserException 
	 */
	protected InputStream get(String url,MLHttpRequestMessage httpMessage)
			throws MLHttpException, MLParserException {
		// 生成http request对象
		HttpGet request = new HttpGet(url);

		MLLogUtil.d("", "begin================================================");
		MLLogUtil.d("", String.format("请求的url：%s", url));
		
		
		//把所有参数都记录在url上
		String urlparams = "";
		// 添加get请求的参数
		for (MLHttpParam param : httpMessage.getPostParamList()) {
			MLLogUtil.d("",String.format("请求的参数{%s:%s}", param.getParamName(),
							param.getParamValue()));
			// Pairs are joined with "&" and appended to the request URL below.
			urlparams+=(urlparams.length() > 0 ? "&" : "") + param.getParamName() + "=" + param.getParamValue();
		}

		// 构造有参数的url地址
		if (urlparams != null && !urlparams.equalsIgnoreCase("")){
			// Replaced only when at least one parameter exists; otherwise the bare URL is
			// requested.
			request = new HttpGet(String.format("%s?%s", url, urlparams));
		}	

		// 生成HttpResponse对象
		HttpResponse response =null;
		try{
			response = MyHttpClient.getNewInstance(APP.getInstance()).execute(
					request);
		}catch (Exception e) {
			throw new MLHttpException(e != null ? e.getMessage() : null);
		}
		// The caller owns this stream and gets null for any status other than 200.
		InputStream is =  getResponseInputStream(response);
		return is;
	}
	/**
	 * 使用HTTPPost方式上传文件到服务器
	 * 
	 * @param url
	 * @param postParams
	 * @return
	 */
	protected List<String> postAttach(String url,
			List<String> postParams) throws MLHttpException, MLParserException {
		// 生成http request对象
		
		
		HttpPost request = new HttpPost(url);
		String id = "";
		MLLogUtil.d("", "begin====上传文件============================================");
		HttpResponse response = null;
		try {
			MultipartEntity entity = new MultipartEntity(
					HttpMultipartMode.BROWSER_COMPATIBLE);
			//添加文件参数
			for(String param : postParams){
				File file = new File(param);
				if (file.exists()) {
					entity.addPart("file", new FileBody(new File(param)));
					MLLogUtil.d("文件", param);
				}
			}
			//设置比例
			ContentBody contentBody = new StringBody("0",
					Charset.forName("UTF-8"));
			// Every upload sends is300 with value "0".
			entity.addPart("is300",contentBody);
			
			request.setEntity(entity);
			
			response = MyHttpClient.getNewInstance(APP.getInstance())
					.execute(request);
		} catch (Exception e) {
			throw new MLHttpException(e != null ? e.getMessage() : null);
		}
		InputStream is =  getResponseInputStream(response);
		
		String ret=MLJsonParser.getStringFromInputStream(is);
		MLLogUtil.d("", String.format("请求的结果：%s", ret));
		MLLogUtil.d("", "end================================================");
		List<String> list = new ArrayList<String>();
		try{
			// Expects res.data to be an array of strings, each element added to the list in order.
			JSONObject jb = new JSONObject(ret);
			JSONObject jb1 = jb.getJSONObject("res");
			JSONArray array = jb1.getJSONArray("data");
			for(int i=0;i<array.length();i++){
				id = (String) array.get(i);
				list.add(id);
			}
		}catch(JSONException e){
			Log.e("request", "Error:"+e.getMessage());
			Log.e("request", "ret:"+ret);
			// Any missing key or wrong shape in the reply is reported as the same image-check
			// message.
			throw new MLHttpException("请检查图片");
		}
		return list;
	}
	
	/**
	 * Same upload as postAttach for one path, returning only the first entry of res.data.
	 */
	protected String postAttachSingle(String url,
			String postParams) throws MLHttpException, MLParserException {
		// 生成http request对象
		
		
		HttpPost request = new HttpPost(url);
		String id = "";
		MLLogUtil.d("", "begin====上传文件============================================");
		HttpResponse response = null;
		try {
			MultipartEntity entity = new MultipartEntity(
					HttpMultipartMode.BROWSER_COMPATIBLE);
			//添加文件参数
				File file = new File(postParams);
				if (file.exists()) {
					entity.addPart("file", new FileBody(new File(postParams)));
					MLLogUtil.d("文件", postParams);
				}
			//设置比例
			ContentBody contentBody = new StringBody("0",
					Charset.forName("UTF-8"));
			entity.addPart("is300",contentBody);
			
			request.setEntity(entity);
			
			response = MyHttpClient.getNewInstance(APP.getInstance())
					.execute(request);
		} catch (Exception e) {
			throw new MLHttpException(e != null ? e.getMessage() : null);
		}
		InputStream is =  getResponseInputStream(response);
		
		String ret=MLJsonParser.getStringFromInputStream(is);
		MLLogUtil.d("", String.format("请求的结果：%s", ret));
		MLLogUtil.d("", "end================================================");
		try{
			JSONObject jb = new JSONObject(ret);
			JSONObject jb1 = jb.getJSONObject("res");
			JSONArray array = jb1.getJSONArray("data");
			// An empty data array makes get(0) throw JSONException, which becomes the image-check
			// exception.
			id = (String) array.get(0);
			}
		catch(JSONException e){
			Log.e("request", "Error:"+e.getMessage());
			Log.e("request", "ret:"+ret);
			throw new MLHttpException("请检查图片");
		}
		return id;
	}
	
	/**
	 * Same upload as postAttach, but res.data holds objects and each one's "path" value is
	 * collected.
	 */
	protected List<String> postAttach1(String url,
			List<String> postParams) throws MLHttpException, MLParserException {
		// 生成http request对象
		
		
		HttpPost request = new HttpPost(url);
		MLLogUtil.d("", "begin====上传文件============================================");
		HttpResponse response = null;
		String ret="";
		try {
			MultipartEntity entity = new MultipartEntity(
					HttpMultipartMode.BROWSER_COMPATIBLE);
			//添加文件参数
			for(String param : postParams){
				File file = new File(param);
				if (file.exists()) {
					entity.addPart("file", new FileBody(new File(param)));
					MLLogUtil.d("文件", param);
				}
			}
			//设置比例
			ContentBody contentBody = new StringBody("0",
					Charset.forName("UTF-8"));
			entity.addPart("is300",contentBody);
			
			request.setEntity(entity);
			
			response = MyHttpClient.getNewInstance(APP.getInstance())
					.execute(request);
		} catch (Exception e) {
			throw new MLHttpException(e != null ? e.getMessage() : null);
		}
		InputStream is =  getResponseInputStream(response);
		
		ret=MLJsonParser.getStringFromInputStream(is);
		Log.e("request", "ret:"+ret);
		MLLogUtil.d("", String.format("请求的结果：%s", ret));
		MLLogUtil.d("", "end================================================");
		List<String> id = new ArrayList<String>();
		try{
			JSONObject jb = new JSONObject(ret);
			JSONObject jb1 = jb.getJSONObject("res");
			JSONArray array = jb1.getJSONArray("data");
			for(int i=0;i<array.length();i++){
				id.add((String)array.getJSONObject(i).get("path"));
			}
		}catch(JSONException e){
			throw new MLHttpException("请检查图片");
		}
		return id;
	}
	
	
	
	/**
	 * 从http请求的response中获取服务端输入流对象InputStream
	 * @param response
	 *            http的response对象
	 * @return 文件的输入流对象
	 * @throws MLHttpException
	 */
	private InputStream getISFromRespone(HttpResponse response)
			throws MLHttpException {
		// A missing entity or unreadable content surfaces as MLHttpException carrying the
		// underlying message.
		try {
			// 获取服务端输入流
			InputStream is = response.getEntity().getContent();
			// 将服务端输入流放到缓存中
			return new BufferedInputStream(is);
		} catch (Exception e) {
			throw new MLHttpException(e != null ? e.getMessage() : null);
		}
	}

	/**
	 * 获取服务器返回的InputStream
	 * 
	 * @param response
	 *            服务器返回的response对象
	 * @return
	 * @throws MLHttpException
	 */
	private InputStream getResponseInputStream(HttpResponse response)
			throws MLHttpException {
		InputStream is = null;
		// 判断是否有response响应
		String errorMessage = null;
		// A null response yields a null stream rather than an exception.
		if (response != null) {
			try {
				// 获取服务器端返回的状态码
				int statusCode = response.getStatusLine().getStatusCode();
				// Only 200 produces a stream; every other status returns null, and callers then
				// read from null.
				switch (statusCode) {
				// 服务端返回成功
				case 200:
					is = getISFromRespone(response);
					break;
				default:
					break;
				}
			} catch (Exception e) {
				throw new MLHttpException(e != null ? e.getMessage()
						: errorMessage);
			}
		}
		return is;
	}
	/**
	 * 请求webservice返回解析后的数据
	 * @param httpMessage
	 *            　实现接口IMLHttpRequestMessage的对象
	 * @return http响应的结构对象
	 * @throws MLParserException
	 * @throws MLHttpException
	 */
	protected <T> Object getCommentResponse(MLHttpRequestMessage httpMessage)
			throws MLParserException, MLHttpException {
		Object o = null;
		// Goes through the cached post path using the message's result class.
		String ret = post(httpMessage,
				httpMessage.getClsResult());
		try {
			JSONObject jb = new JSONObject(ret);
			// Envelope rule: top-level state must be 1, or its msg is thrown. Example:
			// {"state":1,"res":{"code":40000,"data":{...}}} reaches the object parser.
			int STATE = jb.getInt("state");
			if (STATE != 1) {
				throw new MLHttpException(jb.getString("msg"));
			}
			// res.code 40000 means success, and 30000 means the session is no longer valid.
			int ret_state = jb.getJSONObject("res").getInt("code");
			if (ret_state == 40000) {
				// With null data the Integer 40000 itself is returned, so callers must accept a
				// non-model result.
				if (jb.getJSONObject("res").isNull("data")) {
					o = ret_state;
				} else {
					String ret_data;
					// isResList picks the list parser for a data array; otherwise data is read as
					// a string and parsed as one object.
					if(httpMessage.isResList()){
						ret_data=jb.getJSONObject("res").getJSONArray("data").toString();
						o = ZMParserResponse.parserListResponse(MLHttpType.ResponseType.JSON, ret_data,
								httpMessage.getClsResult());
					}else{
						ret_data=jb.getJSONObject("res").getString("data");
						o = ZMParserResponse.parserResponse(MLHttpType.ResponseType.JSON, ret_data,
								httpMessage.getClsResult());
					}
				}
				
			}else if (ret_state == 30000) {
				// 清除本地用户信息，重启应用，跳转至登录页面
				MLAppDiskCache.cleanUser();
				// Resets token and mkid, so later request URLs carry an empty token and no mkid.
				APP.clean();
				MLAppDiskCache.cleanInstallFirstTime();
				// 跳转至登录页面
				Intent i = new Intent(APP.getInstance(),
						LoginActivity.class);
				// 标记Activity 为新的任务栈的task
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_NEW_TASK);
				// 启动Activity
				APP.getInstance().startActivity(i);
				// Still throws after starting login, so the caller stops handling this response.
				throw new MLHttpException(jb.getJSONObject("res")
						.getString("msg"));
			} else {
				throw new MLHttpException(jb.getJSONObject("res")
						.getString("msg"));
			}
		} catch (Exception e) {
			// Every failure, including the MLHttpExceptions thrown above and JSON errors, is
			// rewrapped with only its message kept.
			throw new MLHttpException(e.getMessage());
		}

		return o;
	}
	
}
