/*
 * A ViewPager whose swipe paging is off by default. While noScroll is true it neither intercepts
 * nor handles touches, so they go to the page's children and pages change only through
 * setCurrentItem.
 */
package com.brivaza.gifmaker.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 禁止滑动的ViewPager
 */

public class NoScrollViewPager extends ViewPager {
	public boolean noScroll = true;

	public NoScrollViewPager(Context context, AttributeSet attrs) {

		super(context, attrs);

	}

	public void setNoScroll(boolean noScroll) {

		this.noScroll = noScroll;

	}



	@Override

	public void scrollTo(int x, int y) {

		super.scrollTo(x, y);

	}



	@Override

	public boolean onTouchEvent(MotionEvent event) {

		// Returning false here means a swipe never drags the pager; setNoScroll(false) restores
		// the normal ViewPager behaviour.
		if (noScroll)

			return false;

		else

			return super.onTouchEvent(event);

	}

	@Override

	public boolean onInterceptTouchEvent(MotionEvent event) {

		if (noScroll)

			return false;

		else

			return super.onInterceptTouchEvent(event);

	}
	@Override

	public void setCurrentItem(int item, boolean smoothScroll) {

		super.setCurrentItem(item, smoothScroll);

	}

	@Override

	public void setCurrentItem(int item) {

		super.setCurrentItem(item);

	}
}
