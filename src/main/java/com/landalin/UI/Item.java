/*
 * Draws one rounded rectangular entry on a Canvas and tests touches against it. The constructor
 * fixes the bounds and builds the background and border paints. The set methods then add optional
 * text, a right-aligned value, an image, a left icon, a shadow and a separator, and each one works
 * out its draw position from left, top, width and height. Click tests the bounds and calls Pick to
 * switch to the selected colour, and Draw paints the layers in a fixed order. Several setters read
 * a paint or the image that another setter made, so setText and setImg must come before the
 * methods that use them.
 */
package com.landalin.UI;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.landalin.utilities.Mathematic;
import com.landalin.utilities.SoundManager;

public class Item {
	Mathematic math = new Mathematic();
	SoundManager SM;
	public Paint txtPaint, valPaint, backPaint, backImgPaint,borderPaint, shadowPaint,sepPaint;
	/**
	 * padding spaces the image and value from the right edge, and txtPadding spaces the text from
	 * the left edge; both start equal.
	 */
	int left, top, width, height, radius, color,padding,txtPadding;
	int id;
	/**
	 * insbColor is the unselected and isbColor the selected highlight colour; unPick and Pick swap
	 * them in.
	 */
	int txtX,txtY,valX,valY,insbColor,isbColor,backImgColor,imgX,imgY,iconX,iconY;
	Bitmap img,icon;
	RectF bRect,shRect;
	Rect txtBounds,valBounds;
	String text,value;
	ColorTheme theme;
	boolean separator;
	
