/*
 * Callback that receives GIF parameters and a finish signal with a cover flag.
 */
package app.gif.view;

import com.brivaza.gifmaker.gif.bean.ParamsBean;

public interface GifParamsCallback {
    void setParams(ParamsBean params);

    void onFinish(boolean makeCover);
}
