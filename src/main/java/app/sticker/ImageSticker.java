/*
 * Image sticker that moves, scales and rotates a bitmap drawn in dstRect. It keeps a Matrix, the
 * padded help box and the delete and rotate button rects in step with the bitmap. translate shifts
 * all of them by one offset. rotateAndScale turns one drag of the rotate handle into an angle and
 * a scale factor about dstRect's center, then rebuilds the box and buttons from dstRect.
 * drawContent reads dstRect, helpBox and the accumulated rotateAngle and rotates the canvas rather
 * than reading the matrix.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import app.sticker.model.StickerItem;
import app.util2.AppUtils;

public class ImageSticker extends StickerItem {

    public Bitmap bitmap;

    /**
     * Not created in this class, yet translate and rotateAndScale call it directly, so it must be
     * assigned before either gesture runs.
     */
    public Matrix matrix;

    public Paint paint = new Paint();

    public ImageSticker(Context context) {
        super(context);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    @Override
    public void translate(float dx, float dy) {
        // Every rect moves by the same offset as the matrix, so the image, its buttons and their
        // touch areas stay aligned after a drag.
        matrix.postTranslate(dx, dy);
        dstRect.offset(dx, dy);
        helpBox.offset(dx, dy);
        deleteButtonRect.offset(dx, dy);
        rotateButtonRect.offset(dx, dy);
        rotateTouchRect.offset(dx, dy);
        deleteTouchRect.offset(dx, dy);
    }

    //缩放 + 旋转
    @Override
    public void rotateAndScale(float lastX, float lastY, float x, float y) {
        // Law of cosines on the triangle formed by the center, the previous touch and the current
        // touch. oldDis and the reused cosB are the two sides from the center, and newDis is the
        // side between the touches. Example: a previous touch 100 px right of center and a current
        // touch 100 px below it give sides 100, 100 and 141.4, which yields cosine 0 and so 90
        // degrees.
        double oldDis = distance(lastX, lastY, dstRect.centerX(), dstRect.centerY());
        double newDis = distance(x, y, lastX, lastY);
        double cosB = distance(x, y, dstRect.centerX(), dstRect.centerY());
        cosB = (oldDis * oldDis + cosB * cosB - newDis * newDis) / (2 * oldDis * cosB);
        // Rounding can push the cosine just above 1, where acos returns NaN, so it is clamped to
        // 1, which means no rotation.
        if (cosB > 1.0){
            System.out.println(" sf:" + (float) Math.sqrt((x - dstRect.centerX()) * (x - dstRect.centerX()) + (y - dstRect.centerY()) * (y - dstRect.centerY())) / (float) Math.sqrt((dstRect.width() * dstRect.width() + dstRect
                    .height()
                    * dstRect.height()) / 4) + " cosB:" + cosB);
            cosB = 1.0;
        }
        // Despite the name this is in degrees, which is what postRotate and Canvas.rotate take.
        float radian = (float) (Math.acos(cosB) / Math.PI * 180);
        //这里是局部坐标系中进行的判断，得到的旋转角度需要添加负号
        float oldDx = lastX - dstRect.centerX();
        float newDx = x - dstRect.centerX();
        float oldDy = lastY - dstRect.centerY();
        float newDy = y - dstRect.centerY();
        // The cosine only gives an unsigned angle, so these branches pick the sign from the
        // quadrants of the two touch vectors and, when neither is vertical, from comparing their
        // slopes. The vertical cases are tested first so the slope division never divides by zero.
        // In the 90 degree example no condition matches and the angle stays positive.
        if (oldDx == 0) {
            if ((newDx > 0) && (oldDy >= 0) && (newDy >= 0) ||
                    (newDx < 0) && (oldDy < 0) && (newDy < 0)) {
                radian = -radian;
            }
        } else if (newDx == 0) {
            if ((oldDx < 0) && (oldDy >= 0) && (newDy >= 0) ||
                    (oldDx > 0) && (oldDy < 0) && (newDy < 0)) {
                radian = -radian;
            }
        } else if (oldDx != 0 && newDx != 0 &&
                (oldDy / oldDx < newDy / newDx)) {
            //在象限二，三的点
            if ((oldDx < 0) && (newDx > 0) && (oldDy >= 0) && (newDy >= 0) ||
                    (newDx < 0) && (oldDx > 0) && (oldDy < 0) && (newDy < 0)) {
                radian = -radian;
            }
        } else {
            //逆时针
            if (!((newDx < 0) && (oldDx > 0) && (oldDy >= 0) && (newDy >= 0)|| (newDx > 0) && (oldDx < 0) && (oldDy < 0) && (newDy < 0))) {
                radian = -radian;
            }
        }
        // The factor is the current touch distance from the center divided by half of dstRect's
        // diagonal. Example: a 200 by 150 rect has a half-diagonal of 125, so a touch 150 px away
        // gives 1.2.
        float sf = (float) Math.sqrt((x - dstRect.centerX()) * (x - dstRect.centerX()) + (y - dstRect.centerY()) * (y - dstRect.centerY())) / (float) Math.sqrt((dstRect.width() * dstRect.width() + dstRect.height()
                * dstRect.height()) / 4);
        scale *= sf;
        boolean bFilter = false;
        // When the total is clamped (exactly 0 becomes 0.15, 3 or more becomes 3), this step's sf
        // is not applied to the matrix or dstRect.
        if (scale == 0) {
            scale = 0.15F;
            bFilter = true;
        } else if (scale >= 3.0F) {
            scale = 3.0F;
            bFilter = true;
        }
        if (!bFilter) {
            matrix.postScale(sf, sf, dstRect.centerX(), dstRect.centerY());
            AppUtils.scaleRect(dstRect, sf);
        }
        // The box and buttons are rebuilt from dstRect instead of offset, so they follow the new
        // size. Each button is centered on a box corner.
        helpBox.set(dstRect);
        padBounds();
        rotateButtonRect.offsetTo(helpBox.right - buttonSrcRect.width() / 2, helpBox.bottom - buttonSrcRect.width() / 2);
        deleteButtonRect.offsetTo(helpBox.left - buttonSrcRect.width() / 2, helpBox.top - buttonSrcRect.width() / 2);
        rotateTouchRect.offsetTo(helpBox.right - buttonSrcRect.width() / 2, helpBox.bottom - buttonSrcRect.width() / 2);
        deleteTouchRect.offsetTo(helpBox.left - buttonSrcRect.width() / 2, helpBox.top - buttonSrcRect.width() / 2);
        // The touch rects are rotated by the running total about dstRect's center, which equals
        // helpBox's center, the point that drawContent rotates the canvas around.
        rotateAngle += radian;
        matrix.postRotate(radian, dstRect.centerX(), dstRect.centerY());
        AppUtils.rotateRect(rotateTouchRect, dstRect.centerX(), dstRect.centerY(), rotateAngle);
        AppUtils.rotateRect(deleteTouchRect, dstRect.centerX(), dstRect.centerY(), rotateAngle);
    }

    public final float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
    }

    public void drawContent(Canvas canvas) {
        // A missing or recycled bitmap draws nothing, not even the help box.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        canvas.save();
        canvas.rotate(rotateAngle, helpBox.centerX(), helpBox.centerY());
        canvas.drawBitmap(bitmap, null, dstRect, null);
        if (showHelpBox) {
            canvas.drawRoundRect(helpBox, 10, 10, helpBoxPaint);
            //画删除
            canvas.drawBitmap(deleteBitmap, buttonSrcRect, deleteButtonRect, null);
            canvas.drawBitmap(rotateBitmap, buttonSrcRect, rotateButtonRect, null);
        }
        canvas.restore();
    }

    @Override
    public int getType() {
        // 0 marks an image sticker, and TextSticker returns 1.
        return 0;
    }

    public final void padBounds() {
        // Grows the help box by 25 px on every side, so 50 px in total per axis.
        helpBox.left -= 25.0F;
        helpBox.right += 25.0F;
        helpBox.top -= 25.0F;
        helpBox.bottom += 25.0F;
    }

}
