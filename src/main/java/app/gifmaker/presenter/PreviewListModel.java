/*
 * Plays a list of GIFs one after another on a FrameView. loadItems decodes each item's drawable,
 * drops the ones that fail, and starts at index 0. showFrame shows the current item, flags it
 * ready and schedules a message after that GIF's duration. The handler then advances the index
 * modulo the list size and calls showFrame again, so playback loops until the list is empty.
 * detach recycles all drawables, empties the list and cancels the pending message.
 */
package app.gifmaker.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import app.deviceid.AppUtils;
import app.gif.view.FrameView;
import app.editor.ReleasableItem;
import app.mvp.BasePresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PreviewListModel extends BasePresenter {
    public long lastToastTime;
    public int currentIndex = 0;
    public int lastIndex = 0;

    /**
     * Bound to the looper of the creating thread, so the presenter must be built on a thread that
     * has one; frame changes run on that thread.
     */
    public Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // An empty list, for example after detach, ends the loop because showFrame is not
            // called again.
            if (items.size() == 0) {
                return;
            }

            // With 3 items, index 2 steps to 3 and the modulo below wraps it to 0.
            currentIndex++;
            // 注意这里要取模了
            currentIndex %= items.size();
            showFrame();
        }
    };
    // 维护所有需要播放的对象
    public final List<ReleasableItem> items = new ArrayList<>();

    public PreviewListModel() {
        super(2);
    }

    /**
     * Starts playing the items (TransformPreviewActivity's name for loadItems).
     */
    public void start() {
        loadItems();
    }

    /**
     * Stops playing and frees the items (TransformPreviewActivity's name for detach).
     */
    public void release() {
        detach();
    }

    public void detach() {
        this.view = null;
        for (ReleasableItem item : items) {
            AppUtils.recycleGif(item.handle);
        }
        // Cleared after recycling, so a later loadItems has nothing to play until items are added
        // again.
        items.clear();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    // 加载所有需要播放的gif到内存中
    public void loadItems() {
        if (view == null) {
            return;
        }

        Context rootContext = ((FrameView) view).getRootContext();
        if (rootContext == null) {
            return;
        }

        // 移除之前的播放
        handler.removeCallbacksAndMessages(null);

        // Failures are gathered and removed after the loop, since removing from items inside the
        // for-each would throw ConcurrentModificationException.
        List<ReleasableItem> failItems = new ArrayList<>();
        for (ReleasableItem item : items) {
            final String dir = item.path;
            try {
                // Items that already have a drawable keep it, so a repeated loadItems decodes only
                // new items.
                if (item.handle == null) {
                    item.handle = AppUtils.createGifDrawable(rootContext, dir);
                }
            } catch (IOException e) {
                e.printStackTrace();
                AppUtils.recycleGif(item.handle);
                failItems.add(item);

                long currentTime = System.currentTimeMillis();
                // Limits the toast to once per 2000 ms; three failures in one load give one toast,
                // and each failure is still recorded before this check.
                if (currentTime - lastToastTime < 2000) {
                    continue;
                }
                lastToastTime = currentTime;
                app.device.AppUtils.showToast("文件格式错误，换张图片试试吧");
            }
        }
        items.removeAll(failItems);
        currentIndex = 0;
        lastIndex = 0;
        showFrame();
    }

    // 显示当前动画的画面，并安排下一次画面的显示
    public final void showFrame() {
        if (items.isEmpty()) {
            return;
        }
        int size = items.size();
        // Pulls indices back into range in case the list shrank since they were last set.
        if (lastIndex >= size) {
            lastIndex = 0;
        }
        if (currentIndex >= size) {
            currentIndex %= size;
        }
        pl.droidsonroids.gif.GifDrawable curHandle = items.get(currentIndex).handle;
        // Rewinds to the first frame so each turn plays the GIF from its start.
        curHandle.seekTo(0);
        ((FrameView) view).showFrame(curHandle);
        ((FrameView) view).setCanvasSize(lastIndex, currentIndex);
        // Clearing the last item before flagging the current one leaves exactly one ready item,
        // even when both indices are equal.
        items.get(lastIndex).ready = false;
        items.get(currentIndex).ready = true;
        lastIndex = currentIndex;
        long duration = curHandle.getDuration();
        // The next advance fires after this GIF's duration in milliseconds; handleMessage does not
        // check the message code.
        handler.sendEmptyMessageDelayed(10086, duration);
    }
}
