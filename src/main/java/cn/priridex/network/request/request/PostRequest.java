package cn.priridex.network.request.request;

import cn.priridex.network.request.HttpMethod;

import okhttp3.d0;
import okhttp3.e0;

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
    public final d0 generateRequest(e0 body) {
        d0.a builder = generateRequestBuilder(body);
        // The body is set on the builder here; the GET request does not do this.
        builder.g(body);
        builder.k(url);
        builder.j(tag);
        return builder.b();
    }

}
