package org.cocos2dx.cpp;

/** The ad network that a carousel loads its banners from. */
public enum PlatformMode {
    ADMOB
}
