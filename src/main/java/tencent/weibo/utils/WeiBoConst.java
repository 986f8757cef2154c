/*
 * Holds string names for the json and xml result formats.
 */
package tencent.weibo.utils;

/**
 * 微博常量参数
 */
public class WeiBoConst {
	public class ResultType {

		public static final String ResultType_Json = "json";

		public static final String ResultType_Xml = "xml";
	}
}
