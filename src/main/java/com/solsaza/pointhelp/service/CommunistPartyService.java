/*
 * Lazily created singleton HTTP service that forwards every request unchanged to the base class's
 * getCommentResponse. The private constructor and double-checked locking in getInstance keep it to
 * one instance.
 */
package com.solsaza.pointhelp.service;

import cn.bc.base.BaseHttpService;
import cn.bc.http.IWebService;
import cn.bc.http.MLHttpRequestMessage;
import cn.ml.base.exception.MLHttpException;
import cn.ml.base.exception.MLParserException;

public class CommunistPartyService extends BaseHttpService implements IWebService {
	
	private static CommunistPartyService Instance;
	
	private CommunistPartyService(){
		
	}
	
	public static CommunistPartyService getInstance(){
		if(Instance == null){
			synchronized (CommunistPartyService.class) {
				// The second check inside the lock stops two threads that both saw null from each
				// creating an instance.
				if(Instance == null){
					Instance = new CommunistPartyService();
				}
			}
		}
		
		return Instance;
	}
	
	@Override
	public Object httpPost(MLHttpRequestMessage httpMessage) throws MLParserException, MLHttpException {
		return getCommentResponse(httpMessage);
	}

}
