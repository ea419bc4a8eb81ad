/*
 * Fits the bitmap centred inside the padded area, keeping imageRect and scale in step with it, and
 * lays out a crop frame of the mode's aspect ratio whenever the bitmap, the mode or the view size
 * changes. onDraw paints the bitmap, dims the part of imageRect outside the frame with one
 * even-odd path, and strokes the frame's border as a rectangle or a circle. A touch-down picks a
 * corner handle or the frame's inside, and later moves shift or resize the frame, clamped to
 * imageRect. frameRect, imageRect and scale are public so other code can read the crop.
 */
package com.ag.waterframes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows its bitmap fitted and centred, with a crop frame over it that can be moved and resized by
 * touch; the part outside the frame is dimmed. frameRect and imageRect are in view coordinates;
 * scale is view pixels per bitmap pixel.
 */
public class CropImageView extends ImageView {

	/**
	 * ratio() turns each mode into a width-over-height ratio; RATIO_FREE falls to its default of
	 * 0, so the frame may take any shape, and CIRCLE also switches drawing to a circle.
	 */
	public enum CropMode {
		RATIO_FIT_IMAGE, RATIO_1_1, RATIO_3_4, RATIO_4_3, RATIO_9_16, RATIO_16_9, RATIO_FREE, CUSTOM, CIRCLE
	}

	/**
	 * Has one step of 90 degrees; value holds the degree count.
	 */
	public enum RotateDegrees {
		ROTATE_90D(90);

		public final int value;

		RotateDegrees(int value) {
			this.value = value;
		}
	}

