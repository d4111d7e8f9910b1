package norterex;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Keeps what its loader loaded for each request; loads run in the background, one at a time
 * under this cache's lock.
 *
 * @see CacheLoadTask
 */
public class Cache {
  final Loader loader;
  private final Executor executor;
  private final Map objects = new HashMap();

  public Cache(Loader loader, Executor executor) {
    this.loader = loader;
    this.executor = executor;
  }

  /**
   * Hands a task that loads the request to the executor.
   */
  public void request(LoadRequest request) {
    executor.execute(new CacheLoadTask(this, request));
  }

  /**
   * Returns the object stored for the request, or null.
   */
  public synchronized Object get(LoadRequest request) {
    return objects.get(request);
  }

  void store(LoadRequest request, Object object) {
    objects.put(request, object);
  }

  /**
   * Drops every object whose request's indicator is disposed.
   */
  void flush() {
    for (Iterator i = objects.keySet().iterator(); i.hasNext(); ) {
      LoadRequest request = (LoadRequest) i.next();
      if (request.getIndicator().isDisposed())
        i.remove();
    }
  }
}
