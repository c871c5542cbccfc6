// Stand-in for TouchGallery's UrlPagerAdapter: one page per image URI, each an ImageView that
// Universal Image Loader fills (it reads the assets:// URIs that the viewer gives).
package ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class UrlPagerAdapter extends PagerAdapter
{
	protected final Context mContext;
	protected final List<String> mResources;
	
	public UrlPagerAdapter(Context context, List<String> resources)
	{
		mContext = context;
		mResources = resources;
	}
	
	@Override
	public int getCount()
	{
		return mResources.size();
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		ImageView imageView = new ImageView(mContext);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		ImageLoader.getInstance().displayImage(mResources.get(position), imageView);
		return imageView;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView((View) object);
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}
}
