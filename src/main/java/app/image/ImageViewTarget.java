/*
 * Wraps an ImageView as a weakly held image target and adds a reflective reader for integer fields
 * declared on ImageView.
 */
package app.image;

import android.view.View;
import android.widget.ImageView;

import app.imageloader.Logger;

import java.lang.reflect.Field;

public class ImageViewTarget extends ViewTarget {

    public ImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    /**
     * Reads a declared ImageView field by name through reflection. It returns the value only when
     * it is strictly between 0 and Integer.MAX_VALUE. It returns 0 for anything else, including a
     * missing field, a non-integer value or any other exception, which is logged.
     */
    public static int getImageViewField(Object imageView, String fieldName) {
        try {
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int fieldValue = (Integer) field.get(imageView);
            if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
                return fieldValue;
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return 0;
    }

    @Override
    public View getView() {
        return (ImageView) viewRef.get();
    }
}
