/*
 * Turns the stream of touch events from a view into three kinds of callbacks on one listener:
 * drags, flings and pinch scaling. `create` picks the richest variant that the device's API level
 * allows, and each variant wraps the one before it. `ScaleGestureDetectorImpl` first hands every
 * event to the platform `ScaleGestureDetector`. `PointerGestureDetector` then works out which
 * pointer's index to read. `BaseGestureDetector` tracks that pointer's position against the touch
 * slop and measures velocity for flings. The position, drag flag and velocity tracker live from
 * `ACTION_DOWN` to `ACTION_UP` or `ACTION_CANCEL`, so events must arrive in the order the view
 * receives them.
 */
package com.app.selectphoto;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * 屏蔽Android平台的多点触摸检查差异
 *
 */
abstract public class MoveGestureDetector {

    /**
     * Callbacks fed by `onTouchEvent`. `onDrag` gets pixel deltas since the last reported
     * position. `onFling` gets the lift-off position and the sign-flipped velocity in pixels per
     * second. `onScale2` gets the platform scale factor and the pinch focus point.
     */
    public interface OnGestureListener {
        public void onDrag(float dx, float dy);
        public void onFling(float startX, float startY, float velocityX, float velocityY);
        
        public void onScale2(float scaleRatio, float focusX, float focusY);
    }
    
    /**
     * `create` assigns this after construction, and the methods below call it without a null
     * check, so it must be non-null before the first event is passed in.
     */
    OnGestureListener listener;
    
    /**
     * Only the scale variant can return true, and only while a pinch is under way; the base and
     * pointer variants always return false.
     */
    abstract public boolean isInProgress();
    abstract public boolean onTouchEvent(MotionEvent ev);
    
    /**
     * Picks the variant by `SDK_INT`. Below 5 it uses single-pointer `getX`/`getY`. From 5 to 7 it
     * uses the pointer-index-aware reads. From 8 up it adds pinch scaling. For example, SDK 7
     * yields a `PointerGestureDetector`, and SDK 8 a `ScaleGestureDetectorImpl`.
     */
    public static MoveGestureDetector create(Context context, OnGestureListener listener) {
        MoveGestureDetector gestureDetector;
        if (Build.VERSION.SDK_INT < 5) {
        	gestureDetector = new BaseGestureDetector(context);
        } else if (Build.VERSION.SDK_INT < 8) {
        	gestureDetector = new PointerGestureDetector(context);
        } else {
        	gestureDetector = new ScaleGestureDetectorImpl(context);
        }
        
        // Set here rather than in the constructors, so no constructor may fire a callback.
        gestureDetector.listener = listener;
        return gestureDetector;
    }

    /**
     * Single-pointer drag and fling tracking; subclasses change only where coordinates are read by
     * overriding `getActiveX` and `getActiveY`.
     */
    private static class BaseGestureDetector extends MoveGestureDetector {

        /**
         * Obtained on `ACTION_DOWN` and recycled on `ACTION_UP` or `ACTION_CANCEL`. It is null
         * outside a gesture, hence the null checks before each use.
         */
        private VelocityTracker velocityTracker;

        /**
         * Reset on each `ACTION_DOWN`. It turns true once movement reaches `touchSlop` and then
         * stays true for the rest of the gesture.
         */
        private boolean dragging;
        /**
         * `lastX`/`lastY` are updated only while dragging, so before the slop is crossed each
         * delta is measured from the down point and keeps growing.
         */
        float lastX;
        float lastY;

        /**
         * Both limits come from `ViewConfiguration`, already scaled to the screen density, so they
         * are in pixels.
         */
        final float touchSlop;
        final float minFlingVelocity;

        public BaseGestureDetector(Context context) {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
            touchSlop = configuration.getScaledTouchSlop();
        }
        /**
         * Hook for reading the x coordinate; the pointer variant reads the active pointer's index
         * instead.
         */
        float getActiveX(MotionEvent ev) {
            return ev.getX();
        }
        
