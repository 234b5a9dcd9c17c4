package cn.priridex.network.request;

/**
 * def : 请求方式
 */
public enum HttpMethod {
    /**
     * Requests report one of these two through getMethod().
     */
    GET, POST
}
