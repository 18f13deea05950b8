/*
 * Lazily created shared HTTP service that passes every request to getCommentResponse. Its switch
 * has only a default branch, so no request type is handled differently. INSTANCE is public and
 * getInstance takes no lock.
 */
package com.solsaza.pointhelp.service;

import cn.bc.base.BaseHttpService;
import cn.bc.http.IWebService;
import cn.bc.http.MLHttpRequestMessage;
import cn.ml.base.exception.MLHttpException;
import cn.ml.base.exception.MLParserException;

public class CmService extends BaseHttpService implements IWebService {

	public static CmService INSTANCE;

	public static CmService getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new CmService();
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

}
