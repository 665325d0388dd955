package com.weldatra.advodroid.submitcontent.contentPicker;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ContentPickerFactory {
    @Inject
    public ContentPickerFactory() {
    }
}
