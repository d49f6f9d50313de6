/*
 * Lays out a list of same-sized Items, each new one placed after the previous one with a gap, and
 * passes taps and drawing to them. Items stack downward by default, or left to right when vertical
 * is false. Each item gets an id equal to its insertion order, starting at 0. onClick returns the
 * id of the first item whose bounds hold the point. Draw paints each item, plus an optional
 * divider in the gap below every item but the last.
 */
package com.landalin.UI;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public class Menu {
	/**
	 * width and height are the size of each item, not of the whole menu.
	 */
	int left, top, width, height, radius,index, menuColor, insbColor,isbColor,bWidth;
	public int interval;
	List <Item> items;
	public boolean separator=false;
	public boolean vertical=true;
	Paint sPaint;
	int pad;
	int valueColor,txtSize, txtColor;
	public Menu(int l, int t, int w, int h, int r, int mc
			,int insbc,int isbc,int bw){
		setData(l,t,w,h,r,mc,insbc,isbc,bw);
	}
	/**
	 * Copies the settings but shares the same items list, so items added through either menu
	 * appear in both. separator, vertical, pad and the divider paint are not copied and keep their
	 * defaults.
	 */
	public Menu(Menu m){
		this.index=m.index;
		this.left=m.left;
		this.top=m.top;
		this.width=m.width;
		this.height=m.height;
		this.radius=m.radius;
		this.menuColor=m.menuColor;
		this.insbColor=m.insbColor;
		this.isbColor=m.isbColor;
		this.bWidth=m.bWidth;
		this.interval=m.interval;
		this.items=m.items;
	}
	private void setData(int l, int t, int w, int h, int r, int mc, int insbc,
			int isbc, int bw) {
		index=0;
		left=l;
		top=t;
		width=w;
		height=h;
		radius=r;
		menuColor = mc;
		insbColor=insbc;
		isbColor=isbc;
		bWidth=bw;
		// The default gap is an eighth of the item height: height 80 gives 10 px, so the second
		// item's top is top+90.
		interval=height/8;
		items = new ArrayList<Item>();		
	}
	public void setSeparator(int c, int w, int p){
		sPaint=new Paint();
		sPaint.setDither(true);
		sPaint.setAntiAlias(true);		
		sPaint.setColor(c);
		sPaint.setStyle(Paint.Style.STROKE);	
		sPaint.setStrokeWidth(w);
		separator=true;
		pad=p;
	}
	public void addItem(Context c, String txt, String val, Bitmap bmp, int fontSize,int txtCl,int valCl,
						Typeface font,int iSound){
		Boolean vMenu=this.vertical;
		int curTop=top;
		int curLeft=left;
		if(items.size()!=0){
			if(vMenu){
				curTop=items.get(items.size()-1).top+height+interval;		
			}else{
				// Horizontal menus set the gap to 10 px, replacing the default, and each new item
				// starts one width plus the gap to the right of the last.
				interval = 10;
				curLeft=items.get(items.size()-1).left+width+interval;		
			}
		}
		Item i=new Item(c, curLeft, curTop,width,height,radius,menuColor
						,insbColor,isbColor,bWidth,iSound);
		i.setText(txt, fontSize, txtCl, font);
		// All three addItem overloads share index, so ids follow insertion order across them.
		i.setId(index++);
		if(val!=null){
			i.setValue(val, fontSize, valCl);
		}
		if(bmp!=null){
			i.setImg(bmp);
		}
		items.add(i);
	}
	/**
	 * Image-only item, with the bitmap centred and scaled. No text is set, so this item has no
	 * text paint and must not get setValue or setColor.
	 */
	public void addItem(Context c, Bitmap bmp, float scale,
			int iSound){
		Boolean vMenu=this.vertical;
		int curTop=top;
		int curLeft=left;
		if(items.size()!=0){
			if(vMenu){
				curTop=items.get(items.size()-1).top+height+interval;		
			}else{
				interval = 10;
				curLeft=items.get(items.size()-1).left+width+interval;		
			}
		}
		Item i=new Item(c, curLeft, curTop,width,height,radius,menuColor
						,insbColor,isbColor,bWidth,iSound);
		i.setId(index++);
		if(bmp!=null){
			i.setImg(bmp,scale);
		}
		items.add(i);
	}
	/**
	 * Always stacks downward, whatever vertical says. The text starts pad from the left, and the
	 * image sits bmPad from the left at full item height.
	 */
	public void addItem(Context c, int pad,int bmPad, String txt, Bitmap bmp, int fontSize,int txtCl,int valCl,
			Typeface font,int iSound){
		int curTop=top;
		if(items.size()!=0){
				curTop=items.get(items.size()-1).top+height+interval;		
		}
		Item i=new Item(c,left, curTop,width,height,radius,menuColor
				,insbColor,isbColor,bWidth,iSound);
		i.setText(pad, txt, fontSize, txtCl, font);
		i.setId(index++);
		if(bmp!=null){
			i.setImg(bmPad,bmp);
		}
		items.add(i);
	}
	/**
	 * val needs at least as many entries as there are items, and each item must already hold a
	 * value paint from a value-carrying addItem.
	 */
	public void setValues(String[] val){
		for(int i=0;i<items.size();i++){
			items.get(i).setValue(val[i]);
		}
	}
	public Item getItem(int index){
		return items.get(index);
	}
	public int getWidth(){
		return width;
	}
	public int getHeight(){
		return height;
	}
	public int getLeft(){
		return left;
	}
	/**
	 * Needs at least one item; the last item is the lowest one only in a vertical menu.
	 */
	public int getBottom(){
		int bottom=items.get(items.size()-1).top;
		bottom+=items.get(items.size()-1).height;
		return bottom;
	}
	/**
	 * The first item in insertion order that is hit wins, and Item.Click also highlights it; -20
	 * means no item was hit.
	 */
	public int onClick(float xM, float yM){		
		for(Item i : items){
			if(i.Click(xM, yM)){
				return(i.getId());
			}
		}
		return(-20);
	}
	public void Draw(Canvas gC){
		for(int i = 0; i < items.size(); i++){
			items.get(i).Draw(gC);
			if(separator && i != items.size() - 1){
				// The divider sits halfway down the gap below the item, inset pad on each side,
				// which assumes vertical stacking.
				int y = (int)(items.get(i).bRect.bottom + interval/2);
				gC.drawLine(left+pad, y, left+width-pad, y, sPaint);
			}
		}
	}
}
