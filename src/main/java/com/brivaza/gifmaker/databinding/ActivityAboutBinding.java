/*
 * Wraps the about-screen layout with typed references to its back image, container, seven
 * RelativeLayout rows, voice switch and version text, and the layout must contain all of them.
 * Both inflate overloads inflate R.layout.activity_about and pass the result to bind, which can
 * also be called on a view that is already inflated. bind looks up every view by id and builds the
 * object only when all eleven are found; otherwise it throws. getRoot returns the outer
 * LinearLayout that holds them.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The layout's top view, stored under its concrete type; getRoot returns the same object widened
   * to View.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout rateTheApp;

  @NonNull
  public final RelativeLayout pushingManagement;

  @NonNull
  public final RelativeLayout cooperation;

  @NonNull
  public final RelativeLayout bug;

  @NonNull
  public final RelativeLayout upgrade;

  @NonNull
  public final RelativeLayout visit;

  @NonNull
  public final RelativeLayout website;

  @NonNull
  public final Switch voice;

  @NonNull
  public final TextView version;

  /**
   * Stores the views it is given without any lookup or null check; bind is the path that finds and
   * checks them first.
   */
  public ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout container, @NonNull RelativeLayout rateTheApp,
      @NonNull RelativeLayout pushingManagement, @NonNull RelativeLayout cooperation,
      @NonNull RelativeLayout bug, @NonNull RelativeLayout upgrade, @NonNull RelativeLayout visit,
      @NonNull RelativeLayout website, @NonNull Switch voice, @NonNull TextView version) {
    this.rootView = rootView;
    this.back = back;
    this.container = container;
    this.rateTheApp = rateTheApp;
    this.pushingManagement = pushingManagement;
    this.cooperation = cooperation;
    this.bug = bug;
    this.upgrade = upgrade;
    this.visit = visit;
    this.website = website;
    this.voice = voice;
    this.version = version;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new layout root instead of the parent,
    // while a non-null parent still supplies layout parameters; attaching happens below, so bind
    // always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // Asking to attach with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out on the first null view leaves
    // that id for the error below; lookups follow field order, and only the first absent view is
    // reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rate_the_app;
      RelativeLayout rateTheApp = ViewBindings.findChildViewById(rootView, id);
      if (rateTheApp == null) {
        break missingId;
      }

      id = R.id.pushing_management;
      RelativeLayout pushingManagement = ViewBindings.findChildViewById(rootView, id);
      if (pushingManagement == null) {
        break missingId;
      }

      id = R.id.cooperation;
      RelativeLayout cooperation = ViewBindings.findChildViewById(rootView, id);
      if (cooperation == null) {
        break missingId;
      }

      id = R.id.bug;
      RelativeLayout bug = ViewBindings.findChildViewById(rootView, id);
      if (bug == null) {
        break missingId;
      }

      id = R.id.upgrade;
      RelativeLayout upgrade = ViewBindings.findChildViewById(rootView, id);
      if (upgrade == null) {
        break missingId;
      }

      id = R.id.visit;
      RelativeLayout visit = ViewBindings.findChildViewById(rootView, id);
      if (visit == null) {
        break missingId;
      }

      id = R.id.website;
      RelativeLayout website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      id = R.id.voice;
      Switch voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, back, container, rateTheApp,
          pushingManagement, cooperation, bug, upgrade, visit, website, voice, version);
    }
    // Reached only by break; turns the id into its resource name, so an absent version view, for
    // example, gives a message ending in a name of the form package:id/version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
