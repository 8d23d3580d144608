package com.cyremex.network.custom;

/**
 * wp-json 商城（MallService）响应处理，信封同 TigerObserver
 */
public abstract class MagicObserver extends TigerObserver {
}
