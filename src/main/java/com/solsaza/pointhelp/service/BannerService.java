/*
 * Fetches a list of images of one type for the app's current committee and village. The call order
 * is getBanner(ctx), then Kid(kid), then CallBack(listener). The static instance and context are
 * shared between calls. After the request succeeds or fails, repair clears both, so the next
 * getBanner starts a fresh instance with no type key.
 */
package com.solsaza.pointhelp.service;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import cn.bc.base.APP;
import cn.bc.base.BaseHttpService;
import cn.bc.http.IHttpResultError;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.IWebService;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.MLHttpRequestUtils;
import cn.ml.base.exception.MLHttpException;
import cn.ml.base.exception.MLParserException;
import cn.ml.base.http.MLHttpError;

import com.solsaza.pointhelp.model.ImageData;

import java.util.HashMap;
import java.util.Map;

public class BannerService extends BaseHttpService implements IWebService {
	
	/**
	 * Cached instance, which lives only for one request cycle because repair nulls it when the
	 * request finishes.
	 */
	private static BannerService Instance;
	
	/**
	 * Context for the pending request; overwritten on every getBanner call and nulled by repair.
	 */
	private static Context mContext;
	
	private BannerService(){
		
	}
	
	/**
	 * Sent as typekid; if Kid was not called first, a null value is put into the params map.
	 */
	private String typeKid;
	
	public static BannerService getBanner(Context ctx){
		if(Instance == null){
			Instance = new BannerService();
		}
		
		// Assigned even when the instance is reused, so loadData uses the most recent caller's
		// context.
		mContext = ctx;
		return Instance;
	}
	
	public interface BannerListener{
		void success(Object result);
	}
	
	private BannerListener CallBack;
	
	/**
	 * Builds a FIND_IMAGES request from typeKid and the app's committee and village keys, asking
	 * for a list of ImageData. On success the raw result goes unchanged to the listener. On error
	 * a toast shows the error message and the listener is not called. Both paths end with repair.
	 */
	public void CallBack(final BannerListener callBack){
		if(callBack == null){
			throw new NullPointerException("BannerListener not null");
		}
		
		this.CallBack = callBack;
		Map<String,String> params = new HashMap<String, String>();
		params.put("typekid", typeKid);
		params.put("committeekid", APP.getCommKid());
		params.put("villagekid", APP.getVillageKid());
		// This service is passed as the message's web service, and its httpPost forwards to
		// getCommentResponse.
		MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_IMAGES, params, ImageData.class, BannerService.this);
		message.setResList(true);
		message.setHttpResultSuccess(new IHttpResultSuccess() {
			@Override
			public void success(MLHttpType.RequestType flag, Object result) {
				callBack.success(result);
				// Runs after the listener, so the listener still sees the instance cached.
				repair();
			}
		});
		
		message.setHttpResultError(new IHttpResultError() {
			@Override
			public void error(MLHttpType.RequestType flag, Object result) {
				MLHttpError error = (MLHttpError) result;
				Toast.makeText(APP.getInstance().getApplicationContext(), error.errorMessage, Toast.LENGTH_SHORT).show();
				repair();
			}
		});
		MLHttpRequestUtils.loadData(mContext, null, message);
	}
	
	/**
	 * An empty or null kid throws NullPointerException. It returns the static Instance for
	 * chaining, which is null once repair has run, so call it right after getBanner.
	 */
	public BannerService Kid(String kid){
		if(TextUtils.isEmpty(kid)){
			throw new NullPointerException("Kid not null");
		}
		this.typeKid = kid;
		return Instance;
	}
	
	@Override
	public Object httpPost(MLHttpRequestMessage httpMessage) throws MLParserException, MLHttpException {
		return getCommentResponse(httpMessage);
	}
	
	/**
	 * Drops the static instance and context so the next getBanner builds a new service.
	 */
	private void repair(){
		if(Instance != null){
			Instance = null;
		}
		
		if(mContext != null){
			mContext = null;
		}
	}

}
