package cn.priridex.network.request.request;

import cn.priridex.network.request.HttpMethod;

import okhttp3.d0;
import okhttp3.e0;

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
    public final d0 generateRequest(e0 body) {
        d0.a builder = generateRequestBuilder(body);
        // The builder comes from the shared request setup; this call is made before the URL and
        // tag are applied.
        builder.c();
        builder.k(url);
        builder.j(tag);
        return builder.b();
    }
}
