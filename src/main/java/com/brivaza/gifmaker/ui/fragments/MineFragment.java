/*
 * Profile tab showing the user's name, ID, avatar, membership state and asset count. Its rows open
 * about, record, community, settings, typefaces, VIP and login screens, and also share the app,
 * clear the cache and run a comment task. refreshUserInfo reads the current user from
 * UserInfoHolder and hands membership display to updateVipState. It runs from initData and again
 * from refreshData, while initView also observes UserInfoHolder.userLiveData through
 * LiveDataObserver. Long-pressing the ID copies it for logged-in users.
 */
package com.brivaza.gifmaker.ui.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import app.dispatch.ActionRunner;
import app.dispatch.TextBuilder;
import app.media.AppInfo;
import app.media.Prefs;
import app.util.FileUtils2;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.bean.UserInfo;
import com.brivaza.gifmaker.dialogs.AssetDialog;
import com.brivaza.gifmaker.ui.activities.AboutActivity;
import com.brivaza.gifmaker.ui.activities.CommunityActivity;
import com.brivaza.gifmaker.ui.activities.GifRecordActivity;
import com.brivaza.gifmaker.ui.activities.SettingActivity;
import com.brivaza.gifmaker.ui.activities.TypefaceManageActivity;
import com.brivaza.gifmaker.ui.activities.user.LoginActivity;
import com.brivaza.gifmaker.ui.activities.user.UserInfoActivity;
import com.brivaza.gifmaker.ui.activities.user.VipActivity;
import com.brivaza.gifmaker.utils.CommentObserver;
import com.valdano.library.base.BaseFragment;

import app.gifmaker.presenter.ConfigManager;
import app.gifmaker.presenter.UserInfoHolder;

import actions.CommentCallback;

import app.editor.ExportConfig;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

