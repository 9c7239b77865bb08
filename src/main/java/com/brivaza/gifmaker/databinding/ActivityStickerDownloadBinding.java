/*
 * Inflates activity_sticker_download and binds its RelativeLayout root and ten descendants as
 * final fields: an EditText, a WebView, two ImageViews, four LinearLayouts, a toolbar and a
 * TextView. The short inflate forwards to the long one with a null parent and no attach. The long
 * one inflates, attaches by hand if asked, and checks each id in a fixed order. It constructs the
 * binding only when every lookup succeeds; the first failure throws a NullPointerException naming
 * that id.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class ActivityStickerDownloadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Plain android.widget.EditText; it is found like the others and gets no listeners or text here.
   */
  @NonNull
  public final EditText etUrl;

  /**
   * Resolved from iv_download_sticker_download, while ivGifDownload uses iv_gif_download; both are
   * ImageViews, so only the ids keep them apart.
   */
  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivGifDownload;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llStickerStore;

  @NonNull
  public final LinearLayout llStickerSite;

  @NonNull
  public final LinearLayout llStickerSiteGif;

  /**
   * Bound to rl_toolbar_sticker_download, not a bare rl_toolbar id.
   */
  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvClear;

  /**
   * A platform android.webkit.WebView; this class only locates it and applies no settings.
   */
  @NonNull
  public final WebView wvGif;

  /**
   * Positional arguments with repeated types, two ImageViews and four LinearLayouts, so a swapped
   * pair in the call below still compiles.
   */
  public ActivityStickerDownloadBinding(@NonNull RelativeLayout rootView, @NonNull EditText etUrl,
      @NonNull ImageView ivDownload, @NonNull ImageView ivGifDownload,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llStickerStore,
      @NonNull LinearLayout llStickerSite, @NonNull LinearLayout llStickerSiteGif,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView tvClear, @NonNull WebView wvGif) {
    this.rootView = rootView;
    this.etUrl = etUrl;
    this.ivDownload = ivDownload;
    this.ivGifDownload = ivGifDownload;
    this.llBack = llBack;
    this.llStickerStore = llStickerStore;
    this.llStickerSite = llStickerSite;
    this.llStickerSiteGif = llStickerSiteGif;
    this.rlToolbar = rlToolbar;
    this.tvClear = tvClear;
    this.wvGif = wvGif;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStickerDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickerDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the root, which the cast to RelativeLayout below
    // depends on.
    View root = inflater.inflate(R.layout.activity_sticker_download, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path. The addView happens before any lookup, so a later
      // failure leaves root in parent.
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The ids must equal the ids the layout assigns to its views. A mismatch surfaces at
      // runtime as the exception at the end, not when building.
      id = R.id.et_url;
      EditText etUrl = ViewBindings.findChildViewById(root, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.iv_download_sticker_download;
      ImageView ivDownload = ViewBindings.findChildViewById(root, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_gif_download;
      ImageView ivGifDownload = ViewBindings.findChildViewById(root, id);
      if (ivGifDownload == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(root, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_sticker_store;
      LinearLayout llStickerStore = ViewBindings.findChildViewById(root, id);
      if (llStickerStore == null) {
        break missingId;
      }

      id = R.id.ll_sticker_site;
      LinearLayout llStickerSite = ViewBindings.findChildViewById(root, id);
      if (llStickerSite == null) {
        break missingId;
      }

      id = R.id.ll_sticker_site_gif;
      LinearLayout llStickerSiteGif = ViewBindings.findChildViewById(root, id);
      if (llStickerSiteGif == null) {
        break missingId;
      }

      id = R.id.rl_toolbar_sticker_download;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(root, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(root, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.wv_gif;
      WebView wvGif = ViewBindings.findChildViewById(root, id);
      if (wvGif == null) {
        break missingId;
      }

      return new ActivityStickerDownloadBinding((RelativeLayout) root, etUrl, ivDownload,
          ivGifDownload, llBack, llStickerStore, llStickerSite, llStickerSiteGif, rlToolbar, tvClear,
          wvGif);
    }
    // Example: if et_url through ll_sticker_site_gif are found but rl_toolbar_sticker_download is
    // not, the message ends in package:id/rl_toolbar_sticker_download, and tv_clear and wv_gif are
    // skipped.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
