// Stand-in for xUtils 2 (com.lidroid.xutils), not available: a multipart part, as httpmime's ContentBody.
package com.lidroid.xutils.http.client.multipart.content;

public interface ContentBody extends org.apache.http.entity.mime.content.ContentBody {
}
