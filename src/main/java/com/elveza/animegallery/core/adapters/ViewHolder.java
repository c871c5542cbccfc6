package com.elveza.animegallery.core.adapters;

import com.elveza.animegallery.core.miscellaneous.SquareImageView;

//HOLDS THE VIEWS OF A GRID VIEW ITEM
public class ViewHolder {

    /**
     * Set once when the cell is inflated, then read back from the view tag on reuse.
     */
    SquareImageView squareImageView;
}
