/*
 * Keeps the width and height EditTexts within size limits and, when the lock switch is on, in the
 * source aspect ratio. initValues must run first: it sets scaleRatio, attaches both TextWatchers
 * and fills in a starting size. Each watcher clamps input to the source edge and then to
 * checkSizeLimit's cap, which can rewrite both fields through setSizes. When locked, a watcher
 * updates the other field with that field's watcher detached, to avoid a feedback loop.
 * maxAllowedSize combines the source's long edge with maxFormat.
 */
package app.resize;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Switch;

import androidx.fragment.app.FragmentActivity;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.bean.CompressFormat;
import com.brivaza.gifmaker.dialogs.VipDialog;

import app.device.AppUtils;
import app.util.FileUtils2;

public class SizeInputController {
    public EditText widthEdit;
    public EditText heightEdit;
    public Switch lockSwitch;
    public int maxWidth;
    public int maxHeight;
    /**
     * Source width divided by height, set in initValues; a value above 1 means landscape. For
     * example, 1600x900 gives about 1.78.
     */
    public float scaleRatio;
    public FragmentActivity activity;
    /**
     * FREEDOM means no preset format; any other value caps output at that format's getSize().
     */
    public CompressFormat maxFormat = CompressFormat.FREEDOM;
    // 上次VIP提示时间,10分钟提示一次
    public long lastVipTipTime;