        float getActiveY(MotionEvent ev) {
            return ev.getY();
        }
        @Override
        public boolean isInProgress() {
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // The action is not masked here. Only the four plain actions below match, so
            // secondary-pointer down and up events pass through with no effect.
            switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(ev);

                lastX = getActiveX(ev);
                lastY = getActiveY(ev);
                dragging = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final float x = getActiveX(ev);
                final float y = getActiveY(ev);
                final float dx = x - lastX;
                final float dy = y - lastY;

                // Example with `touchSlop` 16. A move of dx 10, dy 12 gives about 15.6, so no drag
                // starts. A later move reaching dx 12, dy 12 from the same start gives about 17.0,
                // so dragging begins and `onDrag` receives the whole 12, 12.
                if (!dragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    dragging = FloatMath.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (dragging) {
                    listener.onDrag(dx, dy);

                    lastX = x;
                    lastY = y;

                    // Only movements recorded once dragging has begun, plus the down event, reach
                    // the tracker, so fling velocity reflects the dragged part of the gesture.
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (dragging && velocityTracker != null) {
                    lastX = getActiveX(ev);
                    lastY = getActiveY(ev);

                    // Compute velocity in pixels per second
                    velocityTracker.addMovement(ev);
                    // A unit of 1000 makes the velocities come out in pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);

                    final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();

                    // If the velocity is greater than minVelocity, call
                    // listener
                    if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                        listener.onFling(lastX, lastY, -vX, -vY);
                    }
                }

                // Recycle Velocity Tracker
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                // Recycle Velocity Tracker
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
            }

            // Returns true for every action, including ones it ignores.
            return true;
        }
    }
    
    /**
     * Adds multi-touch awareness: the drag follows one chosen pointer by id, and its index is
     * looked up again on every event.
     */
    @TargetApi(Build.VERSION_CODES.ECLAIR)
    private static class PointerGestureDetector extends BaseGestureDetector {
        
        /**
         * Id of the pointer whose position drives the drag; it is `INVALID_POINTER_ID` outside a
         * gesture.
         */
        private int activePointerId;
        /**
         * Indices shift as pointers go down and up, so this is recomputed from `activePointerId`
         * before each call to the superclass.
         */
        private int activePointerIndex;

        @Override
        float getActiveX(MotionEvent ev) {
            // If the index is out of range, for example -1 from `findPointerIndex`, the call
            // throws, and the read falls back to the first pointer.
            try {
                return ev.getX(activePointerIndex);
            } catch (Exception e) {
                return ev.getX();
            }
        }
        
        @Override
        float getActiveY(MotionEvent ev) {
            try {
                return ev.getY(activePointerIndex);
            } catch (Exception e) {
                return ev.getY();
            }
        }
        
        public PointerGestureDetector(Context context) {
            super(context);
            activePointerId = MotionEvent.INVALID_POINTER_ID;
            activePointerIndex = 0;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            final int action = ev.getAction();
            // Masking strips the pointer-index bits, so `ACTION_POINTER_UP` matches whichever
            // finger lifted.
            switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = ev.getPointerId(0);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // Extracts the index of the lifting pointer from the action's index bits.
                final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // When the active finger lifts, control passes to whichever of index 0 or 1
                    // remains. For example, if index 0 lifts, index 1 takes over. `lastX`/`lastY`
                    // jump to the new finger so the next move does not report a sudden delta.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                }
                break;
            }
            }
            
            // Runs after any switch above and before the superclass reads coordinates. When no
            // pointer is active, it looks up pointer id 0.
            activePointerIndex = ev.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);
            
            // The superclass then handles down, move, up and cancel using the updated index.
            return super.onTouchEvent(ev);
        }

    }
    
    /**
     * Adds pinch scaling on top of pointer-aware dragging by sharing each event with a platform
     * `ScaleGestureDetector`.
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    private static class ScaleGestureDetectorImpl extends PointerGestureDetector {

        private final ScaleGestureDetector scaleDetector;
        
        /**
         * Returning true from `onScale` marks the step as consumed, so each reported factor is
         * relative to the previous `onScale` call. Returning true from `onScaleBegin` lets the
         * pinch start.
         */
        private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
            
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                listener.onScale2(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
            
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }
            
            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        };
        
        public ScaleGestureDetectorImpl(Context context) {
            super(context);
            scaleDetector = new ScaleGestureDetector(context, scaleListener);
        }
        
        @Override
        public boolean isInProgress() {
            // Lets callers tell whether the current event sequence is a pinch; the platform
            // detector decides this.
            return scaleDetector.isInProgress();
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // The scale detector sees the event first, then drag tracking runs on the same event.
            // A pinch therefore also produces drag callbacks, which callers can skip by checking
            // `isInProgress`.
            scaleDetector.onTouchEvent(ev);
            return super.onTouchEvent(ev);
        }
        
    }
    
}
