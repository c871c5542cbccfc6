/*
 * Declares an empty class with no fields or methods.
 */
package com.elveza.animegallery.core.miscellaneous;

public class ObsoleteCode {
}