	public Item(Context c,int l, int t, int w, int h, int r, int color
			,int nbColor,int bColor,int bWidth, int clickSound){
		left=l;
		top=t;
		width=w;
		height=h;
		radius=r;			
		this.color=color;
		// The default padding is a tenth of the width, so an item 300 px wide gets 30 px.
		padding=width/10;
		txtPadding=padding;
		bRect=new RectF(left, top, left+width, top+height);		
		backPaint=new Paint();
		backPaint.setDither(true);
		backPaint.setAntiAlias(true);	
		backPaint.setColor(color);
		backPaint.setStyle(Paint.Style.FILL);
		insbColor=nbColor;		
		isbColor=bColor;
		borderPaint=new Paint();
		borderPaint.setDither(true);
		borderPaint.setAntiAlias(true);		
		borderPaint.setColor(nbColor);
		borderPaint.setStyle(Paint.Style.STROKE);	
		borderPaint.setStrokeWidth(bWidth);
	}
	public void setClickSound(Context c,int sound){
	}	
	public void setColorTheme(ColorTheme cTheme){
		// Stores a new ColorTheme built from the given one instead of keeping the caller's
		// reference.
		theme=new ColorTheme(cTheme);
	}
	public void setTxtPadding(int p){
		txtPadding=p;
		txtX=left+txtPadding;
	}
	/**
	 * Needs an image already set, because the image x is measured back from the right edge by
	 * padding plus the image width.
	 */
	public void setImgPadding(int p){
		padding=p;
		imgX=left+width-padding-img.getWidth();
	}
	/**
	 * Like setImgPadding, this needs img set, and it moves the image flush right again.
	 */
	public void setPaddings(int p){
		padding=p;
		txtPadding=p;
		txtX=left+txtPadding;
		imgX=left+width-padding-img.getWidth();
	}
	public int getTop(){
		return top;
	}
	public int getHeight(){
		return height;
	}
	public Bitmap getImg(){
		return img;
	}
	public void setId(int ID){
		id=ID;
	}
	public int getId(){
		return id;
	}
	public void setSeparator(int w, int clr){
		separator=true;
		sepPaint=new Paint();
		sepPaint.setDither(true);
		sepPaint.setAntiAlias(true);		
		sepPaint.setColor(clr);
		sepPaint.setStyle(Paint.Style.STROKE);	
		sepPaint.setStrokeWidth(w);
	}
	/**
	 * The shadow rectangle is the item box stretched w pixels downward. Draw paints it first, so
	 * only that lower strip shows below the background. Its stroke matches the border width so the
	 * rounded edges line up.
	 */
	public void setShadow(int w, int clr){
		shRect=new RectF(left, top, left+width, top+height + w);
		shadowPaint=new Paint();
		shadowPaint.setDither(true);
		shadowPaint.setAntiAlias(true);		
		shadowPaint.setColor(clr);
		shadowPaint.setStyle(Paint.Style.FILL_AND_STROKE);	
		shadowPaint.setStrokeWidth(borderPaint.getStrokeWidth());
	}
	public boolean getSeparator(int c,int w){
		return separator;
	}
	/**
	 * With no border (stroke width 0) but an image backing paint, selection recolours the backing
	 * behind the image; otherwise the border takes the selected colour. unPick does the same with
	 * the unselected colour.
	 */
	public void Pick(){
		if(borderPaint.getStrokeWidth()==0 && backImgPaint!=null){
			backImgColor=isbColor;
			backImgPaint.setColor(backImgColor);
		}else{
			borderPaint.setColor(isbColor);
		}
	}
	public void unPick(){
		if(borderPaint.getStrokeWidth()==0 && backImgPaint!=null){
			backImgColor=insbColor;
			backImgPaint.setColor(backImgColor);
		}else{
			borderPaint.setColor(insbColor);
		}
	}
	/**
	 * A hit calls Pick, but Click never calls unPick, so clearing the highlight is up to the
	 * caller.
	 */
	public boolean Click(float xM, float yM){
		boolean clicked=false;
		if(math.inRect(left, top, left+width, top+height, xM, yM)){
			clicked=true;
			Pick();			
		}	
		return clicked;
	}
	/**
	 * Needs txtPaint from setText. CENTER moves x to the item's horizontal middle; other
	 * alignments keep the padded x.
	 */
	public void setAlign(Align a){
		txtPaint.setTextAlign(a);
		if(txtPaint.getTextAlign()==Align.CENTER){
			txtX=left+width/2;
		}
	}
	/**
	 * The baseline sits at the vertical middle plus half the measured text height, which centres
	 * the glyphs: top 100, height 60 and text 20 px tall give txtY 140.
	 */
	public void setText(int p,String txt,int size, int color, Typeface font){
		txtPaint=new Paint();
		txtPaint.setDither(true);
		txtPaint.setAntiAlias(true);		
		txtPaint.setColor(color);
		txtPaint.setStyle(Paint.Style.FILL);
		txtPaint.setTextSize(size);
		txtPaint.setTypeface(font);
		txtBounds=new Rect();
		txtPaint.getTextBounds(txt,0,txt.length(),txtBounds);
		txtPadding=p;
		txtX=left+txtPadding;
		txtY=top+height/2+txtBounds.height()/2;
		text=txt;
	}
	/**
	 * Unlike the padded overload, this keeps the current txtPadding, which setIcon may have
	 * widened.
	 */
	public void setText(String txt,int size, int color, Typeface font){
		Align align = txtPaint == null ? Align.LEFT : txtPaint.getTextAlign();
		txtPaint=new Paint();
		txtPaint.setDither(true);
		txtPaint.setAntiAlias(true);		
		txtPaint.setColor(color);
		txtPaint.setStyle(Paint.Style.FILL);
		txtPaint.setTextSize(size);
		txtPaint.setTypeface(font);
		txtBounds=new Rect();
		txtPaint.getTextBounds(txt,0,txt.length(),txtBounds);
		txtX=left+txtPadding;
		txtY=top+height/2+txtBounds.height()/2;
		// Keeps centring from an earlier setAlign when the text paint is recreated.
		txtPaint.setTextAlign(align);
		if(txtPaint.getTextAlign()==Align.CENTER){
			txtX=left+width/2;
		}
		text=txt;
	}
	/**
	 * Only the string changes; position and bounds stay from the earlier full setText, so a longer
	 * string is not measured again.
	 */
	public void setText(String txt){
		text=txt;
	}
	/**
	 * Right-aligned, padding in from the right edge. Needs txtPaint and txtBounds from setText: it
	 * borrows the font and uses the text height for the baseline, so value and text share one
	 * line.
	 */
	public void setValue(String val,int size, int color){
		valPaint=new Paint();
		valPaint.setDither(true);
		valPaint.setAntiAlias(true);		
		valPaint.setColor(color);
		valPaint.setStyle(Paint.Style.FILL);
		valPaint.setTextSize(size);
		valPaint.setTypeface(txtPaint.getTypeface());
		valPaint.setTextAlign(Align.RIGHT);
		valBounds=new Rect();
		valPaint.getTextBounds(val,0,val.length(),valBounds);
		valX=left+width-padding;
		valY=top+height/2+txtBounds.height()/2;
		value=val;
	}
	/**
	 * Only the string changes, so the item needs an earlier full setValue or Draw has no value
	 * paint.
	 */
	public void setValue(String val){
		value=val;
	}
	/**
	 * Scales the bitmap to 85% of the item height, keeping its aspect ratio, and right-aligns it.
	 * Height 60 gives 51 px, so a 100x200 bitmap becomes 25x51 and sits at left+width-padding-25.
	 */
	public void setImg(Bitmap bmp){
		int tempHeight = (int)(height * (float)0.85);
		float scale = (float)tempHeight/bmp.getHeight();
		float tempWidth = bmp.getWidth() * scale;
		img=Bitmap.createScaledBitmap(bmp, (int)tempWidth, tempHeight, false);
		imgX=left+width-padding-img.getWidth();
		imgY=top+height/2-img.getHeight()/2;
	}
	/**
	 * A null bitmap is ignored. The icon is 70% of the height, p pixels from the left, and
	 * txtPadding grows to p plus the icon width so the text starts past it.
	 */
	public void setIcon(int p,Bitmap bmp){
		if(bmp!=null){
			int tempHeight = (int)(height * (float)0.7);
			float scale = (float)tempHeight/bmp.getHeight();
			float tempWidth = bmp.getWidth() * scale;
			icon=Bitmap.createScaledBitmap(bmp, (int)tempWidth, tempHeight, false);
			iconX=left+p;
			iconY=top+height/2-icon.getHeight()/2;
			txtPadding=p + icon.getWidth();
			txtX=left+txtPadding;
		}
	}
	/**
	 * Makes the paint that Draw uses to fill a rectangle behind the image and that Pick and unPick
	 * recolour when there is no border.
	 */
	public void setImgColor(int clr){
		backImgColor = clr;
		backImgPaint=new Paint();
		backImgPaint.setDither(true);
		backImgPaint.setAntiAlias(true);		
		backImgPaint.setColor(clr);
		backImgPaint.setStyle(Paint.Style.FILL);
	}
	/**
	 * Both setText and the full setValue must come first, because both paints are recoloured.
	 */
	public void setColor(int color){
		txtPaint.setColor(color);
		valPaint.setColor(color);
		
	}
	//scales the image to the item height, placed p pixels from the left
	public void setImg(int p,Bitmap bmp){
		float tempHeight = height;
		float scale = tempHeight/bmp.getHeight();
		float tempWidth = bmp.getWidth() * scale;
		img=Bitmap.createScaledBitmap(bmp, (int)tempWidth, (int)tempHeight, false);
		imgX=left + p;
		imgY=top+height/2-img.getHeight()/2;
	}
	
