/*
 * Parses an int; null, empty, non-numeric or out-of-range text such as "3000000000" all give 0.
 */
package cn.priridex.network.request;

public final class NumberUtils {

    /** 解析整数，为空或格式错误时返回0 */
    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
