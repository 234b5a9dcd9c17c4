/*
 * Checks that GetRequest and PostRequest turn their URL, tag and body into an OkHttp Request with
 * the matching method.
 */
package cn.priridex.network.request.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;

public class RequestTest {

  @Test
  public void getAndPostBuildTheirRequests() {
    GetRequest<String> get = new GetRequest<>("http://127.0.0.1:8080/list?page=2");
    get.tag = "get-tag";
    // Built with a null body, the GET must come out without one, with its query string and tag
    // unchanged.
    Request g = get.generateRequest(null);
    assertEquals("GET", g.method());
    assertEquals("http://127.0.0.1:8080/list?page=2", g.url().toString());
    assertEquals("get-tag", g.tag());
    assertNull(g.body());

    PostRequest<String> post = new PostRequest<>("http://127.0.0.1:8080/save");
    post.tag = "post-tag";
    RequestBody body = RequestBody.create(MediaType.get("application/json"), "{\"a\":1}");
    Request p = post.generateRequest(body);
    assertEquals("POST", p.method());
    assertEquals("http://127.0.0.1:8080/save", p.url().toString());
    assertEquals("post-tag", p.tag());
    // assertSame requires the POST to carry the given body object itself, not a copy.
    assertSame(body, p.body());
  }
}
