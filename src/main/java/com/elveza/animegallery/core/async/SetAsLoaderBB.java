package com.elveza.animegallery.core.async;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Parcelable;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.elveza.animegallery.core.ApplicationAW;
import com.elveza.animegallery.core.miscellaneous.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Like SetAsLoader, but builds one intent per matching activity, each pinned to its package, and
 * leaves out the contacts app.
 */
public class SetAsLoaderBB extends AsyncTask<String, String, List<Intent>> {

    protected String mImage_Path;
    protected Context mContext;
    private Intent mIntent;
    Uri uri;
    String mimeType;


    /**
     * context must be an Activity, because it is cast both for the package query and for the
     * chooser launch.
     */
    public SetAsLoaderBB(String IMAGE_PATH, Context context) {
        mImage_Path = IMAGE_PATH;
        mContext = context;
    }

    @Override
    protected void onPreExecute()  {
        super.onPreExecute();
        // Both values are set on the UI thread before doInBackground reads them.
        uri = Uri.parse(Constants.KEY_CONTANT_PROVIDER);
        Log.i("URI TO STRING", uri.toString());
        mimeType = getMimeType(mImage_Path);
        Log.i("IMAGE MIME TYPE", String.valueOf(mimeType));
    }

    @Override
    protected List<Intent> doInBackground(String... strings) {


        // Kept in package manager order; the first entry becomes the chooser's main intent.
        List<Intent> targetedShareIntents = new ArrayList<Intent>();

        mIntent = new Intent(Intent.ACTION_ATTACH_DATA);
        mIntent.addCategory(Intent.CATEGORY_DEFAULT);
        //set Data and Type
        mIntent.setDataAndType(uri, mimeType);
        mIntent.putExtra("mimeType", mimeType);
        mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


        // The query uses the same action, data and type as the targeted intents, so every match
        // can receive one of them.
        List<ResolveInfo> resInfo = ((Activity) mContext).getPackageManager().queryIntentActivities(mIntent, 0);
        for(ResolveInfo resolveInfo : resInfo) {

            //set each package name
            String packageName = resolveInfo.activityInfo.packageName;
            Log.i("Device: ", ApplicationAW.deviceOSName);
            Log.i("Run in background ", packageName);

            //initialize intent every time if you set package data name
            Intent targetedShareIntent = new Intent(Intent.ACTION_ATTACH_DATA);
            targetedShareIntent.addCategory(Intent.CATEGORY_DEFAULT);
            //set Data and Type
            targetedShareIntent.setDataAndType(uri, mimeType);
            targetedShareIntent.putExtra("mimeType", mimeType);
            targetedShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Pins this intent to one app so it appears as its own entry in the chooser.
            targetedShareIntent.setPackage(packageName);

            // The contacts app is left out of the choices.
            if (!packageName.equals("com.android.contacts") ) {
                targetedShareIntents.add(targetedShareIntent);
            }
        }

        return targetedShareIntents;

    }

    @Override
    protected void onPostExecute(List<Intent> result) {
        // The first intent is the chooser's base, and the rest go in as initial intents. With no
        // intent left, the plain attach intent is the base, as in SetAsLoader.
        super.onPostExecute(result);

        //CHOOSER INTENT
        //Store to Initial Intent
        Intent chooserIntent = Intent.createChooser(result.isEmpty() ? mIntent : result.remove(0), "Set as:");

        //ADD TARGETED INTENTS
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, result.toArray(new Parcelable[] {}));

        //Start intent
        ((Activity) mContext).startActivityForResult(
                chooserIntent, Constants.REQUEST_CODE_WALLPAPER_SET);


    }

    //Resolves the MIME type from the file extension using MimeTypeMap
    public static String getMimeType(String PATH_TO_FILE) {
        // Returns null for an unknown extension, in the same way as SetAsLoader.getMimeType.
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(PATH_TO_FILE);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }
}
