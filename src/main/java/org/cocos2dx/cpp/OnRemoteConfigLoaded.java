package org.cocos2dx.cpp;

/** Told when a Remote Config load has finished, or failed. */
public interface OnRemoteConfigLoaded {
    void onLoaded();

    void onError();
}
