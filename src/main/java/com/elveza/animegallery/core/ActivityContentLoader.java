/*
 * Startup screen that copies the pack settings from ApplicationAW's static fields into Constants,
 * using a default wherever a field still holds 0 or the string "null". It also records Play
 * services availability, the ad mode and network state, which the grid activity reads later. It
 * then either runs MainLoader when Content.Wallpapers is empty, or opens the grid at once through
 * intentLauncher. The progress bar and title are static so code outside this activity can reach
 * them.
 */
package com.elveza.animegallery.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elveza.animegallery.core.async.MainLoader;
import com.elveza.animegallery.core.miscellaneous.Constants;
import com.elveza.animegallery.core.miscellaneous.Content;
import com.elveza.animegallery.core.utilities.Network;

public class ActivityContentLoader extends Activity
{
	
	//asynctask things
	public static ProgressBar mProgressbar;
	public static TextView mLoaderTitle;
	public static Button mLoaderButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content_loader);
		
		//load from ApplicationAW
		if(ApplicationAW.TOTAL_IMAGES==0){ Constants.KEY_IMAGETOTAL=156; }else{ Constants.KEY_IMAGETOTAL=ApplicationAW.TOTAL_IMAGES; }
		// The pack number is stored as a string, and 0 falls back to "1".
		if(ApplicationAW.WALLPAPER_PACK_NUMBER==0){ Constants.KEY_PACKNUMBER=Integer.toString(1); }else{ Constants.KEY_PACKNUMBER=Integer.toString(ApplicationAW.WALLPAPER_PACK_NUMBER); }
		// An unset value is the literal string "null", not a null reference, so these fields must
		// never be null when the calls to equals run.
		if(ApplicationAW.WALLPAPER_PACK_TITLE.equals("null")){ Constants.KEY_WALLPAPER_TITLE="Anime"; }else{ Constants.KEY_WALLPAPER_TITLE=ApplicationAW.WALLPAPER_PACK_TITLE; }
		if(ApplicationAW.CONTANT_PROVIDER_URL.equals("null")){ Constants.KEY_CONTANT_PROVIDER="content://com.elveza.animegallery.wallpaper_provider/temp_wallpaper.jpg"; }else{ Constants.KEY_CONTANT_PROVIDER=ApplicationAW.CONTANT_PROVIDER_URL; }
		if(ApplicationAW.SAVED_FOLDER_NAME.equals("null")){ Constants.KEY_SAVE_LOCATION="Anime-Wallpaper"; }else{ Constants.KEY_SAVE_LOCATION=ApplicationAW.SAVED_FOLDER_NAME; }
		
		// null subtitle.
		if(ApplicationAW.WALLPAPER_PACK_SUBTITLE.equals("null")){ Constants.KEY_WALLPAPER_SUBTITLE="Wallpaper Pack "+Constants.KEY_PACKNUMBER; }else{ Constants.KEY_WALLPAPER_SUBTITLE=ApplicationAW.WALLPAPER_PACK_SUBTITLE; }
		
		// viewpager background.
		if(ApplicationAW.VIEWPAGER_BACKGROUND==0)
		{
			Constants.KEY_VIEWPAGER_BACKGROUND=Constants.KEY_VIEWPAGER_BACKGROUND_LIGHT;
		}
		else if(ApplicationAW.VIEWPAGER_BACKGROUND==1)
		{
			Constants.KEY_VIEWPAGER_BACKGROUND=Constants.KEY_VIEWPAGER_BACKGROUND_DARK;
		}
		else
		{
			// Values other than 0 and 1 are used unchanged as the background key.
			Constants.KEY_VIEWPAGER_BACKGROUND=ApplicationAW.VIEWPAGER_BACKGROUND;
		}
		
		//ads, which service is currently active
		//Play services
		if(ApplicationAW.hasGooglePlayServices()){ Constants.KEY_GOOGLE_PLAY=true; }else{ Constants.KEY_GOOGLE_PLAY=false; }
		//Override options
		if(ApplicationAW.OVERIDE_AD_SERVICES==0)
		{
			// Normal mode lets the grid activity pick Google when Play services are present and
			// Amazon otherwise.
			Constants.KEY_AD_CURRENT=Constants.KEY_AD_NORMAL;
		}
		else if(ApplicationAW.OVERIDE_AD_SERVICES==1)
		{
			Constants.KEY_AD_CURRENT=Constants.KEY_AD_GOOGLE;
		}
		else if(ApplicationAW.OVERIDE_AD_SERVICES==2)
		{
			Constants.KEY_AD_CURRENT=Constants.KEY_AD_AMAZON;
		}
		else
		{
			// Any other override value, such as 3, falls back to normal mode.
			Constants.KEY_AD_CURRENT=Constants.KEY_AD_NORMAL;
		}
		
		//google services check
		{
			//log info for google play services availaibility
			Log.i("GOOGLE PLAY SERVICES AVAILABILITY","Is google play services available: "+Constants.KEY_GOOGLE_PLAY);
			Log.i("OVERIDE AD SERVICES Integer","Value is: "+ApplicationAW.OVERIDE_AD_SERVICES);
			Log.i("OVERIDE AD SERVICES String","Value is: "+Constants.KEY_AD_CURRENT);
		}
		
		// mContext must point at this activity before intentLauncher casts it to Activity. Network
		// state is sampled only once, here.
		ApplicationAW.mContext=ActivityContentLoader.this;
		ApplicationAW.NETWORK_AVAILABLE=Network.isNetworkAvailable(ApplicationAW.mContext);
		
		//setup progressbar/progressdialog
		mProgressbar=(ProgressBar)findViewById(R.id.contentProgressBar);
		// The bar starts hidden at 0, and its max is the image total: 60 when TOTAL_IMAGES is 60,
		// or 156 when it is left at 0.
		mProgressbar.setVisibility(View.INVISIBLE);
		mProgressbar.setProgress(0);
		mProgressbar.setMax(Constants.KEY_IMAGETOTAL);
		
		//setup other widgets
		mLoaderTitle=(TextView)findViewById(R.id.loaderTitleTextView);
		
		//load wallpapers
		if(Content.Wallpapers.size()==0)
		{
			// Only an empty wallpaper list starts MainLoader; otherwise the grid opens straight
			// away.
			new MainLoader().execute();
		}
		else
		{
			intentLauncher();
		}
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		//reset finish flag
		if(Constants.finishActivity)
		{
			// The grid activity's onResume checks this flag to finish itself, so it is cleared on
			// return here.
			Constants.finishActivity=false;
		}
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
	
	public static void intentLauncher()
	{
		Intent intent=new Intent(ApplicationAW.mContext,ActivityImagesGridView.class);
		// CLEAR_TASK with NEW_TASK replaces the current task, so Back from the grid does not
		// return to this loader.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
		((Activity)ApplicationAW.mContext).startActivity(intent);
	}
}
