// Stand-in for xUtils 2 (com.lidroid.xutils), not available: Selector = entity class + optional where.
package com.lidroid.xutils.db.sqlite;

public class Selector {

	private final Class<?> mEntityType;
	private WhereBuilder mWhere;

	private Selector(Class<?> entityType) {
		mEntityType = entityType;
	}

	public static Selector from(Class<?> entityType) {
		return new Selector(entityType);
	}

	public Selector where(WhereBuilder where) {
		mWhere = where;
		return this;
	}

	public Class<?> getEntityType() {
		return mEntityType;
	}

	/** WHERE text with ? placeholders, or null */
	public String getSelection() {
		return mWhere == null ? null : mWhere.getSelection();
	}

	public String[] getSelectionArgs() {
		return mWhere == null ? null : mWhere.getSelectionArgs();
	}
}
