/*
 * Draws and handles taps for a set of full-screen pages, choosing the page from
 * mMethod.m_iShowFunc: codes 7, 23, 24, 30, 31 and 32 go through DrawFunc_diary, and every other
 * code goes through DrawFunc_state, which draws only codes 20 and 15. Each draw lays its content
 * out on a 480 by 800 reference grid scaled to the view. Each draw also stores the tappable
 * rectangles in mTmpArrRect, and onTouchEvent_state tests the finger-up point against them, so a
 * page must have been drawn before its taps mean anything. Taps mostly change mPageIndex, the
 * selection indexes and mMethod's mode code, then call invalidate so onDraw repaints. The lists,
 * result text and label arrays all live on mMethod, which must be set before the view is measured
 * or drawn.
 */
package com.garronor.jsinputarc;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.ClipboardManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Every button on these pages is only a painted region: the draw code stores or implies its
 * rectangle and onTouchEvent_state tests the finger-up point against it, so moving a button means
 * changing both the draw call and the matching hit test.
 */
class RoomView2  extends View{
	
	/**
	 * Owning activity that holds the mode code, the friend and label data, the result text and the
	 * actions this view triggers; it starts null and must be assigned from outside before
	 * measuring, since onMeasure, onDraw and the touch handler all dereference it.
	 */
	MyActivity6 mMethod = null;
	
	/**
	 * Meaning depends on the mode. In 30 and 23 it is the offset of the first of five list rows
	 * and moves in steps of 5. In 31, 32 and 24 it is the current 9-line text page. In 20 it
	 * selects a block of 30 mFeelTree cells. In 15, page 0 has its own layout, and page p from 1
	 * on starts at mShowAna index (p-1)*30+19.
	 */
	int mPageIndex = 0;
	/**
	 * Selected item: in the list modes 30 and 23 and their detail screens 31, 32, 24 and 7 it
	 * indexes mMethod.friendList; after a label tap in modes 20 and 15 it ends up indexing
	 * mMethod.mAnalyseTree.
	 */
	int mAnaIndex = 0;
	int mAnaPageIndex = 0;
	int m_iShowFunc = 0;
	/**
	 * Set from mPageIndex when a list or grid tap opens a detail screen, and copied back into
	 * mPageIndex by the back buttons of modes 31 and 24 so the list reopens at the same rows.
	 */
	int mPreIndex1 = 0;		//page to return to from the detail screen
	int mPreIndex2 = 0;
	/**
	 * In modes 31 and 24 it flips between 0 and 1 on each view tap and is passed to
	 * GenerateInboxData to pick which result text is shown; after a label tap in modes 20 and 15
	 * it is the position inside mAnalyseTree[mAnaIndex].arrDomainList.
	 */
	int mAnaIndex2 = 0;

	/**
	 * Despite the name, a count of 9-line pages, recomputed by each draw of modes 32, 31 and 24
	 * while laying out the result text; the next-page handlers compare mPageIndex against it, so
	 * they rely on whatever the last draw counted.
	 */
	int mTotalLine = 0;
	/**
	 * Hit rectangles filled in while drawing and read by onTouchEvent_state. A slot's meaning
	 * depends on the mode: slot 4 is next page in modes 30, 31, 32 and 20 but back in mode 7. A
	 * slot keeps its last rectangle until some draw overwrites it.
	 */
	Rect[] mTmpArrRect = new Rect[20];
	
	/**
	 * Single Paint reused by every draw; color, text size and style set in one branch carry into
	 * the next call, and the STROKE style set in several branches is never set back to FILL
	 * anywhere in this class.
	 */
	Paint mPaint = new Paint();
 

	public RoomView2(Context context) {
		
		
		super(context);
		// Initial paint settings; a stroke width of 0 draws hairlines one pixel wide whatever the
		// canvas scale.
		mPaint.setColor(Color.BLUE);
		mPaint.setAntiAlias(true);
		mPaint.setStrokeWidth(0);
		setVisibility(View.VISIBLE);
		setHorizontalFadingEdgeEnabled(true);
		// Needed so the framework calls onDraw for this View, which paints all of its content
		// itself.
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		setVerticalScrollBarEnabled(false);		
	}

