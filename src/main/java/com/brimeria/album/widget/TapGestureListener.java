/*
 * Turns taps on an AlbumImageHolder's image into listener calls and zoom steps. A single tap
 * inside the displayed image rect reports a photo tap, and a tap outside it gets the outside-tap
 * callback. Any single tap not reported as a photo tap reaches the view-tap listener. A double tap
 * cycles the scale through three levels. With no holder set, both handlers return false.
 */
package com.brimeria.album.widget;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class TapGestureListener implements GestureDetector.OnDoubleTapListener {

    private AlbumImageHolder attacher;

    public TapGestureListener(AlbumImageHolder attacher) {
       this.setAttacher(attacher);
    }

    public void setAttacher(AlbumImageHolder attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (attacher == null) return false;
        ImageView v = attacher.getImageView();
        if (attacher.getOnPhotoTapListener() != null) {
            RectF rect = attacher.getDisplayRect();
            if (null != rect) {
                float x = e.getX(), y = e.getY();
                if (rect.contains(x, y)) {

                    // Gives the tap as a fraction of the displayed image: with rect left 100,
                    // width 400 and x 300, xResult is 0.5.
                    float xResult = (x - rect.left)
                            / rect.width();
                    float yResult = (y - rect.top)
                            / rect.height();
                    attacher.getOnPhotoTapListener().onPhotoTap(v, xResult, yResult);
                    // Returns true only here, so a tap on the image skips the view-tap listener
                    // while an outside tap still reaches it.
                    return true;
                }else {
                    attacher.getOnPhotoTapListener().onOutsidePhotoTap();
                }
            }
        }
        if (attacher.getOnViewTapListener() != null) {
            attacher.getOnViewTapListener().onViewTap(v, e.getX(), e.getY());
        }
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (attacher == null) return false;
        try {
            float scale = attacher.getScale();
            float x = e.getX();
            float y = e.getY();

            // With scales 1.0, 1.75 and 3.0, a double tap at 1.0 zooms to 1.75, at 1.75 to 3.0,
            // and at 3.0 or above back to 1.0, each centred on the tap point.
            if (scale < attacher.getMediumScale()) {
                attacher.zoomToAnimated(attacher.getMediumScale(), x, y, true);
            } else if (scale >= attacher.getMediumScale() && scale < attacher.getMaximumScale()) {
                attacher.zoomToAnimated(attacher.getMaximumScale(), x, y, true);
            } else {
                attacher.zoomToAnimated(attacher.getMinimumScale(), x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e1) {
            // ignored
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
