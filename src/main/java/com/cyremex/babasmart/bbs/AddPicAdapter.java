package com.cyremex.babasmart.bbs;

/**
 * Declares no fields or methods of its own.
 */
public class AddPicAdapter {
}
