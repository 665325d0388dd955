package com.weldatra.advodroid.submitcontent.contentPicker;

import android.content.Context;

import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * It holds no state, so one instance serves every screen.
 */
@Singleton
public class ContentPickerFactory {
    @Inject
    public ContentPickerFactory() {
    }

    /**
     * Videos get the video picker; every other type picks images.
     */
    public ContentPicker create(SubmitContentType contentType, MessageHandler messageHandler,
                                ContentPickerProcessor processor, Context context) {
        // Only VIDEO gets the video picker. UNKNOWN and every other type get the image picker,
        // which is told the type.
        if (contentType == SubmitContentType.VIDEO) {
            return new VideoContentPicker(messageHandler, processor, context);
        }
        return new ImageContentPicker(messageHandler, processor, context, contentType);
    }
}
