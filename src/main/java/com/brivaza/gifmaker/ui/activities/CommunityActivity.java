/*
 * Feedback and contact screen with a title bar. Each of the three rows and the title bar's return
 * button go to the one onClick. It switches on view id to close the screen, open the feedback
 * screen, open the group screen, or hand off to CustomerServiceHelper.
 */
package com.brivaza.gifmaker.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import app.support.CustomerServiceHelper;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;

public class CommunityActivity extends BaseActivity implements View.OnClickListener {


    public RelativeLayout feedbackItem,groupItem,contactItem;

    @Override
    public boolean isNeedTitle() {
        return true;
    }

    @Override
    public boolean isNeedDarkState() {
        return true;
    }

    /**
     * There is no data to load; all setup happens in initView.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        mTvTitle.setText("交流反馈");
        // The return button shares this listener and is matched in onClick by R.id.img_head_return.
        mImgReturn.setOnClickListener(this);

        feedbackItem = (RelativeLayout) findViewById(R.id.item_feedback);
        groupItem = (RelativeLayout) findViewById(R.id.item_group);
        // The contact row's id is item_server, which is the id onClick matches for customer
        // service.
        contactItem = (RelativeLayout) findViewById(R.id.item_server);

        feedbackItem.setOnClickListener(this);
        groupItem.setOnClickListener(this);
        contactItem.setOnClickListener(this);
    }

    @Override
    public int getRootView() {
        return R.layout.activity_community;
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other id are ignored, since there is no default case.
        switch (v.getId()){
            case R.id.img_head_return:
                this.finish();
                break;
            case R.id.item_feedback:
                startActivity(new Intent(this,UserFeedbackActivity.class));
                break;
            case R.id.item_group:
                startActivity(new Intent(this,UserGroupActivity.class));
                break;
            case R.id.item_server:
                CustomerServiceHelper.openCustomerService(this);
                break;
        }
    }
}
