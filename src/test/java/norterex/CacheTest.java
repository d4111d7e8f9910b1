/*
 * Tests Cache with a loader that records each request and returns "loaded " plus the request's
 * name. Loads run once through a single-thread executor and once in the calling thread.
 */
package norterex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Background cache loading.
 */
public class CacheTest {
  /**
   * A caller's request that is its own indicator.
   */
  private static class Request implements LoadRequest, Indicator {
    final String name;
    boolean disposed;

    Request(String name) {
      this.name = name;
    }

    public Indicator getIndicator() {
      return this;
    }

    public boolean isDisposed() {
      return disposed;
    }
  }

  /**
   * JUnit makes a new instance for each test method, so loaded starts empty in each test.
   */
  private final List loaded = new ArrayList();
  private final Loader loader = request -> {
    loaded.add(request);
    return "loaded " + ((Request) request).name;
  };

  @Test
  public void loadsRequestsThroughTheExecutor() throws InterruptedException {
    ExecutorService executor = Executors.newSingleThreadExecutor();
    Cache cache = new Cache(loader, executor);
    Request first = new Request("first");
    Request second = new Request("second");
    cache.request(first);
    cache.request(second);
    // Shutting down and awaiting termination makes both queued loads finish before get is read.
    executor.shutdown();
    assertTrue(executor.awaitTermination(10, TimeUnit.SECONDS));
    assertEquals("loaded first", cache.get(first));
    assertEquals("loaded second", cache.get(second));
  }

  @Test
  public void disposedRequestsAreNeitherLoadedNorKept() {
    // Runnable::run runs each load task at once in this thread, so its result is visible as soon
    // as request returns.
    Cache cache = new Cache(loader, Runnable::run);
    Request gone = new Request("gone");
    // Already disposed, so the test expects no load call and nothing stored.
    gone.disposed = true;
    cache.request(gone);
    assertTrue(loaded.isEmpty());
    assertNull(cache.get(gone));

    Request kept = new Request("kept");
    cache.request(kept);
    // Disposed only after its load, so it stays stored until the next request, whose task is
    // expected to flush it.
    kept.disposed = true;
    assertEquals("loaded kept", cache.get(kept));
    Request next = new Request("next");
    cache.request(next);
    assertNull(cache.get(kept));
    assertEquals("loaded next", cache.get(next));
  }
}