	public RectF frameRect = new RectF();
	public RectF imageRect = new RectF();
	public float scale = 1f;
	public CropMode cropMode = CropMode.RATIO_FREE;
	/**
	 * Read by ratio() only in CUSTOM mode; setCustomRatio sets both before switching to that mode.
	 */
	private int customRatioX = 1, customRatioY = 1;
	private Bitmap bitmap;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Rebuilt on every draw; the even-odd fill set in the constructor turns the frame shape inside
	 * the image rectangle into a hole.
	 */
	private final Path outside = new Path();
	/**
	 * Half the side of the square touch zone around each corner, and half the smallest frame side
	 * resizeCorner allows.
	 */
	private final float handleSize;
	/** What a drag changes: -1 nothing, 4 the whole frame, 0..3 the corner left-top, right-top, left-bottom, right-bottom. */
	private int dragTarget = -1;
	/**
	 * Position of the previous touch event, so a frame move shifts by the distance since that
	 * event.
	 */
	private float lastX, lastY;

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 24dp turned into pixels; on a density of 2 the handle zone reaches 48px either side of a
		// corner.
		handleSize = 24 * getResources().getDisplayMetrics().density;
		dimPaint.setColor(0xAA000000);
		borderPaint.setColor(Color.WHITE);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
		// With even-odd filling, the frame added inside the image rectangle is left undimmed.
		outside.setFillType(Path.FillType.EVEN_ODD);
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		bitmap = bm;
		super.setImageBitmap(bm);
		// Before the view has a size layoutFrame returns early, and onSizeChanged lays the frame
		// out once it does.
		layoutFrame();
	}

	/**
	 * Resets the frame to the largest centred one of the new ratio, dropping any earlier drag.
	 */
	public void setCropMode(CropMode mode) {
		cropMode = mode;
		layoutFrame();
	}

	public void setCustomRatio(int ratioX, int ratioY) {
		customRatioX = ratioX;
		customRatioY = ratioY;
		setCropMode(CropMode.CUSTOM);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		layoutFrame();
	}

	/** Width over height of the frame in this mode, or 0 when any ratio goes. */
	private float ratio() {
		switch (cropMode) {
		// Uses the bitmap; layoutFrame checks it for null first, and resizeCorner is reached only
		// from onTouchEvent, which returns early without a bitmap.
		case RATIO_FIT_IMAGE: return (float) bitmap.getWidth() / bitmap.getHeight();
		case RATIO_1_1:
		case CIRCLE: return 1f;
		case RATIO_3_4: return 3f / 4f;
		case RATIO_4_3: return 4f / 3f;
		case RATIO_9_16: return 9f / 16f;
		case RATIO_16_9: return 16f / 9f;
		case CUSTOM: return (float) customRatioX / customRatioY;
		default: return 0f;
		}
	}

	/** Fits the bitmap in the view and sets the frame to the largest one of the mode's ratio, centred. */
	private void layoutFrame() {
		int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
		if (bitmap == null || viewWidth <= 0 || viewHeight <= 0) {
			return;
		}
		// The smaller of the two scales fits the whole bitmap. A 400x300 bitmap in an unpadded
		// 800x500 view gets min(2, 1.667) = 1.667, so it is shown 666.7x500 with left 66.7 and top
		// 0.
		scale = Math.min((float) viewWidth / bitmap.getWidth(), (float) viewHeight / bitmap.getHeight());
		float width = bitmap.getWidth() * scale;
		float height = bitmap.getHeight() * scale;
		float left = getPaddingLeft() + (viewWidth - width) / 2;
		float top = getPaddingTop() + (viewHeight - height) / 2;
		imageRect.set(left, top, left + width, top + height);
		float ratio = ratio();
		float frameWidth = width, frameHeight = height;
		if (ratio > 0) {
			// Takes the full width unless that would make the frame too tall. On a 666.7x500
			// image, 1:1 gives min(666.7, 500) = 500 square; 16:9 gives min(666.7, 888.9) = 666.7
			// by 375.
			frameWidth = Math.min(width, height * ratio);
			frameHeight = frameWidth / ratio;
		}
		frameRect.set(imageRect.centerX() - frameWidth / 2, imageRect.centerY() - frameHeight / 2,
				imageRect.centerX() + frameWidth / 2, imageRect.centerY() + frameHeight / 2);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap == null || imageRect.isEmpty()) {
			return;
		}
		// A null source rectangle draws the whole bitmap, scaled into imageRect.
		canvas.drawBitmap(bitmap, null, imageRect, paint);
		outside.reset();
		outside.addRect(imageRect, Path.Direction.CW);
		if (cropMode == CropMode.CIRCLE) {
			// The radius is half the frame's width; ratio() keeps the frame square in this mode,
			// so the circle touches all four sides.
			outside.addCircle(frameRect.centerX(), frameRect.centerY(), frameRect.width() / 2, Path.Direction.CW);
		} else {
			outside.addRect(frameRect, Path.Direction.CW);
		}
		canvas.drawPath(outside, dimPaint);
		if (cropMode == CropMode.CIRCLE) {
			canvas.drawCircle(frameRect.centerX(), frameRect.centerY(), frameRect.width() / 2, borderPaint);
		} else {
			canvas.drawRect(frameRect, borderPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (bitmap == null) {
			return false;
		}
		float x = event.getX(), y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Corners are tested before the inside, so a touch near a corner resizes rather than
			// moves; when handle zones overlap on a small frame the first corner in the order 0..3
			// wins.
			dragTarget = -1;
			float[][] corners = {{frameRect.left, frameRect.top}, {frameRect.right, frameRect.top},
					{frameRect.left, frameRect.bottom}, {frameRect.right, frameRect.bottom}};
			for (int i = 0; i < corners.length && dragTarget < 0; i++) {
				if (Math.abs(x - corners[i][0]) <= handleSize && Math.abs(y - corners[i][1]) <= handleSize) {
					dragTarget = i;
				}
			}
			if (dragTarget < 0 && frameRect.contains(x, y)) {
				dragTarget = 4;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (dragTarget == 4) {
				// The shift is clamped so the frame stops flush with the image edge. With the
				// frame's left at 100 and the image's at 66.7, a move of -1000 becomes max(-33.3,
				// ...) = -33.3.
				float dx = Math.max(imageRect.left - frameRect.left, Math.min(imageRect.right - frameRect.right, x - lastX));
				float dy = Math.max(imageRect.top - frameRect.top, Math.min(imageRect.bottom - frameRect.bottom, y - lastY));
				frameRect.offset(dx, dy);
			} else if (dragTarget >= 0) {
				resizeCorner(dragTarget, x, y);
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragTarget = -1;
			break;
		}
		// Updated on every action, including the touch-down, so the first move measures from where
		// the finger landed.
		lastX = x;
		lastY = y;
		// Returning false on a touch-down outside the frame and its handles means Android sends no
		// further events of that gesture here; after up or cancel this is false as well.
		return dragTarget >= 0;
	}

	/** Moves one corner to (x, y) inside the image, the opposite corner fixed, keeping the mode's ratio. */
	private void resizeCorner(int corner, float x, float y) {
		// Corners 0 and 2 sit on the left, 0 and 1 on the top; the opposite corner stays fixed as
		// the anchor.
		boolean left = corner == 0 || corner == 2, top = corner == 0 || corner == 1;
		float anchorX = left ? frameRect.right : frameRect.left;
		float anchorY = top ? frameRect.bottom : frameRect.top;
		float minSize = 2 * handleSize;
		// Room between the anchor and the image edge on the dragged side; the frame may not grow
		// past it.
		float maxWidth = left ? anchorX - imageRect.left : imageRect.right - anchorX;
		float maxHeight = top ? anchorY - imageRect.top : imageRect.bottom - anchorY;
		// Distance from the anchor, kept between minSize and the room; abs keeps the frame on its
		// side of the anchor even when the finger crosses it.
		float width = Math.min(maxWidth, Math.max(minSize, Math.abs(x - anchorX)));
		float height = Math.min(maxHeight, Math.max(minSize, Math.abs(y - anchorY)));
		float ratio = ratio();
		if (ratio > 0) {
			// With a fixed ratio the height follows the width, so vertical finger movement is
			// ignored, and the width is capped so that height still fits. In 4:3 a width of 250
			// gives a height of 187.5.
			width = Math.min(width, maxHeight * ratio);
			height = width / ratio;
		}
		// The frame is rebuilt from the anchor outward towards the dragged corner.
		frameRect.set(left ? anchorX - width : anchorX, top ? anchorY - height : anchorY,
				left ? anchorX : anchorX + width, top ? anchorY : anchorY + height);
	}
}
