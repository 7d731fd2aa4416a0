/*
 * Static helpers for screen sizing, store links, package checks and connectivity.
 * initScreenMetrics caches the screen size, the density and an aspect-ratio factor in public
 * static fields. resizeViews calls it and then rescales each view from a 640x1066 reference
 * layout. Both store methods try a market: URI first, fall back to the web store link through
 * tryStartActivity, and show a toast if neither opens.
 */
package app.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.List;

public class ScreenUtils {
	public static int screenWidth;
	public static int screenHeight;
	public static float scaleFactor = 1.0f;
	public static float density;
	public static void resizeViews(List<View> layouts, Activity context) {
		initScreenMetrics(context);
		for (View view : layouts) {
			ViewGroup.LayoutParams params = view.getLayoutParams();
			// The product is divided as integers before it becomes a float. For example, width 320
			// on a 1080-wide screen gives 320*1080/640 = 540, and dividing by density 3 later
			// gives 180.
			float width = params.width * screenWidth / 640;
			int realHeight = params.height * screenHeight / 1066;
			// Height is also divided by scaleFactor. On a 1920x1080 screen that factor is
			// (1920/1080)/(1066/640), about 1.067, which makes views slightly shorter on screens
			// taller than the reference.
			int height = (int) (realHeight / density / scaleFactor);
			
			// A new LinearLayout.LayoutParams holding only width and height replaces the old
			// params, so any margins or weight set before are dropped.
			params = new LinearLayout.LayoutParams((int) (width / density),height);
			view.setLayoutParams(params);
		}
	}
	public static void openDeveloperMarket(Activity context) {
		Intent launchIntent = new Intent (Intent.ACTION_VIEW);
	    launchIntent.setData (Uri.parse ("market://developer?id=ExampleStudio"));
	    boolean success = tryStartActivity(launchIntent, context);
	    if (!success) {
	    	launchIntent.setData (Uri.parse ("https://play.google.com/store/apps/developer?id=ExampleStudio"));
		    success = tryStartActivity(launchIntent, context);
		    if (!success) {
		    	Toast.makeText(context, "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();
		    }
		}
	}
	public static void initScreenMetrics(Activity context)
	{
	    // Metrics are computed only while one of the three fields is still zero; after that the
	    // cached values stay fixed.
	    if (screenHeight == 0 || screenWidth == 0 || density == 0)
	    {
	    	DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		    density = metrics.density;
		    WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR2) {
		    	screenHeight = wm.getDefaultDisplay().getHeight();
				screenWidth = wm.getDefaultDisplay().getWidth();
			} else {
				Point size = new Point();
				wm.getDefaultDisplay().getSize(size);
				// The larger side is taken as height and the smaller as width, so the values are
				// portrait-oriented whatever the current rotation. The older-API branch above uses
				// the raw width and height without this swap.
				screenHeight = size.x > size.y ? size.x : size.y;
				screenWidth = size.x < size.y ? size.x : size.y;
			}
		    
		    // Aspect ratio relative to the 640x1066 reference layout
	    	scaleFactor = Double.valueOf((double) screenHeight * 1.0 / screenWidth * 1.0 / (1.0 * 1066 / 640)).floatValue();
		    
	    }
	}
	public static void openMarketApp(Activity context, String appId) {
		Intent launchIntent = new Intent (Intent.ACTION_VIEW);
	    // appId is appended directly after "details?", so the caller supplies the whole query
	    // part.
	    launchIntent.setData (Uri.parse ("market://details?" + appId));
	    boolean success = tryStartActivity(launchIntent, context);
	    if (!success) {
	    	launchIntent.setData (Uri.parse ("https://play.google.com/store/apps/details?" + appId));
		    success = tryStartActivity(launchIntent, context);
		    if (!success) {
		    	Toast.makeText(context, "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();
		    }
		}
	}
	public static boolean isPackageInstalled(Context ctx, String pckName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that exception becomes false.
            ctx.getPackageManager().getPackageInfo(pckName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
	/**
	 * Only ActivityNotFoundException is caught; any other exception from startActivity propagates
	 * to the caller.
	 */
	private static boolean tryStartActivity(Intent launchIntent, Activity context) {
		 try {
		    context.startActivity(launchIntent);
		    return true;
		 } catch (ActivityNotFoundException e) {
		    return false;
		 }
	}
	public static boolean isNetworkAvailable(Context context)
	{
		ConnectivityManager cm = (ConnectivityManager) context
		          .getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns true whenever an active network entry exists; it does not check whether that
		// network is connected.
		if (cm.getActiveNetworkInfo() == null)
		{
		      return false;
		} else
		{
		      return true;
		}
	}
}
