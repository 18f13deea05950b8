/*
 * Payment HTTP service that overrides getCommentResponse to parse the raw reply itself. A reply
 * succeeds only when state is 1 and res.code is 40000. Then a null data returns the code, and list
 * requests are parsed into the result class. A single result is turned into a PayReq, and its
 * order number is stored in APP.out_trade_no. Every other reply, and any parsing failure, is
 * thrown as MLHttpException.
 */
package com.solsaza.pointhelp.service;

import cn.bc.base.APP;
import cn.bc.base.BaseHttpService;
import cn.bc.http.IWebService;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.http.ZMParserResponse;
import cn.ml.base.exception.MLHttpException;
import cn.ml.base.exception.MLParserException;

import com.tencent.mm.sdk.modelpay.PayReq;

import org.json.JSONObject;

public class MLWeiXinService extends BaseHttpService implements IWebService {

	public static MLWeiXinService INSTANCE;

	public static MLWeiXinService getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new MLWeiXinService();
		}
		return INSTANCE;
	}

	@Override
	public Object httpPost(MLHttpRequestMessage httpMessage)
			throws MLParserException, MLHttpException {
		switch (httpMessage.getHttpType()) {
		default:
			break;
		}
		return getCommentResponse(httpMessage);
	}

	@Override
	public <T> Object getCommentResponse(MLHttpRequestMessage httpMessage)
			throws MLParserException, MLHttpException {
		// Raw reply text, parsed by hand below instead of by the base class.
		final String ret = post(httpMessage, httpMessage.getClsResult());
		try {
			JSONObject jb = new JSONObject(ret);
			// Any state other than 1 throws with the top-level msg.
			boolean ret_boolean = jb.getInt("state") == 1;
			if (ret_boolean) {
				int ret_state = jb.getJSONObject("res").getInt("code");
				// Only code 40000 counts as success; any other code throws with res.msg.
				if (ret_state == 40000) {
					if (jb.getJSONObject("res").isNull("data")) {
						// When data is null, the Integer 40000 itself is the result.
						return ret_state;
					} else {
						String ret_data = "";
						if (httpMessage.isResList()) {
							// For list requests, data must be a JSON array, and it is parsed into
							// a list of getClsResult objects.
							ret_data = jb.getJSONObject("res").getJSONArray(
									"data").toString();
							return ZMParserResponse
									.parserListResponse(
											MLHttpType.ResponseType.JSON,
											ret_data,
											httpMessage.getClsResult());
						} else {
							ret_data = jb.getJSONObject("res")
									.getString("data");
							JSONObject json = new JSONObject(ret_data);
							if (json != null) {
								// Each PayReq field is copied from the matching key; a missing key
								// makes getString throw, and the outer catch turns that into
								// MLHttpException.
								PayReq req = new PayReq();
								req.appId = json.getString("appid");
								req.partnerId = json.getString("partnerid");
								req.prepayId = json.getString("prepayid");
								req.nonceStr = json.getString("noncestr");
								req.timeStamp = json.getString("timestamp");
								req.packageValue = json.getString("package");
								req.sign = json.getString("sign");
								req.extData = "app data";
								try {
									// out_trade_no is optional: if the key is missing it is
									// ignored and the previous APP value stays.
									APP.out_trade_no = json
											.getString("out_trade_no");
								} catch (Exception e) {
								}
								return req;
							} else {
								return ZMParserResponse.parserResponse(
										MLHttpType.ResponseType.JSON, ret_data,
										httpMessage.getClsResult());
							}
						}
					}
				} else {
					throw new MLHttpException(
							jb.getJSONObject("res").getString("msg"));
				}
			} else {
				throw new MLHttpException(jb.getString("msg"));
			}
		} catch (Exception e) {
			// This also catches the MLHttpExceptions thrown above, so every failure is rethrown as
			// a new MLHttpException that carries only the message.
			throw new MLHttpException(e.getMessage());
		}
	}

}
