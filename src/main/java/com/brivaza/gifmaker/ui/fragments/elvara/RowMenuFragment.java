/*
 * Shows a menu of four buttons that act on the chosen row of the timeline view through owner. The
 * fragment itself is the one click listener and dispatches on the view id. When owner is set it
 * must also be a RowMenuHost, and every action is forwarded to the elvaraView and removeRowMenu
 * held by its outer object. Close and delete also clear the chosen row and remove the menu. Moving
 * a row up or down leaves the menu open for more taps.
 */
package com.brivaza.gifmaker.ui.fragments.elvara;

import android.view.View;
import android.widget.LinearLayout;

import com.brivaza.gifmaker.R;
import com.valdano.library.base.BaseFragment;

import editor.RowMenuHost;

public class RowMenuFragment extends BaseFragment implements View.OnClickListener {


    public LinearLayout moveUpButton;
    public LinearLayout moveDownButton;
    public LinearLayout deleteButton;
    public LinearLayout closeButton;

    /**
     * Set by whoever shows this menu. While it is null, only the close button does anything.
     */
    public RowMenuOwner owner;

    @Override
    public int getRootView() {
        return R.layout.fragment_row_menu;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        moveUpButton = view.findViewById(R.id.row_menu_up);
        moveDownButton = view.findViewById(R.id.row_menu_down);
        deleteButton = view.findViewById(R.id.row_menu_delete);
        closeButton = view.findViewById(R.id.row_menu_close);

        moveUpButton.setOnClickListener(this);
        moveDownButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.row_menu_close: {
                // The chosen row is cleared before the menu is removed, so no row stays chosen
                // once the menu is gone.
                if (owner != null) {
                    RowMenuHost host = (RowMenuHost) owner;
                    host.outer.elvaraView.unchooseRow();
                    host.outer.removeRowMenu();
                } else {
                    // Without an owner the fragment removes itself. A transaction committed after
                    // the state is saved throws, so the tap is ignored when the fragment is
                    // detached or its state is already saved.
                    if (!isAdded() || isStateSaved()) {
                        break;
                    }
                    getParentFragmentManager().beginTransaction().remove(this).commit();
                }
                break;
            }
            case R.id.row_menu_delete: {
                if (owner != null) {
                    RowMenuHost host = (RowMenuHost) owner;
                    // deleteChooseRow is called while the row is still chosen. The selection and
                    // the menu are cleared only after it.
                    host.outer.elvaraView.deleteChooseRow();

                    host.outer.elvaraView.unchooseRow();
                    host.outer.removeRowMenu();
                }
                break;
            }
            case R.id.row_menu_up: {
                if (owner != null) {
                    RowMenuHost host = (RowMenuHost) owner;
                    // The menu stays open after a move, so the row can be moved several steps with
                    // repeated taps.
                    host.outer.elvaraView.moveRowUp();
                }
                break;
            }
            case R.id.row_menu_down: {
                if (owner != null) {
                    RowMenuHost host = (RowMenuHost) owner;
                    host.outer.elvaraView.moveRowDown();
                }
                break;
            }
        }
    }

    /**
     * Type of owner. The click handler also casts the owner to RowMenuHost, so an owner must be
     * both.
     */
    public interface RowMenuOwner {

        /**
         * A track was picked; it becomes the chosen row of the timeline.
         */
        void onTrack(int track);
    }
}
