/*
 * Describes one selectable font and loads its typeface lazily, from a file path or an app asset
 * depending on type, caching the result. A single shared adapter turns entries to and from JSON
 * objects. The typeface itself is never written, so a decoded entry loads it again on first use.
 */
package sticker;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;

import app.adapter.AdapterHolder;
import app.adapter.ItemAdapter;

import com.google.gson.JsonObject;

import static app.device.AppUtils.getBoolean;
import static app.device.AppUtils.getInt;
import static app.device.AppUtils.getString;

/**
 *  字体
 *
 */
public class FontInfo implements AdapterHolder {
	
	public static FontInfoAdapter adapter = new FontInfoAdapter();
	// 0 (外部字体地址)  1 (本地assets字体地址)
	public int type;
	// 地址
	public String address;
	// 文件名
	public String fileName;
	public String previewPath;
	public boolean selected;
	public int needDownload; // 是否需要下载
	public String downloadUrl;
	public Typeface typeface;

	/**
	 * Once typeface is set it is returned as is, so changing type or address later has no effect.
	 * A missing file, or a type other than 0 or 1, gives the default typeface.
	 */
	public Typeface loadTypeface(Context ctx){
		if(typeface == null){
			if(type == 0){
				File file = new File(this.address);
				if(file.exists()){
					typeface = Typeface.createFromFile(new File(this.address));
				} else {
					typeface = Typeface.DEFAULT;
				}
			} else if(type == 1) {
				typeface = Typeface.createFromAsset(ctx.getAssets(), this.address);
			} else {
				typeface = Typeface.DEFAULT;
			}
		}
		return typeface;
	}
	 
	@Override
	public ItemAdapter getAdapter() {
		return adapter;
	}
	
	public static class FontInfoAdapter implements ItemAdapter<FontInfo> {

		@Override
		public FontInfo decode(JsonObject jo) {
			// A null object gives null; each helper call is passed the default shown, and the two
			// flags are stored under isSelected and isNeedDownload rather than their field names.
			if (jo == null) return null;
			FontInfo item = new FontInfo();
			item.type = getInt(jo, "type", 0);
			item.address = getString(jo, "address", null);
			item.fileName = getString(jo, "fileName", null);
			item.previewPath = getString(jo, "previewPath", null);
			item.selected = getBoolean(jo, "isSelected", false);
			item.needDownload = getInt(jo, "isNeedDownload", 0);
			item.downloadUrl = getString(jo, "downloadUrl", null);
			return item;
		}

		@Override
		public FontInfo restore(JsonObject jo) {
			return decode(jo);
		}

		@Override
		public JsonObject encode(FontInfo e) {
			if (e == null) return null;
			FontInfo item = e;
			JsonObject jo = new JsonObject();
			jo.addProperty("type", item.type);
			jo.addProperty("address", item.address);
			jo.addProperty("fileName", item.fileName);
			jo.addProperty("previewPath", item.previewPath);
			jo.addProperty("isSelected", item.selected);
			jo.addProperty("isNeedDownload", item.needDownload);
			jo.addProperty("downloadUrl", item.downloadUrl);
			return jo;
		}

	}

}
