/*
 * Each bind loads an icon from the app's assets, choosing the bean's selected or normal icon path,
 * and sets the animation name. A tap flips the bean's selected flag and asks RecyclerView to
 * rebind that row so the icon swaps. When a listener is set, the tap then reaches through the
 * listener to the fragment's elvara view, adds or removes the bean's animation on the current
 * item's sticker, and redraws the sticker view. The listener must be a
 * StickerAnimationFragment.AnimationHostImpl, because both click paths cast it to that type.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.bean.StickerAnimationBean;
import com.brivaza.gifmaker.timeline.bean.ElvaraBean;
import com.brivaza.gifmaker.ui.fragments.elvara.StickerAnimationFragment;
import com.brivaza.gifmaker.ui.fragments.elvara.StickerMenuHost;
import com.brivaza.gifmaker.ui.fragments.elvara.StickerMenuFragment;

import java.util.List;

import app.dispatch.TextBuilder;
import util.ScreenUtils;
import com.bumptech.glide.Glide;
import sticker2.Sticker;

/**
 * Lists sticker animations. Tapping one toggles that animation on the sticker currently chosen in
 * the elvara view.
 */
public class StickerAnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface AnimationClickListener {

    }

    public Context context;
    public AnimationClickListener listener;
    public List<StickerAnimationBean> items;
    public LayoutInflater inflater;

    public StickerAnimationAdapter(Context context, List<StickerAnimationBean> data) {
        this.context = context;
        items = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 inflates a plain image row, and any other type inflates the animation row.
        if (viewType == 0) {
            return new ImageHolder(inflater.inflate(R.layout.item_image, parent, false));
        } else {
            return new StickerAnimationHolder(inflater.inflate(R.layout.item_sticker_animation, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 1, so each row is created and bound as an animation row.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final @SuppressLint("RecyclerView") int position) {
        if (getItemViewType(position) == 0) {
            ImageHolder imageHolder = (ImageHolder) holder;
            ViewGroup.LayoutParams params = imageHolder.itemView.getLayoutParams();
            // The image row is forced to 55 dp wide, converted to pixels for its layout params.
            params.width = ScreenUtils.dpToPx(55);
            imageHolder.itemView.setLayoutParams(params);
            imageHolder.image.setImageResource(R.drawable.ic_sticker_close);
            imageHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener is cast to StickerAnimationFragment.AnimationHostImpl and
                        // the host to StickerMenuHost. Any other implementation throws
                        // ClassCastException.
                        StickerAnimationFragment.AnimationHost host = ((StickerAnimationFragment.AnimationHostImpl) listener).fragment.host;
                        if (host != null) {
                            StickerMenuFragment menuFragment = ((StickerMenuHost) host).menu;
                            // Closing goes through the menu fragment held by the host, which
                            // removes the animation fragment.
                            menuFragment.removeAnimationFragment();
                        }
                    }


                }
            });
        } else {
            StickerAnimationHolder animationHolder = (StickerAnimationHolder) holder;
            // Declared final so the click handler below can read it, and it is the same object the
            // handler flips.
            final StickerAnimationBean bean = items.get(position);
            if (bean.isSelected()) {
                Glide.with(context).load(TextBuilder.start("file:///android_asset").
                        append(bean.getSelectedIcon()).toString()).into(animationHolder.icon);
            } else {
                Glide.with(context).load(TextBuilder.start("file:///android_asset").
                        append(bean.getNormalIcon()).toString()).into(animationHolder.icon);
            }
            animationHolder.name.setText(bean.getName());

            animationHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped first, so the selected value read below holds the new
                    // state.
                    bean.setSelected(!bean.isSelected());
                    // Rebinding this row swaps the icon to match the new flag. The position used
                    // is the one captured when the row was last bound.
                    notifyItemChanged(position);
                    if (listener != null) {
                        boolean selected = bean.isSelected();
                        StickerAnimationFragment.AnimationHostImpl impl = (StickerAnimationFragment.AnimationHostImpl) listener;
                        // When the elvara view has no current item, only the flag and the icon
                        // change and no sticker is touched.
                        ElvaraBean b = impl.fragment.elvaraView.getCurrentItem();
                        if (b != null) {
                            Sticker t = b.data;
                            // The same animation object from the bean is added or removed, so
                            // toggling twice returns the sticker to its earlier animation list.
                            if (selected) t.addAnimation(bean.getAnimation());
                            else t.removeAnimation(bean.getAnimation());
                            // The sticker view is redrawn so it shows the changed animation list.
                            impl.fragment.stickerView.invalidate();
                        }
                    }
                }
            });
        }
    }

    public class StickerAnimationHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public ImageView icon;

        public StickerAnimationHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.timeline_setting_layout_name);
            RelativeLayout r = itemView.findViewById(R.id.timeline_setting_layout_thumb_box);
            icon = itemView.findViewById(R.id.timeline_setting_layout_thumb);
        }
    }

    public class ImageHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_item_image);
        }
    }
}