    public SizeInputController(FragmentActivity activity, int maxWidth, int maxHeight) {
        this.activity = activity;
        widthEdit = activity.findViewById(R.id.edit_width);
        heightEdit = activity.findViewById(R.id.edit_height);
        lockSwitch = activity.findViewById(R.id.switch_ratio);
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public int getWidthValue() {
        return Integer.valueOf(FileUtils2.parseIntSafe(widthEdit.getText().toString()));
    }

    public int getHeightValue() {
        return FileUtils2.parseIntSafe(heightEdit.getText().toString());
    }

    /**
     * Must be called before the user edits either field. scaleRatio is 0 until this runs, and the
     * watchers are only attached here.
     */
    public void initValues() {
        scaleRatio = maxWidth * 1.0f / maxHeight;
        widthEdit.addTextChangedListener(widthWatcher);
        heightEdit.addTextChangedListener(heightWatcher);
        int maxBitmapEdge = maxAllowedSize();
        // The starting long edge is capped at 800 even when the allowed size is larger. For
        // example, a 1600x900 source in FREEDOM gives 1600, capped to 800, so the fields start at
        // 800 and (int)(800/1.78) = 450.
        final int old = 800;
        if (maxBitmapEdge > old) {
            maxBitmapEdge = old;
        }
        int inputWidth;
        int inputHeight;
        if (maxWidth > maxHeight) {
            inputWidth = maxBitmapEdge;
            inputHeight = (int) (maxBitmapEdge / scaleRatio);
        } else {
            inputHeight = maxBitmapEdge;
            inputWidth = (int) (maxBitmapEdge * scaleRatio);
        }
        // These setText calls run the watchers just attached, so the initial values also pass the
        // limit checks. With the lock on, the width write also rewrites height, and the next line
        // then sets height again.
        widthEdit.setText(String.valueOf(inputWidth));
        heightEdit.setText(String.valueOf(inputHeight));
    }

    /**
     * 设置长短边分别设置输出尺寸.
     * 注意widthEdit的变化会使heightEdit.change
     */
    public final void setSizes(int edge) {
        // edge is treated as the long side: scaleRatio 1.6 with edge 1200 gives 1200x750, and
        // scaleRatio 0.5 gives 600x1200. A square source (ratio exactly 1) takes the else branch
        // and gets edge x edge.
        int w = edge;
        int h = edge;
        if (scaleRatio > 1) {
            h = (int) (edge / scaleRatio);
        } else {
            w = (int) (edge * scaleRatio);
        }
        // The watchers stay attached, so both writes re-enter onTextChanged. Values at the cap
        // pass checkSizeLimit, so this re-entry ends after one round.
        widthEdit.setText(String.valueOf(w));
        heightEdit.setText(String.valueOf(h));
        moveCursorsToEnd();
    }


    public TextWatcher widthWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A cleared field is accepted without touching the other field, so the user can retype
            // from scratch.
            if (TextUtils.isEmpty(s)) {
                return;
            }
            int w = FileUtils2.parseIntSafe(s.toString());
            // 计算最大尺寸决定是否达到上限
            if (w > maxWidth) { // 自动改成最大值
                AppUtils.showToast("已经是最大尺寸了~");
                // Writing maxWidth re-enters this watcher with a value that passes this check,
                // then continues through the limit and lock steps.
                widthEdit.setText(String.valueOf(maxWidth));
                moveCursorsToEnd();
                return;
            }
            if (!SizeInputController.this.checkSizeLimit(SizeInputController.this, w)) {
                return;
            }
            if (lockSwitch.isChecked()) {
                // The result is truncated: a width of 801 on a 1600x900 source gives 450 (from
                // 450.56).
                int h = (int) (w / scaleRatio);
                // Detaching heightWatcher stops the height write from recomputing width and
                // bouncing back into this watcher.
                heightEdit.removeTextChangedListener(heightWatcher);
                heightEdit.setText(String.valueOf(h));
                heightEdit.addTextChangedListener(heightWatcher);
                moveCursorsToEnd();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public TextWatcher heightWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            int h = FileUtils2.parseIntSafe(s.toString());
            // 计算最大尺寸决定是否达到上限
            if (h > maxHeight) {
                AppUtils.showToast("已经是最大尺寸了~");
                // Re-enters this watcher with maxHeight, which then passes the check.
                heightEdit.setText(String.valueOf(maxHeight));
                moveCursorsToEnd();
                return;
            }
            if (!SizeInputController.this.checkSizeLimit(SizeInputController.this, h)) {
                return;
            }
            if (lockSwitch.isChecked()) {
                // Mirror of the width case: a height of 450 on a 1600x900 source gives
                // (int)(450*1.7778) = 800.
                int w = (int) (h * scaleRatio);
                widthEdit.removeTextChangedListener(widthWatcher);
                widthEdit.setText(String.valueOf(w));
                widthEdit.addTextChangedListener(widthWatcher);
                moveCursorsToEnd();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    // 移动光标到末尾
    public void moveCursorsToEnd() {
        String widthManual = widthEdit.getText().toString();
        if (!TextUtils.isEmpty(widthManual)) {
            widthEdit.setSelection(widthManual.length());
        }
        String heightManual = heightEdit.getText().toString();
        if (!TextUtils.isEmpty(heightManual)) {
            heightEdit.setSelection(heightManual.length());
        }
    }

    /**
     * 检查输出尺寸是否超出上限。
     * 上限取格式允许的最大尺寸与VIP(3500)/非VIP(1200)限制中较小者，超出时重置为上限。
     */
    public static boolean checkSizeLimit(SizeInputController controller, int bitmapEdge) {
        // Example for a non-VIP user in FREEDOM mode with a 2000x1000 source: maxSize 2000 drops
        // to 1200. An edge of 1500 exceeds that, so a toast appears and the VIP dialog opens if
        // the last one was over ten minutes ago. The dialog always opens the first time, since
        // lastVipTipTime starts at 0. The fields are then reset through setSizes(1200).
        int maxSize = controller.maxAllowedSize();
        final int DEFAULT_OUTPUT = 1200;// 非VIP最大输出
        int limit = AppUtils.isVipOrTrial() ? 3500 : DEFAULT_OUTPUT;
        if (limit <= maxSize) {
            maxSize = limit;
        }
        // The cap is kept at 21 or more, even for tiny sources or format sizes.
        if (maxSize <= 20) {
            maxSize = 21;
        }
        if (bitmapEdge > maxSize) {
            if (controller.maxFormat != CompressFormat.FREEDOM) {
                AppUtils.showToast("无法设置更大尺寸了~");
                controller.setSizes(maxSize);
            } else {
                // In FREEDOM mode a VIP or trial user is not capped here, so only the watcher's
                // source-size check limits them.
                if (AppUtils.isVipOrTrial()) {
                    return true;
                }
                AppUtils.showToast("非VIP用户最大输出尺寸为"+DEFAULT_OUTPUT+",如果想要设置更大尺寸，请前往开通VIP");
                long currentTime = System.currentTimeMillis();
                boolean tip = currentTime - controller.lastVipTipTime > 10 * 60 * 1000;
                if (tip) {
                    VipDialog.Companion.show(controller.activity.getSupportFragmentManager(),"非VIP用户最大输出尺寸为"+DEFAULT_OUTPUT+",如果想要设置更大尺寸，请前往开通VIP");
                    controller.lastVipTipTime = currentTime;
                }
                controller.setSizes(maxSize);
            }
            // False tells the watcher the fields were already rewritten, so it skips the
            // locked-ratio update.
            return false;
        }
        return true;
    }

    // 取得最大尺寸
    // 自由尺寸取原图长边，其他格式不超过该格式的尺寸
    public final int maxAllowedSize() {
        int outMaxSize;
        // For example, a 1600x900 source with a format size of 1000 gives 1000, while FREEDOM
        // gives 1600.
        int origin = Math.max(maxWidth, maxHeight);
        switch (maxFormat) {
            case FREEDOM:
                outMaxSize = Math.max(maxWidth, maxHeight);
                break;
            default:
                int target = maxFormat.getSize();
                outMaxSize = Math.min(target, origin);
                break;
        }
        return outMaxSize;
    }

}
