// Stand-in for xUtils 2 (com.lidroid.xutils), not available: a single-condition WhereBuilder whose
// value is passed as a query parameter.
package com.lidroid.xutils.db.sqlite;

import java.util.Arrays;
import java.util.List;

public class WhereBuilder {

	private static final List<String> OPERATORS = Arrays.asList("=", "!=", "<>", "<", ">", "<=", ">=");

	private final String mColumn;
	private final String mOp;
	private final Object mValue;

	private WhereBuilder(String column, String op, Object value) {
		if (!OPERATORS.contains(op)) {
			throw new IllegalArgumentException("operator " + op);
		}
		mColumn = column;
		mOp = op;
		mValue = value;
	}

	/** column op ?, with value as the parameter */
	public static WhereBuilder b(String column, String op, Object value) {
		return new WhereBuilder(column, op, value);
	}

	String getSelection() {
		return "\"" + mColumn.replace("\"", "") + "\" " + mOp + " ?";
	}

	String[] getSelectionArgs() {
		return new String[] { String.valueOf(mValue) };
	}
}
