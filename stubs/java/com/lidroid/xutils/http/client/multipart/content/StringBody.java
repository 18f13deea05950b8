// Stand-in for xUtils 2 (com.lidroid.xutils), not available: a text part, backed by httpmime's StringBody.
package com.lidroid.xutils.http.client.multipart.content;

import org.apache.http.entity.ContentType;

import java.nio.charset.Charset;

public class StringBody extends org.apache.http.entity.mime.content.StringBody implements ContentBody {

	public StringBody(String text, Charset charset) {
		super(text, ContentType.create("text/plain", charset));
	}
}
