package com.brivaza.gifmaker.ui.fragments.text;

import com.brivaza.gifmaker.bean.FontTemplateBean;

import java.util.List;

import reactive.Mapper;

import typeinfo.TypeCapture;

public class FontTemplateTypeToken extends TypeCapture<List<FontTemplateBean>> {
  /**
   * The mapper argument is not kept; only the generic type declared on the superclass matters.
   */
  public FontTemplateTypeToken(Mapper<String, List<FontTemplateBean>> mapper) {
  }
}
