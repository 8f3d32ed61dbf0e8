/*
 * Drives an ImageView's matrix from touch gestures so its picture can be pinched, dragged,
 * double-tapped, rotated and zoomed with animation. The displayed matrix is always baseMatrix
 * followed by suppMatrix. updateBaseMatrix recomputes the fit from the view and drawable sizes and
 * clears suppMatrix, while gestures and the PhotoController calls change only suppMatrix. Every
 * change goes through checkAndDisplayMatrix, which shifts suppMatrix to keep the picture centred
 * or against its edges and then pushes the result to the view and the matrix listener. onTouch
 * passes each event to the scale detector, then to its own one-finger drag code, then to the
 * gesture detector.
 */
package com.brimeria.album.widget;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

/**
 * Attaches pinch zoom, drag and double-tap zoom to an ImageView. The view is switched to
 * ScaleType.MATRIX; the chosen scale type only decides how the picture is first fitted (the base
 * matrix), and the user's zoom and drag live in a second matrix applied on top of it.
 */
public class AlbumImageHolder implements PhotoController, View.OnTouchListener, View.OnLayoutChangeListener {

    public interface OnMatrixChangeListener {
        void onMatrixChanged(RectF rect);
    }

    public interface OnPhotoTapListener {
        /**
         * x and y are the tap position as fractions (0..1) of the displayed picture.
         */
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    public interface OnScaleChangeListener {
        void onScaleChange(float scaleFactor, float focusX, float focusY);
    }

    public interface OnSingleFlingListener {
        boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
    }

    private final ImageView imageView;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();

    /**
     * The fit of the drawable into the view for the current scale type; it is rebuilt when the
     * layout or the scale type changes.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * The user's zoom, drag and rotation, applied after baseMatrix; getScale reads its scale.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Scratch target of getDrawMatrix; each call overwrites it, so callers must not keep it across
     * another call.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * Shared result of getDisplayRect; the next call overwrites it, so callers copy it if they
     * need to keep it.
     */
    private final RectF displayRect = new RectF();
    /**
     * Scratch array for reading suppMatrix's values in getScale.
     */
    private final float[] matrixValues = new float[9];

    /**
     * Zoom levels measured on suppMatrix, where 1 is the fitted size; they must stay strictly
     * increasing, which the setters enforce through checkZoomLevels.
     */
    private float minScale = MINIMUM_SCALE;
    private float midScale = MEDIUM_SCALE;
    private float maxScale = MAXIMUM_SCALE;
    private int zoomDuration = ANIMATION_DURATION;
    private boolean zoomEnabled = true;
    /**
     * When true, a horizontal drag that reaches an edge hands the touch back to the parent.
     */
    private boolean allowParentInterceptOnEdge = true;
    /**
     * The requested scale type; it is used only to build baseMatrix, while the view itself stays
     * in MATRIX.
     */
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

    /**
     * Position of the tracked pointer at the previous event; each drag step is measured from it.
     */
    private float lastTouchX;
    private float lastTouchY;
    /**
     * Set once a move goes past one pixel; after that every move is applied, even a tiny one.
     */
    private boolean dragging;

    private OnMatrixChangeListener matrixChangeListener;
    private OnPhotoTapListener photoTapListener;
    private OnViewTapListener viewTapListener;
    private OnScaleChangeListener scaleChangeListener;
    private OnSingleFlingListener singleFlingListener;
    private View.OnLongClickListener longClickListener;

