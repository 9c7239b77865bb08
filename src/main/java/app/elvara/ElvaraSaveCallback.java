/*
 * Listener that a PlaybackChain gets from ElvaraSortConsumer; it keeps the presenter and declares
 * no methods of its own.
 */
package app.elvara;

import app.sticker.playback.PlaybackChain;

public class ElvaraSaveCallback implements PlaybackChain.PlaybackListener {

    public final ElvaraPresenter editor;

    public ElvaraSaveCallback(ElvaraPresenter presenter) {
        this.editor = presenter;
    }

}
