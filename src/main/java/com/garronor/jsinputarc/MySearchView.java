package com.garronor.jsinputarc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * The word grid of searchicon: tabs for the hot (mMenuID 0), recent (1) and city (2) words that
 * searchicon loads into mWordList, the words flowed into rows a page at a time (promoted words,
 * mProList 1, in red), and 上一页 / 下一页 / 返回 below. A tapped word is searched through
 * searchicon.OpenSearchWord.
 */
public class MySearchView extends View {
	int mWidth = 0;
	int mHeight = 0;
	searchicon mParent = null;
	Paint mPaint = new Paint();
	// Where each word of the page on screen was drawn, by index into mParent.mWordList.
	Rect[] mWordRect = new Rect[0];
	int mFirst = 0;

	public MySearchView(Context context) {
		super(context);
		mPaint.setAntiAlias(true);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(mWidth, mHeight * 3 / 4);
	}

	int RowHeight() {
		return mHeight / 14;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int h = RowHeight();
		String[] tabs = {"热门", "最近", "本地"};
		mPaint.setTextSize(h / 2);
		for (int i = 0; i < 3; i++) {
			mPaint.setColor(i == mParent.mMenuID ? Color.BLUE : Color.GRAY);
			canvas.drawText(tabs[i], mWidth * i / 3 + (mWidth / 3 - mPaint.measureText(tabs[i])) / 2, h * 2 / 3, mPaint);
		}
		String[] bottom = {"上一页", "下一页", "返回"};
		mPaint.setColor(Color.GRAY);
		for (int i = 0; i < 3; i++)
			canvas.drawText(bottom[i], mWidth * i / 3 + (mWidth / 3 - mPaint.measureText(bottom[i])) / 2, getHeight() - h / 3, mPaint);
		// Words flow left to right between the tab row and the bottom row; the page ends at the
		// first word that no longer fits, which starts the next page.
		mFirst = mParent.mPageList[mParent.mPageIndex];
		mWordRect = new Rect[mParent.mWordNum];
		int x = 0, y = h;
		int i;
		for (i = mFirst; i < mParent.mWordNum; i++) {
			int w = (int) mPaint.measureText(mParent.mWordList[i]) + h / 2;
			if (x + w > mWidth && x > 0) {
				x = 0;
				y += h;
			}
			if (y + h > getHeight() - h)
				break;
			mWordRect[i] = new Rect(x, y, x + w, y + h);
			mPaint.setColor(mParent.mProList[i] == 1 ? Color.RED : Color.BLACK);
			canvas.drawText(mParent.mWordList[i], x + h / 4, y + h * 2 / 3, mPaint);
			x += w;
		}
		if (mParent.mPageIndex + 1 < mParent.mPageList.length)
			mParent.mPageList[mParent.mPageIndex + 1] = i;
	}

	@Override
	public boolean onTouchEvent(MotionEvent me) {
		if (me.getAction() != MotionEvent.ACTION_UP)
			return true;
		int x = (int) me.getX();
		int y = (int) me.getY();
		int h = RowHeight();
		if (y < h) {
			if (x < mWidth / 3)
				mParent.LoadWord();
			else if (x < mWidth * 2 / 3)
				mParent.LoadRecentWord();
			else
				mParent.LoadCityWord();
		} else if (y > getHeight() - h) {
			if (x < mWidth / 3) {
				if (mParent.mPageIndex > 0)
					mParent.mPageIndex--;
			} else if (x < mWidth * 2 / 3) {
				int iNext = mParent.mPageList[mParent.mPageIndex + 1];
				// The hot list stops after 81 words; the rest is loaded when paging past them.
				if (iNext >= mParent.mWordNum && mParent.mMenuID == 0 && mParent.mFull == 0)
					mParent.LoadFullWord();
				if (iNext < mParent.mWordNum && mParent.mPageIndex + 2 < mParent.mPageList.length)
					mParent.mPageIndex++;
			} else
				mParent.stopad();
		} else {
			for (int i = mFirst; i < mWordRect.length && mWordRect[i] != null; i++) {
				if (mWordRect[i].contains(x, y)) {
					mParent.OpenSearchWord(mParent.mWordList[i], 1);
					mParent.AddAdWord(mParent.mWordList[i]);
					break;
				}
			}
		}
		invalidate();
		return true;
	}
}
