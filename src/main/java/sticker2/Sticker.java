/*
 * Contract for a panel sticker: transform it by touch, draw it, expose its border and handle
 * rectangles, attach animations, and answer questions about its time window.
 */
package sticker2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.brivaza.gifmaker.sticker.animations.Animation;
import com.brivaza.gifmaker.sticker.animations.AnimationChain;

import app.sticker.StickerTimeInfo;

public interface Sticker extends Releasable, StickerTimeInfo {

    int getType();

    void setBorderVisible(boolean show);

    void translate(float dx, float dy);

    void draw(Canvas canvas, RectF drawRect, Paint paint);

    /**
     * In GifSticker, (px, py) is the previous touch and (dx, dy) the current one for both scale
     * and rotate; scale uses only the current point.
     */
    void scale(float px, float py, float dx, float dy);

    RectF getBorderRect();

    RectF getDeleteHandleRect();

    RectF getFlipHandleRect();

    RectF getRotateHandleRect();

    RectF getBottomLeftHandleRect();

    RectF getScaleHandleRect();

    float getRotation();

    void rotate(float px, float py, float dx, float dy);

    /**
     * @return 此Sticker是否可以重新编辑
     */
    boolean isEditable();

    /**
     * @param sticker    另一个sticker
     * @return 两个Sticker是否有根据出现的重叠
     */
    boolean overlapsWith(Sticker sticker);

    void addAnimation(Animation animation);

    AnimationChain getAnimationChain();

    void removeAnimation(Animation item);

    /**
     * BaseSticker treats the window as half-open here but as closed in overlapsWith and
     * overlapsTime.
     */
    boolean isActiveAt(long timestamp);

    boolean overlapsTime(long newStartTime, long newEndTime);


}
