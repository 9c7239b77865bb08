/*
 * Process-wide pool of three worker threads, reached through a lazily created singleton; runOnPool
 * queues a task on it.
 */
package app.support;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {
    /**
     * With a fixed size of 3, extra tasks wait in the executor's queue. The atomic counter names
     * the threads Gif_ThreadPool#1, #2 and so on.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        public AtomicInteger threadCounter = new AtomicInteger();

        @Override
        public Thread newThread(final Runnable r) {
            return new Thread(new StringBuilder().append("Gif_ThreadPool#").append(threadCounter.incrementAndGet()).toString()) {
                @Override
                public void run() {
                    r.run();
                }
            };
        }
    });

    public static void runOnPool(Runnable runnable) {
        ThreadPoolManager.getInstance().executor.execute(runnable);
    }

    //懒加载单例（线程安全）
    public static synchronized ThreadPoolManager getInstance() {
        if (instance == null) {
            instance = new ThreadPoolManager();
        }
        return instance;
    }

    public static ThreadPoolManager instance;
}
