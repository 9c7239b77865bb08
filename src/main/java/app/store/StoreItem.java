/*
 * Base for saved editor records, holding sticker lists, a task flag and the record's StoreEnum
 * kind, plus an adapter base that splits JSON work between shared and subclass fields. On decode,
 * the subclass's restore builds the object from its own keys, then the shared fields are filled
 * in. On encode, subclasses call writeBase and then add their own keys. storeType is saved as its
 * enum ordinal, so reordering StoreEnum changes how saved records decode.
 */
package app.store;

import com.brivaza.gifmaker.store.StoreEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.adapter.AdapterHolder;
import app.adapter.ItemAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stickerholder.DecorStickerItem;
import stickerholder.EffectStickerItem;
import stickerholder.ImageStickerItem;
import stickerholder.StickerImage;

import sticker.TextSticker;

public abstract class StoreItem implements AdapterHolder {
    public List<TextSticker> textStickers;
    public ArrayList<StickerImage> stickers;
    public boolean taskFlag;
    public StoreEnum storeType;

    /**
     * Creates the list on first access, so writeBase and other callers never see null.
     */
    public ArrayList<StickerImage> getStickers() {
        if (this.stickers == null) {
            this.stickers = new ArrayList<StickerImage>();
        }
        return this.stickers;
    }

    public List<TextSticker> getTextStickers() {
        if (this.textStickers == null) {
            this.textStickers = new ArrayList<TextSticker>();
        }
        return this.textStickers;
    }

    public abstract void submit();

    public abstract boolean isValid();

    public static abstract class StoreItemAdapter<T extends StoreItem> implements ItemAdapter<T> {
        @Override
        public final T decode(JsonObject jsonObject) {
            // 查询具体保存的类型
            T item = (T) restore(jsonObject);
            // The ordinal written by writeBase indexes back into values(); an out-of-range number
            // throws and aborts the whole decode.
            item.storeType = StoreEnum.values()[jsonObject.get("storeType").getAsInt()];
            item.taskFlag = jsonObject.get("taskFlag").getAsBoolean();

            JsonArray jsonArray = jsonObject.get("imageStickerHolder").getAsJsonArray();
            ArrayList stickers = new ArrayList<>();
            for (final JsonElement next : jsonArray) {
                Object sticker;
                try {
                    JsonObject holderJson = next.getAsJsonObject().getAsJsonObject();
                    // The "type" field picks the decoder: 0 image, 1 decor, 2 effect. An unknown
                    // number adds a null entry instead of skipping it.
                    int type = holderJson.get("type").getAsInt();
                    switch (type) {
                        case 0:
                            sticker = ImageStickerItem.adapter
                                    .decode(holderJson);
                            break;
                        case 1:
                            sticker = DecorStickerItem.adapter
                                    .decode(holderJson);
                            break;
                        case 2:
                            sticker = EffectStickerItem.adapter
                                    .decode(holderJson);
                            break;
                        default:
                            sticker = null;
                            break;
                    }
                    stickers.add(sticker);

                } catch (Exception e) {
                    // A malformed entry is printed and skipped, so one bad sticker does not fail
                    // the whole record.
                    e.printStackTrace();
                }
            }

            item.stickers = new ArrayList<>(stickers);

            JsonArray textStickerOptionBeans = jsonObject.get("textStickerOptionBeans").getAsJsonArray();
            item.textStickers = TextSticker.adapter.decodeList(textStickerOptionBeans);
            return item;
        }

        /**
         * Writes the shared keys that decode reads back: storeType as an ordinal, taskFlag,
         * textStickerOptionBeans and imageStickerHolder.
         */
        public JsonObject writeBase(T item) {
            JsonObject json = new JsonObject();
            json.addProperty("storeType", item.storeType.ordinal());
            json.addProperty("taskFlag", item.taskFlag);

            Collection textStickers = item.getTextStickers();
            JsonArray array = new JsonArray();
            // Each holder is encoded through the adapter it returns, so mixed sticker kinds in one
            // list are each written by their own class.
            for (AdapterHolder holder : (Collection<AdapterHolder>) textStickers) {
                ItemAdapter adapter = holder.getAdapter();
                JsonObject encode = adapter.encode(holder);
                array.add(encode);
            }
            json.add("textStickerOptionBeans", array);

            Collection stickers = item.getStickers();
            JsonArray holderArray = new JsonArray();
            for (AdapterHolder holder : (Collection<AdapterHolder>) stickers) {
                ItemAdapter adapter = holder.getAdapter();
                JsonObject encode = adapter.encode(holder);
                holderArray.add(encode);
            }
            json.add("imageStickerHolder", holderArray);
            return json;
        }
    }
}
