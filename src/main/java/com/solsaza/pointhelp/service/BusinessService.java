/*
 * Lazily created singleton HTTP service that hands every request unchanged to the base class's
 * getCommentResponse. getInstance uses double-checked locking so that only one instance is built
 * even when threads race.
 */
package com.solsaza.pointhelp.service;

import cn.bc.base.BaseHttpService;
import cn.bc.http.IWebService;
import cn.bc.http.MLHttpRequestMessage;
import cn.ml.base.exception.MLHttpException;
import cn.ml.base.exception.MLParserException;

public class BusinessService extends BaseHttpService implements IWebService {
	
	private static BusinessService Instance;
	
	private BusinessService(){
		
	}
	
	public static BusinessService getInstance(){
		if(Instance == null){
			// Locking only when the instance is null keeps later calls free of synchronization.
			synchronized (BusinessService.class) {
				if(Instance == null){
					Instance = new BusinessService();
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
