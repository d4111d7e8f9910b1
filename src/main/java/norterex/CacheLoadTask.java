/*
 * Loads a request's value into the cache, then stores and flushes it, all under the cache's lock.
 */
package norterex;

class CacheLoadTask implements Runnable {
  final LoadRequest request;
  final Cache cache;

  CacheLoadTask(Cache cache, LoadRequest request) {
    this.cache = cache;
    this.request = request;
  }

  public void run() {
    synchronized (cache) {
      // A request disposed before this runs is skipped.
      if (request.getIndicator().isDisposed()) {
        return;
      }

      Object object = cache.loader.load(request);
      cache.store(request, object);
      cache.flush();
    }
  }

}
