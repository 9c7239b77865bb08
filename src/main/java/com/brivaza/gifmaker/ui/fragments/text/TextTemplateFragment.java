/*
 * Loads the text templates from the "font_template" asset and shows them in a grid whose taps
 * restyle the page's TextSticker. initData first ensures a bean exists, then runs a single-item
 * RxJava chain. The asset is read and parsed with Gson on an io thread, and the resulting list
 * builds the grid on the main thread. The subscription is kept so that onDestroy can dispose it.
 */
package com.brivaza.gifmaker.ui.fragments.text;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.bean.FontTemplateBean;
import com.brivaza.gifmaker.ui.adapters.FontTemplateAdapter;
import com.brivaza.gifmaker.utils.GridDecoration;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.functions.Functions;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import io.reactivex.internal.operators.observable.ObservableJust;

import sticker.TextSticker;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

/**
 * 字体排版
 */
public class TextTemplateFragment extends BaseTextFragment {

  public RecyclerView templateRecyclerView;
  public Disposable loadDisposable;

  @Override
  public int getRootView() {
    return R.layout.fragment_text_template;
  }

  @Override
  public boolean isNeedLazyLoad() {
    return true;
  }

  @Override
  public void initData() {
    loadOptionBean();

    // Reads the whole asset into a buffer sized by available() with one read call and decodes it
    // with the platform default charset.
    loadDisposable = new ObservableJust<>("font_template")
        .map(new Function<String, String>() {
          @Override
          public String apply(String file) throws IOException {
            InputStream open = getContext().getAssets().open(file);
            byte[] buffer = new byte[open.available()];
            open.read(buffer);
            open.close();
            return new String(buffer);
          }
        })
        .map(new Function<String, List<FontTemplateBean>>() {
          @Override
          public List<FontTemplateBean> apply(String jsonString) {
            // The token supplies the generic List<FontTemplateBean> type that Gson needs; the
            // mapper passed in is ignored by its constructor.
            return new Gson().fromJson(jsonString, new FontTemplateTypeToken(this).getType());
          }
        })

        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<List<FontTemplateBean>>() {
          @Override
          public void accept(final List<FontTemplateBean> templates) {
            // The grid has six columns with a GridDecoration(0, 13), and it is set up only once
            // the data arrives, so the adapter is created with the full list.
            templateRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));
            templateRecyclerView.addItemDecoration(new GridDecoration(0, 13));
            final FontTemplateAdapter adapter = new FontTemplateAdapter(getContext(), templates);
            templateRecyclerView.setAdapter(adapter);
            // The click listener is given this page and the loaded list.
            adapter.listener = new FontTemplateClickListener(TextTemplateFragment.this, templates);
          }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());

  }

  @Override
  public void initView(View view) {
    templateRecyclerView = view.findViewById(R.id.fragment_text_template_recycler_view);
  }

  /**
   * Only guarantees a bean so template clicks have one to write to; this page has no controls to
   * refresh.
   */
  @Override
  public void loadOptionBean() {
    if (null == textStickerOptionBean) {
      textStickerOptionBean = new TextSticker();
    }
  }

  /**
   * Disposing stops a pending load from touching the recycler view after the fragment is
   * destroyed.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (null != loadDisposable && !loadDisposable.isDisposed()) {
      loadDisposable.dispose();
    }
  }
}
