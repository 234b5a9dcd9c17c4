/*
 * Builds an OkHttp GET request: the base class prepares a builder from the body, then this class
 * sets the method to GET and adds the stored url and tag before building.
 */
package cn.priridex.network.request.request;

import cn.priridex.network.request.HttpMethod;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * def : get请求
 */
public class GetRequest<T> extends NoBodyRequest<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public final Request generateRequest(RequestBody body) {
        Request.Builder builder = generateRequestBuilder(body);
        // OkHttp's get() sets the method with no body, so the body given here only reaches
        // generateRequestBuilder.
        builder.get();
        builder.url(url);
        builder.tag(tag);
        return builder.build();
    }
}
