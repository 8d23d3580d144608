/*
 * Empty class in the life package with no fields or methods.
 */
package com.cyremex.babasmart.life;

public class ZW1 {
}
