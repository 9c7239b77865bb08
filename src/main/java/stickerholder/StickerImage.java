package stickerholder;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.adapter.AdapterHolder;
import app.adapter.ItemAdapter;
import util.BitmapRecycler;

/**
 * The saved model of an image sticker: where its picture comes from, the loaded bitmap, and the
 * placement, time span, animations and queue position it had on the sticker view. Subclasses
 * decide how the picture is read: 0 an asset, 1 a file, 2 a picked image (file path or uri).
 */
public abstract class StickerImage implements AdapterHolder {

    /** Longer side of a decoded picture, in px. */
    public static final int MAX_SIZE = 1000;

    public String path;
    public Bitmap bitmap;
    /** True while this object holds the bitmap and is the one to recycle it. */
    public boolean ownsBitmap;

    /** Placement on the sticker view; null for a sticker that was never placed. */
    public RectF bounds;
    public float scale = 1f;
    public float rotation;
    public long startTime;
    public long endTime;
    public List<Integer> animationIds;
    /** Position in the sticker view's bank, shared with the text stickers. */
    public int queueId;

    public StickerImage(String path) {
        this.path = path;
    }

    /**
     * @return 0 asset, 1 file, 2 picked image; the same code is saved under "type".
     */
    public abstract int getType();

    /**
     * Reads the picture from path. Runs off the main thread.
     */
    public abstract Bitmap decodeBitmap();

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Decodes the picture unless a usable bitmap is already held.
     */
    public StickerImage load() {
        if (!BitmapRecycler.isUsable(bitmap)) {
            bitmap = decodeBitmap();
            ownsBitmap = bitmap != null;
        }
        return this;
    }

    /**
     * Loads the picture of a restored sticker.
     *
     * @return the bitmap, or null when it can not be read
     */
    public Bitmap loadEffectInfo() {
        load();
        return BitmapRecycler.isUsable(bitmap) ? bitmap : null;
    }

    /**
     * Writes the fields every sticker image shares; decode reads them back through restore.
     */
    public abstract static class StickerImageAdapter<T extends StickerImage> implements ItemAdapter<T> {

        public abstract T create(String path);

        @Override
        public JsonObject encode(T item) {
            JsonObject jo = new JsonObject();
            jo.addProperty("type", item.getType());
            jo.addProperty("path", item.path);
            jo.addProperty("scale", item.scale);
            jo.addProperty("rotation", item.rotation);
            jo.addProperty("startTime", item.startTime);
            jo.addProperty("endTime", item.endTime);
            jo.addProperty("queueId", item.queueId);
            if (item.bounds != null) {
                JsonObject rect = new JsonObject();
                rect.addProperty("left", item.bounds.left);
                rect.addProperty("top", item.bounds.top);
                rect.addProperty("right", item.bounds.right);
                rect.addProperty("bottom", item.bounds.bottom);
                jo.add("bounds", rect);
            }
            JsonArray ids = new JsonArray();
            if (item.animationIds != null) {
                for (Integer id : item.animationIds) {
                    ids.add(id);
                }
            }
            jo.add("animationIds", ids);
            return jo;
        }

        @Override
        public T decode(JsonObject jo) {
            return restore(jo);
        }

        @Override
        public T restore(JsonObject jo) {
            T item = create(jo.get("path").getAsString());
            item.scale = jo.get("scale").getAsFloat();
            item.rotation = jo.get("rotation").getAsFloat();
            item.startTime = jo.get("startTime").getAsLong();
            item.endTime = jo.get("endTime").getAsLong();
            item.queueId = jo.get("queueId").getAsInt();
            if (jo.has("bounds")) {
                JsonObject rect = jo.getAsJsonObject("bounds");
                item.bounds = new RectF(rect.get("left").getAsFloat(), rect.get("top").getAsFloat(),
                        rect.get("right").getAsFloat(), rect.get("bottom").getAsFloat());
            }
            if (jo.has("animationIds")) {
                List<Integer> ids = new ArrayList<>();
                for (JsonElement id : jo.getAsJsonArray("animationIds")) {
                    ids.add(id.getAsInt());
                }
                item.animationIds = ids;
            }
            return item;
        }
    }
}
