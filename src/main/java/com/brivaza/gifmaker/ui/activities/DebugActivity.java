/*
 * Debug screen with buttons that change coin, reward-ad and config state and then redraw two text
 * views. The coin buttons add or remove 20 coins and refresh the text showing the export config's
 * quality. The count buttons change the reward gate's remaining count. Each change is followed by
 * PlaybackSignal.fire().
 */
package com.brivaza.gifmaker.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivaza.base.utils.Time;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;

import app.countdown.CoinManager;
import app.editor.ExportConfig;
import app.editor.PlaybackSignal;
import app.editor.RewardAdGate;
import app.gifmaker.presenter.AdManager;
import app.gifmaker.presenter.ConfigManager;

public class DebugActivity extends BaseActivity implements View.OnClickListener {

    public TextView infoText;
    public Button addTimeButton;
    public Button subTimeButton;
    public TextView countText;
    public Button incrementButton;
    public Button resetButton;

    @Override
    public boolean isNeedTitle() {
        return true;
    }

    @Override
    public boolean isNeedDarkState() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both labels are filled once here; later updates happen only after button clicks.
        refreshTime();
        refreshCount();
    }

    @Override
    public void initView() {
        infoText = (TextView) findViewById(R.id.infoText);
        addTimeButton = (Button) findViewById(R.id.addTimeButton);
        subTimeButton = (Button) findViewById(R.id.subTimeButton);
        countText = (TextView) findViewById(R.id.countText);
        incrementButton = (Button) findViewById(R.id.incrementButton);
        resetButton = (Button) findViewById(R.id.resetButton);

        addTimeButton.setOnClickListener(this);
        subTimeButton.setOnClickListener(this);
        incrementButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
    }

    @Override
    public int getRootView() {
        return R.layout.activity_debug;
    }

    public final void refreshCount() {
        RewardAdGate gate = AdManager.getInstance().gate;
        // Appending "" turns the count into a String; an int passed to setText would be read as a
        // resource id.
        countText.setText(gate.remainingCount + "");
    }

    public final void refreshTime() {
        ExportConfig config = ConfigManager.getInstance().exportConfig;
        infoText.setText(config.quality + "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addTimeButton :
                CoinManager.getInstance().addCoins(20);
                // The coin total itself is not shown; only the quality label is redrawn.
                refreshTime();
                PlaybackSignal.fire();
                break;
            case R.id.subTimeButton :
                CoinManager.getInstance().addCoins(-20);
                refreshTime();
                PlaybackSignal.fire();
                break;
            case R.id.incrementButton : {
                AdManager manager = AdManager.getInstance();
                RewardAdGate gate = manager.gate;
                // 次数最多累加到 5
                if (++gate.remainingCount > 5) {
                    // Example: 3 becomes 4, while 5 becomes 6 and is set back to 5.
                    gate.remainingCount = 5;
                }
                // The watch time is stamped and the gate saved even when the count was already at
                // 5.
                gate.lastWatchTime = Time.currentTime();
                manager.save();
                PlaybackSignal.fire();
                refreshCount();
                break;
            }
            case R.id.resetButton :
                // Despite the button's name, this consumes one chance through AdManager rather
                // than resetting the count.
                AdManager.getInstance().consumeChance();
                PlaybackSignal.fire();
                refreshCount();
                break;
        }
    }
}
