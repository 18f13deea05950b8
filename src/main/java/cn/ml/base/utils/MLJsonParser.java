/*
 * Reads a whole input stream into a UTF-8 string in 4096-byte chunks and always closes the stream.
 * A read error is logged and yields null, the same result as a null stream.
 */
package cn.ml.base.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取服务端返回的文本
 */
public class MLJsonParser {

	/** 按 UTF-8 读出整个流并关闭；流为 null 时返回 null */
	public static String getStringFromInputStream(InputStream is) {
		if (is == null) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		try {
			int n;
			while ((n = is.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			return new String(out.toByteArray(), "UTF-8");
		} catch (IOException e) {
			MLLogUtil.d("MLJsonParser", e.getMessage());
			return null;
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				// ignore
			}
		}
	}
}
