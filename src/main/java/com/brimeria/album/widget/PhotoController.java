/*
 * Declares the zoom, rotation, matrix and listener operations of a zoomable image view. Its
 * defaults are 1.0, 1.75 and 3.0 for the minimum, medium and maximum scale, and 200 for the
 * animation duration. Listener types come from AlbumImageHolder, and getSelf is declared to return
 * the controller as a PhotoController.
 */
package com.brimeria.album.widget;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;

public interface PhotoController {

	/**
	 * The three scale levels should stay ascending, because TapGestureListener's double tap
	 * compares the current scale against medium and then maximum in that order.
	 */
	float MINIMUM_SCALE = 1.0f;
	float MEDIUM_SCALE = 1.75f;
	float MAXIMUM_SCALE = 3.0f;
	int ANIMATION_DURATION = 200;

	void setRotationBy(float degrees);

	void zoomTo(float scale, float focalX, float focalY);

	void zoomToAnimated(float scale, float focalX, float focalY, boolean animate);

	/**
	 * Unlike zoomTo and zoomToAnimated, this takes no focal point.
	 */
	void setScaleWithAnimation(float scale, boolean animate);

	void setAnimationDuration(int ANIMATION_DURATION);

	//设置点击例听器
	void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener onDoubleTapListener);

	void setOnLongClickListener(View.OnLongClickListener l);

	void setScaleType(ImageView.ScaleType scaleType);

	void setOnMatrixChangeListener(AlbumImageHolder.OnMatrixChangeListener onMatrixChangeListener);

	void setOnPhotoTapListener(AlbumImageHolder.OnPhotoTapListener onPhotoTapListener);

	void setOnViewTapListener(AlbumImageHolder.OnViewTapListener onViewTapListener);

	void setOnScaleChangeListener(AlbumImageHolder.OnScaleChangeListener onScaleChangeListener);

	void setOnSingleFlingListener(AlbumImageHolder.OnSingleFlingListener onSingleFlingListener);

	//是否允许缩放
	public void setZoomable(boolean zoomable);

	boolean isZoomable();

	boolean setDisplayMatrix(Matrix finalMatrix);

	RectF getDisplayRect();

	void setRotationTo(float scale);

	void applyMatrix(Matrix matrix);

	void setAllowParentInterceptOnEdge(boolean allowParentInterceptOnEdge);

	//最小缩放值
	float getMinimumScale();
	public void setMinimumScale(float minimumScale) ;

	float getMediumScale();
	public void setMediumScale(float mediumScale) ;

	float getMaximumScale();
	public void setMaximumScale(float maximumScale);

	float getScale();
	public void setScale(float scale);

	ImageView.ScaleType getScaleType();

	Bitmap getDrawableBitmap();

	PhotoController getSelf();
}
