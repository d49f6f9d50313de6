/*
 * Image button that shows the pressed bitmap with a centred label under it. On is drawn fully
 * opaque and off is dimmed to alpha 120, because bitmap and label share pressPaint. setResources
 * must run before setOn or setOff, which need its text bounds, and one of those must run before
 * Draw needs the label.
 */
package com.landalin.UI;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class OnOffButton extends ImgButton{
	boolean on;
	String txtOn,txtOff,txt;
	float txtX,txtY;
	Rect txtBounds;
	public OnOffButton(float l, float t, Bitmap unBmp, Bitmap prBmp,
			int radius,int clickSound) {
		super(l, t, unBmp, prBmp, radius,clickSound);
	}
	public void setResources(String on, String off,float textSize){
		txtBounds=new Rect();
		txtOn=on;
		txtOff=off;
		pressPaint.setTextAlign(Paint.Align.CENTER);
		pressPaint.setTextSize(textSize);
		pressPaint.setColor(Color.WHITE);
	}
	public void setOn(){
		on=true;	
		pressPaint.setAlpha(255);
		txt=txtOn;
		pressPaint.getTextBounds(txt, 0, txt.length(), txtBounds);
		txtX=left+pressBmp.getWidth()/2;
		// The label is centred under the bitmap, with its baseline one text height plus 5 px below
		// the bottom: 20 px text under a 100 px bitmap at top 0 gives 125.
		txtY=top+pressBmp.getHeight()+txtBounds.height()+5;
	}
	public void setOff(){
		on=false;
		pressPaint.setAlpha(120);
		txt=txtOff;
		pressPaint.getTextBounds(txt, 0, txt.length(), txtBounds);
		txtX=left+pressBmp.getWidth()/2;
		txtY=top+pressBmp.getHeight()+txtBounds.height()+5;
	}
	/**
	 * Flips the flag, then applies it through setOn or setOff, so a subclass override of those
	 * runs here.
	 */
	public boolean switchState(){
		on=!on;
		if(on){
			setOn();
		}else{
			setOff();
		}
		return(on);
	}
	public boolean getState(){
		return(on);
	}
	@Override
	public void Draw(Canvas cR){
		cR.drawBitmap(pressBmp, left, top, pressPaint);
		cR.drawText(txt, txtX, txtY, pressPaint);
	}
}
