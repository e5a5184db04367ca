package com.garronor.jsinputarc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

public class LatinKeyboardView extends KeyboardView {
    /**
     * Negative key code kept apart from character codes.
     */
    static final int KEYCODE_OPTIONS = -100;
    float mDensity;
    JSArc mMethod;
    int mRightEdge;
    int mUpdate;
    int mUsefulTouch;
    int mPageDirect = 0;
    int mPageIndex = 0;
    int mTouchX = 0;
    int mTouchY = 0;
    int mDownX = 0;
    int mDownY = 0;
    int mTouchIndex = 0;
    int mArcTouchIndex = 0;
    int mPrePinyinIndex = 0;
    int mPrePinyinRect = 0;
    Point mPrePinyinPoint = new Point();
    int mPressed = 0;
    int mPullAbled = 0;
    int mPullLeft = 0;
    int mPullRight = 0;
    Bitmap mFuhaoBitmap1 = null;
    Bitmap mKeyBitmap3 = null;
    Bitmap mKeyBitmap4 = null;
    Bitmap mKeyBitmap5 = null;
    Bitmap mKeyBitmap6 = null;
    Bitmap mKeyBitmap1 = null;
    Bitmap mKeyBitmap2 = null;
    Bitmap mKeyBitmap7 = null;
    Bitmap mKeyBitmap8 = null;
    Bitmap mAbcBack = null;
    Bitmap mAbcBack1 = null;
    Bitmap mKeyQwertyBack1 = null;
    Bitmap mKeyQwertyBack2 = null;
    Bitmap mKeyQwertyBack3 = null;
    Bitmap mKeyQwertyBack4 = null;
    Bitmap mKeyQwertyBack5 = null;
    Bitmap mKeyQwertyBack6 = null;
    Bitmap mKeyQwertyBack7 = null;
    Bitmap mKeyQwertyBack8 = null;
    Bitmap mKeyQwertyGrid0 = null;
    Bitmap mKeyQwertyGrid1 = null;
    int mX1 = 0;
    int mX2 = 0;
    int mX3 = 0;
    int mY1 = 0;
    int mY2 = 0;
    int mY3 = 0;
    PSTRUCT[] mPointList = null;
    int mPointSize = 0;
    PSTRUCT[] mPointList1 = null;
    int mPointSize1 = 0;
    int mSearchWordHeight = 0;
    int[] mTouchedPoint = new int[10];
    int mTouchedPointSize = 0;
    int mX4 = 0;
    int mY4 = 0;
    int mLastKey = -1;
    int mState = 0;
    int mLargeGap = 0;
    long mLastTime = 0;
    int mRepeat = 0;
    int mInitKey = 0;
    int mKeyboardHeight = -1;
    int mSkinType = -1;
    int mKeyboardLeftMode = -1;
    int mKeyboardLeftPercent = -1;
    int mProcess = 0;
    int mProcessKey = 0;
    Bitmap mFanhui = null;
    Bitmap mDanziBitmap = null;
    Bitmap mCizuBitmap = null;
    Bitmap mQQSendBitmap = null;
    Bitmap mLajitongBitmap = null;
    Bitmap mEngLajitongBitmap = null;
    Bitmap mFanhuiBitmap = null;
    Bitmap mEngFanhuiBitmap = null;
    Bitmap mShangBitmap = null;
    Bitmap mEngShangBitmap = null;
    Bitmap mXiaBitmap = null;
    Bitmap mEngXiaBitmap = null;
    Bitmap mEngbackBitmap = null;
    Bitmap mWordpullShouzi = null;
    Bitmap mWordpullShouziW = null;
    Bitmap mWordpullSen = null;
    Bitmap mWordpullSenW = null;
    Bitmap mWordpullNone = null;
    Bitmap mWordpullSpace = null;
    Bitmap mWordpullSpaceW = null;
    Bitmap mWordpullSend = null;
    Bitmap mWordpullSend2 = null;
    Bitmap mWordpullSendW = null;
    Bitmap mWordpullEdit = null;
    Bitmap mWordpullEditW = null;
    Bitmap mWordpullBack1 = null;
    Bitmap mWordpullBack2 = null;
    Bitmap mWordpullBack3 = null;
    Bitmap mBitmapBoard = null;
    Bitmap mBitmapBoard1 = null;
    Bitmap mBitmapBoard3 = null;
    Bitmap mBitmapArc = null;
    Bitmap mBitmapFetionSendGray = null;
    Bitmap mBitmapFetionSendBlack = null;
    Bitmap mBitmapFetionPullSendGray = null;
    Bitmap mBitmapFetionPullSendBlack = null;
    Vertex[] mArrArcPoint = new Vertex[30];
    Vertex mArcPinRect = null;
    Canvas mCanvas = null;
    Canvas mCanvas1 = null;
    Canvas mCanvas2 = null;
    int mLineNum = 4;
    int mRowNum = 4;
    int mCandidateUpdate = 0;
    LatinKeyboard mCurKeyboard = null;
    int[] mColorNum2 = new int[37];
    int[] mArrLine = new int[4];
    int mFirstPageNum = 0;
    int mFirstDownX = 0;
    int mFirstDownY = 0;
    int mFirstDownY2 = 0;
    int mStartDragLeft = 0;
    int mDragX = 0;
    int mDragY = 0;
    int mStartDragTop = 0;
    int mStartDragTopAble = 0;
    int mUpdateWord = 0;
    long mLastTouchTime = 0;
    int mPreMaxIndex = -1;
    int mPreKey = 0;

