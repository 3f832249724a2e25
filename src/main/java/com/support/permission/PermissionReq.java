/*
 * Each constant ties a system permission string to two resources: a string resource describing the
 * permission and a drawable used as its icon. SimplePermission.Builder checks the permission
 * string against what is already granted. For each permission still missing, it turns the
 * description and icon into the text and icon of a PermissionItem shown by the permission
 * activity.
 */
package com.support.permission;

import android.Manifest;

public enum PermissionReq {
    READ_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.permission_read_external_storage, R.drawable.permission_ic_storage),
    READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE, R.string.permission_read_phone_state, R.drawable.permission_ic_sensors),
    ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, R.string.permission_access_fine_location, R.drawable.permission_ic_location),
    CAMERA(Manifest.permission.CAMERA, R.string.permission_camera, R.drawable.permission_ic_default),
    RECORD_AUDIO(Manifest.permission.RECORD_AUDIO, R.string.permission_record_audio, R.drawable.permission_ic_default),
    READ_CONTACTS(Manifest.permission.READ_CONTACTS, R.string.permission_read_contacts, R.drawable.permission_ic_default),
    RECEIVE_MMS(Manifest.permission.RECEIVE_MMS, R.string.permission_receive_mms, R.drawable.permission_ic_default),
    CALL_PHONE(Manifest.permission.CALL_PHONE, R.string.permission_call_phone, R.drawable.permission_ic_default),
    READ_CALENDAR(Manifest.permission.READ_CALENDAR, R.string.permission_read_calendar, R.drawable.permission_ic_default),
    ;

    /**
     * Permission name passed to ContextCompat.checkSelfPermission and copied into each
     * PermissionItem.
     */
    private String id;
    /**
     * A string resource id, not text; the builder resolves it with Context.getString when it
     * builds the items.
     */
    private int desc;
    private int resourceId;

    private PermissionReq(String id, int desc, int resourceId) {
        this.id = id;
        this.desc = desc;
        this.resourceId = resourceId;
    }

    public String getId() {
        return id;
    }

    public int getDesc() {
        return desc;
    }

    public int getResourceId() {
        return resourceId;
    }
}
