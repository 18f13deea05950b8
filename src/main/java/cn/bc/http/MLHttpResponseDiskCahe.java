package cn.bc.http;

import cn.ml.base.exception.MLHttpException;
import cn.ml.base.exception.MLParserException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析磁盘缓存中的服务端返回
 */
public class MLHttpResponseDiskCahe {

	/** 与 BaseHttpService.getCommentResponse 相同的格式；不是成功的返回时为 null */
	public static Object getData(MLHttpRequestMessage msg, String cachedJson)
			throws MLParserException, MLHttpException {
		try {
			JSONObject jb = new JSONObject(cachedJson);
			if (jb.getInt("state") != 1) {
				return null;
			}
			JSONObject res = jb.getJSONObject("res");
			if (res.getInt("code") != 40000 || res.isNull("data")) {
				return null;
			}
			if (msg.isResList()) {
				return ZMParserResponse.parserListResponse(MLHttpType.ResponseType.JSON,
						res.getJSONArray("data").toString(), msg.getClsResult());
			}
			return ZMParserResponse.parserResponse(MLHttpType.ResponseType.JSON,
					res.getString("data"), msg.getClsResult());
		} catch (JSONException e) {
			throw new MLParserException(e.getMessage());
		}
	}
}
