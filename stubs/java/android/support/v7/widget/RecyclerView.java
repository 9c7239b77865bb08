// Stand-in for the old Android support library's android.support.v7.widget.RecyclerView
// (recyclerview-v7 28, served by no registry here), which SmartRefreshLayout 2.0.5 checks views
// against and flings. It is AndroidX's androidx.recyclerview.widget.RecyclerView under the old name.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
