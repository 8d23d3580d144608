/*
 * Declares an empty public class with no fields or methods.
 */
package com.cyremex.babasmart.util;

public class GlideImageLoader{}
