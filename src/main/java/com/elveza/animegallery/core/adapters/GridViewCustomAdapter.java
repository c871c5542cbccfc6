/*
 * Fills a grid with one square thumbnail per wallpaper record in a list. getView inflates a cell
 * layout only when the grid offers no recycled view, and keeps the cell's image view in a
 * ViewHolder stored as the view's tag. It then asks the application's shared image loader for an
 * asset path built from the record title. changeValues swaps the list, and the count and item
 * lookups read the same list.
 */
package com.elveza.animegallery.core.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elveza.animegallery.core.ApplicationAW;
import com.elveza.animegallery.core.R;
import com.elveza.animegallery.core.miscellaneous.Content;
import com.elveza.animegallery.core.miscellaneous.SquareImageView;

import java.util.List;

public class GridViewCustomAdapter extends BaseAdapter {

	private List<Content.wallpaper> wallpaperValues;
	private Context context;
	/**
	 * Shared across calls, but each getView reassigns it before use, so it always refers to the
	 * holder of the cell being bound.
	 */
	private ViewHolder holder;

	public GridViewCustomAdapter(Context context , List<Content.wallpaper> wallpapers) {

		this.context = context;
		this.wallpaperValues = wallpapers;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			//Initial check
			if (convertView == null) {

				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.adapter_gridview_item,
						parent, false);
				
				holder = new ViewHolder();
				
				holder.squareImageView = (SquareImageView) convertView
						.findViewById(R.id.squareImageView);
				
				//keep the holder on the view for reuse
				convertView.setTag(holder);
			} else {

				//reuse the holder of the recycled view
				holder = (ViewHolder) convertView.getTag();
			}

			Content.wallpaper item = wallpaperValues.get(position);
			
			//UNIVERSAL IMAGE LOADER START
			ApplicationAW.imageLoader.displayImage("assets://thumbnails/" + item.TITLE, holder.squareImageView);
			//UNIVERSAL IMAGE LOADER END
		}

		catch (Exception e) {

			// Any failure, such as a position past the list end, is only logged, and the view goes
			// back unfilled.
			Log.i("Image Adapter error: ", e.toString());
		}

		return convertView;

	}
	
	//replaces the list of wallpapers backing the grid
	public void changeValues(List<Content.wallpaper> items) {
		// The grid shows the new list only once the caller notifies the adapter of the change.
		wallpaperValues = items;
	}
	
	
	

	@Override
	public boolean hasStableIds() {
		super.hasStableIds();
		return true;
	}

	@Override
	public Content.wallpaper getItem(int position) {
		return wallpaperValues.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id.
		return position;
	}

	@Override
	public int getCount() {
		return wallpaperValues.size();
	}

}
