package com.brivaza.gifmaker.ui.fragments.text;

import com.brivaza.gifmaker.bean.FontTemplateBean;
import com.brivaza.gifmaker.ui.adapters.FontTemplateAdapter;

import java.util.List;

import reactive.ValueConsumer;

/**
 * Holds the consumer that received the template list together with that list, for the adapter's
 * click handling.
 */
public class FontTemplateClickListener implements FontTemplateAdapter.OnFontTemplateClickListener {
  public final ValueConsumer<List<FontTemplateBean>> listener;
  public final List templates;

  public FontTemplateClickListener(ValueConsumer<List<FontTemplateBean>> listener, List<FontTemplateBean> templates) {
    this.listener = listener;
    this.templates = templates;
  }
}
