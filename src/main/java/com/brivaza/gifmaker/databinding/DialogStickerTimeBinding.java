/*
 * Inflates the sticker time dialog layout and holds its RelativeLayout root, two TextViews and a
 * third-party RangeSeekBar. The three-argument inflate finds the children in the order tv_end,
 * tv_start, vs and stops with a NullPointerException at the first one missing. The one-argument
 * form calls it with no parent.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.brivaza.gifmaker.R;

/**
 * A view binding class for the layout file dialog_sticker_time.xml.
 */
public final class DialogStickerTimeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Holds the tv_end view; textView2 holds tv_start.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * Looked up by the vs id and must be a RangeSeekBar, or the assignment from findChildViewById
   * fails with ClassCastException.
   */
  @NonNull
  public final RangeSeekBar rangeSeekBar;

  public DialogStickerTimeBinding(@NonNull RelativeLayout root, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull RangeSeekBar rangeSeekBar) {
    this.root = root;
    this.textView = textView;
    this.textView2 = textView2;
    this.rangeSeekBar = rangeSeekBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogStickerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStickerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent applies its layout parameters without attaching; the optional
    // addView needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_sticker_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.tv_end;
      TextView textView = ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView textView2 = ViewBindings.findChildViewById(root, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.vs;
      RangeSeekBar rangeSeekBar = ViewBindings.findChildViewById(root, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      return new DialogStickerTimeBinding((RelativeLayout) root, textView, textView2,
          rangeSeekBar);
    }
    // Example: when tv_end and tv_start exist but vs does not, id still equals the vs id and the
    // message ends in id/vs.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
