/*
 * Robolectric tests of the core's shared helpers, each run with the grid already launched. They
 * cover alert dialogs built on ApplicationAW.mContext or on a given activity, the progress dialog
 * kept in Functions.pDialog, toasts with no context, and screen size and natural orientation
 * queries. Results are read back through Robolectric's dialog, toast and display shadows.
 */
package com.elveza.animegallery.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.Surface;

import com.elveza.animaltigergallery.wallpaper1.TigerApp;
import com.elveza.animegallery.core.utilities.AndroidAlertBuilder;
import com.elveza.animegallery.core.utilities.Functions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The helpers that the core offers its packs, used from the app's own screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest
{
	private Activity grid;
	
	@Before
	public void setUp() throws Exception
	{
		TigerApp.reset();
		grid=TigerApp.launch().get();
	}
	
	@Test
	public void dialogsAndToastsShowOnTheSharedOrGivenContext()
	{
		// The two-argument form takes no context and shows the dialog on the shared
		// ApplicationAW.mContext.
		AndroidAlertBuilder.AndroidAlert("Shared", "on mContext");
		AlertDialog alert=ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals("on mContext", shadowOf(alert).getMessage());
		
		AndroidAlertBuilder.AndroidAlert("Given", "on the grid", grid);
		assertEquals("Given", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		
		// The dialog is kept in the static Functions.pDialog, which is how the test reaches it.
		Functions.CustomLoadingProgressDialog("Loading", grid);
		assertTrue(Functions.pDialog.isShowing());
		assertTrue(Functions.pDialog.isIndeterminate());
		
		// A null context must still produce the toast.
		ApplicationAW.mToast(null, "No context");
		assertEquals("No context", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void screenMeasurementsAndOrientation()
	{
		Point size=new Point();
		grid.getWindowManager().getDefaultDisplay().getSize(size);
		
		// Names are matched loosely: both w and Height are accepted, while an unknown name such as
		// depth throws IllegalArgumentException.
		assertEquals(size.x, Functions.getScreenMeasurement(grid, "w"));
		assertEquals(size.y, Functions.getScreenMeasurement(grid, "Height"));
		try
		{
			Functions.getScreenMeasurement(grid, "depth");
			throw new AssertionError("no IllegalArgumentException");
		}
		catch(IllegalArgumentException expected)
		{
		}
		// Unrotated, the emulated screen counts as a portrait device.
		assertEquals(Configuration.ORIENTATION_PORTRAIT, Functions.getDeviceDefaultOrientation(grid));
		
		// a portrait screen turned by 90 degrees is a device that is landscape by nature
		shadowOf(grid.getWindowManager().getDefaultDisplay()).setRotation(Surface.ROTATION_90);
		assertEquals(Configuration.ORIENTATION_LANDSCAPE, Functions.getDeviceDefaultOrientation(grid));
	}
}
