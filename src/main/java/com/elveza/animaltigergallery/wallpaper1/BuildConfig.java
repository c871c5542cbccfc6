package com.elveza.animaltigergallery.wallpaper1;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
