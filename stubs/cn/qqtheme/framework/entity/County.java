// Replacement for AndroidPicker (not served by any registry): a county of the address data.
package cn.qqtheme.framework.entity;

public class County extends Area {
}
