/*
 * Static Android file helpers: choosing and creating a download directory, launching the system
 * installer for an APK, and hashing text to a lowercase hex MD5 string. The three methods are
 * independent and share no state.
 */
package app.files;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件帮助类
 */

public class FileHelper {


    /**
     * 获取下载目录
     *
     * @param context
     * @return
     */
    public static File getDownloadDir(Context context) {
        File downloadDir;
              // When external storage is mounted, the app-specific Downloads folder is used;
              // otherwise a private internal directory obtained through getDir is used.
              if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    downloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                   } else {
            downloadDir = context.getDir("download", Context.MODE_PRIVATE);
                }
        // mkdirs makes sure the returned folder exists before callers write into it.
        if (!downloadDir.exists()) {
                  downloadDir.mkdirs();
               }
        return downloadDir;
    }

    /**
     * 安装app
     *
     * @param context
     * @param apkFile
     * @return 是否已启动安装
     */
    public static boolean installApk(final Context context, final File apkFile,final String authority) {
        boolean allow = true;
        // From Android 8.0 the user must allow this app to install unknown apps. Without that
        // permission the method opens that settings page and returns false, so the caller has to
        // call again after the user grants it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//兼容Android 8.0
            boolean b = context.getPackageManager().canRequestPackageInstalls();
            if (!b) {
                Toast.makeText(context, "请授予安装应用的权限", Toast.LENGTH_LONG).show();
                Uri packageUri = Uri.parse("package:" + context.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                allow = false;
            }
        }

        if (allow) {
            // NEW_TASK lets this start from a non-activity context. The read grant lets the
            // installer open the content URI, which FileProvider builds from authority; that
            // authority must match a declared provider that covers the file's directory.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri fileUri = FileProvider.getUriForFile(context, authority, apkFile);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            context.startActivity(intent);
            return true;
        }

        return false;
    }

    public static String md5(String string) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("md5");
            // Concatenating with an empty string turns a null argument into the text null before
            // hashing; the bytes use the platform default charset.
            digest.update(("" + string).getBytes());
            byte[] bs = digest.digest();
            StringBuilder hexString2 = new StringBuilder();
            for (byte b : bs) {
                // Masking with 0xFF gives 0 to 255, and single-digit results get a leading zero so
                // each byte yields two hex digits. For example, byte 10 becomes 0a and -1 becomes
                // ff, so the digest always gives 32 characters.
                String hexString = Integer.toHexString(0xFF & b);
                if (hexString.length() == 1) {
                    hexString2.append('0');
                }
                hexString2.append(hexString);
            }
            return hexString2.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the MD5 algorithm is unavailable.
        return null;
    }

}
