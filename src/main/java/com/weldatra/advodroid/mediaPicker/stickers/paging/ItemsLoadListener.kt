package com.weldatra.advodroid.mediaPicker.stickers.paging

/**
 * The screen a loading manager loads items of type T for.
 */
interface ItemsLoadListener<T>
