/*
 * Shared HTTP service that hands each request unchanged to getCommentResponse. getInstance creates
 * the instance on first use without locking.
 */
package com.solsaza.pointhelp.service;

import cn.bc.base.BaseHttpService;
import cn.bc.http.IWebService;
import cn.bc.http.MLHttpRequestMessage;
import cn.ml.base.exception.MLHttpException;
import cn.ml.base.exception.MLParserException;

public class MeService extends BaseHttpService implements IWebService {

	private static MeService Instance;

	public static MeService getInstance() {
		if (Instance == null) {
			Instance = new MeService();
		}

		return Instance;
	}

	@Override
	public Object httpPost(MLHttpRequestMessage httpMessage)
			throws MLParserException, MLHttpException {
		return getCommentResponse(httpMessage);
	}

	private void Message() {

	}

}
