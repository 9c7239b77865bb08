package app.elvara;

import android.content.Intent;

import androidx.annotation.Nullable;

import sticker2.Sticker;

/**
 * Operations every player wrapper provides, from setup to activity results.
 */
public interface PlayerWrapperContract {
    /**
     * Implementations may deliver null when no snapshot can be taken.
     */
    void awaitSnapshot(DownloadStream callback);

    void onElvaraEdited(Sticker sticker);

    void onElvaraAdded(Sticker sticker);

    void onReset();


    void init();

    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
}
