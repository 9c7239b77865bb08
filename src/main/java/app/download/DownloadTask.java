/*
 * Runs one HTTP download on a worker thread, and resumes from a partial temp file when a saved
 * record of total and position matches it. run() checks the permission, the network, whether a
 * target file already exists and the URL scheme, then loops over attempts. In each attempt
 * openStream() sets up the Range request and the record file, chunks are copied while progress
 * goes through the throttle, and on success the temp file is renamed onto the target. Failures
 * marked FAIL_WAIT_TRY loop back through waitForRetry(), which pauses and counts attempts; other
 * outcomes end the task. The stopped flag is polled between steps, so setting it cancels the task.
 */
package app.download;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import app.io.Logger;
import app.util.FileUtils2;

import com.brivaza.downloader.DownloadManager;
import download.DownloadRequest;
import com.brivaza.downloader.core.DownloadStaus;
import com.brivaza.downloader.exceptions.RemoveException;
import com.brivaza.downloader.exceptions.StopException;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;

public class DownloadTask implements Runnable {
    public Logger logger = Logger.create("DownloadTask", false);
    public String url;
    public DownloadInfo info = null;
    public Context context;
    public DownloadManager.ProgressThrottle throttle;
    /**
     * Polled by checkStopped() before each connection, between retry pauses and before every
     * chunk; once true the task ends with FAIL_USER_STOP and keeps its partial files for a later
     * resume.
     */
    public boolean stopped = false;
    /**
     * Cleared by waitForRetry() once the retry budget is spent and by every early exit in run(); a
     * FAIL_WAIT_TRY result only loops again while this is true.
     */
    public boolean retryAllowed = true;
    /**
     * With 5, waitForRetry() runs on retries 1 to 5 and clears retryAllowed on the fifth, which
     * still goes ahead, so a download gets at most six attempts in total.
     */
    public int maxRetries = 5;
    public int retryCount = 0;
    /**
     * When true, an existing target file is reported as DOWNLOADED_OLDFILE without any network
     * request.
     */
    public boolean useExistingFile = true;
    /**
     * When false, openStream() ignores any saved record and builds a fresh range instead of
     * reading the record file.
     */
    public boolean resume = true;

    /**
     * Only the request's url is kept; the DownloadInfo derived from it supplies the temp, record
     * and target files used later.
     */
    public DownloadTask(Context context, DownloadRequest BannerAdAdapter, DownloadManager.ProgressThrottle ProgressThrottle) {
        this.url = BannerAdAdapter.url;
        this.throttle = ProgressThrottle;
        this.context = context;
        this.info = new DownloadInfo(context, this.url);
    }

    /**
     * Turns the stopped flag into a StopException, so each caller in run() ends up in its
     * FAIL_USER_STOP branch.
     */
    public final void checkStopped() throws StopException {
        if (this.stopped) {
            throw new StopException();
        }

    }

