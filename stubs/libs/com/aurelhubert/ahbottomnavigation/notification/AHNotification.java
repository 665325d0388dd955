package com.aurelhubert.ahbottomnavigation.notification;

/**
 * Stand-in for AHNotification (com.aurelhubert.ahbottomnavigation.notification; 2.2.0, the only
 * served version, is built on the pre-androidx support library): a badge's text and colours.
 */
public class AHNotification {
    private String text;
    private int textColor;
    private int backgroundColor;

    public static class Builder {
        private final AHNotification notification = new AHNotification();

        public Builder setText(String text) {
            notification.text = text;
            return this;
        }

        public Builder setTextColor(int textColor) {
            notification.textColor = textColor;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            notification.backgroundColor = backgroundColor;
            return this;
        }

        public AHNotification build() {
            return notification;
        }
    }
}
