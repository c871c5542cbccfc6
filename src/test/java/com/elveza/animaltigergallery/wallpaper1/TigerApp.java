/*
 * Test helpers that drive the app the way the platform would. reset clears the static state
 * Robolectric keeps across tests, and launch builds the package's launcher activity and follows it
 * to the activity it starts. start, next and await move between activities by reading the next
 * started intent from the Robolectric shadow. The main looper is idled after each setup and on
 * each poll, so posted work and background loader callbacks are delivered. reset must run before
 * launch, as each test's setUp does.
 */
package com.elveza.animaltigergallery.wallpaper1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.elveza.animegallery.core.ActivityImagesGridView;
import com.elveza.animegallery.core.ActivityImagesViewPager;
import com.elveza.animegallery.core.ApplicationAW;
import com.elveza.animegallery.core.miscellaneous.Constants;
import com.elveza.animegallery.core.miscellaneous.Content;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/**
 * Starts the app as Android would: the manifest's application (ApplicationTiger, made by
 * Robolectric before each test) and launcher activity, then each activity that one starts.
 */
public class TigerApp
{
	/**
	 * Robolectric keeps static fields between tests: clears what a fresh process would not hold.
	 */
	public static void reset()
	{
		// An empty wallpaper list makes the launcher load content again instead of going straight
		// to the grid, as LaunchTest shows.
		Content.Wallpapers.clear();
		ApplicationAW.imageName.clear();
		Constants.finishActivity=false;
		// With false, the first viewer opening skips the interstitial.
		Constants.showInterstitialAd=false;
		ActivityImagesGridView.mAdView=null;
		ActivityImagesGridView.mAdLayout=null;
		ActivityImagesViewPager.mAmazonInterstitialAd=null;
		ActivityImagesViewPager.mGoogleInterstitialAd=null;
		ApplicationAW.deviceOSName=System.getProperty("os.name");
		// mContext starts at the application, so helpers that use it work before an activity
		// replaces it.
		ApplicationAW.mContext=RuntimeEnvironment.getApplication();
	}
	
	/**
	 * Launches the launcher activity and lets the loader run until it starts the next activity.
	 */
	public static ActivityController<Activity> launch() throws Exception
	{
		Context app=RuntimeEnvironment.getApplication();
		Intent intent=app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The loader activity is only a step; launch returns the controller of the activity that
		// the loader starts.
		ActivityController<Activity> loader=start(intent);
		return next(loader.get());
	}
	
	/**
	 * Builds the activity that an intent names and takes it to the front.
	 */
	@SuppressWarnings("unchecked")
	public static ActivityController<Activity> start(Intent intent) throws Exception
	{
		// The class is loaded by name from the intent's component, so the intent must be explicit.
		// An implicit intent has a null component and throws NullPointerException.
		Class<? extends Activity> type=(Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		// setup runs create, start, postCreate, resume and visible, which brings the activity to
		// the front.
		ActivityController<Activity> controller=(ActivityController<Activity>) Robolectric.buildActivity(type, intent).setup();
		idle();
		return controller;
	}
	
	/**
	 * Waits for the activity to start another one, and starts that.
	 */
	public static ActivityController<Activity> next(final Activity from) throws Exception
	{
		return start(await(new Callable<Intent>()
		{
			@Override
			public Intent call()
			{
				// getNextStartedActivity consumes the intent it returns and yields null until an
				// activity is started, which keeps await polling.
				return shadowOf(from).getNextStartedActivity();
			}
		}));
	}
	
	/**
	 * Runs the main looper until the answer is there, for at most ten seconds: the app's
	 * loaders work on background threads.
	 */
	public static <T> T await(Callable<T> answer) throws Exception
	{
		// 1000 polls with a 10 ms sleep between them bound the wait at about ten seconds, not
		// counting the time spent idling.
		for(int i=0;i<1000;i++)
		{
			idle();
			T result=answer.call();
			if(result!=null)
			{
				return result;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("no answer within ten seconds");
	}
	
	public static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}
}
