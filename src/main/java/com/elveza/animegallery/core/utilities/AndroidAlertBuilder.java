/*
 * Shows a modal alert with a title, a message and a single "ok" button that only closes it, using
 * either the application's shared context or a context passed in.
 */
package com.elveza.animegallery.core.utilities;

import android.app.AlertDialog;
import android.content.Context;

import com.elveza.animegallery.core.ApplicationAW;

public class AndroidAlertBuilder {
		 /**
		  * Shared by both overloads and replaced on every call, so it only ever holds the most
		  * recent builder.
		  */
		 static AlertDialog.Builder builder;
		 
		// android alert
			public static void AndroidAlert(String title,String message){
				builder = new AlertDialog.Builder(ApplicationAW.mContext);
				builder.setTitle(title).setMessage(message).setPositiveButton("ok",null);
				AlertDialog dialog = builder.create();
		        dialog.show();
			}
			public static void AndroidAlert(String title,String message,Context context){
				builder = new AlertDialog.Builder(context);
				builder.setTitle(title).setMessage(message).setPositiveButton("ok",null);
				AlertDialog dialog = builder.create();
		        dialog.show();
			}
					 
}
