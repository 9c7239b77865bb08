/*
 * Opens a duration dialog for one frame. It pauses editing through the adapter's listener and
 * seeds the dialog with the frame's current duration. It then attaches a confirm handler that
 * receives the frame list, the tapped frame and the player.
 */
package com.brivaza.gifmaker.timeline.adapter;

import android.view.View;

import app.elvara.DurationConfirmListener;
import app.elvara.FrameItemListener;
import app.player.FramePlayer;

import com.brivaza.gifmaker.bean.FrameEntity;
import com.brivaza.gifmaker.dialogs.FrameDurationDialog;

import java.util.List;

public class FrameDurationClickListener implements View.OnClickListener {
    public final FrameAdapter adapter;
    public final FrameEntity entity;

    public FrameDurationClickListener(FrameAdapter adapter, FrameEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, the tap is ignored; otherwise the listener must be a
        // FrameItemListener, or the cast throws.
        if (adapter.listener != null) {
            FrameEntity current = entity;
            List<FrameEntity> entities = adapter.entities;
            FrameItemListener listener = (FrameItemListener) adapter.listener;
            listener.presenter.pauseEditing();

            FrameDurationDialog frameDurationDialog = new FrameDurationDialog();
            frameDurationDialog.setDuration(current.duration);
            FramePlayer player = listener.player;
            frameDurationDialog.setOnConfirmListener(new DurationConfirmListener(listener, entities, current, player));
            // Shown under the tag frame_duration through the hosting activity's fragment manager.
            frameDurationDialog.show(listener.presenter.activity.getSupportFragmentManager(),
                    "frame_duration");
        }
    }
}
