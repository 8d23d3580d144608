/*
 * Declares an empty class with no fields or methods.
 */
package com.cyremex.babasmart.pay;

public class PayPalHelper {
}
