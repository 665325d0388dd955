package com.airbnb.deeplinkdispatch;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for DeepLinkDispatch 5.x's @DeepLink (com.airbnb.deeplinkdispatch; BaseRegistry and
 * base.Utils exist in 5.x only, which no registry serves): the annotation and the intent extras a
 * dispatched activity reads.
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface DeepLink {
    String IS_DEEP_LINK = "is_deep_link_flag";
    String URI = "deep_link_uri";

    String[] value() default {};
}
