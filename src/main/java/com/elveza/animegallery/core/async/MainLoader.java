/*
 * Runs the startup load of the local wallpaper list off the UI thread and then hands off to the
 * next screen. onPreExecute sets the loader title, shows the progress bar and clears the temp
 * files directory. doInBackground fills from assets and populates Content.Wallpapers up to
 * Constants.KEY_IMAGETOTAL.
 */
package com.elveza.animegallery.core.async;

import android.os.AsyncTask;
import android.view.View;

import com.elveza.animegallery.core.ActivityContentLoader;
import com.elveza.animegallery.core.miscellaneous.Constants;
import com.elveza.animegallery.core.miscellaneous.Content;
import com.elveza.animegallery.core.utilities.Functions;

public class MainLoader extends AsyncTask<String, String, String> {

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        ActivityContentLoader.mLoaderTitle.setText("Loading Local\nWallpaper Database ...");
        ActivityContentLoader.mProgressbar.setVisibility(View.VISIBLE);
        //Delete temp directory
        Functions.deleteFilesDirectory();

    }

    @Override
    protected String doInBackground(String... strings) {

        //Load from assets
        Functions.populateFromAssets();
        Functions.populateListArray(Content.Wallpapers, Constants.KEY_IMAGETOTAL);

        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        //Launch CONTENT INTENT
        if (ActivityContentLoader.mProgressbar.getProgress() >= Constants.KEY_IMAGETOTAL) {
            ActivityContentLoader.mLoaderTitle.setText("Loading Complete!");
            //Proceed intent launcher
            ActivityContentLoader.intentLauncher();
        }

    }
}
