/*
 * Binds the community layout: three RelativeLayout rows and three TextViews under a LinearLayout
 * root. inflate creates R.layout.activity_community and passes it to bind, which finds the six
 * views by id in field order. bind builds the binding only if all of them exist; otherwise it
 * throws with the first absent id's resource name.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class ActivityCommunityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout reportMessage;

  @NonNull
  public final RelativeLayout reportRecord;

  @NonNull
  public final RelativeLayout statement;

  @NonNull
  public final TextView tvAppeal;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views as passed; bind confirms that each is non-null before calling this.
   */
  public ActivityCommunityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout reportMessage, @NonNull RelativeLayout reportRecord,
      @NonNull RelativeLayout statement, @NonNull TextView tvAppeal,
      @NonNull TextView tvReport, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.reportMessage = reportMessage;
    this.reportRecord = reportRecord;
    this.statement = statement;
    this.tvAppeal = tvAppeal;
    this.tvReport = tvReport;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the returned view is the layout root, not the parent; a parent,
    // when given, still shapes the layout parameters.
    View root = inflater.inflate(R.layout.activity_community, parent, false);
    // attachToParent true with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break carries the first absent view's id; for example,
    // if statement is absent, reportMessage and reportRecord were found and the message names
    // statement's id.
    missingId: {
      id = R.id.reportMessage;
      RelativeLayout reportMessage = ViewBindings.findChildViewById(rootView, id);
      if (reportMessage == null) {
        break missingId;
      }

      id = R.id.reportRecord;
      RelativeLayout reportRecord = ViewBindings.findChildViewById(rootView, id);
      if (reportRecord == null) {
        break missingId;
      }

      id = R.id.statement;
      RelativeLayout statement = ViewBindings.findChildViewById(rootView, id);
      if (statement == null) {
        break missingId;
      }

      id = R.id.tv_appeal;
      TextView tvAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvAppeal == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting requires the layout's top element to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ActivityCommunityBinding((LinearLayout) rootView, reportMessage, reportRecord,
          statement, tvAppeal, tvReport, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