    /**
     * Returns null after recording a FAIL_WAIT_TRY status and message when the server's answer
     * can't be used, so callers must check for null before reading.
     */
    public final DownloadStream openStream() throws StopException, IOException {
        this.checkStopped();
        File tempFile = this.info.tempFile;
        File recordFile = this.info.recordFile;
        RangeInfo range;
        if (!this.resume) {
            range = new RangeInfo();
        } else if (tempFile.exists() && recordFile.exists()) {
            range = new RangeInfo();
            if (recordFile.exists()) {
                DataInputStream input = null;
                try {
                    // The record file is read as two longs, total first and then position; a
                    // failed read only prints the error and leaves whatever was read so far.
                    input = new DataInputStream(new FileInputStream(recordFile));
                    range.total = input.readLong();
                    range.position = input.readLong();
                } catch (FileNotFoundException ex) {
                    ex.printStackTrace();
                } catch (IOException ex) {
                    ex.printStackTrace();
                } finally {
                    FileUtils2.closeQuietly(input);
                }
            }

            // The saved record only counts if it matches the partial file
            if (range.total != tempFile.length()) {
                // For example, a record with total 1000 beside a 600-byte temp file is discarded
                // and the range falls back to zero.
                range.total = 0;
                range.position = 0;
            }
        } else {
            range = new RangeInfo();
        }

        HttpURLConnection connection = (HttpURLConnection) (new URL(this.url)).openConnection();
        connection.setInstanceFollowRedirects(true);
        // A usable local range asks the server only for the bytes from position onward, such as
        // "bytes=600-"; otherwise the partial files are deleted and the download starts over.
        if (range.isValid()) {
            connection.setRequestProperty("Range", "bytes=" + range.position + "-");
        } else {
            range.total = 0;
            range.position = 0;
            this.info.deleteTempFiles();
        }

        // The connect waits up to 20 s and each read up to 50 s before an IOException, which run()
        // treats as retryable.
        connection.setConnectTimeout(20000);
        connection.setReadTimeout(50000);
        connection.connect();
        int responseCode = connection.getResponseCode();
        // Any code up to 300 is accepted, including 200 when the server ignores the Range header,
        // in which case the else branch restarts from position 0.
        if (responseCode <= 300) {
            String contentRange = connection.getHeaderField("Content-Range");
            long total;
            boolean lengthKnown = true;
            RangeInfo remoteRange;
            // Content-Range is parsed with RangeInfo.PATTERN, group 1 giving the start offset and
            // group 3 the total; each becomes -1 when it is not a number.
            if (responseCode == 206 && contentRange != null) {
                remoteRange = new RangeInfo();
                Matcher matcher = RangeInfo.PATTERN.matcher(contentRange);
                if (matcher.find()) {
                    String startText = matcher.group(1);

                    long start;
                    try {
                        start = Long.parseLong(startText);
                    } catch (Exception ex) {
                        start = -1L;
                    }
                    String totalText = matcher.group(3);

                    try {
                        total = Long.parseLong(totalText);
                    } catch (Exception ex) {
                        total = -1L;
                    }

                    remoteRange.position = start;
                    remoteRange.total = total;
                }

                // The partial file is resumed only when the server's total equals the local total
                // and its start is not past the local position; otherwise the partial data is
                // thrown away and a retry is requested.
                if (!remoteRange.isValid() || remoteRange.total != range.total || remoteRange.position > range.position) {
                    this.info.deleteTempFiles();
                    this.info.status = DownloadStaus.FAIL_WAIT_TRY;
                    this.info.message = contentRange + ",本地文件大小：" + range;
                    return null;
                }

                // A server start at or before the local position rewinds the range to where the
                // server actually begins.
                range.position = remoteRange.position;
            } else {
                // Unknown content length: assume 30 MB
                if (connection.getContentLength() == -1) {
                    range.total = 31457280L;
                    lengthKnown = false;
                } else {
                    range.total = connection.getContentLength();
                }

                // A full response always starts at byte 0, whatever was kept locally.
                range.position = 0;
            }

            // The tracker sees the starting range before any bytes arrive.
            this.info.tracker.update(range);

            try {
                InputStream inputStream = connection.getInputStream();
                // The range is written to the record file before streaming starts, and the writer
                // is handed to the stream along with the temp file.
                FileWriter writer = new FileWriter(recordFile);
                writer.write(range);
                DownloadStream stream = new DownloadStream(inputStream, tempFile, writer);
                // lengthKnown is false only when the 30 MB guess above was used.
                stream.lengthKnown = lengthKnown;
                return stream;
            } catch (IOException ex) {
                ex.printStackTrace();
                this.info.status = DownloadStaus.FAIL_WAIT_TRY;
                this.info.message = "" + ex.getMessage();
            }
        } else {
            // Codes above 300, such as 404, store the code itself as the message.
            this.info.status = DownloadStaus.FAIL_WAIT_TRY;
            this.info.message = "" + responseCode;
        }

        return null;
    }

    /**
     * Counts this attempt, then pauses about 5 seconds in ten 500 ms sleeps, checking the stop
     * flag before each one so a cancellation waits at most half a second.
     */
    public void waitForRetry() throws StopException, InterruptedException {
        this.retryAllowed = ++this.retryCount < this.maxRetries;

        for (int i3 = 10; i3 > 0; --i3) {
            this.checkStopped();
            Thread.sleep(500L);
        }

    }

