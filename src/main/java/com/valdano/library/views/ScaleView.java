/*
 * Draws a horizontal ruler of scaleCount + 1 ticks centred in the view under a fixed indicator
 * line, and lets the user drag the ticks sideways. Touch moves feed a Scroller, and computeScroll
 * applies its offset as the view's scroll. onDraw turns the scroller's final offset into the tick
 * index under the indicator, stores it in selectedIndex and notifies the listener. onTouchEvent
 * reads that stored index to stop drags past either end and, on release, snaps the final offset
 * onto the selected tick.
 */
package com.valdano.library.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import app.util.FileUtils2;

import com.valdano.library.R;

/**
 * 自定义刻度尺
 */
public class ScaleView extends View {
	public int width; // View的宽度
	public int height; // View的高度

	// 控件属性的默认值
	private static final int DEFAULT_INDICATOR_COLOR = Color.YELLOW;
	private static final int DEFAULT_SCALE_COLOR = Color.BLACK;
	private static final int DEFAULT_SCALE_SPACING = 10;//单位：dp
	private static final int DEFAULT_SCALE_COUNT = 90; // 默认刻度数量

	public int scaleCount; // 刻度数量
	public int scaleColor; // 刻度线的颜色
	public int scaleSpacing; // 单个刻度的间距

	// 画笔
	public Paint indicatorPaint;
	public Paint scalePaint;
	// 以下是平滑滚动所需的成员
	public Scroller scroller;// 供平滑滚动的类
	public int scrollX;
	public int lastTouchX;

	// 监听器
	public OnScaleChangeListener scaleChangeListener;
    public int selectedIndex;


