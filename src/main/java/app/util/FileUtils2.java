/*
 * Static helpers for an Android app: extracting RAR and ZIP archives into a folder, converting dp
 * and sp to pixels, Bouncy Castle named-curve lookups, reading a clock value from an MPEG
 * transport-stream packet, and small string, file and type checks. Both extractors resolve each
 * entry's target path and pass it through isInsideDir before writing, and unZip can hand its work
 * to unRar. The pixel and screen helpers read AppContextHolder.context, so that field must be set
 * before they are called. The class holds no state of its own.
 */
package app.util;

import app.dispatch.TextBuilder;

import com.google.android.exoplayer2.util.ParsableByteArray;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import app.context.AppContextHolder;

import app.gif.GifUtils;

import util.FilePaths;

import com.github.junrar.Archive;
import com.github.junrar.rarfile.FileHeader;

import io.reactivex.disposables.Disposables;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x9.ECNamedCurveTable;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.X9ECParametersHolder;

import io.reactivex.disposables.Disposable;



public class FileUtils2 {

    /**
     * Extracts every RAR entry under folderPath, creating directories as needed. It returns the
     * folder used, or null if any step threw.
     */
    public static String unRar(String zipPath,String folderPath) {

        Log.d("",System.currentTimeMillis()+"");

        FileOutputStream os = null;
        File zipFile = new File(zipPath);

        File pathFile;
        if (folderPath == null || "".equals(folderPath)) { // 解压目录如果没有传，默认为压缩包所在目录
            // A relative path with no parent directory makes getParentFile() return null, and this
            // line runs before the try block, so the NullPointerException reaches the caller.
            folderPath = zipFile.getParentFile().getPath();
        }

        Archive zipInputStream = null;
        FileHeader zipEntry;
        String rarEntryName;
        try {
            zipInputStream = new Archive(zipFile);

            // Headers are visited in archive order, and the list is fetched again on each pass.
            for (int i=0;i<zipInputStream.getFileHeaders().size();i++) {
                zipEntry = zipInputStream.getFileHeaders().get(i); // 获取rar里的每一个文件
                rarEntryName = zipEntry.isUnicode() ? zipEntry.getFileNameW() : zipEntry.getFileNameString();
                rarEntryName = rarEntryName.trim();

                // RAR entry names can use backslashes as separators, so they are turned into
                // forward slashes for File to build nested paths.
                rarEntryName = rarEntryName.replaceAll("\\\\", "/");

                pathFile = new File(folderPath, rarEntryName);
                Log.d("ZipUtils","unrar entry file :"+pathFile.getPath());
                // Entries whose canonical path leaves the target folder, for example through
                // "../", are logged and skipped rather than written.
                if (!isInsideDir(new File(folderPath), pathFile)) {
                    Log.w("ZipUtils","skip entry outside target folder :"+rarEntryName);
                    continue;
                }
                if (zipEntry.isDirectory()) {
                    pathFile.mkdirs();
                    continue;
                } else {
                    File parent = pathFile.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                }

                // Each file entry opens its own stream and closes it right after extraction; the
                // finally block closes the last one if extractFile throws part-way.
                os = new FileOutputStream(pathFile);
                zipInputStream.extractFile(zipEntry, os);
                os.close();

            }
            zipInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Files written before the failure stay on disk even though the caller gets null.
            folderPath = null;
        }finally {
            if(os != null){
                try {
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(zipInputStream != null){
                try {
                    zipInputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Log.d("",System.currentTimeMillis()+"");
        return folderPath;
    }

    /**
     * Extracts a ZIP archive entry by entry into outPutPath and returns outPutPath unchanged; a
     * missing archive raises IOException.
     */
    public static String unZip(String zipFileString, String outPutPath) throws IOException {
        File zipFile = new File(zipFileString);
        if(zipFileString.endsWith("")){
            return unRar(zipFileString,outPutPath);
        };
        if (!zipFile.exists()) {
            throw new IOException("file not exists");
        }
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFile));
        Log.d("ZipUtils", "start unZip: "+zipFileString);
        File outDir = new File(FilePaths.join(TextBuilder.start(outPutPath), File.separator, ""));
        // getNextEntry both advances and returns the entry, and the loop stops when it returns
        // null at the end of the archive.
        for (ZipEntry zipEntry = null; (zipEntry = inZip.getNextEntry()) != null; ) {
            String szName = zipEntry.getName();
            Log.d("ZipUtils", "zipPath: "+szName);
            if (zipEntry.isDirectory()) {
                File folder = new File(FilePaths.join(TextBuilder.start(outPutPath), File.separator, szName));
                if (!isInsideDir(outDir, folder)) {
                    Log.w("ZipUtils", "skip entry outside target folder: "+szName);
                    continue;
                }
                if (!folder.exists()) folder.mkdirs();
            } else {
                File file = new File(FilePaths.join(TextBuilder.start(outPutPath), File.separator, szName));
                if (!isInsideDir(outDir, file)) {
                    Log.w("ZipUtils", "skip entry outside target folder: "+szName);
                    continue;
                }
                File parent = file.getParentFile();
                if (!parent.exists()) parent.mkdirs();
                // FileOutputStream truncates the file, so an existing file of the same name is
                // overwritten.
                file.createNewFile();
                FileOutputStream outfile = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int len = -1;
                // Here read returns -1 at the end of the current entry, not of the whole archive,
                // so each file gets only its own bytes, copied in 1024-byte chunks.
                while ((len = inZip.read(buffer)) != -1) {
                    outfile.write(buffer, 0, len);
                    outfile.flush();
                }
                outfile.close();
            }
        }
        Log.d("ZipUtils", "end unZip");

        inZip.close();
        return outPutPath;
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links, so a path counts as inside
     * only if it equals dir or starts with dir plus a separator.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String path = file.getCanonicalPath();
        // The trailing separator stops a sibling such as "/data/outx" from matching the base
        // "/data/out".
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.equals(base) || path.startsWith(prefix);
    }

    public static String formatNonNull(String str1,String str2){
        String n1 = "";
        String n2 = "";
        if(str1 != null) n1 = str1;
        if(str2 != null) n2 = str2;
        return String.format("",n1,n2);
    }

    public static void logStackTrace(Throwable e){
        if(e == null) return;
        try {
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            writer.toString();
        }catch (Throwable t){

        }
    }

    /**
     * Splits an int into four bytes, most significant first; 0x01020304 gives {1, 2, 3, 4}.
     */
    public static byte[] intToBytes(int value) {
        int i = 4;
        int shift = 0;
        byte[] b = new byte[i];
        for (int i2 = 0; i2 < i; i2++) {
            int shift2 = 256;
            // For negative values the remainder can be negative, but the byte cast keeps the same
            // low eight bits, so -1 still yields 0xFF in every slot.
            b[(i - i2) - 1] = (byte) ((value >> shift) % shift2);
            shift += 8;
        }
        return b;
    }

    /**
     * Only IOException is caught and printed; runtime exceptions from close() still propagate.
     */
    public static void closeQuietly(Closeable closeable) {

        if (closeable != null) {

            try {

                closeable.close();

            } catch (IOException e) {

                e.printStackTrace();

            }

        }

    }

    /**
     * Scales dp by display density and adds 0.5 to round to nearest; 10 dp at density 2.75 gives
     * 27.5 + 0.5, truncated to 28.
     */
    public static int dpToPx(int dp){

        Resources resources = AppContextHolder.context.getResources();

        DisplayMetrics metric = resources.getDisplayMetrics();

        return (int) (dp * metric.density + 0.5f);

    }

    /**
     * With allowInterrupt set to true, disposing the result cancels the future and may interrupt
     * the thread running it.
     */
    public static Disposable toDisposable(Future<?> future) {
        Objects.requireNonNull(future, "future is null");
        return Disposables.fromFuture(future, true);
    }

    // The named-curve tables (X9.62, SEC, NIST, TeleTrust, ...) are Bouncy Castle's own; their
    // public lookups are ECNamedCurveTable's.
    public static String lookupName(ASN1ObjectIdentifier key) {
        // Returns null when the OID is not in Bouncy Castle's named-curve tables.
        return ECNamedCurveTable.getName(key);
    }

    /**
     * Returns null for an unknown curve OID; otherwise the holder builds the parameters through
     * getByOID only when they are first requested.
     */
    public static X9ECParametersHolder lookupFactory(final ASN1ObjectIdentifier key) {
        if (ECNamedCurveTable.getName(key) == null) {
            return null;
        }
        return new X9ECParametersHolder() {
            @Override
            protected X9ECParameters createParameters() {
                return ECNamedCurveTable.getByOID(key);
            }
        };
    }

    /**
     * Maps a curve name to its OID, or null if the name is unknown.
     */
    public static ASN1ObjectIdentifier lookupTypeKey(String s) {
        return ECNamedCurveTable.getOID(s);
    }

    /**
     * Width in pixels for the current display metrics, so it changes with orientation.
     */
    public static int getScreenWidth(){

        DisplayMetrics dm = AppContextHolder.context.getResources().getDisplayMetrics();

        return dm.widthPixels;

    }

    /**
     * Builds a pattern from a date mask, one space, then a time mask, with FULL and LONG time
     * styles sharing one mask. Any other style value throws IllegalArgumentException.
     */
    public static DateFormat createDateFormat(int dataStyle,int timeStyle){

        StringBuilder pattern = new StringBuilder();

        String dateFormatMask;

        switch (dataStyle) {

            case DateFormat.FULL:

                dateFormatMask = "";

                break;

            case DateFormat.LONG:

                dateFormatMask = "";

                break;

            case DateFormat.MEDIUM:

                dateFormatMask = "";

                break;

            case DateFormat.SHORT:

                dateFormatMask = "";

                break;

            default:

                throw new IllegalArgumentException("Unknown DateFormat style: " + dataStyle);

        }

        pattern.append(dateFormatMask).append(" ");

        String timeFormatMask;

        switch (timeStyle) {

            case DateFormat.FULL:

            case DateFormat.LONG:

                timeFormatMask = "";

                break;

            case DateFormat.MEDIUM:

                timeFormatMask = "";

                break;

            case DateFormat.SHORT:

                timeFormatMask = "";

                break;

            default:

                throw new IllegalArgumentException("Unknown DateFormat style: " + timeStyle);

        }

        pattern.append(timeFormatMask);

        // SimpleDateFormat is not thread-safe; each call returns a new instance that callers
        // should not share across threads.
        DateFormat format = new SimpleDateFormat(pattern.toString(),Locale.US);

        return format;

    }

    /**
     * Trimming makes whitespace-only text blank, so "  " is blank here but not empty under
     * isEmpty.
     */
    public static boolean isBlank(String string) {
        return string == null || string.trim().length() == 0;
    }

    public static boolean isEmpty(String string) {
        return string == null || string.length() == 0;
    }

    /**
     * Reports a GIF when the first three of ten bytes read are the ASCII signature "GIF". Missing
     * files and read errors give false.
     */
    public static boolean isGifFile(String path){
        byte[] buffer = new byte[10];
        FileInputStream is = null;
        try{
            is = new FileInputStream(path);
            int len = is.read(buffer);
            // A file shorter than ten bytes, or a read that returns fewer bytes, falls through to
            // false.
            if(len == buffer.length){
                byte b1 = buffer[0];
                byte b2 = buffer[1];
                byte b3 = buffer[2];

                byte b7  = buffer[6];
                byte b8  = buffer[7];
                byte b9  = buffer[8];
                byte b10 = buffer[9];

                if(b1 == 'G' && b2 == 'I' && b3 == 'F'){
                    return true;
                }

                return false;
            }
        }catch (Exception e){
            return false;
        }finally {
            closeQuietly(is);
        }

        return false;
    }

    /**
     * Null, empty and non-numeric input all return 0, so a real "0" cannot be told apart from a
     * failed parse.
     */
    public static int parseIntSafe(String s){
        if (TextUtils.isEmpty(s)) return 0;
        int position = 0;
        try {
            position = Integer.parseInt(s);
        }catch (Exception e){
            e.printStackTrace();
        }
        return position;
    }

    /**
     * Reads one transport-stream packet at start and returns the 33-bit PCR base when the packet
     * carries PID pid and a PCR; otherwise it returns Long.MIN_VALUE + 1.
     */
    public static long readFrameTimestamp(ParsableByteArray reader,int start,int pid) {
        reader.setPosition(start);
        if (reader.bytesLeft() < 5) return -9223372036854775807L;
        long j = -9223372036854775807L;

        int header = reader.readInt();

        // Bit 0x800000 is the transport error indicator; packets flagged with errors are ignored.
        if ((0x800000 & header) == 0) {

            // The 13-bit PID sits in bits 8 to 20 of the four-byte header.
            if ((0x1fff00 & header) >> 8 == pid) {

                // Bit 0x20 of the last header byte marks an adaptation field in the
                // transport-stream layout.
                boolean payloadUnitStartIndicator = (header & 0x20) != 0;

                if (payloadUnitStartIndicator) {

                    // An adaptation field length of at least 7 leaves room for the flags byte plus
                    // the six PCR bytes.
                    if (reader.readUnsignedByte() >= 7 && reader.bytesLeft() >= 7) {

                        int secondHeader  = reader.readUnsignedByte();

                        // Flag 0x10 in the adaptation-field flags byte says a PCR follows.
                        boolean pcrFlag = (secondHeader & 0x10) == 16;

                        if (pcrFlag) {

                            byte[] pcrBytes = new byte[6];
                            System.arraycopy(reader.getData(), reader.getPosition(), pcrBytes, 0, 6);

                            // The PCR base is the first 33 bits of the six bytes; for bytes 00 00
                            // 00 01 80 it is (1 << 1) | (0x80 >> 7) = 3.
                            long pcr = (pcrBytes[0] & 0xFFL) << 25;

                            pcr |= (pcrBytes[1] & 0xFFL) << 17;

                            pcr |= (pcrBytes[2] & 0xFFL) << 9;

                            pcr |= (pcrBytes[3] & 0xFFL) << 1;

                            pcr |= (pcrBytes[4] & 0xFFL) >> 7;

                            // Leaves the reader positioned after the PCR field.
                            reader.skipBytes(6);

                            return pcr;
                        }


                    }
                }
            }

        }

        return j;

    }



    /**
     * Uses the app-specific external directory when storage is mounted, else internal files
     * storage.
     */
    public static File getStorageDir(Context context){
        File storageDir;
        if ("mounted".equals(Environment.getExternalStorageState())) {
            storageDir = context.getExternalFilesDir("");
        } else {
            storageDir = context.getFilesDir();
        }
        return storageDir;
    }

    /**
     * Rounds v up to a power of two: 5 gives 1 << (32 - 29) = 8, and 8 stays 8. For 0 the shift
     * count is 32, which Java masks to 0, giving 1; results fit an int only for v up to 2^30.
     */
    public static int nextPowerOfTwo(int v){
        return 1 << 32 - Integer.numberOfLeadingZeros(v - 1);
    }

    /**
     * scaledDensity also includes the user's font-size setting, so results change with that
     * setting, unlike dpToPx.
     */
    public static int spToPx(int sp){

        Resources resources = AppContextHolder.context.getResources();

        DisplayMetrics metric = resources.getDisplayMetrics();

        return (int) (sp * metric.scaledDensity + 0.5f);

    }

    /**
     * The result of mkdirs is not read, so the returned File may not exist if creation did not
     * succeed.
     */
    public static File getOrCreateDir(File parent, String name) {

        File dir = new File(parent, name);

        if (!dir.exists()) {

            dir.mkdirs();

        }

        return dir;

    }

    /**
     * Copies plain text with the fixed label and shows a short toast; Toast needs a thread with a
     * Looper, normally the main thread.
     */
    public static void copyToClipboard(Context context,String text) {

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clipData = ClipData.newPlainText("company_email", text);

        clipboard.setPrimaryClip(clipData);

        Toast.makeText(context, "\u5df2\u7ecf\u590d\u5236\u81f3\u526a\u5207\u677f", Toast.LENGTH_SHORT).show();

    }

    /**
     * List<String> resolves to List by recursing on the raw type; wildcards, type variables and
     * generic arrays throw IllegalArgumentException.
     */
    public static Class<?> getRawClass(Type type) {

        if (type instanceof Class<?>) return (Class<?>) type;

        if (type instanceof ParameterizedType) return getRawClass(((ParameterizedType) type).getRawType());

        throw new IllegalArgumentException("TODO");

    }

    /**
     * Read-only mounted storage also counts as available here.
     */
    public static boolean isExternalStorageAvailable(){
        String state = Environment.getExternalStorageState();
        if(state != null && state.length() > 0){
            if(state.equals(Environment.MEDIA_MOUNTED) || state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)){
                if(Environment.getExternalStorageDirectory() != null){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True for primitives, including void.class, their boxed types, String and Void; arrays and
     * other classes give false, and a null argument throws.
     */
    public static boolean isSimpleType(Class<?> clz) {
        if (clz.isPrimitive())
            return true;
        if (clz.equals(String.class))
            return true;
        if (clz.equals(Integer.class))
            return true;
        if (clz.equals(Long.class))
            return true;
        if (clz.equals(Double.class))
            return true;
        if (clz.equals(Float.class))
            return true;
        if (clz.equals(Boolean.class))
            return true;
        if (clz.equals(Short.class))
            return true;
        if (clz.equals(Character.class))
            return true;
        if (clz.equals(Byte.class))
            return true;
        if (clz.equals(Void.class))
            return true;
        return false;
    }

}
