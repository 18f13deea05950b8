/*
 * HTTP service in which FIND_PARAMS requests are sent with the "data" extra as the type parameter
 * and a list result. A non-empty list of DialogData comes back as a string of their kids. Every
 * other request type goes straight to getCommentResponse.
 */
package com.solsaza.pointhelp.service;

import cn.bc.base.BaseHttpService;
import cn.bc.http.IWebService;
import cn.bc.http.MLHttpRequestMessage;
import cn.ml.base.exception.MLHttpException;
import cn.ml.base.exception.MLParserException;

import com.solsaza.pointhelp.model.DialogData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePageService extends BaseHttpService implements IWebService {

	private static HomePageService INSTANCE;

	private HomePageService() {

	}

	public static HomePageService getInstance() {
		// INSTANCE is never assigned here, so each call returns a new instance.
		return INSTANCE == null ? new HomePageService() : INSTANCE;
	}

	@Override
	public Object httpPost(MLHttpRequestMessage httpMessage)
			throws MLParserException, MLHttpException {
		switch (httpMessage.getHttpType()) {
		case FIND_PARAMS:
			String data = (String) httpMessage.getOtherParmas("data");

			Map<String, String> params = new HashMap<String, String>();

			params.put("type", data);

			httpMessage.setStringParams(params);
			httpMessage.setResList(true);

			List<DialogData> dailogs = (List<DialogData>) getCommentResponse(httpMessage);

			// 非空时返回以逗号拼接的 kid 串，否则按普通请求处理
			if (dailogs != null && !dailogs.isEmpty()) {
				String str = "";
				for (DialogData item : dailogs) {
					// Each kid is followed by a comma, so kids a and b give "a,b," with a trailing
					// comma.
					str += item.kid + ",";
				}

				return str;
			}
		// A null or empty list falls through to here, so the request is sent a second time through
		// getCommentResponse.
		default:
			break;
		}
		return getCommentResponse(httpMessage);
	}

}
