/*
 * Runs on a pool thread to preload one image sticker's effect info, then sends message 10010 so
 * the owning chain's handler places that sticker.
 */
package app.sticker.playback;

import stickerholder.StickerImage;

public class EffectTask implements Runnable {

    public final StickerImage effect;
    public final PlaybackChain owner;

    public EffectTask(PlaybackChain owner, StickerImage effect) {
        this.owner = owner;
        this.effect = effect;
    }

    @Override
    public void run() {
        // 在后台线程中预加载
        effect.loadEffectInfo();
        owner.handler.sendEmptyMessage(10010);
    }
}