	/**
	 * Ignores both measure specs and always asks for the full display width and 90% of the display
	 * height, read through mMethod's window service.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Rect rect = new Rect();
		DisplayMetrics dm = new DisplayMetrics();
		((WindowManager) mMethod.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		float density  = dm.density;
		// The cast truncates: a 480 by 854 display gives 854*0.9 = 768.6, so the view is measured
		// 480 by 768.
		this.setMeasuredDimension(screenWidth,(int)(screenHeight*0.9));
	}
	
	/**
	 * Paints modes 7, 30, 31, 32, 23 and 24; every call reloads and rescales its bitmaps and
	 * rebuilds the mTmpArrRect entries that the touch handler for the same mode reads.
	 */
	void DrawFunc_diary(Canvas canvas){
		// Mode 7 shows two consecutive GetQQSig entries for the selected friend, numbers mQQSigNum
		// and mQQSigNum+1, each mixing text with small inline pictures.
		if(mMethod.m_iShowFunc==7){
			BitmapDrawable back = (BitmapDrawable) getResources().getDrawable(R.drawable.qqsigback);
			// Stretched to exactly the view size with filtering off, so the background's aspect
			// ratio follows the view.
			Bitmap bitmap = Bitmap.createScaledBitmap(back.getBitmap(), this.getWidth(), this.getHeight(),false);
			canvas.drawBitmap(bitmap, 0 , 0 , mPaint);	
		    // All sizes follow a 480 by 800 reference layout. A text size of 26 units becomes
		    // height*26/800, so a 720-pixel-high view gives 720*26/800 = 23 pixels. An x of 90
		    // units on a 720-pixel-wide view becomes 720*90/480 = 135.
		    mPaint.setTextSize((this.getHeight())*26/800);
			mPaint.setColor(Color.rgb(90, 164, 255));
			
			String sTmp = "\u8fd1\u671f\u6211\u6700\u5173\u5fc3\u7684\u4eba\u548c\u4e8b\u6392\u540d";
			canvas.drawText(sTmp, (this.getWidth())*90/480, (this.getHeight())*39/800, mPaint);
			
			mPaint.setTextSize((this.getHeight())*20/800);
			mPaint.setColor(Color.rgb(90, 164, 255));
			// Slot 0 is the tap area beside the first entry and slot 1 the one beside the second;
			// the touch handler posts the matching entry when either is tapped.
			mTmpArrRect[0] = new Rect((this.getWidth())*20/480, (this.getHeight())*180/800, (this.getWidth())*80/480, (this.getHeight())*240/800);
			sTmp = "\u732e\u82b1";
			float iTmpWidth = mPaint.measureText("\u751f\u6210");
			// Centres the label horizontally in the rectangle and puts the baseline at top +
			// (height + textSize)/2, which places a line of that size roughly in the vertical
			// middle.
			canvas.drawText(sTmp, mTmpArrRect[0].left+(mTmpArrRect[0].right-mTmpArrRect[0].left-iTmpWidth)/2, mTmpArrRect[0].top+(mTmpArrRect[0].bottom-mTmpArrRect[0].top+(this.getHeight())*20/800)/2, mPaint);
			
			mTmpArrRect[1] = new Rect((this.getWidth())*20/480, (this.getHeight())*510/800, (this.getWidth())*80/480, (this.getHeight())*570/800);
			sTmp = "\u732e\u82b1";
			iTmpWidth = mPaint.measureText("\u751f\u6210");
			canvas.drawText(sTmp, mTmpArrRect[1].left+(mTmpArrRect[1].right-mTmpArrRect[1].left-iTmpWidth)/2, mTmpArrRect[1].top+(mTmpArrRect[1].bottom-mTmpArrRect[1].top+(this.getHeight())*20/800)/2, mPaint);
			
			mPaint.setColor(Color.rgb(255, 255, 255));
			mPaint.setTextSize((this.getHeight())*25/800);
			
			// Bottom bar split into thirds of the width: slot 2 on the left, slot 3 in the middle
			// and slot 4 on the right, which the touch handler treats as previous pair, next pair
			// and back to mode 31.
			mTmpArrRect[2] = new Rect((this.getWidth())*0/480, (this.getHeight())*740/800, (this.getWidth())*160/480, (this.getHeight())*800/800);
			sTmp = "\u4e0a\u4e00\u9875";
			iTmpWidth = mPaint.measureText("\u4e0a\u4e00\u9875");
			// On an 800-pixel-high view this rectangle spans 740 to 800 and the text size is 25,
			// so the baseline sits at 740 + (60 + 25)/2 = 782.
			canvas.drawText(sTmp, mTmpArrRect[2].left+(mTmpArrRect[2].right-mTmpArrRect[2].left-iTmpWidth)/2, mTmpArrRect[2].top+(mTmpArrRect[2].bottom-mTmpArrRect[2].top+(this.getHeight())*25/800)/2, mPaint);
			
			mTmpArrRect[3] = new Rect((this.getWidth())*160/480, (this.getHeight())*740/800, (this.getWidth())*320/480, (this.getHeight())*800/800);
			sTmp = "\u4e0b\u4e00\u9875";
			iTmpWidth = mPaint.measureText("\u4e0b\u4e00\u9875");
			canvas.drawText(sTmp, mTmpArrRect[3].left+(mTmpArrRect[3].right-mTmpArrRect[3].left-iTmpWidth)/2, mTmpArrRect[3].top+(mTmpArrRect[3].bottom-mTmpArrRect[3].top+(this.getHeight())*25/800)/2, mPaint);
			
			mTmpArrRect[4] = new Rect((this.getWidth())*320/480, (this.getHeight())*740/800, (this.getWidth())*480/480, (this.getHeight())*800/800);
			sTmp = "\u8fd4\u56de";
			iTmpWidth = mPaint.measureText("\u8fd4\u56de");
			canvas.drawText(sTmp, mTmpArrRect[4].left+(mTmpArrRect[4].right-mTmpArrRect[4].left-iTmpWidth)/2, mTmpArrRect[4].top+(mTmpArrRect[4].bottom-mTmpArrRect[4].top+(this.getHeight())*25/800)/2, mPaint);
			
			// Picture table indexed by the value GetQQSigIndex returns for a marker token; its
			// order has to match that lookup, not the drawable names, since several slots reuse
			// the same drawable.
			Bitmap[] tmpArrBitmap = new Bitmap[84];
			// Each picture is a square one twentieth of the view width, 24 pixels on a
			// 480-pixel-wide view; the same value is the horizontal step between pictures and the
			// line step after a newline.
			int nBitmapWidth = (this.getWidth())/20;
			// This type test picks both the picture set here and the marker character used when
			// parsing below ('/' for these types, '[' otherwise), so the two places must stay in
			// agreement.
			if(mMethod.mQQSigType<20||mMethod.mQQSigType==29||mMethod.mQQSigType==30){
				// Only slots 0 to 60 are filled for this set; slots 61 to 83 stay null.
				for(int i=0;i<61;i++){
					BitmapDrawable tmpBackBt = null;
					if(i==0){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_yb);
					}else if(i==1){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_ax);
					}else if(i==2){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_lh);
					}else if(i==3){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_fd);
					}else if(i==4){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_qdl);
					}else if(i==5){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_kn);
					}else if(i==6){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_lw);
					}else if(i==7){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_tx);
					}else if(i==8){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_mg);
					}else if(i==9){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_hx);
					}else if(i==10){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_ty);
					}else if(i==11){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_qw);
					}else if(i==12){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_ng);
					}else if(i==13){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_xs);
					}else if(i==14){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_zj);
					}else if(i==15){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_zd);
					}else if(i==16){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_db);
					}else if(i==17){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_xa);
					}else if(i==18){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_tx);
					}else if(i==19){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_se);
					}else if(i==20){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_kb);
					}else if(i==21){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_dx);
					}else if(i==22){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_kt);
					}else if(i==23){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_fdou);
					}else if(i==24){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_fn);
					}else if(i==25){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_bs);
					}else if(i==26){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_zq);
					}else if(i==27){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_jy);
					}else if(i==28){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_fdai);
					}else if(i==29){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_pc);
					}else if(i==30){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_zt);
					}else if(i==31){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_ll);
					}else if(i==32){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_cya);
					}else if(i==33){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_yl);
					}else if(i==34){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_cd);
					}else if(i==35){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_cf);
					}else if(i==36){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_dg);
					}else if(i==37){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_gy);
					}else if(i==38){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_kkl);
					}else if(i==39){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_pc);
					}else if(i==40){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_s);
					}else if(i==41){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_sd);
					}else if(i==42){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_yhh);
					}else if(i==43){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_zm);
					}else if(i==44){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_ztj);
					}else if(i==45){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_pj);
					}else if(i==46){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_wx);
					}else if(i==47){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_hx2);
					}else if(i==48){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_tp);
					}else if(i==49){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_ytj);
					}else if(i==50){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_fd3);
					}else if(i==51){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_kl);
					}else if(i==52){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_ts);
					}else if(i==53){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_zq2);
					}else if(i==54){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_zhh);
					}else if(i==55){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_ht);
					}else if(i==56){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_je);
					}else if(i==57){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_fd);
					}else if(i==58){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_y);
					}else if(i==59){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_cy);
					}else if(i==60){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_fw);
					}
					// tmpBackBt is set for every i in this loop because the branch chain covers
					// each value from 0 to 60.
					tmpArrBitmap[i] = Bitmap.createScaledBitmap(tmpBackBt.getBitmap(), nBitmapWidth, nBitmapWidth, false);
				}
			}else{
				// The other set fills all 84 slots, 0 to 83.
				for(int i=0;i<84;i++){
					BitmapDrawable tmpBackBt = null;
					if(i==0){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.bs3_org);
					}else if(i==1){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.clock_org);
					}else if(i==2){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.come_org);
					}else if(i==3){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.cool_org);
					}else if(i==4){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.cry);
					}else if(i==5){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.dh_org);
					}else if(i==6){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.dynamicbus_org);
					}else if(i==7){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.g_org);
					}else if(i==8){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.go_org);
					}else if(i==9){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.heart);
					}else if(i==10){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.house_org);
					}else if(i==11){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.jc_org);
					}else if(i==12){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.kiss2_org);
					}else if(i==13){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.kissgirl_org);
					}else if(i==14){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.kissboy_org);
					}else if(i==15){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.mb_org);
					}else if(i==16){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.money_org);
					}else if(i==17){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.newg_org);
					}else if(i==18){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.newl_org);
					}else if(i==19){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.news_org);
					}else if(i==20){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.newu_org);
					}else if(i==21){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.newy_org);
					}else if(i==22){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.no_org);
					}else if(i==23){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.redcard);
					}else if(i==24){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.rw_org);
					}else if(i==25){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.s2_org);
					}else if(i==26){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.s_org);
					}else if(i==27){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.shanshanfen_org);
					}else if(i==28){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.shanshanhong_org);
					}else if(i==29){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.shanshanzi_org);
					}else if(i==30){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.shengluehao_org);
					}else if(i==31){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.sleep_org);
					}else if(i==32){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.sun);
					}else if(i==33){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.sz_org);
					}else if(i==34){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.th_org);
					}else if(i==35){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.tz_org);
					}else if(i==36){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.weibob_org);
					}else if(i==37){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.weiboc_org);
					}else if(i==38){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.weiboe_org);
					}else if(i==39){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.weiboi_org);
					}else if(i==40){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.weibom_org);
					}else if(i==41){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.weiboo_org);
					}else if(i==42){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.weibop_org);
					}else if(i==43){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.weibow_org);
					}else if(i==44){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.wg_org);
					}else if(i==45){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.xi_org);
					}else if(i==46){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.z2_org);
					}else if(i==47){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.bb_org);
					}else if(i==48){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.hongbao_org);
					}else if(i==49){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.liwu_org);
					}else if(i==50){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.diamond_org);
					}else if(i==51){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.r_org);
					}else if(i==52){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.rain);
					}else if(i==53){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.ch_org);
					}else if(i==54){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.foot_org);
					}else if(i==55){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.jy_org);
					}else if(i==56){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.liumangxing_org);
					}else if(i==57){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.sad);
					}else if(i==58){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.fuyun_org);
					}else if(i==59){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.lx_org);
					}else if(i==60){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.vw_org);
					}else if(i==61){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.wind_org);
					}else if(i==62){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.cha_org);
					}else if(i==63){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.cake);
					}else if(i==64){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.cheer);
					}else if(i==65){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.d_org);
					}else if(i==66){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.flower);
					}else if(i==67){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.hs_org);
					}else if(i==68){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.kl_org);
					}else if(i==69){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.pig);
					}else if(i==70){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.sb_org);
					}else if(i==71){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.shame_org);
					}else if(i==72){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.unheart);
					}else if(i==73){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.yhh_org);
					}else if(i==74){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.zhh_org);
					}else if(i==75){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.orz1_org);
					}else if(i==76){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.snow_org);
					}else if(i==77){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.moon);
					}else if(i==78){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.football);
					}else if(i==79){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.camera_org);
					}else if(i==80){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.weijin_org);
					}else if(i==81){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.zz2_org);
					}else if(i==82){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.bs_org);
					}else if(i==83){
						tmpBackBt = (BitmapDrawable) getResources().getDrawable(R.drawable.angry);
					}
					tmpArrBitmap[i] = Bitmap.createScaledBitmap(tmpBackBt.getBitmap(), nBitmapWidth, nBitmapWidth, false);
				}
			}
			
			// Start point of the first block: x at 171 of 480 units and y at 97 of 800; each text
			// line moves down 26 units of height.
			int iX = (this.getWidth())*171/480;
			int iY = (this.getHeight())*97/800;
			// The drawn string is the selected friend's name, a separator character, and the
			// GetQQSig entry chosen by type and number.
			sTmp = mMethod.friendList.elementAt(mAnaIndex).name.toString()+"\uff0c"+mMethod.GetQQSig(mMethod.mQQSigType,mMethod.mQQSigNum);
			mPaint.setColor(Color.BLACK);
			// Position of the first '&', or -1 when there is none.
			int iSplitPos = -1;
			int i = 0;
			// Text after the first '&' is drawn on its own line before anything else, so it
			// appears above the part that precedes it.
			for(i=0;i<sTmp.length();i++){
				if(sTmp.charAt(i)=='&'){
					iSplitPos = i;
					String str1 = sTmp.substring(iSplitPos+1);
					mPaint.setColor(Color.BLACK);
					canvas.drawText(str1, iX , iY + (this.getHeight())*26/800, mPaint);
					iY = iY + (this.getHeight())*26/800;
					break;
				}
			}
			// str2 is the part before the '&', or the whole string when there is no '&'; only str2
			// goes through the marker parsing below.
			String str2 = sTmp;
			if(iSplitPos>=0){
				str2 = sTmp.substring(0,iSplitPos);
			}
			if(mMethod.mQQSigType<20||mMethod.mQQSigType==29||mMethod.mQQSigType==30){
				// First pass: finds the first '/' and draws the characters before it as plain
				// text, ten characters per line; if str2 contains no '/', this pass draws nothing.
				for(i=0;i<str2.length();i++){
					char c = str2.charAt(i);
					if(c=='/'){
						// Walks the prefix in chunks of ten: a prefix of 23 characters gives lines
						// of 10, 10 and 3 characters and moves iY down three lines.
						int iRealPos = 0;
						while(iRealPos<i){
							StringBuffer tmpStr = new StringBuffer();
							for(int j=0;j<10;j++){
								if(j+iRealPos<i){
									tmpStr.append(str2.charAt(j+iRealPos));
								}else{
									break;
								}
							}
							iRealPos += 10;
							canvas.drawText(tmpStr.toString(), iX , iY + (this.getHeight())*26/800, mPaint);
							iY = iY + (this.getHeight())*26/800;
						}
						// Only the text before the first marker is drawn as words; everything from
						// the marker on is handled as picture tokens in the next pass.
						break;
					}
				}		
				// Second pass: every '/' starts a token that runs up to, but not including, the
				// next '/' or newline; each recognised token is drawn as one picture, and pictures
				// flow left to right from iX.
				for(i=0;i<str2.length();i++){
					char c = str2.charAt(i);
					if(c=='/'){
						StringBuffer tmpStr = new StringBuffer();	
						tmpStr.append(c);
						for(int j=i+1;j<str2.length();j++){
							char c1 = str2.charAt(j);
							if(c1=='/'||c1=='\n'){
								break;
							}else{
								tmpStr.append(c1);
							}
						}
						// A negative index means the token is not recognised; it is skipped
						// without drawing anything and without moving iX.
						int nIndex = mMethod.GetQQSigIndex(tmpStr);
						if(nIndex>=0){
							canvas.drawBitmap(tmpArrBitmap[nIndex], iX, iY, mPaint);
							iX += nBitmapWidth;
						}	
						// Jumps past the token: for str2 = "/ab/cd" and i = 0 the token is "/ab"
						// of length 3, so i becomes 2 and the loop increment lands on the second
						// '/' at 3.
						i = i+tmpStr.length()-1;
					}else if(c=='\n'){
						// A newline starts a new row of pictures one picture height lower, back at
						// the left edge of the block.
						iY += nBitmapWidth;
						iX = (this.getWidth())*171/480;
					}
				}	
			}else{
				// Same two passes for the other types, with '[' as the token start; a token still
				// runs until the next '[' or newline, so any closing bracket stays inside the
				// token text passed to GetQQSigIndex.
				for(i=0;i<str2.length();i++){
					char c = str2.charAt(i);
					if(c=='['){
						int iRealPos = 0;
						while(iRealPos<i){
							StringBuffer tmpStr = new StringBuffer();
							for(int j=0;j<10;j++){
								if(j+iRealPos<i){
									tmpStr.append(str2.charAt(j+iRealPos));
								}else{
									break;
								}
							}
							iRealPos += 10;
							canvas.drawText(tmpStr.toString(), iX , iY + (this.getHeight())*26/800, mPaint);
							iY = iY + (this.getHeight())*26/800;
						}
						break;
					}
				}		
				// Token pass for '[' markers; the skip arithmetic and newline handling match the
				// '/' version above.
				for(i=0;i<str2.length();i++){
					char c = str2.charAt(i);
					if(c=='['){
						StringBuffer tmpStr = new StringBuffer();	
						tmpStr.append(c);
						for(int j=i+1;j<str2.length();j++){
							char c1 = str2.charAt(j);
							if(c1=='['||c1=='\n'){
								break;
							}else{
								tmpStr.append(c1);
							}
						}	
						int nIndex = mMethod.GetQQSigIndex(tmpStr);
						if(nIndex>=0){
							canvas.drawBitmap(tmpArrBitmap[nIndex], iX, iY, mPaint);
							iX += nBitmapWidth;
						}	
						i = i+tmpStr.length()-1;
					}else if(c=='\n'){
						iY += nBitmapWidth;
						iX = (this.getWidth())*171/480;
					}
				}	
			}
			// The second block is drawn only when an entry exists after the current one; with
			// mQQSigSize 5 and mQQSigNum 4 it is skipped and only one block shows.
			if(mMethod.mQQSigNum+1<mMethod.mQQSigSize){
				iX = (this.getWidth())*171/480;
				// The second block starts at 418 of 800 units, in the lower half beside tap area
				// slot 1.
				iY = (this.getHeight())*418/800;
				sTmp = mMethod.friendList.elementAt(mAnaIndex).name.toString()+"\uff0c"+mMethod.GetQQSig(mMethod.mQQSigType,mMethod.mQQSigNum+1);
				iSplitPos = -1;
				i=0;
				for(i=0;i<sTmp.length();i++){
					if(sTmp.charAt(i)=='&'){
						iSplitPos = i;
						String str1 = sTmp.substring(iSplitPos+1);
						mPaint.setColor(Color.BLACK);
						canvas.drawText(str1, iX , iY + (this.getHeight())*26/800, mPaint);
						iY = iY + (this.getHeight())*26/800;
						break;
					}
				}
				str2 = sTmp;
				if(iSplitPos>=0){
					str2 = sTmp.substring(0,iSplitPos);
				}
				// The parsing below repeats the first block's rules exactly, so a change to marker
				// handling has to be made in both blocks.
				if(mMethod.mQQSigType<20||mMethod.mQQSigType==29||mMethod.mQQSigType==30){
					for(i=0;i<str2.length();i++){
						char c = str2.charAt(i);
						if(c=='/'){
							int iRealPos = 0;
							while(iRealPos<i){
								StringBuffer tmpStr = new StringBuffer();
								for(int j=0;j<10;j++){
									if(j+iRealPos<i){
										tmpStr.append(str2.charAt(j+iRealPos));
									}else{
										break;
									}
								}
								iRealPos += 10;
								canvas.drawText(tmpStr.toString(), iX , iY + (this.getHeight())*26/800, mPaint);
								iY = iY + (this.getHeight())*26/800;
							}
							break;
						}
					}		
					for(i=0;i<str2.length();i++){
						char c = str2.charAt(i);
						if(c=='/'){
							StringBuffer tmpStr = new StringBuffer();	
							tmpStr.append(c);
							for(int j=i+1;j<str2.length();j++){
								char c1 = str2.charAt(j);
								if(c1=='/'||c1=='\n'){
									break;
								}else{
									tmpStr.append(c1);
								}
							}
							int nIndex = mMethod.GetQQSigIndex(tmpStr);
							if(nIndex>=0){
								canvas.drawBitmap(tmpArrBitmap[nIndex], iX, iY, mPaint);
								iX += nBitmapWidth;
							}	
							i = i+tmpStr.length()-1;
						}else if(c=='\n'){
							iY += nBitmapWidth;
							iX = (this.getWidth())*171/480;
						}
					}	
				}else{
					for(i=0;i<str2.length();i++){
						char c = str2.charAt(i);
						if(c=='['){
							int iRealPos = 0;
							while(iRealPos<i){
								StringBuffer tmpStr = new StringBuffer();
								for(int j=0;j<10;j++){
									if(j+iRealPos<i){
										tmpStr.append(str2.charAt(j+iRealPos));
									}else{
										break;
									}
								}
								iRealPos += 10;
								canvas.drawText(tmpStr.toString(), iX , iY + (this.getHeight())*26/800, mPaint);
								iY = iY + (this.getHeight())*26/800;
							}
							break;
						}
					}		
					for(i=0;i<str2.length();i++){
						char c = str2.charAt(i);
						if(c=='['){
							StringBuffer tmpStr = new StringBuffer();	
							tmpStr.append(c);
							for(int j=i+1;j<str2.length();j++){
								char c1 = str2.charAt(j);
								if(c1=='['||c1=='\n'){
									break;
								}else{
									tmpStr.append(c1);
								}
							}	
							int nIndex = mMethod.GetQQSigIndex(tmpStr);
							if(nIndex>=0){
								canvas.drawBitmap(tmpArrBitmap[nIndex], iX, iY, mPaint);
								iX += nBitmapWidth;
							}	
							i = i+tmpStr.length()-1;
						}else if(c=='\n'){
							iY += nBitmapWidth;
							iX = (this.getWidth())*171/480;
						}
					}	
				}
			}
			
		}else if(mMethod.m_iShowFunc==32){
			// Modes 32, 31 and 24 share one result-screen layout; mode 32 pages through
			// mMethod.mResultStr2 instead of mResultStr and has no extra verified-friend buttons.
			int strHeight = mMethod.getResources().getDimensionPixelSize(R.dimen.candidate_font_height);
			BitmapDrawable back = (BitmapDrawable) getResources().getDrawable(R.drawable.friendback);
			Bitmap bitmap = Bitmap.createScaledBitmap(back.getBitmap(), this.getWidth(), this.getHeight(),false);
			canvas.drawBitmap(bitmap, 0 , 0 , mPaint);	
		    mPaint.setTextSize((this.getHeight())*30/800);
			mPaint.setColor(Color.rgb(90, 164, 255));
			
			// Title and subtitle are fixed strings drawn at set reference positions.
			String sTmp = new String("\u52b2\u624b\u5f69\u8679\u670b\u53cb\u771f\u76f8");
			canvas.drawText(sTmp, (this.getWidth())*90/480, (this.getHeight())*44/800, mPaint);
			
			mPaint.setTextSize((this.getHeight())*20/800);
			sTmp = "\u8ba4\u6e05\u670b\u53cb\u7684\u771f\u9762\u76ee";
			canvas.drawText(sTmp, (this.getWidth())*184/480, (this.getHeight())*76/800, mPaint);
			
			mPaint.setTextSize((this.getHeight())*30/800);
			mPaint.setColor(Color.rgb(90, 164, 255));
			// Decorative bars: the first sits behind the header text, the second behind the paged
			// result area that starts 285 units down.
			Bitmap paperbar1Bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.friendbar1)).getBitmap(), (this.getWidth())*425/480,(this.getHeight())*85/800, false);
			Bitmap paperbar2Bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.friendbar2)).getBitmap(), (this.getWidth())*441/480, (this.getHeight())*300/800, false);
			canvas.drawBitmap(paperbar1Bitmap, (this.getWidth())*27/480, (this.getHeight())*141/800, mPaint);
			canvas.drawBitmap(paperbar2Bitmap, (this.getWidth())*20/480, (this.getHeight())*273/800, mPaint);
			
			Bitmap view1Bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.friendview)).getBitmap(), (this.getWidth())*102/480, (this.getHeight())*50/800, false);
			Bitmap view2Bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.friendsend)).getBitmap(), (this.getWidth())*180/480, (this.getHeight())*100/800, false);
			mPaint.setColor(Color.rgb(255, 255, 255));
			canvas.drawBitmap(view1Bitmap, (this.getWidth())*363/480, (this.getHeight())*676/800, mPaint);
			// Slot 8 is the view button; the mode 32 touch handler does not test it, while modes
			// 31 and 24 use it to switch the result text.
			mTmpArrRect[8] = new Rect((this.getWidth())*363/480, (this.getHeight())*676/800, (this.getWidth())*465/480, (this.getHeight())*726/800);
			sTmp = "\u67e5\u770b";
			int iTmpWidth = (int)mPaint.measureText(sTmp);
			// The label baseline is top + (height + 26 units)/2, the same centring rule used
			// across these pages.
			canvas.drawText(sTmp , mTmpArrRect[8].left+(mTmpArrRect[8].right-mTmpArrRect[8].left-iTmpWidth)/2, mTmpArrRect[8].top+(mTmpArrRect[8].bottom-mTmpArrRect[8].top+(this.getHeight())*26/800)/2, mPaint);
			mPaint.setColor(Color.rgb(90, 164, 255));
			
			mPaint.setColor(Color.rgb(255, 255, 255));
			canvas.drawBitmap(view1Bitmap, (this.getWidth())*363/480, (this.getHeight())*608/800, mPaint);
			// Slot 10 is the copy button, placed above the view button.
			mTmpArrRect[10] = new Rect((this.getWidth())*363/480, (this.getHeight())*608/800, (this.getWidth())*465/480, (this.getHeight())*658/800);
			sTmp = "\u590d\u5236";
			iTmpWidth = (int)mPaint.measureText(sTmp);
			canvas.drawText(sTmp , mTmpArrRect[10].left+(mTmpArrRect[10].right-mTmpArrRect[10].left-iTmpWidth)/2, mTmpArrRect[10].top+(mTmpArrRect[10].bottom-mTmpArrRect[10].top+(this.getHeight())*26/800)/2, mPaint);
			mPaint.setColor(Color.rgb(90, 164, 255));
			
			canvas.drawBitmap(view2Bitmap, (this.getWidth())*44/480, (this.getHeight())*606/800, mPaint);
			// Slot 9 is the large send button on the left; its label is two lines placed around
			// the middle of the rectangle.
			mTmpArrRect[9] = new Rect((this.getWidth())*44/480, (this.getHeight())*606/800, (this.getWidth())*224/480, (this.getHeight())*706/800);
			sTmp = "\u53d1\u5fae\u535a";
			iTmpWidth = (int)mPaint.measureText(sTmp);
			// The first line's baseline sits one pixel above the rectangle's vertical middle and
			// the second line's one text height plus one pixel below it, so the two lines straddle
			// the centre.
			canvas.drawText(sTmp , mTmpArrRect[9].left+(mTmpArrRect[9].right-mTmpArrRect[9].left-iTmpWidth)/2, mTmpArrRect[9].top+(mTmpArrRect[9].bottom-mTmpArrRect[9].top)/2-1, mPaint);
			sTmp = "\u544a\u8bc9\u4ed6";
			iTmpWidth = (int)mPaint.measureText(sTmp);
			canvas.drawText(sTmp , mTmpArrRect[9].left+(mTmpArrRect[9].right-mTmpArrRect[9].left-iTmpWidth)/2, mTmpArrRect[9].top+(mTmpArrRect[9].bottom-mTmpArrRect[9].top)/2+1+(this.getHeight())*26/800, mPaint);
			
			// On this page only the bottom-bar hit rectangles are set: slot 2 on the left third,
			// slot 7 in the middle and slot 4 on the right, which the touch handler uses as
			// previous page, back and next page.
			sTmp = "\u4e0a\u4e00\u9875";
			int i = (int)mPaint.measureText(sTmp);
			Rect rect1 = new Rect((this.getWidth())*1/480, (this.getHeight())*743/800, (this.getWidth())*156/480, (this.getHeight())*788/800);
			mTmpArrRect[2] = new Rect(rect1);
			
			sTmp = "\u8fd4\u56de";
			int i1 = (int)mPaint.measureText(sTmp);
			Rect rect2 = new Rect((this.getWidth())*160/480, (this.getHeight())*743/800, (this.getWidth())*315/480, (this.getHeight())*788/800);
			mTmpArrRect[7] = new Rect(rect2);
			
			sTmp = "\u4e0b\u4e00\u9875" ;
			int i2 = (int)mPaint.measureText(sTmp);
			Rect rect3 = new Rect((this.getWidth())*320/480, (this.getHeight())*743/800, (this.getWidth())*475/480, (this.getHeight())*788/800);
			mTmpArrRect[4] = new Rect(rect3);
			
			// From here on the paint stays in STROKE style, which also applies to every later draw
			// because nothing in this class resets it.
			mPaint.setColor(Color.rgb(30, 141, 195));
			mPaint.setStyle(Paint.Style.STROKE);
			StringBuffer writetext2 = new StringBuffer();
			mPaint.setTextSize((this.getHeight())*20/800);
			// Header line built around the selected friend's name, taken from friendList at
			// mAnaIndex.
			writetext2.append("\u60a8\u7684\u5fae\u535a\u597d\u53cb\u201c"+mMethod.friendList.elementAt(mAnaIndex).name.toString()+"\u201c\u7684\u7aa5\u63a2\u7ed3\u679c");
			canvas.drawText(writetext2.toString(), (this.getWidth())*25/480, (this.getHeight())*173/800, mPaint);
			mPaint.setTextSize((this.getHeight())*32/800);
			sTmp = "\u8d76\u7d27\u53d1\u7ed9\u4ed6\uff01\u770b\u770b\u51c6\u4e0d\u51c6";
			canvas.drawText(sTmp, (this.getWidth())*43/480, (this.getHeight())*215/800, mPaint);
			mPaint.setTextSize((this.getHeight())*25/800);
			// Left margin of 64 units; a character fits on the line only while its right edge
			// stays left of the width minus that same margin.
			int nRight = (this.getWidth())*64/480;
			// Line pitch in reference units: line n of a page has its baseline at (285 + (n+1)*30)
			// units of height, so 315 to 555 on an 800-pixel view for n from 0 to 8.
			int nHeight = 30;
			int nLine = 0;
			// Counts pages from zero during the pass; after the loop it is turned into a count.
			mTotalLine = 0;
			// lay the result out character by character, 9 lines per page
			for(int k=0;k<mMethod.mResultStr2.length();k++){
				// Each character is measured and drawn on its own, so the loop can wrap at any
				// character, including in text without spaces.
				char c = mMethod.mResultStr2.charAt(k);
				StringBuffer newStr = new StringBuffer();
				newStr.append(c);
				int iWidth = (int)(mPaint.measureText(newStr.toString()));
				// Line feed and form feed both end the line without drawing anything.
				if(c=='\n'||c=='\f'){
					nRight = (this.getWidth())*64/480;
					nLine++;
					if(nLine>=9){
						mTotalLine++;
						nLine = 0;
					}
				}else{
					// Example on a 480-pixel-wide view: the margins are 64 pixels, so a 25-pixel
					// character placed at x = 400 does not fit, since 400 + 25 is not below 416,
					// and it wraps.
					if(nRight+iWidth<this.getWidth()-(this.getWidth())*64/480){
						// Characters on other pages are still measured and advanced, so page
						// breaks land where they would if every page were drawn; only the page
						// equal to mPageIndex is painted.
						if(mTotalLine==mPageIndex){
							canvas.drawText(newStr.toString(), nRight, (this.getHeight())*285/800+(nLine+1)*nHeight*(this.getHeight())/800, mPaint);
						}
						nRight += iWidth;
					}else{
						// A wrapped line restarts at 30 pixels, not at the 64-unit margin used
						// after an explicit line break.
						nRight = 30;
						nLine++;
						if(nLine>=9){
							mTotalLine++;
							nLine = 0;
						}
						if(mTotalLine==mPageIndex){
							canvas.drawText(newStr.toString(), nRight, (this.getHeight())*285/800+(nLine+1)*nHeight*(this.getHeight())/800, mPaint);
						}
						nRight += iWidth;
					}
				}
			}
			// Converts the last page index into a count: 20 lines fill pages 0, 1 and 2, so the
			// counter ends at 2 and becomes 3.
			mTotalLine++;
		}else if(mMethod.m_iShowFunc==31){
			// Mode 31 is the result screen opened from the friend list of mode 30; it pages
			// through mMethod.mResultStr.
			int strHeight = mMethod.getResources().getDimensionPixelSize(R.dimen.candidate_font_height);
			BitmapDrawable back = (BitmapDrawable) getResources().getDrawable(R.drawable.friendback);
			Bitmap bitmap = Bitmap.createScaledBitmap(back.getBitmap(), this.getWidth(), this.getHeight(),false);
			canvas.drawBitmap(bitmap, 0 , 0 , mPaint);	
		    mPaint.setTextSize((this.getHeight())*30/800);
			mPaint.setColor(Color.rgb(90, 164, 255));
			
			String sTmp = new String("\u52b2\u624b\u5f69\u8679\u670b\u53cb\u771f\u76f8");
			canvas.drawText(sTmp, (this.getWidth())*90/480, (this.getHeight())*44/800, mPaint);
			
			mPaint.setTextSize((this.getHeight())*20/800);
			sTmp = "\u8ba4\u6e05\u670b\u53cb\u7684\u771f\u9762\u76ee";
			canvas.drawText(sTmp, (this.getWidth())*184/480, (this.getHeight())*76/800, mPaint);
			
			mPaint.setTextSize((this.getHeight())*30/800);
			mPaint.setColor(Color.rgb(90, 164, 255));
			Bitmap paperbar1Bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.friendbar1)).getBitmap(), (this.getWidth())*425/480,(this.getHeight())*85/800, false);
			Bitmap paperbar2Bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.friendbar2)).getBitmap(), (this.getWidth())*441/480, (this.getHeight())*300/800, false);
			canvas.drawBitmap(paperbar1Bitmap, (this.getWidth())*27/480, (this.getHeight())*141/800, mPaint);
			canvas.drawBitmap(paperbar2Bitmap, (this.getWidth())*20/480, (this.getHeight())*273/800, mPaint);
			
			Bitmap view1Bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.friendview)).getBitmap(), (this.getWidth())*102/480, (this.getHeight())*50/800, false);
			Bitmap view2Bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.friendsend)).getBitmap(), (this.getWidth())*180/480, (this.getHeight())*100/800, false);
			mPaint.setColor(Color.rgb(255, 255, 255));
			canvas.drawBitmap(view1Bitmap, (this.getWidth())*363/480, (this.getHeight())*676/800, mPaint);
			mTmpArrRect[8] = new Rect((this.getWidth())*363/480, (this.getHeight())*676/800, (this.getWidth())*465/480, (this.getHeight())*726/800);
			sTmp = "\u67e5\u770b";
			int iTmpWidth = (int)mPaint.measureText(sTmp);
			canvas.drawText(sTmp , mTmpArrRect[8].left+(mTmpArrRect[8].right-mTmpArrRect[8].left-iTmpWidth)/2, mTmpArrRect[8].top+(mTmpArrRect[8].bottom-mTmpArrRect[8].top+(this.getHeight())*26/800)/2, mPaint);
			mPaint.setColor(Color.rgb(90, 164, 255));
			
			mPaint.setColor(Color.rgb(255, 255, 255));
			canvas.drawBitmap(view1Bitmap, (this.getWidth())*363/480, (this.getHeight())*608/800, mPaint);
			mTmpArrRect[10] = new Rect((this.getWidth())*363/480, (this.getHeight())*608/800, (this.getWidth())*465/480, (this.getHeight())*658/800);
			sTmp = "\u590d\u5236";
			iTmpWidth = (int)mPaint.measureText(sTmp);
			canvas.drawText(sTmp , mTmpArrRect[10].left+(mTmpArrRect[10].right-mTmpArrRect[10].left-iTmpWidth)/2, mTmpArrRect[10].top+(mTmpArrRect[10].bottom-mTmpArrRect[10].top+(this.getHeight())*26/800)/2, mPaint);
			mPaint.setColor(Color.rgb(90, 164, 255));
			
			// Verified friends get two extra buttons at 250 to 352 units across; the lower one at
			// 676 units opens mode 32. Their rectangles are not kept in mTmpArrRect, so the mode
			// 31 touch handler rebuilds the same two rectangles, and both places must change
			// together.
			if(mMethod.friendList.elementAt(mAnaIndex).iVerified==1){
				mPaint.setColor(Color.rgb(255, 255, 255));
				canvas.drawBitmap(view1Bitmap, (this.getWidth())*250/480, (this.getHeight())*676/800, mPaint);
				Rect buttonRect = new Rect((this.getWidth())*250/480, (this.getHeight())*676/800, (this.getWidth())*352/480, (this.getHeight())*726/800);
				String button1 = "\u5411\u5076\u50cf";
				String button2 = "\u81f4\u656c";
				mPaint.setTextSize(((this.getHeight())*20/800));
				int iWordWidth = (int)mPaint.measureText(button1);
				// Both label lines start at the x that centres the first line, so the second line
				// is left-aligned with it rather than centred on its own.
				canvas.drawText(button1, (buttonRect.left+buttonRect.right)/2-iWordWidth/2, (buttonRect.top+buttonRect.bottom)/2-1, mPaint);
				canvas.drawText(button2, (buttonRect.left+buttonRect.right)/2-iWordWidth/2, (buttonRect.top+buttonRect.bottom)/2+1+(this.getHeight())*20/800, mPaint);
				mPaint.setColor(Color.rgb(90, 164, 255));
				mPaint.setTextSize(((this.getHeight())*26/800));
			}
			
			// Upper extra button at 608 units; tapping it switches to mode 7 with type 26.
			if(mMethod.friendList.elementAt(mAnaIndex).iVerified==1){
				mPaint.setColor(Color.rgb(255, 255, 255));
				canvas.drawBitmap(view1Bitmap, (this.getWidth())*250/480, (this.getHeight())*608/800, mPaint);
				Rect buttonRect = new Rect((this.getWidth())*250/480, (this.getHeight())*608/800, (this.getWidth())*352/480, (this.getHeight())*658/800);
				String button1 = "\u5411\u5076\u50cf";
				String button2 = "\u732e\u82b1";
				mPaint.setTextSize(((this.getHeight())*20/800));
				int iWordWidth = (int)mPaint.measureText(button1);
				canvas.drawText(button1, (buttonRect.left+buttonRect.right)/2-iWordWidth/2, (buttonRect.top+buttonRect.bottom)/2-1, mPaint);
				canvas.drawText(button2, (buttonRect.left+buttonRect.right)/2-iWordWidth/2, (buttonRect.top+buttonRect.bottom)/2+1+(this.getHeight())*20/800, mPaint);
				mPaint.setColor(Color.rgb(90, 164, 255));
				mPaint.setTextSize(((this.getHeight())*26/800));
			}
			
			canvas.drawBitmap(view2Bitmap, (this.getWidth())*44/480, (this.getHeight())*606/800, mPaint);
			mTmpArrRect[9] = new Rect((this.getWidth())*44/480, (this.getHeight())*606/800, (this.getWidth())*224/480, (this.getHeight())*706/800);
			sTmp = "\u53d1\u5fae\u535a";
			iTmpWidth = (int)mPaint.measureText(sTmp);
			canvas.drawText(sTmp , mTmpArrRect[9].left+(mTmpArrRect[9].right-mTmpArrRect[9].left-iTmpWidth)/2, mTmpArrRect[9].top+(mTmpArrRect[9].bottom-mTmpArrRect[9].top)/2-1, mPaint);
			sTmp = "\u544a\u8bc9\u4ed6";
			iTmpWidth = (int)mPaint.measureText(sTmp);
			canvas.drawText(sTmp , mTmpArrRect[9].left+(mTmpArrRect[9].right-mTmpArrRect[9].left-iTmpWidth)/2, mTmpArrRect[9].top+(mTmpArrRect[9].bottom-mTmpArrRect[9].top)/2+1+(this.getHeight())*26/800, mPaint);
			
			sTmp = "\u4e0a\u4e00\u9875";
			int i = (int)mPaint.measureText(sTmp);
			Rect rect1 = new Rect((this.getWidth())*1/480, (this.getHeight())*743/800, (this.getWidth())*156/480, (this.getHeight())*788/800);
			mTmpArrRect[2] = new Rect(rect1);
			
			sTmp = "\u8fd4\u56de";
			int i1 = (int)mPaint.measureText(sTmp);
			Rect rect2 = new Rect((this.getWidth())*160/480, (this.getHeight())*743/800, (this.getWidth())*315/480, (this.getHeight())*788/800);
			mTmpArrRect[7] = new Rect(rect2);
			
			sTmp = "\u4e0b\u4e00\u9875" ;
			int i2 = (int)mPaint.measureText(sTmp);
			Rect rect3 = new Rect((this.getWidth())*320/480, (this.getHeight())*743/800, (this.getWidth())*475/480, (this.getHeight())*788/800);
			mTmpArrRect[4] = new Rect(rect3);
			
			mPaint.setColor(Color.rgb(30, 141, 195));
			mPaint.setStyle(Paint.Style.STROKE);
			StringBuffer writetext2 = new StringBuffer();
			mPaint.setTextSize((this.getHeight())*20/800);
			writetext2.append("\u60a8\u7684\u5fae\u535a\u597d\u53cb\u201c"+mMethod.friendList.elementAt(mAnaIndex).name.toString()+"\u201c\u7684\u7aa5\u63a2\u7ed3\u679c");
			canvas.drawText(writetext2.toString(), (this.getWidth())*25/480, (this.getHeight())*173/800, mPaint);
			mPaint.setTextSize((this.getHeight())*32/800);
			sTmp = "\u8d76\u7d27\u53d1\u7ed9\u4ed6\uff01\u770b\u770b\u51c6\u4e0d\u51c6";
			canvas.drawText(sTmp, (this.getWidth())*43/480, (this.getHeight())*215/800, mPaint);
			mPaint.setTextSize((this.getHeight())*25/800);
			int nRight = (this.getWidth())*64/480;
			int nHeight = 30;
			int nLine = 0;
			mTotalLine = 0;
			// Same paging pass as in mode 32 but over mResultStr, whose content comes from
			// whichever GenerateInboxData call ran last.
			for(int k=0;k<mMethod.mResultStr.length();k++){
				char c = mMethod.mResultStr.charAt(k);
				StringBuffer newStr = new StringBuffer();
				newStr.append(c);
				int iWidth = (int)(mPaint.measureText(newStr.toString()));
				if(c=='\n'||c=='\f'){
					nRight = (this.getWidth())*64/480;
					nLine++;
					if(nLine>=9){
						mTotalLine++;
						nLine = 0;
					}
				}else{
					if(nRight+iWidth<this.getWidth()-(this.getWidth())*64/480){
						if(mTotalLine==mPageIndex){
							canvas.drawText(newStr.toString(), nRight, (this.getHeight())*285/800+(nLine+1)*nHeight*(this.getHeight())/800, mPaint);
						}
						nRight += iWidth;
					}else{
						nRight = 30;
						nLine++;
						if(nLine>=9){
							mTotalLine++;
							nLine = 0;
						}
						if(mTotalLine==mPageIndex){
							canvas.drawText(newStr.toString(), nRight, (this.getHeight())*285/800+(nLine+1)*nHeight*(this.getHeight())/800, mPaint);
						}
						nRight += iWidth;
					}
				}
			}
			// This count bounds the mode 31 next-page tap.
			mTotalLine++;
		}else if(mMethod.m_iShowFunc==30){
			// Mode 30 is the friend list: four action buttons across the top, five friend rows
			// starting at mPageIndex, and the bottom bar.
			int strHeight = mMethod.getResources().getDimensionPixelSize(R.dimen.candidate_font_height);
			BitmapDrawable back = (BitmapDrawable) getResources().getDrawable(R.drawable.friendback);
			Bitmap bitmap = Bitmap.createScaledBitmap(back.getBitmap(), this.getWidth(), this.getHeight(),false);
			canvas.drawBitmap(bitmap, 0 , 0 , mPaint);	
		    mPaint.setTextSize((this.getHeight())*30/800);
			mPaint.setColor(Color.rgb(90, 164, 255));
			
			String sTmp = new String("\u52b2\u624b\u5f69\u8679\u7aa5\u63a2\u597d\u53cb\u6027\u683c");
			canvas.drawText(sTmp, (this.getWidth())*90/480, (this.getHeight())*44/800, mPaint);
			
			mPaint.setTextSize((this.getHeight())*20/800);
			sTmp = "\u7aa5\u63a2\u4ed6\u4eec\u7684\u4e00\u5207\u79d8\u5bc6";
			canvas.drawText(sTmp, (this.getWidth())*184/480, (this.getHeight())*76/800, mPaint);
			
			// Only the bottom-bar hit rectangles are set here, in the same left, middle and right
			// positions as on the result pages.
			sTmp = "\u4e0a\u4e00\u9875";
			int i = (int)mPaint.measureText(sTmp);
			Rect rect1 = new Rect((this.getWidth())*1/480, (this.getHeight())*743/800, (this.getWidth())*156/480, (this.getHeight())*788/800);
			mTmpArrRect[2] = new Rect(rect1);
			
			// The middle-button string depends on whether friendList is shorter than mFriendList;
			// the touch handler uses the same test, restoring the full list in that case and
			// otherwise calling stopad.
			if(mMethod.friendList.size()<mMethod.mFriendList.size()){
				sTmp = "\u8fd4\u56de";
			}else{
				sTmp = "\u9000\u51fa";
			}
			int i1 = (int)mPaint.measureText(sTmp);
			Rect rect2 = new Rect((this.getWidth())*160/480, (this.getHeight())*743/800, (this.getWidth())*315/480, (this.getHeight())*788/800);
			mTmpArrRect[7] = new Rect(rect2);
			
			sTmp = "\u4e0b\u4e00\u9875" ;
			int i2 = (int)mPaint.measureText(sTmp);
			Rect rect3 = new Rect((this.getWidth())*320/480, (this.getHeight())*743/800, (this.getWidth())*475/480, (this.getHeight())*788/800);
			mTmpArrRect[4] = new Rect(rect3);
			
			// Button and row-bar bitmaps scaled to their reference sizes; the row bars are 443 by
			// 80 units.
			Bitmap burst1Bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.follow)).getBitmap(), (this.getWidth())*95/480,(this.getHeight())*40/800, false);
			Bitmap burst2Bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.friendbar1)).getBitmap(), (this.getWidth())*443/480,(this.getHeight())*80/800, false);
			Bitmap burst3Bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.friendbar2)).getBitmap(), (this.getWidth())*443/480,(this.getHeight())*80/800, false);
			Bitmap burst5Bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.friendbutton1)).getBitmap(), (this.getWidth())*100/480,(this.getHeight())*65/800, false);
			// Top-row buttons at 130 to 170 units down: slot 0 at the left, then slots 1, 5 and 3.
			// Their labels are drawn after the rows, using copies of these rectangles.
			canvas.drawBitmap(burst1Bitmap, (this.getWidth())*22/480, (this.getHeight())*130/800, mPaint);
			Rect rectRecent = new Rect((this.getWidth())*22/480, (this.getHeight())*130/800, (this.getWidth())*115/480, (this.getHeight())*170/800);
			mTmpArrRect[0] = rectRecent;
			// The bitmap for slot 1 appears only when mFriendList has entries, but its rectangle
			// is always stored; the touch handler repeats the size test before acting.
			if(mMethod.mFriendList.size()>0){
				canvas.drawBitmap(burst1Bitmap, (this.getWidth())*135/480, (this.getHeight())*130/800, mPaint);
			}
			Rect rectFrantic = new Rect((this.getWidth())*135/480, (this.getHeight())*130/800, (this.getWidth())*230/480, (this.getHeight())*170/800);
			mTmpArrRect[1] = rectFrantic;
			canvas.drawBitmap(burst1Bitmap, (this.getWidth())*250/480, (this.getHeight())*130/800, mPaint);
			Rect rectLikeme = new Rect((this.getWidth())*250/480, (this.getHeight())*130/800, (this.getWidth())*345/480, (this.getHeight())*170/800);
			mTmpArrRect[5] = rectLikeme;
			canvas.drawBitmap(burst1Bitmap, (this.getWidth())*355/480, (this.getHeight())*130/800, mPaint);
			Rect rectSearch = new Rect((this.getWidth())*355/480, (this.getHeight())*130/800, (this.getWidth())*450/480, (this.getHeight())*170/800);
			mTmpArrRect[3] = rectSearch;
			
			// Rows sit 110 units apart starting at 172; row k shows friendList entry mPageIndex+k,
			// so offset 10 shows entries 10 to 14.
			for(int k=0;k<5;k++){
				// Even and odd rows alternate between the two bar bitmaps, drawn even when there
				// is no friend for that row.
				if(k%2==0){
					canvas.drawBitmap(burst2Bitmap, (this.getWidth())*23/480, (this.getHeight())*(172+k*110)/800, mPaint);
				}else{
					canvas.drawBitmap(burst3Bitmap, (this.getWidth())*23/480, (this.getHeight())*(172+k*110)/800, mPaint);
				}
				// Rows past the end of friendList keep just their bar.
				if(mPageIndex+k<mMethod.friendList.size()){
					// Friends with iBestNum below 1 show a name, a status line and a fixed button
					// label; the others show the title of their best mArrAna entry in the button.
					if(mMethod.friendList.elementAt(mPageIndex+k).iBestNum<1){
						StringBuffer writetext2 = new StringBuffer();
						mPaint.setColor(Color.rgb(255, 255, 255));
						mPaint.setTextSize((this.getHeight())*24/800);
						writetext2.append("\u5fae\u535a\u597d\u53cb:"+mMethod.friendList.elementAt(mPageIndex+k).name.toString());
						canvas.drawText(writetext2.toString(), (this.getWidth())*32/480, (this.getHeight())*(199+k*110)/800, mPaint);
						int iWordWidth2 = (int)(mPaint.measureText(writetext2.toString()));
						// The mark is placed right after the measured width of the name line.
						if(mMethod.friendList.elementAt(mPageIndex+k).iVerified==1){
							mPaint.setColor(Color.RED);
							canvas.drawText("V", (this.getWidth())*32/480+iWordWidth2, (this.getHeight())*(199+k*110)/800, mPaint);
							mPaint.setColor(Color.rgb(255, 255, 255));
						}
						// A null Title falls back to a fixed prompt string.
						if(mMethod.friendList.elementAt(mPageIndex+k).Title==null){
							canvas.drawText("\u70b9\u51fb\u67e5\u770b\u7aa5\u63a2\u7ed3\u679c", (this.getWidth())*32/480, (this.getHeight())*(225+k*110)/800, mPaint);
						}else{
							canvas.drawText(mMethod.friendList.elementAt(mPageIndex+k).Title.toString(), (this.getWidth())*32/480, (this.getHeight())*(225+k*110)/800, mPaint);
						}
						canvas.drawBitmap(burst5Bitmap, (this.getWidth())*358/480, (this.getHeight())*(185+k*110)/800, mPaint);
						String w_label = "\u7aa5\u63a2Ta";
						mPaint.setTextSize((this.getHeight())*26/800);
						int iWordWidth = (int)mPaint.measureText(w_label);
						mPaint.setColor(Color.rgb(17, 157, 190));
						// The button label is centred using half the button bitmap's width and
						// height, measured from an x of 354 units and a y of 185+16 units.
						canvas.drawText(w_label, (this.getWidth())*354/480+burst5Bitmap.getWidth()/2-iWordWidth/2, (this.getHeight())*(185+16+k*110)/800+burst5Bitmap.getHeight()/2, mPaint);
					}else{
						StringBuffer writetext2 = new StringBuffer();
						mPaint.setColor(Color.rgb(255, 255, 255));
						mPaint.setTextSize((this.getHeight())*24/800);
						writetext2.append("\u5fae\u535a\u597d\u53cb:\u201c"+mMethod.friendList.elementAt(mPageIndex+k).name.toString()+"\u201c");
						canvas.drawText(writetext2.toString(), (this.getWidth())*32/480, (this.getHeight())*(199+k*110)/800, mPaint);
						sTmp = "\u7684\u4eba\u683c\u771f\u76f8\u662f";
						canvas.drawText(sTmp, (this.getWidth())*32/480, (this.getHeight())*(225+k*110)/800, mPaint);
						canvas.drawBitmap(burst5Bitmap, (this.getWidth())*358/480, (this.getHeight())*(185+k*110)/800, mPaint);
						// iBestID indexes mMethod.mArrAna; its Title is drawn in the larger
						// 32-unit size.
						String w_label = new String(mMethod.mArrAna[mMethod.friendList.elementAt(mPageIndex+k).iBestID].Title.toString());
						mPaint.setTextSize((this.getHeight())*32/800);
						int iWordWidth = (int)(mPaint.measureText(w_label));
						canvas.drawText(w_label, (this.getWidth())*354/480+burst5Bitmap.getWidth()/2-iWordWidth/2, (this.getHeight())*(185+16+k*110)/800+burst5Bitmap.getHeight()/2, mPaint);
					}
				}
			}
			// Top-row labels in white at 22 units, each centred in a copy of its stored rectangle;
			// a 40-unit-high rectangle from 130 on an 800-pixel view gets its baseline at 130 +
			// (40 + 2)/2 = 151.
			mPaint.setColor(0xffffffff);
			mPaint.setTextSize((this.getHeight())*22/800);
			sTmp = "\u83b7\u53d6\u6700\u65b0\u5173\u6ce8";
			int iTmpWidth = (int)mPaint.measureText(sTmp);
			Rect rect = new Rect(mTmpArrRect[0]);
			canvas.drawText(sTmp, rect.left+(rect.right-rect.left-iTmpWidth)/2, rect.top+(rect.bottom-rect.top+(this.getHeight())*2/800)/2, mPaint);
			// Slot 1's label, like its bitmap, only appears when mFriendList has entries.
			if(mMethod.mFriendList.size()>0){
				
				mPaint.setTextSize((this.getHeight())*22/800);
				sTmp = "\u7aa5\u63a2\u540d\u4eba";
				iTmpWidth = (int)mPaint.measureText(sTmp);
				Rect rect00 = new Rect(mTmpArrRect[1]);
				canvas.drawText(sTmp, rect00.left+(rect00.right-rect00.left-iTmpWidth)/2, rect00.top+(rect00.bottom-rect00.top+(this.getHeight())*2/800)/2, mPaint);
			}
			mPaint.setTextSize((this.getHeight())*22/800);
			sTmp = "\u5411\u5076\u50cf\u81f4\u656c";
			iTmpWidth = (int)mPaint.measureText(sTmp);
			Rect rect11 = new Rect(mTmpArrRect[5]);
			canvas.drawText(sTmp, rect11.left+(rect11.right-rect11.left-iTmpWidth)/2, rect11.top+(rect11.bottom-rect11.top+(this.getHeight())*2/800)/2, mPaint);
			
			mPaint.setTextSize((this.getHeight())*22/800);
			sTmp = "\u641c\u7d22\u597d\u53cb";
			iTmpWidth = (int)mPaint.measureText(sTmp);
			Rect rect22 = new Rect(mTmpArrRect[3]);
			canvas.drawText(sTmp, rect22.left+(rect22.right-rect22.left-iTmpWidth)/2, rect22.top+(rect22.bottom-rect22.top+(this.getHeight())*2/800)/2, mPaint);
			
		}else if(mMethod.m_iShowFunc==24){
			// Mode 24 is the result screen for a contact opened from mode 23. It matches mode 31
			// except that view and copy sit 50 units further left, there are no verified-friend
			// buttons, and the send button sends an SMS.
			int strHeight = mMethod.getResources().getDimensionPixelSize(R.dimen.candidate_font_height);
			BitmapDrawable back = (BitmapDrawable) getResources().getDrawable(R.drawable.friendback);
			Bitmap bitmap = Bitmap.createScaledBitmap(back.getBitmap(), this.getWidth(), this.getHeight(),false);
			canvas.drawBitmap(bitmap, 0 , 0 , mPaint);	
		    mPaint.setTextSize((this.getHeight())*30/800);
			mPaint.setColor(Color.rgb(90, 164, 255));
			
			String sTmp = new String("\u52b2\u624b\u5f69\u8679\u670b\u53cb\u771f\u76f8");
			canvas.drawText(sTmp, (this.getWidth())*90/480, (this.getHeight())*44/800, mPaint);
			
			mPaint.setTextSize((this.getHeight())*20/800);
			sTmp = "\u8ba4\u6e05\u670b\u53cb\u7684\u771f\u9762\u76ee";
			canvas.drawText(sTmp, (this.getWidth())*184/480, (this.getHeight())*76/800, mPaint);
			
			mPaint.setTextSize((this.getHeight())*30/800);
			mPaint.setColor(Color.rgb(90, 164, 255));
			Bitmap paperbar1Bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.friendbar1)).getBitmap(), (this.getWidth())*425/480,(this.getHeight())*85/800, false);
			Bitmap paperbar2Bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.friendbar2)).getBitmap(), (this.getWidth())*441/480, (this.getHeight())*300/800, false);
			canvas.drawBitmap(paperbar1Bitmap, (this.getWidth())*27/480, (this.getHeight())*141/800, mPaint);
			canvas.drawBitmap(paperbar2Bitmap, (this.getWidth())*20/480, (this.getHeight())*273/800, mPaint);
			
			Bitmap view1Bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.friendview)).getBitmap(), (this.getWidth())*102/480, (this.getHeight())*50/800, false);
			Bitmap view2Bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.friendsend)).getBitmap(), (this.getWidth())*180/480, (this.getHeight())*100/800, false);
			mPaint.setColor(Color.rgb(255, 255, 255));
			canvas.drawBitmap(view1Bitmap, (this.getWidth())*313/480, (this.getHeight())*676/800, mPaint);
			mTmpArrRect[8] = new Rect((this.getWidth())*313/480, (this.getHeight())*676/800, (this.getWidth())*415/480, (this.getHeight())*726/800);
			sTmp = "\u67e5\u770b";
			int iTmpWidth = (int)mPaint.measureText(sTmp);
			canvas.drawText(sTmp , mTmpArrRect[8].left+(mTmpArrRect[8].right-mTmpArrRect[8].left-iTmpWidth)/2, mTmpArrRect[8].top+(mTmpArrRect[8].bottom-mTmpArrRect[8].top+(this.getHeight())*26/800)/2, mPaint);
			mPaint.setColor(Color.rgb(90, 164, 255));
			
			mPaint.setColor(Color.rgb(255, 255, 255));
			canvas.drawBitmap(view1Bitmap, (this.getWidth())*313/480, (this.getHeight())*608/800, mPaint);
			mTmpArrRect[10] = new Rect((this.getWidth())*313/480, (this.getHeight())*608/800, (this.getWidth())*415/480, (this.getHeight())*658/800);
			sTmp = "\u590d\u5236";
			iTmpWidth = (int)mPaint.measureText(sTmp);
			canvas.drawText(sTmp , mTmpArrRect[10].left+(mTmpArrRect[10].right-mTmpArrRect[10].left-iTmpWidth)/2, mTmpArrRect[10].top+(mTmpArrRect[10].bottom-mTmpArrRect[10].top+(this.getHeight())*26/800)/2, mPaint);
			mPaint.setColor(Color.rgb(90, 164, 255));
			
			canvas.drawBitmap(view2Bitmap, (this.getWidth())*44/480, (this.getHeight())*606/800, mPaint);
			mTmpArrRect[9] = new Rect((this.getWidth())*44/480, (this.getHeight())*606/800, (this.getWidth())*224/480, (this.getHeight())*706/800);
			sTmp = "\u53d1\u77ed\u4fe1";
			iTmpWidth = (int)mPaint.measureText(sTmp);
			canvas.drawText(sTmp , mTmpArrRect[9].left+(mTmpArrRect[9].right-mTmpArrRect[9].left-iTmpWidth)/2, mTmpArrRect[9].top+(mTmpArrRect[9].bottom-mTmpArrRect[9].top)/2-1, mPaint);
			sTmp = "\u544a\u8bc9\u4ed6";
			iTmpWidth = (int)mPaint.measureText(sTmp);
			canvas.drawText(sTmp , mTmpArrRect[9].left+(mTmpArrRect[9].right-mTmpArrRect[9].left-iTmpWidth)/2, mTmpArrRect[9].top+(mTmpArrRect[9].bottom-mTmpArrRect[9].top)/2+1+(this.getHeight())*26/800, mPaint);
			
			sTmp = "\u4e0a\u4e00\u9875";
			int i = (int)mPaint.measureText(sTmp);
			Rect rect1 = new Rect((this.getWidth())*1/480, (this.getHeight())*743/800, (this.getWidth())*156/480, (this.getHeight())*788/800);
			mTmpArrRect[2] = new Rect(rect1);
			
			sTmp = "\u8fd4\u56de";
			int i1 = (int)mPaint.measureText(sTmp);
			Rect rect2 = new Rect((this.getWidth())*160/480, (this.getHeight())*743/800, (this.getWidth())*315/480, (this.getHeight())*788/800);
			mTmpArrRect[7] = new Rect(rect2);
			
			sTmp = "\u4e0b\u4e00\u9875" ;
			int i2 = (int)mPaint.measureText(sTmp);
			Rect rect3 = new Rect((this.getWidth())*320/480, (this.getHeight())*743/800, (this.getWidth())*475/480, (this.getHeight())*788/800);
			mTmpArrRect[4] = new Rect(rect3);
			
			mPaint.setColor(Color.rgb(30, 141, 195));
			mPaint.setStyle(Paint.Style.STROKE);
			StringBuffer writetext2 = new StringBuffer();
			mPaint.setTextSize((this.getHeight())*20/800);
			// The header names the contact at friendList[mAnaIndex].
			writetext2.append("\u60a8\u7684\u901a\u8baf\u5f55\u597d\u53cb\u201c"+mMethod.friendList.elementAt(mAnaIndex).name.toString()+"\u201c\u7684\u4eba\u683c\u5982\u4e0b");
			canvas.drawText(writetext2.toString(), (this.getWidth())*25/480, (this.getHeight())*173/800, mPaint);
			mPaint.setTextSize((this.getHeight())*32/800);
			sTmp = "\u8d76\u7d27\u53d1\u7ed9\u4ed6\uff01\u770b\u770b\u51c6\u4e0d\u51c6";
			canvas.drawText(sTmp, (this.getWidth())*43/480, (this.getHeight())*215/800, mPaint);
			mPaint.setTextSize((this.getHeight())*25/800);
			// Same 9-lines-per-page pass over mResultStr as in mode 31.
			int nRight = (this.getWidth())*64/480;
			int nHeight = 30;
			int nLine = 0;
			mTotalLine = 0;
			for(int k=0;k<mMethod.mResultStr.length();k++){
				char c = mMethod.mResultStr.charAt(k);
				StringBuffer newStr = new StringBuffer();
				newStr.append(c);
				int iWidth = (int)(mPaint.measureText(newStr.toString()));
				if(c=='\n'||c=='\f'){
					nRight = (this.getWidth())*64/480;
					nLine++;
					if(nLine>=9){
						mTotalLine++;
						nLine = 0;
					}
				}else{
					if(nRight+iWidth<this.getWidth()-(this.getWidth())*64/480){
						if(mTotalLine==mPageIndex){
							canvas.drawText(newStr.toString(), nRight, (this.getHeight())*285/800+(nLine+1)*nHeight*(this.getHeight())/800, mPaint);
						}
						nRight += iWidth;
					}else{
						nRight = 30;
						nLine++;
						if(nLine>=9){
							mTotalLine++;
							nLine = 0;
						}
						if(mTotalLine==mPageIndex){
							canvas.drawText(newStr.toString(), nRight, (this.getHeight())*285/800+(nLine+1)*nHeight*(this.getHeight())/800, mPaint);
						}
						nRight += iWidth;
					}
				}
			}
			mTotalLine++;
		}else if(mMethod.m_iShowFunc==23){
			// Mode 23 is the contact list: five rows from mPageIndex, filled only for entries with
			// iBestNum above 1, and no top buttons.
			int strHeight = mMethod.getResources().getDimensionPixelSize(R.dimen.candidate_font_height);
			BitmapDrawable back = (BitmapDrawable) getResources().getDrawable(R.drawable.friendback);
			Bitmap bitmap = Bitmap.createScaledBitmap(back.getBitmap(), this.getWidth(), this.getHeight(),false);
			canvas.drawBitmap(bitmap, 0 , 0 , mPaint);	
		    mPaint.setTextSize((this.getHeight())*30/800);
			mPaint.setColor(Color.rgb(90, 164, 255));
			
			String sTmp = new String("\u52b2\u624b\u5f69\u8679\u670b\u53cb\u771f\u76f8");
			canvas.drawText(sTmp, (this.getWidth())*90/480, (this.getHeight())*44/800, mPaint);
			
			mPaint.setTextSize((this.getHeight())*20/800);
			sTmp = "\u8ba4\u6e05\u670b\u53cb\u7684\u771f\u9762\u76ee";
			canvas.drawText(sTmp, (this.getWidth())*184/480, (this.getHeight())*76/800, mPaint);
			
			sTmp = "\u4e0a\u4e00\u9875";
			int i = (int)mPaint.measureText(sTmp);
			Rect rect1 = new Rect((this.getWidth())*1/480, (this.getHeight())*743/800, (this.getWidth())*156/480, (this.getHeight())*788/800);
			mTmpArrRect[2] = new Rect(rect1);
			
			sTmp = "\u8fd4\u56de";
			int i1 = (int)mPaint.measureText(sTmp);
			Rect rect2 = new Rect((this.getWidth())*160/480, (this.getHeight())*743/800, (this.getWidth())*315/480, (this.getHeight())*788/800);
			mTmpArrRect[7] = new Rect(rect2);
			
			sTmp = "\u4e0b\u4e00\u9875" ;
			int i2 = (int)mPaint.measureText(sTmp);
			Rect rect3 = new Rect((this.getWidth())*320/480, (this.getHeight())*743/800, (this.getWidth())*475/480, (this.getHeight())*788/800);
			mTmpArrRect[4] = new Rect(rect3);
			
			Bitmap burst2Bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.friendbar1)).getBitmap(), (this.getWidth())*443/480,(this.getHeight())*80/800, false);
			Bitmap burst3Bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.friendbar2)).getBitmap(), (this.getWidth())*443/480,(this.getHeight())*80/800, false);
			Bitmap burst5Bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.friendbutton1)).getBitmap(), (this.getWidth())*100/480,(this.getHeight())*65/800, false);
			
			// Row bars are drawn for all five rows; text and button appear only for entries that
			// exist and have iBestNum above 1, so the rest stay blank.
			for(int k=0;k<5;k++){
				if(k%2==0){
					canvas.drawBitmap(burst2Bitmap, (this.getWidth())*23/480, (this.getHeight())*(172+k*110)/800, mPaint);
				}else{
					canvas.drawBitmap(burst3Bitmap, (this.getWidth())*23/480, (this.getHeight())*(172+k*110)/800, mPaint);
				}
				if(mPageIndex+k<mMethod.friendList.size()){
					if(mMethod.friendList.elementAt(mPageIndex+k).iBestNum>1){
						StringBuffer writetext2 = new StringBuffer();
						mPaint.setColor(Color.rgb(255, 255, 255));
						mPaint.setTextSize((this.getHeight())*24/800);
						writetext2.append("\u77ed\u4fe1\u8054\u7cfb\u4eba:\u201c"+mMethod.friendList.elementAt(mPageIndex+k).name.toString()+"\u201c");
						canvas.drawText(writetext2.toString(), (this.getWidth())*32/480, (this.getHeight())*(199+k*110)/800, mPaint);
						sTmp = "\u7684\u4eba\u683c\u771f\u76f8\u662f";
						canvas.drawText(sTmp, (this.getWidth())*32/480, (this.getHeight())*(225+k*110)/800, mPaint);
						canvas.drawBitmap(burst5Bitmap, (this.getWidth())*358/480, (this.getHeight())*(185+k*110)/800, mPaint);
						// The button shows the Title of the entry's best mArrAna result.
						String w_label = new String(mMethod.mArrAna[mMethod.friendList.elementAt(mPageIndex+k).iBestID].Title.toString());
						mPaint.setTextSize((this.getHeight())*32/800);
						int iWordWidth = (int)(mPaint.measureText(w_label));
						mPaint.setColor(Color.rgb(17, 157, 190));
						canvas.drawText(w_label, (this.getWidth())*354/480+burst5Bitmap.getWidth()/2-iWordWidth/2, (this.getHeight())*(185+16+k*110)/800+burst5Bitmap.getHeight()/2, mPaint);
					}
				}
			}
			
		}
	}
	
	/**
	 * Paints mode 20, the label grid from mMethod.mFeelTree, and mode 15, the overview of
	 * mMethod.mShowAna; any other mode reaching this method draws nothing.
	 */
	void DrawFunc_state(Canvas canvas){
		int strHeight = mMethod.getResources().getDimensionPixelSize(R.dimen.candidate_font_height);
		// Mode 20 lays out 30 label cells per page in three bands of two rows by five columns.
		if(mMethod.m_iShowFunc==20){
			BitmapDrawable back = (BitmapDrawable) getResources().getDrawable(R.drawable.newfeelback);
			Bitmap bitmap = Bitmap.createScaledBitmap(back.getBitmap(), this.getWidth(), this.getHeight(),false);
			canvas.drawBitmap(bitmap, 0 , 0 , mPaint);
			
			BitmapDrawable bar = (BitmapDrawable) getResources().getDrawable(R.drawable.bar);
			Bitmap barbitmap = bar.getBitmap();
			BitmapDrawable diarybutton = (BitmapDrawable) getResources().getDrawable(R.drawable.diary);
			Bitmap.createScaledBitmap(diarybutton.getBitmap(), (this.getWidth())*102/480, (this.getHeight())*30/800, false);
			mPaint.setTextSize((this.getHeight())*40/800);	
			mPaint.setColor(Color.rgb(30, 141, 195));			
			canvas.drawText("\u52b2\u624b\u5f69\u8679\u4eba\u683c\u6807\u7b7e", (this.getWidth())*100/480, (this.getHeight())*53/800, mPaint);
			
			mPaint.setColor(Color.WHITE);
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setTextSize((this.getHeight())*27/800);
			String sTmp;
			int iY1;
			// The toggle's text follows mFeelHistroy; slot 0 gets a rectangle exactly as wide as
			// that text, centred on x = 395 units and spanning 106 to 133 units down.
			if(mMethod.mFeelHistroy==0){
				sTmp = "\u5386\u53f2\u6570\u636e";
				iY1 = (int)mPaint.measureText(sTmp);
				// Example on a 480 by 800 view with text 108 pixels wide: the rectangle runs from
				// 341 to 449 across.
				mTmpArrRect[0] = new Rect((this.getWidth())*395/480-iY1/2, (this.getHeight())*106/800, (this.getWidth())*395/480+iY1/2, (this.getHeight())*133/800);
				canvas.drawText(sTmp, (this.getWidth())*395/480-iY1/2, (this.getHeight())*133/800, mPaint);
			}else{
				sTmp = "\u5f53\u524d\u6570\u636e";
				iY1 = (int)mPaint.measureText(sTmp);
				mTmpArrRect[0] = new Rect((this.getWidth())*395/480-iY1/2, (this.getHeight())*106/800, (this.getWidth())*395/480+iY1/2, (this.getHeight())*133/800);
				canvas.drawText(sTmp, (this.getWidth())*395/480-iY1/2, (this.getHeight())*133/800, mPaint);
			}
			
			sTmp = "\u6211\u7684\u65e5\u8bb0";
			iY1 = (int)mPaint.measureText(sTmp);
			// Slot 9 is set here to a rectangle centred on x = 81 units; the mode 20 touch handler
			// does not test it.
			mTmpArrRect[9] = new Rect((this.getWidth())*81/480-iY1/2, (this.getHeight())*106/800, (this.getWidth())*81/480+iY1/2, (this.getHeight())*133/800);
			canvas.drawText(sTmp, (this.getWidth())*81/480-iY1/2, (this.getHeight())*133/800, mPaint);
			
			mPaint.setColor(Color.rgb(30, 141, 195));
			mPaint.setTextSize((this.getHeight())*26/800);
			canvas.drawText("\u8f6c\u7ed9\u670b\u53cb\u770b\u770b\u81ea\u5df1\u7684\u771f\u9762\u76ee", (this.getWidth())*199/480, (this.getHeight())*88/800, mPaint);
			
			BitmapDrawable check1Bitmap = (BitmapDrawable) getResources().getDrawable(R.drawable.select);
			Bitmap.createScaledBitmap(check1Bitmap.getBitmap(), strHeight*2/3, strHeight*2/3, false);
			BitmapDrawable check2Bitmap = (BitmapDrawable) getResources().getDrawable(R.drawable.unselect);
			Bitmap.createScaledBitmap(check2Bitmap.getBitmap(), strHeight*2/3, strHeight*2/3, false);
			BitmapDrawable list_next = (BitmapDrawable) getResources().getDrawable(R.drawable.forward);
			Bitmap list_nextBit = list_next.getBitmap();
			mPaint.setColor(Color.WHITE);
			
			// Bottom-bar labels are drawn on this page, centred in slots 2, 7 and 4 with the usual
			// baseline rule.
			sTmp = "\u4e0a\u4e00\u9875";
			int iTmpWidth = (int)mPaint.measureText(sTmp);
			Rect rect1 = new Rect((this.getWidth())*1/480, (this.getHeight())*743/800, (this.getWidth())*156/480, (this.getHeight())*788/800);
			mTmpArrRect[2] = new Rect(rect1);
			canvas.drawText(sTmp, rect1.left+(rect1.right-rect1.left-iTmpWidth)/2, rect1.top+(rect1.bottom-rect1.top+(this.getHeight())*26/800)/2, mPaint);
			
			sTmp = "\u8fd4\u56de";
			iTmpWidth = (int)mPaint.measureText(sTmp);
			rect1 = new Rect((this.getWidth())*160/480, (this.getHeight())*743/800, (this.getWidth())*315/480, (this.getHeight())*788/800);
			mTmpArrRect[7] = new Rect(rect1);
			canvas.drawText(sTmp, rect1.left+(rect1.right-rect1.left-iTmpWidth)/2, rect1.top+(rect1.bottom-rect1.top+(this.getHeight())*26/800)/2, mPaint);
			
			sTmp = "\u4e0b\u4e00\u9875" ;
			iTmpWidth = (int)mPaint.measureText(sTmp);
			rect1 = new Rect((this.getWidth())*320/480, (this.getHeight())*743/800, (this.getWidth())*475/480, (this.getHeight())*788/800);
			mTmpArrRect[4] = new Rect(rect1);
			canvas.drawText(sTmp, rect1.left+(rect1.right-rect1.left-iTmpWidth)/2, rect1.top+(rect1.bottom-rect1.top+(this.getHeight())*26/800)/2, mPaint);
			
			mPaint.setTextSize((this.getHeight())*30/800);	
			mPaint.setColor(Color.rgb(250, 115, 8));
			// three groups of 2x5 labels per page
			for(int ii=0;ii<3;ii++){
				// Cell ii*10 + i of page mPageIndex is mFeelTree entry mPageIndex*30 + ii*10 + i;
				// the grid tap handler computes the same index, so both must change together.
				for(int i=0;i<10;i++){
					// Cells past the end of mFeelTree are left empty.
					if(mPageIndex*30+ii*10+i<mMethod.mFeelTree.length){
						// Type 0 marks an empty cell.
						if(mMethod.mFeelTree[mPageIndex*30+ii*10+i].iNodeType==0){
						
						}else if(mMethod.mFeelTree[mPageIndex*30+ii*10+i].iNodeType==1){
							// Type 1 cells show an mAnalyseTree entry, found by matching its iID
							// to the cell's iDomainID; when nothing matches, the cell stays empty.
							int nTmpIndex = -1;
							for(int j=0;j<mMethod.mAnalyseTree.length;j++){
								if(mMethod.mFeelTree[mPageIndex*30+ii*10+i].iDomainID==mMethod.mAnalyseTree[j].iID){
									nTmpIndex = j;
									break;
								}
							}
							if(nTmpIndex>=0){
								// Column x = i%5 and row y = i/5. The centre is 33 + 82*(x + 0.5)
								// units across, giving 74 for column 0 and 402 for column 4. In
								// band 0 it is 127 + 81*(y + 0.5) down, giving 167 and 248.
								int x = i%5;
								int y = i/5;
								int iX = (int)(33+82*(x+0.5));
								int iY = (int)(127+81*(y+0.5));
								// Bands 1 and 2 use an 85-unit pitch from 290 and from 460, giving
								// row centres of 332 and 417, then 502 and 587.
								if(ii==1){
									iY = (int)(290+85*(y+0.5));
								}else if(ii==2){
									iY = (int)(460+85*(y+0.5));
								}
								// Entries whose iTotalPow is below iShrehold get the dimmed
								// bitmap.
								if(mMethod.mAnalyseTree[nTmpIndex].iTotalPow<mMethod.mAnalyseTree[nTmpIndex].iShrehold){
									BitmapDrawable tmpBackBt2 = (BitmapDrawable) getResources().getDrawable(R.drawable.no_other);
									Bitmap bitmapitem = Bitmap.createScaledBitmap(tmpBackBt2.getBitmap(), (this.getWidth())*80/480, (this.getHeight())*53/800, false);
									canvas.drawBitmap(bitmapitem, (this.getWidth())*iX/480-bitmapitem.getWidth()/2, (this.getHeight())*iY/800-bitmapitem.getHeight()/2, mPaint);
								}else{
									BitmapDrawable tmpBackBt2 = (BitmapDrawable) getResources().getDrawable(R.drawable.other);
									Bitmap bitmapitem = Bitmap.createScaledBitmap(tmpBackBt2.getBitmap(), (this.getWidth())*80/480, (this.getHeight())*53/800, false);
									canvas.drawBitmap(bitmapitem, (this.getWidth())*iX/480-bitmapitem.getWidth()/2, (this.getHeight())*iY/800-bitmapitem.getHeight()/2, mPaint);
								}
								// Titles of up to three characters use 30-unit text and longer
								// ones 20-unit text, each with its baseline half a text height
								// below the cell centre.
								if(mMethod.mAnalyseTree[nTmpIndex].Title.length()<=3){
									mPaint.setTextSize((this.getHeight())*30/800);
									int iWordWidth = (int)mPaint.measureText(mMethod.mAnalyseTree[nTmpIndex].Title.toString());
									mPaint.setColor(Color.rgb(255, 255, 255));
									canvas.drawText(mMethod.mAnalyseTree[nTmpIndex].Title.toString(), (this.getWidth())*iX/480-iWordWidth/2, (this.getHeight())*iY/800+(this.getHeight())*30/800/2, mPaint);
								}else{
									mPaint.setTextSize((this.getHeight())*20/800);
									int iWordWidth = (int)mPaint.measureText(mMethod.mAnalyseTree[nTmpIndex].Title.toString());
									mPaint.setColor(Color.rgb(255, 255, 255));
									canvas.drawText(mMethod.mAnalyseTree[nTmpIndex].Title.toString(), (this.getWidth())*iX/480-iWordWidth/2, (this.getHeight())*iY/800+(this.getHeight())*20/800/2, mPaint);
								}
							}
						}else if(mMethod.mFeelTree[mPageIndex*30+ii*10+i].iNodeType==2){
							// Type 2 cells show an mShowAna entry found by iID.
							int nTmpIndex = -1;
							for(int j=0;j<mMethod.mShowAna.length;j++){
								if(mMethod.mFeelTree[mPageIndex*30+ii*10+i].iDomainID==mMethod.mShowAna[j].iID){
									nTmpIndex = j;
									break;
								}
							}
							if(nTmpIndex>=0){
								int x = i%5;
								int y = i/5;
								int iX = (int)(33+82*(x+0.5));
								int iY = (int)(127+81*(y+0.5));
								if(ii==1){
									iY = (int)(290+85*(y+0.5));
								}else if(ii==2){
									iY = (int)(460+85*(y+0.5));
								}
								// Three states from iTimesList[0]: zero or less gets the dimmed
								// bitmap, positive but below iThrehold a third bitmap, and at or
								// above iThrehold the normal one.
								if(mMethod.mShowAna[nTmpIndex].iTimesList[0]<=0){
									mPaint.setColor(Color.rgb(153, 153, 153));
									BitmapDrawable tmpBackBt2 = (BitmapDrawable) getResources().getDrawable(R.drawable.no_other);
									Bitmap bitmapitem = Bitmap.createScaledBitmap(tmpBackBt2.getBitmap(), (this.getWidth())*80/480, (this.getHeight())*53/800, false);
									canvas.drawBitmap(bitmapitem, (this.getWidth())*iX/480-bitmapitem.getWidth()/2, (this.getHeight())*iY/800-bitmapitem.getHeight()/2, mPaint);
									mPaint.setColor(Color.rgb(250, 115, 8));
								}else if(mMethod.mShowAna[nTmpIndex].iTimesList[0]<mMethod.mShowAna[nTmpIndex].iThrehold){
									BitmapDrawable tmpBackBt2 = (BitmapDrawable) getResources().getDrawable(R.drawable.other4);
									Bitmap bitmapitem = Bitmap.createScaledBitmap(tmpBackBt2.getBitmap(), (this.getWidth())*80/480, (this.getHeight())*53/800, false);
									canvas.drawBitmap(bitmapitem, (this.getWidth())*iX/480-bitmapitem.getWidth()/2, (this.getHeight())*iY/800-bitmapitem.getHeight()/2, mPaint);
								}else{
									BitmapDrawable tmpBackBt2 = (BitmapDrawable) getResources().getDrawable(R.drawable.other);
									Bitmap bitmapitem = Bitmap.createScaledBitmap(tmpBackBt2.getBitmap(), (this.getWidth())*80/480, (this.getHeight())*53/800, false);
									canvas.drawBitmap(bitmapitem, (this.getWidth())*iX/480-bitmapitem.getWidth()/2, (this.getHeight())*iY/800-bitmapitem.getHeight()/2, mPaint);
								}
								if(mMethod.mShowAna[nTmpIndex].Title.length()<=3){
									mPaint.setTextSize((this.getHeight())*30/800);
									int iWordWidth = (int)mPaint.measureText(mMethod.mShowAna[nTmpIndex].Title.toString());
									mPaint.setColor(Color.rgb(255, 255, 255));
									canvas.drawText(mMethod.mShowAna[nTmpIndex].Title.toString(), (this.getWidth())*iX/480-iWordWidth/2, (this.getHeight())*iY/800+(this.getHeight())*30/800/2, mPaint);
								}else{
									mPaint.setTextSize((this.getHeight())*20/800);
									int iWordWidth = (int)mPaint.measureText(mMethod.mShowAna[nTmpIndex].Title.toString());
									mPaint.setColor(Color.rgb(255, 255, 255));
									canvas.drawText(mMethod.mShowAna[nTmpIndex].Title.toString(), (this.getWidth())*iX/480-iWordWidth/2, (this.getHeight())*iY/800+(this.getHeight())*20/800/2, mPaint);
								}
							}
						}else if(mMethod.mFeelTree[mPageIndex*30+ii*10+i].iNodeType==3||mMethod.mFeelTree[mPageIndex*30+ii*10+i].iNodeType==4){
							// Types 3 and 4 carry their own Title. Type 3 is drawn with the normal
							// bitmap and opens a sub-tree when tapped; type 4 uses the dimmed one
							// and ignores taps.
							int x = i%5;
							int y = i/5;
							int iX = (int)(33+82*(x+0.5));
							int iY = (int)(127+81*(y+0.5));
							if(ii==1){
								iY = (int)(290+85*(y+0.5));
							}else if(ii==2){
								iY = (int)(460+85*(y+0.5));
							}
							if(mMethod.mFeelTree[mPageIndex*30+ii*10+i].iNodeType==3){
								BitmapDrawable tmpBackBt2 = (BitmapDrawable) getResources().getDrawable(R.drawable.other);
								Bitmap bitmapitem = Bitmap.createScaledBitmap(tmpBackBt2.getBitmap(), (this.getWidth())*80/480, (this.getHeight())*53/800, false);
								canvas.drawBitmap(bitmapitem, (this.getWidth())*iX/480-bitmapitem.getWidth()/2, (this.getHeight())*iY/800-bitmapitem.getHeight()/2, mPaint);
							}else{
								BitmapDrawable tmpBackBt2 = (BitmapDrawable) getResources().getDrawable(R.drawable.no_other);
								Bitmap bitmapitem = Bitmap.createScaledBitmap(tmpBackBt2.getBitmap(), (this.getWidth())*80/480, (this.getHeight())*53/800, false);
								canvas.drawBitmap(bitmapitem, (this.getWidth())*iX/480-bitmapitem.getWidth()/2, (this.getHeight())*iY/800-bitmapitem.getHeight()/2, mPaint);
							}
							if(mMethod.mFeelTree[mPageIndex*30+ii*10+i].Title.length()<=3){
								mPaint.setTextSize((this.getHeight())*30/800);
								int iWordWidth = (int)mPaint.measureText(mMethod.mFeelTree[mPageIndex*30+ii*10+i].Title.toString());
								mPaint.setColor(Color.rgb(255, 255, 255));
								canvas.drawText(mMethod.mFeelTree[mPageIndex*30+ii*10+i].Title.toString(), (this.getWidth())*iX/480-iWordWidth/2, (this.getHeight())*iY/800+(this.getHeight())*30/800/2, mPaint);
							}else{
								mPaint.setTextSize((this.getHeight())*20/800);
								int iWordWidth = (int)mPaint.measureText(mMethod.mFeelTree[mPageIndex*30+ii*10+i].Title.toString());
								mPaint.setColor(Color.rgb(255, 255, 255));
								canvas.drawText(mMethod.mFeelTree[mPageIndex*30+ii*10+i].Title.toString(), (this.getWidth())*iX/480-iWordWidth/2, (this.getHeight())*iY/800+(this.getHeight())*20/800/2, mPaint);
							}
						}
					}
				}
			}
			
			
		}else if(mMethod.m_iShowFunc==15){
			// Mode 15 is the overview. Page 0 has one large slot for mShowAna[0], three side
			// buttons and 18 small slots for entries 1 to 18. Later pages show up to 30 entries
			// each.
			BitmapDrawable back = (BitmapDrawable) getResources().getDrawable(R.drawable.newfeelback);
			Bitmap bitmap = Bitmap.createScaledBitmap(back.getBitmap(), this.getWidth(), this.getHeight(),false);
			canvas.drawBitmap(bitmap, 0 , 0 , mPaint);
			
			BitmapDrawable bar = (BitmapDrawable) getResources().getDrawable(R.drawable.bar);
			Bitmap barbitmap = bar.getBitmap();
			BitmapDrawable diarybutton = (BitmapDrawable) getResources().getDrawable(R.drawable.diary);
			Bitmap diarybuttonBitmap = Bitmap.createScaledBitmap(diarybutton.getBitmap(), (this.getWidth())*102/480, (this.getHeight())*30/800, false);
			mPaint.setTextSize((this.getHeight())*40/800);
			mPaint.setColor(Color.rgb(30, 141, 195));			
			canvas.drawText("\u52b2\u624b\u5f69\u8679\u4eba\u683c\u6807\u7b7e", (this.getWidth())*100/480, (this.getHeight())*53/800, mPaint);
			
			mPaint.setColor(Color.rgb(255, 255, 255));
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setTextSize((this.getHeight())*27/800);
			// Bitmap drawn behind the toggle text from 344 units across; the toggle's hit
			// rectangle is slot 0, sized to the text.
			canvas.drawBitmap(diarybuttonBitmap, (this.getWidth())*344/480, (this.getHeight())*106/800, mPaint);
			int iY1;
			if(mMethod.mFeelHistroy==0){
				iY1 = (int)mPaint.measureText("\u5386\u53f2\u6570\u636e");
				mTmpArrRect[0] = new Rect((this.getWidth())*395/480-iY1/2, (this.getHeight())*106/800, (this.getWidth())*395/480+iY1/2, (this.getHeight())*133/800);
				canvas.drawText("\u5386\u53f2\u6570\u636e", (this.getWidth())*395/480-iY1/2, (this.getHeight())*133/800, mPaint);
			}else{
				iY1 = (int)mPaint.measureText("\u5f53\u524d\u6570\u636e");
				mTmpArrRect[0] = new Rect((this.getWidth())*395/480-iY1/2, (this.getHeight())*106/800, (this.getWidth())*395/480+iY1/2, (this.getHeight())*133/800);
				canvas.drawText("\u5f53\u524d\u6570\u636e", (this.getWidth())*395/480-iY1/2, (this.getHeight())*133/800, mPaint);
			}
			mPaint.setColor(Color.rgb(30, 141, 195));
			mPaint.setTextSize((this.getHeight())*26/800);
			canvas.drawText("\u4e0e\u670b\u53cb\u5206\u4eab\u771f\u5b9e\u7684\u81ea\u5df1", (this.getWidth())*199/480, (this.getHeight())*88/800, mPaint);
			
			BitmapDrawable check1Bitmap = (BitmapDrawable) getResources().getDrawable(R.drawable.select);
			Bitmap.createScaledBitmap(check1Bitmap.getBitmap(), strHeight*2/3, strHeight*2/3, false);
			BitmapDrawable check2Bitmap = (BitmapDrawable) getResources().getDrawable(R.drawable.unselect);
			Bitmap.createScaledBitmap(check2Bitmap.getBitmap(), strHeight*2/3, strHeight*2/3, false);
			BitmapDrawable list_next = (BitmapDrawable) getResources().getDrawable(R.drawable.forward);
			Bitmap list_nextBit = list_next.getBitmap();
			mPaint.setColor(Color.WHITE);
			
			int iTmpWidth = 0;
			String sTmp = "\u4e0a\u4e00\u9875";
			iTmpWidth = (int)mPaint.measureText(sTmp);
			Rect rect1 = new Rect((this.getWidth())*1/480, (this.getHeight())*743/800, (this.getWidth())*156/480, (this.getHeight())*788/800);
			mTmpArrRect[2] = new Rect(rect1);
			canvas.drawText(sTmp, rect1.left+(rect1.right-rect1.left-iTmpWidth)/2, rect1.top+(rect1.bottom-rect1.top+(this.getHeight())*26/800)/2, mPaint);
			
			sTmp = "\u8fd4\u56de";
			iTmpWidth = (int)mPaint.measureText(sTmp);
			rect1 = new Rect((this.getWidth())*160/480, (this.getHeight())*743/800, (this.getWidth())*315/480, (this.getHeight())*788/800);
			mTmpArrRect[7] = new Rect(rect1);
			canvas.drawText(sTmp, rect1.left+(rect1.right-rect1.left-iTmpWidth)/2, rect1.top+(rect1.bottom-rect1.top+(this.getHeight())*26/800)/2, mPaint);
			
			sTmp = "\u4e0b\u4e00\u9875" ;
			iTmpWidth = (int)mPaint.measureText(sTmp);
			rect1 = new Rect((this.getWidth())*320/480, (this.getHeight())*743/800, (this.getWidth())*475/480, (this.getHeight())*788/800);
			mTmpArrRect[4] = new Rect(rect1);
			canvas.drawText(sTmp, rect1.left+(rect1.right-rect1.left-iTmpWidth)/2, rect1.top+(rect1.bottom-rect1.top+(this.getHeight())*26/800)/2, mPaint);
			
			mPaint.setColor(Color.rgb(30, 141, 195));
			mPaint.setStyle(Paint.Style.STROKE);
			// Page 0 layout, with fixed positions for every element.
			if(mPageIndex==0){
				mPaint.setColor(Color.rgb(255, 255, 255));
				mPaint.setTextSize((this.getHeight())*32/800);
				bar = (BitmapDrawable) getResources().getDrawable(R.drawable.n1st);
				Bitmap n1stbitmap = bar.getBitmap();
				n1stbitmap = Bitmap.createScaledBitmap(n1stbitmap, (this.getWidth())*124/480, (this.getHeight())*122/800, false);
				canvas.drawBitmap(n1stbitmap, (this.getWidth())*38/480, (this.getHeight())*158/800, mPaint);
				// The large slot's title appears only when mShowAna has an entry and that entry's
				// iTimesList[0] is not negative.
				if(mMethod.mShowAna.length>0&&mMethod.mShowAna[0].iTimesList[0]>=0){
					int iWordWidth = (int)mPaint.measureText(mMethod.mShowAna[0].Title.toString());
					canvas.drawText(mMethod.mShowAna[0].Title.toString(), (this.getWidth())*38/480+n1stbitmap.getWidth()/2-iWordWidth/2, (this.getHeight())*158/800+n1stbitmap.getHeight()/2+(this.getWidth())*16/800, mPaint);
				}
				// Three buttons down the left at 306, 438 and 578 units, each 124 by 122 units;
				// the mode 15 touch handler maps them to codes 10000, 10001 and 10002.
				bar = (BitmapDrawable) getResources().getDrawable(R.drawable.more);
				Bitmap morebitmap = bar.getBitmap();
				morebitmap = Bitmap.createScaledBitmap(morebitmap, (this.getWidth())*124/480, (this.getHeight())*122/800, false);
				canvas.drawBitmap(morebitmap, (this.getWidth())*38/480, (this.getHeight())*306/800, mPaint);
				int iWordWidth = (int)mPaint.measureText("\u66f4\u591a".toString());
				canvas.drawText("\u66f4\u591a", (this.getWidth())*38/480+morebitmap.getWidth()/2-iWordWidth/2, (this.getHeight())*306/800+morebitmap.getHeight()/2+(this.getWidth())*16/800, mPaint);
				
				bar = (BitmapDrawable) getResources().getDrawable(R.drawable.more);
				morebitmap = bar.getBitmap();
				morebitmap = Bitmap.createScaledBitmap(morebitmap, (this.getWidth())*124/480, (this.getHeight())*122/800, false);
				canvas.drawBitmap(morebitmap, (this.getWidth())*38/480, (this.getHeight())*438/800, mPaint);
				iWordWidth = (int)mPaint.measureText("\u5206\u7ec4".toString());
				canvas.drawText("\u5206\u7ec4", (this.getWidth())*38/480+morebitmap.getWidth()/2-iWordWidth/2, (this.getHeight())*438/800+morebitmap.getHeight()/2+(this.getWidth())*16/800, mPaint);
				
				bar = (BitmapDrawable) getResources().getDrawable(R.drawable.more);
				morebitmap = bar.getBitmap();
				morebitmap = Bitmap.createScaledBitmap(morebitmap, (this.getWidth())*124/480, (this.getHeight())*122/800, false);
				canvas.drawBitmap(morebitmap, (this.getWidth())*38/480, (this.getHeight())*578/800, mPaint);
				iWordWidth = (int)mPaint.measureText("\u65e5\u8bb0".toString());
				
				// Small-slot bitmaps: special ones for the second and third entries, one for
				// entries flagged iNew, a normal one, and a dimmed one for entries below their
				// threshold.
				mPaint.setTextSize((this.getHeight())*26/800);
				bar = (BitmapDrawable) getResources().getDrawable(R.drawable.n2nd);
				Bitmap n2ndbitmap = bar.getBitmap();
				n2ndbitmap = Bitmap.createScaledBitmap(n2ndbitmap, (this.getWidth())*79/480, (this.getHeight())*53/800, false);
				bar = (BitmapDrawable) getResources().getDrawable(R.drawable.n3rd);
				Bitmap n3rdbitmap = bar.getBitmap();
				n3rdbitmap = Bitmap.createScaledBitmap(n3rdbitmap, (this.getWidth())*79/480, (this.getHeight())*53/800, false);
				bar = (BitmapDrawable) getResources().getDrawable(R.drawable.other);
				Bitmap normalbitmap = bar.getBitmap();
				normalbitmap = Bitmap.createScaledBitmap(normalbitmap, (this.getWidth())*79/480, (this.getHeight())*53/800, false);
				bar = (BitmapDrawable) getResources().getDrawable(R.drawable.other3);
				Bitmap newbitmap = bar.getBitmap();
				newbitmap = Bitmap.createScaledBitmap(newbitmap, (this.getWidth())*79/480, (this.getHeight())*53/800, false);
				bar = (BitmapDrawable) getResources().getDrawable(R.drawable.no_other);
				Bitmap nomorebitmap = bar.getBitmap();
				nomorebitmap = Bitmap.createScaledBitmap(nomorebitmap, (this.getWidth())*79/480, (this.getHeight())*53/800, false);
				// Small slot i shows mShowAna[i + 1], in three columns and six rows.
				for(int i=0;i<18;i++){
					if(mMethod.mShowAna.length>i+1){
						int nTimes = mMethod.mShowAna[i+1].iTimesList[0];
						int iThrehold = mMethod.mShowAna[i+1].iThrehold;
						Rect tmprect = null;
						int iX = i%3;
						int iY = i/3;
						// The slot rectangle starts (i%3)*95 + 193 units across and (i/3)*89 + 182
						// down and is 53 units high; i = 4 gives column 1, row 1, so left 288 and
						// top 271 on a 480 by 800 view.
						tmprect = new Rect((iX*95+193)*(this.getWidth())/480, (iY*89+182)*(this.getHeight())/800, (iX*95+192+79)*(this.getWidth())/480, (iY*89+182+53)*(this.getHeight())/800);
						// Entries below their threshold still occupy a slot, with the dimmed
						// bitmap; the touch handler stops testing at the first such entry.
						if(mMethod.mShowAna[i+1].iTimesList[0]<mMethod.mShowAna[i+1].iThrehold){
							canvas.drawBitmap(nomorebitmap, tmprect.left, tmprect.top, mPaint);
						}else{
							// Slots 0 and 1, that is mShowAna entries 1 and 2, get the second- and
							// third-place bitmaps when they meet their threshold.
							if(i==0){
								canvas.drawBitmap(n2ndbitmap, tmprect.left, tmprect.top, mPaint);
							}else if(i==1){
								canvas.drawBitmap(n3rdbitmap, tmprect.left, tmprect.top, mPaint);
							}else{
								if(mMethod.mShowAna[i+1].iNew==1){
									canvas.drawBitmap(newbitmap, tmprect.left, tmprect.top, mPaint);
								}else{
									canvas.drawBitmap(normalbitmap, tmprect.left, tmprect.top, mPaint);
								}
							}
						}
						// Same three-character size rule as the grid, with 26-unit or 20-unit text
						// centred in the slot.
						if(mMethod.mShowAna[i+1].Title.length()<=3){
							mPaint.setTextSize((this.getHeight())*26/800);
							iWordWidth = (int)mPaint.measureText(mMethod.mShowAna[i+1].Title.toString());
							canvas.drawText(mMethod.mShowAna[i+1].Title.toString(), (tmprect.left+tmprect.right)/2-iWordWidth/2, (tmprect.top+tmprect.bottom)/2+(this.getHeight())*26/2/800, mPaint);
						}else{
							mPaint.setTextSize((this.getHeight())*20/800);
							iWordWidth = (int)mPaint.measureText(mMethod.mShowAna[i+1].Title.toString());
							canvas.drawText(mMethod.mShowAna[i+1].Title.toString(), (tmprect.left+tmprect.right)/2-iWordWidth/2, (tmprect.top+tmprect.bottom)/2+(this.getHeight())*20/2/800, mPaint);
						}
					}
				}
			}else{
				// Later pages: only entries meeting their threshold are drawn, five columns by six
				// rows, and an entry below threshold leaves its slot empty without shifting the
				// others.
				mPaint.setColor(Color.rgb(255, 255, 255));
				mPaint.setTextSize((this.getHeight())*26/800);
				bar = (BitmapDrawable) getResources().getDrawable(R.drawable.other);
				Bitmap normalbitmap = bar.getBitmap();
				normalbitmap = Bitmap.createScaledBitmap(normalbitmap, (this.getWidth())*79/480, (this.getHeight())*53/800, false);
				// Page p shows mShowAna from (p-1)*30 + 19 on, because page 0 already used entries
				// 0 to 18; on page 2, slot i = 0 is entry 49.
				for(int i=0;i<30;i++){
					if((mPageIndex-1)*30+19+i<mMethod.mShowAna.length){
						if(mMethod.mShowAna[(mPageIndex-1)*30+19+i].iTimesList[0]>=mMethod.mShowAna[(mPageIndex-1)*30+19+i].iThrehold){
							int iX = i%5;
							int iY = i/5;
							// Each slot is the bitmap's width centred on the same column centres
							// as the mode 20 grid, 74 to 402 units across, with rows 89 units
							// apart from 182.
							Rect tmprect = new Rect(((int)(33+82*(iX+0.5)))*(this.getWidth())/480-normalbitmap.getWidth()/2, (iY*89+182)*(this.getHeight())/800, ((int)(33+82*(iX+0.5)))*(this.getWidth())/480+normalbitmap.getWidth()/2, (iY*89+182+53)*(this.getHeight())/800);
							canvas.drawBitmap(normalbitmap, tmprect.left, tmprect.top, mPaint);
							if(mMethod.mShowAna[(mPageIndex-1)*30+19+i].Title.length()<=3){
								mPaint.setTextSize((this.getHeight())*26/800);
								int iWordWidth = (int)mPaint.measureText(mMethod.mShowAna[(mPageIndex-1)*30+19+i].Title.toString());
								canvas.drawText(mMethod.mShowAna[(mPageIndex-1)*30+19+i].Title.toString(), (tmprect.left+tmprect.right)/2-iWordWidth/2, (tmprect.top+tmprect.bottom)/2+(this.getHeight())*26/2/800, mPaint);
							}else{
								mPaint.setTextSize((this.getHeight())*20/800);
								int iWordWidth = (int)mPaint.measureText(mMethod.mShowAna[(mPageIndex-1)*30+19+i].Title.toString());
								canvas.drawText(mMethod.mShowAna[(mPageIndex-1)*30+19+i].Title.toString(), (tmprect.left+tmprect.right)/2-iWordWidth/2, (tmprect.top+tmprect.bottom)/2+(this.getHeight())*20/2/800, mPaint);
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Dispatches on mMethod.m_iShowFunc; the six listed codes use DrawFunc_diary and the rest use
	 * DrawFunc_state.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// Nothing is painted for a null canvas.
		if (canvas == null) return;
		if(mMethod.m_iShowFunc==23||mMethod.m_iShowFunc==24||mMethod.m_iShowFunc==30||mMethod.m_iShowFunc==31||mMethod.m_iShowFunc==32||mMethod.m_iShowFunc==7){
			DrawFunc_diary(canvas);
		}else{
			DrawFunc_state(canvas);
		}
		
	}
	
	/**
	 * Acts only when the finger lifts, so a tap is judged by where it ends; down and move events
	 * are ignored.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent me) {
		int nAction = me.getAction();
    	switch (nAction) {
         case MotionEvent.ACTION_UP:
        	 onTouchEvent_state(me);
        	 break;
         case MotionEvent.ACTION_MOVE:
             break;
    	}
		// Returning true for every event, including ACTION_DOWN, keeps the framework sending the
		// rest of the gesture to this view, which is what lets ACTION_UP arrive.
		return true;
	}
	
	/**
	 * Hit-tests the lift point against the rectangles stored by the last draw of the current mode
	 * and updates shared state; most branches call invalidate so onDraw shows the result.
	 */
	public void onTouchEvent_state(MotionEvent me){
		int strHeight = mMethod.getResources().getDimensionPixelSize(R.dimen.candidate_font_height);
		
		// Mode 7: entries are shown in pairs, so paging moves mQQSigNum by two and keeps it even.
		if(mMethod.m_iShowFunc==7){
			int iTouchX = (int)me.getX();
			int iTouchY = (int)me.getY();
			// Previous pair: steps back two, or from the first pair wraps to the last even number
			// below mQQSigSize.
			if(mTmpArrRect[2].contains( iTouchX, iTouchY )){
				if(mMethod.mQQSigNum>=2){
					mMethod.mQQSigNum = mMethod.mQQSigNum - 2;
				}else{
					// Wrap example: with mQQSigSize 5 the result is 4; with 4 it would be 3, which
					// is odd, so it becomes 2, the start of the last pair.
					mMethod.mQQSigNum = mMethod.mQQSigSize - 1;
					if(mMethod.mQQSigNum%2==1){
						mMethod.mQQSigNum -= 1;
					}
				}
				this.invalidate();
			}else if(mTmpArrRect[3].contains( iTouchX, iTouchY )){
				// Next pair: with mQQSigSize 5, 2 goes to 4, and 4 wraps to 0 because 6 is not
				// below 5.
				if(mMethod.mQQSigNum+2<mMethod.mQQSigSize){
					mMethod.mQQSigNum = mMethod.mQQSigNum + 2;
				}else{
					mMethod.mQQSigNum = 0;
				}
				this.invalidate();
			}
			else if(mTmpArrRect[0].contains( iTouchX, iTouchY ))		//post the first greeting to Weibo
			{
				// The posted text starts with an @ mention of the selected friend, then the
				// separator and the current GetQQSig entry.
				String newWeiBoStr = "@"+mMethod.friendList.elementAt(mAnaIndex).name.toString()+"\uff0c"+mMethod.GetQQSig(mMethod.mQQSigType,mMethod.mQQSigNum);
				StringBuffer mResultStr3 = new StringBuffer();
				mResultStr3.append(newWeiBoStr);
				String newWeiBoStr3 = mResultStr3.toString();
				int iCp = -1;
				int i = 0;
				StringBuffer outputStr = new StringBuffer();
				// Keeps only the part before the first '&', which is the part drawn below it on
				// screen; without an '&' the whole string is kept.
				for(i=0;i<newWeiBoStr3.length();i++){
					if(newWeiBoStr3.charAt(i)=='&'){
						iCp = i;
						String str1 = newWeiBoStr3.substring(0,iCp);
						String str2 = newWeiBoStr3.substring(iCp+1);
						outputStr.append(str1);
						break;
					}
				}
				if(iCp<0){
					outputStr.append(newWeiBoStr3);
				}
				// A fixed suffix is appended before posting, and a hint string is shown
				// afterwards.
				outputStr.append("\uff08\u52b2\u624b\u5076\u50cf\u81f4\u656c\uff09");
				mMethod.PostWeibo(outputStr.toString());
				mMethod.PopHint("\u53d1\u8868\u6210\u529f");

			}else if(mTmpArrRect[1].contains( iTouchX, iTouchY )){		//post the second greeting to Weibo
				// There is nothing to post when the pair has no second entry, matching the draw
				// code that leaves the second block empty.
				if(mMethod.mQQSigNum+1>=mMethod.mQQSigSize) return;
				String newWeiBoStr = "@"+mMethod.friendList.elementAt(mAnaIndex).name.toString()+"\uff0c"+mMethod.GetQQSig(mMethod.mQQSigType,mMethod.mQQSigNum+1);
				StringBuffer mResultStr3 = new StringBuffer();
				mResultStr3.append(newWeiBoStr);
				String newWeiBoStr3 = mResultStr3.toString();
				int iCp = -1;
				int i = 0;
				StringBuffer outputStr = new StringBuffer();
				for(i=0;i<newWeiBoStr3.length();i++){
					if(newWeiBoStr3.charAt(i)=='&'){
						iCp = i;
						String str1 = newWeiBoStr3.substring(0,iCp);
						String str2 = newWeiBoStr3.substring(iCp+1);
						outputStr.append(str1);
						break;
					}
				}
				if(iCp<0){
					outputStr.append(newWeiBoStr3);
				}
				outputStr.append("\uff08\u52b2\u624b\u5076\u50cf\u81f4\u656c\uff09");
				mMethod.PostWeibo(outputStr.toString());
				mMethod.PopHint("\u53d1\u8868\u6210\u529f");

			}else if(mTmpArrRect[4].contains( iTouchX, iTouchY ))		//back to the friend result
			{
				// Back returns to mode 31 at its first text page.
				mMethod.m_iShowFunc = 31;
				mPageIndex = 0;
				invalidate();
			}
			
		}else if(mMethod.m_iShowFunc==32){
			// Mode 32 uses the bottom bar (slots 2, 4 and 7) plus copy and send; all of its text
			// comes from mResultStr2.
			int iTouchX = (int)me.getX();
			int iTouchY = (int)me.getY();
			if(mTmpArrRect[2].contains( iTouchX, iTouchY ))		//previous page
			{
				if(mPageIndex>0){
					mPageIndex -= 1;
					invalidate();
				}else{
					mPageIndex = 0;
					invalidate();
				}
			}
			else if(mTmpArrRect[4].contains( iTouchX, iTouchY ))		//next page
			{
				// Next page only while another page exists: with mTotalLine 3, pages 0 to 2 are
				// reachable.
				if(mPageIndex+1<mTotalLine){
					mPageIndex += 1;
					invalidate();
				}
			}
			else if(mTmpArrRect[7].contains( iTouchX, iTouchY ))		//back
			{
				// Back to mode 31 leaves mPageIndex as it is.
				mMethod.m_iShowFunc = 31;
				invalidate();
			}else if(mTmpArrRect[10].contains( iTouchX, iTouchY ))		//copy
			{
				// Copies the full text, not only the visible page.
				ClipboardManager cmb = (ClipboardManager) mMethod.getSystemService(Context.CLIPBOARD_SERVICE); 
                 cmb.setText(mMethod.mResultStr2.toString());
				mMethod.PopHint("\u590d\u5236\u6210\u529f");
			}else if(mTmpArrRect[9].contains( iTouchX, iTouchY ))		//post to Weibo
			{
				// Posts the full mResultStr2.
				mMethod.PostWeibo(mMethod.mResultStr2.toString());
				mMethod.PopHint("\u53d1\u8868\u6210\u529f");
			}
		}else if(mMethod.m_iShowFunc==31){
			// Mode 31 handles the bottom bar, view, copy, send and the two extra verified-friend
			// buttons.
			int iTouchX = (int)me.getX();
			int iTouchY = (int)me.getY();
			if(mTmpArrRect[2].contains( iTouchX, iTouchY ))		//previous page
			{
				if(mPageIndex>0){
					mPageIndex -= 1;
					invalidate();
				}else{
					mPageIndex = 0;
					invalidate();
				}
			}
			else if(mTmpArrRect[4].contains( iTouchX, iTouchY ))		//next page
			{
				if(mPageIndex+1<mTotalLine){
					mPageIndex += 1;
					invalidate();
				}
			}
			else if(mTmpArrRect[7].contains( iTouchX, iTouchY ))		//back to the friend list
			{
				// Restores the list offset saved when the row was tapped.
				mPageIndex = mPreIndex1;
				mMethod.m_iShowFunc = 30;
				invalidate();
			}else if(mTmpArrRect[8].contains( iTouchX, iTouchY ))		//view
			{
				// mAnaIndex2 alternates 0, 1, 0 and so on; the text is regenerated and the page
				// restarts at 0, so mPageIndex is valid for the new text.
				mPageIndex = 0;
				mAnaIndex2 = 1 - mAnaIndex2;
				mMethod.GenerateInboxData(mAnaIndex2, mAnaIndex);
				this.invalidate();
			}else if(mTmpArrRect[10].contains( iTouchX, iTouchY ))		//copy
			{
				// Variant 2 is generated only for the copy, and the shown variant is regenerated
				// straight afterwards; without that second call, variant 2 would stay in
				// mResultStr for the next draw.
				mMethod.GenerateInboxData(2, mAnaIndex);
				ClipboardManager cmb = (ClipboardManager) mMethod.getSystemService(Context.CLIPBOARD_SERVICE); 
                 cmb.setText(mMethod.mResultStr.toString());
				mMethod.PopHint("\u590d\u5236\u6210\u529f");
				mMethod.GenerateInboxData(mAnaIndex2, mAnaIndex);
			}else if(mTmpArrRect[9].contains( iTouchX, iTouchY ))		//post to Weibo
			{
				// Posting uses the same generate, act, regenerate order as copy.
				mMethod.GenerateInboxData(2, mAnaIndex);
				mMethod.PostWeibo(mMethod.mResultStr.toString());
				mMethod.PopHint("\u53d1\u8868\u6210\u529f");
				mMethod.GenerateInboxData(mAnaIndex2, mAnaIndex);
			}else{
				// These two rectangles repeat the verified-friend buttons drawn in mode 31; the
				// lower one opens mode 32 and the upper one mode 7, both only for verified
				// friends.
				Rect rectWantsee = new Rect((this.getWidth())*250/480, (this.getHeight())*676/800, (this.getWidth())*352/480, (this.getHeight())*726/800);
				if(rectWantsee.contains( iTouchX, iTouchY )){
					if(mMethod.friendList.elementAt(mAnaIndex).iVerified==1){
						mMethod.m_iShowFunc = 32;
						invalidate();
					}
				}else{
					Rect rectLike = new Rect((this.getWidth())*250/480, (this.getHeight())*608/800, (this.getWidth())*352/480, (this.getHeight())*658/800);
					if(rectLike.contains( iTouchX, iTouchY )){
						if(mMethod.friendList.elementAt(mAnaIndex).iVerified==1){
							// Mode 7 starts from type 26 with a list of 4 entries, at text page 0.
							mMethod.m_iShowFunc = 7;
							mMethod.mQQSigType = 26;
							mMethod.mQQSigSize = 4;
							mPageIndex = 0;
							invalidate();
						}
					}
				}
			}
		}else if(mMethod.m_iShowFunc==30){
			// Mode 30: top buttons trigger list actions on mMethod, the bottom bar pages or
			// leaves, and any other tap is tested against the five rows.
			int iTouchX = (int)me.getX();
			int iTouchY = (int)me.getY();
			if(mTmpArrRect[0].contains( iTouchX, iTouchY ))		//fetch latest follows
			{
				mMethod.GetFriendList();
			}
			else if(mTmpArrRect[1].contains( iTouchX, iTouchY ))		//celebrities
			{
				// Same condition as the draw code that shows this button.
				if(mMethod.mFriendList.size()>0){
					mMethod.SearchElite();
				}
			}
			else if(mTmpArrRect[3].contains( iTouchX, iTouchY ))		//search friends
			{
				mMethod.SearchUser();
			}
			else if(mTmpArrRect[5].contains( iTouchX, iTouchY ))		//salute an idol
			{
				mMethod.ShowElite();
			}
			else if(mTmpArrRect[2].contains( iTouchX, iTouchY ))		//previous page
			{
				// Previous five rows; an offset of 5 or less goes to 0.
				if(mPageIndex>5){
					mPageIndex = mPageIndex - 5;
				}else{
					mPageIndex = 0;
				}
				invalidate();
			}
			else if(mTmpArrRect[4].contains( iTouchX, iTouchY ))		//next page
			{
				// Next five rows, only while the new offset still has an entry: with 12 friends
				// the offset goes 0, 5, 10 and then stays at 10.
				if(mPageIndex+5<mMethod.friendList.size()){
					mPageIndex += 5;
				}
				invalidate();
			}
			else if(mTmpArrRect[7].contains( iTouchX, iTouchY ))		//back / exit
			{
				// When a shorter list is shown, back restores the full list; otherwise stopad is
				// called.
				if(mMethod.friendList.size()<mMethod.mFriendList.size()){
					mMethod.friendList = mMethod.mFriendList;
					invalidate();
				}else{
					mMethod.stopad();
				}
			}else{
				// Row bands are 110 units high starting at 167, five units above each drawn bar;
				// both bounds are exclusive, so a point exactly on a boundary selects no row.
				int moduleIndex = -1;
				for(int iCp=0;iCp<5;iCp++){
					// On an 800-pixel view, a tap at y = 300 lies between 277 and 387 and selects
					// row 1.
					if(iTouchY>(167+iCp*110)*(this.getHeight())/800&&iTouchY<(167+iCp*110+110)*(this.getHeight())/800){
						moduleIndex = iCp;
						break;
					}
				}
				if(moduleIndex<0){
					return;
				}
				// Taps on rows with no friend are ignored.
				if(mPageIndex+moduleIndex>=mMethod.friendList.size()) return;
				// An unanalysed friend (iBestNum 0) starts a fetch of that friend's posts, by name
				// when number is null and by number otherwise; this handler records the selection
				// but leaves the mode unchanged.
				if(mMethod.friendList.elementAt(mPageIndex+moduleIndex).iBestNum==0){
					if(mMethod.friendList.elementAt(mPageIndex+moduleIndex).number==null){
						mMethod.GetWeiboListName(mMethod.friendList.elementAt(mPageIndex+moduleIndex).name.toString(),mPageIndex+moduleIndex);
						mPreIndex1 = mPageIndex;
						mAnaIndex = mPageIndex+moduleIndex;
						mPageIndex = 0;
						mAnaIndex2 = 0;
						return;
					}else{
						mMethod.GetWeiboList(mMethod.friendList.elementAt(mPageIndex+moduleIndex).number.toString(), mPageIndex+moduleIndex);
						mPreIndex1 = mPageIndex;
						mAnaIndex = mPageIndex+moduleIndex;
						mPageIndex = 0;
						mAnaIndex2 = 0;
						return;
					}
				}else if(mMethod.friendList.elementAt(mPageIndex+moduleIndex).iBestNum>=2){
					// An analysed friend opens mode 31 directly, with result variant 0 for that
					// friend.
					mPreIndex1 = mPageIndex;
					mAnaIndex = mPageIndex+moduleIndex;
					mPageIndex = 0;
					mAnaIndex2 = 0;
					mMethod.GenerateInboxData(0, mAnaIndex);
					mMethod.m_iShowFunc = 31;
					invalidate();
				}else{
					// An iBestNum of 1, or below zero, does nothing.
					return;
				}
			}
		}else if(mMethod.m_iShowFunc==24){
			// Mode 24 mirrors mode 31's bottom bar and view handling; copy and send both end by
			// calling stopad.
			int iTouchX = (int)me.getX();
			int iTouchY = (int)me.getY();
			if(mTmpArrRect[2].contains( iTouchX, iTouchY ))		//previous page
			{
				if(mPageIndex>0){
					mPageIndex -= 1;
					invalidate();
				}else{
					mPageIndex = 0;
					invalidate();
				}
			}
			else if(mTmpArrRect[4].contains( iTouchX, iTouchY ))		//next page
			{
				if(mPageIndex+1<mTotalLine){
					mPageIndex += 1;
					invalidate();
				}
			}
			else if(mTmpArrRect[7].contains( iTouchX, iTouchY ))		//back to the contact list
			{
				mPageIndex = mPreIndex1;
				mMethod.m_iShowFunc = 23;
				invalidate();
			}else if(mTmpArrRect[8].contains( iTouchX, iTouchY ))		//view
			{
				mPageIndex = 0;
				mAnaIndex2 = 1 - mAnaIndex2;
				mMethod.GenerateInboxData(mAnaIndex2, mAnaIndex);
				this.invalidate();
			}else if(mTmpArrRect[10].contains( iTouchX, iTouchY ))		//copy
			{
				// Generates variant 2, copies it and calls stopad without regenerating the shown
				// variant.
				mMethod.GenerateInboxData(2, mAnaIndex);
				ClipboardManager cmb = (ClipboardManager) mMethod.getSystemService(Context.CLIPBOARD_SERVICE); 
                 cmb.setText(mMethod.mResultStr.toString());
				mMethod.PopHint("\u590d\u5236\u6210\u529f");
				mMethod.stopad();
			}else if(mTmpArrRect[9].contains( iTouchX, iTouchY ))		//send as SMS
			{
				mMethod.GenerateInboxData(2, mAnaIndex);
				// The SMS address is the selected contact's number appended to the smsto scheme;
				// the text goes in the sms_body extra of an ACTION_SENDTO intent started from
				// mMethod.
				Uri smsToUri = Uri.parse("smsto:"+ mMethod.friendList.elementAt(mAnaIndex).number);
				Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri); 
				intent.putExtra("sms_body", mMethod.mResultStr.toString()); 
				mMethod.startActivity(intent);  
				mMethod.stopad();
			}
		}else if(mMethod.m_iShowFunc==23){
			// Mode 23: the contact list, paged by five rows.
			int iTouchX = (int)me.getX();
			int iTouchY = (int)me.getY();
			if(mTmpArrRect[2].contains( iTouchX, iTouchY ))		//previous page
			{
				if(mPageIndex>5){
					mPageIndex = mPageIndex - 5;
					invalidate();
				}else{
					mPageIndex = 0;
					invalidate();
				}
			}
			else if(mTmpArrRect[4].contains( iTouchX, iTouchY ))		//next page
			{
				// Next page also needs the first entry of the next page to have an iBestNum above
				// 1.
				if(mPageIndex+5<mMethod.friendList.size()&&mMethod.friendList.elementAt(mPageIndex+5).iBestNum>1){
					mPageIndex += 5;
					invalidate();
				}
			}
			else if(mTmpArrRect[7].contains( iTouchX, iTouchY ))		//back
			{
				// Back calls stopad.
				mMethod.stopad();
			}else{
				// Same row bands as mode 30.
				int moduleIndex = -1;
				for(int iCp=0;iCp<5;iCp++){
					if(iTouchY>(167+iCp*110)*(this.getHeight())/800&&iTouchY<(167+iCp*110+110)*(this.getHeight())/800){
						moduleIndex = iCp;
						break;
					}
				}
				if(moduleIndex<0){
					return;
				}
				if(mPageIndex+moduleIndex>=mMethod.friendList.size()) return;
				// Only analysed contacts, with iBestNum 2 or more, open mode 24.
				if(mMethod.friendList.elementAt(mPageIndex+moduleIndex).iBestNum>=2){
					mPreIndex1 = mPageIndex;
					mAnaIndex = mPageIndex+moduleIndex;
					mPageIndex = 0;
					mAnaIndex2 = 0;
					mMethod.GenerateInboxData(0, mAnaIndex);
					mMethod.m_iShowFunc = 24;
					invalidate();
				}else{
					return;
				}
			}
		}else if(mMethod.m_iShowFunc==21){
			// Mode 21 has only back, to mode 17 at page 0, and paging bounded by mTotalLine.
			int iTouchX = (int)me.getX();
			int iTouchY = (int)me.getY();
			if(mTmpArrRect[7].contains( iTouchX, iTouchY ))		//back
			{
				mMethod.m_iShowFunc = 17;
				mPageIndex = 0;
				invalidate();
			}else if(mTmpArrRect[2].contains( iTouchX, iTouchY ))		//previous page
			{
				if(mPageIndex>0){
					mPageIndex -= 1;
				}
				invalidate();
			}			
			else if(mTmpArrRect[4].contains( iTouchX, iTouchY ))		//next page
			{
				// mTotalLine here is whatever the last paging draw in this class counted.
				if(mPageIndex<mTotalLine-1){
					mPageIndex += 1;
				}
				invalidate();
			}
		}else if(mMethod.m_iShowFunc==20){
			// Mode 20: bottom bar, plus taps on the label grid.
			int iTouchX = (int)me.getX();
			int iTouchY = (int)me.getY();
			if(mTmpArrRect[7].contains( iTouchX, iTouchY ))		//back
			{
				// When mFeelMenuID is 0, back goes to mode 15; otherwise GetFeelTree(0) is asked
				// for the top of the tree.
				if(mMethod.mFeelMenuID==0){
					mMethod.m_iShowFunc = 15;
				}else{
					mMethod.GetFeelTree(0);
				}
				mPageIndex = 0;
				invalidate();
			}else if(mTmpArrRect[2].contains( iTouchX, iTouchY ))		//previous page
			{
				if(mPageIndex>0){
					mPageIndex -= 1;
					invalidate();
				}
			}			
			else if(mTmpArrRect[4].contains( iTouchX, iTouchY ))		//next page
			{
				// Next page only when cells remain: with 65 cells, page 1 advances since 60 < 65,
				// but page 2 does not.
				if(mPageIndex*30+30<mMethod.mFeelTree.length){
					mPageIndex += 1;
					invalidate();
				}
			}else{
				// The three bands match the three groups drawn by DrawFunc_state: 127 to 292, 292
				// to 460 and 460 to 630 units down, all 33 to 447 units across.
				Rect rect;
				rect = null;
				int iX = 0;
				int iY = 0;
				for(int ii=0;ii<3;ii++){
					if(ii==0){
						rect = new Rect((this.getWidth())*33/480, (this.getHeight())*127/800,(this.getWidth())*447/480, (this.getHeight())*292/800);
					}else if(ii==1){
						rect = new Rect((this.getWidth())*33/480, (this.getHeight())*292/800,(this.getWidth())*447/480, (this.getHeight())*460/800);
					}else if(ii==2){
						rect = new Rect((this.getWidth())*33/480, (this.getHeight())*460/800,(this.getWidth())*447/480, (this.getHeight())*630/800);
					}
					if(rect.contains(iTouchX, iTouchY)){
						// Column and row are scaled from the offset inside the band: on a
						// 480-pixel-wide view the band is 414 wide from x = 33, so x = 200 gives
						// (167*5)/414 = 2; the clamps keep the results within 0 to 4 and 0 to 1.
						iX = (iTouchX - rect.left)*5/rect.width();
						iY = (iTouchY - rect.top)*2/rect.height();
						if(iX<0) iX = 0;
						if(iX>4) iX = 4;
						if(iY<0) iY = 0;
						if(iY>1) iY = 1;
						// Same cell index as the draw loop; taps beyond the array are ignored.
						if(mPageIndex*30+ii*10+iX+iY*5>=mMethod.mFeelTree.length){
							return;
						}
						// Empty cells ignore taps.
						if(mMethod.mFeelTree[mPageIndex*30+ii*10+iX+iY*5].iNodeType==0){
							return;
						}else if(mMethod.mFeelTree[mPageIndex*30+ii*10+iX+iY*5].iNodeType==1){
							// Type 1: finds the mAnalyseTree entry with this iDomainID.
							int nFind = -1;
							for(int i=0;i<mMethod.mAnalyseTree.length;i++){
								if(mMethod.mAnalyseTree[i].iID==mMethod.mFeelTree[mPageIndex*30+ii*10+iX+iY*5].iDomainID){
									nFind = i;
									break;
								}
							}
							if(nFind>=0){
								if(nFind<mMethod.mAnalyseTree.length){
									// Only entries with a positive iTotalPow open mode 16;
									// mAdStringSelect2 gets one flag per arrDomainList element,
									// all set to 1.
									if(mMethod.mAnalyseTree[nFind].iTotalPow>0){
										mMethod.mPreType = 1;
										mAnaIndex = nFind;
										mPreIndex1 = mPageIndex;
										mMethod.mAdStringSelect2 = new int[mMethod.mAnalyseTree[nFind].arrDomainList.length];
										for(int i=0;i<mMethod.mAnalyseTree[nFind].arrDomainList.length;i++){
											mMethod.mAdStringSelect2[i] = 1;
										}
										mMethod.m_iShowFunc = 16;
										mPageIndex = 0;
										invalidate();
										return;
									}else{
										// continue moves on to the next band. Rect.contains
										// excludes the right and bottom edges, so the bands do not
										// overlap, and the tap ends with no action.
										continue;
									}
								}else{
									continue;
								}
							}else{
								return;
							}
						}else if(mMethod.mFeelTree[mPageIndex*30+ii*10+iX+iY*5].iNodeType==2){
							// Type 2: searches every arrDomainList of mAnalyseTree for an index
							// whose mShowAna entry has this iID. nFind becomes that mShowAna
							// index, and mAnaIndex and mAnaIndex2 record where it was found, even
							// when the tap then does nothing.
							int nFind = -1;
							for(int i=0;i<mMethod.mAnalyseTree.length;i++){
								for(int j=0;j<mMethod.mAnalyseTree[i].arrDomainList.length;j++){
									if(mMethod.mShowAna[mMethod.mAnalyseTree[i].arrDomainList[j]].iID==mMethod.mFeelTree[mPageIndex*30+ii*10+iX+iY*5].iDomainID){
										nFind = mMethod.mAnalyseTree[i].arrDomainList[j];
										mAnaIndex = i;
										mAnaIndex2 = j;
										break;
									}
								}
								if(nFind>=0){
									break;
								}
							}
							if(nFind>=0){
								if(nFind<mMethod.mShowAna.length){
									// Only entries with a positive first count open mode 17, with
									// one selection flag per word in wordlist.
									if(mMethod.mShowAna[nFind].iTimesList[0]>0){
										mMethod.mPreType = 2;
										mPreIndex1 = mPageIndex;
										
										mMethod.mAdStringSelect3 = new int[mMethod.mShowAna[nFind].wordlist.length];
										for(int i=0;i<mMethod.mShowAna[nFind].wordlist.length;i++){
											mMethod.mAdStringSelect3[i] = 1;
										}
										mMethod.m_iShowFunc = 17;
										mPageIndex = 0;
										invalidate();
										return;
									}else{
										return;
									}
								}else{
									continue;
								}
							}else{
								return;
							}
						}else if(mMethod.mFeelTree[mPageIndex*30+ii*10+iX+iY*5].iNodeType==3){
							// Type 3 asks mMethod for the sub-tree under this id and repaints at
							// the same mPageIndex.
							mMethod.GetFeelTree(mMethod.mFeelTree[mPageIndex*30+ii*10+iX+iY*5].iDomainID);
							invalidate();
							return;
						}else if(mMethod.mFeelTree[mPageIndex*30+ii*10+iX+iY*5].iNodeType==4){
							return;
						}
					}
				}
			}
		}else if(mMethod.m_iShowFunc==15){
			// Mode 15: first maps the tap to nCpIndex, which is either an mShowAna index or one of
			// three button codes, then acts on it; the toggle and bottom-bar rectangles are tested
			// only when nothing matched.
			int iTouchX = (int)me.getX();
			int iTouchY = (int)me.getY();
			int nCpIndex = -1;
			// Page 0 geometry repeats the drawing: the large slot gives 0, and the three side
			// buttons give 10000, 10001 and 10002, codes kept apart from this page's slot indexes
			// 0 to 18.
			if(mPageIndex==0){
				Rect rect = new Rect((this.getWidth())*38/480, (this.getHeight())*158/800,(this.getWidth())*162/480, (this.getHeight())*282/800);
				if(rect.contains(iTouchX, iTouchY)){
					nCpIndex = 0;
				}
				rect = new Rect((this.getWidth())*38/480, (this.getHeight())*306/800,(this.getWidth())*162/480, (this.getHeight())*430/800);
				if(rect.contains(iTouchX, iTouchY)){
					nCpIndex = 10000;
				}
				rect = new Rect((this.getWidth())*38/480, (this.getHeight())*438/800,(this.getWidth())*162/480, (this.getHeight())*562/800);
				if(rect.contains(iTouchX, iTouchY)){
					nCpIndex = 10001;
				}
				rect = new Rect((this.getWidth())*38/480, (this.getHeight())*578/800,(this.getWidth())*162/480, (this.getHeight())*702/800);
				if(rect.contains(iTouchX, iTouchY)){
					nCpIndex = 10002;
				}
				// Small slots are tested in order, and the search stops at the first entry below
				// its threshold, so only the leading run of qualifying entries is tappable even
				// though dimmed slots after it are drawn.
				for(int i=0;i<18;i++){
					if(mMethod.mShowAna.length>i+1){
						if(mMethod.mShowAna[i+1].iTimesList[0]<mMethod.mShowAna[i+1].iThrehold){
							break;
						}else{
							int iX = i%3;
							int iY = i/3;
							rect = new Rect((iX*95+193)*(this.getWidth())/480, (iY*89+182)*(this.getHeight())/800, (iX*95+192+79)*(this.getWidth())/480, (iY*89+182+53)*(this.getHeight())/800);
							if(rect.contains(iTouchX, iTouchY)){
								nCpIndex = i+1;
								break;
							}
						}
					}else{
						break;
					}
				}
			}else{
				// Later pages test the same slots that were drawn, skipping entries below
				// threshold and stopping at the end of mShowAna.
				for(int i=0;i<30;i++){
					if((mPageIndex-1)*30+19+i<mMethod.mShowAna.length){
						if(mMethod.mShowAna[(mPageIndex-1)*30+19+i].iTimesList[0]>=mMethod.mShowAna[(mPageIndex-1)*30+19+i].iThrehold){
							int iX = i%5;
							int iY = i/5;
							// A slot spans 39 units either side of its column centre, half the
							// width of the 79-unit bitmap used when drawing.
							Rect tmprect = new Rect(((int)(33+82*(iX+0.5))-39)*(this.getWidth())/480, (iY*89+182)*(this.getHeight())/800, ((int)(33+82*(iX+0.5))+39)*(this.getWidth())/480, (iY*89+182+53)*(this.getHeight())/800);
							if(tmprect.contains(iTouchX, iTouchY)){
								nCpIndex = (mPageIndex-1)*30+19+i;
								break;
							}
						}
					}else{
						break;
					}
				}
			}
			// Codes 10000 and 10001 open the mode 20 grid, 10002 is ignored, and a slot index
			// opens that entry in mode 17.
			if(nCpIndex>=0){
				if(nCpIndex==10000||nCpIndex==10001){
					mMethod.m_iShowFunc = 20;
					if(nCpIndex==10000){
						// Builds a flat grid of type 2 cells from mShowAna instead of asking
						// GetFeelTree; the array is twice mShowAna's length, and every cell starts
						// as type 0 so unused cells draw as empty.
						mMethod.mFeelTree = new FEELTREE_STRUCT[mMethod.mShowAna.length*2];
				    	for(int i=0;i<mMethod.mShowAna.length*2;i++){
				    		mMethod.mFeelTree[i] = new FEELTREE_STRUCT();
				    		mMethod.mFeelTree[i].iNodeType = 0;
				    		mMethod.mFeelTree[i].iDomainID = 0;
				    		mMethod.mFeelTree[i].Title = null;
				    	}
						// labels listed ahead of the others within each group
						int[] iTmpList = new int[70];
						iTmpList[0] = 128;
						iTmpList[1] = 129;
						iTmpList[2] = 130;
						iTmpList[3] = 131;
						iTmpList[4] = 132;
						iTmpList[5] = 133;
						iTmpList[6] = 134;
						iTmpList[7] = 127;
						iTmpList[8] = 126;
						iTmpList[9] = 125;
						iTmpList[10] = 124;
						iTmpList[11] = 120;
						iTmpList[12] = 119;
						iTmpList[13] = 118;
						iTmpList[14] = 117;
						iTmpList[15] = 116;
						iTmpList[16] = 115;
						iTmpList[17] = 114;
						iTmpList[18] = 112;
						iTmpList[19] = 111;
						iTmpList[20] = 108;
						iTmpList[21] = 107;
						iTmpList[22] = 106;
						iTmpList[23] = 105;
						iTmpList[24] = 104;
						iTmpList[25] = 102;
						iTmpList[26] = 101;
						iTmpList[27] = 100;
						iTmpList[28] = 99;
						iTmpList[29] = 98;
						iTmpList[30] = 97;
						iTmpList[31] = 96;
						iTmpList[32] = 95;
						iTmpList[33] = 94;
						iTmpList[34] = 93;
						iTmpList[35] = 92;
						iTmpList[36] = 91;
						iTmpList[37] = 90;
						iTmpList[38] = 89;
						iTmpList[39] = 88;
						iTmpList[40] = 79;
						iTmpList[41] = 78;
						iTmpList[42] = 76;
						iTmpList[43] = 58;
						iTmpList[44] = 51;
						iTmpList[45] = 47;
						iTmpList[46] = 20;
						iTmpList[47] = 5;
						iTmpList[48] = 137;
						iTmpList[49] = 138;
						iTmpList[50] = 139;
						iTmpList[51] = 140;
						iTmpList[52] = 141;
						iTmpList[53] = 142;
						iTmpList[54] = 143;
						iTmpList[55] = 144;
						iTmpList[56] = 145;
						iTmpList[57] = 146;
						iTmpList[58] = 147;
						iTmpList[59] = 148;
						iTmpList[60] = 149;
						iTmpList[61] = 150;
						iTmpList[62] = 151;
						iTmpList[63] = 152;
						iTmpList[64] = 153;
						iTmpList[65] = 154;
						iTmpList[66] = 155;
						iTmpList[67] = 156;
						iTmpList[68] = 157;
						iTmpList[69] = 158;
						// Cells are filled in five passes. Passes one and two take disjoint
						// entries at or above threshold, passes three and four take disjoint
						// entries below it, and pass five takes entries whose count is zero or
						// less. Each entry is placed at most once by the first four passes and
						// once by the last, so iRealPos stays within twice the length.
						int iRealPos = 0;
						// Pass one: the leading run of entries meeting their threshold whose iID
						// is in iTmpList.
						for(int i=0;i<mMethod.mShowAna.length;i++){
							if(mMethod.mShowAna[i].iTimesList[0]>=mMethod.mShowAna[i].iThrehold){
								int nFind = 0;
								for(int j=0;j<iTmpList.length;j++){
									if(iTmpList[j]==mMethod.mShowAna[i].iID){
										nFind = 1;
										break;
									}
								}
								if(nFind==1){
									mMethod.mFeelTree[iRealPos].iNodeType = 2;
									mMethod.mFeelTree[iRealPos].iDomainID = mMethod.mShowAna[i].iID;
									iRealPos++;
								}else{
									continue;
								}
							}else{
								// The break ends the pass at the first entry below threshold, so
								// later entries that meet their threshold are not placed by passes
								// one and two.
								break;
							}
						}
						// Pass two: the same leading run, with ids not in iTmpList.
						for(int i=0;i<mMethod.mShowAna.length;i++){
							if(mMethod.mShowAna[i].iTimesList[0]>=mMethod.mShowAna[i].iThrehold){
								int nFind = 0;
								for(int j=0;j<iTmpList.length;j++){
									if(iTmpList[j]==mMethod.mShowAna[i].iID){
										nFind = 1;
										break;
									}
								}
								if(nFind==0){
									mMethod.mFeelTree[iRealPos].iNodeType = 2;
									mMethod.mFeelTree[iRealPos].iDomainID = mMethod.mShowAna[i].iID;
									iRealPos++;
								}else{
									continue;
								}
							}else{
								break;
							}
						}
						// Pass three: entries across the whole array with a positive count below
						// threshold whose iID is in iTmpList.
						for(int i=0;i<mMethod.mShowAna.length;i++){
							if(mMethod.mShowAna[i].iTimesList[0]<mMethod.mShowAna[i].iThrehold&&mMethod.mShowAna[i].iTimesList[0]>0){
								int nFind = 0;
								for(int j=0;j<iTmpList.length;j++){
									if(iTmpList[j]==mMethod.mShowAna[i].iID){
										nFind = 1;
										break;
									}
								}
								if(nFind==1){
									mMethod.mFeelTree[iRealPos].iNodeType = 2;
									mMethod.mFeelTree[iRealPos].iDomainID = mMethod.mShowAna[i].iID;
									iRealPos++;
								}else{
									continue;
								}
							}else{
								continue;
							}
						}
						// Pass four: the same range, with ids not in iTmpList.
						for(int i=0;i<mMethod.mShowAna.length;i++){
							if(mMethod.mShowAna[i].iTimesList[0]<mMethod.mShowAna[i].iThrehold&&mMethod.mShowAna[i].iTimesList[0]>0){
								int nFind = 0;
								for(int j=0;j<iTmpList.length;j++){
									if(iTmpList[j]==mMethod.mShowAna[i].iID){
										nFind = 1;
										break;
									}
								}
								if(nFind==0){
									mMethod.mFeelTree[iRealPos].iNodeType = 2;
									mMethod.mFeelTree[iRealPos].iDomainID = mMethod.mShowAna[i].iID;
									iRealPos++;
								}else{
									continue;
								}
							}else{
								continue;
							}
						}
						// Pass five: entries with a count of zero or less, which the grid draws
						// dimmed.
						for(int i=0;i<mMethod.mShowAna.length;i++){
							if(mMethod.mShowAna[i].iTimesList[0]<=0){
								mMethod.mFeelTree[iRealPos].iNodeType = 2;
								mMethod.mFeelTree[iRealPos].iDomainID = mMethod.mShowAna[i].iID;
								iRealPos++;
							}
						}
					}else{
						// Code 10001 asks mMethod for the top-level tree instead.
						mMethod.GetFeelTree(0);
					}
					// mFeelMenuID 0 is the value the grid's back handler checks before returning
					// to mode 15.
					mMethod.mFeelMenuID = 0;
					mPageIndex = 0;
					invalidate();
				}else if(nCpIndex!=10002){
					// Indexes below 19 come from page 0, either the large slot or a small one.
					if(nCpIndex<19){
						// clear the two stored label slots at offset 500 if they point at the tapped label
						try {
							// Opens profile3.bin in the app's files directory read-write and works
							// on the 40-byte record at offset 500; bytes 38 and 39 each hold a
							// one-byte index k, and the id for k is read from bytes 2k and 2k+1.
							RandomAccessFile readfile = new RandomAccessFile(mMethod.mContext.getFilesDir() + "/profile3.bin", "rw");
							readfile.seek(500);
							int iTmpIndex = 0;
							byte[] tmpbuf = new byte[40];
							readfile.read(tmpbuf, 0, 40);
							// Bytes are signed in Java, so an index byte above 127 reads as
							// negative and is skipped like one set to -1.
							iTmpIndex = tmpbuf[38];
							if(iTmpIndex>=0){
								// Index k reads its id from bytes 2k and 2k+1, so k up to 18 stays
								// clear of the two index bytes.
								int r1 = tmpbuf[iTmpIndex*2];			
								int r2 = tmpbuf[iTmpIndex*2+1];				
								if(r1<0){
									r1 += 256;
								}
								if(r2<0){
									r2 += 256;
								}
								// Bytes are corrected to unsigned and combined low byte first:
								// bytes -123 and 0 give r1 = 133, r2 = 0 and an id of 133 + 0*256
								// = 133.
								int iTmpID = r1 + r2*256;
								// When the stored id equals the tapped entry's iID, its index byte
								// becomes -1, which later checks skip.
								if(mMethod.mShowAna[nCpIndex].iID==iTmpID){
									tmpbuf[38] = -1;
								}
							}
							iTmpIndex = tmpbuf[39];
							if(iTmpIndex>=0){
								int r1 = tmpbuf[iTmpIndex*2];			
								int r2 = tmpbuf[iTmpIndex*2+1];				
								if(r1<0){
									r1 += 256;
								}
								if(r2<0){
									r2 += 256;
								}
								int iTmpID = r1 + r2*256;
								if(mMethod.mShowAna[nCpIndex].iID==iTmpID){
									tmpbuf[39] = -1;
								}
							}
							// The record is written back whole, whether or not it changed.
							readfile.seek(500);
							readfile.write(tmpbuf, 0, 40);
							readfile.close();
						} catch (FileNotFoundException e) {
							// A failure is only logged; the navigation below still runs.
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					// The tapped entry opens only when its first count is positive.
					int iCp = nCpIndex;
					if(iCp<mMethod.mShowAna.length){
						if(mMethod.mShowAna[iCp].iTimesList[0]>0){
							mAnaIndex = iCp;
							mPreIndex1 = mPageIndex;
							// Finds the tree position of the tapped entry. With no break, the last
							// match wins, and mAnaIndex stays the mShowAna index if nothing
							// matches.
							for(int j=0;j<mMethod.mAnalyseTree.length;j++){
		    					for(int k=0;k<mMethod.mAnalyseTree[j].arrDomainList.length;k++){
									if(mMethod.mShowAna[mMethod.mAnalyseTree[j].arrDomainList[k]].iID==mMethod.mShowAna[iCp].iID){
										mAnaIndex = j;
										mAnaIndex2 = k;
									}
		    					}
							}
							// mPreType is 3 for this path; the grid paths set 1 and 2.
							mMethod.mPreType = 3;
							mMethod.m_iShowFunc = 17;
							mPageIndex = 0;
							invalidate();
							return;
						}
					}
				}
			}else if(mTmpArrRect[0].contains( iTouchX, iTouchY ))		//toggle history / current data
			{
				// Flips mFeelHistroy between 0 and 1, and AnalyseFeel then recomputes the data
				// before the repaint.
				if(mMethod.mFeelHistroy==0){
					mMethod.mFeelHistroy = 1;
				}else{
					mMethod.mFeelHistroy = 0;
				}
				m_iShowFunc = 15;
				mMethod.AnalyseFeel();
				invalidate();
			}
			else if(mTmpArrRect[2].contains( iTouchX, iTouchY ))		//previous page
			{
				if(mPageIndex>0){
					mPageIndex -= 1;
					invalidate();
				}
			}
			else if(mTmpArrRect[4].contains( iTouchX, iTouchY ))		//next page
			{
				// From page 0, the next page exists only if entry 19, the first of page 1, meets
				// its threshold.
				if(mPageIndex==0){
					if(mMethod.mShowAna.length>19&&mMethod.mShowAna[19].iTimesList[0]>=mMethod.mShowAna[19].iThrehold){
						mPageIndex = 1;
						invalidate();
					}
				}else{
					// From page p the test is the first entry of page p+1, index p*30 + 19, so
					// from page 1 it is entry 49.
					if(mPageIndex*30+19<mMethod.mShowAna.length&&mMethod.mShowAna[mPageIndex*30+19].iTimesList[0]>=mMethod.mShowAna[mPageIndex*30+19].iThrehold){
						mPageIndex += 1;
						invalidate();
					}
				}
			}
			else if(mTmpArrRect[7].contains( iTouchX, iTouchY ))		//stop
			{
				// Slot 7 here calls stopad.
				mMethod.stopad();
			}
		}
	}
	
	
}
