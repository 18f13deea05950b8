package cn.bc.http;

import cn.ml.base.exception.MLParserException;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * 把 res.data 的文本解析为模型对象（只解析带 @Expose 的字段）
 */
public class ZMParserResponse {

	private static final Gson GSON = new GsonBuilder()
			.excludeFieldsWithoutExposeAnnotation().create();

	/** 解析一个对象；String/Integer/Boolean 时返回原文 */
	public static Object parserResponse(MLHttpType.ResponseType type, String dataText,
			Class<?> cls) throws MLParserException {
		if (isRawType(cls)) {
			return dataText;
		}
		try {
			return GSON.fromJson(dataText, cls);
		} catch (RuntimeException e) {
			throw new MLParserException(e.getMessage());
		}
	}

	/** 解析一个数组，返回 cls 的 ArrayList；String/Integer/Boolean 时每项为原文 */
	public static Object parserListResponse(MLHttpType.ResponseType type, String jsonArrayText,
			Class<?> cls) throws MLParserException {
		ArrayList<Object> list = new ArrayList<Object>();
		try {
			JsonArray array = JsonParser.parseString(jsonArrayText).getAsJsonArray();
			for (JsonElement e : array) {
				if (isRawType(cls)) {
					list.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
				} else {
					list.add(GSON.fromJson(e, cls));
				}
			}
		} catch (RuntimeException e) {
			throw new MLParserException(e.getMessage());
		}
		return list;
	}

	private static boolean isRawType(Class<?> cls) {
		return cls == String.class || cls == Integer.class || cls == Boolean.class;
	}
}
