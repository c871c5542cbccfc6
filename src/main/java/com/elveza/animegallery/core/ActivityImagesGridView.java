package com.elveza.animegallery.core;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdRegistration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.elveza.animegallery.core.adapters.GridViewCustomAdapter;
import com.elveza.animegallery.core.miscellaneous.AdViewListenerAmazon;
import com.elveza.animegallery.core.miscellaneous.AdViewListenerGoogle;
import com.elveza.animegallery.core.miscellaneous.Constants;
import com.elveza.animegallery.core.miscellaneous.Content;
import com.elveza.animegallery.core.utilities.Functions;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;
import ru.truba.touchgallery.GalleryWidget.UrlPagerAdapter;

/**
 * Thumbnail grid. A tap opens the pager at that position, and a long press offers save or set-as.
 * It also hosts the banner ad.
 */
public class ActivityImagesGridView extends Activity implements PopupMenu.OnMenuItemClickListener
{
	//Custom gridview
	protected static UrlPagerAdapter mFileAdapter;
	protected static PopupMenu mPopupMenu;
	protected static GridViewCustomAdapter gridviewAdapter = null;
	protected static GridView mGridView = null;
	protected static GalleryViewPager mGalleryViewPager = null;
	
	protected static String mImageName = null;
	
	//custom view pager variable(s)
	protected Intent mViewPagerIntent;
	
	//google play ads
	public static AdView mAdView = null;
	public static LinearLayout adPlaceHolder;
	
	//amazon ads
	public static AdLayout mAdLayout;
	
