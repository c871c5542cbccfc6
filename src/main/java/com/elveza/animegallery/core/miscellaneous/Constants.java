package com.elveza.animegallery.core.miscellaneous;

import com.elveza.animegallery.core.R;

/**
 * Shared app state; the non-final fields change at runtime. The two request codes must differ so
 * results can be told apart. The subtitle is built once at class load, so later changes to
 * KEY_PACKNUMBER do not update it.
 */
public class Constants {

    //KEY CODE FOR IMAGE SAVED SUCCESSFUL REQUEST
    public static final int REQUEST_CODE_IMAGE_SAVED = 80085;
    //KEY CODE FOR WALLPAPER SET SUCCESSFUL REQUEST
    public static final int REQUEST_CODE_WALLPAPER_SET = 80086;
    //BLACKBERRY KEY CHECK
    public static String BLACKBERRY = "qnx";
    //Raiser to finish the activity
    public static boolean finishActivity = false;
    //Wallpaper pack category
    public static String KEY_PACKNUMBER = "";
    //Number of images per wallpaper pack
    public static int KEY_IMAGETOTAL = 0;
    //WALLPAPER TITLE
    public static String KEY_WALLPAPER_TITLE = "Anime";
    //WALLPAPER SUBTITLE DEFAULTIVELY TO PACK NUMBER
    public static String KEY_WALLPAPER_SUBTITLE = "Wallpaper Pack "+KEY_PACKNUMBER;
    //VIEWPAGER BACKGROUND
    public static int KEY_VIEWPAGER_BACKGROUND_LIGHT = R.layout.activity_imageviewpager_light;
    public static int KEY_VIEWPAGER_BACKGROUND_DARK = R.layout.activity_imageviewpager_dark;
    //VIEWPAGER BACKGROUND
    public static int KEY_VIEWPAGER_BACKGROUND;
    //CONTENT PROVIDER TO SET WALLPAPER
    public static String KEY_CONTANT_PROVIDER = "content://com.elveza.animegallery.wallpaper_provider/temp_wallpaper.jpg";
    //IMAGE SAVE LOCATION
    public static String KEY_SAVE_LOCATION = "Anime-Wallpaper";
    //NORMAL AD CURRENT AD TO SHOW
    public static String KEY_AD_CURRENT;
    /**
     * Ad type names. KEY_AD_CURRENT has no initializer, so it is null until assigned.
     */
    public static String KEY_AD_NORMAL = "NORMAL_AD";
    public static String KEY_AD_GOOGLE = "GOOGLE_AD";
    public static String KEY_AD_AMAZON = "AMAZON_AD";
    //GOOGLE PLAY SERVICES
    public static boolean KEY_GOOGLE_PLAY = false;
    //Checker for interstitial ad to appear
    public static boolean showInterstitialAd = false;
}
