package com.elveza.animaltigergallery.wallpaper1;

import com.elveza.animegallery.core.ApplicationAW;

/**
 * Sets this pack's values into the ApplicationAW static fields. ActivityContentLoader reads them
 * later, so they must be assigned here in onCreate.
 */
public class ApplicationTiger extends ApplicationAW
{
	@Override
	public void onCreate() 
	{
		super.onCreate();
		
		//**********************************
		// Wallpapers
		//**********************************
		
		TOTAL_IMAGES			= 60; 
		// Shown in the subtitle only when the subtitle is left as "null".
		WALLPAPER_PACK_NUMBER	= 1;
		WALLPAPER_PACK_TITLE	= "Tiger";
		WALLPAPER_PACK_SUBTITLE	= "Wallpapers";
		
		//**********************************
		// Provider
		//**********************************
		
		CONTANT_PROVIDER_URL= "content://com.elveza.animaltigergallery.wallpaper_provider/temp_wallpaper.jpg";
		
		//**********************************
		// ViewPager
		//**********************************
		
		//this integer determines the viewpager background
		//if its 0 = light background, if its 1 = dark background.
		VIEWPAGER_BACKGROUND= 1;
		
		//**********************************
		// Saved Wallpapers
		//**********************************
		
		SAVED_FOLDER_NAME= "Tiger-Wallpapers";
		
		//**********************************
		// Advertising
		//**********************************
		
		// Testing switch for controlling ads when on a wireless/cellular network
		TESTING				= false;
		
		// 0 lets the Play services check choose the ad network. 1 forces Google and 2 forces
		// Amazon.
		OVERIDE_AD_SERVICES	= 0;
	}
}
