/*
 * Gson type token for List<FontTemplateBean>, used to parse the template JSON; its constructor
 * ignores the mapper argument.
 */
package com.brivaza.gifmaker.ui.fragments.text;

import com.brivaza.gifmaker.bean.FontTemplateBean;

import java.util.List;

import io.reactivex.functions.Function;

import com.google.gson.reflect.TypeToken;

public class FontTemplateTypeToken extends TypeToken<List<FontTemplateBean>> {
  public FontTemplateTypeToken(Function<String, List<FontTemplateBean>> mapper) {
  }
}
