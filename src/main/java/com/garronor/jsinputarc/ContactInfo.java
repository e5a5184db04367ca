package com.garronor.jsinputarc;

/**
 * Holds one contact's name and number; iHint starts at 0 and both strings may stay null.
 */
class ContactInfo {

    public String name = null;
    public String number = null;
    int iHint = 0;

}
