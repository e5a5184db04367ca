package com.garronor.jsinputarc;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

class RoomView extends View {

	/**
	 * The page shown on paged screens. On screen 23 it is the index of the first list entry shown.
	 */
	int mPageIndex = 0;
	JSArc mMethod = null;
	/**
	 * Tap areas saved during drawing so that touch handling can match them. Each slot's meaning
	 * depends on the current m_iShowFunc, and a slot keeps its last value until a screen writes it
	 * again.
	 */
	Rect[] mTmpArrRect = new Rect[30];// 用来关联界面点击事件的区域
	/**
	 * Index of the diary entry or list entry being shown.
	 */
	int mAnaIndex = 0; // 当前分析信息索引
	/**
	 * Set during drawing to the number of pages the current text needs, so the pager can limit
	 * mPageIndex.
	 */
	int mTotalLine = 0;


	Paint mPaint = new Paint();


	/**
	 * Draws the screen chosen by mMethod.m_iShowFunc and refreshes the tap areas in mTmpArrRect
	 * that go with it. mMethod must be set before the first draw, because every branch reads from
	 * it.
	 */
	void DrawFunc_diary(Canvas canvas) {


		// Each m_iShowFunc value selects one full-screen layout. Values with no branch here draw
		// nothing.
		if (mMethod.m_iShowFunc == 30) {
			
			DrawFuncDialog(canvas);
			
			
		} 

		else if (mMethod.m_iShowFunc == 7) {
			Bitmap backgroundbitmap;
			BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qqsigback);
			// The background is rescaled to the view size on every draw. The result is not kept
			// between calls.
			backgroundbitmap = Bitmap.createScaledBitmap(bd.getBitmap(), this.getWidth(), this.getHeight(), false);
			canvas.drawBitmap(backgroundbitmap, 0, 0, mPaint);
			mPaint.setTextSize(26 * this.getHeight() / 800);
			mPaint.setColor(Color.rgb(90, 164, 255));
			// Every position is designed on a 480x800 layout and scaled to the view as x * width /
			// 480 and y * height / 800. For example, at 720x1280 the point (90, 39) becomes (135,
			// 62). Integer division rounds down.
			canvas.drawText("近期我最关心的人和事排名", 90 * this.getWidth() / 480, 39 * this.getHeight() / 800, mPaint);
			
			mPaint.setTextSize(20 * this.getHeight() / 800);
			mPaint.setColor(Color.rgb(90, 164, 255));
			// Slots 0 and 1 are the two "生成" buttons, one for each signature panel. Slots 2 to 4
			// are the page-back, page-forward and return buttons on this screen.
			mTmpArrRect[0] = new Rect(20 * this.getWidth() / 480,180 * this.getHeight() / 800,80 * this.getWidth() / 480,240 * this.getHeight() / 800);
			// The text is centred horizontally in the box. Adding the text size to the box height
			// and halving puts the baseline about half a text height below the box's middle.
			canvas.drawText("生成", mTmpArrRect[0].left	+ (mTmpArrRect[0].right - mTmpArrRect[0].left - mPaint.measureText("生成")) / 2,
					mTmpArrRect[0].top + (mTmpArrRect[0].bottom - mTmpArrRect[0].top +20 * this.getHeight() / 800) / 2, mPaint);
			
			mTmpArrRect[1] = new Rect(20 * this.getWidth() / 480,510 * this.getHeight() / 800,80 * this.getWidth() / 480,570 * this.getHeight() / 800);
			canvas.drawText("生成", mTmpArrRect[1].left	+ (mTmpArrRect[1].right - mTmpArrRect[1].left - mPaint.measureText("生成")) / 2,
					mTmpArrRect[1].top + (mTmpArrRect[1].bottom - mTmpArrRect[1].top +20 * this.getHeight() / 800) / 2, mPaint);
			
			mPaint.setColor(Color.rgb(255, 255, 255));
			mPaint.setTextSize(25 * this.getHeight() / 800);
			mTmpArrRect[2] = new Rect(0 * this.getWidth() / 480,740 * this.getHeight() / 800,160 * this.getWidth() / 480,800 * this.getHeight() / 800);
			canvas.drawText("上一页", mTmpArrRect[2].left	+ (mTmpArrRect[2].right - mTmpArrRect[2].left - mPaint.measureText("上一页")) / 2,
					mTmpArrRect[2].top + (mTmpArrRect[2].bottom - mTmpArrRect[2].top +25 * this.getHeight() / 800) / 2, mPaint);
			mTmpArrRect[3] = new Rect(160 * this.getWidth() / 480,740 * this.getHeight() / 800,320 * this.getWidth() / 480,800 * this.getHeight() / 800);
			canvas.drawText("下一页", mTmpArrRect[3].left	+ (mTmpArrRect[3].right - mTmpArrRect[3].left - mPaint.measureText("下一页")) / 2,
					mTmpArrRect[3].top + (mTmpArrRect[3].bottom - mTmpArrRect[3].top +25 * this.getHeight() / 800) / 2, mPaint);
			mTmpArrRect[4] = new Rect(320 * this.getWidth() / 480,740 * this.getHeight() / 800,480 * this.getWidth() / 480,800 * this.getHeight() / 800);
			canvas.drawText("返回", mTmpArrRect[4].left	+ (mTmpArrRect[4].right - mTmpArrRect[4].left - mPaint.measureText("返回")) / 2,
					mTmpArrRect[4].top + (mTmpArrRect[4].bottom - mTmpArrRect[4].top +25 * this.getHeight() / 800) / 2, mPaint);
			
			
			// The underlined prompts are drawn only on type 26 when mForceWeiboAd is 0. When the
			// flag is 1, the name is put into the signature text instead (see below).
			if (mMethod.mQQSigType == 26 && mMethod.mForceWeiboAd == 0)
			{
				mPaint.setColor(Color.rgb(90, 164, 255));  
				String AdString= "选择偶像名称";
				int AdStringWidth=(int) mPaint.measureText(AdString);
				
				Rect adRect = new Rect(170 * this.getWidth() / 480,315 * this.getHeight() / 800,310 * this.getWidth() / 480,350 * this.getHeight() / 800);
				// Horizontal centring uses (left + right - width) / 2. The baseline sits at the
				// middle of the box plus half the text size, so the text looks vertically centred.
				// For example, a box from 315 to 350 with size 25 puts the baseline at (350 + 315
				// + 25) / 2 = 345.
				canvas.drawText(AdString, (adRect.right + adRect.left - AdStringWidth)/2,
						(adRect.bottom + adRect.top +25 * this.getHeight() / 800)/2, mPaint);	
				
				// The underline runs along the text baseline and is exactly as wide as the
				// measured string.
				canvas.drawLine((adRect.right + adRect.left - AdStringWidth)/2,
						(adRect.bottom + adRect.top +25 * this.getHeight() / 800)/2,
						(adRect.right + adRect.left + AdStringWidth)/2,
						(adRect.bottom + adRect.top +25 * this.getHeight() / 800)/2, mPaint);			
				
				AdString= "选择偶像名称";
				AdStringWidth=(int) mPaint.measureText(AdString);			
				
				
				adRect = new Rect(170 * this.getWidth() / 480,635 * this.getHeight() / 800,310 * this.getWidth() / 480,670 * this.getHeight() / 800);
				canvas.drawText(AdString, (adRect.right + adRect.left - AdStringWidth)/2,
						(adRect.bottom + adRect.top +25 * this.getHeight() / 800)/2, mPaint);	
				
				canvas.drawLine((adRect.right + adRect.left - AdStringWidth)/2,
						(adRect.bottom + adRect.top +25 * this.getHeight() / 800)/2,
						(adRect.right + adRect.left + AdStringWidth)/2,
						(adRect.bottom + adRect.top +25 * this.getHeight() / 800)/2, mPaint);	
				
			}
			
			
			// Sized for the larger set (84). When only 61 are loaded, the slots above 60 stay
			// null.
			Bitmap tmpbitmap[] = new Bitmap[84];
			// Icons are square and one twentieth of the view width. For example, on a 480-wide
			// view they are 24 px, and that is also the height of one icon row when a newline is
			// found.
			int bitmapwidth = this.getWidth() / 20;
			int finsh = 0;
			// Types below 20, and types 29 and 30, use the 61-icon set, which has '/'-prefixed
			// tokens. All other types use the 84-icon set, which has '['-prefixed tokens. This
			// test is repeated several times below and must stay the same in every place, or icons
			// will be looked up in the wrong set.
			if (mMethod.mQQSigType < 20 || mMethod.mQQSigType == 29 || mMethod.mQQSigType == 30)
			{
				finsh = 61;
			}
			else
			{
				finsh = 84;
			}
			
			if (mMethod.mQQSigType < 20 || mMethod.mQQSigType == 29 || mMethod.mQQSigType == 30)
			{			
				for (int i = 0; i < finsh; i++) {
					bd = null;
					if (i == 0)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_yb);
					else if (i == 1)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_ax);
					else if (i == 2)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_lh);
					else if (i == 3)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_fd);
					else if (i == 4)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_qdl);
					else if (i == 5)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_kn);
					else if (i == 6)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_lw);
					else if (i == 7)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_tx);
					else if (i == 8)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_mg);
					else if (i == 9)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_hx);
					else if (i == 10)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_ty);
					else if (i == 11)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_qw);
					else if (i == 12)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_ng);
					else if (i == 13)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_xs);
					else if (i == 14)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_zj);
					else if (i == 15)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_zd);
					else if (i == 16)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_db);
					else if (i == 17)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_xa);
					else if (i == 18)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_tx);
					else if (i == 19)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_se);
					else if (i == 20)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_kb);
					else if (i == 21)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_dx);
					else if (i == 22)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_kt);
					else if (i == 23)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_fdou);
					else if (i == 24)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_fn);
					else if (i == 25)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_bs);
					else if (i == 26)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_zq);
					else if (i == 27)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_jy);
					else if (i == 28)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_fdai);
					else if (i == 29)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_pc);
					else if (i == 30)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_zt);
					else if (i == 31)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_ll);
					else if (i == 32)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_cya);
					else if (i == 33)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_yl);
					else if (i == 34)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_cd);
					else if (i == 35)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_cf);
					else if (i == 36)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_dg);
					else if (i == 37)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_gy);
					else if (i == 38)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_kkl);
					else if (i == 39)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_pc);
					else if (i == 40)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_s);
					else if (i == 41)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_sd);
					else if (i == 42)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_yhh);
					else if (i == 43)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_zm);
					else if (i == 44)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_ztj);
					else if (i == 45)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_pj);
					else if (i == 46)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_wx);
					else if (i == 47)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_hx2);
					else if (i == 48)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_tp);
					else if (i == 49)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_ytj);
					else if (i == 50)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_fd3);
					else if (i == 51)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_kl);
					else if (i == 52)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_ts);
					else if (i == 53)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_zq2);
					else if (i == 54)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_zhh);
					else if (i == 55)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_ht);
					else if (i == 56)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_je);
					else if (i == 57)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_fd);
					else if (i == 58)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_y);
					else if (i == 59)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_cy);
					else if (i == 60)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_fw);	

					// Every index from 0 to 60 is handled by a branch above. A higher finsh on
					// this path would leave bd null here.
					tmpbitmap[i] = Bitmap.createScaledBitmap(bd.getBitmap(), bitmapwidth,bitmapwidth, false);
				}
			}
			else
			{			
				
				for (int i = 0; i < finsh; i++) {
					bd = null;
					if (i == 0)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.bs3_org);
					else if (i == 1)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.clock_org);
					else if (i == 2)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.come_org);
					else if (i == 3)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.cool_org);
					else if (i == 4)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.cry);
					else if (i == 5)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.dh_org);
					else if (i == 6)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.dynamicbus_org);
					else if (i == 7)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.g_org);
					else if (i == 8)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.go_org);
					else if (i == 9)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.heart);
					else if (i == 10)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.house_org);
					else if (i == 11)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.jc_org);
					else if (i == 12)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.kiss2_org);
					else if (i == 13)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.kissgirl_org);
					else if (i == 14)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.kissboy_org);
					else if (i == 15)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.mb_org);
					else if (i == 16)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.money_org);
					else if (i == 17)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.newg_org);
					else if (i == 18)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.newl_org);
					else if (i == 19)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.news_org);
					else if (i == 20)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.newu_org);
					else if (i == 21)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.newy_org);
					else if (i == 22)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.no_org);
					else if (i == 23)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.redcard);
					else if (i == 24)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.rw_org);
					else if (i == 25)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.s2_org);
					else if (i == 26)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.s_org);
					else if (i == 27)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.shanshanfen_org);
					else if (i == 28)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.shanshanhong_org);
					else if (i == 29)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.shanshanzi_org);
					else if (i == 30)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.shengluehao_org);
					else if (i == 31)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.sleep_org);
					else if (i == 32)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.sun);
					else if (i == 33)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.sz_org);
					else if (i == 34)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.th_org);
					else if (i == 35)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.tz_org);
					else if (i == 36)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.weibob_org);
					else if (i == 37)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.weiboc_org);
					else if (i == 38)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.weiboe_org);
					else if (i == 39)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.weiboi_org);
					else if (i == 40)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.weibom_org);
					else if (i == 41)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.weiboo_org);
					else if (i == 42)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.weibop_org);
					else if (i == 43)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.weibow_org);
					else if (i == 44)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.wg_org);
					else if (i == 45)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.xi_org);
					else if (i == 46)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.z2_org);
					else if (i == 47)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.bb_org);
					else if (i == 48)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.hongbao_org);
					else if (i == 49)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.liwu_org);
					else if (i == 50)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.diamond_org);
					else if (i == 51)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.r_org);
					else if (i == 52)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.rain);
					else if (i == 53)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.ch_org);
					else if (i == 54)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.foot_org);
					else if (i == 55)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.jy_org);
					else if (i == 56)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.liumangxing_org);
					else if (i == 57)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.sad);
					else if (i == 58)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.fuyun_org);
					else if (i == 59)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.lx_org);
					else if (i == 60)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.vw_org);
					else if (i == 61)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.wind_org);
					else if (i == 62)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.cha_org);
					else if (i == 63)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.cake);
					else if (i == 64)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.cheer);
					else if (i == 65)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.d_org);
					else if (i == 66)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.flower);
					else if (i == 67)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.hs_org);
					else if (i == 68)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.kl_org);
					else if (i == 69)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.pig);
					else if (i == 70)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.sb_org);
					else if (i == 71)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.shame_org);
					else if (i == 72)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.unheart);
					else if (i == 73)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.yhh_org);
					else if (i == 74)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.zhh_org);
					else if (i == 75)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.orz1_org);
					else if (i == 76)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.snow_org);
					else if (i == 77)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.moon);
					else if (i == 78)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.football);
					else if (i == 79)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.camera_org);
					else if (i == 80)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.weijin_org);
					else if (i == 81)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.zz2_org);
					else if (i == 82)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.bs_org);
					else if (i == 83)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.angry);
					// Every index from 0 to 83 is handled above. finsh must not go past 84 on this
					// branch.
					tmpbitmap[i] = Bitmap.createScaledBitmap(bd.getBitmap(), bitmapwidth,bitmapwidth, false);
				}
			}
			// The signature panel starts at (171, 97) in design units. The same x is used as the
			// return margin after each newline.
			int beginnx = this.getWidth() * 171 / 480;
			int beginny = this.getHeight() * 97 / 800;
			String tmpstring1 = "";
			if (mMethod.mQQSigType == 26 && mMethod.mForceWeiboAd == 1)
			{
				// On type 26 with mForceWeiboAd equal to 1, "@", the mWeiboAdStr text and a space
				// go in front of the signature before it is parsed. The prefix then counts toward
				// the first 10-character row.
				tmpstring1 = "@" + mMethod.mWeiboAdStr.toString() + " " + mMethod.GetQQSig(mMethod.mQQSigType,mMethod.mQQSigNum);
			}
			else
			{
				tmpstring1 = mMethod.GetQQSig(mMethod.mQQSigType,mMethod.mQQSigNum);
			}
			mPaint.setColor(Color.BLACK); 
			
			String tmpstring2;
			String tmpstring3;
			int pos = -1;
			// the text after '&' is drawn as its own line first
			for ( int i = 0; i < tmpstring1.length(); i++)
			{
				char content = tmpstring1.charAt(i);
				if (content == '&')
				{
					pos = i;
					tmpstring3 = tmpstring1.substring(pos+1);
					mPaint.setColor(Color.BLACK); 
					// The baseline sits one line height (26/800 of the height) below the current
					// top, so the text drops under beginny and does not sit above it.
					canvas.drawText(tmpstring3, beginnx, 26 * this.getHeight() / 800+ beginny, mPaint);
					beginny += 26 * this.getHeight() / 800;
					break;
				}
			}			
			if (pos >= 0)
			{
				tmpstring2 = tmpstring1.substring(0,pos);
			}
			else
			{
				tmpstring2 = tmpstring1;
			}
			
			if (mMethod.mQQSigType >= 20 && mMethod.mQQSigType != 29 && mMethod.mQQSigType != 30)
			{
				pos = -1;
				for ( int i = 0; i < tmpstring2.length(); i++)
				{				
					char content = tmpstring2.charAt(i);
					if (content == '[')
					{
						pos = i;
						break;
					}
				}
				
				// The plain text before the first icon token is broken into rows of 10 characters
				// each. For example, 23 characters give rows of 10, 10 and 3, and beginny moves
				// down three line heights. If the string starts with a token, pos is 0 and no text
				// row is drawn.
				if (pos >= 0)
				{
					int posbegin = 0;
					while(posbegin < pos)
					{
						StringBuffer drawstring = new StringBuffer();
						// Stops at 10 characters or at pos, so the last row can be shorter than
						// 10.
						for ( int tempi = 0; tempi < 10 && tempi+posbegin < pos; tempi++)
						{
							char tempc = tmpstring2.charAt(tempi+posbegin);
							drawstring.append(tempc);
						}
						posbegin+=10;
						
						canvas.drawText(drawstring.toString(), beginnx, 26 * this.getHeight() / 800+ beginny, mPaint);
						beginny += 26 * this.getHeight() / 800;
					}
				}
				
				// This pass starts at index 0 again. Characters before the first token are not
				// tokens, so they are ignored here, and only icons and newlines move the drawing
				// position.
				for ( int i = 0; i < tmpstring2.length(); i++)
				{			
					char content = tmpstring2.charAt(i);
					if (content == '[')
					{
						StringBuffer drawstring = new StringBuffer();
						drawstring.append(content);
						for ( int tempi = i+1; tempi < tmpstring2.length(); tempi++)
						{
							char tempcontent = tmpstring2.charAt(tempi);
							// A token ends at the next opening bracket, the next newline, or the
							// end of the string. The closing character is not part of the token,
							// so the next '[' begins a new token on the next pass.
							if (tempcontent == '[')
							{
								break;
							}
							if (tempcontent == '\n')
							{
								break;
							}
							drawstring.append(tempcontent);
						}				
						
						// GetQQSigIndex returns an index into tmpbitmap. A negative result means
						// the token is not an icon: it is skipped and no space is left for it. Any
						// non-negative result must be below finsh (84 on this branch), or the
						// lookup leaves the loaded bitmaps.
						int index = mMethod.GetQQSigIndex(drawstring);
						if (index >= 0)
						{
							canvas.drawBitmap(tmpbitmap[index], beginnx, beginny, mPaint);
							beginnx += bitmapwidth;
						}
						// Skip past the whole token. The loop's own i++ covers the final
						// character. For example, with token "[abc]" at i = 4, i becomes 8 and the
						// next pass reads index 9.
						i += drawstring.length()-1;
					}
					else if (content == '\n')
					{
						// A newline drops one icon height (bitmapwidth), not one text line height.
						// The x position then goes back to the left margin used for this panel.
						beginny += bitmapwidth;
						beginnx = this.getWidth() * 171 / 480;
					}
				}
			}
			else
			{
				pos = -1;
				for ( int i = 0; i < tmpstring2.length(); i++)
				{				
					char content = tmpstring2.charAt(i);
					if (content == '/')
					{
						pos = i;
						break;
					}
				}
				
				if (pos >= 0)
				{
					int posbegin = 0;
					while(posbegin < pos)
					{
						StringBuffer drawstring = new StringBuffer();
						for ( int tempi = 0; tempi < 10 && tempi+posbegin < pos; tempi++)
						{
							char tempc = tmpstring2.charAt(tempi+posbegin);
							drawstring.append(tempc);
						}
						posbegin+=10;
						
						canvas.drawText(drawstring.toString(), beginnx, 26 * this.getHeight() / 800+ beginny, mPaint);
						beginny += 26 * this.getHeight() / 800;
					}
				}
				
				for ( int i = 0; i < tmpstring2.length(); i++)
				{		
					char content = tmpstring2.charAt(i);
					if (content == '/')
					{
						StringBuffer drawstring = new StringBuffer();
						drawstring.append(content);
						for ( int tempi = i+1; tempi < tmpstring2.length(); tempi++)
						{
							char tempcontent = tmpstring2.charAt(tempi);
							// A token here is a '/' followed by every character up to the next
							// '/', the next newline, or the end of the string.
							if (tempcontent == '/')
							{
								break;
							}
							if (tempcontent == '\n')
							{
								break;
							}
							drawstring.append(tempcontent);
						}				
						
						// Same lookup as the bracket form. On this branch only 61 bitmaps are
						// loaded, so any index GetQQSigIndex returns has to be below 61.
						int index = mMethod.GetQQSigIndex(drawstring);
						if (index >= 0)
						{
							canvas.drawBitmap(tmpbitmap[index], beginnx, beginny, mPaint);
							beginnx += bitmapwidth;
						}
						// Jumps over the token just read. A following '/' is not consumed, so it
						// starts the next token.
						i += drawstring.length()-1;
					}
					else if (content == '\n')
					{
						beginny += bitmapwidth;
						beginnx = this.getWidth() * 171 / 480;
					}
				}
			}
			
			
			
			// The second panel shows the next signature, mQQSigNum + 1. It is drawn only when that
			// index is below mQQSigSize, so the last entry is shown by itself.
			if (mMethod.mQQSigNum + 1 >= mMethod.mQQSigSize)
			{
				return ;
			}
			
			
			beginnx = this.getWidth() * 171 / 480;
			// The second panel starts at 418/800 of the height and uses the same left margin,
			// 171/480 of the width, as the first.
			beginny = this.getHeight() * 418 / 800;
			
			if (mMethod.mQQSigType == 26 && mMethod.mForceWeiboAd == 1)
			{
				tmpstring1 = "@" + mMethod.mWeiboAdStr.toString() + " " + mMethod.GetQQSig(mMethod.mQQSigType,mMethod.mQQSigNum + 1);
			}
			else
			{
				tmpstring1 = mMethod.GetQQSig(mMethod.mQQSigType,mMethod.mQQSigNum + 1);
			}
			
			// Reset so that a '&' found in the first signature does not carry over into splitting
			// the second one.
			pos = -1;
			for ( int i = 0; i < tmpstring1.length(); i++)
			{
				char content = tmpstring1.charAt(i);
				if (content == '&')
				{
					pos = i;
					tmpstring3 = tmpstring1.substring(pos+1);
					mPaint.setColor(Color.BLACK); 
					canvas.drawText(tmpstring3, beginnx, 26 * this.getHeight() / 800+ beginny, mPaint);			
					beginny += 26 * this.getHeight() / 800;
					break;
				}
			}			
			

			if (pos >= 0)
			{
				tmpstring2 = tmpstring1.substring(0,pos);
			}
			else
			{
				tmpstring2 = tmpstring1;
			}
			

			if (mMethod.mQQSigType >= 20 && mMethod.mQQSigType != 29 && mMethod.mQQSigType != 30)
			{
				pos = -1;
				for ( int i = 0; i < tmpstring2.length(); i++)
				{				
					char content = tmpstring2.charAt(i);
					if (content == '[')
					{
						pos = i;
						break;
					}
				}
				
				if (pos >= 0)
				{
					int posbegin = 0;
					while(posbegin < pos)
					{
						StringBuffer drawstring = new StringBuffer();
						for ( int tempi = 0; tempi < 10 && tempi+posbegin < pos; tempi++)
						{
							char tempc = tmpstring2.charAt(tempi+posbegin);
							drawstring.append(tempc);
						}
						posbegin+=10;
						
						canvas.drawText(drawstring.toString(), beginnx, 26 * this.getHeight() / 800+ beginny, mPaint);
						beginny += 26 * this.getHeight() / 800;
					}
				}
			}
			else
			{
				pos = -1;
				for ( int i = 0; i < tmpstring2.length(); i++)
				{				
					char content = tmpstring2.charAt(i);
					if (content == '/')
					{
						pos = i;
						break;
					}
				}
				if (pos >= 0)
				{
					int posbegin = 0;
					while(posbegin < pos)
					{
						StringBuffer drawstring = new StringBuffer();
						for ( int tempi = 0; tempi < 10 && tempi+posbegin < pos; tempi++)
						{
							char tempc = tmpstring2.charAt(tempi+posbegin);
							drawstring.append(tempc);
						}
						posbegin+=10;
						
						canvas.drawText(drawstring.toString(), beginnx, 26 * this.getHeight() / 800+ beginny, mPaint);
						beginny += 26 * this.getHeight() / 800;
					}
				}
			}

			
			if (mMethod.mQQSigType >= 20 && mMethod.mQQSigType != 29 && mMethod.mQQSigType != 30)
			{			
				for ( int i = 0; i < tmpstring2.length(); i++)
				{			
					char content = tmpstring2.charAt(i);
					if (content == '[')
					{
						StringBuffer drawstring = new StringBuffer();
						drawstring.append(content);
						for ( int tempi = i+1; tempi < tmpstring2.length(); tempi++)
						{
							char tempcontent = tmpstring2.charAt(tempi);
							if (tempcontent == '[')
							{
								break;
							}
							if (tempcontent == '\n')
							{
								break;
							}
							drawstring.append(tempcontent);
						}				
						
						int index = mMethod.GetQQSigIndex(drawstring);
						if (index >= 0)
						{
							canvas.drawBitmap(tmpbitmap[index], beginnx, beginny, mPaint);
							beginnx += bitmapwidth;
						}
						i += drawstring.length()-1;
					}
					else if (content == '\n')
					{
						beginny += bitmapwidth;
						beginnx = this.getWidth() * 171 / 480;
					}
				}	
			}
			else
			{
			
				for ( int i = 0; i < tmpstring2.length(); i++)
				{		
					char content = tmpstring2.charAt(i);
					if (content == '/')
					{
						StringBuffer drawstring = new StringBuffer();
						drawstring.append(content);
						for ( int tempi = i+1; tempi < tmpstring2.length(); tempi++)
						{
							char tempcontent = tmpstring2.charAt(tempi);
							if (tempcontent == '/')
							{
								break;
							}
							if (tempcontent == '\n')
							{
								break;
							}
							drawstring.append(tempcontent);
						}				
						
						int index = mMethod.GetQQSigIndex(drawstring);
						if (index >= 0)
						{
							canvas.drawBitmap(tmpbitmap[index], beginnx, beginny, mPaint);
							beginnx += bitmapwidth;
						}
						i += drawstring.length()-1;
					}
					else if (content == '\n')
					{
						beginny += bitmapwidth;
						beginnx = this.getWidth() * 171 / 480;
					}
				}	
			}
			
		} 
		
		
		else if (mMethod.m_iShowFunc == 29) {
			mMethod.mCandidateView.r
			.getDimensionPixelSize(R.dimen.candidate_font_height);
			Bitmap backgroundbitmap;
			BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(
					R.drawable.fullscreen);
			backgroundbitmap = Bitmap.createScaledBitmap(bd.getBitmap(),
					this.getWidth(), this.getHeight(), false);
			canvas.drawBitmap(backgroundbitmap, 0, 0, mPaint);
			
			Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.diary)).getBitmap(), this.getWidth() * 102 / 480, this.getHeight() * 30 / 800, false);
			mPaint.setTextSize(40 * this.getHeight() / 800);
			mPaint.setColor(Color.rgb(30, 141, 195));
			mPaint.setColor(Color.WHITE);
			mPaint.setStyle(Style.STROKE);
			mPaint.setColor(Color.rgb(76, 191, 221));
			mPaint.setTextSize(26 * this.getHeight() / 800);
			String string6 = "已打字符数：" + mMethod.mResultStr.length();
			canvas.drawText(string6, 260* this.getWidth() / 480,46 * this.getHeight() / 800, mPaint);
			mPaint.setColor(Color.WHITE);
			String s;
			
			s = "上一页";
			int length = (int)mPaint.measureText(s);
			Rect up = new Rect(1 * this.getWidth() / 480,743 * this.getHeight() / 800,156* this.getWidth() / 480,788 * this.getHeight() / 800);
			// Slot 2 is back, slot 7 is return and slot 4 is forward on this screen and the paged
			// screens that follow. The labels are measured but only the areas are saved.
			mTmpArrRect[2] = new Rect(up);
			
			s = "返回";
			int length1 = (int)mPaint.measureText(s);
			Rect stop = new Rect(160 * this.getWidth() / 480,743 * this.getHeight() / 800,315* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[7] = new Rect(stop);
			
			
			s = "下一页";
			int length2 = (int)mPaint.measureText(s);
			Rect down = new Rect(320 * this.getWidth() / 480,743 * this.getHeight() / 800,475* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[4] = new Rect(down);
			
			mPaint.setColor(Color.rgb(30, 141, 195));  
			mPaint.setStyle(Style.STROKE);
			mPaint.setTextSize(25 * this.getHeight() / 800);
			
			// Characters are drawn one at a time, and the line wraps when the next glyph would
			// reach the right margin, which is the same 30/480 of the width as the left.
			int line = 0, begin = this.getWidth() * 30 / 480;
			mTotalLine = 0;
			// Display starts 15 characters before mCheckPos, clamped at 0, so that some text
			// before the checked position stays visible. At most four rows are drawn after that.
			int beginPos = mMethod.mCheckPos-15;
			if (beginPos < 0)
			{
				beginPos = 0;
			}
			for (int i = beginPos; i < mMethod.mResultStr.length(); i++) {
				char content = mMethod.mResultStr.charAt(i);
				StringBuffer drawstring = new StringBuffer();
				drawstring.append(content);
				int length3 = (int) mPaint.measureText(drawstring.toString());
				// Both newline and form feed ('\014') end a line.
				if (content == '\n'|| content == '\014') {
					begin = this.getWidth() * 30 / 480;
					line++;
					// This screen stops after four rows instead of paging, so mTotalLine stays 0
					// here.
					if (line >= 4)
						break;
					continue;
				}
				
				if (begin + length3 < this.getWidth()-this.getWidth() * 30 / 480) {
					canvas.drawText(drawstring.toString(), begin,	60 * this.getHeight() / 800 + (line + 1) * 30* this.getHeight() / 800, mPaint);
					begin += length3;
					continue;
				}
				begin = 30;
				line++;
				if (line >= 4)
					break;
				canvas.drawText(drawstring.toString(), begin,60 * this.getHeight() / 800 + (line + 1) * 30* this.getHeight() / 800, mPaint);
				begin += length3;
				
			}
			
			bd = (BitmapDrawable) getResources().getDrawable(R.drawable.checktext);
			backgroundbitmap = Bitmap.createScaledBitmap(bd.getBitmap(), this.getWidth() * 444 / 480, this.getHeight() * 398/ 800, false);
			// The detail panel's top is at 214 + 150 = 364 design units. begin_y holds that same
			// offset for the text and buttons below.
			canvas.drawBitmap(backgroundbitmap, this.getWidth() * 18 / 480, this.getHeight() * 214 / 800+this.getHeight() * 150 / 800, mPaint);
			
			int begin_y = this.getHeight() * 214 / 800+this.getHeight() * 150 / 800;
			
			mPaint.setColor(Color.WHITE);
			mPaint.setStyle(Style.STROKE);
			mPaint.setTextSize(33 * this.getHeight() / 800);
			canvas.drawText("替换理由", this.getWidth() * 27 / 480,50* this.getHeight() / 800+begin_y, mPaint);
			mPaint.setTextSize(28 * this.getHeight() / 800);
			canvas.drawText(mMethod.mCheckTitle.toString(), this.getWidth() * 27 / 480,90* this.getHeight() / 800+begin_y, mPaint);
			canvas.drawText(mMethod.mCheckStr.toString(), this.getWidth() * 27 / 480,157* this.getHeight() / 800+begin_y, mPaint);
			
			backgroundbitmap = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.background32)).getBitmap(), this.getWidth() * 100 / 480, this.getHeight() * 60 / 800, false);
			canvas.drawBitmap(backgroundbitmap, this.getWidth() * 35 / 480,290* this.getHeight() / 800+begin_y, mPaint);
			canvas.drawBitmap(backgroundbitmap, this.getWidth() * 190 / 480,290* this.getHeight() / 800+begin_y, mPaint);
			canvas.drawBitmap(backgroundbitmap, this.getWidth() * 345 / 480, 290* this.getHeight() / 800+begin_y, mPaint);
			
			s = "修改";
			int length3 = (int)mPaint.measureText(s);
			// "修改" is grayed for mCheckType values 0, 1 and 5. The other two labels are always
			// black.
			if (mMethod.mCheckType == 0||mMethod.mCheckType == 1||mMethod.mCheckType == 5)
				mPaint.setColor(Color.GRAY); 
			else
				mPaint.setColor(Color.BLACK); 
	        // All three labels are shifted by half the width of "修改", which is also used for the
	        // other two labels since each has two characters.
	        canvas.drawText("修改", this.getWidth() * 85 / 480-length3/2,320* this.getHeight() / 800+ this.getHeight() * 14 / 800+begin_y, mPaint);
	        mPaint.setColor(Color.BLACK); 
			canvas.drawText("忽略", this.getWidth() * 240 / 480-length3/2,320* this.getHeight() / 800+ this.getHeight() * 14 / 800+begin_y, mPaint);
			canvas.drawText("手动", this.getWidth() * 395 / 480-length3/2,320* this.getHeight() / 800+ this.getHeight() * 14 / 800+begin_y, mPaint);
			
			
		} 

		else if (mMethod.m_iShowFunc == 28) {
			mMethod.mCandidateView.r
			.getDimensionPixelSize(R.dimen.candidate_font_height);
			Bitmap backgroundbitmap;
			BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(
					R.drawable.fullscreen);
			backgroundbitmap = Bitmap.createScaledBitmap(bd.getBitmap(),
					this.getWidth(), this.getHeight(), false);
			canvas.drawBitmap(backgroundbitmap, 0, 0, mPaint);
			
			Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.diary)).getBitmap(), this.getWidth() * 102 / 480, this.getHeight() * 30 / 800, false);
			mPaint.setTextSize(40 * this.getHeight() / 800);
			mPaint.setColor(Color.rgb(30, 141, 195));
			mPaint.setColor(Color.WHITE);
			mPaint.setStyle(Style.STROKE);
			mPaint.setColor(Color.rgb(76, 191, 221));
			mPaint.setTextSize(26 * this.getHeight() / 800);
			String string6 = "已打字符数：" + mMethod.mResultStr.length();
			canvas.drawText(string6, 260* this.getWidth() / 480,46 * this.getHeight() / 800, mPaint);
			mPaint.setColor(Color.WHITE);
			String s;
			
			s = "上一页";
			int length = (int)mPaint.measureText(s);
			Rect up = new Rect(1 * this.getWidth() / 480,743 * this.getHeight() / 800,156* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[2] = new Rect(up);
			
			s = "返回";
			int length1 = (int)mPaint.measureText(s);
			Rect stop = new Rect(160 * this.getWidth() / 480,743 * this.getHeight() / 800,315* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[7] = new Rect(stop);
			
			
			s = "下一页";
			int length2 = (int)mPaint.measureText(s);
			Rect down = new Rect(320 * this.getWidth() / 480,743 * this.getHeight() / 800,475* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[4] = new Rect(down);
			
			mPaint.setColor(Color.rgb(30, 141, 195));  
			mPaint.setStyle(Style.STROKE);
			mPaint.setTextSize(25 * this.getHeight() / 800);
			
			int line = 0, begin = this.getWidth() * 30 / 480;
			mTotalLine = 0;
			// Unlike the check screen, this one goes through the whole string from 0 so that it
			// can count every page.
			for (int i = 0; i < mMethod.mResultStr.length(); i++) {
				char content = mMethod.mResultStr.charAt(i);
				StringBuffer drawstring = new StringBuffer();
				drawstring.append(content);
				int length3 = (int) mPaint.measureText(drawstring.toString());
				if (content == '\n'|| content == '\014') {
					begin = this.getWidth() * 30 / 480;
					line++;
					// Each page holds 19 rows. A hard break on row 19 opens the next page. Text is
					// drawn only while mTotalLine equals mPageIndex, so every page before it is
					// measured but not painted.
					if (line >= 19) {
						mTotalLine++;
						line = 0;
					}
					continue;
				}
				
				if (begin + length3 < this.getWidth()-this.getWidth() * 30 / 480) {
					if (mTotalLine == mPageIndex)
						canvas.drawText(drawstring.toString(), begin,	60 * this.getHeight() / 800 + (line + 1) * 30* this.getHeight() / 800, mPaint);
					begin += length3;
					continue;
				}
				begin = this.getWidth() * 30 / 480;
				line++;
				if (line >= 19) {
					mTotalLine++;
					line = 0;
				}
				if (mTotalLine == mPageIndex)
					canvas.drawText(drawstring.toString(), begin,60 * this.getHeight() / 800 + (line + 1) * 30* this.getHeight() / 800, mPaint);
				begin += length3;
			}
			// mTotalLine ends as the number of pages. The last page counts even when no text is
			// drawn on it, so an empty result gives 1.
			mTotalLine++;
		} 

		else if (mMethod.m_iShowFunc == 22) {
			int stringheight = mMethod.mCandidateView.r
			.getDimensionPixelSize(R.dimen.candidate_font_height);
			Bitmap backgroundbitmap;
			BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(
					R.drawable.newfeelback);
			backgroundbitmap = Bitmap.createScaledBitmap(bd.getBitmap(),
					this.getWidth(), this.getHeight(), false);
			canvas.drawBitmap(backgroundbitmap, 0, 0, mPaint);
			
			mPaint.setTextSize(30 * this.getHeight() / 800);
			mPaint.setColor(Color.rgb(90, 164, 255));
			canvas.drawText("劲手彩虹我的日记", 90 * this.getWidth() / 480,44 * this.getHeight() / 800, mPaint);
			mPaint.setTextSize(20 * this.getHeight() / 800);
			canvas.drawText("与朋友分享自己的每一天", 184 * this.getWidth() / 480,76 * this.getHeight() / 800, mPaint);
			mPaint.setTextSize(30 * this.getHeight() / 800);
			mPaint.setColor(Color.WHITE);
			// The checkbox images are two thirds of the candidate font height, taken from the
			// candidate view's dimension resource.
			Bitmap select = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.select)).getBitmap(), stringheight*2/3, stringheight*2/3, false);
			Bitmap unselect = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.unselect)).getBitmap(), stringheight*2/3, stringheight*2/3, false);
			((BitmapDrawable) getResources().getDrawable(R.drawable.forward)).getBitmap();
			
			String s;
			
			s = "上一页";
			int length = (int)mPaint.measureText(s);
			Rect up = new Rect(1 * this.getWidth() / 480,743 * this.getHeight() / 800,156* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[2] = new Rect(up);
			canvas.drawText(s, up.left+(up.right - up.left - length) / 2,up.top+(up.bottom - up.top + 26 * this.getHeight() / 800) / 2,mPaint);
			
			s = "返回";
			int length1 = (int)mPaint.measureText(s);
			Rect stop = new Rect(160 * this.getWidth() / 480,743 * this.getHeight() / 800,315* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[7] = new Rect(stop);
			canvas.drawText(s, stop.left+(stop.right - stop.left - length1) / 2,stop.top+(stop.bottom - stop.top + 26 * this.getHeight() / 800) / 2,mPaint);
			
			
			s = "下一页";
			int length2 = (int)mPaint.measureText(s);
			Rect down = new Rect(320 * this.getWidth() / 480,743 * this.getHeight() / 800,475* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[4] = new Rect(down);
			canvas.drawText(s, down.left+(down.right - down.left - length2) / 2,down.top+(down.bottom - down.top + 26 * this.getHeight() / 800) / 2,mPaint);
			
			
			mPaint.setColor(Color.rgb(255, 102, 0));
			mPaint.setStyle(Style.STROKE);
			// Three one-pixel lines at 268 to 270 design units draw a single divider about three
			// pixels thick.
			canvas.drawLine(33 * this.getWidth() / 480, 268 * this.getHeight() / 800,447* this.getWidth() / 480, 268 * this.getHeight() / 800, mPaint);
			canvas.drawLine(33 * this.getWidth() / 480, 269 * this.getHeight() / 800,447* this.getWidth() / 480, 269 * this.getHeight() / 800, mPaint);
			canvas.drawLine(33 * this.getWidth() / 480, 270 * this.getHeight() / 800,447* this.getWidth() / 480, 270 * this.getHeight() / 800, mPaint);
			mPaint.setColor(Color.WHITE);
			mPaint.setStyle(Style.STROKE);
			
			Bitmap diarybutton = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.diary)).getBitmap(), this.getWidth() * 102 / 480, this.getHeight() * 30 / 800, false);
			mPaint.setTextSize(25 * this.getHeight() / 800);
			canvas.drawBitmap(diarybutton, this.getWidth() * 344 / 480, 106 * this.getHeight() / 800, mPaint);
			
			if (mAnaIndex == 0)
			{
				mPaint.setColor(Color.GRAY);	
			}
			else
			{
				mPaint.setColor(Color.WHITE);	
			}
			String Readtext = "后一天";
			int readlength = (int) mPaint.measureText(Readtext);
			// Slot 0 is the "后一天" area. It is gray when mAnaIndex is 0, the end of the range on
			// that side. The other day button is gray once mAnaIndex reaches mDiaryNum.
			mTmpArrRect[0] = new Rect(344 * this.getWidth() / 480, 106 * this.getHeight() / 800,446 * this.getWidth() / 480, 133 * this.getHeight() / 800);			
			canvas.drawText(Readtext,(mTmpArrRect[0].left + mTmpArrRect[0].right) / 2 - readlength / 2,
					(mTmpArrRect[0].bottom + mTmpArrRect[0].top) / 2+ 25 * this.getHeight() / 800 / 2, mPaint);
			
			
			canvas.drawBitmap(diarybutton, this.getWidth() * 30 / 480, 106 * this.getHeight() / 800, mPaint);
			
			if (mAnaIndex < mMethod.mDiaryNum)
			{
				mPaint.setColor(Color.WHITE);
			}
			else
			{
				mPaint.setColor(Color.GRAY);
			}
			Readtext = "前一天";
			readlength = (int) mPaint.measureText(Readtext);
			mTmpArrRect[1] = new Rect(30 * this.getWidth() / 480, 106 * this.getHeight() / 800,132 * this.getWidth() / 480, 133 * this.getHeight() / 800);			
			canvas.drawText(Readtext,(mTmpArrRect[1].left + mTmpArrRect[1].right) / 2 - readlength / 2,
					(mTmpArrRect[1].bottom + mTmpArrRect[1].top) / 2+ 25 * this.getHeight() / 800 / 2, mPaint);
			
			
			mPaint.setColor(Color.rgb(30, 141, 195));
			mPaint.setStyle(Style.STROKE);
			canvas.drawText(mMethod.mDiary.date.toString(), this.getWidth() * 60 / 480,183 * this.getHeight() / 800, mPaint);
			canvas.drawText(mMethod.mDiary.weekday.toString(), this.getWidth() * 330 / 480,183 * this.getHeight() / 800, mPaint);
			canvas.drawText("心情", this.getWidth() * 60 / 480,235 * this.getHeight() / 800, mPaint);
			canvas.drawText("状态:"+ mMethod.mDiary.weather.toString(), this.getWidth() * 330 / 480,235* this.getHeight() / 800, mPaint);
			
			// Slots 19 and 18 are the tap areas over the "心情" label and the status text.
			mTmpArrRect[19] = new Rect(this.getWidth() * 60 / 480, 205* this.getHeight() / 800,140 * this.getWidth() / 480,230* this.getHeight() / 800);
			mTmpArrRect[18] = new Rect(this.getWidth() * 330 / 480, 205* this.getHeight() / 800,440 * this.getWidth() / 480,230* this.getHeight() / 800);
			
			bd = null;
			// The first mood keyword found in feel chooses the icon, in the order shown. If none
			// is found, bd stays null and no icon is drawn.
			if (mMethod.mDiary.feel.lastIndexOf("淡定") >= 0)		
				bd = (BitmapDrawable) getResources().getDrawable(R.drawable.danding);
			else if (mMethod.mDiary.feel.lastIndexOf("开心") >= 0)
				bd = (BitmapDrawable) getResources().getDrawable(R.drawable.kaixin);
			else if (mMethod.mDiary.feel.lastIndexOf("生气") >= 0)
				bd = (BitmapDrawable) getResources().getDrawable(R.drawable.shengqi);
			else if (mMethod.mDiary.feel.lastIndexOf("伤心") >= 0)
				bd = (BitmapDrawable) getResources().getDrawable(R.drawable.shangxin);
			else if (mMethod.mDiary.feel.lastIndexOf("郁闷") >= 0)
				bd = (BitmapDrawable) getResources().getDrawable(R.drawable.yumen);
			if (bd != null) {
				
				backgroundbitmap = bd.getBitmap();
				// The mood icon is drawn at its natural size. It is not scaled to the view like
				// the other bitmaps.
				canvas.drawBitmap(backgroundbitmap,this.getWidth() * 115 / 480,210* this.getHeight() / 800, mPaint);
			}
			
			int begin = this.getWidth() * 22 / 480, line = 0;
			
			mTotalLine = 0;
			mPaint.setColor(Color.rgb(90, 164, 255));
			// k counts the selectable lines on the current page, five per page
			for (int i = 0, k = 0; i < mMethod.mDiary.content.length(); i++) {
				char content = mMethod.mDiary.content.charAt(i);
				StringBuffer drawstring = new StringBuffer();
				drawstring.append(content);
				int length3 = (int) mPaint.measureText(drawstring.toString());
				// A hard break ends one selectable line. The checkbox for that line is drawn at
				// the row the line finishes on, at the right edge, 90/480 in from the right.
				if (content == '\n'|| content == '\014') {
					if (mTotalLine == mPageIndex) {
						// The selection flag for a line is read at index mTotalLine*5 + k, so
						// mAdStringSelect needs at least five entries per page, up to and
						// including the page being shown. For example, page 2, line 3 reads index
						// 13. Pages before mPageIndex do not index the array, because this block
						// runs only when mTotalLine equals mPageIndex.
						if (mMethod.mAdStringSelect[mTotalLine*5 + k] == 0)
						{
							canvas.drawBitmap(unselect, this.getWidth() - this.getWidth() * 90 / 480, 310 * this.getHeight() / 800+ line * 40 * this.getHeight() / 800, mPaint);
						}
						else if (mMethod.mAdStringSelect[mTotalLine*5 + k] == 1)
						{
							canvas.drawBitmap(select, this.getWidth() - this.getWidth() * 90 / 480, 310 * this.getHeight() / 800+ line * 40 * this.getHeight() / 800, mPaint);
						}				
						
						// Slots 12 to 16 hold the tap areas for the five checkboxes, one for each
						// value of k. Slot 16 is the highest, so the 30-slot array is never
						// exceeded here.
						mTmpArrRect[12 + k] = new Rect(this.getWidth() - this.getWidth() * 90 / 480, 310 * this.getHeight() / 800+ line * 40 * this.getHeight() / 800,this.getWidth() - this.getWidth() * 90 / 480 + select.getWidth(), 310* this.getHeight() / 800+ line * 40 * this.getHeight()/ 800 + select.getHeight());
					}
					begin = this.getWidth() * 22 / 480;
					line++;
					// k goes up only on an explicit line break, never on a soft wrap. The
					// five-per-page rule therefore counts text lines, not screen rows.
					k++;
					if (k >= 5) {
						mTotalLine++;
						line = 0;
						k = 0;
					}
					continue;
				}
				// Diary text wraps 100/480 before the right edge, leaving room for the checkboxes.
				if (begin + length3 < this.getWidth() - this.getWidth() * 100 / 480) {
					if (mTotalLine == mPageIndex) {
						
						// Rows start at 295 and are 40 design units apart, and the checkbox rows
						// use the same spacing from 310.
						canvas.drawText(drawstring.toString(), begin,295* this.getHeight()/ 800 + (line + 1) * 40 * this.getHeight() / 800, mPaint);
					}
					begin += length3;
					continue;
				}
				begin = this.getWidth() * 22 / 480;
				line++;
				// A soft wrap moves to a new page after ten screen rows, but only a hard break can
				// finish a five-line group. The two counters can reach a page break at different
				// points, and both push mTotalLine forward.
				if (line >= 10) {
					mTotalLine++;
					line = 0;
				}
				if (mTotalLine == mPageIndex) {
					canvas.drawText(drawstring.toString(), begin,295 * this.getHeight() / 800 + (line + 1) * 40 * this.getHeight() / 800, mPaint);
				}
				begin += length3;
			}
			// mTotalLine ends as the page count. The final partial page is counted even when it is
			// empty, so empty content still gives one page.
			mTotalLine++;
			
			mPaint.setColor(Color.rgb(30, 141, 195));
			mPaint.setTextSize(25 * this.getHeight() / 800);
			// beginy is kept in 800-unit design space and scaled each time it is used. For
			// example, 579 * 1280 / 800 = 926 on a 1280-high view.
			int beginy = 579;
			String writetext = "可以将当前文字直接发到";
			int endx = (int) mPaint.measureText(writetext);
			canvas.drawText(writetext, this.getWidth() * 35 / 480, 605 * this.getHeight() / 800, mPaint);
			canvas.drawBitmap(diarybutton, this.getWidth() * 35 / 480 + endx,beginy * this.getHeight() / 800, mPaint);
			writetext = "新浪微博";
			mPaint.setColor(Color.WHITE);
			int endx2 = (int) mPaint.measureText(writetext);
			canvas.drawText(writetext, this.getWidth() * 35 / 480 + endx + diarybutton.getWidth()/2 - endx2/2,591 * this.getHeight() / 800 + diarybutton.getHeight()/2, mPaint);
			// Slot 1 is first set to the "前一天" area above and is replaced here by the "新浪微博"
			// button. After drawing, slot 1 holds only the second area.
			mTmpArrRect[1] = new Rect(this.getWidth() * 35 / 480 + endx,beginy * this.getHeight() / 800, this.getWidth() * 35 / 480 + endx + diarybutton.getWidth(), beginy * this.getHeight() / 800 + diarybutton.getHeight());
			beginy = 678;
			mPaint.setColor(Color.rgb(30, 141, 195));
			writetext = "想把内容发送给朋友？选择";
			endx = (int) mPaint.measureText(writetext);
			canvas.drawText(writetext, this.getWidth() * 35 / 480, 704 * this.getHeight() / 800, mPaint);
			canvas.drawBitmap(diarybutton, this.getWidth() * 35 / 480 + endx,beginy * this.getHeight() / 800, mPaint);
			writetext = "复制内容";
			mPaint.setColor(Color.WHITE);
			endx2 = (int) mPaint.measureText(writetext);
			canvas.drawText(writetext, this.getWidth() * 35 / 480 + endx + diarybutton.getWidth()/2 - endx2/2,690 * this.getHeight() / 800 + diarybutton.getHeight()/2, mPaint);
			mTmpArrRect[6] = new Rect(this.getWidth() * 35 / 480 + endx,beginy * this.getHeight() / 800, this.getWidth() * 35 / 480 + endx + diarybutton.getWidth(), beginy * this.getHeight() / 800 + diarybutton.getHeight());
			mPaint.setColor(Color.rgb(30, 141, 195));
			writetext = "也可以";
			endx = (int) mPaint.measureText(writetext);
			canvas.drawText(writetext, this.getWidth() * 31 / 480, 670 * this.getHeight() / 800, mPaint);
			canvas.drawBitmap(diarybutton, this.getWidth() * 31 / 480 + endx,645 * this.getHeight() / 800, mPaint);
			writetext = "生成文字";
			mPaint.setColor(Color.WHITE);
			endx2 = (int) mPaint.measureText(writetext);
			canvas.drawText(writetext, this.getWidth() * 31 / 480 + endx + diarybutton.getWidth()/2 - endx2/2,657 * this.getHeight() / 800 + diarybutton.getHeight()/2, mPaint);
			mTmpArrRect[5] = new Rect(this.getWidth() * 31 / 480 + endx,645 * this.getHeight() / 800, this.getWidth() * 31 / 480 + endx + diarybutton.getWidth(), 645 * this.getHeight() / 800 + diarybutton.getHeight());
			mPaint.setColor(Color.rgb(30, 141, 195));
			writetext = "编辑后分享给当前对话的朋友";
			canvas.drawText(writetext, this.getWidth() * 31 / 480 + endx +  diarybutton.getWidth(), 671 * this.getHeight() / 800, mPaint);
			
			// The direct-send row appears only for mAppType 1 to 8. Each of those values sets
			// writetext, so measureText always gets a string.
			if (mMethod.mAppType > 0 && mMethod.mAppType < 9)
			{
				String writetext1 = null;
				writetext = null;	
				if (mMethod.mAppType == 1)
				{
					writetext = "QQ中直接发送给当前朋友，只需";
					writetext1 = "QQ直发";				
				} 
				else if (mMethod.mAppType == 2)
				{
					writetext = "短信中直接发送给当前朋友，只需";
					writetext1 = "短信直发";
				} 
				else if (mMethod.mAppType == 3)
				{
					writetext = "微信中直接发送给当前朋友，只需";
					writetext1 = "微信直发";
				} 
				else if (mMethod.mAppType == 4)
				{
					writetext = "微博中直接发送给当前朋友，只需";
					writetext1 = "微博直发";
				} 
				else if (mMethod.mAppType == 5)
				{
					writetext = "空间中直接发送给当前朋友，只需";
					writetext1 = "空间直发";
				} 
				else if (mMethod.mAppType == 6)
				{
					writetext = "飞信中直接发送给当前朋友，只需";
					writetext1 = "飞信直发";
				} 
				else if (mMethod.mAppType == 7)
				{
					writetext = "微博中直接发送给当前朋友，只需";
					writetext1 = "微博直发";
				} 
				else if (mMethod.mAppType == 8)
				{ 
					writetext = "人人中直接发送给当前朋友，只需";
					writetext1 = "人人直发";
				} 
	
				beginy = 612;
				endx = (int) mPaint.measureText(writetext);
				canvas.drawText(writetext, this.getWidth() * 31 / 480, 637 * this.getHeight() / 800, mPaint);
				canvas.drawBitmap(diarybutton, this.getWidth() * 31 / 480 + endx,beginy * this.getHeight() / 800, mPaint);
				mPaint.setColor(Color.WHITE);
				endx2 = (int) mPaint.measureText(writetext1);
				canvas.drawText(writetext1, this.getWidth() * 31 / 480 + endx + diarybutton.getWidth()/2 - endx2/2,beginy * this.getHeight() / 800 + diarybutton.getHeight()/2 + 25*this.getHeight()/800/2, mPaint);
				// Slot 3 is the direct-send button. It is saved only when the row is drawn, so
				// otherwise it keeps its earlier value.
				mTmpArrRect[3] = new Rect(this.getWidth() * 31 / 480 + endx,beginy * this.getHeight() / 800, this.getWidth() * 31 / 480 + endx + diarybutton.getWidth(), beginy * this.getHeight() / 800 + diarybutton.getHeight());
				mPaint.setColor(Color.rgb(30, 141, 195));
			}
		} 

		
		else if (mMethod.m_iShowFunc == 24) {
			mMethod.mCandidateView.r
			.getDimensionPixelSize(R.dimen.candidate_font_height);
			
			Bitmap backgroundbitmap;
			BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(
					R.drawable.friendback);
			backgroundbitmap = Bitmap.createScaledBitmap(bd.getBitmap(),
					this.getWidth(), this.getHeight(), false);
			canvas.drawBitmap(backgroundbitmap, 0, 0, mPaint);
			
			mPaint.setTextSize(30 * this.getHeight() / 800);
			mPaint.setColor(Color.rgb(90, 164, 255));
			canvas.drawText("劲手彩虹朋友真相", 90 * this.getWidth() / 480,44 * this.getHeight() / 800, mPaint);
			mPaint.setTextSize(20 * this.getHeight() / 800);
			canvas.drawText("认清朋友的真面目", 184 * this.getWidth() / 480,76 * this.getHeight() / 800, mPaint);
			mPaint.setTextSize(30 * this.getHeight() / 800);
			mPaint.setColor(Color.rgb(90, 164, 255));
			
			Bitmap bar1 = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.friendbar1)).getBitmap(), this.getWidth() * 425 / 480, this.getHeight() * 85 / 800, false);
			Bitmap bar2 = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.friendbar2)).getBitmap(), this.getWidth() * 441/ 480, this.getHeight() * 300/ 800, false);
			canvas.drawBitmap(bar1, this.getWidth() * 27 / 480,141 * this.getHeight() / 800, mPaint);
			canvas.drawBitmap(bar2, this.getWidth() * 20 / 480,273 * this.getHeight() / 800, mPaint);
			// Slot 5 covers the whole lower bar image, so a tap anywhere on it is matched.
			mTmpArrRect[5] = new Rect(this.getWidth() * 20 / 480,273 * this.getHeight() / 800, this.getWidth() * 461/ 480,573 * this.getHeight() / 800);
			
			Bitmap hand = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.hand)).getBitmap(), this.getWidth() * 23 / 480, this.getHeight() * 31 / 800, false);
			canvas.drawBitmap(hand, this.getWidth() * 438 / 480, 542 * this.getHeight() / 800, mPaint);
			
			Bitmap button1 = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.friendview)).getBitmap(), this.getWidth() * 102 / 480, this.getHeight() * 50 / 800, false);
			Bitmap button2 = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.friendsend)).getBitmap(), this.getWidth() * 180 / 480, this.getHeight() * 100/ 800, false);
			mPaint.setColor(Color.rgb(255, 255, 255));
			canvas.drawBitmap(button1, this.getWidth() * 227 / 480,603 * this.getHeight() / 800, mPaint);
			// Slot 8 is the direct-send button. For mAppType 2 and unknown types the label is
			// empty, but the area is still saved.
			mTmpArrRect[8] = new Rect(this.getWidth() * 227 / 480,603 * this.getHeight() / 800, this.getWidth() * 329/ 480,653 * this.getHeight() / 800);
			
			String readtext = "";
			if (mMethod.mAppType == 1)
			{
				readtext = "QQ直发";
			}
			else if (mMethod.mAppType == 2)
			{
				readtext = "";
			}
			else if (mMethod.mAppType == 3)
			{
				readtext = "微信直发";
			}
			else if (mMethod.mAppType == 4)
			{
				readtext = "微博直发";
			}
			else if (mMethod.mAppType == 5)
			{
				readtext = "空间直发";
			}
			else if (mMethod.mAppType == 6)
			{
				readtext = "飞信直发";
			}
			else if (mMethod.mAppType == 7)
			{
				readtext = "微博直发";
			}
			else if (mMethod.mAppType == 8)
			{
				readtext = "人人直发";
			}
			int readlength = (int) mPaint.measureText(readtext);
			// The label is centred in the slot's saved area, not in the bitmap. The area and the
			// drawn button use the same design coordinates, so the two line up.
			canvas.drawText(readtext,mTmpArrRect[8].left	+ (mTmpArrRect[8].right - mTmpArrRect[8].left - readlength) / 2,
					mTmpArrRect[8].top + (mTmpArrRect[8].bottom - mTmpArrRect[8].top +26 * this.getHeight() / 800) / 2, mPaint);
			
			mPaint.setColor(Color.rgb(90, 164, 255));
			
			mPaint.setColor(Color.rgb(255, 255, 255));
			canvas.drawBitmap(button1, this.getWidth() * 370 / 480,603 * this.getHeight() / 800, mPaint);
			mTmpArrRect[10] = new Rect(this.getWidth() * 370 / 480,603 * this.getHeight() / 800, this.getWidth() * 472/ 480,653 * this.getHeight() / 800);
			readtext = "生成文字";
			readlength = (int) mPaint.measureText(readtext);
			canvas.drawText(readtext,mTmpArrRect[10].left	+ (mTmpArrRect[10].right - mTmpArrRect[10].left - readlength) / 2,
					mTmpArrRect[10].top + (mTmpArrRect[10].bottom - mTmpArrRect[10].top +26 * this.getHeight() / 800) / 2, mPaint);
			
            mPaint.setColor(Color.rgb(90, 164, 255)); 
					
			
			mPaint.setColor(Color.rgb(255, 255, 255));
			canvas.drawBitmap(button1, this.getWidth() * 370 / 480,681 * this.getHeight() / 800, mPaint);
			mTmpArrRect[6] = new Rect(this.getWidth() * 370 / 480,681 * this.getHeight() / 800, this.getWidth() * 472/ 480,731 * this.getHeight() / 800);
			readtext = "复制内容";
			readlength = (int) mPaint.measureText(readtext);
			canvas.drawText(readtext,mTmpArrRect[6].left	+ (mTmpArrRect[6].right - mTmpArrRect[6].left - readlength) / 2,
					mTmpArrRect[6].top + (mTmpArrRect[6].bottom - mTmpArrRect[6].top +26 * this.getHeight() / 800) / 2, mPaint);
			
            mPaint.setColor(Color.rgb(90, 164, 255)); 
					
			
			mPaint.setColor(Color.rgb(255, 255, 255));
			canvas.drawBitmap(button1, this.getWidth() * 227 / 480,681 * this.getHeight() / 800, mPaint);
			mTmpArrRect[19] = new Rect(this.getWidth() * 227 / 480,681 * this.getHeight() / 800, this.getWidth() * 329/ 480,731 * this.getHeight() / 800);
			readtext = "发送微博";
			readlength = (int) mPaint.measureText(readtext);
			canvas.drawText(readtext,mTmpArrRect[19].left	+ (mTmpArrRect[19].right - mTmpArrRect[19].left - readlength) / 2,
					mTmpArrRect[19].top + (mTmpArrRect[19].bottom - mTmpArrRect[19].top +26 * this.getHeight() / 800) / 2, mPaint);
			
            mPaint.setColor(Color.rgb(90, 164, 255)); 
			
            
            canvas.drawBitmap(button2, this.getWidth() * 44 / 480,606 * this.getHeight() / 800, mPaint);
			// The two-line label sits just above and below the vertical centre of slot 9. The
			// second line's baseline is one line height (26/800) lower.
			mTmpArrRect[9] = new Rect(this.getWidth() * 44 / 480,606 * this.getHeight() / 800, this.getWidth() * 224 / 480,706 * this.getHeight() / 800);
			readtext = "发短信";
			readlength = (int) mPaint.measureText(readtext);
			canvas.drawText(readtext,mTmpArrRect[9].left	+ (mTmpArrRect[9].right - mTmpArrRect[9].left - readlength) / 2,
					mTmpArrRect[9].top + (mTmpArrRect[9].bottom - mTmpArrRect[9].top ) / 2 -1, mPaint);
			
			readtext = "告诉他";
			readlength = (int) mPaint.measureText(readtext);
			canvas.drawText(readtext,mTmpArrRect[9].left	+ (mTmpArrRect[9].right - mTmpArrRect[9].left - readlength) / 2,
					mTmpArrRect[9].top + (mTmpArrRect[9].bottom - mTmpArrRect[9].top ) / 2 +1 + 26* this.getHeight() / 800, mPaint);
			
			String s;
			
			s = "上一页";
			int length = (int)mPaint.measureText(s);
			Rect up = new Rect(1 * this.getWidth() / 480,743 * this.getHeight() / 800,156* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[2] = new Rect(up);
			
			s = "返回";
			int length1 = (int)mPaint.measureText(s);
			Rect stop = new Rect(160 * this.getWidth() / 480,743 * this.getHeight() / 800,315* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[7] = new Rect(stop);
			
			
			s = "下一页";
			int length2 = (int)mPaint.measureText(s);
			Rect down = new Rect(320 * this.getWidth() / 480,743 * this.getHeight() / 800,475* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[4] = new Rect(down);
			
			

			mPaint.setColor(Color.rgb(30, 141, 195));  
			mPaint.setStyle(Style.STROKE);
			StringBuffer writetext = new StringBuffer();
			mPaint.setTextSize(20 * this.getHeight() / 800);
			// elementAt throws when mAnaIndex is outside friendList, so the caller must keep
			// mAnaIndex within the list's size before this screen is drawn.
			writetext.append("您的短信联系人“" + mMethod.friendList.elementAt(mAnaIndex).name.toString()+ "“的人格如下");
			canvas.drawText(writetext.toString(), this.getWidth() * 25 / 480,
					173 * this.getHeight() / 800, mPaint);
			mPaint.setTextSize(32 * this.getHeight() / 800);
			canvas.drawText("赶紧发给他！看看准不准",
					this.getWidth() * 43 / 480, 215 * this.getHeight() / 800,
					mPaint);
			mPaint.setTextSize(25 * this.getHeight() / 800);

			int line = 0, begin = this.getWidth() * 64 / 480;
			mTotalLine = 0;
			for (int i = 0; i < mMethod.mResultStr.length(); i++) {
				char content = mMethod.mResultStr.charAt(i);
				StringBuffer drawstring = new StringBuffer();
				drawstring.append(content);
				int length3 = (int) mPaint.measureText(drawstring.toString());
				if (content == '\n'|| content == '\014') {
					begin = this.getWidth() * 64 / 480;
					line++;
					// Each page holds nine rows here. Rows on pages other than mPageIndex are laid
					// out but not drawn.
					if (line >= 9) {
						mTotalLine++;
						line = 0;
					}
					continue;
				}
				if (begin + length3 < this.getWidth()- this.getWidth() * 64 / 480) {
					if (mTotalLine == mPageIndex)
						canvas.drawText(drawstring.toString(), begin,
								285 * this.getHeight() / 800 + (line + 1) * 30
										* this.getHeight() / 800, mPaint);
					begin += length3;
					continue;
				}
				begin = 30;
				line++;
				if (line >= 9) {
					mTotalLine++;
					line = 0;
				}
				if (mTotalLine == mPageIndex) {
					canvas.drawText(drawstring.toString(), begin,
							285 * this.getHeight() / 800 + (line + 1) * 30
									* this.getHeight() / 800, mPaint);
				}
				begin += length3;
			}
			// Same as the other screens: the last page counts, so mTotalLine is at least 1 after
			// this loop.
			mTotalLine++;
		} 

		else if (mMethod.m_iShowFunc == 23) {
			mMethod.mCandidateView.r
			.getDimensionPixelSize(R.dimen.candidate_font_height);
			
			Bitmap backgroundbitmap;
			BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(
					R.drawable.friendback);
			backgroundbitmap = Bitmap.createScaledBitmap(bd.getBitmap(),
					this.getWidth(), this.getHeight(), false);
			canvas.drawBitmap(backgroundbitmap, 0, 0, mPaint);
			
			mPaint.setTextSize(30 * this.getHeight() / 800);
			mPaint.setColor(Color.rgb(90, 164, 255));
			canvas.drawText("劲手彩虹向偶像致敬", 90 * this.getWidth() / 480,44 * this.getHeight() / 800, mPaint);
			mPaint.setTextSize(20 * this.getHeight() / 800);
			
			String s;
			
			s = "上一页";
			int length = (int)mPaint.measureText(s);
			Rect up = new Rect(1 * this.getWidth() / 480,743 * this.getHeight() / 800,156* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[2] = new Rect(up);
			
			s = "返回";
			int length1 = (int)mPaint.measureText(s);
			Rect stop = new Rect(160 * this.getWidth() / 480,743 * this.getHeight() / 800,315* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[7] = new Rect(stop);
			
			s = "下一页";
			int length2 = (int)mPaint.measureText(s);
			Rect down = new Rect(320 * this.getWidth() / 480,743 * this.getHeight() / 800,475* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[4] = new Rect(down);
			
			Bitmap bar1 = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.friendbar1)).getBitmap(), this.getWidth() * 443 / 480, this.getHeight() * 80 / 800, false);
			Bitmap bar2 = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.friendbar2)).getBitmap(), this.getWidth() * 443 / 480, this.getHeight() * 80 / 800, false);
			Bitmap button1 = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.friendbutton1)).getBitmap(), this.getWidth() * 100 / 480, this.getHeight() * 65 / 800, false);
			
			// five rows per page, bars alternating
			for (int i = 0; i < 5; i++) {
				// Rows are 110 design units apart, starting at 172, and alternate between the two
				// bar images. For example, row 3 is at (3 * 110 + 172) = 502/800 of the height.
				if (i % 2 == 0)
					canvas.drawBitmap(bar1, this.getWidth() * 23 / 480, (i * 110 + 172) * this.getHeight() / 800, mPaint);
				else
					canvas.drawBitmap(bar2, this.getWidth() * 23 / 480, (i * 110 + 172) * this.getHeight() / 800, mPaint);
				
				// Row i on this page shows list entry mPageIndex + i. Here mPageIndex steps
				// through items, not pages. Rows past the end of friendList keep their bar but get
				// no text or button.
				if (mPageIndex + i < mMethod.friendList.size()) {
					StringBuffer writetext = new StringBuffer();
					mPaint.setColor(Color.rgb(255, 255, 255));
					mPaint.setTextSize(24 * this.getHeight() / 800);
					writetext.append("微博偶像:“" + mMethod.friendList.elementAt(mPageIndex + i).name.toString() + "“");
					canvas.drawText(writetext.toString(), this.getWidth() * 32 / 480, (i * 110 + 199) * this.getHeight() / 800, mPaint);
					canvas.drawText(mMethod.friendList.elementAt(mPageIndex + i).Title.toString(), this.getWidth() * 32 / 480, (i * 110 + 225) * this.getHeight() / 800, mPaint);
					canvas.drawBitmap(button1, this.getWidth() * 358 / 480, (i * 110 + 185) * this.getHeight() / 800, mPaint);
					String title = "致敬";
					mPaint.setTextSize(32 * this.getHeight() / 800);
					int titlelength = (int) mPaint.measureText(title);
					mPaint.setColor(Color.rgb(17, 157, 190));
					// The button is drawn at x = 358 but the label is centred from 354, so the
					// text sits slightly left of the button's centre.
					canvas.drawText(title, this.getWidth() * 354 / 480 + button1.getWidth() / 2 - titlelength / 2,
							(i * 110 + 185 + 16) * this.getHeight() / 800 + button1.getHeight() / 2, mPaint);
				}
			}
		} 

		else if (mMethod.m_iShowFunc == 27) {
			mPaint.setStyle(Style.FILL);
			// Fully transparent fill. Its alpha is 0, so this rectangle changes nothing on the
			// default blend mode.
			mPaint.setColor(0x00000000);
			canvas.drawRect(0, 0, this.getWidth(), this.getHeight(), mPaint);

			mPaint.setColor(Color.BLACK);
			mPaint.setStyle(Style.STROKE);
			mMethod.mCandidateView.r
					.getDimensionPixelSize(R.dimen.candidate_font_height);
			Bitmap backgroundbitmap;
			BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(
					R.drawable.balloon);
			backgroundbitmap = Bitmap.createScaledBitmap(bd.getBitmap(),
					this.getWidth(), this.getHeight(), false);
			canvas.drawBitmap(backgroundbitmap, 0, 0, mPaint);
			
			// This screen uses a 120-unit height scale, not the 800-unit scale used elsewhere. For
			// example, a 240-high view gives a text size of 36.
			mPaint.setTextSize(18 * this.getHeight() / 120);
			mPaint.setStyle(Style.STROKE);
			mPaint.setColor(Color.BLACK);
			
			StringBuffer stringtmp1 = new StringBuffer();
			StringBuffer stringtmp2 = new StringBuffer();
			StringBuffer stringtmp3 = new StringBuffer();
			
			// The text is split into at most three lines: characters 0 to 5, 6 to 14, and the
			// rest. For 7 to 15 characters, only the first six are drawn, because the second line
			// is filled only when the length is above 15.
			if (mMethod.mResultStr.length() > 6)
			{
				stringtmp1.append(mMethod.mResultStr.toString().substring(0, 6));
				if (mMethod.mResultStr.length() > 15)
				{
					stringtmp2.append(mMethod.mResultStr.toString().substring(6, 15));
					stringtmp3.append(mMethod.mResultStr.toString().substring(15));
				}				
			}
			else
			{
				stringtmp1.append(mMethod.mResultStr.toString());
			}
			
			canvas.drawText(stringtmp1.toString(), this.getWidth() * 10 / 180, 46 * this.getHeight() / 120, mPaint);
			canvas.drawText(stringtmp2.toString(), this.getWidth() * 10 / 180, 66 * this.getHeight() / 120, mPaint);
			canvas.drawText(stringtmp3.toString(), this.getWidth() * 10 / 180, 86 * this.getHeight() / 120, mPaint);
		} 
		
		
		else if (mMethod.m_iShowFunc == 25) {
			mMethod.mCandidateView.r
					.getDimensionPixelSize(R.dimen.candidate_font_height);
			Bitmap backgroundbitmap;
			BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(
					R.drawable.newfeelback);
			backgroundbitmap = Bitmap.createScaledBitmap(bd.getBitmap(),
					this.getWidth(), this.getHeight(), false);
			canvas.drawBitmap(backgroundbitmap, 0, 0, mPaint);
			
			mPaint.setTextSize(40 * this.getHeight() / 800);
			mPaint.setColor(Color.rgb(30, 141, 195));
			canvas.drawText("劲手彩虹人格标签",
					100 * this.getWidth() / 480, 53 * this.getHeight() / 800,
					mPaint);
			mPaint.setColor(Color.WHITE);
			mPaint.setStyle(Style.STROKE);
			mPaint.setColor(Color.rgb(30, 141, 195));
			mPaint.setTextSize(26 * this.getHeight() / 800);
			canvas.drawText("与朋友分享真实的自己", 199 * this.getWidth() / 480, 88*this.getHeight() / 800, mPaint);				
			mPaint.setColor(Color.WHITE);
			String s;
			s = "上一页";
			int length = (int) mPaint.measureText(s);
			Rect up = new Rect(1 * this.getWidth() / 480,743* this.getHeight()/ 800, 156 * this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[2] = new Rect(up);
			canvas.drawText(s, up.left + (up.right - up.left - length) / 2, up.top
					+ (up.bottom - up.top + 26 * this.getHeight() / 800) / 2,
					mPaint);

			s = "返回";
			int length1 = (int) mPaint.measureText(s);
			Rect stop = new Rect(160 * this.getWidth() / 480, 743* this.getHeight() / 800,315* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[7] = new Rect(stop);
			canvas.drawText(s, stop.left + (stop.right - stop.left - length1) / 2,
					stop.top + (stop.bottom - stop.top + 26 * this.getHeight() / 800) / 2,
					mPaint);

			s = "下一页";
			int length2 = (int) mPaint.measureText(s);
			Rect down = new Rect(320 * this.getWidth() / 480,743 * this.getHeight() / 800,475 * this.getWidth() / 480, 788 * this.getHeight() / 800);
			mTmpArrRect[4] = new Rect(down);
			canvas.drawText(s, down.left + (down.right - down.left - length2) / 2,
					down.top + (down.bottom - down.top + 26 * this.getHeight() / 800) / 2,
					mPaint);
			
			
			Bitmap morebitmap = Bitmap.createScaledBitmap(
					((BitmapDrawable) getResources().getDrawable(
							R.drawable.more)).getBitmap(), this.getWidth()
							* 124 / 480, this.getHeight() * 124 / 800,
							false);
			canvas.drawBitmap(morebitmap, this.getWidth() * 63 / 480,220* this.getHeight() / 800, mPaint);
			int xlength5 = (int) mPaint.measureText("心情".toString());
			// The vertical offset here is scaled by width/800, unlike the other offsets, which use
			// height/800.
			canvas.drawText("心情", this.getWidth() * 63		/ 480 + morebitmap.getWidth() / 2 - xlength5 / 2,220 * this.getHeight() / 800+ morebitmap.getHeight() / 2+ this.getWidth() * 16 / 800, mPaint);
			// Slots 20 to 23 are the four category tiles: 心情, 气质, 生活 and 工作, placed in a 2x2 grid
			// of 124-unit squares.
			mTmpArrRect[20] = new Rect(this.getWidth() * 63 / 480,220* this.getHeight() / 800, this.getWidth() * 187/ 480,344 * this.getHeight() / 800);
			
			
			morebitmap = Bitmap.createScaledBitmap(
					((BitmapDrawable) getResources().getDrawable(
							R.drawable.more)).getBitmap(), this.getWidth()
							* 124 / 480, this.getHeight() * 124 / 800,
							false);
			canvas.drawBitmap(morebitmap, this.getWidth() * 289 / 480,220* this.getHeight() / 800, mPaint);
			xlength5 = (int) mPaint.measureText("气质".toString());
			canvas.drawText("气质", this.getWidth() * 289		/ 480 + morebitmap.getWidth() / 2 - xlength5 / 2,220 * this.getHeight() / 800+ morebitmap.getHeight() / 2+ this.getWidth() * 16 / 800, mPaint);
			mTmpArrRect[21] = new Rect(this.getWidth() * 289 / 480,220* this.getHeight() / 800, this.getWidth() * 289/ 480,344 * this.getHeight() / 800);
			
			
			
			morebitmap = Bitmap.createScaledBitmap(
					((BitmapDrawable) getResources().getDrawable(
							R.drawable.more)).getBitmap(), this.getWidth()
							* 124 / 480, this.getHeight() * 124 / 800,
							false);
			canvas.drawBitmap(morebitmap, this.getWidth() * 63 / 480,459 * this.getHeight() / 800, mPaint);
			xlength5 = (int) mPaint.measureText("生活".toString());
			canvas.drawText("生活", this.getWidth() * 63		/ 480 + morebitmap.getWidth() / 2 - xlength5 / 2,459 * this.getHeight() / 800+ morebitmap.getHeight() / 2+ this.getWidth() * 16 / 800, mPaint);
			mTmpArrRect[22] = new Rect(this.getWidth() * 63 / 480,459* this.getHeight() / 800, this.getWidth() * 187/ 480,583 * this.getHeight() / 800);
			
			
			
			morebitmap = Bitmap.createScaledBitmap(
					((BitmapDrawable) getResources().getDrawable(
							R.drawable.more)).getBitmap(), this.getWidth()
							* 124 / 480, this.getHeight() * 124 / 800,
							false);
			canvas.drawBitmap(morebitmap, this.getWidth() * 289 / 480,459 * this.getHeight() / 800, mPaint);
			xlength5 = (int) mPaint.measureText("工作".toString());
			canvas.drawText("工作", this.getWidth() * 289		/ 480 + morebitmap.getWidth() / 2 - xlength5 / 2,459 * this.getHeight() / 800+ morebitmap.getHeight() / 2+ this.getWidth() * 16 / 800, mPaint);
			mTmpArrRect[23] = new Rect(this.getWidth() * 289 / 480,459* this.getHeight() / 800, this.getWidth() * 413/ 480,583 * this.getHeight() / 800);
			
			
			
		} else if (mMethod.m_iShowFunc == 26) {
			mMethod.mCandidateView.r
					.getDimensionPixelSize(R.dimen.candidate_font_height);
			Bitmap backgroundbitmap;
			BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(
					R.drawable.newfeelback);
			backgroundbitmap = Bitmap.createScaledBitmap(bd.getBitmap(),
					this.getWidth(), this.getHeight(), false);
			canvas.drawBitmap(backgroundbitmap, 0, 0, mPaint);
			
			Bitmap diarybutton = Bitmap.createScaledBitmap(
					((BitmapDrawable) getResources().getDrawable(
							R.drawable.diary)).getBitmap(), this.getWidth()
							* 102 / 480, this.getHeight() * 30 / 800,
							false);
			mPaint.setTextSize(40 * this.getHeight() / 800);
			mPaint.setColor(Color.rgb(30, 141, 195));
			canvas.drawText("劲手彩虹人格标签",
					100 * this.getWidth() / 480, 53 * this.getHeight() / 800,
					mPaint);
			mPaint.setColor(Color.WHITE);
			mPaint.setStyle(Style.STROKE);
			mPaint.setColor(Color.rgb(30, 141, 195));
			mPaint.setTextSize(26 * this.getHeight() / 800);
			canvas.drawText("与朋友分享真实的自己", 199 * this.getWidth() / 480, 88*this.getHeight() / 800, mPaint);			
			
			mPaint.setColor(Color.WHITE);
			String s;

			s = "上一页";
			int length = (int) mPaint.measureText(s);
			Rect up = new Rect(1 * this.getWidth() / 480,743* this.getHeight() / 800,156 * this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[2] = new Rect(up);
			canvas.drawText(s, up.left + (up.right - up.left - length) / 2, up.top
					+ (up.bottom - up.top + 26 * this.getHeight() / 800) / 2,
					mPaint);

			s = "返回";
			int length1 = (int) mPaint.measureText(s);
			Rect stop = new Rect(160 * this.getWidth() / 480, 743* this.getHeight() / 800, 315	* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[7] = new Rect(stop);
			canvas.drawText(s, stop.left + (stop.right - stop.left - length1) / 2,
					stop.top + (stop.bottom - stop.top + 26 * this.getHeight() / 800) / 2,
					mPaint);

			s = "下一页";
			int length2 = (int) mPaint.measureText(s);
			Rect down = new Rect(320 * this.getWidth() / 480,743 * this.getHeight() / 800,475 * this.getWidth() / 480, 788 * this.getHeight() / 800);
			mTmpArrRect[4] = new Rect(down);
			canvas.drawText(s, down.left + (down.right - down.left - length2) / 2,
					down.top + (down.bottom - down.top + 26 * this.getHeight() / 800) / 2,
					mPaint);

			mPaint.setColor(Color.rgb(30, 141, 195));  
			mPaint.setStyle(Style.STROKE);
			mPaint.setTextSize(25 * this.getHeight() / 800);

			int line = 0, begin = this.getWidth() * 64 / 480;
			mTotalLine = 0;
			for (int i = 0; i < mMethod.mResultStr.length(); i++) {
				char content = mMethod.mResultStr.charAt(i);
				StringBuffer drawstring = new StringBuffer();
				drawstring.append(content);
				int length3 = (int) mPaint.measureText(drawstring.toString());
				if (content == '\n'|| content == '\014') {
					begin = this.getWidth() * 64 / 480;
					line++;
					// Each page holds eleven rows on this screen.
					if (line >= 11) {
						mTotalLine++;
						line = 0;
					}
					continue;
				}
				if (begin + length3 < this.getWidth()- this.getWidth() * 64 / 480) {
					if (mTotalLine == mPageIndex)
						canvas.drawText(drawstring.toString(), begin,
								214 * this.getHeight() / 800 + (line + 1) * 30
										* this.getHeight() / 800, mPaint);
					begin += length3;
					continue;
				}
				begin = 30;
				line++;
				if (line >= 11) {
					mTotalLine++;
					line = 0;
				}
				if (mTotalLine == mPageIndex) {
					canvas.drawText(drawstring.toString(), begin,
							214 * this.getHeight() / 800 + (line + 1) * 30
									* this.getHeight() / 800, mPaint);
				}
				begin += length3;
			}
			// mTotalLine ends as the page count, with a minimum of 1, even for an empty
			// mResultStr.
			mTotalLine++;

			int beginy = 579;
			String writetext = "可以将当前文字直接发到";
			int endx = (int) mPaint.measureText(writetext);
			canvas.drawText(writetext, this.getWidth() * 35 / 480,605 * this.getHeight() / 800, mPaint);
			canvas.drawBitmap(diarybutton, this.getWidth() * 35 / 480 + endx,beginy * this.getHeight() / 800, mPaint);
			writetext = "新浪微博";
			mPaint.setColor(Color.WHITE);
			int endx2 = (int) mPaint.measureText(writetext);
			canvas.drawText(writetext, this.getWidth() * 35 / 480 + endx + diarybutton.getWidth()/2 - endx2/2,591 * this.getHeight() / 800 + diarybutton.getHeight()/2, mPaint);
			// On this screen the "新浪微博" button is saved in slot 19, while the diary screen puts it
			// in slot 1. Touch handling must read the slot by screen.
			mTmpArrRect[19] = new Rect(this.getWidth() * 35 / 480 + endx,beginy * this.getHeight() / 800, this.getWidth() * 35 / 480 + endx + diarybutton.getWidth(), beginy * this.getHeight() / 800 + diarybutton.getHeight());
			
			beginy = 678;
			mPaint.setColor(Color.rgb(30, 141, 195));
			writetext = "想把内容发送给朋友？选择";
			endx = (int) mPaint.measureText(writetext);
			canvas.drawText(writetext, this.getWidth() * 35 / 480, 704 * this.getHeight() / 800, mPaint);
			canvas.drawBitmap(diarybutton, this.getWidth() * 35 / 480 + endx,beginy * this.getHeight() / 800, mPaint);
			writetext = "复制内容";
			mPaint.setColor(Color.WHITE);
			endx2 = (int) mPaint.measureText(writetext);
			canvas.drawText(writetext, this.getWidth() * 35 / 480 + endx + diarybutton.getWidth()/2 - endx2/2,690 * this.getHeight() / 800 + diarybutton.getHeight()/2, mPaint);
			mTmpArrRect[6] = new Rect(this.getWidth() * 35 / 480 + endx,beginy * this.getHeight() / 800, this.getWidth() * 35 / 480 + endx + diarybutton.getWidth(), beginy * this.getHeight() / 800 + diarybutton.getHeight());
			
			mPaint.setColor(Color.rgb(30, 141, 195));
			writetext = "也可以";
			endx = (int) mPaint.measureText(writetext);
			canvas.drawText(writetext, this.getWidth() * 31 / 480, 670 * this.getHeight() / 800, mPaint);
			canvas.drawBitmap(diarybutton, this.getWidth() * 31 / 480 + endx,645 * this.getHeight() / 800, mPaint);
			writetext = "生成文字";
			mPaint.setColor(Color.WHITE);
			endx2 = (int) mPaint.measureText(writetext);
			canvas.drawText(writetext, this.getWidth() * 31 / 480 + endx + diarybutton.getWidth()/2 - endx2/2,657 * this.getHeight() / 800 + diarybutton.getHeight()/2, mPaint);
			mTmpArrRect[5] = new Rect(this.getWidth() * 31 / 480 + endx,645 * this.getHeight() / 800, this.getWidth() * 31 / 480 + endx + diarybutton.getWidth(), 645 * this.getHeight() / 800 + diarybutton.getHeight());
			mPaint.setColor(Color.rgb(30, 141, 195));
			writetext = "编辑后分享给当前对话的朋友";
			canvas.drawText(writetext, this.getWidth() * 31 / 480 + endx +  diarybutton.getWidth(), 671 * this.getHeight() / 800, mPaint);
			
			
			// This screen tests only that mAppType is above 0. Direct-send text is set only for
			// values 1 to 8.
			if (mMethod.mAppType > 0)
			{
				String writetext1 = null;
				writetext = null;
			
				if (mMethod.mAppType == 1)
				{
					writetext = "QQ中直接发送给当前朋友，只需";
					writetext1 = "QQ直发";				
				} 
				else if (mMethod.mAppType == 2)
				{
					writetext = "短信中直接发送给当前朋友，只需";
					writetext1 = "短信直发";
				} 
				else if (mMethod.mAppType == 3)
				{
					writetext = "微信中直接发送给当前朋友，只需";
					writetext1 = "微信直发";
				} 
				else if (mMethod.mAppType == 4)
				{
					writetext = "微博中直接发送给当前朋友，只需";
					writetext1 = "微博直发";
				} 
				else if (mMethod.mAppType == 5)
				{
					writetext = "空间中直接发送给当前朋友，只需";
					writetext1 = "空间直发";
				} 
				else if (mMethod.mAppType == 6)
				{
					writetext = "飞信中直接发送给当前朋友，只需";
					writetext1 = "飞信直发";
				} 
				else if (mMethod.mAppType == 7)
				{
					writetext = "微博中直接发送给当前朋友，只需";
					writetext1 = "微博直发";
				} 
				else if (mMethod.mAppType == 8)
				{ 
					writetext = "人人中直接发送给当前朋友，只需";
					writetext1 = "人人直发";
				} 
	
				beginy = 612;
				endx = (int) mPaint.measureText(writetext);
				canvas.drawText(writetext, this.getWidth() * 31 / 480, 637 * this.getHeight() / 800, mPaint);
				canvas.drawBitmap(diarybutton, this.getWidth() * 31 / 480 + endx,beginy * this.getHeight() / 800, mPaint);
				mPaint.setColor(Color.WHITE);
				endx2 = (int) mPaint.measureText(writetext1);
				canvas.drawText(writetext1, this.getWidth() * 31 / 480 + endx + diarybutton.getWidth()/2 - endx2/2,beginy * this.getHeight() / 800 + diarybutton.getHeight()/2 + 25*this.getHeight()/800/2, mPaint);
				mTmpArrRect[3] = new Rect(this.getWidth() * 31 / 480 + endx,beginy * this.getHeight() / 800, this.getWidth() * 31 / 480 + endx + diarybutton.getWidth(), beginy * this.getHeight() / 800 + diarybutton.getHeight());
				mPaint.setColor(Color.rgb(30, 141, 195));
			}
	
		}

	}

}
