/*
 * Delivers one progress step of a download: the task's state goes to the update listeners
 * registered under its URL. Once the task has ended, that URL's listeners and task entry are
 * removed, every task listener is told, and the executor is shut down if no tasks remain. The info
 * object is then offered back to a shared pool.
 */
package download;

import androidx.lifecycle.Lifecycle;

import com.brivaza.downloader.DownloadManager;

import install.ResultCallback;
import install.UpdateListener;

import app.download.DownloadTask;
import app.download.TaskInfoPool;

import java.util.Set;

public class DownloadRunnable implements Runnable {
	
	public final DownloadManager manager;
	public final TaskInfoPool task;
	
	public DownloadRunnable(DownloadManager manager,TaskInfoPool info) {
		this.manager = manager;
		this.task = info;
	}

	@Override
	public void run() {
		// 下载回调进度
		Set<UpdateListener> callbacks = manager.callbacks.get(task.url);
		if (callbacks != null) {
			synchronized (callbacks) {
				for (UpdateListener callback : callbacks) {
					// Listeners without an owner always update; a RESUMED owner gets every step, a
					// CREATED owner only the final one, and any other state gets none.
					if (callback.getOwer() == null) {
					    callback.onUpdate(task);
					} else if (callback.getOwer().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
					    callback.onUpdate(task);
					} else if (callback.getOwer().getLifecycle().getCurrentState() == Lifecycle.State.CREATED) {
					    if (task.status.isEnd()) {
							callback.onUpdate(task);
						}
					}
				}
			}
		}
	
		// 任务结束时清除
		if (task.status.isEnd()) {
			String url = task.url;
			synchronized (manager.callbacks) {
				Set<UpdateListener> list = manager.callbacks.remove(url);
				if (list != null) {
					list.clear();
				}
			}
			
			// This local shadows the task field only inside this block, so the pool step below
			// still adds the info object.
			DownloadTask task = manager.tasks.remove(url); // 清理此任务
			
			// 事件通知
			synchronized (manager.taskListeners) {
				for (ResultCallback observer : manager.taskListeners) {
					observer.onResult(task, url, false);
				}
			}
			
			if (manager.tasks.size() == 0) {
				if (manager.executor != null) {
					manager.executor.shutdown(); // 关闭线程池
					manager.executor = null;
				}
			}
		}

		// 放回对象池
		synchronized (TaskInfoPool.class) {
			// The add happens while the size is at most 10, so the pool tops out at 11 entries.
			if (TaskInfoPool.pool.size() <= 10) {
				TaskInfoPool.pool.add(task);
			}
		}
		
	}

}
