/*
 * Splits touches between two required children, the layer container above and the control track
 * below. A pointer that goes down above the top child's bottom edge is owned by the top child, and
 * any other pointer by the bottom child. Two PointerTrackers hold each child's pointer ids and the
 * top child's down events. When a top-owned pointer moves past the touch slop, its saved down is
 * replayed to the bottom child and ownership moves there.
 */
package com.brivaza.gifmaker.timeline.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.brivaza.gifmaker.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * 把触摸事件分发给上下两个子控件，这里会处理一个多指滑动的情况，解决思路：
 * 在上方控件中滑动超过 touchSlop 的手指会被摘出来，交给下方控件处理。
 */

public class InterceptLinearLayout extends LinearLayout {
    public int touchSlop = 0;

    /**
     * Built on the first event; index 0 tracks the top child and index 1 the bottom child.
     */
    public PointerTracker[] pointerTrackers = null;


    public InterceptLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0, 0);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = false;
        // Checked on every event, so a wrong layout fails on the first touch.
        if (getChildCount() < 2) {
            throw new IllegalStateException("必须有两个子节点");
        }
        View top = getChildAt(0);
        View bottom = getChildAt(1);

        if (top.getId() != R.id.layerContainer
                || bottom.getId() != R.id.layout_control_track) {
            throw new IllegalStateException("子节点id错误");
        }

        if (pointerTrackers == null) {
            pointerTrackers = new PointerTracker[]{
                    new PointerTracker(top),
                    new PointerTracker(bottom)
            };
        }
        int pointerIndex = ev.getActionIndex();
        // Masking removes the pointer index bits, so POINTER_DOWN and POINTER_UP compare equal to
        // their constants.
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_MOVE) {
            // A MOVE's action index does not tell which pointer moved, so the moved pointer is
            // looked up by slop instead.
            pointerIndex = findMovedPointerIndex(ev);
        }
        int p = ev.getPointerId(pointerIndex);

        PointerTracker un = null;
        PointerTracker p1 = null;
        PointerTracker r = null;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                for (PointerTracker a : pointerTrackers) {
                    a.removeEvent(p);
                }
                // Only this first down to the top child goes through unshifted; later events for
                // that pointer are shifted like the bottom child's.
                if (ev.getY(pointerIndex) < top.getBottom()) {
                    pointerTrackers[0].addEvent(p, ev);
                    r = pointerTrackers[0];
                    handled = false;
                } else {
                    // No copy is kept for the bottom child; its tracker only records the pointer
                    // bit.
                    pointerTrackers[1].addEvent(p, null);
                    r = pointerTrackers[1];
                    handled = true;
                }
                break;
            default:
                for (PointerTracker a : pointerTrackers) {
                    if ((a.pointerMask & (1 << p)) != 0) {
                        p1 = a;
                        break;
                    }
                }
                if (p1 != null) {
                    handled = true;
                    if (p1.view == top) {
                        float dx, dy;
                        boolean flag = false;

                        // dx and dy are measured from where this pointer went down; without a
                        // saved down event the pointer is not treated as a swipe.
                        MotionEvent event = p1.findEvent(p);

                        if (event != null) {
                            dx = ev.getX(pointerIndex) - event.getX(event.getActionIndex());
                            dy = ev.getY(pointerIndex) - event.getY(event.getActionIndex());
                            flag = Math.abs(dx) > this.touchSlop || Math.abs(dy) > this.touchSlop;
                        }

                        if (flag) { // 如果是一个有效滑动 这里应该把该滑动 摘掉
                            r = pointerTrackers[1];
                            event = p1.findEvent(p);
                            if (event != null) {
                                // Shifted into the bottom child's coordinates so that child sees a
                                // down before the moves.
                                event.offsetLocation(0, -r.view.getTop());
                                r.view.dispatchTouchEvent(event);
                            }
                            p1.removeEvent(p);
                            // hand the pointer over to the bottom tracker
                            r.addEvent(p, null);
                            handled = true;
                        } else {
                            r = p1;
                            handled = true;
                        }
                    } else {
                        r = p1;
                        handled = true;
                    }
                } else {
                    // A pointer no tracker owns leaves r null, so the event is not delivered and
                    // false is returned.
                    r = un;
                    handled = false;
                }
                // Ownership is dropped only after the owner was chosen, so the ending event still
                // reaches it.
                if (action == MotionEvent.ACTION_UP
                        || action == MotionEvent.ACTION_POINTER_UP
                        || action == MotionEvent.ACTION_CANCEL) {
                    for (PointerTracker a : pointerTrackers) {
                        a.removeEvent(p);
                    }
                }
                break;
        }

        if (r == null) {
            return false;
        }

        int top1 = r.view.getTop();
        if (handled) {
            // Example: the bottom child's top is at 600 and the touch is at y 650, so the child
            // sees 50. The shift is undone after dispatch because the caller keeps using this
            // event.
            ev.offsetLocation(0, -top1);
        }
        boolean result = r.view.dispatchTouchEvent(ev);
        if (handled) {
            ev.offsetLocation(0, top1);
        }
        return result;
    }

    /**
     * Returns the first pointer that has moved past the slop from its down position saved by the
     * top tracker, or index 0 if none has.
     */
    private int findMovedPointerIndex(MotionEvent ev) {
        for (int i = 0; i < ev.getPointerCount(); i++) {
            MotionEvent down = pointerTrackers[0].findEvent(ev.getPointerId(i));
            if (down != null
                    && (Math.abs(ev.getX(i) - down.getX(down.getActionIndex())) > touchSlop
                    || Math.abs(ev.getY(i) - down.getY(down.getActionIndex())) > touchSlop)) {
                return i;
            }
        }
        return 0;
    }

    public static final class PointerTracker {
        public List<MotionEvent> events = new ArrayList<>();
        public View view;
        public int pointerMask;

        public PointerTracker(View v) {
            this.view = v;
        }

        public void addEvent(int p, MotionEvent ev) {
            pointerMask |= (1 << p);
            if (ev != null) {
                // A copy is kept because the dispatched event object is reused after the call
                // returns; removeEvent recycles the copy.
                events.add(MotionEvent.obtain(ev));
            }
        }

        @Nullable
        public MotionEvent findEvent(int p) {
            for (MotionEvent ev : events) {
                // Matches by the pointer id at the stored event's action index, which is the
                // pointer that went down.
                int i = ev.getPointerId(ev.getActionIndex());
                if (i == p) {
                    return ev;
                }
            }
            return null;
        }

        public void removeEvent(int p2) {
            pointerMask = (pointerMask & (~(1 << p2)));
            Iterator<MotionEvent> iterator = events.iterator();
            while (iterator.hasNext()) {
                MotionEvent e = iterator.next();
                int p = e.getPointerId(e.getActionIndex());
                if (p == p2) {
                    iterator.remove();
                    e.recycle();
                }
            }
        }
    }
}
