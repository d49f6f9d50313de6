/*
 * Two-state button that swaps between its pressed and unpressed bitmaps with no label, since setOn
 * and setOff only set the flag here. It accepts taps only inside a circle across the bitmap width.
 */
package com.landalin.UI;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class PowerButton extends OnOffButton{

	public PowerButton(float l, float t, Bitmap unBmp, Bitmap prBmp,
			int innerRadius,int clickSound) {
		super(l, t, unBmp, prBmp, innerRadius,clickSound);
	}
	@Override
	public void setOn(){
		on=true;
	}
	@Override
	public void setOff(){
		on=false;
	}
	@Override
	public boolean Click(float xM, float yM){
		clicked=false;
		float cX=left+pressBmp.getWidth()/2;
		float cY=top+pressBmp.getHeight()/2;
		int r=pressBmp.getWidth()/2;
		if(math.inCircle(r, cX, cY, xM, yM)){
			clicked=true;
		}
		return(clicked);
	}
	@Override
	public void Draw(Canvas cR){
		if(on){
			cR.drawBitmap(pressBmp, left, top, null);
		}else{
			cR.drawBitmap(unPressBmp, left, top, null);
		}
	}
}
