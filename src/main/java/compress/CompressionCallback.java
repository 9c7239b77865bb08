package compress;

import androidx.annotation.NonNull;

/**
 * Steps of a GIF to MP4 conversion as the transform model sees them: progress of the conversion
 * (0..1), its completion (onCompressionStart, which begins copying the result out), a cancel
 * (onCompressionFinish) and a failure.
 */
public interface CompressionCallback {
    void onCompressionProgress(double progress);

    void onCompressionError(@NonNull Throwable throwable);

    void onCompressionStart();

    void onCompressionFinish();
}
