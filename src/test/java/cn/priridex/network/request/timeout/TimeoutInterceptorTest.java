/*
 * Checks TimeoutInterceptor: per-request CONNECT_TIMEOUT, WRITE_TIMEOUT and READ_TIMEOUT headers
 * set the chain's timeouts in milliseconds and are removed before the request leaves, while other
 * headers pass through. A second interceptor after it records the timeouts and header names it
 * hands on, and the mock server shows what was actually sent.
 */
package cn.priridex.network.request.timeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeoutInterceptorTest {
  private final MockWebServer server = new MockWebServer();
  private final List<String> seen = new ArrayList<>();
  private final OkHttpClient client = new OkHttpClient.Builder()
      .addInterceptor(new TimeoutInterceptor())
      .addInterceptor(chain -> {
        seen.add(chain.connectTimeoutMillis() + "/" + chain.writeTimeoutMillis() + "/"
            + chain.readTimeoutMillis() + " " + chain.request().headers().names());
        return chain.proceed(chain.request());
      }).build();

  @After
  public void stop() throws IOException {
    server.shutdown();
  }

  private String call(String connect, String write, String read) throws IOException {
    Request.Builder b = new Request.Builder().url(server.url("/t")).header("X-Keep", "1");
    if (connect != null) b.header("CONNECT_TIMEOUT", connect);
    if (write != null) b.header("WRITE_TIMEOUT", write);
    if (read != null) b.header("READ_TIMEOUT", read);
    try (Response r = client.newCall(b.build()).execute()) {
      return r.body().string();
    }
  }

  @Test
  public void headersSetChainTimeoutsAndAreStrippedBeforeSending() throws Exception {
    server.enqueue(new MockResponse().setBody("one"));
    server.enqueue(new MockResponse().setBody("two"));
    // Delaying the response headers by 2 s lets the third call trip a 200 ms read timeout.
    server.enqueue(new MockResponse().setBody("late").setHeadersDelay(2, TimeUnit.SECONDS));
    assertEquals("one", call("1500", "2500", "3500"));
    // "soon" does not parse and "0" is not applied; with connect missing too, all three stay at
    // the client's 10000 ms defaults, as the second recorded line shows.
    assertEquals("two", call(null, "soon", "0"));
    assertEquals(Arrays.asList("1500/2500/3500 [X-Keep]", "10000/10000/10000 [X-Keep]"), seen);
    for (int i = 0; i < 2; i++) {
      // Only the first two requests are taken; each must arrive with X-Keep and without any of the
      // three timeout headers.
      RecordedRequest sent = server.takeRequest();
      assertEquals("1", sent.getHeader("X-Keep"));
      assertNull(sent.getHeader("CONNECT_TIMEOUT"));
      assertNull(sent.getHeader("WRITE_TIMEOUT"));
      assertNull(sent.getHeader("READ_TIMEOUT"));
    }
    try {
      // Only READ_TIMEOUT is set; 200 ms runs out long before the delayed headers, so the call
      // must throw SocketTimeoutException.
      call(null, null, "200");
      fail("read timeout not applied");
    } catch (SocketTimeoutException expected) {
    }
  }
}