	/**
	 * Like the left-placed overload, but the height is scale times the item height: 0.5 of 60
	 * gives 30 px.
	 */
	public void setImg(int p,Bitmap bmp, float scale){
		int tempHeight = (int)(height * scale);
		float s = (float)tempHeight/bmp.getHeight();
		float tempWidth = bmp.getWidth() * s;
		img=Bitmap.createScaledBitmap(bmp, (int)tempWidth, tempHeight, false);
		imgX=left + p;
		imgY=top+height/2-img.getHeight()/2;
	}	
	
	/**
	 * Scaled as above, then centred both across and down the item.
	 */
	public void setImg(Bitmap bmp, float scale){
		int tempHeight = (int)(height * scale);
		float s = (float)tempHeight/bmp.getHeight();
		float tempWidth = bmp.getWidth() * s;
		img=Bitmap.createScaledBitmap(bmp, (int)tempWidth, tempHeight, false);
		imgX=left + width/2 - img.getWidth()/2;
		imgY=top+height/2-img.getHeight()/2;
	}
	/**
	 * Layer order is shadow, background, border, image backing, separator, text, image, icon,
	 * value; a border width of zero skips the outline.
	 */
	public void Draw(Canvas gC){
		if(shadowPaint!=null){
			gC.drawRoundRect(shRect,radius,radius,shadowPaint);
		}
		gC.drawRoundRect(bRect,radius,radius,backPaint);
		if(borderPaint.getStrokeWidth()!=0){
			gC.drawRoundRect(bRect,radius,radius,borderPaint);
		}
		// Colour and full opacity are set again every frame from backImgColor. The backing covers
		// exactly the image rectangle, so img must be set.
		if(backImgPaint!=null){
			backImgPaint.setColor(backImgColor);
			backImgPaint.setAlpha(255);
			gC.drawRect(imgX, imgY, imgX + img.getWidth(), imgY + img.getHeight(), backImgPaint);
		}
		// With left 0, imgX 10 and an image 40 wide, the separator x is (10+20)*2 - 5 = 55, and
		// the line is inset 3 px at top and bottom.
		if(separator){
			// Separator x is derived from the image's offset in the item and its width, so an image
			// must be set.
			int sepX = left + (imgX - left + img.getWidth() / 2) * 2 - (imgX - left) / 2;
			gC.drawLine(sepX, top + 3, sepX, top + height - 3, sepPaint);
		}
		if(text!=null){
			gC.drawText(text,txtX,txtY,txtPaint);
		}
		if(img!=null){
			gC.drawBitmap(img, imgX, imgY, null);
		}
		if(icon!=null){
			gC.drawBitmap(icon, iconX, iconY, null);
		}
		if(value!=null){
			gC.drawText(value,valX,valY,valPaint);
		}
	}
	
}
