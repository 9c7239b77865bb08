/*
 * Inflates the fragment_text_sticker layout and holds final references to its RelativeLayout root
 * and seven children. These are a text input, a preview background image, a TextPreviewView, two
 * inner RelativeLayouts, a TabLayout and a NoScrollViewPager. The three-argument inflate inflates
 * against the optional parent, attaches when asked, and resolves every child in declaration order.
 * It either returns the binding or throws for the first absent ID. The one-argument overload calls
 * it with no parent, and getRoot returns the root those children were found under.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.views.NoScrollViewPager;
import com.brivaza.gifmaker.views.TextPreviewView;

public final class FragmentTextStickerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText editInput;

  @NonNull
  public final ImageView imgPreviewBackground;

  /**
   * Typed as TextPreviewView, so the view declared with R.id.preview_text must be that class or a
   * subclass for the assignment in inflate to hold.
   */
  @NonNull
  public final TextPreviewView previewText;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Bound to R.id.view_pager_text_sticker; that element must be a NoScrollViewPager for the typed
   * lookup to succeed.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  public FragmentTextStickerBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editInput, @NonNull ImageView imgPreviewBackground,
      @NonNull TextPreviewView previewText, @NonNull RelativeLayout rlLeft,
      @NonNull RelativeLayout rlRight, @NonNull TabLayout tabLayout,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.editInput = editInput;
    this.imgPreviewBackground = imgPreviewBackground;
    this.previewText = previewText;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without LayoutParams and must be given some when it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_text_sticker, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    int id;
    // The id variable is written before each search so that, after a break, it still names the
    // child that was not found. The remaining lookups are skipped.
    missingId: {
      id = R.id.edit_input;
      EditText editInput = ViewBindings.findChildViewById(root, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.img_preview_background;
      ImageView imgPreviewBackground = ViewBindings.findChildViewById(root, id);
      if (imgPreviewBackground == null) {
        break missingId;
      }

      id = R.id.preview_text;
      TextPreviewView previewText = ViewBindings.findChildViewById(root, id);
      if (previewText == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(root, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(root, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.tab_layout_text_sticker;
      TabLayout tabLayout = ViewBindings.findChildViewById(root, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager_text_sticker;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(root, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentTextStickerBinding((RelativeLayout) root, editInput,
          imgPreviewBackground, previewText, rlLeft, rlRight, tabLayout, viewPager);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