    public LatinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both point buffers hold 1000 preallocated entries, so callers index them without null
        // checks; any index must stay below 1000.
        mPointList = new PSTRUCT[1000];
        for (int i = 0; i < 1000; ++i) {
            mPointList[i] = new PSTRUCT();
        }
        mPointList1 = new PSTRUCT[1000];
        for (int i = 0; i < 1000; ++i) {
            mPointList1[i] = new PSTRUCT();
        }
    }

    public LatinKeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Same buffer setup as the two-argument constructor; both must stay in step.
        mPointList = new PSTRUCT[1000];
        for (int i = 0; i < 1000; ++i) {
            mPointList[i] = new PSTRUCT();
        }
        mPointList1 = new PSTRUCT[1000];
        for (int i = 0; i < 1000; ++i) {
            mPointList1[i] = new PSTRUCT();
        }
    }

    // Distance from (x3, y3) to the line through (x1, y1) and (x2, y2), written as A*x + B*y + 1 = 0.
    int calPos(int x1, int y1, int x2, int y2, int x3, int y3) {
        // The line is put in the form A*x + B*y + 1 = 0, so it must not pass through the origin:
        // when x1*y2 == x2*y1 the shared denominator is zero and A and B become infinite or NaN.
        float B = (float) (x2 - x1) / (x1 * y2 - x2 * y1);
        float A = (float) (y1 - y2) / (x1 * y2 - x2 * y1);
        // d1 / d2 is the usual point-to-line distance |A*x3 + B*y3 + 1| / sqrt(A*A + B*B); the
        // result is truncated toward zero by the int cast.
        float d1 = (float) Math.abs(x3 * A + y3 * B + 1);
        float d2 = (float) Math.sqrt((float) (A * A + B * B));
        return (int) (d1 / d2);
    }

    // Square root of the summed squared distances from (x3, y3) to both end points.
    int calDis(int x1, int y1, int x2, int y2, int x3, int y3) {
        // Each squared distance is held in int, so the gap in x or y must stay well under 32768 or
        // the sum overflows.
        int d1 = (x3 - x1) * (x3 - x1) + (y3 - y1) * (y3 - y1);
        int d2 = (x3 - x2) * (x3 - x2) + (y3 - y2) * (y3 - y2);
        // This returns sqrt(d1 + d2), not d1 + d2 or the sum of the two distances; example: (0,0),
        // (6,0), (3,4) gives d1 = 25, d2 = 25, result (int) sqrt(50) = 7.
        float F2 = (float) Math.sqrt(d1 + d2);
        return (int) F2;
    }
}
