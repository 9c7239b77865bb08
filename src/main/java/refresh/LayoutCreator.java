/*
 * Supplies the refresh header for a given refresh layout, built with the given context, and never
 * returns null.
 */
package refresh;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface LayoutCreator {
	@NonNull
	RefreshHeader create(@NonNull Context context, @NonNull RefreshLayout layout);
}
