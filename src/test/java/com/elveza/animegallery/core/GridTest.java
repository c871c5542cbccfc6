/*
 * Robolectric tests for the grid activity, the pager it opens, and the ads of both, each starting
 * from TigerApp.reset and a full launch. Shared state is read through the static fields of
 * ActivityImagesGridView and ActivityImagesViewPager. Ad paths are switched by setting
 * ApplicationAW and Constants flags before activities are started again. The asserted counts,
 * titles and ad unit ids are those of the tiger pack's resources.
 */
package com.elveza.animegallery.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.elveza.animaltigergallery.wallpaper1.TigerApp;
import com.elveza.animegallery.core.miscellaneous.Constants;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid, the viewer and their ads.
 */
@RunWith(RobolectricTestRunner.class)
public class GridTest
{
	@Before
	public void setUp()
	{
		TigerApp.reset();
	}
	
	@Test
	public void gridShowsThePackAndOneSquareThumbnailPerWallpaper() throws Exception
	{
		ActivityController<Activity> controller=TigerApp.launch();
		Activity grid=controller.get();
		GridView gridView=(GridView) grid.findViewById(R.id.imagesGridView);
		
		assertEquals("Tiger", grid.getActionBar().getTitle());
		assertEquals("Wallpapers", grid.getActionBar().getSubtitle());
		// There is one adapter item per loaded wallpaper, and the launcher has filled all 60.
		assertEquals(60, gridView.getAdapter().getCount());
		
		// Position 4 is the fifth wallpaper, hence tiger_05.jpg. The view is built directly from
		// the adapter, not laid out in the grid.
		View cell=gridView.getAdapter().getView(4, null, gridView);
		// The width is fixed at 120 and the height left unspecified, so only SquareImageView's
		// rule gives the height of 120.
		cell.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		assertEquals(120, cell.getMeasuredHeight());
		// the loader keys a view by its URI and size
		assertTrue(ImageLoader.getInstance().getLoadingUriForView((ImageView) cell.findViewById(R.id.squareImageView)).startsWith("assets://thumbnails/tiger_05.jpg_"));
		
		// Portrait shows 3 columns and landscape 6. Each configuration change is followed by idle
		// so that posted work runs before the count is read.
		assertEquals(3, gridView.getNumColumns());
		Configuration turned=new Configuration(grid.getResources().getConfiguration());
		turned.orientation=Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(turned);
		TigerApp.idle();
		assertEquals(6, gridView.getNumColumns());
		turned.orientation=Configuration.ORIENTATION_PORTRAIT;
		controller.configurationChange(turned);
		TigerApp.idle();
		assertEquals(3, gridView.getNumColumns());
	}
	
	@Test
	public void tapOpensTheViewerAtThatWallpaperOnTheDarkLayout() throws Exception
	{
		Activity grid=TigerApp.launch().get();
		GridView gridView=(GridView) grid.findViewById(R.id.imagesGridView);
		
		// Position 2 is the third cell, and the viewer must open at that same index.
		gridView.performItemClick(null, 2, 2);
		Activity viewer=TigerApp.next(grid).get();
		
		assertEquals(ActivityImagesViewPager.class, viewer.getClass());
		// The viewer stores its pager in the grid's static field, so the field and the view found
		// by id are the same object.
		assertSame(ActivityImagesGridView.mGalleryViewPager, viewer.findViewById(R.id.galleryViewPager));
		// The black background comes from the dark pager layout the launcher chose for this pack.
		assertEquals(Color.BLACK, ((ColorDrawable) ActivityImagesGridView.mGalleryViewPager.getBackground()).getColor());
		assertEquals(2, ActivityImagesGridView.mGalleryViewPager.getCurrentItem());
		assertEquals(60, ActivityImagesGridView.mFileAdapter.getCount());
		// 59 is the last index of 60 items, which shows that the pager covers the whole list.
		ActivityImagesGridView.mGalleryViewPager.setCurrentItem(59);
		assertEquals(59, ActivityImagesGridView.mGalleryViewPager.getCurrentItem());
	}
	
