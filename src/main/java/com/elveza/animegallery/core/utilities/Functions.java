/*
 * Static helpers for a wallpaper gallery whose images are the .jpg files in the assets "wallpaper"
 * folder. populateFromAssets fills ApplicationAW.imageName, and populateListArray reads that list
 * by index, so it must run first. Images leave the assets through copy: either to a fixed cache
 * file for the setAs loaders or to a public Pictures subfolder when saving, followed by a media
 * scan. The remaining methods read screen size and natural orientation, show a blocking progress
 * dialog and optionally finish the activity.
 */
package com.elveza.animegallery.core.utilities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.elveza.animegallery.core.ActivityContentLoader;
import com.elveza.animegallery.core.ApplicationAW;
import com.elveza.animegallery.core.async.SetAsLoader;
import com.elveza.animegallery.core.async.SetAsLoaderBB;
import com.elveza.animegallery.core.miscellaneous.Constants;
import com.elveza.animegallery.core.miscellaneous.Content;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class Functions {
	/**
	 * Each CustomLoadingProgressDialog call replaces this, so only the latest dialog stays
	 * reachable here.
	 */
	public static ProgressDialog pDialog;
	
	/**
	 * The loader is picked by comparing the device OS name with Constants.BLACKBERRY, and
	 * IMAGE_PATH goes unchanged to either one.
	 */
	public static void setAs(Context context,String IMAGE_PATH){
		if(ApplicationAW.deviceOSName.equals(Constants.BLACKBERRY)){
			new SetAsLoaderBB(IMAGE_PATH, context).execute();
		}else{
			new SetAsLoader(IMAGE_PATH, context).execute();
		}
	}
	
	/**
	 * Returns the absolute path of cache file temp_wallpaper.jpg, or null if the asset cannot be
	 * opened or copied. Every call overwrites that same file.
	 */
	public static String copyWallpaperToCache(Context context,String IMAGE_NAME){
		String cachePath= ApplicationAW.mContext.getCacheDir().getAbsolutePath();
		
		String IMAGE_PATH=null;
		
		try {
			Functions.copy(ApplicationAW.mContext.getAssets().open("wallpaper"+File.separator+IMAGE_NAME), new File(cachePath,"temp_wallpaper.jpg"));
			
			IMAGE_PATH= cachePath+File.separator+"temp_wallpaper.jpg";
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		return IMAGE_PATH;
	}
	
	@SuppressLint("NewApi")
	public static int getScreenMeasurement(Context context,String height_or_width){
		 // The cast means a context that is not an Activity throws ClassCastException.
		 Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
	        Point size = new Point();

	        if(ApplicationAW.androidSDK >= Build.VERSION_CODES.HONEYCOMB_MR2){
	        display.getSize(size);
	        }else{

	        // Display.getSize is not available before API 13
	        size.x= display.getWidth();
	        size.y = display.getHeight();
	        }

	        int width = size.x;
	        int height = size.y;
	        int selected_dimension;
	        // Only these exact spellings are accepted, so "WIDTH" falls through to the exception.
	        if(height_or_width.equals("Width") || height_or_width.equals("width") || height_or_width.equals("w") || height_or_width.equals("W")){
	            selected_dimension=width;
	        }else if(height_or_width.equals("Height") || height_or_width.equals("height") || height_or_width.equals("h") || height_or_width.equals("H")){
	            selected_dimension=height;
	        }else{
	            throw new IllegalArgumentException("height or width must be set");
	        }
	        
	        return selected_dimension;
	}
	
	public static int getDeviceDefaultOrientation(Context context) {

	    WindowManager windowManager =  (WindowManager) ((Activity)context).getSystemService(Context.WINDOW_SERVICE);

	    Configuration config = ((Activity)context).getResources().getConfiguration();

	    int rotation = windowManager.getDefaultDisplay().getRotation();
	    
	    // A mismatch between rotation and reported orientation reveals a landscape natural
	    // orientation. For example, rotation 0 while in landscape, or rotation 90 while in
	    // portrait, both return landscape.
	    if (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) &&
	            config.orientation == Configuration.ORIENTATION_LANDSCAPE)
	        || ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) &&
	            config.orientation == Configuration.ORIENTATION_PORTRAIT)) {
	      return Configuration.ORIENTATION_LANDSCAPE;
	    } else {
	      return Configuration.ORIENTATION_PORTRAIT;
	    }
	}
	
    /**
     * IDs are 1-based, so i=0 yields ID 1 titled imageName.get(0). The count must not exceed
     * imageName's size, or get throws IndexOutOfBoundsException. Progress ends equal to the count.
     */
    public static void populateListArray(List<Content.wallpaper> contents,int total_number_of_Images){
        
		int ID;
		String TITLE;
		
		for(int i = 0;i <total_number_of_Images;i++){
			ID =(i+1);
			TITLE = ApplicationAW.imageName.get(i);
			contents.add(new Content.wallpaper(ID, TITLE));
			if(ActivityContentLoader.mProgressbar != null){
				ActivityContentLoader.mProgressbar.setProgress(i+1);
			}
		}
    }
	
	/**
	 * Only deletes entries directly inside the cache directory. A subdirectory that is not empty
	 * stays, because File.delete does not recurse. A null from listFiles fails inside the try and
	 * is caught there.
	 */
	public static void deleteFilesDirectory(){
	
	  File cachePath = ApplicationAW.mContext.getCacheDir();
	  
      if (cachePath.exists()) {
      	File[] files = cachePath.listFiles();
      	try{
	      	for (File file : files) {
	      		file.delete();
	      	}
                 }catch(Exception e){
                    e.printStackTrace();
                  }
      }
}
	
	/**
	 * Broadcasts a media-scanner request so the saved file appears in gallery apps. The context
	 * must be an Activity.
	 */
	private static void galleryAddPic(String file,Context  context) {
	    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
	    File f = new File(file);
	    Uri contentUri = Uri.fromFile(f);
	    mediaScanIntent.setData(contentUri);
	    ((Activity)context).sendBroadcast(mediaScanIntent);
	}
	
    public static void populateFromAssets(){
    	Log.i("POPULATE FROM ASSETES", "START");
    	
    	try {
    	    String[] fileNames= ApplicationAW.mContext.getAssets().list("wallpaper");
    	    
    	    for(String filename : fileNames){
    	    	// This needs at least one character before a lowercase ".jpg", so ".JPG" files are
    	    	// skipped. The method only appends, so a second call duplicates every name.
    	    	if(filename.matches(".+\\.jpg")){
    	    		ApplicationAW.imageName.add(filename);
    	    		Log.i("POPULATE FROM ASSETES", "FILE: "+filename);
    	    	}
    	    }
    	    
    	   } catch (IOException e) {
    		   e.printStackTrace(); 
    	   }
    }
    
    public static void saveWallpaper(String IMAGE_NAME,Context context){
    	
    if(ExternalStorageMounted()){
    	String tempPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    	File templocation = new File(tempPath);
		
		// mkdir creates a single level, which is why Pictures is created before its subfolder.
		if(!templocation.exists()){
			templocation.mkdir();
		}
		
		// The final file path is Pictures/KEY_SAVE_LOCATION/IMAGE_NAME.
		tempPath += File.separator+Constants.KEY_SAVE_LOCATION+File.separator;
		
		File newLocation = new File(tempPath);
		
		if(!newLocation.exists()){
			newLocation.mkdir();
		}
		Log.i("IMAGE TO BE COPIED", "wallpaper"+File.separator+IMAGE_NAME);
		try {	
			Log.i("TRYING TO OPENING INPUT STREAM", "START");
			// An existing file with the same name is overwritten. The success toast and the media
			// scan happen only after the copy returns without an exception.
			Functions.copy(context.getAssets().open("wallpaper"+File.separator+IMAGE_NAME), new File(tempPath+IMAGE_NAME));	
			ApplicationAW.mToast(context, "Wallpaper Saved To Gallery!");
			galleryAddPic((new File(tempPath+IMAGE_NAME)).getAbsolutePath(), context);
			Log.i("TRYING TO OPENING INPUT STREAM", "SUCCESS");
		 } catch (IOException e) {
			 e.printStackTrace();
			 Log.i("TRYING TO OPENING INPUT STREAM", "FAILED");
			 ApplicationAW.mToast(context, "Unable To Save Wallpaper!");
		 }
		}else{
			ApplicationAW.mToast(context, "Media Storage Not Mounted");
		}
	}
	
	/**
	 * Only MEDIA_MOUNTED counts, so storage mounted read-only returns false.
	 */
	public static Boolean ExternalStorageMounted(){
		String state = Environment.getExternalStorageState();
			
		if (Environment.MEDIA_MOUNTED.equals(state)) {
		    return true;
		} 
		
		return false;
	}
	
	/**
	 * Copies in 1 KB chunks until read returns 0 or less, overwriting dst. Both streams are closed
	 * whether or not the copy succeeds.
	 */
	public static void copy(InputStream in, File dst) throws IOException {
	    OutputStream out = new FileOutputStream(dst);
	
	    try {
	        // Transfer bytes from in to out
	        byte[] buf = new byte[1024];
	        int len;
	        while ((len = in.read(buf)) > 0) {
	            out.write(buf, 0, len);
	        }
	    } finally {
	        in.close();
	        out.close();
	    }
	    
	}
	
	/**
	 * The dialog is indeterminate and cannot be cancelled, so the user cannot dismiss it with
	 * Back. It stays until code dismisses it.
	 */
	public static void CustomLoadingProgressDialog(String msg, Context context){
		
		pDialog = new ProgressDialog(context);
        pDialog.setMessage(msg);
        pDialog.setIndeterminate(true);
        pDialog.setCancelable(false);
        pDialog.show();
			
	}
	@SuppressLint("NewApi")
	public static void finishActivity(Context context){
		// Does nothing unless Constants.finishActivity is true. On API 16 and above,
		// finishAffinity also finishes the activities below this one that share its affinity in
		// the task.
		if(Constants.finishActivity){
			if(ApplicationAW.androidSDK >= Build.VERSION_CODES.JELLY_BEAN){
				((Activity) context).finishAffinity();
			}else{
				((Activity) context).finish();
			}
		}
	}
	
}
