/*
 * Full-screen activity that shows one banner stretched over the whole view and tries to open a
 * store page when the banner is touched. onCreate installs a private view. The view's onMeasure
 * picks the banner by device language, then decodes it and scales it to the measured size, and
 * onDraw paints it at the origin. A touch down stores my_ads_click in the default shared
 * preferences loaded by onResume, a touch up starts the store link, and onDestroy recycles the
 * banner bitmap.
 */
package com.landalin.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Locale;

public class MyAdsActivity extends Activity {

	private SharedPreferences settings;
	Bitmap myAdsBanner;
	Boolean myAdsClick;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 Window window = getWindow();
	     // requestWindowFeature has to run before setContentView, which comes later in this
	     // method.
	     requestWindowFeature(Window.FEATURE_NO_TITLE);
	     getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
	     window.setFormat(PixelFormat.RGBA_8888);
	     setContentView(new MyAdsView(this));
	}	 

	@SuppressWarnings("deprecation")
	@Override
	public void onResume(){
		// settings is first loaded here, so onTouchEvent depends on onResume having run before any
		// touch.
		settings = PreferenceManager.getDefaultSharedPreferences(this);
		super.onResume();
	}
	
	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Frees the banner's pixel memory once the activity is gone; the null check covers a view
		// that was never measured.
		if(myAdsBanner != null) myAdsBanner.recycle();
	}
	
	private class MyAdsView extends View {
		int width, height;
		
		public MyAdsView(Context context) {
			super(context);
		}

		@Override
		@SuppressLint("DrawAllocation")
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	        // Takes the raw sizes from the measure specs whatever their mode, so the view fills
	        // everything its parent offers.
	        height = MeasureSpec.getSize(heightMeasureSpec);
	        width = MeasureSpec.getSize(widthMeasureSpec);
	        setMeasuredDimension(width, height);
	        Locale current = getResources().getConfiguration().locale;
	        String lang = current.getLanguage();
	        // Languages ru, uk, uz and kk get the banner480x800_2ru resource; every other language
	        // gets banner480x800_en.
	        if(lang.equalsIgnoreCase("ru") || lang.equalsIgnoreCase("uk")  || lang.equalsIgnoreCase("uz")  || lang.equalsIgnoreCase("kk")) 
	        	myAdsBanner = BitmapFactory.decodeResource(getResources(), R.drawable.banner480x800_2ru);
	        else myAdsBanner = BitmapFactory.decodeResource(getResources(), R.drawable.banner480x800_en);
	        // Stretches without keeping the aspect ratio and without filtering, so the banner
	        // exactly covers the measured area.
	        myAdsBanner = Bitmap.createScaledBitmap(myAdsBanner, width, height, false);
	        Log.i("lang= ",lang);
	        System.out.print("Lang= " + lang);
		}		
	 
	    @Override
	    protected void onDraw(Canvas canvas){        
	        super.onDraw(canvas);
	        canvas.drawBitmap(myAdsBanner, 0,0,null);
	    }       
	    
	    @Override
	    @SuppressWarnings("deprecation")
		public boolean onTouchEvent(MotionEvent event){
	        int eventaction=event.getAction();
	        switch (eventaction ) {
	        	case MotionEvent.ACTION_DOWN:
	        		// commit writes synchronously, so the flag is saved before the up event tries
	        		// to start another activity.
	        		settings.edit().putBoolean("my_ads_click", true).commit();
	        		break;
	        	case MotionEvent.ACTION_UP:
	        		String marketLink = "market://details?id=";
	        		Intent intent= new Intent();	        		
	        		// The intent has no action, only data; with nothing to resolve it the touch
	        		// does nothing.
	        		intent.setData(Uri.parse(marketLink + "com.example.weightcontrol"));
	        		try {
	        			startActivity(intent);
	        		} catch (ActivityNotFoundException e) {
	        			Log.i("market", "no app opens " + intent.getData());
	        		}
	        		break;		        			        
	        }
	        // Returning true for every action keeps this view receiving the rest of the gesture,
	        // including the ACTION_UP that starts the link.
	        return true;
	    }
	}
}
