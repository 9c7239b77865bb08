/*
 * Maps media kinds to a MIME string, a Bitmap compression format and a MediaStore collection URI.
 * VIDEO overrides getUri and isVideo to point at the video collection, while every other constant
 * uses the images collection.
 */
package com.valdano.library.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

public enum MimeTypeEnum {
  JPG("image/jpg", Bitmap.CompressFormat.JPEG), PNG("image/png",
      Bitmap.CompressFormat.PNG), GIF("image/gif", null),
  VIDEO("video/*", null) {

    @Override public Uri getUri() {
      return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    @Override public boolean isVideo() {
      return true;
    }
  }, WEBP("image/webp", Bitmap.CompressFormat.WEBP);

  private String mimeType;

  private Bitmap.CompressFormat compressFormat;

  public Bitmap.CompressFormat getCompressFormat() {
    return compressFormat;
  }

  public String getMimeType() {
    return mimeType;
  }

  public Uri getUri() {
    return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
  }

  public boolean isVideo() {
    return false;
  }

  /**
   * Enum constants are singletons, so a change here is seen by every user of that constant and can
   * flip supportCompress.
   */
  public void setCompressFormat(Bitmap.CompressFormat compressFormat) {
    this.compressFormat = compressFormat;
  }

  public void setMimeType(String mimeType) {
    this.mimeType = mimeType;
  }

  /**
   * GIF and VIDEO are built with a null format and return false; JPG, PNG and WEBP return true.
   */
  public boolean supportCompress() {
    return compressFormat != null;
  }

  MimeTypeEnum(String mimeType, Bitmap.CompressFormat compressFormat) {
    this.mimeType = mimeType;
    this.compressFormat = compressFormat;
  }
}
