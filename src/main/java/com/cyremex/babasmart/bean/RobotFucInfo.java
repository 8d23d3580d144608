/*
 * Immutable entry pairing a function label with an int image reference and an int type code, all
 * fixed by the constructor and exposed only through getters.
 */
package com.cyremex.babasmart.bean;

public class RobotFucInfo {

    private String function;
    private int imageSource;
    private int type;

    public RobotFucInfo(String function, int imageSource, int type) {
        this.function = function;
        this.imageSource = imageSource;
        this.type = type;
    }

    public String getFunction() {
        return function;
    }

    public int getImageSource() {
        return imageSource;
    }

    public int getType() {
        return type;
    }
}
