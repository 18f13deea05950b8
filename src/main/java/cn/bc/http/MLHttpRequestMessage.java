package cn.bc.http;

import android.content.Context;

import cn.ml.base.http.MLHttpParam;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一次 http 请求：类型、参数、结果类型、执行的服务和回调
 */
public class MLHttpRequestMessage {

	private MLHttpType.RequestType mHttpType;
	private Map<String, String> mStringParams;
	private Class<?> mClsResult;
	private IWebService mWebService;
	private boolean mResList;
	private HashMap<String, Object> mOtherParams;
	private IHttpResultSuccess mHttpResultSuccess;
	private IHttpResultError mHttpResultError;

	/** 结果（解析后的对象或 MLHttpError） */
	public Object obj;
	/** 发起请求的上下文 */
	public Context mContext;

	public MLHttpRequestMessage(MLHttpType.RequestType type, Map<String, String> params,
			Class<?> resultCls, IWebService service) {
		this.mHttpType = type;
		this.mStringParams = params;
		this.mClsResult = resultCls;
		this.mWebService = service;
	}

	public MLHttpRequestMessage(MLHttpType.RequestType type, Class<?> resultCls,
			IWebService service) {
		this(type, null, resultCls, service);
	}

	public MLHttpType.RequestType getHttpType() {
		return mHttpType;
	}

	public Class<?> getClsResult() {
		return mClsResult;
	}

	public IWebService getWebService() {
		return mWebService;
	}

	/** true：res.data 按列表解析 */
	public void setResList(boolean resList) {
		mResList = resList;
	}

	public boolean isResList() {
		return mResList;
	}

	public void setStringParams(Map<String, String> params) {
		mStringParams = params;
	}

	/** 请求体：字符串参数组成的 JSON 对象，没有参数时为 "{}" */
	public String getParamsEncrypt() {
		if (mStringParams == null || mStringParams.isEmpty()) {
			return "{}";
		}
		return new JSONObject(mStringParams).toString();
	}

	public List<MLHttpParam> getPostParamList() {
		List<MLHttpParam> list = new ArrayList<MLHttpParam>();
		if (mStringParams != null) {
			for (Map.Entry<String, String> e : mStringParams.entrySet()) {
				list.add(new MLHttpParam(e.getKey(), e.getValue()));
			}
		}
		return list;
	}

	/** 不发送的附加数据 */
	public void setOtherParmas(HashMap<String, Object> otherParams) {
		mOtherParams = otherParams;
	}

	public Object getOtherParmas(String key) {
		return mOtherParams == null ? null : mOtherParams.get(key);
	}

	public void setHttpResultSuccess(IHttpResultSuccess success) {
		mHttpResultSuccess = success;
	}

	public IHttpResultSuccess getHttpResultSuccess() {
		return mHttpResultSuccess;
	}

	public void setHttpResultError(IHttpResultError error) {
		mHttpResultError = error;
	}

	public IHttpResultError getHttpResultError() {
		return mHttpResultError;
	}

	public boolean isConfigMemoryHttpCache() {
		return false;
	}

	public long getConfigMemoryHttpCacheExpiry() {
		return 0;
	}

	public boolean isConfigDiskHttpCache() {
		return false;
	}

	public boolean isConfigDiskHttpCacheRepeat() {
		return false;
	}

	public long getConfigDiskHttpCacheExpiry() {
		return 0;
	}
}
