package com.weldatra.advodroid.submitcontent.process;

import com.weldatra.advodroid.submitcontent.contentPicker.ContentPickerFactory;

import javax.inject.Inject;

public class ContentPickerManager {
    @Inject
    public ContentPickerFactory contentPickerFactory;
}
