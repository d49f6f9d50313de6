/*
 * Base for an on-screen number pad drawn as a Window: a result title on the top row, twelve keys
 * built by subclasses, and cancel and done buttons on the bottom row. The height is cut to six
 * equal rows. Each tap goes through setResult, which maps the key to an edit of the shown string
 * and parses the string into value. okClicked and cancelClicked close the window when their button
 * is hit. Input allows one decimal point with one digit after it, and setZeroResult clears the
 * text and that state.
 */
package com.landalin.UI;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

public abstract class Numpad extends Window{
	int scrWidth,scrHeight,radius;
	Paint butPaint,linePaint;
	private int interval;
	private int offset;
	Button okButton,cancelButton;
	Rect okRect;
	Title result;
	Button[] keys;
	/**
	 * ppCount counts digits typed after the point; pointPressed records that strValue holds a
	 * point.
	 */
	int ppCount=0;
	boolean pointPressed=false;
	float value=0;
	String strValue="0";
	int keyWidth,keyHeight;
	Context context;
	public Numpad(Context c, Typeface font, float sizeT,
			int mx, int my, int width, int height, int bWidth,
			int bRadius, ColorTheme cTheme) {
		super(mx, my, width, height, bWidth, bRadius, cTheme,true);
		// The height is trimmed to a multiple of six rows and the box is centred on my again:
		// height 500 gives rows of 83 and a height of 498.
		int th = this.height/6;
		this.height=th*6;
		bRect.top=my-this.height/2;
		bRect.bottom=this.height/2+my;
		//::::::::::TITLE::::::::::::::::
		result=new Title(strValue,font,sizeT,cTheme.titleBackColor,cTheme.backColor
						,this.width,th);
		result.setLeftTop(bRect.left, bRect.top);
		//::::::::::BUTTON DIMENSIONS:::::::::::::::::::
		keyWidth=this.width/2;
		keyHeight=this.height/6;
	}

	/**
	 * The buttons take whatever keyWidth holds when this is called: half the width before
	 * createKeys, a third after it.
	 */
	public void setButtons(Context c,String cancel,String done,Typeface font,float size,
						   ColorTheme cTheme,int soundId){
		float lX,tY;
		lX=bRect.left;
		tY=bRect.bottom - keyHeight;
		cancelButton = new Button(c,cancel,size,cTheme.titleBackColor,font,lX,tY,keyWidth,keyHeight,
									   cTheme.backColor,cTheme.titleBackColor,soundId);
		lX=center_x;
		okButton = new Button(c,done,size,cTheme.titleBackColor,font,lX,tY,keyWidth,keyHeight,
				cTheme.backColor,cTheme.titleBackColor,soundId);
	}
	/**
	 * Only sizes the keys to a 3-column, 6-row grid and allocates twelve slots; subclasses fill
	 * them in setKeys, and clickedItem needs every slot filled.
	 */
	protected void createKeys() {
		keyWidth = width/3;
		keyHeight = height/6;
		keys = new Button[12];
	}	
	protected abstract void setKeys(Context c,int size, Typeface font, float s,
			ColorTheme cTheme, int iSound);
	public void setBorderColor(int color){
		borderPaint.setColor(color);
	}	
	@Override
	public void setScreenSize(int w, int h){
		super.setScreenSize(w, h);
		// A 1080 px wide screen gives interval 10 and offset 21.
		interval = w/100;
		offset = w/50;
	}
	public boolean okClicked(float xM, float yM){
		boolean okClicked=false;
		if(okButton.Click(xM, yM)){
			Close();
			okClicked=true;
		}
		return(okClicked);
	}
	public boolean cancelClicked(float xM,float yM){
		boolean cClicked=false;
		if(cancelButton.Click(xM, yM)){
			Close();
			cClicked=true;
		}
		return(cClicked);
	}
	protected int clickedItem(float xM, float yM){
		for(int i=0;i<keys.length;i++){
			if(keys[i].Click(xM, yM)){
				return(i);
			}
		}
		return(-1);
	}
	/**
	 * Key mapping: index 2 deletes, the last index adds a point, 0 and 1 type themselves, and 3 to
	 * 10 type 2 to 9 (key minus 1). A tap on no key returns the string unchanged.
	 */
	public String getStrValue(float xM, float yM) {
		String sv;
		int key=clickedItem(xM, yM);
		if(key==-1){
			sv=strValue;
		}else{			
			// Backspace: "0" stays, a single character becomes "0", "3.5" drops both digit and
			// point to "3" and clears the point state, "12." drops just the point, and otherwise
			// the last digit goes.
			if(key==2){
				if(strValue.equalsIgnoreCase("0")){
					sv=strValue;
				}else if(strValue.length()==1){
					sv="0";
				}else if(strValue.substring(strValue.length()-2, strValue.length()-1).equalsIgnoreCase(".")){
					sv=strValue.substring(0, strValue.length()-2);
					pointPressed=false;
					ppCount=0;
				}else{
					if(strValue.endsWith(".")){
						pointPressed=false;
					}
					sv=strValue.substring(0, strValue.length()-1);				
				}
			}else if(key==keys.length-1 && !pointPressed){
					pointPressed=true;
					sv=strValue+".";
			}else if(strValue.equalsIgnoreCase("0")){
				if(key>2){
					sv=Integer.toString(key-1);
				}else{
					sv=Integer.toString(key);
				}
			}else if(key==keys.length-1){
				sv=strValue;
			}else if(ppCount<1){
				if(pointPressed){
					ppCount++;			
				}
				if(key>2){
					sv=strValue+Integer.toString(key-1);
				}else{
					sv=strValue+Integer.toString(key);
				}				
			}else{
				sv=strValue;
			}
			strValue=sv;
		}
		return sv;
	}	
	public void setResult(float xM, float yM){
		result.title=getStrValue(xM,yM);
		// value follows the text; Float.parseFloat accepts a trailing point, so "12." gives 12.0.
		value=Float.parseFloat(result.title);
	}
	public void setZeroResult(){
		result.title="0";
		strValue="0";
		value=0;
		ppCount=0;
		pointPressed=false;
	}
	public float getValue(){
		return(value);
	}
	private void delay(long mills){
	}
	@Override
	public void Show(Canvas cR){
		if(isOpened()){
			Draw(cR);
		}
	}
}
