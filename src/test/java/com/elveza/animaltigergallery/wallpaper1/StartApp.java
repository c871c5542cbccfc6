/*
 * A Robolectric test that boots the app through TigerApp, from cleared static state to the grid
 * activity. It prints the screen's class, the action bar title and subtitle, the wallpaper and
 * column counts, and the visibility of the three ad views. It asserts nothing, so it passes
 * whenever the launch and the view lookups succeed.
 */
package com.elveza.animaltigergallery.wallpaper1;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.elveza.animegallery.core.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (see the README): the plain test run leaves it alone. It launches the app as a
 * user does and prints what the grid screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		TigerApp.reset();
		Activity grid=TigerApp.launch().get();
		GridView gridView=(GridView) grid.findViewById(R.id.imagesGridView);
		ViewGroup placeholder=(ViewGroup) grid.findViewById(R.id.adView_Google_Placeholder);
		
		System.out.println("Screen:     "+grid.getClass().getSimpleName());
		System.out.println("Title:      "+grid.getActionBar().getTitle());
		System.out.println("Subtitle:   "+grid.getActionBar().getSubtitle());
		System.out.println("Wallpapers: "+gridView.getAdapter().getCount()+" in "+gridView.getNumColumns()+" columns");
		System.out.println("Ad showing: "+describe(grid.findViewById(R.id.adView_Google))+" adView_Google, "
			+describe(grid.findViewById(R.id.adView_Amazon))+" adView_Amazon, "
			+describe(placeholder)+" adView_Google_Placeholder holding "+placeholder.getChildCount()+" view(s)"
			+(placeholder.getChildCount()>0 ? " ("+placeholder.getChildAt(0).getClass().getSimpleName()+" "+((AdView) placeholder.getChildAt(0)).getAdUnitId()+")" : ""));
	}
	
	private static String describe(View view)
	{
		// GONE and INVISIBLE both print as hidden.
		return view.getVisibility()==View.VISIBLE ? "visible" : "hidden";
	}
}
