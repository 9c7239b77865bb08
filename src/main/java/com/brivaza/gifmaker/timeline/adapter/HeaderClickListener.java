/*
 * Handles a tap on the timeline header by pausing editing and then opening the picture list
 * activity for a result, with type 2 in the intent and the current frames stored in
 * BaseApplication under key_frame.
 */
package com.brivaza.gifmaker.timeline.adapter;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.elvara.ElvaraPresenter;
import app.elvara.FrameItemListener;
import app.player.FramePlayer;
import app.player.Player;

import com.brivaza.gifmaker.base.BaseApplication;
import com.brivaza.gifmaker.bean.FrameEntity;
import com.brivaza.gifmaker.ui.activities.PictureListActivity;

import java.util.List;

public class HeaderClickListener implements View.OnClickListener {

    public final FrameAdapter adapter;

    public HeaderClickListener(FrameAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            FrameItemListener listener = (FrameItemListener) adapter.listener;
            // Editing is paused even when the null check below returns early.
            listener.presenter.pauseEditing();
            ElvaraPresenter presenter = listener.presenter;
            Player editorController = presenter.editorController;
            if (editorController == null) {
                return;
            }
            // Assumes the controller is a FramePlayer; any other Player type throws
            // ClassCastException.
            FramePlayer player = (FramePlayer) editorController;

            List<FrameEntity> frameEntities = player.frames;
            ComponentActivity activity = presenter.activity;
            Intent intent = new Intent(activity, PictureListActivity.class);
            intent.putExtra("type", 2);
            // The frame list goes through BaseApplication, not the intent, and 10001 is the
            // request code the result comes back with.
            BaseApplication.putTransfer("key_frame", frameEntities);
            activity.startActivityForResult(intent, 10001);
        }
    }
}
