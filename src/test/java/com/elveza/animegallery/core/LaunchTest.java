/*
 * Robolectric tests of the launcher activity. When Content.Wallpapers is empty it loads every
 * wallpaper and then opens the grid; when the list already holds entries it opens the grid at
 * once. Either way it turns the ApplicationAW pack settings into Constants values, with defaults
 * for unset ones. Tests that only check those values start the launcher alone through launchIntent
 * and never follow it to the grid.
 */
package com.elveza.animegallery.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.elveza.animaltigergallery.wallpaper1.TigerApp;
import com.elveza.animegallery.core.miscellaneous.Constants;
import com.elveza.animegallery.core.miscellaneous.Content;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The launch, the loader's rules and the finish flag.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
	@Before
	public void setUp()
	{
		TigerApp.reset();
	}
	
	@Test
	public void launchLoadsEveryWallpaperAndOpensTheGrid() throws Exception
	{
		Activity grid=TigerApp.launch().get();
		
		assertTrue(grid instanceof ActivityImagesGridView);
		// Each pack setting is copied into Constants, here the tiger pack's title, provider URI
		// and save folder.
		assertEquals("Tiger", Constants.KEY_WALLPAPER_TITLE);
		assertEquals("content://com.elveza.animaltigergallery.wallpaper_provider/temp_wallpaper.jpg", Constants.KEY_CONTANT_PROVIDER);
		assertEquals("Tiger-Wallpapers", Constants.KEY_SAVE_LOCATION);
		// The loaded list keeps number order, from tiger_01.jpg at index 0 to tiger_60.jpg at
		// index 59.
		assertEquals(60, Content.Wallpapers.size());
		assertEquals("tiger_01.jpg", Content.Wallpapers.get(0).TITLE);
		assertEquals("tiger_60.jpg", Content.Wallpapers.get(59).TITLE);
		// The progress bar's maximum is the wallpaper count, and its progress ends equal to that
		// count.
		assertEquals(60, ActivityContentLoader.mProgressbar.getMax());
		assertEquals(60, ActivityContentLoader.mProgressbar.getProgress());
	}
	
	@Test
	public void filledContentGoesStraightToTheGrid() throws Exception
	{
		// One entry is enough for the launcher to treat the content as already loaded.
		Content.Wallpapers.add(new Content.wallpaper(1, "tiger_01.jpg"));
		
		// No loader runs: the grid is started while the launcher activity is created.
		Activity loader=TigerApp.start(launchIntent()).get();
		Intent started=org.robolectric.Shadows.shadowOf(loader).getNextStartedActivity();
		
		assertEquals(ActivityImagesGridView.class.getName(), started.getComponent().getClassName());
		// imageName stays empty, which shows that no loading ran.
		assertEquals(0, ApplicationAW.imageName.size());
		assertEquals(1, Content.Wallpapers.size());
	}
	
	@Test
	public void unsetPackValuesGetDefaults() throws Exception
	{
		// Zero and the string "null" count as unset, so each of the values below is replaced by a
		// default.
		ApplicationAW.TOTAL_IMAGES=0;
		ApplicationAW.WALLPAPER_PACK_NUMBER=0;
		ApplicationAW.WALLPAPER_PACK_TITLE="null";
		ApplicationAW.WALLPAPER_PACK_SUBTITLE="null";
		ApplicationAW.CONTANT_PROVIDER_URL="null";
		ApplicationAW.SAVED_FOLDER_NAME="null";
		ApplicationAW.VIEWPAGER_BACKGROUND=0;
		Content.Wallpapers.add(new Content.wallpaper(1, "tiger_01.jpg"));
		
		TigerApp.start(launchIntent());
		
		// These defaults belong to the core rather than the tiger pack, down to the core's own
		// provider authority and the light pager layout.
		assertEquals(156, Constants.KEY_IMAGETOTAL);
		assertEquals("1", Constants.KEY_PACKNUMBER);
		assertEquals("Anime", Constants.KEY_WALLPAPER_TITLE);
		assertEquals("Wallpaper Pack 1", Constants.KEY_WALLPAPER_SUBTITLE);
		assertEquals("content://com.elveza.animegallery.wallpaper_provider/temp_wallpaper.jpg", Constants.KEY_CONTANT_PROVIDER);
		assertEquals("Anime-Wallpaper", Constants.KEY_SAVE_LOCATION);
		assertEquals(R.layout.activity_imageviewpager_light, Constants.KEY_VIEWPAGER_BACKGROUND);
	}
	
	@Test
	public void valuesOutsideTheirRangesAreKeptOrFallBackToNormal() throws Exception
	{
		Content.Wallpapers.add(new Content.wallpaper(1, "tiger_01.jpg"));
		
		// The out-of-range background 7 is kept unchanged, while the out-of-range override 5 falls
		// back to normal ad mode, with KEY_GOOGLE_PLAY ending false.
		ApplicationAW.VIEWPAGER_BACKGROUND=7;
		ApplicationAW.OVERIDE_AD_SERVICES=5;
		TigerApp.start(launchIntent());
		assertEquals(7, Constants.KEY_VIEWPAGER_BACKGROUND);
		assertEquals(Constants.KEY_AD_NORMAL, Constants.KEY_AD_CURRENT);
		assertFalse(Constants.KEY_GOOGLE_PLAY);
		
		// Override 1 forces Google and override 2 forces Amazon.
		ApplicationAW.OVERIDE_AD_SERVICES=1;
		TigerApp.start(launchIntent());
		assertEquals(Constants.KEY_AD_GOOGLE, Constants.KEY_AD_CURRENT);
		
		ApplicationAW.OVERIDE_AD_SERVICES=2;
		TigerApp.start(launchIntent());
		assertEquals(Constants.KEY_AD_AMAZON, Constants.KEY_AD_CURRENT);
	}
	
	@Test
	public void finishFlagClosesTheGridAndTheLoaderClearsIt() throws Exception
	{
		ActivityController<Activity> grid=TigerApp.launch();
		
		// The flag is read when the grid resumes, so a pause and resume with it set makes the grid
		// finish.
		Constants.finishActivity=true;
		grid.pause().resume();
		assertTrue(grid.get().isFinishing());
		
		TigerApp.start(launchIntent());
		// Starting the launcher again resets the flag to false.
		assertFalse(Constants.finishActivity);
	}
	
	private static Intent launchIntent()
	{
		// This resolves the tiger pack's launcher as an explicit component, which TigerApp.start
		// can load by class name.
		return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.elveza.animaltigergallery.wallpaper1");
	}
}
