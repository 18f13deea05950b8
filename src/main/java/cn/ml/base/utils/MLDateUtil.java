/*
 * Compares and formats dates as text. Both compare methods parse minute-precision strings and
 * answer false when parsing fails, so a value that cannot be parsed behaves like a past time.
 */
package cn.ml.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具
 */
public class MLDateUtil {

	private static final String MINUTE_FORMAT = "yyyy-MM-dd HH:mm";

	/** time 与 now 均为 "yyyy-MM-dd HH:mm"；time 不早于 now 时返回 true */
	public static boolean compareTime(String time, String now) {
		SimpleDateFormat sdf = new SimpleDateFormat(MINUTE_FORMAT);
		try {
			return !sdf.parse(time).before(sdf.parse(now));
		} catch (ParseException e) {
			return false;
		}
	}

	/** date 不早于 now（"yyyy-MM-dd HH:mm"）时返回 true */
	public static boolean compareTime2Date(Date date, String now) {
		try {
			return !date.before(new SimpleDateFormat(MINUTE_FORMAT).parse(now));
		} catch (ParseException e) {
			return false;
		}
	}

	/** 下一个周一再加 dayOffset 天，格式 "yyyy-MM-dd" */
	public static String getNextMonday(int dayOffset) {
		Calendar c = Calendar.getInstance();
		// DAY_OF_WEEK runs from Sunday=1 to Saturday=7 and MONDAY is 2. On Wednesday (4) this
		// gives (2+7-4)%7 = 5 days. On Monday it gives 0, which is changed below to 7, so the
		// result is next week's Monday.
		int days = (Calendar.MONDAY + 7 - c.get(Calendar.DAY_OF_WEEK)) % 7;
		if (days == 0) {
			days = 7;
		}
		c.add(Calendar.DAY_OF_MONTH, days + dayOffset);
		return getStringByFormat(c.getTime(), "yyyy-MM-dd");
	}

	public static String getStringByFormat(Date date, String format) {
		return new SimpleDateFormat(format).format(date);
	}
}
