/*
 * Lazily created shared HTTP service whose httpPost passes every request to getCommentResponse.
 * The switch has only a default branch. The constructor is private and getInstance takes no lock.
 */
package com.solsaza.pointhelp.service;

import cn.bc.base.BaseHttpService;
import cn.bc.http.IWebService;
import cn.bc.http.MLHttpRequestMessage;
import cn.ml.base.exception.MLHttpException;
import cn.ml.base.exception.MLParserException;

public class HandyService extends BaseHttpService implements IWebService {

	private static HandyService Instance;

	private HandyService() {

	}

	public static HandyService getInstance() {
		if (Instance == null) {
			Instance = new HandyService();
		}

		return Instance;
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

}
