package com.weldatra.advodroid.pushnotification;

/**
 * A push message as the notification is built from it: its type (1 alert, 2 deep link, 3 unviewed
 * highlights counter, 4 unviewed notifications counter), the deep link, the program and the text.
 */
public class PushPayload {
    private int notificationType;
    private String deeplink;
    private String programId;
    private String alert;

    public int getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }
}
