/*
 * Holds a text sticker's styling, placement, timing and animation list, and asks a listener to
 * redraw when text colour, border colour or alignment changes through the setters. The shared
 * adapter writes a sticker to a JSON object with its rectangle nested, its animation ids as an
 * array and its font under mTextTypeface, and reads the same layout back. Visibility and the
 * listener are not stored. The copy constructor duplicates only the styling.
 */
package sticker;

import android.graphics.Color;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.adapter.AdapterHolder;
import app.adapter.ItemAdapter;
import app.ui.listeners.TextRefreshListener;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static app.device.AppUtils.getBoolean;
import static app.device.AppUtils.getFloat;
import static app.device.AppUtils.getInt;
import static app.device.AppUtils.getString;

/**
 * 文本贴纸
 *
 */
public class TextSticker implements AdapterHolder {

	public static StickerAdapter2 adapter = new StickerAdapter2();
	public String content; // 内容
	public int textColor = Color.BLACK; // 文本颜色
	public int alpha; // 透明度
	public boolean bold; // 加粗
	public float shadowRadius; // 阴影半径
	public int textGravity = 0; // 文本对齐
	public int borderColor = Color.WHITE;  // 描边颜色
	public int borderWidth = 12; // 描边宽度
	public boolean enableBorder = true; // 启用描边
	public boolean visible = true;
	public FontInfo textTypeface; // 字体
	public float lineSpacing; // 行距
	public float letterSpacing; // 字距
	
	public float rotate; // 旋转角度
	public float scale; // 放大倍率
	public RectF dstRect; // 目标区域
	public List<Integer> animationIds; // 动画特效
	public long startTime; // 开始时间
	public long endTime; // 结束时间
	public int queueId; // 自定义队列id
	
	/**
	 * The setters cast this to TextRefreshListener, so any object assigned here must also
	 * implement that type or the cast throws.
	 */
	public Callback2 listener;
	
	public interface Callback2 {
		void redrawText();
	}

	/**
	 * visible already defaults to true through its initializer; this constructor leaves every
	 * other field at its declared default.
	 */
	public TextSticker() {
		this.visible = true;
	}
	
	/**
	 * The field is set before the redraw call so the listener sees the new colour.
	 */
	public void setBorderColor(int color) {
		this.borderColor = color;
		if(listener != null) ((TextRefreshListener)listener).redrawText();
	}
	
	public void setTextColor(int color) {
		this.textColor = color;
		if(listener != null) ((TextRefreshListener)listener).redrawText();
	}
	
	public void setTextGravity(int gravity) {
		this.textGravity = gravity;
		if(listener != null) ((TextRefreshListener)listener).redrawText();
	}
	
	@Override
	public ItemAdapter getAdapter() {
		return adapter;
	}
	
	public static class StickerAdapter2 implements ItemAdapter {

		@Override
		public AdapterHolder decode(JsonObject jo) {
			TextSticker item = new TextSticker();
			// Keys read with jo.get and a getAs call are required: a missing one makes get return
			// null and decoding fails with a NullPointerException. Keys read through the helpers
			// are passed a default instead.
			item.content = jo.get("content").getAsString();
			item.textColor = getInt(jo, "textColor", Color.BLACK);
			item.alpha = jo.get("alpha").getAsInt();
			item.bold = getBoolean(jo, "isBold", false);
			item.shadowRadius = getFloat(jo, "shadowRadius", 0);
			item.textGravity = getInt(jo, "textGravity", 0);
			item.borderColor = getInt(jo, "borderColor", Color.WHITE);
			item.borderWidth = getInt(jo, "borderWidth", 12);
			item.enableBorder = getBoolean(jo, "enableBorder", true);
			item.lineSpacing = getFloat(jo, "lineSpacing", 0);
			item.letterSpacing = getFloat(jo, "letterSpacing", 0);
			item.startTime = jo.get("startTime").getAsLong();
			item.endTime = jo.get("endTime").getAsLong();
			item.rotate = jo.get("rotate").getAsFloat();
			item.scale = jo.get("scale").getAsFloat();
			item.queueId = jo.get("queueId").getAsInt();
			
			// dstRect must hold all four edges; a missing edge fails the same way.
			JsonObject value = jo.get("dstRect").getAsJsonObject();
			
			float left = value.get("left").getAsFloat();
			float top = value.get("top").getAsFloat();
			float right = value.get("right").getAsFloat();
			float bottom = value.get("bottom").getAsFloat();
			item.dstRect = new RectF(left, top, right, bottom);
			
			// An absent key leaves animationIds null. encode always writes an array here, so a
			// sticker saved with a null or empty list comes back with an empty list.
			JsonArray ja = (JsonArray) jo.get("animationIds");
			if (ja != null) {
				Iterator<JsonElement> iterator = ja.iterator();
				ArrayList<Integer> list = new ArrayList<>();
				while (iterator.hasNext()) {
					
					int v = iterator.next().getAsInt();
					list.add(v);
				}
				item.animationIds = list;
			}
			
			// encode writes JsonNull when there is no font, and getAsJsonObject on it throws
			// IllegalStateException. The catch turns that, or the NullPointerException from an
			// absent key, into a null font.
			JsonObject jol = null;
			try {
				jol = jo.get("mTextTypeface").getAsJsonObject();
			} catch (Exception e) {
				e.printStackTrace();
			}
			FontInfo tt = null;
			if (jol != null) {
				tt = new FontInfo();
				// These keys match those FontInfo's adapter reads and writes; a key change there
				// must be repeated here and in encode.
				tt.type = getInt(jol, "type", 0);
				tt.address = getString(jol, "address", null);
				tt.fileName = getString(jol, "fileName", null);
				tt.previewPath = getString(jol, "previewPath", null);
				tt.selected = getBoolean(jol, "isSelected", false);
				tt.needDownload = getInt(jol, "isNeedDownload", 0);
				tt.downloadUrl = getString(jol, "downloadUrl", null);
			}
			item.textTypeface = tt;
			
			return item;
		}

