package com.talnofen.main_qwdd.event;

/**
 * Posted when a push message arrives; the home screen shows its title and summary in a dialog.
 */
public class PushEvent {
    public String title;
    public String summary;
}