    public AlbumImageHolder(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        // Only in MATRIX mode does the view draw with setImageMatrix; any other type would have
        // the view fit the picture itself.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);

        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // A degenerate pinch can report NaN or infinity, so such a factor is ignored.
                if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                    return false;
                }
                // Scaling continues only away from a limit already reached: at or above maxScale
                // only shrinking (factor < 1) is applied, at or below minScale only growing. One
                // step can still overshoot, e.g. 2.9 × 1.1 ≈ 3.19 with a maxScale of 3. A scale
                // left below minScale springs back when the fingers lift.
                if ((getScale() < maxScale || factor < 1f) && (getScale() > minScale || factor > 1f)) {
                    if (scaleChangeListener != null) {
                        scaleChangeListener.onScaleChange(factor, detector.getFocusX(), detector.getFocusY());
                    }
                    suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    checkAndDisplayMatrix();
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                if (longClickListener != null) {
                    longClickListener.onLongClick(AlbumImageHolder.this.imageView);
                }
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling reaches the listener only while the scale is at most the constant
                // MINIMUM_SCALE, which is not the configurable minScale; the listener's result is
                // returned.
                return singleFlingListener != null && getScale() <= MINIMUM_SCALE
                        && singleFlingListener.onFling(e1, e2, velocityX, velocityY);
            }
        });
        // Default double-tap handling; setOnDoubleTapListener(null) restores it.
        gestureDetector.setOnDoubleTapListener(new TapGestureListener(this));
        // The drawable may still be null or the view unmeasured at this point; updateBaseMatrix
        // then returns early or resets, and onLayoutChange fits the picture once the view has a
        // size.
        updateBaseMatrix();
    }

    public ImageView getImageView() {
        return imageView;
    }

    public OnPhotoTapListener getOnPhotoTapListener() {
        return photoTapListener;
    }

    public OnViewTapListener getOnViewTapListener() {
        return viewTapListener;
    }

    /**
     * Drops the user's zoom, drag and rotation and fits the picture again.
     */
    public void reset() {
        // updateBaseMatrix returns before clearing suppMatrix when there is no drawable, so
        // clearing it here covers that case.
        suppMatrix.reset();
        updateBaseMatrix();
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the events to the view's own handling, so nothing is zoomed or
        // dragged.
        if (!zoomEnabled || imageView.getDrawable() == null) {
            return false;
        }
        ViewParent parent = v.getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (parent != null) {
                    // The parent is kept from taking the gesture until a drag reaches an edge.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Zoomed out below the minimum: spring back around the picture's centre.
                if (getScale() < minScale) {
                    RectF rect = getDisplayRect();
                    if (rect != null) {
                        // Passing true posts an AnimatedZoomRunnable; minScale itself passes the
                        // range check in zoomToAnimated.
                        zoomToAnimated(minScale, rect.centerX(), rect.centerY(), true);
                    }
                }
                break;
            default:
                break;
        }

        // The scale detector sees every event first, so isInProgress below already reflects this
        // event.
        scaleDetector.onTouchEvent(event);
        // Only one-finger moves outside a pinch drag the picture.
        if (!scaleDetector.isInProgress() && event.getPointerCount() == 1
                && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - lastTouchX;
            float dy = event.getY() - lastTouchY;
            // The one-pixel threshold only gates the start of a drag. A first move of (0.6, 0.6)
            // has length of about 0.85, so it is ignored, and its delta is lost because lastTouch
            // is updated below anyway.
            if (dragging || Math.hypot(dx, dy) > 1) {
                dragging = true;
                suppMatrix.postTranslate(dx, dy);
                // checkAndDisplayMatrix may undo part of the step to keep the picture against the
                // edges.
                checkAndDisplayMatrix();
                // At an edge the parent (a pager) may take over the drag.
                if (allowParentInterceptOnEdge && parent != null && isAtHorizontalEdge(dx)) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // When the first pointer lifts, index 0 still belongs to it in this event, so the
        // remaining pointer at index 1 is tracked and the next move does not jump.
        int keptIndex = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastTouchX = event.getX(keptIndex);
        lastTouchY = event.getY(keptIndex);
        // The gesture detector runs last on the same events. Always returning true keeps the rest
        // of the gesture coming to this listener.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private boolean isAtHorizontalEdge(float dx) {
        RectF rect = getDisplayRect();
        if (rect == null) {
            // With no drawable there is nothing to drag, so the parent may take over.
            return true;
        }
        int viewWidth = getImageViewWidth();
        // An edge means the picture fits the width, or the drag moves toward a side that already
        // shows its edge; with left at 0, for example, a rightward dx > 0 cannot move the picture
        // any further.
        return rect.width() <= viewWidth
                || (dx > 0 && rect.left >= 0)
                || (dx < 0 && rect.right <= viewWidth);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a real change of bounds refits the picture, and a refit also clears the user's zoom
        // and drag.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            updateBaseMatrix();
        }
    }

    // ------------------------------------------------------------------ PhotoController

    @Override
    public void setRotationBy(float degrees) {
        // postRotate turns around the view origin (0, 0); the bounds check then shifts the picture
        // back into place.
        suppMatrix.postRotate(degrees % 360);
        checkAndDisplayMatrix();
    }

    @Override
    public void setRotationTo(float degrees) {
        // setRotate replaces the whole of suppMatrix, so zoom and drag are dropped along with the
        // old rotation.
        suppMatrix.setRotate(degrees % 360);
        checkAndDisplayMatrix();
    }

    @Override
    public void zoomTo(float scale, float focalX, float focalY) {
        zoomToAnimated(scale, focalX, focalY, false);
    }

    @Override
    public void zoomToAnimated(float scale, float focalX, float focalY, boolean animate) {
        // The range is inclusive, and a scale outside it throws instead of being clamped.
        if (scale < minScale || scale > maxScale) {
            throw new IllegalArgumentException("Scale must be within the range of minScale and maxScale");
        }
        if (animate) {
            // The animation starts from the current scale and runs through posts to the view.
            imageView.post(new AnimatedZoomRunnable(getScale(), scale, focalX, focalY));
        } else {
            // setScale replaces suppMatrix, so rotation and drag are lost before the bounds check
            // centres the picture.
            suppMatrix.setScale(scale, scale, focalX, focalY);
            checkAndDisplayMatrix();
        }
    }

    @Override
    public void setScaleWithAnimation(float scale, boolean animate) {
        // getRight and getBottom are positions in the parent; for a view placed at (0, 0) and
        // sized 1080×1920 the focus is (540, 960).
        zoomToAnimated(scale, imageView.getRight() / 2f, imageView.getBottom() / 2f, animate);
    }

    @Override
    public void setScale(float scale) {
        setScaleWithAnimation(scale, false);
    }

    @Override
    public float getScale() {
        // The scale is the length of the matrix's first column, so rotation leaves it unchanged:
        // scale s rotated by θ gives MSCALE_X = s·cosθ and MSKEW_Y = s·sinθ, and √(s²cos²θ +
        // s²sin²θ) = s.
        suppMatrix.getValues(matrixValues);
        return (float) Math.sqrt(Math.pow(matrixValues[Matrix.MSCALE_X], 2)
                + Math.pow(matrixValues[Matrix.MSKEW_Y], 2));
    }

    @Override
    public void setAnimationDuration(int ANIMATION_DURATION) {
        // A negative duration falls back to the PhotoController default; the parameter name hides
        // that constant, so the qualified name is used.
        this.zoomDuration = ANIMATION_DURATION < 0 ? PhotoController.ANIMATION_DURATION : ANIMATION_DURATION;
    }

    @Override
    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener onDoubleTapListener) {
        // Passing null restores the default TapGestureListener.
        gestureDetector.setOnDoubleTapListener(onDoubleTapListener != null
                ? onDoubleTapListener : new TapGestureListener(this));
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener l) {
        longClickListener = l;
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        // MATRIX, null and the current type are ignored, since MATRIX would leave no fit to
        // compute.
        if (scaleType == null || scaleType == ImageView.ScaleType.MATRIX || scaleType == this.scaleType) {
            return;
        }
        this.scaleType = scaleType;
        updateBaseMatrix();
    }

    @Override
    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    @Override
    public void setOnMatrixChangeListener(OnMatrixChangeListener onMatrixChangeListener) {
        matrixChangeListener = onMatrixChangeListener;
    }

    @Override
    public void setOnPhotoTapListener(OnPhotoTapListener onPhotoTapListener) {
        photoTapListener = onPhotoTapListener;
    }

    @Override
    public void setOnViewTapListener(OnViewTapListener onViewTapListener) {
        viewTapListener = onViewTapListener;
    }

    @Override
    public void setOnScaleChangeListener(OnScaleChangeListener onScaleChangeListener) {
        scaleChangeListener = onScaleChangeListener;
    }

    @Override
    public void setOnSingleFlingListener(OnSingleFlingListener onSingleFlingListener) {
        singleFlingListener = onSingleFlingListener;
    }

    @Override
    public void setZoomable(boolean zoomable) {
        zoomEnabled = zoomable;
        // Turning zoom off also drops the current zoom, drag and rotation.
        if (!zoomable) {
            reset();
        }
    }

    @Override
    public boolean isZoomable() {
        return zoomEnabled;
    }

    @Override
    public boolean setDisplayMatrix(Matrix finalMatrix) {
        if (finalMatrix == null) {
            throw new IllegalArgumentException("Matrix cannot be null");
        }
        if (imageView.getDrawable() == null) {
            return false;
        }
        // The given matrix becomes suppMatrix, still applied after the base fit, and the bounds
        // check may then shift it.
        suppMatrix.set(finalMatrix);
        checkAndDisplayMatrix();
        return true;
    }

    @Override
    public RectF getDisplayRect() {
        // The bounds check runs first so the rect matches what would be displayed; it may move
        // suppMatrix.
        checkMatrixBounds();
        return getDisplayRect(getDrawMatrix());
    }

    /**
     * Copies the user's zoom and drag (without the fitting) into matrix.
     */
    @Override
    public void applyMatrix(Matrix matrix) {
        matrix.set(suppMatrix);
    }

    @Override
    public void setAllowParentInterceptOnEdge(boolean allowParentInterceptOnEdge) {
        this.allowParentInterceptOnEdge = allowParentInterceptOnEdge;
    }

    @Override
    public float getMinimumScale() {
        return minScale;
    }

    @Override
    public void setMinimumScale(float minimumScale) {
        // Each setter validates against the other two current levels before storing, so a failed
        // check changes nothing. With levels 1, 2, 3, setting the medium level to 4 throws until
        // the maximum is raised above 4.
        checkZoomLevels(minimumScale, midScale, maxScale);
        minScale = minimumScale;
    }

    @Override
    public float getMediumScale() {
        return midScale;
    }

    @Override
    public void setMediumScale(float mediumScale) {
        checkZoomLevels(minScale, mediumScale, maxScale);
        midScale = mediumScale;
    }

    @Override
    public float getMaximumScale() {
        return maxScale;
    }

    @Override
    public void setMaximumScale(float maximumScale) {
        checkZoomLevels(minScale, midScale, maximumScale);
        maxScale = maximumScale;
    }

    @Override
    public Bitmap getDrawableBitmap() {
        Drawable drawable = imageView.getDrawable();
        // Null for any drawable other than a BitmapDrawable, such as a vector drawable.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    @Override
    public PhotoController getSelf() {
        return this;
    }

    // ------------------------------------------------------------------ matrices

    private static void checkZoomLevels(float minZoom, float midZoom, float maxZoom) {
        // Equal levels are rejected too, since each level must be strictly below the next.
        if (minZoom >= midZoom) {
            throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom");
        } else if (midZoom >= maxZoom) {
            throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom");
        }
    }

    private Matrix getDrawMatrix() {
        // The base matrix comes first and the user's matrix after, so drags and focus points are
        // in view pixels whatever the fit scale.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    private RectF getDisplayRect(Matrix matrix) {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        // The drawable's intrinsic bounds, mapped through matrix, give where the picture lies
        // within the view's content area.
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(displayRect);
        return displayRect;
    }

    private void checkAndDisplayMatrix() {
        // checkMatrixBounds returns false only when there is no drawable, and then nothing is
        // displayed.
        if (checkMatrixBounds()) {
            // The draw matrix is recomputed after the bounds shift, so the view gets the corrected
            // matrix.
            Matrix matrix = getDrawMatrix();
            imageView.setImageMatrix(matrix);
            if (matrixChangeListener != null) {
                RectF rect = getDisplayRect(matrix);
                if (rect != null) {
                    matrixChangeListener.onMatrixChanged(rect);
                }
            }
        }
    }

    /**
     * Keeps the picture inside the view: centred along an axis where it is smaller than the view,
     * with no gap at the edges where it is larger.
     */
    private boolean checkMatrixBounds() {
        RectF rect = getDisplayRect(getDrawMatrix());
        if (rect == null) {
            return false;
        }
        float height = rect.height();
        float width = rect.width();
        float deltaX = 0;
        float deltaY = 0;

        int viewHeight = getImageViewHeight();
        if (height <= viewHeight) {
            // Centre vertically: a 400-high picture with top at 100 in a 1000-high view gets
            // deltaY = 300 - 100 = 200, which moves its top to 300.
            deltaY = (viewHeight - height) / 2 - rect.top;
        } else if (rect.top > 0) {
            // A picture taller than the view only has a gap closed at its top or its bottom; both
            // cannot occur at once, since the picture is taller than the view.
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
        }

        int viewWidth = getImageViewWidth();
        if (width <= viewWidth) {
            deltaX = (viewWidth - width) / 2 - rect.left;
        } else if (rect.left > 0) {
            deltaX = -rect.left;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
        }
        // The correction goes into suppMatrix, so it persists and later gestures start from the
        // corrected position.
        suppMatrix.postTranslate(deltaX, deltaY);
        return true;
    }

    /**
     * Fits the drawable into the view according to the scale type.
     */
    private void updateBaseMatrix() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return;
        }
        // Sizes exclude padding, matching the area checkMatrixBounds keeps the picture in.
        float viewWidth = getImageViewWidth();
        float viewHeight = getImageViewHeight();
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        baseMatrix.reset();
        // Unknown sizes, such as an unmeasured view or a drawable without an intrinsic size, leave
        // baseMatrix as the identity.
        if (viewWidth <= 0 || viewHeight <= 0 || drawableWidth <= 0 || drawableHeight <= 0) {
            resetMatrix();
            return;
        }

        float widthScale = viewWidth / drawableWidth;
        float heightScale = viewHeight / drawableHeight;
        if (scaleType == ImageView.ScaleType.CENTER) {
            // CENTER does no scaling, so a picture larger than the view shows only its middle.
            baseMatrix.postTranslate((viewWidth - drawableWidth) / 2F, (viewHeight - drawableHeight) / 2F);
        } else if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            // The larger ratio makes the picture cover the view: 200×100 into 400×400 gives ratios
            // 2 and 4, so it is scaled by 4 to 800×400 and shifted by (-200, 0).
            float scale = Math.max(widthScale, heightScale);
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2F, (viewHeight - drawableHeight * scale) / 2F);
        } else if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            // The cap at 1 means a small picture is never enlarged; it is only centred.
            float scale = Math.min(1.0f, Math.min(widthScale, heightScale));
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2F, (viewHeight - drawableHeight * scale) / 2F);
        } else {
            RectF src = new RectF(0, 0, drawableWidth, drawableHeight);
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            Matrix.ScaleToFit fit;
            if (scaleType == ImageView.ScaleType.FIT_START) {
                fit = Matrix.ScaleToFit.START;
            } else if (scaleType == ImageView.ScaleType.FIT_END) {
                fit = Matrix.ScaleToFit.END;
            } else if (scaleType == ImageView.ScaleType.FIT_XY) {
                fit = Matrix.ScaleToFit.FILL;
            } else {
                // FIT_CENTER and any other remaining type map to CENTER; MATRIX cannot reach this
                // point.
                fit = Matrix.ScaleToFit.CENTER;
            }
            baseMatrix.setRectToRect(src, dst, fit);
        }
        // Every refit clears the user's matrix and redisplays the picture.
        resetMatrix();
    }

    private void resetMatrix() {
        suppMatrix.reset();
        checkAndDisplayMatrix();
    }

    private int getImageViewWidth() {
        // The content width excludes padding and may be zero or negative before layout, which
        // updateBaseMatrix checks for.
        return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
    }

    private int getImageViewHeight() {
        return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
    }

    /**
     * Steps the scale from zoomStart to zoomEnd over the animation duration, one frame per post.
     */
    private class AnimatedZoomRunnable implements Runnable {
        private final float focalX;
        private final float focalY;
        private final long startTime;
        private final float zoomStart;
        private final float zoomEnd;

        AnimatedZoomRunnable(float currentZoom, float targetZoom, float focalX, float focalY) {
            this.focalX = focalX;
            this.focalY = focalY;
            // Elapsed time is measured on the wall clock from creation, not from the first frame.
            this.startTime = System.currentTimeMillis();
            this.zoomStart = currentZoom;
            this.zoomEnd = targetZoom;
        }

        @Override
        public void run() {
            // The fraction of the duration elapsed, capped at 1; max(1, …) avoids dividing by
            // zero, so a zero duration finishes on the first frame.
            float t = Math.min(1f, (System.currentTimeMillis() - startTime) / (float) Math.max(1, zoomDuration));
            t = interpolator.getInterpolation(t);
            float scale = zoomStart + t * (zoomEnd - zoomStart);
            // The target divided by the current scale gives the step, so the absolute scale
            // follows the curve even though postScale multiplies; going from 2 toward 2.5 posts
            // 1.25.
            float deltaScale = scale / getScale();
            suppMatrix.postScale(deltaScale, deltaScale, focalX, focalY);
            checkAndDisplayMatrix();
            // Reposted each frame until the interpolated fraction reaches 1.
            if (t < 1f) {
                imageView.postOnAnimation(this);
            }
        }
    }
}
