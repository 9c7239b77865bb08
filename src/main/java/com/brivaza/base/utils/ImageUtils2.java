/*
 * Maps image formats and file paths to MIME types and extensions, and reads image dimensions from
 * a local path, a content Uri or an http(s) URL. openStream picks the source by Uri scheme, with
 * parseUri turning a bare path into a file Uri first. getImageSize decodes only the header from
 * that stream and then closes it.
 */
package com.brivaza.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Size;

import com.brivaza.base.utils.media.MediaSource;

import media.MediaSaver;

import app.io.ConnectionClosingInputStream;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageUtils2 {
  
  public static String getMimeType(Bitmap.CompressFormat format) {
    // Every WEBP variant name starts with "WEBP", so WEBP_LOSSY and WEBP_LOSSLESS also give
    // image/webp; other formats use their lowercased name, so PNG gives image/png.
    if (format.name().startsWith("WEBP")) {
      return "image/webp";
    }
    return "image/" + format.name().toLowerCase();
  }
  
  public static String getMimeTypeFromPath(String imagePath) {
    int index = imagePath.lastIndexOf(".");
    if (index == -1) {
      return getMimeType(Bitmap.CompressFormat.JPEG);
    }
    // The suffix keeps its dot and is matched case-sensitively, so ".PNG", ".jpeg" or "a.b/c"
    // (suffix ".b/c") all fall to the default and give image/jpeg.
    String suffix = imagePath.substring(index);
    switch (suffix) {
      default:
      case ".jpg":
        return "image/jpeg";
      case ".png":
        return "image/png";
      case ".webp":
        return "image/webp";
      case ".gif":
        return "image/gif";
    }
  }
  
  public static String getExtension(Bitmap.CompressFormat format) {
    switch (format) {
      default:
      case JPEG:
        return "jpg";
      case WEBP:
      case WEBP_LOSSY:
      case WEBP_LOSSLESS:
        return "webp";
      case PNG:
        return "png";
    }
  }
  
  
  /**
   * 可支持url
   */
  public static Size getImageSize(Context context, String imagePath) {
    InputStream is = null;
    try {
      is = openStream(context, imagePath);
      BitmapFactory.Options options = new BitmapFactory.Options();
      // With inJustDecodeBounds only the header is read and no Bitmap is allocated; the size lands
      // in outWidth and outHeight.
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeStream(is, null, options);
      return new Size(options.outWidth, options.outHeight);
    } catch (Exception e) {
      // Any failure while opening or decoding yields a 0 by 0 size instead of an exception.
      return new Size(0, 0);
    } finally {
      IOUtils.close(is);
    }
  }
  
  public interface ImageSource extends MediaSource {
  
  }
  
  
  public static String getSourceValue(Context context, ImageSource source) {
    return (String) MediaSaver.save(context, source).getValue();
  }
  
  public static InputStream openStream(Context context, String imagePath) {
    Uri uri = parseUri(imagePath);
    // Matches both http and https; parseUri always supplies a scheme, so getScheme is not null
    // here.
    if (uri.getScheme().startsWith("http")) {
      HttpURLConnection conn = null;
      try {
        URL url = new URL(imagePath);
        conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(12000);
        // Only a 200 response returns a stream, and the connection is passed along with the body
        // stream; any other status or an exception disconnects here and falls through to null.
        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
          return new ConnectionClosingInputStream(conn.getInputStream(), conn);
        } else {
          conn.disconnect();
        }
      } catch (Exception e) {
        e.printStackTrace();
        if (conn != null) {
          conn.disconnect();
        }
      }
      return null;
    } else {
      try {
        // File and content Uris are opened through the ContentResolver; callers must close the
        // returned stream and handle null.
        return context.getContentResolver().openInputStream(uri);
      } catch (Exception e) {
        e.printStackTrace();
        return null;
      }
    }
  }
  
  /**
   * 将文件转换为Uri。file://
   */
  public static Uri parseUri(String imagePath) {
    Uri uri = Uri.parse(imagePath);
    if (uri.getScheme() == null) {
      uri = Uri.fromFile(new File(imagePath));
    }
    return uri;
  }
}
