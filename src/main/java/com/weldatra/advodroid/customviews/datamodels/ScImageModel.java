/*
 * Observable model that declares no fields or methods of its own.
 */
package com.weldatra.advodroid.customviews.datamodels;

import androidx.databinding.BaseObservable;

public class ScImageModel extends BaseObservable {
}