	//action bar
	private ActionBar mActionBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_imagegridview);
		
		// The popup menu, menu actions and ad loaders cast mContext to this activity's types, so
		// it must point here.
		ApplicationAW.mContext=ActivityImagesGridView.this;
		
		//custom actionbar
		{
			//change actionbar title/subtitle
			mActionBar=getActionBar();
			mActionBar.setTitle(Constants.KEY_WALLPAPER_TITLE);
			mActionBar.setSubtitle(Constants.KEY_WALLPAPER_SUBTITLE);
		}
		
		mGridView=(GridView)findViewById(R.id.imagesGridView);
		
		//custom adapter stuff
		{
			// The adapter is built on the shared Content.Wallpapers list filled by the loader.
			gridviewAdapter=new GridViewCustomAdapter(ApplicationAW.mContext, Content.Wallpapers);
			mGridView.setAdapter(gridviewAdapter);
		}
		
		//listen for click events
		{
			mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View v,final int position, long id)
				{
					//custom view pager stuff
					mViewPagerIntent=new Intent(ApplicationAW.mContext,ActivityImagesViewPager.class);
					// The pager gets the tapped grid index under this key.
					mViewPagerIntent.putExtra("VIEW_PAGER_POSITION", position);
					startActivity(mViewPagerIntent);
				}
			});
		}
		
		//listen for hold events
		{
			mGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
			{
				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View row,int position, long id) 
				{
					//Get the individual wallpaper object...
					Content.wallpaper item=gridviewAdapter.getItem(position);
					
					// Holds the title for the menu action. It is cleared after one save or set-as,
					// so a stale name is never reused.
					mImageName=item.TITLE;
					
					//create popup menu
          			CreatePopupMenu(row);
					
					//true because we used it.
					return true;
				}
			});
		}	
		
		//ad stuff here
		{
			//check weather testing mode is on and the network is fine for the ads to be loaded.			
			if(ApplicationAW.TESTING || !ApplicationAW.NETWORK_AVAILABLE)
			{
				//testing mode or no network: ads are not loaded
			}
			//network is fine
			else
			{
				//normal
				Log.i("AD SERVICE","ATTEMPTING TO LOAD");
				
				// In normal mode Google is used when Play services is present, otherwise Amazon.
				if(Constants.KEY_AD_CURRENT.equals(Constants.KEY_AD_NORMAL))
				{
					if(Constants.KEY_GOOGLE_PLAY)
					{
						loadGoogleAd(ApplicationAW.mContext);
					}
					else
					{
						loadAmazonAd(ApplicationAW.mContext);
					}
				}
				//overide google
				else if(Constants.KEY_AD_CURRENT.equals(Constants.KEY_AD_GOOGLE))
				{
					loadGoogleAd(ApplicationAW.mContext);
				}
				//overide amazon
				else if(Constants.KEY_AD_CURRENT.equals(Constants.KEY_AD_AMAZON))
				{
					loadAmazonAd(ApplicationAW.mContext);
				}
				else
				{
					// Reached only when KEY_AD_CURRENT matches none of the three modes.
					Log.i("AD SERVICE","NONE : SOMETHING HAPPENED!!!!");
				}
			}
		}
	}
	
	/**
	 * The listener cast needs mContext to be an ActivityImagesGridView. Any other context throws
	 * ClassCastException.
	 */
	public static void CreatePopupMenu(View v)
  	{
		mPopupMenu=new PopupMenu(ApplicationAW.mContext,v);
		mPopupMenu.setOnMenuItemClickListener((PopupMenu.OnMenuItemClickListener) ApplicationAW.mContext);
		MenuInflater inflater=mPopupMenu.getMenuInflater();
		inflater.inflate(R.menu.popup,mPopupMenu.getMenu());
		mPopupMenu.show();
  	}
	
	@Override
	public boolean onMenuItemClick(MenuItem item)
	{
		int id=item.getItemId();

		if(id==R.id.menu_save_image)
	    {
			//Save Picture
			if(mImageName!=null)
	  		{
				Functions.saveWallpaper(mImageName, ApplicationAW.mContext);
				mImageName=null;
	  		}
			
			return true;
	    }
		else if(id==R.id.menu_set_as_wallpaper)
	    {
			//Set As
			if(mImageName!=null)
	  		{
				Functions.setAs(ApplicationAW.mContext,Functions.copyWallpaperToCache(ApplicationAW.mContext,mImageName));
				mImageName=null;
	  		}

			return true;
	    }
		
		// Unhandled items go to the base onContextItemSelected.
		return super.onContextItemSelected(item);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		if(resultCode==Activity.RESULT_OK)
		{
			// A toast appears only for RESULT_OK, for a set wallpaper or a saved one; other codes
			// are silent.
			if(requestCode==Constants.REQUEST_CODE_WALLPAPER_SET)
	        {
				ApplicationAW.mToast(ApplicationAW.mContext, "Wallpaper Set");
	        }
			
			if(requestCode==Constants.REQUEST_CODE_IMAGE_SAVED)
	        {
				ApplicationAW.mToast(ApplicationAW.mContext, "Wallpaper Saved To Gallery");
	        }
		}
	}
	
	@Override
	@SuppressLint("NewApi")
	protected void onPause()
	{
		//google ads
		if(!ApplicationAW.TESTING && ApplicationAW.NETWORK_AVAILABLE && mAdView != null)
		{
			// Only the Google loaders assign mAdView. On the Amazon path it stays null, so the
			// null check guards pause, resume and destroy.
			mAdView.pause();	
		}
		
		super.onPause();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		//google ads
		if(!ApplicationAW.TESTING && ApplicationAW.NETWORK_AVAILABLE && mAdView != null)
		{
			mAdView.resume();	
		}
		
		// Another activity may have changed mContext while this one was hidden. Re-point it before
		// the finish check and menu actions use it.
		ApplicationAW.mContext=this;
		
		//finish activity
		if(Constants.finishActivity)
		{
			// When the shared finish flag is set, this activity closes on returning to the
			// foreground.
			Functions.finishActivity(ApplicationAW.mContext);
		}
	}
	
	@Override
	protected void onDestroy()
	{
		//google ads
		if(!ApplicationAW.TESTING && ApplicationAW.NETWORK_AVAILABLE && mAdView != null)
		{
			mAdView.destroy();	
		}
		
		super.onDestroy();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
    	super.onConfigurationChanged(newConfig);
    	
    	//Checks the orientation of the screen
    	if(newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE){
    	    //set 6 column grid
    		mGridView.setNumColumns(6);
    	}
    	else if(newConfig.orientation==Configuration.ORIENTATION_PORTRAIT){
    		//set 3 column grid
    		mGridView.setNumColumns(3);
    	}
	}
	
	//control google ads
	public static void loadGoogleAd(Context context)
	{
		Log.i("AD SERVICE","GOOGLE ADS ARE LOADING");
		{
			// context must be an Activity whose layout holds adView_Google. Otherwise mAdView is
			// null and the next line throws.
			mAdView=(AdView)((Activity) context).findViewById(R.id.adView_Google);

			mAdView.setAdListener(new AdViewListenerGoogle(context,mAdView));
			mAdView.loadAd(new AdRequest.Builder().build());// Initiate a generic request to load it with an ad
		}
	}
	
	//control google ads
	//bb devices
	//(banner type ad)
	public static void loadGoogleAdBB(Context context)
	{
		// Builds the AdView in code. The ad size and unit id must be set before loadAd, or the
		// Google ads SDK rejects the request.
		Log.i("AD SERVICE BB","GOOGLE ADS ARE LOADING");
		{
			// Add a Google AdView to the layout's placeholder
			adPlaceHolder=(LinearLayout)((Activity) context).findViewById(R.id.adView_Google_Placeholder);
			adPlaceHolder.setVisibility(View.VISIBLE);
			mAdView=new AdView(context);
			
			//set banner size
			mAdView.setAdSize(AdSize.SMART_BANNER);
			
			//set banner ad unit id
			mAdView.setAdUnitId(context.getResources().getString(R.string.ad_unit_id_banner_bb));
			
			adPlaceHolder.addView(mAdView);

			mAdView.setAdListener(new AdViewListenerGoogle(context,mAdView));
			mAdView.loadAd(new AdRequest.Builder().build());// Initiate a generic request to load it with an ad
		}
	}
	
	//control amazon ads
	public static void loadAmazonAd(Context context)
	{
		Log.i("AD SERVICE","AMAZON ADS ARE LOADING");
		// The app key comes from mContext, not context, so mContext must be set before this runs.
		AdRegistration.setAppKey(ApplicationAW.mContext.getResources().getString(R.string.ad_api_key));
		
		AdRegistration.enableLogging(false); //stop logging to Log Cat
		AdRegistration.enableTesting(false); //no test ads
				
		//create the add object
		mAdLayout=(AdLayout)((Activity) context).findViewById(R.id.adView_Amazon);
		
		//make visable
		mAdLayout.setVisibility(View.VISIBLE);
		
		//set listener
		mAdLayout.setListener(new AdViewListenerAmazon(context,mAdLayout));
		
		mAdLayout.loadAd();
	}
}
