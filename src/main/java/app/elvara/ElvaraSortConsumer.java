/*
 * Main-thread end of openEditor. It takes the loaded animation list and merges the stored text and
 * image stickers into one list ordered by queueId. It then starts a PlaybackChain that puts them
 * back on the presenter's sticker view, with an ElvaraSaveCallback as the chain's listener.
 */
package app.elvara;

import app.sticker.playback.PlaybackChain;
import app.sticker.playback.PlaybackItem;
import app.store.StoreItem;
import stickerholder.StickerImage;
import sticker.TextSticker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ElvaraSortConsumer implements io.reactivex.functions.Consumer {

    public final ElvaraPresenter presenter;
    /**
     * The item captured when openEditor ran; it is read here instead of the presenter's current
     * elvaraData.
     */
    public final StoreItem elvaraData;

    public ElvaraSortConsumer(ElvaraPresenter presenter, StoreItem elvaraData) {
        this.presenter = presenter;
        this.elvaraData = elvaraData;
    }

    @Override
    public void accept(Object o) {
        // This is the raw list produced by ElvaraDataMapper's loadAnimations call.
        List animationStickers = (List) o;

        List<TextSticker> textStickers = elvaraData.getTextStickers();
        ArrayList<StickerImage> stickers = elvaraData.getStickers();
        ArrayList<PlaybackItem> items = new ArrayList<>();
        for (TextSticker stick : textStickers) {
            PlaybackItem item = new PlaybackItem();
            item.order = stick.queueId;
            item.payload = stick;
            items.add(item);
        }
        for (StickerImage stick : stickers) {
            PlaybackItem item = new PlaybackItem();
            item.order = stick.queueId;
            item.payload = stick;
            items.add(item);
        }
        // Collections.sort is stable, so items that compare equal keep their insertion order, with
        // text stickers before images.
        Collections.sort(items);

        PlaybackChain playbackChain = new PlaybackChain(presenter.stickerView, items, animationStickers);
        playbackChain.listener = new ElvaraSaveCallback(presenter);

        playbackChain.playNext();
    }

}
