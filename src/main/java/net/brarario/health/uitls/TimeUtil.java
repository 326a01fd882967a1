/*
 * Holds two shared date formats: a 14-digit compact stamp and a Chinese-labelled readable one.
 */
package net.brarario.health.uitls;

import java.text.SimpleDateFormat;

public class TimeUtil {

	public static final SimpleDateFormat compactTimestampFormat = new SimpleDateFormat("yyyyMMddHHmmss");

	public static final SimpleDateFormat chineseTimestampFormat = new SimpleDateFormat("yyyy年-MM月dd日-HH时mm分ss秒");

}
