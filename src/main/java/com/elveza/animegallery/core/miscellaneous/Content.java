package com.elveza.animegallery.core.miscellaneous;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallpapers is a single static list shared across the app and filled by the loader.
 */
public class Content {

    //Wallpaper Array containing a list of images
    public static List<wallpaper> Wallpapers = new ArrayList<wallpaper>();

    //Holder class
    static public class wallpaper {

        public Integer ID;
        public String TITLE;

        /**
         * TITLE is used as the file name under assets thumbnails.
         */
        public wallpaper(Integer ID, String TITLE) {
            this.ID = ID;
            this.TITLE = TITLE;
        }
    }

}
