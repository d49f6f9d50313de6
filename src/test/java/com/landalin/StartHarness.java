/*
 * Starts the lookup server from ServerTestSupport and launches WallpaperMenuActivity. It then
 * waits until the client id in AppSettings is no longer "0". Next it lays out the window at
 * 480x800, draws it into a bitmap and writes it as PNG to target/menu.png. Last it prints the
 * activity, the broadcasts sent and the client id, and stops the server.
 */
package com.landalin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.blocklist.AppSettings;
import app.blocklist.ServerTestSupport;

import com.landalin.activities.WallpaperMenuActivity;

import lookupserver.LookupServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Plays the host: starts the stand-in lookup server, starts the launcher activity, draws its
 * window to target/menu.png and prints what it started. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHarness {
	@Test
	public void start() throws Exception {
		LookupServer server = ServerTestSupport.startServer();
		Activity activity = Robolectric.buildActivity(WallpaperMenuActivity.class).setup().get();
		// A client id other than "0" is taken as the sign that registration has finished, so the
		// picture and the printed id come after it.
		ServerTestSupport.await(() -> !"0".equals(AppSettings.getInstance(activity).getSearchHolder().getClientId()));
		View decor = activity.getWindow().getDecorView();
		// Exact specs fix the decor view at 480x800; without measure and layout it would draw
		// nothing.
		decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File png = new File("target/menu.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Started " + activity.getComponentName().flattenToShortString()
				+ ", window drawn to " + png.getAbsolutePath());
		// Lists every broadcast intent recorded for the application so far.
		System.out.println("Broadcasts sent: " + shadowOf(activity.getApplication()).getBroadcastIntents());
		System.out.println("Registered with the lookup server at " + server.url() + " as "
				+ AppSettings.getInstance(activity).getSearchHolder().getClientId());
		// The server is stopped only after the id has been read and printed.
		server.stop();
	}
}
