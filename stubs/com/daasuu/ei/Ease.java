// Replacement for com.daasuu:EasingInterpolator (not served by any registry): the easing curve ShineButton uses.
package com.daasuu.ei;

public enum Ease {
    QUART_OUT
}
