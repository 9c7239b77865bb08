package com.brivaza.gifmaker.ui.fragments.text;

import android.graphics.Color;

import com.brivaza.gifmaker.bean.FontTemplateBean;
import com.brivaza.gifmaker.ui.adapters.FontTemplateAdapter;

import java.util.List;

import app.ui.listeners.TextRefreshListener;
import sticker.TextSticker;

/**
 * Holds the template page together with the loaded template list, for the adapter's click
 * handling: a tapped template's style goes onto the page's text sticker.
 */
public class FontTemplateClickListener implements FontTemplateAdapter.OnFontTemplateClickListener {
  public final TextTemplateFragment fragment;
  public final List templates;

  public FontTemplateClickListener(TextTemplateFragment fragment, List<FontTemplateBean> templates) {
    this.fragment = fragment;
    this.templates = templates;
  }

  /**
   * Copies the template's colours, border, weight, alpha and blur to the text, the way
   * FontTemplateView draws them.
   */
  @Override
  public void onFontTemplateClicked(int position) {
    TextSticker options = fragment.textStickerOptionBean;
    if (options == null || position < 0 || position >= templates.size()) {
      return;
    }
    FontTemplateBean template = (FontTemplateBean) templates.get(position);
    options.textColor = Color.parseColor(template.getFontColor());
    options.borderColor = Color.parseColor(template.getBorderColor());
    options.borderWidth = template.getBorderWidth();
    options.enableBorder = template.getBorderWidth() > 0;
    options.bold = template.isBold();
    options.alpha = template.getAlpha();
    options.shadowRadius = template.getVagueRadius();
    if (options.listener != null) {
      ((TextRefreshListener) options.listener).redrawText();
    }
  }
}
