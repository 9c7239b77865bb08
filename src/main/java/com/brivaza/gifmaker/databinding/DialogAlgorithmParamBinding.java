/*
 * Wraps the dialog_algorithm_param layout, whose LinearLayout root holds a TextView bound as
 * title, a RadioGroup with three RadioButtons, a SeekBar and two Switches. inflate builds the
 * tree, resolves the eight child views by id in a fixed order, and passes them with the root to
 * the constructor; callers then read or wire the public fields directly. If the layout lacks any
 * of the eight ids, inflate throws an exception naming that id instead of returning a partial
 * binding.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class DialogAlgorithmParamBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton algorithmDetailText;

  @NonNull
  public final RadioButton algorithmFirstText;

  @NonNull
  public final RadioButton algorithmSecondText;

  @NonNull
  public final RadioGroup algorithmRadio;

  @NonNull
  public final SeekBar imageQuality;

  @NonNull
  public final Switch morph;

  @NonNull
  public final Switch reverse;

  @NonNull
  public final TextView title;

  /**
   * Stores the given views as they are, with no lookup or null check of its own; inflate is the
   * path that verifies each one exists.
   */
  public DialogAlgorithmParamBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton algorithmDetailText, @NonNull RadioButton algorithmFirstText,
      @NonNull RadioButton algorithmSecondText, @NonNull RadioGroup algorithmRadio,
      @NonNull SeekBar imageQuality, @NonNull Switch morph, @NonNull Switch reverse,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.algorithmDetailText = algorithmDetailText;
    this.algorithmFirstText = algorithmFirstText;
    this.algorithmSecondText = algorithmSecondText;
    this.algorithmRadio = algorithmRadio;
    this.imageQuality = imageQuality;
    this.morph = morph;
    this.reverse = reverse;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlgorithmParamBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding: no parent means the root gets no container layout params and is
    // added nowhere, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlgorithmParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand below, so the returned root is the layout's
    // own root view in both cases.
    View root = inflater.inflate(R.layout.dialog_algorithm_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each lookup stores its id in id first, so a break leaves id naming exactly the view that was
    // missing. For example, if morph is absent, the five earlier lookups succeed, the break skips
    // reverse and title, and the message names the morph id.
    missingId: {
      id = R.id.algorithm_detail_text;
      RadioButton algorithmDetailText = ViewBindings.findChildViewById(root, id);
      if (algorithmDetailText == null) {
        break missingId;
      }

      id = R.id.algorithm_first_text;
      RadioButton algorithmFirstText = ViewBindings.findChildViewById(root, id);
      if (algorithmFirstText == null) {
        break missingId;
      }

      id = R.id.algorithm_second_text;
      RadioButton algorithmSecondText = ViewBindings.findChildViewById(root, id);
      if (algorithmSecondText == null) {
        break missingId;
      }

      id = R.id.algorithm_radio;
      RadioGroup algorithmRadio = ViewBindings.findChildViewById(root, id);
      if (algorithmRadio == null) {
        break missingId;
      }

      id = R.id.image_quality;
      SeekBar imageQuality = ViewBindings.findChildViewById(root, id);
      if (imageQuality == null) {
        break missingId;
      }

      id = R.id.morph;
      Switch morph = ViewBindings.findChildViewById(root, id);
      if (morph == null) {
        break missingId;
      }

      id = R.id.reverse;
      Switch reverse = ViewBindings.findChildViewById(root, id);
      if (reverse == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast requires the layout's root to
      // be a LinearLayout.
      return new DialogAlgorithmParamBinding((LinearLayout) root, algorithmDetailText,
          algorithmFirstText, algorithmSecondText, algorithmRadio, imageQuality, morph, reverse,
          title);
    }
    // getResourceName gives the full package:type/entry form, so the message is the prefix
    // followed by the app package and, for example, id/morph.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