	@Test
	public void failedAmazonBannerFallsBackToAGoogleBannerThatFollowsTheGrid() throws Exception
	{
		ActivityController<Activity> controller=TigerApp.launch();
		Activity grid=controller.get();
		ViewGroup placeholder=(ViewGroup) grid.findViewById(R.id.adView_Google_Placeholder);
		
		// In the default mode the Amazon banner view stays visible, and the Google fallback banner
		// sits in the placeholder as its first child and in mAdView.
		assertEquals(View.VISIBLE, grid.findViewById(R.id.adView_Amazon).getVisibility());
		assertEquals(View.VISIBLE, placeholder.getVisibility());
		assertSame(ActivityImagesGridView.mAdView, placeholder.getChildAt(0));
		assertEquals("tiger-banner-bb", ActivityImagesGridView.mAdView.getAdUnitId());
		
		final List<String> calls=new ArrayList<String>();
		// Replacing mAdView with a recording subclass lets the test see which lifecycle calls the
		// grid passes on to the banner.
		ActivityImagesGridView.mAdView=new AdView(grid)
		{
			@Override public void pause() { calls.add("pause"); }
			@Override public void resume() { calls.add("resume"); }
			@Override public void destroy() { calls.add("destroy"); }
		};
		controller.pause().resume().pause().stop().destroy();
		// Each pause and resume is passed on, destroy is passed on once, and stop passes nothing
		// on; this is what following the grid means.
		assertEquals("[pause, resume, pause, destroy]", calls.toString());
	}
	
	@Test
	public void adNetworkIsChosenByModeAndPlayServices() throws Exception
	{
		// Google forced: the banner of the layout
		ApplicationAW.OVERIDE_AD_SERVICES=1;
		// The override is read at launch. The grid then uses the layout's own Google banner as
		// mAdView and hides the Amazon view.
		Activity grid=TigerApp.launch().get();
		assertSame(grid.findViewById(R.id.adView_Google), ActivityImagesGridView.mAdView);
		assertEquals(View.GONE, grid.findViewById(R.id.adView_Amazon).getVisibility());
		
		// Normal mode with Play services
		Constants.KEY_AD_CURRENT=Constants.KEY_AD_NORMAL;
		Constants.KEY_GOOGLE_PLAY=true;
		// Starting the grid directly skips the launcher, which would otherwise set these Constants
		// from the override, so the values set above reach the grid unchanged.
		grid=TigerApp.start(new Intent(grid, ActivityImagesGridView.class)).get();
		assertSame(grid.findViewById(R.id.adView_Google), ActivityImagesGridView.mAdView);
		
		// Amazon forced, even with Play services
		Constants.KEY_AD_CURRENT=Constants.KEY_AD_AMAZON;
		grid=TigerApp.start(new Intent(grid, ActivityImagesGridView.class)).get();
		assertEquals(View.VISIBLE, grid.findViewById(R.id.adView_Amazon).getVisibility());
		// Choosing Amazon keeps the layout's Amazon view in mAdLayout.
		assertSame(ActivityImagesGridView.mAdLayout, grid.findViewById(R.id.adView_Amazon));
	}
	
	@Test
	public void noNetworkMeansNoAds() throws Exception
	{
		ConnectivityManager connectivity=(ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		// A null active network makes Network.isNetworkAvailable return false.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		
		Activity grid=TigerApp.launch().get();
		
		assertFalse(ApplicationAW.NETWORK_AVAILABLE);
		assertEquals(View.GONE, grid.findViewById(R.id.adView_Amazon).getVisibility());
		// No banner is created when the network check fails, so mAdView stays at the null that
		// reset left.
		assertNull(ActivityImagesGridView.mAdView);
	}
	
	@Test
	public void everySecondViewerOpeningLoadsAnInterstitialThatFallsBackToGoogle() throws Exception
	{
		Activity grid=TigerApp.launch().get();
		GridView gridView=(GridView) grid.findViewById(R.id.imagesGridView);
		// Setting the toggle to true makes the first opening load an interstitial rather than
		// waiting for the second.
		Constants.showInterstitialAd=true;
		
		gridView.performItemClick(null, 0, 0);
		TigerApp.next(grid);
		// After one opening both fields are set: the Amazon interstitial was loaded, and its
		// fallback created the Google one with the pack's interstitial unit.
		assertNotNull(ActivityImagesViewPager.mAmazonInterstitialAd);
		assertEquals("tiger-interstitial-bb", ActivityImagesViewPager.mGoogleInterstitialAd.getAdUnitId());
		// The toggle has flipped back to false after this opening.
		assertFalse(Constants.showInterstitialAd);
		
		// Clearing both fields lets the next opening show whether a new ad was loaded.
		ActivityImagesViewPager.mAmazonInterstitialAd=null;
		ActivityImagesViewPager.mGoogleInterstitialAd=null;
		gridView.performItemClick(null, 1, 1);
		TigerApp.next(grid);
		// With the toggle false, the second opening loads nothing and flips the toggle back to
		// true.
		assertNull(ActivityImagesViewPager.mAmazonInterstitialAd);
		assertNull(ActivityImagesViewPager.mGoogleInterstitialAd);
	}
}
