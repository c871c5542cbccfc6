package com.elveza.animegallery.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;
import java.util.ArrayList;

/**
 * Base Application holding pack settings as static fields. A pack subclass overrides them in
 * onCreate after calling super. ActivityContentLoader turns unset values into defaults.
 */
public class ApplicationAW extends Application 
{
	//main variables
	public static int androidSDK  = Build.VERSION.SDK_INT;
  	public static String deviceOSName = System.getProperty("os.name");
  	public static ArrayList<String> imageName = new ArrayList<String>();
	
	//For the Universal Image Loader
	protected File cacheDir;
	public static ImageLoader imageLoader;
	public static DisplayImageOptions defaultOptions;
	
	//preferences
	public static SharedPreferences defaultPreferences;
	public static SharedPreferences.Editor defaultPreferencesEditor;
	
	//Shared context
	public static Context mContext=null;
		
	//user switch
	protected static int TOTAL_IMAGES=0;// 0 = default or totalnumberofimagesinpack
	protected static int WALLPAPER_PACK_NUMBER=0;//example might be "Wallpaper Pack 4"
	/**
	 * "null" is a literal string sentinel compared with equals(). Assigning a real null would make
	 * ActivityContentLoader throw.
	 */
	protected static String WALLPAPER_PACK_TITLE="null"; //example would be "Anime" or "Walking Dead"
	protected static String WALLPAPER_PACK_SUBTITLE="null"; //example would be "Wallpapers" or "Playex"
	
	protected static String CONTANT_PROVIDER_URL="null";//example would be "content://com.elveza.animegallery.wallpaper_provider/temp_wallpaper.jpg";
	
	/**
	 * Values other than 0 or 1 pass through unchanged as the background value.
	 */
	protected static int VIEWPAGER_BACKGROUND=0;//0 = light background, 1 = dark background
	protected static String SAVED_FOLDER_NAME="null";//example would be "Wallpaper_anime"
	
	//Testing switch for controlling ads when on a wireless/cellular network
	protected static boolean TESTING=false;//false=testing off, true=testing on
	
	//Advertisers, incase you want one advertiser to work but the other not to.
	protected static int OVERIDE_AD_SERVICES=0;//0 = normal logic/Play Service check, 1= Google Ad Services, 2 = Amazon Ad Services,
	/**
	 * Stays false until ActivityContentLoader runs its network check.
	 */
	protected static boolean NETWORK_AVAILABLE;
	
	@Override
	public void onCreate() 
	{
		super.onCreate();
		
		//context
	  	mContext=ApplicationAW.this;
	  	
	  	//cache directory
	  	cacheDir=this.getCacheDir();
	  	
	  	//image loader options and config that mLoader uses
	  	imageLoaderStuff();
	}
	
	/**
	 * RGB_565 uses 2 bytes per pixel instead of 4. A 1080x1920 image takes about 4 MB instead of
	 * about 8 MB. Power-of-2 sampling shrinks large images further. The weak cache lets the GC
	 * reclaim bitmaps under memory pressure.
	 */
	@SuppressWarnings("deprecation")
	protected void imageLoaderStuff()
	{    
	    // RGB565 will reduce the memory usage. You should decode you bitmaps in the RGB565 instead of the default RGB8888.
	    defaultOptions=new DisplayImageOptions.Builder()
	        .cacheInMemory(true)
	        .displayer(new FadeInBitmapDisplayer(300))
	        .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
	        .bitmapConfig(Bitmap.Config.RGB_565)//to reduce memory cost
	        .showImageOnFail(R.drawable.no_photo)
	        .showImageForEmptyUri(R.drawable.no_photo)
	        .showImageOnLoading(R.drawable.loading_image)
	        .build();
	    
	    ImageLoaderConfiguration config=new ImageLoaderConfiguration.Builder(getApplicationContext())
	        .defaultDisplayImageOptions(defaultOptions)
	        .memoryCache(new WeakMemoryCache())
	        .threadPoolSize(5)
	        .build();
	    
	    // The loader must be initialised before any image is displayed, which is why this runs in
	    // Application.onCreate.
	    ImageLoader.getInstance().init(config);
	    imageLoader=ImageLoader.getInstance();
	}
	
	public static boolean hasGooglePlayServices()
    {
		boolean isAvailable = true;
        // Any status other than SUCCESS counts as unavailable, so the Amazon fallback is chosen in
        // normal mode.
        int statusCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(mContext);
        if (statusCode != ConnectionResult.SUCCESS) isAvailable = false;
        return isAvailable;
    }
	
	public static void mToast(Context context,String message)
	{
		//context
		if(context==null){ context=mContext; }
		
		// A null context falls back to the shared mContext.
		Toast.makeText(context, message,Toast.LENGTH_SHORT).show();
	}
}