		@Override
		public AdapterHolder restore(JsonObject jo) {
			return decode(jo);
		}

		/**
		 * Decodes a saved list; an entry that fails to decode is skipped.
		 */
		public List<TextSticker> decodeList(JsonArray array) {
			return fromRecords(array);
		}

		@Override
		public JsonObject encode(AdapterHolder e) {
			// The holder must be a TextSticker with dstRect set, since dstRect is read without a
			// null check.
			TextSticker item = (TextSticker) e;
			JsonObject jo = new JsonObject();
			jo.addProperty("content", item.content);
			jo.addProperty("textColor", item.textColor);
			jo.addProperty("alpha", item.alpha);
			jo.addProperty("isBold", item.bold);
			jo.addProperty("shadowRadius", item.shadowRadius);
			jo.addProperty("textGravity", item.textGravity);
			jo.addProperty("borderColor", item.borderColor);
			jo.addProperty("borderWidth", item.borderWidth);
			jo.addProperty("enableBorder", item.enableBorder);
			jo.addProperty("lineSpacing", item.lineSpacing);
			jo.addProperty("letterSpacing", item.letterSpacing);
			jo.addProperty("startTime", item.startTime);
			jo.addProperty("endTime", item.endTime);
			jo.addProperty("rotate", item.rotate);
			jo.addProperty("scale", item.scale);
			jo.addProperty("queueId", item.queueId);
			
			JsonObject nr = new JsonObject();
			nr.addProperty("left", item.dstRect.left);
			nr.addProperty("top", item.dstRect.top);
			nr.addProperty("right", item.dstRect.right);
			nr.addProperty("bottom", item.dstRect.bottom);
			jo.add("dstRect", nr);
			
			List<Integer> ids = item.animationIds;
			JsonArray jar = new JsonArray();
			if (ids != null && ids.size() > 0) {
				for (Integer val : ids) {
					// A null id is written as JSON null so the ids after it keep their positions.
					JsonElement jp = JsonNull.INSTANCE;
					if (val != null) jp = new JsonPrimitive(val);
					jar.add(jp);
				}
			}
			jo.add("animationIds", jar);
			
			FontInfo ti = item.textTypeface;
			JsonElement ja = null;
			if (ti != null) {
				JsonObject tob = new JsonObject();
				tob.addProperty("type", ti.type);
				tob.addProperty("address", ti.address);
				tob.addProperty("fileName", ti.fileName);
				tob.addProperty("previewPath", ti.previewPath);
				tob.addProperty("isSelected", ti.selected);
				tob.addProperty("isNeedDownload", ti.needDownload);
				tob.addProperty("downloadUrl", ti.downloadUrl);
				ja = tob;
			}
			// The key is always present, holding JsonNull when there is no font, which decode maps
			// back to null.
			if (ja == null) ja = JsonNull.INSTANCE;
			jo.add("mTextTypeface", ja);
			return jo;
		}

	}

	/**
	 * Rotation, scale, rectangle, animations, times, queue id and listener keep their defaults of
	 * 0 or null. The font object is shared, not copied, so a typeface loaded through one sticker
	 * is seen by the other.
	 */
	public TextSticker(TextSticker src) {
		this.content = src.content;
		this.textColor = src.textColor;
		this.alpha = src.alpha;
		this.bold = src.bold;
		this.shadowRadius = src.shadowRadius;
		this.textGravity = src.textGravity;
		this.borderColor = src.borderColor;
		this.borderWidth = src.borderWidth;
		this.enableBorder = src.enableBorder;
		this.textTypeface = src.textTypeface;
		this.lineSpacing = src.lineSpacing;
		this.letterSpacing = src.letterSpacing;

		this.visible = true;
	}

}