    public ScaleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
		// Attributes are read by their position in the styleable array: 0 is the count, 3 the tick
		// color and 2 the spacing.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ScaleView);
		scaleCount = array.getInt(0, DEFAULT_SCALE_COUNT);
		// 指示线颜色属性会被读取，但指示线始终使用默认颜色
		array.getColor(1, DEFAULT_INDICATOR_COLOR);
		scaleColor = array.getColor(3, DEFAULT_SCALE_COLOR);
		scaleSpacing = (int) array.getDimension(2,
                FileUtils2.dpToPx(DEFAULT_SCALE_SPACING));
		array.recycle();
		init();

    }

	private void init() {
		//实例化Scroller类的对象
		scroller = new Scroller(getContext());
		//申请画笔对象，并实例化
		scalePaint = new Paint();
		scalePaint.setAntiAlias(true);
		scalePaint.setDither(true);
		scalePaint.setStyle(Paint.Style.STROKE);
		scalePaint
				.setStrokeWidth(FileUtils2.dpToPx(2));
		scalePaint.setColor(scaleColor);
		scalePaint.setStrokeCap(Paint.Cap.ROUND);
		indicatorPaint = new Paint();
		indicatorPaint.setAntiAlias(true);
		indicatorPaint.setColor(DEFAULT_INDICATOR_COLOR);
		indicatorPaint.setDither(true);
		indicatorPaint
				.setStrokeWidth(FileUtils2.dpToPx(4));
		indicatorPaint.setStrokeCap(Paint.Cap.ROUND);
	}



	@Override
	public void computeScroll() {
		super.computeScroll();
		// While the scroller is animating, scrollTo shifts the content to the current offset and
		// invalidate requests another frame, which calls computeScroll again until the animation
		// ends.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			invalidate();
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
        // This is the x of tick 0, chosen so the ticks are centred; e.g. width 1080, 90 ticks and
        // spacing 30 give 540 - 1350 = -810, which puts tick 45 at x 540.
        int left = width / 2 - scaleCount * scaleSpacing / 2;
        int top = height / 2;
        int i = 0;
		while (i <= scaleCount) {
			// The first and last quarters of the ticks fade in alpha; with 90 ticks, in is 22 and
			// tick 0 gets 255 * 1 / 22, so an alpha of 11.
			int in = scaleCount / 4;
			if (i < in) {
				float percent = (float) (i + 1) / in;
				int alpha = (int) (255 * percent);
				scalePaint.setAlpha(alpha);
			} else if (i > (scaleCount * 3) / 4) {
				float percent = (float) (scaleCount - i + 1) / in;
				int alpha = (int) (255 * percent);
				scalePaint.setAlpha(alpha);
			} else {
				scalePaint.setAlpha(255);
			}
			if (i == (scaleCount / 2)) {
				scalePaint.setColor(Color.RED);
                canvas.drawLine(left + i * scaleSpacing, top - FileUtils2.dpToPx(8),
                        left + i * scaleSpacing, top + FileUtils2.dpToPx(8), scalePaint);
			} else {
				scalePaint.setColor(scaleColor);
                canvas.drawLine(left + i * scaleSpacing, top - FileUtils2.dpToPx(5),
                        left + i * scaleSpacing, top + FileUtils2.dpToPx(5), scalePaint);
			}
			i++;
		}
		int centerX = width / 2;
		// The final x is used rather than the current one, so the index reflects where the scroll
		// will stop; e.g. spacing 30 and final x 95 give j = rint(3.17) = 3 and index 45 + 3 = 48.
		scrollX = scroller.getFinalX();
        int j = (int) Math.rint(scrollX * 1.0 / scaleSpacing);
        //防止超出了尺子的边界
        int tempIndex = Math.max(Math.min(scaleCount / 2 + j, scaleCount), 0);
        // The listener fires only when the clamped index changes, and it receives the unclamped
        // offset j.
        if (selectedIndex != tempIndex) {
            selectedIndex = tempIndex;
            if (scaleChangeListener != null) {
                scaleChangeListener.onScaleChanged(j);
            }
        }
        // The canvas is shifted by the view's scroll, so adding the final offset keeps the
        // indicator at the view centre once the scroll settles.
        canvas.drawLine(centerX + scrollX,
                top - FileUtils2.dpToPx(10),
                centerX + scrollX,
                top + FileUtils2.dpToPx(10), indicatorPaint);
	}
	// 测量View的大小
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		height = getMeasuredHeight();
        width = getMeasuredWidth();
        int size = width / 2;
        int size2 = scaleCount / 2;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 如果滚动没有结束
			if (scroller != null && !scroller.isFinished()) {
				// 停止滚动
				scroller.abortAnimation();
			}
			lastTouchX = x;
			return true;
		case MotionEvent.ACTION_MOVE:
			// A finger moving left gives a positive dx, which scrolls the ticks left and raises
			// the index.
			int dx = lastTouchX - x;
			lastTouchX = x;
            boolean canMove = false;
			// This uses the index from the last draw. At index 0 only drags that raise it pass,
			// and at scaleCount only drags that lower it.
			if (selectedIndex < (scaleCount / 2)) {
				if (selectedIndex > 0) {
					canMove = true;
				} else {
					if (dx > 0) {
						canMove = true;
					}
				}
			} else if (selectedIndex >= scaleCount) {
				if (dx < 0) {
					canMove = true;
				}
			} else {
				canMove = true;
			}
			if (canMove) {
				// Each move starts from the previous final position, so offsets add up across move
				// events.
				scroller.startScroll(scroller.getFinalX(),
						scroller.getFinalY(), dx, 0);
			}
			postInvalidate();
			return true;
		case MotionEvent.ACTION_UP:
            if (selectedIndex < 0) {
                selectedIndex = 0;
            }
            if (selectedIndex > scaleCount) {
                selectedIndex = scaleCount;
            }
            // E.g. index 48 with 90 ticks and spacing 30 gives a final x of 3 * 30 = 90, exactly
            // on that tick.
            int dx2 = (selectedIndex - scaleCount / 2)
                    * scaleSpacing;
			scroller.setFinalX(dx2);
			postInvalidate();
			return true;
		}
        return super.onTouchEvent(event);
	}

	public void setOnScaleChangeListener(
			OnScaleChangeListener scaleChangeListener) {
		this.scaleChangeListener = scaleChangeListener;
	}
	public interface OnScaleChangeListener {
        public void onScaleChanged( int progress);
	}


}
