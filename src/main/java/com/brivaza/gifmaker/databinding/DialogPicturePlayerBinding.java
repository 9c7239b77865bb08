/*
 * Inflates dialog_picture_player and gives callers typed access to its LinearLayoutCompat root and
 * nine children: a CheckBox, three LinearLayouts, two RangeSeekBar widgets and three TextViews.
 * The one-argument form calls the three-argument inflate with no parent. That inflate looks the
 * children up one after another and builds the binding only when all nine are found. The first
 * missing one ends the search with a NullPointerException that names it. The binding keeps no
 * other state and only hands out the views it was given.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.brivaza.gifmaker.R;

public final class DialogPicturePlayerBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RangeSeekBar startSeekBar;

  @NonNull
  public final RangeSeekBar endSeekBar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  /**
   * The parameter order here (check box, three layouts, two seek bars, three texts) differs from
   * the field order, so callers must pass arguments by this list, as inflate below does.
   */
  public DialogPicturePlayerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox checkBox, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull LinearLayout thirdLayout,
      @NonNull RangeSeekBar startSeekBar, @NonNull RangeSeekBar endSeekBar,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.startSeekBar = startSeekBar;
    this.endSeekBar = endSeekBar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPicturePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPicturePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_picture_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run in constructor-parameter order, and each nested if moves on only when the
    // previous view was found. So if check_box is present but first_layout is missing, the search
    // stops at once with id still holding first_layout.
    int id = R.id.check_box;
    CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(root, R.id.check_box);
    if (checkBox != null) {
      id = R.id.first_layout;
      LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.first_layout);
      if (firstLayout != null) {
        id = R.id.second_layout;
        LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.second_layout);
        if (secondLayout != null) {
          id = R.id.third_layout;
          LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.third_layout);
          if (thirdLayout != null) {
            id = R.id.start_seek_bar;
            // RangeSeekBar is the imported com.jaygoo.widget class. If a view of another class
            // sits at start_seek_bar, this cast throws ClassCastException instead of the
            // missing-view error.
            RangeSeekBar startSeekBar = (RangeSeekBar) ViewBindings.findChildViewById(root, R.id.start_seek_bar);
            if (startSeekBar != null) {
              id = R.id.end_seek_bar;
              RangeSeekBar endSeekBar = (RangeSeekBar) ViewBindings.findChildViewById(root, R.id.end_seek_bar);
              if (endSeekBar != null) {
                id = R.id.first_text_picture_player;
                TextView firstText = (TextView) ViewBindings.findChildViewById(root, R.id.first_text_picture_player);
                if (firstText != null) {
                  id = R.id.second_text_picture_player;
                  TextView secondText = (TextView) ViewBindings.findChildViewById(root, R.id.second_text_picture_player);
                  if (secondText != null) {
                    id = R.id.third_text_picture_player;
                    TextView thirdText = (TextView) ViewBindings.findChildViewById(root, R.id.third_text_picture_player);
                    if (thirdText != null) {
                      return new DialogPicturePlayerBinding((LinearLayoutCompat) root, checkBox,
                          firstLayout, secondLayout, thirdLayout, startSeekBar, endSeekBar, firstText,
                          secondText, thirdText);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Only reached when a lookup returns null. If attachToParent was true, the root stays attached
    // to parent, since addView ran before the lookups.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
