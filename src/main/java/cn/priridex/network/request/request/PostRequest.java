/*
 * Builds an OkHttp POST request: the base class prepares a builder from the body, then this class
 * attaches the same body as the POST payload and adds the stored url and tag.
 */
package cn.priridex.network.request.request;

import cn.priridex.network.request.HttpMethod;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * def : post 请求
 */
public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final Request generateRequest(RequestBody body) {
        Request.Builder builder = generateRequestBuilder(body);
        // OkHttp requires a body for POST, so a null body makes this call throw rather than send
        // an empty post.
        builder.post(body);
        builder.url(url);
        builder.tag(tag);
        return builder.build();
    }

}
