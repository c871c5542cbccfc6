/*
 * Empty subclass that inherits all content-provider behaviour from Wallpaper_Provider.
 */
package com.elveza.animaltigergallery.wallpaper1;

import com.elveza.animegallery.core.contentprovider.Wallpaper_Provider;

public class ContentProviderTiger extends Wallpaper_Provider
{
}
