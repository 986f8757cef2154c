/*
 * Holds a mutable, process-wide loopback address in a static field.
 */
package tencent.weibo.utils;

public class Configuration
{
	public static String wifiIp = "127.0.0.1";
}
