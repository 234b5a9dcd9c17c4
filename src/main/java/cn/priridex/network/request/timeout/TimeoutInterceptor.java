package cn.priridex.network.request.timeout;

import cn.priridex.network.NetworkLog;
import cn.priridex.network.request.NumberUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.d0;
import okhttp3.f0;
import okhttp3.i0.h.g;
import okhttp3.y;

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
public final class TimeoutInterceptor implements y {
    @Override
    public f0 a(y.a chain) throws IOException {
        // 取出请求头部的自定义超时时间
        d0 request = ((g) chain).f();

        // 超时连接时间
        String strConnTimeOut = request.c("CONNECT_TIMEOUT");
        // A missing or unparsable header is expected to yield a non-positive value, so the chain's
        // default timeout is kept.
        int connTimeOut = NumberUtils.parseInt(strConnTimeOut);
        if (connTimeOut > 0) {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // The chain is reassigned so that the later write and read overrides build on this
            // connect override instead of discarding it.
            chain = ((g) chain).h(connTimeOut, timeUnit);
            NetworkLog.getInstance().getLogger().log("network_time_out", "连接超时自定义时间为=（%d）毫秒", connTimeOut);
        }

        // 写超时时间
        String strWriteTimeOut = request.c("WRITE_TIMEOUT");
        int writeTimeOut = NumberUtils.parseInt(strWriteTimeOut);
        if (writeTimeOut > 0) {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            chain = ((g) chain).j(writeTimeOut, timeUnit);
            NetworkLog.getInstance().getLogger().log("network_time_out", "写超时自定义时间为=（%d）毫秒", writeTimeOut);
        }

        // 读超时时间
        String strReadTimeOut = request.c("READ_TIMEOUT");
        int readTimeOut = NumberUtils.parseInt(strReadTimeOut);
        if (readTimeOut > 0) {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            chain = ((g) chain).i(readTimeOut, timeUnit);
            NetworkLog.getInstance().getLogger().log("network_time_out", "读超时自定义时间为=（%d）毫秒", readTimeOut);
        }

        // 去掉头部的超时时间
        d0.a builder = request.g();
        builder.h("CONNECT_TIMEOUT");
        builder.h("WRITE_TIMEOUT");
        builder.h("READ_TIMEOUT");
        request = builder.b();

        // The stripped request is passed on the last chain, which carries every timeout that was
        // set above.
        return ((g) chain).c(request);
    }


}
