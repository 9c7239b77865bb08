/*
 * Playback speed chooser. initData reads the starting speed from the arguments, marks the matching
 * SpeedListBean entry as selected and lists every entry; tapping one only updates the pending
 * speed field. Confirm pushes that value into the host's ElvaraPresenter, restarts its timer over
 * the current range and records it in the activity's pendingState. Back closes without applying
 * anything.
 */
package com.brivaza.gifmaker.ui.fragments.operate;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elvara.ElvaraPresenter;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.bean.SpeedListBean;
import com.brivaza.gifmaker.ui.activities.MainActivity;
import com.brivaza.gifmaker.ui.activities.MainFragmentCallback;
import com.brivaza.gifmaker.ui.adapters.SpeedAdapter;
import com.brivaza.gifmaker.utils.CommonDecoration;

public class SpeedFragment extends BaseGifFragment implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;

    public ImageView backButton;
    public ImageView confirmButton;
    public RecyclerView speedList;
    public SpeedAdapter speedAdapter;
    /**
     * Pending choice. It reaches the presenter and the activity's pending state only on confirm,
     * so back discards it.
     */
    public float speed;
    @Override
    public int getRootView() {
        return R.layout.fragment_speed;
    }

    @Override
    public void initView(final View view) {
        RelativeLayout speedFragment = (RelativeLayout) view.findViewById(R.id.speedFragment);
        backButton = (ImageView) view.findViewById(R.id.speedBackButton);
        confirmButton = (ImageView) view.findViewById(R.id.speedConfirmButton);
        speedList = (RecyclerView) view.findViewById(R.id.speedList);

        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // getArguments must be non-null; a missing key gives 1f. The matching below uses exact
        // float equality, so a value that equals no entry's speed leaves every entry unselected.
        speed = getArguments().getFloat("default_speed", 1f);

        SpeedListBean[] values = SpeedListBean.values();
        // Every entry's flag is rewritten, not just the match's, so an entry marked on an earlier
        // open does not stay selected.
        for (SpeedListBean value : values) {
            if (value.speed == speed) {
                value.isSelected = true;
            } else {
                value.isSelected = false;
            }
        }

        speedAdapter = new SpeedAdapter(mActivity, values);
        speedList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        speedList.setAdapter(speedAdapter);
        speedList.addItemDecoration(new CommonDecoration(0, 13));
        speedAdapter.listener = new SpeedAdapter.SpeedClickListener() {
            @Override
            public void onClickSpeed(int position) {
                // position is looked up in speedAdapter, which was built from the values array
                // above. Nothing reaches the presenter until confirm.
                speed = speedAdapter.getItem(position).speed;
            }
        };
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        switch (viewId) {
            case R.id.speedBackButton:
                if (listener == null) {
                    removeSelf();
                } else {
                    ((MainFragmentCallback) listener).closeFragment(this);
                }
                break;
            case R.id.speedConfirmButton:
                // Without a listener, confirm behaves like back and the pending speed is dropped.
                if (listener == null) {
                    removeSelf();
                } else {
                    // The host presenter must be a ElvaraPresenter. Its speed is set first, then
                    // the player's, then the ticker restarts with the current range and the new
                    // speed.
                    ElvaraPresenter presenter = (ElvaraPresenter) ((MainFragmentCallback) listener).mainActivity.modeController;
                    // Example: with a pending speed of 2f, scale becomes 2f, the player runs at
                    // 2f, and the ticker restarts over the same startTime to endTime at 2f. After
                    // the fragment is closed, pendingState.maxScale also becomes 2f, which
                    // requires the hosting activity to be a MainActivity.
                    presenter.scale = speed;
                    presenter.editorController.setSpeed(speed);
                    presenter.startTimer(presenter.startTime, presenter.endTime, presenter.scale);
                    ((MainFragmentCallback) listener).closeFragment(this);
                    ((MainActivity)getActivity()).pendingState.maxScale = speed;
                }
                break;
            default:
                break;
        }
    }
}
