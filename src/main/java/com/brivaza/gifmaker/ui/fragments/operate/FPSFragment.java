/*
 * Shows a horizontal list of frame-rate choices from FpsAdapter, with close and confirm buttons.
 * Both buttons take the same path: with a host callback they call onBackClicked, otherwise the
 * fragment removes itself. This class never reads the adapter's selection.
 */
package com.brivaza.gifmaker.ui.fragments.operate;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.ui.activities.MainFragmentCallback;
import com.brivaza.gifmaker.ui.adapters.FpsAdapter;
import com.brivaza.gifmaker.utils.CommonDecoration;

public class FPSFragment extends BaseGifFragment implements View.OnClickListener {

  public         RecyclerView fpsRecycler;
  public         FpsAdapter   fpsAdapter;
  public         ImageView    closeButton;
  public         ImageView    confirmButton;

  @Override public int getRootView() {
    return R.layout.fragment_fps;
  }

  /**
   * fpsRecycler comes from initView, so that must run first. Item spacing is the same decoration
   * used for the crop ratios.
   */
  @Override public void initData() {
    fpsAdapter = new FpsAdapter(mActivity);
    fpsRecycler.setLayoutManager(
        new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
    fpsRecycler.addItemDecoration(new CommonDecoration(0, 13));
    fpsRecycler.setAdapter(fpsAdapter);
  }

  @Override public void initView(View rootView) {
    RelativeLayout outerLayout = rootView.findViewById(R.id.rl_outer_layout);
    closeButton   = rootView.findViewById(R.id.detail_fps_close);
    confirmButton = rootView.findViewById(R.id.detail_fps_confirm);
    fpsRecycler   = rootView.findViewById(R.id.rv_fps_recycler);
    TextView currentFpsValue = rootView.findViewById(R.id.tv_current_fps_value);
    closeButton.setOnClickListener(this);
    confirmButton.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    // Confirm does exactly what close does; any choice made in the list is handled outside this
    // class.
    switch (v.getId()) {
      case R.id.detail_fps_close:
        if (listener == null) {
          removeSelf();
        } else {
          if (listener != null) {
            ((MainFragmentCallback) listener).onBackClicked(this);
          }
        }
        break;
      case R.id.detail_fps_confirm:
        if (listener == null) {
          removeSelf();
        } else {
          if (listener != null) {
            ((MainFragmentCallback) listener).onBackClicked(this);
          }
        }
        break;
      default:
        break;
    }
  }
}
