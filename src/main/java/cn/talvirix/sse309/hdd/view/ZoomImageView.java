/*
 * An ImageView that draws its bitmap through its own Matrix and supports one-finger panning and
 * two-finger pinch zoom. onTouchEvent only updates state (mode, pan step, scale, pivot) and
 * invalidates; onDraw picks a routine by mode, and each routine rebuilds the matrix and stores the
 * resulting offset, and for zooms the resulting size. After setImageBitmap, the next draw fits the
 * bitmap using the size onLayout cached and fixes minScale as the zoom floor.
 */
package cn.talvirix.sse309.hdd.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ZoomImageView extends ImageView {

    public static final int MODE_INIT = 1;
    public static final int MODE_ZOOM_IN = 2;
    public static final int MODE_ZOOM_OUT = 3;
    public static final int MODE_DRAG = 4;
    /**
     * On-screen size of the bitmap after the last fit or zoom, used to clamp panning.
     */
    private float imageWidth;
    private float imageHeight;
    /**
     * -1 means no previous point, so the first move of a drag starts from the touch itself with
     * zero delta.
     */
    private float lastTouchX = -1;
    private float lastTouchY = -1;
    /**
     * Bitmap's top-left offset in view coordinates, rewritten whenever a draw routine draws the
     * bitmap.
     */
    private float translateX;
    private float translateY;
    private float deltaX;
    private float deltaY;
    private float scale;
    private int mode = MODE_INIT;

    private Matrix matrix;
    private Bitmap bitmap;
    /**
     * Fitted scale from drawInitial; zoom stays between it and four times it.
     */
    private float minScale;
    /**
     * Ratio of new to previous finger spacing in the last zoom step; drawScaled uses it to move
     * the offset.
     */
    private float scaleStep;
    private int viewWidth;
    private int viewHeight;
    private double lastSpacing;
    private float pivotX;
    private float pivotY;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        matrix = new Matrix();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        // A new bitmap is fitted afresh on the next draw.
        mode = MODE_INIT;
        invalidate();
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            viewWidth = getWidth();
            viewHeight = getHeight();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // At the fitted scale the parent may intercept the gesture; once zoomed, it is asked not
        // to, so pans stay with this view.
        if (minScale == scale) {
            getParent().requestDisallowInterceptTouchEvent(false);
        } else {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    float touchX = event.getX();
                    float touchY = event.getY();
                    if (lastTouchX == -1 && lastTouchY == -1) {
                        lastTouchX = touchX;
                        lastTouchY = touchY;
                    }
                    mode = MODE_DRAG;
                    deltaX = touchX - lastTouchX;
                    deltaY = touchY - lastTouchY;
                    // A step that would move the left edge past 0 or the right edge inside the
                    // view is dropped, not shortened: viewWidth 1000, imageWidth 1500, translateX
                    // -480, deltaX -30 gives 1000 + 510 = 1510 > 1500, so deltaX becomes 0. An
                    // image narrower than the view has a positive centred offset, so its
                    // horizontal steps are always dropped.
                    if (translateX + deltaX > 0) {
                        deltaX = 0;
                    } else if (viewWidth - (translateX + deltaX) > imageWidth) {
                        deltaX = 0;
                    }
                    if (translateY + deltaY > 0) {
                        deltaY = 0;
                    } else if (viewHeight - (translateY + deltaY) > imageHeight) {
                        deltaY = 0;
                    }
                    invalidate();
                    lastTouchX = touchX;
                    lastTouchY = touchY;
                } else if (event.getPointerCount() == 2) {
                    updateMidPoint(event);
                    double distance = spacing(event);
                    // Spreading fingers zooms in; equal or closer spacing counts as zooming out.
                    if (distance > lastSpacing) {
                        mode = MODE_ZOOM_IN;
                    } else {
                        mode = MODE_ZOOM_OUT;
                    }
                    // Steps only while inside the range; scale grows by the spacing ratio and is
                    // clamped: spacing 200 to 240 gives scaleStep 1.2, taking scale 1.0 to 1.2.
                    // While already at the limit in the pinch direction, nothing changes, not even
                    // lastSpacing.
                    if ((mode == MODE_ZOOM_IN && scale < minScale * 4)
                            || (mode == MODE_ZOOM_OUT && scale > minScale)) {
                        scaleStep = (float) (distance / lastSpacing);
                        scale *= scaleStep;
                        if (scale > minScale * 4) {
                            scale = 4 * minScale;
                        } else if (scale < minScale) {
                            scale = minScale;
                        }
                        invalidate();
                        lastSpacing = distance;
                    }
                }
                break;
            // Seeds lastSpacing when the second finger lands, so the first pinch move has a base.
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    lastSpacing = spacing(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastTouchX = -1;
                lastTouchY = -1;
                break;
            // When one of two fingers lifts, the last point is cleared so the remaining finger's
            // next move starts fresh instead of jumping.
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() == 2) {
                    lastTouchX = -1;
                    lastTouchY = -1;
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawInitial leaves mode at MODE_INIT, so each redraw before the first touch fits the
        // bitmap again; after that, each redraw reruns the routine of the last mode.
        switch (mode) {
            case MODE_INIT:
                drawInitial(canvas);
                // falls through to draw the bitmap once more
            default:
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, matrix, null);
                }
                break;
            case MODE_ZOOM_IN:
            case MODE_ZOOM_OUT:
                drawScaled(canvas);
                break;
            case MODE_DRAG:
                drawDragged(canvas);
                break;
        }
    }

    /**
     * Rebuilds the matrix at the new scale: an axis narrower than the view is centred, otherwise
     * the offset is scaled about the pinch midpoint and clamped so no gap opens at either edge;
     * the offset and size are stored for later steps.
     */
    private void drawScaled(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        float tX = 0;
        float tY = 0;
        matrix.reset();
        matrix.postScale(scale, scale);
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        if (imageWidth < viewWidth) {
            tX = (viewWidth - width) / 2;
        } else {
            // Keeps the image point under the pivot fixed: translateX -100, pivotX 500, scaleStep
            // 1.2 gives -120 - 100 = -220 before clamping.
            tX = translateX * scaleStep + pivotX * (1 - scaleStep);
            if (tX > 0) {
                tX = 0;
            } else if (viewWidth - tX > width) {
                tX = viewWidth - width;
            }
        }
        if (imageHeight < viewHeight) {
            tY = (viewHeight - height) / 2;
        } else {
            tY = translateY * scaleStep + pivotY * (1 - scaleStep);
            if (tY > 0) {
                tY = 0;
            } else if (viewHeight - tY > height) {
                tY = viewHeight - height;
            }
        }
        matrix.postTranslate(tX, tY);
        translateX = tX;
        translateY = tY;
        imageWidth = width;
        imageHeight = height;
        canvas.drawBitmap(bitmap, matrix, null);
    }

    private void drawDragged(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        matrix.reset();
        float tX = translateX + deltaX;
        float tY = translateY + deltaY;
        matrix.postScale(scale, scale);
        matrix.postTranslate(tX, tY);
        translateX = tX;
        translateY = tY;
        canvas.drawBitmap(bitmap, matrix, null);
    }

    /**
     * Fits the bitmap to the view and sets scale and minScale to the fitted scale.
     */
    private void drawInitial(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        matrix.reset();
        float tX;
        float tY;
        int iWidth = bitmap.getWidth();
        int iHeight = bitmap.getHeight();
        // Fits both ways: drawn unscaled and centred, e.g. 400x300 in a 1000x1500 view lands at
        // (300, 600).
        if (iWidth <= viewWidth && iHeight <= viewHeight) {
            tX = (viewWidth - bitmap.getWidth()) / 2f;
            tY = (viewHeight - bitmap.getHeight()) / 2f;
            matrix.postTranslate(tX, tY);
            translateX = tX;
            translateY = tY;
            minScale = 1.0f;
            scale = 1.0f;
            imageWidth = iWidth;
            imageHeight = iHeight;
        } else {
            // 图片的宽高放大至手机屏幕。哪个宽、高的压缩比过小，则以哪个缩放为基准
            if ((iWidth - viewWidth) > (iHeight - viewHeight)) {
                // Width overshoots by more pixels, so width sets the scale: 2000x1000 in 1000x1500
                // overshoots 1000 against -500, so sc is 0.5 and the image is drawn 1000x500 at tY
                // 500.
                float sc = viewWidth / (iWidth * 1.0f);
                matrix.postScale(sc, sc);
                tX = 0;
                tY = (viewHeight - iHeight * sc) / 2f;
                matrix.postTranslate(tX, tY);
                translateX = tX;
                translateY = tY;
                minScale = sc;
                scale = sc;
            } else {
                // Height sets the scale: 800x3000 in 1000x1500 gives sc 0.5, drawn 400x1500 at tX
                // 300.
                float sc = viewHeight / (iHeight * 1.0f);
                matrix.postScale(sc, sc);
                tX = (viewWidth - iWidth * sc) / 2f;
                tY = 0;
                matrix.postTranslate(tX, tY);
                translateX = tX;
                translateY = tY;
                minScale = sc;
                scale = sc;
            }
            imageWidth = iWidth * minScale;
            imageHeight = iHeight * minScale;
        }
        canvas.drawBitmap(bitmap, matrix, null);
    }

    private double spacing(MotionEvent event) {
        float x = Math.abs(event.getX(0) - event.getX(1));
        float y = Math.abs(event.getY(0) - event.getY(1));
        return Math.sqrt(x*x + y*y);
    }

    /**
     * Midpoint of the first two pointers, the pivot drawScaled zooms around.
     */
    private void updateMidPoint(MotionEvent event) {
        float x0 = event.getX(0);
        float y0 = event.getY(0);
        float x1 = event.getX(1);
        float y1 = event.getY(1);
        pivotX = (x0 + x1) / 2;
        pivotY = (y0 + y1) / 2;
    }
}
