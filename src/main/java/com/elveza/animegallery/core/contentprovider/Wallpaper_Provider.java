/*
 * A read-only ContentProvider whose only real operation is openFile, which resolves the URI's last
 * path segment against getCacheDir() and opens that file read-only. getType hands the full URI
 * string to SetAsLoader.getMimeType. query and insert return null, and delete and update report
 * zero rows, so no table is exposed.
 */
package com.elveza.animegallery.core.contentprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.elveza.animegallery.core.async.SetAsLoader;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Hands the app chosen in the "Set as" chooser the file named by the URI's last segment, read-only
 * from this app's cache, where the wallpaper was copied as temp_wallpaper.jpg.
 */
public class Wallpaper_Provider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // Nothing needs setting up; returning true marks the provider as loaded.
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // A file that is not in the cache throws FileNotFoundException.
        File file = new File(getContext().getCacheDir(), uri.getLastPathSegment());
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return SetAsLoader.getMimeType(uri.toString());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
