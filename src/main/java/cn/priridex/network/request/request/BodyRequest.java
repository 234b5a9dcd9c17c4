/*
 * Abstract base for requests that carry a body: subclasses name their HttpMethod and build an
 * OkHttp Request from a RequestBody, using the url and tag kept here.
 */
package cn.priridex.network.request.request;

import cn.priridex.network.request.HttpMethod;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * def : 带请求体的请求(如post)
 *
 * @param <T> 响应数据类型
 * @param <R> 具体请求类型
 */
public abstract class BodyRequest<T, R extends BodyRequest<T, R>> {
    /** 请求地址 */
    protected String url;
    /** 请求标签 */
    protected Object tag;

    public BodyRequest(String url) {
        this.url = url;
    }

    public abstract HttpMethod getMethod();

    public abstract Request generateRequest(RequestBody body);

    /** 请求构建器，由子类设置请求体、地址和标签 */
    protected Request.Builder generateRequestBuilder(RequestBody body) {
        // Returns a fresh builder with nothing set on it.
        return new Request.Builder();
    }
}
