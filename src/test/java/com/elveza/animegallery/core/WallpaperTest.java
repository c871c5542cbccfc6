/*
 * Robolectric tests of the long-press menu actions on grid cells and what follows them. They cover
 * saving a wallpaper to the pictures folder, the set-as flow that copies it to the cache and opens
 * a chooser, the provider that serves the cached copy, and the toasts shown for activity results.
 * choose opens a cell's popup menu and fires an item. chooser waits for the background loader to
 * start the chooser, and asset reads the expected bytes from the wallpaper assets for comparison.
 */
package com.elveza.animegallery.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.widget.GridView;

import com.elveza.animaltigergallery.wallpaper1.TigerApp;
import com.elveza.animegallery.core.miscellaneous.Constants;
import com.elveza.animegallery.core.utilities.Functions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/**
 * Save, set as, the provider and the results.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest
{
	/**
	 * temp_wallpaper.jpg is the cache file that set-as writes and the provider reads.
	 */
	private static final Uri PROVIDER=Uri.parse("content://com.elveza.animaltigergallery.wallpaper_provider/temp_wallpaper.jpg");
	
	private Activity grid;
	
	@Before
	public void setUp() throws Exception
	{
		TigerApp.reset();
		grid=TigerApp.launch().get();
	}
	
	@Test
	public void saveCopiesTheWallpaperToPicturesAndAsksTheMediaScanner() throws Exception
	{
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		
		// Position 3 is the fourth cell, so tiger_04.jpg is saved.
		choose(3, R.id.menu_save_image);
		
		File saved=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Tiger-Wallpapers/tiger_04.jpg");
		// The saved file must match the asset byte for byte and sit in the save folder under the
		// public pictures directory.
		assertArrayEquals(asset("tiger_04.jpg"), Files.readAllBytes(saved.toPath()));
		assertEquals("Wallpaper Saved To Gallery!", ShadowToast.getTextOfLatestToast());
		// The first broadcast is the media scanner request for exactly the saved file.
		Intent scan=shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(saved), scan.getData());
	}
	
	@Test
	public void saveWithoutMountedStorageOnlySaysSo() throws Exception
	{
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		
		choose(3, R.id.menu_save_image);
		
		assertEquals("Media Storage Not Mounted", ShadowToast.getTextOfLatestToast());
		// When storage is not mounted, only the toast is shown and no file is written.
		assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Tiger-Wallpapers/tiger_04.jpg").exists());
	}
	
	@Test
	public void setAsCopiesTheWallpaperToTheCacheAndOpensTheChooser() throws Exception
	{
		// Position 6 is the seventh cell, so tiger_07.jpg is used.
		choose(6, R.id.menu_set_as_wallpaper);
		
		ShadowActivity.IntentForResult chooser=chooser();
		Intent attach=chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
		assertEquals("Set as:", chooser.intent.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser is started for a result with the set request code, which onActivityResult
		// matches later.
		assertEquals(Constants.REQUEST_CODE_WALLPAPER_SET, chooser.requestCode);
		assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
		assertEquals(PROVIDER, attach.getData());
		assertEquals("image/jpeg", attach.getType());
		// The read grant is what lets the chosen app open the provider URI.
		assertTrue((attach.getFlags()&Intent.FLAG_GRANT_READ_URI_PERMISSION)!=0);
		// The cache copy holds the chosen wallpaper's bytes under the fixed name the provider
		// serves.
		assertArrayEquals(asset("tiger_07.jpg"), Files.readAllBytes(new File(grid.getCacheDir(), "temp_wallpaper.jpg").toPath()));
	}
	
	@Test
	public void setAsOnBlackBerryOffersEachAppButContacts() throws Exception
	{
		// With the OS name qnx, set-as lists the apps that handle the attach intent itself and
		// leaves out the contacts app.
		ApplicationAW.deviceOSName="qnx";
		// The intent is built like the app's attach intent so that the resolve entries below match
		// it.
		Intent attach=new Intent(Intent.ACTION_ATTACH_DATA);
		attach.addCategory(Intent.CATEGORY_DEFAULT);
		attach.setDataAndType(PROVIDER, "image/jpeg");
		// Apps are registered one at a time, and before the second app is added, set-as runs once
		// with only contacts registered.
		for(String app : new String[] { "com.android.contacts", "com.example.wallpapers", "com.example.gallery" })
		{
			if(app.equals("com.example.wallpapers"))
			{
				// with contacts alone there is no app to offer: the chooser takes the plain intent
				choose(0, R.id.menu_set_as_wallpaper);
				Intent plain=chooser().intent.getParcelableExtra(Intent.EXTRA_INTENT);
				assertEquals(PROVIDER, plain.getData());
				assertNull(plain.getPackage());
			}
			ResolveInfo info=new ResolveInfo();
			info.activityInfo=new ActivityInfo();
			info.activityInfo.packageName=app;
			info.activityInfo.name=app+".SetAs";
			// Each app becomes a resolve result for the attach intent.
			shadowOf(grid.getPackageManager()).addResolveInfoForIntent(attach, info);
		}
		
		// With all three registered, the first app other than contacts becomes the chooser's main
		// intent and the rest go into the initial intents.
		choose(0, R.id.menu_set_as_wallpaper);
		
		Intent chooser=chooser().intent;
		Intent first=chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		Parcelable[] others=chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
		assertEquals("com.example.wallpapers", first.getPackage());
		assertEquals(PROVIDER, first.getData());
		// Contacts is left out, so only the gallery app remains besides the first.
		assertEquals(1, others.length);
		assertEquals("com.example.gallery", ((Intent) others[0]).getPackage());
	}
	
	@Test
	public void providerHandsOutTheCachedWallpaperOnly() throws Exception
	{
		ContentResolver resolver=RuntimeEnvironment.getApplication().getContentResolver();
		try
		{
			// Before set-as or a copy to the cache, the cache file is missing and opening it
			// fails.
			resolver.openInputStream(PROVIDER);
			throw new AssertionError("a wallpaper before any was cached");
		}
		catch(FileNotFoundException expected)
		{
		}
		
		// Copying writes temp_wallpaper.jpg into the cache, which the provider then serves.
		Functions.copyWallpaperToCache(grid, "tiger_09.jpg");
		
		// The type comes from SetAsLoader.getMimeType on the URI string, and is jpeg for this
		// name.
		assertEquals("image/jpeg", resolver.getType(PROVIDER));
		try(InputStream in=resolver.openInputStream(PROVIDER))
		{
			assertArrayEquals(asset("tiger_09.jpg"), in.readAllBytes());
		}
	}
	
	@Test
	public void successfulResultsAreToasted() throws Exception
	{
		ActivityImagesGridView activity=(ActivityImagesGridView) grid;
		
		// A cancelled result shows no toast; RESULT_OK results are toasted with a message for each
		// request code.
		activity.onActivityResult(Constants.REQUEST_CODE_WALLPAPER_SET, Activity.RESULT_CANCELED, null);
		assertNull(ShadowToast.getTextOfLatestToast());
		activity.onActivityResult(Constants.REQUEST_CODE_WALLPAPER_SET, Activity.RESULT_OK, null);
		assertEquals("Wallpaper Set", ShadowToast.getTextOfLatestToast());
		activity.onActivityResult(Constants.REQUEST_CODE_IMAGE_SAVED, Activity.RESULT_OK, null);
		assertEquals("Wallpaper Saved To Gallery", ShadowToast.getTextOfLatestToast());
	}
	
	/**
	 * Long press on a cell, then a choice in its popup menu.
	 */
	private void choose(int position, int item)
	{
		GridView gridView=(GridView) grid.findViewById(R.id.imagesGridView);
		// The grid's long-click listener is called directly with a freshly built cell view, and it
		// sets up the popup menu kept in mPopupMenu.
		gridView.getOnItemLongClickListener().onItemLongClick(gridView, gridView.getAdapter().getView(position, null, gridView), position, position);
		// performIdentifierAction runs the item as if tapped, and idle then lets the posted work
		// run.
		ActivityImagesGridView.mPopupMenu.getMenu().performIdentifierAction(item, 0);
		TigerApp.idle();
	}
	
	/**
	 * Waits for the set-as loader to open its chooser.
	 */
	private ShadowActivity.IntentForResult chooser() throws Exception
	{
		return TigerApp.await(new Callable<ShadowActivity.IntentForResult>()
		{
			@Override
			public ShadowActivity.IntentForResult call()
			{
				// the grid's own start is listed too
				ShadowActivity.IntentForResult started=shadowOf(grid).getNextStartedActivityForResult();
				// Other recorded starts, such as the grid's own, are skipped by calling again for
				// the next one; null ends this round of the poll.
				return started==null || Intent.ACTION_CHOOSER.equals(started.intent.getAction()) ? started : call();
			}
		});
	}
	
	private static byte[] asset(String name) throws Exception
	{
		// The bytes are read from the wallpaper/ assets folder, the same source the pager uses.
		try(InputStream in=RuntimeEnvironment.getApplication().getAssets().open("wallpaper/"+name))
		{
			return in.readAllBytes();
		}
	}
}
