package refresh;

import android.content.Context;

import androidx.annotation.NonNull;

import refreshapi.RefreshHeader;
import refreshapi.RefreshLayout;

/**
 * Builds the refresh header for a layout and must never return null.
 */
public interface LayoutCreator {
	@NonNull
	RefreshHeader create(@NonNull Context context, @NonNull RefreshLayout layout);
}