    @Override
    public void run() {
        //permission for network
        boolean passed;
        if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {
            passed = true;
        } else {
            passed = false;
        }

        // Each failed precondition marks the task FAIL, posts once and disables retries, then
        // falls through to the end of run().
        if (!passed) {
            this.info.status = DownloadStaus.FAIL;
            this.info.message = "";
            DownloadManager.postUpdate(this.throttle.manager, this.info);
            this.retryAllowed = false;

        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo;
            boolean networkAvailable;
            // The network counts as present only when an active network exists and reports itself
            // available.
            if (connectivityManager != null && (networkInfo = connectivityManager.getActiveNetworkInfo()) != null && networkInfo.isAvailable()) {
                networkAvailable = true;
            } else {
                networkAvailable = false;
            }

            if (!networkAvailable) {
                this.info.status = DownloadStaus.FAIL;
                this.info.message = "";
                DownloadManager.postUpdate(this.throttle.manager, this.info);
                this.retryAllowed = false;

            } else {
                if (this.useExistingFile && this.info.targetFile.exists()) {
                    passed = true;
                } else {
                    passed = false;
                }

                if (passed) {
                    this.info.status = DownloadStaus.DOWNLOADED_OLDFILE;
                    this.info.message = "";
                    DownloadManager.postUpdate(this.throttle.manager, this.info);
                    this.retryAllowed = false;

                } else {
                    Uri uri = Uri.parse(this.url);
                    Uri httpUri = null;
                    // The scheme only has to contain "http", so both http and https pass; a URL
                    // without a scheme is a FAIL with the url in the message.
                    if (uri != null && uri.getScheme() != null && uri.getScheme().contains("http")) {
                        httpUri = uri;
                    }

                    if (httpUri == null) {
                        this.info.status = DownloadStaus.FAIL;
                        this.info.message = "下载地址错误, 地址=" + this.url;
                        DownloadManager.postUpdate(this.throttle.manager, this.info);
                        this.retryAllowed = false;

                    } else {
                        // Each outer pass is one attempt, and the throttle's counters are reset so
                        // progress reporting starts fresh for it.
                        do {
                            this.throttle.stepBytes = 0;
                            this.throttle.lastReported = 0;
                            this.throttle.skipCount = 0;

                            // This inner loop runs once, so that break can skip the copy step and
                            // jump straight to the retry decision below.
                            do {
                                // A fresh task leaves PREPARE here; a FAIL_WAIT_TRY status is kept
                                // so the branch below pauses before retrying.
                                if (this.info.status == DownloadStaus.PREPARE) {
                                    this.info.status = DownloadStaus.DOWNLOADING;
                                    this.info.message = "";
                                }


                                DownloadStream stream = null;
                                boolean cleanUp = false;
                                try {
                                    if (this.info.status == DownloadStaus.FAIL_WAIT_TRY) {
                                        this.info.message = "";
                                        this.waitForRetry();
                                    } else {
                                        this.info.status = DownloadStaus.DOWNLOADING;
                                        this.info.message = "";
                                    }

                                    stream = this.openStream();
                                    if (stream == null) {
                                        // openStream() already recorded the failure; go on to the retry check
                                        break;
                                    }
                                } catch (RemoveException ex) {
                                    this.info.status = DownloadStaus.FAIL_USER_REMOVE;
                                    this.info.message = "";
                                    ex.printStackTrace();
                                    cleanUp = true;
                                } catch (StopException ex) {
                                    this.info.status = DownloadStaus.FAIL_USER_STOP;
                                    this.info.message = "";
                                    ex.printStackTrace();
                                } catch (IOException ex) {
                                    this.info.status = DownloadStaus.FAIL_WAIT_TRY;
                                    this.info.message = "";
                                    ex.printStackTrace();
                                } catch (InterruptedException ex) {
                                    this.info.status = DownloadStaus.FAIL_WAIT_TRY;
                                    this.info.message = "";
                                    ex.printStackTrace();
                                } catch (SecurityException ex) {
                                    this.info.status = DownloadStaus.FAIL_WAIT_TRY;
                                    this.info.message = "";
                                    ex.printStackTrace();
                                } catch (Exception ex) {
                                    this.info.status = DownloadStaus.FAIL_WAIT_TRY;
                                    this.info.message = "";
                                    ex.printStackTrace();
                                }

                                if (stream != null) {
                                    try {
                                        int read;
                                        // Progress goes to the throttle both before and after each
                                        // chunk, and the loop ends when copyChunk() returns -1 at
                                        // the end of the stream.
                                        do {
                                            this.throttle.onProgress(this.info);
                                            this.checkStopped();
                                            read = stream.copyChunk();
                                            this.info.tracker.update(stream.range);
                                            this.info.message = "";
                                            this.throttle.onProgress(this.info);
                                        } while (read != -1);
                                        // Only a full copy reaches here, and cleanUp drops the
                                        // record and temp files after the rename below.
                                        this.info.status = DownloadStaus.DOWNLOADED;
                                        this.info.message = "";
                                        cleanUp = true;
                                    } catch (RemoveException ex) {
                                        this.info.status = DownloadStaus.FAIL_USER_REMOVE;
                                        this.info.message = "";
                                        ex.printStackTrace();
                                        cleanUp = true;
                                    } catch (StopException ex) {
                                        this.info.status = DownloadStaus.FAIL_USER_STOP;
                                        this.info.message = "";
                                        ex.printStackTrace();
                                        cleanUp = false;
                                    } catch (IOException ex) {
                                        this.info.status = DownloadStaus.FAIL_WAIT_TRY;
                                        this.info.message = "";
                                        ex.printStackTrace();
                                        cleanUp = false;
                                    } catch (SecurityException ex) {
                                        this.info.status = DownloadStaus.FAIL_WAIT_TRY;
                                        this.info.message = "";
                                        ex.printStackTrace();
                                        cleanUp = false;
                                    } catch (Exception ex) {
                                        this.info.status = DownloadStaus.FAIL_WAIT_TRY;
                                        this.info.message = "";
                                        ex.printStackTrace();
                                        cleanUp = false;
                                    } finally {
                                        // The stream is closed on every outcome, before the status
                                        // is acted on.
                                        FileUtils2.closeQuietly(stream);
                                    }
                                }

                                if (this.info.status == DownloadStaus.DOWNLOADED) {
                                    File targetFile = this.info.targetFile;
                                    File tempFile = this.info.tempFile;
                                    // A failed rename turns the success into FAIL_WAIT_TRY with
                                    // both paths as the message; cleanUp stays true, so the
                                    // partial files are deleted and the next attempt starts from
                                    // zero.
                                    if (!tempFile.renameTo(targetFile)) {
                                        this.info.status = DownloadStaus.FAIL_WAIT_TRY;
                                        this.info.message = "" + tempFile + "" + targetFile;
                                    }
                                }

                                if (cleanUp) {
                                    this.info.deleteTempFiles();
                                }

                                this.logger.log("download end=" + this.info);
                                // Every attempt posts its final status once, retryable failures
                                // included.
                                DownloadManager.postUpdate(this.throttle.manager, this.info);
                            } while (false);

                            // A result that isn't downloaded ends the task unless it is
                            // FAIL_WAIT_TRY with retries left; a status that isn't already a
                            // failure is forced to FAIL and posted again.
                            if (!this.info.status.isDownloaded()) {
                                if (this.info.status != DownloadStaus.FAIL_WAIT_TRY || !this.retryAllowed) {

                                    if (!this.info.status.isFail()) {
                                        this.info.status = DownloadStaus.FAIL;
                                        DownloadManager.postUpdate(this.throttle.manager, this.info);
                                    }

                                    return;
                                }
                                // Goes on to the next attempt, which calls waitForRetry() first.
                                continue;
                            }

                            return;
                        } while (true);
                    }
                }
            }
        }
    }
}
