package cn.bc.http;

import cn.ml.base.exception.MLHttpException;
import cn.ml.base.exception.MLParserException;

/**
 * 执行一个请求并返回解析后的结果（后台线程）
 */
public interface IWebService {
	Object httpPost(MLHttpRequestMessage msg) throws MLParserException, MLHttpException;
}
