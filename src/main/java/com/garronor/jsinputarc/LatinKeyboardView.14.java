package com.garronor.jsinputarc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.inputmethodservice.KeyboardView;

public class LatinKeyboardView extends KeyboardView {
	JSArc mMethod;

	Bitmap mBitmapBoard3 = null;

	void DrawLeft() {
		String sPrefix = null;
		// Skin types other than 1 to 4 leave sPrefix null, and it is passed on that way to
		// GetBitmap.
		if (mMethod.mSkinType == 1) {
			sPrefix = "/blue";
		} else if (mMethod.mSkinType == 2) {
			sPrefix = "/green";
		} else if (mMethod.mSkinType == 3) {
			sPrefix = "/pink";
		} else if (mMethod.mSkinType == 4) {
			sPrefix = "/black";
		}

		// The bitmap covers only the part of the view not taken by the keyboard, (100 -
		// mKeyboardLeftPercent) percent of the width; e.g. width 1000 and percent 80 gives 200 px.
		// A percent of 100 or more makes the width zero or negative and createBitmap throws.
		mBitmapBoard3 = Bitmap.createBitmap(
				(100 - mMethod.mKeyboardLeftPercent) * getWidth() / 100,
				getHeight(), Bitmap.Config.ARGB_8888);
		Canvas tmpCanvas = new Canvas(mBitmapBoard3);
		Paint mPaint = new Paint();

		Bitmap mGrid;
		Bitmap mPull;
		// Mode 0 or below leaves mBitmapBoard3 blank; mode 1 puts the pull strip at the right edge
		// of the side area, mode 2 puts it at the left edge.
		if (mMethod.mKeyboardLeftMode > 0) {
			mGrid = GetBitmap(R.drawable.left, "left", sPrefix);
			mGrid = Bitmap.createScaledBitmap(mGrid,
					(100 - mMethod.mKeyboardLeftPercent) * getWidth() / 100,
					getHeight(), false);

			if (mMethod.mKeyboardLeftMode == 1) {
				tmpCanvas.drawBitmap(mGrid, 0, 0, mPaint);

				Bitmap pull = null;
				if (mMethod.mLandscape == 1) {
					pull = GetBitmap(R.drawable.left_w, "left_w", sPrefix);
				} else {
					pull = GetBitmap(R.drawable.left_arrow, "left_arrow",
							sPrefix);
				}
				// The pull strip is always one twentieth of the full view width, e.g. 50 px for a
				// 1000 px view, and full height.
				mPull = Bitmap.createScaledBitmap(pull, getWidth() / 20,
						getHeight(), false);

				tmpCanvas
						.drawBitmap(
								mPull,
								(100 - mMethod.mKeyboardLeftPercent)
										* getWidth() / 100 - mPull.getWidth(),
								0, mPaint);
				// Above 85 percent the side area is too narrow for the four-button column, so only
				// the background and pull strip are drawn.
				if (mMethod.mKeyboardLeftPercent <= 85) {
					Bitmap mGrid2 = GetBitmap(R.drawable.left_grid, "left_grid",
							sPrefix);
					int iWidth = getWidth() / 5;
					// From 75 percent the column is narrowed to (95 - percent) percent of the
					// width, so it stays 5 percent narrower than the side area; e.g. at 80 percent
					// the area is 15 percent and the column 10 percent.
					if (mMethod.mKeyboardLeftPercent >= 75) {
						iWidth = (95 - mMethod.mKeyboardLeftPercent)
								* getWidth() / 100;
					}
					// The column is split into four equal rows; integer division can leave a few
					// pixels unused at the bottom.
					int iHeight = getHeight() / 4;
					float iScaleX = (float) iWidth / mGrid2.getWidth();
					float iScaleY = (float) iHeight / mGrid2.getHeight();
					Matrix matrix = new Matrix();
					matrix.postScale(iScaleX, iScaleY);
					Bitmap bitmap = Bitmap.createBitmap(mGrid2, 0, 0,
							mGrid2.getWidth(), mGrid2.getHeight(), matrix, true);
					// Row order sets the button layout from top to bottom: change, hand, small,
					// close.
					for (int i = 0; i < 4; i++) {
						tmpCanvas
								.drawBitmap(bitmap, 0, iHeight * i, mPaint);
						Rect rect = new Rect(0, iHeight * i, bitmap.getWidth(),
								(i + 1) * iHeight);
						if (i == 0) {
							DrawRectBitmap(tmpCanvas, R.drawable.left_change,
									"left_change", sPrefix, rect, mPaint);
						} else if (i == 1) {
							DrawRectBitmap(tmpCanvas, R.drawable.left_hand,
									"left_hand", sPrefix, rect, mPaint);
						} else if (i == 2) {
							DrawRectBitmap(tmpCanvas, R.drawable.left_small,
									"left_small", sPrefix, rect, mPaint);
						} else if (i == 3) {
							DrawRectBitmap(tmpCanvas, R.drawable.left_close,
									"left_close", sPrefix, rect, mPaint);
						}
					}
				}
			} else if (mMethod.mKeyboardLeftMode == 2) {
				tmpCanvas.drawBitmap(mGrid, 0, 0, mPaint);
				Bitmap pull = null;
				if (mMethod.mLandscape == 1) {
					pull = GetBitmap(R.drawable.left_w, "left_w", sPrefix);
				} else {
					pull = GetBitmap(R.drawable.left_arrow, "left_arrow",
							sPrefix);
				}
				mPull = Bitmap.createScaledBitmap(pull, getWidth() / 20,
						getHeight(), false);
				tmpCanvas.drawBitmap(mPull, 0, 0, mPaint);

				if (mMethod.mKeyboardLeftPercent <= 85) {
					Bitmap mGrid2 = GetBitmap(R.drawable.left_grid, "left_grid",
							sPrefix);
					int iWidth = getWidth() / 5;
					if (mMethod.mKeyboardLeftPercent >= 75) {
						iWidth = (95 - mMethod.mKeyboardLeftPercent)
								* getWidth() / 100;
					}
					int iHeight = getHeight() / 4;
					float iScaleX = (float) iWidth / mGrid2.getWidth();
					float iScaleY = (float) iHeight / mGrid2.getHeight();
					Matrix matrix = new Matrix();
					matrix.postScale(iScaleX, iScaleY); // 长和宽放大缩小的比例
					Bitmap bitmap = Bitmap.createBitmap(mGrid2, 0, 0,
							mGrid2.getWidth(), mGrid2.getHeight(), matrix, true);

					for (int i = 0; i < 4; i++) {
						// Here the column sits against the right edge of the side area, opposite
						// the pull strip.
						tmpCanvas.drawBitmap(bitmap, (100 - mMethod.mKeyboardLeftPercent)
								* getWidth() / 100 - iWidth, iHeight * i, mPaint);
						Rect rect = new Rect((100 - mMethod.mKeyboardLeftPercent)
								* getWidth() / 100 - iWidth, iHeight * i,
								(100 - mMethod.mKeyboardLeftPercent)
										* getWidth() / 100, (i + 1) * iHeight);
						if (i == 0) {
							DrawRectBitmap(tmpCanvas, R.drawable.left_change,
									"left_change", sPrefix, rect, mPaint);
						} else if (i == 1) {
							DrawRectBitmap(tmpCanvas, R.drawable.left_hand,
									"left_hand", sPrefix, rect, mPaint);
						} else if (i == 2) {
							DrawRectBitmap(tmpCanvas, R.drawable.left_small,
									"left_small", sPrefix, rect, mPaint);
						} else if (i == 3) {
							DrawRectBitmap(tmpCanvas, R.drawable.left_close,
									"left_close", sPrefix, rect, mPaint);
						}
					}
				}
			}
		}
	}
	/**
	 * 射线法判断点是否在多边形内部
	 *
	 * @param pointF      待判断的点
	 * @param vertexPointFs 多边形的所有顶点
	 * @return boolean true:在内部 false:在外部
	 */
	private boolean isPolygonContainPoint(PointF pointF, PointF[] vertexPointFs) {
		int nCross = 0;
		for (int i = 0; i < vertexPointFs.length; i++) {
			PointF p1 = vertexPointFs[i];
			PointF p2 = vertexPointFs[(i + 1) % vertexPointFs.length];
			// 求解 y=p.y 与 p1p2 的交点

			// p1p2 与 y=p0.y平行
			if (p1.y == p2.y) {
				continue;
			}
			// 交点在p1p2延长线上
			if (pointF.y < Math.min(p1.y, p2.y)) {
				continue;
			}
			// 交点在p1p2延长线上
			if (pointF.y >= Math.max(p1.y, p2.y)) {
				continue;
			}
			// 求交点的 X 坐标
			double x = (double) (pointF.y - p1.y) * (double) (p2.x - p1.x)
					/ (double) (p2.y - p1.y) + p1.x;
			// 只统计 p1p2 与 p向右射线的交点
			if (x > pointF.x) {
				nCross++;
			}
		}
		// 判断是否在内部
		return (nCross % 2 == 1);
	}
}
