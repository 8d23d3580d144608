/*
 * The outer class has no fields and only groups ValueBean, which holds a single name string.
 */
package com.cyremex.babasmart.bean;

public class SpecAttributeBean {

    public static class ValueBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
