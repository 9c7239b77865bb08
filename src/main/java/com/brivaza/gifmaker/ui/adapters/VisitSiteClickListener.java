/*
 * Opens the site address held by a TyepfaceSiteBean with an ACTION_VIEW intent started from the
 * adapter's context, so the system picks an app that can show it.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brivaza.gifmaker.bean.ServerConfigBean;

/**
 * Description: 访问字体网站，跳转到网页
 **/
public class VisitSiteClickListener implements View.OnClickListener{
    public final TypefaceRecommendAdapter adapter;
    public final ServerConfigBean.TyepfaceSiteBean bean;

    public VisitSiteClickListener(TypefaceRecommendAdapter adapter,ServerConfigBean.TyepfaceSiteBean bean){
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Uri.parse accepts any string without checking it, and startActivity throws
        // ActivityNotFoundException when no installed app can handle the URI.
        Uri uri = Uri.parse(bean.getSite());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        adapter.context.startActivity(intent);
    }
}
