/*
 * Builds and launches a "Set as" chooser for an image. The constructor stores the image path and a
 * context, which must be an Activity. onPreExecute parses the fixed content provider URI and
 * derives the MIME type from the path, and doInBackground wraps both in an ACTION_ATTACH_DATA
 * intent. onPostExecute opens a chooser for that intent with the wallpaper-set request code.
 */
package com.elveza.animegallery.core.async;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.elveza.animegallery.core.miscellaneous.Constants;

public class SetAsLoader extends AsyncTask<String, String, Intent> {

    protected String mImage_Path;
    protected Context mContext;
    private Intent mIntent;
    Uri uri;
    String mimeType;


    public SetAsLoader(String IMAGE_PATH, Context context) {
        mImage_Path = IMAGE_PATH;
        mContext = context;
    }

    @Override
    protected void onPreExecute()  {
        super.onPreExecute();
        uri = Uri.parse(Constants.KEY_CONTANT_PROVIDER);
        Log.i("URI TO STRING", uri.toString());
        // A path ending in .png gives image/png, while an unknown or missing extension leaves the
        // type null.
        mimeType = getMimeType(mImage_Path);
        Log.i("IMAGE MIME TYPE", String.valueOf(mimeType));
    }

    @Override
    protected Intent doInBackground(String... strings) {

        mIntent = new Intent(Intent.ACTION_ATTACH_DATA);
        mIntent.addCategory(Intent.CATEGORY_DEFAULT);
        //set Data and Type
        mIntent.setDataAndType(uri, mimeType);
        mIntent.putExtra("mimeType", mimeType);
        // The chosen app can read the provider URI only because of this flag.
        mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        return mIntent;

    }

    @Override
    protected void onPostExecute(Intent result) {
        super.onPostExecute(result);

        ((Activity) mContext).startActivityForResult(
                Intent.createChooser(result, "Set as:"), Constants.REQUEST_CODE_WALLPAPER_SET);


    }

    //Resolves the MIME type from the file extension using MimeTypeMap
    public static String getMimeType(String PATH_TO_FILE) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(PATH_TO_FILE);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }
}
