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
    void awaitSnapshot(SnapshotCallback callback);

    void onElvaraEdited(Sticker sticker);

    void onElvaraAdded(Sticker sticker);

    void onReset();


    void init();

    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    /**
     * A sticker was put on the sticker view: it gets its timeline bar.
     */
    default void onStickerAdded(Sticker sticker) {
        onElvaraAdded(sticker);
    }

    default void bindSticker(Sticker sticker) {
        onElvaraAdded(sticker);
    }

    default void addSticker(Sticker sticker) {
        onElvaraAdded(sticker);
    }

    /**
     * A sticker on the sticker view was tapped: its menu opens.
     */
    default void onStickerClicked(Sticker sticker) {
        onElvaraEdited(sticker);
    }

    /**
     * A tap beside the stickers closes the menus.
     */
    default void hideMenu() {
        onReset();
    }
}
