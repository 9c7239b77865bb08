/*
 * Inflates the thumbnail guide dialog layout and holds its LinearLayout root and two TextViews,
 * found by text_view_thumbnail_guide and text_view2_thumbnail_guide. The long inflate finds both
 * in that order and throws a NullPointerException naming the first absent id. The short form calls
 * it with no parent.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

/**
 * A view binding class for the layout file dialog_thumbnail_guide.xml.
 */
public final class DialogThumbnailGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  public DialogThumbnailGuideBinding(@NonNull LinearLayout root, @NonNull TextView textView,
      @NonNull TextView textView2) {
    this.root = root;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogThumbnailGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThumbnailGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching waits for the addView below, which
    // runs only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_thumbnail_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.text_view_thumbnail_guide;
      TextView textView = ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.text_view2_thumbnail_guide;
      TextView textView2 = ViewBindings.findChildViewById(root, id);
      if (textView2 == null) {
        break missingId;
      }

      // The top element of the layout must be a LinearLayout for this cast.
      return new DialogThumbnailGuideBinding((LinearLayout) root, textView, textView2);
    }
    // Example: if only the second text view is missing, id holds text_view2_thumbnail_guide and
    // the message ends in id/text_view2_thumbnail_guide.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
