/*
 * Gives one call its own connect, write and read timeouts, read in milliseconds from three marker
 * headers on the outgoing request. Each value greater than zero overrides that timeout on the
 * chain and is logged. Values of zero or less leave the client's timeout unchanged. The marker
 * headers are then stripped from a rebuilt request, so they are not sent to the server, and that
 * request proceeds through the adjusted chain.
 */
package cn.priridex.network.request.timeout;

import cn.priridex.network.NetworkLog;
import cn.priridex.network.request.NumberUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 对某一个请求进行限制, 设置独立的超时时间
 * 实现原理：
 *
 * <p>
 *     1.  定制一个拦截器
 *     2.  从Request请求Header里读取超时时间
 *     3.  更改拦截器连接超时时间,读取写入超时时间
 * </p>
 *
 */
public final class TimeoutInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // 取出请求头部的自定义超时时间
        Request request = chain.request();

        // 超时连接时间
        String strConnTimeOut = request.header("CONNECT_TIMEOUT");
        int connTimeOut = NumberUtils.parseInt(strConnTimeOut);
        if (connTimeOut > 0) {
            // withConnectTimeout returns a new chain instead of changing this one, so the
            // reassignment is what keeps the override. The write and read overrides are then
            // layered on top of it.
            chain = chain.withConnectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            NetworkLog.getInstance().getLogger().log("network_time_out", "连接超时自定义时间为=（%d）毫秒", connTimeOut);
        }

        // 写超时时间
        String strWriteTimeOut = request.header("WRITE_TIMEOUT");
        int writeTimeOut = NumberUtils.parseInt(strWriteTimeOut);
        if (writeTimeOut > 0) {
            chain = chain.withWriteTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            NetworkLog.getInstance().getLogger().log("network_time_out", "写超时自定义时间为=（%d）毫秒", writeTimeOut);
        }

        // 读超时时间
        String strReadTimeOut = request.header("READ_TIMEOUT");
        int readTimeOut = NumberUtils.parseInt(strReadTimeOut);
        if (readTimeOut > 0) {
            chain = chain.withReadTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            NetworkLog.getInstance().getLogger().log("network_time_out", "读超时自定义时间为=（%d）毫秒", readTimeOut);
        }

        // 去掉头部的超时时间
        Request.Builder builder = request.newBuilder();
        // The headers are removed from a copy made after all three values were read, so the
        // reading above still sees them.
        builder.removeHeader("CONNECT_TIMEOUT");
        builder.removeHeader("WRITE_TIMEOUT");
        builder.removeHeader("READ_TIMEOUT");
        request = builder.build();

        // Proceeding on the reassigned chain, not the one passed in, is what applies the overrides
        // to this single call.
        return chain.proceed(request);
    }


}