import ui.listener.LiveDataObserver;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    public ImageView avatarImage;
    public ImageView vipBadge;
    public ImageView levelImage;
    public TextView nameText;
    public TextView idText;
    public TextView assetText;
    public RelativeLayout assetLayout;
    public RelativeLayout aboutLayout;
    public RelativeLayout recordLayout;
    public RelativeLayout communityLayout;
    public RelativeLayout commentLayout;
    public RelativeLayout cacheLayout;
    public RelativeLayout aboutLayout2;
    public RelativeLayout typefaceLayout;
    public RelativeLayout settingLayout;
    public static final int DEFAULT_TYPE = 0x0;

    @Override
    public int getRootView() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData() {
        refreshUserInfo();
        // The flag defaults to false, so the comment row shows until the "comment_task" preference
        // is stored as true.
        boolean commentComplete = Prefs.getBoolean2("comment_task", false);
        if (commentComplete) {
            commentLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void initView(View view) {
        // Tied to the view lifecycle owner, so user updates stop arriving once the view is
        // destroyed.
        UserInfoHolder.userLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(this));
        avatarImage = (ImageView) view.findViewById(R.id.image_mine_avatar);
        nameText = (TextView) view.findViewById(R.id.tv_mine_name);
        idText = (TextView) view.findViewById(R.id.tv_mine_id);

        vipBadge = (ImageView) view.findViewById(R.id.image_mine_vip);
        levelImage = (ImageView) view.findViewById(R.id.image_mine_level);
        assetLayout = (RelativeLayout) view.findViewById(R.id.relative_mine_layout1);
        assetText = (TextView) view.findViewById(R.id.tv_mine_jb);
        aboutLayout = (RelativeLayout) view.findViewById(R.id.relative_mine_layout3);
        recordLayout = (RelativeLayout) view.findViewById(R.id.relative_mine_layout4);
        communityLayout = (RelativeLayout) view.findViewById(R.id.relative_mine_layout0);
        commentLayout = (RelativeLayout) view.findViewById(R.id.relative_mine_layout5);
        cacheLayout = (RelativeLayout) view.findViewById(R.id.relative_mine_layout1_cache);
        aboutLayout2 = (RelativeLayout) view.findViewById(R.id.relative_mine_layout1_about);
        typefaceLayout = (RelativeLayout) view.findViewById(R.id.relative_mine_typeface);
        settingLayout = (RelativeLayout) view.findViewById(R.id.relative_mine_setting);
        aboutLayout.setOnClickListener(this);
        recordLayout.setOnClickListener(this);
        communityLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        cacheLayout.setOnClickListener(this);
        aboutLayout2.setOnClickListener(this);
        typefaceLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        levelImage.setOnClickListener(this);
        assetLayout.setOnClickListener(this);
        // Returning false while logged out leaves the long press unconsumed and copies nothing.
        // Returning true after copying marks it handled.
        idText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!UserInfoHolder.getInstance().isLogin()) {
                    return false;
                }
                // The copied text includes the "ID:" prefix set in refreshUserInfo, e.g.
                // "ID:1024".
                FileUtils2.copyToClipboard(getContext(), idText.getText().toString());
                return true;
            }
        });
    }

    public final void refreshUserInfo() {
        UserInfo userInfo = UserInfoHolder.getInstance().userInfo;
        String name = userInfo.getNickname();
        nameText.setText(name);

        // The same drawable serves as placeholder and error image, so a failed avatar load still
        // shows the not-logged-in picture.
        RequestOptions baseOptions = new RequestOptions().placeholder(R.drawable.image_no_login).error(R.drawable.image_no_login);
        // round avatar: the image is fitted inside its bounds and cropped to a circle
        RequestOptions options = baseOptions.circleCrop();
        if (userInfo.isLogin()) {
            // Builds the label as "ID:" followed by the user id, e.g. id 1024 gives "ID:1024".
            String idText = TextBuilder.of("ID:").append(userInfo.getId()).toString();
            this.idText.setText(idText);
            Glide.with(requireContext()).load(userInfo.getIcon()).apply(options).into(avatarImage);
            updateVipState(userInfo);
        } else {
            this.idText.setText("点击头像进行登录");
            Glide.with(requireContext()).load(R.drawable.image_no_login).apply(options).into(avatarImage);
            levelImage.setBackgroundResource(R.drawable.image_mine_level);
            // Both branches end in updateVipState, which sets levelImage again, so the background
            // set just above is replaced by whatever the membership state calls for.
            updateVipState(userInfo);
        }
    }

    public final void updateVipState(UserInfo userInfo) {
        // Members get the badge and VIP level image with the asset row hidden. Non-members get the
        // asset row back, showing the export config's quality, the same value HomeFragment shows
        // as its count.
        if (userInfo.isVip()) {
            assetLayout.setVisibility(View.GONE);
            vipBadge.setVisibility(View.VISIBLE);
            levelImage.setBackgroundResource(R.drawable.image_vip_level);
        } else {
            vipBadge.setVisibility(View.GONE);
            assetLayout.setVisibility(View.VISIBLE);
            levelImage.setBackgroundResource(R.drawable.image_mine_level);
            ExportConfig exportConfig = ConfigManager.getInstance().exportConfig;
            assetText.setText(exportConfig.quality + "");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relative_mine_layout1_about:
                startActivity(new Intent(mActivity, AboutActivity.class));
                break;
            case R.id.relative_mine_layout3:
                startActivity(new Intent(mActivity, GifRecordActivity.class));
                break;
            case R.id.relative_mine_layout0:
                //社区
                startActivity(new Intent(mActivity, CommunityActivity.class));
                break;
            case R.id.relative_mine_layout5:
                // The observer is added to this fragment's lifecycle before the comment page
                // opens, so it gets the fragment's lifecycle events from then on. CommentCallback
                // receives this fragment.
                CommentObserver commentObserver = new CommentObserver();
                commentObserver.callback = new CommentCallback(this);
                Lifecycle lifecycle = getLifecycle();
                lifecycle.addObserver(commentObserver);
                commentObserver.launchCommentPage(requireContext());
                break;
            case R.id.relative_mine_layout1_cache:
                //清缓存
                Thread thread = new Thread(new ActionRunner(this));
                thread.start();
                Toast.makeText(mActivity, "缓存已清除", Toast.LENGTH_SHORT).show();
                break;
            case R.id.relative_mine_layout4:
                //分享软件
                String format = TextBuilder.of("我发现一个好用的gif制作软件：")
                        .append(AppInfo.getAppName(mActivity))
                        .append(",快来试试吧！")
                        .append(Prefs.getString2("share_address", ""))
                        .toString();
                // The text joins a fixed sentence, the app name and the stored "share_address"
                // (empty when unset). It is sent as text/plain through a system chooser.
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);
                share_intent.putExtra(Intent.EXTRA_TEXT, format);
                share_intent.setType("text/plain");
                startActivity(Intent.createChooser(share_intent, "分享到"));
                break;
            case R.id.relative_mine_setting:
                startActivity(new Intent(requireContext(), SettingActivity.class));
                break;
            case R.id.relative_mine_typeface:
                startActivity(new Intent(mActivity, TypefaceManageActivity.class));
                break;
            case R.id.image_mine_level:
                //开通vip
                startActivity(new Intent(requireContext(), VipActivity.class));
                break;
            case R.id.image_mine_avatar:
                // The avatar opens the profile screen for logged-in users and the login screen
                // otherwise.
                if (UserInfoHolder.getInstance().isLogin()) {
                    startActivity(new Intent(requireContext(), UserInfoActivity.class));
                } else {
                    startActivity(new Intent(requireContext(), LoginActivity.class));
                }
                break;
            case R.id.relative_mine_layout1:
                AssetDialog assetDialog = new AssetDialog();
                assetDialog.show(getChildFragmentManager(), "dialog_asset");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void refreshData() {
        super.refreshData();
        refreshUserInfo();
    }
}
