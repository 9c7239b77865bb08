/*
 * Inflates the activity_video layout and binds its root LinearLayout, an EPlayerView, a back
 * ImageView, a MovieWrapperView and a duration TextView. Use goes through the static inflate
 * methods. The full form inflates against an optional parent, attaches only when asked, then finds
 * the four children by id in order. On success it returns a binding holding them. If a child is
 * absent, the id of that child is reported by resource name in a NullPointerException.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;
import com.daasuu.epf.EPlayerView;
import com.brivaza.gifmaker.views.MovieWrapperView;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by the same id as the player view in ActivityVideoClipBinding. Each binding searches
   * only its own inflated tree, so the shared id does not mix them.
   */
  @NonNull
  public final EPlayerView playerView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Assigning the lookup result to MovieWrapperView requires the view under time_line to be that
   * type, or the assignment throws ClassCastException.
   */
  @NonNull
  public final MovieWrapperView timeLine;

  @NonNull
  public final TextView tvDuration;

  public ActivityVideoBinding(@NonNull LinearLayout rootView, @NonNull EPlayerView playerView,
      @NonNull ImageView ivBack, @NonNull MovieWrapperView timeLine,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.ivBack = ivBack;
    this.timeLine = timeLine;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params because the attach flag passed here is false.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    // Needs a non-null parent when true. The root is added before the lookups, so a missing child
    // leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // On a missing child, id holds the id of the view that was not found.
    int id;
    missingId: {
      // The search goes player, back button, timeline, duration. If, say, the timeline and the
      // duration are both absent, time_line is the one reported.
      id = R.id.player_view;
      EPlayerView playerView = ViewBindings.findChildViewById(root, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.iv_back_video;
      ImageView ivBack = ViewBindings.findChildViewById(root, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.time_line;
      MovieWrapperView timeLine = ViewBindings.findChildViewById(root, id);
      if (timeLine == null) {
        break missingId;
      }

      id = R.id.tv_duration_video;
      TextView tvDuration = ViewBindings.findChildViewById(root, id);
      if (tvDuration == null) {
        break missingId;
      }

      // All four lookups succeeded; the root cast requires a LinearLayout at the top of the
      // layout.
      return new ActivityVideoBinding((LinearLayout) root, playerView, ivBack, timeLine,
          tvDuration);
    }
    // The resource name has the form package:id/entry, naming the first missing child.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
