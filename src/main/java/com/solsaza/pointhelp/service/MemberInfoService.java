/*
 * Loads the details of the logged-in member. It reads the cached user, sends FIND_MEMBER_BY_KID
 * with that user's kid, and passes the parsed UserInfoDetailData to the listener. Call
 * getMemberInfo(ctx), then CallBack(listener). The static instance and context are shared, and
 * repair clears both after success or error, so each request cycle starts from a fresh instance.
 */
package com.solsaza.pointhelp.service;

import android.content.Context;
import android.widget.Toast;

import cn.bc.base.APP;
import cn.bc.base.BaseHttpService;
import cn.bc.http.IHttpResultError;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.IWebService;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.MLAppDiskCache;
import cn.bc.utils.MLHttpRequestUtils;
import cn.ml.base.exception.MLHttpException;
import cn.ml.base.exception.MLParserException;
import cn.ml.base.http.MLHttpError;

import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.model.UserInfoDetailData;

import java.util.HashMap;
import java.util.Map;

public class MemberInfoService extends BaseHttpService implements IWebService {
	
	private static MemberInfoService Instance;
	
	/**
	 * Context used by loadData; replaced on every getMemberInfo call and nulled by repair.
	 */
	private static Context mContext;
	
	private MemberInfoService(){
		
	}
	
	public static MemberInfoService getMemberInfo(Context ctx){
		if(Instance == null){
			synchronized (MemberInfoService.class) {
				if(Instance == null){
					Instance = new MemberInfoService();
				}
			}
		}
		// Set outside the lock and even when the instance already exists, so the most recent
		// caller's context is used.
		mContext = ctx;
		return Instance;
	}
	
	public interface MemberInfoListener{
		void success(UserInfoDetailData result);
	}
	
	/**
	 * Stored here, but the callbacks below call the callBack parameter directly.
	 */
	private MemberInfoListener listener;

	/**
	 * 读取会员信息
	 * @param callBack 结果回调
	 */
	public void CallBack(final MemberInfoListener callBack){
		if(callBack == null){
			throw new NullPointerException("MemberInfoListener not null");
		}
		
		this.listener = callBack;
		UserData userData = MLAppDiskCache.getUser();
		// With no cached user, the method returns without sending a request or calling the
		// listener. repair does not run, so the instance and context stay cached.
		if(userData != null){
			Map<String,String> params = new HashMap<String, String>();
			params.put("memberkid", userData.kid);
			MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_MEMBER_BY_KID
					, params, UserInfoDetailData.class, MemberInfoService.this);
			message.setHttpResultSuccess(new IHttpResultSuccess() {
				@Override
				public void success(MLHttpType.RequestType flag, Object result) {
					UserInfoDetailData userInfoDetailData = (UserInfoDetailData) result;
					// A null result skips the listener but still clears the shared state.
					if(userInfoDetailData != null){
						callBack.success(userInfoDetailData);
					}
					repair();
				}
			});
			
			message.setHttpResultError(new IHttpResultError() {
				@Override
				public void error(MLHttpType.RequestType flag, Object result) {
					MLHttpError error = (MLHttpError) result;
					// Errors are shown as a toast on the application context and never reach the
					// listener.
					Toast.makeText(APP.getInstance().getApplicationContext(), error.errorMessage, Toast.LENGTH_SHORT).show();
					repair();
				}
			});
			MLHttpRequestUtils.loadData(mContext, null, message);
		}
	}
	
	@Override
	public Object httpPost(MLHttpRequestMessage httpMessage) throws MLParserException, MLHttpException {
		return getCommentResponse(httpMessage);
	}
	
	/**
	 * Resets the static state so the next getMemberInfo builds a new instance and stores a new
	 * context.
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
