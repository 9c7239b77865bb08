/*
 * Inflates the activity_typeface_manage layout and keeps typed references to its root
 * LinearLayout, an ImageView, a TabLayout and a ViewPager. Callers go through one of the two
 * static inflate methods. The long form inflates the layout, attaches it to the parent if asked,
 * then looks up the three children by id in a fixed order. It either builds the binding or throws,
 * naming the first child it could not find. Each of the three child views is stored twice, once
 * under its full name and once in a one-letter field, so both names point to the same object.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivaza.gifmaker.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTypefaceManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Set from the same constructor argument as imageView, so it is the same ImageView instance.
   */
  @NonNull
  public final ImageView b;

  /**
   * Same TabLayout instance as tabLayout.
   */
  @NonNull
  public final TabLayout c;

  /**
   * Same ViewPager instance as viewPager.
   */
  @NonNull
  public final ViewPager d;

  public ActivityTypefaceManageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.b = imageView;
    this.c = tabLayout;
    this.d = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTypefaceManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTypefaceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent, if given, only supplies layout params; adding the view to parent
    // is done by hand just below.
    View root = inflater.inflate(R.layout.activity_typeface_manage, parent, false);
    // attachToParent true needs a non-null parent, or addView throws. The add happens before the
    // lookups, so if a child is missing the root is already in parent when the exception is
    // thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // On a missing child, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(root, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(root, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise a
      // ClassCastException results.
      return new ActivityTypefaceManageBinding((LinearLayout) root, imageView, tabLayout,
          viewPager);
    }
    // getResourceName returns a name of the form package:id/entry. For example, if tab_layout is
    // absent, the message ends with ":id/tab_layout".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
